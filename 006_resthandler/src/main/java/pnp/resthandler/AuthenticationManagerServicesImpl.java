/*
 * Keeps the local subscription state held by SubscriptionManager in step with a remote server.
 * Local eBay account changes go to SubscriptionManager first and reach the server through
 * communicate only when they succeed. communicate encodes every value and calls the REST gateway.
 * For subscription keywords it parses the reply and feeds it into validateSubscription or the
 * account-replacing overloads. Those overloads clear the local eBay or PayPal accounts, rebuild
 * them from the reply, then fire the matching ListenerManager notification. Every server call
 * depends on a user name and password already stored in SubscriptionManager.
 */
package pnp.resthandler;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.lookup.ServiceProvider;

import pnp.resthandler.authenticationmanager.RestHandlerInterface;
import pnp.resthandler.converters.ObjectConverter;
import pnp.resthandler.converters.SubscriptionConverter;
import pnp.services.authenticationmanager.AuthenticationManagerServices;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.webservices.DBPassword;
import pnp.services.datatypes.webservices.EbayAccountTemp;
import pnp.services.datatypes.webservices.Ebayaccount;
import pnp.services.datatypes.webservices.PaypalAccountTemp;
import pnp.services.datatypes.webservices.Paypalaccount;
import pnp.services.datatypes.webservices.Permissions;
import pnp.services.datatypes.webservices.SubscriptionTemp;
import pnp.services.listenermanager.ListenerManager;

/**
 *
 * This service handles the user's subscription and account data and keeps
 * it in step with the remote server.
 *
 */
@ServiceProvider(service = AuthenticationManagerServices.class)
public class AuthenticationManagerServicesImpl implements AuthenticationManagerServices {

    /**
     * Holder of the stored credentials, permission flags and account lists that the methods here
     * read or write.
     */
    private SubscriptionManager _subscriptionManager = SubscriptionManager.getInstance();

    /**
     * Encodes a value with the database secret key before it is sent to the
     * server.
     *
     * DOES NOT PROVIDE COMPLETE SECURITY.
     *
     */
    private String quickEncode(String variable) {
        // Null passes through unencoded, so arguments that callers leave null reach the gateway as
        // null.
        if (null == variable) {
            return variable;
        }
        return DBPassword.getInstance().encryptPassword(variable, DBPassword.getInstance().getDBSecretKey());
    }

    /**
     * Creates an eBay account locally and, if that succeeds, reports it to
     * the server.
     *
     * @param account
     * @return whether the account was created
     */
    public boolean createEbayAccount(EbayAccountTemp account) {
        // Local creation comes first; a local failure returns false without any server call.
        boolean status = _subscriptionManager.createEbayAccount(account);
        if (status) {
            // The token goes as the first argument and the user name as the second; the reply is
            // not used here, but communicate itself converts a non-null reply and replaces the
            // local eBay list through the SubscriptionTemp overload.
            communicate("createEbayAccount", account.getEbayToken(), account.getUsername(), null);

        }
        // The result reflects only the local step; a failed or skipped server call does not change
        // it.
        return status;
    }

    /**
     * Method that retrieves all the Ebay Accounts associated with this
     * subscription
     *
     * @return EbayAccounts 
     */
    public ArrayList<EbayAccountTemp> getEbayAccounts() {
        return _subscriptionManager.getEbayAccounts();
    }

    /**
     * Removes an eBay account locally and, if that succeeds, reports it to
     * the server.
     */
    public boolean removeEbayAccount(String username) {
        boolean status = _subscriptionManager.removeEbayAccount(username);
        if (status) {
            // This keyword has no special branch in communicate, so any reply goes through
            // ObjectConverter and is then discarded here.
            communicate("removeEbayAccount", username, null, null);
        }
        return status;
    }

    /**
     * Method that removes all the Ebay Accounts associated with this
     * subscription
     *
     */
    public void removeAllEbayAccounts() {
        // Local only: unlike the single-account removal, nothing is sent to the server.
        _subscriptionManager.removeAllEBayAccounts();
    }

    /**
     * Method for communicating with the server.
     *
     * Subscription conversions from JSON-to-Object are taken care of by this
     * Method.
     *
     * @param keyword
     * @param argument1
     * @param argument2
     * @param argument3
     * @return the converted response, or null
     */
    public Object communicate(String keyword, String argument1, String argument2, String argument3) {
        String userName = _subscriptionManager.getUserName();
        String password = _subscriptionManager.getPassword();
        Object response = null;
        // Without a non-null, non-empty stored user name and password nothing is sent and null is
        // returned.
        if (null != userName && null != password && !userName.isEmpty() && !password.isEmpty()) {
            try {
                // Every value, including the credentials and the keyword, is encoded before it is
                // handed to the singleton gateway.
                response = RestHandlerInterface.getInstance().communicate(quickEncode(userName), quickEncode(password), quickEncode(keyword), quickEncode(argument1), quickEncode(argument2), quickEncode(argument3));
            } catch (Exception ex) {
                // Any exception is logged and turned into a null response, so callers get the same
                // result as when nothing was sent.
                Logger.getLogger(AuthenticationManagerServicesImpl.class.getName()).log(Level.WARNING, "Server communication failed for " + keyword, ex);
                response = null;
            }
            if (response != null) {
                // Keywords match ignoring case; these three are parsed as SubscriptionTemp,
                // applied locally, and the parsed object is what gets returned.
                if (keyword.equalsIgnoreCase("createPaypalAccount")) {
                    response = SubscriptionConverter.convertXml((String) response);
                    createPaypalAccount((SubscriptionTemp) response);
                } else if (keyword.equalsIgnoreCase("createEbayAccount")) {
                    response = SubscriptionConverter.convertXml((String) response);
                    createEbayAccount((SubscriptionTemp) response);
                } else if (keyword.equalsIgnoreCase("validateSubscription")) {
                    response = SubscriptionConverter.convertXml((String) response);
                    validateSubscription((SubscriptionTemp) response);
                } else {
                    // Any other keyword returns whatever ObjectConverter makes of the reply.
                    response = ObjectConverter.convertXml((String) response);
                }
            } else if (keyword.equalsIgnoreCase("validateSubscription")) {
                // A validation with no reply still applies a freshly built SubscriptionTemp, so
                // license, current state and message are overwritten with that object's defaults.
                validateSubscription(new SubscriptionTemp());
            }
        }
        return response;
    }

