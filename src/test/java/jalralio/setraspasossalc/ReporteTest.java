/*
 * Checks the transfer detail dialog's report, printing and preview. setUp opens a fresh DDetalleT
 * on a new JFrame for each test. reporte fills the report for one transfer id and exports it as
 * JasperReports XML, so the tests can search it for text. One test turns off the global
 * detail-printing flag, and tearDown sets it back.
 */
package jalralio.setraspasossalc;

import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.swing.JRViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jalralio.host.ImpresoraArchivo;
import jalralio.seimpresoras.PImpresoras;
import jalralio.sreporteslib.DReporte;

public class ReporteTest {

    private JFrame frame;
    private DDetalleT d;

    @Before
    public void setUp() throws Exception {
        frame = new JFrame();
        d = new DDetalleT(frame, false, Prueba.emf());
        Prueba.abrir(d, 1);
    }

    @After
    public void tearDown() {
        // Resets the global flag so a test that turned detail printing off does not change the
        // reports later tests see.
        PImpresoras.traspaso.setImprimirDetalle(true);
        frame.dispose();
    }

    /**
     * The id must be set before generarReporte so the filled report is for that transfer.
     */
    private String reporte(long id) throws Exception {
        d.TraspasoID = id;
        return JasperExportManager.exportReportToXml(d.generarReporte().llenar());
    }

    @Test
    public void reporteConYSinLotes() throws Exception {
        String xml = reporte(1);
        for (String texto : new String[]{"Folio: T-100", "Sucursal destino: Norte", "Solicitud: S-7 Centro",
            "Aspirina", "Botiquin", "Curitas", "Lote L-1", "Lote L-2", "Lote L-3", "Nº Unidades: 16", "Total: $ 1,234.50"}) {
            assertTrue(texto, xml.contains(texto));
        }
        assertFalse(xml.contains("<image"));

        PImpresoras.traspaso.setImprimirDetalle(false);
        xml = reporte(1);
        assertTrue(xml.contains("Curitas"));
        assertFalse(xml.contains("Lote "));
        // El cancelado lleva la imagen
        assertTrue(reporte(2).contains("<image"));
    }

    @Test
    public void imprimirMandaElTrabajoALaImpresora() throws Exception {
        File ps = new File("target/prueba.ps");
        // Deleting the old file keeps a previous run's output from satisfying the wait loop.
        ps.delete();
        // ImpresoraArchivo reads this property when asked for the default printer, so it is set
        // before the click.
        System.setProperty("impresora.archivo", ps.getPath());
        ImpresoraArchivo.registrar();
        JButton bImp = Prueba.buscar(d.getContentPane(), "bImp");
        SwingUtilities.invokeAndWait(bImp::doClick);
        // Polls every 100 ms, at most 300 times (about 30 s), until the file exists and holds
        // %%EOF; on timeout the assertions below still run.
        for (int i = 0; i < 300 && !(ps.exists() && new String(Files.readAllBytes(ps.toPath())).contains("%%EOF")); i++) {
            Thread.sleep(100);
        }
        String trabajo = new String(Files.readAllBytes(ps.toPath()));
        assertTrue(trabajo.startsWith("%!PS"));
        assertTrue(trabajo.contains("%%EOF"));
    }

    @Test
    public void ctrlRMuestraLaPrevia() throws Exception {
        JTable tDetalle = Prueba.buscar(d.getContentPane(), "tDetalle");
        // invokeLater lets the test thread go on to wait for the preview instead of blocking on
        // the event-dispatch thread.
        SwingUtilities.invokeLater(() -> tDetalle.dispatchEvent(new KeyEvent(tDetalle, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_R, 'r')));
        DReporte previa = Prueba.esperarVentana(DReporte.class);
        assertEquals("Detalle Traspaso # 1", previa.getTitle());
        assertTrue(previa.getContentPane().getComponent(0) instanceof JRViewer);
        SwingUtilities.invokeAndWait(previa::dispose);
    }
}
