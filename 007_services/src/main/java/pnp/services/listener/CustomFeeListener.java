/*
 * A GenericListener subtype with one no-argument void callback, customFeeListUpdated.
 */
package pnp.services.listener;

public interface CustomFeeListener extends GenericListener {
	public void customFeeListUpdated();
}
