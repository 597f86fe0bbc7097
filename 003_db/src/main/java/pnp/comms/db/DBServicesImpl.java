/*
 * Exposes the application's data layer behind one DBServices facade and registers it for lookup.
 * Most methods pass calls straight on to list classes or to the two managers, each fetched through
 * getInstance on every call. A few methods read ResultSets from PNPDatabaseManager directly and
 * build the datatypes themselves: customers, PayPal search results, date-range snapshots of
 * expenses and orders, grouped inventory, reorder counts, sales tax and average wholesale cost.
 * The only state held here is the current account-preferences profile. startup() must run before
 * the managers are used, and compact() and backup() stop both managers around their work and start
 * them again.
 */
package pnp.comms.db;

import com.ebay.soap.eBLBaseComponents.TransactionType;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.lookup.ServiceProvider;

import pnp.comms.db.lists.AccountPreferencesList;
import pnp.comms.db.lists.CategoryList;
import pnp.comms.db.lists.CheckDetailsList;
import pnp.comms.db.lists.CompletedOrderList;
import pnp.comms.db.lists.CustomFeeList;
import pnp.comms.db.lists.DistributorList;
import pnp.comms.db.lists.ExpenseList;
import pnp.comms.db.lists.ExpenseReasonsList;
import pnp.comms.db.lists.InventoryList;
import pnp.comms.db.lists.OOSList;
import pnp.comms.db.lists.OrderList;
import pnp.comms.db.lists.OrderStatusList;
import pnp.comms.db.lists.PrintDetailsList;
import pnp.comms.db.lists.RESTList;
import pnp.comms.db.lists.RMAList;
import pnp.comms.db.lists.RMAReasonList;
import pnp.comms.db.lists.RMAStatusList;
import pnp.comms.db.lists.ShippingMethodList;
import pnp.comms.db.lists.WebsiteCategoriesList;
import pnp.comms.db.lists.WebsiteInventoryList;
import pnp.comms.db.lists.WebsiteList;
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
import pnp.services.datatypes.Order;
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
import pnp.services.db.DBServices;

/**
 * Registered with the NetBeans Lookup, so code that looks up DBServices.class gets an instance of
 * this class; Lookup builds it through the public no-argument constructor.
 */
@ServiceProvider(service = DBServices.class)
public class DBServicesImpl implements DBServices {

    /**
     * Profile used by the no-argument getAccountPreferences(). It is "DEFAULT" until
     * getAccountPreferences(String) stores another name, and nothing else changes it.
     */
    private String currentProfile = "DEFAULT";

    /**
     * Stops the database manager first and the eBay transaction manager second, which is the
     * reverse of the order used by compact() and backup(). It returns true whatever happens.
     */
    public boolean shutdown() {
        PNPDatabaseManager.getInstance().shutdown();
        EBayTransactionManager.getInstance().shutdown();

        return true;
    }

    /**
     * Starts both managers and then reloads the expense reasons, distributors and websites with
     * notify set to true, so those lists are filled before the first caller reads them. It always
     * returns true.
     */
    public boolean startup() {
        PNPDatabaseManager.getInstance().startup();
        EBayTransactionManager.getInstance().startup();
        refreshExpenseReasonList(true);
        refreshDistributorList(true);
        refreshWebsiteList(true);
        return true;
    }

    /**
     * REST data is read and written only through RESTList, keyed by the user name passed to
     * getRESTData.
     */
    public void updateRESTData(RESTData restData) {
        RESTList.getInstance().updateRESTData(restData);
    }

    public RESTData getRESTData(String userName) {
        return RESTList.getInstance().getRESTdata(userName);
    }

