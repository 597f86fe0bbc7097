/*
 * Shows active orders in an editable Swing table inside a scroll pane, and gives other code the
 * column positions it needs to read and write cells. The constructor builds a 26-column model
 * whose headers come from the resource bundle. init() must then run to look up each column's
 * position by name, install the renderers and editors, and load the status choices from
 * DBServices. setParent must be called before rows are painted, because every cell drawn by
 * CellColorRenderer asks that component whether the cell is invalid or changed. paint() reapplies
 * proportional column widths each time the table's width changes.
 */
package pnp.managers.ordermanager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.ComponentUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.openide.util.Lookup;

import pnp.services.constants.FrameConstants;
import pnp.services.datatypes.ChangedCell;
import pnp.services.db.DBServices;
import pnp.services.table.FormattedTableCellEditor;
import pnp.services.table.StatusComboBoxRenderer;

/**
 * The int column fields are shared by init(), paint(), OrderTable and both renderers; init() and
 * paint() overwrite them, and everything else reads them.
 */
public class ActiveOrdersForm extends javax.swing.JPanel{
    
    /**
     * Only builds the widgets and the table model; column positions, renderers, editors and status
     * choices stay unset until init() is called.
     */
    public ActiveOrdersForm(){
        initComponents();
    }
    
    /**
     * Must run after construction and before the table is shown or edited, because the renderers,
     * editors and editing rules depend on the positions and status list stored here.
     */
    public void init(){
                // getColumnIndex compares each column's identifier, which falls back to its header
                // value when unset, and throws IllegalArgumentException when no column matches.
                // Every lookup here therefore depends on the header text set in initComponents.
                orderStatusColumn = OrderDetails.getColumnModel().getColumnIndex("Order Status");
                orderIDColumn = OrderDetails.getColumnModel().getColumnIndex("Order ID");
                orderDateColumn = OrderDetails.getColumnModel().getColumnIndex("Order Date");
                shipDateColumn = OrderDetails.getColumnModel().getColumnIndex("Ship Date");
                accountNameColumn = OrderDetails.getColumnModel().getColumnIndex("Account Name");
                ebaySiteColumn = OrderDetails.getColumnModel().getColumnIndex("Ebay Site");
                refNumberColumn = OrderDetails.getColumnModel().getColumnIndex("Ref. Number");
                itemIDColumn = OrderDetails.getColumnModel().getColumnIndex("Item ID");
                itemNameColumn = OrderDetails.getColumnModel().getColumnIndex("Item Name");
                customerIDColumn = OrderDetails.getColumnModel().getColumnIndex("Customer ID");
                emailColumn = OrderDetails.getColumnModel().getColumnIndex("Email");
                nameColumn = OrderDetails.getColumnModel().getColumnIndex("Name");
                countryColumn = OrderDetails.getColumnModel().getColumnIndex("Country");
                addressColumn = OrderDetails.getColumnModel().getColumnIndex("Address");
                cityColumn = OrderDetails.getColumnModel().getColumnIndex("City");
                stateColumn = OrderDetails.getColumnModel().getColumnIndex("State");
                zipcodeColumn = OrderDetails.getColumnModel().getColumnIndex("Zipcode");
                retailCostColumn = OrderDetails.getColumnModel().getColumnIndex("Retail $");
                wholesaleCostColumn = OrderDetails.getColumnModel().getColumnIndex("Wholesale $");
                weightColumn = OrderDetails.getColumnModel().getColumnIndex("Weight");
                packedWeightColumn = OrderDetails.getColumnModel().getColumnIndex("Packed Weight");
                locationColumn = OrderDetails.getColumnModel().getColumnIndex("Location");
                shCostColumn = OrderDetails.getColumnModel().getColumnIndex("S/H Cost");
                shPaidColumn = OrderDetails.getColumnModel().getColumnIndex("S/H Paid");
                inhouseColumn = OrderDetails.getColumnModel().getColumnIndex("Inhouse");
                backorderedColumn = OrderDetails.getColumnModel().getColumnIndex("Backordered");
                // With this JTable client property, an edit in progress is stopped and its value
                // stored when the table loses focus, instead of being left open.
                OrderDetails.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
                // The status choices are the key set of the filter map, so their order is that
                // map's iteration order.
                DBServices _dbServices = Lookup.getDefault().lookup(DBServices.class);
                _statusList = _dbServices.getAvailableFilters().keySet().toArray(new String[0]);
                
                // Default renderers are keyed by class, so each later registration replaces the
                // earlier one for the same class. Given the model's classes, one CellColorRenderer
                // remains for String and one for Object, and it serves every column that has no
                // renderer of its own.
                for(int i=0;i<OrderDetails.getColumnCount();i++){
                    OrderDetails.setDefaultRenderer(OrderDetails.getColumnClass(i), new CellColorRenderer());
                }
                
                // Editor and renderer get the same array, so the values offered in the drop-down
                // match the values that can be displayed.
                TableColumn col = OrderDetails.getColumnModel().getColumn(orderStatusColumn);
                col.setCellEditor(new StatusComboBoxEditor(_statusList));
                col.setCellRenderer(new StatusComboBoxRenderer(_statusList));
                
                // DefaultCellEditor built on a JCheckBox commits a Boolean. CheckBoxRenderer casts
                // cell values to Boolean, so these columns must hold Boolean or null even though
                // the model declares them String.
                col=OrderDetails.getColumnModel().getColumn(inhouseColumn);
                JCheckBox inhouseCheckBox = new JCheckBox();
                inhouseCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
                col.setCellEditor(new DefaultCellEditor(inhouseCheckBox));
                col.setCellRenderer(new CheckBoxRenderer(false));

                col=OrderDetails.getColumnModel().getColumn(backorderedColumn);
                JCheckBox backorderedCheckBox = new JCheckBox();
                backorderedCheckBox.setOpaque(false);
                backorderedCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
                col.setCellEditor(new DefaultCellEditor(backorderedCheckBox));
                col.setCellRenderer(new CheckBoxRenderer(false));

                // Each money, weight and location column gets its own FormattedTableCellEditor
                // instance; their editability is still decided by OrderTable.isCellEditable.
                col=OrderDetails.getColumnModel().getColumn(wholesaleCostColumn);
                col.setCellEditor(new FormattedTableCellEditor()); 
                
                col=OrderDetails.getColumnModel().getColumn(retailCostColumn);
                col.setCellEditor(new FormattedTableCellEditor()); 

                col=OrderDetails.getColumnModel().getColumn(shCostColumn);
                col.setCellEditor(new FormattedTableCellEditor());   
                
                col=OrderDetails.getColumnModel().getColumn(shPaidColumn);
                col.setCellEditor(new FormattedTableCellEditor());   

                col=OrderDetails.getColumnModel().getColumn(weightColumn);
                col.setCellEditor(new FormattedTableCellEditor());

                col=OrderDetails.getColumnModel().getColumn(packedWeightColumn);
                col.setCellEditor(new FormattedTableCellEditor());

                col=OrderDetails.getColumnModel().getColumn(locationColumn);
                col.setCellEditor(new FormattedTableCellEditor());

                // With grid lines off, rows are told apart only by the alternating backgrounds
                // that the renderers paint.
                OrderDetails.setShowGrid(false);

    }
    
