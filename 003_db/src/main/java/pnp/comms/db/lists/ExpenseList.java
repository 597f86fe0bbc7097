/*
 * Caches the expenses that match the last search criteria: a date range, a list of IDs and a
 * search string. The cache is reloaded from the database after each search change, update or
 * delete, and on every transaction notification from ListenerManager. Every reload notifies
 * expense-list listeners, including one that hits an SQL error. A single lock guards both the
 * criteria and the map.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.Expense;
import pnp.services.listener.TransactionListener;
import pnp.services.listenermanager.ListenerManager;

public class ExpenseList implements TransactionListener {

    private HashMap<Integer, Expense> _expenseList;
    private static ExpenseList _instance;
    private long _searchTo;
    private long _searchFrom;
    /**
     * The caller's list is stored by reference and passed unchanged to the database query. How it
     * filters is decided by PNPDatabaseManager.getExpenses.
     */
    private ArrayList<Integer> _filteredList;
    private String _searchString;
    private final Object _lock = new Object();

    private ExpenseList() {
        _expenseList = new HashMap<Integer, Expense>();
        _filteredList = new ArrayList<Integer>();
        ListenerManager.getInstance().subscribe(this);
    }

    public static ExpenseList getInstance() {
        if (null == _instance) { // singleton
            _instance = new ExpenseList();
        }
        return _instance;
    }

    /**
     * The criteria are set under the lock, but the reload runs after the lock is released. A
     * refresh from another thread can therefore change the criteria in between, and the reload
     * uses whichever criteria are current when it takes the lock.
     */
    public void refreshExpenses(long from, long to, ArrayList<Integer> filteredList, String searchString) {
        synchronized (_lock) {
            _searchFrom = from;
            _searchTo = to;
            _filteredList = filteredList;
            _searchString = searchString;
        }
        newTransactionAvailable();
    }

    private void refreshExpenseList() {

        synchronized (_lock) {
            // Clearing and refilling happen under the lock, so getExpenses never returns a
            // half-built list.
            _expenseList.clear();
            // With no earlier refreshExpenses call, the bounds are 0, the ID list is the empty one
            // created in the constructor, and the search string is null.
            ResultSet rs = PNPDatabaseManager.getInstance().getExpenses(_searchFrom, _searchTo, _filteredList, _searchString);
            Expense element;
            try {
                if (null != rs) {
                    while (rs.next()) {
                        element = new Expense();
                        element.setExpenseComment(rs.getString("ExpenseComment"));
                        element.setExpenseCost(rs.getFloat("ExpenseCost"));
                        element.setExpenseDate(rs.getDate("ExpenseDate"));
                        element.setExpenseID(rs.getInt("ExpenseID"));
                        element.setExpenseReason(rs.getString("ExpenseReason"));
                        element.setExpenseReasonID(rs.getInt("ExpenseReasonID"));
                        _expenseList.put(element.getExpenseID(), element);
                    }
                }
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            }

            // Listeners are notified on every reload, with the lock still held, even if the query
            // failed partway.
            ListenerManager.getInstance().notify(ListenerManager.EXPENSE_LIST_LISTENER);
        }
    }

    public Expense[] getExpenses() {
        synchronized (_lock) {
            // Copies the values under the lock, so the returned array cannot change after it is
            // returned.
            return _expenseList.values().toArray(new Expense[0]);
        }
    }

    public void updateExpense(Expense expense) {
        synchronized (_lock) {
            // The manager's return value becomes the expense ID. A new expense is therefore keyed
            // by the ID the database assigned.
            expense.setExpenseID(PNPDatabaseManager.getInstance().updateExpense(expense));
            // This entry only lasts until the reload below, which clears the map and refills it
            // using the current criteria. The expense stays cached only if it matches them.
            _expenseList.put(expense.getExpenseID(), expense);
            newTransactionAvailable();
        }
    }

    /**
     * The delete runs outside the lock; the reload that follows takes the lock itself.
     */
    public void deleteExpense(Expense expense) {
        PNPDatabaseManager.getInstance().deleteExpense(expense);
        newTransactionAvailable();
    }

    /**
     * Called by ListenerManager on transaction notifications, as well as by this class after each
     * change.
     */
    @Override
    public void newTransactionAvailable() {
        refreshExpenseList();
    }
}
