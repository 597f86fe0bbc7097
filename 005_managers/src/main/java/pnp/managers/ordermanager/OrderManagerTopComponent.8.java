package pnp.managers.ordermanager;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import org.openide.windows.TopComponent;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.compare.CompleteOrderComparator;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.CustomFee;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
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

public final class OrderManagerTopComponent extends TopComponent implements OrderListListener, TableModelListener, ListSelectionListener, ClosingListener, EbayAccountListener, UpdateStatusListener, WebsiteListListener, CustomFeeListener, InvoiceProgressListener, LoginListener {

    private ActiveOrdersFormX activeOrdersFormX;
    private JButton clearChangesButton;
    private JTable customFeeTable;
    private JTextArea customerCommentsTextArea;
    private JLabel inhouseWeightField;
    private JLabel orderAmount;
    private JTextArea orderCommentsTextArea;
    private JLabel paypalFeeLabel;
    private JButton refreshListButton;
    private JProgressBar refreshProgressBar;
    private JLabel shippingCostLabel;
    private JTextField shippingMethodTextField;
    private JLabel startupLabel;
    private JLabel subtotalLabel;
    private JLabel timeStampLabel;
    private JLabel totalLabel;
    private JLabel totalWeightField;
    private JLabel trackingCarrierField;
    private JTextField trackingIdTextField;
    private JButton updateTrackingButton;
    private JLabel usernameLabel;
    private JLabel wholesaleCostLabel;
    private HashMap<String, ChangedCell> _validCellChanges;
    /**
     * Keys are IDs of orders edited in memory. programClosed reconciles inventory for them, and it
     * and cleanupView clear this map together with _validCellChanges and _currentRow.
     */
    private HashMap<Integer, Integer> _updatedOrders;
    private HashMap<String, OrderStatus> _statusList;
    private ArrayList<CustomFee> _customFeeMapping;
    private JFileChooser _invoiceLocation;
    private JFileChooser _exportLocation;
    private HashMap<String, String> _negativeProfit;
    private DBServices _dbServices;
    private EbayServices _ebayServices;
    private InvoiceGeneratorServices _invoiceServices;
    private HashMap<Integer, CompleteOrder> _completeOrders;
    private boolean disableListener;
    private boolean exportingOrders;
    
    /**
     * -1 means no order row is selected.
     */
    private int _currentRow = -1;
    
