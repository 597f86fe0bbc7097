package pnp.managers.ordermanager;

import com.toedter.calendar.JDateChooser;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import org.openide.windows.TopComponent;
import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.CustomFee;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.webservices.Website;
import pnp.services.db.DBServices;
import pnp.services.listener.ClosingListener;
import pnp.services.listener.CustomFeeListener;
import pnp.services.listener.EbayAccountListener;
import pnp.services.listener.InvoiceProgressListener;
import pnp.services.listener.LoginListener;
import pnp.services.listener.OrderListListener;
import pnp.services.listener.UpdateStatusListener;
import pnp.services.listener.WebsiteListListener;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.util.FeeProcessor;

/**
 * Order manager window. It keeps pending cell edits, filter state and per-order fee figures, and
 * reacts to order, website, fee, account, login and closing notices.
 */
public final class OrderManagerTopComponent extends TopComponent implements OrderListListener, TableModelListener,
        ListSelectionListener, ClosingListener, EbayAccountListener, UpdateStatusListener, WebsiteListListener,
        CustomFeeListener, InvoiceProgressListener, LoginListener {
    private boolean _dataChanged;
    private ActiveOrdersFormX activeOrdersFormX;
    private JCheckBox adminHoldCheckBox;
    private JCheckBox adminHoldSearchFilterCheckBox;
    private JButton applyChangesButton;
    private JLabel applyChangesLabel;
    private JCheckBox canceledSearchFilterCheckBox;
    private JCheckBox completeSearchFilterCheckBox;
    private JButton createInvoiceButton;
    private JButton createRMAButton;
    private JTable customFeeTable;
    private JTextArea customerCommentsTextArea;
    private JButton deleteButton;
    private JButton exportLabelsButton;
    private JCheckBox exportLabelsCheckBox;
    private JDateChooser fromDateChooser;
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
    private JButton searchButton;
    private JTextField searchField;
    private JLabel shippingCostLabel;
    private JComboBox sortComboBox;
    private JLabel startupLabel;
    private JLabel subtotalLabel;
    private JDateChooser toDateChooser;
    private JLabel totalLabel;
    private JTextField trackingIdTextField;
    private JButton unMergeButton;
    private JButton updateTrackingButton;
    private JLabel wholesaleCostLabel;

    /**
     * Websites keyed by website name.
     */
    private HashMap<String, Website> _websiteList;
    
    /**
     * The list of valid changes to the database.
     */
    private HashMap<String, ChangedCell> _validCellChanges;
    
    /**
     * The list of invalid changes to the database.
     */
    private HashMap<String, ChangedCell> _invalidCellChanges;
    
    /**
     * For the entire list, the data that has been updated
     */
    private HashMap<Integer, Integer> _updatedOrders;
    
    /**
     * The list of valid status codes determined by the database.
     */
    private HashMap<String, OrderStatus> _statusList;

    /**
     * Custom fees, with index i matching row i of customFeeTable.
     */
    private ArrayList<CustomFee> _customFeeMapping;
    
    /**
     * The status codes currently toggled on for filtering.
     */
    private ArrayList<OrderStatus> _statusFilters;

    /**
     * Order number mapped to customer name for orders whose profit came out negative.
     */
    private HashMap<String, String> _negativeProfit;
    private DBServices _dbServices;
    /**
     * Complete orders keyed by order ID.
     */
    private HashMap<Integer, CompleteOrder> _completeOrders;
    /**
     * Table row index mapped to order ID.
     */
    private ArrayList<Integer> _orderMapping;
    private boolean disableListener;

    /**
     * Records the latest verdict for one cell. A cell key is kept in at most one of the two maps,
     * so a cell that turns valid again drops out of the invalid map, and the reverse.
     */
    private void processUpdatedCell(int row, int column, boolean valid)
    {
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
        disableListener(true);
        // A date chooser left empty is passed to the search as 0.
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
        if(null != fromDateChooser.getDate())
        {
            from = fromDateChooser.getDate().getTime();
        }
        if (null != toDateChooser.getDate())
        {
            to = toDateChooser.getDate().getTime();
        }
        
        // Each name must match a key of _statusList exactly, because a missing key puts null into
        // the filter array.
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
        
        
        // The search text is sanitized before it reaches the database. The result count is passed
        // as the combo box's selected text.
        _dbServices.searchOrders(sanitize(searchField.getText()), 
                    searchFilters.toArray(new OrderStatus[] {}), 
                    from, to, (String)numResults.getSelectedItem());
    }
    
    public String getUpdatedCellKey(int row, int column)
    {
        // Builds the key shared by both change maps, for example row 12, column 3 gives
        // "Row12Column3". The "Column" separator keeps row 1, column 23 ("Row1Column23") distinct
        // from it.
        return "Row" + row + "Column" + column;
    }
    
    public ChangedCell checkValidCell(int row, int column)
    {
        return _validCellChanges.get(getUpdatedCellKey(row, column));
    }
    
    public ChangedCell checkInvalidCell(int row, int column)
    {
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
        String sanitizedString;
        if(null != uncleanString)
        {
            // Order matters: quotes are removed before "--", so "o'-'-x" first becomes "o--x" and
            // then "ox". A run of three dashes leaves one. For example, "  o'brien--x " gives
            // "OBRIENX", and null gives "".
            sanitizedString = uncleanString.replace("'", "");
            sanitizedString = sanitizedString.replace("\"", "");
            sanitizedString = sanitizedString.replace("--", "");
            // toUpperCase follows the default locale.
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
        _dataChanged = dataChanged;
        
        /** Set the form label. */
        if(dataChanged)
        {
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
        // The refresh button is only changed when the subscription is current and has eBay
        // accounts. Otherwise its state is left as it was.
        if (SubscriptionManager.getInstance().isCurrent() 
                && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty())
        {
            refreshListButton.setEnabled(!dataChanged);
        }
        
        // The multi-order and pending-tracking views lock the other filter boxes. Each also
        // disables the other, so at most one of them can be switched on.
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
        // Selecting an order re-enables both comment boxes before its figures are shown.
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
        // The first detail's order number keys _negativeProfit. An order with no details throws
        // here.
        String orderNumber = orderDetails.get(0).getOrderNumber();
        
        // An empty name is replaced so the negative-profit entry still carries a readable value.
        if (customerName.isEmpty())
        {
            customerName = "InvalidName";
        }
        
        // The order count shown is the number of detail lines in the complete order.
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
            
        // Profit before custom fees is order total minus PayPal fee plus shipping paid minus
        // shipping cost minus wholesale cost. For example, 50 - 1.90 + 5 - 4 - 30 = 19.10.
        adjustedTotal = _completeOrders.get(orderID).getOrder().getOrderTotal() - paypalfeeTotal + 
                    _completeOrders.get(orderID).getOrder().getShippingPaid() -  _completeOrders.get(orderID).getOrder().getShippingCost() - wholesaleCost;
        if (adjustedTotal < 0)
        {
            flag = true;
        }
        
        
        paypalFeeLabel.setText(String.valueOf(NumberFormat.getCurrencyInstance().format(paypalfeeTotal)));
        shippingCostLabel.setText(String.valueOf(NumberFormat.getCurrencyInstance().
                format(_completeOrders.get(orderID).getOrder().getShippingCost())));
        subtotalLabel.setText(String.valueOf(NumberFormat.getCurrencyInstance().format(adjustedTotal)));
        totalLabel.setText(String.valueOf(NumberFormat.getCurrencyInstance().
                format((double) _completeOrders.get(orderID).getOrder().getOrderTotal() + 
                _completeOrders.get(orderID).getOrder().getShippingPaid())));
        for (i = 0; i < _customFeeMapping.size(); i++)
        {
            // Each custom fee is a fraction of order total plus shipping paid, plus a flat cost.
            // With 55 gross, 0.03 and 0.30 the fee is 1.95, and the profit of 19.10 drops to
            // 17.15.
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
            
            // Row i of customFeeTable must line up with index i of _customFeeMapping. Column 1
            // holds the fee and column 2 the profit after it.
            customFeeTable.setValueAt(NumberFormat.getCurrencyInstance().format(feeTotal), i, 1);
            customFeeTable.setValueAt(NumberFormat.getCurrencyInstance().format(adjustedTotal), i, 2);
        }
        // An order is listed as negative profit if the base profit or any custom-fee profit is
        // below zero. Otherwise it is dropped from the list, so the map follows the latest
        // calculation.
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
    
    /** The current row is an element that keeps track of where the user's current spot is. */
    private int _currentRow = -1;
    private int _sortBy = 0;
    
    /** The following four booleans track whether there was an update to the
     * order comments, customer comments, shipping method or tracking text. */
    private boolean _commentBoxUpdated = false;
    private boolean _customerCommentBoxUpdated = false;
    private boolean _shippingMethodTextUpdated = false;
    private boolean _trackingTextUpdated = false;
    
    /** This boolean will determine whether the window is closing, which is
     * important in prompting the user to save changes. */
    private boolean closing = false;
    private String startDate;
    private String endDate;
    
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
        // offset must be a valid index into the order's details.
        OrderDetails orderDetails = completeOrder.getOrderDetails().get(offset);
        for(OrderDetails detail: _dbServices.getOosOrderDetails())
        {
            // Item IDs are compared ignoring case. Only the first matching OOS detail is cleared,
            // even if several match.
            if(detail.getItemID().equalsIgnoreCase(orderDetails.getItemID()))
            {
                detail.setBackordered(false);
                _dbServices.updateOosOrder(detail);
                break;
            }
        }
    }
    
    /**
     * Simple class for keeping track of changed cells.
     */
    public class ChangedCell
    {
        private int row;
        private int column;
        
        public ChangedCell(int row, int column)
        {
            this.row = row;
            this.column = column;
        }
        
        public int getColumn()
        {
            return column;
        }
        
        public void setColumn(int column)
        {
            this.column = column;
        }
        
        public int getRow()
        {
            return row;
        }
        
        public void setRow(int row)
        {
            this.row = row;
        }
    }
    
    private void updateCustomerCommentBox()
    {
        if (-1 != _currentRow)
        {
            try
            {
                // _orderMapping turns a table row into an order ID. A row past its end raises
                // IndexOutOfBoundsException, which is ignored, so the edit is dropped.
                CompleteOrder completeOrder = _completeOrders.get(_orderMapping.get(_currentRow));
                if(null != customerCommentsTextArea.getText())
                {
                    if(null != completeOrder.getOrder().getCustomer().getCustomerComments())
                    {
                        if (!customerCommentsTextArea.getText().equals(
                                completeOrder.getOrder().getCustomer().getCustomerComments()))
                        {
                            completeOrder.getOrder().getCustomer().setCustomerComments(customerCommentsTextArea.getText());
                            // _updatedOrders is used as a set of order IDs, with each ID mapped to
                            // itself, so repeated edits record the order only once.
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
            // With no current row yet, the table's selected row becomes the current row before its
            // comment is compared.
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
        // The flag is cleared whether or not anything was saved.
        _customerCommentBoxUpdated = false;
    }

    @Override
    public void websiteListUpdated() 
    {
        // The map is rebuilt from the database on each notice. With duplicate website names, the
        // last one read wins.
        _websiteList.clear();
        Website[]  websites = _dbServices.getWebsites();
        for(int i = 0; i < websites.length; i++)
            _websiteList.put(websites[i].getWebsiteName(), websites[i]);
    }

    @Override
    public void eBayAccountChange() 
    {
        if (SubscriptionManager.getInstance().isCurrent()
                && !SubscriptionManager.getInstance().getEbayAccounts().isEmpty())
        {
            refreshListButton.setEnabled(true);
            // Update Tracking is enabled only when a tracking ID has been typed and the
            // subscription is current with eBay accounts.
            updateTrackingButton.setEnabled(trackingIdTextField.getText() != null 
                    && !trackingIdTextField.getText().isEmpty());
        }
        else
        {
            refreshListButton.setEnabled(false);
            updateTrackingButton.setEnabled(false);
        }
    }
}
