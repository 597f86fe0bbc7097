/*
 * Mutable bean for one catalogue product: identifiers, two float prices, descriptive text, a
 * thumbnail and three photo references, a numeric category, keywords and enabled/featured flags.
 * It has only the implicit constructor and one getter/setter pair per field, with no checks, so
 * every value is stored exactly as given, including null, empty or negative values.
 */
package pnp.services.datatypes.webservices;

/**
 * A product of the website catalogue, as stored in WebsiteInventory.
 */
public class WebsiteElement {

    private String itemID;
    private String oem;
    /**
     * Both prices are float, so decimal amounts are held only approximately; 0.1f, for example, is
     * stored as 0.100000001490116..., and adding many such values can drift from the exact decimal
     * sum.
     */
    private float price;
    private float priceRetail;
    private String briefDescription;
    private String description;
    private String thumbnail;
    /**
     * Three fixed photo slots rather than a collection; a fourth image has no field to go in.
     */
    private String photo1;
    private String photo2;
    private String photo3;
    /**
     * An int with no range check; until it is set it is 0, just as the two flags start false and
     * every String starts null.
     */
    private int categoryID;
    private String keywords;
    private boolean enabled;
    private boolean featured;

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getOem() {
        return oem;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPriceRetail() {
        return priceRetail;
    }

    public void setPriceRetail(float priceRetail) {
        this.priceRetail = priceRetail;
    }

    public String getBriefDescription() {
        return briefDescription;
    }

    public void setBriefDescription(String briefDescription) {
        this.briefDescription = briefDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }
}
