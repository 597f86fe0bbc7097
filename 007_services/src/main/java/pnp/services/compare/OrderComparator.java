/*
 * Sorts Order objects by a customer field or by the order date, selected through sortBy. An order
 * with no customer sorts first whatever the key. Only when both orders have a customer is the
 * chosen key compared. setSortBy changes the key between sorts.
 */
package pnp.services.compare;

import java.util.Comparator;

import pnp.services.datatypes.Order;

public class OrderComparator implements Comparator {

    public static int CUSTOMER_USERNAME = 1;
    public static int CUSTOMER_NAME = 2;
    public static int CUSTOMER_EMAIL = 3;
    public static int ORDER_DATE = 4;
    public static int COUNTRY = 5;

    /**
     * A value of 0, or any value outside 1 to 5, matches no branch, so compare returns 0 for every
     * pair whose orders both have customers.
     */
    private int sortBy = 0;
    public OrderComparator(int sortBy) {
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
        
        Order order1 = (Order)o1;
        Order order2 = (Order)o2;
        if (null == order1.getCustomer()) {
            if (null == order2.getCustomer()) {
                returnValue = 0;
            } else {
                returnValue = -1;
            }
        } else if (null == order2.getCustomer()) {
            returnValue = 1;
        } else if (this.sortBy == OrderComparator.CUSTOMER_EMAIL) {
            returnValue = order1.getCustomer().getCustomerEmail().compareTo(order2.getCustomer().getCustomerEmail());
        } else if (this.sortBy == OrderComparator.CUSTOMER_NAME) {
            returnValue = order1.getCustomer().getCustomerName().compareTo(order2.getCustomer().getCustomerName());
        } else if (this.sortBy == OrderComparator.CUSTOMER_USERNAME) {
            returnValue = order1.getCustomer().getCustomerUserName().compareTo(order2.getCustomer().getCustomerUserName());
        } else if (this.sortBy == OrderComparator.ORDER_DATE) {
            // Dates are checked for null: an undated order sorts before a dated one, two undated
            // orders are equal, and dated orders run oldest first.
            if (null != order1.getOrderDate()) {
                if (null == order2.getOrderDate()) {
                    returnValue = 1;
                } else {
                    returnValue = order1.getOrderDate().compareTo(order2.getOrderDate());
                }
            } else if (null != order2.getOrderDate()) {
                returnValue = -1;
            }
        } else if (this.sortBy == OrderComparator.COUNTRY) {
            // Country, e-mail, name and user name are compared case-sensitively with
            // String.compareTo.
            returnValue = order1.getCustomer().getCustomerCountry().compareTo(order2.getCustomer().getCustomerCountry());
        }
        
        return returnValue;
    }

}
