/*
 * Holds a shipping method's name and a minimum and maximum delivery time. It has only the default
 * constructor, so the name starts null and both times start at 0 until set; nothing here checks
 * that the minimum does not exceed the maximum.
 */
package pnp.services.datatypes;

public class ShippingMethod {
    
    private String shippingMethodName;
    private int deliveryTimeMin;
    private int deliveryTimeMax;

    public int getDeliveryTimeMax() {
        return deliveryTimeMax;
    }

    public void setDeliveryTimeMax(int deliveryTimeMax) {
        this.deliveryTimeMax = deliveryTimeMax;
    }

    public int getDeliveryTimeMin() {
        return deliveryTimeMin;
    }

    public void setDeliveryTimeMin(int deliveryTimeMin) {
        this.deliveryTimeMin = deliveryTimeMin;
    }

    public String getShippingMethodName() {
        return shippingMethodName;
    }

    public void setShippingMethodName(String shippingMethodName) {
        this.shippingMethodName = shippingMethodName;
    }
    
    
    
}
