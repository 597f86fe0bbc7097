/*
 * Caches the custom fees in memory, keyed by fee ID, loaded once at construction. Each add, change
 * or removal is written through the database manager and followed by a full reload. Reloads caused
 * by changes notify custom-fee listeners; the initial load does not.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.CustomFee;
import pnp.services.listenermanager.ListenerManager;

public class CustomFeeList {

    private HashMap<Integer, CustomFee> _customFeeMap = new HashMap<Integer, CustomFee>();
    private static CustomFeeList _instance;

    private CustomFeeList() {
        // Loads without notifying, so creating the singleton fires no listener event.
        refreshCustomFeeList(false);
    }

    public static CustomFeeList getInstance() {
        if (null == _instance) { // singleton
            _instance = new CustomFeeList();
        }
        return _instance;
    }

    private void refreshCustomFeeList(boolean notify) {
        // Cleared before querying so removed fees vanish from the cache. A failed query leaves it
        // empty or partial.
        _customFeeMap.clear();
        ResultSet rs = PNPDatabaseManager.getInstance().getCustomFees();
        CustomFee element;
        try {
            if (null != rs) {
                while (rs.next()) {
                    element = new CustomFee();
                    element.setFeeName(rs.getString("CustomFeeName"));
                    element.setFeePercentage(rs.getDouble("CustomFeePercentage"));
                    element.setFeeFlatCost(rs.getDouble("CustomFeeFlatCost"));
                    element.setCustomFeeID(rs.getInt("CustomFeeID"));
                    // Each row becomes a new CustomFee holding both a percentage and a flat cost.
                    // A repeated CustomFeeID keeps the last row.
                    _customFeeMap.put(element.getCustomFeeID(), element);
                }
            }
        } catch (SQLException sqle) {
            // Rows read before an SQL error stay cached, and the notification below still runs.
            sqle.printStackTrace();
        }
        if (notify) {
            ListenerManager.getInstance().notify(ListenerManager.CUSTOM_FEE_LISTENER);
        }
    }

    public CustomFee[] getCustomFees() {
        // Builds a new array each call, in unspecified HashMap order.
        return _customFeeMap.values().toArray(new CustomFee[0]);
    }

    public void setCustomFee(CustomFee customFee) {
        // Writes first, then reloads from the database, so the cache reflects what was actually
        // stored.
        PNPDatabaseManager.getInstance().updateCustomFee(customFee);
        refreshCustomFeeList(true);
    }

    public void removeCustomFee(CustomFee customFee) {
        // Same write-then-reload order as setCustomFee, so listeners see the list without the
        // removed fee.
        PNPDatabaseManager.getInstance().removeCustomFee(customFee);
        refreshCustomFeeList(true);
    }
}
