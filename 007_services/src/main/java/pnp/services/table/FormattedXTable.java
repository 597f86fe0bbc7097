/*
 * Wraps a SwingX table in a scroll pane and keeps two maps between column names and model indexes,
 * so callers and CellColorRenderer can address cells by name. Construction builds the components,
 * installs CellColorRenderer as the default renderer and registers for shutdown; init must then be
 * called with the column names, table ID and default hidden columns before loadSavedSettings
 * applies either those defaults or the stored layout. The table ID both selects the renderer's
 * per-table coloring and prefixes the LocalSettings keys, and programClosed writes the column
 * widths back under that prefix. Row and column arguments are view indexes that the accessors
 * convert to model indexes.
 */
package pnp.services.table;

import javax.swing.DefaultCellEditor;

import org.jdesktop.swingx.table.TableColumnExt;
import org.openide.util.Lookup;

import pnp.services.datatypes.PrintDetails;
import pnp.services.db.DBServices;
import pnp.services.listener.ClosingListener;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.localsettings.LocalSettings;

public class FormattedXTable extends javax.swing.JPanel implements ClosingListener {

    /**
     * Table IDs passed to init as localSettingsID; CellColorRenderer compares them
     * case-insensitively to pick its per-table coloring, and each becomes the prefix of this
     * table's LocalSettings keys.
     */
    public static final String PRINTMANAGER = "PrintManager";
    public static final String INVENTORYIMPORT = "InventoryImport";
    public static final String INVENTORYMANAGER = "InventoryManager";
	public static final String INVENTORYOOS = "InventoryOOS";
    public static final String CREATEORDER = "CreateOrder";
    public static final String PAYPALSELECTION = "PaypalSelection";
    public static final String ORDERSELECTION = "OrderSelection";
    public static final String PAYPALMANAGER = "PaypalManager";
    public static final String PAYPALDETAILSMANAGER = "PaypalDetailsManager";
    public static final String CUSTOMSTABLE = "CustomsTable";
    public static final String CUSTOMSSKUTABLE = "CustomsSkuTable";
    public static final String PRINTMANAGERSKU = "PrintManagerSKU";
    public static final String ORDERMANAGER = "OrderManager";
    public static final String ITEMFINDER = "ITEMFINDER";
    public static final String MASSEDIT = "MASSEDIT";
    public static final String RMAMANAGER = "RMAManager";
    private java.util.HashMap<String, PrintDetails> printList;
    private javax.swing.table.DefaultTableModel tableModel;
    private javax.swing.table.TableColumnModel columnModel;
    /**
     * Model index to column name, filled by addColumn; CellColorRenderer reads it to find the name
     * of the column a cell is in.
     */
    private java.util.HashMap<Integer, String> columnMap;
    /**
     * Column name to model index, the inverse of columnMap; if a name is added twice only the
     * later index is kept, e.g. columns A, A give columnMap {0:A, 1:A} but A maps to 1.
     */
    private java.util.HashMap<String, Integer> reverseColumnMap;
    private String localSettingsID;
    private CellColorRenderer renderer;
    private DBServices dbServices;
    /**
     * Default hidden columns from init, applied by loadSavedSettings only when no saved column
     * configuration exists.
     */
    private String[] hiddenColumns;
    private XTable formattedTable;
    private javax.swing.JScrollPane jScrollPane1;

    public FormattedXTable() {
        // initComponents must run first because basicInit reads the model and column model of the
        // table it creates.
        initComponents();
        basicInit();
    }
    
    private void basicInit() {
        // Registers as a ClosingListener so the manager can call programClosed, which stores the
        // column widths.
        ListenerManager.getInstance().subscribe(this);
        // The NetBeans Lookup returns null when no DBServices provider is registered, so
        // getDbServices can return null.
        dbServices = (DBServices)Lookup.getDefault().lookup(DBServices.class);
        tableModel = (javax.swing.table.DefaultTableModel)formattedTable.getModel();
        columnModel = formattedTable.getColumnModel();
        columnMap = new java.util.HashMap<Integer, String>();
        reverseColumnMap = new java.util.HashMap<String, Integer>();
        renderer = new CellColorRenderer(this);
        
        // Every column without its own renderer falls back to CellColorRenderer; createCheckBox
        // and the overwrite methods replace it for single columns.
        formattedTable.setDefaultRenderer(Object.class, renderer);
        formattedTable.putClientProperty("useDTCRColorMemoryHack", null);
        // Makes the table stop cell editing when it loses focus, so an edit is not left open after
        // the user clicks elsewhere.
        formattedTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        formattedTable.setShowGrid(false);
        // Rows are not re-sorted when a cell value changes, so an edited row stays where the user
        // sees it.
        formattedTable.setSortsOnUpdates(false);
    }

