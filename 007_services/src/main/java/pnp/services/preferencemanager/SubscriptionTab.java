/*
 * Backs the subscription tab of the preferences dialog. init gathers the names of the enabled
 * permissions of the current subscription into the account preferences, and populate copies those
 * preferences into the Swing fields. validate then apply check the typed credentials, store them
 * and try an online login through subLogin. validate and apply share the applyValid flag, which
 * PreferenceExt declares static, so validate has to run before apply. The tab shows only the Apply
 * button, which setIsChanged enables or disables.
 */
package pnp.services.preferencemanager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.webservices.Permissions;
import pnp.services.datatypes.webservices.SubscriptionTemp;
import pnp.services.preferencemanager.ifc.PreferenceExt;

public class SubscriptionTab extends PreferenceExt {

    /**
     * True when the form holds edits not yet applied; manageButtons reads it to enable the Apply
     * button.
     */
    private boolean isChanged;

    public SubscriptionTab(Preferences pref) {
        super(pref);
    }

    @Override
    public void init() {
        super.init();

        List<String> subscriptionList = new ArrayList<String>();

        // With no current subscription, an empty list is stored rather than the old one being
        // kept.
        if (_subscriptionManager.getSubscription() != null) {

            for (Permissions newPermission : _subscriptionManager.getSubscription().getPermissionsCollection()) {
                // Only permissions whose enabled flag is set add their datatype name.
                if (newPermission.getEnabled()) {
                    subscriptionList.add(newPermission.getDatatypeID().getName());
                }
            }
        }

        _preferences.setSubList(subscriptionList);
    }

    @Override
    public void validate() {
        // Starts optimistic and resets both backgrounds, so a field fixed since the last check
        // loses its red marking.
        applyValid = true;

        pref.subPassword.setBackground(GOOD);
        pref.subUsername.setBackground(GOOD);

        // Whitespace-only input counts as empty, so "  " fails just like "".
        if (pref.subPassword.getText().trim().isEmpty()) {
            applyValid = false;
            pref.subPassword.setBackground(BAD);
        }
        if (pref.subUsername.getText().trim().isEmpty()) {
            applyValid = false;
            pref.subUsername.setBackground(BAD);
        }

        // Offline mode needs no credentials
        if (pref.subOfflineMode.isSelected()) {
            // Overrides the earlier failures so Apply can go ahead, although the red backgrounds
            // set above stay visible.
            applyValid = true;
        }
    }

    @Override
    public void valueChanged() {
        super.valueChanged();
    }

    @Override
    public void populate() {
        pref.subList.setListData(_preferences.getSubList().toArray(new String[0]));
        pref.subOfflineMode.setSelected(_preferences.isSubOfflineMode());
        pref.subSaveCredentials.setSelected(_preferences.isSubSaveCredentials());
        pref.subMessage.setText(_preferences.getSubMessage());
        pref.subPassword.setText(_preferences.getSubPassword());
        pref.subUsername.setText(_preferences.getSubUsername());

        // Freshly loaded values count as unedited, and this call also refreshes the Apply button.
        setIsChanged(false);
    }

    @Override
    public boolean apply() {
        // Each apply starts from a blank state: the manager is reset and the stored message and
        // the three status labels are cleared before any login, so an invalid form leaves them
        // empty.
        _subscriptionManager.reset();
        _preferences.setSubMessage("");
        pref.ebayStatus.setBackground(GOOD);
        pref.paypalStatus.setBackground(GOOD);
        pref.subStatus.setBackground(GOOD);
        pref.ebayStatus.setText("");
        pref.paypalStatus.setText("");
        pref.subStatus.setText("");

        if (applyValid) {
            // The form values reach the preferences before subLogin, which reads the username and
            // password back from the preferences rather than from the fields.
            _preferences.setSubOfflineMode(pref.subOfflineMode.isSelected());
            _preferences.setSubSaveCredentials(pref.subSaveCredentials.isSelected());

            _preferences.setSubPassword(pref.subPassword.getText());
            _preferences.setSubUsername(pref.subUsername.getText());

            applyValid = subLogin();

            if (!applyValid) {
                // A failed login resets the manager returned by getInstance(), so no partial
                // subscription data is left in it.
                SubscriptionManager.getInstance().reset();
            }
        }

        // Runs after subLogin, whose clear() may have set the flag to true, so Apply ends
        // disabled.
        setIsChanged(false);
        // The result is the validation outcome, or the login outcome when validation passed.
        return applyValid;
    }

