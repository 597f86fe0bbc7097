/*
 * Tests the `Preferences` singleton and its tab controllers against the test database. The
 * window's fields are set and read directly, as if by a user. All tests share `pref` and `db`, and
 * the current profile is a shared local setting, so the test that changes it restores the default
 * in `finally`. Each tab test calls `init`, fills fields, calls `validate`, then acts or checks
 * field colours.
 */
package pnp.resthandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.Lookup;

import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.AccountPreferences;
import pnp.services.datatypes.Distributor;
import pnp.services.db.DBServices;
import pnp.services.localsettings.LocalSettings;
import pnp.services.preferencemanager.DistributorTab;
import pnp.services.preferencemanager.EbayTab;
import pnp.services.preferencemanager.GeneralTab;
import pnp.services.preferencemanager.PaypalTab;
import pnp.services.preferencemanager.Preferences;
import pnp.services.preferencemanager.StampsTab;
import pnp.services.preferencemanager.SubscriptionTab;
import pnp.services.preferencemanager.WebsiteTab;
import pnp.services.datatypes.webservices.Website;

/**
 * The Preferences window's jobs: the account preferences it saves, the subscription login at the
 * start, and the rules of its tab controllers.
 */
public class PreferencesTest {

    private static DBServices db;
    private static Preferences pref;

    @BeforeClass
    public static void open() throws Exception {
        TestDatabase.open();
        db = Lookup.getDefault().lookup(DBServices.class);
        pref = Preferences.getInstance();
    }

    @Test
    public void preferencesOfANewProfileAreSavedAndReadBack() {
        // Reading a profile that has no stored row is expected to return an object that can be
        // filled in and saved under that profile.
        AccountPreferences preferences = db.getAccountPreferences("SHOP2");
        preferences.setGenProfile("SHOP2");
        preferences.setGenBusinessName("Second Shop");
        preferences.setGenSalesPeriod(16);
        preferences.setStampsNIAFilter(true);
        preferences.setStampsMixedInventoryNotification(false);
        db.updateAccountPreferences(preferences);

        AccountPreferences read = db.getAccountPreferences("SHOP2");
        assertEquals("SHOP2", read.getGenProfile());
        assertEquals("Second Shop", read.getGenBusinessName());
        assertEquals(16, read.getGenSalesPeriod());
        assertTrue(read.isStampsNIAFilter());
        assertFalse(read.isStampsMixedInventoryNotification());
    }

    @Test
    public void theCurrentProfileWithNoStoredRowIsSavedUnderItsOwnName() {
        // Saves a known profile list first, so the list after saving can be checked as exactly
        // that list with "SHOP3" appended.
        pref.getAccountPreferences().setGenProfiles(new java.util.ArrayList<String>(java.util.Arrays.asList(LocalSettings.DEFAULTPROFILE, "SHOP2")));
        pref.updateAccountPreferences();
        LocalSettings.getInstance().writeProperties(LocalSettings.PROFILE, "SHOP3");
        try {
            // Switches the current-profile setting and then logs in again. Edits after that are
            // expected to be saved under the new profile name.
            pref.subLogin();
            pref.getAccountPreferences().setStampsFullName("Sam Three");
            pref.updateAccountPreferences();
            assertEquals("Sam Three", db.getAccountPreferences("SHOP3").getStampsFullName());
            assertEquals(java.util.Arrays.asList(LocalSettings.DEFAULTPROFILE, "SHOP2", "SHOP3"), db.getAccountPreferences("SHOP3").getGenProfiles());
            // The default profile's row must be left without the name written for SHOP3.
            assertFalse("Sam Three".equals(db.getAccountPreferences(LocalSettings.DEFAULTPROFILE).getStampsFullName()));
        } finally {
            // Restores the default profile and logs in again even if an assertion fails, so later
            // tests are not left on SHOP3.
            LocalSettings.getInstance().writeProperties(LocalSettings.PROFILE, LocalSettings.DEFAULTPROFILE);
            pref.subLogin();
        }
    }

