/*
 * Keeps remote websites in step with the local database: it pushes the catalog out to each active
 * website and pulls new website orders back in. A single instance holds a map from website ID to a
 * bundle of REST clients, one client per remote service, all bound to that website's URI. The
 * constructor fills that map from the database, and later changes arrive through
 * websiteListUpdated, which startup also calls. updateWebsiteProducts, updateOrderDetails and
 * addPromoCode send data outward. getWebsiteTransactions reads each website's new order rows,
 * groups them into orders, saves them and moves that website's stored last-order marker forward;
 * shutdown closes every client.
 */
package pnp.resthandler.websites;

import com.sun.jersey.api.client.UniformInterfaceException;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JOptionPane;

import org.openide.util.Lookup;

import pnp.resthandler.converters.CategoriesConverter;
import pnp.resthandler.converters.InventoryConverter;
import pnp.resthandler.converters.ItemsConverter;
import pnp.resthandler.converters.ProductsConverter;
import pnp.resthandler.converters.PromoCodesConverter;
import pnp.resthandler.datatypes.Categories;
import pnp.resthandler.datatypes.Inventory;
import pnp.resthandler.datatypes.Items;
import pnp.resthandler.datatypes.Orderdetails;
import pnp.resthandler.datatypes.Products;
import pnp.services.datatypes.Category;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.webservices.Promocodes;
import pnp.services.datatypes.webservices.Website;
import pnp.services.datatypes.webservices.WebsiteCategories;
import pnp.services.datatypes.webservices.WebsiteProduct;
import pnp.services.db.DBServices;
import pnp.services.listener.WebsiteListListener;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.manager.ManagerIF;
import pnp.services.util.MathParser;

/**
 * This class will manage website clients for website calls.
 */
public class WebsiteClientManager implements ManagerIF, WebsiteListListener {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static WebsiteClientManager _instance;
    /**
     * The shown code locks on this only in shutdown.
     */
    private final Object _lock = new Object();
    /**
     * Resolved once in the constructor and then used by every method for all database reads and
     * writes.
     */
    private DBServices _dbServices;
    /**
     * Status given to every order imported by getWebsiteTransactions.
     */
    private OrderStatus _newStatus;

    /**
     * Field initializers run before this body, so _websites is already an empty map here even
     * though it is declared lower in the class.
     */
    private WebsiteClientManager() {

        _dbServices = Lookup.getDefault().lookup(DBServices.class);
        // Fallback used when the database has no status named exactly "New"; it keeps ID 0.
        _newStatus = new OrderStatus(0, "New");
        Iterator<OrderStatus> iter = _dbServices.getOrderStatusList().iterator();

        while (iter.hasNext()) {

            OrderStatus orderStatus = iter.next();

            // Exact, case-sensitive match, and the loop stops at the first one, so a later
            // duplicate "New" entry is ignored.
            if (orderStatus.getOrderStatusType().equals("New")) {

                _newStatus = orderStatus;
                break;

            }
        }

        // Get the active website clients

        Website[] websites = _dbServices.getWebsites();

        // Builds the first set of bundles using the same add/remove rules as websiteListUpdated,
        // so the map is usable before startup is called.
        for (int i = 0; i < websites.length; i++) {

            if (websites[i].isWebsiteActive() && !_websites.containsKey(websites[i].getWebsiteID())) {

                WebsiteBundle bundle = new WebsiteBundle(websites[i]);

                _websites.put(websites[i].getWebsiteID(), bundle);

            } else if (!websites[i].isWebsiteActive() && _websites.containsKey(websites[i].getWebsiteID())) {

                _websites.remove(websites[i].getWebsiteID());

            }
        }

        // Websites added or deactivated in Preferences later are taken up as they change.
        ListenerManager.getInstance().subscribe(this);
    }

