/*
 * JPA entity for a tax whose tasa is a percentage. Calculador divides it by 100 before adding it
 * to the price factor, so a tasa of 16 becomes 0.16 and the factor becomes 1.16.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.*;

/**
 * Impuesto de un artículo; la tasa es un porcentaje.
 */
@Entity
@Table(name = "impuesto")
public class Impuesto implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "imp_id")
    private Long impId;
    @Column(name = "tasa", precision = 19, scale = 4)
    private BigDecimal tasa;

    public BigDecimal getTasa() {
        return tasa;
    }
}
