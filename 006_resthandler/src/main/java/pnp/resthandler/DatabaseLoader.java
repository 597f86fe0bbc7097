/*
 * Brings an H2 database to the schema the application expects and seeds it with default rows.
 * loadDatabase opens one connection and one Statement. It creates each table with only its key
 * column, then adds every other column with ADD IF NOT EXISTS, so the same calls both build a new
 * database and extend an older one. It then passes the Statement to updateDatabase. That method
 * reads the stored GenVersion, runs each numbered upgrade block at or above it, and records
 * version 5 in the table and through Preferences. Seed rows and indexes come from defaultValues,
 * which runs only when no version above zero is found. Each helper catches and prints its own
 * exceptions, so a failing statement is reported and the run goes on with the next helper call.
 */
package pnp.resthandler;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import org.h2.jdbc.JdbcSQLException;

import pnp.services.localsettings.LocalSettings;
import pnp.services.preferencemanager.Preferences;

/**
 * All members are static. loadDatabase is the only public entry point; the rest are private
 * helpers that work on the Statement it creates.
 */
public class DatabaseLoader {

    private static int VERSION = 4;

    /**
     * NOTNULL, AUTOINCREMENT and BOTH are the addon text that createTable appends after the key
     * column's type. BOTH yields "NOT NULL AUTO_INCREMENT", which lets H2 assign the key on
     * insert, so the seed inserts can leave the key out.
     */
    private static String NOTNULL = "NOT NULL";
    private static String AUTOINCREMENT = "AUTO_INCREMENT";
    private static String BOTH = NOTNULL + " " + AUTOINCREMENT;
    /**
     * Table names go into the SQL unquoted, so H2 matches them without regard to case. The raw SQL
     * in updateDatabase and the seed helpers spells the same names directly and must stay in step
     * with these constants.
     */
    private static String CUSTOMERS = "Customers";
    private static String ORDERS = "Orders";
    private static String SHIPPINGMETHODS = "ShippingMethods";
    private static String ORDERDETAILS = "OrderDetails";
    private static String PRODUCTLOSS = "ProductLoss";
    private static String ORDERSTATUS = "OrderStatus";
    private static String INVENTORY = "Inventory";
    private static String CONSUMEDINVENTORY = "ConsumedInventory";
    private static String EXPENSES = "Expenses";
    private static String ITEMS = "Items";
    private static String DISTRIBUTORS = "Distributors";
    private static String WEBSITEPRODUCTS = "WebsiteProducts";
    private static String WEBSITECATEGORIES = "WebsiteCategories";
    private static String CATEGORIES = "Categories";
    private static String WEBSITES = "Websites";
    private static String EXPENSEREASONS = "ExpenseReasons";
    private static String SALESTAX = "SalesTax";
    private static String CUSTOMFEES = "CustomFees";
    private static String RMADETAILS = "RMADetails";
    private static String RMAREASON = "RMAReason";
    private static String RMASTATUS = "RMAStatus";
    private static String PAYPALTRANSACTIONS = "PaypalTransactions";
    private static String EBAYTRANSACTIONS = "EbayTransactions";
    private static String PRINTDETAILS = "PrintDetails";
    private static String ACCOUNTPREFERENCES = "AccountPreferences";
    private static String ERRORLIST = "ErrorList";
    private static String CHECKDETAILS = "CheckDetails";
    private static String LICENSE = "License";
    private static String EBAYACCOUNT = "EbayAccount";
    private static String PAYPALACCOUNT = "PaypalAccount";
    private static String AMAZONACCOUNT = "AmazonAccount";
    private static String SUBSCRIPTION = "Subscription";

    /**
     * Type strings are appended verbatim after the column name, so a caller can add clauses such
     * as DEFAULT or NOT NULL, as several addColumn calls below do.
     */
    private static String VARCHAR2 = "VARCHAR(2)";
    private static String VARCHAR3 = "VARCHAR(3)";
    private static String VARCHAR5 = "VARCHAR(5)";
    private static String VARCHAR10 = "VARCHAR(10)";
    private static String VARCHAR12 = "VARCHAR(12)";
    private static String VARCHAR20 = "VARCHAR(20)";
    private static String VARCHAR32 = "VARCHAR(32)";
    private static String VARCHAR40 = "VARCHAR(40)";
    private static String VARCHAR50 = "VARCHAR(50)";
    private static String VARCHAR80 = "VARCHAR(80)";
    private static String VARCHAR128 = "VARCHAR(128)";
    private static String VARCHAR150 = "VARCHAR(150)";
    private static String VARCHAR255 = "VARCHAR(255)";
    private static String VARCHAR256 = "VARCHAR(256)";
    private static String VARCHAR512 = "VARCHAR(512)";
    private static String INTEGER = "INTEGER";
    private static String LONG = "LONG";
    private static String DOUBLE = "DOUBLE";
    private static String FLOAT = "FLOAT";
    private static String TEXT = "TEXT";
    private static String BOOLEAN = "BOOLEAN";
    private static String DATE = "DATE";
    private static String TIMESTAMP = "TIMESTAMP";
    /**
     * H2's OTHER type, which stores serialized Java objects. It is used for PrintDetails Shipping
     * and Package and for AccountPreferences GenProfiles.
     */
    private static String OTHER = "OTHER";

