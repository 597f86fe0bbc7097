/*
 * Holds one order line as a plain mutable value object: its ids, item, prices, flags, shipping
 * data and account fields. The constructor fills every String with "" and every number and flag
 * with zero or false, so the ship date is the one null field. Most String setters turn null into
 * "", but the account name, carrier and tracking number setters ignore null and keep the old
 * value, so no String field can become null through the setters. copy() rebuilds an instance
 * through those setters, and equals and hashCode cover all sixteen fields, so changing any field
 * changes both.
 */
package pnp.services.datatypes;

import java.sql.Date;

public class OrderDetails {

    private int orderDetailsID;
    private String transactionID;
    private int orderID;
    private String orderNumber;
    boolean backordered;
    /**
     * Null here means no ship date has been recorded; setShipDate can never put null back, so only
     * the constructor, or copy() of an instance that still holds null, produces it.
     */
    private Date shipDate = null;
    private String itemID;
    private String orderDescription;
    private float salesPrice;
    private float itemCost;
    private boolean inhouse;
    private boolean deleted;
    private String trackingNumber;
    private String carrier;
    private String accountName;
    private String ebaySite;

    /**
     * Starts every field at an empty or zero value instead of null, so on a fresh instance only
     * getShipDate can return null.
     */
    public OrderDetails(){
        orderDetailsID = 0;
        transactionID = "";
        orderID = 0;
        orderNumber = "";
        itemID = "";
        salesPrice = 0;
        itemCost = 0;
        inhouse = false;
        backordered = false;
        orderDescription = "";
        deleted = false;
        trackingNumber = "";
        carrier = "";
        accountName = "";
        ebaySite = "";
    }

    /**
     * Copies through the setters rather than the fields. So itemID is lower-cased and trimmed
     * again, which changes nothing. The ship date is copied as it is, so an unshipped line stays
     * unshipped; the Date instance itself is shared, not duplicated.
     */
    public OrderDetails copy(){
        OrderDetails copy = new OrderDetails();
        copy.setInhouse(inhouse);
        copy.setItemCost(itemCost);
        copy.setItemID(itemID);
        copy.setOrderDetailsID(orderDetailsID);
        copy.setOrderID(orderID);
        copy.setOrderNumber(orderNumber);
        copy.setBackordered(backordered);
        copy.setSalesPrice(salesPrice);
        // Assigned directly because setShipDate(null) would store the current time instead of
        // keeping null.
        copy.shipDate = shipDate;
        copy.setTransactionID(transactionID);
        copy.setOrderDescription(orderDescription);
        copy.setDeleted(deleted);
        copy.setTrackingNumber(trackingNumber);
        copy.setCarrier(carrier);
        copy.setAccountName(accountName);
        copy.setEbaySite(ebaySite);
        return copy;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        // Normalises the key: "  ABC-12 " is stored as "abc-12", so any comparison against
        // getItemID must use the lower-cased, trimmed form. Null becomes "" rather than null.
        if(null != itemID) this.itemID = itemID.toLowerCase().trim();
        else this.itemID = "";
    }

    public int getOrderDetailsID()
    {
        return orderDetailsID;
    }

    public void setOrderDetailsID(int orderDetailsID)
    {
        this.orderDetailsID = orderDetailsID;
    }

    public int getOrderID()
    {
        return orderID;
    }

    public void setOrderID(int orderID)
    {
        this.orderID = orderID;
    }

    public String getOrderNumber()
    {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber)
    {
        // Null is replaced by "", so getOrderNumber never returns null.
        if(null != orderNumber) this.orderNumber = orderNumber;
        else this.orderNumber = "";
    }

    public float getSalesPrice()
    {
        return salesPrice;
    }

    public void setSalesPrice(float salesPrice)
    {
        this.salesPrice = salesPrice;
    }

    public Date getShipDate()
    {
        return shipDate;
    }

    public void setShipDate(Date shipDate)
    {
        // A null argument does not clear the date; it stores the current moment instead. The
        // java.sql.Date keeps the full millisecond value, which equals compares.
        if(null != shipDate) this.shipDate = shipDate;
        else this.shipDate = new Date(System.currentTimeMillis());
    }

    public String getTransactionID()
    {
        return transactionID;
    }

    public void setTransactionID(String transactionID)
    {
        if(null != transactionID) this.transactionID = transactionID;
        else this.transactionID = "";
    }

    public boolean isInhouse()
    {
        return inhouse;
    }

    public void setInhouse(boolean inhouse)
    {
        this.inhouse = inhouse;
    }

    public boolean isBackordered()
    {
        return backordered;
    }

    public void setBackordered(boolean backordered)
    {
        this.backordered = backordered;
    }

    public float getItemCost()
    {
        return itemCost;
    }

    public void setItemCost(float itemCost)
    {
        this.itemCost = itemCost;
    }

    public String getOrderDescription()
    {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription)
    {
        if(null != orderDescription) this.orderDescription = orderDescription;
        else this.orderDescription = "";
    }

    public boolean isDeleted()
    {
        return deleted;
    }

    public void setDeleted(boolean deleted)
    {
        this.deleted = deleted;
    }