    /**
     * This method will ensure all of the current products listed with
     * the PnP software are listed on the configured website clients.
     */
    public void updateWebsiteProducts() {

        // Ensure all PnP inventory items in WebsiteProduct elements are
        // listed in referenced website systems.

        WebsiteProduct[] products = _dbServices.getWebsiteProductList().toArray(new WebsiteProduct[0]);
        // Lookup from category ID to name, shared by the product and category payloads; an ID
        // missing from this map gives a null name.
        HashMap<Integer, String> categories = new HashMap<Integer, String>();
        Category[] categoryArray = _dbServices.getCategories();

        for (int i = 0; i < categoryArray.length; i++) {

            categories.put(categoryArray[i].getCategoryID(), categoryArray[i].getCategoryName());

        }

        // These three lists are built once and sent unchanged to every website; only the category
        // list is rebuilt for each website.
        ArrayList<Items> itemsList = new ArrayList<Items>();
        ArrayList<Inventory> inventoryList = new ArrayList<Inventory>();
        ArrayList<Products> productList = new ArrayList<Products>();
        ArrayList<Categories> categoryList = new ArrayList<Categories>();

        for (int i = 0; i < products.length; i++) {

            // A product is sent only when its website entry is enabled and its item name is
            // non-empty; a product with name "" is skipped completely, including its item and
            // inventory rows.
            if (products[i].getWebsiteElement().isEnabled() && products[i].getItem().getItemName().length() > 0) {

                Items item = new Items();
                item.setItemID(products[i].getItem().getItemID());
                item.setItemWeight(products[i].getItem().getItemWeight());

                itemsList.add(item);

                Inventory inventory = new Inventory();
                // The cost is turned into a string and passed through isDollarAmount; a null
                // result stores a cost of 0 instead of failing the whole batch.
                String itemPrice = MathParser.isDollarAmount(String.valueOf(products[i].getInventoryElement().getItemCost()));

                if (null != itemPrice) {

                    inventory.setItemCost(Float.valueOf(itemPrice));

                } else {

                    inventory.setItemCost(0F);
                }

                inventory.setInventoryID(products[i].getInventoryElement().getInventoryID());
                inventory.setItemID(products[i].getInventoryElement().getItemID());
                inventory.setItemQuantity(products[i].getInventoryElement().getItemQuantity());
                // The website gets the opposite of the local out-of-stock flag, so an out-of-stock
                // item is sent with inStock false.
                inventory.setInStock(!products[i].getInventoryElement().isOosItem());

                inventoryList.add(inventory);

                Products product = new Products();
                product.setBriefDescription(products[i].getWebsiteElement().getBriefDescription());
                // The category ID is mapped to its name; an unknown ID gives a null category on
                // the product.
                product.setCategory(categories.get(products[i].getWebsiteElement().getCategoryID()));
                product.setDescription(products[i].getWebsiteElement().getDescription());
                product.setEnabled(products[i].getWebsiteElement().isEnabled());
                product.setFeatured(products[i].getWebsiteElement().isFeatured());
                product.setItemID(products[i].getWebsiteElement().getItemID());
                product.setItemTitle(products[i].getItem().getItemName());
                product.setKeyWords(products[i].getWebsiteElement().getKeywords());
                product.setOem(products[i].getWebsiteElement().getOem());
                product.setPhoto1(products[i].getWebsiteElement().getPhoto1());
                product.setPhoto2(products[i].getWebsiteElement().getPhoto2());
                product.setPhoto3(products[i].getWebsiteElement().getPhoto3());
                product.setPrice(products[i].getWebsiteElement().getPrice());
                product.setPriceRetail(products[i].getWebsiteElement().getPriceRetail());
                product.setThumbnail(products[i].getWebsiteElement().getThumbnail());

                productList.add(product);

            }
        }

        // Send the categories, items, products and inventory to all of the websites
        WebsiteBundle[] websitesArray = _websites.values().toArray(new WebsiteBundle[0]);

        // Each website gets the full item, product and inventory lists plus only the categories
        // assigned to it.
        for (int i = 0; i < websitesArray.length; i++) {

            // Send the category names configured for this website.

            WebsiteCategories[] websiteCategories = _dbServices.getWebsiteCategories();
            // The list is shared across loop passes, so it must be emptied or the previous
            // website's categories would be sent again.
            categoryList.clear();

            for (int j = 0; j < websiteCategories.length; j++) {

                // The website ID is compared with ==, which compares values only when getWebsiteID
                // returns a primitive. Categories from every matching entry are added, so two
                // entries for one website are combined.
                if (websiteCategories[j].getWebsiteID() == websitesArray[i].getWebsite().getWebsiteID()) {

                    Iterator<Integer> categoryIter = websiteCategories[j].getCategories().iterator();

                    while (categoryIter.hasNext()) {

                        Categories category = new Categories();
                        category.setCategoryID(categoryIter.next());
                        category.setCategoryName(categories.get(category.getCategoryID()));
                        // Every category sent this way is marked enabled, because it appears in
                        // the website's configured set.
                        category.setEnabled(true);

                        categoryList.add(category);

                    }
                }
            }

            // Each of the four sends has its own try block, so a failed category upload still lets
            // items, products and inventory be tried. Failures are only printed, and the method
            // continues with the next website.
            try {

                String xmlString = CategoriesConverter.convertToXml(categoryList);
                websitesArray[i].getCategoriesClient().addCategories_JSON(xmlString);

            } catch (UniformInterfaceException e) {

                e.printStackTrace();

            } catch (Exception ex) {

                ex.printStackTrace();

            }
            try {

                String xmlString = ItemsConverter.convertToXml(itemsList);
                websitesArray[i].getItemsClient().addItems_JSON(xmlString);

            } catch (UniformInterfaceException e) {

                e.printStackTrace();

            } catch (Exception ex) {

                ex.printStackTrace();

            }
            try {

                String xmlString = ProductsConverter.convertToXml(productList);
                websitesArray[i].getProductsClient().addProducts_JSON(xmlString);

            } catch (UniformInterfaceException e) {

                e.printStackTrace();

            } catch (Exception ex) {

                ex.printStackTrace();

            }
            try {

                String xmlString = InventoryConverter.convertToXml(inventoryList);
                websitesArray[i].getInventoryClient().addInventory_JSON(xmlString);

            } catch (UniformInterfaceException e) {

                e.printStackTrace();

            } catch (Exception ex) {

                ex.printStackTrace();

            }
        }
    }

