/*
 * A GenericListener subtype with one no-argument void callback, updateProgress.
 */
package pnp.services.listener;

public interface InvoiceProgressListener extends GenericListener {

		public void updateProgress();
}
