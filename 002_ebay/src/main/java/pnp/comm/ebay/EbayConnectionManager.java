/*
 * Connects the program to eBay for every linked seller account. Each call gets a fresh ApiContext
 * built from the local settings and the token of one account, found by name in the subscription's
 * account list. getSellerTransactions pulls sales page by page for each account, reports progress
 * through updatePercentage and the update listeners, and stores the end time as the start of the
 * next "Last Update" run. updateTracking pushes shipment details to eBay, and refreshShipping
 * reads shipping details back into an order. The output of generateSyncListings is the input of
 * performSync, which revises quantities and prices or ends listings. createUser links a new
 * account through a sign-in session.
 */
package pnp.comm.ebay;

import com.ebay.marketplace.search.v1.services.FindingServiceClient;
import com.ebay.marketplace.search.v1.services.SearchItem;
import com.ebay.sdk.ApiAccount;
import com.ebay.sdk.ApiContext;
import com.ebay.sdk.TimeFilter;
import com.ebay.sdk.call.CompleteSaleCall;
import com.ebay.sdk.call.EndItemCall;
import com.ebay.sdk.call.FetchTokenCall;
import com.ebay.sdk.call.GetItemCall;
import com.ebay.sdk.call.GetItemTransactionsCall;
import com.ebay.sdk.call.GetMyeBaySellingCall;
import com.ebay.sdk.call.GetSellerTransactionsCall;
import com.ebay.sdk.call.GetSessionIDCall;
import com.ebay.sdk.call.GeteBayOfficialTimeCall;
import com.ebay.sdk.call.ReviseInventoryStatusCall;
import com.ebay.soap.eBLBaseComponents.AddressType;
import com.ebay.soap.eBLBaseComponents.AmountType;
import com.ebay.soap.eBLBaseComponents.DetailLevelCodeType;
import com.ebay.soap.eBLBaseComponents.EndReasonCodeType;
import com.ebay.soap.eBLBaseComponents.InventoryStatusType;
import com.ebay.soap.eBLBaseComponents.ItemListCustomizationType;
import com.ebay.soap.eBLBaseComponents.ItemType;
import com.ebay.soap.eBLBaseComponents.ListingStatusCodeType;
import com.ebay.soap.eBLBaseComponents.PaginatedItemArrayType;
import com.ebay.soap.eBLBaseComponents.PaginationType;
import com.ebay.soap.eBLBaseComponents.ShipmentTrackingDetailsType;
import com.ebay.soap.eBLBaseComponents.ShipmentType;
import com.ebay.soap.eBLBaseComponents.ShippingServiceCodeType;
import com.ebay.soap.eBLBaseComponents.ShippingServiceOptionsType;
import com.ebay.soap.eBLBaseComponents.TransactionType;

import java.awt.Desktop;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.swing.JOptionPane;

import org.openide.util.Lookup;

import pnp.services.authenticationmanager.AuthenticationManagerServices;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.AccountPreferences;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.ebaysync.EBayAccountContainer;
import pnp.services.datatypes.ebaysync.EBayListingPair;
import pnp.services.datatypes.ebaysync.EbayListingContainer;
import pnp.services.datatypes.ebaysync.SyncListingContainer;
import pnp.services.datatypes.webservices.EbayAccountTemp;
import pnp.services.db.DBServices;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.localsettings.LocalSettings;

/**
 * The program's connection to eBay through the eBay Trading SDK: every call is made with the token
 * of the seller account it concerns (SubscriptionManager.getEbayAccounts). The server addresses
 * and the application keys are settings (config.properties); the real addresses are the
 * defaults. Calls that fail return null, false or "UNKNOWN" and print the error.
 */
public class EbayConnectionManager {