    /**
     * Initializes the table columns and editors.
     *
     * @param columns Column names
     * @param localSettingsID Unique ID for the local settings file
     * @param hiddenColumns Columns hidden by default
     */
    public synchronized void init(String[] columns, String localSettingsID, String[] hiddenColumns) {
   	
        // Set first because the listener below and every LocalSettings key used later are built
        // from it.
        this.localSettingsID = localSettingsID;

        createTable(columns);
        
        // Added after createTable, so the column additions above do not reach this listener; later
        // changes to the column model do.
        formattedTable.getColumnModel().addColumnModelListener(new HiddenColumnModelListener(columnMap, formattedTable, localSettingsID));
        
        // Gives each named column a FormattedTableCellEditor; model indexes can serve as
        // column-model positions here because no column has been moved or hidden yet.
        for (int column : reverseColumnMap.values()) {
            columnModel.getColumn(column).setCellEditor(new FormattedTableCellEditor());
        }
        
        this.hiddenColumns = hiddenColumns;
    }

    /**
     * @return the dbServices
     */
    public DBServices getDbServices() {
        return dbServices;
    }

    /**
     * @return the printList
     */
    public java.util.HashMap<String, PrintDetails> getPrintList() {
        return printList;
    }

    /**
     * @param printList the printList to set
     */
    public void setPrintList(java.util.HashMap<String, PrintDetails> printList) {
        this.printList = printList;
    }

    /**
     * @return the renderer
     */
    public CellColorRenderer getRenderer() {
        return renderer;
    }

    /**
     * @param renderer the renderer to set
     */
    public void setRenderer(CellColorRenderer renderer) {
        // Columns that have their own renderer keep it; only the Object default and the instance
        // returned by getRenderer change.
        this.renderer = renderer;
        formattedTable.setDefaultRenderer(Object.class, renderer);
    }

    /**
     * Drops the name from both maps and removes its view column, but the data stays in tableModel
     * at its old model index; getColumnIndex throws IllegalArgumentException for a name the column
     * model does not hold.
     */
    public void removeColumn(String column) {
        columnMap.remove(reverseColumnMap.get(column));
        reverseColumnMap.remove(column);
        javax.swing.table.TableColumn col = columnModel.getColumn(columnModel.getColumnIndex(column));
        columnModel.removeColumn(col);
    }

    /**
     * @return the tableModel
     */
    public javax.swing.table.DefaultTableModel getTableModel() {
        return tableModel;
    }

    /**
     * @return the columnModel
     */
    public javax.swing.table.TableColumnModel getColumnModel() {
        return columnModel;
    }

    /**
     * @return the columnMap
     */
    public java.util.HashMap<Integer, String> getColumnMap() {
        return columnMap;
    }

    /**
     * @return the reverseColumnMap
     */
    public java.util.HashMap<String, Integer> getReverseColumnMap() {
        return reverseColumnMap;
    }

    /**
     * @return the localSettingsID
     */
    public String getLocalSettingsID() {
        return localSettingsID;
    }

    public org.jdesktop.swingx.JXTable getFormattedTable() {
        return formattedTable;
    }

    /**
     * Adds each column in order and sorts descending on the first one only, e.g. columns {Date,
     * Name} sort by Date.
     */
    public synchronized void createTable(String[] columns) {
        boolean first = true;
        for (String column : columns) {
            addColumn(column);
            if (first) {
                formattedTable.setSortOrder(column, javax.swing.SortOrder.DESCENDING);
            }
            first = false;
        }
    }

    /**
     * Trims cell text, so a cell holding only spaces reads as empty to callers such as
     * CellColorRenderer; null stays null.
     */
    private String getValue(Object value) {
        if (value != null) {
            return value.toString().trim();
        } else {
            return null;
        }
    }

