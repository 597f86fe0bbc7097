/*
 * A GenericListener subtype with one no-argument void callback, expenseListUpdated.
 */
package pnp.services.listener;

public interface ExpensesListener extends GenericListener {
	public void expenseListUpdated();
}
