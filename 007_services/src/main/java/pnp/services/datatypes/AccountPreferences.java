/*
 * Holds one account's preference values, grouped by field prefix (gen, sub, dist, web, ebay,
 * paypal, stamps, expense), each reached through a plain getter and setter. The constructor fills
 * every field through the private reset, so a new instance has no null reference fields and every
 * list is a fresh empty ArrayList except genProfiles, which starts with DEFAULT. Setters store
 * what they are given without checks; setStampsPageOptions is the one exception, replacing null
 * with HALFPAGE. The public static strings supply the starting values of the account,
 * label-status, print and page fields, each beside a second value, and getEbayLastUpdateString
 * turns the stored eBay timestamp into text.
 */
package pnp.services.datatypes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AccountPreferences {

    /**
     * reset seeds this list with DEFAULT, the same value it gives genProfile, but no setter checks
     * that the selected profile stays in the list.
     */
    private List<String> genProfiles;
    private String genProfile;
    private boolean genNegativeNotification;
    private boolean genRefreshBehavior;
    /**
     * genSalesPeriod and genStockNotification both start at 1; their setters accept any int,
     * negatives and zero included.
     */
    private int genSalesPeriod;
    private int genStockNotification;
    private boolean genTrackingNotify;
    private boolean genUnmergeNotify;
    private String genBusinessName;
    private String genInvoiceComments;
    private String genWebsiteAddress;
    /**
     * Starts at 1 and changes only through setGenVersion; nothing in this class compares or
     * upgrades it.
     */
    private int genVersion;
    private boolean genSyncNotification;
    
    /**
     * sub-prefixed fields hold sign-in strings beside flags; subSaveCredentials starts true, but
     * no code in this class reads it, so a stored username and password stay until a setter
     * overwrites them.
     */
    private List<String> subList;
    private boolean subOfflineMode;
    private boolean subSaveCredentials;
    private String subLicense;
    private String subMessage;
    private String subPassword;
    private String subUsername;
    
    /**
     * dist-prefixed fields are free-form contact strings, all empty after reset.
     */
    private List<String> distList;
    private String distCompanyName;
    private String distContactName;
    private String distEmail;
    private String distPhone;
    private String distWebsite;
    
    /**
     * webActive starts false with an empty name and URI; the URI is kept as a String with no
     * parsing or validation.
     */
    private List<String> webList;
    private boolean webActive;
    private String webName;
    private String webURI;
    
    /**
     * ebayLastUpdate is a millisecond timestamp in which 0L means no update yet;
     * getEbayLastUpdateString relies on that value.
     */
    private List<String> ebayList;
    private long ebayLastUpdate;
    
    /**
     * Starts at the same 0L as ebayLastUpdate but has no formatted-text accessor.
     */
    private long paypalLastUpdate;
    private List<String> paypalList;
    private boolean paypalAutoLink;
    /**
     * Fees and addons are boxed Doubles, so their setters accept null and a caller unboxing a null
     * one gets a NullPointerException; reset gives both addons 3.0 and the domestic and
     * international fees 0.029 and 0.039.
     */
    private Double paypalDomesticAddon;
    private Double paypalDomesticFee;
    private Double paypalInternationalAddon;
    private Double paypalInternationalFee;
    
    /**
     * stamps-prefixed settings: credentials, address parts, label flags and print choices;
     * stampsSaveCredentials is stored here but no code in this class consults it.
     */
    private boolean stampsSaveCredentials;
    private boolean stampsSignatureConfirm;
    private String stampsAddress;
    private String stampsCity;
    private String stampsCountry;
    private String stampsFullName;
    private String stampsImageLocation;
    private String stampsPassword;
    private String stampsPhoneNumber;
    private String stampsPostalCode;
    private String stampsState;
    private String stampsUsername;
    private boolean stampsTracking;
    private boolean stampsSaveLabels;
    private boolean stampsPurchaseLabels;
    private boolean stampsPrintLabels;
    /**
     * These three strings start as class constants, but their setters accept any string.
     */
    private String stampsLabelStatus;
    private String stampsPrintOptions;
    private String stampsPageOptions;
    /**
     * Starts at 30; the setter is unchecked, so zero or negative values are kept as given.
     */
    private int stampsStorageDays;
    private boolean stampsHideNotification;
    private boolean stampsDateNotification;
    private boolean stampsPackedWeight;
    /**
     * The limit goes with stampsAutoPurchase; both start off (0.0f and false), while
     * stampsAutoPurchaseWarning starts true.
     */
    private float stampsAutoPurchaseLimit;
    private boolean stampsAutoPurchase;
    private boolean stampsAutoPurchaseWarning;
    private boolean stampsInvalidPackageNotification;
    private boolean stampsPurchaseDateNotification;
    private boolean stampsComments;
    private boolean stampsNIAFilter;
    private boolean stampsMixedInventoryNotification;
    /**
     * stampsAccount starts as STAMPS, ENDICIA being the other constant; the stampsEndicia name and
     * password are separate fields from stampsUsername and stampsPassword, so both pairs can be
     * held at once.
     */
    private String stampsAccount;
    private String stampsEndiciaUserName;
    private String stampsEndiciaPassword;
    private boolean stampsCommercialPlus;
    
    
    /**
     * expense-prefixed list plus two strings, all empty after reset.
     */
    private List<String> expenseList;
    private String expenseLabel;
    private String expenseEdit;
    
    
    /**
     * These constants are public static and not final, so any code can reassign them; because
     * reset reads them at construction, a changed value changes the defaults of instances built
     * afterwards.
     */
    public static String STAMPS = "Stamps";
    public static String ENDICIA = "Endicia";
    
    /**
     * Label-status values; reset picks EXPORTLABELS.
     */
    public static String COMPLETED = "Completed";
    public static String EXPORTLABELS = "Export Labels";
    
    /**
     * Print and page values; reset picks SINGLE and HALFPAGE, and setStampsPageOptions falls back
     * to HALFPAGE when given null.
     */
    public static String SINGLE = "SINGLE";
    public static String DUPLEX = "DUPLEX";
    public static String HALFPAGE = "HALF PAGE";
    public static String FULLPAGE = "FULL PAGE";
    
    public static int NEVER = -1;
    public static int FIRST = 0;
    
    public static int SIXTEENTH = 16;
    
    
    /**
     * Builds the default state by delegating to reset, so each list is a new ArrayList owned by
     * this instance alone.
     */
    public AccountPreferences() {
        this.reset();
    }
    
    
    /**
     * Only the constructor calls this, and being private it cannot be used to restore defaults on
     * an existing object. The order of assignments does not matter, as none reads another field.
     */
    private void reset() {
        
        // A fresh list per instance, so two instances share a profile list only if a caller passes
        // the same list to both.
        this.genProfiles = new ArrayList<String>();
        this.genProfiles.add("DEFAULT");
        this.genProfile = "DEFAULT";
        this.genNegativeNotification = true;
        this.genRefreshBehavior = true;
        this.genSalesPeriod = 1;
        this.genStockNotification = 1;
        this.genTrackingNotify = true;
        this.genUnmergeNotify = true;
        this.genBusinessName = "";
        this.genInvoiceComments = "";
        this.genWebsiteAddress = "";
        this.genVersion = 1;
        this.genSyncNotification = true;
        
        this.subList = new ArrayList<String>();
        this.subOfflineMode = false;
        this.subSaveCredentials = true;
        this.subLicense = "";
        this.subMessage = "";
        this.subPassword = "";
        this.subUsername = "";
        
        this.distList = new ArrayList<String>();
        this.distCompanyName = "";
        this.distContactName = "";
        this.distEmail = "";
        this.distPhone = "";
        this.distWebsite = "";
        
        this.webList = new ArrayList<String>();
        this.webActive = false;
        this.webName = "";
        this.webURI = "";
        
        this.ebayList = new ArrayList<String>();
        this.ebayLastUpdate = 0L;
        
        this.paypalLastUpdate = 0L;
        this.paypalList = new ArrayList<String>();
        this.paypalAutoLink = false;
        this.paypalDomesticAddon = 3.0;
        this.paypalDomesticFee = 0.029;
        this.paypalInternationalAddon = 3.0;
        this.paypalInternationalFee = 0.039;
        
        this.stampsSaveCredentials = true;
        this.stampsSignatureConfirm = true;
        this.stampsAddress = "";
        this.stampsCity = "";
        this.stampsCountry = "";
        this.stampsFullName = "";
        this.stampsImageLocation = "";
        this.stampsPassword = "";
        this.stampsPhoneNumber = "";
        this.stampsPostalCode = "";
        this.stampsState = "";
        this.stampsUsername = "";
        this.stampsTracking = false;
        this.stampsSaveLabels = false;
        this.stampsPurchaseLabels = false;
        this.stampsPrintLabels = false;
        // Defaults come from the static constants rather than literals, so they follow any
        // reassignment of those constants made before construction.
        this.stampsLabelStatus = AccountPreferences.EXPORTLABELS;
        this.stampsPrintOptions = AccountPreferences.SINGLE;
        this.stampsPageOptions = AccountPreferences.HALFPAGE;
        this.stampsHideNotification = true;
        this.stampsDateNotification = true;
        this.stampsPackedWeight = false;
        this.stampsAutoPurchaseLimit = 0.0f;
        this.stampsAutoPurchase = false;
        this.stampsAutoPurchaseWarning = true;
        this.stampsInvalidPackageNotification = true;
        this.stampsPurchaseDateNotification = true;
        this.stampsStorageDays = 30;
        this.stampsComments = false;
        this.stampsNIAFilter = true;
        this.stampsMixedInventoryNotification = true;
        this.stampsAccount = AccountPreferences.STAMPS;
        this.stampsEndiciaUserName = "";
        this.stampsEndiciaPassword = "";
        this.stampsCommercialPlus = false;
        
        this.expenseList = new ArrayList<String>();
        this.expenseLabel = "";
        this.expenseEdit = "";
    }


    public boolean isGenSyncNotification() {
        return genSyncNotification;
    }


    public void setGenSyncNotification(boolean genSyncNotification) {
        this.genSyncNotification = genSyncNotification;
    }


    public boolean isStampsCommercialPlus() {
        return stampsCommercialPlus;
    }


    public void setStampsCommercialPlus(boolean stampsCommercialPlus) {
        this.stampsCommercialPlus = stampsCommercialPlus;
    }


    public String getStampsAccount() {
        return stampsAccount;
    }


    /**
     * Any string is kept, not only STAMPS or ENDICIA.
     */
    public void setStampsAccount(String stampsAccount) {
        this.stampsAccount = stampsAccount;
    }


    public String getStampsEndiciaUserName() {
        return stampsEndiciaUserName;
    }


    public void setStampsEndiciaUserName(String stampsEndiciaUserName) {
        this.stampsEndiciaUserName = stampsEndiciaUserName;
    }


    public String getStampsEndiciaPassword() {
        return stampsEndiciaPassword;
    }


    /**
     * Stored as given in a String field, like the other passwords.
     */
    public void setStampsEndiciaPassword(String stampsEndiciaPassword) {
        this.stampsEndiciaPassword = stampsEndiciaPassword;
    }


    public long getPaypalLastUpdate() {
        return paypalLastUpdate;
    }


    /**
     * Any long is kept; only the eBay timestamp has a text form.
     */
    public void setPaypalLastUpdate(long paypalLastUpdate) {
        this.paypalLastUpdate = paypalLastUpdate;
    }


    public boolean isStampsMixedInventoryNotification() {
        return stampsMixedInventoryNotification;
    }
    
    
    public boolean isStampsNIAFilter() {
        return stampsNIAFilter;
    }


    public void setStampsNIAFilter(boolean stampsNIAFilter) {
        this.stampsNIAFilter = stampsNIAFilter;
    }


    public void setStampsMixedInventoryNotification(boolean stampsMixedInventoryNotification) {
        this.stampsMixedInventoryNotification = stampsMixedInventoryNotification;
    }


    public boolean isStampsComments() {
        return stampsComments;
    }


    public void setStampsComments(boolean stampsComments) {
        this.stampsComments = stampsComments;
    }


    public boolean isStampsPurchaseDateNotification() {
        return stampsPurchaseDateNotification;
    }


    public void setStampsPurchaseDateNotification(boolean stampsPurchaseDateNotification) {
        this.stampsPurchaseDateNotification = stampsPurchaseDateNotification;
    }


    public boolean isStampsInvalidPackageNotification() {
        return stampsInvalidPackageNotification;
    }


    public void setStampsInvalidPackageNotification(boolean stampsInvalidPackageNotification) {
        this.stampsInvalidPackageNotification = stampsInvalidPackageNotification;
    }


    public boolean isStampsAutoPurchase() {
        return stampsAutoPurchase;
    }


    public void setStampsAutoPurchase(boolean stampsAutoPurchase) {
        this.stampsAutoPurchase = stampsAutoPurchase;
    }


    public float getStampsAutoPurchaseLimit() {
        return stampsAutoPurchaseLimit;
    }


    /**
     * Stored unchecked; negative or NaN values pass through.
     */
    public void setStampsAutoPurchaseLimit(float stampsAutoPurchaseLimit) {
        this.stampsAutoPurchaseLimit = stampsAutoPurchaseLimit;
    }


    public boolean isStampsPackedWeight() {
        return stampsPackedWeight;
    }


    public void setStampsPackedWeight(boolean stampsPackedWeight) {
        this.stampsPackedWeight = stampsPackedWeight;
    }


    public boolean isStampsDateNotification() {
        return stampsDateNotification;
    }


    public void setStampsDateNotification(boolean stampsDateNotification) {
        this.stampsDateNotification = stampsDateNotification;
    }


    /**
     * Returns the live list, not a copy, so adding to or removing from it changes these
     * preferences directly.
     */
    public List<String> getGenProfiles() {
        return genProfiles;
    }


    /**
     * Keeps the caller's reference, so later changes to that list show up here; null is stored
     * too, after which getGenProfiles returns null.
     */
    public void setGenProfiles(List<String> genProfiles) {
        this.genProfiles = genProfiles;
    }


    public String getGenProfile() {
        return genProfile;
    }


    /**
     * No check that the name appears in genProfiles.
     */
    public void setGenProfile(String genProfile) {
        this.genProfile = genProfile;
    }


    public boolean isGenNegativeNotification() {
        return genNegativeNotification;
    }


    public void setGenNegativeNotification(boolean genNegativeNotification) {
        this.genNegativeNotification = genNegativeNotification;
    }


    public boolean isGenRefreshBehavior() {
        return genRefreshBehavior;
    }


    public void setGenRefreshBehavior(boolean genRefreshBehavior) {
        this.genRefreshBehavior = genRefreshBehavior;
    }


    public int getGenSalesPeriod() {
        return genSalesPeriod;
    }


    public void setGenSalesPeriod(int genSalesPeriod) {
        this.genSalesPeriod = genSalesPeriod;
    }


    public int getGenStockNotification() {
        return genStockNotification;
    }


    public void setGenStockNotification(int genStockNotification) {
        this.genStockNotification = genStockNotification;
    }


    public boolean isGenTrackingNotify() {
        return genTrackingNotify;
    }


    public void setGenTrackingNotify(boolean genTrackingNotify) {
        this.genTrackingNotify = genTrackingNotify;
    }


    public boolean isGenUnmergeNotify() {
        return genUnmergeNotify;
    }


    public void setGenUnmergeNotify(boolean genUnmergeNotify) {
        this.genUnmergeNotify = genUnmergeNotify;
    }


    public String getGenBusinessName() {
        return genBusinessName;
    }


    public void setGenBusinessName(String genBusinessName) {
        this.genBusinessName = genBusinessName;
    }


    public String getGenInvoiceComments() {
        return genInvoiceComments;
    }


    public void setGenInvoiceComments(String genInvoiceComments) {
        this.genInvoiceComments = genInvoiceComments;
    }


    public String getGenWebsiteAddress() {
        return genWebsiteAddress;
    }


    public void setGenWebsiteAddress(String genWebsiteAddress) {
        this.genWebsiteAddress = genWebsiteAddress;
    }


    /**
     * Same live-list rule as getGenProfiles.
     */
    public List<String> getSubList() {
        return subList;
    }


    /**
     * Stores the reference given, null included.
     */
    public void setSubList(List<String> subList) {
        this.subList = subList;
    }


    public boolean isSubOfflineMode() {
        return subOfflineMode;
    }


    public void setSubOfflineMode(boolean subOfflineMode) {
        this.subOfflineMode = subOfflineMode;
    }


    public boolean isSubSaveCredentials() {
        return subSaveCredentials;
    }


    public void setSubSaveCredentials(boolean subSaveCredentials) {
        this.subSaveCredentials = subSaveCredentials;
    }


    public String getSubLicense() {
        return subLicense;
    }


    public void setSubLicense(String subLicense) {
        this.subLicense = subLicense;
    }


    public String getSubMessage() {
        return subMessage;
    }


    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }


    public String getSubPassword() {
        return subPassword;
    }


    public void setSubPassword(String subPassword) {
        this.subPassword = subPassword;
    }


    public String getSubUsername() {
        return subUsername;
    }


    public void setSubUsername(String subUsername) {
        this.subUsername = subUsername;
    }


    /**
     * Returns the stored list itself.
     */
    public List<String> getDistList() {
        return distList;
    }


    public void setDistList(List<String> distList) {
        this.distList = distList;
    }


    public String getDistCompanyName() {
        return distCompanyName;
    }


    public void setDistCompanyName(String distCompanyName) {
        this.distCompanyName = distCompanyName;
    }


    public String getDistContactName() {
        return distContactName;
    }


    public void setDistContactName(String distContactName) {
        this.distContactName = distContactName;
    }


    public String getDistEmail() {
        return distEmail;
    }


    public void setDistEmail(String distEmail) {
        this.distEmail = distEmail;
    }


    public String getDistPhone() {
        return distPhone;
    }


    public void setDistPhone(String distPhone) {
        this.distPhone = distPhone;
    }


    public String getDistWebsite() {
        return distWebsite;
    }


    public void setDistWebsite(String distWebsite) {
        this.distWebsite = distWebsite;
    }


    /**
     * Returns the stored list itself.
     */
    public List<String> getWebList() {
        return webList;
    }


    public void setWebList(List<String> webList) {
        this.webList = webList;
    }


    public boolean isWebActive() {
        return webActive;
    }


    public void setWebActive(boolean webActive) {
        this.webActive = webActive;
    }


    public String getWebName() {
        return webName;
    }


    public void setWebName(String webName) {
        this.webName = webName;
    }


    public String getWebURI() {
        return webURI;
    }


    public void setWebURI(String webURI) {
        this.webURI = webURI;
    }


    /**
     * Returns the stored list itself; changes made through it are kept.
     */
    public List<String> getEbayList() {
        return ebayList;
    }


    public void setEbayList(List<String> ebayList) {
        this.ebayList = ebayList;
    }


    /**
     * Returns the stored list itself; changes made through it are kept.
     */
    public List<String> getPaypalList() {
        return paypalList;
    }


    public void setPaypalList(List<String> paypalList) {
        this.paypalList = paypalList;
    }


    public boolean isPaypalAutoLink() {
        return paypalAutoLink;
    }


    public void setPaypalAutoLink(boolean paypalAutoLink) {
        this.paypalAutoLink = paypalAutoLink;
    }


    public Double getPaypalDomesticAddon() {
        return paypalDomesticAddon;
    }


    /**
     * Null is accepted, as with the other fee and addon setters.
     */
    public void setPaypalDomesticAddon(Double paypalDomesticAddon) {
        this.paypalDomesticAddon = paypalDomesticAddon;
    }


    public Double getPaypalDomesticFee() {
        return paypalDomesticFee;
    }


    public void setPaypalDomesticFee(Double paypalDomesticFee) {
        this.paypalDomesticFee = paypalDomesticFee;
    }


    public Double getPaypalInternationalAddon() {
        return paypalInternationalAddon;
    }


    public void setPaypalInternationalAddon(Double paypalInternationalAddon) {
        this.paypalInternationalAddon = paypalInternationalAddon;
    }


    public Double getPaypalInternationalFee() {
        return paypalInternationalFee;
    }


    public void setPaypalInternationalFee(Double paypalInternationalFee) {
        this.paypalInternationalFee = paypalInternationalFee;
    }


    public boolean isStampsSaveCredentials() {
        return stampsSaveCredentials;
    }


    public void setStampsSaveCredentials(boolean stampsSaveCredentials) {
        this.stampsSaveCredentials = stampsSaveCredentials;
    }


    public boolean isStampsSignatureConfirm() {
        return stampsSignatureConfirm;
    }


    public void setStampsSignatureConfirm(boolean stampsSignatureConfirm) {
        this.stampsSignatureConfirm = stampsSignatureConfirm;
    }


    public String getStampsAddress() {
        return stampsAddress;
    }


    public void setStampsAddress(String stampsAddress) {
        this.stampsAddress = stampsAddress;
    }


    public String getStampsCity() {
        return stampsCity;
    }


    public void setStampsCity(String stampsCity) {
        this.stampsCity = stampsCity;
    }


    public String getStampsCountry() {
        return stampsCountry;
    }


    public void setStampsCountry(String stampsCountry) {
        this.stampsCountry = stampsCountry;
    }


    public String getStampsFullName() {
        return stampsFullName;
    }


    public void setStampsFullName(String stampsFullName) {
        this.stampsFullName = stampsFullName;
    }


    public String getStampsImageLocation() {
        return stampsImageLocation;
    }


    public void setStampsImageLocation(String stampsImageLocation) {
        this.stampsImageLocation = stampsImageLocation;
    }


    public String getStampsPassword() {
        return stampsPassword;
    }


    public void setStampsPassword(String stampsPassword) {
        this.stampsPassword = stampsPassword;
    }


    public String getStampsPhoneNumber() {
        return stampsPhoneNumber;
    }


    public void setStampsPhoneNumber(String stampsPhoneNumber) {
        this.stampsPhoneNumber = stampsPhoneNumber;
    }


    public String getStampsPostalCode() {
        return stampsPostalCode;
    }


    public void setStampsPostalCode(String stampsPostalCode) {
        this.stampsPostalCode = stampsPostalCode;
    }


    public String getStampsState() {
        return stampsState;
    }


    public void setStampsState(String stampsState) {
        this.stampsState = stampsState;
    }


    public String getStampsUsername() {
        return stampsUsername;
    }


    public void setStampsUsername(String stampsUsername) {
        this.stampsUsername = stampsUsername;
    }


    public boolean isStampsTracking() {
        return stampsTracking;
    }


    public void setStampsTracking(boolean stampsTracking) {
        this.stampsTracking = stampsTracking;
    }


    public boolean isStampsSaveLabels() {
        return stampsSaveLabels;
    }


    public void setStampsSaveLabels(boolean stampsSaveLabels) {
        this.stampsSaveLabels = stampsSaveLabels;
    }


    public boolean isStampsPurchaseLabels() {
        return stampsPurchaseLabels;
    }


    public void setStampsPurchaseLabels(boolean stampsPurchaseLabels) {
        this.stampsPurchaseLabels = stampsPurchaseLabels;
    }


    public boolean isStampsPrintLabels() {
        return stampsPrintLabels;
    }


    public void setStampsPrintLabels(boolean stampsPrintLabels) {
        this.stampsPrintLabels = stampsPrintLabels;
    }


    public String getStampsLabelStatus() {
        return stampsLabelStatus;
    }


    /**
     * Any string is kept, not only COMPLETED or EXPORTLABELS.
     */
    public void setStampsLabelStatus(String stampsLabelStatus) {
        this.stampsLabelStatus = stampsLabelStatus;
    }


    public int getGenVersion() {
        return genVersion;
    }


    public void setGenVersion(int genVersion) {
        this.genVersion = genVersion;
    }


    /**
     * Raw milliseconds, 0L when never set.
     */
    public long getEbayLastUpdate() {
        return ebayLastUpdate;
    }
    
    
    /**
     * Returns the eBay timestamp as text, or UNKNOWN when it still holds the 0L that reset leaves.
     */
    public String getEbayLastUpdateString() {
        String lastUpdateString;
        // A new formatter per call, since SimpleDateFormat keeps mutable state and is not safe to
        // share between threads; it uses the default locale and time zone, so month names and
        // hours depend on the machine.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        
        // A timestamp of exactly the epoch is also 0L, so it prints UNKNOWN rather than a date.
        if (0L != this.ebayLastUpdate) {
            // DateFormat.format(Object) treats the boxed long as milliseconds since the epoch,
            // giving a two-digit day, short month name, four-digit year and 24-hour time.
            lastUpdateString = formatter.format(this.ebayLastUpdate);
        }
        else {
            lastUpdateString = "UNKNOWN";
        }
        
        return lastUpdateString;
    }


    /**
     * Setting 0L makes getEbayLastUpdateString report UNKNOWN again.
     */
    public void setEbayLastUpdate(long ebayLastUpdate) {
        this.ebayLastUpdate = ebayLastUpdate;
    }
    
    
    /**
     * Returns the stored list itself.
     */
    public List<String> getExpenseList() {
        return expenseList;
    }


    public void setExpenseList(List<String> expenseList) {
        this.expenseList = expenseList;
    }


    public String getExpenseLabel() {
        return expenseLabel;
    }


    public void setExpenseLabel(String expenseLabel) {
        this.expenseLabel = expenseLabel;
    }


    public String getExpenseEdit() {
        return expenseEdit;
    }


    public void setExpenseEdit(String expenseEdit) {
        this.expenseEdit = expenseEdit;
    }


    public String getStampsPrintOptions() {
        return stampsPrintOptions;
    }


    /**
     * Null is kept as given, unlike in setStampsPageOptions.
     */
    public void setStampsPrintOptions(String stampsPrintOptions) {
        this.stampsPrintOptions = stampsPrintOptions;
    }


    public String getStampsPageOptions() {
        return stampsPageOptions;
    }


    public void setStampsPageOptions(String stampsPageOptions) {
        // Null becomes HALFPAGE, the same value reset uses, so this setter never leaves the field
        // null; any other string, known or not, passes through unchanged.
        if (null == stampsPageOptions) {
            stampsPageOptions = AccountPreferences.HALFPAGE;
        }
        
        this.stampsPageOptions = stampsPageOptions;
    }


    public int getStampsStorageDays() {
        return stampsStorageDays;
    }


    /**
     * Any int is accepted.
     */
    public void setStampsStorageDays(int stampsStorageDays) {
        this.stampsStorageDays = stampsStorageDays;
    }


    public boolean isStampsHideNotification() {
        return stampsHideNotification;
    }


    public void setStampsHideNotification(boolean stampsHideNotification) {
        this.stampsHideNotification = stampsHideNotification;
    }


    public boolean isStampsAutoPurchaseWarning() {
        return stampsAutoPurchaseWarning;
    }


    public void setStampsAutoPurchaseWarning(boolean stampsAutoPurchaseWarning) {
        this.stampsAutoPurchaseWarning = stampsAutoPurchaseWarning;
    }   
}
