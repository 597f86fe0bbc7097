/*
 * Caches expense reasons in memory, keyed by reason ID, loaded once when the singleton is created.
 * The cache is reloaded in full after each save, and on demand through the public refresh method.
 * Listeners on the expense-reasons list are notified only when the caller asks for it.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.ExpenseReason;
import pnp.services.listenermanager.ListenerManager;

public class ExpenseReasonsList {

    private HashMap<Integer, ExpenseReason> _expenseReasons = new HashMap<Integer, ExpenseReason>();
    private static ExpenseReasonsList _instance;

    private ExpenseReasonsList() {
        // Loads without notifying, so creating the singleton triggers no listener event.
        refreshExpenseReasonList(false);
    }

    public static ExpenseReasonsList getInstance() {
        if (null == _instance) {
            _instance = new ExpenseReasonsList();
        }
        return _instance;
    }

    /**
     * Public, so callers can reload from the database and choose whether listeners hear about it.
     */
    public void refreshExpenseReasonList(boolean notify) {
        // Cleared first so deleted reasons disappear. If the query fails, the cache stays empty or
        // partial.
        _expenseReasons.clear();
        ResultSet rs = PNPDatabaseManager.getInstance().getExpenseReasonsList();
        ExpenseReason element;
        try {
            if (null != rs) {
                while (rs.next()) {
                    element = new ExpenseReason();
                    element.setExpenseReasonID(rs.getInt("ExpenseReasonID"));
                    element.setReason(rs.getString("Reason"));
                    // A repeated ExpenseReasonID keeps the last row.
                    _expenseReasons.put(element.getExpenseReasonID(), element);
                }
            }
        } catch (SQLException sqle) {
            // Rows read before the error stay cached, and the notification still runs when
            // requested.
            sqle.printStackTrace();
        }
        if (notify) {
            ListenerManager.getInstance().notify(ListenerManager.EXPENSE_REASONS_LIST_LISTENER);
        }
    }

    public ExpenseReason[] getExpenseReasons() {
        // A new array in unspecified HashMap order.
        return _expenseReasons.values().toArray(new ExpenseReason[0]);
    }

    public void setExpenseReasons(ExpenseReason expenseReason) {
        // Writes first, then reloads and notifies, so listeners see the stored state.
        PNPDatabaseManager.getInstance().updateExpenseReason(expenseReason);
        refreshExpenseReasonList(true);
    }
}
