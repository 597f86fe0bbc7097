/*
 * Declares the data-store operations the services layer calls: startup, shutdown, compaction and
 * backup; storage of the license, errors and account preferences; and reading and writing of
 * orders, expenses, RMAs, inventory, distributors, categories, websites, PayPal records, print and
 * check details and sales tax. Several search and refresh methods take the filters but return
 * void, while a getter with no filter parameters sits beside them, as searchRMADetails does with
 * getRMAList. Keyed results come back as HashMaps keyed by Integer, String or OrderStatus.
 */
package pnp.services.db;

import com.ebay.soap.eBLBaseComponents.TransactionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import pnp.services.datatypes.AccountPreferences;
import pnp.services.datatypes.Category;
import pnp.services.datatypes.CheckDetails;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.CustomFee;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.Distributor;
import pnp.services.datatypes.Expense;
import pnp.services.datatypes.ExpenseReason;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.PaypalDetails;
import pnp.services.datatypes.PrintDetails;
import pnp.services.datatypes.RESTData;
import pnp.services.datatypes.RMADetails;
import pnp.services.datatypes.RMAReason;
import pnp.services.datatypes.RMAStatus;
import pnp.services.datatypes.SalesTax;
import pnp.services.datatypes.ShippingMethod;
import pnp.services.datatypes.webservices.Website;
import pnp.services.datatypes.webservices.WebsiteCategories;
import pnp.services.datatypes.webservices.WebsiteElement;
import pnp.services.datatypes.webservices.WebsiteProduct;

public interface DBServices {

    /**
     * Both lifecycle calls report their outcome as a boolean, so a caller that ignores the value
     * cannot tell that a start or stop failed.
     */
    public boolean shutdown();

    public boolean startup();

    public void updateRESTData(RESTData data);

    /**
     * Reads REST data for one store name; the update counterpart takes only the RESTData object,
     * so no store name is passed when writing.
     */
    public RESTData getRESTData(String storeName);

    public String getLicense();

    public void setLicense(String license);

    public boolean compact();

    public boolean backup(String backupPath);

    public String combineComments(String comment1, String comment2);

    /**
     * Check details come back keyed by Integer, while print details below are keyed by String; the
     * String argument narrows the lookup, and the matching delete also takes a String ID.
     */
    public HashMap<Integer, CheckDetails> getCheckDetails(String validate);

    public void deleteCheckDetails(String validateCheckID);

    public void insertCheckDetails(CheckDetails ck);

    public AccountPreferences getAccountPreferences(String key);

    public AccountPreferences getAccountPreferences();

    public void updateAccountPreferences(AccountPreferences accountPreferences);

    public void setPaypalLinked(PaypalDetails details);

    public void deletePrintDetails(String validatePrintID);

    public HashMap<String, PrintDetails> getPrintDetails();

    public int getLastPrintID();

    public PrintDetails getPrintDetails(String key);
    
    public HashMap<String, PrintDetails> searchPrintDetails(String validatePrintID);

    /**
     * Each of the three refresh methods takes only a cache flag and returns nothing, so any result
     * can be seen only through other methods such as getExpenseReasons, getDistributors and
     * getWebsites.
     */
    public void refreshExpenseReasonList(boolean cache);

    public void refreshDistributorList(boolean cache);

    public void refreshWebsiteList(boolean cache);

    public void updateError(String column, String error);

    public String getError(String column);

    public void insertPrintDetails(PrintDetails pd);

    public void deletePaypalTransaction(String validatePaypalID);

    public ArrayList<PaypalDetails> searchPaypalOrders(String validatePaypalID);

    public ArrayList<PaypalDetails> getPaypalDetails();

    public void setPaypalDetails(PaypalDetails details);

    /**
     * Accepts a whole array of eBay SOAP TransactionType records in one call; it is the only place
     * the interface uses a type from the eBay SDK.
     */
    public void processTransactionUpdate(TransactionType[] list);

    public HashMap<Integer, CompleteOrder> getOrderList(boolean cache);

    public void setRefresh(boolean refresh);

    public HashMap<Integer, CompleteOrder> getCompletedOrders(long from, long to);

    public HashMap<Integer, CompleteOrder> getOrdersForTracking();

    public HashMap<Integer, CompleteOrder> getBaseOrders();

    public HashMap<Integer, CompleteOrder> getOrders(Integer[] orderIDs);

    /**
     * Takes the same filters as searchOrders but returns the map directly instead of void;
     * statuses is an array, so several states can be passed together, and the dates come as long
     * values.
     */
    public HashMap<Integer, CompleteOrder> getOrders(String orderID, OrderStatus[] statuses, long fromDate, long toDate, String customerID);

    public CompleteOrder[] getOosOrderList();

    public HashMap<Integer, CompleteOrder> getCompletedOrders();

    public Expense[] getExpenses();

    public Expense[] getSnapshotExpenses(long start, long end);

    public CompleteOrder[] getSnapshotOrders(long start, long end);

