/*
 * Keeps a table of stored PayPal payments and a map, _payments, from transaction ID to the
 * PaypalDetails shown, so that a selected row can be traced back to its object. Every redraw of
 * the table goes through fillPayments, which sorts by the sort box choice, skips repeated
 * transaction IDs and rebuilds the map and the rows together. The constructor, search, sort
 * change, delete, the link callback and the new-transaction listener all end in fillPayments,
 * either with a fresh database read or with the payments already held. The listener callbacks post
 * their table and progress-bar work with SwingUtilities.invokeLater, so Swing components are
 * changed on the event thread.
 */
package pnp.managers.paypalmanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import pnp.services.compare.PaypalComparator;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.PaypalDetails;
import pnp.services.db.DBServices;
import pnp.services.listener.PaypalProgressListener;
import pnp.services.listener.PaypalUpdateListener;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.paypal.PaypalServices;
import pnp.services.table.FormattedXTable;

/**
 * NetBeans window listing the stored PayPal payments. They can be sorted, searched and deleted,
 * and the selected payments are linked to orders one after another through
 * OrderManagerSelectionForm, which calls back changeOrders and mergeOrders.
 */
@ConvertAsProperties(dtd = "-//pnp.managers.paypalmanager//PaypalManager//EN", autostore = false)
@TopComponent.Description(preferredID = "PaypalManagerTopComponent", persistenceType = TopComponent.PERSISTENCE_ALWAYS)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
public final class PaypalManagerTopComponent extends TopComponent implements PaypalUpdateListener, PaypalProgressListener {

    /**
     * Created lazily by getDefault and guarded by the class lock, since getDefault and
     * findInstance are both static synchronized.
     */
    private static PaypalManagerTopComponent instance;
    private static final String PREFERRED_ID = "PaypalManagerTopComponent";
    /**
     * The order must match the Object[] built in fillPayments, and selectedPayments finds rows by
     * the header text 'Paypal Transaction ID', so renaming that entry here also breaks selection.
     */
    private static final String[] COLUMNS = {"Paypal Transaction ID", "Payment Date", "Payment Status", "Email",
        "First Name", "Last Name", "Country", "State", "Gross Amount", "Shipping Amount", "Tax", "Currency Code",
        "Transaction Type", "Items", "Linked"};
    /**
     * Looked up once in the constructor from the default Lookup; every read, search, update and
     * delete in this window goes through it.
     */
    private DBServices _dbServices;
    /**
     * The payments shown, keyed by PayPal transaction ID, the text of the first column.
     */
    private HashMap<String, PaypalDetails> _payments;

    /**
     * initComponents must run first, because the table and sort box it creates are used by the
     * init, setSortable and fillPayments calls below.
     */
    public PaypalManagerTopComponent() {
        initComponents();
        setName(Bundle.CTL_PaypalManagerTopComponent());
        setToolTipText(Bundle.HINT_PaypalManagerTopComponent());
        _dbServices = Lookup.getDefault().lookup(DBServices.class);
        _payments = new HashMap<String, PaypalDetails>();
        formattedPaypalTable.init(COLUMNS, FormattedXTable.PAYPALMANAGER, new String[]{});
        // The table's own sorting is switched off, so the only row order is the one fillPayments
        // sets from the sort box.
        formattedPaypalTable.getFormattedTable().setSortable(false);
        // This object implements PaypalUpdateListener and PaypalProgressListener, so subscribing
        // it lets ListenerManager reach newPaypalTransactionAvailable and paypalProgressUpdate.
        ListenerManager.getInstance().subscribe(this);
        fillPayments(_dbServices.getPaypalDetails());
    }

    /**
     * Shows the payments in the order the sort box asks for, each once: a search gives a payment
     * once per item.
     */
    private void fillPayments(ArrayList<PaypalDetails> payments) {
        // Sorts the caller's list in place, so the list passed in is reordered too; the comparator
        // key is the sort box text, for example 'Last Name'.
        Collections.sort(payments, new PaypalComparator((String) sortComboBox.getSelectedItem()));
        // The map and the table model are cleared together, so the rows and _payments always
        // describe the same set of payments.
        _payments.clear();
        formattedPaypalTable.getTableModel().setNumRows(0);
        for (PaypalDetails payment : payments) {
            // Only the first occurrence of an ID is kept: if three search entries share ID 'A1',
            // one row is shown, built from whichever entry sorted first.
            if (_payments.containsKey(payment.getPaypalTransactionID())) {
                continue;
            }
            _payments.put(payment.getPaypalTransactionID(), payment);
            // Values follow COLUMNS order; the Items column shows the count of eBay items and
            // Linked shows the stored linked flag.
            formattedPaypalTable.getTableModel().addRow(new Object[]{payment.getPaypalTransactionID(),
                payment.getPaymentDate(), payment.getPaymentStatus(), payment.getEmail(), payment.getFirstName(),
                payment.getLastName(), payment.getCountryName(), payment.getStateOrProvince(), payment.getGrossAmount(),
                payment.getShippingAmount(), payment.getTax(), payment.getCurrencyCode(), payment.getTransactionType(),
                payment.getEbayItems().size(), payment.isLinked()});
        }
    }

