package pnp.services.table;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import pnp.services.constants.FrameConstants;
import pnp.services.datatypes.ChangedCell;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.preferencemanager.Preferences;
import pnp.services.util.MathParser;

/**
 * Default renderer for Object cells of a FormattedXTable. One instance paints every cell, so the
 * flags and maps set here apply to all cells on the next repaint.
 */
public class CellColorRenderer extends DefaultTableCellRenderer {

    private boolean verified;
    private Set<CompleteOrder> _savedOrders;
    private HashMap<Integer, CompleteOrder> tableRows;
    private FormattedXTable formattedTable;
    private boolean completeImportPressed;
    private HashMap<String, ChangedCell> _validCellChanges;
    private HashMap<String, ChangedCell> _invalidCellChanges;

    /**
     * Init values
     */
    private void reset() {
        // verified starts true so Customs descriptions are not flagged red until a caller sets it
        // false; the change maps start empty rather than null so lookups work before any setter
        // runs.
        verified = true;
        completeImportPressed = false;
        _savedOrders = null;
        tableRows = null;
        formattedTable = null;
        _validCellChanges = new HashMap<String, ChangedCell>();
        _invalidCellChanges = new HashMap<String, ChangedCell>();
    }

    /**
     * Cell Color Renderer Constructor
     *
     * @param parent Parent table
     */
    public CellColorRenderer(FormattedXTable parent) {
        reset();
        formattedTable = parent;
    }

    /**
     * Applies the base coloring: focus, selection or alternating row colors
     *
     * @param hasFocus
     * @param isSelected
     * @param row
     */
    private void genericColoring(boolean hasFocus, boolean isSelected, int row) {
        setForeground(Color.black);

        // row is the view row, so the stripes follow the displayed order after sorting. A focused
        // cell takes ROW_COLOR_1 even on odd rows.
        if (hasFocus) {
            setBackground(new Color(FrameConstants.ROW_COLOR_1));
        } else if (isSelected) {
            setBackground(new Color(FrameConstants.SELECTED_ROW));
        } else if (row % 2 == 0) {
            setBackground(new Color(FrameConstants.ROW_COLOR_1));
        } else {
            setBackground(new Color(FrameConstants.ROW_COLOR_2));
        }
    }

