/*
 * Holds one RMA record as plain fields: numeric ids for the RMA number, status, reason and order
 * line, a java.sql.Date, and text for the customer username, comments and two tracking values.
 * Alongside those ids it can carry linked Customer and OrderDetails objects, which stay null until
 * their setters are called. copy() builds a new instance field by field and copies each linked
 * object through that object's own copy() when it is present.
 */
package pnp.services.datatypes;

import java.sql.Date;

/**
 * An RMA Details object
 */
public class RMADetails {

    private int rmaNumberID;
    private int rmaStatusID;
    private int rmaReasonID;
    private int orderDetailsID;
    private Date rmaDate;
    private String customerUsername;
    private String rmaComments ;
    private String returnTracking;
    private String replacementTracking;

    //Used to link these to the order/customer
    private Customer customer = null;
    /**
     * Null until setOrderDetails is called; copy() skips it when null, so the copy keeps it null
     * as well.
     */
    private OrderDetails orderDetails = null;

    /**
     * Starts every id at 0, the date at null and every string at an empty string, so the string
     * getters return non-null values until a setter stores null.
     */
    public RMADetails(){
        rmaNumberID = 0;
        rmaStatusID = 0;
        rmaReasonID = 0;
        orderDetailsID = 0;
        rmaDate = null;
        customerUsername = "";
        rmaComments = "";
        returnTracking = "";
        replacementTracking = "";
    }
    
    /**
     * Deep copy of an RMADetails object
     * @return A copy of the RMADetails
     */
    public RMADetails copy(){
        // Ids and strings are passed through the setters; rmaDate passes only its reference, so
        // the copy and the source share one Date instance and a change made to it through either
        // object is seen by both.
        RMADetails temp = new RMADetails();
        temp.setCustomerUsername(customerUsername);
        temp.setRmaDate(rmaDate);
        temp.setOrderDetailsID(orderDetailsID);
        temp.setReplacementTracking(replacementTracking);
        temp.setReturnTracking(returnTracking);
        temp.setRmaComments(rmaComments);
        temp.setRmaNumberID(rmaNumberID);
        temp.setRmaReasonID(rmaReasonID);
        temp.setRmaStatusID(rmaStatusID);
        // The linked objects are copied through their own copy() methods rather than shared; a
        // null link stays null in the copy.
        if (null != customer)
            temp.setCustomer(customer.copy());
        if(null != orderDetails)
            temp.setOrderDetails(orderDetails.copy());
        return temp;
    }

    /**
     * Return the date for the RMA
     * @return The date object
     */
    public Date getRmaDate() {
        return rmaDate;
    }

    public void setRmaDate(Date rmaDate) {
        this.rmaDate = rmaDate;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getCustomerUsername() {
        return customerUsername;
    }

    public void setCustomerUsername(String customerUsername) {
        this.customerUsername = customerUsername;
    }

    public int getOrderDetailsID() {
        return orderDetailsID;
    }

    public void setOrderDetailsID(int orderDetailsID) {
        this.orderDetailsID = orderDetailsID;
    }

    public String getReplacementTracking() {
        return replacementTracking;
    }

    public void setReplacementTracking(String replacementTracking) {
        this.replacementTracking = replacementTracking;
    }

    public String getReturnTracking() {
        return returnTracking;
    }

    public void setReturnTracking(String returnTracking) {
        this.returnTracking = returnTracking;
    }

    public String getRmaComments() {
        return rmaComments;
    }

    public void setRmaComments(String rmaComments) {
        this.rmaComments = rmaComments;
    }

    public int getRmaNumberID() {
        return rmaNumberID;
    }

    public void setRmaNumberID(int rmaNumberID) {
        this.rmaNumberID = rmaNumberID;
    }

    public int getRmaReasonID() {
        return rmaReasonID;
    }

    public void setRmaReasonID(int rmaReasonID) {
        this.rmaReasonID = rmaReasonID;
    }

    public int getRmaStatusID() {
        return rmaStatusID;
    }

    public void setRmaStatusID(int rmaStatusID) {
        this.rmaStatusID = rmaStatusID;
    }

    @Override
    public boolean equals(Object obj) {
        // Falls back to Object identity, so two RMADetails with identical fields, including an
        // object and its own copy(), are not equal.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Identity hash, which matches the identity equality above.
        return super.hashCode();
    }
}
