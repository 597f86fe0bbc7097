/*
 * A NetBeans window lists RMA records from DBServices in a FormattedXTable. The user can filter
 * them with status and reason check boxes, search by text and date range, and edit status, reason,
 * date, comments and two tracking numbers before writing them back. Filter and search controls
 * pass their settings to DBServices, and updateRMAs rebuilds the table from DBServices.getRMAList
 * whenever RMAListUpdated runs with no edits pending. Edits change the RMADetails objects held in
 * RMAList in place and queue them in _updatedRMAs, while two cell maps drive the renderer's
 * highlighting. The disableListener flag keeps tableChanged and updateAdditionalDetails from
 * reacting to changes the code makes itself. The apply button's enabled state serves as the
 * edits-pending flag that blocks reloads, searches and deletes.
 */
package pnp.managers.rmamanager;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.Mnemonics;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import pnp.services.datatypes.ChangedCell;
import pnp.services.datatypes.RMADetails;
import pnp.services.datatypes.RMAReason;
import pnp.services.datatypes.RMAStatus;
import pnp.services.db.DBServices;
import pnp.services.listener.RMAListListener;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.table.FormattedXTable;

/**
 * Implements three listener roles: RMAListListener for reloads driven through ListenerManager,
 * ListSelectionListener for the table's row selection, and TableModelListener for cell edits. It
 * is registered in the editor mode, closed at startup and opened from the Window menu.
 */
