/*
 * A GenericListener subtype with one no-argument callback, completedOrderListUpdated.
 */
package pnp.services.listener;

public interface CompletedOrderListListener extends GenericListener {
	public void completedOrderListUpdated();

}
