package pnp.managers.ordermanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.webservices.Website;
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
import pnp.services.resthandler.RESTHandlerServices;

public final class OrderManagerTopComponent extends TopComponent implements OrderListListener, TableModelListener, ListSelectionListener, ClosingListener, EbayAccountListener, UpdateStatusListener, WebsiteListListener, CustomFeeListener, InvoiceProgressListener, LoginListener {

    private static OrderManagerTopComponent instance;
    private DBServices _dbServices;
    /**
     * Keyed by order ID. _orderMapping maps each table row to the order ID shown on it.
     */
    private HashMap<Integer, CompleteOrder> _completeOrders;
    private ArrayList<Integer> _orderMapping;
    /**
     * -1 means no row is current.
     */
    private int _currentRow = -1;
    private boolean _commentBoxUpdated = false;
    private boolean _customerCommentBoxUpdated = false;
    private boolean _shippingMethodTextUpdated = false;
    private boolean _trackingTextUpdated = false;
    private boolean _dataChanged;
    private EbayServices _ebayServices;
    private RESTHandlerServices _restServices;
    private HashMap<Integer, Integer> _updatedOrders;
    private HashMap<String, Website> _websiteList;
    private ArrayList<OrderStatus> _statusFilters;
    private HashMap<String, String> _negativeProfit;
    private boolean disableListener;
    private boolean exportingOrders;
    private ActiveOrdersFormX activeOrdersFormX;

    private JButton applyChangesButton;
    private JButton createInvoiceButton;
    private JButton createRMAButton;
    private JTextArea customerCommentsTextArea;
    private JButton deleteButton;
    private JLabel inhouseWeightField;
    private JButton mergeButton;
    private JTextArea orderCommentsTextArea;
    private JButton orderSplitButton;
    private JTextField shippingMethodTextField;
    private JLabel totalWeightField;
    private JLabel trackingCarrierField;
    private JTextField trackingIdTextField;
    private JButton unMergeButton;
    private JCheckBox updateAllTrackingCheckBox;
    private JButton updateTrackingButton;
    private JLabel usernameLabel;