    /**
     * Gives an empty list when no row is selected; otherwise the payments come in the order of the
     * selected row indexes.
     */
    private ArrayList<PaypalDetails> selectedPayments() {
        ArrayList<PaypalDetails> selected = new ArrayList<PaypalDetails>();
        for (int row : formattedPaypalTable.getFormattedTable().getSelectedRows()) {
            // The ID text read from the row is the key fillPayments used in _payments, which is
            // how a row leads back to its PaypalDetails object.
            selected.add(_payments.get(formattedPaypalTable.getValue(row, "Paypal Transaction ID")));
        }
        return selected;
    }

    /**
     * Links the payment to the order: the order is saved and the payment marked linked.
     */
    public void changeOrders(CompleteOrder order, PaypalDetails payment) {
        // The order is saved first, then the payment is marked linked in memory and in the
        // database, then transaction listeners are told, and only then is the table redrawn.
        _dbServices.updateOrder(order);
        payment.setLinked(true);
        _dbServices.setPaypalLinked(payment);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
        // Redraws from the payments already held rather than from the database, so a current
        // search result stays filtered and keeps its sort.
        fillPayments(new ArrayList<PaypalDetails>(_payments.values()));
    }

    /**
     * Merges the orders picked for one payment into one order and returns it.
     */
    public CompleteOrder mergeOrders(Set<CompleteOrder> orders, PaypalDetails payment) {
        // Hands DBServices a list copy of the chosen orders; the merged order it gives back is
        // returned to the caller.
        return _dbServices.mergeOrders(new ArrayList<CompleteOrder>(orders));
    }

