package jalralio.seimpresoras;

/**
 * Ajustes de impresión de cada documento.
 */
public class PImpresoras {

    public static final Ajustes traspaso = new Ajustes();

    public static class Ajustes {

        // Imprime los lotes de cada renglón
        private boolean imprimirDetalle = true;

        public boolean isImprimirDetalle() {
            return imprimirDetalle;
        }

        public void setImprimirDetalle(boolean imprimirDetalle) {
            this.imprimirDetalle = imprimirDetalle;
        }
    }
}
