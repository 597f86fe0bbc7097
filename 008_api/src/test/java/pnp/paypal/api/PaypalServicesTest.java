/*
 * Runs the PayPal service found through Lookup against a local PaypalServer, which serves payments
 * and permission grants from a JSON file. start writes the database path, service URLs and API
 * credentials into LocalSettings before it loads the database and looks up the services. It also
 * registers an account whose tokens match the grant the server already holds. One test checks
 * stored payments, the date window and how pending payments are followed up; the other answers the
 * permission dialog from a helper thread.
 */
package pnp.paypal.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.Lookup;

import pnp.resthandler.DatabaseLoader;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.PaypalDetails;
import pnp.services.datatypes.webservices.PaypalAccountTemp;
import pnp.services.db.DBServices;
import pnp.services.localsettings.LocalSettings;
import pnp.services.paypal.PaypalServices;
import pnp.stubs.PaypalServer;

/**
 * The PayPal jobs through PaypalServices against the PayPal stand-in. The subscription check
 * stays in force: the tests set the PayPal account that a licensed login would bring.
 */
public class PaypalServicesTest {

    private static PaypalServer server;
    private static PaypalServices paypal;
    private static DBServices db;

    @BeforeClass
    public static void start() throws Exception {
        // A new temporary folder on each run keeps the database and the server's data file apart
        // from earlier runs.
        File folder = Files.createTempDirectory("paypal").toFile();
        LocalSettings settings = LocalSettings.getInstance();
        // The database path must be set before loadDatabase so that the database is created in
        // this folder.
        settings.writeProperties(LocalSettings.DATABASE, new File(folder, "pnpdb").getPath());
        DatabaseLoader.loadDatabase();
        File data = new File(folder, "paypal.json");
        // Three payments go in: PP-1 with one item and PP-2 fall inside the window that search()
        // uses, while PP-OLD is dated before it. The single grant already has an account, an
        // access token and a secret.
        Files.write(data.toPath(), ("{\"payments\":["
                + payment("PP-1", "Completed", "2026-12-05T10:00:00Z", "[{\"ebayItemTxnId\":\"5001\",\"number\":\"110\",\"name\":\"Blue Widget\",\"quantity\":2,\"amount\":10.0,\"shipping\":4.0}]")
                + "," + payment("PP-2", "Pending", "2026-12-06T10:00:00Z", "[]")
                + "," + payment("PP-OLD", "Completed", "2026-10-01T10:00:00Z", "[]")
                + "],\"grants\":[{\"requestToken\":\"RT-1\",\"account\":\"shop@example.com\",\"verifier\":\"v\",\"accessToken\":\"AT-1\",\"tokenSecret\":\"S-1\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server take a free port, which getPort reads back for the URLs.
        server = new PaypalServer(0, data);
        String base = "http://127.0.0.1:" + server.getPort();
        settings.writeProperties(PaypalServicesImpl.PERMISSIONSURL, base + "/");
        settings.writeProperties(PaypalServicesImpl.APIURL, base + "/2.0/");
        settings.writeProperties(PaypalServicesImpl.GRANTURL, base + "/grant?request_token=");
        settings.writeProperties(PaypalServicesImpl.USERNAME, "api.user");
        settings.writeProperties(PaypalServicesImpl.PASSWORD, "api.password");
        settings.writeProperties(PaypalServicesImpl.SIGNATURE, "api.signature");
        settings.writeProperties(PaypalServicesImpl.APPID, "APP-1");
        // Uses the same token pair as the preloaded grant and the receiver that every payment
        // names.
        SubscriptionManager.getInstance().getPaypalAccounts().add(new PaypalAccountTemp("AT-1", "S-1", "shop@example.com"));
        // The services are looked up only after all the settings above have been written.
        paypal = Lookup.getDefault().lookup(PaypalServices.class);
        db = Lookup.getDefault().lookup(DBServices.class);
    }

    private static String payment(String id, String status, String date, String items) {
        // Every payment has the same receiver, payer, address, gross 24.0 and tax 1.5; only the
        // ID, status, date and items change.
        return "{\"receiver\":\"shop@example.com\",\"transactionID\":\"" + id + "\",\"payerEmail\":\"payer@example.com\","
                + "\"payerID\":\"PAYER1\",\"firstName\":\"Pat\",\"lastName\":\"Payer\",\"street1\":\"3 Pay St\",\"city\":\"Reno\","
                + "\"state\":\"NV\",\"zip\":\"89501\",\"countryCode\":\"US\",\"countryName\":\"United States\",\"date\":\"" + date
                + "\",\"status\":\"" + status + "\",\"gross\":24.0,\"tax\":1.5,\"items\":" + items + "}";
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Searches a fixed window, then polls updatePending every 50 ms while it returns true,
     * stopping after 300 polls, about 15 s.
     */
    private static void search() throws InterruptedException {
        paypal.transactionSearch("2026-12-01T00:00:00Z", "2026-12-10T00:00:00Z");
        for (int i = 0; i < 300 && paypal.updatePending(); i++) {
            Thread.sleep(50);
        }
    }

    /**
     * Scans every stored record in turn and returns null when the ID is not found.
     */
    private static PaypalDetails stored(String id) {
        for (PaypalDetails details : db.getPaypalDetails()) {
            if (details.getPaypalTransactionID().equals(id)) {
                return details;
            }
        }
        return null;
    }

    @Test
    public void searchStoresThePaymentsWithTheirItemsAndFollowsPendingOnes() throws Exception {
        search();
        PaypalDetails first = stored("PP-1");
        assertNotNull(first);
        assertEquals("payer@example.com", first.getEmail());
        assertEquals("Reno", first.getCityName());
        assertEquals(24.0f, first.getGrossAmount(), 0.001f);
        // The expected shipping equals the shipping field of the payment's single item in the
        // data.
        assertEquals(4.0f, first.getShippingAmount(), 0.001f);
        assertEquals(1, first.getEbayItems().size());
        assertEquals("5001", first.getEbayItems().get(0).getEbayTransactionID());
        assertEquals(2, first.getEbayItems().get(0).getQuantity());
        assertEquals("Pending", stored("PP-2").getPaymentStatus());
        // PP-OLD is dated before the search window, so it must not be stored.
        assertEquals(null, stored("PP-OLD"));
        assertEquals(2, paypal.getItemsProjected()[1]);
        assertTrue(db.getAccountPreferences().getPaypalLastUpdate() > 0);

        // The payment clears on PayPal after the search window has passed.
        server.getData().payments.get(1).status = "Completed";
        // Index 1 is PP-2. Moving its date before the window means the second search cannot return
        // it, so Completed can only arrive by following up the stored pending payment.
        server.getData().payments.get(1).date = "2026-11-20T10:00:00Z";
        search();
        assertEquals("Completed", stored("PP-2").getPaymentStatus());
    }

    @Test
    public void permissionIsAskedGrantedAndExchangedForAnAccessToken() throws Exception {
        // Acts as the user: it waits for the request token that getPermissions creates, the only
        // grant without an account, grants it on the server, and types the returned verifier into
        // the input dialog.
        Thread user = new Thread(() -> {
            try {
                // Up to 200 polls 50 ms apart, about 10 s, for that grant to appear.
                for (int i = 0; i < 200; i++) {
                    Thread.sleep(50);
                    for (PaypalServer.Grant grant : server.getData().grants) {
                        if (grant.account == null) {
                            // server.grant returns the verifier that the dialog must receive.
                            final String verifier = server.grant(grant.requestToken, "second@example.com");
                            for (int j = 0; j < 200; j++) {
                                Thread.sleep(50);
                                final boolean[] answered = new boolean[1];
                                // The dialog is found and answered on the event thread;
                                // invokeAndWait returns only after that, so the flag in the
                                // one-element array can be read right away.
                                SwingUtilities.invokeAndWait(() -> {
                                    for (Window window : Window.getWindows()) {
                                        if (window instanceof JDialog && window.isShowing()
                                                && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                                            JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                                            pane.setInputValue(verifier);
                                            // Setting the value to OK closes the dialog, with the
                                            // verifier as its input value.
                                            pane.setValue(JOptionPane.OK_OPTION);
                                            answered[0] = true;
                                        }
                                    }
                                });
                                if (answered[0]) {
                                    return;
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        user.start();
        // getPermissions blocks until the dialog is answered, so the helper thread has to be
        // started before this call.
        assertTrue(paypal.getPermissions("second@example.com"));
        // Waits for the helper to finish before the grants are inspected.
        user.join();
        boolean issued = false;
        for (PaypalServer.Grant grant : server.getData().grants) {
            // Passes only if some grant for the second account received both an access token and a
            // secret, which shows that the verifier was exchanged.
            issued |= "second@example.com".equals(grant.account) && grant.accessToken != null && grant.tokenSecret != null;
        }
        assertTrue(issued);
    }
}
