/*
 * Keeps one shared, process-wide copy of the subscription state: feature flags, credentials,
 * license, expiry and timer dates, and the eBay and PayPal account lists. reset() restores the
 * defaults. getRESTData() loads the state from DBServices in one of two ways. With no subscription
 * loaded, it logs in locally by matching the stored password. With a subscription loaded, it swaps
 * the accounts for the saved ones when the saved record was made offline. Either way it finishes
 * by calling updateRESTData(), which writes the state back. The user name and password must be set
 * before getRESTData() when no subscription is loaded.
 */
package pnp.services.authenticationmanager;

import java.sql.Date;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.openide.util.Lookup;

import pnp.services.datatypes.RESTData;
import pnp.services.datatypes.StampsAccount;
import pnp.services.datatypes.webservices.EbayAccountTemp;
import pnp.services.datatypes.webservices.Ebayaccount;
import pnp.services.datatypes.webservices.PaypalAccountTemp;
import pnp.services.datatypes.webservices.Paypalaccount;
import pnp.services.datatypes.webservices.SubscriptionTemp;
import pnp.services.db.DBServices;

/**
 * 
 * The SubscriptionManager holds the license and subscription status and provides it to the respective program areas.
 * 
 * The methods provided are to review or update the local subscription status, save ebay and paypal
 * authentication information, and store the user name, password and license.
 * Also a singleton.
 * 
 */
public class SubscriptionManager {

    /**
     * The customer user name on this object picks the branch getRESTData() takes, and decides
     * whether updateRESTData() writes anything.
     */
    private SubscriptionTemp subscription;
    /**
     * These flags are copied to and from RESTData. MultiActive lifts the one-account limit in
     * createEbayAccount and createPaypalAccount.
     */
    private boolean Current, FinancialsActive, InventoryActive, WebsiteActive, MultiActive, PaypalActive, PrintActive;
    private String userName, password, license, message, tempAccount;
    private ArrayList<EbayAccountTemp> eBayAccounts;
    private ArrayList<PaypalAccountTemp> paypalAccounts;
    private static SubscriptionManager _instance;
    private String accessToken;
    private String tokenSecret;
    private StampsAccount stampsAccount;
    private Date expire;
    /**
     * Set to true only after getRESTData() has loaded a stored record by password match; reset()
     * and the subscription branch of getRESTData() set it back to false.
     */
    private boolean offline;
    /**
     * Copied onto the RESTData record only when non-null, so a null timer is never passed to
     * setTimer.
     */
    private Date timer;

    /**
     * Creates the instance lazily on the first call; setInstance can replace it later.
     */
    public static SubscriptionManager getInstance() {

        if (null == _instance) {
            _instance = new SubscriptionManager();
        }
        return _instance;

    }

    /**
     * reset() does not touch message or tempAccount, so message keeps "Invalid" or any later value
     * across resets.
     */
    private SubscriptionManager() {

        this.reset();
        this.message = "Invalid";

    }

    /**
     * Each list and the subscription are replaced with new objects rather than cleared. Lists
     * obtained earlier through the getters therefore keep their old contents.
     */
    public void reset() {

        offline = false;

        subscription = new SubscriptionTemp();

        Current = false;
        FinancialsActive = false;
        InventoryActive = false;
        WebsiteActive = false;
        MultiActive = false;
        PaypalActive = false;
        PrintActive = false;

        userName = "";
        password = "";
        license = "";
        eBayAccounts = new ArrayList<>();
        paypalAccounts = new ArrayList<>();

        accessToken = null; //token
        tokenSecret = null; //token
        stampsAccount = new StampsAccount();

        expire = null;
        timer = null;
    }

    /**
     * After storing the required information, this routine will send the necessary information to the DBServices API to save.
     */
    public void updateRESTData() {
        // No record is written while the subscription has no customer user name.
        if (!subscription.getCustomerUserName().isEmpty()) {

            RESTData restData = new RESTData();
            restData.setCurrent(Current);
            restData.setFinance(FinancialsActive);
            restData.setInventory(InventoryActive);
            restData.setMulti(MultiActive);
            restData.setPaypal(PaypalActive);
            restData.setPrint(PrintActive);
            restData.setSubscription(subscription);
            restData.setWebsite(WebsiteActive);
            restData.setExpire(expire);
            restData.setOffline(offline);
            restData.setPassword(password);
            restData.setLicense(license);
            if (timer != null) {
                restData.setTimer(timer);
            }

            DBServices _dbServices = Lookup.getDefault().lookup(DBServices.class);
            _dbServices.updateRESTData(restData);

        }

    }