    /**
     * Creates or extends every table in a fixed order, then runs the upgrade steps. A table named
     * in a foreign key must exist before the table that references it, so PaypalTransactions comes
     * before EbayTransactions and PrintDetails before CheckDetails.
     */
    public static void loadDatabase() {

        LocalSettings _localSettings = LocalSettings.getInstance();

        try {
            Connection dbConnection = null;
            try {
                // The URL is "jdbc:h2:" followed by the database setting from LocalSettings. A
                // JdbcSQLException here sends control to the retry without user and password; any
                // other SQLException goes straight to the outer catch.
                dbConnection = DriverManager.getConnection("jdbc:h2:" + _localSettings.getPropertyValue("database"), LocalSettings.DBUSER, LocalSettings.DBPASSWORD);
            } catch (JdbcSQLException e) {
                // Fall back to a connection without credentials
                dbConnection = DriverManager.getConnection("jdbc:h2:" + _localSettings.getPropertyValue("database"));
            }
            // With auto-commit each DDL and seed statement commits on its own, so a later failure
            // does not undo tables or rows already written.
            dbConnection.setAutoCommit(true);
            // This one Statement is handed to every helper. Running a JDBC Statement again closes
            // its previous ResultSet, so any result read through it must be used up before the
            // next call, as updateDatabase does with GenVersion.
            Statement stmt = dbConnection.createStatement();

            // This is where we check to see if the user has the necessary tables
            createTable(stmt, CUSTOMERS, "CustomerUserName", VARCHAR80, NOTNULL);
            // createTable builds only the key column, so every other column comes from addColumn.
            // On an existing database the table is left alone and only the columns it lacks are
            // added.
            addColumn(stmt, CUSTOMERS, "CustomerEmail", VARCHAR80);
            addColumn(stmt, CUSTOMERS, "CustomerName", VARCHAR255);
            addColumn(stmt, CUSTOMERS, "CustomerCountry", VARCHAR32);
            addColumn(stmt, CUSTOMERS, "CustomerAddress", VARCHAR255);
            addColumn(stmt, CUSTOMERS, "CustomerCity", VARCHAR80);
            addColumn(stmt, CUSTOMERS, "CustomerState", VARCHAR32);
            addColumn(stmt, CUSTOMERS, "CustomerZipCode", VARCHAR12);
            addColumn(stmt, CUSTOMERS, "CustomerComments", TEXT);

            // ORDERS TABLE
            createTable(stmt, ORDERS, "OrderID", INTEGER, BOTH);
            addColumn(stmt, ORDERS, "CustomerUserName", VARCHAR80);
            // H2 fills OrderDate with the current date when an insert leaves it out.
            addColumn(stmt, ORDERS, "OrderDate", DATE + " DEFAULT CURRENT_DATE");
            addColumn(stmt, ORDERS, "OrderTotal", FLOAT);
            addColumn(stmt, ORDERS, "ShippingMethodID", VARCHAR50);
            addColumn(stmt, ORDERS, "ShippingCost", FLOAT);
            addColumn(stmt, ORDERS, "ShippingPaid", FLOAT);
            addColumn(stmt, ORDERS, "OrderStatusID", INTEGER);
            addColumn(stmt, ORDERS, "OrderComments", TEXT);

            // ShippingMethodName is the key, and createShipping finds its seed rows by this name.
            createTable(stmt, SHIPPINGMETHODS, "ShippingMethodName", VARCHAR32, NOTNULL);
            addColumn(stmt, SHIPPINGMETHODS, "DeliveryTimeMin", INTEGER);  // In Days
            addColumn(stmt, SHIPPINGMETHODS, "DeliveryTimeMax", INTEGER);  // In Days

            // ORDER DETAILS
            createTable(stmt, ORDERDETAILS, "OrderDetailsID", INTEGER, BOTH);
            addColumn(stmt, ORDERDETAILS, "TransactionID", VARCHAR80);
            addColumn(stmt, ORDERDETAILS, "OrderID", INTEGER);    // Foreign Key
            addColumn(stmt, ORDERDETAILS, "OrderNumber", VARCHAR32);
            addColumn(stmt, ORDERDETAILS, "AccountName", VARCHAR32);
            addColumn(stmt, ORDERDETAILS, "Backordered", BOOLEAN);
            addColumn(stmt, ORDERDETAILS, "EbaySite", VARCHAR32);    // Used for EBay
            addColumn(stmt, ORDERDETAILS, "ItemCost", FLOAT);
            addColumn(stmt, ORDERDETAILS, "ShipDate", DATE);
            addColumn(stmt, ORDERDETAILS, "ItemID", VARCHAR80);    // Foreign Key
            addColumn(stmt, ORDERDETAILS, "OrderDescription", VARCHAR255);
            addColumn(stmt, ORDERDETAILS, "SalesPrice", FLOAT);
            addColumn(stmt, ORDERDETAILS, "Inhouse", BOOLEAN);    // In house inventory or dropship from supplier
            addColumn(stmt, ORDERDETAILS, "Deleted", BOOLEAN);
            addColumn(stmt, ORDERDETAILS, "TrackingNumber", VARCHAR32 + " DEFAULT ''"); // Tracking number
            addColumn(stmt, ORDERDETAILS, "Carrier", VARCHAR32 + " DEFAULT ''");             // Carrier

            createTable(stmt, PRODUCTLOSS, "ProductLossID", INTEGER, BOTH);
            addColumn(stmt, PRODUCTLOSS, "ProductLossReason", VARCHAR255);
            addColumn(stmt, PRODUCTLOSS, "OrderID", INTEGER);     // Foreign Key
            addColumn(stmt, PRODUCTLOSS, "ProductLossCost", INTEGER);
            addColumn(stmt, PRODUCTLOSS, "ProductLossDate", DATE);

            // OrderStatusID auto-increments, so the seeded statuses get their ids in the order
            // createOrder inserts them.
            createTable(stmt, ORDERSTATUS, "OrderStatusID", INTEGER, BOTH);
            addColumn(stmt, ORDERSTATUS, "OrderStatusType", VARCHAR32);

            // INVENTORY
            createTable(stmt, INVENTORY, "InventoryID", INTEGER, BOTH);
            addColumn(stmt, INVENTORY, "ItemID", VARCHAR80);     // Foreign Key
            addColumn(stmt, INVENTORY, "ItemCost", FLOAT);
            addColumn(stmt, INVENTORY, "ItemQuantity", INTEGER);
            addColumn(stmt, INVENTORY, "OOSItem", BOOLEAN);
            addColumn(stmt, INVENTORY, "StockDate", DATE);

            // Tracks products consumed from inventory
            createTable(stmt, CONSUMEDINVENTORY, "ConsumedInventoryID", INTEGER, BOTH);
            addColumn(stmt, CONSUMEDINVENTORY, "OrderDetailsID", INTEGER);   // Foreign Key
            addColumn(stmt, CONSUMEDINVENTORY, "InventoryID", INTEGER);      // Which type of inventory consumed

            createTable(stmt, EXPENSES, "ExpenseID", INTEGER, BOTH);
            addColumn(stmt, EXPENSES, "ExpenseComment", VARCHAR255);
            addColumn(stmt, EXPENSES, "ExpenseCost", FLOAT);
            addColumn(stmt, EXPENSES, "ExpenseDate", DATE);
            addColumn(stmt, EXPENSES, "ExpenseReasonID", INTEGER);
            addColumn(stmt, EXPENSES, "ExpenseReason", VARCHAR32);

            // A List of Items (Master Inventory List)
            createTable(stmt, ITEMS, "ItemID", VARCHAR80, NOTNULL);
            addColumn(stmt, ITEMS, "ItemName", VARCHAR255);
            addColumn(stmt, ITEMS, "ItemWeight", FLOAT);
            addColumn(stmt, ITEMS, "ItemDescription", VARCHAR255);
            addColumn(stmt, ITEMS, "DistributorID", INTEGER);     // Links to DISTRIBUTOR table
            addColumn(stmt, ITEMS, "DropShipped", BOOLEAN);         // Is this item drop-shipped?
            addColumn(stmt, ITEMS, "Discontinued", BOOLEAN);
            addColumn(stmt, ITEMS, "Location", VARCHAR20);        // If not drop-shipped, where was this item located?
            addColumn(stmt, ITEMS, "DistributorProductID", VARCHAR80);     // Distributor's SKU Number
            // The default covers rows added later that leave PackedWeight out, and H2 converts the
            // quoted '0.0' to the FLOAT value.
            addColumn(stmt, ITEMS, "PackedWeight", FLOAT + " DEFAULT '0.0'"); // The weight including packaging, as needed

            createTable(stmt, DISTRIBUTORS, "DistributorID", INTEGER, BOTH);
            addColumn(stmt, DISTRIBUTORS, "DistributorName", VARCHAR80);
            addColumn(stmt, DISTRIBUTORS, "DistributorContact", VARCHAR80);
            addColumn(stmt, DISTRIBUTORS, "DistributorPhone", VARCHAR32);
            addColumn(stmt, DISTRIBUTORS, "DistributorEmail", VARCHAR80);
            addColumn(stmt, DISTRIBUTORS, "DistributorWebsite", VARCHAR80);

            // Only the eight-argument createTable declares a constraint, so the columns marked
            // Foreign Key in tables built with this form are not enforced by H2.
            createTable(stmt, WEBSITEPRODUCTS, "ItemID", VARCHAR80, NOTNULL);     // Foreign Key
            addColumn(stmt, WEBSITEPRODUCTS, "Oem", VARCHAR80);
            addColumn(stmt, WEBSITEPRODUCTS, "Price", FLOAT);
            addColumn(stmt, WEBSITEPRODUCTS, "PriceRetail", FLOAT);
            addColumn(stmt, WEBSITEPRODUCTS, "BriefDescription", TEXT);
            addColumn(stmt, WEBSITEPRODUCTS, "Description", TEXT);
            addColumn(stmt, WEBSITEPRODUCTS, "Thumbnail", VARCHAR80);
            addColumn(stmt, WEBSITEPRODUCTS, "Photo1", VARCHAR80);
            addColumn(stmt, WEBSITEPRODUCTS, "Photo2", VARCHAR80);
            addColumn(stmt, WEBSITEPRODUCTS, "Photo3", VARCHAR80);
            addColumn(stmt, WEBSITEPRODUCTS, "CategoryID", INTEGER);      // Foreign Key
            addColumn(stmt, WEBSITEPRODUCTS, "KeyWords", TEXT);
            addColumn(stmt, WEBSITEPRODUCTS, "Enabled", BOOLEAN);
            addColumn(stmt, WEBSITEPRODUCTS, "Featured", BOOLEAN);

            createTable(stmt, WEBSITECATEGORIES, "WebsiteCategoriesID", INTEGER, BOTH);
            addColumn(stmt, WEBSITECATEGORIES, "WebsiteID", INTEGER);           // Foreign Key
            addColumn(stmt, WEBSITECATEGORIES, "CategoryID", INTEGER);        // Foreign Key

            createTable(stmt, CATEGORIES, "CategoryID", INTEGER, BOTH);
            addColumn(stmt, CATEGORIES, "CategoryName", VARCHAR80);

            createTable(stmt, WEBSITES, "WebsiteID", INTEGER, BOTH);
            addColumn(stmt, WEBSITES, "WebsiteName", VARCHAR80);
            addColumn(stmt, WEBSITES, "WebsiteURI", VARCHAR255);
            addColumn(stmt, WEBSITES, "WebsiteActive", BOOLEAN);
            addColumn(stmt, WEBSITES, "LastUpdate", LONG);

            // Expense Reasons (Office Supplies, etc)
            createTable(stmt, EXPENSEREASONS, "ExpenseReasonID", INTEGER, BOTH);
            addColumn(stmt, EXPENSEREASONS, "Reason", VARCHAR80);

            // Abbreviation is a two-character key, which fits the two-letter codes that
            // defaultValues inserts from fillStates.
            createTable(stmt, SALESTAX, "Abbreviation", VARCHAR2, NOTNULL);
            addColumn(stmt, SALESTAX, "Identifier", VARCHAR32);
            addColumn(stmt, SALESTAX, "Cost", FLOAT + " DEFAULT '0.0'");
            addColumn(stmt, SALESTAX, "Enabled", BOOLEAN + " DEFAULT 'FALSE'");

            createTable(stmt, CUSTOMFEES, "CustomFeeID", INTEGER, BOTH);
            addColumn(stmt, CUSTOMFEES, "CustomFeeName", VARCHAR32);
            addColumn(stmt, CUSTOMFEES, "CustomFeePercentage", DOUBLE);
            addColumn(stmt, CUSTOMFEES, "CustomFeeFlatCost", DOUBLE);

            createTable(stmt, RMADETAILS, "RmaNumberID", INTEGER, BOTH);
            addColumn(stmt, RMADETAILS, "RMAComments", TEXT);
            addColumn(stmt, RMADETAILS, "RMADate", DATE);
            addColumn(stmt, RMADETAILS, "CustomerUserName", VARCHAR80);     // Foreign Key
            addColumn(stmt, RMADETAILS, "OrderDetailsID", INTEGER);       // Foreign Key
            addColumn(stmt, RMADETAILS, "ReplacementTracking", VARCHAR32);
            addColumn(stmt, RMADETAILS, "ReturnTracking", VARCHAR32);
            addColumn(stmt, RMADETAILS, "RmaReasonID", INTEGER);
            addColumn(stmt, RMADETAILS, "RmaStatusID", INTEGER);

            createTable(stmt, RMAREASON, "RMAReasonID", INTEGER, BOTH);
            addColumn(stmt, RMAREASON, "RMAReasonType", VARCHAR32);

            createTable(stmt, RMASTATUS, "RMAStatusID", INTEGER, BOTH);
            addColumn(stmt, RMASTATUS, "RMAStatusType", VARCHAR32);

            // PayPal/Ebay Integrations
            createTable(stmt, PAYPALTRANSACTIONS, "PayPalTransactionID", VARCHAR80, NOTNULL);
            addColumn(stmt, PAYPALTRANSACTIONS, "EmailAddress", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "FirstName", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "LastName", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "CountryCode", VARCHAR3);
            addColumn(stmt, PAYPALTRANSACTIONS, "CountryName", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "Street1", VARCHAR150);
            addColumn(stmt, PAYPALTRANSACTIONS, "Street2", VARCHAR150);
            addColumn(stmt, PAYPALTRANSACTIONS, "CityName", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "StateOrProvince", VARCHAR128);
            addColumn(stmt, PAYPALTRANSACTIONS, "PostalCode", VARCHAR20);
            addColumn(stmt, PAYPALTRANSACTIONS, "TransactionType", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "PaymentType", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "PaymentDate", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "GrossAmount", FLOAT);
            addColumn(stmt, PAYPALTRANSACTIONS, "PaymentStatus", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "ShippingMethod", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "Custom", VARCHAR128);
            addColumn(stmt, PAYPALTRANSACTIONS, "Memo", TEXT);
            addColumn(stmt, PAYPALTRANSACTIONS, "BuyerID", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "ClosingDate", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "MultiItem", VARCHAR80);
            addColumn(stmt, PAYPALTRANSACTIONS, "Linked", BOOLEAN);
            addColumn(stmt, PAYPALTRANSACTIONS, "Tax", FLOAT);
            addColumn(stmt, PAYPALTRANSACTIONS, "CurrencyCode", VARCHAR10);
            addColumn(stmt, PAYPALTRANSACTIONS, "ShippingAmount", FLOAT);

            // Builds EbayTransactions with its own key plus a PayPalTransactionID column that
            // references PaypalTransactions(PayPalTransactionID). The same column name is used on
            // both sides, so the referenced table must already have that column as its key, which
            // the createTable call above gives it.
            createTable(stmt, EBAYTRANSACTIONS, "EbayTransactionID", VARCHAR80, NOTNULL,
                    PAYPALTRANSACTIONS, "PayPalTransactionID", VARCHAR80);         // Foreign Key
            addColumn(stmt, EBAYTRANSACTIONS, "AuctionName", VARCHAR256);
            addColumn(stmt, EBAYTRANSACTIONS, "Quantity", INTEGER);
            addColumn(stmt, EBAYTRANSACTIONS, "Cost", FLOAT);
            addColumn(stmt, EBAYTRANSACTIONS, "ReferenceNumber", VARCHAR32);

            // Printing Details
            createTable(stmt, PRINTDETAILS, "OrderID", VARCHAR32, NOTNULL);     // Foreign Key
            addColumn(stmt, PRINTDETAILS, "Customer", VARCHAR128);
            addColumn(stmt, PRINTDETAILS, "Email", VARCHAR256);
            addColumn(stmt, PRINTDETAILS, "FirstName", VARCHAR50);
            addColumn(stmt, PRINTDETAILS, "LastName", VARCHAR50);
            addColumn(stmt, PRINTDETAILS, "Street1", VARCHAR150);
            addColumn(stmt, PRINTDETAILS, "Street2", VARCHAR150);
            addColumn(stmt, PRINTDETAILS, "CountryCode", VARCHAR2);
            addColumn(stmt, PRINTDETAILS, "City", VARCHAR32);
            addColumn(stmt, PRINTDETAILS, "State", VARCHAR40);
            addColumn(stmt, PRINTDETAILS, "PostalCode", VARCHAR20);
            addColumn(stmt, PRINTDETAILS, "Weight", DOUBLE);
            addColumn(stmt, PRINTDETAILS, "Shipping", OTHER);
            addColumn(stmt, PRINTDETAILS, "Package", OTHER);
            addColumn(stmt, PRINTDETAILS, "IndiciumID", VARCHAR80);
            addColumn(stmt, PRINTDETAILS, "StampsID", VARCHAR80);
            addColumn(stmt, PRINTDETAILS, "Tracking", VARCHAR80);
            addColumn(stmt, PRINTDETAILS, "URL", TEXT);
            addColumn(stmt, PRINTDETAILS, "Cost", DOUBLE);
            addColumn(stmt, PRINTDETAILS, "Scan", BOOLEAN);      // Has the package been scanned out?
            addColumn(stmt, PRINTDETAILS, "Error", BOOLEAN);      // Did the package return an error?
            addColumn(stmt, PRINTDETAILS, "Canceled", BOOLEAN);      // Has the package been canceled?
            addColumn(stmt, PRINTDETAILS, "Printed", BOOLEAN);      // Did they print it?
            addColumn(stmt, PRINTDETAILS, "LabelInstructions", TEXT);   // Instructions for printing label
            addColumn(stmt, PRINTDETAILS, "DateEntered", DATE);    // When was the package ordered
            addColumn(stmt, PRINTDETAILS, "Copies", INTEGER);    // How many copies
            addColumn(stmt, PRINTDETAILS, "ParentOrderID", VARCHAR32);
            addColumn(stmt, PRINTDETAILS, "OrderTotal", DOUBLE);     // Total cost of goods
            addColumn(stmt, PRINTDETAILS, "ShipDate", DATE);
            addColumn(stmt, PRINTDETAILS, "PackedWeight", DOUBLE);     // Weight of package/goods/packaging
            addColumn(stmt, PRINTDETAILS, "ActualErrorDetails", TEXT);
            addColumn(stmt, PRINTDETAILS, "DeclaredValue", DOUBLE);
            addColumn(stmt, PRINTDETAILS, "PrintDate", TIMESTAMP);
            addColumn(stmt, PRINTDETAILS, "PrintID", INTEGER);
            addColumn(stmt, PRINTDETAILS, "PrintPage", INTEGER);   // The page selected for printing

            // CheckID auto-increments as the key, and an OrderID VARCHAR(32) column references
            // PrintDetails(OrderID). Its type must match PrintDetails.OrderID, which the
            // createTable above and upgrade block 1 both set to VARCHAR(32).
            createTable(stmt, CHECKDETAILS, "CheckID", INTEGER, BOTH,
                    PRINTDETAILS, "OrderID", VARCHAR32);     // Primary and Foreign Keys
            addColumn(stmt, CHECKDETAILS, "OrderDetailsID", INTEGER);     // Foreign key
            addColumn(stmt, CHECKDETAILS, "Weight", FLOAT);
            addColumn(stmt, CHECKDETAILS, "PackedWeight", FLOAT);

            // Account Preferences
            createTable(stmt, ACCOUNTPREFERENCES, "GenProfile", VARCHAR128, NOTNULL);
            // updateDatabase reads GenVersion from the first row returned from this table.
            addColumn(stmt, ACCOUNTPREFERENCES, "GenProfiles", OTHER);
            addColumn(stmt, ACCOUNTPREFERENCES, "GenNegativeNotification", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "GenRefreshBehavior", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "GenSalesPeriod", INTEGER);
            addColumn(stmt, ACCOUNTPREFERENCES, "GenStockNotification", INTEGER);
            addColumn(stmt, ACCOUNTPREFERENCES, "GenTrackingNotify", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "GenUnmergeNotify", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "GenBusinessName", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "GenInvoiceComments", TEXT);
            addColumn(stmt, ACCOUNTPREFERENCES, "GenWebsiteAddress", VARCHAR128);
            // GenVersion holds the schema step number that updateDatabase reads and then
            // overwrites.
            addColumn(stmt, ACCOUNTPREFERENCES, "GenVersion", INTEGER);
            // Because the column is added with a DEFAULT, rows that never set it read TRUE.
            addColumn(stmt, ACCOUNTPREFERENCES, "GenSyncNotification", BOOLEAN + " DEFAULT 'TRUE'");
            addColumn(stmt, ACCOUNTPREFERENCES, "SubOfflineMode", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "SubSaveCredentials", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "SubLicense", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "SubMessage", TEXT);
            addColumn(stmt, ACCOUNTPREFERENCES, "SubPassword", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "SubUsername", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "EbayLastUpdate", LONG);
            addColumn(stmt, ACCOUNTPREFERENCES, "PaypalAutoLink", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "PaypalDomesticAddon", DOUBLE);
            addColumn(stmt, ACCOUNTPREFERENCES, "PaypalDomesticFee", DOUBLE);
            addColumn(stmt, ACCOUNTPREFERENCES, "PaypalInternationalAddon", DOUBLE);
            addColumn(stmt, ACCOUNTPREFERENCES, "PaypalInternationalFee", DOUBLE);
            addColumn(stmt, ACCOUNTPREFERENCES, "PaypalLastUpdate", LONG);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsSaveCredentials", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsSignatureConfirm", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsAddress", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsCity", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsCountry", VARCHAR2);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsFullName", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsImageLocation", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsPassword", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsPhoneNumber", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsPostalCode", VARCHAR5);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsState", VARCHAR2);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsUsername", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsLabelStatus", VARCHAR128);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsPrintLabels", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsPurchaseLabels", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsSaveLabels", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsTracking", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsPrintOptions", VARCHAR20);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsPageOptions", VARCHAR20);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsHideNotification", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsStorageDays", INTEGER);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsDateNotification", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsPackedWeight", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsAutoPurchase", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsAutoPurchaseLimit", FLOAT);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsAutoPurchaseWarning", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsInvalidPackageNotification", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsPurchaseDateNotification", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsComments", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsNIAFilter", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsMixedInventoryNotification", BOOLEAN);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsAccount", VARCHAR80);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsEndiciaUsername", VARCHAR80);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsEndiciaPassword", VARCHAR80);
            addColumn(stmt, ACCOUNTPREFERENCES, "StampsCommercialPlus", BOOLEAN);

            // ERROR LIST TABLE
            createTable(stmt, ERRORLIST, "Error", VARCHAR512, NOTNULL);
            addColumn(stmt, ERRORLIST, "Alias", VARCHAR512);

            // LICENSE TABLE
            createTable(stmt, LICENSE, "License", VARCHAR80, NOTNULL);

            // Ebay Account
            createTable(stmt, EBAYACCOUNT, "EbayAccountNumber", INTEGER, BOTH);
            addColumn(stmt, EBAYACCOUNT, "EbayAccountID", VARCHAR80);
            addColumn(stmt, EBAYACCOUNT, "UserToken", TEXT);
            // The type string carries NOT NULL here, so the constraint becomes part of the ADD
            // clause.
            addColumn(stmt, EBAYACCOUNT, "UserName", VARCHAR80 + " " + NOTNULL);

            // Paypal Account
            createTable(stmt, PAYPALACCOUNT, "PaypalAccountNumber", INTEGER, BOTH);
            addColumn(stmt, PAYPALACCOUNT, "PaypalAccountID", VARCHAR80);
            addColumn(stmt, PAYPALACCOUNT, "AccessToken", TEXT);
            addColumn(stmt, PAYPALACCOUNT, "TokenSecret", TEXT);
            addColumn(stmt, PAYPALACCOUNT, "UserName", VARCHAR80 + " " + NOTNULL);

            // Amazon Account
            createTable(stmt, AMAZONACCOUNT, "AmazonAccountNumber", INTEGER, BOTH);
            addColumn(stmt, AMAZONACCOUNT, "AmazonAccountID", VARCHAR80);
            addColumn(stmt, AMAZONACCOUNT, "UserToken", TEXT);
            addColumn(stmt, AMAZONACCOUNT, "UserName", VARCHAR80 + " " + NOTNULL);

            // License Information
            createTable(stmt, SUBSCRIPTION, "UserName", VARCHAR80, NOTNULL);
            addColumn(stmt, SUBSCRIPTION, "Password", VARCHAR80);
            addColumn(stmt, SUBSCRIPTION, "Finance", BOOLEAN);
            addColumn(stmt, SUBSCRIPTION, "Inventory", BOOLEAN);
            addColumn(stmt, SUBSCRIPTION, "Website", BOOLEAN);
            addColumn(stmt, SUBSCRIPTION, "Multi", BOOLEAN);
            addColumn(stmt, SUBSCRIPTION, "Paypal", BOOLEAN);
            addColumn(stmt, SUBSCRIPTION, "Print", BOOLEAN);
            addColumn(stmt, SUBSCRIPTION, "Current", BOOLEAN);
            addColumn(stmt, SUBSCRIPTION, "Offline", BOOLEAN);
            addColumn(stmt, SUBSCRIPTION, "Expire", DATE);
            addColumn(stmt, SUBSCRIPTION, "Timer", DATE);
            addColumn(stmt, SUBSCRIPTION, "License", VARCHAR128);

            // Run the update routine
            updateDatabase(stmt);

            // Close the connection, no longer needed
            dbConnection.close();
        } catch (Exception ex) {
            // Reached only by failures outside the helpers, chiefly opening the connection or
            // creating the statement. Every helper called above catches its own exceptions.
            ex.printStackTrace();
        }
    }

    /**
     * Runs a query on the shared Statement and returns the current result set. On failure it
     * prints the exception and returns null, so callers must test for null. The set stays usable
     * only until the Statement runs again.
     */
    private static ResultSet executeQuery(String sql, Statement stmt) {
        try {
            stmt.executeQuery(sql);
            return stmt.getResultSet();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Runs DDL or DML and prints any failure instead of throwing. Callers get no row count and no
     * error signal, so the upgrade steps go on regardless.
     */
    private static void executeUpdate(String sql, Statement stmt) {
        try {
            stmt.executeUpdate(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The incoming sql argument is overwritten. H2's ALTER COLUMN with a type changes an existing
     * column's type; for example (PrintDetails, "Customer", VARCHAR128) gives "ALTER TABLE
     * PrintDetails ALTER COLUMN Customer VARCHAR(128)".
     */
    private static void alterTable(String sql, Statement stmt, String table, String column, String type) {
        sql = "ALTER TABLE " + table + " ALTER COLUMN " + column + " " + type;
        executeUpdate(sql, stmt);
    }

    /**
     * Reads the stored schema step and runs every upgrade block whose threshold is at or above it,
     * then records 5. The blocks are cumulative: a stored 3 runs the <= 3 and <= 4 blocks and
     * skips the first three. A stored 5 or more runs none of them and only rewrites the version.
     */
    private static void updateDatabase(Statement stmt) {

        try {
            // Stays 0 when the query fails or AccountPreferences has no rows, as on a newly
            // created database. Then every block runs, including the seed data.
            int Version = 0;
            String sql = "SELECT GenVersion FROM AccountPreferences";
            ResultSet rs = executeQuery(sql, stmt);

            if (rs != null) {
                // Only the first row's GenVersion is read. The query has no ORDER BY, so with
                // several rows the order is not defined.
                if (rs.next()) {
                    Version = rs.getInt("GenVersion");
                }
            }

            // Seed rows go only into a database with no recorded version.
            if (Version <= 0) {
                defaultValues(sql, stmt);
            }

            // Sets PrintDetails.OrderID to VARCHAR(32), the type createTable already declares for
            // it, so a table that was just created keeps the type it has.
            if (Version <= 1) {
                alterTable(sql, stmt, PRINTDETAILS, "OrderID", VARCHAR32);
            }

            // createOrder matches on the status text first. On a new database, where defaultValues
            // has just added Admin Hold, this finds that row and inserts nothing.
            if (Version <= 2) {
                createOrder(sql, stmt, "Admin Hold");
            }

            // addColumn skips columns that already exist and leaves their type as it is. These
            // ALTERs bring older PrintDetails columns to the sizes that the addColumn calls above
            // declare.
            if (Version <= 3) {
                alterTable(sql, stmt, PRINTDETAILS, "Customer", VARCHAR128);
                alterTable(sql, stmt, PRINTDETAILS, "Email", VARCHAR256);
                alterTable(sql, stmt, PRINTDETAILS, "FirstName", VARCHAR50);
                alterTable(sql, stmt, PRINTDETAILS, "LastName", VARCHAR50);
                alterTable(sql, stmt, PRINTDETAILS, "Street1", VARCHAR150);
                alterTable(sql, stmt, PRINTDETAILS, "Street2", VARCHAR150);
            }

            // Does the same for PaypalTransactions: Memo becomes TEXT and both street lines become
            // VARCHAR(150), matching their addColumn declarations.
            if (Version <= 4) {
                alterTable(sql, stmt, PAYPALTRANSACTIONS, "Memo", TEXT);
                alterTable(sql, stmt, PAYPALTRANSACTIONS, "Street1", VARCHAR150);
                alterTable(sql, stmt, PAYPALTRANSACTIONS, "Street2", VARCHAR150);
            }


            // Update version to latest
            // Always occurs last
            Version = 5; // This is their new version
            // Written to every AccountPreferences row, then through the current profile's account
            // preferences, which writes that profile's row when there is none yet. This write must
            // stay after all steps; each step's helper catches its own errors, so a failing step
            // does not stop it.
            sql = "UPDATE AccountPreferences SET GenVersion = " + Version;
            executeUpdate(sql, stmt);
            Preferences.getInstance().getAccountPreferences().setGenVersion(Version);
            Preferences.getInstance().updateAccountPreferences();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds one column through H2's ADD IF NOT EXISTS, so repeating a call does nothing and an
     * existing column keeps its old type. For example (Orders, "OrderTotal", FLOAT) gives "ALTER
     * TABLE Orders ADD IF NOT EXISTS OrderTotal FLOAT". A failure, such as a missing table, is
     * printed and skipped.
     */
    private static void addColumn(Statement stmt, String table, String column, String type) {

        try {
            String sql = "ALTER TABLE " + table + " ADD IF NOT EXISTS " + column + " " + type;
            stmt.executeUpdate(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates a table holding only its key column. For example (Orders, "OrderID", INTEGER, BOTH)
     * gives "CREATE TABLE IF NOT EXISTS Orders(OrderID INTEGER NOT NULL AUTO_INCREMENT, PRIMARY
     * KEY(OrderID))". An existing table is left untouched, key type included.
     */
    private static void createTable(Statement stmt, String table, String column, String type, String addon) {

        try {
            String sql = "CREATE TABLE IF NOT EXISTS " + table + "(" + column + " " + type + " " + addon + ", " +
                    "PRIMARY KEY(" + column + "))";
            stmt.executeUpdate(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This form also adds a column that references foreignTable. foreignKey names both the new
     * column and the referenced one, so they must share that name. For CheckDetails it builds
     * "CREATE TABLE IF NOT EXISTS CheckDetails (CheckID INTEGER NOT NULL AUTO_INCREMENT, OrderID
     * VARCHAR(32), foreign key(OrderID) references PrintDetails(OrderID), Primary key(CheckID))".
     */
    private static void createTable(Statement stmt, String table, String primaryKey, String primaryKeyType, String addon,
                                    String foreignTable, String foreignKey, String foreignType) {

        try {
            String sql = "CREATE TABLE IF NOT EXISTS " + table + " (" + primaryKey + " " + primaryKeyType + " " + addon + ", " +
                    foreignKey + " " + foreignType + ", foreign key(" + foreignKey + ") references " + foreignTable + "(" + foreignKey + "), " +
                    "Primary key(" + primaryKey + "))";
            stmt.executeUpdate(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Updates a row by name or inserts it. The UPDATE rewrites the delivery range of a row called
     * name, and a new row is inserted only when it changed none. min and max go in unquoted as
     * numbers. For example ("Standard", "5", "12") inserts Standard with 5 and 12 into an empty
     * table; on a later run it resets an existing Standard row to 5 and 12.
     */
    private static void createShipping(String sql, Statement stmt, String name, String min, String max) {

        try {
            sql = "UPDATE ShippingMethods SET ShippingMethodName='" + name + "', " +
                    "DeliveryTimeMin=" + min + ", DeliveryTimeMax=" + max + " " +
                    " WHERE ShippingMethodName='" + name + "'";
            stmt.executeUpdate(sql);
            // getUpdateCount gives the number of rows changed by the UPDATE just run on this
            // Statement.
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO ShippingMethods  (ShippingMethodName, DeliveryTimeMin, DeliveryTimeMax) Values " +
                        "('" + name + "', " + min + ", " + max + ")";
                stmt.executeUpdate(sql);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the same update-then-insert rule, keyed on OrderStatusType. The UPDATE sets the text to
     * itself, so its only effect is the row count that decides whether to insert, and that keeps
     * repeated calls from adding duplicates.
     */
    private static void createOrder(String sql, Statement stmt, String name) {

        try {
            sql = "UPDATE OrderStatus SET OrderStatusType='" + name + "' " +
                    " WHERE OrderStatusType='" + name + "'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO OrderStatus  (OrderStatusType) Values ('" + name + "')";
                stmt.executeUpdate(sql);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same update-then-insert rule as createShipping, keyed on DistributorName, with the name
     * passed as a parameter.
     */
    private static void createDistributor(Statement stmt, String name) {

        try {
            // Both statements come from the shared Statement's own connection, so they also run
            // under auto-commit.
            PreparedStatement update = stmt.getConnection().prepareStatement(
                    "UPDATE Distributors SET DistributorName=? WHERE DistributorName=?");
            update.setString(1, name);
            update.setString(2, name);
            // executeUpdate returns the number of rows changed; zero means no distributor has this
            // name yet.
            if (0 == update.executeUpdate()) {
                PreparedStatement insert = stmt.getConnection().prepareStatement(
                        "INSERT INTO Distributors (DistributorName) Values (?)");
                insert.setString(1, name);
                insert.executeUpdate();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the same update-then-insert rule as createOrder, on RMAReason.RMAReasonType, so a name
     * already present is not added again.
     */
    private static void createRMAReason(String sql, Statement stmt, String name) {

        try {
            sql = "UPDATE RMAReason SET RMAReasonType='" + name + "' " +
                    " WHERE RMAReasonType='" + name + "'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAReason (RMAReasonType) Values ('" + name + "')";
                stmt.executeUpdate(sql);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the same update-then-insert rule as createOrder, on RMAStatus.RMAStatusType.
     */
    private static void createRMAStatus(String sql, Statement stmt, String name) {

        try {
            sql = "UPDATE RMAStatus SET RMAStatusType='" + name + "' " +
                    " WHERE RMAStatusType='" + name + "'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAStatus (RMAStatusType) Values ('" + name + "')";
                stmt.executeUpdate(sql);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A plain insert with no lookup first. CustomFeeID auto-increments, so each call adds a new
     * row even when the name already exists. percent and flatCost go in as numeric literals such
     * as "0.09" and "0.00".
     */
    private static void createCustomFee(String sql, Statement stmt, String name, String percent, String flatCost) {

        try {
            sql = "INSERT INTO CustomFees (CustomFeeName, CustomFeePercentage, CustomFeeFlatCost) " +
                    "Values ('" + name + "', " + percent + ", " + flatCost + ")";
            stmt.executeUpdate(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Seeds lookup tables, indexes and sales-tax rows; updateDatabase calls it only when no
     * version is stored. The sql argument is only scratch space: each helper assigns its own copy,
     * and Java passes the reference by value, so nothing the helpers build comes back here.
     */
    private static void defaultValues(String sql, Statement stmt) {
        // A series of routines to populate the database with default values
        // Shipping Methods
        // Order Status
        // RMA

        createShipping(sql, stmt, "Standard", "5", "12");
        createShipping(sql, stmt, "Expedited", "3", "6");
        createShipping(sql, stmt, "2-Day", "1", "3");
        createOrder(sql, stmt, "New");
        createOrder(sql, stmt, "Pending");
        createOrder(sql, stmt, "Pending Print");
        createOrder(sql, stmt, "Print");
        createOrder(sql, stmt, "Export Labels");
        createOrder(sql, stmt, "Pending MO");
        createOrder(sql, stmt, "Pending E-Check");
        createOrder(sql, stmt, "OOS");
        createOrder(sql, stmt, "NPB");
        createOrder(sql, stmt, "Canceled");
        createOrder(sql, stmt, "Complete");
        createOrder(sql, stmt, "Admin Hold");
        createRMAReason(sql, stmt, "");
        createRMAReason(sql, stmt, "Defective");
        createRMAReason(sql, stmt, "Wrong Item");
        createRMAReason(sql, stmt, "Changed Mind");
        createRMAReason(sql, stmt, "Wrong Size");
        createRMAStatus(sql, stmt, "New RMA");
        createRMAStatus(sql, stmt, "Pending Response");
        createRMAStatus(sql, stmt, "Exchanging");
        createRMAStatus(sql, stmt, "Return Label Issued");
        createRMAStatus(sql, stmt, "Returning");
        createRMAStatus(sql, stmt, "Return Processed");
        createRMAStatus(sql, stmt, "Reshipped");
        createRMAStatus(sql, stmt, "Refunded");
        // The distributor that the Order Manager books returned stock to when an item has no
        // inventory group of its own.
        createDistributor(stmt, "XR");
        createCustomFee(sql, stmt, "EBay Standard", "0.09", "0.00");
        createCustomFee(sql, stmt, "EBay TRS 20%", "0.072", "0.00");
        // The indexes are built before the SalesTax loop, so failed state inserts cannot keep them
        // from being created.
        createIndexes(sql, stmt);
        // fillStates returns 50 codes, and each becomes one SalesTax row.
        ArrayList<String> States = fillStates();
        for (String state : States) {
            try {
                // Abbreviation is the primary key. On a repeat run a duplicate throws and the
                // catch skips only that state. The other SalesTax columns take their defaults:
                // Cost 0.0 and Enabled FALSE.
                sql = "INSERT INTO SalesTax(Abbreviation) Values ('" + state + "')";
                stmt.executeUpdate(sql);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * All statements share one try block, so the first CREATE INDEX that fails skips every index
     * after it. IF NOT EXISTS makes a repeated run do nothing for indexes already present.
     */
    private static void createIndexes(String sql, Statement stmt) {

        try {
            // Indexes to speed up searching
            sql = "CREATE INDEX IF NOT EXISTS INDEX_TRANSACTIONIDIDX ON OrderDetails(TransactionID)";
            stmt.executeUpdate(sql);

            sql = "CREATE INDEX IF NOT EXISTS INDEX_EXPENSESIDX ON Expenses(ExpenseDate, ExpenseReasonID)";
            stmt.executeUpdate(sql);

            // PaypalTransactionID here and PayPalTransactionID in the table definition name the
            // same column, because H2 folds unquoted identifiers to upper case.
            sql = "CREATE INDEX IF NOT EXISTS INDEX_EbayTransactionsIDX ON EbayTransactions(PaypalTransactionID)";
            stmt.executeUpdate(sql);

            sql = "CREATE INDEX IF NOT EXISTS INDEX_ORDERSIDX ON Orders(OrderStatusID, OrderDate)";
            stmt.executeUpdate(sql);

            // Used for all search functionality of an email address
            sql = "CREATE INDEX IF NOT EXISTS INDEX_CUSTOMERSIDX ON Customers(CustomerEmail)";
            stmt.executeUpdate(sql);

            // Used for all search functionality of a distributor
            sql = "CREATE INDEX IF NOT EXISTS INDEX_DISTRIBUTORSIDX ON Distributors(DistributorName)";
            stmt.executeUpdate(sql);

            // Used for all search functionality of inventory
            sql = "CREATE INDEX IF NOT EXISTS INDEX_INVENTORY_ITEMID_IDX ON Inventory(ItemID)";
            stmt.executeUpdate(sql);

            // Used for all search functionality of inventory item names
            sql = "CREATE INDEX IF NOT EXISTS INDEX_INVENTORY_ITEMNAME_IDX ON Items(ItemName)";
            stmt.executeUpdate(sql);

            // Used for all search functionality of inventory item description
            sql = "CREATE INDEX IF NOT EXISTS INDEX_INVENTORY_ITEMDESCRIPTION_IDX ON Items(ItemDescription)";
            stmt.executeUpdate(sql);

            // Used for all search functionality of inventory location
            sql = "CREATE INDEX IF NOT EXISTS INDEX_INVENTORY_ITEMLOCATION_IDX ON Items(Location)";
            stmt.executeUpdate(sql);

            // Used for all search functionality of inventory's distributor product ID
            sql = "CREATE INDEX IF NOT EXISTS INDEX_INVENTORY_ITEMDISTRIBUTOR_IDX ON Items(DistributorProductID)";
            stmt.executeUpdate(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list on each call. Each entry is a two-letter code sized for the VARCHAR(2)
     * Abbreviation key of SalesTax.
     */
    private static ArrayList<String> fillStates() {

        ArrayList<String> States = new ArrayList<>();
        States.add("AL");
        States.add("AK");
        States.add("AZ");
        States.add("AR");
        States.add("CA");
        States.add("CO");
        States.add("CT");
        States.add("DE");
        States.add("FL");
        States.add("GA");
        States.add("HI");
        States.add("ID");
        States.add("IL");
        States.add("IN");
        States.add("IA");
        States.add("KS");
        States.add("KY");
        States.add("LA");
        States.add("ME");
        States.add("MD");
        States.add("MA");
        States.add("MI");
        States.add("MN");
        States.add("MS");
        States.add("MO");
        States.add("MT");
        States.add("NE");
        States.add("NV");
        States.add("NH");
        States.add("NJ");
        States.add("NM");
        States.add("NY");
        States.add("NC");
        States.add("ND");
        States.add("OH");
        States.add("OK");
        States.add("OR");
        States.add("PA");
        States.add("RI");
        States.add("SC");
        States.add("SD");
        States.add("TN");
        States.add("TX");
        States.add("UT");
        States.add("VT");
        States.add("VA");
        States.add("WA");
        States.add("WV");
        States.add("WI");
        States.add("WY");
        return States;
    }
}
