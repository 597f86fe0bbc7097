/*
 * Holds an item's string ID and its weight, bound to XML by @XmlRootElement. In constructors and
 * setters a null ID becomes an empty string and a null weight becomes 0.0f. itemID alone decides
 * equality and hashing.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Items implements Serializable {
	private static final long serialVersionUID = 1L;
	private String itemID;
	private Float itemWeight;

	public Items() {
		this.itemID = "";
		this.itemWeight = (float) 0;
	}

    /**
     * Items(null) stores an empty ID and therefore equals new Items().
     */
    public Items(String itemID) {
    	if (null != itemID){
    		this.itemID = itemID;    		
    	} else {
    		this.itemID = "";    		
    	}
		this.itemWeight = (float) 0;    		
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

	public Float getItemWeight() {
		return itemWeight;
	}

	public void setItemWeight(Float itemWeight) {
    	if (null != itemWeight){
    		this.itemWeight = itemWeight;    		
    	} else {
    		this.itemWeight = (float) 0;    		
    	}
	}

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is String.hashCode of itemID. IDs that differ only in letter case therefore
        // hash and compare as different items.
        hash += (itemID != null ? itemID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Items)) {
            return false;
        }
        Items other = (Items) object;
        if ((this.itemID == null && other.itemID != null) || (this.itemID != null && !this.itemID.equals(other.itemID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Items[ itemID=" + itemID + " ]";
    }
}