    /**
     * Calls the DBServices API and stores the saved information locally, or, when a subscription
     * is loaded and the saved data was made offline, replaces the accounts with the saved ones.
     */
    public void getRESTData() {

        DBServices _dbServices = Lookup.getDefault().lookup(DBServices.class);
        RESTData restData;

        // With no subscription loaded, the saved record for userName is used only if its password
        // equals the password held here.
        if (subscription == null || subscription.getCustomerUserName().isEmpty()) {
            restData = _dbServices.getRESTData(userName);

            // A stored null password never matches, and any mismatch clears all state through
            // reset().
            if (restData.getPassword() != null && restData.getPassword().equals(password)) {

                Current = restData.isCurrent();
                FinancialsActive = restData.isFinance();
                InventoryActive = restData.isInventory();
                MultiActive = restData.isMulti();
                PaypalActive = restData.isPaypal();
                PrintActive = restData.isPrint();
                subscription = restData.getSubscription();
                WebsiteActive = restData.isWebsite();
                expire = restData.getExpire();
                license = restData.getLicense();
                offline = true;
                timer = restData.getTimer();

                // The accounts from the stored subscription are appended to the current lists,
                // which start out empty after reset().
                for (Ebayaccount account : subscription.getEbayaccountCollection()) {
                    eBayAccounts.add(new EbayAccountTemp(account.getUserToken(), account.getEbayAccountID()));
                }

                for (Paypalaccount account : subscription.getPaypalaccountCollection()) {
                    paypalAccounts.add(new PaypalAccountTemp(account.getAccessToken(), account.getTokenSecret(), account.getPaypalAccountID()));

                }

            } else {
                reset();
            }

        } else {

            // A subscription is already loaded, so only its accounts may be replaced; the flags
            // and credentials held here stay as they are.
            AuthenticationManagerServices authenticationManagerServices = Lookup.getDefault().lookup(AuthenticationManagerServices.class);

            offline = false;
            restData = _dbServices.getRESTData(subscription.getCustomerUserName());
            // The local accounts are replaced only when the saved record was marked offline, that
            // is, produced by the password-login branch above.
            if (restData.isOffline()) {

                // The loop runs over a shallow copy, so removals through the service, which may
                // change eBayAccounts, do not disturb the iteration.
                ArrayList<EbayAccountTemp> tempAccounts = (ArrayList<EbayAccountTemp>) eBayAccounts.clone();
                for (EbayAccountTemp account : tempAccounts) {
                    // The account's user name is what the service's removeEbayAccount receives as
                    // the account ID.
                    authenticationManagerServices.removeEbayAccount(account.getUsername());
                }
                subscription.getEbayaccountCollection().clear();

                for (Ebayaccount account : restData.getSubscription().getEbayaccountCollection()) {
                    authenticationManagerServices.createEbayAccount(new EbayAccountTemp(account.getUserToken(), account.getEbayAccountID()));
                    subscription.getEbayaccountCollection().add(account);
                }

                ArrayList<PaypalAccountTemp> tempPaypalAccounts = (ArrayList<PaypalAccountTemp>) paypalAccounts.clone();
                for (PaypalAccountTemp account : tempPaypalAccounts) {
                    // Removal passes null for both the token and the secret; only the account ID
                    // identifies the PayPal account.
                    authenticationManagerServices.communicate("removePaypalAccount", account.getAccountID(), null, null);
                }
                subscription.getPaypalaccountCollection().clear();

                for (Paypalaccount account : restData.getSubscription().getPaypalaccountCollection()) {
                    // Each saved PayPal account is recreated through the service with its stored
                    // token and secret, then added back to the subscription's collection.
                    authenticationManagerServices.communicate("createPaypalAccount", account.getPaypalAccountID(), account.getAccessToken(), account.getTokenSecret());
                    subscription.getPaypalaccountCollection().add(account);
                }

            }
        }

        // Runs on every path, including after a failed password match. The write then happens only
        // if the subscription has a customer user name, and offline is saved as set above.
        updateRESTData();
    }

    public ArrayList<EbayAccountTemp> geteBayAccounts() {
        return eBayAccounts;
    }

    /**
     * Stores the given list itself, so later changes made through this manager show in the
     * caller's list.
     */
    public void seteBayAccounts(ArrayList<EbayAccountTemp> eBayAccounts) {
        this.eBayAccounts = eBayAccounts;
    }

    public Date getExpire() {
        return expire;
    }

