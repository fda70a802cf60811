package jalralio.sreporteslib;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrintManager;

/**
 * Lo implementa quien tiene un reporte que imprimir o ver.
 */
public interface IReporte {

    Reporte generarReporte();

    String nombreReporte();

    /**
     * Llena el reporte y lo manda a la impresora predeterminada, sin diálogo.
     */
    default void imprimir(JFrame frame) throws JRException {
        JasperPrintManager.printReport(generarReporte().llenar(), false);
    }

    /**
     * Llena el reporte y lo muestra en un DReporte sobre el frame.
     */
    default void mostrarEnDialog(JFrame frame) throws JRException {
        DReporte dReporte = new DReporte(frame, true);
        dReporte.setTitle(nombreReporte());
        dReporte.mostrar(generarReporte().llenar());
    }
}
