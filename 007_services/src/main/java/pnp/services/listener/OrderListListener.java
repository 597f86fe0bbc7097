package pnp.services.listener;

/**
 * Notified when the Database was changed
 */
public interface OrderListListener extends GenericListener {

	/**
	 * No argument says what changed, so implementers reload whatever they display.
	 */
	public void databaseUpdated();

}
