/*
 * Runs the seller-website jobs of RESTHandlerServices end to end against a local WebsiteServer
 * that serves a JSON file and records what is sent to it. start writes that file with two orders,
 * registers a website pointing at the server, and reloads the stored website. The tests then call
 * the import, push and publish jobs, and read the results back through DBServices or through
 * server.getData(). All tests share one database from TestDatabase and one server, so rows and
 * recorded arrays written by one test stay visible to the others.
 */
package pnp.resthandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ebay.soap.eBLBaseComponents.AddressType;
import com.ebay.soap.eBLBaseComponents.AmountType;
import com.ebay.soap.eBLBaseComponents.BuyerType;
import com.ebay.soap.eBLBaseComponents.CheckoutStatusCodeType;
import com.ebay.soap.eBLBaseComponents.CurrencyCodeType;
import com.ebay.soap.eBLBaseComponents.ItemType;
import com.ebay.soap.eBLBaseComponents.ShippingDetailsType;
import com.ebay.soap.eBLBaseComponents.ShippingServiceOptionsType;
import com.ebay.soap.eBLBaseComponents.SiteCodeType;
import com.ebay.soap.eBLBaseComponents.TransactionStatusType;
import com.ebay.soap.eBLBaseComponents.TransactionType;
import com.ebay.soap.eBLBaseComponents.UserType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.Lookup;

import pnp.resthandler.websites.OrderDetailsClient;
import pnp.services.datatypes.Category;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.webservices.Website;
import pnp.services.datatypes.webservices.WebsiteCategories;
import pnp.services.datatypes.webservices.WebsiteElement;
import pnp.services.db.DBServices;
import pnp.services.resthandler.RESTHandlerServices;
import pnp.stubs.WebsiteServer;

/**
 * The seller-website jobs of RESTHandlerServices against the website stand-in, reached through a
 * website entered as Preferences > Website does.
 */
public class WebsiteServicesTest {

    /**
     * Started once in start and stopped in stop; the tests read what it recorded through getData.
     */
    private static WebsiteServer server;
    private static DBServices db;
    private static RESTHandlerServices rest;
    /**
     * Replaced in start by the copy read back from the database, so later calls use the stored
     * website's ID.
     */
    private static Website website;

    @BeforeClass
    public static void start() throws Exception {
        // Opened before the service lookups, so the database setting is in place before any
        // service is fetched.
        File folder = TestDatabase.open();
        db = Lookup.getDefault().lookup(DBServices.class);
        rest = Lookup.getDefault().lookup(RESTHandlerServices.class);
        File data = new File(folder, "website.json");
        // Two orders: 1001 with lines W-1 (8.0) and W-2 (4.5), and 1002 with W-3 (8.0). That makes
        // three lines in all, which is the count the import test expects.
        Files.write(data.toPath(), ("{\"orders\":["
                + order(1001, "web.buyer", "Web Buyer", "[" + line("W-1", "web-a", 8.0f) + "," + line("W-2", "web-b", 4.5f) + "]")
                + "," + order(1002, "other.buyer", "Other Buyer", "[" + line("W-3", "web-a", 8.0f) + "]")
                + "]}").getBytes(StandardCharsets.UTF_8));
        // Port 0 is passed, and the port is then read back with getPort to build the URI below.
        server = new WebsiteServer(0, data);
        website = new Website();
        website.setWebsiteName("Maplecrest Outlet");
        website.setWebsiteURI("http://127.0.0.1:" + server.getPort() + "/resources");
        website.setWebsiteActive(true);
        db.updateWebsite(website);
        // The website is looked up again by name after saving. If no stored website matches,
        // website keeps the unsaved object and its default ID.
        for (Website known : db.getWebsites()) {
            if (known.getWebsiteName().equals("Maplecrest Outlet")) {
                website = known;
            }
        }
    }

    /**
     * Builds one order line as JSON. The transaction ID doubles as the order number, the cost is
     * fixed at 2.0, and the price is written by float concatenation, so 4.5f becomes 4.5 and 8.0f
     * becomes 8.0.
     */
    private static String line(String transactionID, String itemID, float price) {
        return "{\"transactionID\":\"" + transactionID + "\",\"orderNumber\":\"" + transactionID + "\",\"itemID\":\"" + itemID
                + "\",\"itemCost\":2.0,\"salesPrice\":" + price + ",\"orderDescription\":\"Item " + itemID
                + "\",\"backordered\":false,\"inhouse\":false,\"deleted\":false,\"carrier\":\"USPS\"}";
    }

