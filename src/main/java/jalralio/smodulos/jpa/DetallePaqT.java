/*
 * JPA entity for one article inside a transfer row's package. It has its own clave, description
 * and quantity, and the det_id foreign key ties it to the DetalleT whose detallePaqTList
 * DDetallePaqT lists.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.*;

/**
 * Artículo contenido en el paquete de un renglón de traspaso.
 */
@Entity
@Table(name = "detalle_paq_t")
public class DetallePaqT implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "dpt_id")
    private Long detallePaqTId;
    @Column(name = "clave")
    private String clave;
    @Column(name = "descripcion")
    private String descripcion;
    @Column(name = "cantidad", precision = 19, scale = 4)
    private BigDecimal cantidad;
    /**
     * Owning side of the relation: DetalleT.detallePaqTList is mapped by this field.
     */
    @ManyToOne
    @JoinColumn(name = "det_id")
    private DetalleT detalleT;

    public String getClave() {
        return clave;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public BigDecimal getCantidad() {
        return cantidad;
    }
}
