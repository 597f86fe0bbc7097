/*
 * A GenericListener subtype with one no-argument void callback, paypalProgressUpdate.
 */
package pnp.services.listener;

public interface PaypalProgressListener extends GenericListener {
	public void paypalProgressUpdate();
}
