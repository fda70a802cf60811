package jalralio.sutil.converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jdesktop.beansbinding.Converter;

/**
 * Convierte una fecha a texto y de vuelta. El tipo elige el formato: 1 fecha, 2 hora, 3 fecha y
 * hora.
 */
public class FechaConverter extends Converter<Date, String> {

    private static final String[] FORMATOS = {"dd/MM/yyyy", "HH:mm", "dd/MM/yyyy HH:mm"};
    private final String formato;

    public FechaConverter(int tipo) {
        this.formato = FORMATOS[tipo - 1];
    }

    public String convertForward(Date value) {
        return new SimpleDateFormat(formato).format(value);
    }

    public Date convertReverse(String value) {
        try {
            return new SimpleDateFormat(formato).parse(value);
        } catch (ParseException ex) {
            throw new IllegalArgumentException(ex);
        }
    }
}
