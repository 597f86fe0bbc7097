/*
 * Tests `DBServices` data-access jobs against one database that `TestDatabase.open` prepares once
 * for the class, using the registered implementation from Lookup. All tests share that database
 * and the static `db`, so each uses its own SKUs, names and reasons to keep its rows apart from
 * the others'. Helpers create an item, a two-row inventory chain and a stored one-line order. The
 * common pattern is to write through a set or update call, then call a refresh method to load a
 * cached list, and only then read it with the matching get call. Reading before the refresh would
 * return the earlier cache.
 */
package pnp.resthandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import StampsSDK.PackageTypeV6;
import StampsSDK.ServiceType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.Lookup;

import pnp.services.datatypes.Category;
import pnp.services.datatypes.CheckDetails;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.CustomFee;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.Distributor;
import pnp.services.datatypes.Expense;
import pnp.services.datatypes.ExpenseReason;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.PrintDetails;
import pnp.services.datatypes.RESTData;
import pnp.services.datatypes.SalesTax;
import pnp.services.datatypes.webservices.Website;
import pnp.services.datatypes.webservices.WebsiteCategories;
import pnp.services.datatypes.webservices.WebsiteElement;
import pnp.services.datatypes.webservices.WebsiteProduct;
import pnp.services.db.DBServices;

/**
 * The data service's jobs that no screen of these sources calls, one group a test, against the
 * schema that DatabaseLoader makes.
 */
public class DBServicesTest {

    private static DBServices db;
    private static File folder;

    @BeforeClass
    public static void open() throws Exception {
        // The database is prepared before the service is looked up, and every test then goes
        // through this one service instance.
        folder = TestDatabase.open();
        db = Lookup.getDefault().lookup(DBServices.class);
    }

    /**
     * Attaches the new item to the first distributor returned, so the schema must already hold at
     * least one distributor. With none, indexing the empty array throws
     * `ArrayIndexOutOfBoundsException`.
     */
    private static void item(String sku, String name) {
        Item item = new Item();
        item.setItemID(sku);
        item.setItemName(name);
        item.setDistributorID(db.getDistributors()[0].getDistributorID());
        db.setItem(item);
    }

    /**
     * Builds the list for `setInventoryElementChain`: an out-of-stock marker row first, then a
     * stock row. For example, `chain("inv-1", 4, 2.0f)` gives four units at 2.0 each.
     */
    private static ArrayList<InventoryElement> chain(String sku, int quantity, float cost) {
        InventoryElement outOfStock = new InventoryElement();
        outOfStock.setItemID(sku);
        outOfStock.setOosItem(true);
        InventoryElement stock = new InventoryElement();
        stock.setItemID(sku);
        stock.setItemQuantity(quantity);
        stock.setItemCost(cost);
        return new ArrayList<InventoryElement>(Arrays.asList(outOfStock, stock));
    }

    /**
     * Builds a one-line order and stores it. The customer name is derived from the SKU, so each
     * SKU gets its own customer. The status is looked up by its name among the available filters.
     * Item cost is half the price, and a ship date is set only for shipped orders.
     */
    private static CompleteOrder order(String status, String sku, float price, boolean shipped) {
        Customer customer = new Customer();
        customer.setCustomerUserName("db." + sku);
        customer.setCustomerName("Db " + sku);
        Order order = new Order();
        order.setCustomer(customer);
        order.setOrderStatus(db.getAvailableFilters().get(status));
        order.setOrderDate(new java.sql.Date(System.currentTimeMillis()));
        order.setOrderComments("");
        order.setOrderTotal(price);
        CompleteOrder complete = new CompleteOrder();
        complete.setOrder(order);
        OrderDetails line = new OrderDetails();
        // A random UUID per line lets the helper be called repeatedly without reusing a
        // transaction ID.
        line.setTransactionID(UUID.randomUUID().toString());
        line.setItemID(sku);
        line.setSalesPrice(price);
        line.setItemCost(price / 2);
        line.setAccountName("seller1");
        if (shipped) {
            line.setShipDate(new java.sql.Date(System.currentTimeMillis()));
        }
        // The line must be in the order's list before `updateOrder`, since the whole
        // `CompleteOrder` is saved in one call.
        complete.getOrderDetails().add(line);
        db.updateOrder(complete);
        return complete;
    }

