/*
 * Read-only dialog that lists each lot and its units for one transfer row. The caller passes the
 * heading text and the DetalleTLote list, which DTablaDetalle binds to the two-column table
 * tLotes.
 */
package jalralio.setraspasossalc;

import java.math.BigDecimal;
import java.util.List;

import jalralio.smodulos.jpa.DetalleTLote;
import jalralio.sutil.DTablaDetalle;

/**
 * Muestra las unidades de cada lote de un renglón de traspaso.
 */
public class DLotesTraspaso extends DTablaDetalle {

    public DLotesTraspaso(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "Lotes", "tLotes", new Object[][]{
            {"${lote}", "Lote", String.class},
            {"${cantidad}", "Unidades", BigDecimal.class}});
    }

    public void abrir(String descripcion, List<DetalleTLote> lotes) {
        mostrar(descripcion, lotes);
    }
}
