/*
 * Generic read-only detail dialog. A subclass passes a title, a table name and a column spec, and
 * mostrar then sets the heading label, replaces the lista property and shows the dialog. The table
 * is bound to lista through Beans Binding, so the property change fired in setLista is what
 * refills the rows. Escape closes the dialog through Dialogo, and closing disposes it.
 */
package jalralio.sutil;

import java.util.ArrayList;
import java.util.List;

/**
 * Diálogo de solo lectura: una descripción sobre una tabla enlazada a la propiedad lista. Cada
 * columna es {expresión EL, encabezado, clase}.
 */
public class DTablaDetalle extends javax.swing.JDialog {

    /**
     * Starts as an empty list rather than null, so bind() in the constructor has a list to read
     * before mostrar supplies the real one.
     */
    private List lista = new ArrayList();
    public static final String PROP_LISTA = "lista";

    public DTablaDetalle(java.awt.Frame parent, boolean modal, String titulo, String nombreTabla, Object[][] columnas) {
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        initComponents(titulo, nombreTabla, columnas);
    }

    public List getLista() {
        return lista;
    }

    public void setLista(List lista) {
        List oldLista = this.lista;
        this.lista = lista;
        // The bound JTable reloads only on this event. Old and new lists are compared by equals,
        // so passing an equal list fires nothing.
        firePropertyChange(PROP_LISTA, oldLista, lista);
    }

    protected void mostrar(String descripcion, List lista) {
        lDes.setText(descripcion);
        setLista(lista);
        setLocationRelativeTo(getParent());
        // The list and heading are set before the dialog is shown. For a modal dialog setVisible
        // blocks until it closes, so nothing after it runs while it is open.
        setVisible(true);
    }

    private void initComponents(String titulo, String nombreTabla, Object[][] columnas) {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        lDes = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tDetalle = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(titulo);

        lDes.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        lDes.setName("lDes"); // NOI18N
        getContentPane().add(lDes, java.awt.BorderLayout.NORTH);

        tDetalle.setName(nombreTabla);
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${lista}"), tDetalle);
        for (Object[] columna : columnas) {
            // Each spec row must hold three entries: an EL string, a header string and a Class. A
            // shorter row throws ArrayIndexOutOfBoundsException, and a wrong type throws
            // ClassCastException. For example {"${lote}", "Lote", String.class} gives a
            // non-editable Lote column read through getLote().
            jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create((String) columna[0]))
                    .setColumnName((String) columna[1])
                    .setColumnClass((Class) columna[2])
                    .setEditable(false);
        }
        bindingGroup.addBinding(jTableBinding);
        jScrollPane1.setViewportView(tDetalle);
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        // bind() comes after all column bindings are added, so every spec column is part of the
        // bound table.
        bindingGroup.bind();

        setSize(450, 250);
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lDes;
    private javax.swing.JTable tDetalle;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
}