    public void setExpire(Date expire) {
        this.expire = expire;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public StampsAccount getStampsAccount() {
        return stampsAccount;
    }

    /**
     * Replaces the account with a new StampsAccount instead of null.
     */
    public void removeStampsAccount() {
        this.stampsAccount = new StampsAccount();
    }

    public void setStampsAccount(StampsAccount stampsAccount) {
        this.stampsAccount = stampsAccount;
    }

    public boolean isPaypalActive() {
        return PaypalActive;
    }

    public void setPaypalActive(boolean PaypalActive) {
        this.PaypalActive = PaypalActive;
    }

    public ArrayList<PaypalAccountTemp> getPaypalAccounts() {
        return paypalAccounts;
    }

    public void setPaypalAccounts(ArrayList<PaypalAccountTemp> paypalAccounts) {
        this.paypalAccounts = paypalAccounts;
    }

    public SubscriptionTemp getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionTemp subscription) {
        this.subscription = subscription;
    }

    public String getTempAccount() {
        return tempAccount;
    }

    public void setTempAccount(String tempAccount) {
        this.tempAccount = tempAccount;
    }

    public boolean isMultiActive() {
        return MultiActive;
    }

    public void setMultiActive(boolean MultiActive) {
        this.MultiActive = MultiActive;
    }

    public void setCurrent(boolean Current) {
        this.Current = Current;
    }

    public void setFinancialsActive(boolean FinancialsActive) {
        this.FinancialsActive = FinancialsActive;
    }

    public void setInventoryActive(boolean InventoryActive) {
        this.InventoryActive = InventoryActive;
    }

    public void setWebsiteActive(boolean WebsiteActive) {
        this.WebsiteActive = WebsiteActive;
    }

    /**
     * Replaces the shared instance that getInstance() returns.
     */
    public static void setInstance(SubscriptionManager _instance) {
        SubscriptionManager._instance = _instance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isCurrent() {
        return Current;
    }

    public boolean isFinancialsActive() {
        return FinancialsActive;
    }

    public boolean isInventoryActive() {
        return InventoryActive;
    }

    public boolean isWebsiteActive() {
        return WebsiteActive;
    }

    public String getMessage() {
        return message;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Adds the account only when the list is empty or MultiActive is set, and only when the list
     * does not already contain an equal account. Example: with one account held and MultiActive
     * false, the call returns false and nothing is added.
     */
    public boolean createEbayAccount(EbayAccountTemp account) {

        boolean status = false;

        if (eBayAccounts.isEmpty() || isMultiActive()) {
            if (!eBayAccounts.contains(account)) {
                eBayAccounts.add(account);
                status = true;
            }
        }

        return status;

    }

    public ArrayList<EbayAccountTemp> getEbayAccounts() {

        return eBayAccounts;

    }

    /**
     * Compares each entry's user name with username and removes the entries that match. Returns
     * true if at least one was removed.
     */
    public boolean removeEbayAccount(String username) {
        boolean status = false;

        for (int i = 0; i < eBayAccounts.size(); i++) {
            if (eBayAccounts.get(i).getUsername().equals(username)) {
                eBayAccounts.remove(i);
                status = true;
            }
        }

        return status;
    }

    /**
     * Compares each entry's account ID with email. Returns true if at least one entry was removed.
     */
    public boolean removePaypalAccount(String email) {
        boolean status = false;

        for (int i = 0; i < paypalAccounts.size(); i++) {
            if (paypalAccounts.get(i).getAccountID().equals(email)) {
                paypalAccounts.remove(i);
                status = true;
            }
        }

        return status;
    }

    public void removeAllEBayAccounts() {

        eBayAccounts.clear();

    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String token) {
        this.accessToken = token;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public void setTokenSecret(String secret) {
        this.tokenSecret = secret;
    }

    public void removeAllPaypalAccounts() {

        paypalAccounts.clear();

    }

    /**
     * Follows the same limit and duplicate rules as createEbayAccount, but shows a message dialog
     * when it refuses. "Account limit exceeded." appears when an account exists and MultiActive is
     * false, and "Account already exists." appears for a duplicate.
     */
    public boolean createPaypalAccount(PaypalAccountTemp account) {

        boolean status = false;

        if (paypalAccounts.isEmpty() || isMultiActive()) {
            if (!paypalAccounts.contains(account)) {
                paypalAccounts.add(account);
                status = true;
            } else {
                JOptionPane.showMessageDialog(null, "Account already exists.");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Account limit exceeded.");
        }

        return status;
    }

    public boolean isPrintActive() {
        return PrintActive;
    }

    public void setPrintActive(boolean PrintActive) {
        this.PrintActive = PrintActive;
    }
}
