/*
 * UI tests for DDetalleT against the in-memory data from Prueba. Each test clears permissions,
 * builds a non-modal dialog on a new frame, opens a transfer by id and reads labels and table
 * cells by component name. Events go through invokeAndWait, so assertions run only after the Swing
 * handlers finish. Popup dialogs are found by polling the open windows.
 */
package jalralio.setraspasossalc;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jalralio.selemento.LazyElement;
import jalralio.selote.DDetallePaqT;

public class DDetalleTTest {

    private JFrame frame;
    private DDetalleT d;
    private JTable tDetalle;

    @Before
    public void setUp() throws Exception {
        // Permissions are static in LazyElement, so without this clear a grant from
        // preciosSoloConPermiso would carry into the next test.
        LazyElement.cerrarSesion();
        frame = new JFrame();
        // Non-modal, so opening it inside invokeAndWait does not block the Swing thread or the
        // test.
        d = new DDetalleT(frame, false, Prueba.emf());
        tDetalle = Prueba.buscar(d.getContentPane(), "tDetalle");
    }

    @After
    public void tearDown() {
        frame.dispose();
    }

    private void abrir(long id) throws Exception {
        Prueba.abrir(d, id);
    }

    private String texto(String nombre) {
        return ((JLabel) Prueba.buscar(d.getContentPane(), nombre)).getText();
    }

    private JLabel celda(int ren, int col) {
        // prepareRenderer returns the component the table would paint for that cell, so its text
        // and foreground are exactly what the renderer set.
        return (JLabel) tDetalle.prepareRenderer(tDetalle.getCellRenderer(ren, col), ren, col);
    }

    private void click(int ren, int col) throws Exception {
        Rectangle r = tDetalle.getCellRect(ren, col, true);
        // Sends pressed, released and clicked in that order, 5 pixels inside the cell with click
        // count 1, so the table sees a complete single click.
        SwingUtilities.invokeAndWait(() -> {
            for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                tDetalle.dispatchEvent(new MouseEvent(tDetalle, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    private void tecla(int codigo) throws Exception {
        SwingUtilities.invokeAndWait(() -> tDetalle.dispatchEvent(new KeyEvent(tDetalle, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED)));
    }

    @Test
    public void abrirMuestraElTraspaso() throws Exception {
        abrir(1);
        assertEquals("T-100", texto("lFol"));
        assertEquals("Norte", texto("lNom"));
        // The date label shows only the day, as dd/MM/yyyy.
        assertEquals("05/03/2026", texto("lNom1"));
        assertEquals("S-7 Centro", texto("jLabel5"));
        assertEquals("Urgente", texto("lCom"));
        assertEquals("Vigente", texto("lStatus"));
        assertEquals(Color.black, Prueba.buscar(d.getContentPane(), "lStatus").getForeground());
        assertEquals(3, tDetalle.getRowCount());
        assertEquals("<html>A1<br/>Aspirina</html>", tDetalle.getValueAt(0, 1));
        assertEquals("R", tDetalle.getValueAt(0, 3));
        // El paquete cuenta su detalle (4 + 5) y no sus 3: 2 + 9 + 5
        assertEquals("16.0", texto("lUnidades"));
        // Precio igual, mayor y menor que el del artículo con impuestos
        assertEquals(new Color(255, 51, 0), celda(0, 0).getForeground());
        assertEquals(new Color(150, 0, 0), celda(1, 0).getForeground());
        assertEquals(Color.BLACK, celda(2, 0).getForeground());
        // The package cell is underlined text in blue. clickEnLotesYPaquete clicks this same cell
        // to open DDetallePaqT.
        assertEquals("<html><u>P</u></html>", celda(1, 4).getText());
        assertEquals(Color.BLUE, celda(1, 4).getForeground());

        tDetalle.setRowSelectionInterval(1, 1);
        // Backspace on a selected row clears the selection, leaving getSelectedRow at -1.
        tecla(KeyEvent.VK_BACK_SPACE);
        assertEquals(-1, tDetalle.getSelectedRow());
        // Escape closes the dialog even with focus in the table, because the key is registered for
        // the whole focused window.
        tecla(KeyEvent.VK_ESCAPE);
        assertFalse(d.isVisible());
    }

    @Test
    public void estadoCanceladoYAplicado() throws Exception {
        abrir(2);
        assertEquals("Cancelado", texto("lStatus"));
        assertEquals(Color.red, Prueba.buscar(d.getContentPane(), "lStatus").getForeground());
        abrir(3);
        assertEquals("Aplicado", texto("lStatus"));
        // Transfer 3 contributes no counted units, so the units label reads 0.0.
        assertEquals("0.0", texto("lUnidades"));
    }

    @Test
    public void preciosSoloConPermiso() throws Exception {
        abrir(1);
        // Without the precio permission the total shows $ 0.00 and price columns 6 and 7 show a
        // dash, while the quantity in column 0 stays visible.
        assertEquals("$ 0.00", texto("lTotal"));
        assertEquals("-", celda(0, 6).getText());
        assertEquals("-", celda(0, 7).getText());
        assertEquals("2.0", celda(0, 0).getText());

        // The permission key is the panel's class name plus "precio". The transfer is reopened
        // because the labels keep what the first opening wrote.
        LazyElement.otorgarPermiso(PTraspasosSalC.class.getName(), "precio");
        abrir(1);
        assertEquals("$ 1,234.50", texto("lTotal"));
        // Column 6 is the unit price and column 7 the amount: 2 units times 116.00 gives 232.00.
        assertEquals("116.00", celda(0, 6).getText());
        assertEquals("232.00", celda(0, 7).getText());
    }

    @Test
    public void clickEnLotesYPaquete() throws Exception {
        abrir(1);
        click(0, 2);
        // The lots dialog is found by polling the open windows, because the click handler does not
        // return it.
        DLotesTraspaso lotes = Prueba.esperarVentana(DLotesTraspaso.class);
        JTable tLotes = Prueba.buscar(lotes.getContentPane(), "tLotes");
        assertEquals(2, tLotes.getRowCount());
        assertEquals("L-1", tLotes.getValueAt(0, 0));
        // compareTo ignores scale, so 1.5 matches a value stored with four decimals, such as
        // 1.5000.
        assertEquals(0, new java.math.BigDecimal("1.5").compareTo((java.math.BigDecimal) tLotes.getValueAt(0, 1)));

        click(1, 4);
        DDetallePaqT paq = Prueba.esperarVentana(DDetallePaqT.class);
        JTable tPaq = Prueba.buscar(paq.getContentPane(), "tPaq");
        assertEquals(2, tPaq.getRowCount());
        assertEquals("Jeringa", tPaq.getValueAt(0, 1));
    }
}