    /**
     * Looks a cell up by view row and column name; a row of -1, as JTable reports for no
     * selection, a null or unknown name, or any exception from the model gives null.
     */
    public String getValue(int row, String column) {
        if (row != -1 && column != null) {
            if (reverseColumnMap.containsKey(column)) {
                try {
                    return getValue(tableModel.getValueAt(convertRow(row), reverseColumnMap.get(column)));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Both indexes are view indexes converted to model indexes, so sorting and column moves do not
     * change which cell is read; -1 in either gives null.
     */
    public String getValue(int row, int column) {
        if (row != -1 && column != -1) {
            try {
                return getValue(tableModel.getValueAt(convertRow(row), convertColumn(column)));
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Row -1 is ignored; otherwise the value is written to the model at the converted row and the
     * column's model index.
     */
    public void setValue(Object value, int row, String column) {
        if (row != -1) {
            tableModel.setValueAt(value, convertRow(row), reverseColumnMap.get(column));
        }
    }

    public void setValue(Object value, int row, int column) {
        if (row != -1) {
            tableModel.setValueAt(value, convertRow(row), convertColumn(column));
        }
    }

    /**
     * Maps a visible row to its model row, which differs once the table is sorted, e.g. after the
     * descending sort from createTable.
     */
    public int convertRow(int row) {
        int convertedRow = formattedTable.convertRowIndexToModel(row);
        return convertedRow;
    }

    public int convertColumn(int column) {
        int convertedColumn = formattedTable.convertColumnIndexToModel(column);
        return convertedColumn;
    }

    /**
     * Replaces one column's editor and renderer with a centered check box; the plain
     * CheckBoxRenderer gives only focus, selection and stripe colors, not CellColorRenderer's
     * checks.
     */
    public void createCheckBox(String column) {
        javax.swing.JCheckBox checkBox = new javax.swing.JCheckBox();
        checkBox.setHorizontalAlignment(javax.swing.JCheckBox.CENTER);
        javax.swing.table.TableColumn col = columnModel.getColumn(columnModel.getColumnIndex(column));
        col.setCellEditor(new DefaultCellEditor(checkBox));
        col.setCellRenderer(new CheckBoxRenderer(false));
    }

    public void overwriteCellEditor(String column, javax.swing.table.TableCellEditor cellEditor) {
        javax.swing.table.TableColumn col = columnModel.getColumn(columnModel.getColumnIndex(column));
        col.setCellEditor(cellEditor);
    }

    public void overwriteCellRenderer(String column, javax.swing.table.TableCellRenderer cellRenderer) {
        javax.swing.table.TableColumn col = columnModel.getColumn(columnModel.getColumnIndex(column));
        col.setCellRenderer(cellRenderer);
    }

    /**
     * The combo-box editor and renderer get the same item list, so editing and display offer the
     * same choices.
     */
    public void overwriteCellDefault(String column, String[] items) {
        javax.swing.table.TableColumn col = columnModel.getColumn(columnModel.getColumnIndex(column));
        col.setCellEditor(new StatusComboBoxEditor(items));
        col.setCellRenderer(new StatusComboBoxRenderer(items));
    }

    /**
     * The next model index is the current map size, matching tableModel.addColumn appending at the
     * end, e.g. the third column added gets index 2 in both maps.
     */
    private void addColumn(String columnName) {
        int size = columnMap.size();
        tableModel.addColumn(columnName);
        columnMap.put(size, columnName);
        reverseColumnMap.put(columnName, size);
    }
    
    public void loadSavedSettings() {
    	
    	// If we don't currently have a saved column configuration load the defaults
    	if (LocalSettings.getInstance().getPropertyValue(this.localSettingsID + "Columns") == null) {
			// Runs only when no column configuration is stored under this table ID; packAll then
			// sizes each visible column to fit its content.
			hideCells(this.hiddenColumns);
			this.formattedTable.packAll();
		}
    	
		// Hides each column in the saved hidden list; names with no matching column are skipped.
		for (String hiddenColumn : LocalSettings.getInstance().getHiddenField(localSettingsID + "Columns")) {
			TableColumnExt tableColumn = this.formattedTable.getColumnExt(hiddenColumn);
            if (null != tableColumn) {
                tableColumn.setVisible(false);
            }
		}
        
		// Entries have the form name:width as written by programClosed, e.g. Weight:85 sets a
		// preferred width of 85; an unknown name or a non-numeric width throws and that entry is
		// skipped.
		for (String saved : LocalSettings.getInstance().getHiddenField(localSettingsID + "ColumnWidths")) {
			try {
                String[] split = saved.split(":");
                columnModel.getColumn(columnModel.getColumnIndex(split[0])).setPreferredWidth(Integer.valueOf(split[1]));
            } catch (Exception ex) {
            }
		}
    }
    
    public void showCells(String[] hiddenColumns) {
    	if (hiddenColumns != null) {
    		for (String hiddenColumn : hiddenColumns) {
    			TableColumnExt tableColumn = this.formattedTable.getColumnExt(hiddenColumn);
                if (null != tableColumn) {
                    tableColumn.setVisible(true);
                }
    		}
    	}
    }
    
    /**
     * Mirror of showCells: a null array or names with no matching column are ignored.
     */
    public void hideCells(String[] hiddenColumns) {
    	if (hiddenColumns != null) {
    		for (String hiddenColumn : hiddenColumns) {
    			TableColumnExt tableColumn = this.formattedTable.getColumnExt(hiddenColumn);
                if (null != tableColumn) {
                    tableColumn.setVisible(false);
                }
    		}
    	}
    }

    /**
     * Records name:width for each name in columnMap; a column that the column model cannot resolve
     * throws and is left out of the saved list.
     */
    public void programClosed() {
        java.util.ArrayList<String> columnWidthList = new java.util.ArrayList<String>();
        for (String column : columnMap.values()) {
            try {
                columnWidthList.add(column + ":" + columnModel.getColumn(columnModel.getColumnIndex(column)).getPreferredWidth());
            } catch (Exception ex) {
            }
        }
        // Replaces the whole list under the table ID plus ColumnWidths, which loadSavedSettings
        // reads on the next load.
        LocalSettings.getInstance().setHiddenField(localSettingsID + "ColumnWidths", columnWidthList);
    }

    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        formattedTable = new XTable(this);

        // Starts with no rows and no columns; createTable adds the columns later through
        // addColumn.
        formattedTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        // Shows the SwingX column control, which lets the user hide and show columns.
        formattedTable.setColumnControlVisible(true);

        jScrollPane1.setViewportView(formattedTable);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The scroll pane fills the panel in both directions, with default sizes of 400 by 300 and
        // no upper limit.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));
    }

}
