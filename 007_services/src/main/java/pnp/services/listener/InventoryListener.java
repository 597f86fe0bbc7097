/*
 * A GenericListener subtype with one no-argument void callback, inventoryListUpdated.
 */
package pnp.services.listener;

public interface InventoryListener extends GenericListener {
	public void inventoryListUpdated();
}
