/*
 * A GenericListener subtype with one no-argument void callback, newRMAAvailable.
 */
package pnp.services.listener;

public interface RMAListener extends GenericListener {
		public void newRMAAvailable();
}
