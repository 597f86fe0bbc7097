/*
 * Manages the list of websites in the preferences dialog. init loads every website from the
 * database into a name-keyed map and a sorted name list, and selecting a name loads that website
 * into the form. add creates or updates a website from the form and saves it through the database
 * service, while apply does nothing.
 */
package pnp.services.preferencemanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pnp.services.datatypes.webservices.Website;
import pnp.services.preferencemanager.ifc.PreferenceExt;

public class WebsiteTab extends PreferenceExt {

    /**
     * Maps each website name to its database record for valueChanged and add. When two websites
     * share a name the later one wins here, while the list shows the name twice.
     */
    private HashMap<String, Website> webHash;

    public HashMap<String, Website> getWebHash() {
        return webHash;
    }

    public WebsiteTab(Preferences pref) {
        super(pref);
    }

    @Override
    public void init() {
        super.init();

        webHash = new HashMap<String, Website>();

        List<String> websiteList = new ArrayList<String>();

        for (Website website : _dbServices.getWebsites()) {
            webHash.put(website.getWebsiteName(), website);
            websiteList.add(website.getWebsiteName());
        }

        // The displayed list is alphabetical, whatever order the database returns.
        Collections.sort(websiteList);
        _preferences.setWebList(websiteList);
    }

    @Override
    public void validate() {
        // Allows add unless a required field is blank; add reads this flag.
        addValid = true;

        pref.webName.setBackground(GOOD);
        pref.webURI.setBackground(GOOD);

        if (pref.webName.getText().trim().isEmpty()) {
            pref.webName.setBackground(BAD);
            addValid = false;
        }

        if (pref.webURI.getText().trim().isEmpty()) {
            pref.webURI.setBackground(BAD);
            addValid = false;
        }
    }

    @Override
    public void valueChanged() {
        if (!pref.webList.isSelectionEmpty()) {
            String websiteName = (String) pref.webList.getSelectedValue();
            Website website = webHash.get(websiteName);
            pref.webName.setText(website.getWebsiteName());
            pref.webURI.setText(website.getWebsiteURI());
            pref.webActive.setSelected(website.isWebsiteActive());
            // The name is the lookup key, so it is locked while a stored site is shown, and an
            // edit then changes only that site's URI and active flag.
            pref.webName.setEditable(false);
            pref.webName.setBackground(null);
        }
    }

    @Override
    public void populate() {
        pref.webList.setListData(_preferences.getWebList().toArray(new String[0]));
        pref.webActive.setSelected(_preferences.isWebActive());
        pref.webName.setText(_preferences.getWebName());
        pref.webURI.setText(_preferences.getWebURI());
    }

    @Override
    public boolean apply() {
        return true;
    }

    @Override
    public boolean add() {

        if (addValid) {
            // The trimmed name decides between editing a stored site and creating a new one; "
            // shop " finds the entry named "shop".
            Website website = webHash.get(pref.webName.getText().trim());

            if (website == null) {
                website = new Website();
                website.setWebsiteName(pref.webName.getText().trim());
            }

            website.setWebsiteURI(pref.webURI.getText().trim());

            website.setWebsiteActive(pref.webActive.isSelected());

            _dbServices.updateWebsite(website);
            // After saving, the form is reset and the name becomes editable again.
            clear();
        }
        return addValid;
    }

    @Override
    public boolean remove() {

        return super.remove();
    }

    @Override
    public void clear() {
        pref.webName.setBackground(GOOD);
        pref.webURI.setBackground(GOOD);

        pref.webList.clearSelection();
        pref.webName.setEditable(true);
        pref.webName.setText("");
        pref.webURI.setText("");
        pref.webActive.setSelected(false);
    }

    @Override
    public void manageButtons() {
        // Add/Edit is the working button; Remove is shown but disabled, and Apply is disabled.
        pref.addButton.setEnabled(true);
        pref.applyButton.setEnabled(false);
        pref.removeButton.setEnabled(false);

        pref.removeButton.setVisible(true);
        pref.addButton.setVisible(true);
        pref.applyButton.setVisible(true);

        pref.addButton.setText(AddEditText);

    }
}
