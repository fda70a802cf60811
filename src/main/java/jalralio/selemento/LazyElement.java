package jalralio.selemento;

import java.util.HashSet;
import java.util.Set;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Servicio de un elemento del ERP. Registra la clase y crea el elemento solo cuando el host lo
 * pide. Guarda también los permisos del usuario que inició sesión.
 */
public class LazyElement {

    // "elemento#permiso"
    private static final Set<String> permisos = new HashSet<String>();
    private final Class clase;
    private Object elemento;

    public LazyElement(Class clase) {
        this.clase = clase;
    }

    public static ServiceRegistration<LazyElement> registerService(BundleContext context, Class clase) {
        return context.registerService(LazyElement.class, new LazyElement(clase), null);
    }

    /**
     * Crea el elemento la primera vez que se pide.
     */
    public synchronized Object getElemento() throws ReflectiveOperationException {
        if (elemento == null) {
            elemento = clase.getDeclaredConstructor().newInstance();
        }
        return elemento;
    }

    /**
     * Lo llama el inicio de sesión por cada permiso del usuario.
     */
    public static synchronized void otorgarPermiso(String elemento, String permiso) {
        permisos.add(elemento + "#" + permiso);
    }

    public static synchronized void cerrarSesion() {
        permisos.clear();
    }

    public static synchronized boolean tienePermiso(String elemento, String permiso) {
        return permisos.contains(elemento + "#" + permiso);
    }
}
