/*
 * Keeps an in-memory map of complete orders, keyed by order ID, and rebuilds it from the database
 * through PNPDatabaseManager whenever newTransactionAvailable runs. Each complete order holds the
 * order header, its customer and its detail lines. The toggle flags and the status filter set
 * choose one of four loads: a search, a tracking check, a per-customer multi-order view, or the
 * default load of every status not typed canceled or complete. parseResultSet folds the joined
 * rows of each load into CompleteOrder objects. After each reload, a copied map is rebuilt and
 * order-list listeners are notified. Edits, deletes, splits, unmerges and merges write straight to
 * the database under the shared lock, and comment merging keeps transaction IDs as tagged lines.
 */
package pnp.comms.db.lists;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import org.openide.util.Lookup;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.PrintDetails;
import pnp.services.db.DBServices;
import pnp.services.listener.TransactionListener;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.manager.ManagerServices;

/**
 * A singleton that registers itself with ListenerManager as a TransactionListener in its
 * constructor.
 */
public class OrderList implements TransactionListener {

  /**
   * Used as a set: each key and value is the same status ID. An empty map means getOrderList
   * applies no status filtering. The search, tracking and multi-order setters clear it.
   */
  private HashMap<Integer, Integer> _statusFilters;
  private static OrderList _instance;
  // this will be used to lock access to the order list
  private final Object _lock;
  /**
   * Mode flags. Each setter clears the other two, so at most one is true, and
   * newTransactionAvailable tests them in the order search, tracking, multi-order.
   */
  private boolean _toggleSearch;
  /**
   * These search parameters are kept so that every later transaction notification re-runs the same
   * search while search mode is on.
   */
  private String _searchString;
  private OrderStatus[] _searchFilters;
  private long _searchFrom;
  private long _searchTo;
  private String _numResults;
  private boolean _toggleTracking;
  private boolean _toggleMultiOrder;
  /**
   * The live list is replaced as a whole, and only after a parse that did not fail. The cached map
   * holds the copies handed out by getOrderList(true).
   */
  private HashMap<Integer, CompleteOrder> _orderList;
  private HashMap<Integer, CompleteOrder> _orderListCached;
  private DBServices _dbServices;
  /**
   * True means the default status load must run on the next notification. While true, it also
   * stops getOrderListSpecial from recounting filterQuantities.
   */
  private boolean refresh;
  /**
   * For each status, the number of detail lines (not orders) in the live list. getOrderListSpecial
   * rebuilds it when refresh is false.
   */
  private HashMap<OrderStatus, Integer> filterQuantities = new HashMap<OrderStatus, Integer>();
  private ManagerServices _managerServices;
  private boolean useFilters = true;
  /**
   * Set afresh by every parseResultSet call. newTransactionAvailable reads it right after a load
   * to decide whether to keep the previous list.
   */
  private boolean _parseFailed = false;

  public void setRefresh(boolean refresh) {
    this.refresh = refresh;
  }

  public HashMap<OrderStatus, Integer> getFilterQuantities() {
    return filterQuantities;
  }

  public void setFilterQuantities(HashMap<OrderStatus, Integer> filterQuantities) {
    this.filterQuantities = filterQuantities;
  }

  /**
   * Lazily creates the one instance. The first call runs the service lookups and the listener
   * subscription.
   */
  public static OrderList getInstance() {
    if (null == _instance) {
      _instance = new OrderList();
    }
    return _instance;
  }

  /**
   * Nothing is loaded here, so the list stays empty until the first newTransactionAvailable call.
   * At that point refresh is true, so the default load runs. The filter set starts with only the
   * new-order status, so the first filtered view shows new orders.
   */
  private OrderList() {
    refresh = true;
    _dbServices = (DBServices) Lookup.getDefault().lookup(DBServices.class);
    _managerServices = (ManagerServices) Lookup.getDefault().lookup(ManagerServices.class);

    _orderList = new HashMap<Integer, CompleteOrder>();
    _orderListCached = new HashMap<Integer, CompleteOrder>();
    _toggleSearch = false;
    _lock = new Object();
    _searchString = "";
    _toggleMultiOrder = false;
    _toggleTracking = false;
    _statusFilters = new HashMap<Integer, Integer>();
    _statusFilters.put(OrderStatusList.getInstance().getNewOrderStatus().getOrderStatusID(), 
            OrderStatusList.getInstance().getNewOrderStatus().getOrderStatusID());
    
    ListenerManager.getInstance().subscribe(this);
  }

