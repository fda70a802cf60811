/*
 * JPA entity for the units of one lot within a transfer row. The det_id foreign key makes it a
 * member of DetalleT.detalleTLoteList, which DLotesTraspaso shows as lot and unit columns.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.*;

/**
 * Unidades de un lote en un renglón de traspaso.
 */
@Entity
@Table(name = "detalle_t_lote")
public class DetalleTLote implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "dtl_id")
    private Long detalleTLoteId;
    @Column(name = "lote")
    private String lote;
    @Column(name = "cantidad", precision = 19, scale = 4)
    private BigDecimal cantidad;
    @ManyToOne
    @JoinColumn(name = "det_id")
    private DetalleT detalleT;

    public String getLote() {
        return lote;
    }

    public BigDecimal getCantidad() {
        return cantidad;
    }
}