    /**
     * Keys looked up in LocalSettings; each names a setting, not the value sent to eBay.
     */
    public static final String TRADINGURL = "EbayTradingURL";
    public static final String FINDINGURL = "EbayFindingURL";
    public static final String SIGNINURL = "EbaySignInURL";
    public static final String RUNAME = "EbayRuName";
    public static final String APPID = "EbayAppID";
    public static final String DEVID = "EbayDevID";
    public static final String CERTID = "EbayCertID";
    /**
     * Milliseconds in one day, used to step the start of a transaction range back from its end.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Entries asked for per page in every paginated call here; the page count eBay returns decides
     * how many calls are made.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * Created lazily by getInstance and kept for the life of the program.
     */
    private static EbayConnectionManager _instance;
    /**
     * Both flags are volatile so that a thread reading progress sees what the refreshing thread
     * last wrote.
     */
    private volatile boolean updatePending;
    private volatile long updatePercentage;
    private DBServices _dbServices;
    private LocalSettings _localSettings;

    /**
     * Services are resolved once here, so every later call shares the same database service and
     * settings.
     */
    private EbayConnectionManager() {
        _dbServices = Lookup.getDefault().lookup(DBServices.class);
        _localSettings = LocalSettings.getInstance();
    }

    /**
     * synchronized so that two threads calling at once cannot each build an instance.
     */
    public static synchronized EbayConnectionManager getInstance() {
        if (null == _instance) {
            _instance = new EbayConnectionManager();
        }
        return _instance;
    }

    public boolean isUpdatePending() {
        return updatePending;
    }

    public void setUpdatePending(boolean updatePending) {
        this.updatePending = updatePending;
        // Starting a refresh resets progress to 0. Clearing the flag leaves the last percentage in
        // place.
        if (updatePending) {
            updatePercentage = 0;
        }
    }

    /**
     * 0 to 100 through a refresh of the seller transactions.
     */
    public long getUpdatePercentage() {
        return updatePercentage;
    }

    public void notifyUpdateListeners() {
        // Listeners are expected to read getUpdatePercentage when told; getSellerTransactions
        // fires this after every page.
        ListenerManager.getInstance().notify(ListenerManager.UPDATE_STATUS_LISTENER);
    }

    /**
     * A context for one call; token is the seller account's, or null for the calls that need
     * only the application keys.
     */
    private ApiContext createContext(String token) {
        // Settings are read on every call, so a changed address or key applies to the next call
        // without a restart. Keys and RuName fall back to empty strings when unset.
        ApiContext context = new ApiContext();
        context.setApiServerUrl(_localSettings.getPropertyValue(TRADINGURL, "https://api.ebay.com/wsapi"));
        context.setSignInUrl(_localSettings.getPropertyValue(SIGNINURL, "https://signin.ebay.com/ws/eBayISAPI.dll?SignIn"));
        context.setRuName(_localSettings.getPropertyValue(RUNAME, ""));
        ApiAccount account = new ApiAccount();
        account.setApplication(_localSettings.getPropertyValue(APPID, ""));
        account.setDeveloper(_localSettings.getPropertyValue(DEVID, ""));
        account.setCertificate(_localSettings.getPropertyValue(CERTID, ""));
        context.getApiCredential().setApiAccount(account);
        // A null token is used by createUser, whose session and token calls rely on the
        // application keys alone.
        context.getApiCredential().seteBayToken(token);
        return context;
    }

    private EbayAccountTemp findAccount(String accountName) {
        // Linear search with an exact, case-sensitive username match. The first match wins, and
        // null means the account is not linked.
        for (EbayAccountTemp account : SubscriptionManager.getInstance().getEbayAccounts()) {
            if (account.getUsername().equals(accountName)) {
                return account;
            }
        }
        return null;
    }

    /**
     * eBay's official time as "yyyy-MM-dd HH:mm:ss", or "UNKNOWN" when eBay cannot be asked.
     */
    public String getCurrentTime() {
        try {
            ArrayList<EbayAccountTemp> accounts = SubscriptionManager.getInstance().getEbayAccounts();
            // With no linked account the call is tried with a null token rather than skipped.
            String token = accounts.isEmpty() ? null : accounts.get(0).getEbayToken();
            Calendar time = new GeteBayOfficialTimeCall(createContext(token)).geteBayOfficialTime();
            // Formatted in the JVM's default time zone, since SimpleDateFormat is given none.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
            return "UNKNOWN";
        }
    }

