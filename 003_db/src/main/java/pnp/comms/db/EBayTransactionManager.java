/*
 * Copies eBay SOAP TransactionType records into an H2 database of customers, orders and
 * order-detail rows. processTransactionUpdate drives each batch: it loads the transaction IDs
 * already stored into two maps, then for each transaction it either completes the shipping data of
 * an order still in New status, creates customer, order and detail rows for an unseen transaction,
 * or skips it, and writes tracking data once per ID. All database access uses one auto-committing
 * connection opened by startup, and the upsert methods are serialized on one shared lock. The
 * instance is a lazily created singleton; after a batch the order list is flagged for refresh and
 * transaction listeners are notified.
 */
package pnp.comms.db;

import com.ebay.soap.eBLBaseComponents.CheckoutStatusCodeType;
import com.ebay.soap.eBLBaseComponents.CurrencyCodeType;
import com.ebay.soap.eBLBaseComponents.ShippingServiceCodeType;
import com.ebay.soap.eBLBaseComponents.TransactionType;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

import org.h2.jdbc.JdbcSQLException;
import org.openide.util.Lookup;

import pnp.comms.db.lists.OrderList;
import pnp.comms.db.lists.OrderStatusList;
import pnp.comms.db.lists.ShippingMethodList;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.webservices.Promocodes;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.localsettings.LocalSettings;
import pnp.services.manager.ManagerIF;
import pnp.services.resthandler.RESTHandlerServices;
import pnp.services.util.CurrencyConverter;
import pnp.services.util.MathParser;

public class EBayTransactionManager implements ManagerIF {

    /**
     * Opened once by startup from the constructor and shared by every query method; it stays null
     * if opening fails, so later calls would fail.
     */
    private Connection dbConnection;
    /**
     * Transaction ID to order ID for orders stored in the last 30 days that are not in New status,
     * plus the sentinel "0". Rebuilt at the start of each batch and cleared at its end.
     */
    private HashMap<String, Integer> _transactionList;
    /**
     * Transaction ID to order ID for order-detail rows whose order is in New status and which are
     * not flagged deleted; these get their shipping data completed instead of being inserted
     * again.
     */
    private HashMap<String, Integer> _newTransactionList;
    /**
     * Used as a set of transaction IDs whose tracking has been written. Unlike the other two maps
     * it is never cleared, so tracking is written at most once per ID for the life of the
     * singleton.
     */
    private HashMap<String, String> _trackingList;
    /**
     * Every database method synchronizes on this object, so only one statement runs on the shared
     * connection at a time, and shutdown cannot close it in the middle of a statement.
     */
    private final Object _lock = new Object();
    private static EBayTransactionManager _instance;
    /**
     * 1000L * 60 * 60 * 24 * 30 = 2,592,000,000 ms, which is 30 days. The long literal matters: in
     * int arithmetic the product exceeds 2,147,483,647 and would wrap.
     */
    private static final long ONE_MONTH = 1000L * 60 * 60 * 24 * 30;
    private RESTHandlerServices _restServices;
    /**
     * One shared promo object configured once here. createOrderDetails overwrites only its code
     * before each post, so the discount and flags stay the same for every post.
     */
    private Promocodes _promocode;
    private LocalSettings _localSettings;

    private EBayTransactionManager() {
        _transactionList = new HashMap<String, Integer>();
        _newTransactionList = new HashMap<String, Integer>();
        _trackingList = new HashMap<String, String>();
        _promocode = new Promocodes();
        _promocode.setDiscount(.15f);
        _promocode.setPermanent(true);
        _promocode.setOneUse(true);
        _restServices = Lookup.getDefault().lookup(RESTHandlerServices.class);
        _localSettings = LocalSettings.getInstance();
        // The connection is opened as part of construction, so the first getInstance call also
        // connects to the database.
        startup();
    }

    @Override
    public void startup() {
        try {
            // Loads the H2 JDBC driver class so DriverManager can resolve "jdbc:h2:" URLs.
            Class.forName("org.h2.Driver");
            try {
                // The database location comes from the "database" local setting. The first attempt
                // uses the configured user and password.
                dbConnection = DriverManager.getConnection("jdbc:h2:" + _localSettings.getPropertyValue("database"), LocalSettings.DBUSER, LocalSettings.DBPASSWORD);
            } catch (JdbcSQLException e) {
                // If H2 rejects the first attempt, it retries the same URL with no credentials.
                dbConnection = DriverManager.getConnection("jdbc:h2:" + _localSettings.getPropertyValue("database"));
            }
            // With auto-commit on, each executeUpdate is committed at once; the update-then-insert
            // pairs below are not one transaction.
            dbConnection.setAutoCommit(true);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        }
    }

