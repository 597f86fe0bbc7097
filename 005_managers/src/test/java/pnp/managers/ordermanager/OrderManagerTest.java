/*
 * Tests of the order manager window that work through its own controls. Each test stores orders
 * with Gui.order(), ticks status boxes to show them, selects or edits table rows by SKU, presses a
 * button, then checks the database or the table. The window, its active-orders form and that
 * form's table are fetched once in open() and shared by every test, as is the database. Each test
 * therefore gives its SKUs their own prefix to find its rows among orders left by earlier tests.
 */
package pnp.managers.ordermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.RMADetails;
import pnp.services.db.DBServices;

/**
 * The Order Manager's jobs, pressed on its own buttons against a database made by DatabaseLoader.
 */
public class OrderManagerTest {

    /**
     * Shared by every test in the class and set once by open().
     */
    private static DBServices db;
    private static OrderManagerTopComponent om;
    private static ActiveOrdersForm form;
    private static JTable table;

    @BeforeClass
    public static void open() throws Exception {
        db = Gui.database();
        // The window is obtained on the event thread, and the assignment happens inside the
        // lambda.
        SwingUtilities.invokeAndWait(() -> om = OrderManagerTopComponent.getDefault());
        // The form is a private field of the window, read by reflection.
        form = (ActiveOrdersForm) Gui.get(om, "activeOrdersFormX");
        table = form.getOrderDetails();
        Gui.settle();
    }

    /** Shows every order with one of the statuses, as the filter boxes do. */
    private static void show(String... statuses) throws Exception {
        for (String box : new String[]{"newFilterCheckBox", "pendingFilterCheckBox", "oosFilterCheckBox", "npbFilterCheckBox",
            "adminHoldCheckBox", "pendingPrintCheckBox", "pendingECheckCheckBox", "pendingMOCheckBox", "exportLabelsCheckBox"}) {
            javax.swing.JCheckBox check = (javax.swing.JCheckBox) Gui.get(om, box);
            String status = check.getText().replaceAll(" \\[.*", "");
            if (check.isSelected() != java.util.Arrays.asList(statuses).contains(status)) {
                Gui.click(om, box);
            }
        }
    }

    /**
     * Returns the model row indices whose item-ID cell equals the SKU, in table order, or an empty
     * list when no row holds it.
     */
    private static List<Integer> rows(String sku) {
        List<Integer> rows = new ArrayList<Integer>();
        for (int row = 0; row < table.getRowCount(); row++) {
            if (sku.equals(table.getModel().getValueAt(row, form.getItemIDColumn()))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Clears the selection and then adds every row of each SKU, all in one event-thread task. A
     * SKU with no rows adds nothing.
     */
    private static void select(String... skus) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            table.clearSelection();
            for (String sku : skus) {
                for (int row : rows(sku)) {
                    table.addRowSelectionInterval(row, row);
                }
            }
        });
        Gui.settle();
    }

    /**
     * Selects the SKU's first row and writes the value into its model cell, as an edit in the
     * table would. If the SKU has no row, get(0) throws IndexOutOfBoundsException.
     */
    private static void edit(String sku, int column, String value) throws Exception {
        final int row = rows(sku).get(0);
        SwingUtilities.invokeAndWait(() -> {
            table.setRowSelectionInterval(row, row);
            table.getModel().setValueAt(value, row, column);
        });
        Gui.settle();
    }

