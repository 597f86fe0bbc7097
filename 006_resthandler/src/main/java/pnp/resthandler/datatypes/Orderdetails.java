/*
 * A serializable JAXB bean for one order line: its transaction, order number, item, cost and sale
 * price, description, backorder, in-house and deleted flags, carrier, and the parent `Orders`
 * object. `@XmlRootElement` marks it as a root element for JAXB. Because JAXB maps public getter
 * and setter pairs by default, each field with such a pair becomes an element. The boolean flags
 * use `get` rather than `is` accessors, which JavaBeans property discovery still accepts.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One order line of a seller website, as its entity.orderdetails resource carries it, with the order it belongs to.
 */
@XmlRootElement
public class Orderdetails implements Serializable {

    /**
     * A fixed version ID keeps older serialized instances readable after a rebuild, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String transactionID;
    private String orderNumber;
    private String itemID;
    /**
     * Cost and sale price are single-precision floats, so amounts that are not exact binary
     * fractions are held as the nearest float value.
     */
    private float itemCost;
    private float salesPrice;
    private String orderDescription;
    private boolean backordered;
    private boolean inhouse;
    private boolean deleted;
    private String carrier;
    /**
     * Despite its name, this holds the whole parent order, so marshalling this line nests that
     * order and its customer inside it.
     */
    private Orders orderID;

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public float getItemCost() {
        return itemCost;
    }

    public void setItemCost(float itemCost) {
        this.itemCost = itemCost;
    }

    public float getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(float salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public boolean getBackordered() {
        return backordered;
    }

    public void setBackordered(boolean backordered) {
        this.backordered = backordered;
    }

    public boolean getInhouse() {
        return inhouse;
    }

    public void setInhouse(boolean inhouse) {
        this.inhouse = inhouse;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public Orders getOrderID() {
        return orderID;
    }

    public void setOrderID(Orders orderID) {
        this.orderID = orderID;
    }
}
