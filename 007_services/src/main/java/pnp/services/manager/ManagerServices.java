/*
 * Declares four manager actions: two print toggles, an Endicia on/off switch and filter
 * management.
 */
package pnp.services.manager;

public interface ManagerServices {
    
    public void printToggleWeight();
    
    public void printToggleNIA();
    
    public void toggleEndicia(boolean on);
    
    public void manageFilters();
      
}
