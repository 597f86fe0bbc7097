/*
 * Loads the shipping methods from the database into ShippingMethod objects and keeps each one both
 * in a list and in a field for its name. The constructor does the whole load and records whether
 * it failed, and getInstance checks that flag to decide whether to build a fresh instance.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.ShippingMethod;

/**
 * Singleton cache of the three shipping methods, loaded on the first getInstance() call and
 * reloaded afterwards only if that load failed with a database error.
 */
public class ShippingMethodList {
	
	private static ShippingMethodList _instance = null;
	
	/**
	 * Rows are matched against these names exactly; a row with any other ShippingMethodName is
	 * skipped.
	 */
	private static final String STANDARD_METHOD = "Standard";
	private static final String EXPEDITED_METHOD = "Expedited";
	private static final String TWODAY_METHOD = "2-Day";
	
	private ArrayList<ShippingMethod> _shippingMethodList;
	private ShippingMethod _standardMethod;
	private ShippingMethod _expeditedMethod;
	private ShippingMethod _2DayMethod;
	/**
	 * Set by the constructor and read only by getInstance; when true, the instance is discarded on
	 * the next call.
	 */
	private boolean _loadFailed = false;
	
	private ShippingMethodList() {
		_shippingMethodList = new ArrayList<ShippingMethod>();
		
		ResultSet data = PNPDatabaseManager.getInstance().getShippingMethodList();
		// A null result set also counts as a failure, so getInstance retries the query next time
		// just as it does after an SQL error.
		_loadFailed = null == data;
		
		try {
			if (null != data) {
				while (data.next()) {
					if (data.getString("ShippingMethodName").equals(STANDARD_METHOD)) {
						_standardMethod = new ShippingMethod();
						_standardMethod.setDeliveryTimeMin(data.getInt("DeliveryTimeMin"));
						_standardMethod.setDeliveryTimeMax(data.getInt("DeliveryTimeMax"));
						_standardMethod.setShippingMethodName(data.getString("ShippingMethodName"));
						
						_shippingMethodList.add(_standardMethod);
					} else if (data.getString("ShippingMethodName").equals(EXPEDITED_METHOD)) {
						_expeditedMethod = new ShippingMethod();
						_expeditedMethod.setDeliveryTimeMin(data.getInt("DeliveryTimeMin"));
						_expeditedMethod.setDeliveryTimeMax(data.getInt("DeliveryTimeMax"));
						_expeditedMethod.setShippingMethodName(data.getString("ShippingMethodName"));
						
						_shippingMethodList.add(_expeditedMethod);
					} else if (data.getString("ShippingMethodName").equals(TWODAY_METHOD)) {
						_2DayMethod = new ShippingMethod();
						_2DayMethod.setDeliveryTimeMin(data.getInt("DeliveryTimeMin"));
						_2DayMethod.setDeliveryTimeMax(data.getInt("DeliveryTimeMax"));
						_2DayMethod.setShippingMethodName(data.getString("ShippingMethodName"));
						
						_shippingMethodList.add(_2DayMethod);
					}
				}
			}
		} catch (SQLException sqle) {
			// Errors are printed and the next getInstance() call loads the list again.
			_loadFailed = true;
			sqle.printStackTrace();
		}
	}
	
	public static ShippingMethodList getInstance() {
		// A failed instance is replaced rather than patched, so callers that kept the old instance
		// still see its partial or empty data.
		if (_instance == null || _instance._loadFailed) {
			_instance = new ShippingMethodList();
		}		
		
		return _instance;
	}
	
	/**
	 * Each method getter returns null when no row of that name was read, including after a failed
	 * load.
	 */
	public ShippingMethod get2DayMethod() {
		return _2DayMethod;
	}
	
	public ShippingMethod getExpeditedMethod() {
		return _expeditedMethod;
	}
	
	/**
	 * Returns the list held by the instance itself, not a copy.
	 */
	public ArrayList<ShippingMethod> getShippingMethodList() {
		return _shippingMethodList;
	}
	
	public ShippingMethod getStandardMethod() {
		return _standardMethod;
	}
}