    /**
     * Returns the "License" column of the first row. It gives null when the manager returns no
     * result set, when there are no rows, or when reading throws, in which case the stack trace is
     * printed.
     */
    public String getLicense() {
        ResultSet rs = PNPDatabaseManager.getInstance().getLicense();

        if (rs != null) {
            try {
                if (rs.next()) {
                    return rs.getString("License");
                } else {
                    return null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public void setLicense(String license) {
        PNPDatabaseManager.getInstance().setLicense(license);
    }

    /**
     * Stops the eBay manager and then the database manager so that compaction runs with both
     * closed, then restarts them in that same order. The return value is compact()'s result, and
     * the restart runs whether compaction succeeded or not.
     */
    public boolean compact() {
        EBayTransactionManager.getInstance().shutdown();
        PNPDatabaseManager.getInstance().shutdown();
        boolean success = PNPDatabaseManager.getInstance().compact();
        EBayTransactionManager.getInstance().startup();
        PNPDatabaseManager.getInstance().startup();

        return success;
    }

    /**
     * Follows the same stop, work, restart sequence as compact(), passing backupName to the
     * database manager and returning its success flag.
     */
    public boolean backup(String backupName) {
        EBayTransactionManager.getInstance().shutdown();
        PNPDatabaseManager.getInstance().shutdown();
        boolean success = PNPDatabaseManager.getInstance().backup(backupName);
        EBayTransactionManager.getInstance().startup();
        PNPDatabaseManager.getInstance().startup();

        return success;
    }

    /**
     * Both getInstance results are discarded, so this constructor only triggers whatever
     * getInstance does. Starting the managers is left to startup().
     */
    public DBServicesImpl() {
        PNPDatabaseManager.getInstance();
        EBayTransactionManager.getInstance();
    }

    /**
     * The check details come back as a map with Integer keys, taken as-is from CheckDetailsList
     * for the given order ID.
     */
    @Override
    public HashMap<Integer, CheckDetails> getCheckDetails(String orderID) {
        return CheckDetailsList.getInstance().getCheckDetails(orderID);
    }

    public void deleteCheckDetails(String orderID) {
        CheckDetailsList.getInstance().deleteCheckDetails(orderID);
    }

    public void insertCheckDetails(CheckDetails checkDetails) {
        CheckDetailsList.getInstance().insertCheckDetails(checkDetails);
    }

    /**
     * Has a side effect beyond the lookup: it stores profile as the current one. For example,
     * after getAccountPreferences("Shop2"), the no-argument overload also returns Shop2's
     * preferences.
     */
    public AccountPreferences getAccountPreferences(final String profile) {
        this.currentProfile = profile;
        return AccountPreferencesList.getInstance().getAccountPreferences(profile);
    }

    public String combineComments(String oldCmmnt, String newCmmnt) {
        return OrderList.getInstance().combineComments(oldCmmnt, newCmmnt);
    }

    /**
     * Uses the last profile stored by the one-argument overload, or "DEFAULT" if that overload has
     * never been called on this instance.
     */
    public AccountPreferences getAccountPreferences() {
        return AccountPreferencesList.getInstance().getAccountPreferences(this.currentProfile);
    }

    public void updateAccountPreferences(AccountPreferences preference) {
        AccountPreferencesList.getInstance().updateAccountPreferences(preference);
    }

    /**
     * Unlike most data here, PayPal records go straight to PNPDatabaseManager rather than through
     * a list class. The same holds for the setters and the delete below.
     */
    public ArrayList<PaypalDetails> getPaypalDetails() {
        return PNPDatabaseManager.getInstance().getPaypalDetails();
    }

    public void deletePrintDetails(String OrderID) {
        PrintDetailsList.getInstance().deletePrintDetails(OrderID);
    }

    public HashMap<String, PrintDetails> getPrintDetails() {
        return PrintDetailsList.getInstance().getPrintDetails();
    }

    public int getLastPrintID() {
        return PrintDetailsList.getInstance().getLastPrintID();
    }

    @Override
    public PrintDetails getPrintDetails(String orderID) {
        return PrintDetailsList.getInstance().getPrintDetails(orderID);
    }

    /**
     * The search string is trimmed before the search, so " 123 " searches for "123". A null string
     * throws NullPointerException here.
     */
    public HashMap<String, PrintDetails> searchPrintDetails(String searchString) {
        return PrintDetailsList.getInstance().searchPrintDetails(searchString.trim());
    }

    public void insertPrintDetails(PrintDetails newDetails) {
        PrintDetailsList.getInstance().insertPrintDetails(newDetails);
    }

    public void setPaypalLinked(PaypalDetails newDetails) {
        PNPDatabaseManager.getInstance().setPaypalLinked(newDetails);
    }

    public void deletePaypalTransaction(String transactionID) {
        PNPDatabaseManager.getInstance().deletePaypalTransaction(transactionID);
    }

    public void setPaypalDetails(PaypalDetails newDetails) {
        PNPDatabaseManager.getInstance().setPaypalDetails(newDetails);
    }

    /**
     * The eBay transaction array is handed to the eBay manager unchanged, with no filtering or
     * copying in this class.
     */
    public void processTransactionUpdate(TransactionType[] transactions) {
        EBayTransactionManager.getInstance().processTransactionUpdate(transactions);
    }

    /**
     * The Integer IDs are passed to OrderList.useStatusFilters. The filtered orders are then read
     * through the getOrders or getOrderList methods.
     */
    public void setOrderFilters(Integer[] filterArray) {
        OrderList.getInstance().useStatusFilters(filterArray);
    }

    public HashMap<OrderStatus, Integer> getFilterQuantities() {
        return OrderList.getInstance().getFilterQuantities();
    }

    public void setFilterQuantities(final HashMap<OrderStatus, Integer> filterQuantities) {
        OrderList.getInstance().setFilterQuantities(filterQuantities);
    }

    /**
     * Builds a new map on every call from eleven display labels to the status objects held by
     * OrderStatusList. Callers can change the map without affecting later calls.
     */
    public HashMap<String, OrderStatus> getAvailableFilters() {
        HashMap<String, OrderStatus> statusFilters = new HashMap<String, OrderStatus>();
        statusFilters.put("New", OrderStatusList.getInstance().getNewOrderStatus());
        statusFilters.put("Pending Print", OrderStatusList.getInstance().getPendingPrintStatus());
        statusFilters.put("Complete", OrderStatusList.getInstance().getCompletedOrderStatus());
        statusFilters.put("Canceled", OrderStatusList.getInstance().getCanceledOrderStatus());
        statusFilters.put("Pending", OrderStatusList.getInstance().getPendingOrderStatus());
        statusFilters.put("Pending MO", OrderStatusList.getInstance().getPendingMOStatus());
        statusFilters.put("Pending E-Check", OrderStatusList.getInstance().getPendingECheckStatus());
        statusFilters.put("NPB", OrderStatusList.getInstance().getNpbOrderStatus());
        statusFilters.put("OOS", OrderStatusList.getInstance().getOosOrderStatus());
        statusFilters.put("Export Labels", OrderStatusList.getInstance().getExportLabelsStatus());
        statusFilters.put("Admin Hold", OrderStatusList.getInstance().getAdminHoldStatus());

        return statusFilters;
    }

    /**
     * Builds five entries on every call. The empty-string key maps to the "no reason" entry, so a
     * blank selection still resolves to an RMAReason.
     */
    public HashMap<String, RMAReason> getAvailableRMAReasons() {
        HashMap<String, RMAReason> reasonFilters = new HashMap<String, RMAReason>();
        reasonFilters.put("", RMAReasonList.getInstance().getNoReason());
        reasonFilters.put("Changed Mind", RMAReasonList.getInstance().getChangedMindReason());
        reasonFilters.put("Defective", RMAReasonList.getInstance().getDefectiveReason());
        reasonFilters.put("Wrong Item", RMAReasonList.getInstance().getWrongItemReason());
        reasonFilters.put("Wrong Size", RMAReasonList.getInstance().getWrongSizeReason());

        return reasonFilters;
    }

    /**
     * Builds a fresh map of eight RMA status labels to the objects returned by RMAStatusList
     * getters.
     */
    public HashMap<String, RMAStatus> getAvailableRMAStatuses() {
        HashMap<String, RMAStatus> statusFilters = new HashMap<String, RMAStatus>();
        statusFilters.put("New RMA", RMAStatusList.getInstance().getNewRmaStatus());
        statusFilters.put("Exchanging", RMAStatusList.getInstance().getExchangingStatus());
        statusFilters.put("Pending Response", RMAStatusList.getInstance().getPendingResponseStatus());
        statusFilters.put("Refunded", RMAStatusList.getInstance().getRefundedStatus());
        statusFilters.put("Reshipped", RMAStatusList.getInstance().getReshippedStatus());
        statusFilters.put("Returning", RMAStatusList.getInstance().getReturningStatus());
        statusFilters.put("Return Label Issued", RMAStatusList.getInstance().getReturnLabelStatus());
        statusFilters.put("Return Processed", RMAStatusList.getInstance().getReturnProcessedStatus());

        return statusFilters;
    }

    public void deleteRMA(RMADetails rmaDetails) {
        RMAList.getInstance().deleteRMA(rmaDetails);
    }

    public void updateRMA(RMADetails rmaDetails) {
        RMAList.getInstance().updateRMA(rmaDetails);
    }

    public RMAReason getRMAReason(int rmaReasonID) {
        return RMAReasonList.getInstance().getRMAReason(rmaReasonID);
    }

    public RMAStatus getRMAStatus(int rmaStatusID) {
        return RMAStatusList.getInstance().getRMAStatus(rmaStatusID);
    }

    /**
     * Applies the filters by refreshing RMAList with both arrays. getRMAList() then returns
     * whatever RMAList holds.
     */
    public void setRmaFilters(Integer[] statusFilters, Integer[] reasonFilters) {
        RMAList.getInstance().refreshRMAList(statusFilters, reasonFilters);
    }

    /**
     * Returns nothing; it only forwards the search text and the from/to values to RMAList.
     */
    public void searchRMADetails(String searchString, long from, long to) {
        RMAList.getInstance().searchRMADetails(searchString, from, to);
    }

    public RMADetails[] getRMAList() {
        return RMAList.getInstance().getRMAList();
    }

    public void setTrackingOverride(boolean enabled) {
        OrderList.getInstance().setTrackingOverride(enabled);
    }

    public void setMultiOrders(boolean enabled) {
        OrderList.getInstance().setMultiOrders(enabled);
    }

    /**
     * The cached flag is passed through to OrderList unchanged. This facade keeps no order cache
     * of its own.
     */
    public HashMap<Integer, CompleteOrder> getOrderList(boolean cached) {
        return OrderList.getInstance().getOrderList(cached);
    }

    public void setRefresh(boolean refresh) {
        OrderList.getInstance().setRefresh(refresh);
    }

    public HashMap<Integer, CompleteOrder> getOrdersForTracking() {
        return OrderList.getInstance().getOrdersForTracking();
    }

    public HashMap<Integer, CompleteOrder> getBaseOrders() {
        return OrderList.getInstance().getBaseOrders();
    }

    public HashMap<Integer, CompleteOrder> getOrders(Integer[] statusFilters) {
        return OrderList.getInstance().getOrders(statusFilters);
    }

    public HashMap<Integer, CompleteOrder> getOrders(String searchString, OrderStatus[] filters, long from, long to, String searchType) {
        return OrderList.getInstance().getOrders(searchString, filters, from, to, searchType);
    }

    /**
     * The range version asks OrderList, while the no-argument getCompletedOrders() further down
     * reads CompletedOrderList instead.
     */
    @Override
    public HashMap<Integer, CompleteOrder> getCompletedOrders(long searchFrom, long searchTo) {
        return OrderList.getInstance().getCompletedOrders(searchFrom, searchTo);
    }

    public CompleteOrder[] getOosOrderList() {
        return OOSList.getInstance().getOosOrderList();
    }

    public void searchOrders(String searchString, OrderStatus[] filters, long from, long to, String resultNode) {
        OrderList.getInstance().searchOrders(searchString, filters, from, to, resultNode);
    }

    public void refreshCachedOrderList() {
        OrderList.getInstance().refreshCachedOrderList();
    }

    public void refreshInventory(String searchString, boolean instock, boolean oos, boolean inhouse, boolean discontinued, String[] distributorsFilter, boolean fullText) {
        InventoryList.getInstance().refreshInventoryList(searchString, instock, oos, inhouse, discontinued, distributorsFilter, fullText);
    }

    public CompleteOrder mergeOrders(ArrayList<CompleteOrder> mergeList) {
        return OrderList.getInstance().mergeOrders(mergeList);
    }

    public void unmergeOrders(HashMap<CompleteOrder, ArrayList<OrderDetails>> unmergeList) {
        OrderList.getInstance().unmergeOrders(unmergeList);
    }

    /**
     * Saves the order header first and then each detail line. Before each detail is saved, its
     * OrderID is overwritten with the header's ID. For example, a detail still carrying ID 7
     * inside an order whose ID is 42 is written as belonging to 42.
     */
    public void updateOrder(CompleteOrder completeOrder) {
        OrderList.getInstance().updateOrder(completeOrder.getOrder());

        for (OrderDetails orderDetail : completeOrder.getOrderDetails()) {
            orderDetail.setOrderID(completeOrder.getOrder().getOrderID());
            OrderList.getInstance().updateOrderDetails(orderDetail);
        }
    }

    /**
     * Both the owning order and the detail are passed on, so OrderList receives the context of the
     * order being changed.
     */
    public void deleteOrderDetail(CompleteOrder completeOrder, OrderDetails details) {
        OrderList.getInstance().deleteOrderDetails(completeOrder, details);
    }

    public void deleteExpense(Expense expense) {
        ExpenseList.getInstance().deleteExpense(expense);
    }

    /**
     * Builds a Customer from the first matching row only. It returns null when there is no result
     * set or no row. If a column read throws, the stack trace is printed and the Customer filled
     * so far is returned, which may be partly empty.
     */
    public Customer getCustomerByUsername(String username) {

        ResultSet rs = PNPDatabaseManager.getInstance().getCustomerByUsername(username);

        Customer customer = null;

        try {
            if (null != rs) {
                if (rs.next()) {
                    customer = new Customer();

                    customer.setCustomerAddress(rs.getString("CustomerAddress"));
                    customer.setCustomerCity(rs.getString("CustomerCity"));
                    customer.setCustomerCountry(rs.getString("CustomerCountry"));
                    customer.setCustomerEmail(rs.getString("CustomerEmail"));
                    customer.setCustomerName(rs.getString("CustomerName"));
                    customer.setCustomerState(rs.getString("CustomerState"));
                    customer.setCustomerUserName(rs.getString("CustomerUserName"));
                    customer.setCustomerZipcode(rs.getString("CustomerZipCode"));
                } else {
                    customer = null;
                }
            } else {
                customer = null;
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }

        return customer;
    }

    /**
     * Trims the search text, maps each row to a PaypalDetails, and returns a new list in row
     * order.
     */
    public ArrayList<PaypalDetails> searchPaypalOrders(String searchString) {

        ResultSet rs = PNPDatabaseManager.getInstance().searchPaypalOrders(searchString.trim());
        ArrayList<PaypalDetails> searchDetails = new ArrayList<PaypalDetails>();

        try {
            // A null result set gives an empty list. Any exception ends the loop and is logged, and
            // the rows read before it are returned.
            while (null != rs && rs.next()) {
                PaypalDetails newDetails = new PaypalDetails();

                newDetails.setPaypalTransactionID(rs.getString("PaypalTransactionID"));
                newDetails.setEmail(rs.getString("EmailAddress"));
                newDetails.setFirstName(rs.getString("FirstName"));
                newDetails.setLastName(rs.getString("LastName"));
                newDetails.setCountryCode(rs.getString("CountryCode"));
                newDetails.setCountryName(rs.getString("CountryName"));
                newDetails.setStreet1(rs.getString("Street1"));
                newDetails.setStreet2(rs.getString("Street2"));
                newDetails.setCityName(rs.getString("CityName"));
                newDetails.setStateOrProvince(rs.getString("StateOrProvince"));
                newDetails.setPostalCode(rs.getString("PostalCode"));
                newDetails.setTransactionType(rs.getString("TransactionType"));
                newDetails.setPaymentType(rs.getString("PaymentType"));
                newDetails.setPaymentDate(rs.getString("PaymentDate"));
                newDetails.setGrossAmount(rs.getFloat("GrossAmount"));
                newDetails.setPaymentStatus(rs.getString("PaymentStatus"));
                newDetails.setShippingMethod(rs.getString("ShippingMethod"));
                newDetails.setCustom(rs.getString("Custom"));
                newDetails.setMemo(rs.getString("Memo"));
                newDetails.setBuyerID(rs.getString("BuyerID"));
                newDetails.setClosingDate(rs.getString("ClosingDate"));
                newDetails.setMultiItem(rs.getString("MultiItem"));
                newDetails.setLinked(rs.getBoolean("Linked"));
                newDetails.setTax(rs.getFloat("Tax"));
                newDetails.setCurrencyCode(rs.getString("CurrencyCode"));
                newDetails.setShippingAmount(rs.getFloat("ShippingAmount"));

                // Fetches the eBay items for each row with a separate manager call keyed by the
                // row's PayPal transaction ID, so a search with many rows makes many calls.
                newDetails.setEbayItems(PNPDatabaseManager.getInstance().getEbayTransactions(newDetails.getPaypalTransactionID()));
                searchDetails.add(newDetails);
            }
        } catch (Exception ex) {
            Logger.getLogger(DBServicesImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

        return searchDetails;
    }

    /**
     * Uses the same first-row and null rules as getCustomerByUsername, matching on email instead.
     */
    public Customer getCustomerByEmail(String email) {

        ResultSet rs = PNPDatabaseManager.getInstance().getCustomerByEmail(email);

        Customer customer = null;

        try {
            if (null != rs) {
                if (rs.next()) {
                    customer = new Customer();

                    customer.setCustomerAddress(rs.getString("CustomerAddress"));
                    customer.setCustomerCity(rs.getString("CustomerCity"));
                    customer.setCustomerCountry(rs.getString("CustomerCountry"));
                    customer.setCustomerEmail(rs.getString("CustomerEmail"));
                    customer.setCustomerName(rs.getString("CustomerName"));
                    customer.setCustomerState(rs.getString("CustomerState"));
                    customer.setCustomerUserName(rs.getString("CustomerUserName"));
                    customer.setCustomerZipcode(rs.getString("CustomerZipCode"));
                } else {
                    customer = null;
                }
            } else {
                customer = null;
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }

        return customer;
    }

    public ArrayList<ShippingMethod> getAvaliableShippingMethods() {
        return ShippingMethodList.getInstance().getShippingMethodList();
    }

    public Item getItem(String itemID) {
        return InventoryList.getInstance().getItem(itemID);
    }

    public void setItem(Item item) {
        InventoryList.getInstance().setItem(item);
    }

    /**
     * Returns CompletedOrderList's current list, which refreshCompletedOrders(from, to) below
     * refreshes for a date range.
     */
    public HashMap<Integer, CompleteOrder> getCompletedOrders() {
        return CompletedOrderList.getInstance().getOrderList();
    }

    public Expense[] getExpenses() {
        return ExpenseList.getInstance().getExpenses();
    }

    public void updateExpense(Expense expense) {
        ExpenseList.getInstance().updateExpense(expense);
    }

    public void updateDistributor(Distributor distributor) {
        DistributorList.getInstance().setDistributor(distributor);
    }

    public void refreshCompletedOrders(long searchfrom, long searchTo) {
        CompletedOrderList.getInstance().refreshOrders(searchfrom, searchTo);
    }

    /**
     * Queries the database directly for the range instead of reading ExpenseList. That list is
     * changed by refreshExpenses, and this method leaves it untouched. An empty filter list and a
     * null search string are passed. The result is a new array: empty when there is no result set,
     * and holding only the rows read so far if an SQLException occurs.
     */
    public Expense[] getSnapshotExpenses(long searchFrom, long searchTo) {

        ArrayList<Integer> blankList = new ArrayList<Integer>();

        ResultSet rs = PNPDatabaseManager.getInstance().getExpenses(searchFrom, searchTo, blankList, null);

        ArrayList<Expense> expenseList = new ArrayList<Expense>();

        try {
            if (null != rs) {
                while (rs.next()) {
                    Expense element = new Expense();
                    element.setExpenseComment(rs.getString("ExpenseComment"));
                    element.setExpenseCost(rs.getFloat("ExpenseCost"));
                    element.setExpenseDate(rs.getDate("ExpenseDate"));
                    element.setExpenseID(rs.getInt("ExpenseID"));
                    element.setExpenseReason(rs.getString("ExpenseReason"));
                    expenseList.add(element);
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }

        return expenseList.toArray(new Expense[0]);
    }

    /**
     * Turns joined order, customer and detail rows into one CompleteOrder per Orders.OrderID. For
     * example, rows (order 5, detail 10), (order 5, detail 11) and (order 6, detail 12) give two
     * orders, 5 with two details and 6 with one. The array follows HashMap value order, so callers
     * must not rely on any ordering.
     */
    public CompleteOrder[] getSnapshotOrders(long searchFrom, long searchTo) {

        HashMap<Integer, CompleteOrder> orderList = new HashMap<Integer, CompleteOrder>();

        ResultSet rs = PNPDatabaseManager.getInstance().getCompletedOrders(searchFrom, searchTo);

        try {
            if (null != rs) {
                while (rs.next()) {
                    // Rows whose detail is flagged deleted are skipped entirely, so an order whose
                    // rows are all deleted does not appear in the result at all.
                    if (!rs.getBoolean("OrderDetails.Deleted")) {
                        // A new CompleteOrder is made for every row. When the order ID has already
                        // been seen, this object is replaced by the stored one and never used.
                        CompleteOrder completeOrder = new CompleteOrder();

                        // Only the first row for an order ID builds the Order and Customer; later
                        // rows for that ID reuse them and only add detail lines.
                        if (!orderList.containsKey(rs.getInt("Orders.OrderID"))) {
                            Order orderElement = new Order();
                            orderElement.setOrderComments(rs.getString("Orders.OrderComments"));
                            orderElement.setOrderDate(rs.getDate("Orders.OrderDate"));
                            orderElement.setOrderID(rs.getInt("Orders.OrderID"));

                            orderElement.setOrderStatus(OrderStatusList.getInstance().getOrderStatus(rs.getInt("Orders.OrderStatusID")));

                            orderElement.setOrderTotal(rs.getFloat("Orders.OrderTotal"));
                            orderElement.setShippingCost(rs.getFloat("Orders.ShippingCost"));
                            orderElement.setShippingMethodName(rs.getString("Orders.ShippingMethodID"));
                            orderElement.setShippingPaid(rs.getFloat("Orders.ShippingPaid"));

                            completeOrder.setOrder(orderElement);

                            Customer customer = new Customer();

                            customer.setCustomerAddress(rs.getString("Customers.CustomerAddress"));
                            customer.setCustomerCity(rs.getString("Customers.CustomerCity"));
                            customer.setCustomerCountry(rs.getString("Customers.CustomerCountry"));
                            customer.setCustomerEmail(rs.getString("Customers.CustomerEmail"));
                            customer.setCustomerName(rs.getString("Customers.CustomerName"));
                            customer.setCustomerState(rs.getString("Customers.CustomerState"));
                            customer.setCustomerUserName(rs.getString("Customers.CustomerUserName"));
                            customer.setCustomerZipcode(rs.getString("Customers.CustomerZipCode"));

                            completeOrder.getOrder().setCustomer(customer);

                        } else {
                            completeOrder = orderList.get(rs.getInt("Orders.OrderID"));
                        }

                        OrderDetails orderDetailsElement = new OrderDetails();
                        orderDetailsElement.setItemID(rs.getString("OrderDetails.ItemID"));
                        orderDetailsElement.setOrderDetailsID(rs.getInt("OrderDetails.OrderDetailsID"));
                        orderDetailsElement.setOrderID(rs.getInt("OrderDetails.OrderID"));
                        orderDetailsElement.setBackordered(rs.getBoolean("OrderDetails.Backordered"));
                        orderDetailsElement.setOrderNumber(rs.getString("OrderDetails.OrderNumber"));
                        orderDetailsElement.setSalesPrice(rs.getFloat("OrderDetails.Salesprice"));
                        orderDetailsElement.setItemCost(rs.getFloat("OrderDetails.ItemCost"));
                        // ShipDate is set only when the column is not NULL, so a NULL ship date
                        // leaves whatever OrderDetails starts with.
                        Date date = rs.getDate("OrderDetails.ShipDate");
                        if (null != date) {
                            orderDetailsElement.setShipDate(date);
                        }
                        orderDetailsElement.setTransactionID(rs.getString("OrderDetails.TransactionID"));
                        orderDetailsElement.setInhouse(rs.getBoolean("OrderDetails.Inhouse"));
                        orderDetailsElement.setOrderDescription(rs.getString("OrderDetails.OrderDescription"));

                        ArrayList<OrderDetails> orderDetailsArrayList = completeOrder.getOrderDetails();
                        orderDetailsArrayList.add(orderDetailsElement);

                        // Stores the order under its ID on every row. For an ID already present
                        // this puts back the same object, and for a new ID it adds the entry.
                        orderList.put(rs.getInt("Orders.OrderID"), completeOrder);
                    }
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }

        return orderList.values().toArray(new CompleteOrder[0]);

    }

    /**
     * The filter list and search string are forwarded unchanged. getExpenses() then returns
     * ExpenseList's refreshed contents.
     */
    public void refreshExpenses(long searchfrom, long searchTo, ArrayList<Integer> filteredList, String searchString) {
        ExpenseList.getInstance().refreshExpenses(searchfrom, searchTo, filteredList, searchString);
    }

    public void updateError(String error, String alias) {
        PNPDatabaseManager.getInstance().updateError(error, alias);
    }

    public String getError(String error) {
        return PNPDatabaseManager.getInstance().getError(error);
    }

    /**
     * Returns InventoryList's held collection, refreshed by refreshInventory. The overload with
     * search arguments below goes to the database directly instead.
     */
    public Collection<ArrayList<InventoryElement>> getInventoryList() {
        return InventoryList.getInstance().getInventory();
    }

    /**
     * Distributors are read from DistributorList, which startup() and refreshDistributorList load.
     */
    public Distributor[] getDistributors() {
        return DistributorList.getInstance().getDistributors();
    }

    public void refreshDistributorList(boolean notify) {
        DistributorList.getInstance().refreshDistributorList(notify);
    }

    public OrderDetails[] getOosOrderDetails() {
        return OOSList.getInstance().getOosOrderDetailsList();
    }

    public void updateOosOrder(final OrderDetails order) {
        OOSList.getInstance().updateOosOrderDetails(order);
    }

    public InventoryElement[] getOosInventory() {
        return OOSList.getInstance().getOosInventoryList();
    }

    public void setInventoryElementChain(ArrayList<InventoryElement> inventoryElement) {
        InventoryList.getInstance().setInventoryElementChain(inventoryElement);
    }

    public void setInventoryElement(InventoryElement inventoryElement) {
        InventoryList.getInstance().setInventoryElement(inventoryElement);
    }

    /**
     * Groups the queried rows into one list per ItemID. Out-of-stock rows are inserted at the
     * front and other rows appended, so a list holds OOS elements first, in reverse read order.
     * For example, rows A (normal), B (OOS), C (OOS) for one item give [C, B, A]. Discontinued is
     * always passed as false. An SQLException is logged and the groups built so far are returned.
     */
    public Collection<ArrayList<InventoryElement>> getInventoryList(String searchString, boolean instock, boolean oos, boolean inhouse, String[] distributor, boolean fullText) {

        HashMap<String, ArrayList<InventoryElement>> inventory = new HashMap<String, ArrayList<InventoryElement>>();

        ResultSet rs = PNPDatabaseManager.getInstance().getInventoryList(searchString, instock, oos, inhouse, false, distributor, fullText);

        try {
            if (null != rs) {
                while (rs.next()) {
                    InventoryElement element = new InventoryElement();
                    element.setInventoryID(rs.getInt("InventoryID"));
                    element.setItemQuantity(rs.getInt("ItemQuantity"));
                    element.setItemCost(rs.getFloat("ItemCost"));
                    element.setItemID(rs.getString("ItemID"));
                    element.setOosItem(rs.getBoolean("OOSItem"));
                    ArrayList<InventoryElement> elementArrayList;

                    if (inventory.containsKey(element.getItemID())) {
                        elementArrayList = inventory.get(element.getItemID());
                        if (element.isOosItem()) {
                            elementArrayList.add(0, element);
                        } else {
                            elementArrayList.add(element);
                        }
                    } else {
                        elementArrayList = new ArrayList<InventoryElement>();
                        if (element.isOosItem()) {
                            elementArrayList.add(0, element);
                        } else {
                            elementArrayList.add(element);
                        }
                    }
                    // For an existing ItemID this puts back the same list; for a new one it adds
                    // the list just created.
                    inventory.put(element.getItemID(), elementArrayList);
                }
            }
        } catch (SQLException sqle) {
            Logger.getLogger(DBServicesImpl.class.getName()).log(Level.SEVERE, null, sqle);
        }

        return inventory.values();
    }

    /**
     * Goes straight to the database manager rather than through InventoryList, so InventoryList's
     * held inventory is not updated by this call.
     */
    public void deleteInventoryElement(final InventoryElement inventoryElement) {
        PNPDatabaseManager.getInstance().deleteAllInventoryElements(inventoryElement);
    }

    /**
     * With cached set, the quantity comes from InventoryList. Otherwise it queries the database
     * using itemID as the search text, with all stock filters false, no distributors and no
     * full-text search. It takes the group whose first element's ItemID equals itemID exactly and
     * sums every element's quantity. For example, elements with 3 and 2 give 5. If no group
     * matches, it returns 0.
     */
    public int getItemQuantity(final String itemID, boolean cached) {
        int quantity = 0;

        if (cached) {
            quantity = InventoryList.getInstance().getItemQuantity(itemID);
        } else {
            Collection<ArrayList<InventoryElement>> inventoryList = getInventoryList(itemID, false, false, false, new String[0], false);

            ArrayList<InventoryElement> inventoryElements = null;
            boolean found = false;
            Iterator<ArrayList<InventoryElement>> iter = inventoryList.iterator();

            while (iter.hasNext() && !found) {
                inventoryElements = iter.next();
                if (inventoryElements != null) {
                    // get(0) cannot fail, because getInventoryList only creates a group while
                    // adding an element to it, so no group is empty.
                    if (inventoryElements.get(0).getItemID().equals(itemID)) {
                        found = true;
                    }
                }
            }
            if (found) {
                Iterator<InventoryElement> inventoryIter = inventoryElements.iterator();
                while (inventoryIter.hasNext()) {
                    quantity = quantity + inventoryIter.next().getItemQuantity();
                }
            }
        }
        return quantity;
    }

    /**
     * Counts result rows per ItemID over the range. Each row adds exactly 1, so three rows for
     * item "X" give X=3 whatever quantities those rows hold. An SQLException prints a stack trace
     * and returns the counts gathered so far.
     */
    public HashMap<String, Integer> getReorderList(long searchfrom, long searchTo) {
        HashMap<String, Integer> itemList = new HashMap<String, Integer>();

        ResultSet rs = PNPDatabaseManager.getInstance().getReorderList(searchfrom, searchTo);

        try {
            if (null != rs) {
                while (rs.next()) {
                    String itemID = rs.getString("ItemID");

                    if (itemList.containsKey(itemID)) {
                        itemList.put(itemID, itemList.get(itemID) + 1);
                    } else {
                        itemList.put(itemID, 1);
                    }
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }

        return itemList;
    }

    public void updateWebsiteElement(WebsiteElement websiteElement) {
        WebsiteInventoryList.getInstance().setWebsiteElement(websiteElement);
    }

    public Collection<WebsiteProduct> getWebsiteProductList() {
        return WebsiteInventoryList.getInstance().getWebsiteList();
    }

    /**
     * The search text and the enabled and hideOOS flags are passed to WebsiteInventoryList.
     * getWebsiteProductList() then returns its list.
     */
    public void refreshWebsiteProductList(String searchString, boolean enabled, boolean hideOOS) {
        WebsiteInventoryList.getInstance().refreshWebsiteList(searchString, enabled, hideOOS);
    }

    @Override
    public ArrayList<OrderStatus> getOrderStatusList() {
        return OrderStatusList.getInstance().getOrderStatusList();
    }

    public void updateCategory(Category category) {
        CategoryList.getInstance().setCategory(category);
    }

    public Category[] getCategories() {
        return CategoryList.getInstance().getCategories();
    }

    public void updateWebsite(Website website) {
        WebsiteList.getInstance().updateWebsite(website);
    }

    public Website[] getWebsites() {
        return WebsiteList.getInstance().getWebsites();
    }

    public void refreshWebsiteList(boolean notify) {
        WebsiteList.getInstance().refreshWebsiteList(notify);
    }

    public void updateWebsiteCategories(WebsiteCategories websiteCategories) {
        WebsiteCategoriesList.getInstance().setWebsiteCategories(websiteCategories);
    }

    public WebsiteCategories[] getWebsiteCategories() {
        return WebsiteCategoriesList.getInstance().getWebsiteCategories();
    }

    public void updateExpenseReason(ExpenseReason reason) {
        ExpenseReasonsList.getInstance().setExpenseReasons(reason);
    }

    public ExpenseReason[] getExpenseReasons() {
        return ExpenseReasonsList.getInstance().getExpenseReasons();
    }

    public void refreshExpenseReasonList(boolean notify) {
        ExpenseReasonsList.getInstance().refreshExpenseReasonList(notify);
    }

    public void splitOrders(HashMap<CompleteOrder, ArrayList<OrderDetails>> splitList) {
        OrderList.getInstance().splitOrders(splitList);
    }

    public void setSalesTax(String Abbreviation, String Identifier, Float Cost) {
        PNPDatabaseManager.getInstance().setSalesTax(Abbreviation, Identifier, Cost);
    }

    /**
     * Builds one SalesTax per row in row order. It returns an empty list when there is no result
     * set, and the rows read so far if an SQLException is logged.
     */
    public ArrayList<SalesTax> getSalesTax() {
        ArrayList<SalesTax> taxArray = new ArrayList<SalesTax>();

        try {
            ResultSet rs = PNPDatabaseManager.getInstance().getSalesTax();

            while (null != rs && rs.next()) {
                taxArray.add(new SalesTax(rs.getString("Abbreviation"),
                        rs.getString("Identifier"),
                        rs.getFloat("Cost"),
                        rs.getBoolean("Enabled")));
            }
        } catch (SQLException ex) {
            Logger.getLogger(DBServicesImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

        return taxArray;
    }

    /**
     * Finds the item's inventory group the same way as the uncached getItemQuantity, then returns
     * the quantity-weighted mean cost over elements with a positive quantity. For example, 2 units
     * at 4.00 and 3 units at 9.00 give (8 + 27) / 5 = 7.00. Elements with zero or negative
     * quantity are left out of both the sum and the count.
     */
    public float getAverageWholesaleCost(final String itemID) {
        int quantity = 0;
        float wholesalePrice = 0;

        Collection<ArrayList<InventoryElement>> inventoryList = getInventoryList(itemID, false, false, false, new String[0], false);

        ArrayList<InventoryElement> inventoryElements = null;
        boolean found = false;
        Iterator<ArrayList<InventoryElement>> iter = inventoryList.iterator();

        while (iter.hasNext() && !found) {
            inventoryElements = iter.next();
            if (inventoryElements != null) {
                if (inventoryElements.get(0).getItemID().equals(itemID)) {
                    found = true;
                }
            }
        }
        if (found) {
            Iterator<InventoryElement> inventoryIter = inventoryElements.iterator();
            while (inventoryIter.hasNext()) {
                InventoryElement inventoryElement = inventoryIter.next();
                if (inventoryElement.getItemQuantity() > 0) {
                    quantity = quantity + inventoryElement.getItemQuantity();
                    wholesalePrice = wholesalePrice + (inventoryElement.getItemCost() * inventoryElement.getItemQuantity());
                }
            }
        }

        // When no element had a positive quantity, the division is skipped and 0 is returned
        // rather than the NaN that 0f / 0 would give.
        if (quantity != 0) {
            wholesalePrice = wholesalePrice / quantity;
        }

        return wholesalePrice;
    }

    /**
     * Copies the fee array into a new list in the same order. Adding to or removing from the
     * returned list does not change CustomFeeList's array.
     */
    public ArrayList<CustomFee> getCustomFeeList() {
        CustomFee[] customFeeArray = CustomFeeList.getInstance().getCustomFees();
        ArrayList<CustomFee> customFeeArrayList = new ArrayList<CustomFee>();
        for (int i = 0; i < customFeeArray.length; i++) {
            customFeeArrayList.add(customFeeArray[i]);
        }
        return customFeeArrayList;
    }

    public void updateCustomFee(CustomFee customFee) {
        CustomFeeList.getInstance().setCustomFee(customFee);
    }

    public void removeCustomFee(CustomFee customFee) {
        CustomFeeList.getInstance().removeCustomFee(customFee);
    }
}
