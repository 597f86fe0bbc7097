/*
 * Bundles an Item, its InventoryElement and its WebsiteElement into one value, the element type of
 * the collection returned by DBServices.getWebsiteProductList.
 */
package pnp.services.datatypes.webservices;

import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;

public class WebsiteProduct {
    /**
     * All three parts start null and stay null until their setter runs, so callers must check each
     * one before use.
     */
    private Item item = null;
    private InventoryElement inventoryElement = null;
    private WebsiteElement websiteElement = null;

    public InventoryElement getInventoryElement() {
        return inventoryElement;
    }

    public void setInventoryElement(InventoryElement inventoryElement) {
        this.inventoryElement = inventoryElement;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public WebsiteElement getWebsiteElement() {
        return websiteElement;
    }

    public void setWebsiteElement(WebsiteElement websiteElement) {
        this.websiteElement = websiteElement;
    }
}
