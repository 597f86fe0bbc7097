/*
 * Connects the subscription's PayPal accounts to PayPal's Permissions and transaction SDKs.
 * getPermissions runs the third-party grant handshake: request token, browser grant page, a
 * verification code the user types in, then the access token, which goes to the authentication
 * manager. transactionSearch starts a background thread that searches each account, reads each
 * payment in detail, maps it to PaypalDetails and stores it through DBServices, then reads stored
 * pending payments again. That thread and the callers of getItemsProjected and updatePending share
 * the searching flag and the two progress counters. config() builds a fresh SDK settings map from
 * LocalSettings on every call.
 */
package pnp.paypal.api;

import com.paypal.core.credential.SignatureCredential;
import com.paypal.core.credential.TokenAuthorization;
import com.paypal.svcs.services.PermissionsService;
import com.paypal.svcs.types.common.AckCode;
import com.paypal.svcs.types.perm.GetAccessTokenRequest;
import com.paypal.svcs.types.perm.GetAccessTokenResponse;
import com.paypal.svcs.types.perm.RequestPermissionsRequest;
import com.paypal.svcs.types.perm.RequestPermissionsResponse;

import java.awt.Desktop;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

import pnp.services.authenticationmanager.AuthenticationManagerServices;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.AccountPreferences;
import pnp.services.datatypes.EbayTransactions;
import pnp.services.datatypes.PaypalDetails;
import pnp.services.datatypes.webservices.PaypalAccountTemp;
import pnp.services.db.DBServices;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.localsettings.LocalSettings;
import pnp.services.paypal.PaypalServices;

import urn.ebay.api.PayPalAPI.GetTransactionDetailsReq;
import urn.ebay.api.PayPalAPI.GetTransactionDetailsRequestType;
import urn.ebay.api.PayPalAPI.GetTransactionDetailsResponseType;
import urn.ebay.api.PayPalAPI.PayPalAPIInterfaceServiceService;
import urn.ebay.api.PayPalAPI.TransactionSearchReq;
import urn.ebay.api.PayPalAPI.TransactionSearchRequestType;
import urn.ebay.api.PayPalAPI.TransactionSearchResponseType;
import urn.ebay.apis.eBLBaseComponents.AckCodeType;
import urn.ebay.apis.eBLBaseComponents.AddressType;
import urn.ebay.apis.eBLBaseComponents.PaymentItemType;
import urn.ebay.apis.eBLBaseComponents.PaymentTransactionSearchResultType;
import urn.ebay.apis.eBLBaseComponents.PaymentTransactionType;

/**
 * The PayPal accounts of the subscription through PayPal's SDKs: permission for this program to
 * search an account's transactions (third-party access), and the search that stores the
 * account's payments. The endpoints and the application's API credentials are settings
 * (config.properties); the real addresses are the defaults.
 */
@ServiceProvider(service = PaypalServices.class)
public class PaypalServicesImpl implements PaypalServices {

    /**
     * Keys looked up in LocalSettings; each lookup below pairs its key with the value used as a
     * fallback, and the four credential keys fall back to an empty string.
     */
    public static final String PERMISSIONSURL = "PaypalPermissionsURL";
    public static final String APIURL = "PaypalAPIURL";
    public static final String GRANTURL = "PaypalGrantURL";
    public static final String CALLBACKURL = "PaypalCallbackURL";
    public static final String USERNAME = "PaypalUserName";
    public static final String PASSWORD = "PaypalPassword";
    public static final String SIGNATURE = "PaypalSignature";
    public static final String APPID = "PaypalAppID";

    /**
     * volatile so that getItemsProjected and updatePending, called from other threads, see the
     * search thread's latest writes; after the reset under the lock, only the search thread
     * changes them.
     */
    private volatile boolean searching;
    private volatile int itemsDone;
    private volatile int itemsToDo;

    /**
     * Both SDK service classes read this map: two endpoint addresses, plus the application's API
     * credentials as account "acct1".
     */
    private static Map<String, String> config() {
        Map<String, String> config = new HashMap<String, String>();
        config.put("service.EndPoint.Permissions", LocalSettings.getInstance().getPropertyValue(PERMISSIONSURL, "https://svcs.paypal.com/"));
        config.put("service.EndPoint.PayPalAPI", LocalSettings.getInstance().getPropertyValue(APIURL, "https://api-3t.paypal.com/2.0/"));
        config.put("acct1.UserName", LocalSettings.getInstance().getPropertyValue(USERNAME, ""));
        config.put("acct1.Password", LocalSettings.getInstance().getPropertyValue(PASSWORD, ""));
        config.put("acct1.Signature", LocalSettings.getInstance().getPropertyValue(SIGNATURE, ""));
        config.put("acct1.AppId", LocalSettings.getInstance().getPropertyValue(APPID, ""));
        // The SDK's default connection names a JDK class that Java 17 no longer has; this one
        // does not.
        config.put("http.GoogleAppEngine", "true");
        return config;
    }

