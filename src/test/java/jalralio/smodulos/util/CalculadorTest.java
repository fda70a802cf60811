/*
 * Checks Calculador's price-with-taxes result for the IEPS flag, the tax list and rounding to two
 * decimals.
 */
package jalralio.smodulos.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import jalralio.setraspasossalc.Prueba;
import jalralio.smodulos.jpa.Impuesto;

public class CalculadorTest {

    @Test
    public void sumaIepsActivoEImpuestosYRedondea() {
        Impuesto iva = Prueba.emf().createEntityManager().find(Impuesto.class, 1L);
        // BigDecimal equality compares scale as well, so the expected values are written with two
        // decimals: 60 * 1.16 gives 69.60.
        Calculador calc = new Calculador();
        // (50 + 10) * 1.16
        assertEquals(new BigDecimal("69.60"), calc.calcularPrecioConImpuestos(new BigDecimal("50"), List.of(iva), true, BigDecimal.TEN, 2));
        // Sin IEPS activo la cuota no cuenta; la mitad redondea hacia arriba
        assertEquals(new BigDecimal("10.01"), calc.calcularPrecioConImpuestos(new BigDecimal("10.005"), List.of(), false, BigDecimal.TEN, 2));
    }
}
