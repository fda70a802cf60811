/*
 * Read-only dialog that lists the articles inside one transfer row's package. It shows three
 * non-editable columns (clave, descripcion, cantidad) in a table named tPaq, and abrir uses the
 * row's description as the heading.
 */
package jalralio.selote;

import java.math.BigDecimal;

import jalralio.smodulos.jpa.DetalleT;
import jalralio.sutil.DTablaDetalle;

/**
 * Muestra el detalle del paquete de un renglón de traspaso.
 */
public class DDetallePaqT extends DTablaDetalle {

    public DDetallePaqT(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Detalle del paquete", "tPaq", new Object[][]{
            {"${clave}", "Clave", String.class},
            {"${descripcion}", "Descripción", String.class},
            {"${cantidad}", "Cantidad", BigDecimal.class}});
    }

    public void abrir(DetalleT detalleT) {
        mostrar(detalleT.getDescripcion(), detalleT.getDetallePaqTList());
    }
}