    @Override
    public boolean add() {

        return super.add();
    }

    @Override
    public boolean remove() {

        return super.remove();
    }

    @Override
    public void clear() {
        pref.subPassword.setBackground(GOOD);
        pref.subUsername.setBackground(GOOD);

        pref.subPassword.setText("");
        pref.subUsername.setText("");

        setIsChanged(true);
    }

    public void subRegisterAction() {
        super.openWebsiteAction("http://www.vendor.example/register");
    }

    public boolean subLogin() {
        boolean loggedIn = false;
        // All three status labels start as red "Offline" and the subscription is cleared. Any path
        // that misses the success branch (offline mode, an exception, a missing or stale license,
        // a mismatch) therefore leaves the tab offline and returns false.
        pref.ebayStatus.setBackground(BAD);
        pref.paypalStatus.setBackground(BAD);
        pref.subStatus.setBackground(BAD);
        pref.ebayStatus.setText("Offline");
        pref.paypalStatus.setText("Offline");
        pref.subStatus.setText("Offline");
        _subscriptionManager.setSubscription(null);

        if (!pref.subOfflineMode.isSelected()) {
            // Credentials come from the preferences stored by apply.
            _subscriptionManager.setUserName(_preferences.getSubUsername());
            _subscriptionManager.setPassword(_preferences.getSubPassword());
            try {
                _subscriptionManager.setSubscription((SubscriptionTemp) _authenticationManager.communicate(
                        "validateSubscription", null, null, null));
                _subscriptionManager.getRESTData();

                _preferences.setSubMessage(_subscriptionManager.getMessage());

                // The license field is blanked here and filled only on success.
                pref.subLicense.setText("");

                // Login needs a subscription, a non-empty license and isCurrent() to be true; if
                // any check fails, loggedIn stays false without a dialog.
                if (_subscriptionManager.getSubscription() != null
                        && _subscriptionManager.getLicense() != null
                        && !_subscriptionManager.getLicense().isEmpty() && _subscriptionManager.isCurrent()) {
                    // A database with no license takes the subscription's license, so the first
                    // login binds it; after that the two must match.
                    if (_dbServices.getLicense() == null || _dbServices.getLicense().isEmpty()) {
                        _dbServices.setLicense(_subscriptionManager.getLicense());
                    }

                    // Case is ignored: a subscription license "ABC" matches a stored "abc".
                    if (_subscriptionManager.getLicense().equalsIgnoreCase(_dbServices.getLicense())) {
                        loggedIn = true;
                        pref.subLicense.setText(_subscriptionManager.getLicense());
                        pref.ebayStatus.setBackground(SUCCESS);
                        pref.paypalStatus.setBackground(SUCCESS);
                        pref.subStatus.setBackground(SUCCESS);
                        pref.ebayStatus.setText("Online");
                        pref.paypalStatus.setText("Online");
                        pref.subStatus.setText("Online");
                    } else {
                        // A mismatched license drops the subscription before the user is told.
                        _subscriptionManager.setSubscription(null);
                        JOptionPane.showMessageDialog(null,
                                "The license on your account does not match your database. Please contact support for more information.");
                    }
                }
            }
            catch (Exception e) {
                // Any failure during the call or the data fetch is only printed; the method then
                // returns false with the offline status still shown.
                e.printStackTrace();
            }
        }

        // Without the save option, the username and password fields are wiped after every attempt,
        // while the preferences keep the values stored by apply.
        if (!pref.subSaveCredentials.isSelected()) {
            clear();
        }
        return loggedIn;
    }

    @Override
    public void manageButtons() {
        // Add and Remove are hidden and disabled; only Apply is shown, enabled while there are
        // unapplied changes.
        pref.addButton.setEnabled(false);
        pref.applyButton.setEnabled(isChanged);
        pref.removeButton.setEnabled(false);

        pref.removeButton.setVisible(false);
        pref.addButton.setVisible(false);
        pref.applyButton.setVisible(true);

        pref.addButton.setText(AddText);
    }

    @Override
    public void setIsChanged(boolean isChanged) {
        // Each change to the flag updates the buttons at once.
        this.isChanged = isChanged;
        manageButtons();
    }
}
