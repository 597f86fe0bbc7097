/*
 * Test helpers shared by the manager tests. They build one database for the whole run, store
 * orders and stock in it, and use reflection to read and set a window's fields, call its methods
 * and press its buttons. After each action they wait for the Swing event queue to catch up.
 * order() and stock() call database() themselves, so whichever helper runs first builds the
 * database and starts the thread that answers message boxes. The one DBServices reference is
 * static and shared by every test class that uses it, so data one test stores stays visible to
 * later tests.
 */
package pnp.managers.ordermanager;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.openide.util.Lookup;

import pnp.resthandler.DatabaseLoader;
import pnp.services.datatypes.AccountPreferences;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.db.DBServices;
import pnp.services.localsettings.LocalSettings;

/**
 * Drives the windows as a user would: presses their buttons and reads their widgets (private
 * fields of the generated forms), answers message boxes, and seeds one database for the module.
 */
public final class Gui {

    /**
     * Null until the first database() call builds it, then the same instance for the rest of the
     * JVM.
     */
    private static DBServices db;

    /**
     * Synchronized so two first callers cannot both see null and build twice. The first call does
     * these steps in order: subscription state, a temporary folder for the database path in local
     * settings, loading, the service lookup, account preferences with several notifications off
     * and refresh on, and the message-box thread. Later calls only return the stored instance.
     */
    public static synchronized DBServices database() throws Exception {
        if (db == null) {
            // Behind the subscription check: the state that a licensed login leaves.
            pnp.services.authenticationmanager.SubscriptionManager.getInstance().setCurrent(true);
            // The account name seller1 matches the account name order() puts on every line.
            pnp.services.authenticationmanager.SubscriptionManager.getInstance().getEbayAccounts().add(
                    new pnp.services.datatypes.webservices.EbayAccountTemp("tok1", "seller1"));
            // A directory made fresh in this run, so the database file does not sit where an
            // earlier run left one.
            File folder = Files.createTempDirectory("managers").toFile();
            LocalSettings.getInstance().writeProperties(LocalSettings.DATABASE, new File(folder, "pnpdb").getPath());
            DatabaseLoader.loadDatabase();
            db = Lookup.getDefault().lookup(DBServices.class);
            AccountPreferences preferences = db.getAccountPreferences();
            preferences.setGenNegativeNotification(false);
            preferences.setGenTrackingNotify(false);
            preferences.setGenUnmergeNotify(false);
            preferences.setGenRefreshBehavior(true);
            preferences.setGenStockNotification(AccountPreferences.NEVER);
            db.updateAccountPreferences(preferences);
            // A daemon thread, so its endless loop does not keep the JVM alive once the tests end.
            Thread closer = new Thread(Gui::answerMessageBoxes, "message boxes");
            closer.setDaemon(true);
            closer.start();
        }
        return db;
    }

