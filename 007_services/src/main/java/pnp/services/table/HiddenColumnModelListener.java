package pnp.services.table;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnExt;

import pnp.services.localsettings.LocalSettings;

/**
 *
 * Listening to the table changes the current state of hidden columns and add that
 * to the LocalSettings.
 */
public class HiddenColumnModelListener implements TableColumnModelListener{
    /**
     * Column model index to name. Keys are the model indices of the columns in getColumns(true),
     * which includes hidden columns. An index with no entry adds null to the stored list.
     */
    private HashMap<Integer, String> columnMap;
    private JXTable formattedTable;
    private String localSettingsID;
    public HiddenColumnModelListener(HashMap<Integer, String> columnMap, JXTable formattedTable, String localSettingsID){
        this.columnMap = columnMap;
        this.formattedTable = formattedTable;
        this.localSettingsID = localSettingsID;
    }
    /**
     * Hiding a column in a JXTable removes it from the visible column model, and showing it adds
     * it back. Both events therefore rebuild the full hidden list, not just the change.
     */
    @Override
    public void columnAdded(TableColumnModelEvent e){
        ArrayList<String> hiddenColumns = new ArrayList<String>();
        // Counts hidden columns too, so hidden ones are still visited. Every column must be a
        // TableColumnExt, or the cast fails.
        for(int i = 0; i < formattedTable.getColumnCount(true); i++){
            TableColumn column = (TableColumn) formattedTable.getColumns(true).get(i);
            if(!((TableColumnExt) column).isVisible()){
                hiddenColumns.add(columnMap.get(column.getModelIndex()));
            }
        }
        // Overwrites the list stored under the key "<localSettingsID>Columns". With nothing
        // hidden, an empty list is stored.
        LocalSettings.getInstance().setHiddenField(localSettingsID+"Columns", hiddenColumns);
    }
    @Override
    public void columnRemoved(TableColumnModelEvent e){
        ArrayList<String> hiddenColumns = new ArrayList<String>();
        for(int i = 0; i < formattedTable.getColumnCount(true); i++){
            TableColumn column = (TableColumn) formattedTable.getColumns(true).get(i);
            if(!((TableColumnExt) column).isVisible()){
                hiddenColumns.add(columnMap.get(column.getModelIndex()));
            }
        }
        LocalSettings.getInstance().setHiddenField(localSettingsID+"Columns", hiddenColumns);
    }
    /**
     * Moves, margins and selection do not change which columns are hidden, so they store nothing.
     */
    @Override
    public void columnMoved(TableColumnModelEvent e){
        
    }
    @Override
    public void columnMarginChanged(ChangeEvent e){
        
    }
    @Override
    public void columnSelectionChanged(ListSelectionEvent e){
        
    }

}