    @Test
    public void inventoryIsStoredCountedAndReordered() {
        item("inv-1", "Inventory One");
        assertEquals("Inventory One", db.getItem("inv-1").getItemName());
        db.setInventoryElementChain(chain("inv-1", 4, 2.0f));
        assertEquals(4, db.getItemQuantity("inv-1", false));
        InventoryElement second = new InventoryElement();
        second.setItemID("inv-1");
        second.setItemQuantity(4);
        second.setItemCost(4.0f);
        db.setInventoryElement(second);
        assertEquals(8, db.getItemQuantity("inv-1", false));
        // The expected average weights each row by its quantity: (4 × 2.0 + 4 × 4.0) / 8 = 24 / 8
        // = 3.0.
        assertEquals(3.0f, db.getAverageWholesaleCost("inv-1"), 0.001f);
        // Reloads the inventory cache for this SKU so that `getInventoryList` includes both stock
        // rows.
        db.refreshInventory("inv-1", true, true, true, false, new String[0], false);
        Collection<ArrayList<InventoryElement>> groups = db.getInventoryList();
        InventoryElement stored = null;
        for (ArrayList<InventoryElement> group : groups) {
            for (InventoryElement element : group) {
                // Both stock rows share the SKU, so the second one is picked out by its cost. The
                // exact `==` comparison holds because 4.0 is exactly representable as a float.
                if (element.getItemID().equals("inv-1") && element.getItemCost() == 4.0f) {
                    stored = element;
                }
            }
        }
        assertNotNull(stored);
        db.deleteInventoryElement(stored);
        assertEquals(0, db.getItemQuantity("inv-1", false));
    }

    @Test
    public void aRefreshFoldsLaterOutOfStockRowsIntoTheFirstOnce() {
        item("inv-owed", "Owed Item");
        db.setInventoryElementChain(chain("inv-owed", 5, 2.0f));
        // Adds two more out-of-stock rows that owe one and two units after the initial five in
        // stock.
        for (int owed : new int[]{-1, -2}) {
            InventoryElement outOfStock = new InventoryElement();
            outOfStock.setItemID("inv-owed");
            outOfStock.setOosItem(true);
            outOfStock.setItemQuantity(owed);
            db.setInventoryElement(outOfStock);
        }
        db.refreshInventory("inv-owed", false, false, false, false, new String[0], false);
        // A single refresh is expected to leave 5 − 1 − 2 = 2 units, and the same count whichever
        // value the second argument takes.
        assertEquals(2, db.getItemQuantity("inv-owed", false));
        assertEquals(2, db.getItemQuantity("inv-owed", true));
    }

    @Test
    public void expensesAreStoredFoundByRangeReasonAndKeywordAndDeleted() {
        ExpenseReason reason = new ExpenseReason();
        reason.setReason("Packing tape");
        db.updateExpenseReason(reason);
        // The reason list is reloaded so the new reason, and its generated ID, can be found by its
        // text.
        db.refreshExpenseReasonList(false);
        int reasonID = 0;
        for (ExpenseReason stored : db.getExpenseReasons()) {
            if (stored.getReason().equals("Packing tape")) {
                reasonID = stored.getExpenseReasonID();
            }
        }
        // A positive ID shows the store assigned one, since the local variable starts at 0.
        assertTrue(reasonID > 0);
        Expense expense = new Expense();
        expense.setExpenseReasonID(reasonID);
        expense.setExpenseReason("Packing tape");
        expense.setExpenseComment("ten rolls");
        expense.setExpenseCost(12.5f);
        expense.setExpenseDate(new java.sql.Date(System.currentTimeMillis()));
        db.updateExpense(expense);
        long now = System.currentTimeMillis();
        // The search covers one day either side of now, only this reason, and the keyword "rolls",
        // which matches the expense comment.
        db.refreshExpenses(now - 86400000L, now + 86400000L, new ArrayList<Integer>(Arrays.asList(reasonID)), "rolls");
        Expense[] found = db.getExpenses();
        assertEquals(1, found.length);
        assertEquals(12.5f, found[0].getExpenseCost(), 0.001f);
        // The snapshot over the same range is expected to return exactly this one expense, because
        // no other test stores expenses.
        assertEquals(1, db.getSnapshotExpenses(now - 86400000L, now + 86400000L).length);
        db.deleteExpense(found[0]);
        // The search is repeated with an empty keyword after the delete, and nothing is expected
        // back.
        db.refreshExpenses(now - 86400000L, now + 86400000L, new ArrayList<Integer>(Arrays.asList(reasonID)), "");
        assertEquals(0, db.getExpenses().length);
    }

