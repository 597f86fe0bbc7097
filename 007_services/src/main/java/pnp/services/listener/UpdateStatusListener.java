/*
 * A GenericListener subtype with one no-argument void callback, updateStatus.
 */
package pnp.services.listener;

public interface UpdateStatusListener extends GenericListener {
	public void updateStatus();
}
