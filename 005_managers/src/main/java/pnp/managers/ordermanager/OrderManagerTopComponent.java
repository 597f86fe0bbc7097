package pnp.managers.ordermanager;

import com.toedter.calendar.JDateChooser;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import pnp.services.authenticationmanager.AuthenticationManagerServices;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.compare.CompleteOrderComparator;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.CustomFee;
import pnp.services.datatypes.Distributor;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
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
import pnp.services.resthandler.RESTHandlerServices;

public final class OrderManagerTopComponent extends TopComponent implements OrderListListener, TableModelListener, ListSelectionListener, ClosingListener, EbayAccountListener, UpdateStatusListener, WebsiteListListener, CustomFeeListener, InvoiceProgressListener, LoginListener {

    /**
     * The panel is built before the name and tooltip are set. init then looks up the services and
     * loads data.
     */
    public OrderManagerTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(OrderManagerTopComponent.class, "CTL_OrderManagerTopComponent"));
        setToolTipText(NbBundle.getMessage(OrderManagerTopComponent.class, "HINT_OrderManagerTopComponent"));
        LoginToggle();
        init();
    }

    private void generateLookups() {
        _ebayServices = Lookup.getDefault().lookup(EbayServices.class);
        _invoiceServices = Lookup.getDefault().lookup(InvoiceGeneratorServices.class);
        _dbServices = Lookup.getDefault().lookup(DBServices.class);
        _paypalServices = Lookup.getDefault().lookup(PaypalServices.class);
        _authenticationManagerServices = Lookup.getDefault().lookup(AuthenticationManagerServices.class);
        _restServices = Lookup.getDefault().lookup(RESTHandlerServices.class);
    }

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
        // Overrides the field's initial value of 0. updateOrders sorts by this value.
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
        // Distributors are keyed by name, so when two share a name the later one wins.
        Distributor[] distributors = _dbServices.getDistributors();
        for (int i = 0; i < distributors.length; i++) {
            _distributorStringList.put(distributors[i].getDistributorName(), distributors[i]);
        }
        // Replaces the empty map created above with the filters held in the database.
        _statusList = _dbServices.getAvailableFilters();
        startupLabel.setText("IDLE");
        applyChangesLabel.setText("");
        refreshProgressBar.setVisible(false);
        refreshProgressBar.setMinimum(0);
        refreshProgressBar.setMaximum(100);
        // Without an active inventory subscription the in-house weight shows "N/A".
        if (!SubscriptionManager.getInstance().isInventoryActive()) {
            inhouseWeightField.setText("N/A");
        }
    }

    private void createTables() {
        activeOrdersFormX.init();
        activeOrdersFormX.setParent(this);
        // Both the model and the selection listeners point at this component. This is how edits
        // and row selection in the order table reach it.
        activeOrdersFormX.getOrderDetails().getModel().addTableModelListener(this);
        activeOrdersFormX.getOrderDetails().getSelectionModel().addListSelectionListener(this);
        customFeeTable.setShowGrid(false);
    }

    private void doWork() {
        websiteListUpdated();
        customFeeListUpdated();
        filterAction(newFilterCheckBox.isSelected(), "New");
        updateDateRange();
        // Subscribes only after the website list, fees, filter and date range are set up, and then
        // sends the transaction notification.
        ListenerManager.getInstance().subscribe(this);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
    }

    /**
     * Looks up the services, sets up the variables and tables, and loads the initial data.
     */
    public void init() {
        // Order matters here. instantiateVariables reads distributors and filters through
        // _dbServices, so the lookups must run first. doWork fills the tables, so createTables
        // must precede it.
        generateLookups();
        instantiateVariables();
        createTables();
        doWork();
    }

    private void updateDateRange() {
        java.util.Date date = new java.util.Date();
        // The "to" date is set one day ahead, then the same Date is stepped back a day and three
        // months for the "from" date. Example: on Jan 31 the range runs from Oct 31 to Feb 1. The
        // deprecated Date setters roll overflow forward, so May 31 minus three months gives Feb
        // 31, which lands in early March.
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
            // Each match appends " [count]" to that checkbox label. Example: New with 5 orders
            // reads "New [5]". A status missing from the map keeps its bare label. Types not
            // listed here are ignored. Matching is exact apart from case, so "Pending" does not
            // catch "Pending Print".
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

        // Called with null before the rebuild.
        valueChanged(null);
        // Kept true while the model is cleared and refilled, so the table-model events from
        // setNumRows and addRow all fire while the flag is set. It is reset to false only after
        // the loop.
        disableListener(true);
        timeStampLabel.setText(_dbServices.getAccountPreferences().getEbayLastUpdateString());
        List<CompleteOrder> orderList = new ArrayList<CompleteOrder>(_dbServices.getOrderList(false).values());
        //Sort this new list based on previously used sort type
        Collections.sort(orderList, new CompleteOrderComparator(_sortBy));
        DefaultTableModel model = (DefaultTableModel) activeOrdersFormX.getOrderDetails().getModel();
        _orderMapping.clear();
        model.setNumRows(0);
        Object[] obj;
        int number = 0;
        boolean firstItem;
        for (CompleteOrder co : orderList) {
            try {
                // Records the first table row of this order before its item rows are added.
                // Example: order 10 with two items fills rows 0 and 1, so the next order starts at
                // row 2.
                co.setRowStart(model.getRowCount());
                // Keyed by order ID, so a reload replaces an order's entry. This map is not
                // cleared here.
                _completeOrders.put(co.getOrder().getOrderID(), co);
                obj = new Object[model.getColumnCount()];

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
                // Each item becomes one table row. The first row reuses the array that already
                // holds the order and customer columns. Later rows get a fresh array, so they
                // carry only item columns and leave the order columns null.
                for (OrderDetails od : co.getOrderDetails()) {
                    // Counts item rows, not orders. resultsShown therefore reports rows in the
                    // table.
                    number++;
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
                    // A null or empty item ID skips the lookup, and its weights and location show
                    // as zeros and blank.
                    if (null != od.getItemID() && !od.getItemID().equals("")) {
                        Item item = _dbServices.getItem(od.getItemID());
                        if (null != item) {
                            obj[activeOrdersFormX.getShippingWeightColumn()] = String.valueOf(item.getItemWeight());
                            obj[activeOrdersFormX.getPackedWeightColumn()] = String.valueOf(item.getPackedWeight());
                            obj[activeOrdersFormX.getLocationColumn()] = String.valueOf(item.getLocation());
                        } else {
                            // An unknown item ID is saved as a new Item carrying only that ID.
                            // Later refreshes then find it and show its stored values instead of
                            // these defaults.
                            item = new Item();
                            item.setItemID(od.getItemID());
                            //Store a default item for the unknown item ID
                            _dbServices.setItem(item);
                            obj[activeOrdersFormX.getShippingWeightColumn()] = "0.0";
                            obj[activeOrdersFormX.getPackedWeightColumn()] = "0.0";
                            obj[activeOrdersFormX.getLocationColumn()] = "";
                        }
                    } else {
                        obj[activeOrdersFormX.getShippingWeightColumn()] = "0.0";
                        obj[activeOrdersFormX.getPackedWeightColumn()] = "0.0";
                        obj[activeOrdersFormX.getLocationColumn()] = "";
                    }
                    obj[activeOrdersFormX.getInhouseColumn()] = od.isInhouse();
                    obj[activeOrdersFormX.getBackorderedColumn()] = od.isBackordered();
                    model.addRow(obj);
                    // Added right after addRow, so list index equals table row. Rows 0 and 1 above
                    // map to order 10 and row 2 maps to the next order. An order with no details
                    // adds no row and no entry, but it is still stored in _completeOrders.
                    _orderMapping.add(co.getOrder().getOrderID());
                    firstItem = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        resultsShown.setText(String.valueOf(number));
        disableListener(false);
        // The startup text is cleared only when no eBay update is pending.
        if (!_ebayServices.updatePending()) {
            startupLabel.setText("");
        }
        updateStatus();
    }

    public void disableListener(boolean on) {
        disableListener = on;
    }
    private static OrderManagerTopComponent instance;
    private boolean _dataChanged;
    private static final String PREFERRED_ID = "OrderManagerTopComponent";
    private ActiveOrdersFormX activeOrdersFormX;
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
    private JComboBox lastUpdateComboBox;
    private JButton mergeButton;
    private JCheckBox multiOrderCheckBox;
    private JCheckBox newFilterCheckBox;
    private JCheckBox newSearchFilterCheckBox;
    private JCheckBox npbFilterCheckBox;
    private JCheckBox npbSearchFilterCheckBox;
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
    private JLabel resultsShown;
    private JButton searchButton;
    private JTextField searchField;
    private JLabel shippingCostLabel;
    private JTextField shippingMethodTextField;
    private JComboBox sortComboBox;
    private JLabel startupLabel;
    private JLabel subtotalLabel;
    private JLabel timeStampLabel;
    private JDateChooser toDateChooser;
    private JLabel totalLabel;
    private JLabel totalWeightField;
    private JLabel trackingCarrierField;
    private JTextField trackingIdTextField;
    private JButton unMergeButton;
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
    private HashMap<Integer, Integer> _updatedOrders;
    /**
     * Available filter statuses
     */
    private HashMap<String, OrderStatus> _statusList;
    private HashMap<String, Distributor> _distributorStringList;
    /**
     * Mapping of all displayed custom fees on the order list
     */
    private ArrayList<CustomFee> _customFeeMapping;
    private JFileChooser _invoiceLocation;
    private JFileChooser _exportLocation;
    /**
     * List of any active filters
     */
    private ArrayList<OrderStatus> _statusFilters;
    private HashMap<String, String> _negativeProfit;
    /**
     * Current sort by value
     */
    private int _sortBy = 0;
    /**
     * Order ID to the complete order, filled in updateOrders.
     */
    private HashMap<Integer, CompleteOrder> _completeOrders;
    /**
     * Table row index to order ID, with one entry per item row.
     */
    private ArrayList<Integer> _orderMapping;
    /**
     * Set through disableListener(boolean). updateOrders holds it true while it rebuilds the table
     * rows.
     */
    private boolean disableListener;
    private boolean exportingOrders;
    private DBServices _dbServices;
    private PaypalServices _paypalServices;
    private EbayServices _ebayServices;
    private RESTHandlerServices _restServices;
    private InvoiceGeneratorServices _invoiceServices;
    private AuthenticationManagerServices _authenticationManagerServices;

    /**
     * Row and column of a table cell edited by the user.
     */
    public class ChangedCell {

        private int row;
        private int column;

        public ChangedCell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }
    }
}