    @Test
    public void completedOrdersAndSnapshotsCoverTheRange() {
        // One completed, shipped order and one new, unshipped order are stored, so each query
        // below can be checked for which of the two it returns.
        order("Complete", "done-1", 30f, true);
        order("New", "open-1", 5f, false);
        long now = System.currentTimeMillis();
        // Loads the completed-order cache for one day around now before `getCompletedOrders` is
        // read.
        db.refreshCompletedOrders(now - 86400000L, now + 86400000L);
        boolean found = false;
        for (CompleteOrder completed : db.getCompletedOrders().values()) {
            // `get(0)` assumes every order returned has at least one line. The new order must
            // never appear among completed ones.
            found |= completed.getOrderDetails().get(0).getItemID().equals("done-1");
            assertFalse(completed.getOrderDetails().get(0).getItemID().equals("open-1"));
        }
        assertTrue(found);
        assertTrue(db.getSnapshotOrders(now - 86400000L, now + 86400000L).length >= 1);
        boolean base = false;
        for (CompleteOrder open : db.getBaseOrders().values()) {
            // The open, new order is expected among the base orders.
            base |= open.getOrderDetails().get(0).getItemID().equals("open-1");
        }
        assertTrue(base);
        boolean tracking = false;
        for (CompleteOrder toTrack : db.getOrdersForTracking().values()) {
            // The shipped, completed order is expected among the orders offered for tracking.
            tracking |= toTrack.getOrderDetails().get(0).getItemID().equals("done-1");
        }
        assertTrue(tracking);
    }

    @Test
    public void theWebsiteCatalogueIsStoredAndListed() {
        Website website = new Website();
        website.setWebsiteName("Catalogue Site");
        website.setWebsiteURI("http://127.0.0.1:1/");
        website.setWebsiteActive(true);
        db.updateWebsite(website);
        Website stored = null;
        for (Website known : db.getWebsites()) {
            if (known.getWebsiteName().equals("Catalogue Site")) {
                stored = known;
            }
        }
        assertNotNull(stored);
        Category category = new Category();
        category.setCategoryName("Widgets");
        db.updateCategory(category);
        // `updateCategory` does not return the new ID, so the stored categories are searched by
        // name to find it.
        int categoryID = 0;
        for (Category known : db.getCategories()) {
            if (known.getCategoryName().equals("Widgets")) {
                categoryID = known.getCategoryID();
            }
        }
        assertTrue(categoryID > 0);
        WebsiteCategories links = new WebsiteCategories();
        links.setWebsiteID(stored.getWebsiteID());
        // Links the stored website to the new category by ID. The link is then expected back from
        // `getWebsiteCategories`.
        links.getCategories().add(categoryID);
        db.updateWebsiteCategories(links);
        boolean linked = false;
        for (WebsiteCategories known : db.getWebsiteCategories()) {
            linked |= known.getWebsiteID() == stored.getWebsiteID() && known.getCategories().contains(categoryID);
        }
        assertTrue(linked);
        item("web-1", "Web One");
        db.setInventoryElementChain(chain("web-1", 2, 3.0f));
        WebsiteElement element = new WebsiteElement();
        element.setItemID("web-1");
        element.setPrice(9.5f);
        element.setCategoryID(categoryID);
        element.setEnabled(true);
        db.updateWebsiteElement(element);
        // Reloads the product list for this item before reading it.
        db.refreshWebsiteProductList("web-1", true, true);
        boolean listed = false;
        for (WebsiteProduct product : db.getWebsiteProductList()) {
            // The null check skips products that carry no website element.
            listed |= product.getWebsiteElement() != null && product.getWebsiteElement().getItemID().equals("web-1")
                    && product.getWebsiteElement().getPrice() == 9.5f;
        }
        assertTrue(listed);
    }

