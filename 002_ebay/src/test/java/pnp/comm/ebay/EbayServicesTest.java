/*
 * Exercises EbayServices end to end. start() builds a temporary database and a JSON file with one
 * seller, three listings and one sale, then starts an EbayServer on that file and points the
 * trading, finding and sign-in URLs in LocalSettings at it. Each test calls EbayServices and
 * checks both the local database and server.getData(), which is the state the server changes. The
 * server, services and database are static and shared by every test, so changes a test makes to
 * listings, orders or accounts stay visible to the tests that run after it.
 */
package pnp.comm.ebay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ebay.marketplace.search.v1.services.SearchItem;
import com.ebay.soap.eBLBaseComponents.InventoryStatusType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.Lookup;

import pnp.resthandler.DatabaseLoader;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.ebaysync.EBayAccountContainer;
import pnp.services.datatypes.ebaysync.EBayListingPair;
import pnp.services.datatypes.ebaysync.EbayListingContainer;
import pnp.services.datatypes.ebaysync.SyncListingContainer;
import pnp.services.datatypes.webservices.EbayAccountTemp;
import pnp.services.db.DBServices;
import pnp.services.ebay.EbayServices;
import pnp.services.localsettings.LocalSettings;
import pnp.stubs.EbayServer;

/**
 * The eBay jobs through EbayServices against the eBay stand-in. The subscription check stays in
 * force: the tests set the SubscriptionManager state that a licensed login would.
 */
public class EbayServicesTest {

    /**
     * Created once in start() and stopped in stop() after all tests have run.
     */
    private static EbayServer server;
    private static EbayServices ebay;
    private static DBServices db;

