/*
 * Wraps a generated SOAP client for a postage web service behind one lazily created shared
 * instance. The constructor picks the WSDL location and builds the port object. authenticateUser
 * must run before the other calls, because every later request passes the same authenticator
 * holder that it filled. Account lookups, postage purchases and indicium creation store the
 * returned control total, and purchasePostage sends that value back with the next purchase. When a
 * call throws, the method re-authenticates with the stored user name and password and returns
 * null, -1 or false; most methods also save the exception message in actualError first. Address
 * cleansing, rating and indicium creation run under one lock, while the other calls do not.
 */
package pnp.stamps.api;

import StampsSDK.AccountInfo;
import StampsSDK.Address;
import StampsSDK.ArrayOfAddress;
import StampsSDK.ArrayOfGuid;
import StampsSDK.ArrayOfRateV11;
import StampsSDK.Credentials;
import StampsSDK.ImageType;
import StampsSDK.MachineInfo;
import StampsSDK.PostageBalance;
import StampsSDK.PurchaseStatus;
import StampsSDK.RateV11;
import StampsSDK.ResidentialDeliveryIndicatorType;
import StampsSDK.StatusCodes;
import StampsSDK.SwsimV29;
import StampsSDK.SwsimV29Soap;

import java.math.BigDecimal;
import java.net.URL;

import javax.swing.JOptionPane;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;

import pnp.services.datatypes.PreparedIndicium;
import pnp.services.localsettings.LocalSettings;

public class StampsConnectionManager {
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static StampsConnectionManager _instance;

    /**
     * Filled by authenticateUser and passed as an in/out holder to every other service call, so
     * all requests share one session token.
     */
    private Holder<String> authenticator;
    private String integrationID;
    /**
     * Starts at zero and is replaced after getAccountInfo, purchasePostage or createIndicium
     * succeeds. A purchase made before any of these sends zero.
     */
    private BigDecimal controlTotal;
    private SwsimV29 service;
    /**
     * Port through which every request goes; it is obtained once in the constructor.
     */
    private SwsimV29Soap call;

   // Kept so a failed call can re-authenticate.
    private String USERNAME;
    private String PASSWORD;

    // To Allow syncronized calls under multiple access to the stamps service.
    private final Object _lock = new Object();

    /**
     * Holds default text until an authentication call throws; it then holds that exception's
     * message.
     */
    private String authenticationError;
    /**
     * Message of the last exception from a non-authentication call; getPurchaseStatus leaves it
     * unchanged.
     */
    private String actualError;

    // If "true" then live account; else test account.
    private boolean isLive = true;
    
    public boolean isIsLive() {
        return isLive;
    }

    public String getAuthenticationError() {
        return authenticationError;
    }

    public String getActualError() {
        return actualError;
    }