  /**
   * Reads the Orders columns of the current row. On SQLException the error is logged and the
   * partly filled Order is returned, so this never returns null.
   */
  private Order parseOrder(ResultSet rs) {

    // parse the ResultSet into an Order object
    Order orderElement = new Order();
    try {
      orderElement.setOrderComments(rs.getString("Orders.OrderComments"));
      orderElement.setOrderDate(rs.getDate("Orders.OrderDate"));
      orderElement.setOrderID(rs.getInt("Orders.OrderID"));
      orderElement.setOrderStatus(OrderStatusList.getInstance().getOrderStatus(rs.getInt("Orders.OrderStatusID")));
      orderElement.setOrderTotal(rs.getFloat("Orders.OrderTotal"));
      orderElement.setShippingCost(rs.getFloat("Orders.ShippingCost"));
      orderElement.setShippingMethodName(rs.getString("Orders.ShippingMethodID"));
      orderElement.setShippingPaid(rs.getFloat("Orders.ShippingPaid"));

    } catch (SQLException ex) {
      Logger.getLogger(OrderList.class.getName()).log(Level.SEVERE, null, ex);
    }
    return orderElement;

  }

  /**
   * Reads the OrderDetails columns of the current row in the same way: errors are logged, and a
   * partly filled object is returned.
   */
  private OrderDetails parseOrderDetails(ResultSet rs) {

    // parse the ResultSet into an Order Details object
    OrderDetails orderDetailsElement = new OrderDetails();
    try {
      orderDetailsElement.setItemID(rs.getString("OrderDetails.ItemID"));
      orderDetailsElement.setAccountName(rs.getString("OrderDetails.AccountName"));
      orderDetailsElement.setEbaySite(rs.getString("OrderDetails.EbaySite"));
      orderDetailsElement.setTrackingNumber(rs.getString("OrderDetails.TrackingNumber"));
      orderDetailsElement.setCarrier(rs.getString("OrderDetails.Carrier"));
      orderDetailsElement.setOrderDetailsID(rs.getInt("OrderDetails.OrderDetailsID"));
      orderDetailsElement.setOrderID(rs.getInt("OrderDetails.OrderID"));
      orderDetailsElement.setBackordered(rs.getBoolean("OrderDetails.Backordered"));
      orderDetailsElement.setOrderNumber(rs.getString("OrderDetails.OrderNumber"));
      orderDetailsElement.setSalesPrice(rs.getFloat("OrderDetails.Salesprice"));
      orderDetailsElement.setItemCost(rs.getFloat("OrderDetails.ItemCost"));
      orderDetailsElement.setTransactionID(rs.getString("OrderDetails.TransactionID"));
      orderDetailsElement.setInhouse(rs.getBoolean("OrderDetails.Inhouse"));
      orderDetailsElement.setOrderDescription(rs.getString("OrderDetails.OrderDescription"));
      Date date = rs.getDate("OrderDetails.ShipDate");
      
      // A null ShipDate is not passed on, so the object keeps whatever ship date it was
      // constructed with.
      if (null != date) {
        orderDetailsElement.setShipDate(date);
      }
      

    } catch (SQLException ex) {
      Logger.getLogger(OrderList.class.getName()).log(Level.SEVERE, null, ex);
    }

    return orderDetailsElement;

  }

  /**
   * Reads the Customers columns of the current row, logging and returning a partly filled Customer
   * on SQLException.
   */
  private Customer parseCustomer(ResultSet rs) {

    Customer customer = new Customer();
    try {

      //parse customer information into a customer object
      customer.setCustomerAddress(rs.getString("Customers.CustomerAddress"));
      customer.setCustomerCity(rs.getString("Customers.CustomerCity"));
      customer.setCustomerCountry(rs.getString("Customers.CustomerCountry"));
      customer.setCustomerEmail(rs.getString("Customers.CustomerEmail"));
      customer.setCustomerName(rs.getString("Customers.CustomerName"));
      customer.setCustomerState(rs.getString("Customers.CustomerState"));
      customer.setCustomerUserName(rs.getString("Customers.CustomerUserName"));
      customer.setCustomerZipcode(rs.getString("Customers.CustomerZipCode"));
      customer.setCustomerComments(rs.getString("Customers.CustomerComments"));
    } catch (SQLException ex) {
      Logger.getLogger(OrderList.class.getName()).log(Level.SEVERE, null, ex);
    }

    return customer;
  }

