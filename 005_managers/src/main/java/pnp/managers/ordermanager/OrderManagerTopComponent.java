/*
 * Shows the working order list in a docked NetBeans window and lets the user edit, filter, search,
 * merge, split, delete, invoice and export orders. Orders from DBServices.getOrderList are cached
 * in _completeOrders by order ID. _orderMapping holds the order ID for each table row, and each
 * CompleteOrder records rowStart, the first row of its detail lines, so a row minus rowStart
 * indexes that order's details. Cell edits reach tableChanged, which changes the cached objects
 * and adds the order ID to _updatedOrders until Apply writes them, or until Clear Changes or
 * programClosed reverse the inventory moves. The disableListener flag silences tableChanged and
 * updateAdditionalDetails while the code itself rewrites rows. Most actions end by notifying
 * ListenerManager instead of redrawing, and databaseUpdated is the callback that rebuilds the
 * table.
 */
package pnp.managers.ordermanager;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.openide.awt.Mnemonics;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import pnp.managers.paypalmanager.PaypalManagerTopComponent;
import pnp.services.authenticationmanager.AuthenticationManagerServices;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.compare.CompleteOrderComparator;
import pnp.services.datatypes.AccountPreferences;
import pnp.services.datatypes.ChangedCell;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.CustomFee;
import pnp.services.datatypes.Distributor;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.RMADetails;
import pnp.services.datatypes.RMAReason;
import pnp.services.datatypes.RMAStatus;
import pnp.services.datatypes.filefilters.PDFFielFilter;
import pnp.services.datatypes.filefilters.TextFileFilter;
import pnp.services.datatypes.webservices.Website;
import pnp.services.db.DBServices;
import pnp.services.ebay.EbayServices;
import pnp.services.invoicegenerator.InvoiceGeneratorServices;
import pnp.services.listener.ClosingListener;
import pnp.services.listener.CustomFeeListener;
import pnp.services.listener.EbayAccountListener;
import pnp.services.listener.InvoiceProgressListener;
import pnp.services.listener.LoginListener;
import pnp.services.listener.OrderListListener;
import pnp.services.listener.UpdateStatusListener;
import pnp.services.listener.WebsiteListListener;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.paypal.PaypalServices;
import pnp.services.preferencemanager.Preferences;
import pnp.services.resthandler.RESTHandlerServices;
import pnp.services.util.FeeProcessor;
import pnp.services.util.MathParser;

/**
 * Registers the window in the editor mode, opened at startup and always persisted, and adds an
 * entry under the Window menu. The preferred ID here must match the string that findInstance
 * passes to findTopComponent and the value preferredID returns, or the window system and the
 * singleton can end up holding different instances.
 */
@ConvertAsProperties(dtd = "-//pnp.managers.ordermanager//OrderManager//EN", autostore = false)
@TopComponent.Description(preferredID = "OrderManagerTopComponent", persistenceType = TopComponent.PERSISTENCE_ALWAYS)
@TopComponent.Registration(mode = "editor", openAtStartup = true)
@ActionID(category = "Window", id = "pnp.managers.ordermanager.OrderManagerTopComponent")
@ActionReference(path = "Menu/Window", position = 100)
@TopComponent.OpenActionRegistration(displayName = "#CTL_OrderManagerAction", preferredID = "OrderManagerTopComponent")
public final class OrderManagerTopComponent extends TopComponent implements OrderListListener, TableModelListener, ListSelectionListener, ClosingListener, EbayAccountListener, UpdateStatusListener, WebsiteListListener, CustomFeeListener, InvoiceProgressListener, LoginListener {

