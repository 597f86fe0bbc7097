/*
 * Runs the program's Stamps and Endicia postage services end to end against a LabelServer and a
 * StampsServer, each started with port 0 and a temporary JSON account file. start writes each
 * server's WSDL address into LocalSettings before StampsServices and EndiciaServices are fetched
 * from the default Lookup. stop shuts both servers down after the last test. The tests share these
 * static objects and the servers' account data. The Stamps test and the page's Stamps login both
 * use the one Stamps account, while the Endicia test and the page test each use their own Endicia
 * account, so their balance checks do not touch the same balance.
 */
package pnp.stamps.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import StampsSDK.Address;
import StampsSDK.ArrayOfGuid;
import StampsSDK.PackageTypeV6;
import StampsSDK.RateV11;
import StampsSDK.ServiceType;

import com.qualalix.labelservice.ArrayOfString;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.ws.Holder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.Lookup;

import pnp.services.datatypes.PreparedIndicium;
import pnp.services.endicia.EndiciaServices;
import pnp.services.localsettings.LocalSettings;
import pnp.services.stamps.StampsServices;
import pnp.stubs.LabelServer;
import pnp.stubs.StampsServer;

/**
 * The postage jobs: Stamps through StampsServices against the Stamps stand-in and Endicia through
 * EndiciaServices against the label-server stand-in.
 */
public class PostageServicesTest {

    /**
     * Set once in start, shared by every test and stopped in stop.
     */
    private static LabelServer labelServer;
    private static StampsServer stampsServer;
    private static StampsServices stamps;
    private static EndiciaServices endicia;

    @BeforeClass
    public static void start() throws Exception {
        // Two Endicia accounts: 2500001 with a balance of 20 is used by the Endicia test, and
        // 2500002 with a balance of 5 by the page test.
        File data = File.createTempFile("labels", ".json");
        Files.write(data.toPath(), ("{\"accounts\":[{\"accountID\":\"2500001\",\"passPhrase\":\"first phrase\",\"balance\":20.0},"
                + "{\"accountID\":\"2500002\",\"passPhrase\":\"page phrase\",\"balance\":5.0}]}")
                .getBytes(StandardCharsets.UTF_8));
        labelServer = new LabelServer(0, data);
        // Both WSDL settings are written before the Lookup calls at the end of start, once both
        // servers are up.
        LocalSettings.getInstance().writeProperties(LocalSettings.ENDICIAWSDL, labelServer.getAddress() + "?wsdl");
        // The same requester ID is passed again to changePassPhrase in the Endicia test.
        LocalSettings.getInstance().writeProperties(LocalSettings.ENDICIAREQUESTERID, "lpnp");
        // A single Stamps account with a balance of 3, used by the Stamps test and by the Stamps
        // login on the page.
        File accounts = File.createTempFile("stamps", ".json");
        Files.write(accounts.toPath(), "{\"accounts\":[{\"username\":\"shop\",\"password\":\"secret\",\"balance\":3.0}]}"
                .getBytes(StandardCharsets.UTF_8));
        stampsServer = new StampsServer(0, accounts);
        LocalSettings.getInstance().writeProperties(LocalSettings.STAMPSWSDL, stampsServer.getAddress() + "?wsdl");
        stamps = Lookup.getDefault().lookup(StampsServices.class);
        endicia = Lookup.getDefault().lookup(EndiciaServices.class);
    }

    @AfterClass
    public static void stop() {
        labelServer.stop();
        stampsServer.stop();
    }

    /**
     * A null part is passed through unchanged; the cleanse check relies on this to send an address
     * with no street.
     */
    private static Address address(String name, String street, String city, String state, String zip) {
        Address address = new Address();
        address.setFullName(name);
        address.setAddress1(street);
        address.setCity(city);
        address.setState(state);
        address.setZIPCode(zip);
        address.setCountry("US");
        return address;
    }

    /**
     * Each call builds a new label request, a 10 oz Priority Mail package between two Illinois
     * addresses, so every label bought in a test gets its own holders for tracking number, image
     * and balance.
     */
    private static PreparedIndicium indicium() {
        RateV11 rate = new RateV11();
        rate.setServiceType(ServiceType.US_PM);
        rate.setPackageType(PackageTypeV6.PACKAGE);
        rate.setWeightOz(10);
        Holder<RateV11> held = new Holder<RateV11>(rate);
        return new PreparedIndicium(address("Shop", "1 Store St", "Chicago", "IL", "60601"),
                address("Bea Buyer", "2 Home Rd", "Springfield", "IL", "62701"), held, "bea@example.com");
    }