    /**
     * This method is called to update a particular shipment value in
     * the external website.
     * @param websiteID The referenced website ID.
     * 
     * @param orderDetails The order details element to update in the external
     * website.
     */
    public void updateOrderDetails(int websiteID, OrderDetails orderDetails) {

        // An ID with no bundle, meaning an inactive or unknown website, makes this method do
        // nothing.
        WebsiteBundle websiteBundle = _websites.get(websiteID);

        if (null != websiteBundle) {

            long shipDate = 0L;

            // With no ship date recorded, the current time is sent as the ship date.
            if (null == orderDetails.getShipDate()) {

                shipDate = System.currentTimeMillis();

            } else {

                shipDate = orderDetails.getShipDate().getTime();

            }

            // The ship date goes as a string of epoch milliseconds, for example a date at
            // 1,000,000 ms is sent as "1000000". A false result means the update did not succeed.
            if (!websiteBundle.getOrderDetailsClient().updateOrderDetails_JSON(
                    orderDetails.getTransactionID(), String.valueOf(shipDate), orderDetails.getTrackingNumber())) {

                // With a null parent the dialog is not tied to any window, and the calling thread
                // blocks until the user dismisses it.
                JOptionPane.showMessageDialog(null, "Problem communicating with website, please check connection. \n\n"
                        + "Website URI: " + websiteBundle.getWebsite().getWebsiteURI());

            }
        }
    }

    /**
     * The add promo code method.  The promocode will be sent to the
     * websites whose name contains the matching website name.
     * @param promocode The promocode element.
     */
    public void addPromoCode(Promocodes promocode) {

        WebsiteBundle[] websitesArray = _websites.values().toArray(new WebsiteBundle[0]);

        for (int i = 0; i < websitesArray.length; i++) {

            // Only websites whose name contains this fixed text, case-sensitive, receive the promo
            // code; all others are skipped.
            if (websitesArray[i].getWebsite().getWebsiteName().contains("Maplecrest")) {

                websitesArray[i].getPromoCodesClient().addPromoCode_JSON(PromoCodesConverter.convertToXml(promocode));

            }

        }

    }

