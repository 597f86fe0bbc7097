/*
 * Dialog for choosing stored orders to attach to one PayPal payment. createLists loads the payment
 * into the upper table, one row per eBay item. It also resets the status filters and the saved
 * selection, then shows the modal dialog. The lower table is rebuilt by fillOrderTransactions from
 * the saved orders plus the latest search results, filtered by the checked statuses. Save and
 * remove move the orders behind the selected rows in and out of _savedOrders through the tableRows
 * map, and every change reruns the fill. Link compares the saved total with the payment and hands
 * the orders to PaypalManagerTopComponent, while stop link clears the flag that callers read after
 * the dialog closes.
 */
package pnp.managers.paypalmanager;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JOptionPane;

import org.openide.util.Lookup;

import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.EbayTransactions;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.PaypalDetails;
import pnp.services.db.DBServices;

/**
 * One shared instance is reused across payments, so the per-payment fields below are reset by
 * createLists, not by construction.
 */
public class OrderManagerSelectionForm extends javax.swing.JDialog {

    /**
     * The payment being matched; set by createLists and read by the payment table fill and by the
     * link handler for its gross amount and tax.
     */
    private PaypalDetails paypalDetail;
    /**
     * Latest search results from DBServices.getOrders; replaced whole by each search and emptied
     * by createLists and the clear button.
     */
    private HashMap<Integer, CompleteOrder> _orderList;
    /**
     * Looked up once in init; used for the status list, order searches and per-item lookups during
     * the order fill.
     */
    private DBServices _dbServices;
    /**
     * Maps each model row index of the order table to the CompleteOrder it came from, so every row
     * of a multi-item order resolves to the same order; rebuilt on each fill and handed to the
     * table renderer.
     */
    private HashMap<Integer, CompleteOrder> tableRows;
    /**
     * Available statuses keyed by name, loaded once; startingFilters and every checkbox handler
     * fetch entries from it by fixed name.
     */
    private HashMap<String, OrderStatus> _statusList;
    /**
     * Orders picked for linking; listed in the order table whatever the filters say, and the set
     * the link button totals and links.
     */
    private Set<CompleteOrder> _savedOrders;
    /**
     * Set to true by each createLists call and to false only by the stop link button; cancel and
     * link leave it as it is.
     */
    private boolean _multiLink;
    /**
     * Statuses whose orders are listed. This is a list, so add and remove act on single
     * occurrences; it stays balanced because each checkbox adds on check and removes on uncheck.
     */
    private ArrayList<OrderStatus> _statusFilters;
    /**
     * Created lazily by getInstance.
     */
    private static OrderManagerSelectionForm _instance;

    //<editor-fold defaultstate="collapsed" desc="Constructor/Initialization">
    public static synchronized OrderManagerSelectionForm getInstance() {
        // Created on first request with no owner frame and modal set, so later createLists calls
        // reuse this dialog along with its loaded table settings.
        if (null == _instance) {
            _instance = new OrderManagerSelectionForm(null, true);
        }
        return _instance;
    }

    /**
     * Components are built before init, because init configures and fills the tables that
     * initComponents creates.
     */
    public OrderManagerSelectionForm(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        init();
    }

