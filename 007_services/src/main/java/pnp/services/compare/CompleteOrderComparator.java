/*
 * Sorts CompleteOrder objects by one field, chosen through sortBy, which holds one of the int
 * constants below. compare first fetches the Item for each order's first detail line through the
 * DBServices found in the NetBeans Lookup. An order without an Order header always sorts first;
 * otherwise the chosen field of the header, its customer, the first detail line or the fetched
 * item is compared. setSortBy changes the key between sorts.
 */
package pnp.services.compare;

import java.util.Comparator;

import org.openide.util.Lookup;

import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Item;
import pnp.services.db.DBServices;

public class CompleteOrderComparator implements Comparator {

    /**
     * Resolved once for each comparator instance from the default Lookup; compare uses it to fetch
     * items by ID.
     */
    private DBServices _dbServices = Lookup.getDefault().lookup(DBServices.class);

    public static int ORDER_DATE = 0;
    public static int CUSTOMER_ID = 1;
    public static int CUSTOMER_NAME = 2;
    public static int ITEM_ID = 3;
    public static int ITEM_NAME = 4;
    public static int ITEM_PRICE = 5;
    public static int CUSTOMER_ACCOUNTNAME = 6;
    public static int CUSTOMER_EMAIL = 7;
    public static int COUNTRY = 8;
    public static int EBAY_SITE = 9;

    /**
     * Starts as 0 (ORDER_DATE) until the constructor sets it; a value matching no constant makes
     * compare return 0 for every pair whose orders both have a header.
     */
    private int sortBy = 0;
    public CompleteOrderComparator(int sortBy) {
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
        
        CompleteOrder CompleteOrderElement1 = (CompleteOrder)o1;
        CompleteOrder CompleteOrderElement2 = (CompleteOrder)o2;
        // Both item lookups run on every comparison whatever the key, though only the ITEM_NAME
        // branch uses them, and each order needs at least one detail line or get(0) throws.
        Item item1 = _dbServices.getItem(CompleteOrderElement1.getOrderDetails().get(0).getItemID());
        Item item2 = _dbServices.getItem(CompleteOrderElement2.getOrderDetails().get(0).getItemID());
        // Two headerless orders compare equal, and a headerless order sorts before one with a
        // header, so a field is only compared when both headers exist.
        if (null == CompleteOrderElement1.getOrder()) {
            if (null == CompleteOrderElement2.getOrder()) {
                returnValue = 0;
            } else {
                returnValue = -1;
            }
        } else if (null == CompleteOrderElement2.getOrder()) {
            returnValue = 1;
        } else  if (this.sortBy == CompleteOrderComparator.ORDER_DATE) {
            returnValue = CompleteOrderElement1.getOrder().getOrderDate().compareTo(CompleteOrderElement2.getOrder().getOrderDate());
        } else if (this.sortBy == CompleteOrderComparator.CUSTOMER_ID) {
            // CUSTOMER_ID compares the customers' user names as text, not a numeric ID.
            returnValue = CompleteOrderElement1.getOrder().getCustomer().getCustomerUserName().compareTo(CompleteOrderElement2.getOrder().getCustomer().getCustomerUserName());
        } else if (this.sortBy == CompleteOrderComparator.CUSTOMER_NAME) {
           returnValue = CompleteOrderElement1.getOrder().getCustomer().getCustomerName().compareTo(CompleteOrderElement2.getOrder().getCustomer().getCustomerName());
        } else if (this.sortBy == CompleteOrderComparator.ITEM_ID) {
            // Item ID, price, account name and eBay site are all taken from the first detail line
            // only; later lines never affect the order.
            returnValue = CompleteOrderElement1.getOrderDetails().get(0).getItemID().compareTo(CompleteOrderElement2.getOrderDetails().get(0).getItemID());
        } else if (this.sortBy == CompleteOrderComparator.ITEM_NAME) {
            // Item names are compared case-sensitively with String.compareTo, so "Zeta" sorts
            // before "alpha".
            returnValue = item1.getItemName().compareTo(item2.getItemName());
        } else if (this.sortBy == CompleteOrderComparator.ITEM_PRICE) {
            // Price is compared as a number, so "9.5" sorts before "10.0".
            returnValue = Float.compare(CompleteOrderElement1.getOrderDetails().get(0).getItemCost(), CompleteOrderElement2.getOrderDetails().get(0).getItemCost());
        } else if (this.sortBy == CompleteOrderComparator.CUSTOMER_ACCOUNTNAME) {
            returnValue = CompleteOrderElement1.getOrderDetails().get(0).getAccountName().compareTo(CompleteOrderElement2.getOrderDetails().get(0).getAccountName());
        } else if (this.sortBy == CompleteOrderComparator.CUSTOMER_EMAIL) {
            returnValue = CompleteOrderElement1.getOrder().getCustomer().getCustomerEmail().compareTo(CompleteOrderElement2.getOrder().getCustomer().getCustomerEmail());
        } else if (this.sortBy == CompleteOrderComparator.COUNTRY) {
            // Country and e-mail come from the header's customer, like the user name and customer
            // name.
            returnValue = CompleteOrderElement1.getOrder().getCustomer().getCustomerCountry().compareTo(CompleteOrderElement2.getOrder().getCustomer().getCustomerCountry());
        } else if (this.sortBy == CompleteOrderComparator.EBAY_SITE) {
            returnValue = CompleteOrderElement1.getOrderDetails().get(0).getEbaySite().compareTo(CompleteOrderElement2.getOrderDetails().get(0).getEbaySite());
        }
        
        return returnValue;
    }

}
