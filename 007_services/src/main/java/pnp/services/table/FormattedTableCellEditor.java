/*
 * Edits table cells in a text field and selects all of its text whenever editing starts, so typing
 * replaces the cell's old value instead of adding to it.
 */
package pnp.services.table;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

public class FormattedTableCellEditor extends DefaultCellEditor{
    JTextField jtf;
    public FormattedTableCellEditor(){
        super(new JTextField());
        
    }
    
    public Component getTableCellEditorComponent(JTable table,
            Object value, boolean isSelected, int row, int column){
        Component c;
        c=super.getTableCellEditorComponent(table,value, isSelected, row, column);
        if(c instanceof JTextField){
            jtf = (JTextField)c;
            jtf.selectAll();
        }
        return c;
    }
}
