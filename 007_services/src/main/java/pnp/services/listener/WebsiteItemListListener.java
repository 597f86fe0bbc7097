/*
 * Declares websiteItemListUpdated, the same signature WebsiteListener declares, as a separate
 * type.
 */
package pnp.services.listener;

public interface WebsiteItemListListener extends GenericListener {

	public void websiteItemListUpdated();

}
