/*
 * A GenericListener subtype with one no-argument void callback, programClosed.
 */
package pnp.services.listener;

public interface ClosingListener extends GenericListener {
	public void programClosed();
	
}
