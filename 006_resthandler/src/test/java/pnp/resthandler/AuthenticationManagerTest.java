/*
 * Tests the subscription service against the `SubscriptionManager` singleton, which keeps state
 * for the whole JVM. Each test therefore resets that singleton first. The first test hands a built
 * `SubscriptionTemp` to `validateSubscription` and then reads the results back from the manager.
 * The second test goes through the `AuthenticationManagerServices` instance registered with
 * Lookup, with no permissions in place.
 */
package pnp.resthandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.openide.util.Lookup;

import pnp.services.authenticationmanager.AuthenticationManagerServices;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.webservices.EbayAccountTemp;
import pnp.services.datatypes.webservices.Ebayaccount;
import pnp.services.datatypes.webservices.Paypalaccount;
import pnp.services.datatypes.webservices.Permissiondatatypes;
import pnp.services.datatypes.webservices.Permissions;
import pnp.services.datatypes.webservices.SubscriptionTemp;

/**
 * The subscription service's jobs behind the licence check: the subscription server cannot be
 * reached here, so the tests hand its answer in as the server would.
 */
public class AuthenticationManagerTest {

    /**
     * Builds a permission whose type carries only a name. The manager is expected to turn that
     * name into a feature flag, so the names used here must match the ones it checks.
     */
    private static Permissions permission(String name, boolean enabled) {
        Permissiondatatypes type = new Permissiondatatypes();
        type.setName(name);
        Permissions permission = new Permissions();
        permission.setDatatypeID(type);
        permission.setEnabled(enabled);
        return permission;
    }

    @Test
    public void aValidatedSubscriptionSetsItsPermissionsAndAccounts() {
        // Clears any licence, permissions or accounts left in the singleton by an earlier test, so
        // only this subscription is seen.
        SubscriptionManager.getInstance().reset();
        SubscriptionTemp subscription = new SubscriptionTemp("seller");
        subscription.setCurrent(true);
        subscription.setLicense("LIC-9");
        // Sets the expiry 86,400,000 ms (one day) after now, so the subscription is still in date
        // when it is validated.
        subscription.setExpire(new Date(System.currentTimeMillis() + 86400000L));
        subscription.setPermissionsCollection(new ArrayList<Permissions>(Arrays.asList(
                permission("Website Manager", true), permission("Finance Manager", false))));
        Ebayaccount ebay = new Ebayaccount();
        ebay.setEbayAccountID("seller-ebay");
        ebay.setUserToken("ebay-token");
        subscription.setEbayaccountCollection(new ArrayList<Ebayaccount>(Arrays.asList(ebay)));
        Paypalaccount paypal = new Paypalaccount();
        paypal.setPaypalAccountID("seller@example.com");
        paypal.setAccessToken("pp-token");
        paypal.setTokenSecret("pp-secret");
        subscription.setPaypalaccountCollection(new ArrayList<Paypalaccount>(Arrays.asList(paypal)));
        // A new implementation object is used, but the results are written into the shared
        // singleton, which is why the assertions read the singleton afterwards.
        new AuthenticationManagerServicesImpl().validateSubscription(subscription);

        SubscriptionManager manager = SubscriptionManager.getInstance();
        assertTrue(manager.isCurrent());
        assertEquals("LIC-9", manager.getLicense());
        // The enabled "Website Manager" permission is expected to turn on the website flag, and
        // the disabled "Finance Manager" permission is expected to leave the financials flag off.
        assertTrue(manager.isWebsiteActive());
        assertFalse(manager.isFinancialsActive());
        assertEquals(1, manager.getEbayAccounts().size());
        // The eBay user token is expected back under the account's `getEbayToken` accessor.
        assertEquals("ebay-token", manager.getEbayAccounts().get(0).getEbayToken());
        assertEquals("pp-secret", manager.getPaypalAccounts().get(0).getTokenSecret());
        // Resets the singleton again so that later tests do not inherit this subscription.
        manager.reset();
    }

    @Test
    public void ebayAccountsAreAddedAndRemovedOnTheSubscription() {
        SubscriptionManager.getInstance().reset();
        // Takes whichever implementation is registered with the default Lookup, rather than
        // constructing one, so the test covers the registered service.
        AuthenticationManagerServices accounts = Lookup.getDefault().lookup(AuthenticationManagerServices.class);
        assertTrue(accounts.createEbayAccount(new EbayAccountTemp("t-1", "first-seller")));
        // A second account needs the multiple-accounts permission.
        assertFalse(accounts.createEbayAccount(new EbayAccountTemp("t-2", "second-seller")));
        assertEquals(1, accounts.getEbayAccounts().size());
        // A removal succeeds once and leaves the list empty. Removing the same name again reports
        // false because the account is gone.
        assertTrue(accounts.removeEbayAccount("first-seller"));
        assertTrue(accounts.getEbayAccounts().isEmpty());
        assertFalse(accounts.removeEbayAccount("first-seller"));
    }
}
