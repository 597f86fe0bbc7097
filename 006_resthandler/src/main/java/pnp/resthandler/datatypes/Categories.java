/*
 * Holds one category: an integer ID, a name and an enabled flag, bound to XML through
 * @XmlRootElement. Every constructor and setter swaps a null argument for 0, an empty string or
 * false, so none of them ever stores null. Equality and hashing rest on categoryID alone.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Categories implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer categoryID;
	private String categoryName;
	private Boolean enabled;

	public Categories() {
		this.categoryID = 0;
		this.categoryName = "";
		this.enabled = false;
	}

    /**
     * A null ID becomes 0, so Categories(null) equals both new Categories() and Categories(0). The
     * name and the flag take their defaults.
     */
    public Categories(Integer categoryID) {
    	if (null != categoryID){
    		this.categoryID = categoryID;    		
    	} else {
    		this.categoryID = 0;    		
    	}
		this.categoryName = "";
		this.enabled = false;    		
    }

    /**
     * Applies the same null handling to both the ID and the name, and the flag always starts as
     * false.
     */
    public Categories(Integer categoryID, String categoryName) {
    	if (null != categoryID){
    		this.categoryID = categoryID;    		
    	} else {
    		this.categoryID = 0;    		
    	}
		if (null != categoryName){
			this.categoryName = categoryName;    		
		}else {
			this.categoryName = "";    		
		}
		this.enabled = false;    		
    }

	public Integer getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(Integer categoryID) {
    	if (null != categoryID){
    		this.categoryID = categoryID;    		
    	} else {
    		this.categoryID = 0;    		
    	}
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		if (null != categoryName){
			this.categoryName = categoryName;    		
		}else {
			this.categoryName = "";    		
		}
	}

	public Boolean getEnabled() {
		return enabled;
	}

	/**
	 * A null flag is stored as false, so getEnabled then returns Boolean.FALSE rather than null.
	 */
	public void setEnabled(Boolean enabled) {
		if (null != enabled){
			this.enabled = enabled;    		
		}else {
			this.enabled = false;    		
		}
	}

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer.hashCode is the int value itself, so category 7 hashes to 7 and a default
        // category hashes to 0.
        hash += (categoryID != null ? categoryID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Categories)) {
            return false;
        }
        Categories other = (Categories) object;
        if ((this.categoryID == null && other.categoryID != null) || (this.categoryID != null && !this.categoryID.equals(other.categoryID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Categories[ categoryID=" + categoryID + " ]";
    }
}
