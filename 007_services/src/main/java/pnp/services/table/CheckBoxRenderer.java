/*
 * Renders boolean cells as centered check boxes with the same focus, selection and stripe colors
 * as CellColorRenderer, in a mode chosen by the constructor. In stamps mode it also tints a master
 * column, which it swaps with the alternate column before each paint to follow the packed-weight
 * preference. In customs mode it paints a cell red when its master column is empty in the model
 * and verified is false. One instance paints every cell, so all visual state is set again on each
 * call.
 */
package pnp.services.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import pnp.services.constants.FrameConstants;
import pnp.services.preferencemanager.Preferences;

public class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {

    private boolean useMasterColumn;
    private int masterColumn;
    private int alternateColumn;
    private boolean alternate;
    private boolean isStamps;
    private boolean isCustoms;
    private DefaultTableModel tableModel;
    private boolean verified;

    private void reset() {
        alternate = false;
        useMasterColumn = false;
        isStamps = false;
        isCustoms = false;
        tableModel = null;
        masterColumn = -1;
        alternateColumn = -1;
        verified = true;
    }

    public CheckBoxRenderer(boolean value) {
        super("", value);
        reset();
    }

    /**
     * masterColumn starts as weight and alternateColumn as packedWeight; selectMasterRow swaps
     * them while the packed-weight preference is on.
     */
    public CheckBoxRenderer(boolean value, int weight, int packedWeight) {
        super("", value);
        reset();
        useMasterColumn = true;
        isStamps = true;
        masterColumn = weight;
        alternateColumn = packedWeight;
    }

    /**
     * Stamps mode with no alternate column: if the packed-weight preference is on, the first swap
     * sets masterColumn to -1 and no column is tinted.
     */
    public CheckBoxRenderer(boolean value, int masterRow) {
        super("", value);
        reset();
        useMasterColumn = true;
        isStamps = true;
        masterColumn = masterRow;
    }

    /**
     * errorRow is used as a model column index, the column whose empty cells turn red.
     */
    public CheckBoxRenderer(boolean value, DefaultTableModel tableModel, int errorRow) {
        super("", value);
        reset();
        isCustoms = true;
        this.tableModel = tableModel;
        masterColumn = errorRow;
    }

    @Override
    public void updateUI() {
        super.updateUI();
    }

    // Intentionally empty for renderer use
    @Override
    public void revalidate() {
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        boolean selected = false;

        try {
            if (value != null) {
                // A non-Boolean value throws ClassCastException, which is caught, logged and shown
                // unchecked; null is shown unchecked without an exception.
                selected = (Boolean) value;
            }
        } catch (Exception ex) {
            selected = false;
            ex.printStackTrace();
        }

        setSelected(selected);

        setHorizontalAlignment(JCheckBox.CENTER);

        if (isStamps) {
            selectMasterRow();
        }

        // Model index, so the tint stays on the same column when the user moves it.
        int columnChanged = table.convertColumnIndexToModel(column);
        setForeground(Color.black);
        if (hasFocus) {
            setBackground(new Color(FrameConstants.ROW_COLOR_1));
        } else if (isSelected || (useMasterColumn && columnChanged == masterColumn)) {
            setBackground(new Color(FrameConstants.SELECTED_ROW));
        } else {
            if (row % 2 == 0) {
                setBackground(new Color(FrameConstants.ROW_COLOR_1));
            } else {
                setBackground(new Color(FrameConstants.ROW_COLOR_2));
            }
        }

        if (isCustoms) {
            if (columnChanged == masterColumn) {
                if (tableModel.getValueAt(table.convertRowIndexToModel(row), masterColumn).toString().isEmpty() && !verified) {
                    setBackground(Color.red);
                }
            }
        }

        return this;
    }

    private void selectMasterRow() {
        // Swaps when alternate disagrees with the preference, e.g. weight 3, packed 4, preference
        // on: master becomes 4, alternate becomes 3, alternate becomes true, and later calls
        // change nothing until the preference is turned off.
        if ((!alternate && Preferences.getInstance().getAccountPreferences().isStampsPackedWeight()) || (alternate && !Preferences.getInstance().getAccountPreferences().isStampsPackedWeight())) {
            int temp = masterColumn;
            masterColumn = alternateColumn;
            alternateColumn = temp;
            alternate = !alternate;
        }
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
}