    /** Answers every message box with its first choice (OK, Yes) or No for a question. */
    private static void answerMessageBoxes() {
        // Every 100 ms, the loop scans all windows on the event thread. It looks for a showing
        // JDialog whose first content component is a JOptionPane, then sets that pane's value. A
        // YES_NO_OPTION pane gets NO_OPTION, and any other type gets OK_OPTION. OK_OPTION has the
        // same value as YES_OPTION, so a yes/no/cancel box is answered Yes. Any exception, such as
        // an interrupt during the sleep, returns and ends the thread.
        while (true) {
            try {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window window : Window.getWindows()) {
                        if (window instanceof JDialog && window.isShowing()
                                && ((JDialog) window).getContentPane().getComponentCount() > 0
                                && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                            JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                            pane.setValue(pane.getOptionType() == JOptionPane.YES_NO_OPTION ? JOptionPane.NO_OPTION : JOptionPane.OK_OPTION);
                        }
                    }
                });
            } catch (Exception ex) {
                return;
            }
        }
    }

    /**
     * The customer user name is the display name lowercased with spaces turned to dots, and the
     * email is built from that user name. For example, "Amy Alpha" with SKUs a and b gives
     * amy.alpha, a total of 20 (10 per line) and two lines priced 10 at cost 4. The status must be
     * a name known to getAvailableFilters(). After storing, the method sets the refresh flag,
     * notifies the transaction listeners and waits with settle(). It returns the same object it
     * passed to updateOrder.
     */
    public static CompleteOrder order(String status, String customerName, String... skus) throws Exception {
        Customer customer = new Customer();
        customer.setCustomerUserName(customerName.toLowerCase().replace(' ', '.'));
        customer.setCustomerName(customerName);
        customer.setCustomerEmail(customer.getCustomerUserName() + "@example.com");
        customer.setCustomerState("IL");
        Order order = new Order();
        order.setCustomer(customer);
        order.setOrderStatus(database().getAvailableFilters().get(status));
        order.setOrderDate(new java.sql.Date(System.currentTimeMillis()));
        order.setOrderComments("");
        order.setOrderTotal(10f * skus.length);
        CompleteOrder complete = new CompleteOrder();
        complete.setOrder(order);
        for (String sku : skus) {
            OrderDetails line = new OrderDetails();
            // Each line gets a new random ID, so the same SKU used in several orders still gets
            // different transaction IDs.
            line.setTransactionID(UUID.randomUUID().toString());
            line.setItemID(sku);
            line.setOrderDescription("Item " + sku);
            line.setSalesPrice(10f);
            line.setItemCost(4f);
            line.setAccountName("seller1");
            complete.getOrderDetails().add(line);
        }
        database().updateOrder(complete);
        database().setRefresh(true);
        pnp.services.listenermanager.ListenerManager.getInstance().notify(
                pnp.services.listenermanager.ListenerManager.TRANSACTION_LISTENER);
        settle();
        return complete;
    }

    /** Stores the SKU's stock as an empty out-of-stock head and one row of the quantity at the cost. */
    public static void stock(String sku, int quantity, float cost) throws Exception {
        InventoryElement outOfStock = new InventoryElement();
        outOfStock.setItemID(sku);
        outOfStock.setItemQuantity(0);
        outOfStock.setOosItem(true);
        InventoryElement stock = new InventoryElement();
        stock.setItemID(sku);
        stock.setItemQuantity(quantity);
        stock.setItemCost(cost);
        // The chain is copied into an ArrayList, so the database receives a resizable list rather
        // than the fixed-size Arrays.asList view.
        database().setInventoryElementChain(new ArrayList<InventoryElement>(Arrays.asList(outOfStock, stock)));
    }

    /**
     * getDeclaredField looks only at the owner's own class, not its superclasses, so an inherited
     * field throws NoSuchFieldException.
     */
    public static Object get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Uses the same lookup as get(). A value of the wrong type makes Field.set throw
     * IllegalArgumentException.
     */
    public static void set(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /**
     * types must match the declared parameters exactly, for example {int.class, int.class} for two
     * int parameters. Anything the method throws arrives wrapped in an InvocationTargetException.
     */
    public static Object call(Object owner, String name, Class<?>[] types, Object... args) throws Exception {
        Method method = owner.getClass().getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(owner, args);
    }

    /**
     * The named field must hold an AbstractButton. doClick runs on the event thread and the call
     * waits for it, then settle() lets the events the click queued run as well.
     */
    public static void click(Object owner, String button) throws Exception {
        final AbstractButton target = (AbstractButton) get(owner, button);
        SwingUtilities.invokeAndWait(target::doClick);
        settle();
    }

    /** Lets the event queue run what the last action queued. */
    public static void settle() throws Exception {
        // Runs three rounds of a 100 ms sleep followed by an empty invokeAndWait, taking at least
        // 300 ms in all. Each empty task returns only once everything queued before it has run,
        // and the extra rounds catch events that those events queue in turn. Work on other threads
        // is not waited for.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> { });
        }
    }
}
