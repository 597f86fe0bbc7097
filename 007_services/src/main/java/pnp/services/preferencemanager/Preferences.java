/*
 * Singleton, modeless Swing dialog that edits one cached account-preferences object per profile
 * through eight tab pages, each driven by a PreferenceIfc controller held in an array indexed like
 * the tabs. Opening a page or switching tabs drops the cache, and the page is refilled by init
 * then populate with the loading flag set, so the widget events this fires are ignored. Edits on
 * the page last filled are queued to the event thread and passed to edited, which validates them
 * and may mark the page changed. The shared Add, Remove and Apply buttons act on the selected
 * page; Apply writes the whole cached object to DBServices.
 */
package pnp.services.preferencemanager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.util.Lookup;
import org.openide.windows.WindowManager;

import pnp.services.datatypes.AccountPreferences;
import pnp.services.db.DBServices;
import pnp.services.listener.PaypalListener;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.localsettings.LocalSettings;
import pnp.services.preferencemanager.ifc.PreferenceIfc;

/**
 * The Preferences window: one tabbed pane with a page per tab controller (GeneralTab ...
 * ExpenseTab) and the Add, Apply and Remove buttons that all pages share. The controllers read and
 * write the widgets of this window; the window holds the account preferences of the current
 * profile that they edit.
 */
public class Preferences extends javax.swing.JDialog {

    /**
     * The pages, in tab order.
     */
    public enum Index { General, Subscription, Ebay, Paypal, Stamps, Website, Distributor, Expense }

    /**
     * Set lazily by getInstance and never cleared, so every caller shares one window together with
     * its cache, shownTab and widget state.
     */
    private static Preferences _instance;

    /**
     * False while GeneralTab fills the profile box, so that filling it does not switch profile.
     */
    public boolean profileListener;
    public boolean stampsLoginSuccess;
    /**
     * The Endicia postage balance of the last login; -1.00f when it failed.
     */
    public float endiciaLoginSuccess = -1.00f;

    /**
     * Resolved through the NetBeans default Lookup when the instance is built, before the
     * constructor body runs; Lookup.lookup returns null when no DBServices implementation is
     * registered.
     */
    private DBServices _dbServices = Lookup.getDefault().lookup(DBServices.class);
    /**
     * Holds the PROFILE key that decides which profile getAccountPreferences reads and that
     * switchProfile overwrites.
     */
    private LocalSettings _localSettings = LocalSettings.getInstance();
    /**
     * Cache of the current profile's preferences, shared by all eight pages. Null means the next
     * getAccountPreferences call reads it again; showPage(true) and subLogin clear it and
     * switchProfile replaces it, so any edit held only here is lost at that point unless
     * updateAccountPreferences has written it first.
     */
    private AccountPreferences _accountPreferences;
    /**
     * One controller per page, each handed this window in its constructor.
     */
    private GeneralTab generalTab;
    private SubscriptionTab subscriptionTab;
    private EbayTab ebayTab;
    private PaypalTab paypalTab;
    private StampsTab stampsTab;
    private WebsiteTab websiteTab;
    private DistributorTab distributorTab;
    private ExpenseTab expenseTab;
    /**
     * The same controllers in tab order, so tabs[tabbedPane.getSelectedIndex()] and
     * tabs[Index.X.ordinal()] both name the page shown in tab X. This holds only while the array
     * order, the enum order and the addTab order in initComponents all agree.
     */
    private PreferenceIfc[] tabs;
    /**
     * True while a page is being filled, so that the edits this makes are not taken as the user's.
     */
    private boolean loading;
    /**
     * The page last filled by showPage; edits of the other pages' widgets are not the user's.
     */
    private PreferenceIfc shownTab;

    /**
     * Private; getInstance is the only way to obtain the window.
     */
    private Preferences() {
        // A null Frame owner and false for modal: the dialog has no parent window and does not
        // block input to other windows while it is shown. The cast picks the JDialog(Frame,
        // boolean) overload over those taking a Dialog or a Window.
        super((java.awt.Frame) null, false);
        // Widgets come first: every widget field stays null until initComponents has run, and the
        // controllers built next are handed this window.
        initComponents();
        generalTab = new GeneralTab(this);
        subscriptionTab = new SubscriptionTab(this);
        ebayTab = new EbayTab(this);
        paypalTab = new PaypalTab(this);
        stampsTab = new StampsTab(this);
        websiteTab = new WebsiteTab(this);
        distributorTab = new DistributorTab(this);
        expenseTab = new ExpenseTab(this);
        // Built after all eight controllers exist; its order must match both Index and the addTab
        // calls.
        tabs = new PreferenceIfc[] { generalTab, subscriptionTab, ebayTab, paypalTab, stampsTab, websiteTab, distributorTab, expenseTab };
        // Runs last because the listeners capture the controller fields; registered any earlier
        // they would hold null controllers, and the list selection listeners would throw
        // NullPointerException on the first selection.
        initListeners();
    }

    /**
     * The one window; creating it shows nothing.
     */
    public static synchronized Preferences getInstance() {
        // Synchronized, so concurrent first calls still build only one window; the first call runs
        // the constructor, including all widget creation and listener wiring, on the calling
        // thread.
        if (_instance == null) {
            _instance = new Preferences();
        }
        return _instance;
    }

    /**
     * The account preferences of the current profile (LocalSettings), read once from the database
     * and shared by every page until a page is opened again. A profile with no stored row takes
     * DEFAULT's stored profile list, with itself added.
     */
    public AccountPreferences getAccountPreferences() {
        if (_accountPreferences == null) {
            // The profile name saved in LocalSettings; with none saved, DEFAULTPROFILE is used, so
            // profile is never null below.
            String profile = _localSettings.getPropertyValue(LocalSettings.PROFILE);
            profile = profile == null ? LocalSettings.DEFAULTPROFILE : profile;
            // The profile list comes from DEFAULT's stored preferences even when another profile
            // is current, so each reload makes two DBServices calls, one of them for DEFAULT. The
            // list is copied into a new ArrayList, so the add below changes the copy rather than
            // the list DBServices returned.
            List<String> profiles = new ArrayList<String>(_dbServices.getAccountPreferences(LocalSettings.DEFAULTPROFILE).getGenProfiles());
            // Example: DEFAULT's list is [DEFAULT, Shop2] and the saved profile is Shop3, so the
            // list becomes [DEFAULT, Shop2, Shop3]; with Shop2 saved it stays as it is, because
            // contains prevents a duplicate.
            if (!profiles.contains(profile)) {
                profiles.add(profile);
            }
            // readProfile uses this list only when the stored preferences come back under another
            // name; otherwise the profile keeps its own stored list.
            _accountPreferences = readProfile(profile, profiles);
        }
        // Later calls return this same object until something clears or replaces the cache, so a
        // change one page makes to it is seen by every other page.
        return _accountPreferences;
    }

    /**
     * The stored preferences of the profile; a profile with no stored row starts from the
     * defaults under its own name, with the given profile list.
     */
    private AccountPreferences readProfile(String profile, List<String> profiles) {
        // Whatever DBServices returns for this name is used as is and becomes the shared cached
        // object; it is dereferenced at once below, so a null result throws here.
        AccountPreferences preferences = _dbServices.getAccountPreferences(profile);
        // The returned object counts as this profile's own only if its genProfile equals the
        // requested name; a null or different name fails the test, since profile itself is never
        // null here. In that case the object is renamed and given the passed list in memory only,
        // and nothing is stored until updateAccountPreferences runs. Example: asking for Shop3 and
        // getting an object named DEFAULT yields an object named Shop3 with the list [DEFAULT,
        // Shop2, Shop3].
        if (!profile.equals(preferences.getGenProfile())) {
            preferences.setGenProfile(profile);
            preferences.setGenProfiles(profiles);
        }
        return preferences;
    }

    /**
     * In this class it runs on Apply and from updatePreferences, and it writes whether or not any
     * page reports a change.
     */
    public void updateAccountPreferences() {
        // Writes the whole cached object, every page's fields and not only the current page's.
        // With the cache empty it is read first and written back as read, which still stores a new
        // profile that readProfile renamed.
        _dbServices.updateAccountPreferences(getAccountPreferences());
    }

    /**
     * Saves the account preferences and shows them again on the current page.
     */
    public void updatePreferences() {
        // Saves before refilling, and the refill uses showPage(false), so the object just written
        // stays cached instead of being read back.
        updateAccountPreferences();
        showPage(false);
    }

    /**
     * Shows the window on the given page, filled with the stored values.
     */
    public void openTab(final Index index) {
        // Every widget call below needs the Swing event thread; from any other thread the request
        // is queued and this call returns at once, before the window is visible.
        if (!SwingUtilities.isEventDispatchThread()) {
            // Shown once the main window is up, so that it opens in front of it.
            WindowManager.getDefault().invokeWhenUIReady(new Runnable() {
                @Override
                public void run() {
                    // Runs again on the event thread, where the isEventDispatchThread test passes
                    // and the page is shown.
                    openTab(index);
                }
            });
            return;
        }
        // Selecting the tab with loading set keeps the change listener from running showPage(true)
        // itself, so the explicit call below fills the page exactly once. That call is needed in
        // any case, because setSelectedIndex on the tab already selected fires no change event,
        // and the page would otherwise keep what it showed when it was last closed.
        loading = true;
        // Index ordinals 0 to 7 are the tab indices in addTab order; Index.Paypal, ordinal 3,
        // selects the PayPal tab.
        tabbedPane.setSelectedIndex(index.ordinal());
        loading = false;
        // true drops the cache, so the page shows what is stored now, and unsaved edits from an
        // earlier opening are discarded.
        showPage(true);
        // The dialog is modeless, so setVisible returns at once; toFront raises the window when it
        // was already open behind others.
        setVisible(true);
        toFront();
    }

