/*
 * Describes one inventory entry: an inventory ID, the item ID it refers to, the item's cost and
 * quantity, and an in-stock flag, bound to XML by @XmlRootElement. Constructors and setters
 * replace null arguments with 0, 0.0f, an empty string or false, so none of them sets a field to
 * null. Equality and hashing depend only on inventoryID.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Inventory implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer inventoryID;
	private String itemID;
	private Float itemCost;
	private Integer itemQuantity;
	private Boolean inStock;

	public Inventory() {
		this.inventoryID = 0;
		this.itemID = "";
		this.itemCost = (float) 0;
		this.itemQuantity = 0;
		this.inStock = false;
	}

    /**
     * A null ID is stored as 0, so Inventory(null) equals new Inventory(). Every other field
     * starts at its default.
     */
    public Inventory(Integer inventoryID) {
    	if (null != inventoryID){
    		this.inventoryID = inventoryID;    		
    	} else {
    		this.inventoryID = 0;    		
    	}
		this.itemID = "";
		this.itemCost = (float) 0;
		this.itemQuantity = 0;
		this.inStock = false;    		
    }

	public Integer getInventoryID() {
		return inventoryID;
	}

	public void setInventoryID(Integer inventoryID) {
    	if (null != inventoryID){
    		this.inventoryID = inventoryID;    		
    	} else {
    		this.inventoryID = 0;    		
    	}
	}

	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
    	if (null != itemID){
    		this.itemID = itemID;    		
    	} else {
    		this.itemID = "";    		
    	}
	}

	public Float getItemCost() {
		return itemCost;
	}

	/**
	 * A null cost becomes 0.0f, and any other value, including a negative one, is stored as given.
	 */
	public void setItemCost(Float itemCost) {
    	if (null != itemCost){
    		this.itemCost = itemCost;    		
    	} else {
    		this.itemCost = (float) 0;    		
    	}
	}

	public Integer getItemQuantity() {
		return itemQuantity;
	}

	public void setItemQuantity(Integer itemQuantity) {
    	if (null != itemQuantity){
    		this.itemQuantity = itemQuantity;    		
    	} else {
    		this.itemQuantity = 0;    		
    	}
	}

	public Boolean getInStock() {
		return inStock;
	}

	/**
	 * inStock is stored apart from itemQuantity, so setting a quantity of 5 leaves the flag
	 * unchanged.
	 */
	public void setInStock(Boolean inStock) {
    	if (null != inStock){
    		this.inStock = inStock;    		
    	} else {
    		this.inStock = false;    		
    	}
	}

    @Override
    public int hashCode() {
        int hash = 0;
        // Two entries with inventoryID 3 but different itemID values both hash to 3 and compare
        // equal.
        hash += (inventoryID != null ? inventoryID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Inventory)) {
            return false;
        }
        Inventory other = (Inventory) object;
        if ((this.inventoryID == null && other.inventoryID != null) || (this.inventoryID != null && !this.inventoryID.equals(other.inventoryID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Inventory[ inventoryID=" + inventoryID + " ]";
    }
}
