/*
 * Builds the order-entry window, in which a user fills in customer fields, shipping fields,
 * comments, a status and a table of line items, and then saves them all as one CompleteOrder
 * through DBServices. Every field handler trims its text, colours the field red or back to normal,
 * and calls checkOrder. checkOrder enables Apply only when the form passes, and along the way it
 * rewrites each price to its parsed form. When the inventory subscription is active, ticking a
 * row's Inventory box takes one unit from stock, while unticking it, deleting the row or closing
 * the program gives that unit back. The shared flag _disableListener makes tableChanged ignore
 * edits the code makes itself, and init must run after initComponents because it works on the
 * components that method creates.
 */
package pnp.managers.ordermanager;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.UUID;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.openide.awt.Mnemonics;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import pnp.services.authenticationmanager.SubscriptionManager;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.ShippingMethod;
import pnp.services.db.DBServices;
import pnp.services.listener.ClosingListener;
import pnp.services.listenermanager.ListenerManager;
import pnp.services.table.FormattedXTable;
import pnp.services.util.MathParser;

/**
 * Registers the window in the editor mode with an open action under Menu/Window. The three
 * interfaces bring in the events that drive the form: row selection turns Delete on or off, table
 * model changes run the inventory and price logic in tableChanged, and ClosingListener supplies
 * programClosed, which receives events once doWork has subscribed this object through
 * ListenerManager.
 */
@ConvertAsProperties(dtd = "-//pnp.managers.ordermanager//CreateOrder//EN", autostore = false)
@TopComponent.Description(preferredID = "CreateOrderTopComponent", persistenceType = TopComponent.PERSISTENCE_ALWAYS)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "pnp.managers.ordermanager.CreateOrderTopComponent")
@ActionReference(path = "Menu/Window", position = 200)
@TopComponent.OpenActionRegistration(displayName = "#CTL_CreateOrderAction", preferredID = "CreateOrderTopComponent")
public final class CreateOrderTopComponent extends TopComponent implements ListSelectionListener, TableModelListener, ClosingListener {

    /**
     * Shared instance that getDefault creates on first use, or that readProperties takes over when
     * settings are restored before any instance exists.
     */
    private static CreateOrderTopComponent   instance;
    /**
     * Must match the preferredID in the registration annotations, because findInstance asks the
     * window manager for a component under this exact ID.
     */
    private static final String PREFERRED_ID = "CreateOrderTopComponent";
    /**
     * A text field that is never shown. It serves only as a source of the look-and-feel's default
     * background, which restores a field after it was coloured red.
     */
    private JTextField           defaultTextField;
    /**
     * While true, tableChanged returns at once. Code that writes to the table model sets it first
     * (adding, deleting, clearing and validating rows, and tableChanged itself), so that its own
     * writes do not re-enter the inventory logic.
     */
    private boolean              _disableListener;
    /**
     * Fetched once from the global Lookup. Every read and write of customers, orders and inventory
     * goes through it.
     */
    private DBServices           _dbServices;
    /**
     * Maps each status's display text to its OrderStatus. The map fills the status combo box, and
     * applyButtonActionPerformed turns the selected text back into the object through it.
     */
    private HashMap<String, OrderStatus>   _statusList;
    /**
     * Maps a model row index to the Item SKU it held after the last handled table change.
     * tableChanged uses it to put back the SKU of a ticked row when the user edits that cell.
     */
    private HashMap<Integer, String>   _itemIDSaved;
    private JButton addButton;
    private JTextField addressTextField;
    private JButton applyButton;
    private JButton checkEmailButton;
    private JButton checkUsernameButton;
    private JTextField cityTextField;
    private JTextField countryTextField;
    private JButton deleteButton;
    private JTextField emailTextField;
    private FormattedXTable formattedCreateTable;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JScrollPane jScrollPane2;
    private JTextField nameTextField;
    private JTextArea orderCommentsTextArea;
    private JComboBox orderStatusComboBox;
    private JTextField shippingCostTextField;
    private JComboBox shippingMethodCombobox;
    private JTextField shippingPaidTextField;
    private JTextField stateTextField;
    private JTextField userNameTextField;
    private JTextField zipcodeTextField;
    // End of variables declaration//GEN-END:variables

    public CreateOrderTopComponent() 
    {
        // Creates the components; it must run before init, which sets documents on these fields
        // and fills these combo boxes.
        initComponents();
        // The window's title and tooltip come from the resource bundle.
        setName(NbBundle.getMessage(CreateOrderTopComponent.class, "CTL_CreateOrderTopComponent"));
        setToolTipText(NbBundle.getMessage(CreateOrderTopComponent.class, "HINT_CreateOrderTopComponent"));
        init();
    }
    
    /**
     * instantiateVariables calls _dbServices immediately, so this lookup has to come first in
     * init.
     */
    private void generateLookups()
    {
        _dbServices = (DBServices) Lookup.getDefault().lookup(DBServices.class);
    }
    
    private void instantiateVariables()
    {
        // Setting a new document discards any text that initComponents put into the old one from
        // the bundle, so every limited field starts empty. The limits are in characters, for
        // example 32 for state and country and 255 for name and address.
        stateTextField.setDocument(new JTextFieldLimit(32));
        userNameTextField.setDocument(new JTextFieldLimit(80));
        zipcodeTextField.setDocument(new JTextFieldLimit(12));
        nameTextField.setDocument(new JTextFieldLimit(255));
        emailTextField.setDocument(new JTextFieldLimit(80));
        cityTextField.setDocument(new JTextFieldLimit(80));
        countryTextField.setDocument(new JTextFieldLimit(32));
        addressTextField.setDocument(new JTextFieldLimit(255));
        
        // Both maps are recreated here. _statusList is then replaced by the database's map a few
        // lines below.
        _itemIDSaved = new HashMap<Integer, String>();
        _statusList = new HashMap<String, OrderStatus>();
        // Created only to read its default background colour.
        defaultTextField = new JTextField();
        _disableListener = false;
        
        // Shipping method names are shown in the order the list returns them.
        ArrayList<ShippingMethod> shippingMethodList = _dbServices.getAvaliableShippingMethods();
        
        // The keys of this map are the strings the status combo displays and that
        // applyButtonActionPerformed looks up again.
        _statusList = _dbServices.getAvailableFilters();

        for(ShippingMethod shippingMethod : shippingMethodList)
        {
            shippingMethodCombobox.addItem(shippingMethod.getShippingMethodName());
        }
        
        // The list needs at least one shipping method, because JComboBox rejects index 0 with an
        // IllegalArgumentException when it has no items. clearAll later relies on the same index.
        shippingMethodCombobox.setSelectedIndex(0);
        
        // Statuses are added in HashMap iteration order, so their order in the combo box is not
        // fixed.
        for(OrderStatus status : _statusList.values())
            orderStatusComboBox.addItem(status.getOrderStatusType());
        
        // A non-editable JComboBox selects this only if "New" is one of the loaded status strings;
        // otherwise its current selection is kept.
        orderStatusComboBox.setSelectedItem("New");
    }
    
    private void createTables()
    {
        // The header strings are the keys that every getValue, setValue and getReverseColumnMap
        // call in this class uses to reach a cell, so renaming a header means changing all of
        // those lookups as well.
        formattedCreateTable.init(new String[] {"Ref. Number", "Item SKU", "Item Name", "Retail $", "Wholesale $", "Inventory"}, "CreateOrder", null);
        formattedCreateTable.getFormattedTable().setShowGrid(true);
        // The Inventory column is turned into a checkbox. Elsewhere its cell is read as text and
        // parsed with Boolean.parseBoolean, so anything other than "true" counts as unticked.
        formattedCreateTable.createCheckBox("Inventory");
        // Every model change now reaches tableChanged, unless _disableListener is set.
        formattedCreateTable.getTableModel().addTableModelListener(this);
        
        // Without the inventory subscription the Inventory column is removed, and each later
        // access to that column is guarded by isInventoryActive.
        if(!SubscriptionManager.getInstance().isInventoryActive())
        {
            formattedCreateTable.removeColumn("Inventory");
        }
        
        // Selection changes reach valueChanged, which turns the Delete button on or off.
        formattedCreateTable.getFormattedTable().getSelectionModel().addListSelectionListener(this);
    }
    
