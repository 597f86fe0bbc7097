package pnp.services.datatypes.ebaysync;

import com.ebay.soap.eBLBaseComponents.InventoryStatusType;

/**
 * A listing to be synchronised with eBay: whether it is active, the seller account that owns it and its
 * item, quantity and price.
 */
public class SyncListingContainer {

    private boolean active;
    private String accountName;
    private InventoryStatusType inventoryStatus;

    public SyncListingContainer(boolean active, String accountName, InventoryStatusType inventoryStatus) {
        this.active = active;
        this.accountName = accountName;
        this.inventoryStatus = inventoryStatus;
    }

    public boolean isActive() {
        return active;
    }

    public String getAccountName() {
        return accountName;
    }

    public InventoryStatusType getInventoryStatus() {
        return inventoryStatus;
    }
}