    /**
     * This method will fetch any transactions from the website clients.
     */
    public void getWebsiteTransactions() {

        // Highest order ID seen so far; it is reset to each website's stored marker before that
        // website's rows are read.
        long lastOrderID = 0L;

        HashMap<Integer, CompleteOrder> completeOrders = new HashMap<Integer, CompleteOrder>();

        WebsiteBundle[] websitesArray = _websites.values().toArray(new WebsiteBundle[0]);

        // Websites are handled one at a time, and each one's orders are saved before its marker is
        // moved forward.
        for (int i = 0; i < websitesArray.length; i++) {

            // Order IDs are only unique within a single website
            completeOrders.clear();

            // Get a list of orders that have not been retrieved for this client

            ArrayList<Orderdetails> orderDetailsList
                    = websitesArray[i].getOrderDetailsClient().findOrders_JSON((int) websitesArray[i].getWebsite().getLastUpdate());

            // A null response leaves the website's marker untouched, so the same orders are asked
            // for again on the next call.
            if (null != orderDetailsList) {

                Iterator iter = orderDetailsList.iterator();
                lastOrderID = websitesArray[i].getWebsite().getLastUpdate();

                while (iter.hasNext()) {

                    Orderdetails websiteOrder = (Orderdetails) iter.next();

                    // Check to see if this is a new CompleteOrder entry or
                    // a current CompleteOrder with additional OrderDetails
                    // items.

                    CompleteOrder completeOrder = completeOrders.get(websiteOrder.getOrderID().getOrderID());

                    // The marker follows the largest order ID, not the last row read; for example,
                    // with a marker of 40 and rows for orders 41, 43 and 42, it ends at 43.
                    if (lastOrderID < websiteOrder.getOrderID().getOrderID()) {

                        lastOrderID = websiteOrder.getOrderID().getOrderID();

                    }

                    // The first row of an order builds the Order and its customer, and later rows
                    // with the same order ID only add detail lines; for example, two rows for
                    // order 7 give one order with two details.
                    if (null == completeOrder) {

                        // Add this as an order and set the order details

                        completeOrder = new CompleteOrder();

                        Order order = new Order();

                        // Customers are matched by email only; when no match is found, a new
                        // customer is made with the website's email and user name.
                        Customer customer
                                = _dbServices.getCustomerByEmail(websiteOrder.getOrderID().getCustomerUserName().getCustomerEmail());

                        if (null == customer) {

                            customer = new Customer();
                            customer.setCustomerEmail(websiteOrder.getOrderID().getCustomerUserName().getCustomerEmail());
                            customer.setCustomerUserName(websiteOrder.getOrderID().getCustomerUserName().getCustomerUserName());

                        }

                        // Address fields are always overwritten from the website data, even for a
                        // customer that already exists.
                        customer.setCustomerAddress(websiteOrder.getOrderID().getCustomerUserName().getCustomerAddress());
                        customer.setCustomerCity(websiteOrder.getOrderID().getCustomerUserName().getCustomerCity());

                        // Any country text containing "United States", such as "United States of
                        // America", is stored as exactly "United States"; other values are kept as
                        // sent.
                        if (websiteOrder.getOrderID().getCustomerUserName().getCustomerCountry().contains("United States")) {

                            customer.setCustomerCountry("United States");

                        } else {

                            customer.setCustomerCountry(websiteOrder.getOrderID().getCustomerUserName().getCustomerCountry());

                        }

                        // The first and last names are joined with one space, so "Ann" and "Lee"
                        // become "Ann Lee".
                        customer.setCustomerName(websiteOrder.getOrderID().getCustomerUserName().getCustomerFirstName()
                                + " " + websiteOrder.getOrderID().getCustomerUserName().getCustomerLastName());
                        customer.setCustomerState(websiteOrder.getOrderID().getCustomerUserName().getCustomerState());
                        customer.setCustomerZipcode(websiteOrder.getOrderID().getCustomerUserName().getCustomerZipCode());

                        order.setCustomer(customer);
                        order.setOrderComments(websiteOrder.getOrderID().getOrderComments());
                        // The website's date is converted to java.sql.Date through its millisecond
                        // value before it is stored.
                        order.setOrderDate(new java.sql.Date(websiteOrder.getOrderID().getOrderDate().getTime()));
                        order.setOrderStatus(_newStatus);

                        // Order details will be total costs and shipping costs

                        order.setOrderTotal(websiteOrder.getOrderID().getOrderTotal());
                        order.setShippingCost(websiteOrder.getOrderID().getShippingCost());
                        order.setShippingMethodName(websiteOrder.getOrderID().getShippingMethodID());
                        order.setShippingPaid(websiteOrder.getOrderID().getShippingPaid());

                        completeOrder.setOrder(order);

                        // Keyed by the website's order ID so that later rows for the same order
                        // find this entry.
                        completeOrders.put(websiteOrder.getOrderID().getOrderID(), completeOrder);

                    }

                    // A detail line is built for every row, whether its order was just created or
                    // found in the map.
                    OrderDetails orderDetails = new OrderDetails();
                    // The website name is recorded as the account name, which shows where the line
                    // came from.
                    orderDetails.setAccountName(websitesArray[i].getWebsite().getWebsiteName());
                    orderDetails.setBackordered(websiteOrder.getBackordered());
                    orderDetails.setCarrier(websiteOrder.getCarrier());
                    orderDetails.setDeleted(websiteOrder.getDeleted());
                    orderDetails.setInhouse(websiteOrder.getInhouse());
                    orderDetails.setItemCost(websiteOrder.getItemCost());
                    orderDetails.setItemID(websiteOrder.getItemID());
                    orderDetails.setOrderDescription(websiteOrder.getOrderDescription());
                    orderDetails.setOrderNumber(websiteOrder.getOrderNumber());
                    orderDetails.setSalesPrice(websiteOrder.getSalesPrice());
                    orderDetails.setTransactionID(websiteOrder.getTransactionID());

                    completeOrder.getOrderDetails().add(orderDetails);

                }

                // Send the orders to the database services manager

                CompleteOrder[] orderArray = completeOrders.values().toArray(new CompleteOrder[0]);

                // Each grouped order, with all its detail lines, is written in one updateOrder
                // call.
                for (int j = 0; j < orderArray.length; j++) {

                    _dbServices.updateOrder(orderArray[j]);

                }

                // Update the last update ID

                websitesArray[i].getWebsite().setLastUpdate(lastOrderID);

                // The new marker is saved only after all of this website's orders were passed to
                // updateOrder.
                _dbServices.updateWebsite(websitesArray[i].getWebsite());

            }
        }
    }

