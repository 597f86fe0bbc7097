/*
 * Checks that opening the item finder lists a stocked inventory item together with a competing
 * listing found through the Finding search. The test writes the server's sellers and listings to a
 * temporary JSON file, starts an EbayServer on it, points the Finding URL setting at that server,
 * stores an item with stock and turns the inventory subscription on. It then runs ItemFinderAction
 * on the event thread, finds the showing finder window and polls its table. The finally block
 * turns the subscription off and stops the server, so later tests start without either.
 */
package pnp.managers.inventory;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

import pnp.comm.ebay.EbayConnectionManager;
import pnp.managers.ordermanager.Gui;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.db.DBServices;
import pnp.services.localsettings.LocalSettings;
import pnp.services.table.FormattedXTable;
import pnp.stubs.EbayServer;

/**
 * The item finder, opened from its Tools entry behind the inventory subscription, against the eBay
 * stand-in's Finding search.
 */
public class ItemFinderTest {

    @Test
    public void theFinderListsAnInventoryItemWithTheCompetingListing() throws Exception {
        DBServices db = Gui.database();
        File data = Files.createTempFile("finder", ".json").toFile();
        Files.write(data.toPath(), ("{\"sellers\":[{\"name\":\"rival\",\"token\":\"t\"}],\"listings\":["
                + "{\"itemId\":\"301\",\"seller\":\"rival\",\"sku\":\"x\",\"title\":\"Green Lamp Shade\",\"price\":6.0,\"quantity\":1},"
                + "{\"itemId\":\"302\",\"seller\":\"rival\",\"sku\":\"y\",\"title\":\"Green Lamp Deluxe\",\"price\":15.0,\"quantity\":1}],"
                + "\"sales\":[]}").getBytes(StandardCharsets.UTF_8));
        // The server is built with port 0, and its actual port is read back with getPort for the
        // Finding URL below.
        EbayServer server = new EbayServer(0, data);
        try {
            LocalSettings.getInstance().writeProperties(EbayConnectionManager.FINDINGURL, "http://127.0.0.1:" + server.getPort() + "/finding");
            Item item = new Item();
            item.setItemID("lamp-1");
            item.setItemName("Green Lamp");
            item.setDistributorID(db.getDistributors()[0].getDistributorID());
            db.setItem(item);
            InventoryElement stock = new InventoryElement();
            stock.setItemID("lamp-1");
            stock.setItemQuantity(2);
            stock.setItemCost(5.0f);
            db.setInventoryElement(stock);
            SubscriptionManager.getInstance().setInventoryActive(true);

            SwingUtilities.invokeAndWait(() -> new ItemFinderAction().actionPerformed(null));
            ItemFinder finder = null;
            // The last showing ItemFinder found is kept; if none is showing, finder stays null.
            for (Window window : Window.getWindows()) {
                if (window instanceof ItemFinder && window.isShowing()) {
                    finder = (ItemFinder) window;
                }
            }
            FormattedXTable table = (FormattedXTable) Gui.get(finder, "formattedItemFinderTable");
            int row = -1;
            // Polls up to 100 times at 100 ms, about 10 seconds, until a row with SKU lamp-1
            // exists and its Beatable Title is filled; the row is found afresh each pass so a
            // changed row order is followed.
            for (int i = 0; i < 100 && (row < 0 || table.getValue(row, "Beatable Title") == null); i++) {
                Thread.sleep(100);
                row = -1;
                for (int r = 0; r < table.getTableModel().getRowCount(); r++) {
                    row = "lamp-1".equals(table.getValue(r, "Item SKU")) ? r : row;
                }
            }
            assertEquals("Green Lamp", table.getValue(row, "Item Title"));
            // Of the two listings, the test expects 'Green Lamp Deluxe' at 15.0, not 'Green Lamp
            // Shade' at 6.0, in the Beatable Title column for an item stocked at cost 5.0.
            assertEquals("Green Lamp Deluxe", table.getValue(row, "Beatable Title"));
            SwingUtilities.invokeAndWait(finder::dispose);
        } finally {
            SubscriptionManager.getInstance().setInventoryActive(false);
            server.stop();
        }
    }
}
