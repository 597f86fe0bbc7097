/*
 * Value object holding a check ID, an order ID, an order-detail ID and two float weights; equals
 * and hashCode both use all five fields, so instances with the same values match in hash-based
 * collections.
 */
package pnp.services.datatypes;

public class CheckDetails {

    private int checkID;
    private String orderID;
    private int orderDetailsID;
    private float weight;
    private float packedWeight;

    public int getCheckID() {
        return checkID;
    }

    public void setCheckID(int checkID) {
        this.checkID = checkID;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getOrderDetailsID() {
        return orderDetailsID;
    }

    public void setOrderDetailsID(int orderDetailsID) {
        this.orderDetailsID = orderDetailsID;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getPackedWeight() {
        return packedWeight;
    }

    public void setPackedWeight(float packedWeight) {
        this.packedWeight = packedWeight;
    }

    /**
     * Starts at 7 and folds in each field by multiplying by 41 and adding it; with checkID 2 the
     * first step gives 41*7+2 = 289. A null orderID adds 0.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 41 * hash + this.checkID;
        hash = 41 * hash + (this.orderID != null ? this.orderID.hashCode() : 0);
        hash = 41 * hash + this.orderDetailsID;
        hash = 41 * hash + Float.floatToIntBits(this.weight);
        hash = 41 * hash + Float.floatToIntBits(this.packedWeight);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {

        if (null == obj) {
            return false;
        }
        // The getClass test means an instance of a subclass never equals a CheckDetails.
        if (this.getClass() != obj.getClass()) {
            return false;
        }

        final CheckDetails other = (CheckDetails) obj;

        if (this.checkID != other.checkID) {
            return false;
        }
        if ((this.orderID == null) ? (other.orderID != null) : !this.orderID.equals(other.orderID)) {
            return false;
        }
        if (this.orderDetailsID != other.orderDetailsID) {
            return false;
        }
        // floatToIntBits treats NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // bits hashCode uses.
        if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(other.weight)) {
            return false;
        }
        if (Float.floatToIntBits(this.packedWeight) != Float.floatToIntBits(other.packedWeight)) {
            return false;
        }

        return true;
    }

}
