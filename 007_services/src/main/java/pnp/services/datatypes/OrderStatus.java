/*
 * Pairs a numeric status id with its label and defines the status label strings as shared
 * constants. Instances have no setters once built, and equality needs both the id and the label to
 * match.
 */
package pnp.services.datatypes;

public class OrderStatus
{
    public static final String NEW_STATUS = "New";
    public static final String PENDING_STATUS = "Pending";
    public static final String OOS_STATUS = "OOS";
    public static final String NPB_STATUS = "NPB";
    public static final String CANCELED_STATUS = "Canceled";
    public static final String COMPLETE_STATUS = "Complete";
    public static final String PENDING_PRINT_STATUS = "Pending Print";
    public static final String PENDING_MO_STATUS = "Pending MO";
    public static final String PENDING_ECHECK_STATUS = "Pending E-Check";
    public static final String EXPORT_LABELS_STATUS = "Export Labels";
    public static final String ADMIN_HOLD_STATUS = "Admin Hold";

    private int orderStatusID;
    private String orderStatusType;

    /**
     * Stores both values as given without checks; a null label is allowed, and equals and hashCode
     * treat it as its own value.
     */
    public OrderStatus(int orderStatusID, String orderStatusType)
    {
        this.orderStatusID = orderStatusID;
        this.orderStatusType = orderStatusType;
    }

    public int getOrderStatusID()
    {
        return orderStatusID;
    }

    public String getOrderStatusType()
    {
        return orderStatusType;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 47 * hash + this.orderStatusID;
        hash = 47 * hash + (this.orderStatusType != null ? this.orderStatusType.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // A status with the same label but a different id is not equal, so matching against one of
        // the constants needs getOrderStatusType().equals(...) rather than equals on the object.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final OrderStatus other = (OrderStatus) obj;
        if (this.orderStatusID != other.orderStatusID) {
            return false;
        }
        if ((this.orderStatusType == null) ? (other.orderStatusType != null) : !this.orderStatusType.equals(other.orderStatusType)) {
            return false;
        }
        return true;
    }

}
