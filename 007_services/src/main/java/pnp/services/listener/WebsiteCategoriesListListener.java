/*
 * A GenericListener subtype with one no-argument callback, websiteCategoriesListUpdated.
 */
package pnp.services.listener;

public interface WebsiteCategoriesListListener extends GenericListener {
		public void websiteCategoriesListUpdated();

}
