/*
 * Declares five operations with no return values, so their results show only as side effects; only
 * updateOrder and addPromoCode take input.
 */
package pnp.services.resthandler;

import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.webservices.Promocodes;

public interface RESTHandlerServices {
    
    public void updateOrder(int orderID, OrderDetails order);
    public void addPromoCode(Promocodes code);
    public void updateWebsiteProducts();
    public void getWebsiteTransactions();
    public void loadDatabase();

}
