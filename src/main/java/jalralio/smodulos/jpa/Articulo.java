/*
 * JPA entity for a catalogue article. It holds the base price precio1, an IEPS flag with its
 * quota, a prescription flag, the taxes joined through articulo_impuesto, and the Paquete rows
 * that point at it. It has only getters, so these values come from the database.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import javax.persistence.*;

/**
 * Artículo del catálogo, con el precio y los impuestos contra los que se compara un traspaso.
 */
@Entity
@Table(name = "articulo")
public class Articulo implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "art_id")
    private Long artId;
    /**
     * Precision 19 with scale 4 keeps up to four decimal places of the price.
     */
    @Column(name = "precio1", precision = 19, scale = 4)
    private BigDecimal precio1;
    /**
     * Boolean rather than boolean, so the column can be null. Calculador treats null as inactive
     * through Boolean.TRUE.equals, and in that case adds no quota.
     */
    @Column(name = "ieps_activo")
    private Boolean iepsActivo;
    @Column(name = "cuota_ieps", precision = 19, scale = 4)
    private BigDecimal cuotaIeps;
    @Column(name = "receta")
    private Boolean receta;
    /**
     * Owning side of the tax link: each articulo_impuesto row pairs this art_id with one imp_id.
     */
    @ManyToMany
    @JoinTable(name = "articulo_impuesto", joinColumns = @JoinColumn(name = "art_id"),
            inverseJoinColumns = @JoinColumn(name = "imp_id"))
    private List<Impuesto> impuestoList;
    // Renglones que hacen de este artículo un paquete
    @OneToMany(mappedBy = "articulo")
    private List<Paquete> paqueteList1;

    public BigDecimal getPrecio1() {
        return precio1;
    }

    public Boolean getIepsActivo() {
        return iepsActivo;
    }

    public BigDecimal getCuotaIeps() {
        return cuotaIeps;
    }

    public Boolean getReceta() {
        return receta;
    }

    public List<Impuesto> getImpuestoList() {
        return impuestoList;
    }

    public List<Paquete> getPaqueteList1() {
        return paqueteList1;
    }
}
