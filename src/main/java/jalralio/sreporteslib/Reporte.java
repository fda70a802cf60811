package jalralio.sreporteslib;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.persistence.EntityManager;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.query.JRJpaQueryExecuterFactory;

/**
 * Un reporte compilado con sus parámetros. Su consulta es EJBQL y corre en el EntityManager.
 */
public class Reporte {

    private final InputStream jasper;
    private final Map parameters;
    private final EntityManager em;

    public Reporte(InputStream jasper, Map parameters, EntityManager em) {
        this.jasper = jasper;
        this.parameters = parameters;
        this.em = em;
    }

    /**
     * Llena el reporte una vez y cierra el EntityManager y los flujos recibidos, que JasperReports
     * lee sin cerrar.
     */
    public JasperPrint llenar() throws JRException {
        parameters.put(JRJpaQueryExecuterFactory.PARAMETER_JPA_ENTITY_MANAGER, em);
        try {
            return JasperFillManager.fillReport(jasper, parameters);
        } finally {
            em.close();
            cerrar(jasper);
            parameters.values().forEach(Reporte::cerrar);
        }
    }

    private static void cerrar(Object valor) {
        if (valor instanceof InputStream) {
            try {
                ((InputStream) valor).close();
            } catch (IOException ex) {
                // Ya se leyó; no queda nada que liberar.
            }
        }
    }
}