  // return all of the orders that have a status in the array in ResultSet rs 
  private HashMap<Integer, CompleteOrder> parseResultSet(ResultSet rs, boolean collectQuantities) {
    // Each row is one detail line joined with its order and customer columns. Rows sharing an
    // Orders.OrderID fold into one CompleteOrder, and the header and customer are parsed only from
    // the first such row. Example: rows for orders 7, 7, 9 with lines a, b, c give {7: [a, b], 9:
    // [c]}.
    HashMap<Integer, CompleteOrder> orderList = new HashMap<Integer, CompleteOrder>();
    // Resetting here makes the flag describe this parse only, not an earlier one.
    _parseFailed = false;

    try {
      // A null result set gives an empty map, with _parseFailed left false.
      if (null != rs) {
        // get next order details, if main information has already been created in a previous iteration
        // add the order details to the complete order, otherwise create a Complete Order
        while (rs.next()) {
          // Rows flagged as deleted are skipped, so an order whose lines are all deleted does not
          // appear in the result at all.
          if (!rs.getBoolean("OrderDetails.Deleted")) {
            int orderID = rs.getInt("Orders.OrderID");
            CompleteOrder completeOrder = new CompleteOrder();
            if (!orderList.containsKey(orderID)) {
              Order order = parseOrder(rs);
              Customer customer = parseCustomer(rs);
              order.setCustomer(customer);
              completeOrder.setOrder(order);

            } else {
              completeOrder = orderList.get(orderID);
            }
            OrderDetails orderDetails = parseOrderDetails(rs);
            completeOrder.getOrderDetails().add(orderDetails);

            orderList.put(orderID, completeOrder);
          }
        }
      }
    } catch (Exception ex) {
      // Any exception marks the parse as failed. The rows read so far are still returned, but
      // newTransactionAvailable then keeps the old list instead.
      ex.printStackTrace();
      _parseFailed = true;
    }
    return orderList;

  }
  
  /**
   * Replaces the cached map with a fresh copy of the current live list.
   */
  public void refreshCachedOrderList() {
    _orderListCached = createCachedOrderList();
  }
      
  /**
   * Builds a parallel map in which each Order and OrderDetails is the result of its copy() method,
   * not the live object, so the cached view is built from separate instances.
   */
  public HashMap<Integer, CompleteOrder> createCachedOrderList() {
    HashMap<Integer, CompleteOrder> newHashMap = new HashMap<Integer, CompleteOrder> ();
    for (CompleteOrder completeOrder: _orderList.values()) {
      // The live map is keyed by order ID, so each entry is created once here and then filled.
      if (!newHashMap.containsKey(completeOrder.getOrder().getOrderID())) {
        newHashMap.put(completeOrder.getOrder().getOrderID(), new CompleteOrder());
      }
      CompleteOrder newOrder = newHashMap.get(completeOrder.getOrder().getOrderID());
      newOrder.setOrder(completeOrder.getOrder().copy());
      
      for (OrderDetails details: completeOrder.getOrderDetails()){
        
        if (newOrder.getOrderDetails() == null)
         newOrder.setOrderDetails(new ArrayList<OrderDetails>());
        
        newOrder.getOrderDetails().add(details.copy());
      }
    }
    
    return newHashMap;
  }
  
  public HashMap<Integer, CompleteOrder> getOrderListSpecial(boolean filtered) {
    
    // Counts are cleared only when they are about to be rebuilt below. While refresh is true, the
    // previous counts stay as they are.
    if (!refresh)
                filterQuantities.clear();
    
    // Example of the count below: two orders in status A with 2 and 3 lines give A mapped to 5.
    HashMap<Integer, CompleteOrder> newHashMap = new HashMap<Integer, CompleteOrder>();
    for (CompleteOrder completeOrder: _orderList.values()) {
      if (!refresh) {
        
        if (!filterQuantities.containsKey(completeOrder.getOrder().getOrderStatus())) {
          filterQuantities.put(completeOrder.getOrder().getOrderStatus(), 
            completeOrder.getOrderDetails().size());
        } else {
          Integer counter = filterQuantities.get(completeOrder.getOrder().getOrderStatus()) + completeOrder.getOrderDetails().size();
          filterQuantities.put(completeOrder.getOrder().getOrderStatus(), counter);
        }
      
      }
      // The filtered map holds only orders whose status ID is in _statusFilters. When unfiltered,
      // the live _orderList itself is returned, so callers see later replacements only by calling
      // again.
      if (filtered) {  
        if (_statusFilters.containsKey(completeOrder.getOrder().getOrderStatus().getOrderStatusID())) {
     
          newHashMap.put(completeOrder.getOrder().getOrderID(), completeOrder);
        }
      }
    }
    
    if (filtered)
      return newHashMap;
    else
      return _orderList;
  }
  
  /**
   * With cached true, this returns the copy made at the last reload. Otherwise it returns the
   * status-filtered view, or the live map when no filters are set, as after the search, tracking
   * or multi-order setters. The initial empty map is overwritten in every branch.
   */
  public HashMap<Integer, CompleteOrder> getOrderList(boolean cached) {

    synchronized (_lock) {

      HashMap<Integer, CompleteOrder> orderList = new HashMap<Integer, CompleteOrder>();

      if (cached) {
        orderList = _orderListCached;
      } else if (_statusFilters != null && !_statusFilters.isEmpty()) {
        orderList = getOrderListSpecial(true);
      } else {

        orderList = getOrderListSpecial(false);
      }
      
      // Runs on every read, while _lock is still held.
      _managerServices.manageFilters();
      
      return orderList;
    }
  }