    @Override
    public void newPaypalTransactionAvailable() {
        // Reloads every stored payment on the event thread; since it reads getPaypalDetails, any
        // search filter the user had applied is dropped.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                fillPayments(_dbServices.getPaypalDetails());
            }
        });
    }

    /**
     * Shows how many of the payments that the running search found have been read.
     */
    @Override
    public void paypalProgressUpdate() {
        // The service is looked up on the calling thread; only reading the counts and setting the
        // bar happen inside invokeLater.
        final PaypalServices paypalServices = Lookup.getDefault().lookup(PaypalServices.class);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // projected[0] is the count read so far and projected[1] the count expected, which
                // the bar label shows as 'read / expected'.
                int[] projected = paypalServices.getItemsProjected();
                // The maximum is kept at least 1 so that a range is still valid when nothing is
                // expected: {0, 0} gives maximum 1, value 0 and label '0 / 0'.
                progressBar.setMaximum(Math.max(projected[1], 1));
                progressBar.setValue(projected[0]);
                progressBar.setString(projected[0] + " / " + projected[1]);
            }
        });
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        formattedPaypalTable = new pnp.services.table.FormattedXTable();
        searchField = new javax.swing.JTextField();
        searchButton = new javax.swing.JButton();
        sortLabel = new javax.swing.JLabel();
        sortComboBox = new javax.swing.JComboBox();
        linkButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        progressBar = new javax.swing.JProgressBar();

        searchButton.setText(org.openide.util.NbBundle.getMessage(PaypalManagerTopComponent.class, "PaypalManagerTopComponent.searchButton.text")); // NOI18N
        searchButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchButtonActionPerformed(evt);
            }
        });
        // Pressing Enter in the search field runs the same search as the button.
        searchField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchButtonActionPerformed(evt);
            }
        });

        sortLabel.setText(org.openide.util.NbBundle.getMessage(PaypalManagerTopComponent.class, "PaypalManagerTopComponent.sortLabel.text")); // NOI18N

        // These texts are what fillPayments passes to PaypalComparator, so each one must be a key
        // that comparator accepts.
        sortComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Payment Date", "Payment Status", "First Name", "Last Name", "Country", "State" }));
        sortComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // A new sort choice re-sorts only the payments already shown, so the current
                // search result is kept.
                fillPayments(new ArrayList<PaypalDetails>(_payments.values()));
            }
        });

        linkButton.setText(org.openide.util.NbBundle.getMessage(PaypalManagerTopComponent.class, "PaypalManagerTopComponent.linkButton.text")); // NOI18N
        linkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                linkButtonActionPerformed(evt);
            }
        });

        deleteButton.setText(org.openide.util.NbBundle.getMessage(PaypalManagerTopComponent.class, "PaypalManagerTopComponent.deleteButton.text")); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        // Lets paypalProgressUpdate show its 'read / expected' text on the bar.
        progressBar.setStringPainted(true);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(formattedPaypalTable, javax.swing.GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(searchField, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(searchButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(sortLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sortComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(progressBar, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(linkButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(searchField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchButton)
                    .addComponent(sortLabel)
                    .addComponent(sortComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(linkButton)
                    .addComponent(deleteButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(formattedPaypalTable, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void searchButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_searchButtonActionPerformed
        // Surrounding spaces are dropped, so a field holding only spaces reloads every payment
        // instead of searching.
        String search = searchField.getText().trim();
        fillPayments(search.isEmpty() ? _dbServices.getPaypalDetails() : _dbServices.searchPaypalOrders(search));
    }//GEN-LAST:event_searchButtonActionPerformed

    /**
     * Opens the order selection for each selected payment in turn, until the user stops linking.
     */
    private void linkButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_linkButtonActionPerformed
        // After each createLists call the form's isMultiLink decides whether the next selected
        // payment follows; when it is false, only the first selected payment is offered for
        // linking.
        for (PaypalDetails payment : selectedPayments()) {
            OrderManagerSelectionForm.getInstance().createLists(payment,
                    "Link PayPal payment " + payment.getPaypalTransactionID());
            if (!OrderManagerSelectionForm.getInstance().isMultiLink()) {
                break;
            }
        }
    }//GEN-LAST:event_linkButtonActionPerformed

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        ArrayList<PaypalDetails> selected = selectedPayments();
        // Nothing is asked when no row is selected, and the database is changed only on a Yes
        // answer; closing the dialog counts as no.
        if (!selected.isEmpty() && JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(this,
                "Delete the selected payments?", "Delete", JOptionPane.YES_NO_OPTION)) {
            for (PaypalDetails payment : selected) {
                // Payments are deleted one at a time by transaction ID; the reload afterwards
                // reads the whole database, which also clears any search filter.
                _dbServices.deletePaypalTransaction(payment.getPaypalTransactionID());
            }
            fillPayments(_dbServices.getPaypalDetails());
        }
    }//GEN-LAST:event_deleteButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JButton deleteButton;
    pnp.services.table.FormattedXTable formattedPaypalTable;
    javax.swing.JButton linkButton;
    private javax.swing.JProgressBar progressBar;
    javax.swing.JButton searchButton;
    javax.swing.JTextField searchField;
    javax.swing.JComboBox sortComboBox;
    private javax.swing.JLabel sortLabel;
    // End of variables declaration//GEN-END:variables

    /**
     * Gets default instance. Do not use directly: reserved for *.settings files only, i.e.
     * deserialization routines; otherwise you could get a non-deserialized instance. To obtain the
     * singleton instance, use {@link #findInstance}.
     */
    public static synchronized PaypalManagerTopComponent getDefault() {
        // Creates the instance on the first call only; being synchronized stops two threads from
        // each making one.
        if (instance == null) {
            instance = new PaypalManagerTopComponent();
        }
        return instance;
    }

    /**
     * Obtain the PaypalManagerTopComponent instance. Never call {@link #getDefault} directly!
     */
    public static synchronized PaypalManagerTopComponent findInstance() {
        // If the window system has no component with this ID, or holds one of another type under
        // it, a warning is logged and the lazily made default instance is returned instead.
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            Logger.getLogger(PaypalManagerTopComponent.class.getName()).warning(
                    "Cannot find " + PREFERRED_ID + " component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof PaypalManagerTopComponent) {
            return (PaypalManagerTopComponent) win;
        }
        Logger.getLogger(PaypalManagerTopComponent.class.getName()).warning(
                "There seem to be multiple components with the '" + PREFERRED_ID
                + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // Matches the persistenceType in the Description annotation, so the window system keeps
        // this window across sessions.
        return TopComponent.PERSISTENCE_ALWAYS;
    }

    void writeProperties(java.util.Properties p) {
        // Only a version string is written; no search, sort or table state is saved, so a restored
        // window loads its payments afresh in the constructor.
        p.setProperty("version", "1.0");
    }

    void readProperties(java.util.Properties p) {
        p.getProperty("version");
    }

    @Override
    protected String preferredID() {
        // Must equal the preferredID in the Description annotation and the ID that findInstance
        // looks up.
        return PREFERRED_ID;
    }
}
