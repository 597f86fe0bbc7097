/*
 * Links an order detail ID to an inventory ID under its own ID, as plain ints that default to 0,
 * each with a getter and setter that do no checks.
 */
package pnp.services.datatypes;

public class ConsumedInventory {
    private int consumedInventoryID;
    private int orderDetailsID;
    private int inventoryID;

    public int getConsumedInventoryID() {
        return consumedInventoryID;
    }

    public void setConsumedInventoryID(int consumedInventoryID) {
        this.consumedInventoryID = consumedInventoryID;
    }

    public int getInventoryID() {
        return inventoryID;
    }

    public void setInventoryID(int inventoryID) {
        this.inventoryID = inventoryID;
    }

    public int getOrderDetailsID() {
        return orderDetailsID;
    }

    public void setOrderDetailsID(int orderDetailsID) {
        this.orderDetailsID = orderDetailsID;
    }
}