  /**
   * Loads every order whose status is neither the canceled nor the completed status. This is the
   * input for the multi-order view.
   */
  public HashMap<Integer, CompleteOrder> getBaseOrders() {
    
    // The list is cloned so that the removals below do not alter the list shared by
    // OrderStatusList.
    ArrayList<OrderStatus> statusList = (ArrayList<OrderStatus>) OrderStatusList.getInstance().getOrderStatusList().clone();
    
    statusList.remove(OrderStatusList.getInstance().getCanceledOrderStatus());
    statusList.remove(OrderStatusList.getInstance().getCompletedOrderStatus());
    
    ArrayList<Integer> statusInteger = new ArrayList<Integer>();
    
    for (OrderStatus status: statusList)
      statusInteger.add(status.getOrderStatusID());
    
    return parseResultSet(PNPDatabaseManager.getInstance().getOrderList(statusInteger.toArray(new Integer[0])), false);

  }
  
  /**
   * Loads the orders having any of the given status IDs.
   */
  public HashMap<Integer, CompleteOrder> getOrders(Integer[] statusFilters) {

    return parseResultSet(PNPDatabaseManager.getInstance().getOrderList(statusFilters), true);

  }

  /**
   * The search arguments are passed unchanged to the database manager, and its rows are folded by
   * parseResultSet.
   */
  public HashMap<Integer, CompleteOrder> getOrders(String searchString, OrderStatus[] searchFilters, long searchFrom, long searchTo, String numResults) {


    return parseResultSet(PNPDatabaseManager.getInstance().
            getOrderList(searchString, searchFilters, searchFrom, searchTo, numResults), false);

  }

  /**
   * Keeps an order when at least one of its lines has no tracking number (null or empty) and a
   * non-empty account name.
   */
  public HashMap<Integer, CompleteOrder> getOrdersForTracking() {

    HashMap<Integer, CompleteOrder> resultSet = parseResultSet(PNPDatabaseManager.getInstance().getOrderListForTrackingCheck(), false);
    HashMap<Integer, CompleteOrder> parsedResultSet = new HashMap<Integer, CompleteOrder>();

    for (CompleteOrder completeOrder : resultSet.values()) {
      for(OrderDetails detail : completeOrder.getOrderDetails()) {
        if ((detail.getTrackingNumber() == null || detail.getTrackingNumber().isEmpty())
                && (detail.getAccountName() != null && !detail.getAccountName().isEmpty())) {
          parsedResultSet.put(completeOrder.getOrder().getOrderID(), completeOrder);
          // One qualifying line is enough, since the whole order has already been added.
          break;
        }
      }
    }
    return parsedResultSet;
  }

  /**
   * Loads completed orders for the given from/to range.
   */
  public HashMap<Integer, CompleteOrder> getCompletedOrders(long searchFrom, long searchTo) {

    return parseResultSet(PNPDatabaseManager.getInstance().getCompletedOrders(searchFrom, searchTo), false);

  }

  /**
   * Writes to the database under the shared lock. The in-memory list is not touched, so the change
   * shows only after the next reload.
   */
  public void updateOrder(Order order) {
    synchronized (_lock) {

      PNPDatabaseManager.getInstance().updateOrder(order);
      
    }
  }

  public void updateOrderDetails(OrderDetails orderDetails) {
    synchronized (_lock) {

      PNPDatabaseManager.getInstance().updateOrderDetails(orderDetails);
      
    }
  }

  /**
   * Deletes the order header through the database manager. Like the other writes, it leaves the
   * in-memory list unchanged.
   */
  public void deleteOrder(Order order) {
    synchronized (_lock) {
      PNPDatabaseManager.getInstance().deleteOrder(order);

    }
  }
  
  /**
   * Soft delete: the line is flagged and saved, and parseResultSet skips it afterwards. The loop
   * below checks the in-memory lines of completeOrder, so details must be one of them for its new
   * flag to count. When every line is flagged, the header is set to the canceled status and saved.
   */
  public void deleteOrderDetails(CompleteOrder completeOrder, OrderDetails details) {

    synchronized (_lock) {
      details.setDeleted(true);
      PNPDatabaseManager.getInstance().updateOrderDetails(details);
      
      // if all of the orders are deleted, mark the order status as 
      // canceled
      boolean delete = true;
      for (OrderDetails orderDetails : completeOrder.getOrderDetails()) {
        if (!orderDetails.isDeleted()){
          delete = false;
        }
      }
      
      if (delete) {
        completeOrder.getOrder().setOrderStatus(OrderStatusList.getInstance().getCanceledOrderStatus());
        PNPDatabaseManager.getInstance().updateOrder(completeOrder.getOrder());
      }

    }
  }
  
