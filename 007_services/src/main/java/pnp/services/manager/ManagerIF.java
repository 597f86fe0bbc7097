package pnp.services.manager;

/**
 * Contract of the managers that hold a connection: startup opens it, shutdown closes it; each
 * implementer defines what they open and stop.
 */
public interface ManagerIF {

    public void startup();
    
    public void shutdown();
       
}