    /**
     * Applies the Subscription returned by a "validateSubscription" request:
     * license state, enabled permissions, and the eBay and PayPal accounts.
     *
     * @param response
     */
    public void validateSubscription(SubscriptionTemp response) {
        SubscriptionManager newInstance = SubscriptionManager.getInstance();

        // These three fields are applied even when the reply carries no customer.
        newInstance.setLicense(response.getLicense());
        newInstance.setCurrent(response.getCurrent());
        newInstance.setMessage(response.getMessage());

        // An empty customer user name skips the rest, so flags, expiry and accounts keep their
        // previous values.
        if (!response.getCustomerUserName().equals("")) {
            Iterator<Permissions> permissionsIter = response.getPermissionsCollection().iterator();
            while (permissionsIter.hasNext()) {
                Permissions permission = permissionsIter.next();
                // Only enabled permissions count, and a match only ever turns a flag on; e.g. an
                // enabled "Print Manager" permission calls setPrintActive(true), while a disabled
                // one changes nothing.
                if (permission.getEnabled()) {
                    String orderManager = "Order Manager";
                    String paypalManager = "PayPal Manager";
                    String printManager = "Print Manager";
                    String inventoryManager = "Inventory Manager";
                    String financeManager = "Finance Manager";
                    String multipleEbayUsers = "Multiple Third-Party Accounts";
                    String websiteManager = "Website Manager";
                    // Names are compared exactly and case-sensitively; a name matching none of the
                    // six checked strings is ignored.
                    if (permission.getDatatypeID().getName().equals(financeManager)) {
                        newInstance.setFinancialsActive(true);
                    } else if (permission.getDatatypeID().getName().equals(inventoryManager)) {
                        newInstance.setInventoryActive(true);
                    } else if (permission.getDatatypeID().getName().equals(websiteManager)) {
                        newInstance.setWebsiteActive(true);
                    } else if (permission.getDatatypeID().getName().equals(multipleEbayUsers)) {
                        newInstance.setMultiActive(true);
                    } else if (permission.getDatatypeID().getName().equals(paypalManager)) {
                        newInstance.setPaypalActive(true);
                    } else if (permission.getDatatypeID().getName().equals(printManager)) {
                        newInstance.setPrintActive(true);
                    }

                }
            }
            newInstance.setLicense(response.getLicense());
            // The expiry is copied by its millisecond value into a java.sql.Date.
            newInstance.setExpire(new Date(response.getExpire().getTime()));
            // Clearing before re-adding makes the local eBay list an exact copy of the reply, so
            // accounts gone from the server disappear here too.
            SubscriptionManager.getInstance().removeAllEBayAccounts();
            for (Ebayaccount account : response.getEbayaccountCollection()) {
                SubscriptionManager.getInstance().createEbayAccount(new EbayAccountTemp(account.getUserToken(), account.getEbayAccountID()));
            }
            SubscriptionManager.getInstance().removeAllPaypalAccounts();
            for (Paypalaccount account : response.getPaypalaccountCollection()) {
                SubscriptionManager.getInstance().createPaypalAccount(new PaypalAccountTemp(account.getAccessToken(), account.getTokenSecret(), account.getPaypalAccountID()));
            }
            // Listeners are told only after both account lists have been rebuilt.
            ListenerManager.getInstance().notify(ListenerManager.EBAY_ACCOUNT_LISTENER);
            ListenerManager.getInstance().notify(ListenerManager.PAYPAL_ACCOUNT_LISTENER);
        }

    }

    /**
     * Replaces the local eBay accounts with those in the response.
     *
     * @param response
     */
    public void createEbayAccount(SubscriptionTemp response) {
        // Same clear-then-rebuild as in validateSubscription, but PayPal accounts, flags and
        // license are left alone.
        SubscriptionManager.getInstance().removeAllEBayAccounts();
        for (Ebayaccount account : response.getEbayaccountCollection()) {
            SubscriptionManager.getInstance().createEbayAccount(new EbayAccountTemp(account.getUserToken(), account.getEbayAccountID()));
        }
        ListenerManager.getInstance().notify(ListenerManager.EBAY_ACCOUNT_LISTENER);
    }

    /**
     * Replaces the local PayPal accounts with those in the response.
     *
     * @param response
     */
    public void createPaypalAccount(SubscriptionTemp response) {
        // Only PayPal accounts are replaced and only the PayPal listener is notified.
        SubscriptionManager.getInstance().removeAllPaypalAccounts();
        for (Paypalaccount account : response.getPaypalaccountCollection()) {
            SubscriptionManager.getInstance().createPaypalAccount(new PaypalAccountTemp(account.getAccessToken(), account.getTokenSecret(), account.getPaypalAccountID()));
        }
        ListenerManager.getInstance().notify(ListenerManager.PAYPAL_ACCOUNT_LISTENER);
    }
}
