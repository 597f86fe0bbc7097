/*
 * Tests of the RMA manager window. One window and its table are created in open() and shared, and
 * firstView() resets them before each test. Each test makes RMAs through rma(), which stores a
 * Complete order for the SKU, builds an RMA for its first line, saves it and tells the window the
 * list changed. Rows are then found through the Item SKU column, and saved RMAs by scanning
 * db.getRMAList(). Every RMA the scan meets must have an order line, since stored() reads its SKU
 * without a null check.
 */
package pnp.managers.rmamanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import pnp.managers.ordermanager.Gui;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.RMADetails;
import pnp.services.db.DBServices;
import pnp.services.table.FormattedXTable;

/**
 * The RMA Manager's jobs on RMAs made for stored order lines.
 */
public class RmaManagerTest {

    private static DBServices db;
    private static RmaManagerTopComponent window;
    private static FormattedXTable table;

    @BeforeClass
    public static void open() throws Exception {
        db = Gui.database();
        SwingUtilities.invokeAndWait(() -> window = new RmaManagerTopComponent());
        table = (FormattedXTable) Gui.get(window, "formattedRMATable");
    }

    /** Each test starts from the window's first view: no pending edits, only New RMA ticked. */
    @org.junit.Before
    public void firstView() throws Exception {
        if (((javax.swing.JButton) Gui.get(window, "clearChangesButton")).isEnabled()) {
            Gui.click(window, "clearChangesButton");
        }
        ((JTextField) Gui.get(window, "searchField")).setText("");
        Gui.click(window, "searchButton");
        for (String box : new String[]{"exchangingCheckBox", "pendingResponseCheckBox", "returningCheckBox",
            "returnLabelCheckBox", "reshippedCheckBox", "returnProcessedCheckBox", "refundedCheckBox",
            "defectiveCheckBox", "wrongItemCheckBox", "changedMindCheckBox", "wrongSizeCheckBox"}) {
            tick(box, false);
        }
        tick("newRmaCheckBox", false);
        tick("newRmaCheckBox", true);
    }

    /**
     * The status and reason must be names known to getAvailableRMAStatuses and
     * getAvailableRMAReasons. The line ID is read from the line of the order that Gui.order()
     * stored. RMAListUpdated() is called from the test thread, and settle() then waits for the
     * events it queued.
     */
    private static RMADetails rma(String sku, String status, String reason) throws Exception {
        CompleteOrder order = Gui.order("Complete", "Return " + sku, sku);
        OrderDetails line = order.getOrderDetails().get(0);
        RMADetails rma = new RMADetails();
        rma.setCustomer(order.getOrder().getCustomer());
        rma.setCustomerUsername(order.getOrder().getCustomer().getCustomerUserName());
        rma.setOrderDetails(line);
        rma.setOrderDetailsID(line.getOrderDetailsID());
        rma.setReplacementTracking("");
        rma.setReturnTracking("");
        rma.setRmaComments("");
        rma.setRmaDate(java.sql.Date.valueOf("2026-12-01"));
        rma.setRmaReasonID(db.getAvailableRMAReasons().get(reason).getRmaReasonID());
        rma.setRmaStatusID(db.getAvailableRMAStatuses().get(status).getRmaStatusID());
        db.updateRMA(rma);
        window.RMAListUpdated();
        Gui.settle();
        return rma;
    }

    /**
     * Returns the first table row whose Item SKU value equals the SKU, or -1.
     */
    private static int row(String sku) {
        for (int row = 0; row < table.getFormattedTable().getRowCount(); row++) {
            if (sku.equals(table.getValue(row, "Item SKU"))) {
                return row;
            }
        }
        return -1;
    }

    /**
     * Returns the first RMA whose line has the SKU, or null.
     */
    private static RMADetails stored(String sku) {
        for (RMADetails rma : db.getRMAList()) {
            if (rma.getOrderDetails().getItemID().equals(sku)) {
                return rma;
            }
        }
        return null;
    }

    /**
     * Clicks only when the state differs, so repeated calls with the same value make at most one
     * click.
     */
    private static void tick(String box, boolean selected) throws Exception {
        if (((JCheckBox) Gui.get(window, box)).isSelected() != selected) {
            Gui.click(window, box);
        }
    }

