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

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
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
import javax.swing.UIManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import pnp.services.listener.ClosingListener;
import pnp.services.listener.CustomFeeListener;
import pnp.services.listener.EbayAccountListener;
import pnp.services.listener.InvoiceProgressListener;
import pnp.services.listener.LoginListener;
import pnp.services.listener.OrderListListener;
import pnp.services.listener.UpdateStatusListener;
import pnp.services.listener.WebsiteListListener;

/**
 * One instance receives the order list, table model, selection, closing, account, status, website
 * list, custom fee, invoice progress and login callbacks. Swing components are not thread-safe, so
 * any of those callbacks that touches the components below has to do it on the event dispatch
 * thread.
 */
public final class OrderManagerTopComponent extends TopComponent implements OrderListListener, 
        TableModelListener, ListSelectionListener, ClosingListener, EbayAccountListener, 
        UpdateStatusListener, WebsiteListListener, CustomFeeListener, InvoiceProgressListener, LoginListener {
    /**
     * This component sits between the top control strip and the bottom detail strip, and it is the
     * only part of the form that takes extra height.
     */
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
    /**
     * Each status appears twice, once as a *FilterCheckBox on the first tab and once as a
     * *SearchFilterCheckBox on the second. They are separate components with separate handlers,
     * and nothing here links a box to its twin.
     */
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
    // End of variables declaration

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created here before any layout below names it. A layout refers to
        // fields by value, so a field assigned after its layout code would leave that layout
        // holding null.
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
        activeOrdersFormX = new ActiveOrdersFormX();

        // An '&' in the bundle text marks the following character as the mnemonic and is removed
        // from the shown text. A key missing from the package bundle throws
        // MissingResourceException while the window is being built, and this applies to every
        // bundle lookup below.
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

        // getColor returns null when the look and feel defines no Button.background. The table's
        // background is then unset and it takes its parent's.
        customFeeTable.setBackground(UIManager.getDefaults().getColor("Button.background"));
        // The table starts with three columns and no rows; rows have to be added through this
        // model.
        customFeeTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Custom Fee/Site", "Fee Amount", "Profit"
            }
        ) {
            // There is one entry per column, and getColumnClass indexes this array directly.
            // Adding a column without extending both this array and canEdit throws
            // ArrayIndexOutOfBoundsException as soon as the table asks about the new column.
            Class[] types = new Class [] {
                String.class, String.class, String.class
            };
            // Every cell is read-only, so the table only displays fee rows. Code can still change
            // values through the model, because DefaultTableModel.setValueAt does not consult
            // isCellEditable.
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            // Every column is declared as String, so all values go through the plain Object
            // renderer. Fee and profit amounts show as left-aligned text from toString(), even if
            // a Number is stored.
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // The table does not fill its own background, so the area below the last row shows what is
        // behind it. This matters because the table usually has few or no rows.
        customFeeTable.setOpaque(false);
        // Users cannot drag columns, so view column n stays model column n. The per-column arrays
        // above and the header setup below can use the same index.
        customFeeTable.getTableHeader().setReorderingAllowed(false);
        // The header appears because the table sits in a scroll pane; a JTable puts its header
        // into the enclosing scroll pane itself. Outside one, the header row would not show.
        jScrollPane4.setViewportView(customFeeTable);
        // Header text is set on the column objects only after setModel has built them, and it
        // replaces the literal names given in the model. setModel rebuilds the columns, so
        // installing another model later drops these headers and shows the literal names again.
        // getColumn(0) to getColumn(2) also need a model with at least three columns.
        customFeeTable.getColumnModel().getColumn(0).setHeaderValue(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.customFeeTable.columnModel.title0")); // NOI18N
        customFeeTable.getColumnModel().getColumn(1).setHeaderValue(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.customFeeTable.columnModel.title1")); // NOI18N
        // The third header reads the key title2_1, not title2, so bundle edits have to keep that
        // key.
        customFeeTable.getColumnModel().getColumn(2).setHeaderValue(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.customFeeTable.columnModel.title2_1")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(updateCustomFeeListButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.updateCustomFeeListButton.text")); // NOI18N
        updateCustomFeeListButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateCustomFeeListButtonActionPerformed(evt);
            }
        });

        GroupLayout feePanelLayout = new GroupLayout(feePanel);
        feePanel.setLayout(feePanelLayout);
        // The custom fee table has a preferred width of 0 and no maximum, so it takes whatever the
        // 21 px button leaves. The value labels are pinned at 58 px, so a long amount is clipped
        // with an ellipsis instead of widening the panel.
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

        // The three left captions share one width, the widest of their preferred widths, with
        // jLabel17 held at 88 px. This lets the 58 px values in every row start at the same x.
        feePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel17, jLabel25, jLabel5});

        // The two linked value labels keep one width. paypalFeeLabel is not linked but is pinned
        // to the same 58 px, so all three still line up.
        feePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {shippingCostLabel, wholesaleCostLabel});

        // The right-hand captions share a width so that totalLabel and subtotalLabel start at the
        // same x.
        feePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel11, jLabel26});

        // The leading gap of zero to unbounded height pushes every row to the bottom when the
        // panel is taller than its content. That happens because jPanel6 stretches feePanel to its
        // full height.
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

        // The left column's captions and values share one height, so the three rows keep equal
        // spacing.
        feePanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {jLabel17, jLabel25, jLabel5, paypalFeeLabel, shippingCostLabel, wholesaleCostLabel});

        // Rows and columns only feed the preferred size, and the layout below fixes the width at
        // 228 px. Word wrap keeps long comments inside that width, so no horizontal scroll bar
        // appears.
        orderCommentsTextArea.setColumns(20);
        orderCommentsTextArea.setLineWrap(true);
        orderCommentsTextArea.setRows(5);
        orderCommentsTextArea.setWrapStyleWord(true);
        // focusLost fires whenever focus leaves, including when another window is activated. Any
        // work done on focus loss therefore runs on each such move, not only after an edit.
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
        // The button starts disabled, and nothing in this method enables it. The same holds for
        // customerApplyCommentsButton, applyChangesButton, updateTrackingButton, deleteButton,
        // mergeButton, unMergeButton, orderSplitButton and createRMAButton.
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

        // This area has the same sizing and wrapping as the order comments area, with the layout
        // fixing its width at 226 px. Its focus handlers have the same firing rules.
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
        // From left to right: the user and amount column, feePanel at a fixed 309 px, customer
        // comments at 226 px, and order comments at 228 px. Then comes a gap of at least 72 px
        // that takes all extra width and pushes the three action buttons to the right edge. Their
        // group is non-resizable, so the two stretchable buttons match the widest button's width.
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

        // Both apply buttons take the wider of their two preferred widths, so they match under
        // their text areas.
        jPanel6Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {applyCommentsButton, customerApplyCommentsButton});

        // feePanel spans the full height of this panel. Flexible gaps drop the apply buttons to
        // the bottom, and createInvoiceButton and exportLabelsButton go to the bottom of the right
        // column, under clearChangesButton.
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

        // The caption sits to the left of the box, and the TRAILING alignment in the layout lines
        // the boxes up in a right-edged column. The handler runs on user clicks and doClick;
        // setSelected from code fires no ActionEvent and bypasses it. The same holds for every
        // checkbox below.
        org.openide.awt.Mnemonics.setLocalizedText(newFilterCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.newFilterCheckBox.text")); // NOI18N
        newFilterCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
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

        // There are three columns of boxes, split by two vertical separators: five boxes, four
        // boxes, then two. jSeparator1 is given 53 px, which widens the space after it, and the
        // flexible gap before the last column absorbs any extra width.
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
        // Both separators stretch to the full content height. The gap of at least 25 px under the
        // first column's last box sets the panel's minimum height.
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

        // This panel is added first, so it is tab index 0 and the search panel below is index 1.
        // Any code that selects or tests tabs by index depends on this order.
        jTabbedPane1.addTab(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.filterJPanel.TabConstraints.tabTitle"), filterJPanel); // NOI18N

        jPanel1.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jPanel1.border.title"))); // NOI18N

        // The initial text comes from the bundle rather than being empty. Whatever that key holds
        // stays in the field until the user edits it, and the search handlers can see it.
        searchField.setText(org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.searchField.text")); // NOI18N
        // keyReleased comes after the document has been updated, so the handler sees the text
        // including the key just pressed. This differs from the keyTyped listener on
        // trackingIdTextField.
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
        // The layout stretches this box and the two beside it to a shared width. Trailing
        // alignment keeps each box at the right edge of that width, so the three boxes stay in a
        // straight column.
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

        // The third column's boxes may stretch, and in their non-resizable group they all take the
        // widest one's width. The final 33 px gap keeps them clear of the border.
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

        // These two boxes share a width so their boxes line up with
        // pendingPrintSearchFilterCheckBox above them.
        jPanel5Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {pendingECheckSearchFilterCheckBox, pendingMOSearchFilterCheckBox});

        // completeSearchFilterCheckBox and canceledSearchFilterCheckBox share a width so their
        // boxes line up in the middle column.
        jPanel5Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {canceledSearchFilterCheckBox, completeSearchFilterCheckBox});

        // The three rows of boxes sit at the top, and a flexible gap pushes
        // adminHoldSearchFilterCheckBox to the bottom edge.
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
        // fromDateChooser is pinned at 112 px, while toDateChooser stretches to the group's width.
        // Both choosers therefore end at the same x, and the linked label widths make them start
        // at the same x.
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

        // Each label takes its chooser's height, so both rows are evenly spaced whatever height
        // the date chooser prefers.
        dateRangePanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {jLabel21, toDateChooser});

        // Same as the link above, for the from row.
        dateRangePanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {fromDateChooser, jLabel18});

        // The entries are strings, so whoever reads the selection has to parse it.
        // DefaultComboBoxModel selects its first item, so "100" is the default. There is no
        // listener, so a change only takes effect when the value is read.
        numResults.setModel(new DefaultComboBoxModel<>(new String[] { "100", "200", "500" }));

        org.openide.awt.Mnemonics.setLocalizedText(jLabel27, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jLabel27.text")); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // searchField is pinned at 293 px. jPanel5 prefers 280 px but may grow, and numResults
        // prefers 95 px and grows to fill the rest of its row.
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

        // This becomes tab index 1, after the filter tab.
        jTabbedPane1.addTab(NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.jPanel1.TabConstraints.tabTitle"), jPanel1); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(applyChangesButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.applyChangesButton.text")); // NOI18N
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

        // The model is set before the listener is attached, so filling the list does not run the
        // sort handler. From here on, every selection change fires the handler, including
        // setSelectedItem or setSelectedIndex called from code. The first item, "Order Date", is
        // selected by default.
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

        // "Last Update" is the first entry and therefore the default selection. There is no
        // listener, so the choice only matters when some code reads it.
        lastUpdateComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Last Update", "1 Day", "2 Days" }));

        org.openide.awt.Mnemonics.setLocalizedText(applyChangesLabel, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.applyChangesLabel.text")); // NOI18N

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // applyChangesLabel and startupLabel share a non-resizable group, so both take the wider
        // of their widths and their text starts at the same x.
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

        // The two captions share a width so timeStampLabel and startupLabel start at the same x.
        jPanel2Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel1, jLabel3});

        // The flexible gap below the refresh row takes any extra height, so the sort and results
        // rows sit at the bottom.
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

        // As with the search field, the starting text is the bundle value, not an empty string.
        shippingMethodTextField.setText(org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.shippingMethodTextField.text")); // NOI18N
        // Enter runs this handler, and moving focus away runs the focusLost handler below. An edit
        // confirmed with Enter and then left with a click reaches both, so work shared by the two
        // must tolerate running twice.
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

        // The starting text is the bundle value, not an empty string.
        trackingIdTextField.setText(org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.trackingIdTextField.text")); // NOI18N
        // As with the shipping method field, Enter and focus loss each reach a handler, so one
        // edit can trigger both.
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
        // keyTyped is delivered before the text field inserts the character. The field's text read
        // in the handler does not include the key just typed yet, and consuming the event there
        // keeps the character out.
        trackingIdTextField.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                trackingIdTextFieldKeyTyped(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(trackingCarrierField, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.trackingCarrierField.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(updateTrackingButton, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.updateTrackingButton.text")); // NOI18N
        updateTrackingButton.setEnabled(false);
        updateTrackingButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateTrackingButtonActionPerformed(evt);
            }
        });

        // The box starts ticked. setSelected fires no ActionEvent, so neither this default nor any
        // later setSelected from code runs the handler.
        updateAllTrackingCheckBox.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(updateAllTrackingCheckBox, org.openide.util.NbBundle.getMessage(OrderManagerTopComponent.class, "OrderManagerTopComponent.updateAllTrackingCheckBox.text")); // NOI18N
        updateAllTrackingCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateAllTrackingCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // trackingIdTextField is pinned at 262 px inside a non-resizable group. The flexible gap
        // after the 96 px carrier label pushes updateTrackingButton to the field's right edge, as
        // long as the label and button fit within 262 px.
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

        // The three captions share a width so the shipping method field and the two weight values
        // start at the same x.
        jPanel3Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel10, jLabel12, jLabel9});

        // The two weight values share a width so their text lines up in one column.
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
        // The order buttons sit in one row under the tracking panel, with a 45 px gap separating
        // the first three from createRMAButton and deleteButton.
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
        // Only jPanel7 may grow horizontally, so extra width goes to the tracking area. The tab
        // pane is pinned at 484 px, and jPanel2 stays at its preferred width.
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
        // The tab pane is pinned at 201 px high with applyChangesButton under it. jPanel2 and
        // jPanel7 sit in a non-resizable group and stretch to the same height.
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
        // All three sections stretch to the panel width. jPanel8 prefers 1211 px and has its own
        // trailing container gap.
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
        // jPanel8 is pinned at 252 px and jPanel6 at its preferred height, so activeOrdersFormX
        // takes all extra height. It is also the part that shrinks first when height runs short,
        // down from its preferred 162 px.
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

        // The whole form sits in a scroll pane. When the window is larger than jPanel4's preferred
        // size, the panel stretches to fill it; when smaller, scroll bars appear instead of the
        // controls being squeezed.
        jScrollPane3.setViewportView(jPanel4);

        // The scroll pane fills the window apart from the standard container gaps on each side.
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

}
