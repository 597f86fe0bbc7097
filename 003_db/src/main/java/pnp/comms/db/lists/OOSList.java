/*
 * Reads out-of-stock order details, inventory rows and orders through PNPDatabaseManager into one
 * shared instance. Each getter clears its own map, refills it from a fresh query and returns a new
 * array of the map's values, so nothing carries over between calls. Array order follows HashMap
 * iteration, not query order. Orders are grouped with their details by order ID, and their
 * statuses come from OrderStatusList, which gives null for any ID it did not load.
 */
package pnp.comms.db.lists;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;

public class OOSList
{
	private HashMap<String, OrderDetails> _oosOrderDetailsList;		// current OOS Items
	private HashMap<String, InventoryElement> _oosInventoryList;			// current OOS Inventory
	private HashMap<Integer, CompleteOrder> _oosOrderList;			// current OOS Orders
	
	// singleton pattern
	private static OOSList _instance;
	
	// guards database updates of OOS order details
	private final Object _lock = new Object();
	
	private OOSList()
	{
		_oosOrderDetailsList = new HashMap<String, OrderDetails>();
		_oosInventoryList = new HashMap<String, InventoryElement>();
		_oosOrderList = new HashMap<Integer, CompleteOrder>();
	}
	
	/**
	 * Created on first call; each getter overwrites its map in this one instance.
	 */
	public static OOSList getInstance()
	{
		if(null == _instance)
			_instance = new OOSList();
		return _instance;
	}
	
	public OrderDetails[] getOosOrderDetailsList()
	{
		_oosOrderDetailsList.clear();
		
		ResultSet rs = PNPDatabaseManager.getInstance().getOosOrderDetailsList();
		
		try
		{
			if(null != rs)
			{
				while(rs.next())
				{
					// Rows flagged Deleted are skipped.
					if(!rs.getBoolean("Deleted"))
					{
						OrderDetails orderDetailsElement = new OrderDetails();
						
						orderDetailsElement.setItemID(rs.getString("OrderDetails.ItemID"));
						orderDetailsElement.setOrderDetailsID(rs.getInt("OrderDetails.OrderDetailsID"));
						
						orderDetailsElement.setBackordered(rs.getBoolean("OrderDetails.Backordered"));
						orderDetailsElement.setItemCost(rs.getFloat("OrderDetails.ItemCost"));
						orderDetailsElement.setTransactionID(rs.getString("OrderDetails.TransactionID"));
						// Keyed by TransactionID, so of two rows with the same transaction ID only
						// the later one remains.
						_oosOrderDetailsList.put(orderDetailsElement.getTransactionID(), orderDetailsElement);
					}
				}
			}
		}
		catch(SQLException sqle)
		{
			sqle.printStackTrace();
		}
		
		// The values are copied into a new array, so the caller's array is not emptied by the next
		// clear.
		return _oosOrderDetailsList.values().toArray(new OrderDetails[0]);
	}
	
