/*
 * Loads the order status table into a list, plus one field for each status type it recognises, and
 * serves those statuses to other lists such as OOSList. Rows are matched by their OrderStatusType
 * text. getInstance keeps an instance only when its load finished, so after a failed load the
 * caller gets an instance that is not kept, and its status fields may be null. getOrderStatus
 * looks a status up in the list by ID.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.OrderStatus;

public class OrderStatusList
{
	// singleton pattern
	private static OrderStatusList _instance;
	
	/**
	 * Holds only the rows whose type matched one of the eleven names below, in query order.
	 */
	private ArrayList<OrderStatus> orderStatusList;

	private OrderStatus _newOrderStatus;
	private OrderStatus _pendingOrderStatus;
	private OrderStatus _oosOrderStatus;
	private OrderStatus _npbOrderStatus;
	private OrderStatus _canceledOrderStatus;
	private OrderStatus _completedOrderStatus;
	private OrderStatus _pendingPrintStatus;
	private OrderStatus _pendingMOStatus;
	private OrderStatus _pendingECheckStatus;
	private OrderStatus _exportLabels;
	private OrderStatus _adminHold;
	
	/**
	 * Set only when the result set was non-null and every row was read without a SQLException.
	 */
	private boolean _loaded;
	
	/**
	 * Loaded once, when the instance is first created; a failed load is tried again on the next
	 * call. Statuses added to the database later are not picked up.
	 */
	private OrderStatusList()
	{
		orderStatusList = new ArrayList<OrderStatus>();
		
		ResultSet rs = PNPDatabaseManager.getInstance().getOrderStatusList();
		
		try
		{
			if(null != rs)
			{
				while(rs.next())
				{
					// The match is exact and case-sensitive, so a type spelled any other way is
					// skipped and gets no field. If two rows share a type, the field keeps the
					// later one, but both stay in the list.
					if(rs.getString("OrderStatusType").equals("New"))
					{
						_newOrderStatus = new OrderStatus(rs.getInt("OrderStatusID"), rs.getString("OrderStatusType"));
						orderStatusList.add(_newOrderStatus);
					}
					else if(rs.getString("OrderStatusType").equals("Pending"))
					{
						_pendingOrderStatus = new OrderStatus(rs.getInt("OrderStatusID"), rs.getString("OrderStatusType"));
						orderStatusList.add(_pendingOrderStatus);
					}
					else if(rs.getString("OrderStatusType").equals("Complete"))
					{
						_completedOrderStatus = new OrderStatus(rs.getInt("OrderStatusID"), rs.getString("OrderStatusType"));
						orderStatusList.add(_completedOrderStatus);
					}
					else if(rs.getString("OrderStatusType").equals("OOS"))
					{
						_oosOrderStatus = new OrderStatus(rs.getInt("OrderStatusID"), rs.getString("OrderStatusType"));
						orderStatusList.add(_oosOrderStatus);
					}
					else if(rs.getString("OrderStatusType").equals("NPB"))
					{
						_npbOrderStatus = new OrderStatus(rs.getInt("OrderStatusID"), rs.getString("OrderStatusType"));
						orderStatusList.add(_npbOrderStatus);
					}
					else if(rs.getString("OrderStatusType").equals("Canceled"))
					{
						_canceledOrderStatus = new OrderStatus(rs.getInt("OrderStatusID"), rs.getString("OrderStatusType"));
						orderStatusList.add(_canceledOrderStatus);
					}
					else if(rs.getString("OrderStatusType").equals("Pending Print"))
					{
						_pendingPrintStatus = new OrderStatus(rs.getInt("OrderStatusID"), rs.getString("OrderStatusType"));
						orderStatusList.add(_pendingPrintStatus);
					}
					else if(rs.getString("OrderStatusType").equals("Pending MO"))
					{
						_pendingMOStatus = new OrderStatus(rs.getInt("OrderStatusID"), rs.getString("OrderStatusType"));
						orderStatusList.add(_pendingMOStatus);
					}
					else if(rs.getString("OrderStatusType").equals("Pending E-Check"))
					{
						_pendingECheckStatus = new OrderStatus(rs.getInt("OrderStatusID"), rs.getString("OrderStatusType"));
						orderStatusList.add(_pendingECheckStatus);
					}
					else if(rs.getString("OrderStatusType").equals("Export Labels"))
					{
						_exportLabels = new OrderStatus(rs.getInt("OrderStatusID"), rs.getString("OrderStatusType"));
						orderStatusList.add(_exportLabels);
					}
					else if(rs.getString("OrderStatusType").equals("Admin Hold"))
					{
						_adminHold = new OrderStatus(rs.getInt("OrderStatusID"), rs.getString("OrderStatusType"));
						orderStatusList.add(_adminHold);
					}
				}
				_loaded = true;
			}
		}
		catch(SQLException sqle)
		{
			sqle.printStackTrace();
		}
		finally
		{
			// Closes the result set whether or not reading failed; a failure on close is only
			// printed.
			if(null != rs)
			{
				try
				{
					rs.close();
				}
				catch(SQLException sqle)
				{
					sqle.printStackTrace();
				}
			}
		}
	}
	
	public static OrderStatusList getInstance()
	{
		if(null == _instance)
		{
			OrderStatusList list = new OrderStatusList();
			// An instance whose load did not finish is returned without being stored, so the next
			// call builds a new one and queries again.
			if(!list._loaded)
				return list;
			_instance = list;
		}
		return _instance;
	}

	/**
	 * Returns the internal list itself, so a caller's changes affect every later getOrderStatus
	 * lookup.
	 */
	public ArrayList<OrderStatus> getOrderStatusList()
	{
		return orderStatusList;
	}	
	
	/**
	 * Each status getter returns null when the database had no row of that type or when the load
	 * failed.
	 */
	public OrderStatus getCanceledOrderStatus()
	{
		return _canceledOrderStatus;
	}
	
	public OrderStatus getCompletedOrderStatus()
	{
		return _completedOrderStatus;
	}
	
	public OrderStatus getNewOrderStatus()
	{
		return _newOrderStatus;
	}
	
	public OrderStatus getNpbOrderStatus()
	{
		return _npbOrderStatus;
	}
	
	public OrderStatus getOosOrderStatus()
	{
		return _oosOrderStatus;
	}
	
	public OrderStatus getPendingOrderStatus()
	{
		return _pendingOrderStatus;
	}
	
	public OrderStatus getPendingPrintStatus()
	{
		return _pendingPrintStatus;
	}
	
	public OrderStatus getPendingECheckStatus()
	{
		return _pendingECheckStatus;
	}
	
	public OrderStatus getPendingMOStatus()
	{
		return _pendingMOStatus;
	}
	
	public OrderStatus getExportLabelsStatus()
	{
		return _exportLabels;
	}
	
	public OrderStatus getAdminHoldStatus()
	{
		return _adminHold;
	}
	
	/**
	 * Searches the list in order and stops at the first status with this ID; for IDs [1, 2, 2] and
	 * argument 2, it returns the second element.
	 */
	public OrderStatus getOrderStatus(int orderStatusID)
	{
		Iterator<OrderStatus> iterator = orderStatusList.iterator();
		boolean found = false;
		OrderStatus status = null;
		
		while(iterator.hasNext() && !found)
		{
			status = iterator.next();
			if(status.getOrderStatusID() == orderStatusID)
				found = true;
		}		
		
		// no match: return null rather than the last status examined
		return found ? status : null;
	}
}
