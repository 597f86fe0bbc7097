package pnp.services.datatypes;

/**
 * An RMA Reason object
 */
public class RMAReason {

    //Hardcoded RMA Reasons
    public static final String NO_REASON = "";
    /**
     * These labels are the reason types; the constructor does not check a given type against them.
     */
    public static final String DEFECTIVE_REASON = "Defective";
    public static final String WRONG_ITEM_REASON = "Wrong Item";
    public static final String CHANGED_MIND_REASON = "Changed Mind";
    public static final String WRONG_SIZE_REASON = "Wrong Size";
    
    /**
     * The field is named rmarReasonID but is read through getRmaReasonID().
     */
    private int rmarReasonID;
    private String rmaReasonType;

    /**
     * Constructor
     * @param rid The RMA reason ID
     * @param type The RMA reason type
     */
    public RMAReason(int rid, String type){
        this.rmarReasonID = rid;
        this.rmaReasonType = type;
    }
    
    /**
     * Return the ID
     * @return RMA reason ID
     */
    public int getRmaReasonID() {
        return rmarReasonID;
    }

    /**
     * Return the type
     * @return RMA reason type
     */
    public String getRmaReasonType() {
        return rmaReasonType;
    }

}
