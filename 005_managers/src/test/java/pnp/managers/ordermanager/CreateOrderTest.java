/*
 * Drives CreateOrderTopComponent through its text fields, table and buttons on the event thread,
 * then checks what reached the database that Gui.database returns. One test enters a full order by
 * hand and finds it afterwards by the SKU of its only line, searching across every order status.
 * The other adds a line for a stocked item, deletes that line and checks that the stock count did
 * not change.
 */
package pnp.managers.ordermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.db.DBServices;
import pnp.services.table.FormattedXTable;

public class CreateOrderTest {

    @Test
    public void anOrderEnteredByHandIsStored() throws Exception {
        DBServices db = Gui.database();
        // The Order Manager's list is loaded before the order is entered.
        Gui.order("New", "Earlier Customer", "co-earlier");
        // A one-element array lets the lambda run by invokeAndWait hand the new window back to the
        // test thread, since a lambda can only capture effectively final locals.
        final CreateOrderTopComponent[] window = new CreateOrderTopComponent[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new CreateOrderTopComponent());
        CreateOrderTopComponent create = window[0];
        String[][] fields = {{"userNameTextField", "walk.in"}, {"emailTextField", "walk.in@example.com"},
            {"nameTextField", "Walk In"}, {"addressTextField", "2 Side St"}, {"cityTextField", "Peoria"},
            {"stateTextField", "IL"}, {"zipcodeTextField", "61602"}, {"countryTextField", "United States"},
            {"shippingCostTextField", "3.00"}, {"shippingPaidTextField", "5.00"}};
        for (String[] field : fields) {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    ((JTextField) Gui.get(create, field[0])).setText(field[1]);
                } catch (Exception ex) {
                    // Runnable.run cannot throw checked exceptions, so any failure from Gui.get is
                    // rethrown unchecked and fails the test.
                    throw new IllegalStateException(ex);
                }
            });
        }
        Gui.click(create, "addButton");
        FormattedXTable table = (FormattedXTable) Gui.get(create, "formattedCreateTable");
        SwingUtilities.invokeAndWait(() -> {
            // Row 0 is the line the add button just created; retail 12.50 becomes the expected
            // order total below and wholesale 6.00 the expected item cost.
            table.setValue("co-item", 0, "Item SKU");
            table.setValue("Counter Item", 0, "Item Name");
            table.setValue("12.50", 0, "Retail $");
            table.setValue("6.00", 0, "Wholesale $");
        });
        // Enter in the user name field checks the order, as after typing it.
        JTextField userName = (JTextField) Gui.get(create, "userNameTextField");
        SwingUtilities.invokeAndWait(userName::postActionEvent);
        Gui.settle();
        Gui.click(create, "applyButton");

        CompleteOrder stored = null;
        // Every status is searched because the test does not assume which status the new order
        // gets; the last order holding a co-item line is the one kept.
        for (OrderStatus status : db.getOrderStatusList()) {
            for (CompleteOrder order : db.getOrders(new Integer[]{status.getOrderStatusID()}).values()) {
                for (OrderDetails line : order.getOrderDetails()) {
                    if (line.getItemID().equals("co-item")) {
                        stored = order;
                    }
                }
            }
        }
        assertNotNull(stored);
        assertEquals("Walk In", stored.getOrder().getCustomer().getCustomerName());
        // The total equals the single line's retail 12.50, with the 3.00 shipping cost not
        // included, while shipping paid keeps the typed 5.00.
        assertEquals(12.5f, stored.getOrder().getOrderTotal(), 0.001f);
        assertEquals(5.0f, stored.getOrder().getShippingPaid(), 0.001f);
        assertEquals(6.0f, stored.getOrderDetails().get(0).getItemCost(), 0.001f);
        // The list that the Order Manager shows has the new order without a restart.
        assertNotNull(db.getOrderList(true).get(stored.getOrder().getOrderID()));
    }

    @Test
    public void deletingARowThatTookNoStockLeavesTheStockAsItWas() throws Exception {
        DBServices db = Gui.database();
        Item item = new Item();
        item.setItemID("co-stock");
        item.setItemName("Stock Item");
        item.setDistributorID(db.getDistributors()[0].getDistributorID());
        db.setItem(item);
        // Three units at cost 2.0 are in stock before the window opens.
        Gui.stock("co-stock", 3, 2.0f);
        final CreateOrderTopComponent[] window = new CreateOrderTopComponent[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new CreateOrderTopComponent());
        Gui.click(window[0], "addButton");
        FormattedXTable table = (FormattedXTable) Gui.get(window[0], "formattedCreateTable");
        SwingUtilities.invokeAndWait(() -> {
            table.setValue("co-stock", 0, "Item SKU");
            table.setValue("2.0", 0, "Wholesale $");
            // Row 0 is selected so the delete button acts on it; the line never took stock, so the
            // quantity checked afterwards must still be 3.
            table.getFormattedTable().setRowSelectionInterval(0, 0);
        });
        Gui.click(window[0], "deleteButton");
        assertEquals(0, table.getFormattedTable().getRowCount());
        assertEquals(3, db.getItemQuantity("co-stock", false));
    }
}
