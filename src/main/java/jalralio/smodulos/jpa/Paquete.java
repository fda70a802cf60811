package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.*;

/**
 * Componente de un artículo paquete.
 */
@Entity
@Table(name = "paquete")
public class Paquete implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "paq_id")
    private Long paqId;
    // El artículo paquete
    @ManyToOne
    @JoinColumn(name = "art_id")
    private Articulo articulo;
}
