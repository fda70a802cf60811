/*
 * Dialog that shows a filled JasperReports print in a JRViewer, 900 by 700 and centred on its
 * owner. It disposes itself when closed.
 */
package jalralio.sreporteslib;

import javax.swing.WindowConstants;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

/**
 * Vista previa de un reporte lleno.
 */
public class DReporte extends javax.swing.JDialog {

    public DReporte(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

    public void mostrar(JasperPrint jasperPrint) {
        // Each call adds another viewer to the content pane, so calling mostrar twice on one
        // dialog stacks two viewers.
        getContentPane().add(new JRViewer(jasperPrint));
        setSize(900, 700);
        setLocationRelativeTo(getParent());
        setVisible(true);
    }
}
