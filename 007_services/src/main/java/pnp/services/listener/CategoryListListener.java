/*
 * A GenericListener subtype with one no-argument void callback, categoryListUpdated.
 */
package pnp.services.listener;

public interface CategoryListListener extends GenericListener{
public void categoryListUpdated();

}
