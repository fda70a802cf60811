/*
 * Test support for the transfer dialogs. It builds one shared EntityManagerFactory over an
 * in-memory H2 database loaded once from traspasos.sql, opens a transfer in DDetalleT on the Swing
 * thread, and finds components by name or windows by class.
 */
package jalralio.setraspasossalc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.SwingUtilities;

import jalralio.smodulos.jpa.Traspaso;

/**
 * Base de datos H2 en memoria con los traspasos de traspasos.sql, y búsqueda de componentes.
 */
public class Prueba {

    private static EntityManagerFactory emf;

    public static synchronized EntityManagerFactory emf() {
        if (emf == null) {
            // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection
            // closes, so the loaded data survives for later EntityManagers. Because the factory
            // receives System.getProperties(), this URL replaces the configured database.
            System.setProperty("javax.persistence.jdbc.url", "jdbc:h2:mem:traspasos;DB_CLOSE_DELAY=-1");
            emf = Persistence.createEntityManagerFactory("jalralioPU", System.getProperties());
            EntityManager em = emf.createEntityManager();
            em.getTransaction().begin();
            // The script runs only once, because emf is cached. Every later test sees the same
            // data, including any changes a test commits.
            em.createNativeQuery("RUNSCRIPT FROM 'classpath:/traspasos.sql'").executeUpdate();
            em.getTransaction().commit();
            em.close();
        }
        return emf;
    }

    /**
     * Abre en el diálogo el traspaso guardado con ese id, en el hilo de Swing.
     */
    public static void abrir(DDetalleT d, long id) throws Exception {
        // The EntityManager stays open, so the Traspaso remains managed and its lazily loaded
        // lists can still be read by the dialog.
        Traspaso t = emf().createEntityManager().find(Traspaso.class, id);
        SwingUtilities.invokeAndWait(() -> d.abrir(t));
    }

    /**
     * Depth-first search by component name that returns the first match or null. The unchecked
     * cast means a type mismatch surfaces as a ClassCastException at the caller.
     */
    public static <T extends Component> T buscar(Container c, String nombre) {
        for (Component hijo : c.getComponents()) {
            if (nombre.equals(hijo.getName())) {
                return (T) hijo;
            }
            if (hijo instanceof Container) {
                T t = buscar((Container) hijo, nombre);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Espera hasta 10 s a que se vea una ventana de la clase.
     */
    public static <T extends Window> T esperarVentana(Class<T> clase) throws InterruptedException {
        // 100 tries with 100 ms sleeps give the 10 s limit. isShowing skips windows that
        // getWindows still lists but that are disposed or hidden.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (clase.isInstance(w) && w.isShowing()) {
                    return (T) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No se mostró " + clase.getSimpleName());
    }
}