  /**
   * For each order with more than one in-memory line, each listed line moves to a new header
   * copied from the original. The new header has ID 0, zero shipping, and a total equal to the
   * line's sales price, and the original total drops by the same amount. Example: total 30 with
   * lines of 10 and 20; unmerging the 10 line gives a new order of 10 and leaves 20. The nested
   * updateOrder calls take _lock again, which Java's reentrant monitors allow.
   */
  public void unmergeOrders(HashMap<CompleteOrder, ArrayList<OrderDetails>> unmergeList) {
    synchronized (_lock) {
      for (CompleteOrder completeOrder : unmergeList.keySet()) {
        if (completeOrder.getOrderDetails().size() == 1) {
          continue;
        } else {
          for (OrderDetails orderDetails : unmergeList.get(completeOrder)) {
            Order order = completeOrder.getOrder().copy();
            order.setOrderID(0);
            order.setShippingCost(0.0f);
            order.setShippingPaid(0.0f);
            order.setOrderTotal(orderDetails.getSalesPrice());
            // make a new order
            updateOrder(order);
            // The ID read back after the save becomes the moved line's parent order ID.
            orderDetails.setOrderID(order.getOrderID());
            updateOrderDetails(orderDetails);
            // deduct from the original order
            completeOrder.getOrder().setOrderTotal(completeOrder.getOrder().getOrderTotal() - orderDetails.getSalesPrice());
            updateOrder(completeOrder.getOrder());

          }
        }
      }
    }
  }

  /**
   * Splits a line whose item ID names several items into one line per item unit. The first
   * generated line keeps the original line's IDs and prices. Later lines get zero price and cost,
   * ID 0, blank account, site and order number, and a fresh random transaction ID.
   */
  public void splitOrders(HashMap<CompleteOrder, ArrayList<OrderDetails>> splitList) {
    synchronized (_lock) {
      for (CompleteOrder completeOrder : splitList.keySet()) {
        for (OrderDetails orderDetails : splitList.get(completeOrder)) {
          
          boolean original = true;
          boolean multiply = false;
          // A slash in the raw item ID makes every item take the largest count seen. Example:
          // "A/Bx2" becomes a:1 and b:2, then both become 2, giving four lines.
          if (orderDetails.getItemID().contains("/"))
            multiply = true;

          String itemID = orderDetails.getItemID().trim().toLowerCase();
          // Order matters: " and " must become a comma before single spaces are stripped, or it
          // would merge into the item text. Trace: "A1*2 and B3" becomes "a1*2 and b3", then
          // "a1*2,b3", then "a1x2,b3".
          String delimiters[] = {" and ", "*", " ", ";", "/"};

          for (String delimiter : delimiters) {
            if (delimiter.equalsIgnoreCase("*")) {
              itemID = itemID.replace(delimiter, "x");
            } else if (delimiter.equalsIgnoreCase(" and ")) {
              itemID = itemID.replace(delimiter, ",");
            } else if (delimiter.equalsIgnoreCase(";")) {
              itemID = itemID.replace(delimiter, ",");
            } else if (delimiter.equalsIgnoreCase("/")) {
              itemID = itemID.replace(delimiter, ",");
            } else {
              itemID = itemID.replace(delimiter, "");
            }
          }

          // first split the description
          HashMap<String, Integer> itemList = new HashMap<String, Integer>();
          if (!orderDetails.isInhouse()) {
          
            int largestMatch = 0;
            for (String item : itemID.split(",")) {
              int matchesFound = 1;
              // A trailing "x" followed by digits is a count: "a1x2" gives item "a1" with count 2.
              // Text ending in "x" without digits keeps a count of 1.
              if (item.matches(".*x[0-9]+$")) {

                matchesFound = Integer.valueOf(item.substring(item.lastIndexOf("x") + 1, item.length()));
                item = item.substring(0, item.lastIndexOf("x"));
              }
              if (largestMatch < matchesFound)
                largestMatch = matchesFound;
          
              // Repeated items add up: "a,ax2" gives a:3.
              if (!itemList.containsKey(item)) {
                itemList.put(item, matchesFound);
              } else {
                itemList.put(item, itemList.get(item) + matchesFound);
              }
            }

            // Putting a new value for an existing key during this keySet loop does not change the
            // map's structure, so the iteration is not disturbed.
            for (String item : itemList.keySet()) {

              if (multiply) {
                itemList.put(item, largestMatch);
              }
              for (int i = 0; i < itemList.get(item); i++) {
                OrderDetails newDetails = orderDetails.copy();
                newDetails.setItemID(item);
                // Only the very first generated line keeps the original data, because the flag
                // spans every item of this line.
                if (!original) {
                  newDetails.setSalesPrice(0.00f);
                  newDetails.setItemCost(0.00f);
                  newDetails.setOrderDetailsID(0);
                  newDetails.setAccountName("");
                  newDetails.setEbaySite("");
                  newDetails.setOrderNumber("");
                  newDetails.setTransactionID(UUID.randomUUID().toString());
                }
                original = false;
                updateOrderDetails(newDetails);
              }
            }
          }

          
          // When nothing was split out, a blank line holding only the order ID and a fresh
          // transaction ID is saved under the same order. This happens for an in-house line, or
          // for a single item with count 1.
          if (itemList.isEmpty() || (itemList.size() == 1 && itemList.values().contains(1))) {
            OrderDetails newDetails = new OrderDetails();
            newDetails.setOrderID(orderDetails.getOrderID());
            newDetails.setTransactionID(UUID.randomUUID().toString());
            updateOrderDetails(newDetails);
          }

        }
      }
    }
  }

