package pnp.managers.ordermanager;

import javax.swing.SwingUtilities;

import org.openide.util.lookup.ServiceProvider;

import pnp.services.manager.ManagerServices;

/**
 * The managers' side of the data service: OrderList asks for the Order Manager's filter counts
 * after each load. The print manager window is not among these sources, so the three print
 * toggles have no window to act on and do nothing.
 */
@ServiceProvider(service = ManagerServices.class)
public class ManagerServicesImpl implements ManagerServices {

    /**
     * No print manager window exists to switch to the packed weight.
     */
    @Override
    public void printToggleWeight() {
    }

    /**
     * No print manager window exists to filter items not in inventory.
     */
    @Override
    public void printToggleNIA() {
    }

    /**
     * No print manager window exists to switch to the Endicia account.
     */
    @Override
    public void toggleEndicia(boolean on) {
    }

    @Override
    public void manageFilters() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                OrderManagerTopComponent.findInstance().manageFilters();
            }
        });
    }
}
