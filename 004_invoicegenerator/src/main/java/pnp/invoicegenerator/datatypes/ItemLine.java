/*
 * Carries the values of a single invoice row as get/set pairs that store what they are given
 * without any checks, so each field stays null until its setter runs. The quantity is a boxed
 * Integer and the price a BigDecimal, which holds decimal amounts exactly rather than as binary
 * floating point.
 */
package pnp.invoicegenerator.datatypes;

import java.math.BigDecimal;

/**
 * One row of an invoice: an item, its quantity and unit price. The report columns read these
 * properties by name.
 */
public class ItemLine {

    private String itemID;
    private String orderDescription;
    private String orderNumber;
    private Integer quantity;
    private BigDecimal salesPrice;

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(BigDecimal salesPrice) {
        this.salesPrice = salesPrice;
    }
}
