/*
 * Sorts InventoryElement objects by one field chosen through sortBy: item ID, quantity, cost,
 * distributor name or stock date. For the distributor key, the full distributor list is loaded
 * from the DBServices in the Lookup on each call and matched to each element's item by distributor
 * ID. Stock dates sort newest first, with missing dates last. setSortBy changes the key between
 * sorts.
 */
package pnp.services.compare;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import org.openide.util.Lookup;

import pnp.services.datatypes.Distributor;
import pnp.services.datatypes.InventoryElement;
import pnp.services.db.DBServices;

public class InventoryComparator implements Comparator {

    public static int ITEM_ID = 0;
    public static int ITEM_QUANTITY = 1;
    public static int ITEM_PRICE = 2;
    public static int ITEM_DISTRIBUTOR = 3;
    public static int ITEM_DATE = 4;

    /**
     * 0 selects ITEM_ID; a value outside 0 to 4 matches no branch, so every pair compares equal.
     */
    private int sortBy = 0;
    public InventoryComparator(int sortBy) {
        this.sortBy = sortBy;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }
    
    @Override
    public int compare(Object o1, Object o2) {
        int returnValue = 0;
        
        InventoryElement inventoryElement1 = (InventoryElement)o1;
        InventoryElement inventoryElement2 = (InventoryElement)o2;
        if (this.sortBy == InventoryComparator.ITEM_ID) {
            returnValue = inventoryElement1.getItemID().compareTo(inventoryElement2.getItemID());
        } else if (this.sortBy == InventoryComparator.ITEM_QUANTITY) {
            // Boxing makes the comparison numeric, so a quantity of 5 sorts before 12, and cost
            // 9.5 before 10.0.
            returnValue = Integer.valueOf(inventoryElement1.getItemQuantity()).compareTo(Integer.valueOf(inventoryElement2.getItemQuantity()));
        } else if (this.sortBy == InventoryComparator.ITEM_PRICE) {
               returnValue = Float.valueOf(inventoryElement1.getItemCost()).compareTo(Float.valueOf(inventoryElement2.getItemCost()));
        } else if (this.sortBy == InventoryComparator.ITEM_DISTRIBUTOR) {
            // For the distributor key, an element with no item sorts first, and two elements
            // without items are equal.
            if (null == inventoryElement1.getItem()) {
                if (null == inventoryElement2.getItem()) {
                    returnValue = 0;
                } else {
                    returnValue = -1;
                }
            } else if (null == inventoryElement2.getItem()) {
                returnValue = 1;
            } else {
                // The distributor table is fetched and indexed by ID on every comparison call, not
                // once for each sort.
                DBServices dbServices = Lookup.getDefault().lookup(DBServices.class);
                Distributor[] distributors = dbServices.getDistributors();
                HashMap distributorList = new HashMap();
                for (int i = 0; i < distributors.length; i++) {
                    distributorList.put(distributors[i].getDistributorID(), distributors[i]);
                }
                // Elements whose distributor is unknown sort before known ones
                if( distributorList.containsKey(inventoryElement1.getItem().getDistributorID()) ){
                 if(distributorList.containsKey(inventoryElement2.getItem().getDistributorID())){
                  // Distributor names are compared case-sensitively with String.compareTo.
                  returnValue = ((Distributor)distributorList.get(inventoryElement1.getItem().getDistributorID())).getDistributorName().compareTo(((Distributor)distributorList.get(inventoryElement2.getItem().getDistributorID())).getDistributorName());     
                 } else {returnValue = 1;} 
                } else if( distributorList.containsKey(inventoryElement2.getItem().getDistributorID()) ){returnValue = -1;}
                 else{returnValue = 0;}   
            }
        } else if (this.sortBy == InventoryComparator.ITEM_DATE) {
            // Newest first, missing dates last
            Date first = inventoryElement1.getStockDate();
            Date second = inventoryElement2.getStockDate();
            // Two missing dates are equal; a missing first date returns 1, so it goes after the
            // second.
            if(first == null && second == null ) returnValue =0;
            else if(first == null) returnValue = 1;
            else if(second == null) returnValue = -1;
            else returnValue = second.compareTo(first);
        }
        return returnValue;
    }
    

}