    /**
     * Copies the comment text into the order of the current row and marks that order as updated. A
     * null stored comment takes any text, even empty. The pending flag is cleared whether or not
     * anything was written.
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
        _commentBoxUpdated = false;
    }

    private void updateShippingMethodField() {
        // Empty maps count as no selection here. Unlike the comment box, an out-of-range row is
        // not caught.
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
     * Writes the tracking field into the selected detail line, or into every line of the order
     * when the "update all" box is ticked and a push is requested. updateEbay false changes local
     * data only; true also pushes each affected line to its website or to eBay.
     */
    private void updateTrackingInformation(boolean updateEbay) {
        if (-1 != _currentRow) {
            CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(_currentRow));
            // The order's detail lines occupy consecutive table rows from getRowStart(), so this
            // is the index of the selected line. Example: rowStart 10 and selected row 12 give
            // line 2.
            int offset = _currentRow - completeOrder.getRowStart();
            if (null != trackingIdTextField.getText()) {
                //if user indicated they want all tracking application to all tracking lines.
                if (updateAllTrackingCheckBox.isSelected() && updateEbay) {
                    for (int i = 0; i < completeOrder.getOrderDetails().size(); i++) {
                        // Only lines with the same in-house flag as the selected line get the new
                        // number and carrier.
                        if (completeOrder.getOrderDetails().get(i).isInhouse() == completeOrder.getOrderDetails().get(offset).isInhouse()) {
                            if (null != completeOrder.getOrderDetails().get(i).getTrackingNumber()) {
                                if (!completeOrder.getOrderDetails().get(i).getTrackingNumber().equals(trackingIdTextField.getText())) {
                                    completeOrder.getOrderDetails().get(i).setTrackingNumber(trackingIdTextField.getText());
                                    completeOrder.getOrderDetails().get(i).setCarrier(trackingCarrierField.getText());
                                    // _currentRow - offset + i equals rowStart + i, the table row
                                    // of line i. _updatedOrders is used as a set of order IDs (key
                                    // equals value), so repeated puts collapse.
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
                        // The push runs for every line that has an account name, whether or not
                        // its number was just changed or its in-house flag matched.
                        if (!completeOrder.getOrderDetails().get(i).getAccountName().isEmpty()) {
                            boolean websiteAccount = false;
                            // Accounts listed as websites go through REST only while the website
                            // subscription is active. Every other account goes to eBay, and only
                            // an eBay failure is reported to the user.
                            if (SubscriptionManager.getInstance().isWebsiteActive() && _websiteList.containsKey(completeOrder.getOrderDetails().get(i).getAccountName())) {
                                websiteAccount = true;
                                _restServices.updateOrder(_websiteList.get(completeOrder.getOrderDetails().get(i).getAccountName()).getWebsiteID(), completeOrder.getOrderDetails().get(i));
                            }
                            if (!websiteAccount) {
                                if (!_ebayServices.updateTracking(completeOrder.getOrderDetails().get(i))) {
                                    JOptionPane.showMessageDialog(OrderManagerTopComponent.this, "Unable to push tracking to eBay, invalid/duplicate tracking number entered. ", "Update Tracking Notification", JOptionPane.INFORMATION_MESSAGE);
                                }
                            }
                        }
                    }
                } else {
                    if (null == completeOrder.getOrderDetails().get(offset).getTrackingNumber()
                            || !completeOrder.getOrderDetails().get(offset).getTrackingNumber().equals(trackingIdTextField.getText())) {
                        completeOrder.getOrderDetails().get(offset).setTrackingNumber(trackingIdTextField.getText());
                        completeOrder.getOrderDetails().get(offset).setCarrier(trackingCarrierField.getText());
                        _updatedOrders.put(_orderMapping.get(_currentRow), _orderMapping.get(_currentRow));
                        OrderManagerTopComponent.this.updateNeeded(true);
                    }
                    // A single-line push needs a non-empty account name.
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
        _trackingTextUpdated = false;
    }

    /**
     * Gets the default instance, creating it on first use.
     */
    public static synchronized OrderManagerTopComponent getDefault() {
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
        TopComponent win = WindowManager.getDefault().findTopComponent("OrderManagerTopComponent");
        if (win == null) {
            Logger.getLogger(OrderManagerTopComponent.class.getName()).warning(
                    "Cannot find OrderManagerTopComponent component. It will not be located properly in the window system.");
            return getDefault();
        }
        // Another component registered under this ID is not reused; the default instance is
        // returned instead.
        if (win instanceof OrderManagerTopComponent) {
            return (OrderManagerTopComponent) win;
        }
        Logger.getLogger(OrderManagerTopComponent.class.getName()).warning(
                "There seem to be multiple components with the 'OrderManagerTopComponent' ID. "
                        + "That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // The window system saves this component across sessions.
        return TopComponent.PERSISTENCE_ALWAYS;
    }

    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
    }

    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
    }

    /**
     * The first restored component becomes the singleton. Later restores return that same
     * instance, so only one exists.
     */
    Object readProperties(java.util.Properties p) {
        if (instance == null) {
            instance = this;
        }
        instance.readPropertiesImpl(p);
        return instance;
    }

    private void readPropertiesImpl(java.util.Properties p) {
        // The stored version is read but not used.
        p.getProperty("version");
    }

    @Override
    protected String preferredID() {
        return "OrderManagerTopComponent";
    }

    @Override
    public void databaseUpdated() {
        // Reloads only when no changes are waiting to be applied and no export is running.
        // Otherwise the refresh is skipped and local edits are kept.
        if (!applyChangesButton.isEnabled() && !exportingOrders) {
            // The listener is disabled before the view is cleared, so updateAdditionalDetails
            // ignores selection changes during the reload.
            disableListener(true);

            _negativeProfit.clear();

            cleanupView();
            updateOrders();
        }
    }

    /**
     * Status IDs come back in filter order. An empty filter list gives an empty array.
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

    private Integer[] getFilters(ArrayList<OrderStatus> filter) {
        Integer[] filters;
        filters = new Integer[filter.size()];
        int counter = 0;
        for (OrderStatus status : filter) {
            filters[counter++] = status.getOrderStatusID();
        }
        return filters;
    }


    /**
     * Any pending edit from the side panel is flushed into the previously selected order before
     * updateAdditionalDetails overwrites the fields with the new row's values. Reordering these
     * steps would lose the edit.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // A null event means a direct call rather than a table event; the selection is cleared
        // first.
        if (null == e) {
            activeOrdersFormX.getOrderDetails().clearSelection();
        }


        if (_commentBoxUpdated) {
            updateCommentBox();
        }

        if (_customerCommentBoxUpdated) {
            updateCustomerCommentBox();
        }

        if (_shippingMethodTextUpdated) {
            updateShippingMethodField();
        }
        if (_trackingTextUpdated) {
            trackingIdTextField.setText(trackingIdTextField.getText().trim());
            // After trimming, any character other than letters, digits and spaces empties the
            // field. Example: " 1Z99 " becomes "1Z99" and "94-00" becomes "".
            boolean validString = !trackingIdTextField.getText().matches("^.*[^a-zA-Z0-9 ].*$");
            if (validString) {
                // "1Z" anywhere sets UPS; any other non-empty value sets USPS. An empty value
                // leaves the carrier as it was.
                if (trackingIdTextField.getText().contains("1Z")) {
                    trackingCarrierField.setText("UPS");
                } else if (!trackingIdTextField.getText().equals("")) {
                    trackingCarrierField.setText("USPS");
                }
            } else {
                trackingIdTextField.setText("");
            }
            // Local update only. Nothing is sent to eBay or websites from a selection change.
            updateTrackingInformation(false);
        }

        handleButtons();
        updateAdditionalDetails();

        // Enabled only with non-empty tracking text, a current subscription and at least one eBay
        // account.
        updateTrackingButton.setEnabled(trackingIdTextField.getText() != null && !trackingIdTextField.getText().isEmpty() && SubscriptionManager.getInstance().isCurrent() && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty());
    }

    /**
     * Row actions are allowed only with a selected row and no unapplied changes. The return value
     * reports which state was set.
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
        // Skipped entirely while the listener is disabled, for example during a reload.
        if (!disableListener) {
            _currentRow = activeOrdersFormX.getOrderDetails().getSelectedRow();
            if (_currentRow != -1) {
                CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(_currentRow));
                // A null comment leaves the text area showing the previous value.
                if (null != completeOrder.getOrder().getOrderComments()) {
                    orderCommentsTextArea.setText(completeOrder.getOrder().getOrderComments());
                }
                if (null != completeOrder.getOrder().getCustomer().getCustomerComments()) {
                    customerCommentsTextArea.setText(completeOrder.getOrder().getCustomer().getCustomerComments());
                }
                usernameLabel.setText(completeOrder.getOrder().getCustomer().getCustomerUserName());
                updateFees(_orderMapping.get(_currentRow));
                shippingMethodTextField.setText(completeOrder.getOrder().getShippingMethodName());
                float inhouseOrderWeight = 0;
                float totalOrderWeight = 0;
                for (OrderDetails orderDetails : completeOrder.getOrderDetails()) {
                    // Lines with no item ID, or whose item is not found, add no weight. In-house
                    // items count toward both totals.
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
                // The in-house weight label is refreshed only while inventory is active.
                if (SubscriptionManager.getInstance().isInventoryActive()) {
                    inhouseWeightField.setText(String.valueOf(inhouseOrderWeight));
                }
                totalWeightField.setText(String.valueOf(totalOrderWeight));

                try {
                    trackingIdTextField.setText(completeOrder.getOrderDetails().get(_currentRow - completeOrder.getRowStart()).getTrackingNumber());
                    trackingCarrierField.setText(completeOrder.getOrderDetails().get(_currentRow - completeOrder.getRowStart()).getCarrier());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    updateOrders();

                }

            } else {
                cleanupView();
            }
        }
    }

}