  /**
   * Merges several orders into one parent. The first pass picks, as parent, the order whose print
   * details are unprinted and have a non-null getStampsID(). A second such order makes the merge
   * invalid, and then a dialog is shown and nothing is written. Otherwise, the parent is that
   * order, or the first one in the list, and every other order is folded into it. Returns the
   * parent, or null for an empty list.
   */
  public CompleteOrder mergeOrders(ArrayList<CompleteOrder> mergeList) {
    CompleteOrder parentCompleteOrder = null;
    boolean invalidMerge = false;
    synchronized (_lock) {
      for (CompleteOrder completeOrder : mergeList) {
        // Print details are looked up by the order ID rendered as a string.
        PrintDetails detail = _dbServices.getPrintDetails(String.valueOf(completeOrder.getOrder().getOrderID()));
        if (detail != null) {
          if (!detail.isPrinted() && detail.getStampsID() != null) {
            if (parentCompleteOrder == null) {
              parentCompleteOrder = completeOrder;
            } else {
              invalidMerge = true;
            }
          }
        }
      }
      
    
      if (!invalidMerge) {
      
        for (CompleteOrder completeOrder : mergeList) {
          if (parentCompleteOrder == null) {
            parentCompleteOrder = completeOrder;
          } else if (completeOrder != parentCompleteOrder) {
            // merge the comments and transaction IDs
            parentCompleteOrder.getOrder().setOrderComments(combineComments(parentCompleteOrder.getOrder().getOrderComments(),
                    completeOrder.getOrder().getOrderComments()));
            // Totals, shipping cost and shipping paid are summed into the parent before its single
            // save at the end.
            parentCompleteOrder.getOrder().setOrderTotal(parentCompleteOrder.getOrder().getOrderTotal() 
                    + completeOrder.getOrder().getOrderTotal());
            parentCompleteOrder.getOrder().setShippingCost(parentCompleteOrder.getOrder().getShippingCost() 
                    + completeOrder.getOrder().getShippingCost());
            parentCompleteOrder.getOrder().setShippingPaid(parentCompleteOrder.getOrder().getShippingPaid() 
                    + completeOrder.getOrder().getShippingPaid());
            // merge the order details into the parent element
            for (OrderDetails orderDetails : completeOrder.getOrderDetails()) {
              // Each line is moved to the parent and saved before the old header is deleted below.
              orderDetails.setOrderID(parentCompleteOrder.getOrder().getOrderID());
              parentCompleteOrder.getOrderDetails().add(orderDetails);
              updateOrderDetails(orderDetails);
            }
            deleteOrder(completeOrder.getOrder());
          }
        }

        // The parent header is saved once, after all other orders have been folded into it.
        if (parentCompleteOrder != null) {
          updateOrder(parentCompleteOrder.getOrder());
        }
        
      } else {
        JOptionPane.showMessageDialog(null, "Invalid Merge. Two or more of the orders specified for merge are waiting printing. \n"
                + "Please finish printing to merge these items.");
      }
      
    }
    return parentCompleteOrder;
  }

  /**
   * Collects the token after each "TRANSACTIONID: [" up to the next "]", keeping only tokens made
   * of uppercase letters and digits. Example: "note TRANSACTIONID: [AB12] ok" gives {"AB12"}. A
   * null comment gives an empty set.
   */
  public Set<String> parseTransactions(String comment) {
    Set<String> transactions = new HashSet<String>();
    if (comment != null) {
      comment = comment.trim();
      for (String split1 : comment.split("TRANSACTIONID: \\[")) {
        String[] split2 = split1.split("\\]");
        if (split2.length > 0 && split2[0].matches("[A-Z0-9]+")) {
          transactions.add(split2[0]);
        }
      }
    }
    return transactions;
  }

