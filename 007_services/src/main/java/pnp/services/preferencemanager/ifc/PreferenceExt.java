/*
 * Base for the preference tabs. The constructor keeps the dialog's Preferences object and fetches
 * the services from the default NetBeans Lookup or from singletons, and init loads the
 * AccountPreferences that subclasses read and write. Every other PreferenceIfc method throws
 * UnsupportedOperationException, so a tab must override each one the dialog calls on it. Helpers
 * copy a Swing list model into a List and open a web page in the desktop browser.
 */
package pnp.services.preferencemanager.ifc;

import java.awt.Color;
import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ListModel;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;

import pnp.services.authenticationmanager.AuthenticationManagerServices;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.AccountPreferences;
import pnp.services.db.DBServices;
import pnp.services.ebay.EbayServices;
import pnp.services.endicia.EndiciaServices;
import pnp.services.localsettings.LocalSettings;
import pnp.services.manager.ManagerServices;
import pnp.services.paypal.PaypalServices;
import pnp.services.preferencemanager.Preferences;
import pnp.services.stamps.StampsServices;

public class PreferenceExt implements PreferenceIfc {

    protected Preferences pref;
    protected AccountPreferences _preferences;
    protected DBServices _dbServices;
    protected StampsServices _stampsServices;
    protected EndiciaServices _endiciaServices;
    protected SubscriptionManager _subscriptionManager;
    protected AuthenticationManagerServices _authenticationManager;
    protected EbayServices _ebayServices;
    protected PaypalServices _paypalServices;
    protected ManagerServices _managerServices;
    protected LocalSettings _localSettings;
    // Color constants
    protected static final Color GOOD = Color.white;
    protected static final Color BAD = Color.red;
    protected static final Color OK = Color.cyan;
    protected static final Color SUCCESS = Color.green;
    protected static final Color REQUIRED = new Color(0xdbe6e0);
    // Button text constants
    protected static final String AddText = "Add";
    protected static final String AddEditText = "Add/Edit";
    /**
     * Static, so every tab shares one set of validation flags, and a flag set by one tab's
     * validate is what any tab's add, remove or apply sees.
     */
    protected static boolean addValid;
    protected static boolean removeValid;
    protected static boolean applyValid;

    /**
     * A service with no registered Lookup entry comes back as null.
     */
    public PreferenceExt(Preferences pref) {
        this.pref = pref;
        _dbServices = Lookup.getDefault().lookup(DBServices.class);
        _stampsServices = Lookup.getDefault().lookup(StampsServices.class);
        _endiciaServices = Lookup.getDefault().lookup(EndiciaServices.class);
        _managerServices = Lookup.getDefault().lookup(ManagerServices.class);
        _subscriptionManager = SubscriptionManager.getInstance();
        _authenticationManager = Lookup.getDefault().lookup(AuthenticationManagerServices.class);
        _ebayServices = Lookup.getDefault().lookup(EbayServices.class);
        _paypalServices = Lookup.getDefault().lookup(PaypalServices.class);
        _localSettings = LocalSettings.getInstance();

        // Constructing any tab resets the shared flags to false for all tabs.
        addValid = false;
        removeValid = false;
        applyValid = false;
    }

    public List<String> listBuilder(ListModel model) {
        List<String> listBuilt = new ArrayList<String>();
        // Each element is cast to String, so a model holding other types throws
        // ClassCastException.
        for (int i = 0; i < model.getSize(); i++) {
            listBuilt.add((String) model.getElementAt(i));
        }
        return listBuilt;
    }

    /**
     * Malformed addresses and browser launch failures are logged through the NetBeans Exceptions
     * utility and otherwise ignored.
     */
    public void openWebsiteAction(String website) {
        try {
            URI uri = new URI(website);
            Desktop.getDesktop().browse(uri);
        }
        catch (URISyntaxException ex) {
            Exceptions.printStackTrace(ex);
        }
        catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    @Override
    public void init() {
        // The shown subclasses call this first, and _preferences stays null until it runs.
        _preferences = pref.getAccountPreferences();
    }

    @Override
    public void validate() {
        // Like every method below, fails with UnsupportedOperationException unless a subclass
        // overrides it.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void valueChanged() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void populate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean apply() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean add() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean remove() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void manageButtons() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setIsChanged(boolean isChanged) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
