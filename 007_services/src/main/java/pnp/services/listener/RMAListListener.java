/*
 * A GenericListener subtype with one no-argument void callback, RMAListUpdated.
 */
package pnp.services.listener;

public interface RMAListListener extends GenericListener {
	public void RMAListUpdated();

}