    /**
     * Builds one order with fixed totals and a fixed address. The name must hold a space, because
     * its first and second words become the first and last name; a single word would throw
     * ArrayIndexOutOfBoundsException. The email is the user name followed by the example.com
     * domain.
     */
    private static String order(int id, String user, String name, String lines) {
        return "{\"orderID\":" + id + ",\"orderDate\":\"2026-12-10\",\"orderTotal\":12.5,\"shippingCost\":3.0,"
                + "\"shippingPaid\":5.0,\"shippingMethodID\":\"Standard\",\"orderComments\":\"web\","
                + "\"customer\":{\"customerUserName\":\"" + user + "\",\"customerEmail\":\"" + user + "@example.com\","
                + "\"customerFirstName\":\"" + name.split(" ")[0] + "\",\"customerLastName\":\"" + name.split(" ")[1]
                + "\",\"customerAddress\":\"5 Web Way\",\"customerCity\":\"Austin\",\"customerState\":\"TX\","
                + "\"customerZipCode\":\"73301\",\"customerCountry\":\"United States of America\"},\"lines\":" + lines + "}";
    }

    /**
     * Only the server is stopped; the TestDatabase folder stays in place for the module's other
     * test classes.
     */
    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Collects every order line whose account name equals account, by walking each order status in
     * turn and asking for the orders of that one status. If no line matches, the result is an
     * empty list.
     */
    private static ArrayList<OrderDetails> linesOf(String account) {
        ArrayList<OrderDetails> lines = new ArrayList<OrderDetails>();
        for (OrderStatus status : db.getOrderStatusList()) {
            for (CompleteOrder order : db.getOrders(new Integer[]{status.getOrderStatusID()}).values()) {
                for (OrderDetails line : order.getOrderDetails()) {
                    if (account.equals(line.getAccountName())) {
                        lines.add(line);
                    }
                }
            }
        }
        return lines;
    }

    @Test
    public void websiteOrdersAreImportedOnceAndTrackingIsPushedBack() {
        // The first import should bring in all three lines of both orders, with the website's name
        // as their account.
        rest.getWebsiteTransactions();
        ArrayList<OrderDetails> lines = linesOf("Maplecrest Outlet");
        assertEquals(3, lines.size());
        // If no order of web.buyer was imported, first stays null and the next assertion fails
        // with a NullPointerException instead of an assertion message.
        CompleteOrder first = null;
        for (OrderStatus status : db.getOrderStatusList()) {
            for (CompleteOrder order : db.getOrders(new Integer[]{status.getOrderStatusID()}).values()) {
                if ("web.buyer".equals(order.getOrder().getCustomer().getCustomerUserName())) {
                    first = order;
                }
            }
        }
        assertEquals("New", first.getOrder().getOrderStatus().getOrderStatusType());
        // The file says United States of America, but the test expects the stored country to read
        // United States.
        assertEquals("United States", first.getOrder().getCustomer().getCustomerCountry());
        // lastUpdate is read from a fresh copy of the website. The test expects 1002, the larger
        // of the two imported order IDs.
        long lastUpdate = 0;
        for (Website known : db.getWebsites()) {
            if (known.getWebsiteID() == website.getWebsiteID()) {
                lastUpdate = known.getLastUpdate();
            }
        }
        assertEquals(1002, lastUpdate);
        // A second import must not add anything, so the line count stays at 3.
        rest.getWebsiteTransactions();
        assertEquals(3, linesOf("Maplecrest Outlet").size());

        // lines was read before the second import, so its first entry is an imported line with its
        // stored IDs.
        OrderDetails shipped = lines.get(0);
        shipped.setTrackingNumber("1Z999");
        // 86400000 ms is one day after the epoch. The server is expected to record it unchanged as
        // a long.
        shipped.setShipDate(new java.sql.Date(86400000L));
        rest.updateOrder(website.getWebsiteID(), shipped);
        // get(0) assumes this is the first shipment the server has recorded.
        JsonObject shipment = server.getData().getAsJsonArray("shipments").get(0).getAsJsonObject();
        assertEquals(shipped.getTransactionID(), shipment.get("transactionID").getAsString());
        assertEquals("1Z999", shipment.get("tracking").getAsString());
        assertEquals(86400000L, shipment.get("shipDate").getAsLong());
    }

    @Test
    public void anOrderLineTheWebsiteRefusesIsNotReportedAsCreated() {
        // An empty JSON object carries none of an order line's fields, and the test requires
        // create_JSON to return false for it. The client is closed afterwards.
        OrderDetailsClient client = new OrderDetailsClient(website.getWebsiteURI());
        assertFalse(client.create_JSON("{}"));
        client.close();
    }

