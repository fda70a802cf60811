/*
 * Starts an embedded Felix and runs TraspasosSalCActivator in it. It then takes the panel the
 * activator registers as a LazyElement service and checks the transfer list. Finally it checks
 * that double-clicking a row opens that row's detail dialog on the enclosing frame.
 */
package jalralio.setraspasossalc;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.osgi.framework.BundleContext;

import jalralio.host.VentanaPrincipal;
import jalralio.selemento.LazyElement;

public class TraspasosSalCActivatorTest {

    @Test
    public void registraElElementoQueAbreElTraspaso() throws Exception {
        Prueba.emf();
        BundleContext context = VentanaPrincipal.iniciarFelix();
        try {
            new TraspasosSalCActivator().start(context);
            Object elemento = context.getService(context.getServiceReference(LazyElement.class)).getElemento();
            JTable t = Prueba.buscar((PTraspasosSalC) elemento, "tTraspasos");
            // El más reciente primero
            assertEquals(3, t.getRowCount());
            assertEquals("T-101", t.getValueAt(0, 0));
            assertEquals("T-102", t.getValueAt(2, 0));

            // The panel goes into a frame, which the opened dialog is expected to have as its
            // parent.
            JFrame frame = new JFrame();
            frame.add((PTraspasosSalC) elemento);
            frame.pack();
            // Row 1 is selected, and the click below at y = row height + 5 falls inside that same
            // row; its folio, T-100, is checked once the dialog opens.
            t.setRowSelectionInterval(1, 1);
            // Doble click en el renglón
            SwingUtilities.invokeLater(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, 5, t.getRowHeight() + 5, 2, false, MouseEvent.BUTTON1)));
            DDetalleT d = Prueba.esperarVentana(DDetalleT.class);
            assertEquals("T-100", d.getTraspaso().getFolio());
            assertSame(frame, d.getParent());
            SwingUtilities.invokeAndWait(d::dispose);
            frame.dispose();
        } finally {
            // Stopping the system bundle shuts Felix down even when an assertion fails.
            context.getBundle().stop();
        }
    }
}
