/*
 * Draws each table cell as a combo box that shows just that cell's value, or as an empty label
 * when the value is null.
 */
package pnp.services.table;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class StatusComboBoxRenderer extends JComboBox implements TableCellRenderer {
    public StatusComboBoxRenderer (String[] items) {
        super(items);
    }
    public void updateUI(){
        super.updateUI();
    }
    
    public void revalidate(){
    }
    
    public Component getTableCellRendererComponent(JTable table, 
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if(value!=null){
            // One component renders every cell, so the previous cell's item is cleared first.
            this.removeAllItems();
            this.addItem(value);
            this.setSelectedItem(value);
            return this;
        }
        else{
            return new JLabel();
        }
    }
}
