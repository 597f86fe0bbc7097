/*
 * Carries one order's customer, date, money totals, shipping details, comments and status. The
 * text setters and setOrderDate replace null with a default, and setOrderStatus also caches the
 * status's numeric ID in orderStatusID, which changes only through that method. copy builds a new
 * Order through the setters and shares the customer and status objects, and equals and hashCode
 * use all ten fields.
 */
package pnp.services.datatypes;

import java.sql.Date;

public class Order {

    private int orderID = 0;
    private Customer customer = null;
    /**
     * Defaults to the moment of construction, so two Orders built in different milliseconds are
     * unequal until a date is set.
     */
    private Date orderDate = new Date(System.currentTimeMillis());
    private float orderTotal = 0.00f;
    private String shippingMethodName = "";
    private float shippingCost = 0.0f;
    private float shippingPaid = 0.0f;
    /**
     * Stays 0 until setOrderStatus runs, since it has no setter of its own.
     */
    private int orderStatusID = 0;
    private String orderComments = "";
    private OrderStatus orderStatus = null;

    /**
     * The Customer, Date and OrderStatus are shared by reference, so changes to those objects show
     * in both orders. orderStatus must be non-null before this call, because setOrderStatus reads
     * its ID; orderStatusID is rebuilt from that status rather than copied.
     */
    public Order copy() {
        Order copy = new Order();
        copy.setCustomer(customer);
        copy.setOrderComments(orderComments);
        copy.setOrderDate(orderDate);
        copy.setOrderID(orderID);
        copy.setOrderTotal(orderTotal);
        copy.setShippingCost(shippingCost);
        copy.setShippingMethodName(shippingMethodName);
        copy.setShippingPaid(shippingPaid);
        copy.setOrderStatus(orderStatus);
        return copy;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getOrderComments() {
        return orderComments;
    }

    public void setOrderComments(String orderComments) {
        if (null != orderComments) {
            this.orderComments = orderComments;
        } else {
            this.orderComments = "";
        }
    }

    public Date getOrderDate() {
        return orderDate;
    }

    /**
     * A null date is replaced by the current time instead of being kept, so orderDate is never
     * null.
     */
    public void setOrderDate(Date orderDate) {
        if (null != orderDate) {
            this.orderDate = orderDate;
        } else {
            this.orderDate = new Date(System.currentTimeMillis());
        }

    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    /**
     * Returns the ID read when setOrderStatus last ran; if that OrderStatus object's ID changes
     * afterwards, this value does not follow.
     */
    public int getOrderStatusID() {
        return orderStatusID;
    }

    public float getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(float orderTotal) {
        this.orderTotal = orderTotal;
    }

    public float getShippingCost() {
        return shippingCost;
    }

    public void setShippingCost(float shippingCost) {
        this.shippingCost = shippingCost;
    }

    public String getShippingMethodName() {
        return shippingMethodName;
    }

    public void setShippingMethodName(String shippingMethodName) {
        if (null != shippingMethodName) {
            this.shippingMethodName = shippingMethodName;
        } else {
            this.shippingMethodName = "";
        }
    }

    public float getShippingPaid() {
        return shippingPaid;
    }

    public void setShippingPaid(float shippingPaid) {
        this.shippingPaid = shippingPaid;
    }

    /**
     * Takes a non-null status: it stores the reference and then reads the ID into orderStatusID,
     * keeping the two fields in step.
     */
    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
        orderStatusID = orderStatus.getOrderStatusID();
    }

    /**
     * Starts at 7 and folds in each field as 53 * hash + value. Floats are reduced to their bit
     * patterns with Float.floatToIntBits, so the hash agrees with the bitwise float comparison in
     * equals.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 53 * hash + this.orderID;
        hash = 53 * hash + (this.customer != null ? this.customer.hashCode() : 0);
        hash = 53 * hash + (this.orderDate != null ? this.orderDate.hashCode() : 0);
        hash = 53 * hash + Float.floatToIntBits(this.orderTotal);
        hash = 53 * hash + (this.shippingMethodName != null ? this.shippingMethodName.hashCode() : 0);
        hash = 53 * hash + Float.floatToIntBits(this.shippingCost);
        hash = 53 * hash + Float.floatToIntBits(this.shippingPaid);
        hash = 53 * hash + this.orderStatusID;
        hash = 53 * hash + (this.orderComments != null ? this.orderComments.hashCode() : 0);
        hash = 53 * hash + (this.orderStatus != null ? this.orderStatus.hashCode() : 0);
        return hash;
    }

    /**
     * Object fields are compared by reference first and then with their own equals, so null on one
     * side only matches null on the other. Floats are compared by bit pattern, so 0.0f and -0.0f
     * are unequal, while two NaN values with the same bits are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Order other = (Order) obj;
        if (this.orderID != other.orderID) {
            return false;
        }
        if (this.customer != other.customer && (this.customer == null || !this.customer.equals(other.customer))) {
            return false;
        }
        if (this.orderDate != other.orderDate && (this.orderDate == null || !this.orderDate.equals(other.orderDate))) {
            return false;
        }
        if (Float.floatToIntBits(this.orderTotal) != Float.floatToIntBits(other.orderTotal)) {
            return false;
        }
        if (this.shippingMethodName == null ? other.shippingMethodName != null : !this.shippingMethodName.equals(other.shippingMethodName)) {
            return false;
        }
        if (Float.floatToIntBits(this.shippingCost) != Float.floatToIntBits(other.shippingCost)) {
            return false;
        }
        if (Float.floatToIntBits(this.shippingPaid) != Float.floatToIntBits(other.shippingPaid)) {
            return false;
        }
        if (this.orderStatusID != other.orderStatusID) {
            return false;
        }
        if (this.orderComments == null ? other.orderComments != null : !this.orderComments.equals(other.orderComments)) {
            return false;
        }
        if (this.orderStatus != other.orderStatus && (this.orderStatus == null || !this.orderStatus.equals(other.orderStatus))) {
            return false;
        }
        return true;
    }
}
