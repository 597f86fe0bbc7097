package pnp.services.datatypes;

/**
 * Most String setters ignore null and keep the previous value; distributorProductID alone resets
 * to "" on null.
 */
public class Item {

    private String itemID = "";
    private String itemName = "";
    private float itemWeight = 0.0f;
    private float packedWeight = 0.0f;
    private String itemDescription = "";
    private int distributorID = 0;
    private String distributorProductID;
    private boolean dropShipped = false;
    private String location;
    private boolean discontinued = false;

    public Item() {
        distributorProductID = "";
        location = "";
    }

    /**
     * Field-for-field copy through the setters. Every field is a primitive or a String, so the
     * copy shares nothing mutable with this item.
     */
    public Item copy() {
        Item copy = new Item();
        copy.setDistributorID(distributorID);
        copy.setDistributorProductID(distributorProductID);
        copy.setDropShipped(dropShipped);
        copy.setItemDescription(itemDescription);
        copy.setItemID(itemID);
        copy.setItemName(itemName);
        copy.setItemWeight(itemWeight);
        copy.setPackedWeight(packedWeight);
        copy.setLocation(location);
        copy.setDiscontinued(discontinued);
        return copy;
    }

    public float getPackedWeight() {
        return packedWeight;
    }

    public void setPackedWeight(float packedWeight) {
        this.packedWeight = packedWeight;
    }

    /**
     * @return the distributorID
     */
    public int getDistributorID() {
        return distributorID;
    }

    /**
     * @param distributorID the distributorID to set
     */
    public void setDistributorID(int distributorID) {
        this.distributorID = distributorID;
    }

    /**
     * @return the dropShipped
     */
    public boolean isDropShipped() {
        return dropShipped;
    }

    /**
     * @param dropShipped the dropShipped to set
     */
    public void setDropShipped(boolean dropShipped) {
        this.dropShipped = dropShipped;
    }

    /**
     * @return the itemDescription
     */
    public String getItemDescription() {
        return itemDescription;
    }

    /**
     * @param itemDescription the itemDescription to set
     */
    public void setItemDescription(String itemDescription) {
        if (null != itemDescription) {
            this.itemDescription = itemDescription;
        }
    }

    /**
     * @return the itemID
     */
    public String getItemID() {
        return itemID;
    }

    /**
     * @param itemID the itemID to set
     */
    public void setItemID(String itemID) {
        // itemID is lowercased and trimmed, e.g. " AB12 " becomes "ab12"; lookups must normalize
        // the same way to match.
        if (null != itemID) {
            this.itemID = itemID.toLowerCase().trim();
        }

    }

    /**
     * @return the itemName
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * @param itemName the itemName to set
     */
    public void setItemName(String itemName) {
        if (null != itemName) {
            this.itemName = itemName;
        }
    }

    /**
     * @return the itemWeight
     */
    public float getItemWeight() {
        return itemWeight;
    }

    /**
     * @param itemWeight the itemWeight to set
     */
    public void setItemWeight(float itemWeight) {
        this.itemWeight = itemWeight;
    }

    /**
     * @return the location
     */
    public String getLocation() {
        return location;
    }

    /**
     * @param location the location to set
     */
    public void setLocation(String location) {
        // Location is uppercased instead, e.g. " a-3 " becomes "A-3".
        if (null != location) {
            this.location = location.toUpperCase().trim();
        }

    }

    /**
     * @return the distributorProductID
     */
    public String getDistributorProductID() {
        return distributorProductID;
    }

    /**
     * @param distributorProductID the distributorProductID to set
     */
    public void setDistributorProductID(String distributorProductID) {
        if (null != distributorProductID) {
            // Stored lowercased and trimmed, like itemID.
            this.distributorProductID = distributorProductID.toLowerCase().trim();
        } else {
            this.distributorProductID = "";
        }

    }

    /**
     * @return the discontinued
     */
    public boolean isDiscontinued() {
        return discontinued;
    }

    /**
     * @param discontinued the discontinued to set
     */
    public void setDiscontinued(boolean discontinued) {
        this.discontinued = discontinued;
    }
}
