/*
 * Runs invoice generation end to end by pointing the local settings at a database in a new
 * temporary folder and loading it. It then stores an invoice comment in the account preferences,
 * generates one PDF for two orders and reads its text back. A progress listener records after each
 * update whether the run has ended, and the test waits by polling updatePending before opening the
 * file.
 */
package pnp.invoicegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;

import org.junit.Test;
import org.openide.util.Lookup;

import pnp.resthandler.DatabaseLoader;
import pnp.services.datatypes.AccountPreferences;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.db.DBServices;
import pnp.services.invoicegenerator.InvoiceGeneratorServices;
import pnp.services.listener.InvoiceProgressListener;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.localsettings.LocalSettings;

public class InvoiceGeneratorServicesTest {

    /**
     * Builds an order with one detail line per unit, all with the same SKU and price, so 3 units
     * give 3 lines; the order total is units times price, and shipping is stored apart.
     */
    private static CompleteOrder order(int id, String sku, int units, float price, float shipping) {
        Customer customer = new Customer();
        customer.setCustomerName("Customer " + id);
        customer.setCustomerAddress(id + " Main St");
        customer.setCustomerCity("Springfield");
        customer.setCustomerState("IL");
        customer.setCustomerZipcode("62701");
        Order order = new Order();
        order.setOrderID(id);
        order.setCustomer(customer);
        order.setOrderTotal(units * price);
        order.setShippingPaid(shipping);
        CompleteOrder complete = new CompleteOrder();
        complete.setOrder(order);
        for (int i = 0; i < units; i++) {
            OrderDetails line = new OrderDetails();
            line.setTransactionID(UUID.randomUUID().toString());
            line.setItemID(sku);
            line.setOrderNumber("REF" + id);
            line.setOrderDescription("Item " + sku);
            line.setSalesPrice(price);
            complete.getOrderDetails().add(line);
        }
        return complete;
    }

    @Test
    public void twoOrdersGiveOnePdfWithTwoInvoicesAndTheRunEndsComplete() throws Exception {
        File folder = Files.createTempDirectory("invoices").toFile();
        // The database path must be written before loadDatabase so that the database is created
        // inside the temporary folder.
        LocalSettings.getInstance().writeProperties(LocalSettings.DATABASE, new File(folder, "pnpdb").getPath());
        DatabaseLoader.loadDatabase();
        DBServices db = Lookup.getDefault().lookup(DBServices.class);
        AccountPreferences preferences = db.getAccountPreferences();
        preferences.setGenInvoiceComments("Thank you for your order");
        db.updateAccountPreferences(preferences);

        final InvoiceGeneratorServices invoices = Lookup.getDefault().lookup(InvoiceGeneratorServices.class);
        final ArrayList<Boolean> finished = new ArrayList<Boolean>();
        ListenerManager.getInstance().subscribe(new InvoiceProgressListener() {
            @Override
            public void updateProgress() {
                // True only when nothing is pending and progress reads 100; only the last recorded
                // value is asserted, so earlier false entries do not fail the test.
                finished.add(!invoices.updatePending() && invoices.getUpdatePercentage() == 100);
            }
        });
        ArrayList<CompleteOrder> orders = new ArrayList<CompleteOrder>();
        orders.add(order(101, "sku-a", 3, 2.5f, 4.0f));
        orders.add(order(102, "sku-b", 1, 20.0f, 0.0f));
        File pdf = new File(folder, "invoices.pdf");
        invoices.generateInvoices(orders, pdf.getPath());
        // Waits at most 600 polls of 100 ms, about 60 seconds, before reading the PDF.
        for (int i = 0; i < 600 && invoices.updatePending(); i++) {
            Thread.sleep(100);
        }

        PdfReader reader = new PdfReader(pdf.getPath());
        PdfTextExtractor extractor = new PdfTextExtractor(reader);
        String first = extractor.getTextFromPage(1);
        // The second invoice is read from the last page, so the check still targets order 102 if
        // the first invoice runs over several pages.
        String second = extractor.getTextFromPage(reader.getNumberOfPages());
        assertTrue(first, first.contains("Invoice No.: 101"));
        assertTrue(first, first.contains("sku-a"));
        assertTrue(first, first.contains("$ 7.50"));
        // Expected total: 3 units at 2.50 make 7.50, plus 4.00 shipping gives 11.50.
        assertTrue(first, first.contains("Total: $ 11.50"));
        assertTrue(first, first.contains("Thank you for your order"));
        assertTrue(second, second.contains("Invoice No.: 102"));
        assertTrue(second, second.contains("sku-b"));
        assertEquals(Boolean.TRUE, finished.get(finished.size() - 1));
    }
}
