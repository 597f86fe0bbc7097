/*
 * A GenericListener subtype with one no-argument void callback, SyncUpdate.
 */
package pnp.services.listener;

public interface EbaySyncListener extends GenericListener {
	public void SyncUpdate();
}
