/*
 * Declares websiteItemListUpdated, matching WebsiteItemListListener's signature, as a distinct
 * type.
 */
package pnp.services.listener;

public interface WebsiteListener extends GenericListener{
	public void websiteItemListUpdated();

}