    @Test
    public void theCatalogueIsPublishedToTheWebsite() {
        Category category = new Category();
        category.setCategoryName("Web Widgets");
        db.updateCategory(category);
        // The category's ID is found by name after saving; it stays 0 if no category has that
        // name.
        int categoryID = 0;
        for (Category known : db.getCategories()) {
            if (known.getCategoryName().equals("Web Widgets")) {
                categoryID = known.getCategoryID();
            }
        }
        WebsiteCategories links = new WebsiteCategories();
        links.setWebsiteID(website.getWebsiteID());
        // The website's category list is given this one category ID.
        links.getCategories().add(categoryID);
        db.updateWebsiteCategories(links);
        Item item = new Item();
        item.setItemID("cat-1");
        item.setItemName("Catalogue Widget");
        item.setItemWeight(1.25f);
        // Takes the first distributor the database holds, so at least one must exist or the array
        // index throws.
        item.setDistributorID(db.getDistributors()[0].getDistributorID());
        db.setItem(item);
        InventoryElement outOfStock = new InventoryElement();
        outOfStock.setItemID("cat-1");
        outOfStock.setOosItem(true);
        InventoryElement stock = new InventoryElement();
        stock.setItemID("cat-1");
        stock.setItemQuantity(6);
        stock.setItemCost(3.0f);
        // The chain holds an out-of-stock marker followed by a stock row of 6 units at cost 3.0,
        // both for the same item.
        db.setInventoryElementChain(new ArrayList<InventoryElement>(Arrays.asList(outOfStock, stock)));
        WebsiteElement element = new WebsiteElement();
        element.setItemID("cat-1");
        element.setPrice(14.0f);
        element.setCategoryID(categoryID);
        element.setEnabled(true);
        db.updateWebsiteElement(element);
        // The product list is refreshed after everything above is saved and before publishing.
        db.refreshWebsiteProductList("", true, true);

        rest.updateWebsiteProducts();
        JsonObject held = server.getData();
        boolean product = false;
        // The products array must carry cat-1 with price 14.0 and the category's name rather than
        // its ID. Exact float == is sound here because 14.0 and 1.25 are exact in binary.
        for (JsonElement sent : held.getAsJsonArray("products")) {
            product |= sent.getAsJsonObject().get("itemID").getAsString().equals("cat-1")
                    && sent.getAsJsonObject().get("price").getAsFloat() == 14.0f
                    && sent.getAsJsonObject().get("category").getAsString().equals("Web Widgets");
        }
        // held.toString() is the failure message, so a failing run prints the whole recorded
        // payload.
        assertTrue(held.toString(), product);
        boolean weighed = false;
        for (JsonElement sent : held.getAsJsonArray("items")) {
            weighed |= sent.getAsJsonObject().get("itemID").getAsString().equals("cat-1")
                    && sent.getAsJsonObject().get("itemWeight").getAsFloat() == 1.25f;
        }
        assertTrue(held.toString(), weighed);
        // Inventory and categories are checked only by searching for a substring in their JSON
        // text.
        assertTrue(held.getAsJsonArray("inventory").toString().contains("cat-1"));
        assertTrue(held.getAsJsonArray("categories").toString().contains("Web Widgets"));
    }

    @Test
    public void anEbaySaleOfAPromotedSkuPostsAPromoCode() {
        // A single eBay sale of SKU PROS-KIT by promo.buyer at a price of 20.0. It has an empty
        // address, no shipping options and an incomplete checkout, and is passed directly to
        // processTransactionUpdate.
        TransactionType sale = new TransactionType();
        sale.setTransactionID("9001");
        ItemType item = new ItemType();
        item.setItemID("8001");
        item.setSKU("PROS-KIT");
        item.setTitle("Pros kit");
        item.setCurrency(CurrencyCodeType.USD);
        item.setSite(SiteCodeType.US);
        sale.setItem(item);
        UserType buyer = new UserType();
        buyer.setUserID("promo.buyer");
        buyer.setEmail("promo@example.com");
        BuyerType info = new BuyerType();
        info.setShippingAddress(new AddressType());
        buyer.setBuyerInfo(info);
        sale.setBuyer(buyer);
        sale.setCreatedDate(Calendar.getInstance());
        sale.setQuantityPurchased(1);
        AmountType price = new AmountType();
        price.setValue(20.0);
        sale.setTransactionPrice(price);
        TransactionStatusType status = new TransactionStatusType();
        status.setCheckoutStatus(CheckoutStatusCodeType.CHECKOUT_INCOMPLETE);
        sale.setStatus(status);
        ShippingDetailsType shipping = new ShippingDetailsType();
        shipping.setShippingServiceOptions(new ShippingServiceOptionsType[0]);
        sale.setShippingDetails(shipping);
        sale.setBuyerMessage("seller1");
        sale.setAny(new Object[]{false});
        db.processTransactionUpdate(new TransactionType[]{sale});

        // The first recorded promo code must use the buyer's eBay user ID as the code and a
        // discount of 0.15. The discount is a float, so it is compared within 0.0001.
        JsonObject code = server.getData().getAsJsonArray("promocodes").get(0).getAsJsonObject();
        assertEquals("promo.buyer", code.get("promoCode").getAsString());
        assertEquals(0.15f, code.get("discount").getAsFloat(), 0.0001f);
    }
}