    /**
     * This method will gain access to the WebsiteClientManager instance.
     *
     * @return The <code>WebsiteClientManager</code> instance being managed for
     * the client.
     */
    public static WebsiteClientManager getInstance() {

        // The first call runs the constructor, which reads the database, opens clients and
        // subscribes to website list changes.
        if (null == _instance) {

            _instance = new WebsiteClientManager();
        }

        return _instance;
    }

    /**
     * Holds one client per remote service for a single website, all bound to the URI the website
     * had when the bundle was made.
     */
    private class WebsiteBundle {

        private OrderDetailsClient _orderDetailsClient;
        private InventoryClient _inventoryClient;
        private ItemsClient _itemsClient;
        private CategoriesClient _categoriesClient;
        private ProductsClient _productsClient;
        private PromoCodesClient _promocodesClient;
        /**
         * Shared with the manager: getWebsiteTransactions changes its last-update marker through
         * this reference before saving it.
         */
        private Website website;

        /**
         * Public constructor
         * @param website The <code>Website</code> types to use.
         */
        public WebsiteBundle(Website website) {

            this.website = website;

            // All six clients are created at once, so each getter always returns a client bound to
            // the same URI.
            _orderDetailsClient = new OrderDetailsClient(website.getWebsiteURI());
            _inventoryClient = new InventoryClient(website.getWebsiteURI());
            _itemsClient = new ItemsClient(website.getWebsiteURI());
            _productsClient = new ProductsClient(website.getWebsiteURI());
            _categoriesClient = new CategoriesClient(website.getWebsiteURI());
            _promocodesClient = new PromoCodesClient(website.getWebsiteURI());

        }