    public String getAccountName()
    {
        return accountName;
    }

    public void setAccountName(String accountName)
    {
        // Unlike the order number or description setters, null leaves the previous value in place
        // instead of resetting it to "", so null cannot be used to clear this field.
        if(null != accountName) this.accountName = accountName;
    }

    public String getCarrier()
    {
        return carrier;
    }

    public void setCarrier(String carrier)
    {
        // Same rule as setAccountName: null is ignored and the old carrier kept.
        if(null != carrier) this.carrier = carrier;
    }

    public String getTrackingNumber()
    {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber)
    {
        // Null is ignored here too, so a tracking number once set can only be replaced by another
        // string, such as "".
        if(null != trackingNumber) this.trackingNumber = trackingNumber;
    }

    public String getEbaySite() {
        return ebaySite;
    }

    public void setEbaySite(String ebaySite) {
        // Null resets to "", as with the order number.
        if(null != ebaySite) this.ebaySite = ebaySite;
        else this.ebaySite = "";
    }

    @Override
    public int hashCode() {
        // Folds in each field with a multiply-by-11 step starting from 5. For example, an
        // orderDetailsID of 3 gives 11*5+3 = 58 before the transaction ID is added, and overflow
        // simply wraps. Because every mutable field takes part, an instance changed after being
        // put in a HashSet or used as a HashMap key will no longer be found there.
        int hash = 5;
        hash = 11 * hash + this.orderDetailsID;
        hash = 11 * hash + (this.transactionID != null ? this.transactionID.hashCode() : 0);
        hash = 11 * hash + this.orderID;
        hash = 11 * hash + (this.orderNumber != null ? this.orderNumber.hashCode() : 0);
        hash = 11 * hash + (this.backordered ? 1 : 0);
        hash = 11 * hash + (this.shipDate != null ? this.shipDate.hashCode() : 0);
        hash = 11 * hash + (this.itemID != null ? this.itemID.hashCode() : 0);
        hash = 11 * hash + (this.orderDescription != null ? this.orderDescription.hashCode() : 0);
        // floatToIntBits gives identical bits for identical prices, so this stays consistent with
        // the bitwise price checks in equals.
        hash = 11 * hash + Float.floatToIntBits(this.salesPrice);
        hash = 11 * hash + Float.floatToIntBits(this.itemCost);
        hash = 11 * hash + (this.inhouse ? 1 : 0);
        hash = 11 * hash + (this.deleted ? 1 : 0);
        hash = 11 * hash + (this.trackingNumber != null ? this.trackingNumber.hashCode() : 0);
        hash = 11 * hash + (this.carrier != null ? this.carrier.hashCode() : 0);
        hash = 11 * hash + (this.accountName != null ? this.accountName.hashCode() : 0);
        hash = 11 * hash + (this.ebaySite != null ? this.ebaySite.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // getClass rather than instanceof means a subclass instance never equals an OrderDetails,
        // even with identical fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final OrderDetails other = (OrderDetails) obj;
        if (this.orderDetailsID != other.orderDetailsID) {
            return false;
        }
        if ((this.transactionID == null) ? (other.transactionID != null) : !this.transactionID.equals(other.transactionID)) {
            return false;
        }
        if (this.orderID != other.orderID) {
            return false;
        }
        if ((this.orderNumber == null) ? (other.orderNumber != null) : !this.orderNumber.equals(other.orderNumber)) {
            return false;
        }
        if (this.backordered != other.backordered) {
            return false;
        }
        // Passes when both references match, including both null; otherwise this date must be
        // non-null and equal by millisecond time. Two dates on the same day but stamped at
        // different times do not match.
        if (this.shipDate != other.shipDate && (this.shipDate == null || !this.shipDate.equals(other.shipDate))) {
            return false;
        }
        if ((this.itemID == null) ? (other.itemID != null) : !this.itemID.equals(other.itemID)) {
            return false;
        }
        if ((this.orderDescription == null) ? (other.orderDescription != null) : !this.orderDescription.equals(other.orderDescription)) {
            return false;
        }
        // Compared by bit pattern, so 0.0f and -0.0f differ while two NaN prices match.
        if (Float.floatToIntBits(this.salesPrice) != Float.floatToIntBits(other.salesPrice)) {
            return false;
        }
        if (Float.floatToIntBits(this.itemCost) != Float.floatToIntBits(other.itemCost)) {
            return false;
        }
        if (this.inhouse != other.inhouse) {
            return false;
        }
        if (this.deleted != other.deleted) {
            return false;
        }
        if ((this.trackingNumber == null) ? (other.trackingNumber != null) : !this.trackingNumber.equals(other.trackingNumber)) {
            return false;
        }
        if ((this.carrier == null) ? (other.carrier != null) : !this.carrier.equals(other.carrier)) {
            return false;
        }
        if ((this.accountName == null) ? (other.accountName != null) : !this.accountName.equals(other.accountName)) {
            return false;
        }
        if ((this.ebaySite == null) ? (other.ebaySite != null) : !this.ebaySite.equals(other.ebaySite)) {
            return false;
        }
        return true;
    }

}
