/*
 * Money converter for Beans Binding. Amounts print as "$ " followed by two decimals with thousands
 * separators, and parse back from that text to BigDecimal.
 */
package jalralio.system;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

import org.jdesktop.beansbinding.Converter;

/**
 * Formato de moneda del sistema.
 */
public class CurrencySystem {

    /**
     * Convierte un importe a texto como "$ 1,234.50", y de vuelta.
     */
    public static Converter<BigDecimal, String> getSimpleConverter() {
        return new Converter<BigDecimal, String>() {
            public String convertForward(BigDecimal value) {
                // DecimalFormat rounds half-even by default, so 0.125 prints as "$ 0.12".
                return "$ " + formato().format(value);
            }

            public BigDecimal convertReverse(String value) {
                try {
                    // The dollar sign and surrounding spaces are stripped before parsing.
                    // setParseBigDecimal makes the cast valid, so "$ 1,234.50" returns 1234.50.
                    return (BigDecimal) formato().parse(value.replace("$", "").trim());
                } catch (ParseException ex) {
                    throw new IllegalArgumentException(ex);
                }
            }
        };
    }

    private static DecimalFormat formato() {
        // A fresh DecimalFormat is built on each call because DecimalFormat instances are not
        // thread-safe.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        df.setParseBigDecimal(true);
        return df;
    }
}