    /**
     * Returns a new editor on each call, built from whatever _statusList holds at that moment.
     */
    public StatusComboBoxEditor getStatusComboBoxEditor(){
        return new StatusComboBoxEditor(_statusList);
    }
    
    /**
     * The model, the bundle headers and the layout built here fix the column order that init(),
     * paint(), OrderTable and the tooltip header rely on.
     */
    private void initComponents() {

        jScrollPane2 = new javax.swing.JScrollPane();
        OrderDetails = new OrderTable();

        // Becomes the scroll pane's preferred size; the panel layout below may still stretch or
        // shrink it.
        jScrollPane2.setPreferredSize(new java.awt.Dimension(1306, 300));

        OrderDetails.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
        // These header names fix the model column order and are the names init() and paint() look
        // up. The types and canEdit arrays below are indexed by the same positions and must stay
        // 26 long.
        OrderDetails.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Order Status", "Order ID", "Order Date", "Ship Date", "Account Name","Ebay Site", "Ref. Number", "Item ID", "Item Name", "Customer ID", "Email", "Name", "Country", "Address", "City", "State", "Zipcode", "Retail $", "S/H Paid", "Wholesale $", "S/H Cost", "Weight", "Packed Weight", "Location", "Inhouse", "Backordered"
            }
        ) {
            // getColumnClass returns these entries, and JTable uses them to pick the default
            // renderer and editor. Only Ebay Site is declared Object; every other column is
            // String.
            Class[] types = new Class [] {
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.Object.class,
                java.lang.String.class, 
                java.lang.String.class, 
                java.lang.String.class, 
                java.lang.String.class,
                java.lang.String.class, 
                java.lang.String.class, 
                java.lang.String.class, 
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class,
                java.lang.String.class, 
                java.lang.String.class
            };
            // Read only by the model's isCellEditable. OrderTable overrides JTable.isCellEditable
            // without calling the model, so these flags do not decide what the table lets the user
            // edit.
            boolean[] canEdit = new boolean [] {
                true,
                false,
                true,
                true,
                false,
                false,
                true,
                true,
                true,
                false,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                false
            };

            // Index is a model column index; the array has one entry per header, so indices 0 to
            // 25 are valid.
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Stops the user dragging columns into a new order, so view and model column indices stay
        // equal. The stored positions are used both with JTable.getValueAt, which takes view
        // indices, and as model indices.
        OrderDetails.getTableHeader().setReorderingAllowed(false);
        jScrollPane2.setViewportView(OrderDetails);
        // Replaces each header's text with the bundle string. Columns have no explicit identifier,
        // so these strings are what getColumnIndex matches in init() and paint().
        OrderDetails.getColumnModel().getColumn(0).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title12")); // NOI18N
        OrderDetails.getColumnModel().getColumn(1).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title24")); // NOI18N
        OrderDetails.getColumnModel().getColumn(2).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title0")); // NOI18N
        OrderDetails.getColumnModel().getColumn(3).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title20")); // NOI18N
        OrderDetails.getColumnModel().getColumn(4).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title22")); // NOI18N
        OrderDetails.getColumnModel().getColumn(5).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title23_1")); // NOI18N
        OrderDetails.getColumnModel().getColumn(6).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title1")); // NOI18N
        OrderDetails.getColumnModel().getColumn(7).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title2")); // NOI18N
        OrderDetails.getColumnModel().getColumn(8).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title3")); // NOI18N
        OrderDetails.getColumnModel().getColumn(9).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title4")); // NOI18N
        OrderDetails.getColumnModel().getColumn(10).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title5")); // NOI18N
        OrderDetails.getColumnModel().getColumn(11).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title6")); // NOI18N
        OrderDetails.getColumnModel().getColumn(12).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title8")); // NOI18N
        OrderDetails.getColumnModel().getColumn(13).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title7")); // NOI18N
        OrderDetails.getColumnModel().getColumn(14).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title10")); // NOI18N
        OrderDetails.getColumnModel().getColumn(15).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title9")); // NOI18N
        OrderDetails.getColumnModel().getColumn(16).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title11")); // NOI18N
        OrderDetails.getColumnModel().getColumn(17).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title13")); // NOI18N
        OrderDetails.getColumnModel().getColumn(18).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title17")); // NOI18N
        OrderDetails.getColumnModel().getColumn(19).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title14")); // NOI18N
        OrderDetails.getColumnModel().getColumn(20).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title16")); // NOI18N
        OrderDetails.getColumnModel().getColumn(21).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title15")); // NOI18N
        OrderDetails.getColumnModel().getColumn(22).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title25")); // NOI18N
        OrderDetails.getColumnModel().getColumn(23).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title21")); // NOI18N
        OrderDetails.getColumnModel().getColumn(24).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title18")); // NOI18N
        OrderDetails.getColumnModel().getColumn(25).setHeaderValue(org.openide.util.NbBundle.getMessage(ActiveOrdersForm.class, "ActiveOrdersForm.OrderDetails.columnModel.title19")); // NOI18N

        // The scroll pane fills the whole panel both ways: its minimum and preferred sizes come
        // from the pane itself, 910 and 438 are the sizes the layout gives it, and Short.MAX_VALUE
        // lets it grow without limit.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 910, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE)
        );
    }     
    
    /**
     * Returns the live table, so callers edit the same model and selection that this panel
     * renders.
     */
    public JTable getOrderDetails(){
        return OrderDetails;
    }
 
    /**
     * Column widths depend on the table's width, which is only known once it is laid out, so they
     * are set here during painting rather than in init().
     */
    public void paint(Graphics g){
        super.paint(g);
        // currentWidth holds the width last used. Widths are recomputed only when the table's
        // width differs from it, and the first nonzero width always triggers a pass because the
        // field starts at 0.
        if(OrderDetails.getWidth()!=currentWidth){
            currentWidth = OrderDetails.getWidth();
            
            // The 26 fractions below add up to 1.00, so the preferred widths split the full table
            // width. For example, at 1306 pixels Order Status gets 1306 * .07 = 91.42, truncated
            // to 91.
            orderStatusColumn = OrderDetails.getColumnModel().getColumnIndex("Order Status");
            updateTableWidth(orderStatusColumn, .07); 
            
            accountNameColumn = OrderDetails.getColumnModel().getColumnIndex("Account Name");
            updateTableWidth(accountNameColumn, .03); 
            
            ebaySiteColumn = OrderDetails.getColumnModel().getColumnIndex("Ebay Site");
            updateTableWidth(ebaySiteColumn, .03); 
            
            orderIDColumn = OrderDetails.getColumnModel().getColumnIndex("Order ID");
            updateTableWidth(orderIDColumn, .03); 
            
            orderDateColumn = OrderDetails.getColumnModel().getColumnIndex("Order Date");
            updateTableWidth(orderDateColumn, .05); 
            
            shipDateColumn = OrderDetails.getColumnModel().getColumnIndex("Ship Date");
            updateTableWidth(shipDateColumn, .02); 
            
            refNumberColumn = OrderDetails.getColumnModel().getColumnIndex("Ref. Number");
            updateTableWidth(refNumberColumn, .03); 
           
            itemIDColumn = OrderDetails.getColumnModel().getColumnIndex("Item ID");
            updateTableWidth(itemIDColumn, .05); 
            
            itemNameColumn = OrderDetails.getColumnModel().getColumnIndex("Item Name");
            updateTableWidth(itemNameColumn, .05); 
            
            customerIDColumn = OrderDetails.getColumnModel().getColumnIndex("Customer ID");
            updateTableWidth(customerIDColumn, .06); 
            
            emailColumn = OrderDetails.getColumnModel().getColumnIndex("Email");
            updateTableWidth(emailColumn, .06); 
            
            nameColumn = OrderDetails.getColumnModel().getColumnIndex("Name");
            updateTableWidth(nameColumn, .05); 
            
            countryColumn = OrderDetails.getColumnModel().getColumnIndex("Country");
            updateTableWidth(countryColumn, .04); 
            
            addressColumn = OrderDetails.getColumnModel().getColumnIndex("Address");
            updateTableWidth(addressColumn, .07); 
            
            cityColumn = OrderDetails.getColumnModel().getColumnIndex("City");
            updateTableWidth(cityColumn, .04); 
            
            stateColumn = OrderDetails.getColumnModel().getColumnIndex("State");
            updateTableWidth(stateColumn, .02); 
            
            zipcodeColumn = OrderDetails.getColumnModel().getColumnIndex("Zipcode");
            updateTableWidth(zipcodeColumn, .03); 
            
            retailCostColumn = OrderDetails.getColumnModel().getColumnIndex("Retail $");
            updateTableWidth(retailCostColumn, .03); 
            
            wholesaleCostColumn = OrderDetails.getColumnModel().getColumnIndex("Wholesale $");
            updateTableWidth(wholesaleCostColumn, .03); 
            
            weightColumn = OrderDetails.getColumnModel().getColumnIndex("Weight");
            updateTableWidth(weightColumn, .03); 
            
            packedWeightColumn = OrderDetails.getColumnModel().getColumnIndex("Packed Weight");
            updateTableWidth(packedWeightColumn, .03); 
           
            locationColumn = OrderDetails.getColumnModel().getColumnIndex("Location");
            updateTableWidth(locationColumn, .03); 
            
            shCostColumn = OrderDetails.getColumnModel().getColumnIndex("S/H Cost");
            updateTableWidth(shCostColumn, .03); 
            
            shPaidColumn = OrderDetails.getColumnModel().getColumnIndex("S/H Paid");
            updateTableWidth(shPaidColumn, .03); 
            
            inhouseColumn = OrderDetails.getColumnModel().getColumnIndex("Inhouse");
            updateTableWidth(inhouseColumn, .03); 
            
            backorderedColumn = OrderDetails.getColumnModel().getColumnIndex("Backordered");
            updateTableWidth(backorderedColumn, .03);
        }
    }
    
    /**
     * Sets the preferred width of a view column to the given share of currentWidth, dropping the
     * fraction. For example, at 910 pixels a share of .03 gives 27.3, stored as 27. Because every
     * column is rounded down, the total can fall a few pixels short of the table width.
     */
    private void updateTableWidth(int index, double percentage){
        double width = (double)currentWidth * percentage;
        OrderDetails.getColumnModel().getColumn(index).setPreferredWidth((int)width);
    }
    
    /**
     * Builds a header whose tooltip maps the mouse x position to a view column, then to its model
     * index, and returns the columnToolTips entry at that index.
     */
    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(OrderDetails.getColumnModel()) {
            @Override
            public String getToolTipText(MouseEvent e) {
                String tip = null;
                Point p = e.getPoint();
                int index = columnModel.getColumnIndexAtX(p.x);
                int realIndex =
                          columnModel.getColumn(index).getModelIndex();
                // Indexed by model column, so columnToolTips must list its entries in model column
                // order.
                return columnToolTips[realIndex];
            }
        };
    }
    
  
    /**
     * Each getter returns the position last stored by init() or paint(), or the field's initial
     * value if neither has run. Callers use these positions with getValueAt and setValueAt on the
     * table.
     */
    public int getAccountNameColumn() {
        return accountNameColumn;
    }

    public int getEbaySiteColumn() {
        return ebaySiteColumn;
    }

    public int getAddressColumn() {
        return addressColumn;
    }
    
    public int getCityColumn() {
        return cityColumn;
    }
    
    public int getCountryColumn() {
        return countryColumn;
    }
    
    public int getCustomerIDColumn() {
        return customerIDColumn;
    }
    
    public int getEmailColumn() {
        return emailColumn;
    }
    
    public int getItemIDColumn() {
        return itemIDColumn;
    }
    
    public int getItemNameColumn() {
        return itemNameColumn;
    }
    
    public int getNameColumn() {
        return nameColumn;
    }
    
    public int getOrderDateColumn() {
        return orderDateColumn;
    }
    
    public int getShipDateColumn() {
        return shipDateColumn;
    }
    
    public int getOrderStatusColumn() {
        return orderStatusColumn;
    }
    
    public int getRefNumberColumn() {
        return refNumberColumn;
    }
    
    public int getRetailCostColumn() {
        return retailCostColumn;
    }
    
    public int getShCostColumn() {
        return shCostColumn;
    }
    public int getShPaidColumn() {
        return shPaidColumn;
    }
    
    public int getShippingWeightColumn() {
        return weightColumn;
    }
    
    public int getPackedWeightColumn() {
        return packedWeightColumn;
    }
    
    public int getOrderIDColumn() {
        return orderIDColumn;
    }
    
    public int getLocationColumn() {
        return locationColumn;
    }
    
    public int getStateColumn() {
        return stateColumn;
    }
    
    public int getWholesaleCostColumn() {
        return wholesaleCostColumn;
    }
    
    public int getZipcodeColumn() {
        return zipcodeColumn;
    }
    
    public int getInhouseColumn() {
        return inhouseColumn;
    }
    
    public int getBackorderedColumn() {
        return backorderedColumn;
    }
    
    /**
     * Replaces the model's canEdit rules with row-dependent ones. Suppose a row's status cell is
     * null: then only Item ID, Item Name, Wholesale $, Ref. Number, Ship Date, Backordered,
     * Inhouse, Weight, Packed Weight and Location can be edited, and a click on Email returns
     * false. Otherwise every column is editable, including Order ID, which canEdit marks false.
     */
    private class OrderTable extends JTable{
        public boolean isCellEditable(int row, int column){
            Object o = this.getValueAt(row, orderStatusColumn);
            if(o == null){
                if(column!= itemIDColumn&&
                   column != itemNameColumn &&
                   column != wholesaleCostColumn &&
                   column != refNumberColumn &&
                   column != shipDateColumn &&
                   column != backorderedColumn &&
                   column != inhouseColumn &&
                   column != weightColumn && column != packedWeightColumn && column != locationColumn){
                    return false;
                }
            }
            // Weight, Packed Weight and Location also need a nonempty Item ID. For example, a row
            // with a status but Item ID "" cannot edit Weight, while the same row with Item ID
            // "123" can.
            if(column==weightColumn||column==packedWeightColumn||column==locationColumn){
                o = this.getValueAt(row, itemIDColumn);
                // Casts the Item ID value to String, so this column must hold String values
                // whenever these three columns are checked.
                if(((String)o).equals("")){
                    return false;
                }
            }
            return true;
        }
    }
    
    /**
     * Uses DefaultCellEditor's combo-box handling: editing starts on a single click, and the
     * selected item becomes the committed cell value.
     */
    public class StatusComboBoxEditor extends DefaultCellEditor {
        public StatusComboBoxEditor (String[] items) {
            super(new JComboBox(items));
        }
    }
    
    /**
     * Custom cell renderer
     */
    private class CellColorRenderer extends DefaultTableCellRenderer{ 
        /**
         * The same component is reused to stamp many cells, so its foreground and background are
         * set on every call. Otherwise colors left over from the previous cell would carry over.
         */
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component c = super.getTableCellRendererComponent(table, value, 
                    isSelected, hasFocus, row, column);
            // An invalid cell stays red, because cell is non-null and the null check below does
            // not reset it. A cell that is only changed gets FrameConstants.CHANGED_CELL.
            ChangedCell cell = parent.checkInvalidCell(row, column);
            if(null != cell){
               c.setForeground(Color.RED);
            }
            else{
                cell = parent.checkValidCell(row, column);
                if(null != cell){
                    c.setForeground(new Color(FrameConstants.CHANGED_CELL));
                }
            }
            // Reached with cell null only when both lookups found nothing, so ordinary cells go
            // back to black.
            if(cell == null){
                c.setForeground(Color.BLACK);
            }
            // getSelectedColumn and getSelectedRow return the first selected column and row. The
            // cell where they meet gets the SELECTED_COLUMN color, and the method returns before
            // the row colors below can override it.
            if(OrderDetails.getSelectedColumn() == column&&OrderDetails.getSelectedRow()==row){
                setBackground(new Color(FrameConstants.SELECTED_COLUMN));
                return c;
            }
            // Every other cell in any selected row gets the SELECTED_ROW background.
            for(int selectedRow:OrderDetails.getSelectedRows()){
                if(row==selectedRow){
                    setBackground(new Color(FrameConstants.SELECTED_ROW));
                    return c;
                }
            }
            // Unselected rows alternate colors: even rows get ROW_COLOR_1 and odd rows
            // ROW_COLOR_2. For example, row 4 gets the first and row 5 the second.
            if(row%2 == 0){
                setBackground(new Color(FrameConstants.ROW_COLOR_1));
            }
            else{
                setBackground(new Color(FrameConstants.ROW_COLOR_2));
            }
            return c;
        }
    }
    
    /**
     * One check-box instance stamps every cell in its column, following the same selection and
     * row-color order as CellColorRenderer. Unlike that renderer, it leaves the foreground
     * untouched and does not consult the parent about changed cells.
     */
    private class CheckBoxRenderer extends JCheckBox implements TableCellRenderer{
        public CheckBoxRenderer (boolean value) {
            super("", value);
        }
        public void updateUI(){
            super.updateUI();
        }
        
        /**
         * Does nothing, so stamping this component for each cell starts no layout pass.
         */
        public void revalidate(){
        }
        
        public Component getTableCellRendererComponent(JTable table, 
                Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Null or false shows an unchecked box. Any value that is not a Boolean causes a
            // ClassCastException here.
            setSelected((value!=null&&((Boolean)value).booleanValue()));
            setHorizontalAlignment(SwingConstants.CENTER);
            if(OrderDetails.getSelectedColumn() == column&&OrderDetails.getSelectedRow()==row){
                setBackground(new Color(FrameConstants.SELECTED_COLUMN));
                return this;
            }
            for(int selectedRow:OrderDetails.getSelectedRows()){
                if(row==selectedRow){
                    setBackground(new Color(FrameConstants.SELECTED_ROW));
                    return this;
                }
            }
            if(row%2 == 0){
                setBackground(new Color(FrameConstants.ROW_COLOR_1));
            }
            else{
                setBackground(new Color(FrameConstants.ROW_COLOR_2));
            }
                
            return this;
        }
    }

    /**
     * Returns the array stored by init() or setStatusList, or null before either has run.
     */
    public String[] getStatusList() {
        return _statusList;
    }

    /**
     * Replaces only the stored array. The editor and renderer already installed on the status
     * column keep the array they were built with; getStatusList and getStatusComboBoxEditor see
     * the new one.
     */
    public void setStatusList(String[] _statusList) {
        this._statusList = _statusList;
    }

    public String[] getColumnToolTips() {
        return columnToolTips;
    }

    /**
     * The header tooltip reads this array on every mouse hover, so a new array takes effect on the
     * next hover.
     */
    public void setColumnToolTips(String[] columnToolTips) {
        this.columnToolTips = columnToolTips;
    }

    public int getCurrentWidth() {
        return currentWidth;
    }

    /**
     * Setting a value other than the table's width makes the next paint recompute all column
     * widths; setting it to the current width skips that recomputation.
     */
    public void setCurrentWidth(int currentWidth) {
        this.currentWidth = currentWidth;
    }

    public JScrollPane getjScrollPane2() {
        return jScrollPane2;
    }

    /**
     * Only the field changes; the layout built in initComponents keeps the scroll pane it was
     * given, and that pane still shows the table.
     */
    public void setjScrollPane2(JScrollPane jScrollPane2) {
        this.jScrollPane2 = jScrollPane2;
    }

    /**
     * Exposes listenerList, the field inherited from JComponent, rather than a list owned by this
     * panel.
     */
    public EventListenerList getListenerList() {
        return listenerList;
    }

    public void setListenerList(EventListenerList listenerList) {
        this.listenerList = listenerList;
    }

    /**
     * Reads and writes the inherited JComponent ui field directly, without going through setUI.
     */
    public ComponentUI getUi() {
        return ui;
    }

    public void setUi(ComponentUI ui) {
        this.ui = ui;
    }

    /**
     * The component given here answers checkInvalidCell and checkValidCell for CellColorRenderer.
     * It must be set before the table paints any row.
     */
    public void setParent(OrderManagerTopComponent parent) {
        this.parent = parent;
    }
    
    /**
     * The header tooltip looks entries up by model column index, so position n here is shown for
     * model column n.
     */
    protected String[] columnToolTips =
    {"Order Status", "Order Date", "Account Name", "Ebay Site", "Reference Number",
    "Item ID","Item Name","Customer ID","Email","Name","Country","Address","City","State",
    "Zipcode","Retail Cost","Wholesale Cost","Weight","S/H Cost","S/H Paid","Ship Inhouse","Currently Backordered"};
   
    private JTable OrderDetails;
    private javax.swing.JScrollPane jScrollPane2;
    private OrderManagerTopComponent parent;
    /**
     * Starts at 0, so the first paint at any real width applies the column width shares.
     */
    private int currentWidth = 0;
    /**
     * These initial positions hold only until init() or paint() replaces them with positions
     * looked up by header name.
     */
    private int orderStatusColumn = 0;
    private int orderIDColumn = 1;
    private int packedWeightColumn = 21;
    private int orderDateColumn = 1;
    private int accountNameColumn = 2;
    private int ebaySiteColumn = 3;
    private int shipDateColumn = 4;
    private int refNumberColumn = 5;
    private int itemIDColumn = 6;
    private int itemNameColumn = 7;
    private int customerIDColumn = 8;
    private int emailColumn = 9;
    private int nameColumn = 10;
    private int countryColumn = 11;
    private int addressColumn = 12;
    private int cityColumn = 13;
    private int stateColumn = 14;
    private int zipcodeColumn = 15;
    private int retailCostColumn = 16;
    private int shPaidColumn = 17;
    private int wholesaleCostColumn= 18; 
    private int shCostColumn = 19;
    private int weightColumn = 20;
    private int locationColumn = 21;
    private int inhouseColumn = 22;
    private int backorderedColumn = 23;
    /**
     * Status names shared by the status column's editor and renderer; init() fills it from the
     * keys of DBServices.getAvailableFilters().
     */
    private String[] _statusList;
}