  /**
   * Removes the transaction markers and splits what is left into two parts. Index 1 is the text
   * after the last marker, and index 0 joins the earlier pieces with spaces. Example: "hi
   * TRANSACTIONID: [A1] bye" gives ["hi", "bye"]. A null comment gives two empty strings.
   */
  public String[] parseString(String comments) {
    String[] parsedString = new String[2];
    parsedString[0] = "";
    parsedString[1] = "";
    if (comments != null) {
      comments = comments.trim();
      //split the comment string into individual comments
      String[] fullComments = comments.split("TRANSACTIONID: \\[[A-Z0-9]*\\]");
      int counter = 0;
      for (String comment : fullComments) {
        comment = comment.trim();

        if (!comment.isEmpty()) {
          // Because of the counter != 0 test, text with no markers at all stays in index 0, not
          // index 1.
          if (counter != 0 && counter == (fullComments.length - 1)) {
            parsedString[1] = comment;
          } else {
            parsedString[0] += comment + " ";
          }
        }
        counter++;
      }
      parsedString[0] = parsedString[0].trim();
    }
    return parsedString;
  }

  /**
   * Merges two order comments. The transaction IDs are unioned in a HashSet, so duplicates
   * collapse and their output order is not fixed. The leading and trailing texts of the second
   * comment are each appended only when they are not already equal to, or contained in, the first
   * (case-insensitive). Output: leading text, then one "TRANSACTIONID: [..]" line per ID, then the
   * trailing text.
   */
  public String combineComments(String first, String second) {
    String orderComments = "";
    Set<String> transactions = new HashSet<String>();

    transactions.addAll(parseTransactions(first));
    transactions.addAll(parseTransactions(second));

    // parse the remaining comment
    String[] parsedFirstString = parseString(first);
    String[] parsedSecondString = parseString(second);



    // An empty second part is never appended, since every string contains the empty string.
    if (!parsedFirstString[0].equalsIgnoreCase(parsedSecondString[0]) &&
            !parsedFirstString[0].toLowerCase().contains(parsedSecondString[0].toLowerCase()))
    {
      if (!parsedFirstString[0].isEmpty())
        parsedFirstString[0] += "\n";
      
      parsedFirstString[0] += parsedSecondString[0];
    }
    
    if (!parsedFirstString[1].equalsIgnoreCase(parsedSecondString[1]) &&
            !parsedFirstString[1].toLowerCase().contains(parsedSecondString[1].toLowerCase()))
    {
      if (!parsedFirstString[1].isEmpty())
        parsedFirstString[1] += "\n";
     
      parsedFirstString[1] += parsedSecondString[1];
    }
    
    orderComments = parsedFirstString[0];


    for (String transaction : transactions) {
      orderComments += "\nTRANSACTIONID: [" + transaction + "]";
    }


    // The trailing text is added only if present, so no blank final line appears.
    if (!parsedFirstString[1].isEmpty()) // deal with empty first and last comments
      orderComments += "\n" + parsedFirstString[1];

    return orderComments;
  }

  /**
   * Stores the search and reloads at once. Clearing the status filters makes getOrderList return
   * the whole search result unfiltered.
   */
  public void searchOrders(String searchString, OrderStatus[] filters, long from, long to, String results) {

    synchronized (_lock) {
      
      _toggleSearch = true;
      _toggleTracking = false;
      _toggleMultiOrder = false;
      
      _statusFilters.clear();

      _searchString = searchString;
      _searchFilters = filters;
      _searchFrom = from;
      _searchTo = to;
      _numResults = results;

      newTransactionAvailable();

    }

  }

  /**
   * Leaves every special mode and replaces the filter set, with duplicate IDs collapsing. The
   * reload runs the default load only if refresh is true; otherwise the existing list is just
   * filtered again at read time.
   */
  public void useStatusFilters(Integer[] statusFilters) {

    synchronized (_lock) {
      
      _toggleTracking = false;
      _toggleSearch = false;
      _toggleMultiOrder = false;
      
      _statusFilters.clear();

      for (int index : statusFilters) {
        _statusFilters.put(index, index);
      }

      newTransactionAvailable();

    }

  }

  /**
   * Drops statuses whose type is "canceled" or "complete", in any letter case.
   */
  private ArrayList<OrderStatus> pruneFilters(ArrayList<OrderStatus> filter) {

    ArrayList<OrderStatus> filters = new ArrayList<OrderStatus>();
    for (OrderStatus status : filter) {
      if (!status.getOrderStatusType().equalsIgnoreCase("canceled") &&
           !status.getOrderStatusType().equalsIgnoreCase("complete"))  {
        filters.add(status);
      }
    }
    return filters;
  }

  /**
   * Returns the status IDs in list order.
   */
  private Integer[] getFilters(ArrayList<OrderStatus> filter) {

    Integer[] filters = new Integer[filter.size()];
    int counter = 0;
    for (OrderStatus status : filter) {
      filters[counter++] = status.getOrderStatusID();
    }
    return filters;
  }

