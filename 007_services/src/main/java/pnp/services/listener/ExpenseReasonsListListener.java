/*
 * A GenericListener subtype with one no-argument callback, expenseReasonsListUpdated.
 */
package pnp.services.listener;

public interface ExpenseReasonsListListener extends GenericListener {
public void expenseReasonsListUpdated();

}
