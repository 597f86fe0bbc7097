package pnp.services.listener;

/**
 * Generic Listener for Listener architecture.
 */
public interface GenericListener {

}