    public void programClosed() {
        _dbServices.setRefresh(true);
        // Update orders with new information, this assumes 
        // the only changes can be the inhouse and backorder status
        Collection<ArrayList<InventoryElement>> currentInventory = _dbServices.getInventoryList("", false, false, false, new String[0], false);
        HashMap<String, ArrayList<InventoryElement>> currentInventoryMap = new HashMap<String, ArrayList<InventoryElement>>();
        Iterator<ArrayList<InventoryElement>> iter = currentInventory.iterator();
        while (iter.hasNext()) {
            ArrayList<InventoryElement> inventoryElement = (ArrayList<InventoryElement>) iter.next();
            // The map is keyed by the item ID of each list's first element, which the rest of this
            // method treats as the primary element; the later elements are per-cost
            // availabilities. Every list must be non-empty, and a later list with the same item ID
            // replaces an earlier one.
            currentInventoryMap.put(inventoryElement.get(0).getItemID(), inventoryElement);
        }
        for (int orderID : _updatedOrders.keySet().toArray(new Integer[0])) {
            // baseOrders comes from _dbServices and changedOrders from the in-memory edits. The
            // comparison below is keyed by order details ID.
            ArrayList<OrderDetails> baseOrders = _dbServices.getOrderList(true).get(orderID).getOrderDetails();
            ArrayList<OrderDetails> changedOrders = _completeOrders.get(orderID).getOrderDetails();
            HashMap<Integer, OrderDetails> baseOrderMapping = new HashMap<Integer, OrderDetails>();
            for (int i = 0; i < baseOrders.size(); i++) {
                baseOrderMapping.put(baseOrders.get(i).getOrderDetailsID(), baseOrders.get(i));
            }

            for (int i = 0; i < changedOrders.size(); i++) {
                // Only details present in both versions whose inhouse flag differs are acted on.
                // Details that exist only in the in-memory copy, or whose flag is unchanged, leave
                // inventory untouched.
                if (baseOrderMapping.containsKey(changedOrders.get(i).getOrderDetailsID())
                        && (baseOrderMapping.get(changedOrders.get(i).getOrderDetailsID()).isInhouse()
                        != changedOrders.get(i).isInhouse())) {
                    // Every item whose inhouse flag changed must be present in the inventory map
                    // built above.
                    ArrayList<InventoryElement> inventoryItem = currentInventoryMap.get(changedOrders.get(i).getItemID());
                    if (changedOrders.get(i).isInhouse()
                            && changedOrders.get(i).isBackordered()) {
                        // Adjust the primary item element
                        inventoryItem.get(0).setItemQuantity(inventoryItem.get(0).getItemQuantity() + 1);
                    } else if (changedOrders.get(i).isInhouse()) {
                        boolean priceMatch = false;
                        // Index 0 is the primary element, so the search starts at 1. Costs must be
                        // exactly equal (==), and only the first match gets the extra unit.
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
                        // With no exact cost match, a new availability is saved with quantity 1
                        // and the order's cost, so each cost keeps its own element.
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
                        Iterator<InventoryElement> inventoryIter = inventoryItem.iterator();
                        // Skip the primary item element
                        if (inventoryIter.hasNext()) {
                            inventoryIter.next();
                        }
                        while (inventoryIter.hasNext() && !found) {
                            InventoryElement element = inventoryIter.next();

                            // This matches on the cost in the stored detail, not the edited one,
                            // so the unit is taken back from the availability it was first booked
                            // under. If no element has exactly that cost, no quantity changes.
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

        // The edits are now reflected in inventory, so all pending-change state is dropped before
        // listeners are told.
        _updatedOrders.clear();
        _validCellChanges.clear();
        _currentRow = -1;
        updateNeeded(false);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
        
    }
    
    public void updateStatus() {
        if (_ebayServices.updatePending()) {
            // The label text serves as the marker that the one-time setup for this update has
            // already run.
            if (!startupLabel.getText().equalsIgnoreCase("Updating... May take a while.")) {
                String systemTime = _ebayServices.getCurrentTime();
                // Setup waits until the eBay time is known. Until then only the progress value
                // below is refreshed.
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
        if (_invoiceServices.updatePending()) {
            refreshProgressBar.setValue(_invoiceServices.getUpdatePercentage());
        } else {
            startupLabel.setText("Invoice Generation Complete.");
            refreshProgressBar.setValue(100);
            refreshProgressBar.setVisible(false);
        }
    }
    
    public class ExportService {
        public void init() {
            try {
                // Get order filter and use it to build the order list
                ArrayList<OrderStatus> statusFilters = new ArrayList<OrderStatus>();
                statusFilters.add(_statusList.get("Export Labels"));
                _dbServices.setOrderFilters(getFilters(statusFilters));
                List<CompleteOrder> orders = new ArrayList<CompleteOrder>(_dbServices.getOrderList(false).values());
                Collections.sort(orders, new CompleteOrderComparator(CompleteOrderComparator.CUSTOMER_NAME));
                if (orders.size() > 0) {
                    _exportLocation.setDialogTitle("Save Export List As");
                    int returnVal = _exportLocation.showSaveDialog(null);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        startupLabel.setText("Exporting Orders...");
                        refreshProgressBar.setVisible(true);
                        refreshProgressBar.setValue(0);
                        refreshProgressBar.setStringPainted(true);
                        String filename = _exportLocation.getSelectedFile().getPath().trim();
                        // Only the ending is checked, e.g. "orders" becomes "orders.txt", while a
                        // name ending in "txt" without a dot is kept as is.
                        if (!filename.toLowerCase().endsWith("txt")) {
                            filename = filename.concat(".txt");
                        }
                        BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(filename));
                        String outputString;
                        
                        outputString = "Location\tItem ID\tItem Name\tCustomerName\tState\tComments";
                        bufferedWriter.write(outputString);
                        bufferedWriter.newLine();
                        boolean validEntry = false;
                        int itemNumber = 0;
                        ArrayList<CompleteOrder> invoiceList = new ArrayList<CompleteOrder>();
                        for (CompleteOrder completeOrder : orders) {
                            invoiceList.add(completeOrder);
                            for (OrderDetails details : completeOrder.getOrderDetails()) {
                                // Only the first detail of an order carries the customer name,
                                // state and comments. validEntry is false for that line and true
                                // for the rest of the same order.
                                outputString = doOutput(validEntry, details, completeOrder.getOrder());
                                bufferedWriter.write(outputString);
                                bufferedWriter.newLine();
                                validEntry = true;
                            }
                            // validEntry is true only if the order had at least one detail. An
                            // order with no details is not marked complete but is still in
                            // invoiceList.
                            if (validEntry) {
                                // Set status to complete for all order 
                                // details in this particular order
                                for (OrderDetails detail : completeOrder.getOrderDetails()) {
                                    detail.setShipDate(new java.sql.Date(System.currentTimeMillis()));
                                }
                                completeOrder.getOrder().setOrderStatus(_statusList.get("Complete"));
                                itemNumber++;
                                // Progress counts orders written, e.g. 3 of 4 orders gives 75.
                                float progress = ((float) itemNumber / (float) orders.size()) * 100;
                                refreshProgressBar.setValue((int) progress);
                                _dbServices.updateOrder(completeOrder);
                            }
                            // Reset so the next order's first line carries its customer columns
                            // again.
                            validEntry = false;
                        }
                        bufferedWriter.close();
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
            }
            // This runs on success and after a caught exception alike, so the view is always
            // re-enabled and exportingOrders reset.
            disableListener(false);
            updateNeeded(false);
            refreshProgressBar.setVisible(false);
            clearChangesButton.setEnabled(true);
            exportingOrders = false;
            activeOrdersFormX.getOrderDetails().setEnabled(true);
            ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
        }

        private String doOutput(boolean isValid, OrderDetails details, Order order) {
            String outputString;
            Item item = _dbServices.getItem(details.getItemID());
            
            if (item != null) {
                outputString = item.getLocation() + "\t";
            } else {
                // An unknown item leaves the location column empty.
                outputString = "\t";
            }
            if (!isValid) {
                outputString = outputString + details.getItemID() + "\t";
                outputString = outputString + details.getOrderDescription() + "\t";
                outputString = outputString + order.getCustomer().getCustomerName() + "\t";
                outputString = outputString + order.getCustomer().getCustomerState() + "\t";
                // Line breaks are flattened so each row stays on one line: "\r\n" becomes "- ".
                // Only the text before the first "TRANSACTION" is kept, which is empty when the
                // comments start with it.
                String[] comments = order.getOrderComments().replaceAll("\r", "-").replaceAll("\n", " ").split("TRANSACTION");
                outputString = outputString + comments[0];
            } else {
                outputString = outputString + details.getItemID() + "\t";
                // The three tabs leave the name, state and comments columns empty so later columns
                // line up with the header.
                outputString = outputString + details.getOrderDescription() + "\t\t\t";
            }
            return outputString;
        }
    }
        

    @Override
    public void customFeeListUpdated() {
        DefaultTableModel tableModel = (DefaultTableModel) customFeeTable.getModel();
        // Clear all rows from the table
        _customFeeMapping.clear();
        // Table row i must stay in step with _customFeeMapping index i; cleanupView resets the fee
        // cells by that index.
        tableModel.setNumRows(0);
        _customFeeMapping = _dbServices.getCustomFeeList();
        Iterator<CustomFee> customFeeIterator = _customFeeMapping.iterator();
        // Add custom fee titles to the table
        while (customFeeIterator.hasNext()) {
            CustomFee customFee = customFeeIterator.next();
            try {
                // Each row needs at least three columns. A row that throws is skipped, leaving
                // table rows and _customFeeMapping out of step.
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
        // The row count is taken from _customFeeMapping, relying on it matching the table rows.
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
    
    private boolean currentStatus = true;
    
    @Override
    public void LoginToggle() {
        if (SubscriptionManager.getInstance().isCurrent() && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty()) {
            // currentStatus holds the last applied state, so enableAll and disableAll run only on
            // a change. It starts true, so a first call with a valid subscription does nothing.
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
        // Only direct children are changed. Components nested in sub-panels keep their state.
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
        // Tracking can be updated only with a non-empty tracking ID, a current subscription and at
        // least one eBay account.
        updateTrackingButton.setEnabled((trackingIdTextField.getText() != null
                && !trackingIdTextField.getText().isEmpty())
                && SubscriptionManager.getInstance().isCurrent()
                && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty());
        refreshListButton.setEnabled(true);
    }
    
    public void disableAll() {
        updateTrackingButton.setEnabled(false);
        refreshListButton.setEnabled(false);
    }
}
