/*
 * JPA entity for one row of a transfer. It holds the quantity, article code, description, unit,
 * stored unit price and amount, and links to its Traspaso and Articulo by foreign keys. It also
 * exposes two inverse lists, the lot breakdown and the package contents, which the detail dialogs
 * display.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import javax.persistence.*;

/**
 * Renglón de un traspaso.
 */
@Entity
@Table(name = "detalle_t")
public class DetalleT implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "det_id")
    private Long detalleTId;
    @Column(name = "cantidad", precision = 19, scale = 4)
    private BigDecimal cantidad;
    @Column(name = "clave")
    private String clave;
    @Column(name = "descripcion")
    private String descripcion;
    @Column(name = "unidad")
    private String unidad;
    /**
     * Stored unit price of the row. The detail tests color the row by comparing it with the
     * article's price including taxes.
     */
    @Column(name = "precio_con", precision = 19, scale = 4)
    private BigDecimal precioCon;
    @Column(name = "importe_con", precision = 19, scale = 4)
    private BigDecimal importeCon;
    /**
     * art_id links the row to its catalogue Articulo, whose price, IEPS and taxes supply the
     * comparison price.
     */
    @ManyToOne
    @JoinColumn(name = "art_id")
    private Articulo articulo;
    @ManyToOne
    @JoinColumn(name = "tra_id")
    private Traspaso traspaso;
    /**
     * Both lists are inverse sides: the foreign key lives in detalle_t_lote and detalle_paq_t, so
     * editing these lists alone writes nothing to the database.
     */
    @OneToMany(mappedBy = "detalleT")
    private List<DetalleTLote> detalleTLoteList;
    @OneToMany(mappedBy = "detalleT")
    private List<DetallePaqT> detallePaqTList;

    public BigDecimal getCantidad() {
        return cantidad;
    }

    public String getClave() {
        return clave;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getUnidad() {
        return unidad;
    }

    public BigDecimal getPrecioCon() {
        return precioCon;
    }

    public BigDecimal getImporteCon() {
        return importeCon;
    }

    public Articulo getArticulo() {
        return articulo;
    }

    public Traspaso getTraspaso() {
        return traspaso;
    }

    public List<DetalleTLote> getDetalleTLoteList() {
        return detalleTLoteList;
    }

    public List<DetallePaqT> getDetallePaqTList() {
        return detallePaqTList;
    }
}
