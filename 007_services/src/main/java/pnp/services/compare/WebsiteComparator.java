/*
 * Sorts WebsiteProduct entries by item ID, item name, category ID or enabled flag, selected
 * through sortBy. A product with no item sorts before those that have one. The ID, category and
 * flag are read from the product's website element, and the name from its item.
 */
package pnp.services.compare;

import java.util.Comparator;

import pnp.services.datatypes.webservices.WebsiteProduct;

public class WebsiteComparator implements Comparator {

    public static int ITEM_ID = 0;
    public static int ITEM_NAME = 1;
    public static int CATEGORY = 2;
    public static int ENABLED = 3;

    /**
     * 0 selects ITEM_ID; a value outside 0 to 3 makes every pair with items compare equal.
     */
    private int sortBy = 0;
    public WebsiteComparator(int sortBy) {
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
        
        WebsiteProduct websiteElement1 = (WebsiteProduct)o1;
        WebsiteProduct websiteElement2 = (WebsiteProduct)o2;
        if (null == websiteElement1.getItem()) {
            if (null == websiteElement2.getItem()) {
                returnValue = 0;
            } else {
                returnValue = -1;
            }
        } else if (null == websiteElement2.getItem()) {
            returnValue = 1;
        } else if (this.sortBy == WebsiteComparator.ITEM_ID) {
            returnValue = websiteElement1.getWebsiteElement().getItemID().compareTo(websiteElement2.getWebsiteElement().getItemID());
        } else if (this.sortBy == WebsiteComparator.ITEM_NAME) {
            returnValue = websiteElement1.getItem().getItemName().compareTo(websiteElement2.getItem().getItemName());
        } else if (this.sortBy == WebsiteComparator.CATEGORY) {
            // Category 0 (none) sorts to the bottom.
            int value1; 
            // Example: categories 0, 4 and 2 become MAX_VALUE, 4 and 2, so they sort as 2, 4, 0.
            if (Integer.valueOf(websiteElement1.getWebsiteElement().getCategoryID()) == 0){
                value1 = Integer.MAX_VALUE;
            } else {
                value1 =(Integer.valueOf(websiteElement1.getWebsiteElement().getCategoryID()));
            }
          
            int value2; 
            if (Integer.valueOf(websiteElement2.getWebsiteElement().getCategoryID()) == 0){
                value2 = Integer.MAX_VALUE;
            } else {
                value2 =(Integer.valueOf(websiteElement2.getWebsiteElement().getCategoryID()));
            }
            // Comparing, rather than subtracting, gives the right sign even when one side is
            // Integer.MAX_VALUE.
            returnValue = Integer.valueOf(value1).compareTo(Integer.valueOf(value2));
        }      
        else if (this.sortBy == WebsiteComparator.ENABLED) {
            // Boolean.compareTo puts false before true, so disabled products are listed first.
            returnValue = Boolean.valueOf(websiteElement1.getWebsiteElement().isEnabled()).compareTo(Boolean.valueOf(websiteElement2.getWebsiteElement().isEnabled()));
        }
        
        return returnValue;
    }

}
