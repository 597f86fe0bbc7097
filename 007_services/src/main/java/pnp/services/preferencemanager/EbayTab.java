/*
 * Manages the eBay account usernames in a preferences tab. init reads the accounts from the
 * subscription manager into a map keyed by username and the sorted shared list, then notifies the
 * eBay account listeners. validate works out from the typed name and the status text whether add
 * and remove may run. add asks the eBay service to create the user. remove takes the account out
 * of the subscription manager and, when that succeeds, reports the removal through the
 * authentication manager.
 */
package pnp.services.preferencemanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pnp.services.datatypes.webservices.EbayAccountTemp;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.preferencemanager.ifc.PreferenceExt;

/**
 * Ebay tab
 *
 *
 */

public class EbayTab extends PreferenceExt {

    /**
     * Keyed by username; validate uses it to refuse adding a name that already exists.
     */
    private HashMap<String, EbayAccountTemp> ebayHash;

    /**
     * Constructor
     *
     * @param pref
     */
    public EbayTab(Preferences pref) {
        super(pref);
    }

    
    /**
     * Ebay tab initialization
     */
    @Override
    public void init() {

        super.init();

        ebayHash = new HashMap<String, EbayAccountTemp>();
        List<String> listEbay = new ArrayList<String>();

        for (EbayAccountTemp newAccount : _subscriptionManager.getEbayAccounts()) {

            listEbay.add(newAccount.getUsername());
            ebayHash.put(newAccount.getUsername(), newAccount);
        }

        Collections.sort(listEbay);
        _preferences.setEbayList(listEbay);
        // Sent after the sorted list is stored, so listeners see the new list.
        ListenerManager.getInstance().notify(ListenerManager.EBAY_ACCOUNT_LISTENER);
    }

    
    
    @Override
    public void validate() {
        
        addValid = true;
        removeValid = true;

        pref.ebayAccountName.setBackground(GOOD);

        if (pref.ebayAccountName.getText().trim().isEmpty()) {
            removeValid = false;
            addValid = false;
            pref.ebayAccountName.setBackground(BAD);
        }

        // A known name blocks add but still allows remove.
        if (ebayHash.containsKey(pref.ebayAccountName.getText().trim())) {
            addValid = false;
        }

        // The status text "Offline", in any letter case, blocks both add and remove and disables
        // the list; any other text re-enables the list.
        if (pref.ebayStatus.getText().equalsIgnoreCase("Offline")) {
            addValid = false;
            removeValid = false;
            pref.ebayList.setEnabled(false);
        } else {
            pref.ebayList.setEnabled(true);
        }
        
    }

    @Override
    public void valueChanged() {

        if (!pref.ebayList.isSelectionEmpty()) {
            pref.ebayAccountName.setText((String) pref.ebayList.getSelectedValue());
        }

    }

    @Override
    public void populate() {

        pref.ebayList.setListData(_preferences.getEbayList().toArray(new String[0]));
        pref.ebayLastUpdate.setText(_preferences.getEbayLastUpdateString());

    }

    @Override
    public boolean apply() {
        return true;
    }

    @Override
    public boolean add() {

        if (addValid) {

            // A user is created only when there are no accounts yet or multiple accounts are
            // active; otherwise nothing is created, but add still returns true if validation
            // passed.
            if (_subscriptionManager.getEbayAccounts().isEmpty() || _subscriptionManager.isMultiActive()) {

                // Passes the untrimmed text, although validate checked the trimmed text.
                _ebayServices.createUser(pref.ebayAccountName.getText());

            }

        }

        return addValid;
    }
    
        @Override
    public boolean remove() {

        if (removeValid) {

            // The authentication manager hears of the removal only when the subscription manager
            // reports it removed.
            if (_subscriptionManager.removeEbayAccount(pref.ebayAccountName.getText())) {
                _authenticationManager.communicate("removeEbayAccount", pref.ebayAccountName.getText(), null, null);
            }

        }

        return removeValid;
    }

    
    @Override
    public void clear() {
        
        pref.ebayAccountName.setBackground(GOOD);
        pref.ebayAccountName.setText("");

    }
    
    /**
     * Stores the update time in the shared model, then refreshes the preferences view so the label
     * shows it.
     */
    public void lastUpdateHelper(long updateTime){
        
        _preferences.setEbayLastUpdate(updateTime);
        pref.updatePreferences();
        
    }
    
       @Override
    public void manageButtons() {
        
        // Add and remove act here, while apply stays disabled because it saves nothing.
        pref.addButton.setEnabled(true);
        pref.applyButton.setEnabled(false);
        pref.removeButton.setEnabled(true);

        pref.removeButton.setVisible(true);
        pref.addButton.setVisible(true);
        pref.applyButton.setVisible(true);
        pref.addButton.setText("Add");
     
    }
    
}