    /**
     * Creates the instance on first use; every caller then shares the same connection, maps and
     * lock.
     */
    public static EBayTransactionManager getInstance() {
        if (null == _instance) {
            _instance = new EBayTransactionManager();
        }
        return _instance;
    }

    @Override
    public void shutdown() {
        synchronized (_lock) {
            try {
                dbConnection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Batch entry point. Each transaction is matched by ID against the maps loaded by
     * getOrderDetailsList, then routed to update, create or skip. Tracking is handled on its own,
     * whichever branch ran. An exception in one transaction is printed and the loop moves on to
     * the next.
     */
    public void processTransactionUpdate(TransactionType[] transactions) {
        // Must run first: it fills both maps from the database, and the routing below depends on
        // them.
        getOrderDetailsList();
        String transactionID;
        int orderID = 0;
        if (null != transactions) {
            for (TransactionType transaction : transactions) {
                try {

                    if (transaction.getBuyer().getUserID().contains("sample.buyer")) {
                        System.out.println("here.");
                    }

                    // A transaction ID of "0" means the order line item ID is used as the key
                    // instead. processNewTransaction and updateTracking use the same rule, so the
                    // stored TransactionID column matches this key.
                    if (transaction.getTransactionID().equals("0")) {
                        transactionID = transaction.getOrderLineItemID();
                    } else {
                        transactionID = transaction.getTransactionID();
                    }

                    // An order saved earlier in New status is updated in place. Its ID then moves
                    // to the known map, so a duplicate of the same transaction later in this batch
                    // is skipped rather than updated twice.
                    if (_newTransactionList.containsKey(transactionID)) {
                        orderID = updateTransaction(transactionID, transaction);
                        _newTransactionList.remove(transactionID);
                        _transactionList.put(transactionID, orderID);
                    } else if (!_transactionList.containsKey(transactionID) && !(Boolean) transaction.getAny()[0]) {
                        orderID = processNewTransaction(transaction);
                        _transactionList.put(transactionID, orderID);
                    }
                    // Tracking is written only when shipping details carry at least one tracking
                    // entry and this ID has not been handled yet during the singleton's lifetime.
                    if (!(null == transaction.getShippingDetails()) && transaction.getShippingDetails().getShipmentTrackingDetailsLength() > 0) {
                        if (!_trackingList.containsKey(transactionID)) {
                            updateTracking(transaction);
                            _trackingList.put(transactionID, transactionID);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The maps are emptied so the next batch reloads them from the database and does not rely
        // on this batch's additions.
        _transactionList.clear();
        _newTransactionList.clear();
        OrderList.getInstance().setRefresh(true);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
    }

    /**
     * Builds an Order from the transaction and writes the customer, the order and one detail row
     * per unit bought. It returns the new order ID, or 0 with nothing written when there is no
     * buyer or buyer user ID.
     */
    private int processNewTransaction(TransactionType transaction) {
        Order order = new Order();
        int orderID = 0;
        String transactionID;
        if (null != transaction.getBuyer() && null != transaction.getBuyer().getUserID()) {
            order.setCustomer(createCustomer(transaction));
            order.setOrderDate(new Date(transaction.getCreatedDate().getTime().getTime()));
            order.setOrderComments("");
            // New is only the starting status; updateShipping below replaces it with Pending when
            // checkout is complete.
            order.setOrderStatus(OrderStatusList.getInstance().getNewOrderStatus());
            // The order total is the unit price times the quantity, for example 12.50 × 3 = 37.50,
            // before any currency conversion.
            order.setOrderTotal((float) transaction.getTransactionPrice().getValue() * transaction.getQuantityPurchased().intValue());
            // Non-USD totals are converted from the item's currency code, and the result is
            // round-tripped through the string that MathParser.isDollarAmount returns before
            // parsing it back to a float.
            if (!transaction.getItem().getCurrency().equals(CurrencyCodeType.USD)) {
                float amount = CurrencyConverter.convertCurrency(transaction.getItem().getCurrency().value(), order.getOrderTotal());
                amount = Float.valueOf(MathParser.isDollarAmount(String.valueOf(amount)));
                order.setOrderTotal(amount);
            }
            updateShipping(transaction, order);
            // Shipping paid is converted only after updateShipping has filled it in, because it is
            // still unset before that call.
            if (!transaction.getItem().getCurrency().equals(CurrencyCodeType.USD)) {
                float amount = CurrencyConverter.convertCurrency(transaction.getItem().getCurrency().value(), order.getShippingPaid());
                amount = Float.valueOf(MathParser.isDollarAmount(String.valueOf(amount)));
                order.setShippingPaid(amount);
            }
            // The shipping cost is stored as 0 here; only the amount the buyer paid comes from the
            // transaction.
            order.setShippingCost(0f);
            if (transaction.getTransactionID().equals("0")) {
                transactionID = transaction.getOrderLineItemID();
            } else {
                transactionID = transaction.getTransactionID();
            }
            // The first call inserts the Orders row, because the order ID is still 0, and stores
            // the generated ID in the order. Later calls therefore update the same order row
            // instead of inserting new ones.
            orderID = createOrderDetails(transaction, order, transactionID);
            // The buyer message is cleared after the first detail row, so only that row gets it as
            // AccountName; the extra rows below get "".
            transaction.setBuyerMessage("");

            // Adds one detail row for each extra unit, with a random UUID as its transaction ID.
            // With a quantity of 3 there are 3 rows: one with the real key and two with UUID keys,
            // all sharing one order ID and each priced at the unit price.
            for (int i = 1; i < transaction.getQuantityPurchased(); i++) {
                createOrderDetails(transaction, order, UUID.randomUUID().toString());
            }
        }
        return orderID;
    }

    /**
     * Completes an order stored in New status. It refreshes the customer, recomputes shipping and
     * status, and writes only those order columns. Any exception is swallowed, and the method
     * still returns the ID taken from _newTransactionList.
     */
    private int updateTransaction(String transactionID, TransactionType transaction) {
        Order order = new Order();
        try {
            order.setOrderID(_newTransactionList.get(transactionID).intValue());
            if (null != transaction.getBuyer() && null != transaction.getBuyer().getUserID()) {
                // The returned Customer is not attached to the order. The call is made for its
                // upsert into Customers, and updateNewOrder does not need the customer.
                createCustomer(transaction);
                updateShipping(transaction, order);
                if (!transaction.getItem().getCurrency().equals(CurrencyCodeType.USD)) {
                    float amount = CurrencyConverter.convertCurrency(transaction.getItem().getCurrency().value(), order.getShippingPaid());
                    amount = Float.valueOf(MathParser.isDollarAmount(String.valueOf(amount)));
                    order.setShippingPaid(amount);
                }
                updateNewOrder(order);
            }
        } catch (Exception e) {
        }

        return order.getOrderID();
    }

    /**
     * Builds the customer from the shipping address and upserts it by user name. The buyer info
     * and shipping address must be non-null, or this throws.
     */
    private Customer createCustomer(TransactionType transaction) {
        Customer customer = new Customer();
        String address = "";

        // The address joins Street, Street1 and Street2 in order with ", ", skipping nulls. For
        // example, null, "1 Main St" and "Apt 4" give "1 Main St, Apt 4".
        if (null != transaction.getBuyer().getBuyerInfo().getShippingAddress().getStreet()) {
            address = transaction.getBuyer().getBuyerInfo().getShippingAddress().getStreet();
        }
        if (null != transaction.getBuyer().getBuyerInfo().getShippingAddress().getStreet1()) {
            if (address.equals("")) {
                address = transaction.getBuyer().getBuyerInfo().getShippingAddress().getStreet1();
            } else {
                address = address + ", " + transaction.getBuyer().getBuyerInfo().getShippingAddress().getStreet1();
            }
        }
        if (null != transaction.getBuyer().getBuyerInfo().getShippingAddress().getStreet2()) {
            if (address.equals("")) {
                address = transaction.getBuyer().getBuyerInfo().getShippingAddress().getStreet2();
            } else {
                address = address + ", " + transaction.getBuyer().getBuyerInfo().getShippingAddress().getStreet2();
            }
        }

        // Every field goes through sanitize, so null values are stored as "" and apostrophes are
        // dropped.
        customer.setCustomerAddress(sanitize(address));
        customer.setCustomerCity(sanitize(transaction.getBuyer().getBuyerInfo().getShippingAddress().getCityName()));
        customer.setCustomerCountry(sanitize(transaction.getBuyer().getBuyerInfo().getShippingAddress().getCountryName()));
        customer.setCustomerEmail(sanitize(transaction.getBuyer().getEmail()));
        customer.setCustomerName(sanitize(transaction.getBuyer().getBuyerInfo().getShippingAddress().getName()));
        customer.setCustomerState(sanitize(transaction.getBuyer().getBuyerInfo().getShippingAddress().getStateOrProvince()));
        customer.setCustomerUserName(sanitize(transaction.getBuyer().getUserID()));
        customer.setCustomerZipcode(sanitize(transaction.getBuyer().getBuyerInfo().getShippingAddress().getPostalCode()));

        updateCustomer(customer);
        return customer;
    }

    /**
     * Writes one OrderDetails row for the transaction under the given key. It also writes the
     * parent order through updateOrder, inserting it on the first call and updating it afterwards,
     * and returns that order's ID.
     */
    private int createOrderDetails(TransactionType transaction, Order order, String transactionID) {
        OrderDetails orderDetails = new OrderDetails();

        // The item ID comes from the variation SKU if there is one, otherwise the item SKU,
        // otherwise "". It is lowercased and trimmed, so " Band-01 " becomes "band-01".
        if ((null != transaction.getVariation() && null != transaction.getVariation().getSKU())) {
            orderDetails.setItemID(transaction.getVariation().getSKU().toLowerCase().trim());
        } else if (null != transaction.getItem().getSKU()) {
            orderDetails.setItemID(transaction.getItem().getSKU().toLowerCase().trim());
        } else {
            orderDetails.setItemID("");
        }

        // Matching is by substring on the lowercased ID, so any SKU containing "pros" or "band"
        // triggers it, for example "probands". The promo code is set to the buyer's user name,
        // which requires order.getCustomer() to be set.
        if (orderDetails.getItemID().contains("pros") || orderDetails.getItemID().contains("band")) {
            // post promo code to web service
            _promocode.setPromoCode(order.getCustomer().getCustomerUserName());
            _restServices.addPromoCode(_promocode);
        }

        // The sales price is the unit price, not the line total; it is converted to USD the same
        // way as the order total.
        orderDetails.setSalesPrice((float) transaction.getTransactionPrice().getValue());
        if (!transaction.getItem().getCurrency().equals(CurrencyCodeType.USD)) {
            float amount = CurrencyConverter.convertCurrency(transaction.getItem().getCurrency().value(), orderDetails.getSalesPrice());
            amount = Float.valueOf(MathParser.isDollarAmount(String.valueOf(amount)));
            orderDetails.setSalesPrice(amount);
        }

        orderDetails.setTransactionID(transactionID);
        orderDetails.setOrderDescription(sanitize(transaction.getItem().getTitle()));
        orderDetails.setOrderNumber(transaction.getItem().getItemID());
        // Persists the parent order first so the detail row carries its order ID. With order ID 0
        // this inserts the order and reads back the generated key.
        orderDetails.setOrderID(updateOrder(order));
        // The buyer message is stored in AccountName. processNewTransaction clears it after the
        // first row.
        orderDetails.setAccountName(transaction.getBuyerMessage());
        orderDetails.setEbaySite(transaction.getItem().getSite().value());
        updateOrderDetails(orderDetails);
        return orderDetails.getOrderID();
    }

    /**
     * Sets the shipping paid, the shipping method name and the status on the order. Orders whose
     * checkout is not complete stay New with 0 shipping paid, and their method is left unchanged.
     */
    private void updateShipping(TransactionType transaction, Order order) {

        Double shippingCost;
        // A completed checkout prefers the selected shipping service and falls back to the first
        // listed option. Either way the status becomes Pending, even when neither source exists
        // and shipping paid stays unset.
        if (transaction.getStatus().getCheckoutStatus().equals(CheckoutStatusCodeType.CHECKOUT_COMPLETE)) {
            if (!(null == transaction.getShippingServiceSelected())) {
                // The total is the service cost plus the surcharge plus the additional cost,
                // treating each missing part as 0. For example, 5.00 + 1.00 + 2.50 gives 8.50.
                shippingCost = 0.0;
                if (null != transaction.getShippingServiceSelected().getShippingServiceCost()) {
                    shippingCost = transaction.getShippingServiceSelected().getShippingServiceCost().getValue();
                }
                if (null != transaction.getShippingServiceSelected().getShippingSurcharge()) {
                    shippingCost += transaction.getShippingServiceSelected().getShippingSurcharge().getValue();
                }
                if (null != transaction.getShippingServiceSelected().getShippingServiceAdditionalCost()) {
                    shippingCost += transaction.getShippingServiceSelected().getShippingServiceAdditionalCost().getValue();
                }

                order.setShippingPaid(shippingCost.floatValue());
                // The service code is mapped to a local method name: null or standard goes to the
                // standard method, express to expedited, and UPS 2nd day to the 2-day method. Any
                // other code is stored as the raw code string.
                if (null == transaction.getShippingServiceSelected().getShippingService()) {
                    order.setShippingMethodName(ShippingMethodList.getInstance().getStandardMethod().getShippingMethodName());
                } else if (transaction.getShippingServiceSelected().getShippingService().equals(ShippingServiceCodeType.SHIPPING_METHOD_STANDARD.value())) {
                    order.setShippingMethodName(ShippingMethodList.getInstance().getStandardMethod().getShippingMethodName());
                } else if (transaction.getShippingServiceSelected().getShippingService().equals(ShippingServiceCodeType.SHIPPING_METHOD_EXPRESS.value())) {
                    order.setShippingMethodName(ShippingMethodList.getInstance().getExpeditedMethod().getShippingMethodName());
                } else if (transaction.getShippingServiceSelected().getShippingService().equals(ShippingServiceCodeType.UPS_2_ND_DAY.value())) {
                    order.setShippingMethodName(ShippingMethodList.getInstance().get2DayMethod().getShippingMethodName());
                } else {
                    order.setShippingMethodName(transaction.getShippingServiceSelected().getShippingService());
                }
            } else if ((transaction.getShippingDetails().getShippingServiceOptions().length) > 0) {
                shippingCost = transaction.getShippingDetails().getShippingServiceOptions(0).getShippingServiceCost().getValue();
                if (null != transaction.getShippingDetails().getShippingServiceOptions(0).getShippingSurcharge()) {
                    shippingCost += transaction.getShippingDetails().getShippingServiceOptions(0).getShippingSurcharge().getValue();
                }
                if (null != transaction.getShippingDetails().getShippingServiceOptions(0).getShippingServiceAdditionalCost()) {
                    shippingCost += transaction.getShippingDetails().getShippingServiceOptions(0).getShippingServiceAdditionalCost().getValue();
                }
                order.setShippingPaid(shippingCost.floatValue());

                if (transaction.getShippingDetails().getShippingServiceOptions(0).getShippingService().equals(ShippingServiceCodeType.SHIPPING_METHOD_STANDARD.value())) {
                    order.setShippingMethodName(ShippingMethodList.getInstance().getStandardMethod().getShippingMethodName());
                } else if (transaction.getShippingDetails().getShippingServiceOptions(0).getShippingService().equals(ShippingServiceCodeType.SHIPPING_METHOD_EXPRESS.value())) {
                    order.setShippingMethodName(ShippingMethodList.getInstance().getExpeditedMethod().getShippingMethodName());
                } else if (transaction.getShippingDetails().getShippingServiceOptions(0).getShippingService().equals(ShippingServiceCodeType.UPS_2_ND_DAY.value())) {
                    order.setShippingMethodName(ShippingMethodList.getInstance().get2DayMethod().getShippingMethodName());
                } else {
                    order.setShippingMethodName(transaction.getShippingDetails().getShippingServiceOptions(0).getShippingService());
                }
            }
            order.setOrderStatus(OrderStatusList.getInstance().getPendingOrderStatus());
        } else {
            order.setOrderStatus(OrderStatusList.getInstance().getNewOrderStatus());
            order.setShippingPaid(0f);
        }
    }

    /**
     * Refills both maps from the database. It holds the lock throughout so no write runs while the
     * maps are being built.
     */
    private void getOrderDetailsList() {
        Statement stmt;
        String sql;
        ResultSet rs = null;
        synchronized (_lock) {
            try {
                _transactionList.clear();
                // Sentinel entry: a computed key of "0" always counts as known, so
                // processTransactionUpdate never creates an order for it.
                _transactionList.put("0", 0);
                stmt = dbConnection.createStatement();
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // The cutoff is 30 days before now, formatted yyyy-MM-dd and compared against
                // OrderDate as a string literal. Non-New orders older than that are not in the
                // map.
                long dateRange = System.currentTimeMillis() - ONE_MONTH;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dateRange);

                sql = "SELECT * FROM Orders INNER JOIN OrderDetails ON Orders.OrderID = OrderDetails.OrderID WHERE OrderDate >= '" + formatter.format(calendar.getTime())
                        + "' " + "AND Orders.OrderStatusID!=" + OrderStatusList.getInstance().getNewOrderStatus().getOrderStatusID();
                rs = stmt.executeQuery(sql);
                if (null != rs) {
                    while (rs.next()) {
                        // The join returns one row per order-detail line, so every line's
                        // TransactionID is mapped, including UUID keys, each to its shared order
                        // ID.
                        _transactionList.put(rs.getString("TransactionID"), rs.getInt("OrderID"));
                    }
                }
                stmt.close();
                _newTransactionList.clear();
                stmt = dbConnection.createStatement();
                // New-status lines are loaded with no date limit, but lines with Deleted = TRUE
                // are left out. A NULL Deleted counts as not deleted.
                sql = "SELECT * FROM Orders INNER JOIN OrderDetails ON Orders.OrderID = OrderDetails.OrderID WHERE Orders.OrderStatusID="
                        + OrderStatusList.getInstance().getNewOrderStatus().getOrderStatusID() + " AND (OrderDetails.Deleted != TRUE OR OrderDetails.Deleted IS NULL)";
                rs = stmt.executeQuery(sql);
                if (null != rs) {
                    while (rs.next()) {
                        _newTransactionList.put(rs.getString("TransactionID"), rs.getInt("OrderID"));
                    }
                }
                stmt.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Truncates to at most length characters; the callers check for null first, since a null name
     * would throw here.
     */
    private String createSubstring(String name, int length) {
        if (name.length() > length) {
            name = name.substring(0, length);
        }
        return name;
    }

    /**
     * Caps each non-null customer field before it is written. For example, a 15-character zip code
     * keeps its first 12 characters and an address of 300 keeps 255.
     */
    private void condenseStrings(Customer customer) {
        if (customer.getCustomerAddress() != null) {
            customer.setCustomerAddress(createSubstring(customer.getCustomerAddress(), 255));
        }
        if (customer.getCustomerCity() != null) {
            customer.setCustomerCity(createSubstring(customer.getCustomerCity(), 80));
        }
        if (customer.getCustomerCountry() != null) {
            customer.setCustomerCountry(createSubstring(customer.getCustomerCountry(), 32));
        }
        if (customer.getCustomerEmail() != null) {
            customer.setCustomerEmail(createSubstring(customer.getCustomerEmail(), 80));
        }
        if (customer.getCustomerName() != null) {
            customer.setCustomerName(createSubstring(customer.getCustomerName(), 255));
        }
        if (customer.getCustomerState() != null) {
            customer.setCustomerState(createSubstring(customer.getCustomerState(), 32));
        }
        if (customer.getCustomerUserName() != null) {
            customer.setCustomerUserName(createSubstring(customer.getCustomerUserName(), 80));
        }
        if (customer.getCustomerZipcode() != null) {
            customer.setCustomerZipcode(createSubstring(customer.getCustomerZipcode(), 12));
        }
    }

    /**
     * Upsert keyed on CustomerUserName: it updates the matching row, and inserts a new one only
     * when the update changed no rows.
     */
    public void updateCustomer(Customer customer) {
        String sql;
        PreparedStatement stmt;
        synchronized (_lock) {
            try {
                condenseStrings(customer);
                sql = "UPDATE Customers SET CustomerUserName= ?, CustomerEmail= ? , CustomerName= ? , "
                        + "CustomerCountry= ? , CustomerAddress= ? , CustomerCity= ? , CustomerState= ? , "
                        + "CustomerZipCode= ?  WHERE CustomerUserName= ? ";
                stmt = dbConnection.prepareStatement(sql);
                stmt.setString(1, customer.getCustomerUserName());
                stmt.setString(2, customer.getCustomerEmail());
                stmt.setString(3, customer.getCustomerName());
                stmt.setString(4, customer.getCustomerCountry());
                stmt.setString(5, customer.getCustomerAddress());
                stmt.setString(6, customer.getCustomerCity());
                stmt.setString(7, customer.getCustomerState());
                stmt.setString(8, customer.getCustomerZipcode());
                stmt.setString(9, customer.getCustomerUserName());
                stmt.executeUpdate();
                // An update count of 0 means no customer has this user name yet. Because of
                // auto-commit, the update and the insert are committed separately.
                if (0 == stmt.getUpdateCount()) {
                    sql = "INSERT INTO Customers  (CustomerUserName, CustomerEmail, CustomerName, CustomerCountry, CustomerAddress, CustomerCity, CustomerState, CustomerZipCode)Values (?, ?, ?, ?, ?, ?, ?, ?)";
                    stmt.close();
                    stmt = dbConnection.prepareStatement(sql);
                    stmt.setString(1, customer.getCustomerUserName());
                    stmt.setString(2, customer.getCustomerEmail());
                    stmt.setString(3, customer.getCustomerName());
                    stmt.setString(4, customer.getCustomerCountry());
                    stmt.setString(5, customer.getCustomerAddress());
                    stmt.setString(6, customer.getCustomerCity());
                    stmt.setString(7, customer.getCustomerState());
                    stmt.setString(8, customer.getCustomerZipcode());
                    stmt.executeUpdate();
                }
                stmt.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An order ID of 0 means the order is not stored yet, so it is inserted and the generated key
     * is copied into the order. Any other ID rewrites every column of that row. On an SQLException
     * or a missing key the return value is whatever ID the order already had, which is 0 for a
     * failed insert.
     */
    public int updateOrder(Order order) {
        String sql;
        PreparedStatement stmt;
        int orderID = order.getOrderID();
        synchronized (_lock) {
            try {
                if (0 != order.getOrderID()) {
                    sql = "UPDATE Orders SET CustomerUserName=? , OrderDate= ? , OrderTotal= ? , "
                            + "ShippingMethodID= ? , ShippingCost= ? , ShippingPaid= ? , OrderStatusID= ? , "
                            + "OrderComments= ?  WHERE OrderID= ? ";

                    stmt = dbConnection.prepareStatement(sql);
                    stmt.setString(1, order.getCustomer().getCustomerUserName());
                    stmt.setDate(2, order.getOrderDate());
                    stmt.setFloat(3, order.getOrderTotal());
                    // The shipping method name string is bound to the ShippingMethodID column.
                    stmt.setString(4, order.getShippingMethodName());
                    stmt.setFloat(5, order.getShippingCost());
                    stmt.setFloat(6, order.getShippingPaid());
                    stmt.setInt(7, order.getOrderStatusID());
                    stmt.setString(8, order.getOrderComments());
                    stmt.setInt(9, order.getOrderID());
                    stmt.executeUpdate();
                    stmt.close();
                } else {
                    sql = "INSERT INTO Orders (CustomerUserName, OrderDate, OrderTotal, ShippingMethodID, "
                            + "ShippingCost, ShippingPaid, OrderStatusID, OrderComments) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

                    stmt = dbConnection.prepareStatement(sql);
                    stmt.setString(1, order.getCustomer().getCustomerUserName());
                    stmt.setDate(2, order.getOrderDate());
                    stmt.setFloat(3, order.getOrderTotal());
                    stmt.setString(4, order.getShippingMethodName());
                    stmt.setFloat(5, order.getShippingCost());
                    stmt.setFloat(6, order.getShippingPaid());
                    stmt.setInt(7, order.getOrderStatusID());
                    stmt.setString(8, order.getOrderComments());
                    stmt.executeUpdate();
                    ResultSet rs = stmt.getGeneratedKeys();
                    if ((null != rs) && rs.next()) {
                        orderID = rs.getInt(1);
                        order.setOrderID(orderID);
                    }
                    stmt.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return order.getOrderID();
    }

    /**
     * Rewrites only the shipping paid, the shipping method and the status of an existing order.
     * With order ID 0 it does nothing and returns 0.
     */
    public int updateNewOrder(Order order) {
        String sql;
        PreparedStatement stmt;
        synchronized (_lock) {
            try {
                if (0 != order.getOrderID()) {
                    sql = "UPDATE Orders SET ShippingPaid= ? , ShippingMethodID= ?, OrderStatusID= ?  WHERE OrderID= ? ";

                    stmt = dbConnection.prepareStatement(sql);
                    stmt.setFloat(1, order.getShippingPaid());
                    stmt.setString(2, order.getShippingMethodName());
                    stmt.setInt(3, order.getOrderStatusID());
                    stmt.setInt(4, order.getOrderID());
                    stmt.executeUpdate();
                    stmt.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return order.getOrderID();
    }

    /**
     * Upsert keyed on TransactionID. The ShipDate column and its placeholder are included only
     * when a ship date is present, and the running index keeps the later bind positions in step.
     * It returns the generated ID after an insert, otherwise the ID the object already had.
     */
    public int updateOrderDetails(OrderDetails orderDetails) {
        int index = 1;
        int orderDetailsID = orderDetails.getOrderDetailsID();
        String sql;
        PreparedStatement stmt;
        synchronized (_lock) {
            try {
                sql = "UPDATE OrderDetails SET TransactionID= ?, OrderID= ?, OrderNumber= ?";
                if (null != orderDetails.getShipDate() && !orderDetails.getShipDate().equals("")) {
                    sql += ", ShipDate= ?";
                }
                sql += ", ItemID= ?, AccountName= ?, SalesPrice= ?, ItemCost= ?, Inhouse= ?, Backordered= ?, Deleted= ?, OrderDescription= ?, EbaySite= ? WHERE TransactionID= ?";

                stmt = dbConnection.prepareStatement(sql);
                stmt.setString(index++, orderDetails.getTransactionID());
                stmt.setInt(index++, orderDetails.getOrderID());
                stmt.setString(index++, orderDetails.getOrderNumber());
                if (null != orderDetails.getShipDate() && !orderDetails.getShipDate().equals("")) {
                    stmt.setDate(index++, orderDetails.getShipDate());
                }
                stmt.setString(index++, orderDetails.getItemID());
                stmt.setString(index++, orderDetails.getAccountName());
                stmt.setFloat(index++, orderDetails.getSalesPrice());
                stmt.setFloat(index++, orderDetails.getItemCost());
                stmt.setBoolean(index++, orderDetails.isInhouse());
                stmt.setBoolean(index++, orderDetails.isBackordered());
                stmt.setBoolean(index++, orderDetails.isDeleted());
                stmt.setString(index++, orderDetails.getOrderDescription());
                stmt.setString(index++, orderDetails.getEbaySite());
                stmt.setString(index++, orderDetails.getTransactionID());
                stmt.executeUpdate();

                // The insert lists Backordered and Deleted before the optional ShipDate, unlike
                // the update. The binds below follow this column order, not the order used in the
                // update.
                if (0 == stmt.getUpdateCount()) {
                    sql = "INSERT INTO OrderDetails  (TransactionID, OrderID, OrderNumber, Backordered, Deleted,";
                    if (null != orderDetails.getShipDate() && !orderDetails.getShipDate().equals("")) {
                        sql += "ShipDate, ";
                    }
                    sql += "ItemID, AccountName, SalesPrice, ItemCost, Inhouse, OrderDescription, EbaySite)Values (?, ?, ?, ?, ?, ";
                    if (null != orderDetails.getShipDate() && !orderDetails.getShipDate().equals("")) {
                        sql += "?, ";
                    }
                    sql += "?, ?, ?, ?, ?, ?, ?)";
                    stmt.close();
                    stmt = dbConnection.prepareStatement(sql);
                    index = 1;
                    stmt.setString(index++, orderDetails.getTransactionID());
                    stmt.setInt(index++, orderDetails.getOrderID());
                    stmt.setString(index++, orderDetails.getOrderNumber());
                    stmt.setBoolean(index++, orderDetails.isBackordered());
                    stmt.setBoolean(index++, orderDetails.isDeleted());
                    if (null != orderDetails.getShipDate() && !orderDetails.getShipDate().equals("")) {
                        stmt.setDate(index++, orderDetails.getShipDate());
                    }
                    stmt.setString(index++, orderDetails.getItemID());
                    stmt.setString(index++, orderDetails.getAccountName());
                    stmt.setFloat(index++, orderDetails.getSalesPrice());
                    stmt.setFloat(index++, orderDetails.getItemCost());
                    stmt.setBoolean(index++, orderDetails.isInhouse());
                    stmt.setString(index++, orderDetails.getOrderDescription());
                    stmt.setString(index++, orderDetails.getEbaySite());
                    stmt.executeUpdate();
                    ResultSet rs = stmt.getGeneratedKeys();
                    if ((null != rs) && rs.next()) {
                        orderDetailsID = rs.getInt(1);
                        orderDetails.setOrderDetailsID(orderDetailsID);
                    }
                }
                stmt.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return orderDetails.getOrderDetailsID();
    }

    /**
     * Writes the carrier and tracking number onto existing detail rows only. If no row has the
     * key, nothing is written.
     */
    public void updateTracking(TransactionType transaction) {
        int index = 1;
        String sql;
        PreparedStatement stmt;
        synchronized (_lock) {
            try {
                sql = "UPDATE OrderDetails SET TrackingNumber= ?, Carrier= ? WHERE TransactionID= ?";

                stmt = dbConnection.prepareStatement(sql);
                stmt.setString(index++, transaction.getShippingDetails().getShipmentTrackingDetails()[0].getShipmentTrackingNumber());
                stmt.setString(index++, transaction.getShippingDetails().getShipmentTrackingDetails()[0].getShippingCarrierUsed());
                // The row is matched on the ID it was stored under: the order line item ID when the
                // transaction ID is "0". Only the first tracking entry is stored.
                stmt.setString(index++, transaction.getTransactionID().equals("0")
                        ? transaction.getOrderLineItemID() : transaction.getTransactionID());
                stmt.executeUpdate();
                stmt.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes every apostrophe and turns null into "", so "O'Brien" becomes "OBrien".
     */
    public String sanitize(String uncleanString) {
        String sanitizedString;

        if (null != uncleanString) {
            sanitizedString = uncleanString.replace("'", "");
        } else {
            sanitizedString = "";
        }
        return sanitizedString;
    }
}
