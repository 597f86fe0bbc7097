/*
 * A GenericListener subtype with one no-argument void callback, websiteListUpdated.
 */
package pnp.services.listener;

public interface WebsiteListListener extends GenericListener{
	public void websiteListUpdated();

}
