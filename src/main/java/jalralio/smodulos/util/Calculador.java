package jalralio.smodulos.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import jalralio.smodulos.jpa.Impuesto;

/**
 * Cálculos de precios.
 */
public class Calculador {

    private static final BigDecimal CIEN = new BigDecimal(100);

    /**
     * El precio más la cuota del IEPS cuando está activo, por uno más la suma de las tasas de los
     * impuestos (porcentajes), redondeado hacia arriba desde la mitad a los decimales dados.
     */
    public BigDecimal calcularPrecioConImpuestos(BigDecimal precio, List<Impuesto> impuestos, Boolean iepsActivo, BigDecimal cuotaIeps, int decimales) {
        BigDecimal base = Boolean.TRUE.equals(iepsActivo) ? precio.add(cuotaIeps) : precio;
        BigDecimal factor = BigDecimal.ONE;
        for (Impuesto imp : impuestos) {
            factor = factor.add(imp.getTasa().divide(CIEN));
        }
        return base.multiply(factor).setScale(decimales, RoundingMode.HALF_UP);
    }
}