    /**
     * The widgets are built first because instantiateVariables and createTables configure
     * components that initComponents creates. LoginToggle then runs while currentStatus is still
     * true, so a missing subscription or an empty eBay account list disables refresh and tracking
     * before init loads any data.
     */
    public OrderManagerTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(OrderManagerTopComponent.class, "CTL_OrderManagerTopComponent"));
        setToolTipText(NbBundle.getMessage(OrderManagerTopComponent.class, "HINT_OrderManagerTopComponent"));
        LoginToggle();
        init();
    }

    /**
     * Fetches each service from the global default Lookup. Later methods call these fields without
     * null checks, so this must run before instantiateVariables, which queries _dbServices at once
     * for distributors and status filters.
     */
    private void generateLookups() {
        _ebayServices = Lookup.getDefault().lookup(EbayServices.class);
        _invoiceServices = Lookup.getDefault().lookup(InvoiceGeneratorServices.class);
        _dbServices = Lookup.getDefault().lookup(DBServices.class);
        _paypalServices = Lookup.getDefault().lookup(PaypalServices.class);
        _authenticationManagerServices = Lookup.getDefault().lookup(AuthenticationManagerServices.class);
        _restServices = Lookup.getDefault().lookup(RESTHandlerServices.class);
    }

    /**
     * Resets every working collection and flag, sets the date and file choosers, and loads
     * distributors and order statuses from the database. The progress bar starts hidden on a 0 to
     * 100 scale, which updateStatus, updateProgress and the export share.
     */
    private void instantiateVariables() {
        _statusFilters = new ArrayList<OrderStatus>();
        _statusList = new HashMap<String, OrderStatus>();
        _dataChanged = false;
        exportingOrders = false;
        fromDateChooser.setDateFormatString("MM/dd/yy");
        toDateChooser.setDateFormatString("MM/dd/yy");
        _invoiceLocation = new JFileChooser();
        _invoiceLocation.setFileFilter(new PDFFielFilter());
        _exportLocation = new JFileChooser();
        _exportLocation.setFileFilter(new TextFileFilter());
        _sortBy = CompleteOrderComparator.ORDER_DATE;
        _negativeProfit = new HashMap<String, String>();
        _completeOrders = new HashMap<Integer, CompleteOrder>();
        _customFeeMapping = new ArrayList<CustomFee>();
        _orderMapping = new ArrayList<Integer>();
        _updatedOrders = new HashMap<Integer, Integer>();
        _validCellChanges = new HashMap<String, ChangedCell>();
        _invalidCellChanges = new HashMap<String, ChangedCell>();
        _websiteList = new HashMap<String, Website>();
        _distributorStringList = new HashMap<String, Distributor>();
        disableListener(false);
        // Distributors are indexed by name because the inventory code later needs a distributor ID
        // by name when it creates a missing item record.
        Distributor[] distributors = _dbServices.getDistributors();
        for (int i = 0; i < distributors.length; i++) {
            _distributorStringList.put(distributors[i].getDistributorName(), distributors[i]);
        }
        // Every status lookup in the class goes through these names, including filterAction,
        // performSearch, tableChanged and the export. A name missing from the returned map yields
        // null there.
        _statusList = _dbServices.getAvailableFilters();
        startupLabel.setText("IDLE");
        applyChangesLabel.setText("");
        refreshProgressBar.setVisible(false);
        refreshProgressBar.setMinimum(0);
        refreshProgressBar.setMaximum(100);
        // Without the inventory subscription the in-house weight label shows N/A, and
        // updateAdditionalDetails leaves it untouched.
        if (!SubscriptionManager.getInstance().isInventoryActive()) {
            inhouseWeightField.setText("N/A");
        }
    }

    /**
     * Hooks this component to the form's table model and selection model, so every cell edit
     * reaches tableChanged and every selection change reaches valueChanged. It must follow
     * instantiateVariables because those callbacks read the maps created there.
     */
    private void createTables() {
        activeOrdersFormX.init();
        activeOrdersFormX.setParent(this);
        activeOrdersFormX.getOrderDetails().getModel().addTableModelListener(this);
        activeOrdersFormX.getOrderDetails().getSelectionModel().addListSelectionListener(this);
        customFeeTable.setShowGrid(false);
    }

    /**
     * Loads the website and custom fee lists and applies the New filter if its box is ticked. It
     * then sets the default date range, subscribes to ListenerManager and sends a transaction
     * notification, which prompts listeners to load the list.
     */
    private void doWork() {
        websiteListUpdated();
        customFeeListUpdated();
        filterAction(newFilterCheckBox.isSelected(), "New");
        updateDateRange();
        ListenerManager.getInstance().subscribe(this);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
    }

    /**
     * Looks up the services, sets up the variables and tables, and loads the initial data.
     */
    public void init() {
        // The steps must stay in this order. instantiateVariables needs the services from
        // generateLookups, createTables needs the maps, and doWork subscribes to notifications
        // only once both are ready.
        generateLookups();
        instantiateVariables();
        createTables();
        doWork();
    }

    /**
     * Sets the search range to roughly the last three months. The end date is tomorrow and the
     * start is today minus three months, using the Date setters, which roll across month and year
     * limits. For example, day 31 of January plus one becomes the first of February, and the last
     * day of January minus three months is the last day of October in the year before.
     */
    private void updateDateRange() {
        java.util.Date date = new java.util.Date();
        date.setDate(date.getDate() + 1);
        toDateChooser.setDate(date);
        date.setDate(date.getDate() - 1);
        date.setMonth(date.getMonth() - 3);
        fromDateChooser.setDate(date);
    }

    /**
     * Run a query against the data base to get the counts for each filter category.
     */
    public void manageFilters() {
        // Each label starts from its bare status name and gets the count in brackets, so a status
        // with 7 orders reads New [7]. Statuses missing from the returned map keep the bare name,
        // and statuses outside these nine are ignored. Matching uses equalsIgnoreCase on the whole
        // string, so the order of the tests does not matter.
        String adminHold = "Admin Hold";
        String _new = "New";
        String pending = "Pending";
        String OOS = "OOS";
        String NPB = "NPB";
        String pendingPrint = "Pending Print";
        String pendingECheck = "Pending E-Check";
        String pendingMO = "Pending MO";
        String exportLabels = "Export Labels";
        HashMap<OrderStatus, Integer> map = _dbServices.getFilterQuantities();
        for (OrderStatus s : map.keySet()) {
            int i = map.get(s);
            if (s.getOrderStatusType().equalsIgnoreCase("Admin Hold")) {
                adminHold += " [" + String.valueOf(i) + "]";
            } else if (s.getOrderStatusType().equalsIgnoreCase("Export Labels")) {
                exportLabels += " [" + String.valueOf(i) + "]";
            } else if (s.getOrderStatusType().equalsIgnoreCase("New")) {
                _new += " [" + String.valueOf(i) + "]";
            } else if (s.getOrderStatusType().equalsIgnoreCase("NPB")) {
                NPB += " [" + String.valueOf(i) + "]";
            } else if (s.getOrderStatusType().equalsIgnoreCase("OOS")) {
                OOS += " [" + String.valueOf(i) + "]";
            } else if (s.getOrderStatusType().equalsIgnoreCase("Pending E-Check")) {
                pendingECheck += " [" + String.valueOf(i) + "]";
            } else if (s.getOrderStatusType().equalsIgnoreCase("Pending MO")) {
                pendingMO += " [" + String.valueOf(i) + "]";
            } else if (s.getOrderStatusType().equalsIgnoreCase("Pending Print")) {
                pendingPrint += " [" + String.valueOf(i) + "]";
            } else if (s.getOrderStatusType().equalsIgnoreCase("Pending")) {
                pending += " [" + String.valueOf(i) + "]";
            }
        }
        adminHoldCheckBox.setText(adminHold);
        newFilterCheckBox.setText(_new);
        pendingFilterCheckBox.setText(pending);
        oosFilterCheckBox.setText(OOS);
        npbFilterCheckBox.setText(NPB);
        pendingPrintCheckBox.setText(pendingPrint);
        pendingECheckCheckBox.setText(pendingECheck);
        pendingMOCheckBox.setText(pendingMO);
        exportLabelsCheckBox.setText(exportLabels);
    }

    //This updates the current order list
    public void updateOrders() {

        // Calling valueChanged with null clears the table selection first. It also flushes any
        // pending comment, shipping-method or tracking edit into the cached orders before the rows
        // they refer to are replaced.
        valueChanged(null);
        // Listening is turned off so that rebuilding the model does not send every inserted row
        // through tableChanged.
        disableListener(true);
        timeStampLabel.setText(_dbServices.getAccountPreferences().getEbayLastUpdateString());
        // The working list uses getOrderList(false). The roll-back code in
        // clearChangesButtonActionPerformed and programClosed calls getOrderList(true) and
        // compares it against these cached objects.
        List<CompleteOrder> orderList = new ArrayList<CompleteOrder>(_dbServices.getOrderList(false).values());
        //Sort this new list based on previously used sort type
        Collections.sort(orderList, new CompleteOrderComparator(_sortBy));
        // _orderMapping must stay index-aligned with the model rows, so both are emptied here and
        // then grown together by one entry per added row. _completeOrders is not cleared, and
        // entries are overwritten by order ID.
        DefaultTableModel model = (DefaultTableModel) activeOrdersFormX.getOrderDetails().getModel();
        _orderMapping.clear();
        model.setNumRows(0);
        Object[] obj;
        int number = 0;
        boolean firstItem;
        for (CompleteOrder co : orderList) {
            try {
                // rowStart is the row count before this order's first detail row is added. For the
                // third order, after orders with 2 and 3 details, it is 5, and this order's detail
                // i then sits at row 5 + i.
                co.setRowStart(model.getRowCount());
                _completeOrders.put(co.getOrder().getOrderID(), co);
                obj = new Object[model.getColumnCount()];

                // The order-level columns go into the same array the first detail row uses. Later
                // detail rows get a fresh array, so name, address, totals and status appear only
                // on an order's first row.
                obj[activeOrdersFormX.getOrderIDColumn()] = co.getOrder().getOrderID();
                obj[activeOrdersFormX.getAddressColumn()] = co.getOrder().getCustomer().getCustomerAddress();
                obj[activeOrdersFormX.getCityColumn()] = co.getOrder().getCustomer().getCustomerCity();
                obj[activeOrdersFormX.getCountryColumn()] = co.getOrder().getCustomer().getCustomerCountry();
                obj[activeOrdersFormX.getCustomerIDColumn()] = co.getOrder().getCustomer().getCustomerUserName();
                obj[activeOrdersFormX.getEmailColumn()] = co.getOrder().getCustomer().getCustomerEmail();
                obj[activeOrdersFormX.getNameColumn()] = co.getOrder().getCustomer().getCustomerName();
                obj[activeOrdersFormX.getStateColumn()] = co.getOrder().getCustomer().getCustomerState();
                obj[activeOrdersFormX.getZipcodeColumn()] = co.getOrder().getCustomer().getCustomerZipcode();
                obj[activeOrdersFormX.getOrderDateColumn()] = co.getOrder().getOrderDate().toString();
                obj[activeOrdersFormX.getOrderStatusColumn()] = co.getOrder().getOrderStatus().getOrderStatusType();
                obj[activeOrdersFormX.getRetailCostColumn()] = String.valueOf(co.getOrder().getOrderTotal());
                obj[activeOrdersFormX.getShCostColumn()] = String.valueOf(co.getOrder().getShippingCost());
                obj[activeOrdersFormX.getShPaidColumn()] = String.valueOf(co.getOrder().getShippingPaid());
                firstItem = true;
                // number counts detail rows, not orders, and becomes the results figure. An order
                // with no details adds no rows and no mapping entries.
                for (OrderDetails od : co.getOrderDetails()) {
                    number++;
                    // From the second detail on, a new empty array is used so the order-level
                    // cells stay blank on follow-up rows.
                    if (!firstItem) {
                        obj = new Object[model.getColumnCount()];
                    }
                    if (null != od.getShipDate()) {
                        obj[activeOrdersFormX.getShipDateColumn()] = od.getShipDate().toString();
                    }
                    obj[activeOrdersFormX.getAccountNameColumn()] = od.getAccountName();
                    obj[activeOrdersFormX.getEbaySiteColumn()] = od.getEbaySite();
                    obj[activeOrdersFormX.getItemIDColumn()] = od.getItemID();
                    obj[activeOrdersFormX.getItemNameColumn()] = od.getOrderDescription();
                    obj[activeOrdersFormX.getRefNumberColumn()] = od.getOrderNumber();
                    obj[activeOrdersFormX.getWholesaleCostColumn()] = String.valueOf(od.getItemCost());
                    // Weight and location come from the item record. An item ID not yet in the
                    // database is stored as a bare Item, so later weight or location edits in
                    // tableChanged find a record, and the row shows zero weights and an empty
                    // location.
                    if (null != od.getItemID() && !od.getItemID().equals("")) {
                        Item item = _dbServices.getItem(od.getItemID());
                        if (null != item) {
                            obj[activeOrdersFormX.getShippingWeightColumn()] = String.valueOf(item.getItemWeight());
                            obj[activeOrdersFormX.getPackedWeightColumn()] = String.valueOf(item.getPackedWeight());
                            obj[activeOrdersFormX.getLocationColumn()] = String.valueOf(item.getLocation());
                        } else {
                            item = new Item();
                            item.setItemID(od.getItemID());
                            //Store a default item for the unknown item ID
                            _dbServices.setItem(item);
                            obj[activeOrdersFormX.getShippingWeightColumn()] = "0.0";
                            obj[activeOrdersFormX.getPackedWeightColumn()] = "0.0";
                            obj[activeOrdersFormX.getLocationColumn()] = "";
                        }
                    } else {
                        // Detail lines with no item ID get zero weights and no location without
                        // touching the database.
                        obj[activeOrdersFormX.getShippingWeightColumn()] = "0.0";
                        obj[activeOrdersFormX.getPackedWeightColumn()] = "0.0";
                        obj[activeOrdersFormX.getLocationColumn()] = "";
                    }
                    obj[activeOrdersFormX.getInhouseColumn()] = od.isInhouse();
                    obj[activeOrdersFormX.getBackorderedColumn()] = od.isBackordered();
                    model.addRow(obj);
                    _orderMapping.add(co.getOrder().getOrderID());
                    firstItem = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The count is shown and listening resumes only once all rows exist. The startup label is
        // cleared unless an eBay refresh is still pending, and updateStatus then sets the final
        // status text and progress bar state.
        resultsShown.setText(String.valueOf(number));
        disableListener(false);
        if (!_ebayServices.updatePending()) {
            startupLabel.setText("");
        }
        updateStatus();
    }

    /**
     * While on is true, tableChanged ignores model events and updateAdditionalDetails does
     * nothing. Callers set it before writing cells themselves and must clear it afterwards, either
     * directly or through updateOrders, or edits and selections stop being processed.
     */
    public void disableListener(boolean on) {
        disableListener = on;
    }

    /**
     * Singleton used by getDefault and readProperties. The window system may hold its own
     * instance, so findInstance asks WindowManager first.
     */
    private static OrderManagerTopComponent instance;

    /**
     * Mirrors the last updateNeeded call. While it is true, handleButtons keeps the row action
     * buttons disabled even when a row is selected.
     */
    private boolean _dataChanged;

    /**
     * Same ID as the registration annotation and preferredID(). findInstance uses the literal
     * string instead of this constant.
     */
    private static final String PREFERRED_ID = "OrderManagerTopComponent";

    /**
     * Embedded form holding the order table. Its column getters decide where updateOrders puts
     * each value and which branch tableChanged takes.
     */
    private ActiveOrdersForm activeOrdersFormX;

    private JCheckBox adminHoldCheckBox;

    private JCheckBox adminHoldSearchFilterCheckBox;

    private JButton applyChangesButton;

    private JLabel applyChangesLabel;

    private JButton applyCommentsButton;

    private JCheckBox canceledSearchFilterCheckBox;

    private JButton clearChangesButton;

    private JCheckBox completeSearchFilterCheckBox;

    private JButton createInvoiceButton;

    private JButton createRMAButton;

    /**
     * Holds one row per entry of _customFeeMapping, in the same order. updateFees and cleanupView
     * write columns 1 and 2 by that shared index.
     */
    private JTable customFeeTable;

    private JButton customerApplyCommentsButton;

    private JTextArea customerCommentsTextArea;

    private JPanel dateRangePanel;

    private JButton deleteButton;

    private JButton exportLabelsButton;

    private JCheckBox exportLabelsCheckBox;

    private JPanel feePanel;

    private JPanel filterJPanel;

    private JDateChooser fromDateChooser;

    /**
     * Shows the summed weight of in-house lines, or N/A when the inventory subscription is
     * inactive.
     */
    private JLabel inhouseWeightField;

    private JLabel jLabel1;

    private JLabel jLabel10;

    private JLabel jLabel11;

    private JLabel jLabel12;

    private JLabel jLabel17;

    private JLabel jLabel18;

    private JLabel jLabel2;

    private JLabel jLabel21;

    private JLabel jLabel22;

    private JLabel jLabel23;

    private JLabel jLabel24;

    private JLabel jLabel25;

    private JLabel jLabel26;

    private JLabel jLabel27;

    private JLabel jLabel28;

    private JLabel jLabel29;

    private JLabel jLabel3;

    private JLabel jLabel4;

    private JLabel jLabel5;

    private JLabel jLabel6;

    private JLabel jLabel9;

    private JPanel jPanel1;

    private JPanel jPanel2;

    private JPanel jPanel3;

    private JPanel jPanel4;

    private JPanel jPanel5;

    private JPanel jPanel6;

    private JPanel jPanel7;

    private JPanel jPanel8;

    private JScrollPane jScrollPane1;

    private JScrollPane jScrollPane2;

    private JScrollPane jScrollPane3;

    private JScrollPane jScrollPane4;

    private JSeparator jSeparator1;

    private JSeparator jSeparator2;

    private JSeparator jSeparator3;

    private JTabbedPane jTabbedPane1;

    /**
     * Its selected text, Last Update, 1 Day or 2 Days, picks the PayPal start time in createRange
     * and is passed unchanged to the eBay refresh.
     */
    private JComboBox lastUpdateComboBox;

    private JButton mergeButton;

    private JCheckBox multiOrderCheckBox;

    private JCheckBox newFilterCheckBox;

    private JCheckBox newSearchFilterCheckBox;

    private JCheckBox npbFilterCheckBox;

    private JCheckBox npbSearchFilterCheckBox;

    /**
     * The selected string is passed unchanged as the last argument of searchOrders.
     */
    private JComboBox numResults;

    private JCheckBox oosFilterCheckBox;

    private JCheckBox oosSearchFilterCheckBox;

    private JLabel orderAmount;

    private JTextArea orderCommentsTextArea;

    private JButton orderSplitButton;

    private JLabel paypalFeeLabel;

    private JCheckBox pendingECheckCheckBox;

    private JCheckBox pendingECheckSearchFilterCheckBox;

    private JCheckBox pendingFilterCheckBox;

    private JCheckBox pendingMOCheckBox;

    private JCheckBox pendingMOSearchFilterCheckBox;

    private JCheckBox pendingPrintCheckBox;

    private JCheckBox pendingPrintSearchFilterCheckBox;

    private JCheckBox pendingSearchFilterCheckBox;

    private JCheckBox pendingTrackingCheckBox;

    private JButton refreshListButton;

    private JProgressBar refreshProgressBar;

    /**
     * Shows the number of detail rows placed by updateOrders, not the number of orders.
     */
    private JLabel resultsShown;

    private JButton searchButton;

    private JTextField searchField;

    private JLabel shippingCostLabel;

    private JTextField shippingMethodTextField;

    /**
     * Its item texts must equal the strings tested in sortComboBoxActionPerformed.
     * multiOrderCheckBoxActionPerformed and performSearch also select items by these texts.
     */
    private JComboBox sortComboBox;

    /**
     * Status line. updateStatus compares its text with the updating message, so that wording must
     * stay identical in refreshListButtonActionPerformed and updateStatus.
     */
    private JLabel startupLabel;

    private JLabel subtotalLabel;

    private JLabel timeStampLabel;

    private JDateChooser toDateChooser;

    private JLabel totalLabel;

    private JLabel totalWeightField;

    /**
     * Holds the carrier text derived from the tracking number, which updateTrackingInformation
     * copies into each detail it updates.
     */
    private JLabel trackingCarrierField;

    private JTextField trackingIdTextField;

    private JButton unMergeButton;

    /**
     * Selected by default. It is honoured only when the Update Tracking button pushes tracking, so
     * typing or focus changes always edit just the current row.
     */
    private JCheckBox updateAllTrackingCheckBox;

    private JButton updateCustomFeeListButton;

    private JButton updateTrackingButton;

    private JLabel usernameLabel;

    private JLabel wholesaleCostLabel;

    /**
     * List of available Websites
     */
    private HashMap<String, Website> _websiteList;

    /**
     * Cell which has been successfully altered
     */
    private HashMap<String, ChangedCell> _validCellChanges;

    /**
     * Cell that has had invalid values detected
     */
    private HashMap<String, ChangedCell> _invalidCellChanges;

    /**
     * Set of order IDs edited since the last apply or clear, stored as ID to the same ID. Apply
     * writes each of these orders, while clear and programClosed use it to find inventory moves to
     * reverse.
     */
    private HashMap<Integer, Integer> _updatedOrders;

    /**
     * Available filter statuses
     */
    private HashMap<String, OrderStatus> _statusList;

    /**
     * Distributors keyed by name, filled once in instantiateVariables and read when a missing item
     * record has to be created.
     */
    private HashMap<String, Distributor> _distributorStringList;

    /**
     * Mapping of all displayed custom fees on the order list
     */
    private ArrayList<CustomFee> _customFeeMapping;

    /**
     * A single chooser is reused for invoice PDFs, so it keeps the folder chosen in the previous
     * dialog.
     */
    private JFileChooser _invoiceLocation;

    /**
     * A single chooser is reused for export text files and keeps its last folder.
     */
    private JFileChooser _exportLocation;

    /**
     * List of any active filters
     */
    private ArrayList<OrderStatus> _statusFilters;

    /**
     * Maps the first detail's order number to the customer name for orders whose profit went below
     * zero while viewed. updateFees adds and removes entries, and
     * applyChangesButtonActionPerformed reports and empties the map.
     */
    private HashMap<String, String> _negativeProfit;

    /**
     * Current sort by value
     */
    private int _sortBy = 0;

    /**
     * Orders keyed by order ID. Edits change these objects in place, and Apply writes them with
     * updateOrder.
     */
    private HashMap<Integer, CompleteOrder> _completeOrders;

    /**
     * Order ID for each table row, by row index. Every handler turns a selected row into its order
     * through this list.
     */
    private ArrayList<Integer> _orderMapping;

    private boolean disableListener;

    /**
     * True from the export button until ExportService.init finishes. databaseUpdated skips
     * rebuilding the table while it is set.
     */
    private boolean exportingOrders;

    private DBServices _dbServices;

    private PaypalServices _paypalServices;

    private EbayServices _ebayServices;

    private RESTHandlerServices _restServices;

    private InvoiceGeneratorServices _invoiceServices;

    private AuthenticationManagerServices _authenticationManagerServices;

    // End of variables declaration

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every widget, sets texts from the resource bundle, wires listeners to the
        // handler methods and lays out the panels with GroupLayout. It loads no data.
        jScrollPane3 = new JScrollPane();
        jPanel4 = new JPanel();
        jPanel6 = new JPanel();
        jLabel2 = new JLabel();
        feePanel = new JPanel();
        jLabel5 = new JLabel();
        paypalFeeLabel = new JLabel();
        jLabel11 = new JLabel();
        subtotalLabel = new JLabel();
        wholesaleCostLabel = new JLabel();
        jLabel17 = new JLabel();
        shippingCostLabel = new JLabel();
        jLabel25 = new JLabel();
        jLabel26 = new JLabel();
        totalLabel = new JLabel();
        jSeparator2 = new JSeparator();
        jScrollPane4 = new JScrollPane();
        customFeeTable = new JTable();
        updateCustomFeeListButton = new JButton();
        jScrollPane1 = new JScrollPane();
        orderCommentsTextArea = new JTextArea();
        usernameLabel = new JLabel();
        jLabel6 = new JLabel();
        applyCommentsButton = new JButton();
        clearChangesButton = new JButton();
        exportLabelsButton = new JButton();
        jScrollPane2 = new JScrollPane();
        customerCommentsTextArea = new JTextArea();
        customerApplyCommentsButton = new JButton();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        orderAmount = new JLabel();
        createInvoiceButton = new JButton();
        jPanel8 = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        filterJPanel = new JPanel();
        newFilterCheckBox = new JCheckBox();
        pendingFilterCheckBox = new JCheckBox();
        oosFilterCheckBox = new JCheckBox();
        exportLabelsCheckBox = new JCheckBox();
        pendingMOCheckBox = new JCheckBox();
        pendingECheckCheckBox = new JCheckBox();
        pendingPrintCheckBox = new JCheckBox();
        npbFilterCheckBox = new JCheckBox();
        adminHoldCheckBox = new JCheckBox();
        jSeparator1 = new JSeparator();
        jSeparator3 = new JSeparator();
        pendingTrackingCheckBox = new JCheckBox();
        multiOrderCheckBox = new JCheckBox();
        jPanel1 = new JPanel();
        searchField = new JTextField();
        searchButton = new JButton();
        jPanel5 = new JPanel();
        newSearchFilterCheckBox = new JCheckBox();
        pendingSearchFilterCheckBox = new JCheckBox();
        oosSearchFilterCheckBox = new JCheckBox();
        npbSearchFilterCheckBox = new JCheckBox();
        pendingPrintSearchFilterCheckBox = new JCheckBox();
        pendingECheckSearchFilterCheckBox = new JCheckBox();
        pendingMOSearchFilterCheckBox = new JCheckBox();
        completeSearchFilterCheckBox = new JCheckBox();
        canceledSearchFilterCheckBox = new JCheckBox();
        adminHoldSearchFilterCheckBox = new JCheckBox();
        dateRangePanel = new JPanel();
        jLabel18 = new JLabel();
        jLabel21 = new JLabel();
        fromDateChooser = new JDateChooser();
        toDateChooser = new JDateChooser();
        numResults = new JComboBox<>();
        jLabel27 = new JLabel();
        applyChangesButton = new JButton();
        jPanel2 = new JPanel();
        resultsShown = new JLabel();
        jLabel3 = new JLabel();
        jLabel29 = new JLabel();
        jLabel28 = new JLabel();
        sortComboBox = new JComboBox<>();
        refreshProgressBar = new JProgressBar();
        jLabel1 = new JLabel();
        refreshListButton = new JButton();
        startupLabel = new JLabel();
        jLabel4 = new JLabel();
        timeStampLabel = new JLabel();
        lastUpdateComboBox = new JComboBox<>();
        applyChangesLabel = new JLabel();
        jPanel7 = new JPanel();
        jPanel3 = new JPanel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel12 = new JLabel();
        inhouseWeightField = new JLabel();
        totalWeightField = new JLabel();
        shippingMethodTextField = new JTextField();
        jLabel22 = new JLabel();
        trackingIdTextField = new JTextField();
        trackingCarrierField = new JLabel();
        updateTrackingButton = new JButton();
        updateAllTrackingCheckBox = new JCheckBox();
        deleteButton = new JButton();
        mergeButton = new JButton();
        unMergeButton = new JButton();
        orderSplitButton = new JButton();
        createRMAButton = new JButton();
        activeOrdersFormX = new ActiveOrdersForm();

        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel2.text")); // NOI18N

        feePanel.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.feePanel.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel5, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel5.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(paypalFeeLabel, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.paypalFeeLabel.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel11, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel11.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(subtotalLabel, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.subtotalLabel.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(wholesaleCostLabel, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.wholesaleCostLabel.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel17, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel17.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(shippingCostLabel, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.shippingCostLabel.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel25, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel25.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel26, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel26.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(totalLabel, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.totalLabel.text")); // NOI18N

        customFeeTable.setBackground(UIManager.getDefaults().getColor("Button.background"));
        // Three read-only string columns. customFeeListUpdated adds the rows, and updateFees
        // writes the fee amount into column 1 and the profit after that fee into column 2.
        customFeeTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Custom Fee/Site", "Fee Amount", "Profit"
            }
        ) {
            // Every column reports String, matching the currency strings the fee code writes.
            Class[] types = new Class [] {
                String.class, String.class, String.class
            };
            // No fee cell is editable, so this table never sends edits to tableChanged. Only the
            // order table is hooked to it.
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        customFeeTable.setOpaque(false);
        customFeeTable.getTableHeader().setReorderingAllowed(false);
        jScrollPane4.setViewportView(customFeeTable);
        customFeeTable.getColumnModel().getColumn(0).setHeaderValue(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.customFeeTable.columnModel.title0")); // NOI18N
        customFeeTable.getColumnModel().getColumn(1).setHeaderValue(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.customFeeTable.columnModel.title1")); // NOI18N
        customFeeTable.getColumnModel().getColumn(2).setHeaderValue(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.customFeeTable.columnModel.title2_1")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(updateCustomFeeListButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.updateCustomFeeListButton.text")); // NOI18N
        updateCustomFeeListButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateCustomFeeListButtonActionPerformed(evt);
            }
        });

        GroupLayout feePanelLayout = new GroupLayout(feePanel);
        feePanel.setLayout(feePanelLayout);
        feePanelLayout.setHorizontalGroup(
            feePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, feePanelLayout.createSequentialGroup()
                .addComponent(jSeparator2)
                .addContainerGap())
            .addGroup(feePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(feePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(feePanelLayout.createSequentialGroup()
                        .addGroup(feePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(feePanelLayout.createSequentialGroup()
                                .addComponent(jLabel25, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(shippingCostLabel, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))
                            .addGroup(feePanelLayout.createSequentialGroup()
                                .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(wholesaleCostLabel, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))
                            .addGroup(feePanelLayout.createSequentialGroup()
                                .addComponent(jLabel5)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(paypalFeeLabel, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(feePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel11)
                            .addComponent(jLabel26))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(feePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                            .addComponent(subtotalLabel, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))
                        .addGap(36, 36, 36))
                    .addGroup(feePanelLayout.createSequentialGroup()
                        .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(updateCustomFeeListButton, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );

        feePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel17, jLabel25, jLabel5});

        feePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {shippingCostLabel, wholesaleCostLabel});

        feePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel11, jLabel26});

        feePanelLayout.setVerticalGroup(
            feePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(feePanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(feePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wholesaleCostLabel)
                    .addComponent(totalLabel)
                    .addComponent(jLabel26))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(feePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel25)
                    .addComponent(shippingCostLabel)
                    .addComponent(jLabel11)
                    .addComponent(subtotalLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(feePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(paypalFeeLabel))
                .addGap(9, 9, 9)
                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(7, 7, 7)
                .addGroup(feePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(updateCustomFeeListButton)
                    .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)))
        );

        feePanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {jLabel17, jLabel25, jLabel5, paypalFeeLabel, shippingCostLabel, wholesaleCostLabel});

        orderCommentsTextArea.setColumns(20);
        orderCommentsTextArea.setLineWrap(true);
        orderCommentsTextArea.setRows(5);
        orderCommentsTextArea.setWrapStyleWord(true);
        // Gaining focus marks the order comment as pending, and losing focus writes it into the
        // cached order.
        orderCommentsTextArea.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                orderCommentsTextAreaFocusLost(evt);
            }
            public void focusGained(FocusEvent evt) {
                orderCommentsTextAreaFocusGained(evt);
            }
        });
        jScrollPane1.setViewportView(orderCommentsTextArea);

        org.openide.awt.Mnemonics.setLocalizedText(usernameLabel, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.usernameLabel.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel6, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel6.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(applyCommentsButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.applyCommentsButton.text")); // NOI18N
        // Stays disabled until the comment box gains focus, and is disabled again after use.
        applyCommentsButton.setEnabled(false);
        applyCommentsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                applyCommentsButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(clearChangesButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.clearChangesButton.text")); // NOI18N
        clearChangesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clearChangesButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(exportLabelsButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.exportLabelsButton.text")); // NOI18N
        exportLabelsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exportLabelsButtonActionPerformed(evt);
            }
        });

        customerCommentsTextArea.setColumns(20);
        customerCommentsTextArea.setLineWrap(true);
        customerCommentsTextArea.setRows(5);
        customerCommentsTextArea.setWrapStyleWord(true);
        customerCommentsTextArea.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                customerCommentsTextAreaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                customerCommentsTextAreaFocusLost(evt);
            }
        });
        jScrollPane2.setViewportView(customerCommentsTextArea);

        org.openide.awt.Mnemonics.setLocalizedText(customerApplyCommentsButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.customerApplyCommentsButton.text")); // NOI18N
        customerApplyCommentsButton.setEnabled(false);
        customerApplyCommentsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                customerApplyCommentsButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(jLabel23, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel23.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel24, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel24.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(orderAmount, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.orderAmount.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(createInvoiceButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.createInvoiceButton.text")); // NOI18N
        createInvoiceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                createInvoiceButtonActionPerformed(evt);
            }
        });

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(usernameLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel6)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel24)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(orderAmount)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(feePanel, GroupLayout.PREFERRED_SIZE, 309, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel23)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(customerApplyCommentsButton)))
                .addGap(8, 8, 8)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 228, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(applyCommentsButton)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 72, Short.MAX_VALUE)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(clearChangesButton, GroupLayout.Alignment.TRAILING)
                    .addComponent(createInvoiceButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(exportLabelsButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        jPanel6Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {applyCommentsButton, customerApplyCommentsButton});

        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(feePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel6)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(usernameLabel)
                                .addGap(31, 31, 31)
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLabel24)
                                    .addComponent(orderAmount, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(customerApplyCommentsButton))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel2)
                                    .addComponent(jLabel23))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jScrollPane1)
                                    .addComponent(jScrollPane2)))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(applyCommentsButton)))
                        .addContainerGap())
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(clearChangesButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(createInvoiceButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportLabelsButton))))
        );

        jPanel8.setPreferredSize(new Dimension(1280, 241));

        jTabbedPane1.setMaximumSize(new Dimension(250, 500));

        filterJPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.filterJPanel.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(newFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.newFilterCheckBox.text")); // NOI18N
        newFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        // Each status box sends its ticked state and a status name to filterAction, which changes
        // the database filter.
        newFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(pendingFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.pendingFilterCheckBox.text")); // NOI18N
        pendingFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        pendingFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pendingFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(oosFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.oosFilterCheckBox.text")); // NOI18N
        oosFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        oosFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oosFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(exportLabelsCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.exportLabelsCheckBox.text")); // NOI18N
        exportLabelsCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        exportLabelsCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exportLabelsCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(pendingMOCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.pendingMOCheckBox.text")); // NOI18N
        pendingMOCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        pendingMOCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pendingMOCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(pendingECheckCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.pendingECheckCheckBox.text")); // NOI18N
        pendingECheckCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        pendingECheckCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pendingECheckCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(pendingPrintCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.pendingPrintCheckBox.text")); // NOI18N
        pendingPrintCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        pendingPrintCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pendingPrintCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(npbFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.npbFilterCheckBox.text")); // NOI18N
        npbFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        npbFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                npbFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(adminHoldCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.adminHoldCheckBox.text")); // NOI18N
        adminHoldCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        adminHoldCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                adminHoldCheckBoxActionPerformed(evt);
            }
        });

        jSeparator1.setOrientation(SwingConstants.VERTICAL);

        jSeparator3.setOrientation(SwingConstants.VERTICAL);

        org.openide.awt.Mnemonics.setLocalizedText(pendingTrackingCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.pendingTrackingCheckBox.text")); // NOI18N
        pendingTrackingCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        // Entering pending-tracking mode asks for confirmation and turns the status filters off;
        // see pendingTrackingCheckBoxActionPerformed.
        pendingTrackingCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pendingTrackingCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(multiOrderCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.multiOrderCheckBox.text")); // NOI18N
        multiOrderCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        multiOrderCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                multiOrderCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout filterJPanelLayout = new GroupLayout(filterJPanel);
        filterJPanel.setLayout(filterJPanelLayout);
        filterJPanelLayout.setHorizontalGroup(
            filterJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(filterJPanelLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addGroup(filterJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(newFilterCheckBox, GroupLayout.Alignment.TRAILING)
                    .addComponent(pendingFilterCheckBox, GroupLayout.Alignment.TRAILING)
                    .addComponent(oosFilterCheckBox, GroupLayout.Alignment.TRAILING)
                    .addComponent(npbFilterCheckBox, GroupLayout.Alignment.TRAILING)
                    .addComponent(adminHoldCheckBox, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addGap(21, 21, 21)
                .addGroup(filterJPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(pendingPrintCheckBox)
                    .addComponent(exportLabelsCheckBox)
                    .addComponent(pendingMOCheckBox)
                    .addComponent(pendingECheckCheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(filterJPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(multiOrderCheckBox)
                    .addComponent(pendingTrackingCheckBox))
                .addGap(59, 59, 59))
        );
        filterJPanelLayout.setVerticalGroup(
            filterJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(filterJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator3)
                    .addComponent(jSeparator1)
                    .addGroup(filterJPanelLayout.createSequentialGroup()
                        .addComponent(newFilterCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pendingFilterCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(oosFilterCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(npbFilterCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(adminHoldCheckBox)
                        .addContainerGap(25, Short.MAX_VALUE))
                    .addGroup(filterJPanelLayout.createSequentialGroup()
                        .addGroup(filterJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(filterJPanelLayout.createSequentialGroup()
                                .addGap(3, 3, 3)
                                .addComponent(pendingTrackingCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(multiOrderCheckBox))
                            .addGroup(filterJPanelLayout.createSequentialGroup()
                                .addComponent(pendingPrintCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pendingECheckCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pendingMOCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(exportLabelsCheckBox)))
                        .addGap(0, 0, Short.MAX_VALUE))))
        );

        jTabbedPane1.addTab(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.filterJPanel.TabConstraints.tabTitle"), filterJPanel); // NOI18N

        jPanel1.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jPanel1.border.title"))); // NOI18N

        searchField.setText(org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.searchField.text")); // NOI18N
        // Enter in the field searches only while the Search button is enabled, so pending unsaved
        // edits block keyboard searches as well.
        searchField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                searchFieldKeyReleased(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(searchButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.searchButton.text")); // NOI18N
        searchButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                searchButtonActionPerformed(evt);
            }
        });

        jPanel5.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jPanel5.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(newSearchFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.newSearchFilterCheckBox.text")); // NOI18N
        newSearchFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        newSearchFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newSearchFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(pendingSearchFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.pendingSearchFilterCheckBox.text")); // NOI18N
        pendingSearchFilterCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        pendingSearchFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        pendingSearchFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pendingSearchFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(oosSearchFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.oosSearchFilterCheckBox.text")); // NOI18N
        oosSearchFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        oosSearchFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oosSearchFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(npbSearchFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.npbSearchFilterCheckBox.text")); // NOI18N
        npbSearchFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        npbSearchFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                npbSearchFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(pendingPrintSearchFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.pendingPrintSearchFilterCheckBox.text")); // NOI18N
        pendingPrintSearchFilterCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        pendingPrintSearchFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        pendingPrintSearchFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pendingPrintSearchFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(pendingECheckSearchFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.pendingECheckSearchFilterCheckBox.text")); // NOI18N
        pendingECheckSearchFilterCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        pendingECheckSearchFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        pendingECheckSearchFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pendingECheckSearchFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(pendingMOSearchFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.pendingMOSearchFilterCheckBox.text")); // NOI18N
        pendingMOSearchFilterCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        pendingMOSearchFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        pendingMOSearchFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pendingMOSearchFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(completeSearchFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.completeSearchFilterCheckBox.text")); // NOI18N
        completeSearchFilterCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        completeSearchFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        completeSearchFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                completeSearchFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(canceledSearchFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.canceledSearchFilterCheckBox.text")); // NOI18N
        canceledSearchFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        canceledSearchFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                canceledSearchFilterCheckBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(adminHoldSearchFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.adminHoldSearchFilterCheckBox.text")); // NOI18N
        adminHoldSearchFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        adminHoldSearchFilterCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                adminHoldSearchFilterCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(adminHoldSearchFilterCheckBox)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(newSearchFilterCheckBox, GroupLayout.Alignment.TRAILING)
                            .addComponent(pendingSearchFilterCheckBox, GroupLayout.Alignment.TRAILING)
                            .addComponent(oosSearchFilterCheckBox, GroupLayout.Alignment.TRAILING))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(canceledSearchFilterCheckBox)
                            .addComponent(completeSearchFilterCheckBox)
                            .addComponent(npbSearchFilterCheckBox))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(pendingECheckSearchFilterCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pendingMOSearchFilterCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pendingPrintSearchFilterCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(33, 33, 33))
        );

        jPanel5Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {pendingECheckSearchFilterCheckBox, pendingMOSearchFilterCheckBox});

        jPanel5Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {canceledSearchFilterCheckBox, completeSearchFilterCheckBox});

        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(newSearchFilterCheckBox)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(pendingPrintSearchFilterCheckBox)
                            .addComponent(completeSearchFilterCheckBox))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(pendingSearchFilterCheckBox)
                            .addComponent(pendingECheckSearchFilterCheckBox)
                            .addComponent(npbSearchFilterCheckBox))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(pendingMOSearchFilterCheckBox)
                            .addComponent(oosSearchFilterCheckBox)
                            .addComponent(canceledSearchFilterCheckBox))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(adminHoldSearchFilterCheckBox)
                .addContainerGap())
        );

        dateRangePanel.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.dateRangePanel.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel18, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel18.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel21, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel21.text")); // NOI18N

        GroupLayout dateRangePanelLayout = new GroupLayout(dateRangePanel);
        dateRangePanel.setLayout(dateRangePanelLayout);
        dateRangePanelLayout.setHorizontalGroup(
            dateRangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(dateRangePanelLayout.createSequentialGroup()
                .addComponent(jLabel18)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fromDateChooser, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE))
            .addGroup(dateRangePanelLayout.createSequentialGroup()
                .addComponent(jLabel21)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(toDateChooser, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        dateRangePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel18, jLabel21});

        dateRangePanelLayout.setVerticalGroup(
            dateRangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(dateRangePanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(dateRangePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel18)
                    .addComponent(fromDateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(dateRangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel21)
                    .addComponent(toDateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            )
        );

        dateRangePanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {jLabel21, toDateChooser});

        dateRangePanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {fromDateChooser, jLabel18});

        // The chosen text is passed as a string to searchOrders.
        numResults.setModel(new DefaultComboBoxModel<>(new String[] { "100", "200", "500" }));

        org.openide.awt.Mnemonics.setLocalizedText(jLabel27, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel27.text")); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, 280, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(dateRangePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel27)
                                .addGap(18, 18, 18)
                                .addComponent(numResults, 0, 95, Short.MAX_VALUE))))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(searchField, GroupLayout.PREFERRED_SIZE, 293, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(searchButton)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(searchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(dateRangePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(numResults, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel27))
                        .addGap(0, 0, Short.MAX_VALUE))))
        );

        jTabbedPane1.addTab(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jPanel1.TabConstraints.tabTitle"), jPanel1); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(applyChangesButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.applyChangesButton.text")); // NOI18N
        // Stays disabled until updateNeeded(true) reports pending edits.
        applyChangesButton.setEnabled(false);
        applyChangesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                applyChangesButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(resultsShown, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.resultsShown.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel3.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel29, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel29.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel28, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel28.text")); // NOI18N

        // The item texts must equal the literals in sortComboBoxActionPerformed.
        // JComboBox.setSelectedItem also fires this action, so code that selects an item triggers
        // a re-sort.
        sortComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Order Date", "Account Name", "Customer ID", "Name", "Email", "Country", "Ebay Site" }));
        sortComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sortComboBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel1.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(refreshListButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.refreshListButton.text")); // NOI18N
        refreshListButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refreshListButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(startupLabel, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.startupLabel.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel4, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel4.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(timeStampLabel, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.timeStampLabel.text")); // NOI18N

        // These texts are matched in createRange. Anything other than 1 Day or 2 Days uses the
        // stored last-update time.
        lastUpdateComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Last Update", "1 Day", "2 Days" }));

        org.openide.awt.Mnemonics.setLocalizedText(applyChangesLabel, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.applyChangesLabel.text")); // NOI18N

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(timeStampLabel))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(lastUpdateComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabel29))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshListButton))
                    .addComponent(refreshProgressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sortComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel28)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(resultsShown))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(applyChangesLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(startupLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        jPanel2Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel1, jLabel3});

        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(timeStampLabel))
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(startupLabel))
                .addGap(2, 2, 2)
                .addComponent(applyChangesLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(refreshProgressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel29)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lastUpdateComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refreshListButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(sortComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel28)
                    .addComponent(resultsShown)))
        );

        jPanel3.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jPanel3.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel9, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel9.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel10, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel10.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel12, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel12.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(inhouseWeightField, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.inhouseWeightField.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(totalWeightField, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.totalWeightField.text")); // NOI18N

        shippingMethodTextField.setText(org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.shippingMethodTextField.text")); // NOI18N
        // Enter in the shipping method field writes it into the current order.
        shippingMethodTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                shippingMethodTextFieldActionPerformed(evt);
            }
        });
        shippingMethodTextField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                shippingMethodTextFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                shippingMethodTextFieldFocusLost(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(jLabel22, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel22.text")); // NOI18N

        trackingIdTextField.setText(org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.trackingIdTextField.text")); // NOI18N
        // Enter validates the number and stores it on the current row without pushing it anywhere.
        trackingIdTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                trackingIdTextFieldActionPerformed(evt);
            }
        });
        trackingIdTextField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                trackingIdTextFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                trackingIdTextFieldFocusLost(evt);
            }
        });
        // Each keystroke re-checks whether the Update Tracking button may be enabled.
        trackingIdTextField.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                trackingIdTextFieldKeyTyped(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(trackingCarrierField, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.trackingCarrierField.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(updateTrackingButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.updateTrackingButton.text")); // NOI18N
        // Enabled only once a tracking number and a current subscription with eBay accounts exist.
        updateTrackingButton.setEnabled(false);
        updateTrackingButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateTrackingButtonActionPerformed(evt);
            }
        });

        // Ticked by default, so a push applies the number to every line of the order that shares
        // the selected line's in-house flag.
        updateAllTrackingCheckBox.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(updateAllTrackingCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.updateAllTrackingCheckBox.text")); // NOI18N
        updateAllTrackingCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateAllTrackingCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel9)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(shippingMethodTextField, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel10)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(inhouseWeightField))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel12)
                            .addComponent(jLabel22))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(totalWeightField)
                            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(trackingCarrierField, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(updateTrackingButton))
                                .addComponent(trackingIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 262, GroupLayout.PREFERRED_SIZE)
                                .addComponent(updateAllTrackingCheckBox)))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel3Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel10, jLabel12, jLabel9});

        jPanel3Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {inhouseWeightField, totalWeightField});

        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(shippingMethodTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel10)
                    .addComponent(inhouseWeightField))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel12)
                    .addComponent(totalWeightField))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel22)
                    .addComponent(trackingIdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(updateTrackingButton)
                    .addComponent(trackingCarrierField))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(updateAllTrackingCheckBox)
                .addContainerGap())
        );

        org.openide.awt.Mnemonics.setLocalizedText(deleteButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.deleteButton.text")); // NOI18N
        // The row action buttons start disabled. handleButtons enables them when a row is selected
        // and no edits are pending.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(mergeButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.mergeButton.text")); // NOI18N
        mergeButton.setEnabled(false);
        mergeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mergeButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(unMergeButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.unMergeButton.text")); // NOI18N
        unMergeButton.setEnabled(false);
        unMergeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                unMergeButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(orderSplitButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.orderSplitButton.text")); // NOI18N
        orderSplitButton.setEnabled(false);
        orderSplitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                orderSplitButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(createRMAButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.createRMAButton.text")); // NOI18N
        createRMAButton.setEnabled(false);
        createRMAButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                createRMAButtonActionPerformed(evt);
            }
        });

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addComponent(unMergeButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mergeButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(orderSplitButton)
                        .addGap(45, 45, 45)
                        .addComponent(createRMAButton)
                        .addGap(18, 18, 18)
                        .addComponent(deleteButton))
                    .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addGap(26, 26, 26)
                        .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(deleteButton)
                            .addComponent(createRMAButton)))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(unMergeButton)
                            .addComponent(mergeButton)
                            .addComponent(orderSplitButton))))
                .addContainerGap())
        );

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 484, GroupLayout.PREFERRED_SIZE)
                    .addComponent(applyChangesButton, GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(applyChangesButton))
                    .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel7, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(activeOrdersFormX, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, 1211, Short.MAX_VALUE)
                        .addContainerGap())
                    .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, 252, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(activeOrdersFormX, GroupLayout.DEFAULT_SIZE, 162, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The whole content panel sits in a scroll pane, so its fixed preferred sizes can still be
        // reached in a small window.
        jScrollPane3.setViewportView(jPanel4);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane3)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane3)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Row number where mouse click was heard.
     */
    private int _currentRow = -1;

    /**
     * Set when the comments box gains focus.
     */
    private boolean _commentBoxUpdated = false;

    /**
     * Set when the shipping field gains focus. valueChanged flushes the field into the order while
     * it is set.
     */
    private boolean _shippingMethodTextUpdated = false;

    /**
     * createRange fills this with a yyyy-MM-dd'T'HH:mm:ss'Z' string, and
     * refreshListButtonActionPerformed passes it to transactionSearch.
     */
    private String startDate;

    /**
     * Paired with startDate and built the same way by createRange.
     */
    private String endDate;

    /**
     * Builds the PayPal search window as two text stamps. The time is formatted in local time,
     * with a literal T and a trailing Z appended.
     */
    private void createRange(String selectedRange) {
        DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat hourFormat = new SimpleDateFormat("HH:mm:ss");;
        Date date = new Date();
        
        // The end stamp is the current time moved ten hours forward, so a clock reading 09:30
        // gives an end stamp of 19:30 on the same day. The next step moves the same Date back.
        date.setHours(date.getHours() + 10);
        endDate = dayFormat.format(date) + "T" + hourFormat.format(date) + "Z";

        date.setHours(date.getHours() - 10); //reset time
        // 1 Day and 2 Days step the date back by that many days. Any other text, including Last
        // Update, takes the stored-time branch.
        if (selectedRange.equalsIgnoreCase("1 Day")) {
            date.setDate(date.getDate() - 1);
        } else if (selectedRange.equalsIgnoreCase("2 Days")) {
            date.setDate(date.getDate() - 2);
        } else {
            // A stored PayPal last-update value of zero falls back to five days ago. Otherwise the
            // value is read as epoch milliseconds through new Date(long).
            if (_dbServices.getAccountPreferences().getPaypalLastUpdate() == 0) {
                date.setDate(date.getDate() - 5);                
            } else {
                date = new Date(_dbServices.getAccountPreferences().getPaypalLastUpdate());
            }
        }

        startDate = dayFormat.format(date) + "T" + hourFormat.format(date) + "Z";
    }

    /**
     * Refreshes list of transactions from uses Ebay and Paypal subscriptions.
     *
     * @param evt
     */
    private void refreshListButtonActionPerformed(ActionEvent evt) {
        // A refresh starts only when neither PayPal nor eBay reports an update in progress. It
        // also needs a usable time from the eBay service, and without one the click does nothing.
        if (!_paypalServices.updatePending() && !_ebayServices.updatePending()) {
            String systemTime = _ebayServices.getCurrentTime();
            if (null != systemTime && !systemTime.equals("UNKNOWN")) {
                timeStampLabel.setText(systemTime);
                startupLabel.setText("Updating... May take a while.");
                refreshProgressBar.setVisible(true);
                // The bar starts from the service's current percentage, and updateStatus moves it
                // on afterwards.
                refreshProgressBar.setValue((int) _ebayServices.getUpdatePercentage());
                refreshProgressBar.setStringPainted(true);
                // Paints the label at once, so the message shows even if the calls below keep the
                // event thread busy.
                startupLabel.paintImmediately(startupLabel.getVisibleRect());                
                if (SubscriptionManager.getInstance().isPaypalActive()) {
                    // createRange must run before transactionSearch because it fills startDate and
                    // endDate. Opening the PayPal window is queued on the event thread and runs
                    // after this handler returns.
                    createRange((String)lastUpdateComboBox.getSelectedItem());
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            PaypalManagerTopComponent pmtc = PaypalManagerTopComponent.findInstance();
                            pmtc.open();
                        }
                    });
                    
                    _paypalServices.transactionSearch(startDate, endDate);
                } else {
                    javax.swing.JOptionPane.showMessageDialog(null, "Your susbcription to Paypal Manager has expired. Paypal Manager is unavailable for update.");
                }

                // Website orders are pulled through the REST service only with an active website
                // subscription.
                if (SubscriptionManager.getInstance().isWebsiteActive()) {
                    _restServices.getWebsiteTransactions();
                }

                // With no eBay accounts configured, the preferences open on the eBay tab instead
                // of starting an eBay refresh.
                if (!SubscriptionManager.getInstance().getEbayAccounts().isEmpty()) {
                    _ebayServices.refreshTransactions((String)lastUpdateComboBox.getSelectedItem());
                } else {
                    Preferences.getInstance().openTab(Preferences.Index.Ebay);
                }
                
                // Resets the search date range to the default three months ending tomorrow.
                updateDateRange();
            }
        } else {
            // A pending eBay refresh and a pending PayPal update get different messages.
            if (_ebayServices.updatePending()) {
                javax.swing.JOptionPane.showMessageDialog(null, "Refresh already underway, please wait until it is finished.");
            } else {
                javax.swing.JOptionPane.showMessageDialog(null, "Update already underway, please wait until it is finished.");
            }
        }
    }

    /**
     * Merges rows of detail from selected rows on the order details table. Duplicates are
     * eliminated.
     *
     * @param evt
     */
    private void mergeButtonActionPerformed(ActionEvent evt) {
        // Collects the distinct cached orders behind the selected rows, in selection order, and
        // passes them to mergeOrders. Selecting two rows of one order adds that order once. The
        // listener is left disabled, and updateOrders turns it back on when the table is rebuilt.
        disableListener(true);
        ArrayList<CompleteOrder> completeOrders = new ArrayList<CompleteOrder>();
        for (int row : activeOrdersFormX.getOrderDetails().getSelectedRows()) {
            if (!completeOrders.contains(_completeOrders.get(_orderMapping.get(row)))) {
                completeOrders.add(_completeOrders.get(_orderMapping.get(row)));
            }
        }
        _dbServices.mergeOrders(completeOrders);
        _dbServices.setRefresh(true);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
    }

    /**
     * Posts all valid changes to cell data. Visual information and valid cell changes are cleared.
     * Only allows changes to be posted if all cells are valid.
     * 
     * @param evt
     */
    private void applyChangesButtonActionPerformed(ActionEvent evt) {
        // Nothing is written while any cell is marked invalid. updateNeeded(false) runs first so
        // the controls return to idle, then each order in _updatedOrders is written with
        // updateOrder.
        if (_invalidCellChanges.isEmpty()) {
            disableListener(true);
            updateNeeded(false);
            Integer[] updatedOrderIds = _updatedOrders.keySet().toArray(new Integer[0]);
            for (int orderID : updatedOrderIds) {
                _dbServices.updateOrder(_completeOrders.get(orderID));
            }
            _updatedOrders.clear();
            _validCellChanges.clear();
            _currentRow = -1;
            startupLabel.setText("Successfully applied changes.");
            applyChangesLabel.setText("");
            DefaultTableModel tableModel = (DefaultTableModel) activeOrdersFormX.getOrderDetails().getModel();
            // Redraws the table with the listener disabled, so this model event does not re-enter
            // tableChanged.
            tableModel.fireTableDataChanged();
            disableListener(false);
            // The negative-profit notice appears only when some viewed order lost money and the
            // preference asks for it. Each line reads order number, dash, customer name.
            if (!_negativeProfit.isEmpty() && _dbServices.getAccountPreferences().isGenNegativeNotification()) {
                String nameList = "";
                for (String orderNumbers : _negativeProfit.keySet()) {
                    nameList = nameList + orderNumbers + " - " + _negativeProfit.get(orderNumbers) + "\r\n";
                }
                javax.swing.JFrame mainFrame = new javax.swing.JFrame();
                ToggleBox newToggle = new ToggleBox(null, true,
                        "Some of the orders recently visited are not making any profit. The customer user names are listed below:\r\n" + nameList,
                        3);
                newToggle.setVisible(true);
                mainFrame.dispose();
            }
            // The map is emptied whether or not the notice was shown.
            _negativeProfit.clear();
            // The cached database list is refreshed after the writes. A reload notification is
            // sent only when the refresh preference is set, and the side panel is blanked in every
            // case.
            _dbServices.refreshCachedOrderList();
            if (_dbServices.getAccountPreferences().isGenRefreshBehavior()) {
                ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
            }
            cleanupView();
        } else {
            javax.swing.JOptionPane.showMessageDialog(null, "Please correct all errors before applying changes.");
        }
    }

    /**
     * Deletes selected row of items.
     * 
     * @param evt
     */
    private void deleteButtonActionPerformed(ActionEvent evt) {
        // For each selected row, the detail is found through _orderMapping and rowStart. An
        // in-house detail gives one unit back to inventory before it is deleted, following the
        // same rules as unticking the in-house cell in tableChanged.
        disableListener(true);
        int[] rows = activeOrdersFormX.getOrderDetails().getSelectedRows();
       
        for (int row : rows) {
            int orderID = _orderMapping.get(row);
            CompleteOrder completeOrder = _completeOrders.get(orderID);
            OrderDetails detailsElement = completeOrder.getOrderDetails().get(row - completeOrder.getRowStart());
            if (detailsElement.isInhouse()) {
                //Obtain the inventory elements for matching
                Collection<ArrayList<InventoryElement>> inventoryElements = _dbServices.getInventoryList(detailsElement.getItemID(), false, false, false, new String[0], false);
                boolean  found = false;
                Iterator<ArrayList<InventoryElement>> iter  = inventoryElements.iterator();
                while(iter.hasNext() && !found) {
                    ArrayList<InventoryElement> itemList = iter.next();
                    // A group matches when its first element's ID, lowercased and trimmed, equals
                    // the detail's item ID. Searching stops at the first match.
                    if (itemList.get(0).getItemID().toLowerCase().trim().equals(detailsElement.getItemID())){
                        found = true;
                        // A negative out-of-stock count is raised by one, so -2 becomes -1.
                        // Otherwise the unit goes to the first lot with the same cost, or a new
                        // one-unit lot is created at the detail's cost.
                        if (itemList.get(0).getItemQuantity() < 0) {
                            itemList.get(0).setItemQuantity(itemList.get(0).getItemQuantity() + 1);
                            _dbServices.setInventoryElement(itemList.get(0));
                        } else {                    
                            boolean priceMatch = false;
                            for (int i = 1; i < itemList.size(); i++) {
                                if (itemList.get(i).getItemCost() == detailsElement.getItemCost()) {
                                    priceMatch = true;
                                    itemList.get(i).setItemQuantity(itemList.get(i).getItemQuantity() + 1);
                                    _dbServices.setInventoryElement(itemList.get(i));
                                    break;
                                }
                            }
                            if (!priceMatch) {
                                InventoryElement element = new InventoryElement();
                                element.setItem(itemList.get(0).getItem());
                                element.setItemCost(detailsElement.getItemCost());
                                element.setItemID(detailsElement.getItemID());
                                element.setItemQuantity(1);
                                element.setOosItem(false);
                                _dbServices.setInventoryElement(element);
                            }
                        }
                    }
                }
                // With no matching group and a line that is not backordered, a new chain is
                // stored: an out-of-stock entry at zero and a one-unit lot at the detail's cost. A
                // missing item record is first created as drop-shipped under the distributor
                // stored with the name XR.
                if (!found && !detailsElement.isBackordered()) {
                    InventoryElement oosElement = new InventoryElement();
                    InventoryElement element = new InventoryElement();
                    element.setItemCost(detailsElement.getItemCost());
                    element.setItemID(detailsElement.getItemID());
                    element.setItemQuantity(1);
                    element.setOosItem(false);
                    oosElement.setItemCost(detailsElement.getItemCost());
                    oosElement.setItemID(detailsElement.getItemID());
                    oosElement.setItemQuantity(0);
                    oosElement.setOosItem(true);
                    ArrayList<InventoryElement> elementChain = new ArrayList<InventoryElement>();
                    elementChain.add(oosElement);
                    elementChain.add(element);
                    Item item = _dbServices.getItem(element.getItemID());
                    if (null == item) {
                        item = new Item();
                        item.setDistributorID(_distributorStringList.get("XR").getDistributorID());
                        item.setDropShipped(true);
                        item.setItemID(element.getItemID());
                        item.setItemName(detailsElement.getOrderDescription());
                        item.setDistributorProductID(element.getItemID());
                        _dbServices.setItem(item);
                    }
                    _dbServices.setInventoryElementChain(elementChain);
                }
            }
            // The detail is looked up again at the same offset and deleted through the database
            // service together with its cached order.
            _dbServices.deleteOrderDetail(completeOrder, completeOrder.getOrderDetails().get(row - completeOrder.getRowStart()));
        }
        // Both inventory and transaction listeners are notified, since the stock counts and the
        // order list may both have changed.
        _dbServices.setRefresh(true);
        ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
    }

    /**
     * Sorts the order detail panel.
     * 
     * @param evt
     */
    private void sortComboBoxActionPerformed(ActionEvent evt) {
        // Maps the displayed text to a comparator constant that the next updateOrders uses for
        // sorting. Unknown text keeps the previous value, and a transaction notification follows
        // either way.
        if (sortComboBox.getSelectedItem().equals("Account Name")) {
            _sortBy = CompleteOrderComparator.CUSTOMER_ACCOUNTNAME;
        } else if (sortComboBox.getSelectedItem().equals("Ebay Site")) {
            _sortBy = CompleteOrderComparator.EBAY_SITE;
        } else if (sortComboBox.getSelectedItem().equals("Customer ID")) {
            _sortBy = CompleteOrderComparator.CUSTOMER_ID;
        } else if (sortComboBox.getSelectedItem().equals("Name")) {
            _sortBy = CompleteOrderComparator.CUSTOMER_NAME;
        } else if (sortComboBox.getSelectedItem().equals("Email")) {
            _sortBy = CompleteOrderComparator.CUSTOMER_EMAIL;
        } else if (sortComboBox.getSelectedItem().equals("Order Date")) {
            _sortBy = CompleteOrderComparator.ORDER_DATE;
        } else if (sortComboBox.getSelectedItem().equals("Country")) {
            _sortBy = CompleteOrderComparator.COUNTRY;
        }
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
    }

    /**
     * Losing focus writes the order comment into the cached order.
     */
    private void orderCommentsTextAreaFocusLost(java.awt.event.FocusEvent evt) {
        updateCommentBox();
    }

    /**
     * The button writes the comment at once and disables itself until the box gains focus again.
     */
    private void applyCommentsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        updateCommentBox();
        applyCommentsButton.setEnabled(false);
    }

    /**
     * Focus marks the comment as pending, so a selection change flushes it to the row that was
     * current.
     */
    private void orderCommentsTextAreaFocusGained(java.awt.event.FocusEvent evt) {
        applyCommentsButton.setEnabled(true);
        _commentBoxUpdated = true;
    }

    /**
     * Enter writes the shipping method at once.
     */
    private void shippingMethodTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
        updateShippingMethodField();
    }

    /**
     * Marks the shipping method as pending for valueChanged.
     */
    private void shippingMethodTextFieldFocusGained(FocusEvent evt) {
        _shippingMethodTextUpdated = true;
    }

    /**
     * Losing focus writes the shipping method into the cached order.
     */
    private void shippingMethodTextFieldFocusLost(FocusEvent evt) {
        updateShippingMethodField();
    }

    /**
     * Discards pending edits. For each edited order, it compares every cached detail's in-house
     * flag with the database copy and reverses the inventory move that toggling the cell made,
     * then blanks the view and notifies so the list reloads. Orders read again from the database
     * drop the cached text edits.
     */
    private void clearChangesButtonActionPerformed(java.awt.event.ActionEvent evt) {
        _dbServices.setRefresh(true);
        _invalidCellChanges.clear();
        applyChangesLabel.setText("");
        if (!_updatedOrders.isEmpty()) {
            // Builds a map from item ID to element group for the whole inventory, keyed by the ID
            // of each group's first element.
            Collection<ArrayList<InventoryElement>> currentInventory = _dbServices.getInventoryList("", false, false, false, new String[]{}, false);
            HashMap<String, ArrayList<InventoryElement>> currentInventoryMap = new HashMap<String, ArrayList<InventoryElement>>();
            Iterator<ArrayList<InventoryElement>> iter = currentInventory.iterator();
            while (iter.hasNext()) {
                ArrayList<InventoryElement> inventoryElement = iter.next();
                currentInventoryMap.put(inventoryElement.get(0).getItemID(), inventoryElement);
            }
            Integer[] updatedOrderIds = _updatedOrders.keySet().toArray(new Integer[0]);
            for (int orderID : updatedOrderIds) {
                // getOrderList(true) supplies the unedited details. They are matched to the cached
                // ones by order-details ID, and only details whose in-house flag now differs are
                // reversed.
                ArrayList<OrderDetails> baseOrders = _dbServices.getOrderList(true).get(orderID).getOrderDetails();
                ArrayList<OrderDetails> changedOrders = _completeOrders.get(orderID).getOrderDetails();
                HashMap<Integer, OrderDetails> baseOrderMapping = new HashMap<Integer, OrderDetails>();
                for (int i = 0; i < baseOrders.size(); i++) {
                    baseOrderMapping.put(baseOrders.get(i).getOrderDetailsID(), baseOrders.get(i));
                }
                for (int i = 0; i < changedOrders.size(); i++) {
                    if (baseOrderMapping.containsKey(changedOrders.get(i).getOrderDetailsID()) && baseOrderMapping.get(changedOrders.get(i).getOrderDetailsID()).isInhouse() != changedOrders.get(i).isInhouse()) {
                        ArrayList<InventoryElement> inventoryItem = currentInventoryMap.get(changedOrders.get(i).getItemID());
                        // Now in-house and backordered means the toggle took one from the
                        // out-of-stock entry at index 0, so that entry gets it back.
                        if (changedOrders.get(i).isInhouse() && changedOrders.get(i).isBackordered()) {
                            inventoryItem.get(0).setItemQuantity(inventoryItem.get(0).getItemQuantity() + 1);
                            _dbServices.setInventoryElement(inventoryItem.get(0));
                        } else {
                            // Now in-house without backorder means the toggle took one from a lot.
                            // One unit returns to the lot with the same cost, or a new one-unit
                            // lot is created at that cost.
                            if (changedOrders.get(i).isInhouse()) {
                                boolean priceMatch = false;
                                for (int j = 1; j < inventoryItem.size(); j++) {
                                    if (inventoryItem.get(j).getItemCost() == changedOrders.get(i).getItemCost()) {
                                        priceMatch = true;
                                        inventoryItem.get(j).setItemQuantity(inventoryItem.get(j).getItemQuantity() + 1);
                                        _dbServices.setInventoryElement(inventoryItem.get(j));
                                        ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
                                        break;
                                    }
                                }
                                if (!priceMatch) {
                                    InventoryElement element = new InventoryElement();
                                    element.setItemID(changedOrders.get(i).getItemID());
                                    element.setItemCost(changedOrders.get(i).getItemCost());
                                    element.setItemQuantity(1);
                                    element.setOosItem(false);
                                    _dbServices.setInventoryElement(element);
                                    ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
                                }
                            } else {
                                //Remove an item from the inventory
                                boolean found = false;
                                // Now not in-house means the toggle returned a unit, so one is
                                // taken from the first element priced like the database copy.
                                // Element 0 is tested only when it is the only one: a group of
                                // out-of-stock entry plus lot tests just the lot, and a
                                // one-element group tests that element.
                                Iterator <InventoryElement> itemIter = inventoryItem.iterator();
                                boolean first = true;
                                while (itemIter.hasNext() && !found) {
                                    InventoryElement element = itemIter.next();
                                    //Skip the first field in Out-of-stock items
                                    if ((!first || !itemIter.hasNext()) && element.getItemCost() == baseOrderMapping.get(changedOrders.get(i).getOrderDetailsID()).getItemCost()) {
                                        element.setItemQuantity(element.getItemQuantity() - 1);
                                        _dbServices.setInventoryElement(element);
                                        ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
                                        found = true;
                                    }
                                    first = false;
                                }
                            }
                        }
                    }
                }
            }
            // The view is blanked and the controls return to idle only when there were edits to
            // discard. The refresh flag and the invalid-cell marks are reset in every case.
            cleanupView();
            updateNeeded(false);
            ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
        }
    }

    /**
     * Blank or whitespace-only text does not start a search.
     */
    private void searchButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (null != searchField.getText() && !searchField.getText().trim().equals("")) {
            performSearch();
        }
    }

    /**
     * Enter searches only with non-blank text and while Search is enabled, so keyboard and button
     * follow the same rules.
     */
    private void searchFieldKeyReleased(java.awt.event.KeyEvent evt) {
        //if Enter key was pressed, then perform search
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && null != searchField.getText() && !searchField.getText().trim().equals("") && searchButton.isEnabled()) {
            performSearch();
        }
    }

    /**
     * The search status boxes need no action when clicked. performSearch reads their state when it
     * runs.
     */
    private void newSearchFilterCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void pendingSearchFilterCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void oosSearchFilterCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void npbSearchFilterCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void pendingPrintSearchFilterCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void pendingMOSearchFilterCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void pendingECheckSearchFilterCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void completeSearchFilterCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void canceledSearchFilterCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Set when the customer comment box gains focus. valueChanged flushes the box while it is set.
     */
    private boolean _customerCommentBoxUpdated = false;

    /**
     * Set when the tracking field gains focus. valueChanged validates and stores the number while
     * it is set.
     */
    private boolean _trackingTextUpdated = false;

    /**
     * Locks editing for the whole export. It sets exportingOrders so databaseUpdated skips
     * reloads, and calls updateNeeded(true) so most controls switch off. Apply, which updateNeeded
     * just enabled, is then disabled again together with Clear and the table.
     */
    private void exportLabelsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exportLabelsButtonActionPerformed
        try {
            exportingOrders = true;
            disableListener(true);
            updateNeeded(true);
            applyChangesButton.setEnabled(false);
            clearChangesButton.setEnabled(false);
            activeOrdersFormX.getOrderDetails().setEnabled(false);

            // The export is queued on the event thread and runs once this handler returns.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    try {
                        // ExportService.init does the export and restores filters, listener and
                        // controls at its end.
                        ExportService exportService = new ExportService();
                        exportService.init();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }//GEN-LAST:event_exportLabelsButtonActionPerformed

    /**
     * Enter trims the number and accepts it only if it holds nothing but letters, digits and
     * spaces. An accepted number containing 1Z sets one carrier text, any other non-empty number
     * the other, and an empty one leaves the carrier unchanged. It then stores the number on the
     * current row without pushing it, while a rejected number is cleared without a message.
     */
    private void trackingIdTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_trackingIdTextFieldActionPerformed
        if (null != trackingIdTextField.getText()) {
            trackingIdTextField.setText(trackingIdTextField.getText().trim());
            // check valid string
            boolean validString = !trackingIdTextField.getText().matches("^.*[^a-zA-Z0-9 ].*$");
            if (validString) {

                if (trackingIdTextField.getText().contains("1Z")) {
                    trackingCarrierField.setText("UPS");
                } else if (!trackingIdTextField.getText().equals("")) {
                    trackingCarrierField.setText("USPS");
                }

                updateTrackingInformation(false);
            } else {
                // doesn't meet formatting, clear the field
                trackingIdTextField.setText("");
            }
        }
    }//GEN-LAST:event_trackingIdTextFieldActionPerformed

    /**
     * Marks the tracking number as pending for valueChanged.
     */
    private void trackingIdTextFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_trackingIdTextFieldFocusGained
        _trackingTextUpdated = true;
    }//GEN-LAST:event_trackingIdTextFieldFocusGained

    /**
     * Same checks as pressing Enter, but a rejected number also produces a message before the
     * field is cleared.
     */
    private void trackingIdTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_trackingIdTextFieldFocusLost
        if (null != trackingIdTextField.getText()) {
            // trim white space
            trackingIdTextField.setText(trackingIdTextField.getText().trim());
            //ensure string contains only alphanumeric characters and spaces
            boolean validString = !trackingIdTextField.getText().matches("^.*[^a-zA-Z0-9 ].*$");
            if (validString) {

                if (trackingIdTextField.getText().contains("1Z")) {
                    trackingCarrierField.setText("UPS");
                } else if (!trackingIdTextField.getText().equals("")) {
                    trackingCarrierField.setText("USPS");
                }

                updateTrackingInformation(false);
            } else {
                JOptionPane.showMessageDialog(null, "Tracking number can only contain alphanumeric characters");
                trackingIdTextField.setText("");
            }
        }
    }//GEN-LAST:event_trackingIdTextFieldFocusLost

    /**
     * The box needs no handler action. updateTrackingInformation reads its state when tracking is
     * pushed.
     */
    private void updateAllTrackingCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_updateAllTrackingCheckBoxActionPerformed
    }//GEN-LAST:event_updateAllTrackingCheckBoxActionPerformed

    /**
     * Validates the number like the other tracking handlers but keeps the carrier text already
     * set. It may show the notice controlled by the tracking preference, then calls
     * updateTrackingInformation(true), which edits the cached details and pushes them out.
     */
    private void updateTrackingButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_updateTrackingButtonActionPerformed
        if (null != trackingIdTextField.getText()) {
            // trim white space
            trackingIdTextField.setText(trackingIdTextField.getText().trim());
            //ensure string contains only alphanumeric characters and spaces
            boolean validString = !trackingIdTextField.getText().matches("^.*[^a-zA-Z0-9 ].*$");
            if (validString) {

                if (_dbServices.getAccountPreferences().isGenTrackingNotify()) {
                    JFrame frame = new JFrame();
                    ToggleBox newToggle = new ToggleBox(frame, true,
                            "Please note that only orders linked to an eBay account will be pushed to eBay."
                            + "\nTracking for orders which have been unmerged or created will need to be manually updated within eBay.", 1);
                    newToggle.setVisible(true);
                    frame.dispose();
                }

                updateTrackingInformation(true);
            } else {
                JOptionPane.showMessageDialog(null, "Tracking number can only contain alphanumeric characters, please correct and try again.");
                trackingIdTextField.setText("");
            }
        }
    }//GEN-LAST:event_updateTrackingButtonActionPerformed

    /**
     * Groups the selected detail rows by their order and passes the map of order to detail list to
     * splitOrders. All rows of one order map to the same cached object, so they share one list.
     * The listener is left disabled until updateOrders rebuilds the table.
     */
    private void orderSplitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_orderSplitButtonActionPerformed
        disableListener(true);
        HashMap<CompleteOrder, ArrayList<OrderDetails>> splitList = new HashMap<>();
        for (int row : activeOrdersFormX.getOrderDetails().getSelectedRows()) {
            CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(row));
            OrderDetails detail = completeOrder.getOrderDetails().get(row - completeOrder.getRowStart());
            if (!splitList.containsKey(completeOrder)) {
                ArrayList<OrderDetails> detailList = new ArrayList<>();
                splitList.put(completeOrder, detailList);
            }
            splitList.get(completeOrder).add(detail);
        }

        _dbServices.splitOrders(splitList);
        _dbServices.setRefresh(true);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
    }//GEN-LAST:event_orderSplitButtonActionPerformed

    /**
     * Focus enables the customer Apply button and marks the customer comment as pending.
     */
    private void customerCommentsTextAreaFocusGained(FocusEvent evt) {//GEN-FIRST:event_customerCommentsTextAreaFocusGained
        customerApplyCommentsButton.setEnabled(true);
        _customerCommentBoxUpdated = true;
    }//GEN-LAST:event_customerCommentsTextAreaFocusGained

    /**
     * Losing focus writes the customer comment into the cached order.
     */
    private void customerCommentsTextAreaFocusLost(FocusEvent evt) {//GEN-FIRST:event_customerCommentsTextAreaFocusLost
        updateCustomerCommentBox();

    }//GEN-LAST:event_customerCommentsTextAreaFocusLost

    /**
     * Writes the customer comment at once and disables the button until the box gains focus again.
     */
    private void customerApplyCommentsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_customerApplyCommentsButtonActionPerformed
        updateCustomerCommentBox();
        customerApplyCommentsButton.setEnabled(false);

    }//GEN-LAST:event_customerApplyCommentsButtonActionPerformed

    /**
     * Shows the unmerge notice when its preference is on, then groups the selected detail rows by
     * order, the same way a split does, and passes them to unmergeOrders.
     */
    private void unMergeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_unMergeButtonActionPerformed
        if (_dbServices.getAccountPreferences().isGenUnmergeNotify()) {
            JFrame frame = new JFrame();
            ToggleBox newToggle = new ToggleBox(frame, true,
                    "Unmerged items will have their shipping and handling value changed to 0.0", 2);
            newToggle.setVisible(true);
            frame.dispose();
        }

        disableListener(true);
        HashMap<CompleteOrder, ArrayList<OrderDetails>> unmergeList = new HashMap<>();
        for (int row : activeOrdersFormX.getOrderDetails().getSelectedRows()) {
            CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(row));
            OrderDetails detail = completeOrder.getOrderDetails().get(row - completeOrder.getRowStart());
            if (!unmergeList.containsKey(completeOrder)) {
                ArrayList<OrderDetails> detailList = new ArrayList<>();
                unmergeList.put(completeOrder, detailList);
            }
            unmergeList.get(completeOrder).add(detail);
        }

        _dbServices.unmergeOrders(unmergeList);
        _dbServices.setRefresh(true);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);

    }//GEN-LAST:event_unMergeButtonActionPerformed

    private void updateCustomFeeListButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_updateCustomFeeListButtonActionPerformed

        // Opens the fee manager form with a temporary frame as owner. The frame is disposed once
        // setVisible returns.
        JFrame frame = new JFrame();
        UpdateCustomFeeListForm updateCustomFeeListForm = new UpdateCustomFeeListForm(frame, true);
        updateCustomFeeListForm.setTitle("Manage Custom Fees");
        updateCustomFeeListForm.setVisible(true);
        frame.dispose();
    }//GEN-LAST:event_updateCustomFeeListButtonActionPerformed

    /*
     * 
     * Invoices
     * 
     */
    private void createInvoiceButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_createInvoiceButtonActionPerformed

        try {

            // Collects the distinct orders behind the selected rows and asks for a save location.
            // It then starts invoice generation, with progress shown on the shared bar.
            int[] rows = activeOrdersFormX.getOrderDetails().getSelectedRows();

            HashMap<Integer, Integer> invoiceMap = new HashMap<>();
            if (rows != null && rows.length > 0) {

                ArrayList<CompleteOrder> invoiceList = new ArrayList<>();

                for (int i = 0; i < rows.length; i++) {
                    // Rows are skipped when the mapping or the cached order is missing. invoiceMap
                    // keeps each order ID once, so several rows of one order give one invoice.
                    if (_orderMapping != null && _orderMapping.size() >= rows[i]) {
                        int orderMap = _orderMapping.get(rows[i]);
                        if (_completeOrders != null && _completeOrders.containsKey(orderMap)) {
                            CompleteOrder completeOrder = _completeOrders.get(orderMap);
                            int completeOrderID = completeOrder.getOrder().getOrderID();
                            if (!invoiceMap.containsKey(completeOrderID)) {

                                invoiceMap.put(completeOrderID, completeOrderID);
                                invoiceList.add(completeOrder);
                            }
                        }
                    }
                }
                boolean success = false;
                if (_invoiceLocation != null) {
                    _invoiceLocation.setDialogTitle("Save Invoice(s) As");
                    if (JFileChooser.APPROVE_OPTION == _invoiceLocation.showSaveDialog(this)
                            && _invoiceLocation.getSelectedFile() != null
                            && _invoiceLocation.getSelectedFile().getPath() != null) {

                        String filename = _invoiceLocation.getSelectedFile().getPath().trim();
                        if (filename != null && !filename.isEmpty()) {
                            // Any path ending in the letters pdf, in any case, is kept as chosen.
                            // Otherwise .pdf is appended, so invoices becomes invoices.pdf.
                            if (!filename.toLowerCase().endsWith("pdf")) {
                                filename = filename.concat(".pdf");
                            }

                            success = true;
                            startupLabel.setText("Generating Invoices...");
                            refreshProgressBar.setVisible(true);
                            refreshProgressBar.setValue(0);
                            refreshProgressBar.setStringPainted(true);
                            _invoiceServices.generateInvoices(invoiceList, filename);
                        }
                    }
                }

                // Cancelling the dialog, or choosing a blank path, also leads to this message.
                if (!success) {
                    JOptionPane.showMessageDialog(null, "The location selected is not suitable. Please try again.");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Please select an order(s) before creating an invoice.");

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on every path. While generation is still running the bar stays visible, and
            // updateProgress hides it when generation ends.
            if (!_invoiceServices.updatePending()) {
                refreshProgressBar.setVisible(false);
                refreshProgressBar.setValue(100);
            }
        }

    }//GEN-LAST:event_createInvoiceButtonActionPerformed

    /*
     * 
     * RMA
     * 
     */
    private void createRMAButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_createRMAButtonActionPerformed

        // Creates one RMA per selected detail row. Each has the customer, the detail, empty
        // tracking and comments, the current date, the reason looked up under an empty name and
        // the status named New RMA. RMA listeners are notified afterwards.
        int[] rows = activeOrdersFormX.getOrderDetails().getSelectedRows();

        for (int row : rows) {
            int orderID = _orderMapping.get(row);
            CompleteOrder completeOrder = _completeOrders.get(orderID);
            OrderDetails detailsElement = completeOrder.getOrderDetails().get(row - completeOrder.getRowStart());

            RMADetails rmaDetails = new RMADetails();
            rmaDetails.setCustomer(completeOrder.getOrder().getCustomer());
            rmaDetails.setCustomerUsername(completeOrder.getOrder().getCustomer().getCustomerUserName());
            rmaDetails.setOrderDetails(detailsElement);
            rmaDetails.setOrderDetailsID(detailsElement.getOrderDetailsID());
            rmaDetails.setReplacementTracking("");
            rmaDetails.setReturnTracking("");
            rmaDetails.setRmaComments("");
            // Builds a java.sql.Date from the current instant, with no time-of-day handling.
            rmaDetails.setRmaDate(new java.sql.Date(Calendar.getInstance().getTime().getTime()));
            rmaDetails.setRmaReasonID(((RMAReason) _dbServices.getAvailableRMAReasons().get("")).getRmaReasonID());
            rmaDetails.setRmaStatusID(((RMAStatus) _dbServices.getAvailableRMAStatuses().get("New RMA")).getRmaStatusID());

            _dbServices.updateRMA(rmaDetails);

        }

        // The confirmation appears only when rows were selected. The RMA notification is sent in
        // every case.
        if (rows.length > 0) {
            JOptionPane.showMessageDialog(null, "RMAs Created");
        }
        ListenerManager.getInstance().notify(ListenerManager.RMA_LISTENER);
    }//GEN-LAST:event_createRMAButtonActionPerformed

    /*
     * 
     * Filtering 
     * 
     */
    private void adminHoldSearchFilterCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_adminHoldSearchFilterCheckBoxActionPerformed
    }//GEN-LAST:event_adminHoldSearchFilterCheckBoxActionPerformed

    /**
     * Enables the button from the subscription and account state only. The text is not checked
     * here, so any keystroke enables it once the account conditions hold.
     */
    private void trackingIdTextFieldKeyTyped(KeyEvent evt) {//GEN-FIRST:event_trackingIdTextFieldKeyTyped
        updateTrackingButton.setEnabled(SubscriptionManager.getInstance().isCurrent()
                && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty());
    }//GEN-LAST:event_trackingIdTextFieldKeyTyped

    /**
     * Clears every status filter and its box, then enables or disables the status boxes to match
     * enabled. toggleButtons(false, true) ticks pending tracking, disables the status boxes and
     * the multi-order box, and keeps pending tracking enabled. Any call with enabled true unticks
     * both mode boxes and enables everything.
     */
    private void toggleButtons(boolean enabled, boolean pendingTracking) {
        _statusFilters.clear();
        adminHoldCheckBox.setSelected(false);
        newFilterCheckBox.setSelected(false);
        pendingFilterCheckBox.setSelected(false);
        oosFilterCheckBox.setSelected(false);
        npbFilterCheckBox.setSelected(false);
        pendingPrintCheckBox.setSelected(false);
        pendingECheckCheckBox.setSelected(false);
        pendingMOCheckBox.setSelected(false);
        exportLabelsCheckBox.setSelected(false);
        pendingTrackingCheckBox.setSelected(pendingTracking && !enabled);
        multiOrderCheckBox.setSelected(!pendingTracking && !enabled);

        adminHoldCheckBox.setEnabled(enabled);
        newFilterCheckBox.setEnabled(enabled);
        pendingFilterCheckBox.setEnabled(enabled);
        oosFilterCheckBox.setEnabled(enabled);
        npbFilterCheckBox.setEnabled(enabled);
        pendingPrintCheckBox.setEnabled(enabled);
        pendingECheckCheckBox.setEnabled(enabled);
        pendingMOCheckBox.setEnabled(enabled);
        exportLabelsCheckBox.setEnabled(enabled);
        pendingTrackingCheckBox.setEnabled(pendingTracking || enabled);
        multiOrderCheckBox.setEnabled(!pendingTracking || enabled);

    }

    /**
     * Adds or removes the named status in _statusFilters and sends the resulting ID array to the
     * database service. Both comment boxes are cleared, and the listener stays disabled until
     * updateOrders re-enables it.
     */
    private void filterAction(boolean isSelected, String stringStatus) {
        disableListener(true);
        orderCommentsTextArea.setText("");
        customerCommentsTextArea.setText("");
        OrderStatus status = this._statusList.get(stringStatus);
        if (isSelected) {
            _statusFilters.add(status);
        } else {
            _statusFilters.remove(status);
        }

        _dbServices.setOrderFilters(getFilters());
    }

    /**
     * Each status box passes its own status name. The names must match keys of _statusList, or
     * filterAction works with a null status.
     */
    private void newFilterCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_newFilterCheckBoxActionPerformed
        filterAction(newFilterCheckBox.isSelected(), "New");
    }//GEN-LAST:event_newFilterCheckBoxActionPerformed

    private void pendingFilterCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pendingFilterCheckBoxActionPerformed
        filterAction(pendingFilterCheckBox.isSelected(), "Pending");
    }//GEN-LAST:event_pendingFilterCheckBoxActionPerformed

    private void oosFilterCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_oosFilterCheckBoxActionPerformed
        filterAction(oosFilterCheckBox.isSelected(), "OOS");
    }//GEN-LAST:event_oosFilterCheckBoxActionPerformed

    private void npbFilterCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_npbFilterCheckBoxActionPerformed
        filterAction(npbFilterCheckBox.isSelected(), "NPB");
    }//GEN-LAST:event_npbFilterCheckBoxActionPerformed

    private void adminHoldCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_adminHoldCheckBoxActionPerformed
        filterAction(adminHoldCheckBox.isSelected(), "Admin Hold");
    }//GEN-LAST:event_adminHoldCheckBoxActionPerformed

    private void pendingPrintCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pendingPrintCheckBoxActionPerformed
        filterAction(pendingPrintCheckBox.isSelected(), "Pending Print");
    }//GEN-LAST:event_pendingPrintCheckBoxActionPerformed

    private void pendingECheckCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pendingECheckCheckBoxActionPerformed
        filterAction(pendingECheckCheckBox.isSelected(), "Pending E-Check");
    }//GEN-LAST:event_pendingECheckCheckBoxActionPerformed

    private void pendingMOCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pendingMOCheckBoxActionPerformed
        filterAction(pendingMOCheckBox.isSelected(), "Pending MO");
    }//GEN-LAST:event_pendingMOCheckBoxActionPerformed

    private void exportLabelsCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exportLabelsCheckBoxActionPerformed
        filterAction(exportLabelsCheckBox.isSelected(), "Export Labels");
    }//GEN-LAST:event_exportLabelsCheckBoxActionPerformed

    /**
     * Entering pending-tracking mode needs confirmation, and answering no undoes the tick.
     * Entering turns the status filters off and sets the database tracking override, while leaving
     * turns them back on and clears the override.
     */
    private void pendingTrackingCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pendingTrackingCheckBoxActionPerformed
        if (pendingTrackingCheckBox.isSelected()) {
            int result = JOptionPane.showConfirmDialog(this, "To ensure accurate results make sure that you have refreshed recently. \n Would you still like to proceed?", "Confirm Refresh", JOptionPane.YES_NO_OPTION);
            if (result == JOptionPane.YES_OPTION) {
                toggleButtons(false, true);
                _dbServices.setTrackingOverride(true);
            } else {
                pendingTrackingCheckBox.setSelected(false);
            }
        } else {
            toggleButtons(true, true);
            _dbServices.setTrackingOverride(false);
        }
    }//GEN-LAST:event_pendingTrackingCheckBoxActionPerformed

    /**
     * Multi-order mode turns the status filters off, tells the database service to list multi
     * orders and sorts by customer ID. Leaving it restores the Order Date sort. Each
     * setSelectedItem fires the sort handler, which sends a transaction notification.
     */
    private void multiOrderCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_multiOrderCheckBoxActionPerformed
        disableListener(true);
        if (multiOrderCheckBox.isSelected()) {
            toggleButtons(false, false);
            _dbServices.setMultiOrders(true);
            sortComboBox.setSelectedItem("Customer ID");
        } else {
            toggleButtons(true, false);
            _dbServices.setMultiOrders(false);
            sortComboBox.setSelectedItem("Order Date");
        }
        disableListener(false);
    }//GEN-LAST:event_multiOrderCheckBoxActionPerformed

    /**
     * Copies the comment text into the cached order of _currentRow when it differs, or when the
     * order had no comment. It then adds the order to _updatedOrders and calls updateNeeded(true).
     * With no current row it first adopts the table's selected row, and an index error from a
     * stale row is ignored.
     */
    private void updateCommentBox () {
        if (-1 != _currentRow) {
            try {
                CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(_currentRow));
                if (null != orderCommentsTextArea.getText()) {
                    if (null != completeOrder.getOrder().getOrderComments()) {
                        if (!orderCommentsTextArea.getText().equals(completeOrder.getOrder().getOrderComments())) {
                            completeOrder.getOrder().setOrderComments(orderCommentsTextArea.getText());
                            _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                            OrderManagerTopComponent.this.updateNeeded(true);
                        }
                    } else {
                        completeOrder.getOrder().setOrderComments(orderCommentsTextArea.getText());
                        _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                        OrderManagerTopComponent.this.updateNeeded(true);
                    }

                }
            } catch (IndexOutOfBoundsException e) {

            }
        } else if (activeOrdersFormX.getOrderDetails().getSelectedRow() != -1) {
            _currentRow = activeOrdersFormX.getOrderDetails().getSelectedRow();
            try {
                CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(_currentRow));
                if (null != orderCommentsTextArea.getText()) {
                    if (null != completeOrder.getOrder().getOrderComments()) {
                        if (!orderCommentsTextArea.getText().equals(completeOrder.getOrder().getOrderComments())) {
                            completeOrder.getOrder().setOrderComments(orderCommentsTextArea.getText());
                            _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                            OrderManagerTopComponent.this.updateNeeded(true);
                        }
                    } else {
                        completeOrder.getOrder().setOrderComments(orderCommentsTextArea.getText());
                        _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                        OrderManagerTopComponent.this.updateNeeded(true);
                    }

                }
            } catch (IndexOutOfBoundsException e) {

            }
        }
        // The pending flag is cleared on every path, so valueChanged does not flush the same text
        // again.
        _commentBoxUpdated = false;
    }

    /**
     * Same pattern as updateCommentBox for the shipping method name. Here empty caches are guarded
     * against instead of catching index errors, and there is no fallback to the selected row.
     */
    private void updateShippingMethodField() {
        if (-1 != _currentRow && !_completeOrders.isEmpty() && !_orderMapping.isEmpty()) {
            CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(_currentRow));
            if (null != shippingMethodTextField.getText()) {
                if (null != completeOrder.getOrder().getShippingMethodName()) {
                    if (!shippingMethodTextField.getText().equals(completeOrder.getOrder().getShippingMethodName())) {
                        completeOrder.getOrder().setShippingMethodName(shippingMethodTextField.getText());
                        _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                        OrderManagerTopComponent.this.updateNeeded(true);
                    }
                } else {
                    completeOrder.getOrder().setShippingMethodName(shippingMethodTextField.getText());
                    _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                    OrderManagerTopComponent.this.updateNeeded(true);
                }
            }
        }
        _shippingMethodTextUpdated = false;
    }

    /**
     * Writes the tracking field into the cached details of the current row's order, and with
     * updateEbay also pushes them. offset is the row's index inside its order, so row 7 of an
     * order starting at row 5 is detail 2.
     */
    private void updateTrackingInformation(boolean updateEbay) {
        if (-1 != _currentRow) {
            CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(_currentRow));
            int offset = _currentRow - completeOrder.getRowStart();
            if (null != trackingIdTextField.getText()) {
                //if user indicated they want all tracking application to all tracking lines.
                if (updateAllTrackingCheckBox.isSelected() && updateEbay) {
                    for (int i = 0; i < completeOrder.getOrderDetails().size(); i++) {
                        if (completeOrder.getOrderDetails().get(i).isInhouse() == completeOrder.getOrderDetails().get(offset).isInhouse()) {
                            if (null != completeOrder.getOrderDetails().get(i).getTrackingNumber()) {
                                if (!completeOrder.getOrderDetails().get(i).getTrackingNumber().equals(trackingIdTextField.getText())) {
                                    completeOrder.getOrderDetails().get(i).setTrackingNumber(trackingIdTextField.getText());
                                    completeOrder.getOrderDetails().get(i).setCarrier(trackingCarrierField.getText());
                                    // rowStart + i always maps to this same order, so the ID
                                    // recorded equals the current row's order ID.
                                    _updatedOrders.put(_orderMapping.get(_currentRow - offset + i), _orderMapping.get(_currentRow - offset + i));
                                    OrderManagerTopComponent.this.updateNeeded(true);
                                }
                            } else {
                                completeOrder.getOrderDetails().get(i).setTrackingNumber(trackingIdTextField.getText());
                                completeOrder.getOrderDetails().get(i).setCarrier(trackingCarrierField.getText());
                                _updatedOrders.put(_orderMapping.get(_currentRow - offset + i), _orderMapping.get(_currentRow - offset + i));
                                OrderManagerTopComponent.this.updateNeeded(true);
                            }

                        }
                        if (!completeOrder.getOrderDetails().get(i).getAccountName().isEmpty()) {
                            boolean websiteAccount = false;
                            if (SubscriptionManager.getInstance().isWebsiteActive() && _websiteList.containsKey(completeOrder.getOrderDetails().get(i).getAccountName())) {
                                websiteAccount = true;
                                _restServices.updateOrder(_websiteList.get(completeOrder.getOrderDetails().get(i).getAccountName()).getWebsiteID(), completeOrder.getOrderDetails().get(i));
                            }
                            if (!websiteAccount) {
                                if (!_ebayServices.updateTracking(completeOrder.getOrderDetails().get(i))) {
                                    // A failed eBay push shows a message per detail and does not
                                    // undo the cached change.
                                    JOptionPane.showMessageDialog(OrderManagerTopComponent.this, "Unable to push tracking to eBay, invalid/duplicate tracking number entered. ", "Update Tracking Notification", JOptionPane.INFORMATION_MESSAGE);
                                }
                            }
                        }
                    }
                } else {
                    // Single-row path: the detail changes only when its number is absent or
                    // different, and is pushed only when updateEbay is set and it has an account
                    // name.
                    if (null == completeOrder.getOrderDetails().get(offset).getTrackingNumber()
                            || !completeOrder.getOrderDetails().get(offset).getTrackingNumber().equals(trackingIdTextField.getText())) {
                        completeOrder.getOrderDetails().get(offset).setTrackingNumber(trackingIdTextField.getText());
                        completeOrder.getOrderDetails().get(offset).setCarrier(trackingCarrierField.getText());
                        _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                        OrderManagerTopComponent.this.updateNeeded(true);
                    }
                    if (updateEbay && !completeOrder.getOrderDetails().get(offset).getAccountName().isEmpty()) {
                        boolean websiteAccount = false;
                        if (SubscriptionManager.getInstance().isWebsiteActive() && _websiteList.containsKey(completeOrder.getOrderDetails().get(offset).getAccountName())) {
                            websiteAccount = true;
                            _restServices.updateOrder(_websiteList.get(completeOrder.getOrderDetails().get(offset).getAccountName()).getWebsiteID(), completeOrder.getOrderDetails().get(offset));
                        }
                        if (!websiteAccount) {
                            if (!_ebayServices.updateTracking(completeOrder.getOrderDetails().get(offset))) {
                                JOptionPane.showMessageDialog(OrderManagerTopComponent.this, "Unable to push tracking to eBay, invalid/duplicate tracking number entered. ", "Update Tracking Notification", JOptionPane.INFORMATION_MESSAGE);
                            }
                        }
                    }
                }
            }
        }
        // Clears the pending flag on every path, so valueChanged does not store the same number
        // again.
        _trackingTextUpdated = false;
    }

    /**
     * Gets the default instance, creating it on first use.
     */
    public static synchronized OrderManagerTopComponent getDefault() {
        // Creates the instance on first use. The method is synchronized, so concurrent callers
        // share one instance.
        if (instance == null) {
            instance = new OrderManagerTopComponent();
        }
        return instance;
    }

    /**
     * Obtain the OrderManagerTopComponent instance from the window system,
     * falling back to {@link #getDefault}.
     */
    public static synchronized OrderManagerTopComponent findInstance() {
        // Returns the window system's component when it is registered under this ID and has this
        // class. Otherwise it logs a warning and falls back to the singleton.
        TopComponent win = WindowManager.getDefault().findTopComponent("OrderManagerTopComponent");
        if (win == null) {
            Logger.getLogger(OrderManagerTopComponent.class.getName()).warning(
                    "Cannot find OrderManagerTopComponent component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof OrderManagerTopComponent) {
            return (OrderManagerTopComponent) win;
        }
        Logger.getLogger(OrderManagerTopComponent.class.getName()).warning(
                "There seem to be multiple components with the 'OrderManagerTopComponent' ID. "
                        + "That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    /**
     * Always persisted, matching the Description annotation. The persisted state is only the
     * version marker written by writeProperties.
     */
    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_ALWAYS;
    }

    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
    }

    /**
     * Only a version marker is written, and no order state is saved with the window.
     */
    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
    }

    /**
     * The first deserialised instance becomes the singleton, so getDefault later returns the
     * window system's copy.
     */
    Object readProperties(java.util.Properties p) {
        if (instance == null) {
            instance = this;
        }
        instance.readPropertiesImpl(p);
        return instance;
    }

    private void readPropertiesImpl(java.util.Properties p) {
        p.getProperty("version");
    }

    /**
     * Must match the registration annotation and the string findInstance looks up.
     */
    @Override
    protected String preferredID() {
        return "OrderManagerTopComponent";
    }

    /**
     * Rebuilds the table only when Apply is disabled and no export is running, so a reload never
     * replaces rows while edits are pending or an export is writing. The negative-profit map and
     * the side panel are cleared before updateOrders refills the rows.
     */
    @Override
    public void databaseUpdated() {
        if (!applyChangesButton.isEnabled() && !exportingOrders) {
            disableListener(true);

            _negativeProfit.clear();

            cleanupView();
            updateOrders();
        }
    }

    /**
     * Converts the active status filters to their IDs in the order they were ticked. Ticking New
     * and then OOS gives the ID of New followed by the ID of OOS.
     */
    private Integer[] getFilters() {
        Integer[] filters;
        filters = new Integer[_statusFilters.size()];
        int counter = 0;
        for (OrderStatus status : _statusFilters) {
            filters[counter++] = status.getOrderStatusID();
        }
        return filters;
    }

    /**
     * Same conversion for a given list. ExportService uses it to filter on a single status for a
     * while.
     */
    private Integer[] getFilters(ArrayList<OrderStatus> filter) {
        Integer[] filters;
        filters = new Integer[filter.size()];
        int counter = 0;
        for (OrderStatus status : filter) {
            filters[counter++] = status.getOrderStatusID();
        }
        return filters;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // A null event comes from updateOrders and clears the selection before the rows are
        // replaced.
        if (null == e) {
            activeOrdersFormX.getOrderDetails().clearSelection();
        }


        // Pending text edits are flushed while _currentRow still names the previously selected
        // row, so an edit lands on the order it was typed for. handleButtons and
        // updateAdditionalDetails move _currentRow to the new selection only afterwards.
        if (_commentBoxUpdated) {
            updateCommentBox();
        }

        if (_customerCommentBoxUpdated) {
            updateCustomerCommentBox();
        }

        if (_shippingMethodTextUpdated) {
            updateShippingMethodField();
        }
        // Same validation as the tracking handlers. A rejected number is cleared, and the
        // now-empty text is still stored on the current row.
        if (_trackingTextUpdated) {
            trackingIdTextField.setText(trackingIdTextField.getText().trim());
            boolean validString = !trackingIdTextField.getText().matches("^.*[^a-zA-Z0-9 ].*$");
            if (validString) {
                if (trackingIdTextField.getText().contains("1Z")) {
                    trackingCarrierField.setText("UPS");
                } else if (!trackingIdTextField.getText().equals("")) {
                    trackingCarrierField.setText("USPS");
                }
            } else {
                trackingIdTextField.setText("");
            }
            updateTrackingInformation(false);
        }

        handleButtons();
        updateAdditionalDetails();

        // Update Tracking is enabled only for a non-empty number, a current subscription and at
        // least one eBay account.
        updateTrackingButton.setEnabled(trackingIdTextField.getText() != null && !trackingIdTextField.getText().isEmpty() && SubscriptionManager.getInstance().isCurrent() && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty());
    }

    /**
     * Row actions need a selected row and no pending edits. The method returns whether it enabled
     * them.
     */
    private boolean handleButtons() {
        if (activeOrdersFormX.getOrderDetails().getSelectedRow() != -1 && !_dataChanged) {
            unMergeButton.setEnabled(true);
            mergeButton.setEnabled(true);
            createRMAButton.setEnabled(true);
            deleteButton.setEnabled(true);
            createInvoiceButton.setEnabled(true);
            orderSplitButton.setEnabled(true);
            return true;
        } else {
            unMergeButton.setEnabled(false);
            mergeButton.setEnabled(false);
            createRMAButton.setEnabled(false);
            deleteButton.setEnabled(false);
            createInvoiceButton.setEnabled(false);
            orderSplitButton.setEnabled(false);
            return false;

        }
    }

    // Update the side window details
    public void updateAdditionalDetails() {
        // Fills the lower panel from the selected row's order: comments, user name, fees, shipping
        // method, weights, and that row's own tracking number and carrier.
        if (!disableListener) {
            _currentRow = activeOrdersFormX.getOrderDetails().getSelectedRow();
            if (_currentRow != -1) {
                CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(_currentRow));
                if (null != completeOrder.getOrder().getOrderComments()) {
                    orderCommentsTextArea.setText(completeOrder.getOrder().getOrderComments());
                }
                if (null != completeOrder.getOrder().getCustomer().getCustomerComments()) {
                    customerCommentsTextArea.setText(completeOrder.getOrder().getCustomer().getCustomerComments());
                }
                usernameLabel.setText(completeOrder.getOrder().getCustomer().getCustomerUserName());
                updateFees(_orderMapping.get(_currentRow));
                shippingMethodTextField.setText(completeOrder.getOrder().getShippingMethodName());
                // In-house lines count toward both weights, other lines only toward the total. An
                // in-house 1.5 plus a 2.0 line that is not in-house shows 1.5 and 3.5. Lines with
                // no ID or an unknown item add nothing.
                float inhouseOrderWeight = 0;
                float totalOrderWeight = 0;
                for (OrderDetails orderDetails : completeOrder.getOrderDetails()) {
                    if (null != orderDetails.getItemID() && !orderDetails.getItemID().equals("")) {
                        Item item = _dbServices.getItem(orderDetails.getItemID());
                        if (null != item) {
                            if (orderDetails.isInhouse()) {
                                inhouseOrderWeight += item.getItemWeight();
                                totalOrderWeight += item.getItemWeight();
                            } else {
                                totalOrderWeight += item.getItemWeight();
                            }
                        }
                    }
                }
                if (SubscriptionManager.getInstance().isInventoryActive()) {
                    inhouseWeightField.setText(String.valueOf(inhouseOrderWeight));
                }
                totalWeightField.setText(String.valueOf(totalOrderWeight));

                // Tracking and carrier come from the detail at the row's offset. Any exception
                // here is printed and the whole table is rebuilt with updateOrders.
                try {
                    trackingIdTextField.setText(completeOrder.getOrderDetails().get(_currentRow - completeOrder.getRowStart()).getTrackingNumber());
                    trackingCarrierField.setText(completeOrder.getOrderDetails().get(_currentRow - completeOrder.getRowStart()).getCarrier());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    updateOrders();

                }

            } else {
                // With no selection the panel is blanked.
                cleanupView();
            }
        }
    }

	@Override
	public void tableChanged(final TableModelEvent e) {
		if(!disableListener) {
			disableListener(true);
			int rowChanged = e.getFirstRow();			
			// The order is recorded before the value is checked, so a rejected or reverted edit
			// still leaves it in _updatedOrders.
			_updatedOrders.put(_orderMapping.get(rowChanged), _orderMapping.get(rowChanged));
			CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(rowChanged));
			// offset picks the edited detail within its order. Row 9 of an order starting at row 7
			// is detail 2.
			int offset = rowChanged - completeOrder.getRowStart();
			TableModel tableData = activeOrdersFormX.getOrderDetails().getModel();
			boolean valid = true;
			if(e.getColumn() == activeOrdersFormX.getAddressColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerAddress((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getAddressColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getCityColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerCity((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getCityColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getCountryColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerCountry((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getCountryColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getCustomerIDColumn()){
				if(!tableData.getValueAt(rowChanged, activeOrdersFormX.getCustomerIDColumn()).
						equals(completeOrder.getOrder().getCustomer().getCustomerUserName())){
					tableData.setValueAt(completeOrder.getOrder().getCustomer().getCustomerUserName(), rowChanged, activeOrdersFormX.getCustomerIDColumn());
				}
			} else if(e.getColumn() == activeOrdersFormX.getAccountNameColumn()) {
				if(!tableData.getValueAt(rowChanged, activeOrdersFormX.getAccountNameColumn()).
						equals(completeOrder.getOrderDetails().get(offset).getAccountName())){
					tableData.setValueAt(completeOrder.getOrderDetails().get(offset).getAccountName(), rowChanged, activeOrdersFormX.getAccountNameColumn());
				}
			} else if(e.getColumn() == activeOrdersFormX.getEbaySiteColumn()) {			
				completeOrder.getOrderDetails().get(offset).
					setEbaySite((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getEbaySiteColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getEmailColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerEmail((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getEmailColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getNameColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerName((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getNameColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getStateColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerState((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getStateColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getZipcodeColumn()) {
				completeOrder.getOrder().getCustomer().setCustomerZipcode((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getZipcodeColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getOrderDateColumn()) {
				// Order dates are accepted in three shapes: eight characters with a slash as
				// MM/dd/yy, ten with a slash as MM/dd/yyyy, and any other ten characters through
				// java.sql.Date.valueOf as yyyy-mm-dd. Other text is invalid, so a month without
				// its leading zero, giving seven characters, is rejected. SimpleDateFormat is
				// lenient by default, so a month of 13 rolls into the next year instead of
				// failing.
				String date = (String) tableData.getValueAt(rowChanged, activeOrdersFormX.getOrderDateColumn());
				try {
					java.sql.Date today;
					// MM/dd/yy
					if(date.contains("/") && date.length() == 8) {
						DateFormat df = new SimpleDateFormat("MM/dd/yy");
						today = new java.sql.Date(df.parse(date).getTime());							
					// MM/dd/yyyy
					} else if (date.contains("/") && date.length() == 10){
						DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
						today = new java.sql.Date(df.parse(date).getTime());
						
					// yyyy-mm-dd 
					} else if(date.length() == 10){
						today = java.sql.Date.valueOf(date);
						
					} else {
						throw new IllegalArgumentException();
					}
					completeOrder.getOrder().setOrderDate(today);
				}catch(ParseException pe) {
					valid = false;
				} catch(IllegalArgumentException iae) {
					valid = false;
				}				
			}else if(e.getColumn() == activeOrdersFormX.getShipDateColumn()) {
				// Ship dates use the same three shapes as order dates and are stored on the edited
				// detail.
				String date = (String) tableData.getValueAt(rowChanged, activeOrdersFormX.getShipDateColumn());
				try {
					// An emptied ship date is never stored. A detail that had a date gets it
					// written back into the cell, and otherwise the cell stays empty while the
					// edit still counts as valid.
					if(((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getShipDateColumn())).equals("")){
						if(null != completeOrder.getOrderDetails().get(offset).getShipDate()){
							tableData.setValueAt(completeOrder.getOrderDetails().get(offset).getShipDate().toString(), rowChanged, activeOrdersFormX.getShipDateColumn());
						}
					} else {
						
						java.sql.Date today;
						// MM/dd/yy
						if(date.contains("/") && date.length() == 8) {
							DateFormat df = new SimpleDateFormat("MM/dd/yy");
							today = new java.sql.Date(df.parse(date).getTime());
							completeOrder.getOrderDetails().get(offset).setShipDate(today);		
						// MM/dd/yyyy
						} else if (date.contains("/") && date.length() == 10){
							DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
							today = new java.sql.Date(df.parse(date).getTime());
							completeOrder.getOrderDetails().get(offset).setShipDate(today);
							
						// yyyy-mm-dd 
						} else if(date.length() == 10){
							today = java.sql.Date.valueOf(date);
							completeOrder.getOrderDetails().get(offset).setShipDate(today);
						} else {
							throw new IllegalArgumentException();
						}
						
					}
				}catch(ParseException pe) {
					valid = false;
				} catch(IllegalArgumentException iae) {
					valid = false;
				}	
			} else if(e.getColumn() == activeOrdersFormX.getRetailCostColumn()) {
				// A money cell is processed only when its text differs from the cached float's
				// string form. An empty cell becomes 0.00 first. MathParser.isDollarAmount returns
				// a string or null, and a returned string is both stored as a float and written
				// back into the cell, while null marks the cell invalid.
				if(!((String) tableData.getValueAt(rowChanged, 
						activeOrdersFormX.getRetailCostColumn())).equals(String.valueOf(completeOrder.getOrder().getOrderTotal()))){
					if(((String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getRetailCostColumn())).equals("")){
						tableData.setValueAt("0.00", rowChanged, 
								activeOrdersFormX.getRetailCostColumn());
					} 
					String amount = (String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getRetailCostColumn());
					amount = MathParser.isDollarAmount(amount);
					if(null != amount) {
						completeOrder.getOrder().setOrderTotal(Float.valueOf(amount));
						tableData.setValueAt(amount, rowChanged, 
								activeOrdersFormX.getRetailCostColumn());
					} else {
						valid = false;
					}
				}
			} else if(e.getColumn() == activeOrdersFormX.getShCostColumn()) {
				
				// Shipping cost follows the same rules as the retail total.
				if(!((String) tableData.getValueAt(rowChanged, 
						activeOrdersFormX.getShCostColumn())).equals(String.valueOf(completeOrder.getOrder().getShippingCost()))) {
					if(((String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getShCostColumn())).equals("")){
						tableData.setValueAt("0.00", rowChanged, 
								activeOrdersFormX.getShCostColumn());
					}
					String amount = (String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getShCostColumn());
					amount = MathParser.isDollarAmount(amount);
					if(null != amount) {
						completeOrder.getOrder().setShippingCost(Float.valueOf(amount));
						tableData.setValueAt(amount, rowChanged, 
								activeOrdersFormX.getShCostColumn());
					} else {
						valid = false;
					}
				}
				
			} else if(e.getColumn() == activeOrdersFormX.getShPaidColumn()) {
				// Shipping paid follows the same rules as the retail total.
				if(!((String) tableData.getValueAt(rowChanged, 
						activeOrdersFormX.getShPaidColumn())).equals(String.valueOf(completeOrder.getOrder().getShippingPaid()))) {
					if(((String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getShPaidColumn())).equals("")){
						tableData.setValueAt("0.00", rowChanged, 
								activeOrdersFormX.getShPaidColumn());					
					}
					String amount = (String) tableData.getValueAt(rowChanged, 
							activeOrdersFormX.getShPaidColumn());
					amount = MathParser.isDollarAmount(amount);
					if(null != amount) {
						completeOrder.getOrder().setShippingPaid(Float.valueOf(amount));
						tableData.setValueAt(amount, rowChanged, 
								activeOrdersFormX.getShPaidColumn());
					} else {
						valid = false;
					}
				}
			} else if(e.getColumn() == activeOrdersFormX.getShippingWeightColumn()) {
				// Weight and location edits go to the item record found by the row's item ID,
				// lowercased and trimmed. They are saved at once through setItem instead of
				// waiting for Apply, and rows without a matching item ignore the edit.
				Item item = _dbServices.getItem(((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getItemIDColumn())).toLowerCase().trim());
				if(null != item) {
					String itemWeight = MathParser.isDollarAmount((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getShippingWeightColumn()));
					if(null != itemWeight) {
						item.setItemWeight(Float.valueOf(itemWeight));
						_dbServices.setItem(item);
					} else {
						valid = false;
					}
				}
			} else if(e.getColumn() == activeOrdersFormX.getPackedWeightColumn()) {
				Item item = _dbServices.getItem(((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getItemIDColumn())).toLowerCase().trim());
				if(null != item) {
					String itemWeight = MathParser.isDollarAmount((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getPackedWeightColumn()));
					if(null != itemWeight) {
						item.setPackedWeight(Float.valueOf(itemWeight));
						_dbServices.setItem(item);
					} else {
						valid = false;
					}
				}
			} else if(e.getColumn() == activeOrdersFormX.getLocationColumn()) {
				Item item = _dbServices.getItem(((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getItemIDColumn())).toLowerCase().trim());
				if(null != item){
					String location = (String) tableData.getValueAt(rowChanged, activeOrdersFormX.getLocationColumn());
					if(null != location) {
						item.setLocation(location);
						_dbServices.setItem(item);
					} else {
						valid = false;
					}
				}
			} else if(e.getColumn() == activeOrdersFormX.getItemIDColumn()){
				// The ID is lowercased, trimmed and written back. Only lines that are not in-house
				// may change ID, and for in-house lines the cell is reset to the cached ID. A
				// known item fills the weight and location cells, while an unknown non-empty ID
				// creates and saves an item from the row's current weight and location cells.
				String itemID = ((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getItemIDColumn())).toLowerCase().trim();
				tableData.setValueAt(itemID, rowChanged, activeOrdersFormX.getItemIDColumn());
				if (!(Boolean) tableData.getValueAt(rowChanged, activeOrdersFormX.getInhouseColumn())) {
					completeOrder.getOrderDetails().get(offset).setItemID(itemID);
					Item item = _dbServices.getItem(itemID);
					if(null != item){
						tableData.setValueAt(String.valueOf(item.getItemWeight()), rowChanged,activeOrdersFormX.getShippingWeightColumn());
						tableData.setValueAt(String.valueOf(item.getPackedWeight()), rowChanged,activeOrdersFormX.getPackedWeightColumn());
						tableData.setValueAt(String.valueOf(item.getLocation()), rowChanged,activeOrdersFormX.getLocationColumn());
					} else if(!itemID.equals("")) {
						item = new Item();
						item.setItemID(itemID);
						String itemWeight = MathParser.isDollarAmount((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getShippingWeightColumn()));
						String packedWeight = MathParser.isDollarAmount((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getPackedWeightColumn()));
						if(null != itemWeight) {
							item.setItemWeight(Float.valueOf(itemWeight));
						} 
						if(null != packedWeight) {
							item.setPackedWeight(Float.valueOf(packedWeight));
						} 
						item.setLocation((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getLocationColumn()));
							_dbServices.setItem(item);
					}
				} else {
					tableData.setValueAt(completeOrder.getOrderDetails().get(offset).copy().getItemID(), rowChanged, activeOrdersFormX.getItemIDColumn());
				}
			} else if(e.getColumn() == activeOrdersFormX.getItemNameColumn()){
				completeOrder.getOrderDetails().get(offset).setOrderDescription((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getItemNameColumn()));
			} else if(e.getColumn() == activeOrdersFormX.getRefNumberColumn()) {
				completeOrder.getOrderDetails().get(offset).setOrderNumber((String)tableData.getValueAt(rowChanged, activeOrdersFormX.getRefNumberColumn()));					
			} else if(e.getColumn() == activeOrdersFormX.getWholesaleCostColumn()) {
				// For non-inhouse orders handlethis column
				String wholeSaleCost = MathParser.isDollarAmount(tableData.getValueAt(rowChanged, activeOrdersFormX.getWholesaleCostColumn()).toString());
				String itemCost = String.valueOf(completeOrder.getOrderDetails().get(offset).getItemCost());
				if(wholeSaleCost == null || wholeSaleCost.isEmpty()){
					wholeSaleCost = "0.00";
				}
				if((Boolean) tableData.getValueAt(rowChanged, activeOrdersFormX.getInhouseColumn())){
					if(!wholeSaleCost.equalsIgnoreCase(itemCost)) {
						tableData.setValueAt(itemCost, rowChanged, activeOrdersFormX.getWholesaleCostColumn());
					}
				} else {
					if(!wholeSaleCost.equalsIgnoreCase(itemCost)) {
						completeOrder.getOrderDetails().get(offset).setItemCost(Float.valueOf(wholeSaleCost));
						tableData.setValueAt(wholeSaleCost, rowChanged, activeOrdersFormX.getWholesaleCostColumn());
					}
				}
			
			} else if(e.getColumn() == activeOrdersFormX.getInhouseColumn()) {
				boolean inhouseValue = (Boolean) tableData.getValueAt(rowChanged, activeOrdersFormX.getInhouseColumn());
				String itemName = completeOrder.getOrderDetails().get(offset).getItemID();			
				Collection<ArrayList<InventoryElement>> inventoryElements = _dbServices.getInventoryList(itemName, false, false, false,new String[]{}, false);
				Iterator<ArrayList<InventoryElement>> iter = inventoryElements.iterator();
				InventoryElement selectedInventoryItem = null;
				if(inhouseValue) {
					// With no matching group a message is shown and the tick is reverted below.
					// With several groups the user picks an element in InventorySelectionForm, and
					// with exactly one group the code chooses.
					if(inventoryElements.isEmpty()){
						JOptionPane.showMessageDialog(null, "No inventory found.");
					} else if(inventoryElements.size() != 1) {
						InventorySelectionForm inventorySelectionForm = new InventorySelectionForm(null, true, itemName);
						inventorySelectionForm.setTitle("Inventory Selection");
						inventorySelectionForm.setVisible(true);
						selectedInventoryItem = inventorySelectionForm.getSelectedItem();
					} else {
						// The automatic choice starts from the group's first element and switches
						// to any element with stock that is cheaper, or whenever the current
						// choice has no stock. Out-of-stock entry 0 at 5.00, lot of 3 at 4.00 and
						// lot of 2 at 3.50 picks the 3.50 lot. If every element is empty, the
						// first entry is kept.
						for(ArrayList<InventoryElement> inventorySubset: inventoryElements){
							for(InventoryElement inventoryElement: inventorySubset){	
								if(null == selectedInventoryItem)
									selectedInventoryItem = inventoryElement;
								if(inventoryElement.getItemQuantity() > 0){
									if(null == selectedInventoryItem || (selectedInventoryItem.getItemCost() > inventoryElement.getItemCost() || selectedInventoryItem.getItemQuantity() <= 0)){
											selectedInventoryItem = inventoryElement;										
									}
								}
							}
						}
					}
					// The detail takes the chosen element's cost and ID, and it is backordered
					// exactly when that element is the out-of-stock entry.
					if(null != selectedInventoryItem) {
						completeOrder.getOrderDetails().get(offset).setItemCost(selectedInventoryItem.getItemCost());
						completeOrder.getOrderDetails().get(offset).setItemID(selectedInventoryItem.getItemID());
						completeOrder.getOrderDetails().get(offset).setBackordered(selectedInventoryItem.isOosItem());
						completeOrder.getOrderDetails().get(offset).setInhouse(inhouseValue);
						tableData.setValueAt(String.valueOf(selectedInventoryItem.getItemCost()), rowChanged, activeOrdersFormX.getWholesaleCostColumn());
						tableData.setValueAt(selectedInventoryItem.getItemID(), rowChanged, activeOrdersFormX.getItemIDColumn());
						tableData.setValueAt(selectedInventoryItem.isOosItem(), rowChanged, activeOrdersFormX.getBackorderedColumn());
						Item item = _dbServices.getItem(selectedInventoryItem.getItemID());
						if(null != item){
							tableData.setValueAt(item.getLocation(), rowChanged, activeOrdersFormX.getLocationColumn());
							tableData.setValueAt(String.valueOf(item.getItemWeight()), rowChanged, activeOrdersFormX.getShippingWeightColumn());
							tableData.setValueAt(String.valueOf(item.getPackedWeight()), rowChanged, activeOrdersFormX.getPackedWeightColumn());
						} 
						// The chosen element loses one unit and is saved at once. Choosing the
						// out-of-stock entry therefore takes it below zero, for example from 0 to
						// -1, and unticking later raises it again.
						selectedInventoryItem.setItemQuantity(selectedInventoryItem.getItemQuantity() - 1);
						_dbServices.setInventoryElement(selectedInventoryItem);
						int quantity = _dbServices.getItemQuantity(selectedInventoryItem.getItemID(), false);
						// A stock preference of NEVER turns both notices off. A quantity above
						// zero but at or below a non-zero threshold warns of low stock. A quantity
						// of exactly zero reports the last unit sold, with a different message for
						// discontinued items.
						if(_dbServices.getAccountPreferences().getGenStockNotification() != AccountPreferences.NEVER){
							if(quantity <= _dbServices.getAccountPreferences().getGenStockNotification() && quantity > 0 && _dbServices.getAccountPreferences().getGenStockNotification() != 0) {
								JOptionPane.showMessageDialog(this,"Item is running low on stock, time to reorder.",
										"Low Stock Notification", JOptionPane.INFORMATION_MESSAGE);
							} else if (quantity == 0) {
								if(null != item && item.isDiscontinued()){
									JOptionPane.showMessageDialog(this,"Discontinued Item - Last item sold, take auction down.",
											"Discontinued Notification", JOptionPane.INFORMATION_MESSAGE);
									
								} else {
									JOptionPane.showMessageDialog(this,"This order consumed the last item in stock, time to reorder.",
											"Out of Stock Notification", JOptionPane.INFORMATION_MESSAGE);
								}
							}
						}
					} else {
						// With nothing chosen the in-house cell is set back to the cached flag.
						tableData.setValueAt(completeOrder.getOrderDetails().get(offset).isInhouse(), rowChanged, activeOrdersFormX.getInhouseColumn());
					}
				} else {
					// Unticking clears the in-house flag and any backorder flag. A negative
					// out-of-stock count is then raised by one, and because the backorder flag was
					// just cleared, manageOOSOrders runs next. Otherwise the unit goes to the lot
					// with the same cost, or into a new one-unit lot.
					boolean found = false;
					while(iter.hasNext() && !found) {
						ArrayList<InventoryElement> itemList = iter.next();
						if(itemList.get(0).getItemID().toLowerCase().trim().equals(completeOrder.getOrderDetails().get(offset).getItemID())){
							found = true;
							completeOrder.getOrderDetails().get(offset).setInhouse(false);
							if(completeOrder.getOrderDetails().get(offset).isBackordered()) {
								completeOrder.getOrderDetails().get(offset).setBackordered(false);
								tableData.setValueAt(false, rowChanged, activeOrdersFormX.getBackorderedColumn());
							}
							if(itemList.get(0).getItemQuantity() < 0) {
								itemList.get(0).setItemQuantity(itemList.get(0).getItemQuantity() + 1);
								_dbServices.setInventoryElement(itemList.get(0));
								if(!completeOrder.getOrderDetails().get(offset).isBackordered()) {
									// Update the other out-of-stock orders
									manageOOSOrders(completeOrder, offset);
								}
							} else {	
								boolean priceMatch = false;
								for(int i = 1; i < itemList.size(); i++){
									if(itemList.get(i).getItemCost() == completeOrder.getOrderDetails().get(offset).getItemCost()) {
										priceMatch = true;
										itemList.get(i).setItemQuantity(itemList.get(i).getItemQuantity() + 1);
										_dbServices.setInventoryElement(itemList.get(i));
										break;
									}
								}						
								if(!priceMatch) {
									InventoryElement element = new InventoryElement();
									element.setItem(itemList.get(0).getItem());
									element.setItemCost(completeOrder.getOrderDetails().get(offset).getItemCost());
									element.setItemID(completeOrder.getOrderDetails().get(offset).getItemID());
									element.setItemQuantity(1);
									element.setOosItem(false);
									_dbServices.setInventoryElement(element);
								}
							}
						}
					}
					// Case where no item exists in inventory, add item to inventory
					if(!found){
						if(!completeOrder.getOrderDetails().get(offset).isBackordered()){
							InventoryElement oosElement = new InventoryElement();					
							InventoryElement element = new InventoryElement();
							element.setItemCost(completeOrder.getOrderDetails().get(offset).getItemCost());
							element.setItemID(completeOrder.getOrderDetails().get(offset).getItemID());
							element.setItemQuantity(1);
							element.setOosItem(false);					
							oosElement.setItemCost(completeOrder.getOrderDetails().get(offset).getItemCost());
							oosElement.setItemID(completeOrder.getOrderDetails().get(offset).getItemID());
							oosElement.setItemQuantity(0);
							oosElement.setOosItem(true);												
							ArrayList<InventoryElement> elementChain = new ArrayList<InventoryElement>();
							elementChain.add(oosElement);
							elementChain.add(element);
							Item item = _dbServices.getItem(element.getItemID());
							if(null == item) {
								item = new Item();
								item.setDistributorID(_distributorStringList.get("XR").getDistributorID());
								item.setDropShipped(true);
								item.setItemID(element.getItemID());
								item.setItemName(completeOrder.getOrderDetails().get(offset).getOrderDescription());
								item.setDistributorProductID(element.getItemID());
								_dbServices.setItem(item);
							}
							_dbServices.setInventoryElementChain(elementChain);
						}
					}
				}
				ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
			} else if(e.getColumn() == activeOrdersFormX.getBackorderedColumn()) {
				// Backordered is effectively read-only: the cell is always reset to the cached
				// flag.
				tableData.setValueAt( completeOrder.getOrderDetails().get(offset).isBackordered(), rowChanged, activeOrdersFormX.getBackorderedColumn());
			}
			// Customer ID, account name and eBay site edits are not recorded as changed cells.
			// Every other column, reverted ones included, is recorded valid or invalid, and
			// checkValidCell and checkInvalidCell expose that record.
			if(e.getColumn() != activeOrdersFormX.getCustomerIDColumn() && e.getColumn() != activeOrdersFormX.getAccountNameColumn()
					&& e.getColumn() != activeOrdersFormX.getEbaySiteColumn()) {
				processUpdatedCell(e.getFirstRow(),e.getColumn(), valid);
			}
			// A status edit stores the status found under the cell text. Choosing Complete stamps
			// today's date on every detail without a ship date and writes it into those rows, and
			// choosing New is turned into Pending.
			if(e.getColumn() == activeOrdersFormX.getOrderStatusColumn()) {
				OrderStatus status = _statusList.get((String) tableData.getValueAt(rowChanged, activeOrdersFormX.getOrderStatusColumn()));
				completeOrder.getOrder().setOrderStatus(status);
				if(status.getOrderStatusID() == _statusList.get("Complete").getOrderStatusID()) {
					for(int i = 0; i < completeOrder.getOrderDetails().size(); i++) {
						OrderDetails orderDetails = completeOrder.getOrderDetails().get(i);
						if(orderDetails.getShipDate() == null) {
							orderDetails.setShipDate(new java.sql.Date(System.currentTimeMillis()));
							tableData.setValueAt(orderDetails.getShipDate().toString(), completeOrder.getRowStart() + i, activeOrdersFormX.getShipDateColumn());
						}
					}
				} else if(status.getOrderStatusID() == _statusList.get("New").getOrderStatusID()) {
					completeOrder.getOrder().setOrderStatus(_statusList.get("Pending"));
					tableData.setValueAt("Pending", rowChanged, activeOrdersFormX.getOrderStatusColumn());
				}
			} else {
				// An edit to any other column moves an order shown as New on its first row to
				// Pending.
				OrderStatus status = _statusList.get((String) tableData.getValueAt(completeOrder.getRowStart(), activeOrdersFormX.getOrderStatusColumn()));
				if(status.getOrderStatusID() == _statusList.get("New").getOrderStatusID()) {
					completeOrder.getOrder().setOrderStatus(_statusList.get("Pending"));
					tableData.setValueAt("Pending", completeOrder.getRowStart(), activeOrdersFormX.getOrderStatusColumn() );
				} 
			}
			// Listening resumes before updateAdditionalDetails, so the side panel refresh is not
			// skipped. updateNeeded(true) then switches the controls into pending-edit mode.
			disableListener(false);
			updateAdditionalDetails();
			updateNeeded(true);
		}
	}

    private void processUpdatedCell(int row, int column, boolean valid)
    {
        // Keeps the two maps disjoint for each cell, and the latest verdict wins. An invalid price
        // that is later corrected moves from the invalid map to the valid one, which lets Apply go
        // ahead.
        if (valid)
        {
            _validCellChanges.put(getUpdatedCellKey(row, column), 
                    new ChangedCell(row, column));
            /** MUST ensure the invalid cell doesn't have this, or else an accounting
             * error occurs. */
            _invalidCellChanges.remove(getUpdatedCellKey(row, column));
        }
        else
        {
            _invalidCellChanges.put(getUpdatedCellKey(row, column), 
                    new ChangedCell(row, column));
            /** MUST ensure the valid cell doesn't have this, or else an accounting
             * error occurs. */
            _validCellChanges.remove(getUpdatedCellKey(row, column));
        }
    }

    private void performSearch()
    {
        // Resets filter mode completely: every status box is unticked and enabled, and both mode
        // boxes are switched off. It then asks the database service for orders matching the
        // cleaned text, the statuses ticked in the search panel, the date range in epoch
        // milliseconds and the chosen result count.
        disableListener(true);
        long from = 0;
        long to = 0;
        _statusFilters.clear();
        orderCommentsTextArea.setText("");
        customerCommentsTextArea.setText("");
        
        /** Clear the check boxes in the 'filter results' section. */
        newFilterCheckBox.setSelected(false);
        npbFilterCheckBox.setSelected(false);
        oosFilterCheckBox.setSelected(false);
        pendingFilterCheckBox.setSelected(false);
        pendingECheckCheckBox.setSelected(false);
        pendingMOCheckBox.setSelected(false);
        exportLabelsCheckBox.setSelected(false);
        pendingPrintCheckBox.setSelected(false);
        pendingTrackingCheckBox.setSelected(false);
        
        /** Set the sort default back. */
        if (multiOrderCheckBox.isSelected())
        {
            // Leaving multi-order mode restores the Order Date sort. The selection fires the sort
            // handler and its notification.
            sortComboBox.setSelectedItem("Order Date");
        }
        multiOrderCheckBox.setSelected(false);
        
        
        adminHoldCheckBox.setSelected(false);
        
        /** Enable the check boxes again. */
        newFilterCheckBox.setEnabled(true);
        pendingFilterCheckBox.setEnabled(true);
        oosFilterCheckBox.setEnabled(true);
        npbFilterCheckBox.setEnabled(true);
        pendingPrintCheckBox.setEnabled(true);
        pendingECheckCheckBox.setEnabled(true);
        pendingMOCheckBox.setEnabled(true);
        exportLabelsCheckBox.setEnabled(true);
        multiOrderCheckBox.setEnabled(true);
        adminHoldCheckBox.setEnabled(true);
        pendingTrackingCheckBox.setEnabled(true);
        
        ArrayList<OrderStatus> searchFilters = new ArrayList<OrderStatus>();
        // A date left empty is passed as 0.
        if(null != fromDateChooser.getDate())
        {
            from = fromDateChooser.getDate().getTime();
        }
        if (null != toDateChooser.getDate())
        {
            to = toDateChooser.getDate().getTime();
        }
        
        // Each ticked search box adds the status stored under its name, and a name missing from
        // _statusList adds null.
        if(newSearchFilterCheckBox.isSelected())
            searchFilters.add(_statusList.get("New"));
        if(npbSearchFilterCheckBox.isSelected())
            searchFilters.add(_statusList.get("NPB"));
        if(oosSearchFilterCheckBox.isSelected())
            searchFilters.add(_statusList.get("OOS"));
        if(pendingECheckSearchFilterCheckBox.isSelected())
            searchFilters.add(_statusList.get("Pending E-Check"));
        if(pendingMOSearchFilterCheckBox.isSelected())
            searchFilters.add(_statusList.get("Pending MO"));
        if(pendingSearchFilterCheckBox.isSelected())
            searchFilters.add(_statusList.get("Pending"));
        if(pendingPrintSearchFilterCheckBox.isSelected())
            searchFilters.add(_statusList.get("Pending Print"));
        if(completeSearchFilterCheckBox.isSelected())
            searchFilters.add(_statusList.get("Complete"));
        if(canceledSearchFilterCheckBox.isSelected())
            searchFilters.add(_statusList.get("Canceled"));
        if(adminHoldSearchFilterCheckBox.isSelected())
            searchFilters.add(_statusList.get("Admin Hold"));
        
        
        _dbServices.searchOrders(sanitize(searchField.getText()), 
                    searchFilters.toArray(new OrderStatus[] {}), 
                    from, to, (String)numResults.getSelectedItem());
    }

    public String getUpdatedCellKey(int row, int column)
    {
        // Keys look like Row12Column3. They are positional, so they refer to model rows as laid
        // out when the edit was made.
        return "Row" + row + "Column" + column;
    }

    public ChangedCell checkValidCell(int row, int column)
    {
        // Returns the valid mark recorded for that cell, or null.
        return _validCellChanges.get(getUpdatedCellKey(row, column));
    }

    public ChangedCell checkInvalidCell(int row, int column)
    {
        // Returns the invalid mark recorded for that cell, or null.
        return _invalidCellChanges.get(getUpdatedCellKey(row, column));
    }

    /**
     * Method to escape text inputs. Removes single quotes, double quotes and
     * double dashes, then trims and upper-cases the result.
     * @param uncleanString
     * @return clean string
     */
    public String sanitize(String uncleanString)
    {
        // For example ab'c--d becomes ABCD. Dashes are removed in non-overlapping pairs from the
        // left, so a---b keeps one dash as A-B, and null becomes the empty string.
        String sanitizedString;
        if(null != uncleanString)
        {
            sanitizedString = uncleanString.replace("'", "");
            sanitizedString = sanitizedString.replace("\"", "");
            sanitizedString = sanitizedString.replace("--", "");
            sanitizedString = sanitizedString.trim().toUpperCase();
        }
        else
        {
            sanitizedString = "";
        }
        return sanitizedString;
    }

    /** Changes whether the data has been updated and enables or disables
     * the dependent controls accordingly.
     * @param dataChanged 
     */
    private void updateNeeded(boolean dataChanged)
    {
        // Switches the controls between idle and pending-edit modes. With pending edits, merge,
        // unmerge, split, delete, invoice, RMA, export, search, sort and the filter and mode boxes
        // are disabled and Apply is enabled. With none they come back, but the status boxes stay
        // off while multi-order or pending-tracking mode is active.
        _dataChanged = dataChanged;
        
        /** Set the form label. */
        if(dataChanged)
        {
            // The pending message is set only here. Idle callers such as apply and updateOrders
            // set their own status text.
            startupLabel.setText("Data has been updated;");
            applyChangesLabel.setText("apply changes when finished.");
        }
        /** MERGE */
        boolean checkBoxStatus;
        
        /**
         * Disable the unmerge and merge buttons to be safe.
         */
        unMergeButton.setEnabled(!dataChanged);
        mergeButton.setEnabled(!dataChanged);
        /** End merge section. */
        
        deleteButton.setEnabled(!dataChanged);
        createInvoiceButton.setEnabled(!dataChanged);
        
        ListenerManager.getInstance().notify(ListenerManager.EBAY_ACCOUNT_LISTENER);
        // Refresh is switched only when the subscription is current and eBay accounts exist, and
        // is left untouched otherwise.
        if (SubscriptionManager.getInstance().isCurrent() 
                && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty())
        {
            refreshListButton.setEnabled(!dataChanged);
        }
        
        // The status boxes are enabled only with no pending edits and neither mode box ticked.
        if(dataChanged || multiOrderCheckBox.isSelected() || 
                pendingTrackingCheckBox.isSelected())
        {
            checkBoxStatus = false;
        }
        else
            checkBoxStatus = true;
            
        /** EXPORT AND PRINT LABELS and filter options. */
        exportLabelsButton.setEnabled(!dataChanged);
        
        pendingPrintCheckBox.setEnabled(checkBoxStatus);
        pendingMOCheckBox.setEnabled(checkBoxStatus);
        pendingECheckCheckBox.setEnabled(checkBoxStatus);
        exportLabelsCheckBox.setEnabled(checkBoxStatus);
        
        oosFilterCheckBox.setEnabled(checkBoxStatus);
        npbFilterCheckBox.setEnabled(checkBoxStatus);
        pendingFilterCheckBox.setEnabled(checkBoxStatus);
        newFilterCheckBox.setEnabled(checkBoxStatus);
        adminHoldCheckBox.setEnabled(checkBoxStatus);
        
        /** TRACKING update. */
        if (dataChanged || multiOrderCheckBox.isSelected())
        {
            pendingTrackingCheckBox.setEnabled(false);
        }
        else
            pendingTrackingCheckBox.setEnabled(true);
        
        /** MULTI ORDER. */
        if(dataChanged || pendingTrackingCheckBox.isSelected())
        {
            multiOrderCheckBox.setEnabled(false);
        }
        else
        {
            multiOrderCheckBox.setEnabled(true);
        }
        
        /** SEARCH */
        searchButton.setEnabled(!dataChanged);
        sortComboBox.setEnabled(!dataChanged);
        
        /** APPLY CHANGES button. */
        applyChangesButton.setEnabled(dataChanged);
        
        /** ORDER SPLIT. */
        orderSplitButton.setEnabled(!dataChanged);
        
        /** CREATE RMA. */
        createRMAButton.setEnabled(!dataChanged);
        
        if (multiOrderCheckBox.isSelected())
        {
        }
    }

    private void updateFees(int orderID)
    {  
        orderCommentsTextArea.setEnabled(true);
        customerCommentsTextArea.setEnabled(true);
        
        int i;
        float feeTotal = 0;
        float paypalfeeTotal = 0;
        float adjustedTotal = 0;
        float wholesaleCost = 0;
        boolean international = false;
        boolean flag = false;
        int numOrders = 0;
        
        ArrayList<pnp.services.datatypes.OrderDetails> orderDetails = _completeOrders.get(orderID).getOrderDetails();
        numOrders = orderDetails.size();

        String customerName = _completeOrders.get(orderID).getOrder().getCustomer().getCustomerName();
        // The negative-profit map is keyed by the first detail's order number.
        String orderNumber = orderDetails.get(0).getOrderNumber();
        
        // An empty customer name is recorded as InvalidName in the negative-profit map.
        if (customerName.isEmpty())
        {
            customerName = "InvalidName";
        }
        
        orderAmount.setText(String.valueOf(numOrders));
        
        for (pnp.services.datatypes.OrderDetails orderDetail : orderDetails)
        {
            wholesaleCost += orderDetail.getItemCost();
        }
        
        wholesaleCostLabel.setText(String.valueOf(NumberFormat.getCurrencyInstance().format(wholesaleCost)));
        
        /** Check for international. */
        if (!(_completeOrders.get(orderID).getOrder().getCustomer().getCustomerCountry().toLowerCase().equals("united states")) &&
            !(_completeOrders.get(orderID).getOrder().getCustomer().getCustomerCountry().toLowerCase().equals("usa")) && 
            !(_completeOrders.get(orderID).getOrder().getCustomer().getCustomerCountry().toLowerCase().equals("us")))
            international = true;
        /** Call the static helper that determines the PayPal fees. */
        paypalfeeTotal = FeeProcessor.getPayPalFees(_completeOrders.get(orderID).getOrder().getOrderTotal(),
                 _completeOrders.get(orderID).getOrder().getShippingPaid(), international);
            
        adjustedTotal = _completeOrders.get(orderID).getOrder().getOrderTotal() - paypalfeeTotal + 
                    _completeOrders.get(orderID).getOrder().getShippingPaid() -  _completeOrders.get(orderID).getOrder().getShippingCost() - wholesaleCost;
        // The order is flagged if the subtotal, or the profit after any single custom fee, drops
        // below zero.
        if (adjustedTotal < 0)
        {
            flag = true;
        }
        
        
        paypalFeeLabel.setText(String.valueOf(NumberFormat.getCurrencyInstance().format(paypalfeeTotal)));
        shippingCostLabel.setText(String.valueOf(NumberFormat.getCurrencyInstance().
                format(_completeOrders.get(orderID).getOrder().getShippingCost())));
        subtotalLabel.setText(String.valueOf(NumberFormat.getCurrencyInstance().format(adjustedTotal)));
        // The displayed total is the order total plus shipping paid, added in double precision.
        totalLabel.setText(String.valueOf(NumberFormat.getCurrencyInstance().
                format((double) _completeOrders.get(orderID).getOrder().getOrderTotal() + 
                _completeOrders.get(orderID).getOrder().getShippingPaid())));
        for (i = 0; i < _customFeeMapping.size(); i++)
        {
            feeTotal = _completeOrders.get(orderID).getOrder().getOrderTotal() +
                        _completeOrders.get(orderID).getOrder().getShippingPaid();
            
            feeTotal *= (float) _customFeeMapping.get(i).getFeePercentage();
            
            feeTotal += (float) _customFeeMapping.get(i).getFeeFlatCost();
            
            adjustedTotal = _completeOrders.get(orderID).getOrder().getOrderTotal() - feeTotal - paypalfeeTotal 
                    + _completeOrders.get(orderID).getOrder().getShippingPaid()- _completeOrders.get(orderID).getOrder().getShippingCost() - wholesaleCost;
            
            if (adjustedTotal < 0)
            {
                flag = true;
            }
            
            customFeeTable.setValueAt(NumberFormat.getCurrencyInstance().format(feeTotal), i, 1);
            customFeeTable.setValueAt(NumberFormat.getCurrencyInstance().format(adjustedTotal), i, 2);
        }
        // Flagged orders are added to the map, and an order viewed again with a profit of zero or
        // more is removed.
        if (flag)
        {
            _negativeProfit.put(orderNumber, customerName);
        }
        else
        {
            if (_negativeProfit.containsKey(orderNumber))
            {
                _negativeProfit.remove(orderNumber);
            }
        }
        
        
    }

    /** This boolean will determine whether the window is closing, which is
     * important in prompting the user to save changes. */
    private boolean closing = false;

    /**
     * This will manage the OOS orders. It takes the order detail at the given
     * offset of the complete order and searches the OOS orders for the first
     * item that matches it. If one does, its backorder flag gets set to false
     * in the database.
     * @param completeOrder The complete order holding the order detail.
     * @param offset The index of the order detail within the complete order.
     */
    private void manageOOSOrders(CompleteOrder completeOrder, int offset)
    {
        // Only the first out-of-stock detail with the same item ID, compared ignoring case, is
        // released, matching the single unit returned.
        OrderDetails orderDetails = completeOrder.getOrderDetails().get(offset);
        for(OrderDetails detail: _dbServices.getOosOrderDetails())
        {
            if(detail.getItemID().equalsIgnoreCase(orderDetails.getItemID()))
            {
                detail.setBackordered(false);
                _dbServices.updateOosOrder(detail);
                break;
            }
        }
    }

    private void updateCustomerCommentBox()
    {
        // Same pattern as updateCommentBox, for the customer comment on the order's customer.
        if (-1 != _currentRow)
        {
            try
            {
                CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(_currentRow));
                if(null != customerCommentsTextArea.getText())
                {
                    if(null != completeOrder.getOrder().getCustomer().getCustomerComments())
                    {
                        if (!customerCommentsTextArea.getText().equals(
                                completeOrder.getOrder().getCustomer().getCustomerComments()))
                        {
                            completeOrder.getOrder().getCustomer().setCustomerComments(customerCommentsTextArea.getText());
                            _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                            updateNeeded(true);
                        }
                    }
                    else
                    {
                        completeOrder.getOrder().getCustomer().setCustomerComments(customerCommentsTextArea.getText());
                        _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                        updateNeeded(true);
                    }
                }
            }
            catch(IndexOutOfBoundsException exc)
            {
                //do nothing
            }
        }
        /**
         * No current row yet: fall back to the row selected in the table.
         */
        else if(activeOrdersFormX.getOrderDetails().getSelectedRow() != -1)
        {
            _currentRow = activeOrdersFormX.getOrderDetails().getSelectedRow();
            try
            {
                CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(_currentRow));
                if(null != customerCommentsTextArea.getText())
                {
                    if(null != completeOrder.getOrder().getCustomer().getCustomerComments())
                    {
                        if (!customerCommentsTextArea.getText().equals(
                                completeOrder.getOrder().getCustomer().getCustomerComments()))
                        {
                            completeOrder.getOrder().getCustomer().setCustomerComments(customerCommentsTextArea.getText());
                            _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                            updateNeeded(true);
                        }
                    }
                    else
                    {
                        completeOrder.getOrder().getCustomer().setCustomerComments(customerCommentsTextArea.getText());
                        _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                        updateNeeded(true);
                    }
                }
            }
            catch (IndexOutOfBoundsException exc)
            {
                //do nothing
            }
        }
        // Cleared on every path, so valueChanged does not flush the same text again.
        _customerCommentBoxUpdated = false;
    }

    @Override
    public void websiteListUpdated() 
    {
        // Rebuilds the name-to-website map that updateTrackingInformation uses to send an account
        // to the REST service. A later website with the same name replaces an earlier one.
        _websiteList.clear();
        Website[]  websites = _dbServices.getWebsites();
        for(int i = 0; i < websites.length; i++)
            _websiteList.put(websites[i].getWebsiteName(), websites[i]);
    }

    @Override
    public void eBayAccountChange() 
    {
        // Refresh and tracking are enabled only with a current subscription and at least one eBay
        // account, and tracking also needs a non-empty number.
        if (SubscriptionManager.getInstance().isCurrent()
                && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty())
        {
            refreshListButton.setEnabled(true);
            updateTrackingButton.setEnabled(trackingIdTextField.getText() != null 
                    && !trackingIdTextField.getText().isEmpty());
        }
        else
        {
            refreshListButton.setEnabled(false);
            updateTrackingButton.setEnabled(false);
        }
    }

    public void programClosed() {
        // Runs at close to reverse the inventory moves of unapplied in-house toggles, in the same
        // way as Clear Changes. It then resets edit tracking, returns the controls to idle and
        // notifies a reload, and the cached text edits are not written.
        _dbServices.setRefresh(true);
        // Update orders with new information, this assumes 
        // the only changes can be the inhouse and backorder status
        Collection<ArrayList<InventoryElement>> currentInventory = _dbServices.getInventoryList("", false, false, false, new String[0], false);
        HashMap<String, ArrayList<InventoryElement>> currentInventoryMap = new HashMap<String, ArrayList<InventoryElement>>();
        Iterator<ArrayList<InventoryElement>> iter = currentInventory.iterator();
        while (iter.hasNext()) {
            ArrayList<InventoryElement> inventoryElement = (ArrayList<InventoryElement>) iter.next();
            currentInventoryMap.put(inventoryElement.get(0).getItemID(), inventoryElement);
        }
        for (int orderID : _updatedOrders.keySet().toArray(new Integer[0])) {
            ArrayList<OrderDetails> baseOrders = _dbServices.getOrderList(true).get(orderID).getOrderDetails();
            ArrayList<OrderDetails> changedOrders = _completeOrders.get(orderID).getOrderDetails();
            HashMap<Integer, OrderDetails> baseOrderMapping = new HashMap<Integer, OrderDetails>();
            for (int i = 0; i < baseOrders.size(); i++) {
                baseOrderMapping.put(baseOrders.get(i).getOrderDetailsID(), baseOrders.get(i));
            }

            for (int i = 0; i < changedOrders.size(); i++) {
                if (baseOrderMapping.containsKey(changedOrders.get(i).getOrderDetailsID())
                        && (baseOrderMapping.get(changedOrders.get(i).getOrderDetailsID()).isInhouse()
                        != changedOrders.get(i).isInhouse())) {
                    ArrayList<InventoryElement> inventoryItem = currentInventoryMap.get(changedOrders.get(i).getItemID());
                    // Backordered in-house lines give their unit back to the out-of-stock entry at
                    // index 0.
                    if (changedOrders.get(i).isInhouse()
                            && changedOrders.get(i).isBackordered()) {
                        // Adjust the primary item element
                        inventoryItem.get(0).setItemQuantity(inventoryItem.get(0).getItemQuantity() + 1);
                        _dbServices.setInventoryElement(inventoryItem.get(0));
                    } else if (changedOrders.get(i).isInhouse()) {
                        // Other in-house lines return a unit to the lot with the same cost, or to
                        // a new one-unit lot.
                        boolean priceMatch = false;
                        for (int j = 1; j < inventoryItem.size(); j++) {
                            if (inventoryItem.get(j).getItemCost() == changedOrders.get(i).getItemCost()) {
                                priceMatch = true;
                                inventoryItem.get(j).setItemQuantity(inventoryItem.get(j).getItemQuantity() + 1);
                                // Update database
                                _dbServices.setInventoryElement(inventoryItem.get(j));
                                ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
                                break;
                            }
                        }
                        if (!priceMatch) {
                            // Add a new price match availability
                            InventoryElement element = new InventoryElement();
                            element.setItemID(changedOrders.get(i).getItemID());
                            element.setItemCost(changedOrders.get(i).getItemCost());
                            element.setItemQuantity(1);
                            element.setOosItem(false);
                            _dbServices.setInventoryElement(element);
                            ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
                        }
                    } else {
                        boolean found = false;
                        // Unlike Clear Changes, removal always skips element 0, so a one-element
                        // group is left unchanged.
                        Iterator<InventoryElement> inventoryIter = inventoryItem.iterator();
                        // Skip the primary item element
                        if (inventoryIter.hasNext()) {
                            inventoryIter.next();
                        }
                        while (inventoryIter.hasNext() && !found) {
                            InventoryElement element = inventoryIter.next();

                            if (element.getItemCost() == baseOrderMapping.get(changedOrders.get(i).getOrderDetailsID()).getItemCost()) {
                                element.setItemQuantity(element.getItemQuantity() - 1);
                                _dbServices.setInventoryElement(element);
                                ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
                                found = true;
                            }
                        }
                    }
                }
            }
        }

        _updatedOrders.clear();
        _validCellChanges.clear();
        _currentRow = -1;
        updateNeeded(false);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
        
    }

    public void updateStatus() {
        // Shows eBay refresh progress. When a refresh is pending and the label does not yet show
        // the updating message, it sets the label, time stamp, bar and date range once, and only
        // if the service returns a usable time. Each call then moves the bar to the service
        // percentage. updateOrders also calls it after each rebuild, so a reload with no refresh
        // running sets the completion text.
        if (_ebayServices.updatePending()) {
            if (!startupLabel.getText().equalsIgnoreCase("Updating... May take a while.")) {
                String systemTime = _ebayServices.getCurrentTime();
                if (null != systemTime && !systemTime.equals("UNKNOWN")) {
                    timeStampLabel.setText(systemTime);
                    startupLabel.setText("Updating... May take a while.");
                    refreshProgressBar.setVisible(true);
                    refreshProgressBar.setValue((int) _ebayServices.getUpdatePercentage());
                    refreshProgressBar.setStringPainted(true);
                    startupLabel.paintImmediately(startupLabel.getVisibleRect());
                    updateDateRange();
                }
            }
            refreshProgressBar.setValue((int) _ebayServices.getUpdatePercentage());
        } else {
            startupLabel.setText("Refreshing Complete.");
            refreshProgressBar.setValue(100);
            refreshProgressBar.setVisible(false);
        }
    }

    public void updateProgress() {
        // Invoice progress callback: it moves the bar while generation runs, and at the end shows
        // completion and hides the bar.
        if (_invoiceServices.updatePending()) {
            refreshProgressBar.setValue(_invoiceServices.getUpdatePercentage());
        } else {
            startupLabel.setText("Invoice Generation Complete.");
            refreshProgressBar.setValue(100);
            refreshProgressBar.setVisible(false);
        }
    }

    /**
     * Writes the pick list for every order with the Export Labels status to a tab-separated text
     * file. Each exported order is marked Complete with today's ship date and saved, invoices can
     * then be generated for them, and finally the filters and controls are restored.
     */
    public class ExportService {
        public void init() {
            BufferedWriter bufferedWriter = null;
            try {
                // Get order filter and use it to build the order list
                ArrayList<OrderStatus> statusFilters = new ArrayList<OrderStatus>();
                // The database filter is switched to Export Labels alone. After the try block it
                // is rebuilt from _statusFilters, so the user's own filters return.
                statusFilters.add(_statusList.get("Export Labels"));
                _dbServices.setOrderFilters(getFilters(statusFilters));
                List<CompleteOrder> orders = new ArrayList<CompleteOrder>(_dbServices.getOrderList(false).values());
                // Orders are listed by customer name, unlike the table's chosen sort.
                Collections.sort(orders, new CompleteOrderComparator(CompleteOrderComparator.CUSTOMER_NAME));
                // With no orders, or when the dialog is cancelled, nothing is written and the code
                // goes straight to restoring state.
                if (orders.size() > 0) {
                    _exportLocation.setDialogTitle("Save Export List As");
                    int returnVal = _exportLocation.showSaveDialog(null);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        startupLabel.setText("Exporting Orders...");
                        refreshProgressBar.setVisible(true);
                        refreshProgressBar.setValue(0);
                        refreshProgressBar.setStringPainted(true);
                        String filename = _exportLocation.getSelectedFile().getPath().trim();
                        // Any path ending in the letters txt is kept, and otherwise .txt is
                        // appended.
                        if (!filename.toLowerCase().endsWith("txt")) {
                            filename = filename.concat(".txt");
                        }
                        bufferedWriter = new BufferedWriter(new FileWriter(filename));
                        String outputString;
                        
                        outputString = "Location\tItem ID\tItem Name\tCustomerName\tState\tComments";
                        bufferedWriter.write(outputString);
                        bufferedWriter.newLine();
                        // validEntry is false only for an order's first detail, so doOutput writes
                        // the full line with customer name, state and comments once per order, and
                        // shorter lines for further details.
                        boolean validEntry = false;
                        int itemNumber = 0;
                        ArrayList<CompleteOrder> invoiceList = new ArrayList<CompleteOrder>();
                        for (CompleteOrder completeOrder : orders) {
                            invoiceList.add(completeOrder);
                            for (OrderDetails details : completeOrder.getOrderDetails()) {
                                outputString = doOutput(validEntry, details, completeOrder.getOrder());
                                bufferedWriter.write(outputString);
                                bufferedWriter.newLine();
                                validEntry = true;
                            }
                            // Any order with at least one detail is completed: ship dates are set
                            // on all its details, the status becomes Complete, and it is saved at
                            // once. Progress is orders done divided by all orders times 100, so 3
                            // of 8 gives 37.
                            if (validEntry) {
                                // Set status to complete for all order 
                                // details in this particular order
                                for (OrderDetails detail : completeOrder.getOrderDetails()) {
                                    detail.setShipDate(new java.sql.Date(System.currentTimeMillis()));
                                }
                                completeOrder.getOrder().setOrderStatus(_statusList.get("Complete"));
                                itemNumber++;
                                float progress = ((float) itemNumber / (float) orders.size()) * 100;
                                refreshProgressBar.setValue((int) progress);
                                _dbServices.updateOrder(completeOrder);
                            }
                            validEntry = false;
                        }
                        bufferedWriter.close();
                        // The exported orders can go straight into invoice generation. The file is
                        // closed before the question is asked.
                        int result = JOptionPane.showConfirmDialog(null, "Exporting order list complete, would you also like to generate invoices?", "Generate Invoices", JOptionPane.YES_NO_OPTION);
                        if (result == JOptionPane.YES_OPTION) {
                            _invoiceLocation.setDialogTitle("Save Invoice(s) As");
                            returnVal = _invoiceLocation.showSaveDialog(null);
                            if (returnVal == JFileChooser.APPROVE_OPTION) {
                                startupLabel.setText("Generating Invoices...");
                                refreshProgressBar.setVisible(true);
                                refreshProgressBar.setValue(0);
                                refreshProgressBar.setStringPainted(true);
                                filename = _invoiceLocation.getSelectedFile().getPath().trim();
                                if (!filename.toLowerCase().endsWith("pdf")) {
                                    filename = filename.concat(".pdf");
                                }
                                _invoiceServices.generateInvoices(invoiceList, filename);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The writer is closed again here in case an exception skipped the earlier close.
                // Closing a writer that is already closed has no effect.
                if (null != bufferedWriter) {
                    try {
                        bufferedWriter.close();
                    } catch (Exception closeEx) {
                        closeEx.printStackTrace();
                    }
                }
            }
            // Restores the user's filters, re-enables the listener, returns the controls to idle
            // and unlocks the table. It then clears exportingOrders so databaseUpdated can rebuild
            // the list after the notification.
            _dbServices.setOrderFilters(getFilters());
            disableListener(false);
            updateNeeded(false);
            refreshProgressBar.setVisible(false);
            clearChangesButton.setEnabled(true);
            exportingOrders = false;
            activeOrdersFormX.getOrderDetails().setEnabled(true);
            ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
        }

        /**
         * Every line has six tab-separated fields. An order's first line holds location (blank for
         * an unknown item), item ID, description, customer name, state and the order comments up
         * to the first TRANSACTION marker, with CR turned into a dash and LF into a space. Gift,
         * CR LF, TRANSACTION 5 therefore gives Gift- followed by a space. Later lines end in three
         * tabs.
         */
        private String doOutput(boolean isValid, OrderDetails details, Order order) {
            String outputString;
            Item item = _dbServices.getItem(details.getItemID());
            
            if (item != null) {
                outputString = item.getLocation() + "\t";
            } else {
                outputString = "\t";
            }
            if (!isValid) {
                outputString = outputString + details.getItemID() + "\t";
                outputString = outputString + details.getOrderDescription() + "\t";
                outputString = outputString + order.getCustomer().getCustomerName() + "\t";
                outputString = outputString + order.getCustomer().getCustomerState() + "\t";
                String[] comments = order.getOrderComments().replaceAll("\r", "-").replaceAll("\n", " ").split("TRANSACTION");
                outputString = outputString + comments[0];
            } else {
                outputString = outputString + details.getItemID() + "\t";
                outputString = outputString + details.getOrderDescription() + "\t\t\t";
            }
            return outputString;
        }
    }

    @Override
    public void customFeeListUpdated() {
        // Reloads the fee list and rebuilds the table with one zero-amount row per fee, in the
        // same order. It then recomputes the side panel so the selected order's amounts fill in.
        DefaultTableModel tableModel = (DefaultTableModel) customFeeTable.getModel();
        // Clear all rows from the table
        _customFeeMapping.clear();
        tableModel.setNumRows(0);
        // _customFeeMapping is replaced by the list the service returns, which keeps its indexes
        // equal to the table rows.
        _customFeeMapping = _dbServices.getCustomFeeList();
        Iterator<CustomFee> customFeeIterator = _customFeeMapping.iterator();
        // Add custom fee titles to the table
        while (customFeeIterator.hasNext()) {
            CustomFee customFee = customFeeIterator.next();
            try {
                Object rowData[] = new Object[tableModel.getColumnCount()];
                rowData[0] = customFee.getFeeName();
                rowData[1] = "$0.00";
                rowData[2] = "$0.00";
                tableModel.addRow(rowData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateAdditionalDetails();
    }

    private void cleanupView() {
        // Forgets the current row, the edited-order set and the valid-cell marks, and blanks the
        // side panel. The invalid-cell marks and the pending-edit state are left as they are.
        _updatedOrders.clear();
        _validCellChanges.clear();
        _currentRow = -1;
        // Reset interface
        _negativeProfit.clear();
        orderCommentsTextArea.setText("");
        orderCommentsTextArea.setEnabled(false);
        customerCommentsTextArea.setText("");
        customerCommentsTextArea.setEnabled(false);
        wholesaleCostLabel.setText("$0.00");
        shippingCostLabel.setText("$0.00");
        paypalFeeLabel.setText("$0.00");
        totalLabel.setText("$0.00");
        subtotalLabel.setText("$0.00");
        for (int i = 0; i < _customFeeMapping.size(); i++) {
            customFeeTable.setValueAt("$0.00", i, 1);
            customFeeTable.setValueAt("$0.00", i, 2);
        }
        trackingIdTextField.setText("");
        trackingCarrierField.setText("");
        totalWeightField.setText("0.0");
        inhouseWeightField.setText("0.0");
        shippingMethodTextField.setText("");
        usernameLabel.setText("");
        orderAmount.setText("0");
    }

    /**
     * Last enable state applied by LoginToggle. It starts true, so a first call without a current
     * subscription or eBay accounts disables the controls, and repeated calls with the same state
     * do nothing.
     */
    private boolean currentStatus = true;

    @Override
    public void LoginToggle() {
        // Acts only when the login state changes, enabling or disabling refresh and tracking once
        // per change.
        if (SubscriptionManager.getInstance().isCurrent() && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty()) {
            if (!currentStatus) {
                currentStatus = true;
                enableAll();
            }
        } else {
            if (currentStatus) {
                currentStatus = false;
                disableAll();
            }
        }
    }

    private void disablePanel(JPanel jPanel) {
        for (int i = 0; i < jPanel.getComponentCount(); i++) {
            jPanel.getComponent(i).setEnabled(false);
        }
    }

    private void enablePanel(JPanel jPanel) {
        for (int i = 0; i < jPanel.getComponentCount(); i++) {
            jPanel.getComponent(i).setEnabled(true);
        }
    }

    private void enableAll() {
        // Tracking is enabled only when a number is present, while refresh is enabled without
        // further checks.
        updateTrackingButton.setEnabled((trackingIdTextField.getText() != null
                && !trackingIdTextField.getText().isEmpty())
                && SubscriptionManager.getInstance().isCurrent()
                && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty());
        refreshListButton.setEnabled(true);
    }

    public void disableAll() {
        // Disables only the two eBay-dependent buttons. The other controls follow updateNeeded and
        // handleButtons.
        updateTrackingButton.setEnabled(false);
        refreshListButton.setEnabled(false);
    }
}
