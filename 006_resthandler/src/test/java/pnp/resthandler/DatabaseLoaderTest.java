/*
 * Checks the schema that `DatabaseLoader` builds, through the database `TestDatabase.open`
 * prepares. The first test confirms the database file exists in the folder, stores a two-line
 * order through `DBServices` and reads it back by status. The second test runs the loader again
 * and counts seeded fee rows directly over JDBC, so it sees the raw table rather than any cached
 * list.
 */
package pnp.resthandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import org.junit.Test;
import org.openide.util.Lookup;

import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.db.DBServices;
import pnp.services.localsettings.LocalSettings;

public class DatabaseLoaderTest {

    /**
     * Each line gets its own random transaction ID so the two lines of one order do not share one.
     * Cost is set to half the price.
     */
    private static OrderDetails line(String itemID, float price) {
        OrderDetails details = new OrderDetails();
        details.setTransactionID(java.util.UUID.randomUUID().toString());
        details.setItemID(itemID);
        details.setOrderDescription("Item " + itemID);
        details.setSalesPrice(price);
        details.setItemCost(price / 2);
        details.setAccountName("seller");
        return details;
    }

    @Test
    public void schemaIsCreatedAndAnOrderWithTwoLinesIsReadBack() throws Exception {
        File folder = TestDatabase.open();
        assertEquals(true, new File(folder, "pnpdb.h2.db").exists());

        DBServices db = Lookup.getDefault().lookup(DBServices.class);
        // Uses the first status in the list, so the schema must seed at least one. Otherwise
        // `get(0)` throws.
        OrderStatus status = db.getOrderStatusList().get(0);
        Customer customer = new Customer();
        customer.setCustomerUserName("buyer1");
        customer.setCustomerName("Ann Buyer");
        customer.setCustomerEmail("ann@example.com");
        Order order = new Order();
        order.setCustomer(customer);
        order.setOrderStatus(status);
        order.setOrderTotal(25.00f);
        order.setShippingPaid(4.25f);
        CompleteOrder complete = new CompleteOrder();
        complete.setOrder(order);
        complete.getOrderDetails().add(line("SKU-1", 12.50f));
        complete.getOrderDetails().add(line("SKU-2", 12.50f));
        db.updateOrder(complete);

        HashMap<Integer, CompleteOrder> orders = db.getOrders(new Integer[] { status.getOrderStatusID() });
        // Reads the order by `order.getOrderID()`, which relies on `updateOrder` having written
        // the new ID back into this `Order` object.
        CompleteOrder read = orders.get(order.getOrderID());
        assertNotNull(read);
        assertEquals(2, read.getOrderDetails().size());
        // The total is 25.00 = 2 × 12.50. The 0.001 tolerance allows for float rounding.
        assertEquals(25.00f, read.getOrder().getOrderTotal(), 0.001f);
        assertEquals(4.25f, read.getOrder().getShippingPaid(), 0.001f);
        for (OrderDetails details : read.getOrderDetails()) {
            assertEquals(12.50f, details.getSalesPrice(), 0.001f);
        }
    }

    @Test
    public void aSecondStartSeedsTheDefaultFeesNoMore() throws Exception {
        TestDatabase.open();
        // The loader runs again on a database that is already set up, and it must not add a second
        // copy of the default fee.
        DatabaseLoader.loadDatabase();
        // Connects with the same H2 path setting and credential constants as the application.
        String url = "jdbc:h2:" + LocalSettings.getInstance().getPropertyValue(LocalSettings.DATABASE);
        // Try-with-resources closes the statement and the connection. Closing the statement also
        // closes its result set.
        try (Connection connection = DriverManager.getConnection(url, LocalSettings.DBUSER, LocalSettings.DBPASSWORD);
                PreparedStatement count = connection.prepareStatement("SELECT COUNT(*) FROM CustomFees WHERE CustomFeeName = ?")) {
            count.setString(1, "EBay Standard");
            ResultSet rs = count.executeQuery();
            // `COUNT(*)` always returns exactly one row, so `next()` is called without checking
            // its result.
            rs.next();
            assertEquals(1, rs.getInt(1));
        }
    }
}
