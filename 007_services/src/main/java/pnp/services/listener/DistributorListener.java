/*
 * A GenericListener subtype with one no-argument void callback, distributorListUpdated.
 */
package pnp.services.listener;

public interface DistributorListener extends GenericListener{
	public void distributorListUpdated();
}
