/*
 * A GenericListener subtype with one no-argument callback, newPaypalTransactionAvailable.
 */
package pnp.services.listener;

public interface PaypalUpdateListener extends GenericListener{
	public void newPaypalTransactionAvailable();
}
