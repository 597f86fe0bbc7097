/*
 * Caches item records and per-item chains of inventory rows read through PNPDatabaseManager, in
 * two maps keyed by item ID, and writes each change to the database before updating the cache.
 * Items are loaded once, when the single instance is built. Inventory chains stay empty until the
 * filtered refresh runs. That refresh also merges or converts extra out-of-stock rows in the
 * database and then notifies inventory-list listeners. Getters read only the cache and never query
 * the database.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.listenermanager.ListenerManager;

public class InventoryList
{
	/**
	 * Each value is the chain of inventory rows for one item; after a refresh a chain holds at
	 * most one out-of-stock row, and that row sits at index 0.
	 */
	private HashMap<String, ArrayList<InventoryElement>> _inventory;
	/**
	 * Keys are stored as the ItemID column returns them, while setItem stores lowercase keys.
	 */
	private HashMap<String, Item> _items = new HashMap<String, Item>();
	
	// singleton pattern
	private static InventoryList _instance;
	
	// private constructor
	private InventoryList()
	{
		_inventory = new HashMap<String, ArrayList<InventoryElement>>();
		// Only the item map is filled here; the inventory map stays empty until
		// refreshInventoryList with filters is called.
		refreshItemList();
	}
	
	public static InventoryList getInstance()
	{
		if(null == _instance)
			_instance = new InventoryList();
		return _instance;
	}
		
	/**
	 * Rebuilds every chain from the unfiltered inventory query using the same out-of-stock rules
	 * as the filtered version, but attaches no Item and notifies no listener.
	 */
	private void refreshInventoryList()
	{
		_inventory.clear();
		
		ResultSet rs = PNPDatabaseManager.getInstance().getInventoryList();
		
		try
		{
			if(null != rs)
			{
				while(rs.next())
				{
					InventoryElement element = new InventoryElement();
					
					element.setInventoryID(rs.getInt("InventoryID"));
					element.setItemQuantity(rs.getInt("ItemQuantity"));
					element.setItemCost(rs.getFloat("ItemCost"));
					element.setItemID(rs.getString("ItemID"));
					element.setOosItem(rs.getBoolean("OOSItem"));
					element.setStockDate(rs.getDate("StockDate"));
				
					if(!_inventory.containsKey(element.getItemID()))
					{
						_inventory.put(element.getItemID(), new ArrayList<InventoryElement>());
						
					}
					
					ArrayList<InventoryElement> elementArrayList = _inventory.get(element.getItemID());
					// The first out-of-stock row of an item goes to the front of its chain, ahead
					// of in-stock rows already read, and is not appended again.
					if(element.isOosItem() && (elementArrayList.isEmpty() || (!elementArrayList.isEmpty() && !elementArrayList.get(0).isOosItem())))
					{
						elementArrayList.add(0, element);
						continue;
					}
					else if(element.isOosItem())
					{
						System.out.println(element.getItemID());
						// A further out-of-stock row with zero or negative quantity is folded into
						// the head: its quantity is added to the head's, the head is saved and the
						// extra row is deleted from the database.
						if(element.getItemQuantity() <= 0)
						{
							if(element.getItemQuantity() < 0)
								System.out.println(element.getItemID() + " - " + elementArrayList.get(0).getItemQuantity() + " - " + element.getItemQuantity());
							elementArrayList.get(0).setItemQuantity(elementArrayList.get(0).getItemQuantity() + element.getItemQuantity());
							PNPDatabaseManager.getInstance().updateInventory(elementArrayList.get(0));
							PNPDatabaseManager.getInstance().deleteInventoryElement(element);					
						}
						else if(element.getItemQuantity() > 0)
						{
							// A further out-of-stock row with positive quantity loses its
							// out-of-stock flag and is saved as an ordinary row.
							System.out.println(element.getItemID() + " - " + element.getItemQuantity());
							element.setOosItem(false);
							PNPDatabaseManager.getInstance().updateInventory(element);
						}
					}
	
					elementArrayList.add(element);
				}
			}
		}
		catch(SQLException sqle)
		{
			sqle.printStackTrace();
		}
	}
	
	private void refreshItemList()
	{
		_items.clear();
		
		ResultSet rs = PNPDatabaseManager.getInstance().getItemList();
		
		try
		{
			if(null != rs)
			{
				while(rs.next())
				{
					Item element = new Item();
					
					element.setDistributorID(rs.getInt("DistributorID"));
					element.setDropShipped(rs.getBoolean("DropShipped"));
					element.setDistributorProductID(rs.getString("DistributorProductID"));
					
					element.setItemDescription(rs.getString("ItemDescription"));
					element.setItemID(rs.getString("ItemID"));
					element.setItemName(rs.getString("ItemName"));
					element.setItemWeight(rs.getFloat("ItemWeight"));
					element.setLocation(rs.getString("Location"));
					element.setDiscontinued(rs.getBoolean("Discontinued"));
					element.setPackedWeight(rs.getFloat("PackedWeight"));
					
					_items.put(element.getItemID(), element);
				}
			}					
		}
		catch(SQLException sqle)
		{
			sqle.printStackTrace();
		}
	}
	
	/**
	 * HashMap.values() is a live view, so later refreshes and setters change what the caller
	 * holds.
	 */
	public Collection<ArrayList<InventoryElement>> getInventory()
	{
		return _inventory.values();
	}
	
	public ArrayList<InventoryElement> getInventoryElement(String itemID)
	{
		// The ID is lowercased first, so only chains stored under lowercase keys are found;
		// otherwise the result is null.
		return _inventory.get(itemID.toLowerCase());		
	}
	
	/**
	 * Saves the whole chain, then replaces the cached one under its first element's lowercased ID;
	 * the list must not be empty, because get(0) is read.
	 */
	public void setInventoryElementChain(ArrayList<InventoryElement> inventoryElement)
	{
		PNPDatabaseManager.getInstance().updateInventory(inventoryElement);
		
		_inventory.put(inventoryElement.get(0).getItemID().toLowerCase(), inventoryElement);
	}
	
	/**
	 * Deletes the row in the database when its quantity is 0 and it is not out-of-stock, and saves
	 * it otherwise; then copies the quantity into the cached chain found under the ID exactly as
	 * given.
	 */
	public void setInventoryElement(InventoryElement inventoryElement)
	{
		// update the element in the database
		if(inventoryElement.getItemQuantity() == 0 && !inventoryElement.isOosItem())
			PNPDatabaseManager.getInstance().deleteInventoryElement(inventoryElement);
		else
			PNPDatabaseManager.getInstance().updateInventory(inventoryElement);
		
		// update the element with the same ID in the ArrayList
		ArrayList<InventoryElement> inventoryElements = _inventory.get(inventoryElement.getItemID());
		
		// if the found Array is null because the element isn't in the current refreshed list, create a new array and add this element to the 
		// end of that array
		boolean found = false;
		if(null != inventoryElements)
		{
			for(int i = 0; i < inventoryElements.size(); i++)
			{
				// The loop does not stop at the first match, so every cached row with this
				// inventory ID gets the new quantity; a row just deleted stays cached with
				// quantity 0.
				if(inventoryElements.get(i).getInventoryID() == inventoryElement.getInventoryID())
				{
					inventoryElements.get(i).setItemQuantity(inventoryElement.getItemQuantity());
					found = true;
				}
			}
		}
		else
			inventoryElements = new ArrayList<InventoryElement>();
		
		if(!found)
		{		
			// add the element to the list
			inventoryElements.add(inventoryElement);
			_inventory.put(inventoryElements.get(0).getItemID().toLowerCase(), inventoryElements);
		}
	}
	
	public Item getItem(String itemID)
	{
		return _items.get(itemID.toLowerCase());
	}
	
	public void setItem(Item item)
	{
		// update the element in the database
		PNPDatabaseManager.getInstance().updateItem(item);
		
		
		// update the element
		_items.put(item.getItemID().toLowerCase(), item);
	}
	
	/**
	 * Sums every row of the chain, including a negative out-of-stock head: quantities -2, 5 and 3
	 * give 6. The ID is used as given, and an unknown ID gives 0.
	 */
	public int getItemQuantity(final String itemID)
	{
		int quantity = 0;
		
		ArrayList<InventoryElement> inventoryElements = _inventory.get(itemID);
		if(null != inventoryElements)
		{
			Iterator<InventoryElement> iter = inventoryElements.iterator();
			while(iter.hasNext())
				quantity += iter.next().getItemQuantity();
		}
		
		return quantity;
	}
	
	/**
	 * Builds chains as in the unfiltered refresh, but also attaches each row's Item and notifies
	 * listeners after the loop, even when a SQLException ends the loop early.
	 */
	public void refreshInventoryList(String searchString, boolean instock, boolean oos, boolean inhouse, boolean discontinued, final String[] distributorsFilter, boolean  fullText)
	{
		_inventory.clear();
		
		ResultSet rs = PNPDatabaseManager.getInstance().getInventoryList(searchString, instock, oos, inhouse, discontinued, distributorsFilter, fullText);
		
		try
		{
			if(null != rs)
			{
				while(rs.next())
				{
					InventoryElement element = new InventoryElement();
					
					element.setInventoryID(rs.getInt("InventoryID"));
					element.setItemQuantity(rs.getInt("ItemQuantity"));
					element.setItemCost(rs.getFloat("ItemCost"));
					element.setItemID(rs.getString("ItemID"));
					element.setOosItem(rs.getBoolean("OOSItem"));
					element.setStockDate(rs.getDate("StockDate"));
					// getItem lowercases the ID, so the Item is null when the item map holds the
					// ID under another case.
					element.setItem(getItem(element.getItemID()));
				
					if(!_inventory.containsKey(element.getItemID()))
					{
						_inventory.put(element.getItemID(), new ArrayList<InventoryElement>());
						
					}
					
					ArrayList<InventoryElement> elementArrayList = _inventory.get(element.getItemID());
					// Example for one item whose rows arrive as A (out-of-stock, 0), B (in stock,
					// 5), C (out-of-stock, -2) and D (out-of-stock, 3): A goes to index 0 and B is
					// appended. C's -2 is added to A, giving -2, and C is deleted. D loses its
					// flag and is appended, so the chain ends as [A, B, D].
					if(element.isOosItem() && (elementArrayList.isEmpty() || (!elementArrayList.isEmpty() && !elementArrayList.get(0).isOosItem())))
					{
						elementArrayList.add(0, element);
						continue;
					}
					else if(element.isOosItem())
					{
						System.out.println(element.getItemID());
						if(element.getItemQuantity() <= 0)
						{
							if(element.getItemQuantity() < 0)
								System.out.println(element.getItemID() + " - " + elementArrayList.get(0).getItemQuantity() + " - " + element.getItemQuantity());
							elementArrayList.get(0).setItemQuantity(elementArrayList.get(0).getItemQuantity() + element.getItemQuantity());
							PNPDatabaseManager.getInstance().updateInventory(elementArrayList.get(0));
							PNPDatabaseManager.getInstance().deleteInventoryElement(element);					
							// Keeps the deleted row out of the chain.
							continue;
						}
						else if(element.getItemQuantity() > 0)
						{
							System.out.println(element.getItemID() + " - " + element.getItemQuantity());
							element.setOosItem(false);
							PNPDatabaseManager.getInstance().updateInventory(element);
						}
					}
	
					elementArrayList.add(element);
				}
			}
		}
		catch(SQLException sqle)
		{
			// empty
		}
		
		// notify the GUI
		ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
	}
}
