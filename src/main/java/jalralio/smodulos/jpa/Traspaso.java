/*
 * JPA entity for an outgoing transfer to another branch. It holds the folio, timestamp,
 * destination alias, status code, total and comment, the request it came from and its rows. Apart
 * from setTotal, every field is read-only from code, so values come from the database.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import javax.persistence.*;

/**
 * Traspaso de salida a otra sucursal.
 */
@Entity
@Table(name = "traspaso")
public class Traspaso implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "tra_id")
    private Long traId;
    @Column(name = "folio")
    private String folio;
    /**
     * TIMESTAMP keeps both date and time, and the transfer list shows both as dd/MM/yyyy HH:mm.
     */
    @Column(name = "fecha")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fecha;
    @Column(name = "alias_des")
    private String aliasDes;
    // -1 cancelado, 2 aplicado, otro vigente
    @Column(name = "status")
    private int status;
    @Column(name = "total", precision = 19, scale = 4)
    private BigDecimal total;
    @Column(name = "comentario")
    private String comentario;
    @ManyToOne
    @JoinColumn(name = "sol_id")
    private SolicitudTraspaso solicitudTraspaso;
    @OneToMany(mappedBy = "traspaso")
    @OrderBy("detalleTId")
    private List<DetalleT> detalleTList;

    public Long getTraId() {
        return traId;
    }

    public String getFolio() {
        return folio;
    }

    public Date getFecha() {
        return fecha;
    }

    public String getAliasDes() {
        return aliasDes;
    }

    public int getStatus() {
        return status;
    }

    public BigDecimal getTotal() {
        return total;
    }

    // Lo escribe el enlace del total de DDetalleT
    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public String getComentario() {
        return comentario;
    }

    public SolicitudTraspaso getSolicitudTraspaso() {
        return solicitudTraspaso;
    }

    public List<DetalleT> getDetalleTList() {
        return detalleTList;
    }
}