    /**
     * Returns void, unlike the two-argument getCompletedOrders, which returns the map for a range
     * directly; the no-argument getCompletedOrders takes no range at all.
     */
    public void refreshCompletedOrders(long from, long to);

    public void refreshExpenses(long from, long to, ArrayList<Integer> expenseReasonIDs, String keyword);

    public void searchOrders(String orderID, OrderStatus[] statuses, long fromDate, long toDate, String customerID);

    /**
     * Takes showActive, which the filtered getInventoryList lacks; its String array of codes sits
     * in the same position as the gtins array there.
     */
    public void refreshInventory(String itemDescription, boolean showInstock, boolean showOutstock, boolean showActive, boolean showArchive, String[] upcCodes, boolean addRemoved);

    public void setOrderFilters(Integer[] ids);

    /**
     * Filter counts are keyed by OrderStatus, while getAvailableFilters keys statuses by String,
     * so the two maps cannot be joined directly by key.
     */
    public HashMap<OrderStatus, Integer> getFilterQuantities();

    public void setFilterQuantities(HashMap<OrderStatus, Integer> quantities);

    public HashMap<String, OrderStatus> getAvailableFilters();

    public void deleteRMA(RMADetails rma);

    public void updateRMA(RMADetails rma);

    public RMAReason getRMAReason(int id);

    public RMAStatus getRMAStatus(int id);

    public HashMap<String, RMAReason> getAvailableRMAReasons();

    public void searchRMADetails(String selectedRMA, long fromTime, long toTime);

    public RMADetails[] getRMAList();

    public HashMap<String, RMAStatus> getAvailableRMAStatuses();

    public void setTrackingOverride(boolean selected);

    public void setMultiOrders(boolean selected);

    /**
     * Takes the orders to merge as a list and returns a single CompleteOrder; splitOrders and
     * unmergeOrders take the reverse shape, a map from each order to a list of OrderDetails.
     */
    public CompleteOrder mergeOrders(ArrayList<CompleteOrder> ordersToMerge);

    public void updateOrder(CompleteOrder order);

    public void updateExpense(Expense expense);

    public void updateDistributor(Distributor distributor);

    public void deleteOrderDetail(CompleteOrder selectedOrder, OrderDetails currentDetail);

    public void deleteExpense(Expense selected);

    public Customer getCustomerByUsername(String username);

    public Customer getCustomerByEmail(String email);

    public ArrayList<ShippingMethod> getAvaliableShippingMethods();

    public Item getItem(String upc);

    public void setItem(Item item);

    public ArrayList<CustomFee> getCustomFeeList();

    public void updateCustomFee(CustomFee newFee);

    public void refreshCachedOrderList();

    public void removeCustomFee(CustomFee toRemove);

    /**
     * Inventory comes grouped: each ArrayList in the returned collection holds several
     * InventoryElements, and setInventoryElementChain takes such a list in one call.
     */
    public Collection<ArrayList<InventoryElement>> getInventoryList();

    public Collection<ArrayList<InventoryElement>> getInventoryList(String description, boolean inStock, boolean outStock, boolean archived, String[] gtins, boolean showRemoved);

    public void updateWebsiteElement(WebsiteElement elementToUse);

    public Collection<WebsiteProduct> getWebsiteProductList();

    public void refreshWebsiteProductList(String description, boolean inStock, boolean outStock);

    public Distributor[] getDistributors();

    public OrderDetails[] getOosOrderDetails();

    public void updateOosOrder(OrderDetails order);

    public InventoryElement[] getOosInventory();

    public void setInventoryElementChain(ArrayList<InventoryElement> model);

    public void setInventoryElement(InventoryElement current);

    public float getAverageWholesaleCost(String gtin);

    public void deleteInventoryElement(InventoryElement toRemove);

    public int getItemQuantity(String gtin, boolean includeOOS);

    public HashMap<String, Integer> getReorderList(long fromDate, long toDate);

    public ArrayList<OrderStatus> getOrderStatusList();

    public void updateCategory(Category category);

    public Category[] getCategories();
    
    public void updateWebsite(Website website);
    
    public Website[] getWebsites();
    
    public void updateWebsiteCategories(WebsiteCategories websiteCategories);
    
    public WebsiteCategories[] getWebsiteCategories();
    
    public void updateExpenseReason(ExpenseReason reason);
    
    /**
     * Status and reason filters are two separate Integer arrays, alongside the single getRMAStatus
     * and getRMAReason lookups by int ID.
     */
    public void setRmaFilters(Integer[] statusIDs, Integer[] reasonIDs);
    
    public ExpenseReason[] getExpenseReasons();

    public void splitOrders(HashMap<CompleteOrder, ArrayList<OrderDetails>> details);

    public void unmergeOrders(HashMap<CompleteOrder, ArrayList<OrderDetails>> details);

    public ArrayList<SalesTax> getSalesTax();

    /**
     * Sales tax is written one country and state at a time with a Float, which as a boxed type may
     * be null, and is read back as a whole list.
     */
    public void setSalesTax(String country, String state, Float amount);
}