@ConvertAsProperties(dtd = "-//pnp.managers.rmamanager//RmaManager//EN", autostore = false)
@TopComponent.Description(preferredID = "RmaManagerTopComponent", persistenceType = TopComponent.PERSISTENCE_ALWAYS)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "pnp.managers.rmamanager.RmaManagerTopComponent")
@ActionReference(path = "Menu/Window", position = 400)
@TopComponent.OpenActionRegistration(displayName = "#CTL_RmaManagerAction", preferredID = "RmaManagerTopComponent")
public final class RmaManagerTopComponent extends TopComponent implements RMAListListener, ListSelectionListener,
        TableModelListener {

    /**
     * Created lazily by getDefault and reused afterwards; findInstance falls back to it only when
     * the window system has no single matching component.
     */
    private static RmaManagerTopComponent instance;
    private static final String PREFERRED_ID = "RmaManagerTopComponent";
    /**
     * Model of formattedRMATable, fetched in init once the table's columns exist; rows reach it
     * only through updateRMAs, and its events feed tableChanged.
     */
    private DefaultTableModel tableModel;
    /**
     * Maps the text of each RMA number, String.valueOf of getRmaNumberID, to its loaded record.
     * Table rows find their record through the toString of their RMA Number cell, so both must
     * render the number the same way. The same objects are edited in place and queued in
     * _updatedRMAs.
     */
    private HashMap<String, RMADetails> RMAList;
    private JButton applyChangesButton;
    private JCheckBox changedMindCheckBox;
    private JButton clearChangesButton;
    private JPanel dateRangePanel;
    private JCheckBox defectiveCheckBox;
    private JButton deleteButton;
    private JCheckBox exchangingCheckBox;
    private FormattedXTable formattedRMATable;
    private JDateChooser fromDateChooser;
    private JLabel jLabel18;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane3;
    private JCheckBox newRmaCheckBox;
    private JCheckBox pendingResponseCheckBox;
    private JCheckBox refundedCheckBox;
    private JTextField replacementTrackingIdTextField;
    private JCheckBox reshippedCheckBox;
    private JCheckBox returnLabelCheckBox;
    private JCheckBox returnProcessedCheckBox;
    private JTextField returnTrackingIdTextField;
    private JCheckBox returningCheckBox;
    private JTextArea rmaCommentsTextArea;
    private JButton searchButton;
    private JTextField searchField;
    private JDateChooser toDateChooser;
    private JCheckBox wrongItemCheckBox;
    private JCheckBox wrongSizeCheckBox;
    /**
     * Set when the replacement tracking field gains focus and cleared by
     * replacementTrackingUpdated; valueChanged checks it to commit text typed for the old row
     * before the fields are refilled.
     */
    private boolean replacementTrackingFieldUpdated;
    /**
     * Same role as the flag above, for the return tracking field and returnTrackingUpdated.
     */
    private boolean returnTrackingFieldUpdated;
    /**
     * Same role for the comments area; rmaCommentsUpdated clears it whether or not anything was
     * stored.
     */
    private boolean rmaCommentsUpdated;
    /**
     * The RMA whose details the three detail fields were last filled from. Their text is committed
     * to it.
     */
    private RMADetails _shownDetail;
    /**
     * While true, tableChanged ignores model events and updateAdditionalDetails leaves the detail
     * fields alone. It is set around loads, deletes and the refresh after Apply so that those
     * model events are not taken for user edits.
     */
    private boolean disableListener;
    /**
     * Statuses ticked in the filter boxes, in the order they were ticked; getStatuses turns them
     * into the ID array for setRmaFilters.
     */
    private ArrayList<RMAStatus> _statusFilters;
    /**
     * Every status from DBServices keyed by its type name, the same text shown in the status cells
     * and used by the check box handlers.
     */
    private HashMap<String, RMAStatus> _statusList;
    /**
     * Reasons ticked in the reason boxes; empty at start because none of those boxes starts
     * selected.
     */
    private ArrayList<RMAReason> _reasonFilters;
    /**
     * Every reason keyed by its type name, used the same way as _statusList.
     */
    private HashMap<String, RMAReason> _reasonList;
    /**
     * Looked up once in init from the default Lookup and used for every load, filter, search,
     * update and delete.
     */
    private DBServices _dbServices;
    /**
     * RMAs edited since the last Apply or Clear, keyed by RMA number, so repeated edits to one RMA
     * still lead to a single updateRMA call.
     */
    private HashMap<Integer, RMADetails> _updatedRMAs;
    /**
     * Edited cells that passed validation, keyed by getUpdatedCellKey; the renderer receives this
     * map after each edit.
     */
    private HashMap<String, ChangedCell> _validCellChanges;
    /**
     * Edited cells that failed validation; while it holds any entry, Apply refuses to write.
     */
    private HashMap<String, ChangedCell> _invalidCellChanges;

    /**
     * Builds the Swing components first, because init reads formattedRMATable and registers
     * listeners on it. It then sets the title and tooltip from the bundle before init loads data.
     */
    public RmaManagerTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(RmaManagerTopComponent.class, "CTL_RmaManagerTopComponent"));
        setToolTipText(NbBundle.getMessage(RmaManagerTopComponent.class, "HINT_RmaManagerTopComponent"));
        init();
    }

    /**
     * Creates the shared maps and lists, loads the status and reason lookups, sets up the table
     * columns and their choices, and subscribes to ListenerManager. It must run after
     * initComponents. Running it again would replace every map and register the model and
     * selection listeners a second time.
     */
    public void init() {
        RMAList = new HashMap<String, RMADetails>();
        disableListener = false;
        _dbServices = Lookup.getDefault().lookup(DBServices.class);
        _updatedRMAs = new HashMap<Integer, RMADetails>();
        _statusFilters = new ArrayList<RMAStatus>();
        _statusList = _dbServices.getAvailableRMAStatuses();
        // Matches newRmaCheckBox, which initComponents leaves selected, so the first untick of
        // that box removes this entry.
        _statusFilters.add(_statusList.get("New RMA"));
        _reasonFilters = new ArrayList<RMAReason>();
        _reasonList = _dbServices.getAvailableRMAReasons();
        _validCellChanges = new HashMap<String, ChangedCell>();
        _invalidCellChanges = new HashMap<String, ChangedCell>();
        // Collects the status type names, in the map's iteration order, as the choice list for the
        // RMA Status column.
        Iterator<RMAStatus> rmaStatusIter = _statusList.values().iterator();
        ArrayList<String> statusArray = new ArrayList<String>();
        while (rmaStatusIter.hasNext()) {
            statusArray.add(rmaStatusIter.next().getRmaStatusType());
        }
        // Same for reason names, used by the RMA Reason column.
        Iterator<RMAReason> reasonIter = _reasonList.values().iterator();
        ArrayList<String> reasonArray = new ArrayList<String>();
        while (reasonIter.hasNext()) {
            reasonArray.add(reasonIter.next().getRmaReasonType());
        }
        // These column names are the keys later passed to getValue and getReverseColumnMap, so
        // renaming one means changing every lookup that uses that name.
        formattedRMATable.init(
                new String[]{"RMA Status",
                    "RMA Reason",
                    "RMA Number",
                    "Order Ship Date",
                    "RMA Date",
                    "Customer ID",
                    "Customer Email",
                    "Item SKU",
                    "Item Name"},
                "RMAManager", null);
        tableModel = formattedRMATable.getTableModel();
        // Registered before any rows exist; updateRMAs runs with disableListener set, so the row
        // inserts never reach tableChanged as edits.
        tableModel.addTableModelListener(this);
        formattedRMATable.getFormattedTable().getSelectionModel().addListSelectionListener(this);
        // Gives the status and reason columns the name lists as their cell defaults; tableChanged
        // maps whatever name a cell then holds back through _statusList or _reasonList.
        formattedRMATable.overwriteCellDefault("RMA Status", statusArray.toArray(new String[0]));
        formattedRMATable.overwriteCellDefault("RMA Reason", reasonArray.toArray(new String[0]));
        // No detail field has gained focus yet, so valueChanged has nothing to commit.
        replacementTrackingFieldUpdated = false;
        returnTrackingFieldUpdated = false;
        rmaCommentsUpdated = false;
        _dbServices.getRMAList();
        formattedRMATable.loadSavedSettings();
        // Subscribes before notifying, so this component is registered by the time the
        // RMA_LISTENER notification goes out.
        ListenerManager.getInstance().subscribe(this);
        ListenerManager.getInstance().notify(ListenerManager.RMA_LISTENER);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        applyChangesButton = new JButton();
        jPanel4 = new JPanel();
        searchField = new JTextField();
        searchButton = new JButton();
        dateRangePanel = new JPanel();
        jLabel18 = new JLabel();
        jLabel21 = new JLabel();
        fromDateChooser = new JDateChooser();
        toDateChooser = new JDateChooser();
        jPanel2 = new JPanel();
        newRmaCheckBox = new JCheckBox();
        pendingResponseCheckBox = new JCheckBox();
        exchangingCheckBox = new JCheckBox();
        returningCheckBox = new JCheckBox();
        refundedCheckBox = new JCheckBox();
        reshippedCheckBox = new JCheckBox();
        returnProcessedCheckBox = new JCheckBox();
        returnLabelCheckBox = new JCheckBox();
        jPanel3 = new JPanel();
        defectiveCheckBox = new JCheckBox();
        wrongItemCheckBox = new JCheckBox();
        changedMindCheckBox = new JCheckBox();
        wrongSizeCheckBox = new JCheckBox();
        jScrollPane3 = new JScrollPane();
        rmaCommentsTextArea = new JTextArea();
        jLabel23 = new JLabel();
        jLabel22 = new JLabel();
        returnTrackingIdTextField = new JTextField();
        jLabel24 = new JLabel();
        replacementTrackingIdTextField = new JTextField();
        deleteButton = new JButton();
        clearChangesButton = new JButton();
        formattedRMATable = new FormattedXTable();

        Mnemonics.setLocalizedText(applyChangesButton, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.applyChangesButton.text")); // NOI18N
        // Starts disabled, because its enabled state means edits are pending, and RMAListUpdated
        // reloads only while it is off.
        applyChangesButton.setEnabled(false);
        applyChangesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                applyChangesButtonActionPerformed(evt);
            }
        });

        jPanel4.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.jPanel4.border.title"))); // NOI18N

        searchField.setText(NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.searchField.text")); // NOI18N
        searchField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                searchFieldKeyReleased(evt);
            }
        });

        Mnemonics.setLocalizedText(searchButton, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.searchButton.text")); // NOI18N
        searchButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                searchButtonActionPerformed(evt);
            }
        });

        dateRangePanel.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.dateRangePanel.border.title"))); // NOI18N

        Mnemonics.setLocalizedText(jLabel18, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.jLabel18.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel21, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.jLabel21.text")); // NOI18N

        GroupLayout dateRangePanelLayout = new GroupLayout(dateRangePanel);
        dateRangePanel.setLayout(dateRangePanelLayout);
        dateRangePanelLayout.setHorizontalGroup(
            dateRangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel18)
            .addComponent(fromDateChooser, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
            .addComponent(jLabel21)
            .addComponent(toDateChooser, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Gives both date labels the same width.
        dateRangePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel18, jLabel21});

        dateRangePanelLayout.setVerticalGroup(
            dateRangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(dateRangePanelLayout.createSequentialGroup()
                .addComponent(jLabel18)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fromDateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel21)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(toDateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel2.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.jPanel2.border.title"))); // NOI18N

        // Selected from the start to match the New RMA entry that init puts in _statusFilters.
        newRmaCheckBox.setSelected(true);
        Mnemonics.setLocalizedText(newRmaCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.newRmaCheckBox.text")); // NOI18N
        newRmaCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        newRmaCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newRmaCheckBoxActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(pendingResponseCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.pendingResponseCheckBox.text")); // NOI18N
        pendingResponseCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        pendingResponseCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        pendingResponseCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pendingResponseCheckBoxActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(exchangingCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.exchangingCheckBox.text")); // NOI18N
        exchangingCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        exchangingCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exchangingCheckBoxActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(returningCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.returningCheckBox.text")); // NOI18N
        returningCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        returningCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                returningCheckBoxActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(refundedCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.refundedCheckBox.text")); // NOI18N
        refundedCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        refundedCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        refundedCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refundedCheckBoxActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(reshippedCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.reshippedCheckBox.text")); // NOI18N
        reshippedCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        reshippedCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        reshippedCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                reshippedCheckBoxActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(returnProcessedCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.returnProcessedCheckBox.text")); // NOI18N
        returnProcessedCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        returnProcessedCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        returnProcessedCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                returnProcessedCheckBoxActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(returnLabelCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.returnLabelCheckBox.text")); // NOI18N
        returnLabelCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        returnLabelCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        returnLabelCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                returnLabelCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(newRmaCheckBox)
                    .addComponent(pendingResponseCheckBox)
                    .addComponent(exchangingCheckBox)
                    .addComponent(returningCheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(returnLabelCheckBox)
                    .addComponent(reshippedCheckBox)
                    .addComponent(returnProcessedCheckBox)
                    .addComponent(refundedCheckBox))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(newRmaCheckBox)
                    .addComponent(returnLabelCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(pendingResponseCheckBox)
                    .addComponent(returnProcessedCheckBox))
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(exchangingCheckBox)
                    .addComponent(reshippedCheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(returningCheckBox)
                    .addComponent(refundedCheckBox, GroupLayout.Alignment.TRAILING)))
        );

        jPanel3.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.jPanel3.border.title"))); // NOI18N

        Mnemonics.setLocalizedText(defectiveCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.defectiveCheckBox.text")); // NOI18N
        defectiveCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        defectiveCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                defectiveCheckBoxActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(wrongItemCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.wrongItemCheckBox.text")); // NOI18N
        wrongItemCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        wrongItemCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        wrongItemCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                wrongItemCheckBoxActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(changedMindCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.changedMindCheckBox.text")); // NOI18N
        changedMindCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        changedMindCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                changedMindCheckBoxActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(wrongSizeCheckBox, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.wrongSizeCheckBox.text")); // NOI18N
        wrongSizeCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        wrongSizeCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                wrongSizeCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(defectiveCheckBox)
                    .addComponent(wrongItemCheckBox)
                    .addComponent(changedMindCheckBox)
                    .addComponent(wrongSizeCheckBox))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addComponent(defectiveCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(wrongItemCheckBox)
                .addGap(0, 0, 0)
                .addComponent(changedMindCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(wrongSizeCheckBox))
        );

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(searchField))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dateRangePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchButton))
            )
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(searchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jPanel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dateRangePanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addGap(28, 28, 28)
            )
        );

        rmaCommentsTextArea.setColumns(20);
        rmaCommentsTextArea.setLineWrap(true);
        rmaCommentsTextArea.setRows(5);
        rmaCommentsTextArea.setWrapStyleWord(true);
        // The three detail fields stay disabled until updateAdditionalDetails enables them; Apply
        // and RMAListUpdated disable them again.
        rmaCommentsTextArea.setEnabled(false);
        rmaCommentsTextArea.addFocusListener(new FocusAdapter() {
            // Gaining focus only marks the comments as possibly edited; the commit happens on
            // focus loss or when valueChanged sees the flag.
            public void focusGained(FocusEvent evt) {
                rmaCommentsTextAreaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                rmaCommentsTextAreaFocusLost(evt);
            }
        });
        jScrollPane3.setViewportView(rmaCommentsTextArea);

        Mnemonics.setLocalizedText(jLabel23, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.jLabel23.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel22, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.jLabel22.text")); // NOI18N

        // Initial text from the bundle, replaced by updateAdditionalDetails once a row with a
        // return tracking value is shown.
        returnTrackingIdTextField.setText(NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.returnTrackingIdTextField.text")); // NOI18N
        returnTrackingIdTextField.setEnabled(false);
        // Pressing Enter and losing focus both commit the return tracking text through
        // returnTrackingUpdated.
        returnTrackingIdTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                returnTrackingIdTextFieldActionPerformed(evt);
            }
        });
        returnTrackingIdTextField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                returnTrackingIdTextFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                returnTrackingIdTextFieldFocusLost(evt);
            }
        });

        Mnemonics.setLocalizedText(jLabel24, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.jLabel24.text")); // NOI18N

        replacementTrackingIdTextField.setText(NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.replacementTrackingIdTextField.text")); // NOI18N
        replacementTrackingIdTextField.setEnabled(false);
        // Pressing Enter and losing focus both commit the replacement tracking text through
        // replacementTrackingUpdated.
        replacementTrackingIdTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                replacementTrackingIdTextFieldActionPerformed(evt);
            }
        });
        replacementTrackingIdTextField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                replacementTrackingIdTextFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                replacementTrackingIdTextFieldFocusLost(evt);
            }
        });

        Mnemonics.setLocalizedText(deleteButton, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.deleteButton.text")); // NOI18N
        // Disabled until updateNeeded or valueChanged finds a selected row with no pending edits.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(clearChangesButton, NbBundle.getMessage(RmaManagerTopComponent.class, "RmaManagerTopComponent.clearChangesButton.text")); // NOI18N
        clearChangesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clearChangesButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 301, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel23))
                        .addGap(33, 33, 33)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel24)
                            .addComponent(replacementTrackingIdTextField, GroupLayout.PREFERRED_SIZE, 262, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel22)
                                    .addComponent(returnTrackingIdTextField, GroupLayout.PREFERRED_SIZE, 262, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 27, Short.MAX_VALUE)
                                .addComponent(clearChangesButton)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(applyChangesButton))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(formattedRMATable, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(formattedRMATable, GroupLayout.DEFAULT_SIZE, 182, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel22)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(returnTrackingIdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel24)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(replacementTrackingIdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(applyChangesButton)
                        .addComponent(deleteButton)
                        .addComponent(clearChangesButton))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel23)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each filter box follows one pattern: turn off edit tracking, clear the comments text, add or
     * remove its own entry by a fixed name, then send the whole status and reason ID arrays to
     * DBServices. Tracking stays off until a later call such as RMAListUpdated clears the flag.
     */
    private void newRmaCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_newRmaCheckBoxActionPerformed
        disableListener(true);
        rmaCommentsTextArea.setText("");
        if (newRmaCheckBox.isSelected()) {
            _statusFilters.add(_statusList.get("New RMA"));
        } else {
            _statusFilters.remove(_statusList.get("New RMA"));
        }
        // Both arrays are rebuilt from the lists on every toggle, so each call carries every
        // ticked status and reason.
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_newRmaCheckBoxActionPerformed

    /**
     * Same pattern as the New RMA box, for the Exchanging status.
     */
    private void exchangingCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exchangingCheckBoxActionPerformed
        disableListener(true);
        rmaCommentsTextArea.setText("");
        if (exchangingCheckBox.isSelected()) {
            _statusFilters.add(_statusList.get("Exchanging"));
        } else {
            _statusFilters.remove(_statusList.get("Exchanging"));
        }
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_exchangingCheckBoxActionPerformed

    /**
     * Same pattern, for the Pending Response status.
     */
    private void pendingResponseCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_pendingResponseCheckBoxActionPerformed
        disableListener(true);
        rmaCommentsTextArea.setText("");
        if (pendingResponseCheckBox.isSelected()) {
            _statusFilters.add(_statusList.get("Pending Response"));
        } else {
            _statusFilters.remove(_statusList.get("Pending Response"));
        }
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_pendingResponseCheckBoxActionPerformed

    /**
     * Same pattern, for the Returning status.
     */
    private void returningCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_returningCheckBoxActionPerformed
        disableListener(true);
        rmaCommentsTextArea.setText("");
        if (returningCheckBox.isSelected()) {
            _statusFilters.add(_statusList.get("Returning"));
        } else {
            _statusFilters.remove(_statusList.get("Returning"));
        }
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_returningCheckBoxActionPerformed

    /**
     * Same pattern, for the Return Label Issued status.
     */
    private void returnLabelCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_returnLabelCheckBoxActionPerformed
        disableListener(true);
        rmaCommentsTextArea.setText("");
        if (returnLabelCheckBox.isSelected()) {
            _statusFilters.add(_statusList.get("Return Label Issued"));
        } else {
            _statusFilters.remove(_statusList.get("Return Label Issued"));
        }
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_returnLabelCheckBoxActionPerformed

    /**
     * Same pattern, for the Reshipped status.
     */
    private void reshippedCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_reshippedCheckBoxActionPerformed
        disableListener(true);
        rmaCommentsTextArea.setText("");
        if (reshippedCheckBox.isSelected()) {
            _statusFilters.add(_statusList.get("Reshipped"));
        } else {
            _statusFilters.remove(_statusList.get("Reshipped"));
        }
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_reshippedCheckBoxActionPerformed

    /**
     * Same pattern, for the Return Processed status.
     */
    private void returnProcessedCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_returnProcessedCheckBoxActionPerformed
        disableListener(true);
        rmaCommentsTextArea.setText("");
        if (returnProcessedCheckBox.isSelected()) {
            _statusFilters.add(_statusList.get("Return Processed"));
        } else {
            _statusFilters.remove(_statusList.get("Return Processed"));
        }
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_returnProcessedCheckBoxActionPerformed

    /**
     * Same pattern for the Refunded status, except that this handler leaves the comments text as
     * it is.
     */
    private void refundedCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_refundedCheckBoxActionPerformed
        disableListener(true);
        if (refundedCheckBox.isSelected()) {
            _statusFilters.add(_statusList.get("Refunded"));
        } else {
            _statusFilters.remove(_statusList.get("Refunded"));
        }
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_refundedCheckBoxActionPerformed

    /**
     * Enter searches only when the trimmed text is non-empty and the search button is enabled, and
     * updateNeeded turns that button off while edits are pending.
     */
    private void searchFieldKeyReleased(KeyEvent evt) {//GEN-FIRST:event_searchFieldKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && null != searchField.getText() && !searchField.getText().trim().equals("") && searchButton.isEnabled()) {
            performSearch();
        }
    }//GEN-LAST:event_searchFieldKeyReleased

    /**
     * Unlike Enter, the button also searches with blank text; it can only be pressed while no
     * edits are pending.
     */
    private void searchButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_searchButtonActionPerformed
        if (null != searchField.getText()) {
            performSearch();
        }
    }//GEN-LAST:event_searchButtonActionPerformed

    /**
     * Writes the queued RMAs only when no invalid cell remains; otherwise it shows a message and
     * keeps all pending state as it is.
     */
    private void applyChangesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_applyChangesButtonActionPerformed
        if (_invalidCellChanges.isEmpty()) {
            // Tracking stays off during the refresh below, because fireTableDataChanged sends a
            // model event with column ALL_COLUMNS that tableChanged would otherwise treat as an
            // edit of the selected row, queueing it again and re-enabling Apply.
            disableListener(true);
            // The valid map is emptied and the renderer receives both maps below, so the edit
            // highlights disappear; the invalid map is already empty on this branch.
            _validCellChanges.clear();
            rmaCommentsTextArea.setEnabled(false);
            replacementTrackingIdTextField.setEnabled(false);
            returnTrackingIdTextField.setEnabled(false);

            // Each RMA changed since the last Apply is written once, in the map's iteration order.
            Iterator<RMADetails> rmaIter = _updatedRMAs.values().iterator();
            while (rmaIter.hasNext()) {
                RMADetails rmaDetails = rmaIter.next();
                _dbServices.updateRMA(rmaDetails);
            }
            _updatedRMAs.clear();
            // Disables Apply before notifying, so that RMAListUpdated, when the notification
            // reaches it, reloads the table instead of keeping the edited rows.
            updateNeeded(false);
            tableModel.fireTableDataChanged();
            formattedRMATable.getRenderer().setValidCellChanges(_validCellChanges);
            formattedRMATable.getRenderer().setInvalidCellChanges(_invalidCellChanges);
            disableListener(false);
            ListenerManager.getInstance().notify(ListenerManager.RMA_LISTENER);
        } else {
            JOptionPane.showMessageDialog(null, "Please correct all errors before applying changes.");
        }
    }//GEN-LAST:event_applyChangesButtonActionPerformed

    /**
     * Reason boxes follow the status pattern but change _reasonFilters; the status array still
     * goes along on each call.
     */
    private void defectiveCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_defectiveCheckBoxActionPerformed
        disableListener(true);
        rmaCommentsTextArea.setText("");
        if (defectiveCheckBox.isSelected()) {
            _reasonFilters.add(_reasonList.get("Defective"));
        } else {
            _reasonFilters.remove(_reasonList.get("Defective"));
        }
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_defectiveCheckBoxActionPerformed

    /**
     * Same pattern, for the Wrong Item reason.
     */
    private void wrongItemCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_wrongItemCheckBoxActionPerformed
        disableListener(true);
        rmaCommentsTextArea.setText("");
        if (wrongItemCheckBox.isSelected()) {
            _reasonFilters.add(_reasonList.get("Wrong Item"));
        } else {
            _reasonFilters.remove(_reasonList.get("Wrong Item"));
        }
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_wrongItemCheckBoxActionPerformed

    /**
     * Same pattern, for the Changed Mind reason.
     */
    private void changedMindCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_changedMindCheckBoxActionPerformed
        disableListener(true);
        rmaCommentsTextArea.setText("");
        if (changedMindCheckBox.isSelected()) {
            _reasonFilters.add(_reasonList.get("Changed Mind"));
        } else {
            _reasonFilters.remove(_reasonList.get("Changed Mind"));
        }
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_changedMindCheckBoxActionPerformed

    /**
     * Same pattern, for the Wrong Size reason.
     */
    private void wrongSizeCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_wrongSizeCheckBoxActionPerformed
        disableListener(true);
        rmaCommentsTextArea.setText("");
        if (wrongSizeCheckBox.isSelected()) {
            _reasonFilters.add(_reasonList.get("Wrong Size"));
        } else {
            _reasonFilters.remove(_reasonList.get("Wrong Size"));
        }
        _dbServices.setRmaFilters(getStatuses(), getReasons());
    }//GEN-LAST:event_wrongSizeCheckBoxActionPerformed

    /**
     * Marks the comments as being edited, so valueChanged commits them if the selection changes
     * before focus is lost.
     */
    private void rmaCommentsTextAreaFocusGained(FocusEvent evt) {//GEN-FIRST:event_rmaCommentsTextAreaFocusGained
        rmaCommentsUpdated = true;
    }//GEN-LAST:event_rmaCommentsTextAreaFocusGained

    /**
     * Commits on focus loss only; the area has no Enter action because Enter inserts a line break
     * in a JTextArea.
     */
    private void rmaCommentsTextAreaFocusLost(FocusEvent evt) {//GEN-FIRST:event_rmaCommentsTextAreaFocusLost
        rmaCommentsUpdated();
    }//GEN-LAST:event_rmaCommentsTextAreaFocusLost

    /**
     * Enter commits without waiting for focus loss, and a later focus loss commits the same text
     * again.
     */
    private void returnTrackingIdTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_returnTrackingIdTextFieldActionPerformed
        returnTrackingUpdated();
    }//GEN-LAST:event_returnTrackingIdTextFieldActionPerformed

    private void returnTrackingIdTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_returnTrackingIdTextFieldFocusLost
        returnTrackingUpdated();
    }//GEN-LAST:event_returnTrackingIdTextFieldFocusLost

    private void replacementTrackingIdTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_replacementTrackingIdTextFieldActionPerformed
        replacementTrackingUpdated();
    }//GEN-LAST:event_replacementTrackingIdTextFieldActionPerformed

    private void replacementTrackingIdTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_replacementTrackingIdTextFieldFocusLost
        replacementTrackingUpdated();
    }//GEN-LAST:event_replacementTrackingIdTextFieldFocusLost

    /**
     * Marks the return tracking field as being edited for valueChanged.
     */
    private void returnTrackingIdTextFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_returnTrackingIdTextFieldFocusGained
        returnTrackingFieldUpdated = true;
    }//GEN-LAST:event_returnTrackingIdTextFieldFocusGained

    /**
     * Marks the replacement tracking field as being edited for valueChanged.
     */
    private void replacementTrackingIdTextFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_replacementTrackingIdTextFieldFocusGained
        replacementTrackingFieldUpdated = true;
    }//GEN-LAST:event_replacementTrackingIdTextFieldFocusGained

    /**
     * Returns the records for every selected row, in selection order, by looking up each row's RMA
     * Number text in RMAList. An empty selection gives an empty list. An exception stops the loop,
     * prints its stack trace and returns whatever was collected up to that point.
     */
    private ArrayList<RMADetails> getRowDetails() {
        ArrayList<RMADetails> rmaList = new ArrayList<RMADetails>();
        try {
            for (int row : formattedRMATable.getFormattedTable().getSelectedRows()) {
                Object value = formattedRMATable.getValue(row, "RMA Number");
                rmaList.add(RMAList.get(value.toString()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rmaList;
    }

    /**
     * Reads only the lowest selected row, which is what getSelectedRow returns. A result of -1,
     * meaning no selection, gives null.
     */
    private RMADetails getSelectedDetail() {
        if (formattedRMATable.getFormattedTable().getSelectedRow() >= 0) {
            try {// if currently editing a cell, this can cause an error. If so just don't update
                Object value = formattedRMATable.getValue(formattedRMATable.getFormattedTable().getSelectedRow(), "RMA Number");
                RMADetails detail = RMAList.get(value.toString());
                return detail;
            } catch (Exception ex) { // eat it
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Deletes every selected RMA through DBServices with tracking off, then notifies RMA_LISTENER.
     * It can only run while no edits are pending, because the button is disabled otherwise.
     */
    private void deleteButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        disableListener(true);
        for (RMADetails detail : getRowDetails()) {
            _dbServices.deleteRMA(detail);
        }
        disableListener(false);
        ListenerManager.getInstance().notify(ListenerManager.RMA_LISTENER);
    }//GEN-LAST:event_deleteButtonActionPerformed

    /**
     * Drops all pending edits and highlights, then notifies RMA_LIST_LISTENER, a different
     * constant from the RMA_LISTENER used by Apply and Delete. Apply is disabled first, so the
     * next RMAListUpdated reloads rows instead of keeping them.
     */
    private void clearChangesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_clearChangesButtonActionPerformed
        _invalidCellChanges.clear();
        _updatedRMAs.clear();
        _validCellChanges.clear();
        updateNeeded(false);
        ListenerManager.getInstance().notify(ListenerManager.RMA_LIST_LISTENER);
    }//GEN-LAST:event_clearChangesButtonActionPerformed

    public void componentOpened() {
    }

    public void componentClosed() {
    }

    /**
     * Gets default instance. Do not use directly: reserved for *.settings files only,
     * i.e. deserialization routines; otherwise you could get a non-deserialized instance.
     * To obtain the singleton instance, use {@link #findInstance}.
     */
    public static synchronized RmaManagerTopComponent getDefault() {
        if (instance == null) {
            instance = new RmaManagerTopComponent();
        }
        return instance;
    }

    /**
     * Obtain the RmaManagerTopComponent instance. Never call {@link #getDefault} directly!
     */
    public static synchronized RmaManagerTopComponent findInstance() {
        // Asks the window system for the component registered under PREFERRED_ID. It falls back to
        // the lazily made default, with a logged warning, when none is found or the found one is
        // of another type.
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            Logger.getLogger(RmaManagerTopComponent.class.getName()).warning(
                    "Cannot find " + PREFERRED_ID + " component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof RmaManagerTopComponent) {
            return (RmaManagerTopComponent) win;
        }
        Logger.getLogger(RmaManagerTopComponent.class.getName()).warning(
                "There seem to be multiple components with the '" + PREFERRED_ID
                + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    /**
     * PERSISTENCE_ONLY_OPENED makes the window system persist this window only if it is open when
     * state is saved.
     */
    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_ONLY_OPENED;
    }

    /**
     * Reads the stored version and discards it; nothing else is restored.
     */
    private void readPropertiesImpl(Properties p) {
        p.getProperty("version");
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    /**
     * Stores only a version marker; no filter, search or selection state is saved.
     */
    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");
    }

    void readProperties(Properties p) {
        p.getProperty("version");
    }

    /**
     * Sets the flag that tableChanged and updateAdditionalDetails check; it is public, so callers
     * outside this class can also suspend edit tracking.
     */
    public void disableListener(boolean disabled) {
        disableListener = disabled;
    }

    /**
     * Maps each ticked status to its ID in list order. Ticking New RMA and then Returning gives
     * their two IDs in that order, and an empty list gives an empty array.
     */
    private Integer[] getStatuses() {
        Integer[] filters = new Integer[_statusFilters.size()];
        int counter = 0;
        for (RMAStatus status : _statusFilters) {
            filters[counter++] = status.getRmaStatusID();
        }
        return filters;
    }

    /**
     * Same as getStatuses, for the ticked reasons.
     */
    private Integer[] getReasons() {
        Integer[] filters = new Integer[_reasonFilters.size()];
        int counter = 0;
        for (RMAReason reason : _reasonFilters) {
            filters[counter++] = reason.getRmaReasonID();
        }
        return filters;
    }

    /**
     * Sends the sanitized text and the two date bounds as epoch milliseconds; a bound left empty
     * is sent as 0.
     */
    private void performSearch() {
        long searchFrom = 0;
        long searchTo = 0;
        if (null != fromDateChooser.getDate()) {
            searchFrom = fromDateChooser.getDate().getTime();
        }

        if (null != toDateChooser.getDate()) {
            searchTo = toDateChooser.getDate().getTime();
        }
        _dbServices.searchRMADetails(sanitize(searchField.getText()), searchFrom, searchTo);
    }

    /**
     * Strips single quotes, double quotes and double dashes, then trims and upper-cases; null
     * gives the empty string. Quotes go first, so " ab'c--d " becomes " abc--d ", then " abcd ",
     * then "ABCD". Because of that order, "-'-" turns into "--" and is then removed as well.
     */
    public String sanitize(String uncleanString) {
        String sanitizedString = "";
        if (null != uncleanString) {
            sanitizedString = uncleanString.replace("'", "");
            sanitizedString = sanitizedString.replace("\"", "");
            sanitizedString = sanitizedString.replace("--", "");
            sanitizedString = sanitizedString.trim().toUpperCase();
        }
        return sanitizedString;
    }

    /**
     * Reloads only while Apply is disabled, meaning no edits are pending. Otherwise the table and
     * its in-place edits are kept, and only edit tracking is turned back on.
     */
    @Override
    public void RMAListUpdated() {
        if (!applyChangesButton.isEnabled()) {
            // Drops the shown RMA before emptying the fields, so a later focus-loss commit finds
            // null and stores nothing.
            _shownDetail = null;
            rmaCommentsTextArea.setEnabled(false);
            replacementTrackingIdTextField.setEnabled(false);
            returnTrackingIdTextField.setEnabled(false);
            rmaCommentsTextArea.setText("");
            replacementTrackingIdTextField.setText("");
            returnTrackingIdTextField.setText("");
            // Tracking is off while rows are added, so tableChanged ignores the insert events.
            disableListener(true);
            updateRMAs();
            disableListener(false);
        } else {
            disableListener(false);
        }
    }

    /**
     * Rebuilds RMAList and the table model from DBServices.getRMAList. Each value is placed by
     * column name through getReverseColumnMap, so the row array matches the model's column order
     * whatever it is. Callers are expected to have tracking off, as RMAListUpdated does.
     */
    public void updateRMAs() {
        RMAList.clear();
        tableModel.setNumRows(0);
        for (RMADetails detail : _dbServices.getRMAList()) {
            RMAList.put(String.valueOf(detail.getRmaNumberID()), detail);
            Object[] row = new Object[tableModel.getColumnCount()];
            // Status and reason cells hold type names rather than IDs, so tableChanged can look
            // them up again in _statusList and _reasonList.
            row[formattedRMATable.getReverseColumnMap().get("RMA Status")] = _dbServices.getRMAStatus(detail.getRmaStatusID()).getRmaStatusType();
            row[formattedRMATable.getReverseColumnMap().get("RMA Reason")] = _dbServices.getRMAReason(detail.getRmaReasonID()).getRmaReasonType();
            row[formattedRMATable.getReverseColumnMap().get("RMA Number")] = detail.getRmaNumberID();
            // An order without a ship date leaves that cell null; the other values are written
            // without null checks.
            if (null != detail.getOrderDetails().getShipDate()) {
                row[formattedRMATable.getReverseColumnMap().get("Order Ship Date")] = detail.getOrderDetails().getShipDate().toString();
            }
            row[formattedRMATable.getReverseColumnMap().get("RMA Date")] = detail.getRmaDate().toString();
            row[formattedRMATable.getReverseColumnMap().get("Customer ID")] = detail.getCustomerUsername();
            row[formattedRMATable.getReverseColumnMap().get("Customer Email")] = detail.getCustomer().getCustomerEmail();
            row[formattedRMATable.getReverseColumnMap().get("Item SKU")] = detail.getOrderDetails().getItemID();
            row[formattedRMATable.getReverseColumnMap().get("Item Name")] = detail.getOrderDetails().getOrderDescription();
            tableModel.addRow(row);
        }
        formattedRMATable.getFormattedTable().packAll();
    }

    /**
     * A value of true means edits are pending: search off, Apply on, Delete off. With false,
     * Delete is enabled only when a row is selected. Apply's state is set first, so its check on
     * the last line always agrees with dataChanged.
     */
    private void updateNeeded(boolean dataChanged) {
        searchButton.setEnabled(!dataChanged);
        applyChangesButton.setEnabled(dataChanged);
        deleteButton.setEnabled(!dataChanged && formattedRMATable.getFormattedTable().getSelectedRow() != -1 && !applyChangesButton.isEnabled());
    }

    /**
     * Commits any detail field the user focused to the RMA still held in _shownDetail, and only
     * then lets updateAdditionalDetails point it at the new selection. In the reverse order, text
     * typed for the old row would be stored on the newly selected one.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (returnTrackingFieldUpdated) {
            returnTrackingUpdated();
        }
        if (replacementTrackingFieldUpdated) {
            replacementTrackingUpdated();
        }
        if (rmaCommentsUpdated) {
            rmaCommentsUpdated();
        }
        updateAdditionalDetails();
        // Delete follows the new selection, and only while no edits are pending.
        deleteButton.setEnabled(formattedRMATable.getFormattedTable().getSelectedRow() != -1 && !applyChangesButton.isEnabled());
    }

    /**
     * When tracking is on, treats each model event as an edit of the selected row and queues that
     * RMA. For the status, reason and date columns it also updates the matching field and marks
     * the cell valid or invalid. Events for any other column still queue the RMA and enable Apply,
     * but mark no cell.
     */
    @Override
    public void tableChanged(TableModelEvent e) {
        if (!disableListener) {
            // Off for the rest of the handler, so model events caused during processing are
            // ignored.
            disableListener(true);
            // The edited row comes from the selection as a view index: getValue reads by that view
            // row, while the change maps receive the model row from convertRow.
            int row = formattedRMATable.getFormattedTable().getSelectedRow();
            Object value = formattedRMATable.getValue(row, "RMA Number");
            RMADetails rmaDetails = RMAList.get(value.toString());
            boolean valid = true;
            _updatedRMAs.put(rmaDetails.getRmaNumberID(), rmaDetails);
            if (e.getColumn() == formattedRMATable.getReverseColumnMap().get("RMA Status")) {
                // The cell holds a type name, and _statusList turns it back into the record whose
                // ID is stored.
                RMAStatus status = _statusList.get(formattedRMATable.getValue(row, e.getColumn()).toString());
                rmaDetails.setRmaStatusID(status.getRmaStatusID());
                processUpdatedCell(formattedRMATable.convertRow(row), e.getColumn(), valid);
            } else if (e.getColumn() == formattedRMATable.getReverseColumnMap().get("RMA Reason")) {
                RMAReason reason = _reasonList.get(formattedRMATable.getValue(row, e.getColumn()).toString());
                rmaDetails.setRmaReasonID(reason.getRmaReasonID());
                processUpdatedCell(formattedRMATable.convertRow(row), e.getColumn(), valid);
            } else if (e.getColumn() == formattedRMATable.getReverseColumnMap().get("RMA Date")) {
                // Accepts three text forms: eight characters with a slash are read as MM/dd/yy,
                // ten with a slash as MM/dd/yyyy, and ten without a slash go through Date.valueOf,
                // which expects yyyy-[m]m-[d]d. Any other length throws IllegalArgumentException
                // on purpose. That, a ParseException or a Date.valueOf failure marks the cell
                // invalid and leaves the stored date as it was. SimpleDateFormat is lenient by
                // default, so out-of-range month or day numbers roll over instead of failing.
                String date = formattedRMATable.getValue(row, e.getColumn()).toString();
                try {
                    Date today;
                    if (date.contains("/") && date.length() == 8) {
                        DateFormat df = new SimpleDateFormat("MM/dd/yy");
                        today = new Date(df.parse(date).getTime());
                    } else if (date.contains("/") && date.length() == 10) {
                        DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
                        today = new Date(df.parse(date).getTime());
                    } else if (date.length() == 10) {
                        today = Date.valueOf(date);
                    } else {
                        throw new IllegalArgumentException();
                    }
                    rmaDetails.setRmaDate(today);
                } catch (ParseException pe) {
                    valid = false;
                } catch (IllegalArgumentException iae) {
                    valid = false;
                }
                processUpdatedCell(formattedRMATable.convertRow(row), e.getColumn(), valid);
            }
            // After every edit the renderer receives the maps themselves, so it sees the current
            // valid and invalid cells.
            formattedRMATable.getRenderer().setValidCellChanges(_validCellChanges);
            formattedRMATable.getRenderer().setInvalidCellChanges(_invalidCellChanges);
            // Tracking goes back on before updateAdditionalDetails is called, because that method
            // does nothing while tracking is off.
            disableListener(false);
            updateAdditionalDetails();
            // Marks edits as pending even after an invalid date, so Apply stays enabled but
            // refuses to write until the cell is corrected.
            updateNeeded(true);
        }
    }

    /**
     * Keeps a cell, by model row, in exactly one map, so a valid re-edit clears an earlier invalid
     * mark and the reverse.
     */
    private void processUpdatedCell(int row, int column, boolean valid) {
        if (valid) {
            _validCellChanges.put(getUpdatedCellKey(row, column), new ChangedCell(row, column));
            _invalidCellChanges.remove(getUpdatedCellKey(row, column));
        } else {
            _invalidCellChanges.put(getUpdatedCellKey(row, column), new ChangedCell(row, column));
            _validCellChanges.remove(getUpdatedCellKey(row, column));
        }
    }

    /**
     * Row and column are model indexes, as CellColorRenderer reads them; row 2, column 4 gives
     * "Row2Column4".
     */
    private String getUpdatedCellKey(int row, int column) {
        return "Row" + row + "Column" + column;
    }

    /**
     * Returns the valid-map entry for a model cell, or null when that cell has no valid edit.
     */
    private ChangedCell checkValidCell(int row, int column) {
        return _validCellChanges.get(getUpdatedCellKey(row, column));
    }

    /**
     * Returns the invalid-map entry for a model cell, or null when that cell has none.
     */
    private ChangedCell checkInvalidCell(int row, int column) {
        return _invalidCellChanges.get(getUpdatedCellKey(row, column));
    }

    /**
     * Enables the three detail fields and fills them from the lowest selected row's RMA, recording
     * it in _shownDetail so the commit methods write back to the same record. A null comment or
     * tracking value leaves that field's existing text in place. With no selection, _shownDetail
     * becomes null and the fields stay enabled with their old text.
     */
    private void updateAdditionalDetails() {
        if (!disableListener) {
            rmaCommentsTextArea.setEnabled(true);
            replacementTrackingIdTextField.setEnabled(true);
            returnTrackingIdTextField.setEnabled(true);
            RMADetails rmaDetails = getSelectedDetail();
            _shownDetail = rmaDetails;
            if (rmaDetails != null) {
                if (null != rmaDetails.getRmaComments()) {
                    rmaCommentsTextArea.setText(rmaDetails.getRmaComments());
                }
                if (null != rmaDetails.getReplacementTracking()) {
                    replacementTrackingIdTextField.setText(rmaDetails.getReplacementTracking());
                }
                if (null != rmaDetails.getReturnTracking()) {
                    returnTrackingIdTextField.setText(rmaDetails.getReturnTracking());
                }
            }
        }
    }

    /**
     * Commits the replacement tracking text to the RMA shown in the fields. The text is trimmed and may hold
     * only letters, digits and spaces. "1Z 99-A" is rejected for the "-", and then the field is
     * emptied and the empty string is stored. Unlike the comments, the RMA is marked changed even
     * when the text is unchanged.
     */
    private void replacementTrackingUpdated() {
        if (null != replacementTrackingIdTextField.getText()) {
            RMADetails rmaDetails = _shownDetail;
            if (rmaDetails != null) {
                replacementTrackingIdTextField.setText(replacementTrackingIdTextField.getText().trim());
                // The pattern matches only when at least one character falls outside letters,
                // digits and space, so an empty string counts as valid.
                boolean validString = !replacementTrackingIdTextField.getText().matches("^.*[^a-zA-Z0-9 ].*$");
                if (!validString) {
                    JOptionPane.showMessageDialog(null, "Tracking number can only contain alphanumeric characters");
                    replacementTrackingIdTextField.setText("");
                }
                rmaDetails.setReplacementTracking(replacementTrackingIdTextField.getText());
                // Queued under its RMA number, so repeated commits for one RMA leave a single
                // entry.
                _updatedRMAs.put(rmaDetails.getRmaNumberID(), rmaDetails);
                updateNeeded(true);
            }
        }
        // Cleared in every case, including when no RMA is shown, so valueChanged does not commit
        // again.
        replacementTrackingFieldUpdated = false;
    }

    /**
     * Mirrors replacementTrackingUpdated for the return tracking field. It trims the text, empties
     * the field when the text holds anything other than letters, digits and spaces, stores the
     * result on _shownDetail, and marks that RMA pending even when the text is unchanged. The flag
     * is cleared in every case.
     */
    private void returnTrackingUpdated() {
        if (null != returnTrackingIdTextField.getText()) {
            RMADetails rmaDetails = _shownDetail;
            if (rmaDetails != null) {
                returnTrackingIdTextField.setText(returnTrackingIdTextField.getText().trim());
                boolean validString = !returnTrackingIdTextField.getText().matches("^.*[^a-zA-Z0-9 ].*$");
                if (!validString) {
                    JOptionPane.showMessageDialog(null, "Tracking number can only contain alphanumeric characters");
                    returnTrackingIdTextField.setText("");
                }
                rmaDetails.setReturnTracking(returnTrackingIdTextField.getText());
                _updatedRMAs.put(rmaDetails.getRmaNumberID(), rmaDetails);
                updateNeeded(true);
            }
        }
        returnTrackingFieldUpdated = false;
    }

    /**
     * Stores the comments on _shownDetail only when the text differs from its current comments, so
     * focusing and leaving the area without typing does not enable Apply. Comments are stored
     * untrimmed and unchecked. A null stored comment counts as different from any text, even an
     * empty one.
     */
    private void rmaCommentsUpdated() {
        if (null != rmaCommentsTextArea.getText()) {
            RMADetails rmaDetails = _shownDetail;
            if (rmaDetails != null && !rmaCommentsTextArea.getText().equals(rmaDetails.getRmaComments())) {
                rmaDetails.setRmaComments(rmaCommentsTextArea.getText());
                _updatedRMAs.put(rmaDetails.getRmaNumberID(), rmaDetails);
                updateNeeded(true);
            }
        }
        rmaCommentsUpdated = false;
    }
}