	public InventoryElement[] getOosInventoryList()
	{
		_oosInventoryList.clear();
		
		ResultSet rs = PNPDatabaseManager.getInstance().getOosInventory();
		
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
	
					// Keyed by ItemID, so when one item has several out-of-stock rows only the
					// last one read is returned; StockDate is not read here.
					_oosInventoryList.put(element.getItemID(), element);
				}
			}
		}
		catch(SQLException sqle)
		{
			sqle.printStackTrace();
		}
		
		return _oosInventoryList.values().toArray(new InventoryElement[0]);
	}
	
	public void updateOosOrderDetails(final OrderDetails order)
	{
		// Only callers of this method wait on the lock; the getters rebuild the maps without it.
		synchronized(_lock)
		{
			PNPDatabaseManager.getInstance().updateOosOrderDetails(order);
		}
	}
	
	public CompleteOrder[] getOosOrderList()
	{
		ResultSet rs = PNPDatabaseManager.getInstance().getOosOrderList();
		
		_oosOrderList.clear();
		
		try
		{
			if(null != rs)
			{
				while(rs.next())
				{
					// only continue if not deleted
					if(!rs.getBoolean("OrderDetails.Deleted"))
					{
						// The query returns one row per order detail, so an order ID repeats. The
						// first row of an order builds its Order and Customer, and later rows of
						// the same order only add details.
						CompleteOrder completeOrder = new CompleteOrder();
												
						// if this order is already present, just add this order detail
						// otherwise create a new order and add the order detail
						if(_oosOrderList.containsKey(rs.getInt("Orders.OrderID")))
						{
							completeOrder = _oosOrderList.get(rs.getInt("Orders.OrderID"));
						}
						else
						{
							// the order part
							Order orderElement = new Order();
							
							orderElement.setOrderComments(rs.getString("Orders.OrderComments"));
							orderElement.setOrderDate(rs.getDate("Orders.OrderDate"));
							orderElement.setOrderID(rs.getInt("Orders.OrderID"));
							// An ID that OrderStatusList did not load gives a null status.
							orderElement.setOrderStatus(OrderStatusList.getInstance().getOrderStatus(rs.getInt("Orders.OrderStatusID")));
							orderElement.setOrderTotal(rs.getFloat("Orders.OrderTotal"));
							orderElement.setShippingCost(rs.getFloat("Orders.ShippingCost"));
							orderElement.setShippingMethodName(rs.getString("Orders.ShippingMethodID"));
							orderElement.setShippingPaid(rs.getFloat("Orders.ShippingPaid"));
							
							// the customer
							Customer customer = new Customer();
							
							customer.setCustomerAddress(rs.getString("Customers.CustomerAddress"));
							customer.setCustomerCity(rs.getString("Customers.CustomerCity"));
							customer.setCustomerCountry(rs.getString("Customers.CustomerCountry"));
							customer.setCustomerEmail(rs.getString("Customers.CustomerEmail"));
							customer.setCustomerName(rs.getString("Customers.CustomerName"));
							customer.setCustomerState(rs.getString("Customers.CustomerState"));
							customer.setCustomerUserName(rs.getString("Customers.CustomerUserName"));
							customer.setCustomerZipcode(rs.getString("Customers.CustomerZipCode"));
								
							orderElement.setCustomer(customer);
							
							completeOrder.setOrder(orderElement);
						}
						
						// create the order detail and fill it
						OrderDetails orderDetailsElement = new OrderDetails();
						
						orderDetailsElement.setItemID(rs.getString("OrderDetails.ItemID"));
						orderDetailsElement.setOrderDetailsID(rs.getInt("OrderDetails.OrderDetailsID"));
						orderDetailsElement.setOrderID(rs.getInt("OrderDetails.OrderID"));
						
						orderDetailsElement.setBackordered(rs.getBoolean("OrderDetails.Backordered"));
						orderDetailsElement.setOrderNumber(rs.getString("OrderDetails.OrderNumber"));
						orderDetailsElement.setSalesPrice(rs.getFloat("OrderDetails.Salesprice"));
						orderDetailsElement.setItemCost(rs.getFloat("OrderDetails.ItemCost"));
						
						Date date = rs.getDate("OrderDetails.ShipDate");
						// A null ship date leaves the detail's default value untouched.
						if(null != date)
							orderDetailsElement.setShipDate(date);
						
						orderDetailsElement.setTransactionID(rs.getString("OrderDetails.TransactionID"));
						
						orderDetailsElement.setInhouse(rs.getBoolean("OrderDetails.Inhouse"));
						orderDetailsElement.setOrderDescription(rs.getString("OrderDetails.OrderDescription"));
						
						// add this order detail to the order detail list
						ArrayList<OrderDetails> orderDetailsList = completeOrder.getOrderDetails();
						orderDetailsList.add(orderDetailsElement);
						// The details list is fetched, extended and set back, so within an order
						// the details keep the query's row order.
						completeOrder.setOrderDetails(orderDetailsList);
						
						// Putting an existing order again replaces it with the same object, so the
						// put only matters for a new order.
						_oosOrderList.put(completeOrder.getOrder().getOrderID(), completeOrder);			
					}
				}
			}
		}
		catch(SQLException sqle)
		{
			sqle.printStackTrace();
		}
		
		return _oosOrderList.values().toArray(new CompleteOrder[0]);
	}
}