    @Test
    public void stampsLogsInCleansesBuysPrintsAndCancels() throws Exception {
        // A failed login gives null and leaves its message in getAuthenticationError; the right
        // password is then tried on the same service object.
        assertNull(stamps.authenticateUser("shop", "wrong"));
        assertTrue(stamps.getAuthenticationError().contains("Invalid username or password."));
        assertNotNull(stamps.authenticateUser("shop", "secret"));

        Address complete = stamps.cleanseAddress(address("Bea Buyer", "2 Home Rd", "Springfield", "IL", "62701"));
        assertFalse(complete.getCleanseHash().isEmpty());
        // An address with no street is expected back without a cleanse hash but with an override
        // hash.
        Address noStreet = stamps.cleanseAddress(address("Bea Buyer", null, "Springfield", "IL", "62701"));
        assertTrue(noStreet.getCleanseHash().isEmpty());
        assertFalse(noStreet.getOverrideHash().isEmpty());

        // The balance is read before buying, so later checks expect exactly before plus 25 (3 + 25
        // = 28). compareTo is used rather than equals because it ignores BigDecimal scale, so 28.0
        // and 28.00 match.
        BigDecimal before = stamps.getAccountInfo().getPostageBalance().getAvailablePostage();
        assertTrue(stamps.purchasePostage(25f) > 0);
        assertEquals(0, before.add(new BigDecimal("25.00")).compareTo(stamps.getAccountInfo().getPostageBalance().getAvailablePostage()));

        assertEquals(1, stamps.getRates(indicium().getRate().value).getRate().size());
        PreparedIndicium label = indicium();
        // Asks for the image data, which is checked below as exactly one Base64 entry.
        label.setReturnImageData(true);
        assertNotNull(stamps.createIndicium(label));
        assertTrue(label.getTrackingNumber().value.startsWith("9400"));
        assertNotNull(javax.imageio.ImageIO.read(new java.net.URL(label.getUrl().value)));
        assertEquals(1, label.getImageData().value.getBase64Binary().size());
        ArrayOfGuid sent = new ArrayOfGuid();
        sent.getGuid().add(label.getStampsTxID().value);
        // The scan form for the one bought label; the page at its URL must list the label's
        // tracking number.
        String form = stamps.createScanForm(complete, sent, null, false);
        assertTrue(new String(new java.net.URL(form).openStream().readAllBytes(), StandardCharsets.UTF_8).contains(label.getTrackingNumber().value));
        // The balance carried back on the label must be below 28 once the label is paid for.
        BigDecimal after = label.getPostageBalance().value.getAvailablePostage();
        assertTrue(after.compareTo(before.add(new BigDecimal("25.00"))) < 0);
        // Cancelling brings the balance back to 28. A second cancel of the same transaction is
        // expected to fail, and so is a scan form for it.
        assertTrue(stamps.cancelIndicium(label.getStampsTxID().value));
        assertEquals(0, before.add(new BigDecimal("25.00")).compareTo(stamps.getAccountInfo().getPostageBalance().getAvailablePostage()));
        assertFalse(stamps.cancelIndicium(label.getStampsTxID().value));
        assertNull(stamps.createScanForm(complete, sent, null, false));
    }

    @Test
    public void endiciaReadsBalanceBuysPrintsRatesRefundsScansAndChangesThePassPhrase() {
        // A wrong phrase gives -1 and leaves its message in getActualError. The right phrase reads
        // 20 from the data file, and buying 25 brings it to 45.
        assertEquals(-1.00f, endicia.getPostageBalance("2500001", "wrong phrase"), 0f);
        assertEquals("Invalid account ID or pass phrase.", endicia.getActualError());
        assertEquals(20.0f, endicia.getPostageBalance("2500001", "first phrase"), 0.001f);
        assertEquals(45.0f, endicia.buyPostage("25"), 0.001f);

        // A 10 oz Priority Mail package rates at 9, so the first label leaves 45 - 9 = 36 on the
        // account.
        float rate = endicia.calculatePostageRate(indicium());
        assertEquals(9.0f, rate, 0.001f);
        PreparedIndicium label = indicium();
        assertNotNull(endicia.getPostageLabel(label, true));
        assertEquals(45.0f - rate, label.getPostageBalance().value.getAvailablePostage().floatValue(), 0.001f);
        assertEquals(1, label.getImageData().value.getBase64Binary().size());
        PreparedIndicium second = indicium();
        assertNotNull(endicia.getPostageLabel(second, false));

        // The first label refunds once, and a repeat is refused. The refund does not change the
        // balance: the last check still expects 36.
        assertTrue(endicia.getRefund(label.getTrackingNumber().value));
        assertFalse(endicia.getRefund(label.getTrackingNumber().value));
        ArrayOfString pics = new ArrayOfString();
        pics.getString().add(second.getTrackingNumber().value);
        // The second element of the SCAN result is Base64 text holding the second label's tracking
        // number; after the scan that label's refund is refused.
        String[] scan = endicia.getSCAN(pics);
        assertNotNull(scan);
        assertTrue(new String(java.util.Base64.getDecoder().decode(scan[1]), StandardCharsets.UTF_8).contains(second.getTrackingNumber().value));
        assertFalse(endicia.getRefund(second.getTrackingNumber().value));

        // After the change the old phrase gives -1, and the new one reads the remaining 36.
        assertTrue(endicia.changePassPhrase("first phrase", "second phrase", "lpnp"));
        assertEquals(-1.00f, endicia.getPostageBalance("2500001", "first phrase"), 0f);
        assertEquals(45.0f - rate, endicia.getPostageBalance("2500001", "second phrase"), 0.001f);
    }

