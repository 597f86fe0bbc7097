/*
 * Holds one product record for the REST layer and keeps every field non-null: strings default to
 * "", prices to 0f and flags to false. Each constructor and each setter replaces a null argument
 * with that same default, so an object built and changed only through these members never returns
 * null from a getter. Equality and hashing look at itemID alone, so two records with the same ID
 * but different titles or prices count as one entry in a set or map.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * As a JAXB root element, a whole Products object can be marshalled as its own XML document; the
 * public no-argument constructor is what JAXB uses to create instances when reading one.
 */
@XmlRootElement
public class Products implements Serializable {

    private static final long serialVersionUID = 1L;
    private String itemID;
    private String itemTitle;
    private String oem;
    /**
     * The prices and both flags are boxed types so that callers and binders can pass null, but the
     * setters convert null to 0f or false instead of storing it.
     */
    private Float price;
    private Float priceRetail;
    private String briefDescription;
    private String description;
    private String thumbnail;
    private String photo1;
    private String photo2;
    private String photo3;
    private String category;
    private String keyWords;
    private Boolean enabled;
    private Boolean featured;

    /**
     * Starts every field at its default so that a fresh object has no nulls before any setter
     * runs.
     */
    public Products() {
        this.itemID = "";
        this.itemTitle = "";
        this.oem = "";
        this.price = 0f;
        this.priceRetail = 0f;
        this.briefDescription = "";
        this.description = "";
        this.thumbnail = "";
        this.photo1 = "";
        this.photo2 = "";
        this.photo3 = "";
        this.category = "";
        this.keyWords = "";
        this.enabled = false;
        this.featured = false;
    }


    /**
     * A null itemID becomes ""; all other fields take the same defaults as the no-argument
     * constructor.
     */
    public Products(String itemID) {
        if (null != itemID) {
            this.itemID = itemID;
        } else {
            this.itemID = "";
        }

        this.itemTitle = "";
        this.oem = "";
        this.price = 0f;
        this.priceRetail = 0f;
        this.briefDescription = "";
        this.description = "";
        this.thumbnail = "";
        this.photo1 = "";
        this.photo2 = "";
        this.photo3 = "";
        this.category = "";
        this.keyWords = "";
        this.enabled = false;
        this.featured = false;
    }

    /**
     * Both arguments are null-checked separately, so new Products(null, "Lamp") gives itemID ""
     * and itemTitle "Lamp", with the rest at their defaults.
     */
    public Products(String itemID, String itemTitle) {
        if (null != itemID) {
            this.itemID = itemID;
        } else {
            this.itemID = "";
        }
        if (null != itemTitle) {
            this.itemTitle = itemTitle;
        } else {
            this.itemTitle = "";
        }
        this.oem = "";
        this.price = 0f;
        this.priceRetail = 0f;
        this.briefDescription = "";
        this.description = "";
        this.thumbnail = "";
        this.photo1 = "";
        this.photo2 = "";
        this.photo3 = "";
        this.category = "";
        this.keyWords = "";
        this.enabled = false;
        this.featured = false;
    }

    public String getItemID() {
        return itemID;
    }

    /**
     * hashCode and equals read this value, so changing it while the object sits in a hash-based
     * set or map leaves the object filed under its old hash.
     */
    public void setItemID(String itemID) {
        if (null != itemID) {
            this.itemID = itemID;
        } else {
            this.itemID = "";
        }
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        if (null != itemTitle) {
            this.itemTitle = itemTitle;
        } else {
            this.itemTitle = "";
        }
    }

    public String getOem() {
        return oem;
    }

    public void setOem(String oem) {
        if (null != oem) {
            this.oem = oem;
        } else {
            this.oem = "";
        }
    }

    public Float getPrice() {
        return price;
    }

    /**
     * A null price is stored as 0f, so getPrice cannot tell a missing price apart from a real
     * zero.
     */
    public void setPrice(Float price) {
        if (null != price) {
            this.price = price;
        } else {
            this.price = 0f;
        }
    }

    public Float getPriceRetail() {
        return priceRetail;
    }

    public void setPriceRetail(Float priceRetail) {
        if (null != priceRetail) {
            this.priceRetail = priceRetail;
        } else {
            this.priceRetail = 0f;
        }
    }

    public String getBriefDescription() {
        return briefDescription;
    }

    public void setBriefDescription(String briefDescription) {
        if (null != briefDescription) {
            this.briefDescription = briefDescription;
        } else {
            this.briefDescription = "";
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        if (null != description) {
            this.description = description;
        } else {
            this.description = "";
        }
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        if (null != thumbnail) {
            this.thumbnail = thumbnail;
        } else {
            this.thumbnail = "";
        }
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        if (null != photo1) {
            this.photo1 = photo1;
        } else {
            this.photo1 = "";
        }
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        if (null != photo2) {
            this.photo2 = photo2;
        } else {
            this.photo2 = "";
        }
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        if (null != photo3) {
            this.photo3 = photo3;
        } else {
            this.photo3 = "";
        }
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        if (null != category) {
            this.category = category;
        } else {
            this.category = "";
        }
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        if (null != keyWords) {
            this.keyWords = keyWords;
        } else {
            this.keyWords = "";
        }
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * A null argument stores false, so an unknown state reads the same as disabled.
     */
    public void setEnabled(Boolean enabled) {
        if (null != enabled) {
            this.enabled = enabled;
        } else {
            this.enabled = false;
        }
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        if (null != featured) {
            this.featured = featured;
        } else {
            this.featured = false;
        }
    }

    @Override
    public int hashCode() {
        // The hash comes from itemID alone, matching equals; for example, two products with itemID
        // "A1" both hash to "A1".hashCode() whatever their other fields hold. The null branch only
        // applies if itemID was left null by a path that skips the constructors and setters.
        int hash = 0;
        hash += (itemID != null ? itemID.hashCode() : 0);

        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Products)) {
            return false;
        }
        Products other = (Products) object;
        // The objects are unequal when exactly one itemID is null or when the two hold different
        // text. Otherwise they match, including when both are null. The instanceof check has
        // already rejected a null argument, and a subclass instance with the same itemID also
        // counts as equal.
        if ((this.itemID == null && other.itemID != null) || (this.itemID != null && !this.itemID.equals(other.itemID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the itemID appears in the output, for example entity.Products[ itemID=A1 ].
        return "entity.Products[ itemID=" + itemID + " ]";
    }
}