    /**
     * Logs in to the subscription with the stored account preferences, then tells the login
     * listeners.
     */
    public boolean subLogin() {
        // Cleared so that the next getAccountPreferences call reads the stored preferences again,
        // discarding edits held only in the cache.
        _accountPreferences = null;
        // Fills the Subscription page the way showPage does, but leaves shownTab unchanged and
        // skips manageButtons; nothing here requires the window to be open or on this page.
        subscriptionTab.init();
        loading = true;
        // try/finally resets loading even if populate throws; a flag stuck at true would drop
        // every later widget edit and every tab switch.
        try {
            // populate runs with loading set, so the field events it fires are dropped; list
            // selections still reach subscriptionTab.valueChanged, because that listener ignores
            // loading.
            subscriptionTab.populate();
        } finally {
            loading = false;
        }
        // The login listeners are told after every attempt, whether or not it succeeded; callers
        // learn the outcome from the return value.
        boolean loggedIn = subscriptionTab.subLogin();
        ListenerManager.getInstance().notify(ListenerManager.LOGIN_LISTENER);
        return loggedIn;
    }

    private PreferenceIfc currentTab() {
        // Assumes a tab is selected; getSelectedIndex returns -1 only for an empty pane, and
        // initComponents adds all eight tabs.
        return tabs[tabbedPane.getSelectedIndex()];
    }

    /**
     * Runs the current page's init, populate and manageButtons; with reload the stored
     * preferences are read again first.
     */
    private void showPage(boolean reload) {
        // With reload, clearing the cache makes the next getAccountPreferences call read the
        // stored preferences again; without it the page is refilled from the object already
        // cached, edits included.
        if (reload) {
            _accountPreferences = null;
        }
        // The page comes from the current tab selection, so callers select the tab first, as
        // openTab does.
        PreferenceIfc tab = currentTab();
        // Set before filling, so from here on only edits of this page's widgets reach edited, and
        // EditListener drops edits of the other pages' widgets.
        shownTab = tab;
        // Widget events fired by init and populate see loading as true and are ignored. Example:
        // setText("Acme") on a non-empty field fires removeUpdate and then insertUpdate, and both
        // are dropped instead of marking the page changed.
        loading = true;
        try {
            // init always runs before populate, on every fill, with or without a reload.
            tab.init();
            tab.populate();
        } finally {
            loading = false;
        }
        // Runs after loading is cleared and outside the try, so it is skipped when init or
        // populate throws.
        tab.manageButtons();
    }

    /**
     * A user's edit on a page: the page checks its fields, and where it keeps a changed flag,
     * sets it.
     */
    private void edited(PreferenceIfc tab) {
        // Runs later on the event thread through EditListener's invokeLater, after the widget
        // change is complete, so validate sees the widget's new value.
        tab.validate();
        // Only these four pages keep a changed flag; on the eBay, Website, Distributor and Expense
        // pages an edit is only validated. Each edit event passes through here, so typing five
        // characters validates five times and sets the flag five times; this class never sets it
        // back to false.
        if (tab == generalTab || tab == subscriptionTab || tab == paypalTab || tab == stampsTab) {
            tab.setIsChanged(true);
        }
    }

    /**
     * Switches to the profile chosen in the General page. A profile with no stored row gets the
     * profile list of the one it came from.
     */
    private void switchProfile(String profile) {
        // Does nothing for a null selection or for the profile already cached, so reselecting the
        // current profile does not reload it or drop its edits.
        if (profile == null || profile.equals(getAccountPreferences().getGenProfile())) {
            return;
        }
        // Copied from the profile being left, before the cache is replaced; readProfile gives it
        // to the new profile only when that profile's stored preferences come back under another
        // name.
        ArrayList<String> profiles = new ArrayList<String>(getAccountPreferences().getGenProfiles());
        // Saving the choice in LocalSettings makes later reloads, which go through
        // getAccountPreferences, open the same profile.
        _localSettings.writeProperties(LocalSettings.PROFILE, profile);
        // The old cached object is replaced without being saved, so unapplied edits of the old
        // profile are dropped with it.
        _accountPreferences = readProfile(profile, profiles);
        // false keeps the object just built; a reload would discard it and rebuild it with
        // DEFAULT's list instead of the list copied above.
        showPage(false);
    }

    private void addButtonActionPerformed(ActionEvent evt) {
        // The shared buttons act on whichever page is selected, found through the tabs array at
        // click time, and each calls that page's validate before its own action.
        PreferenceIfc tab = currentTab();
        tab.validate();
        // The page clears its fields after an Add; that is no user edit.
        loading = true;
        boolean added;
        try {
            // add reports whether it added something; with false the page stays as add left it and
            // is not refilled.
            added = tab.add();
        } finally {
            // Reset in finally, so an exception from add cannot leave every later edit and tab
            // switch ignored.
            loading = false;
        }
        if (added) {
            // Refilled from the cache rather than read again, so the page shows the cached
            // preferences as add left them; nothing in this method calls DBServices.
            showPage(false);
        }
    }

    private void removeButtonActionPerformed(ActionEvent evt) {
        PreferenceIfc tab = currentTab();
        tab.validate();
        // remove runs outside the loading guard, so any widget change it makes while loading is
        // false reaches EditListener as an edit of this page.
        tab.remove();
        // The page is refilled whatever remove did, from the cached object and without a reload.
        showPage(false);
    }

    private void applyButtonActionPerformed(ActionEvent evt) {
        PreferenceIfc tab = currentTab();
        tab.validate();
        // The write follows apply at once and covers the whole cached object. Because every tab
        // switch drops the cache, the object holds only the changes made since the current page
        // was last shown, so those are what Apply can save.
        tab.apply();
        // The page is not refilled after saving, so its widgets keep the values the user entered.
        updateAccountPreferences();
    }

    /**
     * Passes the edits of one page's widgets to that page's controller, after the event that
     * made them.
     */
    private class EditListener implements DocumentListener, ActionListener {

        /**
         * The controller whose page owns the widget; it is compared with shownTab by identity.
         */
        private final PreferenceIfc tab;

        /**
         * One instance per widget, registered in initListeners as a DocumentListener for text
         * fields or as an ActionListener for combo and check boxes.
         */
        EditListener(PreferenceIfc tab) {
            this.tab = tab;
        }

