package pnp.services.manager;

/**
 * Contract with a single operation; each implementer defines what shutdown stops.
 */
public interface ManagerIF {
    
    public void shutdown();
       
}