    @Test
    public void distributorsFeesShippingMethodsAndSalesTaxAreStored() {
        Distributor distributor = new Distributor();
        distributor.setDistributorName("Parts Co");
        distributor.setDistributorEmail("parts@example.com");
        db.updateDistributor(distributor);
        boolean found = false;
        for (Distributor known : db.getDistributors()) {
            found |= known.getDistributorName().equals("Parts Co") && known.getDistributorEmail().equals("parts@example.com");
        }
        assertTrue(found);
        // Fees already seeded are counted first, so the checks below compare against that count
        // rather than a fixed number.
        int fees = db.getCustomFeeList().size();
        CustomFee fee = new CustomFee();
        fee.setFeeName("Card");
        fee.setFeePercentage(0.03);
        fee.setFeeFlatCost(0.3);
        db.updateCustomFee(fee);
        assertEquals(fees + 1, db.getCustomFeeList().size());
        CustomFee stored = null;
        for (CustomFee known : db.getCustomFeeList()) {
            if (known.getFeeName().equals("Card")) {
                stored = known;
            }
        }
        // Removing the fee found by name is expected to restore the original count.
        db.removeCustomFee(stored);
        assertEquals(fees, db.getCustomFeeList().size());
        // The schema is expected to hold exactly three shipping methods.
        assertEquals(3, db.getAvaliableShippingMethods().size());
        db.setSalesTax("IL", "Illinois", 6.25f);
        boolean taxed = false;
        for (SalesTax tax : db.getSalesTax()) {
            // The cost is compared only after a null check, because `getCost` returns an object
            // that can be null.
            taxed |= "IL".equals(tax.getAbbreviation()) && tax.getCost() != null && tax.getCost() == 6.25f;
        }
        assertTrue(taxed);
    }

    @Test
    public void labelAndPackingRecordsAreStoredSearchedAndDeleted() {
        // Reads the last print ID and uses it as the new record's ID. After the insert,
        // `getLastPrintID` is expected to return one more than before.
        int next = db.getLastPrintID();
        PrintDetails label = new PrintDetails();
        label.setOrderID("P-1");
        label.setParentOrderID("7");
        label.setCustomer("Label Customer");
        label.setEmail("label@example.com");
        label.setFirstName("Label");
        label.setLastName("Customer");
        label.setStreet1("1 Main St");
        label.setStreet2("");
        label.setShipping(ServiceType.US_PM);
        label.setPackageType(PackageTypeV6.PACKAGE);
        label.setDateEntered(new Date());
        label.setPrintID(next);
        db.insertPrintDetails(label);
        // The shipping service and package type are expected to come back as the same enum
        // constants.
        assertEquals(ServiceType.US_PM, db.getPrintDetails("P-1").getShipping());
        assertEquals(PackageTypeV6.PACKAGE, db.getPrintDetails("P-1").getPackageType());
        // A search on the name text finds the record, keyed by its order ID.
        assertTrue(db.searchPrintDetails("Label").containsKey("P-1"));
        assertEquals(next + 1, db.getLastPrintID());
        CheckDetails check = new CheckDetails();
        check.setCheckID(-1);
        check.setOrderID("P-1");
        check.setOrderDetailsID(70);
        check.setWeight(1.5f);
        db.insertCheckDetails(check);
        // The check record is found under the same order ID, and deleting by that ID removes every
        // record stored for it.
        assertEquals(1, db.getCheckDetails("P-1").size());
        db.deleteCheckDetails("P-1");
        assertTrue(db.getCheckDetails("P-1").isEmpty());
        db.deletePrintDetails("P-1");
        // After the delete, a lookup of the order ID returns null rather than throwing.
        assertNull(db.getPrintDetails("P-1"));
    }

    @Test
    public void subscriptionCacheLicenceAndErrorsAreKept() {
        RESTData data = new RESTData();
        data.setLicense("LIC-1");
        data.setPassword("pw");
        data.setCurrent(true);
        data.setTimer(new java.sql.Date(86400000L));
        data.setExpire(new java.sql.Date(System.currentTimeMillis() + 86400000L));
        pnp.services.datatypes.webservices.SubscriptionTemp subscription = new pnp.services.datatypes.webservices.SubscriptionTemp();
        subscription.setCustomerUserName("seller");
        data.setSubscription(subscription);
        db.updateRESTData(data);
        // The cached subscription data is read back by the customer user name of the attached
        // subscription.
        RESTData read = db.getRESTData("seller");
        assertEquals("LIC-1", read.getLicense());
        assertTrue(read.isCurrent());
        db.setLicense("LIC-1");
        assertEquals("LIC-1", db.getLicense());
        // Errors are kept under a source key, and the latest message stored is read back by that
        // key.
        db.updateError("Stamps", "Invalid Login.");
        assertEquals("Invalid Login.", db.getError("Stamps"));
    }

    @Test
    public void theDatabaseIsCompactedAndRestarted() {
        // Shut down, compact and start up must each report true in that order. Afterwards the
        // order status list must still be readable, because the other tests use the same `db`.
        assertTrue(db.shutdown());
        assertTrue(db.compact());
        assertTrue(db.startup());
        assertFalse(db.getOrderStatusList().isEmpty());
    }
}
