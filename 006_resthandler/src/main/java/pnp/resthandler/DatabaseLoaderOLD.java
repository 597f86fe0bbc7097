/*
 * Builds and upgrades the schema of an H2 database over plain JDBC. loadDatabase creates its
 * tables with CREATE TABLE IF NOT EXISTS and seeds the lookup rows for shipping methods, order
 * statuses, return reasons, return statuses and state sales tax. updateDatabase reads a stored
 * schema number and applies each numbered ALTER, CREATE or DROP step at or above it. Both methods
 * open their own connection from the string they are given, first with a fixed user and password
 * and then with none, and run their statements in autocommit mode. fillStates supplies the same
 * fifty abbreviations to both seeding paths. updateDatabase ends by writing 31 into
 * AccountPreferences.GenVersion and into the object from Preferences.getInstance(), which is where
 * its next run looks once App_Properties has been dropped.
 */
package pnp.resthandler;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.h2.jdbc.JdbcSQLException;

import pnp.services.preferencemanager.Preferences;

/**
 * Has no fields and only static methods, so calls share nothing in memory; the database behind the
 * URL and the Preferences object touched at the end of updateDatabase are the only shared state.
 */
public class DatabaseLoaderOLD {

    /**
     * Makes sure every table exists and fills the fixed lookup rows. Each CREATE uses IF NOT
     * EXISTS and each seed row is guarded by a check, so calling this on a populated database
     * keeps existing tables and rows, except that shipping-method delivery times are reset. The
     * first SQLException stops all remaining statements, and with autocommit on, whatever ran
     * before it stays committed.
     */
    public static void loadDatabase(String databaseName ) {
        // Starts as null so the catch block can tell whether a connection was ever opened; if both
        // getConnection calls fail there is nothing to close.
        Connection dbConnection = null;
        try {
            try{
                // The string goes straight to DriverManager.getConnection, so it must be a
                // complete JDBC URL, not a bare file name. The first attempt supplies a fixed user
                // name and password.
                dbConnection = DriverManager.getConnection(databaseName, "admin", "<DB_PASSWORD>");   
            }catch(JdbcSQLException e){
                // Only H2's JdbcSQLException, a subclass of SQLException, triggers this retry
                // without a user or password. Any other SQLException from the first attempt, and
                // any failure of this second attempt, goes to the outer catch and ends the method.
                dbConnection = DriverManager.getConnection(databaseName); 
            }
            // Each statement below is committed as soon as it runs, with nothing grouped into a
            // transaction. A failure part way through leaves the tables created so far in place,
            // and a later call picks up from there because of the IF NOT EXISTS and
            // check-then-insert guards.
            dbConnection.setAutoCommit(true);

            //create tables if they don't exist
            Statement stmt = dbConnection.createStatement();
            // CustomerUserName is the primary key, so no two customers share a user name and each
            // needs one of at most 80 characters; Orders and RMADetails store a value of the same
            // 80-character type.
            String sql = "CREATE TABLE IF NOT EXISTS Customers "
                    + "(CustomerUserName VARCHAR(80), "
                    + "CustomerEmail VARCHAR(80), "
                    + "CustomerName VARCHAR(255), "
                    + "CustomerCountry VARCHAR(32),  "
                    + "CustomerAddress VARCHAR(255), "
                    + "CustomerCity VARCHAR(80), "
                    + "CustomerState VARCHAR(32), "
                    + "CustomerZipCode VARCHAR(12), "
                    + "CustomerComments TEXT, "
                    + "primary key(CustomerUserName))";
            // IF NOT EXISTS makes this a no-op when Customers already exists, even if its columns
            // differ from this list. Columns added to a table after it was first created reach
            // existing databases only through the ALTER steps in updateDatabase.
            stmt.executeUpdate(sql);

            //Table for orders:
            sql = "CREATE TABLE IF NOT EXISTS Orders "
                    + "(OrderID INTEGER NOT NULL Auto_Increment, "
                    + "CustomerUserName VARCHAR(80), "
                    + "OrderDate DATE DEFAULT CURRENT_DATE, "
                    + "OrderTotal FLOAT, "
                    + "ShippingMethodID VARCHAR(50), "
                    + "ShippingCost FLOAT, "
                    + "ShippingPaid FLOAT, "
                    + "OrderStatusID INTEGER, "
                    + "OrderComments TEXT, "
                    + "primary key(OrderID))";
            // OrderID is generated by the database on insert. OrderDate defaults to the current
            // date, so inserts that omit it get the day they ran. ShippingMethodID and
            // OrderStatusID are plain columns with no foreign key, so the database does not check
            // them against ShippingMethods or OrderStatus.
            stmt.executeUpdate(sql);

            //Table for Shipping Methods:
            sql = "CREATE TABLE IF NOT EXISTS ShippingMethods "
                    + "(ShippingMethodName VARCHAR(32) NOT NULL, "
                    + "DeliveryTimeMin INTEGER, "
                    + "DeliveryTimeMax INTEGER, "
                    + "primary key(ShippingMethodName))";
            // ShippingMethodName is the key, so each method appears once. DeliveryTimeMin and
            // DeliveryTimeMax hold the delivery range as two integers, for example 5 and 12 for
            // Standard below.
            stmt.executeUpdate(sql);

            //Default values for shipping methods
            sql = "UPDATE ShippingMethods SET ShippingMethodName='Standard', DeliveryTimeMin=5, DeliveryTimeMax=12  WHERE ShippingMethodName='Standard'";
            // An UPDATE followed by a conditional INSERT acts as an upsert. Because the SET list
            // also rewrites both delivery times, an edited row goes back to the defaults: if
            // Standard had been changed to 7 and 14, this run sets it to 5 and 12 again.
            stmt.executeUpdate(sql);
            // getUpdateCount reports how many rows the UPDATE matched. Zero means no Standard row
            // exists yet, as on a first run against an empty table, so the INSERT adds it. One
            // means the row was already there and only its times were reset. The primary key on
            // the name keeps the count at 0 or 1.
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO ShippingMethods  (ShippingMethodName, DeliveryTimeMin, DeliveryTimeMax) Values ('Standard', 5, 12)";
                stmt.executeUpdate(sql);
            }
            // Same update-or-insert pair for Expedited, with a 3 to 6 range. Each method is
            // checked separately, so one existing row does not stop a missing one from being
            // added.
            sql = "UPDATE ShippingMethods SET ShippingMethodName='Expedited', DeliveryTimeMin=3, DeliveryTimeMax=6  WHERE ShippingMethodName='Expedited'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO ShippingMethods  (ShippingMethodName, DeliveryTimeMin, DeliveryTimeMax) Values ('Expedited', 3, 6)";
                stmt.executeUpdate(sql);
            }
            // 2-Day gets the tightest range, 1 to 3. Adding a new method means copying this pair,
            // because the defaults live only in these literals.
            sql = "UPDATE ShippingMethods SET ShippingMethodName='2-Day', DeliveryTimeMin=1, DeliveryTimeMax=3  WHERE ShippingMethodName='2-Day'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO ShippingMethods  (ShippingMethodName, DeliveryTimeMin, DeliveryTimeMax) Values ('2-Day', 1, 3)";
                stmt.executeUpdate(sql);
            }

            //Table for Order Details
            sql = "CREATE TABLE IF NOT EXISTS OrderDetails "
                    + "(OrderDetailsID INTEGER NOT NULL Auto_Increment, "
                    + "TransactionID VARCHAR(80), "
                    + "OrderID INTEGER, OrderNumber VARCHAR(32), "
                    + "AccountName VARCHAR(32), "
                    + "Backordered BOOL, "
                    + "EbaySite VARCHAR(32), "
                    + "ItemCost FLOAT, "
                    + "ShipDate DATE, "
                    + "ItemID VARCHAR(80), "
                    + "OrderDescription VARCHAR(255), "
                    + "SalesPrice FLOAT, "
                    + "Inhouse BOOL, "
                    + "Deleted BOOL, "
                    + "TrackingNumber VARCHAR(32) DEFAULT '', "
                    + "Carrier VARCHAR(32) DEFAULT '', "
                    + "primary key(OrderDetailsID))";
            // OrderID here has the same integer type as Orders.OrderID but no declared foreign
            // key, and OrderNumber is a separate text column. The three BOOL columns have no
            // default and are NULL when an insert leaves them out.
            stmt.executeUpdate(sql);

            //Table for product loss
            sql = "CREATE TABLE IF NOT EXISTS ProductLoss "
                    + "(ProductLossID INTEGER NOT NULL Auto_Increment, "
                    + "ProductLossReason VARCHAR(255), "
                    + "OrderID INTEGER, "
                    + "ProductLossCost FLOAT, "
                    + "ProductLossDate DATE, "
                    + "primary key(ProductLossID))";
            // ProductLossDate has no default, unlike Orders.OrderDate, so an insert that omits it
            // stores NULL.
            stmt.executeUpdate(sql);

            //Table for order status
            sql = "CREATE TABLE IF NOT EXISTS OrderStatus "
                    + "(OrderStatusID INTEGER NOT NULL Auto_Increment, "
                    + "OrderStatusType VARCHAR(32), "
                    + "primary key(OrderStatusID))";
            // OrderStatusType is not a key, so nothing in the table stops two rows with the same
            // name; the update-count checks below are the only guard against duplicates.
            stmt.executeUpdate(sql);

            //insert default values for order status.
            sql = "UPDATE OrderStatus SET OrderStatusType='New'  WHERE OrderStatusType='New'";
            // The UPDATE sets the type to the value it already has, so it changes nothing and is
            // used only for its count. On a fresh table the ten statuses are inserted in the
            // written order, and because H2 identity columns start at 1, New receives
            // OrderStatusID 1, Pending 2, and Complete 10. Reordering or inserting a block changes
            // the IDs new databases assign; existing databases keep theirs.
            stmt.executeUpdate(sql);
            // Zero matched rows means this status is missing. If duplicates already exist, the
            // count is above zero and no further copy is added.
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO OrderStatus  (OrderStatusType) Values ('New')";
                stmt.executeUpdate(sql);
            }

            sql = "UPDATE OrderStatus SET OrderStatusType='Pending'  WHERE OrderStatusType='Pending'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO OrderStatus  (OrderStatusType) Values ('Pending')";
                stmt.executeUpdate(sql);
            }

            sql = "UPDATE OrderStatus SET OrderStatusType='Pending Print'  WHERE OrderStatusType='Pending Print'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO OrderStatus  (OrderStatusType) Values ('Pending Print')";
                stmt.executeUpdate(sql);
            }

            sql = "UPDATE OrderStatus SET OrderStatusType='Export Labels'  WHERE OrderStatusType='Export Labels'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO OrderStatus  (OrderStatusType) Values ('Export Labels')";
                stmt.executeUpdate(sql);
            }

            sql = "UPDATE OrderStatus SET OrderStatusType='Pending MO'  WHERE OrderStatusType='Pending MO'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO OrderStatus  (OrderStatusType) Values ('Pending MO')";
                stmt.executeUpdate(sql);
            }

            sql = "UPDATE OrderStatus SET OrderStatusType='Pending E-Check'  WHERE OrderStatusType='Pending E-Check'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO OrderStatus  (OrderStatusType) Values ('Pending E-Check')";
                stmt.executeUpdate(sql);
            }

            // Each status is checked on its own, so a database that already has New through
            // Pending E-Check gets only OOS, NPB, Canceled and Complete appended, with the next
            // free IDs.
            sql = "UPDATE OrderStatus SET OrderStatusType='OOS'  WHERE OrderStatusType='OOS'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO OrderStatus  (OrderStatusType) Values ('OOS')";
                stmt.executeUpdate(sql);
            }

            sql = "UPDATE OrderStatus SET OrderStatusType='NPB'  WHERE OrderStatusType='NPB'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO OrderStatus  (OrderStatusType) Values ('NPB')";
                stmt.executeUpdate(sql);
            }

            sql = "UPDATE OrderStatus SET OrderStatusType='Canceled'  WHERE OrderStatusType='Canceled'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO OrderStatus  (OrderStatusType) Values ('Canceled')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE OrderStatus SET OrderStatusType='Complete'  WHERE OrderStatusType='Complete'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO OrderStatus  (OrderStatusType) Values ('Complete')";
                stmt.executeUpdate(sql);
            }

            try {
                stmt = dbConnection.createStatement();

                sql = "SELECT * FROM OrderStatus";
                stmt.executeQuery(sql);

            } catch (SQLException ex) {
                ex.printStackTrace();
            }

            //Table for inventory
            sql = "CREATE TABLE IF NOT EXISTS Inventory "
                    + "(InventoryID INTEGER NOT NULL Auto_Increment, "
                    + "ItemID VARCHAR(80), "
                    + "ItemCost FLOAT, "
                    + "ItemQuantity INTEGER, "
                    + "OOSItem BOOLEAN, "
                    + "StockDate DATE, "
                    + "primary key(InventoryID))";
            // Each Inventory row has its own InventoryID, cost, quantity and stock date. ItemID is
            // not unique here, so one item can appear in many rows with different costs and dates.
            stmt.executeUpdate(sql);

            //Table for Consumed Inventory
            sql = "CREATE TABLE IF NOT EXISTS ConsumedInventory "
                    + "(ConsumedInventoryID INTEGER NOT NULL Auto_Increment, "
                    + "OrderDetailsID INTEGER, "
                    + "InventoryID INTEGER, "
                    + "primary key(ConsumedInventoryID))";
            // ConsumedInventory pairs an OrderDetailsID with an InventoryID as plain integers. No
            // foreign keys are declared, so removing an order line or inventory row leaves these
            // pairs behind unless the caller deletes them too.
            stmt.executeUpdate(sql);

            //Table for Expenses
            sql = "CREATE TABLE IF NOT EXISTS Expenses "
                    + "(ExpenseID INTEGER NOT NULL Auto_Increment, "
                    + "ExpenseComment VARCHAR(255), "
                    + "ExpenseCost FLOAT, "
                    + "ExpenseDate DATE,"
                    + "ExpenseReasonID INTEGER, "
                    + "ExpenseReason VARCHAR(32), "
                    + "primary key(ExpenseID))";
            // ExpenseReasonID and ExpenseReason are independent columns, an integer and a text.
            // The index that the Version <= 28 step builds on ExpenseDate and ExpenseReasonID
            // covers lookups by date and reason ID.
            stmt.executeUpdate(sql);

            //Table for Items
            sql = "CREATE TABLE IF NOT EXISTS Items "
                    + "(ItemID VARCHAR(80) NOT NULL, "
                    + "ItemName VARCHAR(255), "
                    + "ItemWeight FLOAT, "
                    + "ItemDescription VARCHAR(255), "
                    + "DistributorID INTEGER, "
                    + "DropShipped BOOL, "
                    + "Discontinued BOOL, "
                    + "Location VARCHAR(20), "
                    + "DistributorProductID VARCHAR(80), "
                    + "primary key(ItemID))";
            // Items is keyed by an 80-character ItemID, the same type Inventory, OrderDetails and
            // WebsiteProducts use for their ItemID columns. DistributorID has the integer type of
            // Distributors.DistributorID.
            stmt.executeUpdate(sql);

            //Tables for Distributors
            sql = "CREATE TABLE IF NOT EXISTS Distributors "
                    + "(DistributorID INTEGER NOT NULL Auto_Increment, "
                    + "DistributorName VARCHAR(80), "
                    + "DistributorContact VARCHAR(80), "
                    + "DistributorPhone VARCHAR(32), "
                    + "DistributorEmail VARCHAR(80), "
                    + "DistributorWebsite VARCHAR(80), "
                    + "primary key(DistributorID))";
            // Distributors gets generated integer IDs. DistributorName is indexed only by a step
            // in updateDatabase, not here.
            stmt.executeUpdate(sql);

            //Table for Website Products
            sql = "CREATE TABLE IF NOT EXISTS WebsiteProducts (ItemID VARCHAR(80) NOT NULL, Oem VARCHAR(80), Price FLOAT, PriceRetail Float, "
                    + "BriefDescription TEXT, Description TEXT, Thumbnail VARCHAR(80),Photo1 VARCHAR(80), Photo2 VARCHAR(80), Photo3 VARCHAR(80),"
                    + "CategoryID Integer, KeyWords TEXT, Enabled BOOLEAN, Featured BOOLEAN, Primary key(ItemID))";
            // WebsiteProducts uses ItemID as its key, so each item has at most one row here.
            // CategoryID has the integer type of Categories.CategoryID.
            stmt.executeUpdate(sql);

            //Table for Website Categories
            sql = "CREATE TABLE IF NOT EXISTS WebsiteCategories"
                    + "(WebsiteCategoriesID INTEGER NOT NULL Auto_Increment, "
                    + "WebsiteID Integer, CategoryID Integer, primary key(WebsiteCategoriesID))";
            // Each row pairs a WebsiteID with a CategoryID, and its own generated ID is the only
            // key, so the same pair can be stored more than once.
            stmt.executeUpdate(sql);

            //Table for Categories             
            sql = "CREATE TABLE IF NOT EXISTS Categories"
                    + "(CategoryID INTEGER NOT NULL Auto_Increment, CategoryName VARCHAR(80), primary key(CategoryID))";
            stmt.executeUpdate(sql);

            //Table for Websites             
            sql = "CREATE TABLE IF NOT EXISTS Websites"
                    + "(WebsiteID INTEGER NOT NULL Auto_Increment, WebsiteName VARCHAR(80), WebsiteURI VARCHAR(255), WebsiteActive BOOLEAN, LastUpdate LONG,primary key(WebsiteID))";
            // LastUpdate is declared LONG, which H2 accepts as a 64-bit integer, so it holds a
            // number rather than a DATE.
            stmt.executeUpdate(sql);

            //Expense Reasons
            sql = "CREATE TABLE IF NOT EXISTS ExpenseReasons "
                    + "(ExpenseReasonID INTEGER NOT NULL Auto_Increment, "
                    + "Reason VARCHAR(80), "
                    + "primary key(ExpenseReasonID))";
            // ExpenseReasons gets no seed rows, unlike the status and reason tables in this
            // method, so it starts empty in a new database.
            stmt.executeUpdate(sql);

            //Sales tax by state
            sql = "CREATE TABLE IF NOT EXISTS SalesTax "
                    + "(Abbreviation VARCHAR(2) NOT NULL, "
                    + "Identifier VARCHAR(32), "
                    + "Cost FLOAT DEFAULT '0.0', "
                    + "Enabled BOOLEAN DEFAULT 'false', "
                    + "primary key(Abbreviation))";
            // SalesTax is keyed by the two-letter Abbreviation, matching the width of every entry
            // fillStates returns. H2 converts the string defaults '0.0' and 'false' to the FLOAT
            // and BOOLEAN column types.
            stmt.executeUpdate(sql);

            //Custom Fees
            sql = "CREATE TABLE IF NOT EXISTS CustomFees "
                    + "(CustomFeeID INTEGER NOT NULL Auto_Increment, "
                    + "CustomFeeName VARCHAR(32), "
                    + "CustomFeePercentage DOUBLE, "
                    + "CustomFeeFlatCost DOUBLE, "
                    + "primary key(CustomFeeID))";
            // Each fee has a percentage and a flat cost as DOUBLE. This method inserts no rows
            // here; the Version <= 9 step of updateDatabase adds two.
            stmt.executeUpdate(sql);

            //RMA Tracking
            sql = "CREATE TABLE IF NOT EXISTS RMADetails "
                    + "(RmaNumberID INTEGER NOT NULL Auto_Increment, "
                    + "RMAComments TEXT, "
                    + "RMADate DATE, "
                    + "CustomerUserName VARCHAR(80), "
                    + "OrderDetailsID INTEGER, "
                    + "ReplacementTracking VARCHAR(32), "
                    + "ReturnTracking VARCHAR(32), "
                    + "RmaReasonID INTEGER, "
                    + "RmaStatusID INTEGER, "
                    + "primary key(RmaNumberID))";
            // RMADetails refers to a customer by user name and to an order line by OrderDetailsID.
            // Its RmaReasonID and RmaStatusID integers have the types of the generated IDs in
            // RMAReason and RMAStatus, and none of these links is declared as a foreign key.
            stmt.executeUpdate(sql);

            //RMA Reason
            sql = "CREATE TABLE IF NOT EXISTS RMAReason "
                    + "(RMAReasonID INTEGER NOT NULL Auto_Increment, "
                    + "RMAReasonType VARCHAR(32) , "
                    + "primary key(RMAReasonID))";
            // RMAReasonType has no unique constraint, so, as with OrderStatus, the update-count
            // checks that follow are what keep each reason to one row.
            stmt.executeUpdate(sql);

            //Default values for rma reason
            sql = "UPDATE RMAReason SET RMAReasonType=''  WHERE RMAReasonType=''";
            // In a fresh table the five reason rows take RMAReasonID 1 through 5 in the written
            // order, ending with Wrong Size at 5.
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAReason "
                        + "(RMAReasonType) Values "
                        + "('')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE RMAReason SET RMAReasonType='Defective'  WHERE RMAReasonType='Defective'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAReason "
                        + "(RMAReasonType) Values "
                        + "('Defective')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE RMAReason SET RMAReasonType='Wrong Item'  WHERE RMAReasonType='Wrong Item'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAReason "
                        + "(RMAReasonType) Values "
                        + "('Wrong Item')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE RMAReason SET RMAReasonType='Changed Mind'  WHERE RMAReasonType='Changed Mind'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAReason "
                        + "(RMAReasonType) Values "
                        + "('Changed Mind')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE RMAReason SET RMAReasonType='Wrong Size'  WHERE RMAReasonType='Wrong Size'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAReason "
                        + "(RMAReasonType) Values "
                        + "('Wrong Size')";
                stmt.executeUpdate(sql);
            }

            //RMA Status
            sql = "CREATE TABLE IF NOT EXISTS RMAStatus "
                    + "(RMAStatusID INTEGER NOT NULL Auto_Increment, "
                    + "RMAStatusType VARCHAR(32) , "
                    + "primary key(RMAStatusID))";
            // RMAStatus is created and seeded the same way as RMAReason. Neither table refers to
            // the other, so the order of the two groups does not matter.
            stmt.executeUpdate(sql);

            //Default values for rma status
            sql = "UPDATE RMAStatus SET RMAStatusType='New RMA'  WHERE RMAStatusType='New RMA'";
            // Eight statuses are seeded here. In a new table New RMA gets RMAStatusID 1 and
            // Refunded gets 8, following the order of the blocks.
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAStatus "
                        + "(RMAStatusType) Values "
                        + "('New RMA')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE RMAStatus SET RMAStatusType='Pending Response'  WHERE RMAStatusType='Pending Response'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAStatus "
                        + "(RMAStatusType) Values "
                        + "('Pending Response')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE RMAStatus SET RMAStatusType='Exchanging'  WHERE RMAStatusType='Exchanging'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAStatus "
                        + "(RMAStatusType) Values "
                        + "('Exchanging')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE RMAStatus SET RMAStatusType='Return Label Issued'  WHERE RMAStatusType='Return Label Issued'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAStatus "
                        + "(RMAStatusType) Values "
                        + "('Return Label Issued')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE RMAStatus SET RMAStatusType='Returning'  WHERE RMAStatusType='Returning'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAStatus "
                        + "(RMAStatusType) Values "
                        + "('Returning')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE RMAStatus SET RMAStatusType='Return Processed'  WHERE RMAStatusType='Return Processed'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAStatus "
                        + "(RMAStatusType) Values "
                        + "('Return Processed')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE RMAStatus SET RMAStatusType='Reshipped'  WHERE RMAStatusType='Reshipped'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAStatus "
                        + "(RMAStatusType) Values "
                        + "('Reshipped')";
                stmt.executeUpdate(sql);
            }
            sql = "UPDATE RMAStatus SET RMAStatusType='Refunded'  WHERE RMAStatusType='Refunded'";
            stmt.executeUpdate(sql);
            if (0 == stmt.getUpdateCount()) {
                sql = "INSERT INTO RMAStatus "
                        + "(RMAStatusType) Values "
                        + "('Refunded')";
                stmt.executeUpdate(sql);
            }
            // Only Abbreviation is supplied, so each row starts with Cost 0.0 and Enabled
            // false. If an abbreviation is already present, its INSERT violates the primary
            // key. The empty catch skips only that abbreviation, and the loop continues.
            ArrayList<String> States = fillStates();
            for (String state : States) {
                try {
                    sql = "INSERT INTO SalesTax "
                            + " (Abbreviation) Values "
                            + "('" + state + "')";
                    stmt.executeUpdate(sql);
                } catch (Exception e) {
                }
            }
            //Paypal Transaction table
            sql = "CREATE TABLE IF NOT EXISTS PaypalTransactions "
                    + "(PayPalTransactionID VARCHAR(80) NOT NULL, "
                    + "EmailAddress VARCHAR(80), "
                    + "FirstName VARCHAR(80), "
                    + "LastName VARCHAR(80), "
                    + "CountryCode VARCHAR(3), "
                    + "CountryName VARCHAR(80), "
                    + "Street1 VARCHAR(128), "
                    + "Street2 VARCHAR(128), "
                    + "CityName VARCHAR(80), "
                    + "StateOrProvince VARCHAR(128), "
                    + "PostalCode VARCHAR(20), "
                    + "TransactionType VARCHAR(80), "
                    + "PaymentType VARCHAR(80), "
                    + "PaymentDate VARCHAR(80), "
                    + "GrossAmount FLOAT, "
                    + "PaymentStatus VARCHAR(80), "
                    + "ShippingMethod VARCHAR(80), "
                    + "Custom VARCHAR(128), "
                    + "Memo VARCHAR(128), "
                    + "BuyerID VARCHAR(80), "
                    + "ClosingDate VARCHAR(80), "
                    + "MultiItem VARCHAR(80), "
                    + "Linked BOOLEAN, "
                    + "Tax FLOAT, "
                    + "CurrencyCode VARCHAR(10), "
                    + "ShippingAmount FLOAT, "
                    + " Primary key(PaypalTransactionID))";
            // This table must be created before the next one, whose foreign key references its
            // PayPalTransactionID column. Reversing the two would make the second CREATE fail on a
            // new database and end the method. Linked, Tax, CurrencyCode and ShippingAmount are
            // already part of this definition; updateDatabase adds them by ALTER only to older
            // tables.
            stmt.executeUpdate(sql);

            //Paypal Items table
            sql = "CREATE TABLE IF NOT EXISTS EbayTransactions "
                    + "(EbayTransactionID VARCHAR(80), "
                    + "PayPalTransactionID VARCHAR(80), "
                    + "AuctionName VARCHAR(256), "
                    + "Quantity INTEGER, "
                    + "Cost FLOAT, "
                    + "foreign key(PayPalTransactionID) references PaypalTransactions(PayPalTransactionID),"
                    + "Primary key(EbayTransactionID))";
            // Because of the foreign key, each row's PayPalTransactionID must be NULL or an
            // existing key in the previous table, and H2 refuses to delete a parent row while
            // child rows still point at it.
            stmt.executeUpdate(sql);

            // PrintDetails is keyed by OrderID, so there is one print record per order. Shipping
            // and Package use H2's OTHER type, which stores serialized Java objects, so reading
            // them back needs getObject and the matching classes on the classpath.
            sql = "CREATE TABLE IF NOT EXISTS PrintDetails "
                    + "(OrderID INTEGER, "
                    + "Customer VARCHAR(32), "
                    + "Email VARCHAR(80), "
                    + "FirstName VARCHAR(32), "
                    + "LastName VARCHAR(32),"
                    + "CountryCode VARCHAR(2), "
                    + "Street1 VARCHAR(128), "
                    + "Street2 VARCHAR(128), "
                    + "City VARCHAR(32),"
                    + "State VARCHAR(40), "
                    + "PostalCode VARCHAR(20),"
                    + "Weight DOUBLE, "
                    + "Shipping OTHER, "
                    + "Package OTHER, "
                    + "IndiciumID VARCHAR(80), "
                    + "StampsID VARCHAR(80), "
                    + "Tracking VARCHAR(80), "
                    + "URL TEXT, "
                    + "Cost DOUBLE, "
                    + "Scan BOOLEAN, "
                    + "Error BOOLEAN, "
                    + "Canceled BOOLEAN, "
                    + "Printed BOOLEAN, "
                    + "LabelInstructions TEXT, "
                    + " DateEntered DATE, "
                    + "Copies INTEGER, "
                    + "ParentOrderID VARCHAR(32), "
                    + "OrderTotal DOUBLE, "
                    + "ShipDate DATE,"
                    + "primary key(OrderID))";
            stmt.executeUpdate(sql);
            //Account preferences table
            sql = "CREATE TABLE IF NOT EXISTS AccountPreferences ("
                    + "GenProfiles OTHER, "
                    + "GenProfile VARCHAR(128), "
                    + "GenNegativeNotification BOOLEAN, "
                    + "GenRefreshBehavior BOOLEAN, "
                    + "GenSalesPeriod INTEGER, "
                    + "GenStockNotification INTEGER, "
                    + "GenTrackingNotify BOOLEAN, "
                    + "GenUnmergeNotify BOOLEAN, "
                    + "GenBusinessName VARCHAR(128), "
                    + "GenInvoiceComments TEXT, "
                    + "GenWebsiteAddress VARCHAR(128), "
                    + "GenVersion INTEGER, "
                    + "SubOfflineMode BOOLEAN, "
                    + "SubSaveCredentials BOOLEAN, "
                    + "SubLicense VARCHAR(128), "
                    + "SubMessage TEXT, "
                    + "SubPassword VARCHAR(128), "
                    + "SubUsername VARCHAR(128), "
                    + "EbayLastUpdate LONG, "
                    + "PaypalAutoLink BOOLEAN, "
                    + "PaypalDomesticAddon DOUBLE, "
                    + "PaypalDomesticFee DOUBLE, "
                    + "PaypalInternationalAddon DOUBLE, "
                    + "PaypalInternationalFee DOUBLE, "
                    + "StampsSaveCredentials BOOLEAN, "
                    + "StampsSignatureConfirm BOOLEAN, "
                    + "StampsAddress VARCHAR(128), "
                    + "StampsCity VARCHAR(128), "
                    + "StampsCountry VARCHAR(2), "
                    + "StampsFullName VARCHAR(128), "
                    + "StampsImageLocation VARCHAR(128), "
                    + "StampsPassword VARCHAR(128), "
                    + "StampsPhoneNumber VARCHAR(128), "
                    + "StampsPostalCode VARCHAR(5), "
                    + "StampsState VARCHAR(2),"
                    + "StampsUsername VARCHAR(128), "
                    + "StampsLabelStatus VARCHAR(128), "
                    + "StampsPrintLabels BOOLEAN, "
                    + "StampsPurchaseLabels BOOLEAN, "
                    + "StampsSaveLabels BOOLEAN, "
                    + "StampsTracking BOOLEAN, "
                    + "StampsPrintOptions VARCHAR(20), "
                    + "primary key(GenProfile))";
            // AccountPreferences is keyed by GenProfile, one row per profile, with GenProfiles as
            // another OTHER column. No row is inserted here, and GenVersion is where
            // updateDatabase reads and writes the schema number.
            stmt.executeUpdate(sql);

            // The connection is closed here on success, and in the catch after an exception.
            dbConnection.close();

        } catch (SQLException ex) {
            // Any SQLException from connecting, creating tables or seeding lands here. The trace
            // is printed and not rethrown, so the method returns normally with whatever statements
            // had already been committed.
            ex.printStackTrace();
            // dbConnection is null only when neither getConnection call succeeded. A failure while
            // closing is ignored because the method is already on its error path.
            if (dbConnection != null) {
                try {
                    dbConnection.close();
                } catch (SQLException e) {
                }
            }
        }
    }

    /**
     * Builds a new list on each call, so callers may change it freely. It holds the 50 US state
     * abbreviations, each exactly two characters to fit SalesTax.Abbreviation, and both seeding
     * loops concatenate these fixed values into their INSERT text.
     */
    public static ArrayList<String> fillStates() {
        ArrayList<String> States = new ArrayList<String>();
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

    /**
     * Brings an existing database up to schema number 31. It reads the stored number, then runs in
     * ascending order every step whose threshold is at least that number: a database at 28 runs
     * the 28, 29, 30 and 31 steps, and one with no readable number runs them all. Failures are
     * caught inside each step, which lets a step meet a table or column that already exists and
     * move on.
     */
    public static void updateDatabase(String databaseName) {
        try {
            // No null initializer is needed here: both the try and the catch assign it, so it is
            // definitely assigned afterwards.
            Connection dbConnection;
            try{
                // Same two-step connection as loadDatabase: fixed credentials first, then none if
                // H2 reports a JdbcSQLException.
                dbConnection = DriverManager.getConnection(databaseName, "admin", "<DB_PASSWORD>");   
            }catch(JdbcSQLException e){
                dbConnection = DriverManager.getConnection(databaseName); 
            }
            dbConnection.setAutoCommit(true);
            Statement stmt = dbConnection.createStatement();

            // -1 means no stored number was found. It passes every Version <= n test below, so
            // such a database receives every step.
            int Version = -1;

            String sql;

            // Two places may hold the number. The first query reads Version from App_Properties;
            // if that throws, for instance because the table or column is absent, the catch reads
            // GenVersion from AccountPreferences instead. If the first query succeeds but returns
            // no row, the second is not tried and Version stays -1.
            try {
                //if it's the old version
                sql = "SELECT Version FROM APP_PROPERTIES LIMIT 1";
                stmt.executeQuery(sql);
                ResultSet rs = stmt.getResultSet();

                if (rs.next()) {
                    // getInt returns 0 for SQL NULL, so a row whose Version was never set counts
                    // as version 0, not -1.
                    Version = rs.getInt("Version");
                }

            } catch (Exception e) {
                //if it's the new version
                try {
                    // Reached once App_Properties has been dropped by the Version <= 21 step.
                    // There is no WHERE clause, so the first row returned supplies the number, and
                    // an empty AccountPreferences table leaves Version at -1.
                    sql = "SELECT GenVersion FROM AccountPreferences";
                    stmt.executeQuery(sql);
                    ResultSet rs = stmt.getResultSet();
                    if (rs.next()) {
                        Version = rs.getInt("GenVersion");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Adds the Version column to App_Properties and sets it to 0. The local Version does
            // not change, so it stays -1 and every later step still runs in this call. If either
            // statement fails, for example because the column already exists, the failure is
            // ignored.
            if (Version <= -1) {
                try {
                    sql = "ALTER TABLE app_properties ADD Version INTEGER";
                    stmt.executeUpdate(sql);
                } catch (Exception e) {
                }
                try {
                    sql = "UPDATE App_Properties SET Version=0";
                    stmt.executeUpdate(sql);
                } catch (Exception e) {
                }
            }

            // Adds a 20-character Toggle column and fills it in every App_Properties row with
            // twenty zero characters, exactly the column width.
            if (Version <= 1) {

                try {
                    sql = "ALTER TABLE app_properties ADD Toggle VARCHAR(20)";
                    stmt.executeUpdate(sql);
                } catch (Exception e) {
                }
                try {
                    sql = "UPDATE App_Properties SET Toggle='00000000000000000000'";
                    stmt.executeUpdate(sql);
                } catch (Exception e) {
                }
            }

            // Unlike the loop in loadDatabase, one try wraps the whole loop. The first INSERT that
            // fails, such as one for an abbreviation already present, ends the loop, and the
            // remaining states are not added in this step.
            if (Version <= 2) {
                try {
                    ArrayList<String> States = fillStates();
                    for (String state : States) {
                        sql = "INSERT INTO SalesTax "
                                + " (Abbreviation) Values "
                                + "('" + state + "')";
                        stmt.executeUpdate(sql);
                    }
                } catch (Exception e) {
                }

            }

            String sql1;
            // Steps 3 to 8 each add one column. Where the column already exists, as in tables
            // created by loadDatabase whose CREATE already lists it, the ALTER throws and the
            // empty catch moves on to the next step.
            if (Version <= 3) {

                try {
                    sql1 = "ALTER TABLE Websites ADD WebsiteURI VARCHAR(255)";
                    stmt.executeUpdate(sql1);

                } catch (Exception e) {
                }
            }

            if (Version <= 4) {
                try {
                    sql1 = "ALTER TABLE Websites ADD WebsiteActive BOOLEAN";

                    stmt.executeUpdate(sql1);

                } catch (Exception e) {
                }
            }
            // Adding a NOT NULL column to a table that already has rows works only because of the
            // DEFAULT: existing rows take the default value.
            if (Version <= 5) {
                try {
                    sql1 = "ALTER TABLE UserCredentials ADD Message TEXT NOT NULL DEFAULT ''";
                    stmt.executeUpdate(sql1);

                } catch (Exception e) {
                }
            }
            if (Version <= 6) {
                try {
                    sql1 = "ALTER TABLE WebsiteProducts ADD Featured BOOLEAN";
                    stmt.executeUpdate(sql1);

                } catch (Exception e) {
                }
            }
            if (Version <= 7) {
                try {
                    sql1 = "ALTER TABLE OrderDetails ADD EbaySite VARCHAR(32)";
                    stmt.executeUpdate(sql1);

                } catch (Exception e) {
                }
            }
            if (Version <= 8) {
                try {
                    sql1 = "ALTER TABLE Websites ADD LastUpdate LONG";
                    stmt.executeUpdate(sql1);

                } catch (Exception e) {
                }
            }
            // Both fee rows are inserted without an existence check, and CustomFeeName is not
            // unique, so running this step twice stores each fee twice. The two inserts share one
            // try, so if the first fails, the second is skipped. The second rate, 0.072, is the
            // first, 0.09, reduced by 20 percent (0.09 × 0.8).
            if (Version <= 9) {
                try {
                    sql1 = "INSERT INTO CustomFees  (CustomFeeName, CustomFeePercentage, CustomFeeFlatCost) "
                            + "Values ('EBay Standard', 0.09, 0.00)";
                    stmt.executeUpdate(sql1);
                    sql1 = "INSERT INTO CustomFees  (CustomFeeName, CustomFeePercentage, CustomFeeFlatCost) "
                            + "Values ('EBay TRS 20%', 0.072, 0.00)";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                }
            }

            // Creates the two linked transaction tables for databases that lack them, in a shorter
            // form without the four columns that steps 11 to 14 add next. The parent table comes
            // first because the child's foreign key needs it. If the tables already exist, both
            // CREATEs do nothing.
            if (Version <= 10) {
                try {
                    //Paypal Transaction table
                    sql1 = "CREATE TABLE IF NOT EXISTS PaypalTransactions "
                            + "(PayPalTransactionID VARCHAR(80) NOT NULL, "
                            + "EmailAddress VARCHAR(80), "
                            + "FirstName VARCHAR(80), "
                            + "LastName VARCHAR(80), "
                            + "CountryCode VARCHAR(3), "
                            + "CountryName VARCHAR(80), "
                            + "Street1 VARCHAR(128), "
                            + "Street2 VARCHAR(128), "
                            + "CityName VARCHAR(80), "
                            + "StateOrProvince VARCHAR(128), "
                            + "PostalCode VARCHAR(20), "
                            + "TransactionType VARCHAR(80), "
                            + "PaymentType VARCHAR(80), "
                            + "PaymentDate VARCHAR(80), "
                            + "GrossAmount FLOAT, "
                            + "PaymentStatus VARCHAR(80), "
                            + "ShippingMethod VARCHAR(80), "
                            + "Custom VARCHAR(128), "
                            + "Memo VARCHAR(128), "
                            + "BuyerID VARCHAR(80), "
                            + "ClosingDate VARCHAR(80), "
                            + "MultiItem VARCHAR(80), "
                            + "Primary key(PaypalTransactionID))";
                    stmt.executeUpdate(sql1);

                    //Paypal Items table
                    sql1 = "CREATE TABLE IF NOT EXISTS EbayTransactions "
                            + "(EbayTransactionID VARCHAR(80), "
                            + "PayPalTransactionID VARCHAR(80), "
                            + "AuctionName VARCHAR(256), "
                            + "Quantity INTEGER, "
                            + "Cost FLOAT, "
                            + "foreign key(PayPalTransactionID) references PaypalTransactions(PayPalTransactionID),"
                            + "Primary key(EbayTransactionID))";
                    stmt.executeUpdate(sql1);

                } catch (Exception e) {
                }

            }
            // Steps 11 to 14 each add one column to the transaction table. For a table created by
            // loadDatabase, which already has all four, each ALTER fails and is ignored.
            if (Version <= 11) {
                try {
                    sql1 = "ALTER TABLE PaypalTransactions ADD Linked BOOLEAN";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                }

            }

            if (Version <= 12) {
                try {
                    sql1 = "ALTER TABLE PaypalTransactions ADD Tax FLOAT";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                }

            }

            if (Version <= 13) {
                try {
                    sql1 = "ALTER TABLE PaypalTransactions ADD CurrencyCode VARCHAR(10)";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                }

            }

            if (Version <= 14) {
                try {
                    sql1 = "ALTER TABLE PaypalTransactions ADD ShippingAmount FLOAT";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                }

            }

            // Steps 15 and 18 alter AccountSettings, which step 21 later drops. A database
            // starting at 15 or below runs both the ALTERs and the DROP in the same call.
            if (Version <= 15) {
                try {
                    sql1 = "ALTER TABLE AccountSettings ADD autoLinkNotification BOOLEAN";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                }

            }

            // This table is keyed by UserName. Step 21 drops it again, so after one full pass from
            // a low version it no longer exists.
            if (Version <= 16) {
                try {
                    sql1 = "CREATE TABLE IF NOT EXISTS StampsAccount (UserName VARCHAR(32), Password VARCHAR(32), "
                            + "Address TEXT, City VARCHAR(32),Zip VARCHAR(20),State VARCHAR(2),Country VARCHAR(2),"
                            + "Number VARCHAR(30),Name VARCHAR(128), primary key(UserName))";
                    stmt.executeUpdate(sql1);

                } catch (Exception e) {
                }

            }
            // First PrintDetails definition, with Scan defaulting to false. If the table already
            // exists, IF NOT EXISTS keeps it; steps 23 and 29 later replace it outright.
            if (Version <= 17) {
                try {
                    sql1 = "CREATE TABLE IF NOT EXISTS PrintDetails (OrderID INTEGER, Customer VARCHAR(32), Email"
                            + " VARCHAR(80), FirstName VARCHAR(32), LastName"
                            + " VARCHAR(32),CountryCode VARCHAR(2), Street1 VARCHAR(128), Street2 VARCHAR(128), City VARCHAR(32),"
                            + "State VARCHAR(40), PostalCode VARCHAR(20),Weight DOUBLE, Shipping OTHER, Package OTHER,"
                            + " IndiciumID VARCHAR(80), StampsID VARCHAR(80), Tracking VARCHAR(80), URL TEXT, Cost DOUBLE, Scan BOOLEAN DEFAULT 'false', primary key(OrderID))";
                    stmt.executeUpdate(sql1);

                } catch (Exception e) {
                }
            }
            if (Version <= 18) {
                try {
                    sql1 = "ALTER TABLE AccountSettings ADD signatureConfirmation BOOLEAN";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                }

            }

            // With a false default on the new Error column, existing rows get false instead of
            // NULL.
            if (Version <= 19) {
                try {
                    sql1 = "ALTER TABLE PrintDetails ADD Error BOOLEAN DEFAULT 'false'";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                }
            }

            // Creates AccountPreferences without the label and print-option columns that steps 24
            // and 27 add. Its GenVersion column is where the number is later read and written.
            if (Version <= 20) {
                try {
                    //Account preferences table
                    sql1 = "CREATE TABLE IF NOT EXISTS AccountPreferences ("
                            + "GenProfiles OTHER, "
                            + "GenProfile VARCHAR(128), "
                            + "GenNegativeNotification BOOLEAN, "
                            + "GenRefreshBehavior BOOLEAN, "
                            + "GenSalesPeriod INTEGER, "
                            + "GenStockNotification INTEGER, "
                            + "GenTrackingNotify BOOLEAN, "
                            + "GenUnmergeNotify BOOLEAN, "
                            + "GenBusinessName VARCHAR(128), "
                            + "GenInvoiceComments TEXT, "
                            + "GenWebsiteAddress VARCHAR(128), "
                            + "GenVersion INTEGER, "
                            + "SubOfflineMode BOOLEAN, "
                            + "SubSaveCredentials BOOLEAN, "
                            + "SubLicense VARCHAR(128), "
                            + "SubMessage TEXT, "
                            + "SubPassword VARCHAR(128), "
                            + "SubUsername VARCHAR(128), "
                            + "EbayLastUpdate LONG, "
                            + "PaypalAutoLink BOOLEAN, "
                            + "PaypalDomesticAddon DOUBLE, "
                            + "PaypalDomesticFee DOUBLE, "
                            + "PaypalInternationalAddon DOUBLE, "
                            + "PaypalInternationalFee DOUBLE, "
                            + "StampsSaveCredentials BOOLEAN, "
                            + "StampsSignatureConfirm BOOLEAN, "
                            + "StampsAddress VARCHAR(128), "
                            + "StampsCity VARCHAR(128), "
                            + "StampsCountry VARCHAR(2), "
                            + "StampsFullName VARCHAR(128), "
                            + "StampsImageLocation VARCHAR(128), "
                            + "StampsPassword VARCHAR(128), "
                            + "StampsPhoneNumber VARCHAR(128), "
                            + "StampsPostalCode VARCHAR(5), "
                            + "StampsState VARCHAR(2),"
                            + "StampsUsername VARCHAR(128), "
                            + "primary key(GenProfile))";
                    stmt.executeUpdate(sql1);

                } catch (Exception e) {
                }
            }

            // Drops four tables, each in its own try, so one missing table does not stop the
            // others from being dropped. Their rows are lost. With App_Properties gone, later runs
            // fail the first version query and fall back to AccountPreferences.GenVersion.
            if (Version <= 21) {
                try {
                    sql1 = "DROP TABLE AccountSettings";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    sql1 = "DROP TABLE App_Properties";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    sql1 = "DROP TABLE StampsAccount";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    sql1 = "DROP TABLE UserCredentials";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Drops and recreates PrintDetails, so every print record is discarded and the table
            // comes back empty, with Scan and Error both defaulting to false. A database at 23 or
            // lower also reaches step 29 in the same call and has the table dropped and rebuilt a
            // second time.
            if (Version <= 23) {
                try {
                    sql1 = "DROP TABLE PrintDetails";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    sql1 = "CREATE TABLE IF NOT EXISTS PrintDetails (OrderID INTEGER, Customer VARCHAR(32), Email"
                            + " VARCHAR(80), FirstName VARCHAR(32), LastName"
                            + " VARCHAR(32),CountryCode VARCHAR(2), Street1 VARCHAR(128), Street2 VARCHAR(128), City VARCHAR(32),"
                            + "State VARCHAR(40), PostalCode VARCHAR(20),Weight DOUBLE, Shipping OTHER, Package OTHER,"
                            + " IndiciumID VARCHAR(80), StampsID VARCHAR(80), Tracking VARCHAR(80), URL TEXT, Cost DOUBLE, Scan BOOLEAN DEFAULT 'false', Error BOOLEAN DEFAULT 'false', primary key(OrderID))";
                    stmt.executeUpdate(sql1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // All five columns are added in one try. If the first ALTER fails, for example on a
            // table created by loadDatabase that already has that column, the other four are not
            // attempted.
            if (Version <= 24) {
                try {
                    sql1 = "ALTER TABLE AccountPreferences ADD StampsLabelStatus VARCHAR(128)";
                    stmt.executeUpdate(sql1);
                    sql1 = "ALTER TABLE AccountPreferences ADD StampsPrintLabels BOOLEAN";
                    stmt.executeUpdate(sql1);
                    sql1 = "ALTER TABLE AccountPreferences ADD StampsPurchaseLabels BOOLEAN";
                    stmt.executeUpdate(sql1);
                    sql1 = "ALTER TABLE AccountPreferences ADD StampsSaveLabels BOOLEAN";
                    stmt.executeUpdate(sql1);
                    sql1 = "ALTER TABLE AccountPreferences ADD StampsTracking BOOLEAN";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Canceled and Printed share one try, so a failure adding Canceled skips Printed too.
            // Any database running this step then reaches step 29, which rebuilds the table with
            // both columns already in its definition.
            if (Version <= 25) {
                try {
                    sql1 = "ALTER TABLE PrintDetails ADD Canceled BOOLEAN";
                    stmt.executeUpdate(sql1);
                    sql1 = "ALTER TABLE PrintDetails ADD Printed BOOLEAN";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (Version <= 26) {
                try {
                    sql1 = "ALTER TABLE PrintDetails ADD LabelInstructions TEXT";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (Version <= 27) {
                try {
                    sql1 = "ALTER TABLE AccountPreferences ADD StampsPrintOptions VARCHAR(20)";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Creates eleven indexes in one try, without IF NOT EXISTS. If an index name already
            // exists, its CREATE throws and every index after it in this list is skipped, so the
            // order of these statements decides which ones get built.
            if (Version <= 28) {
                try {
                    sql1 = "CREATE INDEX INDEX_TRANSACTIONIDIDX ON OrderDetails(TransactionID)";
                    stmt.executeUpdate(sql1);
                    sql1 = "CREATE INDEX INDEX_EXPENSESIDX ON Expenses(ExpenseDate, ExpenseReasonID)";
                    stmt.executeUpdate(sql1);
                    sql1 = "CREATE INDEX INDEX_EbayTransactionsIDX ON EbayTransactions(PaypalTransactionID)";
                    stmt.executeUpdate(sql1);
                    // OrderStatusID comes first in this composite index, so it helps queries that
                    // filter by status alone or by status and date, but not by date alone.
                    sql1 = "CREATE INDEX INDEX_ORDERSIDX ON Orders(OrderStatusID, OrderDate)";
                    stmt.executeUpdate(sql1);
                    sql1 = "CREATE INDEX INDEX_CUSTOMERSIDX ON Customers(CustomerEmail)";
                    stmt.executeUpdate(sql1);
                    sql1 = "CREATE INDEX INDEX_DISTRIBUTORSIDX ON Distributors(DistributorName)";
                    stmt.executeUpdate(sql1);
                    sql1 = "CREATE INDEX INDEX_INVENTORY_ITEMID_IDX ON Inventory(ItemID)";
                    stmt.executeUpdate(sql1);
                    sql1 = "CREATE INDEX INDEX_INVENTORY_ITEMNAME_IDX ON Items(ItemName)";
                    stmt.executeUpdate(sql1);
                    sql1 = "CREATE INDEX INDEX_INVENTORY_ITEMDESCRIPTION_IDX ON Items(ItemDescription)";
                    stmt.executeUpdate(sql1);
                    sql1 = "CREATE INDEX INDEX_INVENTORY_ITEMLOCATION_IDX ON Items(Location)";
                    stmt.executeUpdate(sql1);
                    sql1 = "CREATE INDEX INDEX_INVENTORY_ITEMDISTRIBUTOR_IDX ON Items(DistributorProductID)";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Second rebuild of PrintDetails, again discarding its rows. OrderID becomes
            // VARCHAR(32) instead of INTEGER, and Scan and Error lose their defaults, so inserts
            // that omit them store NULL. The definition already holds every column added in steps
            // 25 and 26, plus DateEntered, Copies and ParentOrderID.
            if (Version <= 29) {
                try {
                    sql1 = "DROP TABLE PrintDetails";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    sql1 = "CREATE TABLE IF NOT EXISTS PrintDetails (OrderID VARCHAR(32), Customer VARCHAR(32), Email"
                            + " VARCHAR(80), FirstName VARCHAR(32), LastName"
                            + " VARCHAR(32),CountryCode VARCHAR(2), Street1 VARCHAR(128), Street2 VARCHAR(128), City VARCHAR(32),"
                            + "State VARCHAR(40), PostalCode VARCHAR(20),Weight DOUBLE, Shipping OTHER, Package OTHER,"
                            + " IndiciumID VARCHAR(80), StampsID VARCHAR(80), Tracking VARCHAR(80), URL TEXT, Cost DOUBLE, Scan BOOLEAN, Error BOOLEAN,"
                            + " Canceled BOOLEAN, Printed BOOLEAN, LabelInstructions TEXT, DateEntered DATE, Copies INTEGER,"
                            + " ParentOrderID VARCHAR(32),primary key(OrderID))";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // OrderTotal is added with a plain ALTER. Once the column exists, rerunning this step
            // throws, and the only effect is a printed stack trace.
            if (Version <= 30) {
                try {
                    sql1 = "ALTER TABLE PrintDetails ADD OrderTotal DOUBLE";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Step 31 adds its columns with IF NOT EXISTS, so it can run again each time the
            // stored number is 31 without failing on columns it has already added.
            if (Version <= 31) {
                try {
                    sql1 = "ALTER TABLE PrintDetails ADD IF NOT EXISTS ShipDate DATE";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    sql1 = "CREATE TABLE IF NOT EXISTS test";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    sql1 = "ALTER TABLE test ADD IF NOT EXISTS OrderNumber INTEGER NOT NULL";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    sql1 = "ALTER TABLE test ADD IF NOT EXISTS OrderID VARCHAR(32)";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    sql1 = "ALTER TABLE test ADD IF NOT EXISTS OrderID VARCHAR(32)";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The foreign key references PrintDetails.OrderID, which step 29 made a
                    // VARCHAR(32) primary key, the same type as test.OrderID. Each test.OrderID
                    // value must then be NULL or the OrderID of an existing print record.
                    sql1 = "ALTER TABLE test ADD CONSTRAINT IF NOT EXISTS FK_TEST_ORDERID FOREIGN KEY(OrderID) REFERENCES PrintDetails(OrderID)";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    sql1 = "ALTER TABLE test ADD IF NOT EXISTS CONSTRAINT PRIMARY KEY(OrderNumber)";
                    stmt.executeUpdate(sql1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Whatever number was read, the value stored after the steps is 31, so the next call
            // reruns only the Version <= 31 step.
            Version = 31;

            try {
                // There is no WHERE clause, so every AccountPreferences row receives the number.
                // With no rows the UPDATE changes nothing, the next call reads no version, Version
                // starts again at -1, and every step runs.
                sql1 = "UPDATE AccountPreferences SET GenVersion = " + Version;
                stmt.executeUpdate(sql1);
                // The same number is set on the account preferences of the object from
                // Preferences.getInstance() before updateAccountPreferences is called. If any call
                // in this try throws, the rest are skipped and the trace is printed.
                Preferences.getInstance().getAccountPreferences().setGenVersion(Version);
                Preferences.getInstance().updateAccountPreferences();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached on the normal path, because each step catches its own errors. An exception
            // that escapes to the outer catch skips this close.
            dbConnection.close();
        } catch (Exception e) {
            // Catches failures outside the per-step tries, such as the fallback getConnection or
            // createStatement throwing. The trace is printed and the method returns without
            // rethrowing.
            e.printStackTrace();

        }
    }

}
