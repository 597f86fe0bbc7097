package pnp.comms.db.lists;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.RMADetails;
import pnp.services.listener.RMAListener;
import pnp.services.listenermanager.ListenerManager;

/**
 * Singleton class that manages a list of RMADetails.
 */
public class RMAList implements RMAListener {

	/**
	 * Stores the RMA List Contents, keyed by RMA number.
	 */
	private HashMap<Integer, RMADetails> _rmaList;
	/**
	 * Both filter maps store each id as key and value, so they act as sets. Their values are
	 * handed to the query, and an empty map means no filtering in updateRMA.
	 */
	private HashMap<Integer, Integer> _statusFilters;
	private HashMap<Integer, Integer> _reasonFilters;
	/**
	 * reference to an instance of the RMAList Manager
	 */
	private static RMAList _instance;
	/**
	 * Guards the search criteria, the filters and each reload.
	 */
	private final Object _lock = new Object();
	private String _searchString = "";
	private long _searchFrom;
	private long _searchTo;

	/**
	 * Instantiates a new RMA list.
	 */
	private RMAList() {
		_rmaList = new HashMap<Integer, RMADetails>();
		_reasonFilters = new HashMap<Integer, Integer>();
		_statusFilters = new HashMap<Integer, Integer>();
		// By default only the new status is filtered in, so the first reload shows new RMAs only.
		// RMAStatusList must be able to load before this list does.
		_statusFilters.put(RMAStatusList.getInstance().getNewRmaStatus().getRmaStatusID(), RMAStatusList.getInstance().getNewRmaStatus().getRmaStatusID());

		// Subscribing lets notifications call newRMAAvailable, which reloads the list.
		ListenerManager.getInstance().subscribe(this);
	}

	/**
	 * Gets the single instance of RMAList.
	 *
	 * @return single instance of RMAList
	 */
	public static RMAList getInstance() {
		if (_instance == null) {
			_instance = new RMAList();
		}

		return _instance;
	}

	/**
	 * Retrieve a snapshot of the RMAList.
	 *
	 * @return RMA List Snapshot
	 */
	public RMADetails[] getRMAList() {
		// Returns copies, so callers cannot alter cached entries. Their order follows HashMap
		// iteration and is not fixed.
		synchronized (_lock) {
			RMADetails[] result = new RMADetails[_rmaList.size()];
			RMADetails[] baseList = _rmaList.values().toArray(new RMADetails[_rmaList.size()]);
			for (int i = 0; i < baseList.length; i++) {
				result[i] = baseList[i].copy();
			}

			return result;
		}
	}

	/**
	 * Refresh RMA List.
	 *
	 * @param searchString String to match to RMA
	 * @param from Date to begin search
	 * @param to Date to finish search
	 */
	public void searchRMADetails(String searchString, long from, long to) {
		// Only the criteria are stored here. The reload uses them together with the current
		// filters.
		synchronized (_lock) {
			_searchString = searchString;
			_searchFrom = from;
			_searchTo = to;
		}

		newRMAAvailable();
	}

	/**
	 * Refresh RMA List.
	 *
	 * @param statusFilters Status Filters
	 * @param reasonFilters Reason Filters
	 */
	public void refreshRMAList(Integer[] statusFilters, Integer[] reasonFilters) {
		// The filters are replaced entirely, and empty arrays clear them. Both arrays and their
		// elements must be non-null, since each element is unboxed to int.
		synchronized (_lock) {
			_statusFilters.clear();
			_reasonFilters.clear();

			for (int index : statusFilters) {
				_statusFilters.put(index, index);
			}

			for (int index : reasonFilters) {
				_reasonFilters.put(index, index);
			}
		}

		newRMAAvailable();
	}

