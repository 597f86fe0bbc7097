/*
 * Loads the account preferences row for a profile from the database manager and copies its columns
 * into an AccountPreferences object. Updates go straight back to the manager. Nothing is cached,
 * so every call reads the database again. After a read the result set and its statement are
 * closed. On an SQL error the partly filled object is still returned rather than an exception
 * being thrown.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.AccountPreferences;

public class AccountPreferencesList {

    private static AccountPreferencesList _instance;

    private AccountPreferencesList() {
    }

    /**
     * Created lazily on the first call. There is no locking, so the null check and assignment are
     * not atomic across threads.
     */
    public static AccountPreferencesList getInstance() {
        if (null == _instance) {
            _instance = new AccountPreferencesList();
        }
        return _instance;
    }

    /**
     * Always returns a non-null object. When the manager returns null or the result set has no
     * rows, the caller gets a freshly constructed AccountPreferences with its default values. Only
     * the first row is read, even if the profile matches several.
     */
    public AccountPreferences getAccountPreferences(String profile) {
        ResultSet rs = PNPDatabaseManager.getInstance().getAccountPreferences(profile);
        AccountPreferences preferences = new AccountPreferences();
        if (rs != null) {
            try {
                if (rs.next()) {
                    // The column value is cast to a raw List. If the driver returns any other
                    // type, a ClassCastException is thrown, which the SQLException handler below
                    // does not catch.
                    preferences.setGenProfiles((List) rs.getObject("GenProfiles"));
                    preferences.setGenProfile(rs.getString("GenProfile"));
                    // Under JDBC, getBoolean, getInt, getLong, getDouble and getFloat return false
                    // or zero for SQL NULL. A missing setting therefore reads the same as an
                    // explicit false or 0.
                    preferences.setGenNegativeNotification(rs.getBoolean("GenNegativeNotification"));
                    preferences.setGenRefreshBehavior(rs.getBoolean("GenRefreshBehavior"));
                    preferences.setGenSalesPeriod(rs.getInt("GenSalesPeriod"));
                    preferences.setGenStockNotification(rs.getInt("GenStockNotification"));
                    preferences.setGenTrackingNotify(rs.getBoolean("GenTrackingNotify"));
                    preferences.setGenUnmergeNotify(rs.getBoolean("GenUnmergeNotify"));
                    preferences.setGenBusinessName(rs.getString("GenBusinessName"));
                    preferences.setGenInvoiceComments(rs.getString("GenInvoiceComments"));
                    preferences.setGenWebsiteAddress(rs.getString("GenWebsiteAddress"));
                    preferences.setGenVersion(rs.getInt("GenVersion"));
                    preferences.setGenSyncNotification(rs.getBoolean("GenSyncNotification"));

                    preferences.setSubOfflineMode(rs.getBoolean("SubOfflineMode"));
                    preferences.setSubSaveCredentials(rs.getBoolean("SubSaveCredentials"));
                    preferences.setSubLicense(rs.getString("SubLicense"));
                    preferences.setSubPassword(rs.getString("SubPassword"));
                    preferences.setSubUsername(rs.getString("SubUsername"));

                    // Both timestamps are read as raw longs, and 0 here also stands for NULL.
                    preferences.setEbayLastUpdate(rs.getLong("EbayLastUpdate"));
                    preferences.setPaypalLastUpdate(rs.getLong("PaypalLastUpdate"));
                    // Falls back to the eBay timestamp when only the PayPal one is unset. For
                    // example, eBay 1500 and PayPal 0 gives PayPal 1500. eBay 0 leaves PayPal at
                    // 0, and two non-zero values are both kept.
                    if ((preferences.getEbayLastUpdate() != 0) && (preferences.getPaypalLastUpdate() == 0)) {
                        preferences.setPaypalLastUpdate(preferences.getEbayLastUpdate());
                    }
                    preferences.setPaypalAutoLink(rs.getBoolean("PaypalAutoLink"));
                    preferences.setPaypalDomesticAddon(rs.getDouble("PaypalDomesticAddon"));
                    preferences.setPaypalDomesticFee(rs.getDouble("PaypalDomesticFee"));
                    preferences.setPaypalInternationalAddon(rs.getDouble("PaypalInternationalAddon"));
                    preferences.setPaypalInternationalFee(rs.getDouble("PaypalInternationalFee"));

                    preferences.setStampsSaveCredentials(rs.getBoolean("StampsSaveCredentials"));
                    preferences.setStampsSignatureConfirm(rs.getBoolean("StampsSignatureConfirm"));
                    preferences.setStampsAddress(rs.getString("StampsAddress"));
                    preferences.setStampsCity(rs.getString("StampsCity"));
                    preferences.setStampsCountry(rs.getString("StampsCountry"));
                    preferences.setStampsFullName(rs.getString("StampsFullName"));
                    preferences.setStampsImageLocation(rs.getString("StampsImageLocation"));
                    preferences.setStampsPassword(rs.getString("StampsPassword"));
                    preferences.setStampsPhoneNumber(rs.getString("StampsPhoneNumber"));
                    preferences.setStampsPostalCode(rs.getString("StampsPostalCode"));
                    preferences.setStampsState(rs.getString("StampsState"));
                    preferences.setStampsUsername(rs.getString("StampsUsername"));
                    preferences.setStampsLabelStatus(rs.getString("StampsLabelStatus"));
                    preferences.setStampsPrintLabels(rs.getBoolean("StampsPrintLabels"));
                    preferences.setStampsPurchaseLabels(rs.getBoolean("StampsPurchaseLabels"));
                    preferences.setStampsSaveLabels(rs.getBoolean("StampsSaveLabels"));
                    preferences.setStampsTracking(rs.getBoolean("StampsTracking"));
                    preferences.setStampsPrintOptions(rs.getString("StampsPrintOptions"));
                    preferences.setStampsPageOptions(rs.getString("StampsPageOptions"));
                    preferences.setStampsHideNotification(rs.getBoolean("StampsHideNotification"));
                    preferences.setStampsStorageDays(rs.getInt("StampsStorageDays"));
                    preferences.setStampsDateNotification(rs.getBoolean("StampsDateNotification"));
                    preferences.setStampsPackedWeight(rs.getBoolean("StampsPackedWeight"));
                    preferences.setStampsAutoPurchase(rs.getBoolean("StampsAutoPurchase"));
                    // Read as a float, unlike the PayPal fee and addon columns above, which are
                    // read as doubles.
                    preferences.setStampsAutoPurchaseLimit(rs.getFloat("StampsAutoPurchaseLimit"));
                    preferences.setStampsAutoPurchaseWarning(rs.getBoolean("StampsAutoPurchaseWarning"));
                    preferences.setStampsInvalidPackageNotification(rs.getBoolean("StampsInvalidPackageNotification"));
                    preferences.setStampsPurchaseDateNotification(rs.getBoolean("StampsPurchaseDateNotification"));
                    preferences.setStampsComments(rs.getBoolean("StampsComments"));
                    preferences.setStampsMixedInventoryNotification(rs.getBoolean("StampsMixedInventoryNotification"));
                    preferences.setStampsNIAFilter(rs.getBoolean("StampsNIAFilter"));
                    preferences.setStampsAccount(rs.getString("StampsAccount"));
                    preferences.setStampsEndiciaUserName(rs.getString("StampsEndiciaUsername"));
                    preferences.setStampsEndiciaPassword(rs.getString("StampsEndiciaPassword"));
                    preferences.setStampsCommercialPlus(rs.getBoolean("StampsCommercialPlus"));

                }

            } catch (SQLException ex) {
                // Setters that ran before the failure keep their values, so the returned object
                // can be a mix of database values and defaults.
                Logger.getLogger(AccountPreferencesList.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                try {
                    // The statement is fetched before the result set is closed, because JDBC
                    // allows getStatement to throw on a closed result set. Closing it releases the
                    // statement the manager created, since only the result set was handed back
                    // here.
                    Statement st = rs.getStatement();
                    rs.close();
                    // JDBC lets getStatement return null, for example for result sets that do not
                    // come from a Statement.
                    if (st != null) {
                        st.close();
                    }
                } catch (SQLException ex) {
                    // A failure while closing is only logged; the preferences already read are
                    // still returned.
                    Logger.getLogger(AccountPreferencesList.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        return preferences;
    }

    /**
     * Writes through with no local state to refresh. The next getAccountPreferences call reads the
     * stored values again.
     */
    public void updateAccountPreferences(AccountPreferences accountPreferences) {
        PNPDatabaseManager.getInstance().updateAccountPreferences(accountPreferences);
    }
}