    /**
     * The sales of every seller account from the start of the range ("Last Update", "1 Day" or
     * "2 Days") to end, read page by page. Each transaction carries its account's name in
     * BuyerMessage and, in getAny()[0], whether no new order is to be made for it: a sale that
     * eBay already shows as shipped was dealt with outside this program, so only its tracking is
     * taken. Saves end as the last update; null when eBay cannot be read.
     */
    public TransactionType[] getSellerTransactions(String range, Calendar end) {
        try {
            AccountPreferences preferences = _dbServices.getAccountPreferences();
            Calendar start = Calendar.getInstance();
            // Example: end is 10:00 and range is "2 Days", so start is 10:00 two days earlier. Any
            // other range string uses the saved last update, or 30 days back when none has been
            // saved (0).
            if ("1 Day".equals(range)) {
                start.setTimeInMillis(end.getTimeInMillis() - DAY);
            } else if ("2 Days".equals(range)) {
                start.setTimeInMillis(end.getTimeInMillis() - 2 * DAY);
            } else if (preferences.getEbayLastUpdate() > 0) {
                start.setTimeInMillis(preferences.getEbayLastUpdate());
            } else {
                // eBay serves at most the last 30 days of changes.
                start.setTimeInMillis(end.getTimeInMillis() - 30 * DAY);
            }

            ArrayList<TransactionType> sales = new ArrayList<TransactionType>();
            ArrayList<EbayAccountTemp> accounts = SubscriptionManager.getInstance().getEbayAccounts();
            for (int a = 0; a < accounts.size(); a++) {
                EbayAccountTemp account = accounts.get(a);
                // pages starts at 1, so the do-while always asks for page 1. It then learns the
                // real page count from the first reply and keeps going until that page is read.
                int page = 1;
                int pages = 1;
                do {
                    GetSellerTransactionsCall call = new GetSellerTransactionsCall(createContext(account.getEbayToken()));
                    call.setDetailLevel(new DetailLevelCodeType[]{DetailLevelCodeType.RETURN_ALL});
                    call.setModifiedTimeFilter(new TimeFilter(start, end));
                    PaginationType pagination = new PaginationType();
                    pagination.setEntriesPerPage(PAGE_SIZE);
                    pagination.setPageNumber(page);
                    call.setPagination(pagination);
                    TransactionType[] transactions = call.getSellerTransactions();
                    if (null != transactions) {
                        for (TransactionType transaction : transactions) {
                            // BuyerMessage is overwritten with the account's username. Readers of
                            // these transactions take the account from this field, not the buyer's
                            // own message.
                            transaction.setBuyerMessage(account.getUsername());
                            // any[0] is a Boolean that is true when eBay reports a shipped time.
                            transaction.setAny(new Object[]{null != transaction.getShippedTime()});
                            sales.add(transaction);
                        }
                    }
                    if (null != call.getPaginationResult() && null != call.getPaginationResult().getTotalNumberOfPages()) {
                        // Math.max keeps the divisor in the progress formula below at least 1 when
                        // eBay reports zero pages.
                        pages = Math.max(1, call.getPaginationResult().getTotalNumberOfPages());
                    }
                    // Progress gives each account an equal share. Example: 2 accounts, a = 1, page
                    // 3 of 4 gives (100 + 300/4) / 2 = (100 + 75) / 2 = 87 with integer division.
                    updatePercentage = (100L * a + 100L * page / pages) / accounts.size();
                    notifyUpdateListeners();
                    page++;
                } while (page <= pages);
            }

            // Saved only after every account has been read. An exception on any page skips this,
            // so the next "Last Update" run covers the same window again.
            preferences.setEbayLastUpdate(end.getTimeInMillis());
            _dbServices.updateAccountPreferences(preferences);
            updatePercentage = 100;
            return sales.toArray(new TransactionType[0]);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Marks the sale shipped on eBay with the line's tracking number and carrier, as the seller
     * account named on the line. A line stored under its order line item ID
     * ("itemID-transactionID") is sent as such.
     */
    public boolean updateTracking(OrderDetails orderDetails) {
        EbayAccountTemp account = findAccount(orderDetails.getAccountName());
        // An unlinked account returns false without contacting eBay.
        if (null == account) {
            return false;
        }
        try {
            CompleteSaleCall call = new CompleteSaleCall(createContext(account.getEbayToken()));
            // A dash marks an order line item ID such as "111-222", which eBay takes on its own.
            // Otherwise the order number is sent as the item ID, paired with the transaction ID.
            if (orderDetails.getTransactionID().contains("-")) {
                call.setOrderLineItemID(orderDetails.getTransactionID());
            } else {
                call.setItemID(orderDetails.getOrderNumber());
                call.setTransactionID(orderDetails.getTransactionID());
            }
            // The sale is marked shipped even when the tracking number or carrier on the line is
            // empty.
            call.setShipped(true);
            ShipmentTrackingDetailsType tracking = new ShipmentTrackingDetailsType();
            tracking.setShipmentTrackingNumber(orderDetails.getTrackingNumber());
            tracking.setShippingCarrierUsed(orderDetails.getCarrier());
            ShipmentType shipment = new ShipmentType();
            shipment.setShipmentTrackingDetails(new ShipmentTrackingDetailsType[]{tracking});
            call.setShipment(shipment);
            call.completeSale();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Links an eBay account: eBay's sign-in page opens in the browser and its address is shown,
     * and once the user confirms that access is granted the account's token is fetched and stored
     * with the subscription.
     */
    public boolean createUser(String username) {
        try {
            // No token yet: GetSessionID and FetchToken work with the application keys and RuName.
            ApiContext context = createContext(null);
            GetSessionIDCall sessionCall = new GetSessionIDCall(context);
            sessionCall.setRuName(context.getRuName());
            String sessionID = sessionCall.getSessionID();
            // The parameters are appended with "&", so the configured sign-in address must already
            // carry a query part, as the default does.
            String signIn = context.getSignInUrl() + "&RuName=" + context.getRuName() + "&SessID=" + sessionID;
            // When no browser can be opened, the address still appears in the dialog below for the
            // user to open by hand.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(signIn));
            }
            // The dialog blocks until answered. Cancel or closing it returns false before any
            // token is fetched, leaving the session unused.
            if (JOptionPane.OK_OPTION != JOptionPane.showConfirmDialog(null,
                    "Sign in to eBay and grant access in the page that opened (" + signIn + "),\nthen press OK:",
                    "eBay Sign-In", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE)) {
                return false;
            }
            // FetchToken uses the same context and session ID. It only yields a token after the
            // user has granted access for that session.
            FetchTokenCall tokenCall = new FetchTokenCall(context);
            tokenCall.setSessionID(sessionID);
            String token = tokenCall.fetchToken();
            boolean created = Lookup.getDefault().lookup(AuthenticationManagerServices.class)
                    .createEbayAccount(new EbayAccountTemp(token, username));
            // Account listeners are told even when storing the account failed.
            ListenerManager.getInstance().notify(ListenerManager.EBAY_ACCOUNT_LISTENER);
            return created;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * The active listings of each seller account, one list per account; null when eBay cannot be
     * read.
     */
    public ArrayList<ArrayList<ItemType>> getActiveItems() {
        try {
            // The outer list follows the order of getEbayAccounts. An account with no active
            // listings still adds an empty list, so indices line up with the accounts.
            ArrayList<ArrayList<ItemType>> activeItems = new ArrayList<ArrayList<ItemType>>();
            for (EbayAccountTemp account : SubscriptionManager.getInstance().getEbayAccounts()) {
                ArrayList<ItemType> items = new ArrayList<ItemType>();
                int page = 1;
                int pages = 1;
                do {
                    GetMyeBaySellingCall call = new GetMyeBaySellingCall(createContext(account.getEbayToken()));
                    ItemListCustomizationType activeList = new ItemListCustomizationType();
                    activeList.setInclude(true);
                    PaginationType pagination = new PaginationType();
                    pagination.setEntriesPerPage(PAGE_SIZE);
                    pagination.setPageNumber(page);
                    activeList.setPagination(pagination);
                    call.setActiveList(activeList);
                    // The call fills the returned active list, which is read afterward; a page
                    // without items adds nothing.
                    call.getMyeBaySelling();
                    PaginatedItemArrayType returned = call.getReturnedActiveList();
                    if (null != returned && null != returned.getItemArray() && null != returned.getItemArray().getItem()) {
                        for (ItemType item : returned.getItemArray().getItem()) {
                            items.add(item);
                        }
                    }
                    if (null != returned && null != returned.getPaginationResult()
                            && null != returned.getPaginationResult().getTotalNumberOfPages()) {
                        // Unlike getSellerTransactions, there is no floor of 1. A reported 0
                        // simply ends the loop after the first page.
                        pages = returned.getPaginationResult().getTotalNumberOfPages();
                    }
                    page++;
                } while (page <= pages);
                activeItems.add(items);
            }
            return activeItems;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Reads each eBay line's sale again and takes its shipping paid, shipping method and the
     * buyer's shipping address into the order, then saves it.
     */
    public void refreshShipping(CompleteOrder completeOrder) {
        // Each line is handled on its own. Lines with an unlinked account, no matching sale, or a
        // failing call are skipped, and the rest still run.
        for (OrderDetails orderDetails : completeOrder.getOrderDetails()) {
            EbayAccountTemp account = findAccount(orderDetails.getAccountName());
            if (null == account) {
                continue;
            }
            try {
                GetItemTransactionsCall call = new GetItemTransactionsCall(createContext(account.getEbayToken()));
                call.setDetailLevel(new DetailLevelCodeType[]{DetailLevelCodeType.RETURN_ALL});
                call.setItemID(orderDetails.getOrderNumber());
                call.setTransactionID(orderDetails.getTransactionID());
                TransactionType[] transactions = call.getItemTransactions();
                if (null == transactions || transactions.length == 0) {
                    continue;
                }
                // Only the first transaction returned for the item and transaction ID is used.
                TransactionType sale = transactions[0];
                ShippingServiceOptionsType selected = sale.getShippingServiceSelected();
                if (null != selected) {
                    // Example: service cost 5.00, surcharge 1.50 and additional cost 2.00 give
                    // 8.50. This is order-level, so with several lines the last line read sets it.
                    double paid = 0;
                    if (null != selected.getShippingServiceCost()) {
                        paid += selected.getShippingServiceCost().getValue();
                    }
                    if (null != selected.getShippingSurcharge()) {
                        paid += selected.getShippingSurcharge().getValue();
                    }
                    if (null != selected.getShippingServiceAdditionalCost()) {
                        paid += selected.getShippingServiceAdditionalCost().getValue();
                    }
                    completeOrder.getOrder().setShippingPaid((float) paid);
                    if (null != selected.getShippingService()) {
                        completeOrder.getOrder().setShippingMethodName(shippingMethodName(selected.getShippingService()));
                    }
                }
                if (null != sale.getBuyer() && null != sale.getBuyer().getBuyerInfo()
                        && null != sale.getBuyer().getBuyerInfo().getShippingAddress()) {
                    AddressType address = sale.getBuyer().getBuyerInfo().getShippingAddress();
                    Customer customer = completeOrder.getOrder().getCustomer();
                    customer.setCustomerName(address.getName());
                    // Example: Street1 "1 Main St" and Street2 "Apt 2" give "1 Main St, Apt 2". An
                    // empty or null Street2 leaves Street1 alone.
                    customer.setCustomerAddress(null == address.getStreet2() || address.getStreet2().isEmpty()
                            ? address.getStreet1() : address.getStreet1() + ", " + address.getStreet2());
                    customer.setCustomerCity(address.getCityName());
                    customer.setCustomerState(address.getStateOrProvince());
                    customer.setCustomerZipcode(address.getPostalCode());
                    customer.setCustomerCountry(address.getCountryName());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The order is saved even if no line could be read, which writes it back unchanged.
        _dbServices.updateOrder(completeOrder);
    }

    /**
     * The program's shipping method for an eBay shipping service code, as the order import maps
     * it; any other code stays as eBay gives it.
     */
    private static String shippingMethodName(String service) {
        // Only three codes are renamed here. The caller has already checked service for null.
        if (service.equals(ShippingServiceCodeType.SHIPPING_METHOD_STANDARD.value())) {
            return "Standard";
        } else if (service.equals(ShippingServiceCodeType.SHIPPING_METHOD_EXPRESS.value())) {
            return "Expedited";
        } else if (service.equals(ShippingServiceCodeType.UPS_2_ND_DAY.value())) {
            return "2-Day";
        }
        return service;
    }

    /**
     * For each SKU (keys are lower-case and trimmed) the matched listings of every account, with
     * whether eBay shows them active and at what price. In in-stock mode the price given is the
     * one before the out-of-stock raise (a tenth of the listed price), and null is returned when
     * eBay gives a listing no valid price.
     */
    public ArrayList<SyncListingContainer> generateSyncListings(ArrayList<String> skus,
            HashMap<String, EbayListingContainer> listings, boolean inStock) {
        ArrayList<SyncListingContainer> result = new ArrayList<SyncListingContainer>();
        for (String sku : skus) {
            // Map keys are matched in lower case and trimmed. SKUs with no entry, and accounts not
            // linked, are skipped without a result line.
            EbayListingContainer container = listings.get(sku.toLowerCase().trim());
            if (null == container) {
                continue;
            }
            for (EBayAccountContainer accountContainer : container.getEbayAccounts().values()) {
                EbayAccountTemp account = findAccount(accountContainer.getAccountName());
                if (null == account) {
                    continue;
                }
                for (EBayListingPair pair : accountContainer.getListings()) {
                    try {
                        // One GetItem call per listing, so the time grows with the number of
                        // matched listings.
                        GetItemCall call = new GetItemCall(createContext(account.getEbayToken()));
                        call.setItemID(pair.getItemID());
                        ItemType item = call.getItem();
                        boolean active = null != item.getSellingStatus()
                                && ListingStatusCodeType.ACTIVE.equals(item.getSellingStatus().getListingStatus());
                        AmountType price = null == item.getSellingStatus() ? null : item.getSellingStatus().getCurrentPrice();
                        // In in-stock mode one listing without a positive price makes the whole
                        // result null, not just that listing.
                        if (inStock && (null == price || !(price.getValue() > 0))) {
                            return null;
                        }
                        InventoryStatusType status = new InventoryStatusType();
                        status.setItemID(pair.getItemID());
                        status.setSKU(pair.getProductID());
                        if (null != price) {
                            AmountType startPrice = new AmountType();
                            startPrice.setCurrencyID(price.getCurrencyID());
                            // Example: a listed 99.90 gives Math.round(999.0) / 100.0 = 9.99,
                            // rounded to cents. Out of stock, the price is kept as listed.
                            startPrice.setValue(inStock ? Math.round(price.getValue() * 10) / 100.0 : price.getValue());
                            status.setStartPrice(startPrice);
                        }
                        // Inactive listings are included too, carrying active = false.
                        result.add(new SyncListingContainer(active, accountContainer.getAccountName(), status));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // A failed read aborts the whole result in in-stock mode. Out of stock,
                        // that listing is left out and the loop continues.
                        if (inStock) {
                            return null;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Syncs the listings with eBay, per account. Out of stock: the listing is ended, or without
     * endListing its price is raised ten-fold. In stock: the quantity is set (the listing's own
     * stock count when it carries one, else the database's, or defaultQuantity) with the price
     * that generateSyncListings gave. batch listings go in one
     * request; SYNC_LISTENER is told once per listing. Returns "" on success, else one line per
     * listing that failed.
     */
    public String performSync(ArrayList<SyncListingContainer> syncListings, boolean inStock, boolean useStockQty,
            int defaultQuantity, int batch, boolean endListing) {
        StringBuilder failures = new StringBuilder();
        // Listings are grouped by account name, keeping their input order within each account.
        // HashMap gives no set order across accounts.
        HashMap<String, List<InventoryStatusType>> byAccount = new HashMap<String, List<InventoryStatusType>>();
        for (SyncListingContainer listing : syncListings) {
            if (!byAccount.containsKey(listing.getAccountName())) {
                byAccount.put(listing.getAccountName(), new ArrayList<InventoryStatusType>());
            }
            byAccount.get(listing.getAccountName()).add(listing.getInventoryStatus());
        }
        for (String accountName : byAccount.keySet()) {
            List<InventoryStatusType> statuses = byAccount.get(accountName);
            EbayAccountTemp account = findAccount(accountName);
            if (null == account) {
                // Each listing of an unknown account still notifies the sync listener, so
                // per-listing counts match the input size.
                for (InventoryStatusType status : statuses) {
                    failures.append(status.getItemID()).append(": unknown eBay account ").append(accountName).append('\n');
                    ListenerManager.getInstance().notify(ListenerManager.SYNC_LISTENER);
                }
                continue;
            }
            // Ending is one call per listing, whatever batch is, and no quantity or price is sent.
            if (!inStock && endListing) {
                for (InventoryStatusType status : statuses) {
                    try {
                        EndItemCall call = new EndItemCall(createContext(account.getEbayToken()));
                        call.setItemID(status.getItemID());
                        call.setEndingReason(EndReasonCodeType.NOT_AVAILABLE);
                        call.endItem();
                    } catch (Exception ex) {
                        failures.append(status.getItemID()).append(": ").append(ex.getMessage()).append('\n');
                    }
                    ListenerManager.getInstance().notify(ListenerManager.SYNC_LISTENER);
                }
                continue;
            }
            // A batch of 0 or less counts as 1. Example: 250 listings with batch 100 give groups
            // 0–99, 100–199 and 200–249, one call each.
            int size = Math.max(batch, 1);
            for (int from = 0; from < statuses.size(); from += size) {
                List<InventoryStatusType> group = statuses.subList(from, Math.min(statuses.size(), from + size));
                InventoryStatusType[] revised = new InventoryStatusType[group.size()];
                for (int i = 0; i < group.size(); i++) {
                    InventoryStatusType status = group.get(i);
                    // A new status per listing, so only the item ID, quantity and price set here
                    // are sent, not the SKU carried in the source.
                    revised[i] = new InventoryStatusType();
                    revised[i].setItemID(status.getItemID());
                    if (inStock) {
                        // The listing's own quantity is used if present, else the database count
                        // for its SKU. Without useStockQty, defaultQuantity is used for every
                        // listing.
                        revised[i].setQuantity(useStockQty
                                ? (null != status.getQuantity() ? status.getQuantity() : _dbServices.getItemQuantity(status.getSKU(), false))
                                : defaultQuantity);
                        revised[i].setStartPrice(status.getStartPrice());
                    } else if (null != status.getStartPrice()) {
                        AmountType raised = new AmountType();
                        raised.setCurrencyID(status.getStartPrice().getCurrencyID());
                        raised.setValue(status.getStartPrice().getValue() * 10);
                        revised[i].setStartPrice(raised);
                    }
                }
                try {
                    ReviseInventoryStatusCall call = new ReviseInventoryStatusCall(createContext(account.getEbayToken()));
                    call.setInventoryStatus(revised);
                    call.reviseInventoryStatus();
                } catch (Exception ex) {
                    // A failed call marks every listing in its group as failed with the same
                    // message.
                    for (InventoryStatusType status : group) {
                        failures.append(status.getItemID()).append(": ").append(ex.getMessage()).append('\n');
                    }
                }
                // Notified once per listing in the group, whether or not the call succeeded.
                for (int i = 0; i < group.size(); i++) {
                    ListenerManager.getInstance().notify(ListenerManager.SYNC_LISTENER);
                }
            }
        }
        return failures.toString();
    }

    /**
     * The Finding API's advanced search by keywords, at most entries results priced from
     * pricePoint up when it is given; never null.
     */
    public ArrayList<SearchItem> findItem(String itemName, Float pricePoint, int entries) {
        try {
            // A new client per search, using the configured Finding address and the application
            // ID. A null pricePoint is passed on as is.
            FindingServiceClient client = new FindingServiceClient(
                    _localSettings.getPropertyValue(FINDINGURL, "https://svcs.ebay.com/services/search/FindingService/v1"), _localSettings.getPropertyValue(APPID, ""));
            return new ArrayList<SearchItem>(client.findItemsAdvanced(itemName, pricePoint, entries));
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any failure the error is printed and an empty list is returned.
            return new ArrayList<SearchItem>();
        }
    }
}
