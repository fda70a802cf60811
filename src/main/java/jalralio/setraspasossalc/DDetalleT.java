/*
 * Shows a read-only detail dialog for one transfer (Traspaso). abrir takes the transfer and sets
 * it and its detail list as bound properties, which fill the header labels and an eight-column
 * table. It also sets the status label from the status code, sums the unit count and makes the
 * dialog visible. MiRenderer paints every table cell: it colors each line by comparing its price
 * with the article's taxed price and hides prices from users without the "precio" permission.
 * Clicks on the L or P column open the lot or package sub-dialog for the selected line. Printing
 * and preview, from the buttons or Ctrl+P/Ctrl+R, store the transfer id in TraspasoID before the
 * report calls, and generarReporte builds the report from that id, the unit count and a new
 * EntityManager.
 */
package jalralio.setraspasossalc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManagerFactory;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableColumnModel;

import jalralio.seimpresoras.PImpresoras;
import jalralio.selemento.LazyElement;
import jalralio.selote.DDetallePaqT;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.DetallePaqT;
import jalralio.smodulos.jpa.DetalleT;
import jalralio.smodulos.jpa.Traspaso;
import jalralio.smodulos.util.Calculador;
import jalralio.sreporteslib.DReporte;
import jalralio.sreporteslib.IReporte;
import jalralio.sreporteslib.Reporte;
import jalralio.sutil.Dialogo;

public class DDetalleT extends javax.swing.JDialog implements ActionListener, IReporte{

    /**
     * Source of the EntityManager handed to each Reporte built by generarReporte. It is assigned
     * only after initComponents and the sub-dialogs are built, so nothing that runs earlier in the
     * constructor may use it.
     */
    private EntityManagerFactory emf;
    /**
     * Cursor restored when the pointer leaves the table or rests on a cell that is not a clickable
     * L or P mark.
     */
    private Cursor cDefCur = new Cursor(Cursor.DEFAULT_CURSOR);
    /**
     * Starts as an empty Traspaso, so the ${traspaso.*} bindings have a non-null source when
     * bindingGroup.bind() runs inside initComponents. Later values must go through setTraspaso,
     * because its property change event is what refreshes those labels.
     */
    private Traspaso traspaso = new Traspaso(); 
    public static final String PROP_TRASPASO = "traspaso";
    /**
     * Row source of tDetalle through the ${listaDetall} table binding. Replacing it with
     * setListaDetall, which fires PROP_LISTADETALL, is what makes the table re-read its rows.
     */
    private List<DetalleT> listaDetall = new ArrayList<DetalleT>();
    public static final String PROP_LISTADETALL = "listaDetall"; 
    /**
     * Report dialog. The field has no initializer and initComponents does not set it, so the null
     * check in the constructor always creates it.
     */
    public DReporte dRep;
    /**
     * Used only by the renderer, to compute the article's taxed reference price for each row's
     * color.
     */
    private Calculador calc = new Calculador();
    /**
     * Single renderer instance shared by all eight columns. Field initializers run before the
     * constructor body, so initComponents never installs a null renderer.
     */
    private MiRenderer miRen = new MiRenderer();
    /**
     * Child dialogs opened from the table's L and P columns. The constructor creates both with the
     * same parent and modality as this dialog.
     */
    private DLotesTraspaso dLotesTraspaso;
    private DDetallePaqT dDetallePaqT;
    /**
     * Total units shown in lUnidades and passed to the report as noUni. abrir resets it to zero
     * every time it is called.
     */
    private BigDecimal noUnidades = BigDecimal.ZERO;
    /**
     * Cursor shown while the pointer is over a cell that displays an L or P mark.
     */
    private Cursor cHanCur = new Cursor(Cursor.HAND_CURSOR);
    public static final String PROP_NOUNIDADES = "noUnidades";
    /**
     * Id of the transfer being printed or previewed. imprimirTraspaso and vistaPrevia write it
     * just before the report calls, and generarReporte and nombreReporte read it. It is therefore
     * shared between the print thread started by imprimir and the Swing thread.
     */
    Long TraspasoID;
    
    public BigDecimal getNoUnidades() {
        return noUnidades;
    }

    /**
     * Fires PROP_NOUNIDADES, which drives the ${noUnidades} binding on lUnidades, and then writes
     * the label directly from doubleValue. The text left on screen is the setText one: 12.500
     * shows as 12.5. A null argument fails on doubleValue after the event has already been fired.
     */
    public void setNoUnidades(BigDecimal noUnidades) {
        BigDecimal oldNoUnidades = this.noUnidades;
        this.noUnidades = noUnidades;
        firePropertyChange(PROP_NOUNIDADES, oldNoUnidades, noUnidades);
        lUnidades.setText(noUnidades.doubleValue()+"");
    }

