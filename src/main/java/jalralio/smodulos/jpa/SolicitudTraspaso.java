package jalralio.smodulos.jpa;

import java.io.Serializable;
import javax.persistence.*;

/**
 * Solicitud de la sucursal de origen que dio lugar a un traspaso.
 */
@Entity
@Table(name = "solicitud_traspaso")
public class SolicitudTraspaso implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "sol_id")
    private Long solId;
    @Column(name = "folio")
    private String folio;
    @Column(name = "alias_ori")
    private String aliasOri;

    public String getFolio() {
        return folio;
    }

    public String getAliasOri() {
        return aliasOri;
    }
}
