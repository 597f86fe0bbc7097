/*
 * Exposes website and database operations as the RESTHandlerServices service found through the
 * lookup; each method passes straight to WebsiteClientManager's singleton or to DatabaseLoader.
 */
package pnp.resthandler;

import org.openide.util.lookup.ServiceProvider;

import pnp.resthandler.websites.WebsiteClientManager;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.webservices.Promocodes;
import pnp.services.resthandler.RESTHandlerServices;

/**
 * Registration under the interface lets lookup callers obtain this class without naming it.
 */
@ServiceProvider(service = RESTHandlerServices.class)
public class RESTHandlerServicesImpl implements RESTHandlerServices {
    
    public void getWebsiteTransactions(){
        WebsiteClientManager.getInstance().getWebsiteTransactions();
    }
    
    public void updateOrder(int websiteID, OrderDetails orderDetails){
        WebsiteClientManager.getInstance().updateOrderDetails(websiteID, orderDetails);
    }
    
    public void updateWebsiteProducts(){
        WebsiteClientManager.getInstance().updateWebsiteProducts();
    }
    
    public void addPromoCode(Promocodes promocode){
        WebsiteClientManager.getInstance().addPromoCode(promocode);
    }
    
    public void loadDatabase(){
        // The same call Installer makes when the module is restored.
        DatabaseLoader.loadDatabase();
    }
}
