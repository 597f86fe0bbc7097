/*
 * Holds the completed orders for the most recently requested date range, fetched through a
 * DBServices provider found with the NetBeans Lookup. It subscribes to transaction notifications
 * when constructed and refetches the orders on each one. After every fetch, completed-order
 * listeners are notified. Until refreshOrders is called, both range bounds are 0.
 */
package pnp.comms.db.lists;

import java.util.HashMap;

import org.openide.util.Lookup;

import pnp.services.datatypes.CompleteOrder;
import pnp.services.db.DBServices;
import pnp.services.listener.TransactionListener;
import pnp.services.listenermanager.ListenerManager;

public class CompletedOrderList implements TransactionListener {

    private HashMap<Integer, CompleteOrder> _orderList;
    private static CompletedOrderList _instance;
    private final Object _lock;
    private long _searchFrom;
    private long _searchTo;
    /**
     * Looked up once, when the singleton's fields are initialised.
     */
    private DBServices _dbServices = Lookup.getDefault().lookup(DBServices.class);

    private CompletedOrderList() {
        _lock = new Object();
        _orderList = new HashMap<Integer, CompleteOrder>();
        ListenerManager.getInstance().subscribe(this);
    }

    public static CompletedOrderList getInstance() {
        if (null == _instance) { // singleton
            _instance = new CompletedOrderList();
        }
        return _instance;
    }

    /**
     * Returns the live map reference. Each refresh replaces the map with a new one, so a caller
     * holding an older reference keeps that older snapshot.
     */
    public HashMap<Integer, CompleteOrder> getOrderList() {
        return _orderList;
    }

    /**
     * The range is stored and the fetch runs under the same lock. This works because Java monitors
     * are reentrant, and the nested synchronized block in newTransactionAvailable takes the lock
     * again.
     */
    public void refreshOrders(long from, long to) {
        synchronized (_lock) {
            _searchFrom = from;
            _searchTo = to;
            newTransactionAvailable();
        }
    }

    @Override
    public void newTransactionAvailable() {
        synchronized (_lock) {

            // Listeners are notified while the lock is still held, so a concurrent refresh waits
            // until the notification returns.
            _orderList = _dbServices.getCompletedOrders(_searchFrom, _searchTo);
            ListenerManager.getInstance().notify(ListenerManager.COMPLETED_ORDER_LIST_LISTENER);
        }
    }
}
