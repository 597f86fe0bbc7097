/*
 * Exposes eBay operations to the application as a Lookup service, passing each call to the shared
 * EbayConnectionManager singleton. Most methods forward their arguments and return the manager's
 * result unchanged. getCurrentTime and getActiveItems show an error dialog when the manager
 * signals failure, but still return that failed value to the caller. refreshTransactions fetches
 * seller transactions on a background thread and stores them through DBServices. It uses the
 * manager's update-pending flag to skip overlapping refreshes, and updatePending and
 * getUpdatePercentage let callers poll that work.
 */
package pnp.comm.ebay;

import com.ebay.marketplace.search.v1.services.SearchItem;
import com.ebay.soap.eBLBaseComponents.ItemType;
import com.ebay.soap.eBLBaseComponents.TransactionType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import javax.swing.JOptionPane;

import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.ebaysync.EbayListingContainer;
import pnp.services.datatypes.ebaysync.SyncListingContainer;
import pnp.services.db.DBServices;
import pnp.services.ebay.EbayServices;

/**
 * Registration lets Lookup.getDefault().lookup(EbayServices.class) return an instance of this
 * class.
 */
@ServiceProvider(service = EbayServices.class)
public class EbayServicesImpl implements EbayServices {

    @Override
    public String getCurrentTime() {
        String currentTime = EbayConnectionManager.getInstance().getCurrentTime();
        // The null test runs first so equals is never called on null; either failure value still
        // reaches the caller, who must handle it.
        if(null == currentTime || currentTime.equals("UNKNOWN")) {
            JOptionPane.showMessageDialog(null,
                "Error communicating with eBay, please wait a moment and then try again. \n\n "
                        + "If problem persists please contact support@helpdesk.example.");
        }
        return currentTime;
    }
    
    @Override
    public void refreshTransactions(String refreshTime) {
        // If a refresh is already running, the call returns at once and does nothing, so the
        // request is dropped rather than queued.
        if(!EbayConnectionManager.getInstance().isUpdatePending()) {
            EbayConnectionManager.getInstance().setUpdatePending(true);
            // The anonymous Runnable reads this final copy as the start of the transaction window.
            final String refreshPoint = refreshTime;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        DBServices dbServices = Lookup.getDefault().lookup(DBServices.class);
                        // The window runs from refreshPoint up to the moment the thread starts,
                        // for example from the last refresh time to now.
                        Calendar endTime = Calendar.getInstance();
                        endTime.setTimeInMillis(System.currentTimeMillis());
                        TransactionType[] transactions = EbayConnectionManager.getInstance()
                                .getSellerTransactions(refreshPoint, endTime);
                        if(null == transactions) {
                            JOptionPane.showMessageDialog(null,
                                "Error refreshing transactions, please wait a moment and then try again. \n\n "
                                        + "If problem persists please contact support@helpdesk.example.");
                        }
                        dbServices.processTransactionUpdate(transactions);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Running after the try/catch means the flag clears on success or on a caught
                    // exception; otherwise it would stay true and every later refresh would be
                    // skipped.
                    EbayConnectionManager.getInstance().setUpdatePending(false);
                    // Listeners are told only after the flag is cleared, so a listener that calls
                    // updatePending sees false.
                    EbayConnectionManager.getInstance().notifyUpdateListeners();
                }
            }).start();
        }
    }

    @Override
    public void refreshShipping(CompleteOrder completeOrder) {
        EbayConnectionManager.getInstance().refreshShipping(completeOrder);
    }

    @Override
    public ArrayList<ArrayList<ItemType>> getActiveItems() {
        // A null result is the failure signal: the dialog is shown and null is still returned.
        ArrayList<ArrayList<ItemType>> activeItems = EbayConnectionManager.getInstance().getActiveItems();
        
        if(null == activeItems) {
            JOptionPane.showMessageDialog(null, "Error retrieving active listings, please wait a moment "
                    + "and then try again. \n\n If problem persists please "
                    + "contact support@helpdesk.example.");
        }
            
        return activeItems;
    }

    @Override
    public boolean updateTracking(OrderDetails orderDetails) {
        return EbayConnectionManager.getInstance().updateTracking(orderDetails);
    }
    
    @Override
    public boolean createUser(String username) {
        return EbayConnectionManager.getInstance().createUser(username);
    }
    
    @Override
    public long getUpdatePercentage() {
        return EbayConnectionManager.getInstance().getUpdatePercentage();
    }
    
    @Override
    public boolean updatePending() {
        return EbayConnectionManager.getInstance().isUpdatePending();
    }
    
    @Override
    public ArrayList<SyncListingContainer> generateSyncListings(ArrayList<String> oosItems,
            HashMap<String, EbayListingContainer> listingMap, boolean instockToggle) {
        return EbayConnectionManager.getInstance().generateSyncListings(oosItems, listingMap, instockToggle);
    }
    
    @Override
    public String performSync(ArrayList<SyncListingContainer> syncListingsList, boolean instockToggle,
            boolean useStockQty, int defaultQuantity, int batch, boolean endListing) {
        return EbayConnectionManager.getInstance().performSync(syncListingsList, instockToggle,
                useStockQty, defaultQuantity, batch, endListing);
    }
    
    @Override
    public ArrayList<SearchItem> findItem(String itemName, Float pricePoint, int entries) {
        return EbayConnectionManager.getInstance().findItem(itemName, pricePoint, entries);
    }
}
