/*
 * Tests of the payment manager window against the shared database from Gui.database(). Each test
 * stores a payment record, opens a new window on the event thread and reads the window's payment
 * table through its transaction-ID column. One test links a payment to two orders of the same
 * customer and checks that they merge and that the payment is marked linked. The other searches by
 * gross amount and checks that a payment carrying two items gives a single row.
 */
package pnp.managers.paypalmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.Test;

import pnp.managers.ordermanager.Gui;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.EbayTransactions;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.PaypalDetails;
import pnp.services.db.DBServices;
import pnp.services.table.FormattedXTable;

public class PaypalManagerTest {

    /**
     * Searches status by status and returns the ID of the order holding a line with the SKU, or -1
     * if none does.
     */
    private static int orderOf(DBServices db, String sku) {
        for (OrderStatus status : db.getOrderStatusList()) {
            for (CompleteOrder order : db.getOrders(new Integer[]{status.getOrderStatusID()}).values()) {
                for (OrderDetails line : order.getOrderDetails()) {
                    if (line.getItemID().equals(sku)) {
                        return order.getOrder().getOrderID();
                    }
                }
            }
        }
        return -1;
    }

    @Test
    public void linkingAPaymentToTwoOrdersMergesThemAndMarksThePaymentLinked() throws Exception {
        DBServices db = Gui.database();
        PaypalDetails payment = new PaypalDetails();
        payment.setPaypalTransactionID("PP-LINK");
        payment.setEmail("linker@example.com");
        payment.setPaymentDate("2026-12-04T10:00:00Z");
        payment.setPaymentStatus("Completed");
        payment.setGrossAmount(20f);
        db.setPaypalDetails(payment);
        CompleteOrder first = Gui.order("New", "Link Customer", "pl-one");
        CompleteOrder second = Gui.order("New", "Link Customer", "pl-two");
        // A one-element array lets the lambda run by invokeAndWait hand back the new window, since
        // a lambda cannot assign a captured local variable.
        final PaypalManagerTopComponent[] window = new PaypalManagerTopComponent[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new PaypalManagerTopComponent());
        FormattedXTable table = (FormattedXTable) Gui.get(window[0], "formattedPaypalTable");
        boolean listed = false;
        for (int row = 0; row < table.getFormattedTable().getRowCount(); row++) {
            listed |= "PP-LINK".equals(table.getValue(row, "Paypal Transaction ID"));
        }
        assertTrue(listed);

        Set<CompleteOrder> picked = new HashSet<CompleteOrder>();
        picked.add(first);
        picked.add(second);
        // mergeOrders and changeOrders run together on the event thread, and the merged result
        // goes straight to changeOrders with the same payment.
        SwingUtilities.invokeAndWait(() -> window[0].changeOrders(window[0].mergeOrders(picked, payment), payment));
        // Both SKUs must now resolve to one order ID.
        assertEquals(orderOf(db, "pl-one"), orderOf(db, "pl-two"));
        boolean linked = false;
        for (PaypalDetails stored : db.getPaypalDetails()) {
            linked |= stored.getPaypalTransactionID().equals("PP-LINK") && stored.isLinked();
        }
        assertTrue(linked);
    }

    @Test
    public void aSearchByAmountListsATwoItemPaymentOnce() throws Exception {
        DBServices db = Gui.database();
        PaypalDetails payment = new PaypalDetails();
        payment.setPaypalTransactionID("PP-TWO");
        payment.setEmail("two@example.com");
        payment.setPaymentDate("2026-12-05T10:00:00Z");
        payment.setPaymentStatus("Completed");
        // The payment carries two items, yet a search by its gross amount must list it once, not
        // once per item.
        payment.setGrossAmount(55.25f);
        payment.getEbayItems().add(new EbayTransactions("e-1", "Lamp", 1, 20f, "r-1"));
        payment.getEbayItems().add(new EbayTransactions("e-2", "Shade", 2, 17.5f, "r-2"));
        db.setPaypalDetails(payment);
        final PaypalManagerTopComponent[] window = new PaypalManagerTopComponent[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new PaypalManagerTopComponent());
        ((javax.swing.JTextField) Gui.get(window[0], "searchField")).setText("55.25");
        Gui.click(window[0], "searchButton");
        FormattedXTable table = (FormattedXTable) Gui.get(window[0], "formattedPaypalTable");
        int rows = 0;
        for (int row = 0; row < table.getFormattedTable().getRowCount(); row++) {
            rows += "PP-TWO".equals(table.getValue(row, "Paypal Transaction ID")) ? 1 : 0;
        }
        assertEquals(1, rows);
    }
}
