/*
 * Binds the general preferences panel's widgets to the account preferences object and to the local
 * database setting. populate copies stored values into the widgets and apply copies them back,
 * switching the database first. add and remove edit the profile list, and setIsChanged records
 * whether there are unsaved edits and refreshes the buttons through manageButtons.
 * genDatabaseLocation only fills the database field from a file chooser. The switch itself happens
 * in newDatabase when apply runs, which stops the database services, test-opens the new file and
 * restarts them.
 */
package pnp.services.preferencemanager;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;

import pnp.services.datatypes.AccountPreferences;
import pnp.services.localsettings.LocalSettings;
import pnp.services.preferencemanager.ifc.PreferenceExt;
import pnp.services.resthandler.RESTHandlerServices;

public class GeneralTab extends PreferenceExt{

    /**
     * Drives whether the apply button is enabled. add sets it true when it stores a new profile,
     * and clear sets it true; populate and apply reset it to false.
     */
    private boolean isChanged;
    /**
     * Obtained from the global Lookup and used only by newDatabase, to reload the database after a
     * switch.
     */
    private RESTHandlerServices _restServices = Lookup.getDefault().lookup(RESTHandlerServices.class);

    public GeneralTab(Preferences pref) {
        super(pref);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void validate() {
        // All three flags are set true with no checks, so apply, add and remove on this tab always
        // act.
        applyValid = true;
        addValid = true;
        removeValid = true;

    }

    @Override
    public void valueChanged() {

    }

    @Override
    public void populate() {
        // profileListener stays false from here until the last line, covering the combo rebuild
        // and every widget update in between.
        pref.profileListener = false;
        ((DefaultComboBoxModel)pref.genProfile.getModel()).removeAllElements();
        for (String element: _preferences.getGenProfiles())
        {
            ((DefaultComboBoxModel)pref.genProfile.getModel()).addElement(element);
        }
        pref.genProfile.setSelectedItem(_preferences.getGenProfile());

        pref.genNegativeNotification.setSelected(_preferences.isGenNegativeNotification());
        pref.genRefreshBehavior.setSelected(_preferences.isGenRefreshBehavior());
        // Only a stored value of 1 maps to index 0; any other value maps to index 1. apply maps
        // index 1 back to 16, so a stored 7 shows as index 1 and is saved as 16.
        if (_preferences.getGenSalesPeriod() == 1)
            pref.genSalesPeriod .setSelectedIndex(0);
        else
            pref.genSalesPeriod.setSelectedIndex(1);

        // The NEVER constant is shown as the text "NEVER". Any other value selects its decimal
        // string, so 3 selects "3".
        if (_preferences.getGenStockNotification() == AccountPreferences.NEVER)
            pref.genStockNotification.setSelectedItem("NEVER");
        else
            pref.genStockNotification.setSelectedItem(String.valueOf(_preferences.getGenStockNotification()));

        pref.genTrackingNotify.setSelected(_preferences.isGenTrackingNotify());
        pref.genUnmergeNotify.setSelected(_preferences.isGenUnmergeNotify());
        pref.genBusinessName.setText(_preferences.getGenBusinessName());
        pref.genInvoiceComments.setText(_preferences.getGenInvoiceComments());
        pref.genWebsiteAddress.setText(_preferences.getGenWebsiteAddress());
        pref.genVersion.setText(String.valueOf(_preferences.getGenVersion()));
        // Shows the local "database" property rather than an account preference; newDatabase
        // compares the field against this same property.
        pref.genDatabaseField.setText(_localSettings.getPropertyValue("database"));
        pref.genSyncNotification.setSelected(_preferences.isGenSyncNotification());
        // Resets the flag and refreshes the buttons, which leaves apply disabled right after
        // loading.
        setIsChanged(false);
        pref.profileListener = true;
    }

    @Override
    public boolean apply() {
        if (applyValid) {
            // The database switch comes before the other fields are copied. It does nothing unless
            // the field differs from the stored setting.
            newDatabase();
            _preferences.setGenProfile((String)pref.genProfile.getSelectedItem());
            // The whole combo model becomes the stored profile list, including any entries that
            // add() put into the combo.
            _preferences.setGenProfiles(listBuilder(pref.genProfile.getModel()));
            _preferences.setGenNegativeNotification(pref.genNegativeNotification.isSelected());
            _preferences.setGenRefreshBehavior(pref.genRefreshBehavior.isSelected());
            if (pref.genSalesPeriod.getSelectedIndex() == 1)
                _preferences.setGenSalesPeriod(16);
            else
                _preferences.setGenSalesPeriod(1);

            // "NEVER" is matched case-insensitively. Any other item goes through Integer.parseInt,
            // so "5" is stored as 5 and a non-numeric item would throw NumberFormatException.
            if (((String)pref.genStockNotification.getSelectedItem()).equalsIgnoreCase("NEVER"))
                _preferences.setGenStockNotification(AccountPreferences.NEVER);
            else
                _preferences.setGenStockNotification(Integer.parseInt((String)pref.genStockNotification.getSelectedItem()));

            _preferences.setGenTrackingNotify(pref.genTrackingNotify.isSelected());
            _preferences.setGenUnmergeNotify(pref.genUnmergeNotify.isSelected());
            _preferences.setGenBusinessName(pref.genBusinessName.getText().trim());
            _preferences.setGenInvoiceComments(pref.genInvoiceComments.getText().trim());
            _preferences.setGenWebsiteAddress(pref.genWebsiteAddress.getText().trim());
            _preferences.setGenSyncNotification(pref.genSyncNotification.isSelected());
        }
        // Runs whether or not the values were stored, so the apply button is disabled either way.
        setIsChanged(false);
        return applyValid;
    }

    @Override
    public boolean add() {
        if (addValid){
            // Names are uppercased before the duplicate check, so "shop" and "Shop" both match a
            // stored "SHOP".
            String profile = pref.genProfileAdd.getText().toUpperCase();
            if (!_preferences.getGenProfiles().contains(profile))
            {
                _preferences.getGenProfiles().add(profile);
                isChanged = true;
            }
            pref.genProfile.addItem(profile);
            pref.genProfile.setSelectedItem(profile);
        }
        return addValid;
    }

    @Override
    public boolean remove() {
        if (removeValid) {
            // "Default" is protected in any letter case. Other names are uppercased to match the
            // way add stores them.
            if (!pref.genProfileAdd.getText().equalsIgnoreCase("Default"))
                _preferences.getGenProfiles().remove(pref.genProfileAdd.getText().toUpperCase());
        }

        return removeValid;
    }

    @Override
    public void clear() {
        // Only the three free-text fields are emptied; checkboxes and combos keep their values.
        // Marking the tab changed enables apply.
        pref.genBusinessName.setText("");
        pref.genInvoiceComments.setText("");
        pref.genWebsiteAddress.setText("");

        setIsChanged(true);
    }

    @Override
    public void manageButtons() {
        // These buttons live on the shared Preferences panel, so each tab resets their visibility
        // and label when it manages them. Here add and remove are always enabled and apply only
        // after a change.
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

    public void genDatabaseLocation(){
        // The filter shows directories and files ending in ".h2.db". A save dialog is used so the
        // user can also name a database that does not exist yet.
        JFileChooser location = new JFileChooser();
        location.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File f) {
                if (f.isDirectory()) return true;
                String name = f.getName();
                return name.endsWith(".h2.db");
            }

            @Override
            public String getDescription() {
                return "*.h2.db";
            }
        });
        if (location.showSaveDialog(null) == JFileChooser.APPROVE_OPTION){
            // Strips the suffix because newDatabase appends the path directly to "jdbc:h2:", so
            // "/data/shop.h2.db" becomes "/data/shop".
            pref.genDatabaseField.setText(location.getSelectedFile().getPath().trim().replace(".h2.db", ""));
        }
    }

    public void newDatabase() {
        String newDatabase = pref.genDatabaseField.getText();
        // Acts only when the field is non-empty and differs, ignoring case, from the stored
        // "database" property.
        if (newDatabase != null && !newDatabase.isEmpty()
                && !_localSettings.getPropertyValue("database").equalsIgnoreCase(newDatabase)) {
            // The new name is saved before the test connection, and is overwritten with "pnpdb"
            // below if neither connection attempt succeeds.
            _localSettings.writeProperties("database", newDatabase);
            // Database services stay stopped until the end, where the REST handler reloads first
            // and the services start again.
            _dbServices.shutdown();
            Connection dbConnection = null;
            try {
                // Tries the configured credentials first and, if that throws, retries with none.
                // If both attempts fail, dbConnection remains null.
                dbConnection = DriverManager.getConnection("jdbc:h2:" + newDatabase, LocalSettings.DBUSER, LocalSettings.DBPASSWORD);
            } catch (Exception ex) {
                try {
                    dbConnection = DriverManager.getConnection("jdbc:h2:" + newDatabase);
                } catch (Exception ex1) {

                }
            }
            // Fall back to the default database if the new one cannot be opened
            if (dbConnection == null) {
                pref.genDatabaseField.setText("pnpdb");
                _localSettings.writeProperties("database", "pnpdb");
            } else
                try {
                    // The connection only proves that the database opens and is closed at once.
                    dbConnection.close();
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
            _restServices.loadDatabase();
            _dbServices.startup();
        }
    }
}