    @Test
    public void theStampsPageLogsInWithEitherAccountKind() throws Exception {
        // The database setting is pointed at a new temporary folder and loaded before Preferences
        // and the tab are created.
        File folder = java.nio.file.Files.createTempDirectory("postage").toFile();
        LocalSettings.getInstance().writeProperties(LocalSettings.DATABASE, new File(folder, "pnpdb").getPath());
        pnp.resthandler.DatabaseLoader.loadDatabase();
        pnp.services.preferencemanager.Preferences pref = pnp.services.preferencemanager.Preferences.getInstance();
        pnp.services.preferencemanager.StampsTab tab = new pnp.services.preferencemanager.StampsTab(pref);
        tab.init();
        pref.stampsFullName.setValue("Shop Owner");
        pref.stampsAddress.setValue("1 Store St");
        pref.stampsCity.setValue("Chicago");
        pref.stampsState.setValue("IL");
        pref.stampsPostalCode.setValue("60601");
        pref.stampsCountry.setValue("US");
        pref.stampsPhoneNumber.setValue("3125550100");

        // A Stamps login with the shop account: apply must report both a successful login and a
        // found return address.
        pref.stampsAccountComboBox.setSelectedItem("Stamps");
        pref.stampsUsername.setText("shop");
        pref.stampsPassword.setText("secret");
        tab.validate();
        assertTrue(tab.apply());
        assertEquals("Success!", pref.stampsLoginStatus.getText());
        assertEquals("Address has been found!", pref.stampsAddressStatus.getText());

        // An Endicia login with the second account. stampsLoginSuccess is cleared before apply,
        // and endiciaLoginSuccess is expected to hold that account's balance of 5 afterwards.
        pref.stampsAccountComboBox.setSelectedItem("Endicia");
        pref.stampsUsername.setText("2500002");
        pref.stampsPassword.setText("page phrase");
        tab.validate();
        pref.stampsLoginSuccess = false;
        assertTrue(tab.apply());
        assertEquals(5.0f, pref.endiciaLoginSuccess, 0.001f);
        assertEquals("Success!", pref.stampsLoginStatus.getText());

        // A wrong phrase makes apply return false and show "Invalid Login.".
        pref.stampsPassword.setText("wrong phrase");
        tab.validate();
        assertFalse(tab.apply());
        assertEquals("Invalid Login.", pref.stampsLoginStatus.getText());

        // Changing the pass phrase right after a start: the service has read no balance yet.
        pref.stampsPassword.setText("page phrase");
        tab.validate();
        assertTrue(tab.apply());
        // Swaps the tab's _endiciaServices field, declared in PreferenceExt, by reflection for a
        // new EndiciaServicesImpl that has not yet read a balance.
        java.lang.reflect.Field service = pnp.services.preferencemanager.ifc.PreferenceExt.class.getDeclaredField("_endiciaServices");
        service.setAccessible(true);
        service.set(tab, new EndiciaServicesImpl());
        // The helper thread checks the open windows on the event thread every 100 ms. It ends when
        // interrupted, since sleep or invokeAndWait then throws and the catch returns.
        java.util.Set<java.awt.Window> shown = new java.util.HashSet<java.awt.Window>();
        Thread user = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(100);
                    javax.swing.SwingUtilities.invokeAndWait(() -> {
                        for (java.awt.Window window : java.awt.Window.getWindows()) {
                            // Answered once it has been on screen for a round, as a user would.
                            if (window.isShowing() && window instanceof javax.swing.JDialog && !shown.add(window)
                                    && ((javax.swing.JDialog) window).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane) {
                                // Setting the pane's input and value closes a dialog built by
                                // JOptionPane, as typing the phrase and pressing OK would.
                                javax.swing.JOptionPane pane = (javax.swing.JOptionPane) ((javax.swing.JDialog) window).getContentPane().getComponent(0);
                                pane.setInputValue("changed phrase");
                                pane.setValue(javax.swing.JOptionPane.OK_OPTION);
                            }
                        }
                    });
                } catch (Exception ex) {
                    return;
                }
            }
        });
        user.start();
        // Runs on the test thread and returns once its dialogs have been answered by the helper,
        // which is then interrupted.
        tab.stampsChangePassPhraseAction();
        user.interrupt();
        // The new phrase must read the second account's unchanged balance of 5 through the shared
        // service.
        assertEquals(5.0f, endicia.getPostageBalance("2500002", "changed phrase"), 0.001f);
    }
}