    /**
     * initComponents must run before the following lines because they use tDetalle. The binding
     * group it binds also reads this dialog's properties, which need the field initializers to
     * have run already.
     */
    public DDetalleT(java.awt.Frame parent, boolean modal, EntityManagerFactory emf) {
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        this.initComponents();
        dLotesTraspaso = new DLotesTraspaso(parent, modal);
        dDetallePaqT = new DDetallePaqT(parent, modal);
        tDetalle.getTableHeader().setFont(tDetalle.getFont());
        // Replaces the table's "selectNextRowCell" action, which the standard Swing look-and-feels
        // bind to Enter, with a no-op. As a result Enter does not move the row selection.
        tDetalle.getActionMap().put("selectNextRowCell", new AbstractAction(){
            public void actionPerformed(ActionEvent evt){}
        });
        if(dRep == null)
            dRep = new DReporte(parent, modal);
        this.emf = emf;
        registrarShortcuts();
        // pack in initComponents has already sized the dialog, so centering here uses its real
        // size. abrir centers it again before showing it.
        this.setLocationRelativeTo(this.getParent());
    }
    
        
    public List<DetalleT> getListaDetall() {
        return listaDetall;
    }

    /**
     * Component.firePropertyChange skips the event when the old and new values are non-null and
     * equal. A list equal by List.equals, even if it is a different instance, therefore does not
     * refresh the table.
     */
    public void setListaDetall(List<DetalleT> listaDetall) {
        List<DetalleT> oldListaDetall = this.listaDetall;
        this.listaDetall = listaDetall;
        firePropertyChange(PROP_LISTADETALL, oldListaDetall, listaDetall);
    }


    public Traspaso getTraspaso() {
        return traspaso;
    }

    /**
     * Fires PROP_TRASPASO, which refreshes every ${traspaso.*} binding: folio, destination alias,
     * date, total, comment and request folio. The same equality rule as setListaDetall applies,
     * here through Traspaso.equals.
     */
    public void setTraspaso(Traspaso traspaso) {
        Traspaso oldTraspaso = this.traspaso;
        this.traspaso = traspaso;
        firePropertyChange(PROP_TRASPASO, oldTraspaso, traspaso);
    }
    