  /**
   * Calling with false leaves every mode off. The next notification then runs the default load,
   * provided an earlier mode load set refresh.
   */
  public void setTrackingOverride(boolean enabled) {

    synchronized (_lock) {

      _toggleTracking = enabled;
      _toggleSearch = false;
      _toggleMultiOrder = false;
      _statusFilters.clear();
      newTransactionAvailable();

    }
  }

  /**
   * Turns the per-customer multi-order view on or off, ending the other modes and clearing the
   * status filters before reloading.
   */
  public void setMultiOrders(boolean enabled) {

    synchronized (_lock) {

      _toggleMultiOrder = enabled;
      _toggleTracking = false;
      _toggleSearch = false;
      _statusFilters.clear();
      newTransactionAvailable();

    }
  }

  /**
   * Groups orders by customer user name, skipping orders whose status type is "Export Labels", and
   * keeps only customers with more than one order. Example: user u with orders 1 and 2 and user v
   * with order 3 give {1, 2}. Null user names share one group, since HashMap accepts a null key.
   */
  private HashMap<Integer, CompleteOrder> multiOrder(HashMap<Integer, CompleteOrder> baseOrders) {
    // Add to list only if it has multiple orders from the same customer
    HashMap<String, HashMap<Integer, CompleteOrder>> allCustomerOrders =
            new HashMap<String, HashMap<Integer, CompleteOrder>>();

    HashMap<Integer, CompleteOrder> finalCustomerOrders =
            new HashMap<Integer, CompleteOrder>();

    // parse the base orders and add them to different customer lists
    for (CompleteOrder completeOrder : baseOrders.values()) {
      if (!completeOrder.getOrder().getOrderStatus().getOrderStatusType().equalsIgnoreCase("Export Labels"))
      {
        if (!allCustomerOrders.containsKey(completeOrder.getOrder().getCustomer().getCustomerUserName())) {
          allCustomerOrders.put(completeOrder.getOrder().getCustomer().getCustomerUserName(), new HashMap<Integer, CompleteOrder>());
        }
        allCustomerOrders.get(completeOrder.getOrder().getCustomer().getCustomerUserName()).put(completeOrder.getOrder().getOrderID(), completeOrder);
      }
    }

    // combine all lists with more than one order into a single hash map
    for (String customer : allCustomerOrders.keySet()) {
      if (allCustomerOrders.get(customer).size() > 1) {
        finalCustomerOrders.putAll(allCustomerOrders.get(customer));
      }
    }

    return finalCustomerOrders;
  }

  /**
   * Reload dispatcher. The first true flag among search, tracking and multi-order wins; otherwise
   * the default load runs only while refresh is true. A failed parse keeps the previous list. The
   * cached copy and the listener notification happen on every call, even when nothing was
   * reloaded.
   */
  @Override
  public void newTransactionAvailable() {
    synchronized (_lock) {

      if (_toggleSearch) {

        HashMap<Integer, CompleteOrder> loaded = getOrders(_searchString, _searchFilters, _searchFrom, _searchTo, _numResults);
        if (!_parseFailed) {
          _orderList = loaded;
        }

        // Set even when the parse failed, so leaving search mode forces a default reload.
        refresh = true;

      } else if (_toggleTracking) {

        HashMap<Integer, CompleteOrder> loaded = getOrdersForTracking();
        if (!_parseFailed) {
          _orderList = loaded;
        }
        refresh = true;

      } else if (_toggleMultiOrder) {

        // Here _parseFailed reflects the getBaseOrders parse, since multiOrder does no parsing of
        // its own.
        HashMap<Integer, CompleteOrder> loaded = multiOrder(getBaseOrders());
        if (!_parseFailed) {
          _orderList = loaded;
        }
        refresh = true;

      } else if (refresh) {
        
        // Keying by ID drops any duplicate status IDs before the query.
        HashMap<Integer, Integer> allStatus = new HashMap<Integer, Integer>();
      
        Integer[] statusFilterIds = getFilters(pruneFilters(_dbServices.getOrderStatusList()));
        for (int index: statusFilterIds) {
          allStatus.put(index, index);
        }          
      
        HashMap<Integer, CompleteOrder> loaded = getOrders(allStatus.values().toArray(new Integer [0]));
        if (!_parseFailed) {
          _orderList = loaded;
          // Cleared only on success, so a failed default load is retried on the next notification.
          refresh = false;
        }
      }
                 
      // Runs after any list swap so that cached readers see the new contents before the listeners
      // are notified.
      _orderListCached = createCachedOrderList();
      ListenerManager.getInstance().notify(ListenerManager.ORDER_LIST_LISTENER);

    }
  }
  

}
