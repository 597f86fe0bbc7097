/*
 * Builds website products from four database queries, keyed by item ID; each product joins an
 * item's summed inventory, its item record and its website listing. Inventory rows are merged per
 * item, items and website elements go into their own maps, and assembleWebsiteProductList then
 * walks the inventory to join them. The constructor and the public refreshWebsiteList both rebuild
 * all maps from scratch. The setters write one record to the database and update only their own
 * cache map.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.webservices.WebsiteElement;
import pnp.services.datatypes.webservices.WebsiteProduct;
import pnp.services.listenermanager.ListenerManager;

public class WebsiteInventoryList {
	
	/**
	 * Keyed by the raw ItemID of the inventory row that each product was built from.
	 */
	private HashMap<String,WebsiteProduct> _websiteProducts;
	/**
	 * Filled with raw ItemID keys on refresh but with lowercased keys by setWebsiteElement, which
	 * is why getWebsiteElement tries both forms.
	 */
	private HashMap<String,WebsiteElement> _websiteElements;
	private HashMap<String,Item> _items;
	private HashMap<String,InventoryElement> _inventory;
	
	private static WebsiteInventoryList _instance = null;
	
	private WebsiteInventoryList() {
		_websiteElements = new HashMap<String,WebsiteElement>();
		_websiteProducts = new HashMap<String,WebsiteProduct>();
		_items = new HashMap<String,Item>();
		_inventory = new HashMap<String,InventoryElement>();
		
		refreshItemList();
		refreshWebsiteList();
	}
	
	public static WebsiteInventoryList getInstance() {
		if (null == _instance) {
			_instance = new WebsiteInventoryList();
		}
		
		return _instance;
	}
	
	/**
	 * Rebuilds every map without a search filter and lists every inventory item, whether or not it
	 * has a website listing. If the website query returns null, the product map stays empty.
	 */
	private void refreshWebsiteList() {
		_websiteElements.clear();
		_websiteProducts.clear();
		refreshInventoryList("");
		refreshItemList();
		
		ResultSet data = PNPDatabaseManager.getInstance().getWebsiteList();
		
		try {
			if (null != data) {
				while (data.next()) {
					// Populate the Website elements HashMap
					WebsiteElement element = new WebsiteElement();
					element.setItemID(data.getString("ItemID"));
					element.setOem(data.getString("Oem"));
					element.setPrice(data.getFloat("Price"));
					element.setPriceRetail(data.getFloat("PriceRetail"));
					element.setBriefDescription(data.getString("BriefDescription"));
					element.setDescription(data.getString("Description"));
					element.setThumbnail(data.getString("Thumbnail"));
					element.setPhoto1(data.getString("Photo1"));
					element.setPhoto2(data.getString("Photo2"));
					element.setPhoto3(data.getString("Photo3"));
					element.setCategoryID(data.getInt("CategoryID"));
					element.setKeywords(data.getString("Keywords"));
					element.setEnabled(data.getBoolean("Enabled"));
					element.setFeatured(data.getBoolean("Featured"));
					_websiteElements.put(element.getItemID(), element);
				}
				// createNew true makes a product for every inventory item, with placeholders where
				// no item or website row exists.
				assembleWebsiteProductList(true,false,false);
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
	}
	
	/**
	 * createNew false limits products to items that have a website element, and hideOOS keeps only
	 * items whose merged quantity is above zero. searchString adds a second pass over the
	 * unfiltered inventory. Products are put by item ID, so a later put for the same ID replaces
	 * the earlier one.
	 */
	private void assembleWebsiteProductList(boolean createNew, boolean searchString, boolean hideOOS) {
		// Populate WebsiteProduct HashMap Items
		InventoryElement[] inventoryList = _inventory.values().toArray(new InventoryElement[0]);
		for (int i=0;i < inventoryList.length;i++) {
			// Equivalent to !hideOOS || quantity > 0, so zero and negative quantities are dropped
			// only when hideOOS is set.
			if ((hideOOS && inventoryList[i].getItemQuantity() > 0) || (!hideOOS)) {
				if (createNew || _websiteElements.containsKey(inventoryList[i].getItemID())) {
					WebsiteProduct websiteProduct = new WebsiteProduct();
					websiteProduct.setInventoryElement(inventoryList[i]);
					
					if (_items.containsKey(inventoryList[i].getItemID())) {
						websiteProduct.setItem(_items.get(inventoryList[i].getItemID()));
					} else {
						// An inventory item with no item record gets an Item carrying only its ID,
						// so every product has a non-null item.
						Item item = new Item();
						item.setItemID(inventoryList[i].getItemID());
						
						websiteProduct.setItem(item);
					}
					
					if (_websiteElements.containsKey(inventoryList[i].getItemID())) {
						websiteProduct.setWebsiteElement(_websiteElements.get(inventoryList[i].getItemID()));
					} else {
						// Likewise, an item with no website row gets an element carrying only its
						// ID.
						WebsiteElement websiteElement = new WebsiteElement();
						websiteElement.setItemID(inventoryList[i].getItemID());
	
						websiteProduct.setWebsiteElement(websiteElement);
					}
					
					_websiteProducts.put(inventoryList[i].getItemID(), websiteProduct);
				}
			}
		}
		
		// The second pass reloads inventory with an empty search string, so afterwards _inventory
		// holds every item rather than the filtered set. Products are then added for any item with
		// a website element, even if the search had left its inventory row out.
		if (searchString) {
			refreshInventoryList("");
			inventoryList = _inventory.values().toArray(new InventoryElement[0]);
			for (int i=0;i < inventoryList.length;i++) {
				if ((hideOOS && inventoryList[i].getItemQuantity() > 0) || (!hideOOS)) {
					if (_websiteElements.containsKey(inventoryList[i].getItemID())) {
						WebsiteProduct websiteProduct = new WebsiteProduct();
						websiteProduct.setInventoryElement(inventoryList[i]);
						
						if (_items.containsKey(inventoryList[i].getItemID())) {
							websiteProduct.setItem(_items.get(inventoryList[i].getItemID()));
						} else {
							Item item = new Item();
							item.setItemID(inventoryList[i].getItemID());
							
							websiteProduct.setItem(item);
						}
						
						if (_websiteElements.containsKey(inventoryList[i].getItemID())) {
							websiteProduct.setWebsiteElement(_websiteElements.get(inventoryList[i].getItemID()));
						} else {
							WebsiteElement websiteElement = new WebsiteElement();
							websiteElement.setItemID(inventoryList[i].getItemID());
		
							websiteProduct.setWebsiteElement(websiteElement);
						}
						
						_websiteProducts.put(inventoryList[i].getItemID(), websiteProduct);
					}
				}
			}			
		}
	}
	
	private void refreshItemList() {
		_items.clear();
		
		ResultSet data = PNPDatabaseManager.getInstance().getItemList();
		
		try {
			if (null != data) {
				while (data.next()) {
					Item element = new Item();
					element.setDistributorID(data.getInt("DistributorID"));
					element.setDropShipped(data.getBoolean("DropShipped"));
					element.setDistributorProductID(data.getString("DistributorProductID"));
					element.setItemDescription(data.getString("ItemDescription"));
					element.setItemID(data.getString("ItemID"));
					element.setItemName(data.getString("ItemName"));
					element.setItemWeight(data.getFloat("ItemWeight"));
					element.setPackedWeight(data.getFloat("PackedWeight"));
					element.setLocation(data.getString("Location"));
					
					// Keyed by the ItemID exactly as stored, while getItem looks up only the
					// lowercased form.
					_items.put(element.getItemID(), element);
				}
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
	}
	
	private void refreshInventoryList(String searchString) {
		_inventory.clear();
		
		// Only the search string varies between calls; the other arguments are fixed here.
		ResultSet data = PNPDatabaseManager.getInstance().getInventoryList(searchString, false, false, true, false, null, false);
		
		try {
			if (null != data) {
				while (data.next()) {
					// Several rows can share one ItemID, and they are merged into the element made
					// from the first row. That element keeps the first row's InventoryID and
					// StockDate, while OOSItem takes the last row's value.
					if (_inventory.containsKey(data.getString("ItemID"))) {
						InventoryElement element = _inventory.get(data.getString("ItemID"));
						// A running quantity of zero or less, or a total that this row brings to
						// zero, carries no cost weight, so this row's cost replaces the stored cost.
						if (element.getItemQuantity() <= 0 || element.getItemQuantity() + data.getInt("ItemQuantity") == 0) {
							element.setItemQuantity(data.getInt("ItemQuantity") + element.getItemQuantity());
							element.setItemCost(data.getFloat("ItemCost"));
							element.setOosItem(data.getBoolean("OOSItem"));
						} else {
							// The total is stored before the cost is computed, so the next line
							// recovers the old quantity as the new total minus this row's
							// quantity.
							element.setItemQuantity(element.getItemQuantity() + data.getInt("ItemQuantity"));
							// Weighted average cost: with 10 held at 2.0 and a row of 5 at 4.0,
							// the total becomes 15 and the cost becomes (2.0 × 10 + 5 × 4.0) / 15
							// ≈ 2.67.
							element.setItemCost(((element.getItemCost() * (element.getItemQuantity() - data.getInt("ItemQuantity"))) + (data.getInt("ItemQuantity") * data.getFloat("ItemCost")))/element.getItemQuantity());
							element.setOosItem(data.getBoolean("OOSItem"));
						}
					} else {
						InventoryElement element = new InventoryElement();
						element.setInventoryID(data.getInt("InventoryID"));
						element.setItemQuantity(data.getInt("ItemQuantity"));
						element.setItemCost(data.getFloat("ItemCost"));
						element.setItemID(data.getString("ItemID"));
						element.setOosItem(data.getBoolean("OOSItem"));
						element.setStockDate(data.getDate("StockDate"));
						
						_inventory.put(element.getItemID(), element);
					}
				}
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}		
	}
	
	public Collection<WebsiteProduct> getWebsiteList() {
		// Returns the map's live values view, which the next refresh clears and refills.
		return _websiteProducts.values();
	}
	
	public WebsiteElement getWebsiteElement(String itemID) {
		// itemID must be non-null. The lowercased key is tried first because setWebsiteElement
		// stores that form, and the raw key from a database refresh is the fallback.
		return _websiteElements.containsKey(itemID.toLowerCase()) ? _websiteElements.get(itemID.toLowerCase()) : _websiteElements.get(itemID);
	}
	
	public void setWebsiteElement(WebsiteElement websiteElement) {
		PNPDatabaseManager.getInstance().updateWebsiteElement(websiteElement);
		// _websiteProducts is not rebuilt here, so products still reference whichever element
		// object they were assembled with.
		_websiteElements.put(websiteElement.getItemID().toLowerCase(),websiteElement);
	}
	
	public Item getItem(String itemID) {
		// itemID must be non-null, and only the lowercased key is checked, so an item loaded under
		// a mixed-case ID is not found here.
		return _items.get(itemID.toLowerCase());
	}
	
	public void setItem(Item item) {
		PNPDatabaseManager.getInstance().updateItem(item);
		// As with website elements, products keep the Item they were assembled with until the next
		// refresh.
		_items.put(item.getItemID().toLowerCase(),item);
	}
	
	/**
	 * enabled also picks the join: false lists every inventory item, and true lists only items
	 * with a website element. Listeners are notified at the end even when the query returned null
	 * or failed.
	 */
	public void refreshWebsiteList(String searchString,boolean enabled, boolean hideOOS) {
		_websiteElements.clear();
		_websiteProducts.clear();
		refreshInventoryList(searchString);
		refreshItemList();
		
		ResultSet data = PNPDatabaseManager.getInstance().getWebsiteList(searchString,enabled);
		
		try {
			if (null != data) {
				while (data.next()) {
					// Populate the Website elements HashMap
					WebsiteElement element = new WebsiteElement();
					element.setItemID(data.getString("ItemID"));
					element.setOem(data.getString("Oem"));
					element.setPrice(data.getFloat("Price"));
					element.setPriceRetail(data.getFloat("PriceRetail"));
					element.setBriefDescription(data.getString("BriefDescription"));
					element.setDescription(data.getString("Description"));
					element.setThumbnail(data.getString("Thumbnail"));
					element.setPhoto1(data.getString("Photo1"));
					element.setPhoto2(data.getString("Photo2"));
					element.setPhoto3(data.getString("Photo3"));
					element.setCategoryID(data.getInt("CategoryID"));
					element.setKeywords(data.getString("Keywords"));
					element.setEnabled(data.getBoolean("Enabled"));
					element.setFeatured(data.getBoolean("Featured"));
					_websiteElements.put(element.getItemID(), element);
				}
				if (!enabled) {
					assembleWebsiteProductList(true,true,hideOOS);
				} else {
					assembleWebsiteProductList(false,true,hideOOS);
				}
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		
		ListenerManager.getInstance().notify(ListenerManager.getInstance().WEBSITE_ITEM_LIST_LISTENER);
	}
}
