package pnp.services.datatypes.ebaysync;

/**
 * An eBay listing (item ID) and the product (SKU) it sells.
 */
public class EBayListingPair {

    private String itemID;
    private String productID;

    public EBayListingPair(String itemID, String productID) {
        this.itemID = itemID;
        this.productID = productID;
    }

    public String getItemID() {
        return itemID;
    }

    public String getProductID() {
        return productID;
    }
}
