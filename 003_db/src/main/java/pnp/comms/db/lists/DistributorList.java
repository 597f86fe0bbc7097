/*
 * Caches distributors in memory, keyed by distributor ID, loaded once at construction. The cache
 * is reloaded in full after each save through the database manager, and can also be reloaded by
 * callers because the refresh method is public. A reload notifies distributor-list listeners only
 * when asked to.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.Distributor;
import pnp.services.listenermanager.ListenerManager;

public class DistributorList {

    private HashMap<Integer, Distributor> _distributors = new HashMap<Integer, Distributor>();
    private static DistributorList _instance;

    private DistributorList() {
        // The initial load passes false, so no listener event fires while the singleton is being
        // built.
        refreshDistributorList(false);
    }

    public static DistributorList getInstance() {
        if (null == _instance) { // singleton
            _instance = new DistributorList();
        }
        return _instance;
    }

    /**
     * Public, so other code can force a reload from the database, choosing whether
     * distributor-list listeners are told.
     */
    public void refreshDistributorList(boolean notify) {
        // Clearing first drops distributors no longer in the database. If the query fails, the
        // cache stays empty or partly filled.
        _distributors.clear();
        ResultSet rs = PNPDatabaseManager.getInstance().getDistributors();
        Distributor element;
        try {
            if (null != rs) {
                while (rs.next()) {
                    element = new Distributor();
                    element.setDistributorContact(rs.getString("DistributorContact"));
                    element.setDistributorEmail(rs.getString("DistributorEmail"));
                    element.setDistributorID(rs.getInt("DistributorID"));
                    element.setDistributorName(rs.getString("DistributorName"));
                    element.setDistributorPhone(rs.getString("DistributorPhone"));
                    element.setDistributorWebsite(rs.getString("DistributorWebsite"));
                    // A repeated DistributorID keeps the last row read.
                    _distributors.put(element.getDistributorID(), element);
                }
            }
        } catch (SQLException sqle) {
            // Rows read before the error stay cached, and listeners are still notified when notify
            // is true.
            sqle.printStackTrace();
        }
        if (notify) {
            ListenerManager.getInstance().notify(ListenerManager.DISTRIBUTOR_LIST_LISTENER);
        }
    }

    public Distributor[] getDistributors() {
        // Returns a new array each call, in unspecified order.
        return _distributors.values().toArray(new Distributor[0]);
    }

    public void setDistributor(Distributor distributor) {
        // Saves first, then rebuilds the whole cache and notifies listeners.
        PNPDatabaseManager.getInstance().updateDistributor(distributor);
        refreshDistributorList(true);
    }
}