    /**
     * Runs once per instance, which is why the working collections are cleared between payments
     * rather than recreated.
     */
    private void init() {
        // The fill methods write each cell through getReverseColumnMap using these exact header
        // names, so renaming a header here needs the same change in the fill code.
        formattedPaypalSelectionTable.init(new String[]{
                    "Paypal Transaction ID",
                    "Email",
                    "First Name",
                    "Last Name",
                    "Country Code",
                    "Country",
                    "Street1",
                    "Street2",
                    "City",
                    "State",
                    "Postal Code",
                    "Transaction Type",
                    "Payment Type",
                    "Payment Date",
                    "Gross Amount",
                    "Payment Status",
                    "Shipping Method",
                    "Custom",
                    "Memo",
                    "Buyer ID",
                    "Closing Date",
                    "Multi Item",
                    "Ebay Transaction ID",
                    "Auction Name",
                    "Quantity",
                    "Cost",
                    "Tax",
                    "Currency Code",
                    "Shipping Amount",
                    "Linked"
                }, "PaypalSelection",
                new String[]{"Paypal Transaction ID", "Country", "Transaction Type", "Payment Type", "Payment Date", "Payment Status", "Custom", "Memo", "Closing Date", "Multi Item", "Currency Code", "Linked"});
        // Sorting is off so rows keep the order they are added in, which keeps each payment's item
        // rows together.
        formattedPaypalSelectionTable.getFormattedTable().setSortable(false);
        formattedOrderSelectionTable.init(new String[]{
                    "Order Status",
                    "Order ID",
                    "Order Date",
                    "Ship Date",
                    "Account Name",
                    "Ebay Site",
                    "Ref. Number",
                    "Item SKU",
                    "Item Name",
                    "Customer ID",
                    "Email",
                    "Name",
                    "Country",
                    "Address",
                    "City",
                    "State",
                    "Zipcode",
                    "Retail $",
                    "S/H Paid",
                    "Wholesale $",
                    "S/H Cost",
                    "Weight",
                    "Packed Weight",
                    "Location",
                    "Inventory",
                    "Backordered"
                }, "OrderSelection",
                new String[]{"Order ID", "Ship Date", "Account Name", "Ebay Site", "Location", "Inventory", "Backordered"});
        // Sorting is off here too, so an order's detail rows stay directly under its first row.
        formattedOrderSelectionTable.getFormattedTable().setSortable(false);
        // Must come before the getAvailableFilters call below, which depends on it.
        _dbServices = Lookup.getDefault().lookup(DBServices.class);
        _orderList = new HashMap<>();
        tableRows = new HashMap<>();
        _savedOrders = new HashSet<>();
        _statusFilters = new ArrayList<>();
        _statusList = _dbServices.getAvailableFilters();
        // Saved per-table settings are applied only after both tables have their columns defined.
        formattedPaypalSelectionTable.loadSavedSettings();
        formattedOrderSelectionTable.loadSavedSettings();
    }

    /**
     * Resets the filters to the seven default statuses and sets the checkboxes to match, so that
     * later check and uncheck events add and remove the right entries. setSelected fires no
     * ActionEvent, so the box handlers do not run here and the list holds only the explicit adds.
     */
    private void startingFilters() {
        _statusFilters.clear();
        _statusFilters.add(_statusList.get("New"));
        _statusFilters.add(_statusList.get("Admin Hold"));
        _statusFilters.add(_statusList.get("NPB"));
        _statusFilters.add(_statusList.get("OOS"));
        _statusFilters.add(_statusList.get("Pending"));
        _statusFilters.add(_statusList.get("Pending MO"));
        _statusFilters.add(_statusList.get("Pending E-Check"));
        newBox.setSelected(true);
        adminBox.setSelected(true);
        npbBox.setSelected(true);
        oosBox.setSelected(true);
        pendingBox.setSelected(true);
        MOBox.setSelected(true);
        checkBox.setSelected(true);
        completedBox.setSelected(false);
        printBox.setSelected(false);
        exportBox.setSelected(false);
    }

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Individual Tables Fill Code">
    public void createLists(PaypalDetails paypalDetail, String title) {
        // Entry point for each payment. Filters and the search box are reset, and the saved and
        // searched orders are dropped, so the order table starts empty until a search. The dialog
        // is modal, so the final setVisible blocks until a button hides the dialog, after which
        // callers can read isMultiLink.
        startingFilters();
        searchField.setText("");

        _multiLink = true;
        _orderList.clear();
        _savedOrders.clear();
        // Must be set before fillPaypalTransactions, which reads it.
        this.paypalDetail = paypalDetail;
        fillPaypalTransactions();
        fillOrderTransactions();
        setTitle(title);
        setVisible(true);
    }