    @BeforeClass
    public static void start() throws Exception {
        // A new temporary folder holds both the database and the JSON data, so nothing carries
        // over from an earlier run.
        File folder = Files.createTempDirectory("ebay").toFile();
        LocalSettings settings = LocalSettings.getInstance();
        settings.writeProperties(LocalSettings.DATABASE, new File(folder, "pnpdb").getPath());
        DatabaseLoader.loadDatabase();
        File data = new File(folder, "ebay.json");
        // The sale is dated one hour ago, which puts it inside the "1 Day" window that refresh()
        // asks for.
        String created = Instant.now().minusSeconds(3600).toString();
        // The SKUs are mixed case ("AB1", "cd2"), while the tests look up "ab1", so item IDs are
        // expected to come back lowercase. Sale 5001 buys 2 units of listing 110 at 10.0 each,
        // with 4.0 shipping.
        Files.write(data.toPath(), ("{\"sellers\":[{\"name\":\"seller1\",\"token\":\"tok1\"}],"
                + "\"listings\":[{\"itemId\":\"110\",\"seller\":\"seller1\",\"sku\":\"AB1\",\"title\":\"Blue Widget\",\"price\":10.0,\"quantity\":5},"
                + "{\"itemId\":\"111\",\"seller\":\"seller1\",\"sku\":\"cd2\",\"title\":\"Red Gadget\",\"price\":20.0,\"quantity\":2},"
                + "{\"itemId\":\"112\",\"seller\":\"seller1\",\"sku\":\"ef3\",\"title\":\"Blue Gadget\",\"price\":30.0,\"quantity\":1}],"
                + "\"sales\":[{\"transactionId\":\"5001\",\"itemId\":\"110\",\"buyer\":\"buyer1\",\"email\":\"b1@example.com\","
                + "\"name\":\"Bea Buyer\",\"street1\":\"1 Main St\",\"city\":\"Springfield\",\"state\":\"IL\",\"zip\":\"62701\","
                + "\"country\":\"United States\",\"quantity\":2,\"price\":10.0,\"created\":\"" + created + "\","
                + "\"shippingService\":\"ShippingMethodStandard\",\"shippingCost\":4.0}]}").getBytes(StandardCharsets.UTF_8));
        // Port 0 is passed here, and the port actually used is read back from getPort() to build
        // the base URL.
        server = new EbayServer(0, data);
        String base = "http://127.0.0.1:" + server.getPort();
        settings.writeProperties(EbayConnectionManager.TRADINGURL, base + "/wsapi");
        settings.writeProperties(EbayConnectionManager.FINDINGURL, base + "/finding");
        settings.writeProperties(EbayConnectionManager.SIGNINURL, base + "/signin?SignIn");
        settings.writeProperties(EbayConnectionManager.APPID, "app");
        settings.writeProperties(EbayConnectionManager.DEVID, "dev");
        settings.writeProperties(EbayConnectionManager.CERTID, "cert");
        settings.writeProperties(EbayConnectionManager.RUNAME, "runame");
        // Registers seller1's token as a licensed login would, so calls for seller1 pass the
        // subscription check.
        SubscriptionManager.getInstance().getEbayAccounts().add(new EbayAccountTemp("tok1", "seller1"));
        // The services are obtained from the Lookup rather than constructed, after every setting
        // above has been written.
        ebay = Lookup.getDefault().lookup(EbayServices.class);
        db = Lookup.getDefault().lookup(DBServices.class);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * getOrders returns only orders whose status is in the array it is given, so every status ID
     * is passed. The result holds every line for itemID in any order, and it is empty when nothing
     * matches.
     */
    private static ArrayList<OrderDetails> linesOf(String itemID) {
        ArrayList<OrderDetails> lines = new ArrayList<OrderDetails>();
        ArrayList<Integer> statuses = new ArrayList<Integer>();
        for (pnp.services.datatypes.OrderStatus status : db.getOrderStatusList()) {
            statuses.add(status.getOrderStatusID());
        }
        for (CompleteOrder order : db.getOrders(statuses.toArray(new Integer[0])).values()) {
            for (OrderDetails line : order.getOrderDetails()) {
                if (line.getItemID().equals(itemID)) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    /**
     * The import runs asynchronously. This polls updatePending() up to 200 times, 50 ms apart
     * (about 10 seconds), and fails if the import is still pending after that.
     */
    private static void refresh() throws InterruptedException {
        ebay.refreshTransactions("1 Day");
        for (int i = 0; i < 200 && ebay.updatePending(); i++) {
            Thread.sleep(50);
        }
        assertFalse(ebay.updatePending());
    }

    /**
     * Sale 5001 has quantity 2, so it should produce two lines for ab1, each priced at 10.0. A
     * second refresh must add no lines. Every test that needs orders calls refresh() itself, so
     * none of them depends on the order in which tests run.
     */
    @Test
    public void refreshMakesOneLinePerUnitOnceAndTrackingReachesEbay() throws Exception {
        refresh();
        ArrayList<OrderDetails> lines = linesOf("ab1");
        assertEquals(2, lines.size());
        for (OrderDetails line : lines) {
            assertEquals(10.0f, line.getSalesPrice(), 0.001f);
        }
        // A successful refresh records its time in the account preferences.
        assertTrue(db.getAccountPreferences().getEbayLastUpdate() > 0);

        refresh();
        assertEquals(2, linesOf("ab1").size());

        // As the Order Manager's "update all tracking": every line gets the number, and each line
        // that carries an account is pushed; only the sale's first line carries it.
        int pushed = 0;
        for (OrderDetails line : lines) {
            line.setTrackingNumber("9400111");
            line.setCarrier("USPS");
            if (!line.getAccountName().isEmpty()) {
                assertEquals("seller1", line.getAccountName());
                assertTrue(ebay.updateTracking(line));
                pushed++;
            }
        }
        // Of the two lines, only one is pushed to the server.
        assertEquals(1, pushed);
        // The push shows on the server's sale as a tracking number and a shipped mark.
        assertEquals("9400111", server.getData().sales.get(0).trackingNumber);
        assertNotNull(server.getData().sales.get(0).shipped);
        OrderDetails line = lines.get(0);
        // No token is registered for "nobody", so updateTracking returns false for this line.
        line.setAccountName("nobody");
        assertFalse(ebay.updateTracking(line));
    }

    @Test
    public void refreshShippingStoresTheProgramsShippingMethod() throws Exception {
        refresh();
        // Each status is queried separately, and the last order whose first line is ab1 is kept.
        // If the refresh imported nothing, order stays null and the next statement throws.
        CompleteOrder order = null;
        for (pnp.services.datatypes.OrderStatus status : db.getOrderStatusList()) {
            for (CompleteOrder candidate : db.getOrders(new Integer[]{status.getOrderStatusID()}).values()) {
                if (candidate.getOrderDetails().get(0).getItemID().equals("ab1")) {
                    order = candidate;
                }
            }
        }
        // The method name is changed first so the assertion proves refreshShipping replaced it.
        // The sale's "ShippingMethodStandard" becomes "Standard", and its shippingCost of 4.0
        // becomes shippingPaid.
        order.getOrder().setShippingMethodName("2-Day");
        ebay.refreshShipping(order);
        assertEquals(4.0f, order.getOrder().getShippingPaid(), 0.001f);
        assertEquals("Standard", order.getOrder().getShippingMethodName());
    }

    /**
     * Builds the map that generateSyncListings takes, in which the SKU key maps to a container
     * holding seller1's account with one (itemID, sku) listing pair.
     */
    private static HashMap<String, EbayListingContainer> listings(String sku, String itemID) {
        EBayAccountContainer account = new EBayAccountContainer();
        account.setAccountName("seller1");
        account.addListing(new EBayListingPair(itemID, sku));
        EbayListingContainer container = new EbayListingContainer();
        container.setEBayAccount("seller1", account);
        HashMap<String, EbayListingContainer> map = new HashMap<String, EbayListingContainer>();
        map.put(sku, container);
        return map;
    }

    @Test
    public void outOfStockSyncEndsOrRepricesAndInStockSyncRestores() {
        // The SKU is passed as " CD2 " but still matches the "cd2" key, so generateSyncListings is
        // expected to trim and lowercase it. The false argument builds an out-of-stock sync.
        ArrayList<SyncListingContainer> gadget = ebay.generateSyncListings(new ArrayList<String>(Arrays.asList(" CD2 ")),
                listings("cd2", "111"), false);
        assertEquals(1, gadget.size());
        assertTrue(gadget.get(0).isActive());
        // An empty result string means no listing failed. With these options, listing 111 is
        // repriced from 20.0 to 200.0 rather than ended.
        assertEquals("", ebay.performSync(gadget, false, false, 0, 4, false));
        assertEquals(200.0, server.getData().listings.get(1).price, 0.001);

        // With true, the sync restores the listing, and it carries the original start price of
        // 20.0.
        ArrayList<SyncListingContainer> restore = ebay.generateSyncListings(new ArrayList<String>(Arrays.asList("cd2")),
                listings("cd2", "111"), true);
        assertEquals(20.0, restore.get(0).getInventoryStatus().getStartPrice().getValue(), 0.001);
        // With the third argument false, the fourth argument (7) becomes the listing quantity.
        assertEquals("", ebay.performSync(restore, true, false, 7, 4, false));
        assertEquals(20.0, server.getData().listings.get(1).price, 0.001);
        assertEquals(7, server.getData().listings.get(1).quantity);
        Item item = new Item();
        item.setItemID("cd2");
        item.setItemName("Red Gadget");
        // Uses the first distributor in the database, so loadDatabase must have created at least
        // one.
        item.setDistributorID(db.getDistributors()[0].getDistributorID());
        db.setItem(item);
        InventoryElement stock = new InventoryElement();
        stock.setItemID("cd2");
        stock.setItemQuantity(3);
        stock.setItemCost(5.0f);
        db.setInventoryElement(stock);
        // With the third argument true, the quantity comes from local inventory (3) instead of the
        // fixed value, which is 0 here.
        assertEquals("", ebay.performSync(restore, true, true, 0, 4, false));
        assertEquals(3, server.getData().listings.get(1).quantity);

        ArrayList<SyncListingContainer> ended = ebay.generateSyncListings(new ArrayList<String>(Arrays.asList("ef3")),
                listings("ef3", "112"), false);
        // The last flag set to true ends out-of-stock listing 112 instead of repricing it.
        assertEquals("", ebay.performSync(ended, false, false, 0, 4, true));
        assertFalse(server.getData().listings.get(2).active);

        // The server has no listing with this item ID. performSync reports the failure in its
        // result string, which starts with that ID.
        InventoryStatusType unknown = new InventoryStatusType();
        unknown.setItemID("999");
        ArrayList<SyncListingContainer> bad = new ArrayList<SyncListingContainer>();
        bad.add(new SyncListingContainer(true, "seller1", unknown));
        assertTrue(ebay.performSync(bad, true, false, 1, 4, false).startsWith("999"));
    }

    @Test
    public void findItemReturnsTheMatchingListings() {
        // Only listing 110 contains both words, since "Blue Gadget" matches just one of them.
        ArrayList<SearchItem> found = ebay.findItem("blue widget", 5.0f, 10);
        assertEquals(1, found.size());
        assertEquals("110", found.get(0).getItemId());
        assertEquals("Blue Widget", found.get(0).getTitle());
        assertEquals(10.0, found.get(0).getListingInfo().getBuyItNowPrice().getValue(), 0.001);
        // The price given is the lowest that is searched for.
        assertTrue(ebay.findItem("blue widget", 12.0f, 10).isEmpty());
    }

    @Test
    public void createUserLinksTheAccountThatSignedIn() throws Exception {
        // Marks the subscription as multi-account before a second seller is linked.
        SubscriptionManager.getInstance().setMultiActive(true);
        // The user signs in on the page, then presses OK in the dialog that shows its address.
        java.util.Set<java.awt.Window> shown = new java.util.HashSet<java.awt.Window>();
        // Plays the user's part. Every 100 ms it grants each session the server has seen to
        // seller2. On the Swing thread, it presses OK on any showing option-pane dialog that was
        // already seen in an earlier round, because shown.add returns false the second time. Any
        // exception ends the loop, including the one caused by the interrupt after createUser.
        Thread granter = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(100);
                    for (String session : server.getSessions().keySet()) {
                        server.grant(session, "seller2");
                    }
                    javax.swing.SwingUtilities.invokeAndWait(() -> {
                        for (java.awt.Window window : java.awt.Window.getWindows()) {
                            // Answered once it has been on screen for a round, as a user would.
                            if (window.isShowing() && window instanceof javax.swing.JDialog && !shown.add(window)
                                    && ((javax.swing.JDialog) window).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane) {
                                ((javax.swing.JOptionPane) ((javax.swing.JDialog) window).getContentPane().getComponent(0))
                                        .setValue(javax.swing.JOptionPane.OK_OPTION);
                            }
                        }
                    });
                } catch (Exception ex) {
                    return;
                }
            }
        });
        granter.start();
        // The test waits in createUser while the granter thread completes the sign-in and dialog
        // steps.
        assertTrue(ebay.createUser("seller2"));
        granter.interrupt();
        String token = null;
        // The server creates seller2's token when it grants the session. The account counts as
        // linked only if SubscriptionManager holds an entry with that same name and token.
        for (EbayServer.Seller seller : server.getData().sellers) {
            if (seller.name.equals("seller2")) {
                token = seller.token;
            }
        }
        assertNotNull(token);
        boolean linked = false;
        for (EbayAccountTemp account : SubscriptionManager.getInstance().getEbayAccounts()) {
            linked |= account.getUsername().equals("seller2") && account.getEbayToken().equals(token);
        }
        assertTrue(linked);
    }
}