    @Test
    public void statusAndReasonFiltersChooseTheRmasShown() throws Exception {
        // With New ticked and Refunded not, only the new RMA is listed. Ticking Refunded and the
        // Wrong Size reason lists the refunded RMA, and the new Defective one drops out.
        rma("rf-new", "New RMA", "Defective");
        rma("rf-refunded", "Refunded", "Wrong Size");
        tick("newRmaCheckBox", true);
        tick("refundedCheckBox", false);
        assertTrue(row("rf-new") >= 0);
        assertEquals(-1, row("rf-refunded"));
        tick("refundedCheckBox", true);
        tick("wrongSizeCheckBox", true);
        assertTrue(row("rf-refunded") >= 0);
        assertEquals(-1, row("rf-new"));
    }

    @Test
    public void searchFindsRmasByText() throws Exception {
        rma("rs-wanted", "New RMA", "Defective");
        rma("rs-other", "New RMA", "Defective");
        ((JTextField) Gui.get(window, "searchField")).setText("rs-wanted");
        Gui.click(window, "searchButton");
        assertTrue(row("rs-wanted") >= 0);
        assertEquals(-1, row("rs-other"));
    }

    @Test
    public void anEditedStatusAndDateAreSavedByApplyAndBadDatesAreMarked() throws Exception {
        rma("re-edit", "New RMA", "Defective");
        tick("newRmaCheckBox", true);
        final int row = row("re-edit");
        // checkInvalidCell is called through reflection with the row passed through convertRow and
        // this column from getReverseColumnMap, while setValue takes the plain row and the column
        // name.
        final int dateColumn = table.getReverseColumnMap().get("RMA Date");
        SwingUtilities.invokeAndWait(() -> {
            table.getFormattedTable().setRowSelectionInterval(row, row);
            table.setValue("Returning", row, "RMA Status");
        });
        // Each bad text must be flagged with a non-null result and each good form accepted with
        // null. The last good text is the one apply saves, and it reads back in year-first form.
        for (String bad : new String[]{"2026-13-45", "Dec 1 2026"}) {
            SwingUtilities.invokeAndWait(() -> table.setValue(bad, row, "RMA Date"));
            assertNotNull(bad, Gui.call(window, "checkInvalidCell", new Class<?>[]{int.class, int.class}, table.convertRow(row), dateColumn));
        }
        for (String good : new String[]{"12/24/26", "12/24/2026", "2026-12-24"}) {
            SwingUtilities.invokeAndWait(() -> table.setValue(good, row, "RMA Date"));
            assertNull(good, Gui.call(window, "checkInvalidCell", new Class<?>[]{int.class, int.class}, table.convertRow(row), dateColumn));
        }
        Gui.click(window, "applyChangesButton");
        tick("returningCheckBox", true);
        RMADetails saved = stored("re-edit");
        assertEquals(db.getAvailableRMAStatuses().get("Returning").getRmaStatusID(), saved.getRmaStatusID());
        assertEquals("2026-12-24", saved.getRmaDate().toString());
    }

    @Test
    public void deleteRemovesTheSelectedRma() throws Exception {
        rma("rd-gone", "New RMA", "Defective");
        tick("newRmaCheckBox", true);
        final int row = row("rd-gone");
        SwingUtilities.invokeAndWait(() -> table.getFormattedTable().setRowSelectionInterval(row, row));
        Gui.settle();
        Gui.click(window, "deleteButton");
        assertNull(stored("rd-gone"));
    }

    @Test
    public void commentsTypedBeforeAnotherRowIsPickedStayWithTheirRma() throws Exception {
        rma("rc-typed", "New RMA", "Defective");
        rma("rc-picked", "New RMA", "Defective");
        tick("newRmaCheckBox", true);
        final int typed = row("rc-typed");
        final int picked = row("rc-picked");
        SwingUtilities.invokeAndWait(() -> table.getFormattedTable().setRowSelectionInterval(typed, typed));
        Gui.settle();
        // The comments box takes the focus, which marks its text as being typed.
        Gui.set(window, "rmaCommentsUpdated", true);
        final JTextArea comments = (JTextArea) Gui.get(window, "rmaCommentsTextArea");
        // The text and the new selection change in one event-thread task, so the row changes while
        // the comments are still unsaved. After apply they belong to the first RMA, and the second
        // keeps empty comments.
        SwingUtilities.invokeAndWait(() -> {
            comments.setText("box was crushed");
            table.getFormattedTable().setRowSelectionInterval(picked, picked);
        });
        Gui.settle();
        Gui.click(window, "applyChangesButton");
        assertEquals("box was crushed", stored("rc-typed").getRmaComments());
        assertEquals("", stored("rc-picked").getRmaComments());
    }
}
