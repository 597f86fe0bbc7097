/*
 * Declares the contract for eBay work: refreshing an order's shipping and a user's transactions,
 * fetching active items, updating tracking, creating users, building and running listing syncs,
 * and searching items by UPC, price and condition. Progress is polled, not pushed: callers check
 * updatePending, then read getUpdatePercentage.
 */
package pnp.services.ebay;

import com.ebay.marketplace.search.v1.services.SearchItem;
import com.ebay.soap.eBLBaseComponents.ItemType;

import java.util.ArrayList;
import java.util.HashMap;

import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.ebaysync.EbayListingContainer;
import pnp.services.datatypes.ebaysync.SyncListingContainer;

public interface EbayServices {

	public void refreshShipping(CompleteOrder completeOrder);
	public void refreshTransactions(String username);
	/**
	 * Items come back grouped as a list of lists, so callers walk two levels to reach each
	 * ItemType.
	 */
	public ArrayList<ArrayList<ItemType>> getActiveItems();
	public boolean updateTracking(OrderDetails orderDetails);
	public boolean createUser(String EBayUsername);
	public boolean updatePending();
	public long getUpdatePercentage();
	public ArrayList<SyncListingContainer> generateSyncListings(ArrayList<String> UPCList, HashMap<String, EbayListingContainer> listingsToProcess, boolean createNew);
	public String performSync(ArrayList<SyncListingContainer> listingsToUpdate, boolean revise, boolean end, int start, int range, boolean insertListings);
	public ArrayList<SearchItem> findItem(String UPC, Float ListingPrice, int condition);
	public String getCurrentTime();
}
