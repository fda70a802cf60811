/*
 * STAND-IN: la impresora predeterminada. Cada trabajo se escribe como PostScript en el archivo
 * que nombra la propiedad impresora.archivo (impresion.ps por omisión), con el PostScript del JDK.
 */
package jalralio.host;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;

public class ImpresoraArchivo extends PrintServiceLookup {

    public static void registrar() {
        PrintServiceLookup.registerServiceProvider(new ImpresoraArchivo());
        // JasperReports no busca impresoras instaladas antes de imprimir
        DefaultJasperReportsContext.getInstance().setProperty("net.sf.jasperreports.awt.check.available.printers", "false");
    }

    @Override
    public PrintService getDefaultPrintService() {
        try {
            return StreamPrintServiceFactory.lookupStreamPrintServiceFactories(DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0]
                    .getPrintService(new FileOutputStream(System.getProperty("impresora.archivo", "impresion.ps")));
        } catch (FileNotFoundException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
        return new PrintService[0];
    }

    @Override
    public PrintService[] getPrintServices() {
        return new PrintService[0];
    }

    @Override
    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
        return new MultiDocPrintService[0];
    }
}
