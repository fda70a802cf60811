/*
 * STAND-IN: la ventana principal del ERP, el host que carga los bundles de los módulos. No es el
 * host real: arranca un Felix embebido, instala y arranca el jar del módulo, inicia sesión con los
 * permisos de la línea de comandos (un stand-in del inicio de sesión), registra la impresora de
 * ImpresoraArchivo y muestra en un JFrame el elemento de cada servicio LazyElement.
 */
package jalralio.host;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

import jalralio.selemento.LazyElement;

public class VentanaPrincipal {

    /**
     * Arranca Felix. El módulo y sus bibliotecas vienen del classpath.
     */
    public static BundleContext iniciarFelix() throws Exception {
        Map<String, String> conf = new HashMap<String, String>();
        conf.put("org.osgi.framework.storage", new File("target/felix-cache").getAbsolutePath());
        conf.put("org.osgi.framework.storage.clean", "onFirstInit");
        conf.put("org.osgi.framework.bootdelegation", "*");
        conf.put("org.osgi.framework.bundle.parent", "app");
        Framework felix = new Felix(conf);
        felix.start();
        return felix.getBundleContext();
    }

    /**
     * Uso: VentanaPrincipal modulo.jar [permiso ...]
     */
    public static void main(String[] args) throws Exception {
        ImpresoraArchivo.registrar();
        BundleContext context = iniciarFelix();
        // Felix llama al Bundle-Activator del manifiesto, que registra los servicios
        context.installBundle(new File(args[0]).toURI().toString()).start();
        for (ServiceReference<LazyElement> ref : context.getServiceReferences(LazyElement.class, null)) {
            Object elemento = context.getService(ref).getElemento();
            for (int i = 1; i < args.length; i++) {
                LazyElement.otorgarPermiso(elemento.getClass().getName(), args[i]);
            }
            SwingUtilities.invokeLater(() -> {
                JFrame frame = new JFrame(elemento.getClass().getSimpleName());
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add((JPanel) elemento);
                frame.setSize(700, 450);
                frame.setVisible(true);
            });
        }
    }
}
