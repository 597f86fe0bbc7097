/*
 * Extends a SwingX table so that cell editability depends on the paired FormattedXTable's settings
 * ID and row values. For the PrintManager ID, checking an APO row can also rewrite and save its
 * address. For RMAManager, only three RMA columns are editable.
 */
package pnp.services.table;

import org.jdesktop.swingx.JXTable;

import pnp.services.datatypes.PrintDetails;

public class XTable extends JXTable{
    private FormattedXTable child;
    public XTable(FormattedXTable child){
        this.child = child;
    }
    @Override
    public boolean isCellEditable(int row, int column){
        // When the whole table is not editable, no cell is, whatever the settings ID.
        if(this.isEditable()){
            // An index of -1 skips every ID rule, and the cell counts as editable.
            if(row != -1 && column != -1){
                column = child.convertColumn(column);
                if(child.getLocalSettingsID().equalsIgnoreCase("PrintManager")){
                    if(child.getValue(row, "City").equalsIgnoreCase("APO")){
                        Object value = child.getValue(row, "OrderID");
                        PrintDetails detail = (PrintDetails) child.getPrintList().get(value.toString());
                        String street1 = (String) child.getValue(row, "Street1");
                        String street2 = (String) child.getValue(row, "Street2");
                        // Merges the second street line into the first, so "Unit 5" and "Box 7"
                        // become "Unit 5 Box 7" and "". It then updates the table, the
                        // PrintDetails and the database; once Street2 is empty, later checks skip
                        // this.
                        if(!street2.isEmpty()){
                            street1 = street1+" "+street2;
                            street2 = "";
                            child.setValue(street1, row, "Street1");
                            child.setValue(street2, row, "Street2");
                            detail.setStreet1(street1);
                            detail.setStreet2(street2);
                            child.getDbServices().insertPrintDetails(detail);
                        }
                        // For APO rows, the Street2 column stays read-only, and every other column
                        // is editable.
                        if(column == child.getReverseColumnMap().get("Street2")){
                            return false;
                        }
                    }
                } else if(child.getLocalSettingsID().equalsIgnoreCase("RMAManager")){
                    if(column == child.getReverseColumnMap().get("RMA Status")
                        || column == child.getReverseColumnMap().get("RMA Reason")
                        || column == child.getReverseColumnMap().get("RMA Date")){
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
