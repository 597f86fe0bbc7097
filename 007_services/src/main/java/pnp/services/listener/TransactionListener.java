/*
 * A GenericListener subtype with one no-argument callback, newTransactionAvailable.
 */
package pnp.services.listener;

public interface TransactionListener extends GenericListener{
	public void newTransactionAvailable();
}
