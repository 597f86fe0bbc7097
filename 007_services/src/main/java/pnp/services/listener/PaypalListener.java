/*
 * A GenericListener subtype with one no-argument callback, newPaypalAccountAvailable.
 */
package pnp.services.listener;

public interface PaypalListener extends GenericListener{
	public void newPaypalAccountAvailable();
}
