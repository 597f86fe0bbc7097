/*
 * A GenericListener subtype with one no-argument void callback, LoginToggle.
 */
package pnp.services.listener;

public interface LoginListener extends GenericListener {
	public void LoginToggle();

}