    public void fillPaypalTransactions() {
        // Clearing the rows first means a repeated fill replaces the table's rows rather than
        // appending to them.
        formattedPaypalSelectionTable.getTableModel().setNumRows(0);
        Object[] row = new Object[formattedPaypalSelectionTable.getTableModel().getColumnCount()];

        // Each cell is placed by looking up its header name rather than by a fixed index.
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Paypal Transaction ID")] = paypalDetail.getPaypalTransactionID();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Email")] = paypalDetail.getEmail();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("First Name")] = paypalDetail.getFirstName();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Last Name")] = paypalDetail.getLastName();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Country Code")] = paypalDetail.getCountryCode();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Country")] = paypalDetail.getCountryName();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Street1")] = paypalDetail.getStreet1();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Street2")] = paypalDetail.getStreet2();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("City")] = paypalDetail.getCityName();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("State")] = paypalDetail.getStateOrProvince();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Postal Code")] = paypalDetail.getPostalCode();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Transaction Type")] = paypalDetail.getTransactionType();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Payment Type")] = paypalDetail.getPaymentType();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Payment Date")] = paypalDetail.getPaymentDate();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Gross Amount")] = paypalDetail.getGrossAmount();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Payment Status")] = paypalDetail.getPaymentStatus();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Shipping Method")] = paypalDetail.getShippingMethod();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Custom")] = paypalDetail.getCustom();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Memo")] = paypalDetail.getMemo();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Buyer ID")] = paypalDetail.getBuyerID();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Closing Date")] = paypalDetail.getClosingDate();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Multi Item")] = paypalDetail.getMultiItem();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Linked")] = paypalDetail.isLinked();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Tax")] = paypalDetail.getTax();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Currency Code")] = paypalDetail.getCurrencyCode();
        row[formattedPaypalSelectionTable.getReverseColumnMap().get("Shipping Amount")] = paypalDetail.getShippingAmount();
        // Example: a payment X with three items gives rows with IDs X, X - 1 and X - 2; the first
        // item keeps the plain transaction ID.
        boolean continuedTransaction = false;
        int detailNumber = 1;
        for (EbayTransactions newTransaction : paypalDetail.getEbayItems()) {
            if (continuedTransaction) {
                row[formattedPaypalSelectionTable.getReverseColumnMap().get("Paypal Transaction ID")] = paypalDetail.getPaypalTransactionID() + " - " + detailNumber;
                detailNumber++;
            }
            row[formattedPaypalSelectionTable.getReverseColumnMap().get("Linked")] = paypalDetail.isLinked();
            row[formattedPaypalSelectionTable.getReverseColumnMap().get("Ebay Transaction ID")] = newTransaction.getEbayTransactionID();
            row[formattedPaypalSelectionTable.getReverseColumnMap().get("Auction Name")] = newTransaction.getAuctionName();
            row[formattedPaypalSelectionTable.getReverseColumnMap().get("Quantity")] = newTransaction.getQuantity();
            row[formattedPaypalSelectionTable.getReverseColumnMap().get("Cost")] = newTransaction.getCost();
            // The same array is filled again and passed to addRow for each item, so every item row
            // repeats the payment-level fields written above.
            formattedPaypalSelectionTable.getTableModel().addRow(row);
            continuedTransaction = true;
        }
        // With no eBay items the loop adds nothing, so the payment row is added alone, unless its
        // email matches the fixed sales address ignoring case; a null email still gets a row.
        if (paypalDetail.getEbayItems().isEmpty()
                && (paypalDetail.getEmail() == null || !paypalDetail.getEmail().equalsIgnoreCase("sales@store.example"))) {
            formattedPaypalSelectionTable.getTableModel().addRow(row);
        }
    }

    /**
     * The empty status array means the checkboxes do not narrow the query; they are applied
     * afterwards in fillOrderTransactions.
     */
    public void searchOrder(String searchTerm) {
        //Adjust number of orders returned here
        _orderList = _dbServices.getOrders(searchTerm, new OrderStatus[]{}, 0, 0, "20");
    }

    /**
     * Rebuilds the order table and tableRows; every handler that changes the saved set, the
     * filters or the results ends by calling it.
     */
    public void fillOrderTransactions() {
        tableRows.clear();
        // Saved orders are inserted first, so they appear above search results. Being a set, an
        // order that is both saved and found is listed once, as far as CompleteOrder equality
        // treats the two as the same.
        Set<CompleteOrder> shownOrders = new LinkedHashSet<>();
        shownOrders.addAll(_savedOrders);
        shownOrders.addAll(_orderList.values());
        // Statuses are matched by their type string, not by object identity.
        Set<String> orderStatus = new HashSet<>();
        for (OrderStatus status : _statusFilters) {
            orderStatus.add(status.getOrderStatusType());
        }
        // Clearing the model keeps new row indices starting at 0, which matches the tableRows map
        // cleared above.
        formattedOrderSelectionTable.getTableModel().setNumRows(0);
        for (CompleteOrder completeOrder : shownOrders) {
            Order order = completeOrder.getOrder();
            // An order is listed when its status is checked, when it is saved, or when no box is
            // checked; for example, unchecking every box shows every search result.
            if (orderStatus.contains(order.getOrderStatus().getOrderStatusType())
                    || _savedOrders.contains(completeOrder) || orderStatus.isEmpty()) {
                Object[] row;
                row = new Object[formattedOrderSelectionTable.getTableModel().getColumnCount()];
                // Order-level columns go only into the first row; later rows of the same order get
                // fresh arrays, so these columns stay blank there.
                row[formattedOrderSelectionTable.getReverseColumnMap().get("Order ID")] = order.getOrderID();
                row[formattedOrderSelectionTable.getReverseColumnMap().get("Address")] = order.getCustomer().getCustomerAddress();
                row[formattedOrderSelectionTable.getReverseColumnMap().get("City")] = order.getCustomer().getCustomerCity();
                row[formattedOrderSelectionTable.getReverseColumnMap().get("Country")] = order.getCustomer().getCustomerCountry();
                row[formattedOrderSelectionTable.getReverseColumnMap().get("Customer ID")] = order.getCustomer().getCustomerUserName();
                row[formattedOrderSelectionTable.getReverseColumnMap().get("Email")] = order.getCustomer().getCustomerEmail();
                row[formattedOrderSelectionTable.getReverseColumnMap().get("Name")] = order.getCustomer().getCustomerName();
                row[formattedOrderSelectionTable.getReverseColumnMap().get("State")] = order.getCustomer().getCustomerState();
                row[formattedOrderSelectionTable.getReverseColumnMap().get("Zipcode")] = order.getCustomer().getCustomerZipcode();
                row[formattedOrderSelectionTable.getReverseColumnMap().get("Order Date")] = order.getOrderDate().toString();
                row[formattedOrderSelectionTable.getReverseColumnMap().get("Order Status")] = order.getOrderStatus().getOrderStatusType();
                // Money columns are stored as strings built with String.valueOf, so the table
                // holds text rather than numbers.
                row[formattedOrderSelectionTable.getReverseColumnMap().get("Retail $")] = String.valueOf(order.getOrderTotal());
                row[formattedOrderSelectionTable.getReverseColumnMap().get("S/H Cost")] = String.valueOf(order.getShippingCost());
                row[formattedOrderSelectionTable.getReverseColumnMap().get("S/H Paid")] = String.valueOf(order.getShippingPaid());
                // Each detail adds one row; an order with no details adds no row and no tableRows
                // entry, so it cannot be saved from the table.
                boolean continuedTransaction = false;
                for (OrderDetails detail : completeOrder.getOrderDetails()) {
                    if (continuedTransaction) {
                        row = new Object[formattedOrderSelectionTable.getTableModel().getColumnCount()];
                    }
                    // Ship Date stays empty when the detail has none.
                    if (null != detail.getShipDate()) {
                        row[formattedOrderSelectionTable.getReverseColumnMap().get("Ship Date")] = detail.getShipDate().toString();
                    }
                    row[formattedOrderSelectionTable.getReverseColumnMap().get("Account Name")] = detail.getAccountName();
                    row[formattedOrderSelectionTable.getReverseColumnMap().get("Ebay Site")] = detail.getEbaySite();
                    row[formattedOrderSelectionTable.getReverseColumnMap().get("Item SKU")] = detail.getItemID();
                    row[formattedOrderSelectionTable.getReverseColumnMap().get("Item Name")] = detail.getOrderDescription();
                    row[formattedOrderSelectionTable.getReverseColumnMap().get("Ref. Number")] = detail.getOrderNumber();
                    row[formattedOrderSelectionTable.getReverseColumnMap().get("Wholesale $")] = String.valueOf(detail.getItemCost());
                    // Weight and Location get defaults that are replaced only when the SKU
                    // resolves to a stored Item; Packed Weight has no default and stays empty
                    // otherwise.
                    row[formattedOrderSelectionTable.getReverseColumnMap().get("Weight")] = "0.0";
                    row[formattedOrderSelectionTable.getReverseColumnMap().get("Location")] = "";
                    // One DBServices item lookup per detail row with a non-empty SKU.
                    if (null != detail.getItemID() && !detail.getItemID().isEmpty()) {
                        Item item = _dbServices.getItem(detail.getItemID());
                        if (null != item) {
                            row[formattedOrderSelectionTable.getReverseColumnMap().get("Weight")] = String.valueOf(item.getItemWeight());
                            row[formattedOrderSelectionTable.getReverseColumnMap().get("Packed Weight")] = String.valueOf(item.getPackedWeight());
                            row[formattedOrderSelectionTable.getReverseColumnMap().get("Location")] = String.valueOf(item.getLocation());
                        }
                    }
                    // Inventory and Backordered hold the detail's boolean flags directly.
                    row[formattedOrderSelectionTable.getReverseColumnMap().get("Inventory")] = detail.isInhouse();
                    row[formattedOrderSelectionTable.getReverseColumnMap().get("Backordered")] = detail.isBackordered();
                    continuedTransaction = true;
                    // The row count before addRow is the index the new row will get. Example: an
                    // order with two details followed by a one-detail order maps rows 0 and 1 to
                    // the first order and row 2 to the second.
                    tableRows.put(formattedOrderSelectionTable.getTableModel().getRowCount(), completeOrder);
                    formattedOrderSelectionTable.getTableModel().addRow(row);
                }
            }
        }
        // The renderer receives the map only after all rows exist.
        formattedOrderSelectionTable.getRenderer().setTableRows(tableRows);
    }

    //</editor-fold>
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        formattedPaypalSelectionTable = new pnp.services.table.FormattedXTable();
        removeAllButton = new javax.swing.JButton();
        removeButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        searchField = new javax.swing.JTextField();
        searchButton = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        newBox = new javax.swing.JCheckBox();
        oosBox = new javax.swing.JCheckBox();
        pendingBox = new javax.swing.JCheckBox();
        completedBox = new javax.swing.JCheckBox();
        exportBox = new javax.swing.JCheckBox();
        checkBox = new javax.swing.JCheckBox();
        printBox = new javax.swing.JCheckBox();
        npbBox = new javax.swing.JCheckBox();
        adminBox = new javax.swing.JCheckBox();
        MOBox = new javax.swing.JCheckBox();
        clearButton = new javax.swing.JButton();
        formattedOrderSelectionTable = new pnp.services.table.FormattedXTable();
        cancelButton = new javax.swing.JButton();
        stopLinkButton = new javax.swing.JButton();
        linkButton = new javax.swing.JButton();

        // Closing from the window frame disposes the dialog rather than just hiding it;
        // getInstance still holds it, a later setVisible shows it again, and _multiLink is left
        // unchanged.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.jPanel2.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(removeAllButton, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.removeAllButton.text")); // NOI18N
        removeAllButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeAllButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(removeButton, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.removeButton.text")); // NOI18N
        removeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(saveButton, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.saveButton.text")); // NOI18N
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        searchField.setText(org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.searchField.text")); // NOI18N
        // A key release listener is used so the handler can check the key code for Enter.
        searchField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                searchFieldKeyReleased(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(searchButton, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.searchButton.text")); // NOI18N
        searchButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchButtonActionPerformed(evt);
            }
        });

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.jPanel1.border.title"))); // NOI18N

        // These generated initial selections match the seven statuses that startingFilters sets.
        newBox.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(newBox, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.newBox.text")); // NOI18N
        newBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newBoxActionPerformed(evt);
            }
        });

        oosBox.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(oosBox, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.oosBox.text")); // NOI18N
        oosBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oosBoxActionPerformed(evt);
            }
        });

        pendingBox.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(pendingBox, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.pendingBox.text")); // NOI18N
        pendingBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pendingBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(completedBox, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.completedBox.text")); // NOI18N
        completedBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                completedBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(exportBox, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.exportBox.text")); // NOI18N
        exportBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportBoxActionPerformed(evt);
            }
        });

        checkBox.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(checkBox, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.checkBox.text")); // NOI18N
        checkBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkBoxActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(printBox, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.printBox.text")); // NOI18N
        printBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printBoxActionPerformed(evt);
            }
        });

        npbBox.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(npbBox, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.npbBox.text")); // NOI18N
        npbBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                npbBoxActionPerformed(evt);
            }
        });

        adminBox.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(adminBox, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.adminBox.text")); // NOI18N
        adminBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                adminBoxActionPerformed(evt);
            }
        });

        MOBox.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(MOBox, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.MOBox.text")); // NOI18N
        MOBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MOBoxActionPerformed(evt);
            }
        });

        // Lays out the ten status checkboxes in three columns.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(exportBox)
                    .addComponent(pendingBox)
                    .addComponent(adminBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(MOBox)
                    .addComponent(checkBox)
                    .addComponent(printBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(completedBox)
                    .addComponent(oosBox)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(newBox)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(npbBox)))
                .addContainerGap(87, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(newBox)
                    .addComponent(pendingBox)
                    .addComponent(MOBox)
                    .addComponent(npbBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(oosBox)
                    .addComponent(checkBox)
                    .addComponent(adminBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(completedBox)
                    .addComponent(exportBox)
                    .addComponent(printBox))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        org.openide.awt.Mnemonics.setLocalizedText(clearButton, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.clearButton.text")); // NOI18N
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(cancelButton, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.cancelButton.text")); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(stopLinkButton, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.stopLinkButton.text")); // NOI18N
        stopLinkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stopLinkButtonActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(linkButton, org.openide.util.NbBundle.getMessage(OrderManagerSelectionForm.class, "OrderManagerSelectionForm.linkButton.text")); // NOI18N
        linkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                linkButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // A fixed 800-pixel gap separates the link button from cancel and stop link.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(formattedOrderSelectionTable, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(linkButton)
                        .addGap(800, 800, 800)
                        .addComponent(cancelButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stopLinkButton))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(removeAllButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(removeButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(searchField, javax.swing.GroupLayout.PREFERRED_SIZE, 142, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(searchButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(clearButton)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(formattedPaypalSelectionTable, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The payment table has a fixed preferred height of 146, while the order table is the part
        // that grows with the dialog.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formattedPaypalSelectionTable, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(34, 34, 34)
                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(removeAllButton)
                            .addComponent(removeButton)
                            .addComponent(saveButton)
                            .addComponent(searchField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(searchButton)))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(35, 35, 35)
                        .addComponent(clearButton)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(formattedOrderSelectionTable, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(linkButton)
                    .addComponent(cancelButton)
                    .addComponent(stopLinkButton))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Sizes the dialog to the preferred sizes of its components.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Hides without linking; the saved set and the multi-link flag stay until the next
     * createLists.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        setVisible(false);
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * The payment amount is gross minus tax, and each saved order adds its total plus shipping
     * paid. Any difference above a thousandth asks for confirmation, since float sums rarely match
     * exactly.
     */
    private void linkButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_linkButtonActionPerformed
        final float epsilon = 0.001f;
        boolean link = true;
        float totalPrice = 0;
        // Example: a gross of 25.00 with tax of 2.00 gives 23.00; saved orders of 15.00 + 3.00 and
        // 4.00 + 1.00 sum to 23.00, so no prompt appears.
        float paypalPrice = paypalDetail.getGrossAmount() - paypalDetail.getTax();
        if (!_savedOrders.isEmpty()) {
            for (CompleteOrder order : _savedOrders) {
                totalPrice += order.getOrder().getOrderTotal() + order.getOrder().getShippingPaid();
            }
            if (Math.abs(totalPrice - paypalPrice) > epsilon) {
                // showConfirmDialog returns 0 for Yes; No or closing the prompt leaves link false,
                // so the dialog stays open with the selection intact.
                link = (0 == JOptionPane.showConfirmDialog(null, "Total Price: " + totalPrice + ""
                        + " does not equal Paypal Price: " + paypalPrice
                        + "." + " Would you like to continue?", "Link Orders?", JOptionPane.YES_NO_OPTION));
            }
            if (link) {
                // The merge question is asked only when two or more orders are saved; declining it
                // links each order on its own.
                if (_savedOrders.size() > 1 && 0 == JOptionPane.showConfirmDialog(null,
                        "Merge these transactions together?", "Merge Orders?", JOptionPane.YES_NO_OPTION)) {
                    // mergeOrders builds one order from the saved set, which is then passed to
                    // changeOrders the same way a single saved order would be.
                    PaypalManagerTopComponent.findInstance().changeOrders(
                            PaypalManagerTopComponent.findInstance().mergeOrders(_savedOrders, paypalDetail), paypalDetail);
                } else {
                    for (CompleteOrder completeOrder : _savedOrders) {
                        PaypalManagerTopComponent.findInstance().changeOrders(completeOrder, paypalDetail);
                    }
                }
                // The dialog closes only after linking, with _multiLink still true.
                setVisible(false);
            }
        } else {
            // With nothing saved, nothing is linked and the dialog stays open.
            JOptionPane.showMessageDialog(null, "No Saved Orders");
        }
    }//GEN-LAST:event_linkButtonActionPerformed

    /**
     * Enter with text in the field runs the same search as the search button.
     */
    private void searchFieldKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_searchFieldKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && !searchField.getText().isEmpty()) {
            searchOrder(searchField.getText());
            fillOrderTransactions();
        }
    }//GEN-LAST:event_searchFieldKeyReleased

    /**
     * Drops the search results and search text but keeps the saved orders, which the refill lists
     * again.
     */
    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        _orderList.clear();
        searchField.setText("");
        fillOrderTransactions();
    }//GEN-LAST:event_clearButtonActionPerformed

    /**
     * Each selected view row is converted to its model index before the tableRows lookup;
     * selecting several rows of one order adds that order once, because _savedOrders is a set.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        for (int row : formattedOrderSelectionTable.getFormattedTable().getSelectedRows()) {
            _savedOrders.add(tableRows.get(formattedOrderSelectionTable.convertRow(row)));
        }
        // The renderer gets the saved set before the refill, which then lists those orders first.
        formattedOrderSelectionTable.getRenderer().setSavedOrders(_savedOrders);
        fillOrderTransactions();
    }//GEN-LAST:event_saveButtonActionPerformed

    private void removeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeButtonActionPerformed
        for (int row : formattedOrderSelectionTable.getFormattedTable().getSelectedRows()) {
            // An order removed here whose status is unchecked also leaves the table after the
            // refill.
            _savedOrders.remove(tableRows.get(formattedOrderSelectionTable.convertRow(row)));
        }
        formattedOrderSelectionTable.getRenderer().setSavedOrders(_savedOrders);
        fillOrderTransactions();
    }//GEN-LAST:event_removeButtonActionPerformed

    /**
     * After this, orders stay listed only if they are search results that pass the filters.
     */
    private void removeAllButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeAllButtonActionPerformed
        _savedOrders.clear();
        formattedOrderSelectionTable.getRenderer().setSavedOrders(_savedOrders);
        fillOrderTransactions();
    }//GEN-LAST:event_removeAllButtonActionPerformed

    private void searchButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_searchButtonActionPerformed
        // An empty field does nothing, so the current results stay as they are.
        if (!searchField.getText().isEmpty()) {
            searchOrder(searchField.getText());
            fillOrderTransactions();
        }
    }//GEN-LAST:event_searchButtonActionPerformed

    private void stopLinkButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stopLinkButtonActionPerformed
        // The flag turns false before hiding, so a caller blocked in createLists sees it as soon
        // as the modal dialog returns.
        _multiLink = false;
        setVisible(false);
    }//GEN-LAST:event_stopLinkButtonActionPerformed

    /**
     * Every status checkbox handler follows this pattern: checking adds the status fetched by its
     * fixed name, unchecking removes one occurrence, then the table is refilled.
     */
    private void newBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_newBoxActionPerformed
        if (newBox.isSelected()) {
            _statusFilters.add(_statusList.get("New"));
        } else {
            _statusFilters.remove(_statusList.get("New"));
        }
        fillOrderTransactions();
    }//GEN-LAST:event_newBoxActionPerformed

    private void oosBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_oosBoxActionPerformed
        if (oosBox.isSelected()) {
            _statusFilters.add(_statusList.get("OOS"));
        } else {
            _statusFilters.remove(_statusList.get("OOS"));
        }
        fillOrderTransactions();
    }//GEN-LAST:event_oosBoxActionPerformed

    private void pendingBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pendingBoxActionPerformed
        if (pendingBox.isSelected()) {
            _statusFilters.add(_statusList.get("Pending"));
        } else {
            _statusFilters.remove(_statusList.get("Pending"));
        }
        fillOrderTransactions();
    }//GEN-LAST:event_pendingBoxActionPerformed

    /**
     * The completed, print and export statuses are not among the defaults, so these boxes start
     * unchecked and add their statuses only when checked.
     */
    private void completedBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_completedBoxActionPerformed
        if (completedBox.isSelected()) {
            _statusFilters.add(_statusList.get("Complete"));
        } else {
            _statusFilters.remove(_statusList.get("Complete"));
        }
        fillOrderTransactions();
    }//GEN-LAST:event_completedBoxActionPerformed

    private void printBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_printBoxActionPerformed
        if (printBox.isSelected()) {
            _statusFilters.add(_statusList.get("Pending Print"));
        } else {
            _statusFilters.remove(_statusList.get("Pending Print"));
        }
        fillOrderTransactions();
    }//GEN-LAST:event_printBoxActionPerformed

    private void exportBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exportBoxActionPerformed
        if (exportBox.isSelected()) {
            _statusFilters.add(_statusList.get("Export Labels"));
        } else {
            _statusFilters.remove(_statusList.get("Export Labels"));
        }
        fillOrderTransactions();
    }//GEN-LAST:event_exportBoxActionPerformed

    /**
     * Same add-or-remove pattern, for the status also set by default in startingFilters.
     */
    private void npbBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_npbBoxActionPerformed
        if (npbBox.isSelected()) {
            _statusFilters.add(_statusList.get("NPB"));
        } else {
            _statusFilters.remove(_statusList.get("NPB"));
        }
        fillOrderTransactions();
    }//GEN-LAST:event_npbBoxActionPerformed

    private void checkBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkBoxActionPerformed
        if (checkBox.isSelected()) {
            _statusFilters.add(_statusList.get("Pending E-Check"));
        } else {
            _statusFilters.remove(_statusList.get("Pending E-Check"));
        }
        fillOrderTransactions();
    }//GEN-LAST:event_checkBoxActionPerformed

    private void adminBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_adminBoxActionPerformed
        if (adminBox.isSelected()) {
            _statusFilters.add(_statusList.get("Admin Hold"));
        } else {
            _statusFilters.remove(_statusList.get("Admin Hold"));
        }
        fillOrderTransactions();
    }//GEN-LAST:event_adminBoxActionPerformed

    private void MOBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MOBoxActionPerformed
        if (MOBox.isSelected()) {
            _statusFilters.add(_statusList.get("Pending MO"));
        } else {
            _statusFilters.remove(_statusList.get("Pending MO"));
        }
        fillOrderTransactions();
    }//GEN-LAST:event_MOBoxActionPerformed

    /**
     * Read by callers after the modal dialog returns; it is true unless stop link was pressed
     * during this showing.
     */
    public boolean isMultiLink() {
        return _multiLink;
    }

    /**
     * Lets callers set the flag directly; createLists sets it back to true on every call.
     */
    public void setMultiLink(boolean _multiLink) {
        this._multiLink = _multiLink;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox MOBox;
    private javax.swing.JCheckBox adminBox;
    private javax.swing.JButton cancelButton;
    private javax.swing.JCheckBox checkBox;
    private javax.swing.JButton clearButton;
    private javax.swing.JCheckBox completedBox;
    private javax.swing.JCheckBox exportBox;
    /**
     * The order table; its model row indices are the keys of tableRows.
     */
    private pnp.services.table.FormattedXTable formattedOrderSelectionTable;
    /**
     * The payment table; filled only from paypalDetail.
     */
    private pnp.services.table.FormattedXTable formattedPaypalSelectionTable;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JButton linkButton;
    private javax.swing.JCheckBox newBox;
    private javax.swing.JCheckBox npbBox;
    private javax.swing.JCheckBox oosBox;
    private javax.swing.JCheckBox pendingBox;
    private javax.swing.JCheckBox printBox;
    private javax.swing.JButton removeAllButton;
    private javax.swing.JButton removeButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JButton searchButton;
    private javax.swing.JTextField searchField;
    private javax.swing.JButton stopLinkButton;
    // End of variables declaration//GEN-END:variables
}