        /**
         * Method to get website type.
         * @return The <code>Website</code> type.
         */
        public Website getWebsite() {

            return website;

        }

        /**
         * Method to gain access to the
         * client type.
         * @return The <code>CategoriesClient</code> type.
         */
        public CategoriesClient getCategoriesClient() {

            return _categoriesClient;

        }

        /**
         * Method to gain access to the
         * client type.
         * @return The <code>InventoryClient</code> type.
         */
        public InventoryClient getInventoryClient() {

            return _inventoryClient;

        }

        /**
         * Method to gain access to the
         * client type.
         * @return The <code>ItemsClient</code> type.
         */
        public ItemsClient getItemsClient() {

            return _itemsClient;

        }

        /**
         * Method to gain access to the
         * client type.
         * @return The <code>OrderDetailsClient</code> type.
         */
        public OrderDetailsClient getOrderDetailsClient() {

            return _orderDetailsClient;

        }

        /**
         * Method to gain access to the
         * client type.
         * @return The <code>ProductsClient</code> type.
         */
        public ProductsClient getProductsClient() {

            return _productsClient;

        }

        /**
         * Method to gain access to the
         * client type.
         * @return The <code>PromoCodesClient</code> type.
         */
        public PromoCodesClient getPromoCodesClient() {

            return _promocodesClient;

        }
    }
    /**
     * Map from website ID to its bundle, shared by every method; it holds only websites that were
     * active when last checked.
     */
    private HashMap<Integer, WebsiteBundle> _websites = new HashMap<Integer, WebsiteBundle>();

    /**
     * Opens a client bundle for each active website that is not managed yet.
     */
    @Override
    public void startup() {

        // The constructor has already filled the map, so this call only picks up changes made
        // since then.
        websiteListUpdated();

    }

    /**
     * This method will close the clients of all managed websites.
     */
    @Override
    public void shutdown() {

        // Clients are closed but the bundles stay in the map, so the map still lists the websites
        // after shutdown.
        synchronized (_lock) {

            WebsiteBundle[] websitesArray = _websites.values().toArray(new WebsiteBundle[0]);

            for (int i = 0; i < websitesArray.length; i++) {

                // All six clients of each bundle are closed in turn.
                websitesArray[i].getCategoriesClient().close();
                websitesArray[i].getInventoryClient().close();
                websitesArray[i].getItemsClient().close();
                websitesArray[i].getOrderDetailsClient().close();
                websitesArray[i].getProductsClient().close();
                websitesArray[i].getPromoCodesClient().close();

            }
        }
    }

    /**
     * This method will fire the notification for to trigger updates to recognizing
     * website list changes.
     */
    @Override
    public void websiteListUpdated() {

        // Get the active website clients

        Website[] websites = _dbServices.getWebsites();

        for (int i = 0; i < websites.length; i++) {

            // A website that is already managed keeps its existing bundle, so a changed URI for an
            // active website is not picked up here. Websites missing from the database list are
            // left in the map as they are.
            if (websites[i].isWebsiteActive() && !_websites.containsKey(websites[i].getWebsiteID())) {
                
                WebsiteBundle bundle = new WebsiteBundle(websites[i]);

                _websites.put(websites[i].getWebsiteID(), bundle);

            } else if (!websites[i].isWebsiteActive() && _websites.containsKey(websites[i].getWebsiteID())) {
                
                // The bundle is taken out of the map first and then all six of its clients are
                // closed, so later calls can no longer reach that website.
                WebsiteBundle removed = _websites.remove(websites[i].getWebsiteID());
                removed.getCategoriesClient().close();
                removed.getInventoryClient().close();
                removed.getItemsClient().close();
                removed.getOrderDetailsClient().close();
                removed.getProductsClient().close();
                removed.getPromoCodesClient().close();

            }
        }
    }
}
