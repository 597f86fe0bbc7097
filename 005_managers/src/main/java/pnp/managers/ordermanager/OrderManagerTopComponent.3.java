package pnp.managers.ordermanager;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import org.openide.windows.TopComponent;

import pnp.managers.paypalmanager.PaypalManagerTopComponent;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.compare.CompleteOrderComparator;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Distributor;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.OrderDetails;
import pnp.services.db.DBServices;
import pnp.services.ebay.EbayServices;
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

/**
 * Order manager allows third party users ease of access to their orders. It paints order details
 * based on passed in custom classes. Completed order list is obtained from the DB services layer.
 * 
 */
public final class OrderManagerTopComponent extends TopComponent implements OrderListListener,
        TableModelListener, ListSelectionListener, ClosingListener, EbayAccountListener,
        UpdateStatusListener, WebsiteListListener, CustomFeeListener, InvoiceProgressListener,
        LoginListener {
    private ActiveOrdersFormX activeOrdersFormX;
    private javax.swing.JLabel applyChangesLabel;
    private javax.swing.JButton applyCommentsButton;
    private javax.swing.JComboBox lastUpdateComboBox;
    private javax.swing.JProgressBar refreshProgressBar;
    private javax.swing.JButton searchButton;
    private javax.swing.JTextField searchField;
    private javax.swing.JComboBox sortComboBox;
    private javax.swing.JLabel startupLabel;
    private javax.swing.JLabel timeStampLabel;
    /**
     * List of valid changes to orders, used to post updates or clear changes.
     */
    private HashMap<String, ChangedCell> _validCellChanges;
    /**
     * List of invalid changes to orders, used to indicate cells with invalid data.
     */
    private HashMap<String, ChangedCell> _invalidCellChanges;
    /**
     * List of orders that cells have been updated on.
     */
    private HashMap<Integer, Integer> _updatedOrders;
    /**
     * Distributors keyed by name string.
     */
    private HashMap<String, Distributor> _distributorStringList;
    /**
     * Contains accounts that have a negative profit on sale.
     */
    private HashMap<String, String> _negativeProfit;
    /**
     * Data access used for orders, inventory, items and account preferences.
     */
    private DBServices _dbServices;
    private PaypalServices _paypalServices;
    private EbayServices _ebayServices;
    private RESTHandlerServices _restServices;
    /**
     * List of all gathered orders, keyed by order id.
     */
    private HashMap<Integer, CompleteOrder> _completeOrders;
    /**
     * List to map table row to order id.
     */
    private ArrayList<Integer> _orderMapping;
    private boolean disableListener;
    /**
     * Row number where mouse click was heard.
     */
    private int _currentRow = -1;
    /**
     * Integer value specifying how to sort the list.
     */
    private int _sortBy = 0;
    /**
     * Set when the comments box gains focus.
     */
    private boolean _commentBoxUpdated = false;
    private boolean _shippingMethodTextUpdated = false;
    /**
     * Set by createRange and read by the Paypal transaction search, together with endDate.
     */
    private String startDate;
    private String endDate;
    
    /**
     * Fills startDate and endDate for the Paypal search from the chosen range label.
     */
    private void createRange(String selectedRange) {
        DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat hourFormat = new SimpleDateFormat("HH:mm:ss");;
        Date date = new Date();
        
        // The end stamp is taken 10 hours ahead of local time and formatted with a literal "Z".
        // Both stamps have the shape yyyy-MM-ddTHH:mm:ssZ.
        date.setHours(date.getHours() + 10);
        endDate = dayFormat.format(date) + "T" + hourFormat.format(date) + "Z";

        date.setHours(date.getHours() - 10); //reset time
        if (selectedRange.equalsIgnoreCase("1 Day")) {
            // Date normalizes day underflow, so going back past the first of a month lands in the
            // previous month.
            date.setDate(date.getDate() - 1);
        } else if (selectedRange.equalsIgnoreCase("2 Days")) {
            date.setDate(date.getDate() - 2);
        } else {
            // Any other selection starts at the stored last Paypal update, given in epoch
            // milliseconds. A stored value of 0 means no update yet, and the range then starts
            // five days back.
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
        // A refresh starts only when neither service has an update pending.
        if (!_paypalServices.updatePending() && !_ebayServices.updatePending()) {
            String systemTime = _ebayServices.getCurrentTime();
            // A null or "UNKNOWN" time skips the whole refresh with no message.
            if (null != systemTime && !systemTime.equals("UNKNOWN")) {
                timeStampLabel.setText(systemTime);
                startupLabel.setText("Updating... May take a while.");
                refreshProgressBar.setVisible(true);
                refreshProgressBar.setValue((int) _ebayServices.getUpdatePercentage());
                refreshProgressBar.setStringPainted(true);
                // Forces the status text to paint now, before the service calls below.
                startupLabel.paintImmediately(startupLabel.getVisibleRect());                
                if (SubscriptionManager.getInstance().isPaypalActive()) {
                    // Must run before transactionSearch, which reads the startDate and endDate
                    // fields set here.
                    createRange((String)lastUpdateComboBox.getSelectedItem());
                    // Queued on the event thread, so the Paypal window opens only after this
                    // handler returns.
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

                if (SubscriptionManager.getInstance().isWebsiteActive()) {
                    _restServices.getWebsiteTransactions();
                }

                if (!SubscriptionManager.getInstance().getEbayAccounts().isEmpty()) {
                    _ebayServices.refreshTransactions((String)lastUpdateComboBox.getSelectedItem());
                } else {
                    // Without an eBay account the preferences open on the eBay tab in place of an
                    // eBay refresh.
                    Preferences.getInstance().openTab(Preferences.Index.Ebay);
                }
                
                updateDateRange();
            }
        } else {
            // The message tells a pending eBay refresh apart from a pending Paypal update.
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
        // Combines the orders behind the selected rows into one through the DB layer, then reloads
        // the transaction view.
        disableListener(true);
        ArrayList<CompleteOrder> completeOrders = new ArrayList<CompleteOrder>();
        for (int row : activeOrdersFormX.getOrderDetails().getSelectedRows()) {
            // Several selected rows of one order map to the same order, which is added only once.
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
        // Nothing is written while any cell holds invalid data.
        if (_invalidCellChanges.isEmpty()) {
            // The listener is off while the table is redrawn below, so the redraw is not taken as
            // user edits.
            disableListener(true);
            updateNeeded(false);
            // Order ids are copied out before the updates are written.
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
            tableModel.fireTableDataChanged();
            disableListener(false);
            if (!_negativeProfit.isEmpty() && _dbServices.getAccountPreferences().isGenNegativeNotification()) {
                String nameList = "";
                // One line per entry, as "key - value".
                for (String orderNumbers : _negativeProfit.keySet()) {
                    nameList = nameList + orderNumbers + " - " + _negativeProfit.get(orderNumbers) + "\r\n";
                }
                javax.swing.JFrame mainFrame = new javax.swing.JFrame();
                ToggleBox newToggle = new ToggleBox(null, true,
                        "Some of the orders recently visited are not making any profit. The customer user names are listed below:\r\n" + nameList,
                        3);
                newToggle.setVisible(true);
            }
            // Cleared whether or not the notice was shown.
            _negativeProfit.clear();
            _dbServices.refreshCachedOrderList();
            // The transaction view reloads only when the account preference asks for it.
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
        // Puts in-house items back into inventory before deleting each selected detail, then
        // reloads inventory and transactions.
        disableListener(true);
        int[] rows = activeOrdersFormX.getOrderDetails().getSelectedRows();
       
        for (int row : rows) {
            int orderID = _orderMapping.get(row);
            CompleteOrder completeOrder = _completeOrders.get(orderID);
            // Row minus the order's first row gives the index into that order's detail list. An
            // order starting at table row 4 with row 6 selected uses detail 2. The same index is
            // used again for the delete below.
            OrderDetails detailsElement = completeOrder.getOrderDetails().get(row - completeOrder.getRowStart());
            if (detailsElement.isInhouse()) {
                //Obtain the inventory elements for matching
                Collection<ArrayList<InventoryElement>> inventoryElements = _dbServices.getInventoryList(detailsElement.getItemID(), false, false, false, new String[0], false);
                boolean  found = false;
                Iterator<ArrayList<InventoryElement>> iter  = inventoryElements.iterator();
                while(iter.hasNext() && !found) {
                    ArrayList<InventoryElement> itemList = iter.next();
                    // The stored id is lowercased and trimmed but the detail's id is compared as
                    // it is, so the match depends on the detail id already being in that form.
                    // Each group is expected to be non-empty, with its head element at index 0.
                    if (itemList.get(0).getItemID().toLowerCase().trim().equals(detailsElement.getItemID())){
                        found = true;
                        // A negative head quantity is raised by one toward zero instead of
                        // returning stock to a priced entry.
                        if (itemList.get(0).getItemQuantity() < 0) {
                            itemList.get(0).setItemQuantity(itemList.get(0).getItemQuantity() + 1);
                        } else {                    
                            boolean priceMatch = false;
                            // Priced entries start at index 1; the head element is never matched
                            // on cost here.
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
                // With no inventory group for the item, a new group is written whose head has
                // quantity 0 and whose one priced entry holds the returned unit. Backordered
                // details put nothing back.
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
                        // Requires an entry under "XR" in the distributor list when the item is
                        // unknown; otherwise this throws before anything is stored.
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
            _dbServices.deleteOrderDetail(completeOrder, completeOrder.getOrderDetails().get(row - completeOrder.getRowStart()));
        }
        ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
    }

    /**
     * Sorts the order detail panel.
     * 
     * @param evt
     */
    private void sortComboBoxActionPerformed(ActionEvent evt) {
        // A label not listed here keeps the previous sort value; the view still reloads.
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

    private void orderCommentsTextAreaFocusLost(java.awt.event.FocusEvent evt) {
        updateCommentBox();
    }

    private void applyCommentsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        updateCommentBox();
        applyCommentsButton.setEnabled(false);
    }

    private void orderCommentsTextAreaFocusGained(java.awt.event.FocusEvent evt) {
        applyCommentsButton.setEnabled(true);
        // Marks the comment box as being edited until focus is lost or the apply button is
        // pressed.
        _commentBoxUpdated = true;
    }

    private void shippingMethodTextFieldActionPerformed(java.awt.event.ActionEvent evt) {
        updateShippingMethodField();
    }

    private void shippingMethodTextFieldFocusGained(FocusEvent evt) {
        // Marks the shipping method field as being edited until it is committed.
        _shippingMethodTextUpdated = true;
    }

    private void shippingMethodTextFieldFocusLost(FocusEvent evt) {
        updateShippingMethodField();
    }

    /**
     * Undoes inventory effects of in-house flag changes on edited orders, then reloads the view
     * from stored data.
     */
    private void clearChangesButtonActionPerformed(java.awt.event.ActionEvent evt) {
        _dbServices.setRefresh(true);
        // Invalid changes are always dropped; inventory is touched only when edited orders exist.
        _invalidCellChanges.clear();
        applyChangesLabel.setText("");
        if (!_updatedOrders.isEmpty()) {
            Collection<ArrayList<InventoryElement>> currentInventory = _dbServices.getInventoryList("", false, false, false, new String[]{}, false);
            HashMap<String, ArrayList<InventoryElement>> currentInventoryMap = new HashMap<String, ArrayList<InventoryElement>>();
            Iterator<ArrayList<InventoryElement>> iter = currentInventory.iterator();
            while (iter.hasNext()) {
                ArrayList<InventoryElement> inventoryElement = iter.next();
                // Groups are keyed by their head element's item id.
                currentInventoryMap.put(inventoryElement.get(0).getItemID(), inventoryElement);
            }
            Integer[] updatedOrderIds = _updatedOrders.keySet().toArray(new Integer[0]);
            for (int orderID : updatedOrderIds) {
                // The stored order list supplies the in-house state from before the edits, matched
                // to the edited details by detail id.
                ArrayList<OrderDetails> baseOrders = _dbServices.getOrderList(true).get(orderID).getOrderDetails();
                ArrayList<OrderDetails> changedOrders = _completeOrders.get(orderID).getOrderDetails();
                HashMap<Integer, OrderDetails> baseOrderMapping = new HashMap<Integer, OrderDetails>();
                for (int i = 0; i < baseOrders.size(); i++) {
                    baseOrderMapping.put(baseOrders.get(i).getOrderDetailsID(), baseOrders.get(i));
                }
                for (int i = 0; i < changedOrders.size(); i++) {
                    // Only details present in both copies whose in-house flag was toggled get an
                    // inventory adjustment; all other edits are left to the refresh.
                    if (baseOrderMapping.containsKey(changedOrders.get(i).getOrderDetailsID()) && baseOrderMapping.get(changedOrders.get(i).getOrderDetailsID()).isInhouse() != changedOrders.get(i).isInhouse()) {
                        // Expects the toggled item id to be a key in the inventory map; a missing
                        // id leaves this null.
                        ArrayList<InventoryElement> inventoryItem = currentInventoryMap.get(changedOrders.get(i).getItemID());
                        // A detail now in-house and backordered adds one to the head quantity and
                        // not to a priced entry.
                        if (changedOrders.get(i).isInhouse() && changedOrders.get(i).isBackordered()) {
                            inventoryItem.get(0).setItemQuantity(inventoryItem.get(0).getItemQuantity() + 1);
                        } else {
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
                                // No entry at this cost, so a new entry holding one unit is
                                // written.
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
            cleanupView();
            updateNeeded(false);
            ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
        }
    }

    private void searchButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Blank or whitespace-only text starts no search.
        if (null != searchField.getText() && !searchField.getText().trim().equals("")) {
            performSearch();
        }
    }

    private void searchFieldKeyReleased(java.awt.event.KeyEvent evt) {
        //if Enter key was pressed, then perform search
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && null != searchField.getText() && !searchField.getText().trim().equals("") && searchButton.isEnabled()) {
            performSearch();
        }
    }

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
}