    private void doWork()
    {
        // Saved table settings are loaded only after the columns exist and the inventory column
        // has or has not been removed.
        formattedCreateTable.loadSavedSettings();
        // Subscribing is what lets this component receive programClosed, which returns stock for
        // ticked rows still in the table.
        ListenerManager.getInstance().subscribe(this);
    }
    
    /**
     * The four steps depend on this order: the service lookup, then fields and combo boxes that
     * query the service, then the table, then the saved settings and the subscription.
     */
    public void init()
    {
        generateLookups();
        instantiateVariables();
        createTables();
        doWork();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        userNameTextField = new JTextField();
        jLabel2 = new JLabel();
        emailTextField = new JTextField();
        nameTextField = new JTextField();
        jLabel3 = new JLabel();
        addressTextField = new JTextField();
        jLabel4 = new JLabel();
        cityTextField = new JTextField();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        stateTextField = new JTextField();
        jLabel7 = new JLabel();
        countryTextField = new JTextField();
        jLabel8 = new JLabel();
        zipcodeTextField = new JTextField();
        checkUsernameButton = new JButton();
        checkEmailButton = new JButton();
        jPanel3 = new JPanel();
        formattedCreateTable = new FormattedXTable();
        addButton = new JButton();
        deleteButton = new JButton();
        applyButton = new JButton();
        jPanel2 = new JPanel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        shippingCostTextField = new JTextField();
        shippingPaidTextField = new JTextField();
        jLabel11 = new JLabel();
        shippingMethodCombobox = new JComboBox<String>();
        jPanel4 = new JPanel();
        jScrollPane2 = new JScrollPane();
        orderCommentsTextArea = new JTextArea();
        jPanel5 = new JPanel();
        orderStatusComboBox = new JComboBox<String>();

        // Each panel's titled border and each label's text come from the bundle; Mnemonics also
        // reads a mnemonic marker out of the text.
        jPanel1.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jPanel1.border.title"))); // NOI18N

        Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jLabel1.text")); // NOI18N

        userNameTextField.setText(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.userNameTextField.text")); // NOI18N
        // Each customer field sends both Enter and loss of focus to handlers that do the same
        // thing, so its text is checked however the user leaves the field.
        userNameTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                userNameTextFieldActionPerformed(evt);
            }
        });
        userNameTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                userNameTextFieldFocusLost(evt);
            }
        });

        Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jLabel2.text")); // NOI18N

        emailTextField.setText(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.emailTextField.text")); // NOI18N
        emailTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                emailTextFieldActionPerformed(evt);
            }
        });
        emailTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                emailTextFieldFocusLost(evt);
            }
        });

        nameTextField.setText(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.nameTextField.text")); // NOI18N
        nameTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nameTextFieldActionPerformed(evt);
            }
        });
        nameTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                nameTextFieldFocusLost(evt);
            }
        });

        Mnemonics.setLocalizedText(jLabel3, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jLabel3.text")); // NOI18N

        addressTextField.setText(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.addressTextField.text")); // NOI18N
        addressTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addressTextFieldActionPerformed(evt);
            }
        });
        addressTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                addressTextFieldFocusLost(evt);
            }
        });

        Mnemonics.setLocalizedText(jLabel4, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jLabel4.text")); // NOI18N

        cityTextField.setText(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.cityTextField.text")); // NOI18N
        cityTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cityTextFieldActionPerformed(evt);
            }
        });
        cityTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                cityTextFieldFocusLost(evt);
            }
        });

        Mnemonics.setLocalizedText(jLabel5, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jLabel5.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel6, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jLabel6.text")); // NOI18N

        stateTextField.setText(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.stateTextField.text")); // NOI18N
        stateTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stateTextFieldActionPerformed(evt);
            }
        });
        stateTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                stateTextFieldFocusLost(evt);
            }
        });

        Mnemonics.setLocalizedText(jLabel7, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jLabel7.text")); // NOI18N

        countryTextField.setText(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.countryTextField.text")); // NOI18N
        countryTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                countryTextFieldActionPerformed(evt);
            }
        });
        countryTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                countryTextFieldFocusLost(evt);
            }
        });

        Mnemonics.setLocalizedText(jLabel8, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jLabel8.text")); // NOI18N

        zipcodeTextField.setText(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.zipcodeTextField.text")); // NOI18N
        zipcodeTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zipcodeTextFieldActionPerformed(evt);
            }
        });
        zipcodeTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                zipcodeTextFieldFocusLost(evt);
            }
        });

        Mnemonics.setLocalizedText(checkUsernameButton, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.checkUsernameButton.text")); // NOI18N
        checkUsernameButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkUsernameButtonActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(checkEmailButton, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.checkEmailButton.text")); // NOI18N
        checkEmailButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkEmailButtonActionPerformed(evt);
            }
        });

        // The customer panel stacks label-and-field rows. Username and email each carry a lookup
        // button beside their field.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(checkUsernameButton))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(emailTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(checkEmailButton))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addressTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cityTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel6)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stateTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel8)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zipcodeTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel7)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(countryTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(71, Short.MAX_VALUE))
        );

        // Gives all eight labels one width so the fields line up in a single column.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel1, jLabel2, jLabel3, jLabel4, jLabel5, jLabel6, jLabel7, jLabel8});

        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkUsernameButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(emailTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkEmailButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(addressTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(cityTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(stateTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(zipcodeTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(countryTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(37, Short.MAX_VALUE))
        );

        // Gives all labels and fields the same height so the rows are evenly spaced.
        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] {addressTextField, cityTextField, countryTextField, emailTextField, jLabel1, jLabel2, jLabel3, jLabel4, jLabel5, jLabel6, jLabel7, jLabel8, nameTextField, stateTextField, userNameTextField, zipcodeTextField});

        jPanel3.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jPanel3.border.title"))); // NOI18N

        // The line-item table fills the panel and stretches both ways.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formattedCreateTable, GroupLayout.DEFAULT_SIZE, 966, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(formattedCreateTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        Mnemonics.setLocalizedText(addButton, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.addButton.text")); // NOI18N
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(deleteButton, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.deleteButton.text")); // NOI18N
        // Delete stays disabled until valueChanged sees a selected row.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(applyButton, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.applyButton.text")); // NOI18N
        // Apply stays disabled until checkOrder finds the whole form valid.
        applyButton.setEnabled(false);
        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                applyButtonActionPerformed(evt);
            }
        });

        jPanel2.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jPanel2.border.title"))); // NOI18N

        Mnemonics.setLocalizedText(jLabel9, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jLabel9.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel10, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jLabel10.text")); // NOI18N

        shippingCostTextField.setText(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.shippingCostTextField.text")); // NOI18N
        shippingCostTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                shippingCostTextFieldActionPerformed(evt);
            }
        });
        shippingCostTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                shippingCostTextFieldFocusLost(evt);
            }
        });

        shippingPaidTextField.setText(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.shippingPaidTextField.text")); // NOI18N
        shippingPaidTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                shippingPaidTextFieldActionPerformed(evt);
            }
        });
        shippingPaidTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                shippingPaidTextFieldFocusLost(evt);
            }
        });

        Mnemonics.setLocalizedText(jLabel11, NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jLabel11.text")); // NOI18N

        // Changing the shipping method re-runs checkOrder.
        shippingMethodCombobox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                shippingMethodComboboxActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel11)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(shippingPaidTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                            .addComponent(jLabel9)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(shippingMethodCombobox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                            .addComponent(jLabel10)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(shippingCostTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(77, Short.MAX_VALUE))
        );

        jPanel2Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jLabel10, jLabel11, jLabel9});

        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(shippingMethodCombobox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel10)
                    .addComponent(shippingCostTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel11)
                    .addComponent(shippingPaidTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel4.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jPanel4.border.title"))); // NOI18N

        orderCommentsTextArea.setColumns(20);
        orderCommentsTextArea.setRows(5);
        // The comments area has no Enter action, so it is checked only when it loses focus.
        orderCommentsTextArea.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                orderCommentsTextAreaFocusLost(evt);
            }
        });
        jScrollPane2.setViewportView(orderCommentsTextArea);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 314, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
        );

        jPanel5.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(CreateOrderTopComponent.class, "CreateOrderTopComponent.jPanel5.border.title"))); // NOI18N

        // Changing the status re-runs checkOrder. The selected status also decides, in
        // applyButtonActionPerformed, whether line items get a ship date.
        orderStatusComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                orderStatusComboBoxActionPerformed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addGap(55, 55, 55)
                .addComponent(orderStatusComboBox, 0, 158, Short.MAX_VALUE)
                .addGap(49, 49, 49))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addComponent(orderStatusComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The top row holds customer, shipping, comments and status; the buttons sit below it, and
        // the item table fills the width at the bottom.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                            .addComponent(addButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(deleteButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(applyButton))
                        .addComponent(jPanel3, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(48, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(addButton)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(deleteButton)
                                .addComponent(applyButton))))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(38, 38, 38))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The field's text is trimmed in place first, so "  bob " is stored as "bob". A blank result
     * turns the field red and leaves Apply unchanged; anything else runs checkOrder and restores
     * the normal background.
     */
    private void userNameTextFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_userNameTextFieldActionPerformed 
    {//GEN-HEADEREND:event_userNameTextFieldActionPerformed
        userNameTextField.setText(userNameTextField.getText().trim());
        if(userNameTextField.getText() == null || userNameTextField.getText().trim().isEmpty())
        {
            userNameTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            userNameTextField.setBackground(defaultTextField.getBackground());
        }
}//GEN-LAST:event_userNameTextFieldActionPerformed

    /**
     * The only email rule is that the trimmed text contains "@": "a@b" passes, "ab" turns red.
     * checkOrder applies the same rule before it enables Apply.
     */
    private void emailTextFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_emailTextFieldActionPerformed 
    {//GEN-HEADEREND:event_emailTextFieldActionPerformed
        emailTextField.setText(emailTextField.getText().trim());
        if(emailTextField.getText() == null || !emailTextField.getText().contains("@"))
        {
            emailTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            emailTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_emailTextFieldActionPerformed

    /**
     * Trims the name and re-checks the form. JTextField.getText returns an empty string rather
     * than null for an empty field, so an empty name also takes the else branch here.
     */
    private void nameTextFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_nameTextFieldActionPerformed 
    {//GEN-HEADEREND:event_nameTextFieldActionPerformed
        nameTextField.setText(nameTextField.getText().trim());
        if(nameTextField.getText() == null)
        {
            nameTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            nameTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_nameTextFieldActionPerformed

    /**
     * Same pattern as the name field: trim in place, re-check the form, restore the background.
     */
    private void addressTextFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_addressTextFieldActionPerformed 
    {//GEN-HEADEREND:event_addressTextFieldActionPerformed
        addressTextField.setText(addressTextField.getText().trim());
        if(addressTextField.getText() == null)
        {
            addressTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            addressTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_addressTextFieldActionPerformed

    /**
     * Same pattern as the name field, for the city.
     */
    private void cityTextFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_cityTextFieldActionPerformed 
    {//GEN-HEADEREND:event_cityTextFieldActionPerformed
        cityTextField.setText(cityTextField.getText().trim());
        if(cityTextField.getText() == null)
        {
            cityTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            cityTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_cityTextFieldActionPerformed

    /**
     * Same pattern as the name field, for the state.
     */
    private void stateTextFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_stateTextFieldActionPerformed 
    {//GEN-HEADEREND:event_stateTextFieldActionPerformed
        stateTextField.setText(stateTextField.getText().trim());
        if(stateTextField.getText() == null)
        {
            stateTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            stateTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_stateTextFieldActionPerformed

    /**
     * Same pattern as the name field, for the country.
     */
    private void countryTextFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_countryTextFieldActionPerformed 
    {//GEN-HEADEREND:event_countryTextFieldActionPerformed
        countryTextField.setText(countryTextField.getText().trim());
        if(countryTextField.getText() == null)
        {
            countryTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            countryTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_countryTextFieldActionPerformed

    /**
     * Same pattern as the name field, for the zip code.
     */
    private void zipcodeTextFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_zipcodeTextFieldActionPerformed 
    {//GEN-HEADEREND:event_zipcodeTextFieldActionPerformed
        zipcodeTextField.setText(zipcodeTextField.getText().trim());
        if(zipcodeTextField.getText() == null)
        {
            zipcodeTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            zipcodeTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_zipcodeTextFieldActionPerformed

    /**
     * validateShipping also rewrites the field in its parsed form, so "$4.50" becomes "4.5" when
     * MathParser yields 4.5. A failed parse leaves the typed text in place and colours it red.
     */
    private void shippingCostTextFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_shippingCostTextFieldActionPerformed 
    {//GEN-HEADEREND:event_shippingCostTextFieldActionPerformed
        if(validateShipping(shippingCostTextField))
        {
            checkOrder();
            shippingCostTextField.setBackground(defaultTextField.getBackground());
        }
        else
        {
            shippingCostTextField.setBackground(Color.red);
        }
    }//GEN-LAST:event_shippingCostTextFieldActionPerformed

    /**
     * Same as the shipping cost handler, for the shipping paid field.
     */
    private void shippingPaidTextFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_shippingPaidTextFieldActionPerformed 
    {//GEN-HEADEREND:event_shippingPaidTextFieldActionPerformed
        if(validateShipping(shippingPaidTextField))
        {
            checkOrder();
            shippingPaidTextField.setBackground(defaultTextField.getBackground());
        }
        else
        {
            shippingPaidTextField.setBackground(Color.red);
        }
    }//GEN-LAST:event_shippingPaidTextFieldActionPerformed

    /**
     * The focus-lost counterpart of userNameTextFieldActionPerformed, with the same trim and blank
     * check.
     */
    private void userNameTextFieldFocusLost(FocusEvent evt)//GEN-FIRST:event_userNameTextFieldFocusLost 
    {//GEN-HEADEREND:event_userNameTextFieldFocusLost
        userNameTextField.setText(userNameTextField.getText().trim());
        if(userNameTextField.getText() == null || userNameTextField.getText().trim().isEmpty())
        {
            userNameTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            userNameTextField.setBackground(defaultTextField.getBackground());
        }
}//GEN-LAST:event_userNameTextFieldFocusLost

    /**
     * The focus-lost counterpart of emailTextFieldActionPerformed.
     */
    private void emailTextFieldFocusLost(FocusEvent evt)//GEN-FIRST:event_emailTextFieldFocusLost 
    {//GEN-HEADEREND:event_emailTextFieldFocusLost
        emailTextField.setText(emailTextField.getText().trim());
        if(emailTextField.getText() == null || !emailTextField.getText().contains("@"))
        {
            emailTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            emailTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_emailTextFieldFocusLost

    /**
     * The focus-lost counterpart of nameTextFieldActionPerformed.
     */
    private void nameTextFieldFocusLost(FocusEvent evt)//GEN-FIRST:event_nameTextFieldFocusLost 
    {//GEN-HEADEREND:event_nameTextFieldFocusLost
        nameTextField.setText(nameTextField.getText().trim());
        if(nameTextField.getText() == null)
        {
            nameTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            nameTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_nameTextFieldFocusLost

    /**
     * The focus-lost counterpart of addressTextFieldActionPerformed.
     */
    private void addressTextFieldFocusLost(FocusEvent evt)//GEN-FIRST:event_addressTextFieldFocusLost 
    {//GEN-HEADEREND:event_addressTextFieldFocusLost
        addressTextField.setText(addressTextField.getText().trim());
        if(addressTextField.getText() == null)
        {
            addressTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            addressTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_addressTextFieldFocusLost

    /**
     * The focus-lost counterpart of cityTextFieldActionPerformed.
     */
    private void cityTextFieldFocusLost(FocusEvent evt)//GEN-FIRST:event_cityTextFieldFocusLost 
    {//GEN-HEADEREND:event_cityTextFieldFocusLost
        cityTextField.setText(cityTextField.getText().trim());
        if(cityTextField.getText() == null)
        {
            cityTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            cityTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_cityTextFieldFocusLost

    /**
     * The focus-lost counterpart of stateTextFieldActionPerformed.
     */
    private void stateTextFieldFocusLost(FocusEvent evt)//GEN-FIRST:event_stateTextFieldFocusLost 
    {//GEN-HEADEREND:event_stateTextFieldFocusLost
        stateTextField.setText(stateTextField.getText().trim());
        if(stateTextField.getText() == null)
        {
            stateTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            stateTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_stateTextFieldFocusLost

    /**
     * The focus-lost counterpart of zipcodeTextFieldActionPerformed.
     */
    private void zipcodeTextFieldFocusLost(FocusEvent evt)//GEN-FIRST:event_zipcodeTextFieldFocusLost 
    {//GEN-HEADEREND:event_zipcodeTextFieldFocusLost
        zipcodeTextField.setText(zipcodeTextField.getText().trim());
        if(zipcodeTextField.getText() == null)
        {
            zipcodeTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            zipcodeTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_zipcodeTextFieldFocusLost

    /**
     * The focus-lost counterpart of countryTextFieldActionPerformed.
     */
    private void countryTextFieldFocusLost(FocusEvent evt)//GEN-FIRST:event_countryTextFieldFocusLost 
    {//GEN-HEADEREND:event_countryTextFieldFocusLost
        countryTextField.setText(countryTextField.getText().trim());
        if(countryTextField.getText() == null)
        {
            countryTextField.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            countryTextField.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_countryTextFieldFocusLost

    /**
     * The focus-lost counterpart of shippingCostTextFieldActionPerformed.
     */
    private void shippingCostTextFieldFocusLost(FocusEvent evt)//GEN-FIRST:event_shippingCostTextFieldFocusLost 
    {//GEN-HEADEREND:event_shippingCostTextFieldFocusLost
        if(validateShipping(shippingCostTextField))
        {
            checkOrder();
            shippingCostTextField.setBackground(defaultTextField.getBackground());
        }
        else
        {
            shippingCostTextField.setBackground(Color.red);
        }
    }//GEN-LAST:event_shippingCostTextFieldFocusLost

    /**
     * The focus-lost counterpart of shippingPaidTextFieldActionPerformed.
     */
    private void shippingPaidTextFieldFocusLost(FocusEvent evt)//GEN-FIRST:event_shippingPaidTextFieldFocusLost 
    {//GEN-HEADEREND:event_shippingPaidTextFieldFocusLost
        if(validateShipping(shippingPaidTextField))
        {
            checkOrder();
            shippingPaidTextField.setBackground(defaultTextField.getBackground());
        }
        else
        {
            shippingPaidTextField.setBackground(Color.red);
        }
    }//GEN-LAST:event_shippingPaidTextFieldFocusLost

    /**
     * The comments are not trimmed here; applyButtonActionPerformed trims them when it builds the
     * order.
     */
    private void orderCommentsTextAreaFocusLost(FocusEvent evt)//GEN-FIRST:event_orderCommentsTextAreaFocusLost 
    {//GEN-HEADEREND:event_orderCommentsTextAreaFocusLost
        if(orderCommentsTextArea.getText() == null)
        {
            orderCommentsTextArea.setBackground(Color.red);
        }
        else
        {
            checkOrder();
            orderCommentsTextArea.setBackground(defaultTextField.getBackground());
        }
    }//GEN-LAST:event_orderCommentsTextAreaFocusLost

    /**
     * The flag keeps the addRow event from running tableChanged, which would otherwise treat the
     * selected row as edited.
     */
    private void addButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_addButtonActionPerformed 
    {//GEN-HEADEREND:event_addButtonActionPerformed
        _disableListener = true;
        // The array is sized to the model's column count and filled through the reverse column
        // map, which maps a header name to its model index. This way each value lands in the right
        // column whatever the view order is.
        Object[] row = new Object[formattedCreateTable.getTableModel().getColumnCount()];
        row[formattedCreateTable.getReverseColumnMap().get("Ref. Number")] = "";
        row[formattedCreateTable.getReverseColumnMap().get("Item SKU")] = "";
        row[formattedCreateTable.getReverseColumnMap().get("Item Name")] = "";
        // Both prices start as "0.00", so a new blank row passes checkDollarAmount and does not
        // block Apply on its own.
        row[formattedCreateTable.getReverseColumnMap().get("Wholesale $")] = "0.00";
        row[formattedCreateTable.getReverseColumnMap().get("Retail $")] = "0.00";
        
        // The Inventory cell is filled only when the subscription is active, the same condition
        // under which createTables keeps that column.
        if(SubscriptionManager.getInstance().isInventoryActive())
        {
            row[formattedCreateTable.getReverseColumnMap().get("Inventory")] = false;
        }
        formattedCreateTable.getTableModel().addRow(row);
        // Cleared only after addRow has fired its event.
        _disableListener = false;
    }//GEN-LAST:event_addButtonActionPerformed

    /**
     * Removes every selected row and returns one unit to stock for each row whose Inventory box is
     * ticked and whose SKU matches an inventory group.
     */
    private void deleteButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_deleteButtonActionPerformed 
    {//GEN-HEADEREND:event_deleteButtonActionPerformed
        // Set before any row is touched; the finally block clears it even if parsing a Wholesale
        // value throws NumberFormatException.
        _disableListener = true;
        try
        {
        int[] selectedRows = formattedCreateTable.getFormattedTable().getSelectedRows();
        // Walks the selected view rows from last to first so that removing one does not shift the
        // indexes of those still to be removed. For example, with rows 2 and 5 selected, row 5
        // goes first and row 2 is still row 2.
        for(int i = selectedRows.length-1; i >= 0; i--)
        {
            int rowChanged = selectedRows[i];

            // Find either an item that matches the price we paid or create a new entry and update
            // the inventory_items list.

            if(-1 != rowChanged)
            {
                // The SKU is compared below with the group's lowercased, trimmed item ID. Only a
                // row whose Inventory box is ticked holds a unit to put back, and its SKU is the
                // stored ID that the tick wrote.
                String itemName = formattedCreateTable.getValue(rowChanged, "Item SKU");
                // Each group the service returns is a list whose first element supplies the item
                // ID, the Item and a quantity, and whose later elements are entries with their own
                // cost and quantity.
                Collection<ArrayList<InventoryElement>> inventoryElements = _dbServices.getInventoryList(itemName, false, false, false, new String[0], false);

                Iterator<ArrayList<InventoryElement>> iter = inventoryElements.iterator();
                boolean found = false;
                // Only a ticked row returns stock; for an unticked row the loop is skipped and the
                // row is simply removed.
                boolean ticked = SubscriptionManager.getInstance().isInventoryActive() && Boolean.parseBoolean(formattedCreateTable.getValue(rowChanged, "Inventory"));
                // Stops at the first group whose first element's lowercased, trimmed ID equals the
                // row's SKU, so at most one unit goes back per row.
                while(ticked && iter.hasNext() && !found)
                {
                    ArrayList<InventoryElement> itemList = iter.next();
                    if(itemList.get(0).getItemID().toLowerCase().trim().equals(itemName) )
                    {
                        found = true;
                        
                        if(SubscriptionManager.getInstance().isInventoryActive())
                        {
                            // The tick is cleared before the row is removed; with the flag set
                            // this causes no inventory change of its own.
                            formattedCreateTable.setValue(false, rowChanged, "Inventory");
                        }
                        
                        // A negative quantity on the group's first element is raised by one and
                        // saved, for example -2 becomes -1, and no cost entry is touched.
                        if(itemList.get(0).getItemQuantity() < 0)
                        {
                            itemList.get(0).setItemQuantity(itemList.get(0).getItemQuantity() + 1);
                            _dbServices.setInventoryElement(itemList.get(0));
                        }
                        else
                        {
                            boolean priceMatch = false;
                            // Otherwise the search starts at index 1, past the first element, for
                            // an entry whose cost equals the row's Wholesale value exactly as a
                            // float. A row at "12.5" matching an entry with cost 12.5 and quantity
                            // 3 raises that entry to 4.
                            for(int j = 1; j < itemList.size(); j++)
                            {
                                if(itemList.get(j).getItemCost() == Float.parseFloat(formattedCreateTable.getValue(rowChanged, "Wholesale $")))
                                {
                                    priceMatch = true;
                                    // Price match update entry.
                                    itemList.get(j).setItemQuantity(itemList.get(j).getItemQuantity() + 1);
                                    _dbServices.setInventoryElement(itemList.get(j));
                                    break;
                                }
                            }
                            
                            // With no cost match, a new entry at the row's wholesale cost with
                            // quantity 1 is saved under the row's SKU.
                            if(!priceMatch)
                            {
                                InventoryElement element = new InventoryElement();
                                element.setItem(itemList.get(0).getItem());
                                element.setItemCost(Float.parseFloat(formattedCreateTable.getValue(rowChanged, "Wholesale $")));
                                element.setItemID(itemName);
                                element.setItemQuantity(1);
                                element.setOosItem(false);

                                _dbServices.setInventoryElement(element);
                                // Inventory listeners are notified here only when a new entry was
                                // created.
                                ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
                            }
                        }
                    }
                }

                // removeRow takes a model index, so the view index from the selection is converted
                // first. The row goes whether or not any stock was returned.
                formattedCreateTable.getTableModel().removeRow(formattedCreateTable.convertRow(rowChanged));
            }
        }

        }
        finally
        {
            _disableListener = false;
        }
    }//GEN-LAST:event_deleteButtonActionPerformed

    /**
     * Collects the form into one CompleteOrder, saves it, and resets the form. Apply is enabled
     * only after checkOrder passed, so the shipping fields already hold text that Float.valueOf
     * can parse.
     */
    private void applyButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_applyButtonActionPerformed 
    {//GEN-HEADEREND:event_applyButtonActionPerformed
        CompleteOrder completeOrder = new CompleteOrder();
        Order order = new Order();
        // An existing customer with this username is updated in place. Otherwise a new Customer is
        // filled, and in either case every customer field is overwritten from the form.
        Customer customer = _dbServices.getCustomerByUsername(userNameTextField.getText().trim());
        
        if(null == customer)
        {
            customer = new Customer();
        }
        
        customer.setCustomerName(nameTextField.getText().trim());
        customer.setCustomerAddress(addressTextField.getText().trim());
        customer.setCustomerCity(cityTextField.getText().trim());
        customer.setCustomerCountry(countryTextField.getText().trim());
        customer.setCustomerEmail(emailTextField.getText().trim());
        customer.setCustomerUserName(userNameTextField.getText().trim());
        customer.setCustomerState(stateTextField.getText().trim());
        customer.setCustomerZipcode(zipcodeTextField.getText().trim());
        
        order.setCustomer(customer);
        order.setOrderComments(orderCommentsTextArea.getText().trim());
        order.setOrderDate(new Date(System.currentTimeMillis()));
        // The combo text is mapped back to its OrderStatus; HashMap.get gives null if the text is
        // not a key.
        order.setOrderStatus(_statusList.get(((String) orderStatusComboBox.getSelectedItem()).trim()));
        order.setShippingCost(Float.valueOf(shippingCostTextField.getText().trim()));
        order.setShippingMethodName(((String) shippingMethodCombobox.getSelectedItem()).trim());
        order.setShippingPaid(Float.valueOf(shippingPaidTextField.getText().trim()));
        
        // The order total is the sum of the Retail prices only, with shipping not added. Rows at
        // 10.0 and 5.5 give 15.5.
        float orderCost = 0.0f;
        ArrayList<OrderDetails> orderDetailsList = new ArrayList<OrderDetails>();
        // An order is always saved with at least one detail. With no rows, one empty detail
        // carrying only a transaction ID is added.
        if(formattedCreateTable.getFormattedTable().getRowCount() > 0)
        {
            // Rows are read by view index, in the order the table currently shows them.
            for(int i = 0; i < formattedCreateTable.getFormattedTable().getRowCount(); i++)
            {
                OrderDetails orderDetails = new OrderDetails();
                orderDetails.setSalesPrice(Float.parseFloat(formattedCreateTable.getValue(i, "Retail $")));
                orderCost += orderDetails.getSalesPrice();
                orderDetails.setItemID(formattedCreateTable.getValue(i, "Item SKU"));
                orderDetails.setOrderDescription(formattedCreateTable.getValue(i, "Item Name"));
                orderDetails.setOrderNumber(formattedCreateTable.getValue(i, "Ref. Number"));
                orderDetails.setItemCost(Float.parseFloat(formattedCreateTable.getValue(i, "Wholesale $")));
                // When the subscription is inactive, setInhouse is never called, so the detail
                // keeps whatever default OrderDetails has.
                if(SubscriptionManager.getInstance().isInventoryActive())
                {
                    orderDetails.setInhouse(Boolean.parseBoolean(formattedCreateTable.getValue(i, "Inventory")));
                }

                // A negative stock quantity for the SKU marks the line as backordered, but only
                // when the line was taken from inventory; other lines are never marked.
                if(0 > _dbServices.getItemQuantity(orderDetails.getItemID(), true))
                {
                    if(orderDetails.isInhouse())
                    {
                        orderDetails.setBackordered(true);
                    }
                }
                
                // Only the exact status text "Complete" stamps each line with today's date as its
                // ship date.
                if(((String) orderStatusComboBox.getSelectedItem()).equals("Complete"))
                {
                    orderDetails.setShipDate(new Date(System.currentTimeMillis()));
                }

                // Each line gets its own random UUID as its transaction ID.
                orderDetails.setTransactionID(UUID.randomUUID().toString());           
                orderDetailsList.add(orderDetails);
            }
        }
        else
        {
            OrderDetails orderDetails = new OrderDetails();
            orderDetails.setTransactionID(UUID.randomUUID().toString());
            orderDetailsList.add(orderDetails);
        }
        
        order.setOrderTotal(orderCost);
        completeOrder.setOrder(order);
        completeOrder.setOrderDetails(orderDetailsList);
        
        // clearAll empties the table with the listener off, so ticked rows do not hand their units
        // back; those units now belong to the saved order. The refresh flag and
        // TRANSACTION_LISTENER let other views reload.
        _dbServices.updateOrder(completeOrder);
        clearAll();
        _dbServices.setRefresh(true);
        ListenerManager.getInstance().notify(ListenerManager.TRANSACTION_LISTENER);
    }//GEN-LAST:event_applyButtonActionPerformed

    /**
     * Looks the customer up by trimmed username. On a hit it copies every other customer field
     * into the form, clears the red marks on email and username, and re-checks the form. A miss
     * changes nothing.
     */
    private void checkUsernameButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_checkUsernameButtonActionPerformed 
    {//GEN-HEADEREND:event_checkUsernameButtonActionPerformed
        if(null != userNameTextField.getText().trim())
        {
            Customer customer = _dbServices.getCustomerByUsername(userNameTextField.getText().trim());
            if(null != customer)
            {
                // Each value passes through the field's JTextFieldLimit, so a stored value longer
                // than the limit leaves that field empty rather than cut short.
                addressTextField.setText(customer.getCustomerAddress().trim());
                cityTextField.setText(customer.getCustomerCity().trim());
                countryTextField.setText(customer.getCustomerCountry().trim());
                emailTextField.setText(customer.getCustomerEmail().trim());
                nameTextField.setText(customer.getCustomerName().trim());
                stateTextField.setText(customer.getCustomerState().trim());
                zipcodeTextField.setText(customer.getCustomerZipcode().trim());

                emailTextField.setBackground(defaultTextField.getBackground());
                userNameTextField.setBackground(defaultTextField.getBackground());

                checkOrder();
            }
        }
    }//GEN-LAST:event_checkUsernameButtonActionPerformed

    /**
     * The email-based counterpart of the username lookup. On a hit it also fills in the username,
     * which checkOrder needs to be non-blank.
     */
    private void checkEmailButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_checkEmailButtonActionPerformed 
    {//GEN-HEADEREND:event_checkEmailButtonActionPerformed
        if(null != emailTextField.getText().trim())
        {
            Customer customer = _dbServices.getCustomerByEmail(emailTextField.getText().trim());
            if(null != customer)
            {
                userNameTextField.setText(customer.getCustomerUserName().trim());
                addressTextField.setText(customer.getCustomerAddress().trim());
                cityTextField.setText(customer.getCustomerCity().trim());
                countryTextField.setText(customer.getCustomerCountry().trim());
                nameTextField.setText(customer.getCustomerName().trim());
                stateTextField.setText(customer.getCustomerState().trim());
                zipcodeTextField.setText(customer.getCustomerZipcode().trim());

                emailTextField.setBackground(defaultTextField.getBackground());
                userNameTextField.setBackground(defaultTextField.getBackground());

                checkOrder();
            }
        }
    }//GEN-LAST:event_checkEmailButtonActionPerformed

    /**
     * The chosen method is read only when the order is saved, so the handler only refreshes the
     * Apply state.
     */
    private void shippingMethodComboboxActionPerformed(ActionEvent evt)//GEN-FIRST:event_shippingMethodComboboxActionPerformed
    {//GEN-HEADEREND:event_shippingMethodComboboxActionPerformed
        checkOrder();
    }//GEN-LAST:event_shippingMethodComboboxActionPerformed

    /**
     * Re-checks the form when the status changes.
     */
    private void orderStatusComboBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_orderStatusComboBoxActionPerformed
    {//GEN-HEADEREND:event_orderStatusComboBoxActionPerformed
        checkOrder();
    }//GEN-LAST:event_orderStatusComboBoxActionPerformed

    /**
     * Gets default instance. Do not use directly: reserved for *.settings files only,
     * i.e. deserialization routines; otherwise you could get a non-deserialized instance.
     * To obtain the singleton instance, use {@link #findInstance}.
     */
    public static synchronized CreateOrderTopComponent getDefault()
    {
        // Created lazily under the class lock, so concurrent callers get one instance.
        if(instance == null)
        {
            instance = new CreateOrderTopComponent();
        }
        return instance;
    }

    /**
     * Obtain the CreateOrderTopComponent instance. Never call {@link #getDefault} directly!
     */
    public static synchronized CreateOrderTopComponent findInstance()
    {
        // Asks the window system for the component registered under PREFERRED_ID. It falls back to
        // getDefault, logging a warning, both when none is found and when the found component is
        // of another class.
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if(win == null)
        {
            Logger.getLogger(CreateOrderTopComponent.class.getName()).warning("Cannot find " + PREFERRED_ID + " component. It will not be located properly in the window system.");
            return getDefault();
        }
        if(win instanceof CreateOrderTopComponent)
        {
            return (CreateOrderTopComponent) win;
        }
        Logger.getLogger(CreateOrderTopComponent.class.getName()).warning("There seem to be multiple components with the '" + PREFERRED_ID + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    /**
     * The window system reads this value, so the window's state is not stored between sessions.
     */
    @Override
    public int getPersistenceType()
    {
        return TopComponent.PERSISTENCE_NEVER;
    }

    /**
     * Nothing extra happens on open or close; the table and listeners stay set up from the
     * constructor.
     */
    @Override
    public void componentOpened()
    {
    }

    @Override
    public void componentClosed()
    {
    }

    /**
     * Only a version key is written, so the settings store no form contents.
     */
    void writeProperties(Properties p)
    {
        p.setProperty("version", "1.0");
    }

    /**
     * When settings are restored, this object becomes the singleton if none exists yet; the
     * existing instance is returned otherwise.
     */
    Object readProperties(Properties p)
    {
        if(instance == null)
        {
            instance = this;
        }
        instance.readPropertiesImpl(p);
        return instance;
    }

    /**
     * The version is read but does not change anything.
     */
    private void readPropertiesImpl(Properties p)
    {
        p.getProperty("version");
    }

    @Override
    protected String preferredID()
    {
        return PREFERRED_ID;
    }

    /**
     * Besides the null checks, Apply needs an "@" in the email, a non-blank username, every
     * Wholesale and Retail cell to parse, and both shipping fields to parse. The && chain stops at
     * the first false condition, so when the email lacks "@", the table and shipping fields are
     * not rewritten to their parsed form on that call.
     */
    private void checkOrder()
    {
        applyButton.setEnabled(addressTextField.getText() != null &&
                cityTextField.getText() != null &&
                stateTextField.getText() != null &&
                zipcodeTextField.getText() != null &&
                countryTextField.getText() != null &&
                nameTextField.getText() != null &&
                emailTextField.getText() != null &&
                emailTextField.getText().contains("@") &&
                orderCommentsTextArea.getText() != null &&
                userNameTextField.getText() != null &&
                !userNameTextField.getText().trim().isEmpty() &&
                validateOrderDetails() &&
                validateShipping(shippingCostTextField) &&
                validateShipping(shippingPaidTextField));
    }
    
    /**
     * Returns whether the field's text parses as an amount and, on success, writes the parsed form
     * back into the field. A blank field is treated as "0.00", so it both passes and is written
     * back in parsed form.
     */
    private boolean validateShipping(JTextField field)
    {
        String text = field.getText();
        if(null != text)
        {
            text = text.trim();
            if(text.isEmpty())
            {
                text = "0.00";
            }

            text = isDollarAmount(text);

            // When isDollarAmount fails, text is null and the field keeps what was typed, so the
            // next check fails again.
            if(null != text)
            {
                field.setText(text);
            }
        }
        return text != null;
    }
    
    /**
     * Same as validateShipping but for one table cell. A null cell fails without any write, an
     * empty one becomes "0.00", and a parsed value is written back through setValue, which fires a
     * model event; that is why callers set _disableListener first.
     */
    private boolean checkDollarAmount(int row, String column)
    {
        String amount = formattedCreateTable.getValue(row, column);

        if (null != amount)
        {        
            if(amount.isEmpty())
               amount = "0.00";

            amount = isDollarAmount(amount);
        }
        
        if(amount != null)
        {
            formattedCreateTable.setValue(amount, row, column);
        }
        
        return amount != null;
    }
    
    /**
     * Checks every row's two price columns without stopping at the first failure, so every cell is
     * rewritten to its parsed form and one bad cell still turns valid to false.
     */
    private boolean validateOrderDetails()
    {
        // The setValue calls in checkDollarAmount fire table events, and this keeps them out of
        // tableChanged.
        _disableListener = true;
        
        boolean valid = true;
        
        for(int i = 0; i < formattedCreateTable.getFormattedTable().getRowCount(); i++)
        {
            if(!checkDollarAmount(i, "Wholesale $"))
            {
                valid = false;
            }

            if(!checkDollarAmount(i, "Retail $"))
            {
                valid = false;
            }
        }

        _disableListener = false;

        return valid;
    }
    
    /**
     * Returns the amount in canonical form, or null when parsing fails. Every "$" is removed, the
     * rest goes through MathParser, and the result is cast to float and turned into text. Because
     * of String.valueOf on a float, 4.5 reads "4.5" rather than "4.50", and 10000000 reads
     * "1.0E7". Float.valueOf and Float.parseFloat elsewhere still accept that form.
     */
    public String isDollarAmount(String input)
    {
        try
        {
            input = input.replace("$", "");
            input = input.trim();
            input = String.valueOf((float) MathParser.processEquation(input));
            Double.parseDouble(input);
            input = input.trim();
        }
        catch(Exception ex)
        {
            // Any exception from the replacing, parsing or evaluating makes the whole input
            // invalid.
            input = null;
        }
        
        return input;
    }
    
    /**
     * Resets the form after a save. With the flag on, setRowCount(0) drops every row without
     * tableChanged and without giving stock back for ticked rows.
     */
    private void clearAll()
    {
        _disableListener = true;
        formattedCreateTable.getTableModel().setRowCount(0);
        userNameTextField.setText("");
        emailTextField.setText("");
        nameTextField.setText("");
        addressTextField.setText("");
        cityTextField.setText("");
        stateTextField.setText("");
        countryTextField.setText("");
        zipcodeTextField.setText("");
        // Both shipping fields return to "0.00", the same value validateShipping gives a blank
        // field.
        shippingCostTextField.setText("0.00");
        shippingPaidTextField.setText("0.00");
        // Index 0 is the first shipping method loaded in instantiateVariables.
        shippingMethodCombobox.setSelectedIndex(0);
        orderCommentsTextArea.setText("");
        orderStatusComboBox.setSelectedItem("New");
        
        _disableListener = false;
    }
    
    /**
     * Rebuilds the map from scratch on each call. Keys are model indexes and values come from view
     * rows, so a row keeps its saved SKU even when the view is sorted.
     */
    public void updateCreatedOrders()
    {
        _itemIDSaved.clear();
        for(int i = 0; i < formattedCreateTable.getFormattedTable().getRowCount(); i++)
        {
            _itemIDSaved.put(formattedCreateTable.convertRow(i), formattedCreateTable.getValue(i, "Item SKU"));
        }
    }

    /**
     * Handles a user's cell edit, taking the currently selected view row as the changed row and
     * telling the column apart through e.getColumn against the reverse column map. It does nothing
     * while the flag is set or no row is selected. The flag stays on for the rest of the method so
     * that its own setValue calls are not handled again.
     */
    @Override
    public void tableChanged(TableModelEvent e)
    {
        if(!_disableListener)
        {
            if(-1 != formattedCreateTable.getFormattedTable().getSelectedRow())
            {
                _disableListener = true;
                int rowChanged = formattedCreateTable.getFormattedTable().getSelectedRow();
                String itemName = formattedCreateTable.getValue(rowChanged, "Item SKU");
                String wholeSaleCost = formattedCreateTable.getValue(rowChanged, "Wholesale $");
                Boolean inventory = false;
                Object value = null;
                if(SubscriptionManager.getInstance().isInventoryActive())
                {
                    // Read before the branches so that each one sees the tick state as it was
                    // after the user's edit.
                    inventory = Boolean.parseBoolean(formattedCreateTable.getValue(rowChanged, "Inventory"));
                }
                
                // A ticked row's SKU is locked to the inventory ID that ticking wrote. If the user
                // types "xyz" over a ticked row whose saved SKU was "abc-1", the cell goes back to
                // "abc-1". On an unticked row the typed value is written back unchanged.
                if(e.getColumn() == formattedCreateTable.getReverseColumnMap().get("Item SKU"))
                {
                    value = itemName;
                    
                    if(SubscriptionManager.getInstance().isInventoryActive())
                    {
                        if(inventory)
                        {
                            value = _itemIDSaved.get(formattedCreateTable.convertRow(rowChanged));
                        }
                    }
                    
                    formattedCreateTable.setValue(value, rowChanged, "Item SKU");
                }
                
                else if(SubscriptionManager.getInstance().isInventoryActive() && e.getColumn() == formattedCreateTable.getReverseColumnMap().get("Inventory"))
                {
                    // Get the inventory list and set the cost.
                    Collection<ArrayList<InventoryElement>> inventoryElements = _dbServices.getInventoryList(itemName, false, false, false, new String[0], false);
                    // The iterator is used only by the unticking branch below.
                    Iterator<ArrayList<InventoryElement>> iter = inventoryElements.iterator();
                    
                    InventoryElement selectedInventoryItem = null;
                    // Ticking a row takes one unit from stock.
                    if(inventory)
                    {
                        // With no groups for this SKU, the user is told, and the row is unticked
                        // below because nothing was selected.
                        if (inventoryElements.isEmpty())
                        {
                            JOptionPane.showMessageDialog(null, "No inventory found.");
                        }
                        else if (1 != inventoryElements.size())
                        {
                            InventorySelectionForm inventorySelectionForm = new InventorySelectionForm(null, true, itemName);
                            inventorySelectionForm.setTitle("Inventory Selection");
                            inventorySelectionForm.setVisible(true);

                            selectedInventoryItem = inventorySelectionForm.getSelectedItem();
                        }
                        else
                        {
                            // With exactly one group, the cheapest element that still has stock is
                            // chosen, falling back to the first element when none does. For
                            // elements (cost 5, qty 0), (7, 2), (6, 1): start at (5, 0); (7, 2)
                            // replaces it because the current one has no stock; (6, 1) replaces
                            // that because 6 is cheaper; the result is cost 6.
                            for(ArrayList<InventoryElement> inventorySubset : inventoryElements)
                            {
                                for(InventoryElement inventoryElement : inventorySubset)
                                {
                                    // Determine which one of our elements to choose from.
                                    if(null == selectedInventoryItem)
                                    {
                                        selectedInventoryItem = inventoryElement;
                                    }

                                    if((0 < inventoryElement.getItemQuantity()) && ((null == selectedInventoryItem) || (selectedInventoryItem.getItemCost() > inventoryElement.getItemCost()) || (0 >= selectedInventoryItem.getItemQuantity())))
                                    {
                                        selectedInventoryItem = inventoryElement;
                                    }
                                }
                            }
                        }

                        if(null != selectedInventoryItem)
                        {
                            // The row takes the chosen entry's cost and ID; the ID is what later
                            // unticks and deletes compare against.
                            formattedCreateTable.setValue(String.valueOf(selectedInventoryItem.getItemCost()), rowChanged, "Wholesale $");
                            formattedCreateTable.setValue(selectedInventoryItem.getItemID(), rowChanged, "Item SKU");
                            formattedCreateTable.setValue(inventory, rowChanged, "Inventory");
                            Item item = _dbServices.getItem(selectedInventoryItem.getItemID());

                            // One unit is taken from the chosen entry and saved, for example
                            // quantity 2 becomes 1.
                            selectedInventoryItem.setItemQuantity(selectedInventoryItem.getItemQuantity() - 1);
                            _dbServices.setInventoryElement(selectedInventoryItem);

                            // The alert uses the service's quantity for the ID after the
                            // decrement: 1 warns of low stock, and 0 shows the discontinued or the
                            // reorder message depending on the Item.
                            int quantity = _dbServices.getItemQuantity(selectedInventoryItem.getItemID(), false);
                            if(quantity == 1)
                            {
                                JOptionPane.showMessageDialog(this, "Only one of this item is currently left in stock.", "Low Stock Notification", JOptionPane.INFORMATION_MESSAGE);
                            }
                            else if(quantity == 0)
                            {
                                if(item.isDiscontinued())
                                {
                                    JOptionPane.showMessageDialog(this, "Discontinued Item - Last item sold, take auction down.", "Discontinued Notification", JOptionPane.INFORMATION_MESSAGE);
                                }
                                else
                                {
                                    JOptionPane.showMessageDialog(this, "This order consumed the last item in stock, time to reorder.", "Out of Stock Notification", JOptionPane.INFORMATION_MESSAGE);
                                }
                            }
                        }
                        else
                        {
                            // Nothing was chosen, so the tick is undone and no stock is taken.
                            formattedCreateTable.setValue(false, rowChanged, "Inventory");
                        }
                    }
                    
                    else
                    {
                        // Unticking gives one unit back by the same rules as
                        // deleteButtonActionPerformed: a negative first element is raised by one,
                        // otherwise the matching cost entry is raised by one, or a new entry with
                        // quantity 1 is created.
                        boolean found = false;
                        while(iter.hasNext() && !found)
                        {
                            ArrayList<InventoryElement> itemList = iter.next();
                            if(itemList.get(0).getItemID().toLowerCase().trim().equals(itemName))
                            {
                                found = true;
                                formattedCreateTable.setValue(false, rowChanged, "Inventory");

                                if(itemList.get(0).getItemQuantity() < 0)
                                {
                                    // Increase our order in the inventory.
                                    itemList.get(0).setItemQuantity(itemList.get(0).getItemQuantity() + 1);
                                    _dbServices.setInventoryElement(itemList.get(0));
                                }
                                else
                                {
                                    boolean priceMatch = false;
                                    // Either find a price match add one to that quantity or add a new line item and increase that one.
                                    for(int i = 1; i < itemList.size(); i++)
                                    {
                                        // The comparison uses the Wholesale text read at the start
                                        // of the method, before any write in this call.
                                        if(itemList.get(i).getItemCost() == Float.parseFloat(wholeSaleCost))
                                        {
                                            priceMatch = true;
                                            // Add one to the quantity
                                            itemList.get(i).setItemQuantity(itemList.get(i).getItemQuantity() + 1);
                                            _dbServices.setInventoryElement(itemList.get(i));
                                            break;
                                        }
                                    }

                                    if(!priceMatch)
                                    {
                                        // Add a new inventory entry with the price we paid.
                                        InventoryElement element = new InventoryElement();
                                        element.setItem(itemList.get(0).getItem());
                                        element.setItemCost(Float.parseFloat(wholeSaleCost));
                                        element.setItemID(itemName);
                                        element.setItemQuantity(1);
                                        element.setOosItem(false);

                                        _dbServices.setInventoryElement(element);
                                    }
                                }
                            }
                        }
                    }
                    
                    // Inventory listeners are notified after every tick or untick, even when
                    // nothing changed.
                    ListenerManager.getInstance().notify(ListenerManager.INVENTORY_LIST_LISTENER);
                }

                else if(e.getColumn() == formattedCreateTable.getReverseColumnMap().get("Wholesale $") || e.getColumn() == formattedCreateTable.getReverseColumnMap().get("Retail $"))
                {
                    checkOrder();
                }                    

                // The saved SKUs are refreshed on every handled change, so the next SKU edit
                // compares against this state.
                updateCreatedOrders();
                _disableListener = false;
            }
        }
    }

    /**
     * On shutdown, every row still in the table whose Inventory box is ticked gives one unit back
     * to stock by the same rules as unticking.
     */
    @Override
    public void programClosed()
    {
        // Rows are left in the table; only the stock held by ticked rows is given back.
        for(int i = 0; i < formattedCreateTable.getFormattedTable().getRowCount(); i++)
        {
            boolean found = false;
            // Unticked rows and an inactive subscription hold no stock, so those rows are skipped.
            if(!SubscriptionManager.getInstance().isInventoryActive() || !Boolean.parseBoolean(formattedCreateTable.getValue(i, "Inventory")))
            {
                continue;
            }
                String itemName = formattedCreateTable.getValue(i, "Item SKU");
                Collection<ArrayList<InventoryElement>> inventoryElements = _dbServices.getInventoryList(itemName, false, false, false, new String[0], false);
                Iterator<ArrayList<InventoryElement>> iter = inventoryElements.iterator();
                // As in deleteButtonActionPerformed, only the first group whose lowercased,
                // trimmed ID equals the SKU is changed.
                while(iter.hasNext() && !found)
                {
                    ArrayList<InventoryElement> itemList = iter.next();
                    if(itemList.get(0).getItemID().toLowerCase().trim().equals(itemName) )
                    {
                        found = true;

                        // A negative first element is raised by one instead of touching any cost
                        // entry.
                        if(itemList.get(0).getItemQuantity() < 0)
                        {
                            // Increase our order in the inventory.
                            itemList.get(0).setItemQuantity(itemList.get(0).getItemQuantity() + 1);
                            _dbServices.setInventoryElement(itemList.get(0));
                        }
                        else
                        {
                            boolean priceMatch = false;
                            // Either find a price match add one to that quantity or add a new line item and increase that one.
                            for(int j = 1; j < itemList.size(); j++)
                            {
                                // Float.valueOf unboxes for the comparison, so this is the same
                                // exact float equality as the other two returns.
                                if(itemList.get(j).getItemCost() == Float.valueOf(formattedCreateTable.getValue(i, "Wholesale $")))
                                {
                                    priceMatch = true;
                                    // Add one to the quantity
                                    itemList.get(j).setItemQuantity(itemList.get(j).getItemQuantity() + 1);
                                    _dbServices.setInventoryElement(itemList.get(j));
                                    break;
                                }
                            }
                                
                            // No INVENTORY_LIST_LISTENER notification is sent on this path.
                            if(!priceMatch)
                            {
                                // Add a new inventory entry with the price we paid.
                                InventoryElement element = new InventoryElement();
                                element.setItem(itemList.get(0).getItem());
                                element.setItemCost(Float.valueOf(formattedCreateTable.getValue(i, "Wholesale $")));
                                element.setItemID(itemName);
                                element.setItemQuantity(1);
                                element.setOosItem(false);

                                _dbServices.setInventoryElement(element);
                            }
                        }
                    }
                }
            }    
    }

    /**
     * Delete is enabled only when the table has rows and one of them is selected; every other
     * selection event disables it.
     */
    @Override
    public void valueChanged(ListSelectionEvent e)
    {
        if(0 == formattedCreateTable.getFormattedTable().getRowCount() || -1 == formattedCreateTable.getFormattedTable().getSelectedRow())
        {
            deleteButton.setEnabled(false);
        }
        else
        {
            deleteButton.setEnabled(true);
        }
    }
        
    /**
     * A PlainDocument that refuses any insertion that would push the text past limit characters,
     * dropping the whole insertion rather than cutting it short. With limit 12 and 10 characters
     * present, inserting 2 characters succeeds and inserting 3 inserts nothing. setText goes
     * through insertString too, so text set from code is held to the limit. A null string is
     * ignored.
     */
    class JTextFieldLimit extends PlainDocument {
  private int limit;

  JTextFieldLimit(int limit) {
   super();
   this.limit = limit;
  }

  JTextFieldLimit(int limit, boolean upper) {
   super();
   this.limit = limit;
  }

  @Override
  public void insertString(int offset, String  str, AttributeSet attr)
     throws BadLocationException {
   if (str == null) return;

   if ((getLength() + str.length()) <= limit) {
     super.insertString(offset, str, attr);
   }
  }
 }
}
