/*
 * A serializable JAXB bean for one order: its numeric ID, date, total, shipping cost, shipping
 * paid, shipping method, comments and the customer object. `Orderdetails` points back to an
 * instance of this class, so an order is carried nested inside each of its lines rather than
 * listing them itself.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;
import java.util.Date;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An order of a seller website, as its entity.orderdetails resource carries it.
 */
@XmlRootElement
public class Orders implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * A primitive `int`, so an order that was never given an ID reads as 0 rather than null.
     */
    private int orderID;
    private Date orderDate;
    private float orderTotal;
    /**
     * The shipping cost and the shipping amount the buyer paid are kept as two separate floats,
     * and neither is derived from the other here.
     */
    private float shippingCost;
    private float shippingPaid;
    private String shippingMethodID;
    private String orderComments;
    /**
     * Holds the full customer object rather than a user-name string, so the customer is nested
     * when the order is marshalled.
     */
    private Customers customerUserName;

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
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

    public float getShippingPaid() {
        return shippingPaid;
    }

    public void setShippingPaid(float shippingPaid) {
        this.shippingPaid = shippingPaid;
    }

    public String getShippingMethodID() {
        return shippingMethodID;
    }

    public void setShippingMethodID(String shippingMethodID) {
        this.shippingMethodID = shippingMethodID;
    }

    public String getOrderComments() {
        return orderComments;
    }

    public void setOrderComments(String orderComments) {
        this.orderComments = orderComments;
    }

    public Customers getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(Customers customerUserName) {
        this.customerUserName = customerUserName;
    }
}
