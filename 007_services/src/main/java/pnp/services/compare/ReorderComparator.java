/*
 * Sorts InventoryElement rows for reordering, by item ID or by sold, remaining or restock counts.
 * The counts come from the static maps remaining, sold and restock, keyed by item ID with integer
 * text as values, and these must be filled before sorting by those keys. Counts sort from highest
 * to lowest through compareToModify.
 */
package pnp.services.compare;

import java.util.Comparator;
import java.util.HashMap;

import pnp.services.datatypes.InventoryElement;

public class ReorderComparator implements Comparator{

    public static int ITEM_ID = 0;
    public static int ITEM_SOLD = 1;
    public static int ITEM_REMAINING = 2;
    public static int ITEM_RESTOCK = 3;
    /**
     * Shared by all instances. A missing item ID or non-numeric text makes Integer.parseInt throw
     * NumberFormatException during the sort.
     */
    public static HashMap<String, String> remaining, sold, restock;

    /**
     * 0 selects ITEM_ID; a value outside 0 to 3 makes every pair with items compare equal.
     */
    private int sortBy = 0;
    
    public ReorderComparator(int sortBy) {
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
         // An element with no item sorts first for every key, and two such elements are equal.
         if (null == inventoryElement1.getItem()) {
            if (null == inventoryElement2.getItem()) {
                returnValue = 0;
            } else {
                returnValue = -1;
            }
         } else if (null == inventoryElement2.getItem()) {
            returnValue = 1;
         } else if (this.sortBy == ReorderComparator.ITEM_ID) {
            // The ID key reads the ID from the attached item, while the count keys look the maps
            // up by the element's own item ID.
            returnValue = inventoryElement1.getItem().getItemID().compareTo(inventoryElement2.getItem().getItemID());
         } else if (this.sortBy == ReorderComparator.ITEM_REMAINING) {
            returnValue = this.compareToModify(Integer.parseInt(remaining.get(inventoryElement1.getItemID())),Integer.parseInt(remaining.get(inventoryElement2.getItemID())));
         } else if (this.sortBy == ReorderComparator.ITEM_RESTOCK) {
            returnValue = this.compareToModify(Integer.parseInt(restock.get(inventoryElement1.getItemID())),Integer.parseInt(restock.get(inventoryElement2.getItemID())));
         } else if (this.sortBy == ReorderComparator.ITEM_SOLD) {
            returnValue = this.compareToModify(Integer.parseInt(sold.get(inventoryElement1.getItemID())),Integer.parseInt(sold.get(inventoryElement2.getItemID())));
         }                     
         return returnValue;
    }
    // Descending order of the two counts
    private int compareToModify(int o1,int o2){
        // Example: counts 7 and 3 give -1, so the element with 7 sorts first; equal counts give 0.
        int returnValue=0;
        if(o1 == o2)
            returnValue = 0;
        else 
           if(o1<o2) 
            returnValue=1;
        else 
            returnValue=-1;
        return returnValue;
    }
    
    
                
}
