/*
 * Lets the user view, add and edit distributors in a preferences tab. init reads every distributor
 * from the database service into a map keyed by name and hands the sorted names to the shared
 * preferences model. populate copies that model into the form, and valueChanged fills the form
 * from the selected distributor. validate must run before add, because add relies on the flag
 * validate sets; add then saves the form through the database service. In this class the map is
 * built only by init, so a newly saved name is found by add only after init runs again.
 */
package pnp.services.preferencemanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pnp.services.datatypes.Distributor;
import pnp.services.preferencemanager.ifc.PreferenceExt;

/**
 * Distributor tab
 *
 *
 */
public class DistributorTab extends PreferenceExt {

    /**
     * Keyed by distributor name and null until init runs; with two distributors of the same name
     * the map keeps the later one while the list shows the name twice.
     */
    private HashMap<String, Distributor> distHash;

    public HashMap<String, Distributor> getDistHash() {
        return distHash;
    }

    /**
     * Constructor
     *
     * @param pref
     */
    public DistributorTab(Preferences pref) {
        super(pref);
    }

    /**
     * Distributor tab initialization
     */
    @Override
    public void init() {

        super.init();

        distHash = new HashMap<String, Distributor>();
        List<String> distributorList = new ArrayList<String>();

        for (Distributor distributor : _dbServices.getDistributors()) {
            distHash.put(distributor.getDistributorName(), distributor);
            distributorList.add(distributor.getDistributorName());
        }
        // Natural String order is case-sensitive, so "Zeta" sorts before "acme".
        Collections.sort(distributorList);
        _preferences.setDistList(distributorList);


    }
    
    @Override
    public void validate() {
        
        // Reset on every call, so only the current text counts; an empty or blank company name is
        // the only thing that blocks add.
        addValid = true;

        pref.distCompanyName.setBackground(GOOD);

        if (pref.distCompanyName.getText().trim().isEmpty()) {
            addValid = false;
            pref.distCompanyName.setBackground(BAD);
        }
        
    }

    @Override
    public void valueChanged() {

        if (!pref.distList.isSelectionEmpty()) {

            String distributorName = (String) pref.distList.getSelectedValue();

            Distributor distributor = distHash.get(distributorName);

            pref.distCompanyName.setText(distributor.getDistributorName());
            pref.distContactName.setText(distributor.getDistributorContact());
            pref.distPhone.setText(distributor.getDistributorPhone());
            pref.distWebsite.setText(distributor.getDistributorWebsite());
            pref.distEmail.setText(distributor.getDistributorEmail());

            // The name is the map key add uses to find this record, so it is locked while an
            // existing distributor is shown; clear unlocks it.
            pref.distCompanyName.setEditable(false);
            pref.distCompanyName.setBackground(null);

        }
    }

    @Override
    public void populate() {

        pref.distList.setListData(_preferences.getDistList().toArray(new String[0]));
        pref.distCompanyName.setText(_preferences.getDistCompanyName());
        pref.distContactName.setText(_preferences.getDistContactName());
        pref.distEmail.setText(_preferences.getDistEmail());
        pref.distPhone.setText(_preferences.getDistPhone());
        pref.distWebsite.setText(_preferences.getDistWebsite());

    }

    @Override
    public boolean apply() {
        // Nothing is saved here; add does both creating and editing.
        return true;
    }

    @Override
    public boolean add() {
        
        if (addValid) {

            // The trimmed name decides between edit and create, e.g. "Acme " matches an existing
            // "Acme" and updates its contact fields, while an unknown name creates a new
            // distributor with that name.
            Distributor distributor = distHash.get(pref.distCompanyName.getText().trim());

            if (distributor == null) {

                distributor = new Distributor();
                distributor.setDistributorName(pref.distCompanyName.getText().trim());

            }

            distributor.setDistributorContact(pref.distContactName.getText().trim());
            distributor.setDistributorEmail(pref.distEmail.getText().trim());
            distributor.setDistributorPhone(pref.distPhone.getText().trim());
            distributor.setDistributorWebsite(pref.distWebsite.getText().trim());

            // Called for both new and existing distributors.
            _dbServices.updateDistributor(distributor);

            clear();
            
        }

        // Returns the flag from the last validate call.
        return addValid;
    }
    
    @Override
    public boolean remove() {
        return super.remove();
    }

    @Override
    public void clear() {

        pref.distCompanyName.setBackground(GOOD);
        pref.distList.clearSelection();

        pref.distCompanyName.setEditable(true);
        pref.distCompanyName.setText("");
        pref.distContactName.setText("");
        pref.distEmail.setText("");
        pref.distPhone.setText("");
        pref.distWebsite.setText("");

    }
    
        @Override
    public void manageButtons() {
        
        // Apply and remove stay visible but disabled, since apply saves nothing and only add
        // changes data; the label shows that add also edits.
        pref.addButton.setEnabled(true);
        pref.applyButton.setEnabled(false);
        pref.removeButton.setEnabled(false);
        
          pref.removeButton.setVisible(true);
        pref.addButton.setVisible(true);
        pref.applyButton.setVisible(true);
        pref.addButton.setText("Add/Edit");

        
    }
    
}
