/*
 * Swing panel that queries every Traspaso, newest fecha first, when it is built and shows them in
 * a table bound to the listaTraspasos property, with folio, date-time and destination columns. A
 * double click or Enter on the selected row hands that Traspaso to one DDetalleT dialog, which is
 * created once, reused afterwards and shares the panel's EntityManagerFactory. No sorter is set on
 * the table, so a selected row index is also the index into listaTraspasos.
 */
package jalralio.setraspasossalc;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.SwingUtilities;

import jalralio.smodulos.jpa.Traspaso;

/**
 * Elemento del módulo: la consulta de los traspasos de salida. Un doble click o Enter abre el
 * traspaso elegido en DDetalleT.
 */
public class PTraspasosSalC extends javax.swing.JPanel {

    // Las propiedades del sistema javax.persistence.jdbc.* eligen la base de datos
    private EntityManagerFactory emf = Persistence.createEntityManagerFactory("jalralioPU", System.getProperties());
    private List<Traspaso> listaTraspasos = new ArrayList<Traspaso>();
    public static final String PROP_LISTATRASPASOS = "listaTraspasos";
    private DDetalleT dDetalleT;

    public PTraspasosSalC() {
        initComponents();
        EntityManager em = emf.createEntityManager();
        try {
            // The EntityManager is closed as soon as the query returns, so the listed Traspaso
            // entities are detached. Calling setListaTraspasos, rather than assigning the field,
            // is what refills the bound table.
            setListaTraspasos(em.createQuery("SELECT t FROM Traspaso t ORDER BY t.fecha DESC", Traspaso.class).getResultList());
        } finally {
            em.close();
        }
    }

    public List<Traspaso> getListaTraspasos() {
        return listaTraspasos;
    }

    public void setListaTraspasos(List<Traspaso> listaTraspasos) {
        List<Traspaso> oldListaTraspasos = this.listaTraspasos;
        this.listaTraspasos = listaTraspasos;
        // Beans Binding reloads the table rows only on this property change, so assigning the
        // field without firing it would leave the old rows on screen.
        firePropertyChange(PROP_LISTATRASPASOS, oldListaTraspasos, listaTraspasos);
    }

    /**
     * Abre el traspaso del renglón elegido. El diálogo se crea la primera vez, con el JFrame que
     * contiene al panel, porque DDetalleT lo usa para imprimir.
     */
    private void abrirTraspaso() {
        // getSelectedRow returns -1 when no row is selected, for example on Enter in an empty
        // table, and then there is nothing to open.
        int ren = tTraspasos.getSelectedRow();
        if (ren == -1) {
            return;
        }
        if (dDetalleT == null) {
            // getWindowAncestor returns null when the panel is not yet inside a window, and the
            // dialog then gets no owner. The dialog is kept in dDetalleT, so later openings reuse
            // it and the same emf.
            dDetalleT = new DDetalleT((java.awt.Frame) SwingUtilities.getWindowAncestor(this), true, emf);
        }
        // Row ren in the view is element ren of the list, because the table has no sorter and its
        // rows follow the list order.
        dDetalleT.abrir(listaTraspasos.get(ren));
    }

    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        jScrollPane1 = new javax.swing.JScrollPane();
        tTraspasos = new javax.swing.JTable();

        setName("pTraspasosSalC"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        tTraspasos.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        tTraspasos.setName("tTraspasos"); // NOI18N
        tTraspasos.setRowHeight(24);
        tTraspasos.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        // Each Traspaso in listaTraspasos becomes one row. Every column is set non-editable, so
        // the READ_WRITE strategy never writes a cell back into an entity.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${listaTraspasos}"), tTraspasos);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${folio}"));
        columnBinding.setColumnName("Folio");
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${fecha}"));
        columnBinding.setColumnName("Fecha");
        // Type 3 selects the dd/MM/yyyy HH:mm format from FechaConverter, so both the day and the
        // time of fecha are shown.
        columnBinding.setConverter(new jalralio.sutil.converter.FechaConverter(3));
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${aliasDes}"));
        columnBinding.setColumnName("Sucursal Destino");
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        tTraspasos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tTraspasosMouseClicked(evt);
            }
        });
        tTraspasos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tTraspasosKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tTraspasos);

        add(jScrollPane1, java.awt.BorderLayout.CENTER);

        // bind() runs after every column binding has been added. At this point listaTraspasos is
        // still the empty initial list, because the constructor runs the query after
        // initComponents.
        bindingGroup.bind();
    }

    private void tTraspasosMouseClicked(java.awt.event.MouseEvent evt) {
        // getClickCount is 2 only on the second click of a double click. Single clicks just change
        // the selection.
        if (evt.getClickCount() == 2) {
            abrirTraspaso();
        }
    }

    private void tTraspasosKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter abre el traspaso en lugar de bajar al siguiente renglón
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Consuming the event stops JTable's own Enter action, so the selection does not move
            // down before abrirTraspaso reads the selected row.
            evt.consume();
            abrirTraspaso();
        }
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tTraspasos;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
}