    @Test
    public void subLoginWithTheServerUnreachableIsRefused() {
        AccountPreferences preferences = pref.getAccountPreferences();
        preferences.setSubUsername("seller");
        preferences.setSubPassword("secret");
        preferences.setSubSaveCredentials(true);
        pref.updateAccountPreferences();

        // The subscription server cannot be reached here, so the login returns false, the manager
        // is not current and the status label reads "Offline".
        assertFalse(pref.subLogin());
        assertFalse(SubscriptionManager.getInstance().isCurrent());
        assertEquals("Offline", pref.subStatus.getText());
    }

    @Test
    public void generalTabAddsAProfileInUpperCaseOnce() {
        GeneralTab tab = new GeneralTab(pref);
        tab.init();
        tab.validate();
        pref.genProfileAdd.setText("outlet");
        // Adding twice is expected to leave a single entry, stored as "OUTLET" in upper case.
        tab.add();
        tab.add();
        assertEquals(1, java.util.Collections.frequency(pref.getAccountPreferences().getGenProfiles(), "OUTLET"));
    }

    @Test
    public void subscriptionTabMarksMissingCredentials() {
        SubscriptionTab tab = new SubscriptionTab(pref);
        pref.subUsername.setText("seller");
        // A password of only a space counts as missing and is marked red, while the filled user
        // name stays white.
        pref.subPassword.setText(" ");
        tab.validate();
        assertEquals(Color.red, pref.subPassword.getBackground());
        assertEquals(Color.white, pref.subUsername.getBackground());
    }

    @Test
    public void ebayAndPaypalTabsLockTheirAccountListsOffline() {
        EbayTab ebay = new EbayTab(pref);
        ebay.init();
        pref.ebayAccountName.setText("seller");
        // An "Offline" status label is expected to disable the eBay account list on validation.
        pref.ebayStatus.setText("Offline");
        ebay.validate();
        assertFalse(pref.ebayList.isEnabled());

        PaypalTab paypal = new PaypalTab(pref);
        paypal.init();
        paypal.populate();
        pref.paypalStatus.setText("Online");
        // The "Online" status keeps the PayPal list enabled, while a NaN fee counts as invalid and
        // turns the field red.
        pref.paypalDomesticFee.setValue(Double.NaN);
        paypal.validate();
        assertTrue(pref.paypalList.isEnabled());
        assertEquals(Color.red, pref.paypalDomesticFee.getBackground());
    }

    @Test
    public void stampsTabMarksAnEmptyRequiredField() {
        StampsTab tab = new StampsTab(pref);
        tab.init();
        for (javax.swing.JFormattedTextField field : new javax.swing.JFormattedTextField[] { pref.stampsAddress,
            pref.stampsCountry, pref.stampsFullName, pref.stampsPostalCode, pref.stampsPhoneNumber, pref.stampsState }) {
            field.setText("x");
        }
        // Only the city is left empty, so only its field should turn red and the others stay
        // white.
        pref.stampsCity.setText("");
        tab.validate();
        assertEquals(Color.red, pref.stampsCity.getBackground());
        assertEquals(Color.white, pref.stampsState.getBackground());
    }

    @Test
    public void websiteAndDistributorTabsStoreWhatIsAdded() {
        WebsiteTab website = new WebsiteTab(pref);
        website.init();
        pref.webName.setText("My Store");
        pref.webURI.setText("http://127.0.0.1:1/store");
        pref.webActive.setSelected(false);
        website.validate();
        assertTrue(website.add());
        boolean found = false;
        for (Website stored : db.getWebsites()) {
            found |= stored.getWebsiteName().equals("My Store") && stored.getWebsiteURI().equals("http://127.0.0.1:1/store");
        }
        assertTrue(found);
        // After a successful add, the stored website matches the name and URI entered, and the
        // name field is cleared.
        assertEquals("", pref.webName.getText());

        DistributorTab distributor = new DistributorTab(pref);
        distributor.init();
        // The company name is entered with spaces at both ends, and the distributor is expected to
        // be stored under the trimmed name.
        pref.distCompanyName.setText(" Acme Parts ");
        pref.distContactName.setText("Bob");
        distributor.validate();
        assertTrue(distributor.add());
        found = false;
        for (Distributor stored : db.getDistributors()) {
            found |= stored.getDistributorName().equals("Acme Parts") && stored.getDistributorContact().equals("Bob");
        }
        assertTrue(found);
    }
}