    /**
     * Column and table specific coloring
     *
     * @param hasFocus
     * @param row
     * @param column
     */
    private void specificColoring(boolean hasFocus, int row, int column) {
        // column is a view index; it is turned into a model index because columnMap is keyed by
        // model index.
        int columnChanged = formattedTable.convertColumn(column);
        String columnName = formattedTable.getColumnMap().get(columnChanged);

        if (formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.CREATEORDER)) {
            if (columnName.equalsIgnoreCase("Wholesale $") || columnName.equalsIgnoreCase("Retail $")) {
                if (!checkDollarAmount(row, columnName)) {
                    setBackground(Color.red);
                }
            }
        } else if (formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.CUSTOMSSKUTABLE)) {
            // No specific coloring
        } else if (formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.CUSTOMSTABLE)) {
            // Empty descriptions turn red only after verified has been set false.
            if (columnChanged == formattedTable.getReverseColumnMap().get("Description").intValue()) {
                if (formattedTable.getValue(row, "Description").isEmpty() && !verified) {
                    setBackground(Color.RED);
                }
            }
        } else if (formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.INVENTORYIMPORT)) {
            // Inventory import cells are validated only once completeImportPressed is set;
            // validateRow converts the view column itself.
            if (completeImportPressed) {
                if (!validateRow(row, column)) {
                    setBackground(Color.RED);
                }
            }
        } else if (formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.INVENTORYMANAGER)
                || formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.INVENTORYOOS)) {
        	// No specific coloring
        } else if (formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.ORDERSELECTION)) {
            // tableRows is looked up with the view row as given, not a model row.
            if (null != _savedOrders && !_savedOrders.isEmpty() && null != tableRows && !tableRows.isEmpty()) {
                if (_savedOrders.contains(tableRows.get(row))) {
                    setBackground(Color.GREEN);
                }
            }
        } else if (formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.PAYPALMANAGER)
                || formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.PAYPALSELECTION)) {
        	// No specific coloring
        } else if (formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.PRINTMANAGER)) {
            // Highlight the weight column that is currently used for postage
            if (!hasFocus && ((columnName.equalsIgnoreCase("Weight")
                    && !Preferences.getInstance().getAccountPreferences().isStampsPackedWeight())
                    || (columnName.equalsIgnoreCase("Packed Weight")
                    && Preferences.getInstance().getAccountPreferences().isStampsPackedWeight()))) {
                setBackground(new Color(FrameConstants.SELECTED_ROW));
            }
        } else if (formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.PRINTMANAGERSKU)) {
        	// No specific coloring
        } else if (formattedTable.getLocalSettingsID().equalsIgnoreCase(FormattedXTable.RMAMANAGER)) {
            if (columnName.equalsIgnoreCase("RMA Date") || columnName.equalsIgnoreCase("RMA Reason") || columnName.equalsIgnoreCase("RMA Status")) {
                // Cell keys use model row and model column. An invalid change wins over a valid
                // one, and only the text color changes.
                ChangedCell cell = checkInvalidCell(formattedTable.convertRow(row), columnChanged);
                if (null != cell) {
                    setForeground(Color.red);
                } else {
                    cell = checkValidCell(formattedTable.convertRow(row), columnChanged);
                    if (null != cell) {
                        setForeground(new Color(FrameConstants.CHANGED_CELL));
                    }
                }
            }
        }
    }

    /**
     * Full renderer
     *
     * @param table
     * @param value
     * @param isSelected
     * @param hasFocus
     * @param row
     * @param column
     * @return
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Order matters: super sets text and default colors, genericColoring then overwrites the
        // background, and specificColoring runs last so its red, green or highlight wins.
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        genericColoring(hasFocus, isSelected, row);
        specificColoring(hasFocus, row, column);
        return c;
    }

    /**
     * Does a basic validation of the given cell.
     *
     * @param row Row to check
     * @param column Column to check
     * @return true if the cell value is valid
     */
    private boolean validateRow(int row, int column) {
        // value is read with view indices and comes back trimmed; column is then turned into a
        // model index to match reverseColumnMap.
        Object value = formattedTable.getValue(row, column);
        column = formattedTable.convertColumn(column); //Need to convert the column over to the correct format

        boolean valid = false;

        // A null or blank value is always invalid, whatever the column.
        if (value != null && !value.toString().isEmpty()) {
            valid = true; //Not blank entry, so set valid

            if (column == formattedTable.getReverseColumnMap().get("Item ID")
                    || column == formattedTable.getReverseColumnMap().get("Item Name")
                    || column == formattedTable.getReverseColumnMap().get("Location")
                    || column == formattedTable.getReverseColumnMap().get("Reference ID")
                    || column == formattedTable.getReverseColumnMap().get("Distributor")
                    || column == formattedTable.getReverseColumnMap().get("Inventory")) {
                //These cells do not need anything else done...So giving them a pass
            } else {
                //Check for a amount or something else, and just in case they enter text
                try {
                    // Other columns must parse as a float of zero or more: "0" and "12.5" pass,
                    // "-1" and "abc" fail.
                    valid = Float.parseFloat(value.toString()) >= 0;
                } catch (Exception ex) { //If they dont enter a number, then...
                    valid = false;
                }
            }
        }

        if (valid) {
            // The length checks are nested, so each limit applies only to its own columns: a
            // 100-character Item Name passes, while a 25-character Location or a 90-character Item
            // ID fails. Columns not named here have no length limit.
            if (value.toString().length() > 20) {
                if (column == formattedTable.getReverseColumnMap().get("Location")) {
                    //These cells cannot be over 20 characters long
                    valid = false;
                } else if (value.toString().length() > 80) {
                    if (column == formattedTable.getReverseColumnMap().get("Reference ID")
                            || column == formattedTable.getReverseColumnMap().get("Item ID")) {
                        //These cells cannot be over 80 characters long
                        valid = false;
                    } else if (value.toString().length() > 255) {
                        if (column == formattedTable.getReverseColumnMap().get("Item Name")) {
                            //These cells cannot be over 255 characters long
                            valid = false;
                        }
                    }
                }
            }
        }

        return valid;
    }

    /**
     * A cell the table cannot read comes back null and is flagged; an empty cell counts as 0.00
     * and passes.
     */
    private boolean checkDollarAmount(int row, String column) {
        String amount = formattedTable.getValue(row, column);
        if (null != amount) {
            if (amount.isEmpty()) {
                amount = "0.00";
            }
            amount = isDollarAmount(amount);
        }
        return (amount != null);
    }

    private String isDollarAmount(String input) {
        try {
            // "$ 12.50" becomes "12.50" before MathParser.processEquation sees it; any exception
            // along the way yields null, which the caller treats as invalid.
            input = input.replace("$", "");
            input = input.trim();
            input = String.valueOf((float)MathParser.processEquation(input));
            Double.parseDouble(input);
            input = input.trim();
        } catch (Exception ex) {
            input = null;
        }
        return input;
    }

    /**
     * @return the verified
     */
    public boolean isVerified() {
        return verified;
    }

    /**
     * @param verified the verified to set
     */
    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * @return the _savedOrders
     */
    public Set<CompleteOrder> getSavedOrders() {
        return _savedOrders;
    }

    /**
     * @param _savedOrders the _savedOrders to set
     */
    public void setSavedOrders(Set<CompleteOrder> _savedOrders) {
        this._savedOrders = _savedOrders;
    }

    /**
     * @return the tableRows
     */
    public HashMap<Integer, CompleteOrder> getTableRows() {
        return tableRows;
    }

    /**
     * @param tableRows the tableRows to set
     */
    public void setTableRows(HashMap<Integer, CompleteOrder> tableRows) {
        this.tableRows = tableRows;
    }

    /**
     * @return the completeImportPressed
     */
    public boolean isCompleteImportPressed() {
        return completeImportPressed;
    }

    /**
     * @param completeImportPressed the completeImportPressed to set
     */
    public void setCompleteImportPressed(boolean completeImportPressed) {
        this.completeImportPressed = completeImportPressed;
    }

    /**
     * Keys look like "Row3Column5"; maps given to setValidCellChanges and setInvalidCellChanges
     * must use this form with model indices.
     */
    private String getUpdatedCellKey(int row, int column) {
        return "Row" + row + "Column" + column;
    }

    private ChangedCell checkValidCell(int row, int column) {
        return _validCellChanges.get(getUpdatedCellKey(row, column));
    }

    private ChangedCell checkInvalidCell(int row, int column) {
        return _invalidCellChanges.get(getUpdatedCellKey(row, column));
    }

    /**
     * @param _validCellChanges the _validCellChanges to set
     */
    public void setValidCellChanges(HashMap<String, ChangedCell> _validCellChanges) {
        // The map is stored as given, not copied; later changes by the caller show on the next
        // repaint.
        this._validCellChanges = _validCellChanges;
    }

    /**
     * @param _invalidCellChanges the _invalidCellChanges to set
     */
    public void setInvalidCellChanges(HashMap<String, ChangedCell> _invalidCellChanges) {
        this._invalidCellChanges = _invalidCellChanges;
    }
}
