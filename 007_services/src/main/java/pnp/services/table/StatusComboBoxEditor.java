package pnp.services.table;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 *
 * This class extends the default cell editor so that only certain values can
 * be inserted into a cell, chosen from a combo box.
 */
public class StatusComboBoxEditor extends DefaultCellEditor {
    /**
     * The editor's combo box offers exactly the given items, in that order.
     */
    public StatusComboBoxEditor(String[] items) {
        super(new JComboBox(items));
}
   
}
