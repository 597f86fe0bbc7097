/*
 * A GenericListener subtype with one no-argument void callback, programStarted.
 */
package pnp.services.listener;

public interface StartListener extends GenericListener {
	public void programStarted();
}
