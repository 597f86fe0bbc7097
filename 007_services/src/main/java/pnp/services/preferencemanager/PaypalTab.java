/*
 * Manages the payment-account tab of the preferences panel. init reads the accounts from the
 * subscription manager into a sorted ID list and a map keyed by ID. validate colours the
 * account-name field and the four fee fields, and sets the add, apply and remove flags. populate
 * and apply move the auto-link and fee values between the widgets and the preferences. add
 * requests permissions for a new account, and remove deletes one through the subscription manager
 * and reports it to the authentication manager.
 */
package pnp.services.preferencemanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pnp.services.datatypes.webservices.PaypalAccountTemp;
import pnp.services.preferencemanager.ifc.PreferenceExt;

public class PaypalTab extends PreferenceExt {

    private boolean isChanged;
    /**
     * Maps account ID to account. Filled by init and read by validate to block adding an ID that
     * already exists.
     */
    private HashMap<String, PaypalAccountTemp> paypalHash;

    public PaypalTab(Preferences pref) {
        super(pref);
    }

    @Override
    public void init() {
        super.init();
        // Both the map and the list are rebuilt on each init. The IDs are sorted in String natural
        // order, which is case-sensitive, so "Zed" sorts before "abc"; the result is stored for
        // populate to show.
        paypalHash = new HashMap<String, PaypalAccountTemp>();
        List<String> listPaypal = new ArrayList<String>();
        for (PaypalAccountTemp newAccount : _subscriptionManager.getPaypalAccounts()) {
            listPaypal.add(newAccount.getAccountID());
            paypalHash.put(newAccount.getAccountID(), newAccount);
        }
        Collections.sort(listPaypal);
        _preferences.setPaypalList(listPaypal);
    }

    @Override
    public void validate() {
        // Every flag starts true and the checks below can only lower it, so a failing field cannot
        // be re-validated by a later check.
        addValid = true;
        applyValid = true;
        removeValid = true;
        pref.paypalAccountName.setBackground(GOOD);
        pref.paypalDomesticFee.setBackground(GOOD);
        pref.paypalDomesticAddon.setBackground(GOOD);
        pref.paypalInternationalFee.setBackground(GOOD);
        pref.paypalInternationalAddon.setBackground(GOOD);

        // A blank name, after trimming, blocks add and remove but not apply, since apply never
        // reads the name.
        if (pref.paypalAccountName.getText().trim().isEmpty()) {
            pref.paypalAccountName.setBackground(BAD);
            addValid = false;
            removeValid = false;
        }
        // The field values are cast to Double, and NaN in any fee field marks that field bad and
        // blocks apply.
        if (((Double) pref.paypalDomesticFee.getValue()).isNaN()) {
            pref.paypalDomesticFee.setBackground(BAD);
            applyValid = false;
        }
        if (((Double) pref.paypalDomesticAddon.getValue()).isNaN()) {
            pref.paypalDomesticAddon.setBackground(BAD);
            applyValid = false;
        }
        if (((Double) pref.paypalInternationalFee.getValue()).isNaN()) {
            pref.paypalInternationalFee.setBackground(BAD);
            applyValid = false;
        }
        if (((Double) pref.paypalInternationalAddon.getValue()).isNaN()) {
            pref.paypalInternationalAddon.setBackground(BAD);
            applyValid = false;
        }
        // The trimmed name is looked up exactly as typed, so the match is case-sensitive.
        if (paypalHash.containsKey(pref.paypalAccountName.getText().trim())) {
            addValid = false;
        }
        // When the status text reads "Offline", in any case, add, remove and the account list are
        // all disabled.
        if (pref.paypalStatus.getText().equalsIgnoreCase("Offline")) {
            addValid = false;
            removeValid = false;
            pref.paypalList.setEnabled(false);
        } else {
            pref.paypalList.setEnabled(true);
        }
    }

    @Override
    public void valueChanged() {
        // Picking an entry copies its ID into the name field, which add and remove read. An empty
        // selection leaves the field unchanged.
        if (!pref.paypalList.isSelectionEmpty()) {
            pref.paypalAccountName.setText((String) pref.paypalList.getSelectedValue());
        }
    }

    @Override
    public void populate() {
        // Uses the sorted list that init stored in the preferences.
        pref.paypalList.setListData(_preferences.getPaypalList().toArray(new String[0]));
        pref.paypalAutoLink.setSelected(_preferences.isPaypalAutoLink());
        pref.paypalDomesticAddon.setValue(_preferences.getPaypalDomesticAddon());
        pref.paypalDomesticFee.setValue(_preferences.getPaypalDomesticFee());
        pref.paypalInternationalAddon.setValue(_preferences.getPaypalInternationalAddon());
        pref.paypalInternationalFee.setValue(_preferences.getPaypalInternationalFee());
        setIsChanged(false);
    }

    @Override
    public boolean apply() {
        if (applyValid) {

            _preferences.setPaypalAutoLink(pref.paypalAutoLink.isSelected());
            // These casts rely on the fee fields holding Double values, as validate also assumes.
            _preferences.setPaypalDomesticAddon((Double) pref.paypalDomesticAddon.getValue());
            _preferences.setPaypalDomesticFee((Double) pref.paypalDomesticFee.getValue());
            _preferences.setPaypalInternationalAddon((Double) pref.paypalInternationalAddon.getValue());
            _preferences.setPaypalInternationalFee((Double) pref.paypalInternationalFee.getValue());
        }
        setIsChanged(false);
        return applyValid;
    }

    @Override
    public boolean add() {
        if (addValid) {
            // Permissions are requested only when there are no accounts yet or isMultiActive is
            // true. Otherwise add does nothing and just returns addValid.
            if (_subscriptionManager.getPaypalAccounts().isEmpty() || _subscriptionManager.isMultiActive()) {
                _paypalServices.getPermissions(pref.paypalAccountName.getText());
            }
        }
        return addValid;
    }

    @Override
    public boolean remove() {
        if (removeValid) {
            // The authentication manager is notified only when the subscription manager reports
            // that the account was removed.
            if (_subscriptionManager.removePaypalAccount(pref.paypalAccountName.getText())) {
                _authenticationManager.communicate("removePaypalAccount", pref.paypalAccountName.getText(), null, null);
            }
        }
        return removeValid;
    }

    @Override
    public void clear() {
        pref.paypalAccountName.setBackground(GOOD);
        pref.paypalDomesticFee.setBackground(GOOD);
        pref.paypalDomesticAddon.setBackground(GOOD);
        pref.paypalInternationalFee.setBackground(GOOD);
        pref.paypalInternationalAddon.setBackground(GOOD);
        pref.paypalAccountName.setText("");
        // Fees reset to 0.00 and the tab is marked changed, so apply becomes enabled.
        pref.paypalDomesticAddon.setValue(0.00);
        pref.paypalDomesticFee.setValue(0.00);
        pref.paypalInternationalAddon.setValue(0.00);
        pref.paypalInternationalFee.setValue(0.00);
        setIsChanged(true);
    }

    @Override
    public void manageButtons() {
        pref.addButton.setEnabled(true);
        pref.applyButton.setEnabled(isChanged);
        pref.removeButton.setEnabled(true);
        pref.removeButton.setVisible(true);
        pref.addButton.setVisible(true);
        pref.applyButton.setVisible(true);
        pref.addButton.setText("Add");
    }

    @Override
    public void setIsChanged(boolean isChanged) {
        this.isChanged = isChanged;
        manageButtons();
    }
}