    /**
     * Asks PayPal for permission to search the account's transactions: the grant page opens in
     * the browser, the user enters the verification code it shows, and the access token and
     * secret are sent to the subscription (createPaypalAccount). True when PayPal granted them.
     */
    @Override
    public boolean getPermissions(String email) {
        try {
            // One PermissionsService instance serves both the token request and the access-token
            // exchange.
            PermissionsService permissions = new PermissionsService(config());
            // Asks for exactly the two scopes that search() later uses: transaction search and
            // transaction details.
            RequestPermissionsResponse requested = permissions.requestPermissions(new RequestPermissionsRequest(
                    Arrays.asList("TRANSACTION_SEARCH", "TRANSACTION_DETAILS"), LocalSettings.getInstance().getPropertyValue(CALLBACKURL, "https://www.paypal.com/")));
            // Only a plain SUCCESS ack lets the handshake go on; any other ack value returns
            // false.
            if (!AckCode.SUCCESS.equals(requested.getResponseEnvelope().getAck())) {
                return false;
            }
            // The request token is appended to the grant address, so the page PayPal shows belongs
            // to this request.
            String grant = LocalSettings.getInstance().getPropertyValue(GRANTURL, "https://www.paypal.com/cgi-bin/webscr?cmd=_grant-permission&request_token=")
                    + requested.getToken();
            // When no browser can be opened, the dialog below still shows the full grant address,
            // so the user can open it by hand.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(grant));
            }
            String verifier = JOptionPane.showInputDialog(null,
                    "Grant access in the PayPal page that opened (" + grant + "),\nthen enter the verification code it shows:",
                    "PayPal Permission", JOptionPane.QUESTION_MESSAGE);
            // Cancel gives null and an empty entry gives blank text; both end the handshake with
            // false.
            if (null == verifier || verifier.trim().isEmpty()) {
                return false;
            }
            // The access token is requested with the same request token, paired with the code the
            // user entered.
            GetAccessTokenRequest access = new GetAccessTokenRequest();
            access.setToken(requested.getToken());
            access.setVerifier(verifier.trim());
            GetAccessTokenResponse granted = permissions.getAccessToken(access);
            if (!AckCode.SUCCESS.equals(granted.getResponseEnvelope().getAck())) {
                return false;
            }
            // The subscription stores the email with the access token and token secret;
            // credential() later reads these pair values back from PaypalAccountTemp.
            Lookup.getDefault().lookup(AuthenticationManagerServices.class)
                    .communicate("createPaypalAccount", email, granted.getToken(), granted.getTokenSecret());
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Signs calls with the application's own API credentials and adds the account's token pair as
     * third-party authorization, so each call acts on that account's transactions.
     */
    private static SignatureCredential credential(PaypalAccountTemp account) {
        SignatureCredential credential = new SignatureCredential(LocalSettings.getInstance().getPropertyValue(USERNAME, ""), LocalSettings.getInstance().getPropertyValue(PASSWORD, ""), LocalSettings.getInstance().getPropertyValue(SIGNATURE, ""));
        credential.setThirdPartyAuthorization(new TokenAuthorization(account.getAccessToken(), account.getTokenSecret()));
        return credential;
    }

    /**
     * SDK enum values are turned into text through their getValue method, looked up by reflection;
     * when that lookup or call fails, toString is used. Null stays null.
     */
    private static String value(Object enumValue) {
        if (null == enumValue) {
            return null;
        }
        try {
            return String.valueOf(enumValue.getClass().getMethod("getValue").invoke(enumValue));
        } catch (Exception ex) {
            return enumValue.toString();
        }
    }

    /**
     * A missing amount or missing value counts as 0; a value that is not numeric throws
     * NumberFormatException to the caller.
     */
    private static float amount(urn.ebay.apis.CoreComponentTypes.BasicAmountType amount) {
        return null == amount || null == amount.getValue() ? 0f : Float.parseFloat(amount.getValue());
    }

    /**
     * The payment as PaypalDetails: payer, address, type, date, status, amounts and one
     * EbayTransactions per item.
     */
    private static PaypalDetails details(PaymentTransactionType payment) {
        PaypalDetails details = new PaypalDetails();
        details.setPaypalTransactionID(payment.getPaymentInfo().getTransactionID());
        details.setEmail(payment.getPayerInfo().getPayer());
        details.setBuyerID(payment.getPayerInfo().getPayerID());
        // The payer's name and address are optional in the response; when they are absent, those
        // fields stay unset.
        if (null != payment.getPayerInfo().getPayerName()) {
            details.setFirstName(payment.getPayerInfo().getPayerName().getFirstName());
            details.setLastName(payment.getPayerInfo().getPayerName().getLastName());
        }
        AddressType address = payment.getPayerInfo().getAddress();
        if (null != address) {
            details.setStreet1(address.getStreet1());
            details.setStreet2(address.getStreet2());
            details.setCityName(address.getCityName());
            details.setStateOrProvince(address.getStateOrProvince());
            details.setPostalCode(address.getPostalCode());
            details.setCountryCode(value(address.getCountry()));
            details.setCountryName(address.getCountryName());
        }
        details.setTransactionType(value(payment.getPaymentInfo().getTransactionType()));
        details.setPaymentType(value(payment.getPaymentInfo().getPaymentType()));
        details.setPaymentDate(payment.getPaymentInfo().getPaymentDate());
        details.setPaymentStatus(value(payment.getPaymentInfo().getPaymentStatus()));
        details.setGrossAmount(amount(payment.getPaymentInfo().getGrossAmount()));
        details.setTax(amount(payment.getPaymentInfo().getTaxAmount()));
        // The currency is taken from the gross amount only, so it stays unset when there is no
        // gross amount.
        if (null != payment.getPaymentInfo().getGrossAmount()) {
            details.setCurrencyCode(value(payment.getPaymentInfo().getGrossAmount().getCurrencyID()));
        }
        // Shipping is summed over the items; for example, items with "2.50" and "1.00" give 3.5,
        // and items without a shipping amount add nothing.
        float shipping = 0f;
        if (null != payment.getPaymentItemInfo()) {
            details.setCustom(payment.getPaymentItemInfo().getCustom());
            details.setMemo(payment.getPaymentItemInfo().getMemo());
            List<PaymentItemType> items = payment.getPaymentItemInfo().getPaymentItem();
            if (null != items) {
                // "Yes" only for more than one item; when the item list is null, the field stays
                // unset.
                details.setMultiItem(items.size() > 1 ? "Yes" : "No");
                for (PaymentItemType item : items) {
                    if (null != item.getShippingAmount()) {
                        shipping += Float.parseFloat(item.getShippingAmount());
                    }
                    // An item without an EbayItemTxnId uses its item number as the id instead; a
                    // missing quantity counts as 1.
                    details.getEbayItems().add(new EbayTransactions(item.getEbayItemTxnId() == null ? item.getNumber() : item.getEbayItemTxnId(),
                            item.getName(), null == item.getQuantity() ? 1 : Integer.parseInt(item.getQuantity()),
                            amount(item.getAmount()), item.getNumber()));
                }
            }
        }
        // Set even when there are no items, so such a payment is stored with 0 shipping.
        details.setShippingAmount(shipping);
        return details;
    }

    /**
     * One GetTransactionDetails call signed with the account's credential; it returns null when
     * the ack is not SUCCESS or no details come back, so callers skip that payment.
     */
    private PaypalDetails fetch(PayPalAPIInterfaceServiceService service, SignatureCredential credential, String transactionID) throws Exception {
        GetTransactionDetailsRequestType request = new GetTransactionDetailsRequestType();
        request.setTransactionID(transactionID);
        GetTransactionDetailsReq req = new GetTransactionDetailsReq();
        req.setGetTransactionDetailsRequest(request);
        GetTransactionDetailsResponseType response = service.getTransactionDetails(req, credential);
        if (!AckCodeType.SUCCESS.equals(response.getAck()) || null == response.getPaymentTransactionDetails()) {
            return null;
        }
        return details(response.getPaymentTransactionDetails());
    }

    /**
     * On its own thread: each PayPal account's payments between startDate and endDate
     * ("yyyy-MM-ddTHH:mm:ssZ") are read in detail and stored, stored payments still "Pending"
     * are read again, and the last update is saved. Progress goes to PAYPAL_PROGRESS_LISTENER,
     * changed payments to PAYPAL_UPDATE_LISTENER.
     */
    @Override
    public void transactionSearch(final String startDate, final String endDate) {
        // The check and the reset share the lock, so two calls cannot both start a thread; a call
        // made while a search runs returns at once. The counters are reset only here, so
        // getItemsProjected keeps the last totals after a search ends.
        synchronized (this) {
            if (searching) {
                return;
            }
            searching = true;
            itemsDone = 0;
            itemsToDo = 0;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    search(startDate, endDate);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Cleared whether search returned or threw; the extra progress notice lets
                // listeners see updatePending become false.
                searching = false;
                ListenerManager.getInstance().notify(ListenerManager.PAYPAL_PROGRESS_LISTENER);
            }
        }, "PayPal transaction search").start();
    }

    private void search(String startDate, String endDate) throws Exception {
        // A single service object serves every account, and only the credential changes from one
        // account to the next.
        DBServices db = Lookup.getDefault().lookup(DBServices.class);
        PayPalAPIInterfaceServiceService service = new PayPalAPIInterfaceServiceService(config());
        boolean changed = false;
        // Collects the IDs stored in this run, so the pending pass below does not read them a
        // second time.
        Set<String> seen = new HashSet<String>();
        // The loop runs over a copy of the account list, so changes to the subscription's list
        // during the search do not affect it.
        for (PaypalAccountTemp account : new ArrayList<PaypalAccountTemp>(SubscriptionManager.getInstance().getPaypalAccounts())) {
            SignatureCredential credential = credential(account);
            TransactionSearchRequestType request = new TransactionSearchRequestType(startDate);
            request.setEndDate(endDate);
            TransactionSearchReq req = new TransactionSearchReq();
            req.setTransactionSearchRequest(request);
            TransactionSearchResponseType found = service.transactionSearch(req, credential);
            // An account whose search fails or returns no list is skipped, and itemsToDo does not
            // grow for it.
            if (!AckCodeType.SUCCESS.equals(found.getAck()) || null == found.getPaymentTransactions()) {
                continue;
            }
            // The total grows account by account, so the second number from getItemsProjected can
            // rise mid-search; for example, 3 results and then 5 give totals of 3, then 8.
            itemsToDo += found.getPaymentTransactions().size();
            ListenerManager.getInstance().notify(ListenerManager.PAYPAL_PROGRESS_LISTENER);
            for (PaymentTransactionSearchResultType result : found.getPaymentTransactions()) {
                PaypalDetails details = fetch(service, credential, result.getTransactionID());
                if (null != details) {
                    seen.add(details.getPaypalTransactionID());
                    db.setPaypalDetails(details);
                    changed = true;
                }
                // A payment whose fetch returned null still counts as done, so itemsDone reaches
                // itemsToDo.
                itemsDone++;
                ListenerManager.getInstance().notify(ListenerManager.PAYPAL_PROGRESS_LISTENER);
            }
        }
        // Payments stored while pending that this search did not return are read again.
        for (PaypalDetails stored : db.getPaypalDetails()) {
            if ("Pending".equalsIgnoreCase(stored.getPaymentStatus()) && !seen.contains(stored.getPaypalTransactionID())) {
                // The stored payment does not record its account, so each account is tried in turn
                // until one returns its details.
                for (PaypalAccountTemp account : new ArrayList<PaypalAccountTemp>(SubscriptionManager.getInstance().getPaypalAccounts())) {
                    PaypalDetails details = fetch(service, credential(account), stored.getPaypalTransactionID());
                    if (null != details) {
                        // details() never sets the linked flag, so the stored record's flag is
                        // carried over instead of being lost on overwrite.
                        details.setLinked(stored.isLinked());
                        db.setPaypalDetails(details);
                        changed = true;
                        break;
                    }
                }
            }
        }
        // The update listener fires only when at least one payment was stored in this run.
        if (changed) {
            ListenerManager.getInstance().notify(ListenerManager.PAYPAL_UPDATE_LISTENER);
        }
        // The last-update time is saved even when nothing changed or every account was skipped,
        // but not when an exception ended the search earlier.
        AccountPreferences preferences = db.getAccountPreferences();
        preferences.setPaypalLastUpdate(System.currentTimeMillis());
        db.updateAccountPreferences(preferences);
    }

    @Override
    public int[] getItemsProjected() {
        // Returned as {done, total}; both are 0 right after a search starts.
        return new int[]{itemsDone, itemsToDo};
    }

    @Override
    public boolean updatePending() {
        return searching;
    }
}
