/*
 * A GenericListener subtype with one no-argument void callback, eBayAccountChange.
 */
package pnp.services.listener;

public interface EbayAccountListener extends GenericListener {
	public void eBayAccountChange();
}