	/**
	 * Refresh RMA List.
	 *
	 * @param searchString String to match to RMA
	 * @param statusFilters Status Filters
	 * @param reasonFilters Reason Filters
	 * @param searchFrom Date to begin search
	 * @param searchTo Date to finish search
	 */
	private void refreshRMAList(String searchString, HashMap<Integer, Integer> statusFilters, HashMap<Integer, Integer> reasonFilters,
			long searchFrom, long searchTo) {
		// Cleared before the query, so a failed query leaves only the rows read before the
		// failure.
		_rmaList.clear();

		ResultSet rs = PNPDatabaseManager.getInstance().getRMAList(searchString, statusFilters.values(), reasonFilters.values(), searchFrom, searchTo);
		try {
			if (null != rs) {
				RMADetails rmaElement;
				OrderDetails orderDetailsElement;
				Customer customer;
				// A single RMA may span several rows. Only the first row with a given RmaNumberID
				// creates and caches an entry.
				while (rs.next()) {
					rmaElement = new RMADetails();

					if (!_rmaList.containsKey(rs.getInt("RMADetails.RmaNumberID"))) {
						rmaElement = new RMADetails();
						rmaElement.setRmaComments(rs.getString("RMADetails.RMAComments"));
						rmaElement.setRmaDate(rs.getDate("RMADetails.RMADate"));
						rmaElement.setCustomerUsername(rs.getString("RMADetails.CustomerUserName"));
						rmaElement.setOrderDetailsID(rs.getInt("RMADetails.OrderDetailsID"));
						rmaElement.setReplacementTracking(rs.getString("RMADetails.ReplacementTracking"));
						rmaElement.setReturnTracking(rs.getString("RMADetails.ReturnTracking"));
						rmaElement.setRmaNumberID(rs.getInt("RMADetails.RmaNumberID"));
						rmaElement.setRmaReasonID(rs.getInt("RMADetails.RmaReasonID"));
						rmaElement.setRmaStatusID(rs.getInt("RMADetails.RmaStatusID"));

						_rmaList.put(rmaElement.getRmaNumberID(), rmaElement);
					}

					orderDetailsElement = new OrderDetails();
					orderDetailsElement.setItemID(rs.getString("OrderDetails.ItemID"));

					// A null ShipDate leaves the OrderDetails default in place.
					Date date = rs.getDate("OrderDetails.ShipDate");
					if (null != date) {
						orderDetailsElement.setShipDate(date);
					}
					orderDetailsElement.setOrderDescription(rs.getString("OrderDetails.OrderDescription"));

					rmaElement.setOrderDetails(orderDetailsElement);

					customer = new Customer();
					customer.setCustomerEmail(rs.getString("Customers.CustomerEmail"));

					rmaElement.setCustomer(customer);

				}

			}

		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}

		// Listeners are notified even when the query failed or returned nothing.
		ListenerManager.getInstance().notify(ListenerManager.RMA_LIST_LISTENER);
	}

	/**
	 * Saves the RMA to the database and updates the cached list according to the active filters.
	 *
	 * @param rmaDetails RMADetails
	 */
	public void updateRMA(RMADetails rmaDetails) {
		synchronized (_lock) {
			// The RMA number returned by the database is written back onto the caller's object.
			rmaDetails.setRmaNumberID(PNPDatabaseManager.getInstance().updateRMA(rmaDetails));

			// A copy is cached only when both status and reason pass, and an empty filter passes
			// everything. A status mismatch removes the entry. A status match with a reason
			// mismatch leaves the cache as it was.
			if (_statusFilters.containsKey(rmaDetails.getRmaStatusID()) || (_statusFilters.isEmpty())) {
				if (_reasonFilters.containsKey(rmaDetails.getRmaReasonID()) || (_reasonFilters.isEmpty())) {
					// A copy is stored so that later changes to the caller's object do not reach
					// the cache.
					_rmaList.put(rmaDetails.getRmaNumberID(), rmaDetails.copy());
				}
			} else {
				_rmaList.remove(rmaDetails.getRmaNumberID());
			}
		}
	}

	/**
	 * Delete RMA.
	 *
	 * @param rmaDetails RMADetails
	 */
	public void deleteRMA(RMADetails rmaDetails) {
		// The RMA is removed from the database first and then from the cache.
		PNPDatabaseManager.getInstance().deleteRma(rmaDetails);

		synchronized (_lock) {
			if (_rmaList.containsKey(rmaDetails.getRmaNumberID())) {
				_rmaList.remove(rmaDetails.getRmaNumberID());
			}
		}
	}

	@Override
	public void newRMAAvailable() {
		synchronized (_lock) {
			refreshRMAList(_searchString, _statusFilters, _reasonFilters, _searchFrom, _searchTo);
		}
	}
}
