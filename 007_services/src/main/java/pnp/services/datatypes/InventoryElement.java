package pnp.services.datatypes;

import java.sql.Date;

/**
 * All fields start at zero, false, "" or null. The Item and stock date are held by reference.
 */
public class InventoryElement {

	private int inventoryID = 0;
	private String itemID = "";
	private float itemCost = 0.0f;
	private int itemQuantity = 0;
	private boolean changed = false;
	private boolean oosItem = false;
	private Item item = null;
	private Date stockDate = null;

    /**
     * The copy always has oosItem set to true, whatever this element holds. It keeps inventoryID
     * at 0 and changed at false, and it shares the same Item and Date objects.
     */
    public InventoryElement copy(){
		InventoryElement copy = new InventoryElement();
		copy.setItem(item);
		copy.setItemCost(itemCost);
		copy.setItemID(itemID);
		copy.setItemQuantity(itemQuantity);
		copy.setOosItem(true);
		copy.setStockDate(stockDate);
		return copy;
	}
	/**
	 * @return the inventoryID
	 */
	public int getInventoryID() {
		return inventoryID;
	}

	/**
	 * @param inventoryID the inventoryID to set
	 */
	public void setInventoryID(int inventoryID) {
		this.inventoryID = inventoryID;
	}

	/**
	 * @return the itemCost
	 */
	public float getItemCost() {
		return itemCost;
	}

	/**
	 * @param itemCost the itemCost to set
	 */
	public void setItemCost(float itemCost) {
		this.itemCost = itemCost;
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
		// itemID must not be null here; it is lowercased and trimmed like Item's ID.
		// Item.setItemID ignores null, but this setter throws NullPointerException.
		this.itemID = itemID.toLowerCase().trim();
	}

	/**
	 * @return the itemQuantity
	 */
	public int getItemQuantity() {
		return itemQuantity;
	}

	/**
	 * @param itemQuantity the itemQuantity to set
	 */
	public void setItemQuantity(int itemQuantity) {
		this.itemQuantity = itemQuantity;
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	/**
	 * @return the oosItem
	 */
	public boolean isOosItem() {
		return oosItem;
	}

	/**
	 * @param oosItem the oosItem to set
	 */
	public void setOosItem(boolean oosItem) {
		this.oosItem = oosItem;
	}

	/**
	 * @return the item
	 */
	public Item getItem() {
		return item;
	}

	/**
	 * @param item the item to set
	 */
	public void setItem(Item item) {
		this.item = item;
	}

	/**
	 * @return the stockDate
	 */
	public Date getStockDate() {
		return stockDate;
	}

	/**
	 * @param stockDate the stockDate to set
	 */
	public void setStockDate(Date stockDate) {
		this.stockDate = stockDate;
	}

}
