package pnp.services.datatypes;

/**
 * An RMA Status object
 */
public class RMAStatus {

    //Hardcoded RMA Statuses
    public static final String NEW_RMA_STATUS = "New RMA";
    /**
     * These labels name the statuses an RMA can hold. Their order here sets no order on status
     * IDs, and the constructor accepts any type text.
     */
    public static final String PENDING_RESPONSE_STATUS = "Pending Response";
    public static final String EXCHANGING_STATUS = "Exchanging";
    public static final String RETURN_LABEL_STATUS = "Return Label Issued";
    public static final String RETURNING_STATUS = "Returning";
    public static final String RETURN_PROCESSED_STATUS = "Return Processed";
    public static final String RESHIPPED_STATUS = "Reshipped";
    public static final String REFUNDED_STATUS = "Refunded";
    
    /**
     * Both values are fixed at construction, since the class has no setters.
     */
    private int rmaStatusID;
    private String rmaStatusType;

    /**
     * Constructor
     * @param rid The RMA status ID
     * @param type The RMA status type
     */
    public RMAStatus(int rid, String type){
        this.rmaStatusID = rid;
        this.rmaStatusType = type;
    }
    
    /**
     * Return the ID
     * @return RMA status ID
     */
    public int getRmaStatusID() {
        return rmaStatusID;
    }

    /**
     * Return the status type
     * @return RMA status type
     */
    public String getRmaStatusType() {
        return rmaStatusType;
    }

}