    /** The stored order that holds a line with the SKU. */
    private static CompleteOrder stored(String sku) {
        for (OrderStatus status : db.getOrderStatusList()) {
            for (CompleteOrder order : db.getOrders(new Integer[]{status.getOrderStatusID()}).values()) {
                for (OrderDetails line : order.getOrderDetails()) {
                    if (line.getItemID().equals(sku)) {
                        return order;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void statusFilterShowsOnlyTheOrdersOfTheTickedStatuses() throws Exception {
        Gui.order("New", "Filter New", "f-new");
        Gui.order("Pending", "Filter Pending", "f-pending");
        // With only Pending ticked, the pending order has one row and the new one has none;
        // ticking New as well brings that order back.
        show("Pending");
        assertEquals(1, rows("f-pending").size());
        assertTrue(rows("f-new").isEmpty());
        show("New", "Pending");
        assertEquals(1, rows("f-new").size());
    }

    @Test
    public void searchListsTheOrdersThatMatch() throws Exception {
        Gui.order("Pending", "Searched Customer", "s-found");
        Gui.order("New", "Other Customer", "s-other");
        ((javax.swing.JTextField) Gui.get(om, "searchField")).setText("s-found");
        Gui.click(om, "searchButton");
        assertEquals(1, rows("s-found").size());
        assertTrue(rows("s-other").isEmpty());
    }

    @Test
    public void sortByNameOrdersTheRowsByCustomer() throws Exception {
        Gui.order("New", "Zed Zulu", "o-zed");
        Gui.order("New", "Amy Alpha", "o-amy");
        show("New");
        ((javax.swing.JComboBox<?>) Gui.get(om, "sortComboBox")).setSelectedItem("Name");
        Gui.settle();
        int amy = rows("o-amy").get(0);
        int zed = rows("o-zed").get(0);
        ((javax.swing.JComboBox<?>) Gui.get(om, "sortComboBox")).setSelectedItem("Order Date");
        Gui.settle();
        assertTrue(amy < zed);
    }

    @Test
    public void anEditedCellIsSavedByApplyAndItsRulesAreChecked() throws Exception {
        Gui.order("New", "Edit Customer", "e-edit");
        show("New");
        // The cost is typed as "$ 2.5 + 1", and after apply the stored cost is 3.5. The dollar
        // sign is dropped and the sum 2.5 + 1 is worked out.
        edit("e-edit", form.getWholesaleCostColumn(), "$ 2.5 + 1");
        assertNotNull(om.checkValidCell(rows("e-edit").get(0), form.getWholesaleCostColumn()));
        // A date typed month first is reported by checkInvalidCell, while the year-first form
        // returns null.
        edit("e-edit", form.getShipDateColumn(), "12-1-2026");
        assertNotNull(om.checkInvalidCell(rows("e-edit").get(0), form.getShipDateColumn()));
        edit("e-edit", form.getShipDateColumn(), "2026-12-01");
        assertNull(om.checkInvalidCell(rows("e-edit").get(0), form.getShipDateColumn()));
        Gui.click(om, "applyChangesButton");
        OrderDetails line = stored("e-edit").getOrderDetails().get(0);
        assertEquals(3.5f, line.getItemCost(), 0.001f);
        assertEquals(java.sql.Date.valueOf("2026-12-01").toString(), line.getShipDate().toString());
    }

    @Test
    public void mergeJoinsTheSelectedOrders() throws Exception {
        Gui.order("New", "Merge Customer", "m-one");
        Gui.order("New", "Merge Customer", "m-two");
        show("New");
        select("m-one", "m-two");
        Gui.click(om, "mergeButton");
        assertEquals(stored("m-one").getOrder().getOrderID(), stored("m-two").getOrder().getOrderID());
    }

    @Test
    public void splitBreaksABundleLineAndUnmergeMovesALineToAnOrderOfItsOwn() throws Exception {
        // "sp-a/sp-bx2" is one bundle line beside sp-keep. After split, sp-a is in the same order
        // as sp-keep, and that order holds two sp-b lines, counted one per line. Unmerge then
        // moves sp-a into a different order whose shipping paid is 0.
        Gui.order("New", "Split Customer", "sp-a/sp-bx2", "sp-keep");
        show("New");
        select("sp-a/sp-bx2");
        Gui.click(om, "orderSplitButton");
        int order = stored("sp-keep").getOrder().getOrderID();
        assertEquals(order, stored("sp-a").getOrder().getOrderID());
        int units = 0;
        for (OrderDetails line : stored("sp-keep").getOrderDetails()) {
            units += line.getItemID().equals("sp-b") ? 1 : 0;
        }
        assertEquals(2, units);
        select("sp-a");
        Gui.click(om, "unMergeButton");
        CompleteOrder unmerged = stored("sp-a");
        assertFalse(order == unmerged.getOrder().getOrderID());
        assertEquals(0f, unmerged.getOrder().getShippingPaid(), 0.001f);
    }

    @Test
    public void deleteRemovesTheSelectedLine() throws Exception {
        Gui.order("New", "Delete Customer", "d-keep", "d-gone");
        show("New");
        select("d-gone");
        Gui.click(om, "deleteButton");
        assertNull(stored("d-gone"));
        assertNotNull(stored("d-keep"));
        // The removal must show both in the database and in the table, where only d-keep's row
        // remains.
        assertTrue(rows("d-gone").isEmpty());
        assertEquals(1, rows("d-keep").size());
    }

    @Test
    public void createRmaMakesAnRmaForEachSelectedLine() throws Exception {
        Gui.order("New", "Rma Customer", "r-one", "r-two");
        show("New");
        select("r-one", "r-two");
        Gui.click(om, "createRMAButton");
        int made = 0;
        for (RMADetails rma : db.getRMAList()) {
            // RMAs without an order line are skipped before the SKU is read. The "r-" prefix
            // counts this test's two lines, so the expected total is 2.
            if (rma.getOrderDetails() != null && rma.getOrderDetails().getItemID().startsWith("r-")) {
                made++;
            }
        }
        assertEquals(2, made);
    }

    @Test
    public void exportLabelsWritesThePickListAndCompletesTheOrders() throws Exception {
        Gui.order("Export Labels", "Export Customer", "x-pick");
        final File list = new File(Files.createTempDirectory("export").toFile(), "picklist.txt");
        // The window's file chooser is replaced with one that picks the temporary file and
        // approves without showing a dialog.
        Gui.set(om, "_exportLocation", new JFileChooser() {
            @Override
            public int showSaveDialog(java.awt.Component parent) {
                setSelectedFile(list);
                return APPROVE_OPTION;
            }
        });
        Gui.click(om, "exportLabelsButton");
        // The export runs while exportingOrders is true. The loop polls it every 100 ms for at
        // most 100 tries, about 10 seconds, and then reads the file either way.
        for (int i = 0; i < 100 && (Boolean) Gui.get(om, "exportingOrders"); i++) {
            Thread.sleep(100);
        }
        String text = new String(Files.readAllBytes(list.toPath()));
        // The expected tab-separated line is SKU, description ("Item " plus the SKU, as
        // Gui.order() sets it), customer name and state.
        assertTrue(text, text.contains("x-pick\tItem x-pick\tExport Customer\tIL"));
        assertEquals("Complete", stored("x-pick").getOrder().getOrderStatus().getOrderStatusType());
    }

    @Test
    public void theInhouseBoxTakesAUnitFromStockAndUnTickingReturnsIt() throws Exception {
        // Stock is 3 units at cost 2.0. Ticking in-house drops the stored quantity to 2 and sets
        // the row's wholesale cost to the text "2.0". Unticking brings the quantity back to 3.
        Gui.stock("inh-item", 3, 2.0f);
        Gui.order("New", "Inhouse Customer", "inh-item");
        show("New");
        final int row = rows("inh-item").get(0);
        SwingUtilities.invokeAndWait(() -> table.getModel().setValueAt(true, row, form.getInhouseColumn()));
        Gui.settle();
        assertEquals(2, db.getItemQuantity("inh-item", false));
        assertEquals("2.0", table.getModel().getValueAt(row, form.getWholesaleCostColumn()));
        SwingUtilities.invokeAndWait(() -> table.getModel().setValueAt(false, row, form.getInhouseColumn()));
        Gui.settle();
        assertEquals(3, db.getItemQuantity("inh-item", false));
        Gui.click(om, "applyChangesButton");
    }
}