    /**
     * Both shortcuts use WHEN_IN_FOCUSED_WINDOW, so they fire whichever component inside the
     * dialog has focus. Each one reaches actionPerformed with the command string given here.
     */
    private void registrarShortcuts(){
        JRootPane rp = this.getRootPane();
        rp.registerKeyboardAction(this, "Imprimir", KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        rp.registerKeyboardAction(this, "Previa", KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    /**
     * Receives only the two root-pane shortcuts. The command string picks print or preview, and
     * any other command is ignored.
     */
    public void actionPerformed(ActionEvent e){
        String cmd = e.getActionCommand();
        if(cmd.equals("Imprimir"))
            imprimir();
        else if(cmd.equals("Previa")){
            previa();
        }
    }
    
    /**
     * Runs the print on a new thread so the dialog keeps responding while the report is filled.
     * The transfer id is read when that thread starts, so it is the transfer current at that
     * moment.
     */
    public void imprimir() {
        new Thread(
            new Runnable(){public void run() {
               imprimirTraspaso(getTraspaso().getTraId());}}).start();
    }
    
    /**
     * Stores the id first because generarReporte and nombreReporte read TraspasoID instead of
     * taking a parameter.
     */
    private void vistaPrevia(long traspasoId){
         TraspasoID = traspasoId;
        try {
            // Any exception, including a failed cast of the parent to JFrame, is logged at SEVERE
            // and swallowed, so the caller gets no sign that the preview failed.
            this.mostrarEnDialog((JFrame) getParent());
            
        } catch (Exception ex) {
            Logger.getLogger(DDetalleT.class.getName()).log(Level.SEVERE, null, ex);
        }       
    }
    
    /**
     * Same id-then-report order as vistaPrevia, so the report reads the id stored here. When
     * called through imprimir this runs off the Swing thread.
     */
    public void imprimirTraspaso(long traspasoId){
        TraspasoID = traspasoId;
        try {
            imprimir((JFrame) getParent());
        } catch (Exception ex) {
            Logger.getLogger(DDetalleT.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    
    /**
     * Unlike imprimir, this runs on the calling thread, so a preview started from the button or
     * Ctrl+R runs on the Swing event thread.
     */
    public void previa() {
        vistaPrevia(getTraspaso().getTraId());
    }

    
    
      /**
       * Loads a transfer into the dialog and shows it. The unit count is reset before the null
       * check, so abrir(null) only zeroes the unit label and leaves the dialog hidden with the
       * previous transfer still bound.
       */
      public void abrir(Traspaso traspaso){
        setNoUnidades(BigDecimal.ZERO);
        if(traspaso != null){
        setTraspaso(traspaso);
        setListaDetall(traspaso.getDetalleTList());
        // Status -1 is shown as Cancelado in red and 2 as Aplicado in green. Every other value,
        // including 0 and 1, falls through to Vigente in black.
        if(traspaso.getStatus() == -1){
            lStatus.setForeground(Color.red);
            lStatus.setText("Cancelado");
        }else if(traspaso.getStatus() == 2){
            lStatus.setText("Aplicado");
            lStatus.setForeground(new Color(0,150,25));
        }else{
            lStatus.setForeground(Color.black);
            lStatus.setText("Vigente");
        }
        // Runs after setTraspaso so that "$ 0.00" replaces the text the ${traspaso.total} binding
        // has just written. In the reverse order the binding would overwrite it with the real
        // total.
        if(!LazyElement.tienePermiso(PTraspasosSalC.class.getName(), "precio")){
                lTotal.setText("$ 0.00");
        }
        calculaNoUnidades(traspaso);
        this.setLocationRelativeTo(this.getParent());
        // Comes last so every label is filled before the dialog appears. For a modal dialog this
        // call blocks until the dialog is closed.
        this.setVisible(true);
         }
    }  
      
    /**
     * Sums the transfer's units and stores them with setNoUnidades. For example, a line of
     * quantity 2 whose package rows hold 3 and 4 contributes 7, and a line of quantity 5 with no
     * package rows contributes 5, for a total of 12.
     */
    public void calculaNoUnidades(Traspaso t)
    {  
        BigDecimal unidades = BigDecimal.ZERO;
        for(DetalleT dt: t.getDetalleTList())
        {
            // A line with package rows counts the sum of those rows instead of its own cantidad,
            // so the same units are not added twice. A null or empty package list falls back to
            // the line's quantity.
            if(dt.getDetallePaqTList() != null && !dt.getDetallePaqTList().isEmpty()){           
                for(DetallePaqT dpt :  dt.getDetallePaqTList()){
                    unidades = unidades.add(dpt.getCantidad());
                }
            }else{
                unidades = unidades.add(dt.getCantidad());
            }
        }
        // Besides the label, this sets the value that generarReporte later sends as noUni.
        setNoUnidades(unidades);
        System.out.println("UNI: "+unidades);
    }  
    
    
    
    /**
     * Renderer for every column of tDetalle. It sets the text color from the price comparison,
     * formats BigDecimal cells by column header, turns L and P marks into link-styled text and
     * stripes backgrounds by row parity.
     */
    final class MiRenderer extends javax.swing.table.DefaultTableCellRenderer {

        /**
         * Pattern comes from setDecimales, called with 2 in the constructor, so price cells show
         * grouped thousands and two decimals, e.g. 1234.5 as 1,234.50.
         */
        private java.text.DecimalFormat df = new java.text.DecimalFormat();
        private Color cRoj = new Color(150, 0, 0);
        private Color cNar = new Color(255,51,0);
        private Color cBgr = new Color(159, 190, 232);
        
        public MiRenderer() {
            this.setDecimales(2);
        }

        /**
         * Appends one zero for each decimal beyond two. For example, dec 4 gives "#,##0.0000",
         * while any dec of 2 or less keeps "#,##0.00".
         */
        public void setDecimales(int dec) {
            String pat = "#,##0.00";
            while (dec > 2) {
                pat += "0";
                dec--;
            }
            this.df.applyPattern(pat);
        }
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The parent call sets text, colors and font from the value and the selection state,
            // and the steps below override them for this cell. Because one label is reused for
            // every cell, properties set below stay on it until they are set again.
            Component c = super.getTableCellRendererComponent(table, value,
                    isSelected, hasFocus, row, column);
            // Takes the line from traspaso's detail list by row index. This matches the displayed
            // rows because abrir binds listaDetall to that same list, and the table has no row
            // sorter.
            DetalleT dv = traspaso.getDetalleTList().get(row);
                BigDecimal preCom = dv.getPrecioCon();
                Articulo articulo = dv.getArticulo();
                // BigDecimal.compareTo returns only -1, 0 or 1, so the default branch is never
                // taken. A price below the article's taxed precio1 stays black, an equal price is
                // painted cNar and a higher price cRoj. compareTo ignores scale, so 10.0 and 10.00
                // count as equal.
                switch (preCom.compareTo(calc.calcularPrecioConImpuestos(articulo.getPrecio1(), articulo.getImpuestoList(), articulo.getIepsActivo(),articulo.getCuotaIeps(),2))) {
                    case -1:
                        c.setForeground(Color.BLACK); break;
                    case 0:
                        c.setForeground(cNar); break;
                    case 1:
                        c.setForeground(cRoj); break;
                    default:
                        break;
                }
            
            // Numeric cells are right-aligned. Every other value, including the L, R and P marks,
            // is left-aligned.
            if (value instanceof BigDecimal) {
                ((JLabel) c).setHorizontalAlignment(SwingConstants.RIGHT);
                // Columns are matched by header text, so renaming a column in initComponents
                // silently drops this formatting. Without the "precio" permission these cells show
                // "-", which matches the masked total set in abrir.
                if((table.getColumnModel().getColumn(column).getHeaderValue().equals("Precio U. Comp.")) || 
                        (table.getColumnModel().getColumn(column).getHeaderValue().equals("Importe"))){
                    if(LazyElement.tienePermiso(PTraspasosSalC.class.getName(), "precio")){
                        this.setText(df.format((BigDecimal) value));
                    }else{
                        this.setText("-");
                    }
                }
                // Quantities skip the two-decimal pattern and show their double form: 3.500
                // becomes 3.5 and 2 becomes 2.0.
                if(table.getColumnModel().getColumn(column).getHeaderValue().equals("Cantidad")){
                    this.setText(((BigDecimal) value).doubleValue() + "");
                }
            } else {
                ((JLabel) c).setHorizontalAlignment(SwingConstants.LEFT);
            }
            // Runs after the price colors, so an L mark is always blue. The HTML underline makes
            // it look like a link, matching the click handling on column index 2.
            if (table.getColumnModel().getColumn(column).getHeaderValue().equals("L") && value.toString().equals("L")) {
                    ((JLabel) c).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                    ((JLabel) c).setToolTipText("Haga click para mostrar las unidades de cada lote.");
                    ((JLabel) c).setText("<html><u>L</u></html>");
                    c.setForeground(Color.BLUE);
                }
            
            // Same link styling for the package mark, which the click handler acts on at column
            // index 4.
            if (table.getColumnModel().getColumn(column).getHeaderValue().equals("P") && value.toString().equals("P")) {
                    ((JLabel) c).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                    ((JLabel) c).setToolTipText("Haga click para mostrar el detalle del paquete.");
                    ((JLabel) c).setText("<html><u>P</u></html>");
                    c.setForeground(Color.BLUE);
                }
            // Even rows (0, 2, 4...) take the look-and-feel's Table.alternateRowColor and odd rows
            // take white. This also replaces the selection background the parent call set, so
            // selection is restored below.
            Color alternate = UIManager.getColor("Table.alternateRowColor");
            if ((row % 2) == 0) {
                c.setBackground(alternate);
            } else {
                c.setBackground(Color.WHITE);
            }
           
            // Checked last, so the selection color wins over the striping.
            if(isSelected){
                c.setBackground(cBgr);
            }
            return c;
        }
    }
  
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        pCont = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tDetalle = new javax.swing.JTable();
        jLabel19 = new javax.swing.JLabel();
        lTotal = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        lUnidades = new javax.swing.JLabel();
        pBar = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        lFol = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lNom = new javax.swing.JLabel();
        lNom1 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lStatus = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        sCop = new javax.swing.JSpinner();
        bImp = new javax.swing.JButton();
        bVis = new javax.swing.JButton();
        lFecCre = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        lCom = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Traspaso");
        setResizable(false);

        pCont.setBackground(new java.awt.Color(255, 255, 255));
        pCont.setName("pCont"); // NOI18N

        jPanel1.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(205, 205, 205)));
        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setOpaque(false);

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        tDetalle.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        tDetalle.setName("tDetalle"); // NOI18N
        tDetalle.setRowHeight(36);
        tDetalle.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tDetalle.getTableHeader().setReorderingAllowed(false);

        // Rows come from ${listaDetall}. The eight column bindings below fix the column order:
        // Cantidad, Descripción, L, R, P, Unidad, Precio U. Comp., Importe. The click handler's
        // indices 2 and 4 and the renderer's header checks both depend on this order.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${listaDetall}"), tDetalle);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${cantidad}"));
        columnBinding.setColumnName("Cantidad");
        columnBinding.setColumnClass(java.math.BigDecimal.class);
        columnBinding.setEditable(false);
        // Clave and descripción render as two lines in one cell, and the 36-pixel row height set
        // above leaves room for both.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("<html>${clave}<br/>${descripcion}</html>"));
        columnBinding.setColumnName("Descripción");
        columnBinding.setEditable(false);
        // Yields 'L' when the line has lot rows and '' otherwise. The mouse-move handler tests
        // this text to decide whether the cell is clickable.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${empty detalleTLoteList?'':'L'}"));
        columnBinding.setColumnName("L");
        columnBinding.setEditable(false);
        // Yields 'R' when the article's receta flag is true and '' otherwise. No click or cursor
        // handling applies to this column.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${(articulo.receta)?'R':''}"));
        columnBinding.setColumnName("R");
        columnBinding.setEditable(false);
        // Yields 'P' when the article's paqueteList1 is not empty. The click handler repeats the
        // same test before opening the package dialog.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${empty articulo.paqueteList1 == true ? '' : 'P'}"));
        columnBinding.setColumnName("P");
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${unidad}"));
        columnBinding.setColumnName("Unidad");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${precioCon}"));
        columnBinding.setColumnName("Precio U. Comp.");
        columnBinding.setColumnClass(java.math.BigDecimal.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${importeCon}"));
        columnBinding.setColumnName("Importe");
        columnBinding.setColumnClass(java.math.BigDecimal.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        // The table binding is bound here, ahead of bindingGroup.bind(), because the table's
        // columns exist only after it builds the model. The column setup below depends on
        // getColumnCount being above zero.
        jTableBinding.bind();
        tDetalle.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tDetalleMouseClicked(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                tDetalleMouseExited(evt);
            }
        });
        tDetalle.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                tDetalleMouseMoved(evt);
            }
        });
        tDetalle.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tDetalleFocusGained(evt);
            }
        });
        tDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tDetalleKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tDetalle);
        // Each column except Descripción (index 1) gets equal min, preferred and max widths, which
        // fixes its size. Descripción is the only column left free to resize.
        if (tDetalle.getColumnModel().getColumnCount() > 0) {
            tDetalle.getColumnModel().getColumn(0).setMinWidth(80);
            tDetalle.getColumnModel().getColumn(0).setPreferredWidth(80);
            tDetalle.getColumnModel().getColumn(0).setMaxWidth(80);
            tDetalle.getColumnModel().getColumn(0).setCellRenderer(miRen);
            tDetalle.getColumnModel().getColumn(1).setCellRenderer(miRen);
            tDetalle.getColumnModel().getColumn(2).setMinWidth(25);
            tDetalle.getColumnModel().getColumn(2).setPreferredWidth(25);
            tDetalle.getColumnModel().getColumn(2).setMaxWidth(25);
            tDetalle.getColumnModel().getColumn(2).setCellRenderer(miRen);
            tDetalle.getColumnModel().getColumn(3).setMinWidth(25);
            tDetalle.getColumnModel().getColumn(3).setPreferredWidth(25);
            tDetalle.getColumnModel().getColumn(3).setMaxWidth(25);
            tDetalle.getColumnModel().getColumn(3).setCellRenderer(miRen);
            tDetalle.getColumnModel().getColumn(4).setMinWidth(25);
            tDetalle.getColumnModel().getColumn(4).setPreferredWidth(25);
            tDetalle.getColumnModel().getColumn(4).setMaxWidth(25);
            tDetalle.getColumnModel().getColumn(4).setCellRenderer(miRen);
            tDetalle.getColumnModel().getColumn(5).setMinWidth(100);
            tDetalle.getColumnModel().getColumn(5).setPreferredWidth(100);
            tDetalle.getColumnModel().getColumn(5).setMaxWidth(100);
            tDetalle.getColumnModel().getColumn(5).setCellRenderer(miRen);
            tDetalle.getColumnModel().getColumn(6).setMinWidth(120);
            tDetalle.getColumnModel().getColumn(6).setPreferredWidth(120);
            tDetalle.getColumnModel().getColumn(6).setMaxWidth(120);
            tDetalle.getColumnModel().getColumn(6).setCellRenderer(miRen);
            tDetalle.getColumnModel().getColumn(7).setMinWidth(100);
            tDetalle.getColumnModel().getColumn(7).setPreferredWidth(100);
            tDetalle.getColumnModel().getColumn(7).setMaxWidth(100);
            tDetalle.getColumnModel().getColumn(7).setCellRenderer(miRen);
        }

        jLabel19.setFont(new java.awt.Font("Lucida Sans", 1, 22));
        jLabel19.setText("Total:");
        jLabel19.setName("jLabel19"); // NOI18N

        lTotal.setFont(new java.awt.Font("Lucida Sans", 1, 22));
        lTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lTotal.setName("lTotal"); // NOI18N

        // A null or unreadable total shows "0.00", and any other value goes through the currency
        // converter. abrir may overwrite this text with "$ 0.00" for users without the "precio"
        // permission.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${traspaso.total}"), lTotal, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("0.00");
        binding.setSourceUnreadableValue("0.00");
        binding.setConverter(jalralio.system.CurrencySystem.getSimpleConverter());
        bindingGroup.addBinding(binding);

        jLabel1.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        jLabel1.setText("Nº Unidades:");
        jLabel1.setName("jLabel1"); // NOI18N

        lUnidades.setName("lUnidades"); // NOI18N

        // A null or unreadable unit count shows "0". setNoUnidades then writes the label directly
        // after its event, so the double form is what remains.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${noUnidades}"), lUnidades, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane1))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lUnidades, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel19)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lTotal)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 261, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel19)
                    .addComponent(lTotal, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1)
                    .addComponent(lUnidades, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6))
        );

        pBar.setBackground(new java.awt.Color(235, 235, 235));
        pBar.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(205, 205, 205)));
        pBar.setName("pBar"); // NOI18N
        pBar.setOpaque(false);

        jLabel3.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/setraspasossalc/resources/folio16.png"))); // NOI18N
        jLabel3.setText("Folio:");
        jLabel3.setName("jLabel3"); // NOI18N

        lFol.setBackground(new java.awt.Color(0, 0, 102));
        lFol.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        lFol.setForeground(new java.awt.Color(255, 0, 0));
        lFol.setName("lFol"); // NOI18N

        // The header labels below follow the same pattern: each is bound to a traspaso property
        // and shows "-" when the value is null or cannot be read.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${traspaso.folio}"), lFol, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("-");
        binding.setSourceUnreadableValue("-");
        bindingGroup.addBinding(binding);

        jLabel7.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        jLabel7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/setraspasossalc/resources/sucursal16.png"))); // NOI18N
        jLabel7.setText("Sucursal Destino:");
        jLabel7.setName("jLabel7"); // NOI18N

        lNom.setBackground(new java.awt.Color(0, 0, 102));
        lNom.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        lNom.setForeground(new java.awt.Color(0, 0, 102));
        lNom.setName("lNom"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${traspaso.aliasDes}"), lNom, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("-");
        binding.setSourceUnreadableValue("-");
        bindingGroup.addBinding(binding);

        lNom1.setBackground(new java.awt.Color(0, 0, 102));
        lNom1.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        lNom1.setForeground(new java.awt.Color(0, 0, 102));
        lNom1.setName("lNom1"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${traspaso.fecha}"), lNom1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new jalralio.sutil.converter.FechaConverter(1));
        bindingGroup.addBinding(binding);

        jLabel8.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        jLabel8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/setraspasossalc/resources/fecha16.png"))); // NOI18N
        jLabel8.setText("Fecha:");
        jLabel8.setName("jLabel8"); // NOI18N

        jLabel4.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/setraspasossalc/resources/status16.png"))); // NOI18N
        jLabel4.setText("Estado:");
        jLabel4.setName("jLabel4"); // NOI18N

        lStatus.setBackground(new java.awt.Color(0, 0, 102));
        lStatus.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        lStatus.setForeground(new java.awt.Color(255, 0, 0));
        // lStatus has no binding. abrir sets its text and color from the transfer status.
        lStatus.setName("lStatus"); // NOI18N

        jLabel9.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        jLabel9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/setraspasossalc/resources/traspasoEnt16.png"))); // NOI18N
        jLabel9.setText("Nº Solicitud");
        jLabel9.setName("jLabel9"); // NOI18N

        jLabel5.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        jLabel5.setName("jLabel5"); // NOI18N

        // Puts the request folio and origin alias in one label, and falls back to "-" when the
        // expression yields null or cannot be read.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${traspaso.solicitudTraspaso.folio} ${traspaso.solicitudTraspaso.aliasOri}"), jLabel5, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("-");
        binding.setSourceUnreadableValue("-");
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout pBarLayout = new javax.swing.GroupLayout(pBar);
        pBar.setLayout(pBarLayout);
        pBarLayout.setHorizontalGroup(
            pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pBarLayout.createSequentialGroup()
                        .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(pBarLayout.createSequentialGroup()
                                .addComponent(jLabel7)
                                .addGap(14, 14, 14)
                                .addComponent(lNom, javax.swing.GroupLayout.PREFERRED_SIZE, 393, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(pBarLayout.createSequentialGroup()
                                .addComponent(jLabel8)
                                .addGap(14, 14, 14)
                                .addComponent(lNom1, javax.swing.GroupLayout.PREFERRED_SIZE, 274, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pBarLayout.createSequentialGroup()
                                .addComponent(jLabel3)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lFol, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pBarLayout.createSequentialGroup()
                                .addComponent(jLabel4)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lStatus, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(pBarLayout.createSequentialGroup()
                        .addComponent(jLabel9)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 283, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        pBarLayout.setVerticalGroup(
            pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(lNom, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(lFol))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel8)
                        .addComponent(lNom1, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel4)
                        .addComponent(lStatus, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(6, 6, 6)
                .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel9, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel2.setBackground(new java.awt.Color(235, 235, 235));
        jPanel2.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(205, 205, 205)));
        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setOpaque(false);

        jLabel2.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        jLabel2.setText("Copias:");
        jLabel2.setName("jLabel2"); // NOI18N

        sCop.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        sCop.setModel(new javax.swing.SpinnerNumberModel(1, 1, 6, 1));
        sCop.setName("sCop"); // NOI18N

        bImp.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        bImp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/setraspasossalc/resources/print16.png"))); // NOI18N
        bImp.setText("Imprimir (Ctrl+P)");
        bImp.setToolTipText("Imprimir (Ctrl+P)");
        bImp.setName("bImp"); // NOI18N
        bImp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bImpActionPerformed(evt);
            }
        });

        bVis.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        bVis.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/setraspasossalc/resources/preview16.png"))); // NOI18N
        bVis.setText("Previa (Ctrl+R)");
        bVis.setToolTipText("Previa (Ctrl+R)");
        bVis.setName("bVis"); // NOI18N
        // The button's enabled state follows this expression, which is true only when
        // ventaGeneral.documento equals one of the four listed names.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${ventaGeneral.documento == 'Factura CBB' || ventaGeneral.documento == 'Factura CFDI' || ventaGeneral.documento == 'Nota de Venta' || ventaGeneral.documento == 'Remisión'}"), bVis, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        bVis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bVisActionPerformed(evt);
            }
        });

        lFecCre.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        lFecCre.setForeground(new java.awt.Color(35, 118, 15));
        lFecCre.setName("lFecCre"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${historialCre.fecha}"), lFecCre, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new jalralio.sutil.converter.FechaConverter(3));
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addGap(50, 50, 50)
                .addComponent(lFecCre, javax.swing.GroupLayout.PREFERRED_SIZE, 172, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(bVis, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bImp, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addGap(5, 5, 5)
                .addComponent(sCop, javax.swing.GroupLayout.PREFERRED_SIZE, 119, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(bImp)
                        .addComponent(bVis))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel2)
                            .addComponent(sCop, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(lFecCre, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(12, Short.MAX_VALUE))
        );

        jLabel22.setFont(new java.awt.Font("Lucida Sans", 1, 13));
        jLabel22.setForeground(new java.awt.Color(0, 0, 102));
        jLabel22.setText("Comentario:");
        jLabel22.setName("jLabel22"); // NOI18N

        lCom.setFont(new java.awt.Font("Lucida Sans", 1, 13));
        lCom.setForeground(new java.awt.Color(0, 0, 102));
        lCom.setName("lCom"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${traspaso.comentario}"), lCom, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("-");
        binding.setSourceUnreadableValue("-");
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout pContLayout = new javax.swing.GroupLayout(pCont);
        pCont.setLayout(pContLayout);
        pContLayout.setHorizontalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(pContLayout.createSequentialGroup()
                        .addComponent(jLabel22)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lCom, javax.swing.GroupLayout.PREFERRED_SIZE, 692, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        pContLayout.setVerticalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel22)
                    .addComponent(lCom))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pCont, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pCont, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // Binds every binding in the group that is not yet bound, which pushes the current
        // traspaso, listaDetall and noUnidades values into their labels.
        bindingGroup.bind();

        // Sizes the dialog to the layout's preferred sizes. It is not resizable, so this size is
        // final.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * A Backspace key code is never Enter, so the first clause always holds when the second does.
     * Any Backspace therefore clears the table selection, and no other key has an effect.
     */
    private void tDetalleKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tDetalleKeyPressed
        if ((evt.getKeyCode() != KeyEvent.VK_ENTER || tDetalle.getSelectedRow() == -1) && evt.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            tDetalle.clearSelection();
        }
    }//GEN-LAST:event_tDetalleKeyPressed

    /**
     * Uses the column under the pointer but the row from the table selection, which the table has
     * already updated from the press when the click arrives. Indices 2 and 4 are the L and P
     * columns; column reordering is disabled, so view and model indexes agree.
     */
    private void tDetalleMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tDetalleMouseClicked
        TableColumnModel cModel = tDetalle.getColumnModel();
        int selColumn = cModel.getColumnIndexAtX(evt.getX());
        int ren = tDetalle.getSelectedRow();
        DetalleT detTmp = listaDetall.get(ren);
        if (selColumn == 2) {
            // Opens the lot dialog only when the line has lot rows, so a click on an empty L cell
            // does nothing.
            if(!detTmp.getDetalleTLoteList().isEmpty())
                dLotesTraspaso.abrir(detTmp.getDescripcion(), detTmp.getDetalleTLoteList());
        } else if(selColumn == 4) {
            // Opens the package dialog only when the article has packages, which is the same test
            // the P column's text is built from.
            if (!detTmp.getArticulo().getPaqueteList1().isEmpty()) {
                dDetallePaqT.abrir(detTmp);
            }
        }
    }//GEN-LAST:event_tDetalleMouseClicked

    private void tDetalleFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tDetalleFocusGained
    }//GEN-LAST:event_tDetalleFocusGained

    private void bImpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bImpActionPerformed
        this.imprimir();
    }//GEN-LAST:event_bImpActionPerformed

    private void tDetalleMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tDetalleMouseExited
        // Resets the dialog cursor, so a hand cursor set by the move handler does not stay after
        // the pointer leaves the table.
        setCursor(cDefCur);
    }//GEN-LAST:event_tDetalleMouseExited

    /**
     * Finds the L and P columns by identifier on every move, so unlike the click handler it
     * follows the header names rather than fixed indexes. The cursor is set on the whole dialog,
     * not on the table.
     */
    private void tDetalleMouseMoved(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tDetalleMouseMoved
        Point p = evt.getPoint();
        int r = tDetalle.rowAtPoint(p);
        int c = tDetalle.columnAtPoint(p);
        int colP = tDetalle.getTableHeader().getColumnModel().getColumnIndex("P");
        int colL = tDetalle.getTableHeader().getColumnModel().getColumnIndex("L");
        if(r >= 0 && c >= 0){
            // && binds tighter than ||, so the default cursor is used for any column other than P
            // and L, and also for an L or P cell whose text is empty. Only a cell showing 'L' or
            // 'P' gets the hand cursor.
            if(c != colP && c!=colL || tDetalle.getValueAt(r,c).equals("")){
                setCursor(cDefCur);
            }else{
                setCursor(cHanCur);
            }
        }else{
            setCursor(cDefCur);
        }
    }//GEN-LAST:event_tDetalleMouseMoved

    private void bVisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bVisActionPerformed
        previa();
    }//GEN-LAST:event_bVisActionPerformed


    /**
     * Builds the report for the transfer in TraspasoID from the compiled report resource. It
     * passes the lot subreport and the canceled image as streams, the print-detail flag from
     * PImpresoras.traspaso, and the unit count. noUni holds the count from the last
     * calculaNoUnidades, so it matches the printed transfer only if that transfer was opened
     * through abrir.
     */
    public Reporte generarReporte() { 
       InputStream rep = getClass().getResourceAsStream("/jalralio/setraspasossalc/rep/traspasoRep.jasper");
        InputStream loteDet = getClass().getResourceAsStream("/jalralio/setraspasossalc/rep/lotesDetalleT.jasper");
        InputStream cancelado = getClass().getResourceAsStream("/jalralio/setraspasossalc/resources/cancelado.png");

        HashMap parameters = new HashMap();
        parameters.put("id", TraspasoID);
     
        parameters.put("imp_det", PImpresoras.traspaso.isImprimirDetalle());
        parameters.put("loteDet", loteDet);
        parameters.put("cancelado", cancelado);
        parameters.put("noUni",noUnidades);
        
        // Each call opens a new EntityManager from emf and hands it to the Reporte, and this class
        // keeps no reference to it.
        return new Reporte(rep, parameters, emf.createEntityManager());
    }

     /**
      * Gives, for example, "Detalle Traspaso # 15" for id 15. Before any print or preview
      * TraspasoID is null, and string concatenation makes the title "Detalle Traspaso # null".
      */
     public String nombreReporte() {
        return "Detalle Traspaso # " + TraspasoID;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bImp;
    private javax.swing.JButton bVis;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lCom;
    private javax.swing.JLabel lFecCre;
    private javax.swing.JLabel lFol;
    private javax.swing.JLabel lNom;
    private javax.swing.JLabel lNom1;
    private javax.swing.JLabel lStatus;
    private javax.swing.JLabel lTotal;
    private javax.swing.JLabel lUnidades;
    private javax.swing.JPanel pBar;
    private javax.swing.JPanel pCont;
    private javax.swing.JSpinner sCop;
    private javax.swing.JTable tDetalle;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