    /**
     * Builds the client once per instance; getInstance makes this happen on first use.
     */
    public StampsConnectionManager() {
        authenticator = new Holder<String>();
        integrationID = "YOUR_INTEGRATION_ID";
        controlTotal = BigDecimal.ZERO;

        // Create Services Object
        String wsdlTest = "https://swsim.testing.stamps.com/swsim/swsimv29.asmx?wsdl";
        String wsdlLive = "https://swsim.stamps.com/swsim/swsimv29.asmx?wsdl";
        URL wsdlLocation = null;

        try {
            if (isLive) {
                // The live address is read from local settings under STAMPSWSDL, with the built-in
                // live address as the default. A malformed value makes URL throw, and the catch
                // below leaves wsdlLocation null.
                wsdlLocation = new URL(LocalSettings.getInstance().getPropertyValue(LocalSettings.STAMPSWSDL, wsdlLive));
            } else {
                wsdlLocation = new URL(wsdlTest);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A null location is reported to the user with a dialog instead of building the service.
        if(wsdlLocation == null) {
            service = null;
            JOptionPane.showMessageDialog(null, "Please reload Gamut or contact support.");
        } else {
            service = new SwsimV29(wsdlLocation);
        }

        // Get Call Object
        call = service.getSwsimV29Soap();

        // Empty until authenticateUser runs, so a re-authentication triggered before that sends
        // empty credentials.
        USERNAME = "";
        PASSWORD = "";
        authenticationError = "Authentication Failed.";
        actualError = "Error";
    }

    /**
     * Stores the credentials before calling the service, so later failed calls re-authenticate
     * with them even if this attempt fails. Returns the authenticator value, or null when the call
     * throws.
     */
    public String authenticateUser(String userName, String password) {
        USERNAME = userName;
        PASSWORD = password;
        // Setup Credentials Object
        Credentials credentials = new Credentials();

        // Setup Padding Objects
        Holder<XMLGregorianCalendar> lastLoginTime =
                new Holder<XMLGregorianCalendar>();
        // These holders receive extra outputs of the login call that this method never reads.
        Holder<Boolean> clearCredential = new Holder<Boolean>();
        Holder<String> loginBannerText = new Holder< String>();
        Holder<Boolean> passwordExpired = new Holder< Boolean>();

        // Assign Credentials
        credentials.setIntegrationID(this.integrationID);
        credentials.setUsername(userName);
        credentials.setPassword(password);

        try {
            // Call Authenticate User Function
            call.authenticateUser(credentials, authenticator, lastLoginTime,
                    clearCredential, loginBannerText, passwordExpired);
        } catch(Exception ex) {
            ex.printStackTrace();
            // On failure the message goes to authenticationError, not actualError, and no retry is
            // made.
            authenticationError = ex.getMessage();
            return null;
        }

        // Get Authenticator
        return authenticator.value;
    }

    /**
     * Returns the account details, or null after a failure and re-authentication. Its address and
     * e-mail outputs are discarded.
     */
    public AccountInfo getAccountInfo() {
        // Setup Holder Input Objects
        Holder<AccountInfo> accountInfo = new Holder<AccountInfo>();
        Holder<Address> address = new Holder<Address>();
        Holder<String> customerEmail = new Holder<String>();

        try {
            call.getAccountInfo(this.authenticator, null, accountInfo,
                    address, customerEmail);
        } catch (Exception ex) {
            ex.printStackTrace();
            actualError = ex.getMessage();
            authenticateUser(USERNAME, PASSWORD);
            return null;
        }
        // Store the control total
        this.controlTotal = accountInfo.value.getPostageBalance().getControlTotal();
        return accountInfo.value;
    }

    /**
     * Returns the service's transaction ID for later getPurchaseStatus calls, or -1 on failure.
     * The float is widened to double and converted exactly, so 25.0f becomes 25.
     */
    public int purchasePostage(Float purchased) {
        // Setup Control Variables
        BigDecimal purchaseAmount = new BigDecimal(purchased.floatValue());
        // The integrator transaction ID and machine info are sent as null.
        String integratorTxID = null;
        MachineInfo mi = null;

        // Setup Output Holders
        Holder<PurchaseStatus> purchaseStatus = new Holder<PurchaseStatus>();
        Holder<Integer> transactionID = new Holder<Integer>();
        Holder<PostageBalance> postageBalance = new Holder<PostageBalance>();
        Holder<String> rejectionReason = new Holder<String>();
        Holder<Boolean> miRequired = new Holder<Boolean>();

        // Make the call
        try {
            call.purchasePostage(null, authenticator, purchaseAmount,
                       controlTotal, mi, integratorTxID, purchaseStatus,
                       transactionID, postageBalance, rejectionReason,
                       miRequired);
        } catch (Exception ex) {
            ex.printStackTrace();
            actualError = ex.getMessage();
            authenticateUser(USERNAME, PASSWORD);
            return -1;
        }
        // Store the updated control total
        this.controlTotal = postageBalance.value.getControlTotal();
        return transactionID.value;
    }

    /**
     * Looks up the status of a purchase by the ID that purchasePostage returned. On failure it
     * re-authenticates and returns null without touching actualError.
     */
    public PurchaseStatus getPurchaseStatus(int transactionID) {
        // Setup Output Holders
        Holder<PurchaseStatus> purchaseStatus = new Holder<PurchaseStatus>();
        Holder<PostageBalance> postageBalance = new Holder<PostageBalance>();
        Holder<String> rejectionReason = new Holder<String>();
        Holder<Boolean> miRequired = new Holder<Boolean>();

        // Make the call
        try {
            call.getPurchaseStatus(null, authenticator, transactionID,
                       purchaseStatus, postageBalance, rejectionReason,
                       miRequired);
        } catch (Exception ex) {
            ex.printStackTrace();
            authenticateUser(USERNAME, PASSWORD);
            return null;
        }

        return purchaseStatus.value;
    }

    /**
     * Sets any null line to "" on the caller's Address, so the caller's object is changed. It then
     * copies every field into a new Address inside a holder. The service writes its result back
     * through that holder.
     */
    public Holder<Address> createHolderAddress(Address address) {
        Holder<Address> copyAddress = new Holder<Address>();
        copyAddress.value = new Address();

        if(address.getAddress1() == null) {
            address.setAddress1("");
        }
        if(address.getAddress2() == null) {
            address.setAddress2("");
        }
        if(address.getAddress3() == null) {
            address.setAddress3("");
        }

        // Redistribute over-long address lines evenly across the three lines.
        if (address.getAddress1().length() > 50 || address.getAddress2().length() > 50 ||
                address.getAddress3().length() > 50) {

            String allAdd = "";
            allAdd += address.getAddress1() + address.getAddress2() + address.getAddress3();

            // A joined string longer than 150 characters is cut to its first 149.
            if (allAdd.length() > 150) {
                allAdd = allAdd.substring(0, 149);
            }

            int divider = allAdd.length() / 3;

            address.setAddress1(allAdd.substring(divider*0, divider*1));
            address.setAddress2(allAdd.substring(divider*1, divider*2));
            address.setAddress3(allAdd.substring(divider*2, divider*3));
        }

        copyAddress.value.setAddress1(address.getAddress1());
        copyAddress.value.setAddress2(address.getAddress2());
        copyAddress.value.setAddress3(address.getAddress3());
        copyAddress.value.setCheckDigit(address.getCheckDigit());
        copyAddress.value.setCity(address.getCity());
        copyAddress.value.setCleanseHash(address.getCleanseHash());
        copyAddress.value.setCompany(address.getCompany());
        copyAddress.value.setCountry(address.getCountry());
        copyAddress.value.setDPB(address.getDPB());
        copyAddress.value.setDepartment(address.getDepartment());
        copyAddress.value.setExtension(address.getExtension());
        copyAddress.value.setFirstName(address.getFirstName());
        copyAddress.value.setFullName(address.getFullName());
        copyAddress.value.setLastName(address.getLastName());
        copyAddress.value.setMiddleName(address.getMiddleName());
        copyAddress.value.setNamePrefix(address.getNamePrefix());
        copyAddress.value.setNameSuffix(address.getNameSuffix());
        copyAddress.value.setOverrideHash(address.getOverrideHash());
        copyAddress.value.setPhoneNumber(address.getPhoneNumber());
        copyAddress.value.setPostalCode(address.getPostalCode());
        copyAddress.value.setProvince(address.getProvince());
        copyAddress.value.setState(address.getState());
        copyAddress.value.setTitle(address.getTitle());
        copyAddress.value.setUrbanization(address.getUrbanization());
        copyAddress.value.setZIPCode(address.getZIPCode());
        copyAddress.value.setZIPCodeAddOn(address.getZIPCodeAddOn());

        return copyAddress;
    }

    /**
     * Runs under _lock and returns the cleansed copy from the holder, or null on failure. The
     * match, residential, PO box, candidate and status outputs are discarded.
     */
    public Address cleanseAddress(Address address) {
        synchronized(_lock) {
            // Setup Input/Output Variables
            Holder<Address> heldAddress = createHolderAddress(address);

            Holder<Boolean> addressMatch = new Holder<Boolean>();
            Holder<Boolean> cityStateZipOK = new Holder<Boolean>();
            Holder<ResidentialDeliveryIndicatorType> residentialDeliveryIndicator = new Holder<ResidentialDeliveryIndicatorType>();
            Holder<Boolean> isPOBox = new Holder<Boolean>();
            Holder<ArrayOfAddress> candidateAddresses = new Holder<ArrayOfAddress>();
            Holder<StatusCodes> statusCodes = new Holder<StatusCodes>();

            // cleanseAddress Wrapper Call
            try {
                call.cleanseAddress(authenticator, null, heldAddress, addressMatch,
                        cityStateZipOK, residentialDeliveryIndicator, isPOBox,
                        candidateAddresses, statusCodes);
            } catch (Exception ex) {
                ex.printStackTrace();
                actualError = ex.getMessage();
                authenticateUser(USERNAME, PASSWORD);
                return null;
            }
            
            return heldAddress.value;
        }
    }

    /**
     * Runs under _lock and returns the list of rates the service computes for the given rate
     * request, or null on failure.
     */
    public ArrayOfRateV11 getRates(RateV11 rate) {
        synchronized(_lock) {
            Holder<ArrayOfRateV11> rates = new Holder<ArrayOfRateV11>();

            // Call rate webservice
            try {
                call.getRates(null, authenticator, rate, rates);
            } catch (Exception ex) {
                ex.printStackTrace();
                actualError = ex.getMessage();
                authenticateUser(USERNAME, PASSWORD);
                return null;
            }

            return rates.value;
        }
    }

    /**
     * Returns true whenever the call does not throw; no result from the service is inspected.
     */
    public boolean cancelIndicium(String stampsTxID) {
        // The call
        try {
            call.cancelIndicium(authenticator, null, stampsTxID, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            actualError = ex.getMessage();
            authenticateUser(USERNAME, PASSWORD);
            return false;
        }

        return true;
    }

    /**
     * Passes the PreparedIndicium's fields and output holders to the service, which fills the
     * indicium's own holders. The caller therefore reads the label data from the indicium, and
     * this method returns its StampsTxID holder, or null on failure.
     */
    public Holder<String> createIndicium(PreparedIndicium indicium) {
        synchronized(_lock) {
            try {
                // Ignore the first variable.
                call.createIndicium(null, authenticator,
                        indicium.getIntegratorTxID(), indicium.getTrackingNumber(),
                        indicium.getRate(), indicium.getFrom(), indicium.getTo(),
                        indicium.getCustomerID(), indicium.getCustoms(), indicium.getSampleOnly(),
                        indicium.getImageType(), indicium.getEltronPrinterDPIType(),
                        indicium.getMemo(), indicium.getCostCodeId(), indicium.getRecipientEmail(),
                        indicium.getDeliveryNotification(), indicium.getShipmentNotificationCC(),
                        indicium.getShipmentNotificationCCToMain(), indicium.getShipmentNotificationFromCompany(),
                        indicium.getShipmentNotificationCompanyInSubject(), indicium.getRotationDegrees(),
                        indicium.getHorizontalOffset(), indicium.getVerticalOffset(), indicium.getPrintDensity(),
                        indicium.getPrintMemo(),indicium.getPrintInstructions(), indicium.getRequestPostageHash(),
                        indicium.getNonDeliveryOption(), indicium.getRedirectTo(), indicium.getOriginalPostageHash(),
                        indicium.getReturnImageData(), indicium.getStampsTxID(), indicium.getUrl(),
                        indicium.getPostageBalance(), indicium.getMac(), indicium.getPostageHash(),
                        indicium.getImageData());
            } catch (Exception ex) {
                ex.printStackTrace();
                actualError = ex.getMessage();
                authenticateUser(USERNAME, PASSWORD);
                return null;
            }

            // Store the updated control total
            this.controlTotal = indicium.getPostageBalance().value.getControlTotal();

            return indicium.getStampsTxID();
        }
    }

    /**
     * Asks the service to build a form for the given transaction IDs, with the image type fixed to
     * AUTO. Returns the form's URL, or null on failure; the form ID is discarded.
     */
    public String createScanForm(Address fromAddress, ArrayOfGuid stampsTxIDs,
                                 XMLGregorianCalendar shipDate, boolean printInstructions) {
        // Create the Output holders
        Holder<String> scanFormId = new Holder<String>();
        Holder<String> url = new Holder<String>();

        try {
            // Call
            call.createScanForm(authenticator, null, stampsTxIDs,
                    fromAddress, ImageType.AUTO, printInstructions, shipDate, scanFormId, url);
        } catch (Exception ex) {
            ex.printStackTrace();
            actualError = ex.getMessage();
            authenticateUser(USERNAME, PASSWORD);
            // Return to indicate a bad call
            return null;
        }

        return url.value;
    }

    /**
     * Creates the manager on first use, which builds the SOAP client at that moment.
     */
    public static StampsConnectionManager getInstance() {
        if(null == _instance) {
            _instance = new StampsConnectionManager();
        }

        return _instance;
    }
}
