package pnp.managers.ordermanager;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import org.openide.windows.TopComponent;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.RMADetails;
import pnp.services.datatypes.RMAReason;
import pnp.services.datatypes.RMAStatus;
import pnp.services.db.DBServices;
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

/**
 * Order manager window. Each table row is one order detail line, and selected rows are resolved to
 * their owning CompleteOrder through _orderMapping and _completeOrders.
 */
public final class OrderManagerTopComponent extends TopComponent implements OrderListListener, TableModelListener,
        ListSelectionListener, ClosingListener, EbayAccountListener, UpdateStatusListener, WebsiteListListener,
        CustomFeeListener, InvoiceProgressListener, LoginListener {
    private ActiveOrdersFormX activeOrdersFormX;
    private JCheckBox adminHoldCheckBox;
    private JButton applyChangesButton;
    private JButton clearChangesButton;
    private JButton customerApplyCommentsButton;
    private JTextArea customerCommentsTextArea;
    private JCheckBox exportLabelsCheckBox;
    private JCheckBox multiOrderCheckBox;
    private JCheckBox newFilterCheckBox;
    private JCheckBox npbFilterCheckBox;
    private JCheckBox oosFilterCheckBox;
    private JTextArea orderCommentsTextArea;
    private JCheckBox pendingECheckCheckBox;
    private JCheckBox pendingFilterCheckBox;
    private JCheckBox pendingMOCheckBox;
    private JCheckBox pendingPrintCheckBox;
    private JCheckBox pendingTrackingCheckBox;
    private JProgressBar refreshProgressBar;
    private JComboBox sortComboBox;
    private JLabel startupLabel;
    private JLabel trackingCarrierField;
    private JTextField trackingIdTextField;
    private JButton updateTrackingButton;
    private HashMap<String, OrderStatus> _statusList;
    private JFileChooser _invoiceLocation;
    private ArrayList<OrderStatus> _statusFilters;
    private DBServices _dbServices;
    private InvoiceGeneratorServices _invoiceServices;
    /**
     * Complete orders, keyed by the values stored in _orderMapping.
     */
    private HashMap<Integer, CompleteOrder> _completeOrders;
    /**
     * Indexed by table row. Several consecutive rows map to the same key when an order has more
     * than one detail line.
     */
    private ArrayList<Integer> _orderMapping;
    private boolean disableListener;
    private boolean exportingOrders;
    private boolean _customerCommentBoxUpdated = false;
    private boolean _trackingTextUpdated = false;

    /**
     * Locks the editing controls before the export starts. They are not unlocked in this method.
     */
    private void exportLabelsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exportLabelsButtonActionPerformed
        try {
            exportingOrders = true;
            disableListener(true);
            updateNeeded(true);
            applyChangesButton.setEnabled(false);
            clearChangesButton.setEnabled(false);
            activeOrdersFormX.getOrderDetails().setEnabled(false);

            // The export runs off the event thread so the window keeps repainting while it works.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        ExportService exportService = new ExportService();
                        exportService.init();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }//GEN-LAST:event_exportLabelsButtonActionPerformed

    /**
     * Pressing Enter in the field. Input is trimmed and checked the same way as on focus loss, but
     * invalid input is cleared without a message.
     */
    private void trackingIdTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_trackingIdTextFieldActionPerformed
        if (null != trackingIdTextField.getText()) {
            trackingIdTextField.setText(trackingIdTextField.getText().trim());
            // check valid string
            boolean validString = !trackingIdTextField.getText().matches("^.*[^a-zA-Z0-9 ].*$");
            if (validString) {

                // "1Z" anywhere in the text selects UPS, and any other non-empty text selects
                // USPS. Empty text leaves the carrier label unchanged.
                if (trackingIdTextField.getText().contains("1Z")) {
                    trackingCarrierField.setText("UPS");
                } else if (!trackingIdTextField.getText().equals("")) {
                    trackingCarrierField.setText("USPS");
                }

                // Still called for empty input, so clearing the field is passed on as an update.
                updateTrackingInformation(false);
            } else {
                // doesn't meet formatting, clear the field
                trackingIdTextField.setText("");
            }
        }
    }//GEN-LAST:event_trackingIdTextFieldActionPerformed

    /**
     * Marks that the user has touched the tracking field.
     */
    private void trackingIdTextFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_trackingIdTextFieldFocusGained
        _trackingTextUpdated = true;
    }//GEN-LAST:event_trackingIdTextFieldFocusGained

    /**
     * Same validation as the Enter handler, but invalid input is reported in a dialog before the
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

    private void updateAllTrackingCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_updateAllTrackingCheckBoxActionPerformed
    }//GEN-LAST:event_updateAllTrackingCheckBoxActionPerformed

    /**
     * Only this path passes true to updateTrackingInformation. The Enter and focus handlers pass
     * false.
     */
    private void updateTrackingButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_updateTrackingButtonActionPerformed
        if (null != trackingIdTextField.getText()) {
            // trim white space
            trackingIdTextField.setText(trackingIdTextField.getText().trim());
            //ensure string contains only alphanumeric characters and spaces
            boolean validString = !trackingIdTextField.getText().matches("^.*[^a-zA-Z0-9 ].*$");
            if (validString) {

                // This notice about eBay-linked orders is shown only while the account preference
                // asks for it. The dialog is modal, so the update waits until it is closed.
                if (_dbServices.getAccountPreferences().isGenTrackingNotify()) {
                    JFrame frame = new JFrame();
                    ToggleBox newToggle = new ToggleBox(frame, true,
                            "Please note that only orders linked to an eBay account will be pushed to eBay."
                            + "\nTracking for orders which have been unmerged or created will need to be manually updated within eBay.", 1);
                    newToggle.setVisible(true);
                }

                updateTrackingInformation(true);
            } else {
                JOptionPane.showMessageDialog(null, "Tracking number can only contain alphanumeric characters, please correct and try again.");
                trackingIdTextField.setText("");
            }
        }
    }//GEN-LAST:event_updateTrackingButtonActionPerformed

    /**
     * Groups the selected detail lines by their owning order, so each order is split once with all
     * of its chosen lines.
     */
    private void orderSplitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_orderSplitButtonActionPerformed
        disableListener(true);
        HashMap<CompleteOrder, ArrayList<OrderDetails>> splitList = new HashMap<>();
        for (int row : activeOrdersFormX.getOrderDetails().getSelectedRows()) {
            CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(row));
            // Converts the table row to an index within the order. For example, an order starting
            // at row 4 with row 6 selected gives detail index 2.
            OrderDetails detail = (OrderDetails) completeOrder.getOrderDetails().get(row - completeOrder.getRowStart());
            if (!splitList.containsKey(completeOrder)) {
                ArrayList<OrderDetails> detailList = new ArrayList<>();
                splitList.put(completeOrder, detailList);
            }
            splitList.get(completeOrder).add(detail);
        }

        // Refresh is flagged before the notify call so listeners reload the split orders rather
        // than cached data.
        _dbServices.splitOrders(splitList);
        _dbServices.setRefresh(true);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
    }//GEN-LAST:event_orderSplitButtonActionPerformed

    private void customerCommentsTextAreaFocusGained(FocusEvent evt) {//GEN-FIRST:event_customerCommentsTextAreaFocusGained
        customerApplyCommentsButton.setEnabled(true);
        _customerCommentBoxUpdated = true;
    }//GEN-LAST:event_customerCommentsTextAreaFocusGained

    /**
     * Leaving the box saves the comment, so the apply button is not required.
     */
    private void customerCommentsTextAreaFocusLost(FocusEvent evt) {//GEN-FIRST:event_customerCommentsTextAreaFocusLost
        updateCustomerCommentBox();

    }//GEN-LAST:event_customerCommentsTextAreaFocusLost

    private void customerApplyCommentsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_customerApplyCommentsButtonActionPerformed
        updateCustomerCommentBox();
        customerApplyCommentsButton.setEnabled(false);

    }//GEN-LAST:event_customerApplyCommentsButtonActionPerformed

    /**
     * The modal notice (when enabled) only informs the user. The unmerge goes ahead once the
     * dialog is closed.
     */
    private void unMergeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_unMergeButtonActionPerformed
        if (_dbServices.getAccountPreferences().isGenUnmergeNotify()) {
            JFrame frame = new JFrame();
            ToggleBox newToggle = new ToggleBox(frame, true,
                    "Unmerged items will have their shipping and handling value changed to 0.0", 2);
            newToggle.setVisible(true);
        }

        // Same per-order grouping and row-to-detail indexing as the split action.
        disableListener(true);
        HashMap<CompleteOrder, ArrayList<OrderDetails>> unmergeList = new HashMap<>();
        for (int row : activeOrdersFormX.getOrderDetails().getSelectedRows()) {
            CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(row));
            OrderDetails detail = (OrderDetails) completeOrder.getOrderDetails().get(row - completeOrder.getRowStart());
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

        JFrame frame = new JFrame();
        UpdateCustomFeeListForm updateCustomFeeListForm = new UpdateCustomFeeListForm(frame, true);
        updateCustomFeeListForm.setTitle("Manage Custom Fees");
        updateCustomFeeListForm.setVisible(true);
    }//GEN-LAST:event_updateCustomFeeListButtonActionPerformed

    /*
     * 
     * Invoices
     * 
     */
    private void createInvoiceButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_createInvoiceButtonActionPerformed

        // Writes one PDF for all selected orders. Rows belonging to the same order produce one
        // invoice.
        try {

            int[] rows = activeOrdersFormX.getOrderDetails().getSelectedRows();

            HashMap<Integer, Integer> invoiceMap = new HashMap<>();
            if (rows != null && rows.length > 0) {

                ArrayList<CompleteOrder> invoiceList = new ArrayList<>();

                for (int i = 0; i < rows.length; i++) {
                    if (_orderMapping != null && _orderMapping.size() >= rows[i]) {
                        int orderMap = _orderMapping.get(rows[i]);
                        if (_completeOrders != null && _completeOrders.containsKey(orderMap)) {
                            CompleteOrder completeOrder = _completeOrders.get(orderMap);
                            int completeOrderID = completeOrder.getOrder().getOrderID();
                            // Selecting three lines of one order adds that order once. invoiceMap
                            // serves only as a seen-set of order IDs.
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
                            // Case-insensitive, so "out.PDF" is kept and "out" becomes "out.pdf".
                            if (!filename.toLowerCase().endsWith("pdf")) {
                                filename = filename.concat(".pdf");
                            }

                            success = true;
                            startupLabel.setText("Generating Invoices...");
                            refreshProgressBar.setVisible(true);
                            refreshProgressBar.setValue(0);
                            refreshProgressBar.setStringPainted(true);
                            // The progress bar is reset and shown first, so progress updates start
                            // from 0.
                            _invoiceServices.generateInvoices(invoiceList, filename);
                        }
                    }
                }

                // Also reached when the save dialog is cancelled.
                if (!success) {
                    JOptionPane.showMessageDialog(null, "The location selected is not suitable. Please try again.");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Please select an order(s) before creating an invoice.");

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on every path, including a cancelled dialog or an exception, so the bar never
            // stays visible after this handler.
            refreshProgressBar.setVisible(false);
            refreshProgressBar.setValue(100);
        }

    }//GEN-LAST:event_createInvoiceButtonActionPerformed

    /*
     * 
     * RMA
     * 
     */
    private void createRMAButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_createRMAButtonActionPerformed

        // Creates one RMA per selected detail line. Selecting two lines of one order gives two
        // RMAs.
        int[] rows = activeOrdersFormX.getOrderDetails().getSelectedRows();

        for (int row : rows) {
            int orderID = _orderMapping.get(row);
            CompleteOrder completeOrder = _completeOrders.get(orderID);
            OrderDetails detailsElement = (OrderDetails) completeOrder.getOrderDetails().get(row - completeOrder.getRowStart());

            RMADetails rmaDetails = new RMADetails();
            rmaDetails.setCustomer(completeOrder.getOrder().getCustomer());
            rmaDetails.setCustomerUsername(completeOrder.getOrder().getCustomer().getCustomerUserName());
            rmaDetails.setOrderDetails(detailsElement);
            rmaDetails.setOrderDetailsID(detailsElement.getOrderDetailsID());
            rmaDetails.setReplacementTracking("");
            rmaDetails.setReturnTracking("");
            rmaDetails.setRmaComments("");
            rmaDetails.setRmaDate(new java.sql.Date(Calendar.getInstance().getTime().getTime()));
            rmaDetails.setRmaReasonID(((RMAReason) _dbServices.getAvailableRMAReasons().get("")).getRmaReasonID());
            // Every new RMA starts in the "New RMA" status. That name must exist among the
            // statuses the database returns.
            rmaDetails.setRmaStatusID(((RMAStatus) _dbServices.getAvailableRMAStatuses().get("New RMA")).getRmaStatusID());

            _dbServices.updateRMA(rmaDetails);

        }

        // The confirmation appears only when something was created, but RMA listeners are notified
        // even for an empty selection.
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
     * Tracking can be pushed only with a current subscription and at least one eBay account.
     */
    private void trackingIdTextFieldKeyTyped(KeyEvent evt) {//GEN-FIRST:event_trackingIdTextFieldKeyTyped
        updateTrackingButton.setEnabled(SubscriptionManager.getInstance().isCurrent()
                && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty());
    }//GEN-LAST:event_trackingIdTextFieldKeyTyped

    /**
     * Resets every status filter and switches between normal filtering and one of two exclusive
     * modes. enabled=true unlocks all boxes with none ticked. enabled=false ticks and keeps only
     * the mode box, which is pending tracking when pendingTracking is true and multi-order
     * otherwise.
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
        // With (false, true) only pending tracking is ticked, and with (false, false) only
        // multi-order. Both are cleared whenever enabled is true.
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
     * Adds or removes one status from the filter list and pushes the whole list to the database.
     * Comment boxes are emptied because the selected order may change.
     */
    private void filterAction(boolean isSelected, String stringStatus) {
        disableListener(true);
        orderCommentsTextArea.setText("");
        customerCommentsTextArea.setText("");
        // The label must be a key in _statusList. An unknown label yields null, and null is then
        // added to or removed from the filters.
        OrderStatus status = this._statusList.get(stringStatus);
        if (isSelected) {
            _statusFilters.add(status);
        } else {
            // Removing a status that is not in the list leaves the list unchanged.
            _statusFilters.remove(status);
        }

        _dbServices.setOrderFilters(getFilters());
    }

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
     * Turning the mode on needs confirmation because its results depend on a recent refresh.
     * Turning it off restores normal filtering without asking.
     */
    private void pendingTrackingCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pendingTrackingCheckBoxActionPerformed
        if (pendingTrackingCheckBox.isSelected()) {
            int result = JOptionPane.showConfirmDialog(this, "To ensure accurate results make sure that you have refreshed recently. \n Would you still like to proceed?", "Confirm Refresh", JOptionPane.YES_NO_OPTION);
            if (result == JOptionPane.YES_OPTION) {
                toggleButtons(false, true);
                _dbServices.setTrackingOverride(true);
            } else {
                // On "No" the tick is undone and neither the filters nor the tracking override
                // change.
                pendingTrackingCheckBox.setSelected(false);
            }
        } else {
            toggleButtons(true, true);
            _dbServices.setTrackingOverride(false);
        }
    }//GEN-LAST:event_pendingTrackingCheckBoxActionPerformed

    /**
     * Multi-order mode also sorts by customer ID so an order's lines from one customer appear
     * together. Leaving it restores order-date sorting.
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
        // Turned back on only after the sort box has changed, so that change happens while the
        // listener is disabled.
        disableListener(false);
    }//GEN-LAST:event_multiOrderCheckBoxActionPerformed
}