        /**
         * Every listener method below funnels here, whatever kind of change fired it.
         */
        private void changed() {
            // Both checks run when the event fires, not when the queued task runs, so events from
            // a fill or from a page that is not shown are dropped at once.
            if (!loading && tab == shownTab) {
                // Deferred because Swing forbids changing a Document from inside its own
                // DocumentListener and throws IllegalStateException; once queued, edited runs
                // after the event is over and can change widgets. Each event queues its own call,
                // so one setText on a non-empty field can queue two.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        edited(tab);
                    }
                });
            }
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            // Fires once per insertion, so each typed character or each paste is one edit.
            changed();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            // Deleting a selection is a single event, however many characters it spans.
            changed();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            // Attribute changes count as an edit just like text changes.
            changed();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Combo boxes fire this on every selection change, including setSelectedItem from
            // code; check boxes fire it on a click or doClick but not on setSelected.
            changed();
        }
    }

    /**
     * Connects each widget to its controller: edit events go through EditListener, list selections
     * go straight to valueChanged, and buttons go to the shared handlers or to page-specific
     * actions.
     */
    private void initListeners() {
        // A PayPal account linked through the subscription shows on the PayPal page at once.
        ListenerManager.getInstance().subscribe(new PaypalListener() {
            @Override
            public void newPaypalAccountAvailable() {
                // The notice may arrive on any thread, so the check and the refill run on the
                // event thread; only a shown PayPal page is refilled, from the cache and without a
                // reload.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // shownTab is null until the first fill, so nothing is refilled before the
                        // window has shown a page.
                        if (shownTab == paypalTab) {
                            showPage(false);
                        }
                    }
                });
            }
        });
        // A tab switch by the user reloads the stored preferences and fills the new page;
        // unapplied edits on the page being left are lost with the old cache.
        tabbedPane.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                // loading is true only during a fill, an Add, subLogin's fill or openTab's own
                // selection, so a user's click on a tab reloads.
                if (!loading) {
                    showPage(true);
                }
            }
        });
        // JComboBox fires this for selection changes made by code as well as by the user, so the
        // profileListener gate keeps fills of the box from switching profiles. The box has no
        // EditListener, because choosing a profile switches profiles and is not an edit.
        genProfile.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (profileListener) {
                    // The cast to String relies on the box holding Strings, as its initial model
                    // does.
                    switchProfile((String) genProfile.getSelectedItem());
                }
            }
        });
        // Each General page text field reports every insert or removal in its document, so each
        // keystroke counts as one edit of the General page.
        genProfileAdd.getDocument().addDocumentListener(new EditListener(generalTab));
        genBusinessName.getDocument().addDocumentListener(new EditListener(generalTab));
        genWebsiteAddress.getDocument().addDocumentListener(new EditListener(generalTab));
        genInvoiceComments.getDocument().addDocumentListener(new EditListener(generalTab));
        genSalesPeriod.addActionListener(new EditListener(generalTab));
        // Check boxes raise ActionEvent only for clicks, so populate setting them never reaches
        // these listeners even without the loading guard; combo boxes do fire for code, and for
        // them loading is what drops the event.
        genStockNotification.addActionListener(new EditListener(generalTab));
        genNegativeNotification.addActionListener(new EditListener(generalTab));
        genRefreshBehavior.addActionListener(new EditListener(generalTab));
        genTrackingNotify.addActionListener(new EditListener(generalTab));
        genUnmergeNotify.addActionListener(new EditListener(generalTab));
        genSyncNotification.addActionListener(new EditListener(generalTab));
        genDatabaseField.getDocument().addDocumentListener(new EditListener(generalTab));
        // The password field's document reports keystrokes like any text field; the listener
        // receives only the event, not the text.
        subUsername.getDocument().addDocumentListener(new EditListener(subscriptionTab));
        subPassword.getDocument().addDocumentListener(new EditListener(subscriptionTab));
        // Offline mode and save credentials are edits of the Subscription page, so they set its
        // changed flag.
        subOfflineMode.addActionListener(new EditListener(subscriptionTab));
        subSaveCredentials.addActionListener(new EditListener(subscriptionTab));
        // List selections bypass EditListener and go straight to the page's valueChanged with no
        // loading or shownTab check, so selections made while a page is being filled reach it too.
        subList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                // getValueIsAdjusting is true while the mouse is still dragging over rows, so only
                // the final selection is passed on, once.
                if (!evt.getValueIsAdjusting()) {
                    subscriptionTab.valueChanged();
                }
            }
        });
        // The account name is the eBay page's only edit source; its status and last-update labels
        // have no listener.
        ebayAccountName.getDocument().addDocumentListener(new EditListener(ebayTab));
        ebayList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                if (!evt.getValueIsAdjusting()) {
                    ebayTab.valueChanged();
                }
            }
        });
        // The four amount fields are JFormattedTextFields; their documents report each keystroke
        // before the text is committed as a value.
        paypalAccountName.getDocument().addDocumentListener(new EditListener(paypalTab));
        paypalAutoLink.addActionListener(new EditListener(paypalTab));
        paypalDomesticFee.getDocument().addDocumentListener(new EditListener(paypalTab));
        paypalDomesticAddon.getDocument().addDocumentListener(new EditListener(paypalTab));
        paypalInternationalFee.getDocument().addDocumentListener(new EditListener(paypalTab));
        paypalInternationalAddon.getDocument().addDocumentListener(new EditListener(paypalTab));
        paypalList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                if (!evt.getValueIsAdjusting()) {
                    paypalTab.valueChanged();
                }
            }
        });
        // The Stamps page has the most edit sources, covering every text field, combo box and
        // check box on it; its change-password, location and register buttons are wired separately
        // below.
        stampsAccountComboBox.addActionListener(new EditListener(stampsTab));
        stampsUsername.getDocument().addDocumentListener(new EditListener(stampsTab));
        stampsPassword.getDocument().addDocumentListener(new EditListener(stampsTab));
        stampsSaveCredentials.addActionListener(new EditListener(stampsTab));
        stampsFullName.getDocument().addDocumentListener(new EditListener(stampsTab));
        stampsAddress.getDocument().addDocumentListener(new EditListener(stampsTab));
        stampsCity.getDocument().addDocumentListener(new EditListener(stampsTab));
        stampsState.getDocument().addDocumentListener(new EditListener(stampsTab));
        stampsPostalCode.getDocument().addDocumentListener(new EditListener(stampsTab));
        stampsCountry.getDocument().addDocumentListener(new EditListener(stampsTab));
        stampsPhoneNumber.getDocument().addDocumentListener(new EditListener(stampsTab));
        stampsImageLocation.getDocument().addDocumentListener(new EditListener(stampsTab));
        // These Stamps combo boxes also fire when populate sets their selection; loading, set
        // during the fill, is what drops those events.
        stampsLabelStatus.addActionListener(new EditListener(stampsTab));
        stampsPrintOptions.addActionListener(new EditListener(stampsTab));
        stampsPageOptions.addActionListener(new EditListener(stampsTab));
        stampsStorageDays.addActionListener(new EditListener(stampsTab));
        // The purchase amount combo and the free-text amount beside it are separate sources; a
        // change to either is one edit of the Stamps page.
        stampsPurchaseAmountComboBox.addActionListener(new EditListener(stampsTab));
        stampsAutoPurchaseAmount.getDocument().addDocumentListener(new EditListener(stampsTab));
        stampsAutoPurchase.addActionListener(new EditListener(stampsTab));
        stampsAutoPurchaseNotification.addActionListener(new EditListener(stampsTab));
        stampsPurchaseLabels.addActionListener(new EditListener(stampsTab));
        stampsPrintLabels.addActionListener(new EditListener(stampsTab));
        stampsSaveLabels.addActionListener(new EditListener(stampsTab));
        stampsTracking.addActionListener(new EditListener(stampsTab));
        stampsSignatureConfirm.addActionListener(new EditListener(stampsTab));
        stampsComments.addActionListener(new EditListener(stampsTab));
        stampsPackedWeight.addActionListener(new EditListener(stampsTab));
        stampsNIAFilter.addActionListener(new EditListener(stampsTab));
        stampsHideNotification.addActionListener(new EditListener(stampsTab));
        stampsInvalidPackageNotification.addActionListener(new EditListener(stampsTab));
        stampsMixedInventoryNotification.addActionListener(new EditListener(stampsTab));
        stampsPurchaseDateNotification.addActionListener(new EditListener(stampsTab));
        // The last Stamps source; every listener above marks the Stamps page changed through
        // edited.
        stampsCommercialPlus.addActionListener(new EditListener(stampsTab));
        // On the Website page the name, URI and active flag are edits, while the site list reports
        // through valueChanged.
        webName.getDocument().addDocumentListener(new EditListener(websiteTab));
        webURI.getDocument().addDocumentListener(new EditListener(websiteTab));
        webActive.addActionListener(new EditListener(websiteTab));
        webList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                if (!evt.getValueIsAdjusting()) {
                    websiteTab.valueChanged();
                }
            }
        });
        // On the Distributor page, as on the Website and Expense pages, edits are validated but no
        // changed flag is set.
        distCompanyName.getDocument().addDocumentListener(new EditListener(distributorTab));
        distContactName.getDocument().addDocumentListener(new EditListener(distributorTab));
        distEmail.getDocument().addDocumentListener(new EditListener(distributorTab));
        distPhone.getDocument().addDocumentListener(new EditListener(distributorTab));
        distWebsite.getDocument().addDocumentListener(new EditListener(distributorTab));
        distList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                if (!evt.getValueIsAdjusting()) {
                    distributorTab.valueChanged();
                }
            }
        });
        expenseLabel.getDocument().addDocumentListener(new EditListener(expenseTab));
        expenseEdit.getDocument().addDocumentListener(new EditListener(expenseTab));
        expenseList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                if (!evt.getValueIsAdjusting()) {
                    expenseTab.valueChanged();
                }
            }
        });
        // The three shared buttons dispatch to the handlers above, which look up the selected page
        // at click time.
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });
        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                applyButtonActionPerformed(evt);
            }
        });
        removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });
        // Page-specific buttons call their controller directly, with no validate and no loading
        // guard, so widget changes these actions make count as edits when their page is the one
        // shown.
        genDatabaseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                generalTab.genDatabaseLocation();
            }
        });
        subRegisterButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                subscriptionTab.subRegisterAction();
            }
        });
        stampsLocationButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stampsTab.stampsLocationAction();
            }
        });
        stampsRegisterButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stampsTab.stampsRegisterAction();
            }
        });
        stampsEndiciaChangePassword.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stampsTab.stampsChangePassPhraseAction();
            }
        });
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every widget first, then sets texts and models, then lays out each page and adds
        // it as a tab; the eight addTab calls below fix the tab indices that the Index ordinals
        // and the tabs array rely on.
        tabbedPane = new javax.swing.JTabbedPane();
        // Each page's widgets are created in the order its panel lists them; the prefix of every
        // name matches the panel it is laid out in.
        genPanel = new javax.swing.JPanel();
        genProfileLabel = new javax.swing.JLabel();
        // Raw JComboBox, so its items are plain Objects, and readers cast them, as the profile
        // listener does with String.
        genProfile = new javax.swing.JComboBox();
        genProfileAddLabel = new javax.swing.JLabel();
        genProfileAdd = new javax.swing.JTextField();
        genBusinessNameLabel = new javax.swing.JLabel();
        genBusinessName = new javax.swing.JTextField();
        genWebsiteAddressLabel = new javax.swing.JLabel();
        genWebsiteAddress = new javax.swing.JTextField();
        genInvoiceCommentsLabel = new javax.swing.JLabel();
        genInvoiceComments = new javax.swing.JTextField();
        genSalesPeriodLabel = new javax.swing.JLabel();
        genSalesPeriod = new javax.swing.JComboBox();
        genStockNotificationLabel = new javax.swing.JLabel();
        genStockNotification = new javax.swing.JComboBox();
        genNegativeNotification = new javax.swing.JCheckBox();
        genRefreshBehavior = new javax.swing.JCheckBox();
        genTrackingNotify = new javax.swing.JCheckBox();
        genUnmergeNotify = new javax.swing.JCheckBox();
        genSyncNotification = new javax.swing.JCheckBox();
        genDatabaseFieldLabel = new javax.swing.JLabel();
        genDatabaseField = new javax.swing.JTextField();
        genDatabaseButton = new javax.swing.JButton();
        // genVersion gets no text in this method; it stays empty until something outside the
        // method sets it.
        genVersionLabel = new javax.swing.JLabel();
        genVersion = new javax.swing.JLabel();
        subPanel = new javax.swing.JPanel();
        subUsernameLabel = new javax.swing.JLabel();
        subUsername = new javax.swing.JTextField();
        subPasswordLabel = new javax.swing.JLabel();
        subPassword = new javax.swing.JPasswordField();
        subOfflineMode = new javax.swing.JCheckBox();
        subSaveCredentials = new javax.swing.JCheckBox();
        subStatusLabel = new javax.swing.JLabel();
        // The status and license value labels start empty; only their captions get bundle texts
        // below.
        subStatus = new javax.swing.JLabel();
        subLicenseLabel = new javax.swing.JLabel();
        subLicense = new javax.swing.JLabel();
        subListLabel = new javax.swing.JLabel();
        // The lists are created here but placed through their scroll panes; setViewportView below
        // puts each list into its pane.
        subList = new javax.swing.JList();
        subListScrollPane = new javax.swing.JScrollPane();
        subMessageLabel = new javax.swing.JLabel();
        subMessage = new javax.swing.JTextArea();
        subMessageScrollPane = new javax.swing.JScrollPane();
        subRegisterButton = new javax.swing.JButton();
        ebayPanel = new javax.swing.JPanel();
        ebayAccountNameLabel = new javax.swing.JLabel();
        ebayAccountName = new javax.swing.JTextField();
        ebayStatusLabel = new javax.swing.JLabel();
        ebayStatus = new javax.swing.JLabel();
        ebayLastUpdateLabel = new javax.swing.JLabel();
        ebayLastUpdate = new javax.swing.JLabel();
        ebayListLabel = new javax.swing.JLabel();
        ebayList = new javax.swing.JList();
        ebayListScrollPane = new javax.swing.JScrollPane();
        paypalPanel = new javax.swing.JPanel();
        paypalAccountNameLabel = new javax.swing.JLabel();
        paypalAccountName = new javax.swing.JTextField();
        paypalStatusLabel = new javax.swing.JLabel();
        paypalStatus = new javax.swing.JLabel();
        paypalAutoLink = new javax.swing.JCheckBox();
        paypalDomesticFeeLabel = new javax.swing.JLabel();
        paypalDomesticFee = new javax.swing.JFormattedTextField();
        paypalDomesticAddonLabel = new javax.swing.JLabel();
        paypalDomesticAddon = new javax.swing.JFormattedTextField();
        paypalInternationalFeeLabel = new javax.swing.JLabel();
        paypalInternationalFee = new javax.swing.JFormattedTextField();
        paypalInternationalAddonLabel = new javax.swing.JLabel();
        paypalInternationalAddon = new javax.swing.JFormattedTextField();
        paypalListLabel = new javax.swing.JLabel();
        paypalList = new javax.swing.JList();
        paypalListScrollPane = new javax.swing.JScrollPane();
        stampsPanel = new javax.swing.JPanel();
        stampsAccountComboBoxLabel = new javax.swing.JLabel();
        stampsAccountComboBox = new javax.swing.JComboBox();
        stampsUsernameLabel = new javax.swing.JLabel();
        stampsUsername = new javax.swing.JTextField();
        stampsPasswordLabel = new javax.swing.JLabel();
        stampsPassword = new javax.swing.JPasswordField();
        stampsEndiciaChangePassword = new javax.swing.JButton();
        stampsSaveCredentials = new javax.swing.JCheckBox();
        stampsRegisterButton = new javax.swing.JButton();
        stampsLoginStatusLabel = new javax.swing.JLabel();
        stampsLoginStatus = new javax.swing.JLabel();
        stampsFullNameLabel = new javax.swing.JLabel();
        // Created with no formatter and no value here, unlike the four PayPal amount fields.
        stampsFullName = new javax.swing.JFormattedTextField();
        stampsAddressLabel = new javax.swing.JLabel();
        stampsAddress = new javax.swing.JFormattedTextField();
        stampsCityLabel = new javax.swing.JLabel();
        stampsCity = new javax.swing.JFormattedTextField();
        stampsStateLabel = new javax.swing.JLabel();
        stampsState = new javax.swing.JFormattedTextField();
        stampsPostalCodeLabel = new javax.swing.JLabel();
        stampsPostalCode = new javax.swing.JFormattedTextField();
        stampsCountryLabel = new javax.swing.JLabel();
        stampsCountry = new javax.swing.JFormattedTextField();
        stampsPhoneNumberLabel = new javax.swing.JLabel();
        stampsPhoneNumber = new javax.swing.JFormattedTextField();
        stampsAddressStatusLabel = new javax.swing.JLabel();
        stampsAddressStatus = new javax.swing.JLabel();
        stampsImageLocationLabel = new javax.swing.JLabel();
        stampsImageLocation = new javax.swing.JTextField();
        stampsLocationButton = new javax.swing.JButton();
        stampsLabelStatusLabel = new javax.swing.JLabel();
        stampsLabelStatus = new javax.swing.JComboBox();
        stampsPrintOptionsLabel = new javax.swing.JLabel();
        stampsPrintOptions = new javax.swing.JComboBox();
        stampsPageOptionsLabel = new javax.swing.JLabel();
        stampsPageOptions = new javax.swing.JComboBox();
        stampsStorageDaysLabel = new javax.swing.JLabel();
        stampsStorageDays = new javax.swing.JComboBox();
        stampsPurchaseAmountComboBoxLabel = new javax.swing.JLabel();
        stampsPurchaseAmountComboBox = new javax.swing.JComboBox();
        // Free-text amount field that shares a layout row with the purchase amount combo.
        stampsAutoPurchaseAmount = new javax.swing.JTextField();
        stampsAutoPurchase = new javax.swing.JCheckBox();
        stampsAutoPurchaseNotification = new javax.swing.JCheckBox();
        stampsPurchaseLabels = new javax.swing.JCheckBox();
        stampsPrintLabels = new javax.swing.JCheckBox();
        stampsSaveLabels = new javax.swing.JCheckBox();
        stampsTracking = new javax.swing.JCheckBox();
        stampsSignatureConfirm = new javax.swing.JCheckBox();
        stampsComments = new javax.swing.JCheckBox();
        stampsPackedWeight = new javax.swing.JCheckBox();
        stampsNIAFilter = new javax.swing.JCheckBox();
        stampsHideNotification = new javax.swing.JCheckBox();
        stampsInvalidPackageNotification = new javax.swing.JCheckBox();
        stampsMixedInventoryNotification = new javax.swing.JCheckBox();
        stampsPurchaseDateNotification = new javax.swing.JCheckBox();
        stampsCommercialPlus = new javax.swing.JCheckBox();
        webPanel = new javax.swing.JPanel();
        webNameLabel = new javax.swing.JLabel();
        webName = new javax.swing.JTextField();
        webURILabel = new javax.swing.JLabel();
        webURI = new javax.swing.JTextField();
        webActive = new javax.swing.JCheckBox();
        webListLabel = new javax.swing.JLabel();
        webList = new javax.swing.JList();
        webListScrollPane = new javax.swing.JScrollPane();
        distPanel = new javax.swing.JPanel();
        distCompanyNameLabel = new javax.swing.JLabel();
        distCompanyName = new javax.swing.JTextField();
        distContactNameLabel = new javax.swing.JLabel();
        distContactName = new javax.swing.JTextField();
        distEmailLabel = new javax.swing.JLabel();
        distEmail = new javax.swing.JTextField();
        distPhoneLabel = new javax.swing.JLabel();
        distPhone = new javax.swing.JTextField();
        distWebsiteLabel = new javax.swing.JLabel();
        distWebsite = new javax.swing.JTextField();
        distListLabel = new javax.swing.JLabel();
        distList = new javax.swing.JList();
        distListScrollPane = new javax.swing.JScrollPane();
        expensePanel = new javax.swing.JPanel();
        expenseLabelLabel = new javax.swing.JLabel();
        expenseLabel = new javax.swing.JTextField();
        expenseEditLabel = new javax.swing.JLabel();
        expenseEdit = new javax.swing.JTextField();
        expenseListLabel = new javax.swing.JLabel();
        expenseList = new javax.swing.JList();
        expenseListScrollPane = new javax.swing.JScrollPane();
        // The three shared buttons sit under the tabbed pane, outside every page, and serve
        // whichever page is selected.
        addButton = new javax.swing.JButton();
        applyButton = new javax.swing.JButton();
        removeButton = new javax.swing.JButton();

        // Closing only hides the window; the singleton keeps its widgets, cache and shownTab, and
        // the next openTab refills the page with a reload anyway.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        // NbBundle.getMessage looks each key up in the Bundle properties of this class's package
        // and throws MissingResourceException when a key is missing, so every key used below must
        // exist there.
        setTitle(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.title")); // NOI18N

        genProfileLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genProfileLabel.text")); // NOI18N
        // A single DEFAULT entry until the General page fills the box; since the entries are
        // Strings, getSelectedItem returns a String.
        genProfile.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "DEFAULT" }));
        genProfileAddLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genProfileAddLabel.text")); // NOI18N
        genBusinessNameLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genBusinessNameLabel.text")); // NOI18N
        genWebsiteAddressLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genWebsiteAddressLabel.text")); // NOI18N
        genInvoiceCommentsLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genInvoiceCommentsLabel.text")); // NOI18N
        genSalesPeriodLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genSalesPeriodLabel.text")); // NOI18N
        // Two fixed choices held as Strings, so readers get "1" or "16" as text, not as numbers. A
        // new DefaultComboBoxModel selects its first entry, so this and every other combo starts
        // on its first item until populate sets it.
        genSalesPeriod.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1", "16" }));
        genStockNotificationLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genStockNotificationLabel.text")); // NOI18N
        // NEVER plus ten numeric choices, all of them Strings; code reading the selection has to
        // deal with the non-numeric NEVER before parsing.
        genStockNotification.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "NEVER", "0", "1", "2", "3", "4", "5", "10", "15", "20", "25" }));
        genNegativeNotification.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genNegativeNotification.text")); // NOI18N
        genRefreshBehavior.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genRefreshBehavior.text")); // NOI18N
        genTrackingNotify.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genTrackingNotify.text")); // NOI18N
        genUnmergeNotify.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genUnmergeNotify.text")); // NOI18N
        genSyncNotification.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genSyncNotification.text")); // NOI18N
        genDatabaseFieldLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genDatabaseFieldLabel.text")); // NOI18N
        // The button's action, genDatabaseLocation, is attached in initListeners; only its caption
        // is set here.
        genDatabaseButton.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genDatabaseButton.text")); // NOI18N
        genVersionLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genVersionLabel.text")); // NOI18N
        subUsernameLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.subUsernameLabel.text")); // NOI18N
        subPasswordLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.subPasswordLabel.text")); // NOI18N
        subOfflineMode.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.subOfflineMode.text")); // NOI18N
        subSaveCredentials.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.subSaveCredentials.text")); // NOI18N
        subStatusLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.subStatusLabel.text")); // NOI18N
        // JLabels are not opaque by default, so a background colour set on them would not be
        // painted; making this status label opaque lets one show. The eBay, PayPal and both Stamps
        // status labels get the same setting below.
        subStatus.setOpaque(true);
        subLicenseLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.subLicenseLabel.text")); // NOI18N
        subListLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.subListLabel.text")); // NOI18N
        subListScrollPane.setViewportView(subList);
        subMessageLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.subMessageLabel.text")); // NOI18N
        // Read-only message area that wraps long lines; 20 columns and 4 rows set its preferred
        // size inside the scroll pane.
        subMessage.setEditable(false);
        subMessage.setColumns(20);
        subMessage.setLineWrap(true);
        subMessage.setRows(4);
        subMessageScrollPane.setViewportView(subMessage);
        subRegisterButton.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.subRegisterButton.text")); // NOI18N
        ebayAccountNameLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.ebayAccountNameLabel.text")); // NOI18N
        ebayStatusLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.ebayStatusLabel.text")); // NOI18N
        ebayStatus.setOpaque(true);
        ebayLastUpdateLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.ebayLastUpdateLabel.text")); // NOI18N
        ebayListLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.ebayListLabel.text")); // NOI18N
        ebayListScrollPane.setViewportView(ebayList);
        paypalAccountNameLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.paypalAccountNameLabel.text")); // NOI18N
        paypalStatusLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.paypalStatusLabel.text")); // NOI18N
        paypalStatus.setOpaque(true);
        paypalAutoLink.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.paypalAutoLink.text")); // NOI18N
        paypalDomesticFeeLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.paypalDomesticFeeLabel.text")); // NOI18N
        // DecimalFormat "#0.00##" shows at least one integer digit and two to four decimals, so
        // 2.9 appears as 2.90, 0.5 as 0.50 and 1.23456 as 1.2346. It takes the default locale's
        // symbols, so the decimal separator may be a comma.
        javax.swing.text.NumberFormatter paypalDomesticFeeFormatter = new javax.swing.text.NumberFormatter(new java.text.DecimalFormat("#0.00##"));
        // setValueClass(Double.class) makes getValue return a Double instead of the Long that
        // DecimalFormat parsing gives for whole numbers such as "3".
        paypalDomesticFeeFormatter.setValueClass(Double.class);
        // One factory serves both display and editing; each of the other three amount fields below
        // gets its own identical formatter, none shared.
        paypalDomesticFee.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(paypalDomesticFeeFormatter));
        paypalDomesticAddonLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.paypalDomesticAddonLabel.text")); // NOI18N
        javax.swing.text.NumberFormatter paypalDomesticAddonFormatter = new javax.swing.text.NumberFormatter(new java.text.DecimalFormat("#0.00##"));
        paypalDomesticAddonFormatter.setValueClass(Double.class);
        paypalDomesticAddon.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(paypalDomesticAddonFormatter));
        paypalInternationalFeeLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.paypalInternationalFeeLabel.text")); // NOI18N
        javax.swing.text.NumberFormatter paypalInternationalFeeFormatter = new javax.swing.text.NumberFormatter(new java.text.DecimalFormat("#0.00##"));
        paypalInternationalFeeFormatter.setValueClass(Double.class);
        paypalInternationalFee.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(paypalInternationalFeeFormatter));
        paypalInternationalAddonLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.paypalInternationalAddonLabel.text")); // NOI18N
        javax.swing.text.NumberFormatter paypalInternationalAddonFormatter = new javax.swing.text.NumberFormatter(new java.text.DecimalFormat("#0.00##"));
        paypalInternationalAddonFormatter.setValueClass(Double.class);
        paypalInternationalAddon.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(paypalInternationalAddonFormatter));
        paypalListLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.paypalListLabel.text")); // NOI18N
        paypalListScrollPane.setViewportView(paypalList);
        stampsAccountComboBoxLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsAccountComboBoxLabel.text")); // NOI18N
        // Index 0 is Stamps and index 1 is Endicia; choosing either is an edit of the Stamps page.
        stampsAccountComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Stamps", "Endicia" }));
        stampsUsernameLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsUsernameLabel.text")); // NOI18N
        stampsPasswordLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsPasswordLabel.text")); // NOI18N
        stampsEndiciaChangePassword.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsEndiciaChangePassword.text")); // NOI18N
        stampsSaveCredentials.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsSaveCredentials.text")); // NOI18N
        stampsRegisterButton.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsRegisterButton.text")); // NOI18N
        stampsLoginStatusLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsLoginStatusLabel.text")); // NOI18N
        stampsLoginStatus.setOpaque(true);
        stampsFullNameLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsFullNameLabel.text")); // NOI18N
        stampsAddressLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsAddressLabel.text")); // NOI18N
        stampsCityLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsCityLabel.text")); // NOI18N
        stampsStateLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsStateLabel.text")); // NOI18N
        stampsPostalCodeLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsPostalCodeLabel.text")); // NOI18N
        stampsCountryLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsCountryLabel.text")); // NOI18N
        stampsPhoneNumberLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsPhoneNumberLabel.text")); // NOI18N
        stampsAddressStatusLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsAddressStatusLabel.text")); // NOI18N
        stampsAddressStatus.setOpaque(true);
        stampsImageLocationLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsImageLocationLabel.text")); // NOI18N
        stampsLocationButton.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsLocationButton.text")); // NOI18N
        stampsLabelStatusLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsLabelStatusLabel.text")); // NOI18N
        // Label status choices as Strings; like every combo here it starts on its first entry.
        stampsLabelStatus.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Completed", "Export Labels" }));
        stampsPrintOptionsLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsPrintOptionsLabel.text")); // NOI18N
        stampsPrintOptions.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "SINGLE", "DUPLEX" }));
        stampsPageOptionsLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsPageOptionsLabel.text")); // NOI18N
        stampsPageOptions.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "HALF PAGE", "FULL PAGE" }));
        stampsStorageDaysLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsStorageDaysLabel.text")); // NOI18N
        // Storage periods from 7 to 365, held as Strings.
        stampsStorageDays.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "7", "14", "30", "60", "90", "180", "365" }));
        stampsPurchaseAmountComboBoxLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsPurchaseAmountComboBoxLabel.text")); // NOI18N
        // Six numeric amounts as Strings plus UNLIMITED and OTHER; the two words are not numbers,
        // so parsing the selection has to handle them first.
        stampsPurchaseAmountComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0", "25", "50", "100", "200", "500", "UNLIMITED", "OTHER" }));
        // Check box captions come from the bundle; their selected state is left to the page's
        // populate.
        stampsAutoPurchase.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsAutoPurchase.text")); // NOI18N
        stampsAutoPurchaseNotification.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsAutoPurchaseNotification.text")); // NOI18N
        stampsPurchaseLabels.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsPurchaseLabels.text")); // NOI18N
        stampsPrintLabels.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsPrintLabels.text")); // NOI18N
        stampsSaveLabels.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsSaveLabels.text")); // NOI18N
        stampsTracking.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsTracking.text")); // NOI18N
        stampsSignatureConfirm.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsSignatureConfirm.text")); // NOI18N
        stampsComments.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsComments.text")); // NOI18N
        stampsPackedWeight.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsPackedWeight.text")); // NOI18N
        stampsNIAFilter.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsNIAFilter.text")); // NOI18N
        stampsHideNotification.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsHideNotification.text")); // NOI18N
        stampsInvalidPackageNotification.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsInvalidPackageNotification.text")); // NOI18N
        stampsMixedInventoryNotification.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsMixedInventoryNotification.text")); // NOI18N
        stampsPurchaseDateNotification.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsPurchaseDateNotification.text")); // NOI18N
        stampsCommercialPlus.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsCommercialPlus.text")); // NOI18N
        webNameLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.webNameLabel.text")); // NOI18N
        webURILabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.webURILabel.text")); // NOI18N
        webActive.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.webActive.text")); // NOI18N
        webListLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.webListLabel.text")); // NOI18N
        webListScrollPane.setViewportView(webList);
        distCompanyNameLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.distCompanyNameLabel.text")); // NOI18N
        distContactNameLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.distContactNameLabel.text")); // NOI18N
        distEmailLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.distEmailLabel.text")); // NOI18N
        distPhoneLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.distPhoneLabel.text")); // NOI18N
        distWebsiteLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.distWebsiteLabel.text")); // NOI18N
        distListLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.distListLabel.text")); // NOI18N
        distListScrollPane.setViewportView(distList);
        expenseLabelLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.expenseLabelLabel.text")); // NOI18N
        expenseEditLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.expenseEditLabel.text")); // NOI18N
        expenseListLabel.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.expenseListLabel.text")); // NOI18N
        expenseListScrollPane.setViewportView(expenseList);
        // Captions of the three shared buttons; their actions are attached in initListeners.
        addButton.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.addButton.text")); // NOI18N
        applyButton.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.applyButton.text")); // NOI18N
        removeButton.setText(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.removeButton.text")); // NOI18N

        // GroupLayout for the General page: a label column beside a field column. Fields have a
        // preferred width of 360 and may grow to Short.MAX_VALUE, and the database row splits that
        // width into 180 for the field and 180 for its button.
        javax.swing.GroupLayout genPanelLayout = new javax.swing.GroupLayout(genPanel);
        genPanel.setLayout(genPanelLayout);
        // GroupLayout requires every component in both the horizontal and the vertical group; a
        // widget added to only one fails with IllegalStateException when the layout runs.
        genPanelLayout.setHorizontalGroup(
            genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(genPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(genProfileLabel)
                    .addComponent(genProfileAddLabel)
                    .addComponent(genBusinessNameLabel)
                    .addComponent(genWebsiteAddressLabel)
                    .addComponent(genInvoiceCommentsLabel)
                    .addComponent(genSalesPeriodLabel)
                    .addComponent(genStockNotificationLabel)
                    .addComponent(genDatabaseFieldLabel)
                    .addComponent(genVersionLabel)
                )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(genProfile, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(genProfileAdd, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(genBusinessName, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(genWebsiteAddress, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(genInvoiceComments, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(genSalesPeriod, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(genStockNotification, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(genNegativeNotification, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(genRefreshBehavior, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(genTrackingNotify, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(genUnmergeNotify, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(genSyncNotification, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addGroup(genPanelLayout.createSequentialGroup()
                        .addComponent(genDatabaseField, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(genDatabaseButton, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addComponent(genVersion, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                )
                .addContainerGap())
        );
        // One BASELINE row per field, so label text and field text line up; the check boxes have
        // rows of their own without labels. The final container gap can grow without bound, so
        // extra height collects below the last row.
        genPanelLayout.setVerticalGroup(
            genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(genPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genProfileLabel)
                    .addComponent(genProfile, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genProfileAddLabel)
                    .addComponent(genProfileAdd, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genBusinessNameLabel)
                    .addComponent(genBusinessName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genWebsiteAddressLabel)
                    .addComponent(genWebsiteAddress, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genInvoiceCommentsLabel)
                    .addComponent(genInvoiceComments, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genSalesPeriodLabel)
                    .addComponent(genSalesPeriod, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genStockNotificationLabel)
                    .addComponent(genStockNotification, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genNegativeNotification, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genRefreshBehavior, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genTrackingNotify, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genUnmergeNotify, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genSyncNotification, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genDatabaseFieldLabel)
                    .addComponent(genDatabaseField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(genDatabaseButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(genPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(genVersionLabel)
                    .addComponent(genVersion, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // First tab, index 0, matching Index.General and tabs[0]; the position of every tab here
        // must match the enum and the tabs array.
        tabbedPane.addTab(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.genPanel.TabConstraints.tabTitle"), genPanel); // NOI18N

        // Subscription page, with the same label and field columns as the General page.
        javax.swing.GroupLayout subPanelLayout = new javax.swing.GroupLayout(subPanel);
        subPanel.setLayout(subPanelLayout);
        subPanelLayout.setHorizontalGroup(
            subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(subPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(subUsernameLabel)
                    .addComponent(subPasswordLabel)
                    .addComponent(subStatusLabel)
                    .addComponent(subLicenseLabel)
                    .addComponent(subListLabel)
                    .addComponent(subMessageLabel)
                )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(subUsername, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(subPassword, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(subOfflineMode, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(subSaveCredentials, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(subStatus, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(subLicense, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(subListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(subMessageScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(subRegisterButton, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                )
                .addContainerGap())
        );
        // The list and the message area use LEADING alignment and a preferred height of 90, so
        // their labels stay level with the top of each scroll pane.
        subPanelLayout.setVerticalGroup(
            subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(subPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(subUsernameLabel)
                    .addComponent(subUsername, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(subPasswordLabel)
                    .addComponent(subPassword, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(subOfflineMode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(subSaveCredentials, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(subStatusLabel)
                    .addComponent(subStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(subLicenseLabel)
                    .addComponent(subLicense, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(subListLabel)
                    .addComponent(subListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(subMessageLabel)
                    .addComponent(subMessageScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(subPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(subRegisterButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Second tab, index 1, matching Index.Subscription and tabs[1].
        tabbedPane.addTab(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.subPanel.TabConstraints.tabTitle"), subPanel); // NOI18N

        // eBay page: account name, two value labels and the account list in a scroll pane.
        javax.swing.GroupLayout ebayPanelLayout = new javax.swing.GroupLayout(ebayPanel);
        ebayPanel.setLayout(ebayPanelLayout);
        ebayPanelLayout.setHorizontalGroup(
            ebayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(ebayPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(ebayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ebayAccountNameLabel)
                    .addComponent(ebayStatusLabel)
                    .addComponent(ebayLastUpdateLabel)
                    .addComponent(ebayListLabel)
                )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(ebayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ebayAccountName, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(ebayStatus, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(ebayLastUpdate, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(ebayListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                )
                .addContainerGap())
        );
        ebayPanelLayout.setVerticalGroup(
            ebayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(ebayPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(ebayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(ebayAccountNameLabel)
                    .addComponent(ebayAccountName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(ebayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(ebayStatusLabel)
                    .addComponent(ebayStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(ebayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(ebayLastUpdateLabel)
                    .addComponent(ebayLastUpdate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(ebayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ebayListLabel)
                    .addComponent(ebayListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Third tab, index 2, matching Index.Ebay.
        tabbedPane.addTab(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.ebayPanel.TabConstraints.tabTitle"), ebayPanel); // NOI18N

        // PayPal page: the auto-link check box and the four amount fields fill the field column
        // between the status label and the list.
        javax.swing.GroupLayout paypalPanelLayout = new javax.swing.GroupLayout(paypalPanel);
        paypalPanel.setLayout(paypalPanelLayout);
        paypalPanelLayout.setHorizontalGroup(
            paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(paypalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(paypalAccountNameLabel)
                    .addComponent(paypalStatusLabel)
                    .addComponent(paypalDomesticFeeLabel)
                    .addComponent(paypalDomesticAddonLabel)
                    .addComponent(paypalInternationalFeeLabel)
                    .addComponent(paypalInternationalAddonLabel)
                    .addComponent(paypalListLabel)
                )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(paypalAccountName, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(paypalStatus, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(paypalAutoLink, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(paypalDomesticFee, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(paypalDomesticAddon, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(paypalInternationalFee, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(paypalInternationalAddon, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(paypalListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                )
                .addContainerGap())
        );
        paypalPanelLayout.setVerticalGroup(
            paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(paypalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(paypalAccountNameLabel)
                    .addComponent(paypalAccountName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(paypalStatusLabel)
                    .addComponent(paypalStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(paypalAutoLink, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(paypalDomesticFeeLabel)
                    .addComponent(paypalDomesticFee, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(paypalDomesticAddonLabel)
                    .addComponent(paypalDomesticAddon, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(paypalInternationalFeeLabel)
                    .addComponent(paypalInternationalFee, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(paypalInternationalAddonLabel)
                    .addComponent(paypalInternationalAddon, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paypalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(paypalListLabel)
                    .addComponent(paypalListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Fourth tab, index 3, matching Index.Paypal, the page the PayPal listener checks for
        // through shownTab.
        tabbedPane.addTab(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.paypalPanel.TabConstraints.tabTitle"), paypalPanel); // NOI18N

        // Stamps page, the largest one: several rows pair two widgets at 180 each, such as the
        // password field with the change-password button, and the check boxes two to a row.
        javax.swing.GroupLayout stampsPanelLayout = new javax.swing.GroupLayout(stampsPanel);
        stampsPanel.setLayout(stampsPanelLayout);
        stampsPanelLayout.setHorizontalGroup(
            stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stampsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(stampsAccountComboBoxLabel)
                    .addComponent(stampsUsernameLabel)
                    .addComponent(stampsPasswordLabel)
                    .addComponent(stampsLoginStatusLabel)
                    .addComponent(stampsFullNameLabel)
                    .addComponent(stampsAddressLabel)
                    .addComponent(stampsCityLabel)
                    .addComponent(stampsStateLabel)
                    .addComponent(stampsPostalCodeLabel)
                    .addComponent(stampsCountryLabel)
                    .addComponent(stampsPhoneNumberLabel)
                    .addComponent(stampsAddressStatusLabel)
                    .addComponent(stampsImageLocationLabel)
                    .addComponent(stampsLabelStatusLabel)
                    .addComponent(stampsPrintOptionsLabel)
                    .addComponent(stampsPageOptionsLabel)
                    .addComponent(stampsStorageDaysLabel)
                    .addComponent(stampsPurchaseAmountComboBoxLabel)
                )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(stampsAccountComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsUsername, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addGroup(stampsPanelLayout.createSequentialGroup()
                        .addComponent(stampsPassword, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stampsEndiciaChangePassword, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addGroup(stampsPanelLayout.createSequentialGroup()
                        .addComponent(stampsSaveCredentials, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stampsRegisterButton, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addComponent(stampsLoginStatus, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsFullName, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsAddress, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsCity, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsState, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsPostalCode, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsCountry, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsPhoneNumber, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsAddressStatus, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addGroup(stampsPanelLayout.createSequentialGroup()
                        .addComponent(stampsImageLocation, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stampsLocationButton, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addComponent(stampsLabelStatus, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsPrintOptions, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsPageOptions, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(stampsStorageDays, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addGroup(stampsPanelLayout.createSequentialGroup()
                        .addComponent(stampsPurchaseAmountComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stampsAutoPurchaseAmount, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addGroup(stampsPanelLayout.createSequentialGroup()
                        .addComponent(stampsAutoPurchase, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stampsAutoPurchaseNotification, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addGroup(stampsPanelLayout.createSequentialGroup()
                        .addComponent(stampsPurchaseLabels, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stampsPrintLabels, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addGroup(stampsPanelLayout.createSequentialGroup()
                        .addComponent(stampsSaveLabels, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stampsTracking, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addGroup(stampsPanelLayout.createSequentialGroup()
                        .addComponent(stampsSignatureConfirm, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stampsComments, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addGroup(stampsPanelLayout.createSequentialGroup()
                        .addComponent(stampsPackedWeight, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stampsNIAFilter, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addGroup(stampsPanelLayout.createSequentialGroup()
                        .addComponent(stampsHideNotification, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stampsInvalidPackageNotification, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addGroup(stampsPanelLayout.createSequentialGroup()
                        .addComponent(stampsMixedInventoryNotification, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stampsPurchaseDateNotification, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    )
                    .addComponent(stampsCommercialPlus, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                )
                .addContainerGap())
        );
        // Paired widgets share one BASELINE group per row; moving one of a pair means changing its
        // row here and its sequential group in the horizontal layout.
        stampsPanelLayout.setVerticalGroup(
            stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stampsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsAccountComboBoxLabel)
                    .addComponent(stampsAccountComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsUsernameLabel)
                    .addComponent(stampsUsername, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsPasswordLabel)
                    .addComponent(stampsPassword, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stampsEndiciaChangePassword, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsSaveCredentials, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stampsRegisterButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsLoginStatusLabel)
                    .addComponent(stampsLoginStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsFullNameLabel)
                    .addComponent(stampsFullName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsAddressLabel)
                    .addComponent(stampsAddress, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsCityLabel)
                    .addComponent(stampsCity, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsStateLabel)
                    .addComponent(stampsState, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsPostalCodeLabel)
                    .addComponent(stampsPostalCode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsCountryLabel)
                    .addComponent(stampsCountry, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsPhoneNumberLabel)
                    .addComponent(stampsPhoneNumber, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsAddressStatusLabel)
                    .addComponent(stampsAddressStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsImageLocationLabel)
                    .addComponent(stampsImageLocation, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stampsLocationButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsLabelStatusLabel)
                    .addComponent(stampsLabelStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsPrintOptionsLabel)
                    .addComponent(stampsPrintOptions, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsPageOptionsLabel)
                    .addComponent(stampsPageOptions, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsStorageDaysLabel)
                    .addComponent(stampsStorageDays, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsPurchaseAmountComboBoxLabel)
                    .addComponent(stampsPurchaseAmountComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stampsAutoPurchaseAmount, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsAutoPurchase, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stampsAutoPurchaseNotification, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsPurchaseLabels, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stampsPrintLabels, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsSaveLabels, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stampsTracking, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsSignatureConfirm, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stampsComments, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsPackedWeight, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stampsNIAFilter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsHideNotification, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stampsInvalidPackageNotification, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsMixedInventoryNotification, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stampsPurchaseDateNotification, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stampsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(stampsCommercialPlus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Fifth tab, index 4, matching Index.Stamps.
        tabbedPane.addTab(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.stampsPanel.TabConstraints.tabTitle"), stampsPanel); // NOI18N

        // Website page: name, URI, active flag and the site list.
        javax.swing.GroupLayout webPanelLayout = new javax.swing.GroupLayout(webPanel);
        webPanel.setLayout(webPanelLayout);
        webPanelLayout.setHorizontalGroup(
            webPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(webPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(webPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(webNameLabel)
                    .addComponent(webURILabel)
                    .addComponent(webListLabel)
                )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(webPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(webName, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(webURI, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(webActive, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(webListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                )
                .addContainerGap())
        );
        webPanelLayout.setVerticalGroup(
            webPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(webPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(webPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(webNameLabel)
                    .addComponent(webName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(webPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(webURILabel)
                    .addComponent(webURI, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(webPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(webActive, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(webPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(webListLabel)
                    .addComponent(webListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Sixth tab, index 5, matching Index.Website.
        tabbedPane.addTab(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.webPanel.TabConstraints.tabTitle"), webPanel); // NOI18N

        // Distributor page: five contact fields and a list.
        javax.swing.GroupLayout distPanelLayout = new javax.swing.GroupLayout(distPanel);
        distPanel.setLayout(distPanelLayout);
        distPanelLayout.setHorizontalGroup(
            distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(distPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(distCompanyNameLabel)
                    .addComponent(distContactNameLabel)
                    .addComponent(distEmailLabel)
                    .addComponent(distPhoneLabel)
                    .addComponent(distWebsiteLabel)
                    .addComponent(distListLabel)
                )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(distCompanyName, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(distContactName, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(distEmail, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(distPhone, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(distWebsite, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(distListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                )
                .addContainerGap())
        );
        distPanelLayout.setVerticalGroup(
            distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(distPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(distCompanyNameLabel)
                    .addComponent(distCompanyName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(distContactNameLabel)
                    .addComponent(distContactName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(distEmailLabel)
                    .addComponent(distEmail, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(distPhoneLabel)
                    .addComponent(distPhone, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(distWebsiteLabel)
                    .addComponent(distWebsite, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(distPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(distListLabel)
                    .addComponent(distListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Seventh tab, index 6, matching Index.Distributor.
        tabbedPane.addTab(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.distPanel.TabConstraints.tabTitle"), distPanel); // NOI18N

        // Expense page: two text fields and a list.
        javax.swing.GroupLayout expensePanelLayout = new javax.swing.GroupLayout(expensePanel);
        expensePanel.setLayout(expensePanelLayout);
        expensePanelLayout.setHorizontalGroup(
            expensePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(expensePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(expensePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(expenseLabelLabel)
                    .addComponent(expenseEditLabel)
                    .addComponent(expenseListLabel)
                )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(expensePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(expenseLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(expenseEdit, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addComponent(expenseListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                )
                .addContainerGap())
        );
        expensePanelLayout.setVerticalGroup(
            expensePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(expensePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(expensePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(expenseLabelLabel)
                    .addComponent(expenseLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(expensePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(expenseEditLabel)
                    .addComponent(expenseEdit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(expensePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(expenseListLabel)
                    .addComponent(expenseListScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Last tab, index 7, matching Index.Expense; a new page needs its tab added here in the
        // same position as its enum value and its tabs array entry.
        tabbedPane.addTab(org.openide.util.NbBundle.getMessage(Preferences.class, "Preferences.expensePanel.TabConstraints.tabTitle"), expensePanel); // NOI18N

        // Dialog layout: the tabbed pane above one row of the three shared buttons. The gap from 0
        // to Short.MAX_VALUE in front of the buttons pushes the row to the right edge, in the
        // order Add, Remove, Apply.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tabbedPane)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(addButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(removeButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(applyButton)))
                .addContainerGap())
        );
        // Vertically the tabbed pane comes first, then the button row on a single baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tabbedPane)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addButton)
                    .addComponent(removeButton)
                    .addComponent(applyButton))
                .addContainerGap())
        );

        // pack sizes the dialog to the preferred sizes set above, including the 360-wide fields
        // and 90-high lists, before it is first shown.
        pack();
        // A null reference component centres the dialog on the screen.
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTabbedPane tabbedPane;
    /**
     * Panels, labels, scroll panes and some buttons stay private and are used only in this class;
     * the widgets the page controllers work with are public fields.
     */
    private javax.swing.JPanel genPanel;
    private javax.swing.JLabel genProfileLabel;
    /**
     * Public widget fields are reachable from any class, including the page controllers, which get
     * this window in their constructors; renaming one means changing every class that uses it.
     */
    public javax.swing.JComboBox genProfile;
    private javax.swing.JLabel genProfileAddLabel;
    public javax.swing.JTextField genProfileAdd;
    private javax.swing.JLabel genBusinessNameLabel;
    public javax.swing.JTextField genBusinessName;
    private javax.swing.JLabel genWebsiteAddressLabel;
    public javax.swing.JTextField genWebsiteAddress;
    private javax.swing.JLabel genInvoiceCommentsLabel;
    public javax.swing.JTextField genInvoiceComments;
    private javax.swing.JLabel genSalesPeriodLabel;
    public javax.swing.JComboBox genSalesPeriod;
    private javax.swing.JLabel genStockNotificationLabel;
    public javax.swing.JComboBox genStockNotification;
    public javax.swing.JCheckBox genNegativeNotification;
    public javax.swing.JCheckBox genRefreshBehavior;
    public javax.swing.JCheckBox genTrackingNotify;
    public javax.swing.JCheckBox genUnmergeNotify;
    public javax.swing.JCheckBox genSyncNotification;
    private javax.swing.JLabel genDatabaseFieldLabel;
    public javax.swing.JTextField genDatabaseField;
    /**
     * Private; its click goes only to generalTab.genDatabaseLocation through the listener in
     * initListeners.
     */
    private javax.swing.JButton genDatabaseButton;
    private javax.swing.JLabel genVersionLabel;
    /**
     * A JLabel, so it shows text but cannot be edited, and it has no edit listener.
     */
    public javax.swing.JLabel genVersion;
    private javax.swing.JPanel subPanel;
    private javax.swing.JLabel subUsernameLabel;
    public javax.swing.JTextField subUsername;
    private javax.swing.JLabel subPasswordLabel;
    /**
     * A JPasswordField; getPassword returns its content as a char array.
     */
    public javax.swing.JPasswordField subPassword;
    public javax.swing.JCheckBox subOfflineMode;
    public javax.swing.JCheckBox subSaveCredentials;
    private javax.swing.JLabel subStatusLabel;
    /**
     * Public status labels such as this one are opaque, so a background colour set on them is
     * painted.
     */
    public javax.swing.JLabel subStatus;
    private javax.swing.JLabel subLicenseLabel;
    public javax.swing.JLabel subLicense;
    private javax.swing.JLabel subListLabel;
    /**
     * Raw JList; its selections go to subscriptionTab.valueChanged once the selection stops
     * adjusting.
     */
    public javax.swing.JList subList;
    private javax.swing.JScrollPane subListScrollPane;
    private javax.swing.JLabel subMessageLabel;
    /**
     * Read-only text area, so only code can change its text.
     */
    public javax.swing.JTextArea subMessage;
    private javax.swing.JScrollPane subMessageScrollPane;
    /**
     * Private; wired only to subscriptionTab.subRegisterAction.
     */
    private javax.swing.JButton subRegisterButton;
    private javax.swing.JPanel ebayPanel;
    private javax.swing.JLabel ebayAccountNameLabel;
    public javax.swing.JTextField ebayAccountName;
    private javax.swing.JLabel ebayStatusLabel;
    public javax.swing.JLabel ebayStatus;
    private javax.swing.JLabel ebayLastUpdateLabel;
    public javax.swing.JLabel ebayLastUpdate;
    private javax.swing.JLabel ebayListLabel;
    /**
     * Selections on this list reach ebayTab.valueChanged directly, without the loading check.
     */
    public javax.swing.JList ebayList;
    private javax.swing.JScrollPane ebayListScrollPane;
    private javax.swing.JPanel paypalPanel;
    private javax.swing.JLabel paypalAccountNameLabel;
    public javax.swing.JTextField paypalAccountName;
    private javax.swing.JLabel paypalStatusLabel;
    public javax.swing.JLabel paypalStatus;
    public javax.swing.JCheckBox paypalAutoLink;
    private javax.swing.JLabel paypalDomesticFeeLabel;
    /**
     * Holds Doubles through the formatter set in initComponents; its document changes on each
     * keystroke, before the value is committed.
     */
    public javax.swing.JFormattedTextField paypalDomesticFee;
    private javax.swing.JLabel paypalDomesticAddonLabel;
    public javax.swing.JFormattedTextField paypalDomesticAddon;
    private javax.swing.JLabel paypalInternationalFeeLabel;
    public javax.swing.JFormattedTextField paypalInternationalFee;
    private javax.swing.JLabel paypalInternationalAddonLabel;
    public javax.swing.JFormattedTextField paypalInternationalAddon;
    private javax.swing.JLabel paypalListLabel;
    /**
     * PayPal account list; a new account announced through PaypalListener refills the PayPal page
     * if it is the one shown.
     */
    public javax.swing.JList paypalList;
    private javax.swing.JScrollPane paypalListScrollPane;
    private javax.swing.JPanel stampsPanel;
    private javax.swing.JLabel stampsAccountComboBoxLabel;
    /**
     * Stamps at index 0, Endicia at index 1; a selection change is an edit of the Stamps page.
     */
    public javax.swing.JComboBox stampsAccountComboBox;
    private javax.swing.JLabel stampsUsernameLabel;
    public javax.swing.JTextField stampsUsername;
    private javax.swing.JLabel stampsPasswordLabel;
    public javax.swing.JPasswordField stampsPassword;
    /**
     * Public, unlike the page's other buttons; a click calls
     * stampsTab.stampsChangePassPhraseAction.
     */
    public javax.swing.JButton stampsEndiciaChangePassword;
    public javax.swing.JCheckBox stampsSaveCredentials;
    /**
     * Private; wired only to stampsTab.stampsRegisterAction.
     */
    private javax.swing.JButton stampsRegisterButton;
    private javax.swing.JLabel stampsLoginStatusLabel;
    public javax.swing.JLabel stampsLoginStatus;
    private javax.swing.JLabel stampsFullNameLabel;
    /**
     * The Stamps address fields are JFormattedTextFields created with no formatter in
     * initComponents.
     */
    public javax.swing.JFormattedTextField stampsFullName;
    private javax.swing.JLabel stampsAddressLabel;
    public javax.swing.JFormattedTextField stampsAddress;
    private javax.swing.JLabel stampsCityLabel;
    public javax.swing.JFormattedTextField stampsCity;
    private javax.swing.JLabel stampsStateLabel;
    public javax.swing.JFormattedTextField stampsState;
    private javax.swing.JLabel stampsPostalCodeLabel;
    public javax.swing.JFormattedTextField stampsPostalCode;
    private javax.swing.JLabel stampsCountryLabel;
    public javax.swing.JFormattedTextField stampsCountry;
    private javax.swing.JLabel stampsPhoneNumberLabel;
    public javax.swing.JFormattedTextField stampsPhoneNumber;
    private javax.swing.JLabel stampsAddressStatusLabel;
    public javax.swing.JLabel stampsAddressStatus;
    private javax.swing.JLabel stampsImageLocationLabel;
    public javax.swing.JTextField stampsImageLocation;
    /**
     * Private; wired only to stampsTab.stampsLocationAction.
     */
    private javax.swing.JButton stampsLocationButton;
    private javax.swing.JLabel stampsLabelStatusLabel;
    public javax.swing.JComboBox stampsLabelStatus;
    private javax.swing.JLabel stampsPrintOptionsLabel;
    public javax.swing.JComboBox stampsPrintOptions;
    private javax.swing.JLabel stampsPageOptionsLabel;
    public javax.swing.JComboBox stampsPageOptions;
    private javax.swing.JLabel stampsStorageDaysLabel;
    public javax.swing.JComboBox stampsStorageDays;
    private javax.swing.JLabel stampsPurchaseAmountComboBoxLabel;
    /**
     * Raw combo of String amounts, UNLIMITED and OTHER included.
     */
    public javax.swing.JComboBox stampsPurchaseAmountComboBox;
    public javax.swing.JTextField stampsAutoPurchaseAmount;
    public javax.swing.JCheckBox stampsAutoPurchase;
    public javax.swing.JCheckBox stampsAutoPurchaseNotification;
    public javax.swing.JCheckBox stampsPurchaseLabels;
    public javax.swing.JCheckBox stampsPrintLabels;
    public javax.swing.JCheckBox stampsSaveLabels;
    public javax.swing.JCheckBox stampsTracking;
    public javax.swing.JCheckBox stampsSignatureConfirm;
    public javax.swing.JCheckBox stampsComments;
    public javax.swing.JCheckBox stampsPackedWeight;
    public javax.swing.JCheckBox stampsNIAFilter;
    public javax.swing.JCheckBox stampsHideNotification;
    public javax.swing.JCheckBox stampsInvalidPackageNotification;
    public javax.swing.JCheckBox stampsMixedInventoryNotification;
    public javax.swing.JCheckBox stampsPurchaseDateNotification;
    public javax.swing.JCheckBox stampsCommercialPlus;
    private javax.swing.JPanel webPanel;
    private javax.swing.JLabel webNameLabel;
    public javax.swing.JTextField webName;
    private javax.swing.JLabel webURILabel;
    public javax.swing.JTextField webURI;
    public javax.swing.JCheckBox webActive;
    private javax.swing.JLabel webListLabel;
    /**
     * Site list; its selections go to websiteTab.valueChanged.
     */
    public javax.swing.JList webList;
    private javax.swing.JScrollPane webListScrollPane;
    private javax.swing.JPanel distPanel;
    private javax.swing.JLabel distCompanyNameLabel;
    public javax.swing.JTextField distCompanyName;
    private javax.swing.JLabel distContactNameLabel;
    public javax.swing.JTextField distContactName;
    private javax.swing.JLabel distEmailLabel;
    public javax.swing.JTextField distEmail;
    private javax.swing.JLabel distPhoneLabel;
    public javax.swing.JTextField distPhone;
    private javax.swing.JLabel distWebsiteLabel;
    public javax.swing.JTextField distWebsite;
    private javax.swing.JLabel distListLabel;
    /**
     * Distributor list; its selections go to distributorTab.valueChanged.
     */
    public javax.swing.JList distList;
    private javax.swing.JScrollPane distListScrollPane;
    private javax.swing.JPanel expensePanel;
    private javax.swing.JLabel expenseLabelLabel;
    public javax.swing.JTextField expenseLabel;
    private javax.swing.JLabel expenseEditLabel;
    public javax.swing.JTextField expenseEdit;
    private javax.swing.JLabel expenseListLabel;
    /**
     * Expense list; its selections go to expenseTab.valueChanged.
     */
    public javax.swing.JList expenseList;
    private javax.swing.JScrollPane expenseListScrollPane;
    /**
     * The shared buttons are public; this class attaches their actions, and the page's
     * manageButtons runs after each showPage fill.
     */
    public javax.swing.JButton addButton;
    public javax.swing.JButton applyButton;
    public javax.swing.JButton removeButton;
    // End of variables declaration//GEN-END:variables
}
