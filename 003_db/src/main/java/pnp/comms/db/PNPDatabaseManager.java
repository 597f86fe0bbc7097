/*
 * Provides the application's data access over an embedded H2 database through one JDBC connection
 * that startup opens and the methods share. Callers get the single instance from getInstance,
 * whose first call opens the connection, and shutdown closes it. Most methods take the _lock
 * monitor, build SQL, and either hand back the live ResultSet for the caller to read or write a
 * domain object's fields into a table. Writes mostly update first and insert when no row changed,
 * or insert first and update when the insert throws, and generated keys are copied back into the
 * object. SQL errors are printed and swallowed, so callers see null, empty or unchanged results.
 */
package pnp.comms.db;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.h2.jdbc.JdbcSQLException;
import org.h2.store.fs.FileUtils;
import org.h2.tools.Backup;
import org.h2.tools.DeleteDbFiles;
import org.h2.tools.RunScript;
import org.h2.tools.Script;

import pnp.comms.db.lists.OrderStatusList;
import pnp.services.datatypes.AccountPreferences;
import pnp.services.datatypes.Category;
import pnp.services.datatypes.CheckDetails;
import pnp.services.datatypes.ConsumedInventory;
import pnp.services.datatypes.CustomFee;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.Distributor;
import pnp.services.datatypes.EbayTransactions;
import pnp.services.datatypes.Expense;
import pnp.services.datatypes.ExpenseReason;
import pnp.services.datatypes.InventoryElement;
import pnp.services.datatypes.Item;
import pnp.services.datatypes.Order;
import pnp.services.datatypes.OrderDetails;
import pnp.services.datatypes.OrderStatus;
import pnp.services.datatypes.PaypalDetails;
import pnp.services.datatypes.PrintDetails;
import pnp.services.datatypes.RESTData;
import pnp.services.datatypes.RMADetails;
import pnp.services.datatypes.webservices.Amazonaccount;
import pnp.services.datatypes.webservices.Ebayaccount;
import pnp.services.datatypes.webservices.Paypalaccount;
import pnp.services.datatypes.webservices.Website;
import pnp.services.datatypes.webservices.WebsiteCategories;
import pnp.services.datatypes.webservices.WebsiteElement;
import pnp.services.localsettings.LocalSettings;
import pnp.services.manager.ManagerIF;
import pnp.services.util.MathParser;

/**
 * All state lives in the one instance: the connection, the lock and the settings. The connection
 * runs in auto-commit mode, so each update-then-insert or delete-then-insert pair below commits
 * step by step and is not atomic; a failure between the two steps leaves the first one stored.
 */
public class PNPDatabaseManager implements ManagerIF {
	/**
	 * Set lazily by getInstance; the private constructor means this is the only instance.
	 */
	private static PNPDatabaseManager _instance;
	/**
	 * Every query and update runs on this connection. startup replaces it and shutdown closes it.
	 * ResultSets handed to callers stay tied to it, so closing it also ends any result a caller is
	 * still reading.
	 */
	private Connection dbConnection;
	/**
	 * Monitor that serializes use of the shared connection across threads. Java monitors are
	 * reentrant, so a locked method can call another locked one on the same thread, as getExpenses
	 * does with searchExpenses.
	 */
	private final Object _lock = new Object();
	/**
	 * Thirty days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000. The tracking-check query
	 * writes the same literal inline.
	 */
	private final static long ONE_MONTH = 2592000000L;
	
	/**
	 * Source of the "database" property, which gives the JDBC URL and the paths used by compact
	 * and backup.
	 */
	private LocalSettings _localSettings;
	
	/**
	 * Singleton. Constructor automatically starts the component.
	 */
	private PNPDatabaseManager() {
		// The settings must be assigned before startup runs, because startup reads the database
		// property from them.
		_localSettings = LocalSettings.getInstance();
		startup();
	}

	/*
	 * (non-Javadoc)
	 * @see pnp.services.manager.ManagerIF#startup()
	 */
	public void startup(){
		// Loads the H2 driver, then connects with the fixed LocalSettings credentials. If H2
		// rejects them it retries with no credentials. Any other failure is only printed and
		// dbConnection keeps its previous value; if it was never set, later methods reach a null
		// connection.
		try {
			Class.forName("org.h2.Driver");
			try {
				// The URL is "jdbc:h2:" followed by the configured value, so a database property
				// of pnpdb gives jdbc:h2:pnpdb.
				this.dbConnection = DriverManager.getConnection("jdbc:h2:"+_localSettings.getPropertyValue("database"), LocalSettings.DBUSER, LocalSettings.DBPASSWORD);
			} catch (JdbcSQLException e) {
				//if we fail to connect with the admin user lets see if the database has changed
				this.dbConnection = DriverManager.getConnection("jdbc:h2:"+_localSettings.getPropertyValue("database"));
			}
			// With auto-commit on, each executeUpdate is durable at once. No method here calls
			// commit or rollback.
			this.dbConnection.setAutoCommit(true);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		}
		
	}
	
	/**
	 * Creates the instance on the first call. Construction also runs startup, so the first caller
	 * pays the cost of opening the database.
	 */
	public static PNPDatabaseManager getInstance(){
		if (null == _instance) {
			_instance = new PNPDatabaseManager();
		}
		return _instance;
	}
	
	/*
	 * (non-Javadoc)
	 * @see pnp.services.manager.ManagerIF#shutdown()
	 */
	public void shutdown() {
		// Holding the lock keeps the close from running while another locked method is in the
		// middle of a statement. After the close, methods that reach the connection get
		// SQLExceptions, which they print, until startup runs again.
		synchronized(_lock) {
			try {			
				this.dbConnection.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
/* Update's database from REST webservice */
	public void updateRESTData(RESTData restData) {
		// Upserts every eBay, PayPal and Amazon account in the subscription and then the
		// Subscription row, all under one lock. Everything shares one try block, so an exception
		// in any statement skips the remaining accounts and the subscription write.
		synchronized(_lock) {
			try {
				// userName is the key of the Subscription row and is also stored on each newly
				// inserted account row.
				String userName = restData.getSubscription().getCustomerUserName();
				for (Ebayaccount account: restData.getSubscription().getEbayaccountCollection()) {
					// Existing accounts are matched by account number. A zero update count means
					// no row has that number, so the insert that follows stores the ID, the token
					// and the owning user name and does not set the number column.
					String sql = "UPDATE EbayAccount SET EbayAccountID = ?, UserToken = ? WHERE EbayAccountNumber = ?";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, account.getEbayAccountID());
					stmt.setString(2, account.getUserToken());
					stmt.setInt(3, account.getEbayAccountNumber());
					stmt.executeUpdate();
					if (0 == stmt.getUpdateCount()) {
						//there were no records updated so lets try this again as an insert
						sql = "INSERT INTO EbayAccount (EbayAccountID, UserToken, UserName)Values(?, ?, ?)";
						stmt = this.dbConnection.prepareStatement(sql);
						stmt.setString(1, account.getEbayAccountID());
						stmt.setString(2, account.getUserToken());
						stmt.setString(3, userName);
						stmt.executeUpdate();
					}
				}
				// The same update-then-insert pattern for PayPal accounts, carrying both the
				// access token and the token secret.
				for (Paypalaccount account: restData.getSubscription().getPaypalaccountCollection()) {
					String sql = "UPDATE PaypalAccount SET PaypalAccountID = ?, AccessToken = ?, TokenSecret = ? WHERE PaypalAccountNumber = ?";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, account.getPaypalAccountID());
					stmt.setString(2, account.getAccessToken());
					stmt.setString(3, account.getTokenSecret());
					stmt.setInt(4, account.getPaypalAccountNumber());
					stmt.executeUpdate();
					if (0 == stmt.getUpdateCount()) {
						//there were no records updated so lets try this again as an insert
						sql = "INSERT INTO PaypalAccount (PaypalAccountID, AccessToken, TokenSecret, UserName)Values(?, ?, ?, ?)";
						stmt = this.dbConnection.prepareStatement(sql);
						stmt.setString(1, account.getPaypalAccountID());
						stmt.setString(2, account.getAccessToken());
						stmt.setString(3, account.getTokenSecret());
						stmt.setString(4, userName);
						stmt.executeUpdate();
					}
				}
				// The same pattern again for Amazon accounts.
				for (Amazonaccount account: restData.getSubscription().getAmazonaccountCollection()) {
					String sql = "UPDATE AmazonAccount SET AmazonAccountID = ?, UserToken = ? WHERE AmazonAccountNumber = ?";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, account.getAmazonAccountID());
					stmt.setString(2, account.getUserToken());
					stmt.setInt(3, account.getAmazonAccountNumber());
					stmt.executeUpdate();
					if (0 == stmt.getUpdateCount()) {
						//there were no records updated so lets try this again as an insert
						sql = "INSERT INTO AmazonAccount (AmazonAccountID, UserToken, UserName)Values(?, ?, ?)";
						stmt = this.dbConnection.prepareStatement(sql);
						stmt.setString(1, account.getAmazonAccountID());
						stmt.setString(2, account.getUserToken());
						stmt.setString(3, userName);
						stmt.executeUpdate();
					}
				}
				// The subscription flags, expiry, timer, password and license are matched on
				// UserName. UserName is placeholder 13 in the UPDATE but placeholder 9 in the
				// INSERT below, so each binding list must follow its own column list when a field
				// is added.
				String sql = "UPDATE Subscription SET Finance = ?, Inventory = ?, Website = ?, Multi = ?, Paypal = ?, Print = ?, Current = ?, Expire = ?, Offline = ?, Timer = ?, Password = ?,License = ? "
							+ " WHERE UserName = ?";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setBoolean(1, restData.isFinance());
					stmt.setBoolean(2, restData.isInventory());
					stmt.setBoolean(3, restData.isWebsite());
					stmt.setBoolean(4, restData.isMulti());
					stmt.setBoolean(5, restData.isPaypal());
					stmt.setBoolean(6, restData.isPrint());
					stmt.setBoolean(7, restData.isCurrent());
					stmt.setDate(8, restData.getExpire());
					stmt.setBoolean(9, restData.isOffline());
					stmt.setDate(10, restData.getTimer());
					stmt.setString(11, restData.getPassword());
					stmt.setString(12, restData.getLicense());
					stmt.setString(13, userName);
					stmt.executeUpdate();
					if (0 == stmt.getUpdateCount()) {
						//there were no records updated so lets try this again as an insert
						sql = "INSERT INTO Subscription (Finance,Inventory,Website,Multi,Paypal,Print,Current,Expire,UserName,Offline, Timer, Password, License)" +
								"Values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
						stmt = this.dbConnection.prepareStatement(sql);
						stmt.setBoolean(1, restData.isFinance());
						stmt.setBoolean(2, restData.isInventory());
						stmt.setBoolean(3, restData.isWebsite());
						stmt.setBoolean(4, restData.isMulti());
						stmt.setBoolean(5, restData.isPaypal());
						stmt.setBoolean(6, restData.isPrint());
						stmt.setBoolean(7, restData.isCurrent());
						stmt.setDate(8, restData.getExpire());
						stmt.setString(9, userName);
						stmt.setBoolean(10, restData.isOffline());
						stmt.setDate(11, restData.getTimer());
						stmt.setString(12, restData.getPassword());
						stmt.setString(13, restData.getLicense());
						stmt.executeUpdate();
					}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/* retuns license */
	public ResultSet getLicense() {
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// Returns the whole License table as an open ResultSet. The Statement is left open
				// because closing a Statement closes its result, which the caller still has to
				// read. If the query fails, null comes back.
				String sql = "SELECT * FROM License";
				Statement stmt = this.dbConnection.createStatement();
				rs = stmt.executeQuery(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	/* returns ebayaccount */
	public ResultSet getEbayAccount(String userName) {
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// Returns the eBay account rows for one user, with the same open-ResultSet
				// contract as getLicense; null means the query failed.
				String sql = "SELECT * FROM EbayAccount WHERE UserName= ? ";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, userName);
				rs = stmt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	/* returns paypalaccount */
	public ResultSet getPaypalAccount(String userName) {
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// PayPal counterpart of getEbayAccount.
				String sql = "SELECT * FROM PaypalAccount WHERE UserName= ? ";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, userName);
				rs = stmt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	/* returns amazonaccount */
	public ResultSet getAmazonAccount(String userName) {
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// Amazon counterpart of getEbayAccount.
				String sql = "SELECT * FROM AmazonAccount WHERE UserName= ? ";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, userName);
				rs = stmt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	/* returns subscription account details */
	public ResultSet getSubscription(String userName) {
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// The Subscription rows for one user, the same rows updateRESTData writes.
				String sql = "SELECT * FROM Subscription WHERE UserName= ? ";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, userName);
				rs = stmt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	/* updates license. If it doesn't exist creates it */
	public void setLicense(String license) {
		synchronized(_lock) {
			try {
					// The UPDATE has no WHERE clause, so it rewrites the License column of every
					// row. A first row is inserted only when the table is empty (update count 0),
					// so repeated calls starting from an empty table leave exactly one row.
					String sql = "UPDATE License SET License = ?";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, license);
					stmt.executeUpdate();
					if (0 == stmt.getUpdateCount()) {
						//there were no records updated so lets try this again as an insert
						sql = "INSERT INTO License (License)Values(?)";
						stmt = this.dbConnection.prepareStatement(sql);
						stmt.setString(1, license);
						stmt.executeUpdate();
					}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public boolean compact() {
		try{
			// Tries the compaction with empty credentials first, then with the LocalSettings user
			// and password. A true result means one of the two runs completed.
			compact("./", _localSettings.getPropertyValue("database"), "", "");
		} catch (Exception e){
			try {
				compact("./", _localSettings.getPropertyValue("database"), LocalSettings.DBUSER, LocalSettings.DBPASSWORD);
			} catch (Exception e2){
				// Reached only when both attempts threw: the first attempt's trace is printed and
				// false tells the caller that nothing was compacted.
				e.printStackTrace();
				return false;
			}
		}
		
		return true;
	}
	
	public boolean backup(String backupName) {
		try {
			// The default database name pnpdb is taken to live in the working directory. Any other
			// value is treated as a full path and split at its last backslash.
			String directory = System.getProperty("user.dir");
			String database = _localSettings.getPropertyValue("database");
			if(!database.equalsIgnoreCase("pnpdb")){
				// For a database value of C:\data\shop, directory becomes C:\data and database
				// becomes \shop after the replace. A value with no backslash makes lastIndexOf
				// return -1, and substring then throws StringIndexOutOfBoundsException, which this
				// method does not catch.
				directory = database.substring(0, database.lastIndexOf("\\")).trim();
				database = database.replace(directory, "").trim();
			}
			// The archive is written beside the database; for example, backupName nightly gives
			// C:\data\nightly.zip with the directory above.
			String file = directory + "\\" + backupName + ".zip";
			
			// H2's Backup tool zips the files of the named database found in that directory. The
			// final false turns quiet mode off, so the tool may print progress.
			Backup.execute(file, directory, database, false);
			return true;
		} catch (SQLException ex) {
			ex.printStackTrace();
			return false;
		} 
	}
	
	public static void compact(String dir, String dbName, String user, String password) 
			throws SQLException {
			// Rebuilds the database: its contents are scripted to a SQL file, the database files
			// are deleted, and the script is replayed into a fresh database before the file is
			// removed. The order matters, because the files are deleted only after the script
			// exists; a failure after DeleteDbFiles leaves just the script file to recover from.
			String url = "jdbc:h2:" + dir + "/" + dbName;
			// The script path is relative to the working directory, and the file is deleted at the
			// end.
			String file = "data/test.sql";
		    Script.execute(url, user, password, file);
		    // The true flag runs DeleteDbFiles in quiet mode.
		    DeleteDbFiles.execute(dir, dbName, true);
		    // A null charset uses the default, and continueOnError false makes RunScript stop at
		    // the first failing statement.
		    RunScript.execute(url, user, password, file, null, false);
		    FileUtils.delete(file);
	}
	
	public ResultSet getCheckDetails(String orderID){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// Returns the CheckDetails rows of one order as an open ResultSet, or null on
				// error.
				String sql = "SELECT * FROM CheckDetails WHERE OrderID= ? ";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, orderID);
				rs = stmt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return rs;
	}
	
	public void deleteCheckDetails(String orderID) {
		synchronized(_lock) {
			try {
				// Removes every check row of the given order.
				String sql = "DELETE FROM CheckDetails WHERE OrderID= ?";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, orderID);
				stmt.executeUpdate();
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public void insertCheckDetails(CheckDetails checkDetails){
		synchronized(_lock) {
			try {
				
				// A CheckID of -1 marks a row that has not been stored yet, and it is inserted
				// with its order, order line and both weights. Any other ID updates only the two
				// weight columns of that check row, so the order links never change after the
				// first save.
				if(checkDetails.getCheckID() == -1){
					String sql = "INSERT INTO CheckDetails (OrderID, OrderDetailsID, Weight, PackedWeight)Values(?, ?, ?, ?)";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, checkDetails.getOrderID());
					stmt.setInt(2, checkDetails.getOrderDetailsID());
					stmt.setFloat(3, checkDetails.getWeight());
					stmt.setFloat(4, checkDetails.getPackedWeight());
					stmt.executeUpdate();
				} else {
					String sql = "UPDATE CheckDetails SET Weight = ?, PackedWeight = ? " 
							+ "WHERE CheckID = ? ";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setFloat(1, checkDetails.getWeight());
					stmt.setFloat(2, checkDetails.getPackedWeight());
					stmt.setInt(3, checkDetails.getCheckID());
					stmt.executeUpdate();
				}
				
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public ResultSet getAccountPreferences(String profile){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// The preference rows for one profile name, the same rows updateAccountPreferences
				// writes.
				String sql = "SELECT * FROM AccountPreferences WHERE GenProfile= ? ";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, profile);
				rs = stmt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public void updateError(String error, String alias) {
		synchronized(_lock) {
			try {
				// Records an error text together with its alias.
				String sql = "INSERT INTO ErrorList (Error, Alias)Values(?, ?)";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, error);
				stmt.setString(2, alias);
				try{
					stmt.executeUpdate();
				} catch(Exception e){
					if(null != alias && !alias.isEmpty()){
						sql = "UPDATE ErrorList SET Alias=? WHERE Error=?";
						stmt = this.dbConnection.prepareStatement(sql);
						stmt.setString(1, alias);
						stmt.setString(2, error);
						try{
							stmt.executeUpdate();
						} catch (Exception ex){
							ex.printStackTrace();
						}
					} 
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public String getError(String error) {
		synchronized(_lock) {
			// Returns the stored alias for an error. It returns an empty string when no row
			// exists, when the query fails or when the stored alias is null, so callers never get
			// null.
			String alias = "";	
			try {
				String sql = "SELECT * FROM ErrorList WHERE Error= ?";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, error);
				stmt.executeQuery();
				ResultSet rs = stmt.getResultSet();
				if(null != rs && rs.next()){
					alias = rs.getString("Alias");
				} 
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if(alias == null)
				alias = "";
			
			return alias;
		}
	}
	
	public boolean updateAccountPreferences(AccountPreferences preferences){
		synchronized(_lock) {
			try{
				
				// An empty profile name writes nothing. Every normal return gives true, including
				// after a caught SQLException, so the result does not show whether the write
				// happened.
				if(!preferences.getGenProfile().isEmpty()){
					String sql;
					
					// The existence check runs before any write so that the branch below can
					// choose between UPDATE and INSERT.
					sql = "SELECT * FROM AccountPreferences WHERE GenProfile = ?";
					PreparedStatement queryStmt = this.dbConnection.prepareStatement(sql);
					queryStmt.setString(1, preferences.getGenProfile());
					queryStmt.executeQuery();
					ResultSet rs = queryStmt.getResultSet();
					
					// This statement has no WHERE clause, so the profile list in GenProfiles is
					// copied onto every row of the table and stays the same across profiles.
					sql = "UPDATE AccountPreferences SET GenProfiles = ?";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setObject(1, preferences.getGenProfiles());
					stmt.executeUpdate();
					
					// first() moves to the first row. True means a row for this profile exists and
					// is updated in place; false means a new row is inserted.
					if(rs.first()){
						sql = "UPDATE AccountPreferences SET GenNegativeNotification =?, GenRefreshBehavior =?, " +
							"GenSalesPeriod =?, GenStockNotification =?, GenTrackingNotify =?, GenUnmergeNotify =?, " +
							"GenBusinessName =?, GenInvoiceComments =?, GenWebsiteAddress =?, GenVersion = ?,GenSyncNotification = ?," +
								"SubOfflineMode =?, SubSaveCredentials =?, SubLicense =?, SubMessage =?, SubPassword =?, SubUsername =?, " +
								"EbayLastUpdate =?, PaypalLastUpdate=?," +
							"PaypalAutoLink =?, PaypalDomesticAddon =?, PaypalDomesticFee =?, " +
							"PaypalInternationalAddon =?, PaypalInternationalFee =?, StampsSaveCredentials =?, " +
							"StampsSignatureConfirm =?, StampsAddress =?, StampsCity =?, StampsCountry =?, " +
							"StampsFullName =?, StampsImageLocation =?, StampsPassword =?, StampsPhoneNumber =?, " +
							"StampsPostalCode =?, StampsState =?,StampsUsername=?,StampsLabelStatus=?,StampsPrintLabels=?,StampsPurchaseLabels=?,StampsSaveLabels=?,StampsTracking=?,StampsPrintOptions=?," +
							"StampsPageOptions=?,StampsHideNotification=?,StampsStorageDays=?,StampsDateNotification=?,StampsPackedWeight=?,StampsAutoPurchase=?," +
							"StampsAutoPurchaseLimit=?,StampsAutoPurchaseWarning=?,StampsPurchaseDateNotification=?,StampsComments=?,StampsMixedInventoryNotification=?," +
							"StampsNIAFilter=?,StampsInvalidPackageNotification=?, StampsAccount=?, StampsEndiciaUsername=?, StampsEndiciaPassword=?,StampsCommercialPlus=? WHERE GenProfile= ? ";
						stmt = this.dbConnection.prepareStatement(sql);
						// Parameters are bound in the exact order of the SET list: 59 values, then
						// the profile name for the WHERE clause at position 60. Adding a column
						// means adding both the SET entry and its binding at the same position.
						int itemCounter = 1;
						stmt.setBoolean(itemCounter++, preferences.isGenNegativeNotification());
						stmt.setBoolean(itemCounter++, preferences.isGenRefreshBehavior());
						stmt.setInt(itemCounter++, preferences.getGenSalesPeriod());
						stmt.setInt(itemCounter++, preferences.getGenStockNotification());
						stmt.setBoolean(itemCounter++, preferences.isGenTrackingNotify());
						stmt.setBoolean(itemCounter++, preferences.isGenUnmergeNotify());
						stmt.setString(itemCounter++, preferences.getGenBusinessName());
						stmt.setString(itemCounter++, preferences.getGenInvoiceComments());
						stmt.setString(itemCounter++, preferences.getGenWebsiteAddress());
						stmt.setInt(itemCounter++, preferences.getGenVersion());
						stmt.setBoolean(itemCounter++, preferences.isGenSyncNotification());
						stmt.setBoolean(itemCounter++, preferences.isSubOfflineMode());
						stmt.setBoolean(itemCounter++, preferences.isSubSaveCredentials());
						stmt.setString(itemCounter++, preferences.getSubLicense());
						stmt.setString(itemCounter++, preferences.getSubMessage());
						stmt.setString(itemCounter++, preferences.getSubPassword());
						stmt.setString(itemCounter++, preferences.getSubUsername());
						stmt.setLong(itemCounter++, preferences.getEbayLastUpdate());
						stmt.setLong(itemCounter++, preferences.getPaypalLastUpdate());
						stmt.setBoolean(itemCounter++, preferences.isPaypalAutoLink());
						stmt.setDouble(itemCounter++, preferences.getPaypalDomesticAddon());
						stmt.setDouble(itemCounter++, preferences.getPaypalDomesticFee());
						stmt.setDouble(itemCounter++, preferences.getPaypalInternationalAddon());
						stmt.setDouble(itemCounter++, preferences.getPaypalInternationalFee());
						stmt.setBoolean(itemCounter++, preferences.isStampsSaveCredentials());
						stmt.setBoolean(itemCounter++, preferences.isStampsSignatureConfirm());
						stmt.setString(itemCounter++, preferences.getStampsAddress());
						stmt.setString(itemCounter++, preferences.getStampsCity());
						stmt.setString(itemCounter++, preferences.getStampsCountry());
						stmt.setString(itemCounter++, preferences.getStampsFullName());
						stmt.setString(itemCounter++, preferences.getStampsImageLocation());
						stmt.setString(itemCounter++, preferences.getStampsPassword());
						stmt.setString(itemCounter++, preferences.getStampsPhoneNumber());
						stmt.setString(itemCounter++, preferences.getStampsPostalCode());
						stmt.setString(itemCounter++, preferences.getStampsState());
						stmt.setString(itemCounter++, preferences.getStampsUsername());
						stmt.setString(itemCounter++, preferences.getStampsLabelStatus());
						stmt.setBoolean(itemCounter++, preferences.isStampsPrintLabels());
						stmt.setBoolean(itemCounter++, preferences.isStampsPurchaseLabels());
						stmt.setBoolean(itemCounter++, preferences.isStampsSaveLabels());
						stmt.setBoolean(itemCounter++, preferences.isStampsTracking());
						stmt.setString(itemCounter++, preferences.getStampsPrintOptions());
						stmt.setString(itemCounter++, preferences.getStampsPageOptions());
						stmt.setBoolean(itemCounter++, preferences.isStampsHideNotification());
						stmt.setInt(itemCounter++, preferences.getStampsStorageDays());
						stmt.setBoolean(itemCounter++, preferences.isStampsDateNotification());
						stmt.setBoolean(itemCounter++, preferences.isStampsPackedWeight());
						stmt.setBoolean(itemCounter++, preferences.isStampsAutoPurchase());
						stmt.setFloat(itemCounter++, preferences.getStampsAutoPurchaseLimit());
						stmt.setBoolean(itemCounter++, preferences.isStampsAutoPurchaseWarning());
						stmt.setBoolean(itemCounter++, preferences.isStampsPurchaseDateNotification());
						stmt.setBoolean(itemCounter++, preferences.isStampsComments());
						stmt.setBoolean(itemCounter++, preferences.isStampsMixedInventoryNotification());
						stmt.setBoolean(itemCounter++, preferences.isStampsNIAFilter());
						stmt.setBoolean(itemCounter++, preferences.isStampsInvalidPackageNotification());
						stmt.setString(itemCounter++, preferences.getStampsAccount());
						stmt.setString(itemCounter++, preferences.getStampsEndiciaUserName());
						stmt.setString(itemCounter++, preferences.getStampsEndiciaPassword());
						stmt.setBoolean(itemCounter++, preferences.isStampsCommercialPlus());
						stmt.setString(itemCounter++, preferences.getGenProfile());
						stmt.executeUpdate();
					} else {
						// The INSERT lists columns in a slightly different order from the UPDATE.
						// After StampsAutoPurchaseWarning it runs InvalidPackage, PurchaseDate,
						// Comments, NIAFilter and MixedInventory. The 61 bindings below follow
						// this order, not the UPDATE's.
						sql = "INSERT INTO AccountPreferences (GenProfiles , GenProfile , GenNegativeNotification , GenRefreshBehavior , " +
							"GenSalesPeriod, GenStockNotification, GenTrackingNotify , GenUnmergeNotify , GenBusinessName , GenInvoiceComments , GenWebsiteAddress , GenVersion, " +
								"GenSyncNotification, SubOfflineMode , SubSaveCredentials , SubLicense , SubMessage , " +
								"SubPassword , SubUsername , EbayLastUpdate, PaypalLastUpdate,PaypalAutoLink , PaypalDomesticAddon , PaypalDomesticFee , " +
								"PaypalInternationalAddon , PaypalInternationalFee , StampsSaveCredentials , " +
								"StampsSignatureConfirm , StampsAddress , StampsCity , StampsCountry , StampsFullName , " +
								"StampsImageLocation , StampsPassword , StampsPhoneNumber , StampsPostalCode, StampsState ," +
							"StampsUsername,StampsLabelStatus,StampsPrintLabels," +
							"StampsPurchaseLabels ,StampsSaveLabels,StampsTracking,StampsPrintOptions,StampsPageOptions," +
							"StampsHideNotification,StampsStorageDays,StampsDateNotification,StampsPackedWeight,StampsAutoPurchase," +
							"StampsAutoPurchaseLimit,StampsAutoPurchaseWarning,StampsInvalidPackageNotification,StampsPurchaseDateNotification,StampsComments,StampsNIAFilter,StampsMixedInventoryNotification," +
							"StampsAccount, StampsEndiciaUsername, StampsEndiciaPassword,StampsCommercialPlus)" +
							"Values( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,  ?, ?, ?, ?, ?, ?,  ?,  ?, ?, ?, ?, " +
								"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";
						
						stmt = this.dbConnection.prepareStatement(sql);
						int itemCounter = 1;
						stmt.setObject(itemCounter++, preferences.getGenProfiles());
						stmt.setString(itemCounter++, preferences.getGenProfile());
						stmt.setBoolean(itemCounter++, preferences.isGenNegativeNotification());
						stmt.setBoolean(itemCounter++, preferences.isGenRefreshBehavior());
						stmt.setInt(itemCounter++, preferences.getGenSalesPeriod());
						stmt.setInt(itemCounter++, preferences.getGenStockNotification());
						stmt.setBoolean(itemCounter++, preferences.isGenTrackingNotify());
						stmt.setBoolean(itemCounter++, preferences.isGenUnmergeNotify());
						stmt.setString(itemCounter++, preferences.getGenBusinessName());
						stmt.setString(itemCounter++, preferences.getGenInvoiceComments());
						stmt.setString(itemCounter++, preferences.getGenWebsiteAddress());
						stmt.setInt(itemCounter++, preferences.getGenVersion());
						stmt.setBoolean(itemCounter++, preferences.isGenSyncNotification());
						stmt.setBoolean(itemCounter++, preferences.isSubOfflineMode());
						stmt.setBoolean(itemCounter++, preferences.isSubSaveCredentials());
						stmt.setString(itemCounter++, preferences.getSubLicense());
						stmt.setString(itemCounter++, preferences.getSubMessage());
						stmt.setString(itemCounter++, preferences.getSubPassword());
						stmt.setString(itemCounter++, preferences.getSubUsername());
						stmt.setLong(itemCounter++, preferences.getEbayLastUpdate());
						stmt.setLong(itemCounter++, preferences.getPaypalLastUpdate());
						stmt.setBoolean(itemCounter++, preferences.isPaypalAutoLink());
						stmt.setDouble(itemCounter++, preferences.getPaypalDomesticAddon());
						stmt.setDouble(itemCounter++, preferences.getPaypalDomesticFee());
						stmt.setDouble(itemCounter++, preferences.getPaypalInternationalAddon());
						stmt.setDouble(itemCounter++, preferences.getPaypalInternationalFee());
						stmt.setBoolean(itemCounter++, preferences.isStampsSaveCredentials());
						stmt.setBoolean(itemCounter++, preferences.isStampsSignatureConfirm());
						stmt.setString(itemCounter++, preferences.getStampsAddress());
						stmt.setString(itemCounter++, preferences.getStampsCity());
						stmt.setString(itemCounter++, preferences.getStampsCountry());
						stmt.setString(itemCounter++, preferences.getStampsFullName());
						stmt.setString(itemCounter++, preferences.getStampsImageLocation());
						stmt.setString(itemCounter++, preferences.getStampsPassword());
						stmt.setString(itemCounter++, preferences.getStampsPhoneNumber());
						stmt.setString(itemCounter++, preferences.getStampsPostalCode());
						stmt.setString(itemCounter++, preferences.getStampsState());
						stmt.setString(itemCounter++, preferences.getStampsUsername());
						stmt.setString(itemCounter++, preferences.getStampsLabelStatus());
						stmt.setBoolean(itemCounter++, preferences.isStampsPrintLabels());
						stmt.setBoolean(itemCounter++, preferences.isStampsPurchaseLabels());
						stmt.setBoolean(itemCounter++, preferences.isStampsSaveLabels());
						stmt.setBoolean(itemCounter++, preferences.isStampsTracking());
						stmt.setString(itemCounter++, preferences.getStampsPrintOptions());
						stmt.setString(itemCounter++, preferences.getStampsPageOptions());
						stmt.setBoolean(itemCounter++, preferences.isStampsHideNotification());
						stmt.setInt(itemCounter++, preferences.getStampsStorageDays());
						stmt.setBoolean(itemCounter++, preferences.isStampsDateNotification());
						stmt.setBoolean(itemCounter++, preferences.isStampsPackedWeight());
						stmt.setBoolean(itemCounter++, preferences.isStampsAutoPurchase());
						stmt.setFloat(itemCounter++, preferences.getStampsAutoPurchaseLimit());
						stmt.setBoolean(itemCounter++, preferences.isStampsAutoPurchaseWarning());
						stmt.setBoolean(itemCounter++, preferences.isStampsInvalidPackageNotification());
						stmt.setBoolean(itemCounter++, preferences.isStampsPurchaseDateNotification());
						stmt.setBoolean(itemCounter++, preferences.isStampsComments());
						stmt.setBoolean(itemCounter++, preferences.isStampsNIAFilter());
						stmt.setBoolean(itemCounter++, preferences.isStampsMixedInventoryNotification());
						stmt.setString(itemCounter++, preferences.getStampsAccount());
						stmt.setString(itemCounter++, preferences.getStampsEndiciaUserName());
						stmt.setString(itemCounter++, preferences.getStampsEndiciaPassword());
						stmt.setBoolean(itemCounter++, preferences.isStampsCommercialPlus());
						stmt.executeUpdate();
					}
				}
			}catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return true;
	}
	
	public ResultSet searchPrintDetails(String searchString){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// Null or blank input returns null without running a query.
				if(null != searchString && !searchString.trim().equals("")) {
					// A fixed placeholder fills both name slots when the input has no space. It is
					// bound without wildcards, so the name-pair clauses then need an exact match
					// with it.
					String firstString = "9999ZZZZZZ99999XXZCXCzxc";
					String secondString = "9999ZZZZZZ99999XXZCXCzxc";
					// With a space, the first two tokens become exact name patterns tried in both
					// orders. For example, "alpha beta" binds ALPHA and BETA, matching FirstName
					// ALPHA with LastName BETA or the reverse. Tokens after the second are
					// ignored, and a double space makes the second token empty.
					if(searchString.contains(" ")){
						firstString = searchString.split(" ")[0].trim().toUpperCase();
						secondString = searchString.split(" ")[1].trim().toUpperCase();
					} 
						
					// The whole input, uppercased and wrapped in %, is the substring pattern for
					// the 24 single-column clauses; for example, 9405 becomes %9405%.
					searchString = "%" + searchString.toUpperCase() + "%";
					String sql = "SELECT * FROM PrintDetails WHERE ((UPPER(FirstName) Like ? And UPPER(LastName) Like ?) " +
							"OR (UPPER(LastName) Like ? And UPPER(FirstName) Like ?) OR UPPER(OrderID) LIKE ? " +
								 "OR UPPER(Customer) LIKE ? OR UPPER(Email) LIKE ? " +
								"OR UPPER(FirstName) LIKE ? OR UPPER(LastName) LIKE ? " +
								"OR UPPER(CountryCode) LIKE ? OR UPPER(Street1) LIKE ? " +
								"OR UPPER(Street2) LIKE ? OR UPPER(City) LIKE ? " +
								"OR UPPER(State) LIKE ? OR UPPER(PostalCode) LIKE ? " +
								"OR UPPER(Weight) LIKE ? OR UPPER(Shipping) LIKE ? OR UPPER(Package) LIKE ? " +
								"OR UPPER(IndiciumID) LIKE ? OR UPPER(StampsID) LIKE ? OR UPPER(Tracking) LIKE ? OR UPPER(URL) LIKE ? OR UPPER(Cost) LIKE ? " +
								"OR UPPER(ActualErrorDetails) LIKE ? OR UPPER(Error) LIKE ? " +
								"OR UPPER(PrintDate) LIKE ? OR UPPER(PrintID) LIKE ? OR UPPER(PrintPage) LIKE ?)" ;
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					
					// Binding order: the four name-pair values first, then the substring pattern
					// for the remaining 24 placeholders, 28 in total.
					int counter = 0;
					stmt.setString(++counter, firstString);
					stmt.setString(++counter, secondString);
					stmt.setString(++counter, firstString);
					stmt.setString(++counter, secondString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);

					rs = stmt.executeQuery();
				}
			}catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return rs;
	}
	
	public ResultSet getPrintDetails(){
		ResultSet rs = null;
		
		try {
			// Returns every print row ordered by OrderID descending. Unlike most methods here, it
			// runs without taking _lock.
			Statement stmt = this.dbConnection.createStatement();
			String sql = "SELECT * FROM PrintDetails ORDER BY OrderID DESC  ";

			rs = stmt.executeQuery(sql);
		} catch(SQLException ex){
			ex.printStackTrace();
		}
		return rs;
	}
	
	public ResultSet getPrintDetails(String orderID){
		ResultSet rs = null;
		
		try {
			// The print rows for one order, also read outside the lock.
			String sql = "SELECT * FROM PrintDetails WHERE OrderID = ?";
			PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
			stmt.setString(1, orderID);
			rs = stmt.executeQuery();
		} catch(SQLException ex){
			ex.printStackTrace();
		}
		return rs;
	}
	
	public void insertPrintDetails(PrintDetails newDetails){
		synchronized (_lock) {
			try {
				// Inserts a print row. If the insert throws for any reason, the same values are
				// written with an UPDATE keyed on OrderID, so calling again for a stored order
				// replaces its values.
				String sql = "INSERT INTO PrintDetails  (OrderID, Customer, Email, FirstName, LastName, CountryCode, Street1, Street2, City, State, PostalCode, Weight, Shipping, Package, IndiciumID, StampsID, Tracking, URL, Cost, Scan, Error, Canceled, Printed, LabelInstructions, " +
						"DateEntered, Copies, ParentOrderID, OrderTotal, ShipDate, PackedWeight, ActualErrorDetails, DeclaredValue, PrintDate, PrintID, PrintPage) Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
						"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				// Bindings follow the column list. The IndiciumID column is filled from
				// getErrorDetails() and DeclaredValue from getDeclaredWeight(), here and in the
				// UPDATE below.
				int itemCounter = 0;
				stmt.setString(++itemCounter, newDetails.getOrderID());
				stmt.setString(++itemCounter, newDetails.getCustomer());
				stmt.setString(++itemCounter, newDetails.getEmail());
				stmt.setString(++itemCounter, newDetails.getFirstName());
				stmt.setString(++itemCounter, newDetails.getLastName());
				stmt.setString(++itemCounter, newDetails.getCountryCode());
				stmt.setString(++itemCounter, newDetails.getStreet1());
				stmt.setString(++itemCounter, newDetails.getStreet2());
				stmt.setString(++itemCounter, newDetails.getCity());
				stmt.setString(++itemCounter, newDetails.getState());
				stmt.setString(++itemCounter, newDetails.getPostalCode());
				stmt.setDouble(++itemCounter, newDetails.getWeight());
				stmt.setObject(++itemCounter, newDetails.getShipping());
				stmt.setObject(++itemCounter, newDetails.getPackageType());
				stmt.setString(++itemCounter, newDetails.getErrorDetails());
				stmt.setString(++itemCounter, newDetails.getStampsID());
				stmt.setString(++itemCounter, newDetails.getTracking());
				stmt.setString(++itemCounter, newDetails.getUrl());
				stmt.setDouble(++itemCounter, newDetails.getCost());
				stmt.setBoolean(++itemCounter, newDetails.isScan());
				stmt.setBoolean(++itemCounter, newDetails.isError());
				stmt.setBoolean(++itemCounter, newDetails.isCanceled());
				stmt.setBoolean(++itemCounter, newDetails.isPrinted());
				stmt.setString(++itemCounter, newDetails.getLabelInstructions());
				// getDateEntered() must be non-null. A null here throws NullPointerException,
				// which the SQLException handler does not catch, so it leaves the method. The
				// converted date is reused by the fallback UPDATE.
				java.sql.Date dateEntered = new java.sql.Date(newDetails.getDateEntered().getTime());
				stmt.setDate(++itemCounter, dateEntered);
				stmt.setInt(++itemCounter, newDetails.getCopies());
				stmt.setString(++itemCounter, newDetails.getParentOrderID());
				stmt.setDouble(++itemCounter, newDetails.getOrderTotal());
				// A missing ship date is bound as SQL NULL rather than skipped, so the later
				// placeholder positions stay fixed.
				if(null != newDetails.getShipDate()){
					java.sql.Date shipDate = new java.sql.Date(newDetails.getShipDate().getTime());
					stmt.setDate(++itemCounter, shipDate);
				}else {
					stmt.setDate(++itemCounter, null);
				}
				stmt.setDouble(++itemCounter, newDetails.getPackedWeight());
				stmt.setString(++itemCounter, newDetails.getActualErrorDetails());
				stmt.setDouble(++itemCounter, newDetails.getDeclaredWeight());
				// The print date keeps its time of day as a Timestamp; a null date is stored as
				// NULL.
				if(null != newDetails.getPrintDate()){
					Timestamp timeStampDate = new Timestamp(newDetails.getPrintDate().getTime());
					stmt.setTimestamp(++itemCounter, timeStampDate);
				}else {
					stmt.setTimestamp(++itemCounter, null);
				}
				stmt.setInt(++itemCounter, newDetails.getPrintID());
				stmt.setInt(++itemCounter, newDetails.getPrintPage());
				try {
					stmt.executeUpdate();
				} catch (Exception ex) {
					// The fallback UPDATE binds the same values in SET order and moves OrderID to
					// the last placeholder, 35, for the WHERE clause. A failure here is only
					// printed.
					sql = "UPDATE PrintDetails SET Customer=? , Email=? , FirstName=? , LastName=? , CountryCode=? , Street1=? , Street2=? , City=? , State=? , PostalCode=? , " +
							"Weight=? , Shipping=? , Package=? , StampsID=? , Tracking=? , URL=? , Cost=?, Scan=?, Error=?, Canceled=?, Printed=?, LabelInstructions=?, " +
							"DateEntered=?, Copies=?, ParentOrderID=?, OrderTotal=?, ShipDate=?, PackedWeight=?, IndiciumID=?, ActualErrorDetails=?, " +
							"DeclaredValue=?, PrintDate=?, PrintID=?, PrintPage=? WHERE OrderID=? ";
					stmt = this.dbConnection.prepareStatement(sql);
					itemCounter = 0;
					stmt.setString(++itemCounter, newDetails.getCustomer());
					stmt.setString(++itemCounter, newDetails.getEmail());
					stmt.setString(++itemCounter, newDetails.getFirstName());
					stmt.setString(++itemCounter, newDetails.getLastName());
					stmt.setString(++itemCounter, newDetails.getCountryCode());
					stmt.setString(++itemCounter, newDetails.getStreet1());
					stmt.setString(++itemCounter, newDetails.getStreet2());
					stmt.setString(++itemCounter, newDetails.getCity());
					stmt.setString(++itemCounter, newDetails.getState());
					stmt.setString(++itemCounter, newDetails.getPostalCode());
					stmt.setDouble(++itemCounter, newDetails.getWeight());
					stmt.setObject(++itemCounter, newDetails.getShipping());
					stmt.setObject(++itemCounter, newDetails.getPackageType());
					stmt.setString(++itemCounter, newDetails.getStampsID());
					stmt.setString(++itemCounter, newDetails.getTracking());
					stmt.setString(++itemCounter, newDetails.getUrl());
					stmt.setDouble(++itemCounter, newDetails.getCost());
					stmt.setBoolean(++itemCounter, newDetails.isScan());
					stmt.setBoolean(++itemCounter, newDetails.isError());
					stmt.setBoolean(++itemCounter, newDetails.isCanceled());
					stmt.setBoolean(++itemCounter, newDetails.isPrinted());
					stmt.setString(++itemCounter, newDetails.getLabelInstructions());
					stmt.setDate(++itemCounter, dateEntered);
					stmt.setInt(++itemCounter, newDetails.getCopies());
					stmt.setString(++itemCounter, newDetails.getParentOrderID());
					stmt.setDouble(++itemCounter, newDetails.getOrderTotal());
					if(null != newDetails.getShipDate()){
						java.sql.Date shipDate = new java.sql.Date(newDetails.getShipDate().getTime());
						stmt.setDate(++itemCounter, shipDate);
					}else {
						stmt.setDate(++itemCounter, null);
					}
					stmt.setDouble(++itemCounter, newDetails.getPackedWeight());
					stmt.setString(++itemCounter, newDetails.getErrorDetails());
					stmt.setString(++itemCounter, newDetails.getActualErrorDetails());
					stmt.setDouble(++itemCounter, newDetails.getDeclaredWeight());
					if(null != newDetails.getPrintDate()){
						Timestamp timeStampDate = new Timestamp(newDetails.getPrintDate().getTime());
						stmt.setTimestamp(++itemCounter, timeStampDate);
					}else {
						stmt.setTimestamp(++itemCounter, null);
					}
					stmt.setInt(++itemCounter, newDetails.getPrintID());
					stmt.setInt(++itemCounter, newDetails.getPrintPage());
					stmt.setString(++itemCounter, newDetails.getOrderID());
					try{
						stmt.executeUpdate();
					} catch (Exception ex1) {
						ex1.printStackTrace();
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void deletePrintDetails(String orderID) {
		try {
			// Removes the print rows of one order, without taking the lock.
			String sql = "DELETE FROM PrintDetails WHERE OrderID=?";
			PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
			stmt.setString(1, orderID);

			stmt.executeUpdate();
		} catch(SQLException ex){
			ex.printStackTrace();
		}
	}
	

	public ResultSet searchPaypalOrders(String searchString){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				
				
				// Null or blank input returns null without running a query.
				if(null != searchString && !searchString.trim().equals("")) {
					// exactMatch keeps the raw input for the numeric clauses, which compare
					// rounded amounts without wildcards.
					String exactMatch = searchString;
					String firstString = "";
					String secondString = "";
					String addOn = ")";
					boolean isFloatable = false;
					
					// The pattern is trimmed and uppercased before the split, so the name tokens
					// keep the wildcard at their outer ends. For example, "alpha beta" becomes
					// %ALPHA BETA%, giving %ALPHA as the first token and BETA% as the second.
					searchString = "%" + searchString.toUpperCase().trim() + "%";
					
					if(searchString.contains(" ")){
						firstString = searchString.split(" ")[0];
						secondString = searchString.split(" ")[1];
					} else {
						// Without a space, both name slots get a fixed placeholder instead of a
						// pattern.
						firstString = "9999ZZZZZZ99999XXZCXCzxc";
						secondString = "9999ZZZZZZ99999XXZCXCzxc";
					}
					
					try{
						// Inputs of 11 or more characters skip the numeric check. Shorter ones
						// that parse as a float, such as 12.5, add five rounded-amount clauses
						// that also close the WHERE group. If parsing throws, addOn stays ")" and
						// closes the group with no extra clauses.
						if(exactMatch.length() >= 11){
							isFloatable = false;
						}
						else{
							Float.parseFloat(exactMatch);
							addOn = "OR ROUND(GrossAmount, 2) LIKE ? " +
									"OR ROUND(Tax, 2) LIKE ? " +
									"OR ROUND(Cost, 2) LIKE ? " +
									"OR CAST(ROUND(Quantity, 2) AS VARCHAR) LIKE ? " +
									"OR ROUND(ShippingAmount, 2) LIKE ? )";
							isFloatable = true;
						}
					}catch(Exception ex){
						
					}
					
					// The LEFT JOIN keeps PayPal transactions that have no eBay rows, and a
					// transaction with several eBay rows comes back once per eBay row.
					String sql = "SELECT * FROM PaypalTransactions " +
								"LEFT JOIN EbayTransactions ON " +
								"PaypalTransactions.PaypalTransactionID = EbayTransactions.PaypalTransactionID " +
								"WHERE(UPPER(PaypalTransactions.PaypalTransactionID) LIKE ? " +
								"OR UPPER(EmailAddress) LIKE ? " +
								"OR (UPPER(FirstName) Like ? And UPPER(LastName) Like ?) " +
								"OR (UPPER(LastName) Like ? And UPPER(FirstName) Like ?) " +
								"OR UPPER(FirstName) LIKE ? OR UPPER(LastName) LIKE ? OR UPPER(CountryCode) LIKE ? " +
								"OR UPPER(CountryName) LIKE ? OR UPPER(Street1) LIKE ? OR UPPER(Street2) LIKE ? " +
								"OR UPPER(CityName) LIKE ? OR UPPER(StateOrProvince) LIKE ? OR UPPER(PostalCode) LIKE ? " +
								"OR UPPER(TransactionType) LIKE ? OR UPPER(PaymentType) LIKE ? OR UPPER(PaymentDate) LIKE ? OR UPPER(PaymentStatus) LIKE ? " +
								"OR UPPER(ShippingMethod) LIKE ? OR UPPER(Custom) LIKE ? OR UPPER(Memo) LIKE ? " +
								"OR UPPER(BuyerID) LIKE ? " +
								"OR UPPER(ClosingDate) LIKE ? " +
								"OR UPPER(MultiItem) LIKE ? OR UPPER(EbayTransactionID) LIKE ? OR UPPER(AuctionName) LIKE ? OR UPPER(ReferenceNumber) LIKE ?" +
								" OR UPPER(CurrencyCode) LIKE ? "; 
					
					// addOn supplies the closing parenthesis in both cases, so ORDER BY always
					// follows a complete WHERE group.
					sql += addOn;
					sql += "ORDER BY PaymentDate DESC " ;
					
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					// Placeholder order: two substring patterns, the two name pairs, then 23 more
					// substring patterns, 29 in all before any numeric clauses.
					int counter = 0;
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, firstString);
					stmt.setString(++counter, secondString);
					stmt.setString(++counter, firstString);
					stmt.setString(++counter, secondString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					stmt.setString(++counter, searchString);
					
					// The five numeric placeholders, positions 30 to 34, take the raw input.
					if(isFloatable){
						stmt.setString(++counter, exactMatch);
						stmt.setString(++counter, exactMatch);
						stmt.setString(++counter, exactMatch);
						stmt.setString(++counter, exactMatch);
						stmt.setString(++counter, exactMatch);
					}
					
					rs = stmt.executeQuery();
				}
			}catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return rs;
	}
	
	public void deletePaypalTransaction(String transactionID) {
		try {
			// Deletes the eBay rows linked to the transaction before the PayPal row itself, so no
			// eBay row is left pointing at a removed transaction. This method runs without the
			// lock.
			String sql = "DELETE FROM EbayTransactions WHERE PaypalTransactionID=?";
			PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
			stmt.setString(1, transactionID);
			stmt.executeUpdate();
			sql = "DELETE FROM PaypalTransactions WHERE PaypalTransactionID=?";
			stmt = this.dbConnection.prepareStatement(sql);
			stmt.setString(1, transactionID);
			stmt.executeUpdate();
		} catch(SQLException ex){
			ex.printStackTrace();
		}
	}
	
	public List<EbayTransactions> getEbayTransactions(String transactionID){
		List<EbayTransactions> newTransactions = new ArrayList<EbayTransactions>();
		try {
			// Builds one EbayTransactions object per linked row, without the lock. If the query
			// fails, the list returned holds what was read so far, possibly nothing.
			String sql = "SELECT * FROM EbayTransactions WHERE PaypalTransactionID=?";
			PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
			stmt.setString(1, transactionID);
			ResultSet rs = stmt.executeQuery();
			while (null != rs && rs.next()) {
				newTransactions.add(new EbayTransactions(rs.getString("EbayTransactionID"), rs.getString("AuctionName"), rs.getInt("Quantity"), rs.getFloat("Cost"), rs.getString("ReferenceNumber")));
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		
		return newTransactions;
	}

	public ArrayList<PaypalDetails> getPaypalDetails(){
		ArrayList<PaypalDetails> newDetailsList = new ArrayList<PaypalDetails>();
		synchronized (_lock) {
			try {
				// One prepared child query is reused for every PayPal row, so each transaction
				// costs one extra query for its eBay items.
				Statement stmt = this.dbConnection.createStatement();
				PreparedStatement stmt1 = this.dbConnection.prepareStatement("SELECT * FROM EbayTransactions WHERE PaypalTransactionID=?");
				String sql = "SELECT * FROM PaypalTransactions ORDER BY PaymentDate DESC";
				// The parent result stays open while the child statement runs on the same
				// connection. They are separate Statement objects, so running the child does not
				// close the parent result.
				ResultSet rs = stmt.executeQuery(sql);
				while (null != rs && rs.next()) {
					PaypalDetails newDetails = new PaypalDetails();
					newDetails.setPaypalTransactionID(rs.getString("PaypalTransactionID"));
					newDetails.setEmail(rs.getString("EmailAddress"));
					newDetails.setFirstName(rs.getString("FirstName"));
					newDetails.setLastName(rs.getString("LastName"));
					newDetails.setCountryCode(rs.getString("CountryCode"));
					newDetails.setCountryName(rs.getString("CountryName"));
					newDetails.setStreet1(rs.getString("Street1"));
					newDetails.setStreet2(rs.getString("Street2"));
					newDetails.setCityName(rs.getString("CityName"));
					newDetails.setStateOrProvince(rs.getString("StateOrProvince"));
					newDetails.setPostalCode(rs.getString("PostalCode"));
					newDetails.setTransactionType(rs.getString("TransactionType"));
					newDetails.setPaymentType(rs.getString("PaymentType"));
					newDetails.setPaymentDate(rs.getString("PaymentDate"));
					newDetails.setGrossAmount(rs.getFloat("GrossAmount"));
					newDetails.setPaymentStatus(rs.getString("PaymentStatus"));
					newDetails.setShippingMethod(rs.getString("ShippingMethod"));
					newDetails.setCustom(rs.getString("Custom"));
					newDetails.setMemo(rs.getString("Memo"));
					newDetails.setBuyerID(rs.getString("BuyerID"));
					newDetails.setClosingDate(rs.getString("ClosingDate"));
					newDetails.setMultiItem(rs.getString("MultiItem"));
					newDetails.setLinked(rs.getBoolean("Linked"));
					newDetails.setTax(rs.getFloat("Tax"));
					newDetails.setCurrencyCode(rs.getString("CurrencyCode"));
					newDetails.setShippingAmount(rs.getFloat("ShippingAmount"));
					
					// Rebinding the parameter and running the query again replaces rs1; the
					// statement's previous child result is closed at that point.
					stmt1.setString(1, newDetails.getPaypalTransactionID());
					ResultSet rs1 = stmt1.executeQuery();
					List<EbayTransactions> newTransactions = new ArrayList<EbayTransactions>();
					while (null != rs1 && rs1.next()) {
						newTransactions.add(new EbayTransactions(rs1.getString("EbayTransactionID"), rs1.getString("AuctionName"), rs1.getInt("Quantity"), rs1.getFloat("Cost"), rs1.getString("ReferenceNumber")));
					}
					newDetails.setEbayItems(newTransactions);
					newDetailsList.add(newDetails);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		// The list is complete unless an exception stopped the loop, in which case it holds the
		// transactions mapped before the failure.
		return newDetailsList;
	}
	
	public void setPaypalLinked(PaypalDetails newDetails){
		try {
			// Only the Linked flag changes, and this method runs without the lock.
			String sql = "UPDATE PaypalTransactions SET Linked = ? WHERE PaypalTransactionID = ? ";
			PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
			stmt.setBoolean(1, newDetails.isLinked());
			stmt.setString(2, newDetails.getPaypalTransactionID());
			stmt.executeUpdate();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}
	
	public void setPaypalDetails(PaypalDetails newDetails){
		synchronized (_lock) {
			try {
				// Inserts a PayPal transaction. If that throws, the values are written with an
				// UPDATE keyed on PaypalTransactionID. The UPDATE leaves Linked as stored, so only
				// the insert path or setPaypalLinked sets it.
				String sql = "INSERT INTO PaypalTransactions  (PaypalTransactionID, " +
													"EmailAddress, FirstName, LastName, " +
													"CountryCode, CountryName, " +
													"Street1, Street2, CityName, StateOrProvince, " +
													"PostalCode, TransactionType, PaymentType, PaymentDate, " +
													"GrossAmount, PaymentStatus, ShippingMethod, Custom, " +
													"Memo, BuyerID, " +
													"ClosingDate, MultiItem, " +
													"Linked, Tax, CurrencyCode, ShippingAmount) " +
													"Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, newDetails.getPaypalTransactionID());
				stmt.setString(2, newDetails.getEmail());
				stmt.setString(3, newDetails.getFirstName());
				stmt.setString(4, newDetails.getLastName());
				stmt.setString(5, newDetails.getCountryCode());
				stmt.setString(6, newDetails.getCountryName());
				stmt.setString(7, newDetails.getStreet1());
				stmt.setString(8, newDetails.getStreet2());
				stmt.setString(9, newDetails.getCityName());
				stmt.setString(10, newDetails.getStateOrProvince());
				stmt.setString(11, newDetails.getPostalCode());
				stmt.setString(12, newDetails.getTransactionType());
				stmt.setString(13, newDetails.getPaymentType());
				stmt.setString(14, newDetails.getPaymentDate());
				stmt.setFloat(15, newDetails.getGrossAmount());
				stmt.setString(16, newDetails.getPaymentStatus());
				stmt.setString(17, newDetails.getShippingMethod());
				stmt.setString(18, newDetails.getCustom());
				stmt.setString(19, newDetails.getMemo());
				stmt.setString(20, newDetails.getBuyerID());
				stmt.setString(21, newDetails.getClosingDate());
				stmt.setString(22, newDetails.getMultiItem());
				stmt.setBoolean(23, newDetails.isLinked());
				stmt.setFloat(24, newDetails.getTax());
				stmt.setString(25, newDetails.getCurrencyCode());
				stmt.setFloat(26, newDetails.getShippingAmount());
				try {
					stmt.executeUpdate();
				} catch (Exception ex) {
					sql = "UPDATE PaypalTransactions SET EmailAddress=? ,FirstName=? ,LastName=? ,CountryCode=? ,CountryName=? ,Street1=? ,Street2=? ,CityName=? ,StateOrProvince=? ,PostalCode=? ,TransactionType=? ,PaymentType=? ," +
							"PaymentDate=? ,GrossAmount=? ,PaymentStatus=? ,ShippingMethod=? ,Custom=? ,Memo=? ,BuyerID=? ,ClosingDate=? ,MultiItem=? ,Tax=? ,CurrencyCode=? ,ShippingAmount=?  WHERE PaypalTransactionID = ? ";
					stmt = this.dbConnection.prepareStatement(sql);
					int number=0;
					stmt.setString(++number, newDetails.getEmail());
					stmt.setString(++number, newDetails.getFirstName());
					stmt.setString(++number, newDetails.getLastName());
					stmt.setString(++number, newDetails.getCountryCode());
					stmt.setString(++number, newDetails.getCountryName());
					stmt.setString(++number, newDetails.getStreet1());
					stmt.setString(++number, newDetails.getStreet2());
					stmt.setString(++number, newDetails.getCityName());
					stmt.setString(++number, newDetails.getStateOrProvince());
					stmt.setString(++number, newDetails.getPostalCode());
					stmt.setString(++number, newDetails.getTransactionType());
					stmt.setString(++number, newDetails.getPaymentType());
					stmt.setString(++number, newDetails.getPaymentDate());
					stmt.setFloat(++number, newDetails.getGrossAmount());
					stmt.setString(++number, newDetails.getPaymentStatus());
					stmt.setString(++number, newDetails.getShippingMethod());
					stmt.setString(++number, newDetails.getCustom());
					stmt.setString(++number, newDetails.getMemo());
					stmt.setString(++number, newDetails.getBuyerID());
					stmt.setString(++number, newDetails.getClosingDate());
					stmt.setString(++number, newDetails.getMultiItem());
					stmt.setFloat(++number, newDetails.getTax());
					stmt.setString(++number, newDetails.getCurrencyCode());
					stmt.setFloat(++number, newDetails.getShippingAmount());
					stmt.setString(++number, newDetails.getPaypalTransactionID());
					
					try {
						stmt.executeUpdate();
					} catch (Exception ex1) {
						ex1.printStackTrace();
					}
				}
				// Each eBay item is then upserted by EbayTransactionID and attached to this PayPal
				// transaction; an item already stored under another transaction is moved to this
				// one.
				for (EbayTransactions newTransaction: newDetails.getEbayItems()) {
					sql = "UPDATE EbayTransactions SET PaypalTransactionID=?, AuctionName=?, Quantity=?, Cost=?, ReferenceNumber=? WHERE EbayTransactionID=?";
					stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, newDetails.getPaypalTransactionID());
					stmt.setString(2, newTransaction.getAuctionName());
					stmt.setInt(3, newTransaction.getQuantity());
					stmt.setFloat(4, newTransaction.getCost());
					stmt.setString(5, newTransaction.getReferenceNumber());
					stmt.setString(6, newTransaction.getEbayTransactionID());
					try {
						stmt.executeUpdate();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// A zero update count means the eBay ID was new, so it is inserted. A failure
					// in either statement is printed and the loop goes on with the next item.
					if (0 == stmt.getUpdateCount()) {
						sql = "INSERT INTO EbayTransactions (EbayTransactionID, PaypalTransactionID, AuctionName, Quantity, Cost, ReferenceNumber) Values (?, ?, ?, ?, ?, ?)";
						stmt = this.dbConnection.prepareStatement(sql);
						stmt.setString(1, newTransaction.getEbayTransactionID());
						stmt.setString(2, newDetails.getPaypalTransactionID());
						stmt.setString(3, newTransaction.getAuctionName());
						stmt.setInt(4, newTransaction.getQuantity());
						stmt.setFloat(5, newTransaction.getCost());
						stmt.setString(6, newTransaction.getReferenceNumber());
						try {
							stmt.executeUpdate();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public ResultSet getInventoryList(){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// All inventory rows, unfiltered, as an open ResultSet.
				String sql = "SELECT * FROM Inventory";
				rs = stmt.executeQuery(sql);
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getInventoryList(String searchString,boolean instock, boolean oos, boolean inhouse, boolean discontinued, String[] distributorsFilter, boolean fullText) {
		ResultSet rs = null;
		synchronized(_lock) {
			// With no search text and no distributors there is nothing to filter on, so null is
			// returned without a query. An empty but non-null search string still reaches the
			// flag-only branch below.
			if(searchString == null && (null == distributorsFilter || distributorsFilter.length ==0)) {return null;}
			try {
				String sql;
				// Distributors is joined only when a distributor filter is given, because only
				// then do DistributorName clauses appear in the query.
				if(null == distributorsFilter || distributorsFilter.length ==0) {
					sql = "SELECT * FROM Inventory INNER JOIN Items ON Inventory.ItemID = Items.ItemID ";
				} else {
					sql = "SELECT * FROM Inventory INNER JOIN Items ON Inventory.ItemID = Items.ItemID " +
							"INNER JOIN Distributors ON Distributors.DistributorID = Items.DistributorID ";
				}

				if(null != searchString && !searchString.trim().equals("")) {
					// Full-text mode matches anywhere in a column; otherwise only prefixes match.
					// For example, ab becomes %AB% or AB%.
					if(fullText){
						searchString = "%" + searchString.toUpperCase() + "%";
					} else {
						searchString = searchString.toUpperCase() + "%";
					}
					
					// Five SELECTs, one per searched column, are chained. The first four are
					// joined with UNION ALL and the last with UNION. These combine left to right,
					// so the final UNION removes duplicate rows from the whole result and an item
					// that matches in several columns comes back once.
					String unionSql = "";
					unionSql = createInventoryUnionAll(sql, unionSql, "ItemID", instock, oos, inhouse, discontinued, distributorsFilter);
					unionSql = createInventoryUnionAll(sql, unionSql, "ItemName", instock, oos, inhouse, discontinued, distributorsFilter);  
					unionSql = createInventoryUnionAll(sql, unionSql, "ItemDescription", instock, oos, inhouse, discontinued, distributorsFilter); 
					unionSql = createInventoryUnionAll(sql, unionSql, "Location", instock, oos, inhouse, discontinued, distributorsFilter); 
					unionSql = createInventoryUnion(sql, unionSql, "DistributorProductID", instock, oos, inhouse, discontinued, distributorsFilter); 
					
					PreparedStatement stmt = this.dbConnection.prepareStatement(unionSql);
					// Each SELECT has one search placeholder followed by one per distributor, so
					// the bindings repeat that group five times; two distributors give 5 × 3 = 15
					// parameters. Distributor names are bound as given here, without the %
					// wrapping that the other branch adds.
					int counter = 1;
					
					stmt.setString(counter++, searchString);
					if(null != distributorsFilter) {
						for (int i=0;i<distributorsFilter.length;i++) {stmt.setString(counter++, distributorsFilter[i]);}
					}
					
					stmt.setString(counter++, searchString);
					if(null != distributorsFilter) {
						for (int i=0;i<distributorsFilter.length;i++) {stmt.setString(counter++, distributorsFilter[i]);}
					}
					
					stmt.setString(counter++, searchString);
					if(null != distributorsFilter) {
						for (int i=0;i<distributorsFilter.length;i++) {stmt.setString(counter++, distributorsFilter[i]);}
					}
					
					stmt.setString(counter++, searchString);
					if(null != distributorsFilter) {
						for (int i=0;i<distributorsFilter.length;i++) {stmt.setString(counter++, distributorsFilter[i]);}
					}
					
					stmt.setString(counter++, searchString);
					if(null != distributorsFilter) {
						for (int i=0;i<distributorsFilter.length;i++) {stmt.setString(counter++, distributorsFilter[i]);}
					}
					
					rs = stmt.executeQuery();
				} else {
					
					// Without search text the flags pick a single WHERE: instock wins over oos,
					// which wins over inhouse, then discontinued. In the instock branch, inhouse
					// and discontinued both add conditions; oos adds only inhouse, and inhouse
					// adds discontinued.
					if(instock){
						sql += "WHERE Inventory.ItemQuantity > 0 ";
						
						if(inhouse){
							sql += "AND Items.DropShipped = FALSE ";
						}
						
						if(discontinued){
							sql += "AND Items.Discontinued = FALSE ";
						}
						
						if(null != distributorsFilter && distributorsFilter.length > 0) {
							
							sql += "AND (Distributors.DistributorName Like ? ";
							for (int i=1;i<distributorsFilter.length;i++) {
								sql += "OR Distributors.DistributorName Like ? ";
							}
							sql += ") ";
						}
						
					} else if(oos){
						sql += "WHERE Inventory.ItemQuantity <= 0 ";
						
						if(inhouse){
							sql += "AND Items.DropShipped = FALSE ";
						}
						
						if(null != distributorsFilter && distributorsFilter.length > 0) {
							sql += "AND (Distributors.DistributorName Like ? ";
							for (int i=1;i<distributorsFilter.length;i++) {
								sql += "OR Distributors.DistributorName Like ? ";
							}
							sql += ") ";
						}
					} else if(inhouse){
						sql += "Where Items.DropShipped = FALSE ";
						
						if(discontinued){
							sql += "AND Items.Discontinued = FALSE ";
						}
						
						if(null != distributorsFilter && distributorsFilter.length > 0) {
							sql += "AND (Distributors.DistributorName Like ? ";
							for (int i=1;i<distributorsFilter.length;i++) {
								sql += "OR Distributors.DistributorName Like ? ";
							}
							sql += ") ";
						}
					} else if(discontinued){
						sql += "Where Items.Discontinued = FALSE ";
						
						if(null != distributorsFilter && distributorsFilter.length > 0) {
							sql += "AND (Distributors.DistributorName Like ? ";
							for (int i=1;i<distributorsFilter.length;i++) {
								sql += "OR Distributors.DistributorName Like ? ";
							}
							sql += ") ";
						}
					}else if(null != distributorsFilter && distributorsFilter.length > 0) {
						sql += "Where (Distributors.DistributorName Like ? ";
						for (int i=1;i<distributorsFilter.length;i++) {
							sql += "OR Distributors.DistributorName Like ? ";
						}
						sql += ") ";
					}
					
					sql += "ORDER BY Items.ItemID DESC ";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					int counter = 1;
					
					// Each distributor is bound as %name%, in the same order as the OR
					// placeholders.
					if(null != distributorsFilter) {
						for (int i=0;i<distributorsFilter.length;i++) {stmt.setString(counter++, "%" + distributorsFilter[i] + "%");}
					}
					rs = stmt.executeQuery(); 
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		// The return sits inside the synchronized block, so the lock is released as the method
		// returns.
		return rs;
		}
	}
	
	/**
	 * Appends one SELECT to a growing UNION chain. sqlPrefix is the SELECT, FROM and JOIN text,
	 * sqlChunk is the chain so far (empty for the first), and columnName is the Items column
	 * matched with LIKE. Unlike the non-search branch of getInventoryList, inhouse and
	 * discontinued add their conditions whatever instock and oos are. Each appended SELECT has one
	 * search placeholder, then one per distributor.
	 */
	public String createInventoryUnion(String sqlPrefix, String sqlChunk, String columnName, boolean instock, boolean oos, boolean inhouse, boolean discontinued, String[] distributorsFilter) {
		if(sqlChunk.isEmpty()){
			sqlChunk = sqlPrefix;
		} else {
			sqlChunk += " UNION " + sqlPrefix;
		}
		// columnName is concatenated into the SQL, so it must name a column of Items;
		// getInventoryList passes fixed names.
		sqlChunk += "WHERE (UPPER(Items." + columnName + ") LIKE ?) ";
		
		if(instock){
			sqlChunk += "AND Inventory.ItemQuantity > 0 ";
		} else if(oos){
			sqlChunk += "AND Inventory.ItemQuantity <= 0 ";
		}
		
		if(inhouse){
			sqlChunk += "AND Items.DropShipped = FALSE ";
		}
		
		if(discontinued){
			sqlChunk += "AND Items.Discontinued = FALSE ";
		}
		
		if(null != distributorsFilter && distributorsFilter.length > 0) {
			sqlChunk += "AND (Distributors.DistributorName Like ? ";
			for (int i=1;i<distributorsFilter.length;i++) {
				sqlChunk += "OR Distributors.DistributorName Like ? ";
			}
			sqlChunk += ") ";
		}
		
		return sqlChunk;
	}
	
	/**
	 * Same as createInventoryUnion but joins with UNION ALL, which keeps duplicates;
	 * getInventoryList uses it for every column except the last.
	 */
	public String createInventoryUnionAll(String sqlPrefix, String sqlChunk, String columnName, boolean instock, boolean oos, boolean inhouse, boolean discontinued, String[] distributorsFilter) {
		if(sqlChunk.isEmpty()){
			sqlChunk = sqlPrefix;
		} else {
			sqlChunk += " UNION ALL " + sqlPrefix;
		}
		sqlChunk += "WHERE (UPPER(Items." + columnName + ") LIKE ?) ";
		
		if(instock){
			sqlChunk += "AND Inventory.ItemQuantity > 0 ";
		} else if(oos){
			sqlChunk += "AND Inventory.ItemQuantity <= 0 ";
		}
		
		if(inhouse){
			sqlChunk += "AND Items.DropShipped = FALSE ";
		}
		
		if(discontinued){
			sqlChunk += "AND Items.Discontinued = FALSE ";
		}
		
		if(null != distributorsFilter && distributorsFilter.length > 0) {
			sqlChunk += "AND (Distributors.DistributorName Like ? ";
			for (int i=1;i<distributorsFilter.length;i++) {
				sqlChunk += "OR Distributors.DistributorName Like ? ";
			}
			sqlChunk += ") ";
		}
		
		return sqlChunk;
	}
	
	public ResultSet getWebsiteList(){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// Website product rows, without the Items join.
				String sql = "SELECT * FROM WebsiteProducts";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				rs = stmt.executeQuery();
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getWebsiteList(String searchString, boolean enabled) {
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				String sql = "SELECT * FROM WebsiteProducts INNER JOIN Items ON WebsiteProducts.ItemID = Items.ItemID ";

				// With search text, seven columns across WebsiteProducts and Items are matched
				// against %TEXT%, and enabled restricts the result to enabled products through an
				// eighth placeholder. Without text, enabled adds a literal condition instead. In
				// both cases false returns enabled and disabled products alike.
				if(null != searchString && !searchString.trim().equals("")) {
					sql = sql + " WHERE ";
					searchString = "%" + searchString.toUpperCase().trim() + "%";
	
					sql = sql +
							"(UPPER(WebsiteProducts.ItemID) LIKE ? OR UPPER(WebsiteProducts.OEM) LIKE ? OR " +
							"UPPER(WebsiteProducts.BriefDescription) LIKE ? OR UPPER(WebsiteProducts.Description) LIKE ? OR " +
							"UPPER(Items.ItemName) LIKE ? OR UPPER(Items.DistributorProductID) LIKE ? OR UPPER(WebsiteProducts.keywords) LIKE ?) ";

					if(enabled){
						sql = sql + "AND WebsiteProducts.Enabled = ?";
					}

					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, searchString);
					stmt.setString(2, searchString);
					stmt.setString(3, searchString);
					stmt.setString(4, searchString);
					stmt.setString(5, searchString);
					stmt.setString(6, searchString);
					stmt.setString(7, searchString);

					if(enabled){
						stmt.setBoolean(8, enabled);
					}

					rs = stmt.executeQuery();
				}else{

					if(enabled){
						sql = sql + " WHERE WebsiteProducts.Enabled=true";
					}

					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					rs = stmt.executeQuery();
				}
			}catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getOosInventory(){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// Inventory rows marked by the OOSItem column, whatever their quantity.
				String sql = "SELECT * FROM Inventory where OOSItem=true";
				rs = stmt.executeQuery(sql);
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public void updateInventory(ArrayList<InventoryElement> inventoryElement){
		synchronized (_lock) {
			try {
				// Each element is saved in turn. A nonzero InventoryID updates that row; zero
				// inserts a new row and copies the generated key into the element. An exception
				// stops the loop and leaves the later elements unsaved.
				for (int i = 0; i < inventoryElement.size(); i++) {
					if (0 != inventoryElement.get(i).getInventoryID()) {
						String sql = "UPDATE Inventory SET ItemID= ?, ItemCost=? , ItemQuantity=? , OOSItem=? ";
						// The stock date is written only when present. An update without one keeps
						// the stored StockDate and moves the InventoryID placeholder from 6 to 5.
						if(null != inventoryElement.get(i).getStockDate() && !inventoryElement.get(i).getStockDate().equals("")){
							sql += ", StockDate=? ";
						}
						sql += " WHERE InventoryID =? ";
						PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
						stmt.setString(1, inventoryElement.get(i).getItemID());
						stmt.setFloat(2, inventoryElement.get(i).getItemCost());
						stmt.setInt(3, inventoryElement.get(i).getItemQuantity());
						stmt.setBoolean(4, inventoryElement.get(i).isOosItem());
						if(null != inventoryElement.get(i).getStockDate() && !inventoryElement.get(i).getStockDate().equals("")){
							stmt.setDate(5, inventoryElement.get(i).getStockDate());
							stmt.setInt(6, inventoryElement.get(i).getInventoryID());
						} else {
							stmt.setInt(5, inventoryElement.get(i).getInventoryID());
						}
						
						stmt.executeUpdate();
					} else {
						String sql = "";
						if(null != inventoryElement.get(i).getStockDate() && !inventoryElement.get(i).getStockDate().equals("")){
							// Without a stock date the column is left out of the insert, so it
							// gets the table's default or NULL.
							sql = "INSERT INTO Inventory (ItemID, ItemCost, ItemQuantity, OOSItem, StockDate) VALUES(?, ?, ?, ?, ?)";
						} else {
							sql = "INSERT INTO Inventory (ItemID, ItemCost, ItemQuantity, OOSItem) VALUES(?, ?, ?, ?)";
						}
						PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
						stmt.setString(1, inventoryElement.get(i).getItemID());
						stmt.setFloat(2, inventoryElement.get(i).getItemCost());
						stmt.setInt(3, inventoryElement.get(i).getItemQuantity());
						stmt.setBoolean(4, inventoryElement.get(i).isOosItem());
						
						if(null != inventoryElement.get(i).getStockDate() && !inventoryElement.get(i).getStockDate().equals("")){
							stmt.setDate(5, inventoryElement.get(i).getStockDate());
						}
						stmt.executeUpdate();
						// The generated InventoryID is written back so the caller's object can
						// later be updated or deleted by ID.
						ResultSet rs = stmt.getGeneratedKeys();
						if(null != rs && rs.next()){
							inventoryElement.get(i).setInventoryID(rs.getInt(1));
						}
					}
				}
			}
			catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public void updateInventory(InventoryElement inventoryElement){
		synchronized (_lock) {
			try {
				// Single-element form of the list update above, with the same rules for the ID and
				// the stock date.
				if (0 != inventoryElement.getInventoryID()) {
					String sql = "UPDATE Inventory SET ItemID= ?, ItemCost=? , ItemQuantity=? , OOSItem=? ";
					if(null != inventoryElement.getStockDate() && !inventoryElement.getStockDate().equals("")){
						sql += ", StockDate= ?";
					}
					
					sql += " WHERE InventoryID =? ";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, inventoryElement.getItemID());
					stmt.setFloat(2, inventoryElement.getItemCost());
					stmt.setInt(3, inventoryElement.getItemQuantity());
					stmt.setBoolean(4, inventoryElement.isOosItem());
					if(null != inventoryElement.getStockDate() && !inventoryElement.getStockDate().equals("")){
						stmt.setDate(5, inventoryElement.getStockDate());
						stmt.setInt(6, inventoryElement.getInventoryID());
					} else {
						stmt.setInt(5, inventoryElement.getInventoryID());
					}
					
					stmt.executeUpdate();
				} else {
					String sql = "";
					if(null != inventoryElement.getStockDate() && !inventoryElement.getStockDate().equals("")){
						sql = "INSERT INTO Inventory (ItemID, ItemCost, ItemQuantity, OOSItem, StockDate) VALUES(?, ?, ?, ?, ?)";
					} else {
						sql = "INSERT INTO Inventory (ItemID, ItemCost, ItemQuantity, OOSItem) VALUES(?, ?, ?, ?)";
					}
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, inventoryElement.getItemID());
					stmt.setFloat(2, inventoryElement.getItemCost());
					stmt.setInt(3, inventoryElement.getItemQuantity());
					stmt.setBoolean(4, inventoryElement.isOosItem());
					
					if(null != inventoryElement.getStockDate() && !inventoryElement.getStockDate().equals("")){
						stmt.setDate(5, inventoryElement.getStockDate());
					}
					stmt.executeUpdate();
					ResultSet rs = stmt.getGeneratedKeys();
					if(null != rs && rs.next()){
						inventoryElement.setInventoryID(rs.getInt(1));
					}
				}
			}
			catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void updateWebsiteElement(WebsiteElement websiteElement){
		synchronized (_lock) {
			try {
				// Upserts a product row keyed by ItemID: update first, then insert all 14 columns
				// when no row matched.
				String sql = "UPDATE WebsiteProducts SET Oem= ?, Price =? , PriceRetail =? , BriefDescription =? , Description =? , Thumbnail =? , Photo1 =? , Photo2 =? , Photo3 =? , CategoryID =? , " +
						"KeyWords =? , Enabled =? , Featured =?  WHERE ItemID =? ";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, websiteElement.getOem());
				stmt.setFloat(2, websiteElement.getPrice());
				stmt.setFloat(3, websiteElement.getPriceRetail());
				stmt.setString(4, websiteElement.getBriefDescription());
				stmt.setString(5, websiteElement.getDescription());
				stmt.setString(6, websiteElement.getThumbnail());
				stmt.setString(7, websiteElement.getPhoto1());
				stmt.setString(8, websiteElement.getPhoto2());
				stmt.setString(9, websiteElement.getPhoto3());
				stmt.setInt(10, websiteElement.getCategoryID());
				stmt.setString(11, websiteElement.getKeywords());
				stmt.setBoolean(12, websiteElement.isEnabled());
				stmt.setBoolean(13, websiteElement.isFeatured());
				stmt.setString(14, websiteElement.getItemID());
				stmt.executeUpdate();

				if (0 == stmt.getUpdateCount()) {
					sql = "INSERT INTO WebsiteProducts  (ItemID, Oem, Price, PriceRetail, BriefDescription, Description, Thumbnail, Photo1, Photo2, Photo3, CategoryID,Keywords, Enabled, Featured) " +
							"Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, websiteElement.getItemID());
					stmt.setString(2, websiteElement.getOem());
					stmt.setFloat(3, websiteElement.getPrice());
					stmt.setFloat(4, websiteElement.getPriceRetail());
					stmt.setString(5, websiteElement.getBriefDescription());
					stmt.setString(6, websiteElement.getDescription());
					stmt.setString(7, websiteElement.getThumbnail());
					stmt.setString(8, websiteElement.getPhoto1());
					stmt.setString(9, websiteElement.getPhoto2());
					stmt.setString(10, websiteElement.getPhoto3());
					stmt.setInt(11, websiteElement.getCategoryID());
					stmt.setString(12, websiteElement.getKeywords());
					stmt.setBoolean(13, websiteElement.isEnabled());
					stmt.setBoolean(14, websiteElement.isFeatured());
					stmt.executeUpdate();
				}
			}
			catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void updateConsumedInventory(ConsumedInventory consumedInventory) {
		synchronized (_lock) {
			try {
				// Records that an order line consumed one inventory row; each call adds a new row.
				String sql = "INSERT INTO ConsumedInventory(OrderDetailsID, InventoryID) VALUES (?, ?)";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setInt(1, consumedInventory.getOrderDetailsID());
				stmt.setInt(2, consumedInventory.getInventoryID());
				stmt.executeUpdate();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public ResultSet getItemList(){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// All Items rows, unfiltered.
				String sql = "SELECT * FROM Items";
				rs = stmt.executeQuery(sql);
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public void updateItem(Item item) {
		synchronized (_lock) {
			try {
				// The UPDATE rewrites ItemID to the same value it matches on.
				String sql = "UPDATE Items SET ItemID= ?, DistributorProductID= ?, ItemName= ? , ItemWeight= ? , ItemDescription= ? , " +
						"DistributorID= ? , DropShipped= ? , Location= ? , Discontinued= ? , PackedWeight= ?  WHERE ItemID= ? ";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, item.getItemID());
				// A null or empty distributor product ID defaults to the ItemID. The item object
				// is changed too, so the insert below and later readers of the object see the same
				// value.
				if(null != item.getDistributorProductID() && !item.getDistributorProductID().equals("")){
					stmt.setString(2, item.getDistributorProductID());
				}else{
					item.setDistributorProductID(item.getItemID());
					stmt.setString(2, item.getItemID());
				}
				stmt.setString(3, item.getItemName());
				stmt.setFloat(4, item.getItemWeight());
				stmt.setString(5, item.getItemDescription());
				stmt.setInt(6, item.getDistributorID());
				stmt.setBoolean(7, item.isDropShipped());
				stmt.setString(8, item.getLocation());
				stmt.setBoolean(9, item.isDiscontinued());
				stmt.setFloat(10, item.getPackedWeight());
				stmt.setString(11, item.getItemID());
				stmt.executeUpdate();
				
				// Zero rows updated means the ItemID is new, so the item is inserted.
				if(0 == stmt.getUpdateCount()){
					sql = "INSERT INTO Items  (ItemID, DistributorProductID, ItemName, ItemWeight, ItemDescription, DistributorID, DropShipped, Location, Discontinued, PackedWeight) " +
							"Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, item.getItemID());
					stmt.setString(2, item.getDistributorProductID());
					stmt.setString(3, item.getItemName());
					stmt.setFloat(4, item.getItemWeight());
					stmt.setString(5, item.getItemDescription());
					stmt.setInt(6, item.getDistributorID());
					stmt.setBoolean(7, item.isDropShipped());
					stmt.setString(8, item.getLocation());
					stmt.setBoolean(9, item.isDiscontinued());
					stmt.setFloat(10, item.getPackedWeight());
					stmt.executeUpdate();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Cuts name to at most length characters; a 15-character value with length 12 keeps its first
	 * 12. Shorter values come back unchanged, and a null name throws.
	 */
	private String createSubstring(String name, int length){
		if(name.length() > length){
			name = name.substring(0, length);
		}
		
		return name;
	}
	
	/**
	 * Truncates customer fields in place before they are written: 255 characters for address and
	 * name, 80 for city, e-mail and user name, 32 for country and state, and 12 for the zip code.
	 * Comments are left as they are, and null fields are skipped.
	 */
	private void condenseStrings(Customer customer){
		if(customer.getCustomerAddress() != null){
			customer.setCustomerAddress(createSubstring(customer.getCustomerAddress(), 255));
		}
		if(customer.getCustomerCity() != null){
			customer.setCustomerCity(createSubstring(customer.getCustomerCity(), 80));
		}
		if(customer.getCustomerCountry() != null){
			customer.setCustomerCountry(createSubstring(customer.getCustomerCountry(), 32));
		}
		
		if(customer.getCustomerEmail() != null){
			customer.setCustomerEmail(createSubstring(customer.getCustomerEmail(), 80));
		}
		
		if(customer.getCustomerName() != null){
			customer.setCustomerName(createSubstring(customer.getCustomerName(), 255));
		}
		
		if(customer.getCustomerState() != null){
			customer.setCustomerState(createSubstring(customer.getCustomerState(), 32));
		}
		
		if(customer.getCustomerUserName() != null){
			customer.setCustomerUserName(createSubstring(customer.getCustomerUserName(), 80));
		}
		
		if(customer.getCustomerZipcode() != null){
			customer.setCustomerZipcode(createSubstring(customer.getCustomerZipcode(), 12));
		}
	}
	
	public void updateCustomer(Customer customer) {
		synchronized(_lock) {
			try {
				// Truncation comes first so the UPDATE matches on the same shortened user name
				// that an earlier insert stored. The caller's object keeps the shortened values.
				condenseStrings(customer);
				// Upsert keyed by CustomerUserName: the update also writes the user name back, and
				// when no row matches the customer is inserted.
				String sql = "UPDATE Customers SET CustomerUserName= ?, CustomerEmail= ? , CustomerName= ? , CustomerCountry= ? , CustomerAddress= ? , CustomerCity= ? ," +
						" CustomerState= ? , CustomerZipCode= ? , CustomerComments= ?  WHERE CustomerUserName= ? ";
				PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
				stmt.setString(1, customer.getCustomerUserName());
				stmt.setString(2, customer.getCustomerEmail());
				stmt.setString(3, customer.getCustomerName());
				stmt.setString(4, customer.getCustomerCountry());
				stmt.setString(5, customer.getCustomerAddress());
				stmt.setString(6, customer.getCustomerCity());
				stmt.setString(7, customer.getCustomerState());
				stmt.setString(8, customer.getCustomerZipcode());
				stmt.setString(9, customer.getCustomerComments());
				stmt.setString(10, customer.getCustomerUserName());
				stmt.executeUpdate();

				if (0 == stmt.getUpdateCount()) {
					sql = "INSERT INTO Customers  (CustomerUserName, CustomerEmail, CustomerName, CustomerCountry, CustomerAddress, CustomerCity, CustomerState, CustomerZipCode, CustomerComments)" +
					"Values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
					stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setString(1, customer.getCustomerUserName());
					stmt.setString(2, customer.getCustomerEmail());
					stmt.setString(3, customer.getCustomerName());
					stmt.setString(4, customer.getCustomerCountry());
					stmt.setString(5, customer.getCustomerAddress());
					stmt.setString(6, customer.getCustomerCity());
					stmt.setString(7, customer.getCustomerState());
					stmt.setString(8, customer.getCustomerZipcode());
					stmt.setString(9, customer.getCustomerComments());
					stmt.executeUpdate();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public ResultSet searchExpenses(long searchFrom, long searchTo, ArrayList<Integer> filteredList, String searchString){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// The search text must be non-null; getExpenses calls this only with non-blank
				// text.
				DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(searchFrom);
				// The pattern is matched against six columns, including numeric and date columns
				// read through UPPER.
				searchString = "%" + searchString.toUpperCase() + "%";
				// Both ends of the range are formatted as yyyy-MM-dd in the default time zone and
				// written into the SQL as literals, so only the text pattern is a bound parameter.
				String sql = "SELECT * FROM Expenses WHERE (UPPER(ExpenseComment) LIKE ? OR " +
						"UPPER(ExpenseReason) LIKE ? OR UPPER(ExpenseID) LIKE ? OR UPPER(ExpenseReasonID) LIKE ? OR " +
						"UPPER(ExpenseDate) LIKE ? OR UPPER(ExpenseCost) LIKE ?) " +
						"AND (ExpenseDate >= '" + formatter.format(calendar.getTime()) + "' ";
				calendar.setTimeInMillis(searchTo);
				sql += "AND ExpenseDate <= '"+formatter.format(calendar.getTime())+"' )";
				// Reason IDs are appended as an OR group; [3, 7] gives AND (ExpenseReasonID=3 OR
				// ExpenseReasonID=7). An empty list adds no reason filter, and a null list throws.
				if (filteredList.size() > 0){
					sql += "AND (ExpenseReasonID=" + filteredList.get(0);
					for(int i=1; i<filteredList.size(); i++){
						sql += " OR ExpenseReasonID=" + filteredList.get(i);
					}
					sql += ")";
				}
				sql += " ORDER BY Expenses.ExpenseDate ASC";
				PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
				stmt.setString(1, searchString);
				stmt.setString(2, searchString);
				stmt.setString(3, searchString);
				stmt.setString(4, searchString);
				stmt.setString(5, searchString);
				stmt.setString(6, searchString);
				rs = stmt.executeQuery();
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getExpenses(long searchFrom, long searchTo, ArrayList<Integer> filteredList, String searchString){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// Non-blank search text is handed to searchExpenses, whose nested synchronized
				// block re-enters the lock already held here.
				if(null != searchString && !searchString.trim().equals("")){
					rs = searchExpenses(searchFrom, searchTo, filteredList, searchString);
				} else {
					// Without text, the same date and reason filters are built with no LIKE
					// clauses and run as a plain Statement.
					Statement stmt = this.dbConnection.createStatement();
					String sql = "SELECT * FROM Expenses WHERE ";
					DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(searchFrom);
					sql += "ExpenseDate >= '" +formatter.format(calendar.getTime())+"' ";
					calendar.setTimeInMillis(searchTo);
					sql += "AND ExpenseDate <= '"+formatter.format(calendar.getTime())+"' ";
					if (filteredList.size() > 0){
						sql += "AND (ExpenseReasonID=" + filteredList.get(0);
						for(int i=1; i<filteredList.size(); i++){
							sql += " OR ExpenseReasonID=" + filteredList.get(i);
						}
						sql += ")";
					}
					sql += " ORDER BY Expenses.ExpenseDate ASC";
					rs = stmt.executeQuery(sql);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getCompletedOrders(long searchFrom, long searchTo){
		ResultSet rs = null;
		// Wraps the completed status in a one-element array so the shared status-and-date query
		// can be reused. Locking happens inside getOrderList.
		OrderStatus [] completedStatus= new OrderStatus[1];
		completedStatus[0] = OrderStatusList.getInstance().getCompletedOrderStatus();
		rs = getOrderList(completedStatus, searchFrom, searchTo);

		return rs;
	}
	
	public int updateExpense(Expense expense){
		synchronized(_lock) {
			try {
				// A nonzero ExpenseID is updated. If no row has that ID, the expense is inserted
				// and its ID is replaced by the generated one. Zero always inserts. The ID
				// returned is the one the object holds at the end.
				if (0 != expense.getExpenseID()) {
					String sql = "UPDATE Expenses SET ExpenseComment= ?, ExpenseCost= ?, ExpenseDate= ?, ExpenseReason= ?, " +
							"ExpenseID = ?, ExpenseReasonID = ? WHERE ExpenseID= ?";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, expense.getExpenseComment());
					stmt.setFloat(2, expense.getExpenseCost());
					stmt.setDate(3, expense.getExpenseDate());
					stmt.setString(4, expense.getExpenseReason());
					stmt.setInt(5, expense.getExpenseID());
					stmt.setInt(6, expense.getExpenseReasonID());
					stmt.setInt(7, expense.getExpenseID());
					stmt.executeUpdate();
					
					if (0 == stmt.getUpdateCount()) {
						sql = "INSERT INTO Expenses  (ExpenseComment, ExpenseCost, ExpenseDate, ExpenseReason, ExpenseReasonID)" +
								"Values (?, ?, ?, ?, ?)";
						stmt = this.dbConnection.prepareStatement(sql);
						stmt.setString(1, expense.getExpenseComment());
						stmt.setFloat(2, expense.getExpenseCost());
						stmt.setDate(3, expense.getExpenseDate());
						stmt.setString(4, expense.getExpenseReason());
						stmt.setInt(5, expense.getExpenseReasonID());
						stmt.executeUpdate();
						ResultSet rs = stmt.getGeneratedKeys();
						if(null != rs && rs.next()){
							expense.setExpenseID(rs.getInt(1));
						}
					}
				} else {
					String sql = "INSERT INTO Expenses  (ExpenseComment, ExpenseCost, ExpenseDate, ExpenseReason, ExpenseReasonID)" +
							"Values (?, ?, ?, ?, ?)";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, expense.getExpenseComment());
					stmt.setFloat(2, expense.getExpenseCost());
					stmt.setDate(3, expense.getExpenseDate());
					stmt.setString(4, expense.getExpenseReason());
					stmt.setInt(5, expense.getExpenseReasonID());
					stmt.executeUpdate();
					ResultSet rs = stmt.getGeneratedKeys();
					if(null != rs && rs.next()){
						expense.setExpenseID(rs.getInt(1));
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return expense.getExpenseID();
	}
	
	public ResultSet getOosOrderDetailsList(){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// Order lines flagged Backordered, without their orders or customers.
				String sql = "SELECT * FROM OrderDetails WHERE Backordered=TRUE";
				rs = stmt.executeQuery(sql);
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getOrderListForTrackingCheck() {
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				long dateRange = System.currentTimeMillis()-2592000000L; //only orders from the last 30 days
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(dateRange);
				// Completed orders dated within the last 30 days, one row per order line with its
				// customer columns, newest first.
				String sql = "SELECT * FROM Orders INNER JOIN OrderDetails ON Orders.OrderID = OrderDetails.OrderID INNER JOIN Customers ON Orders.CustomerUserName = Customers.CustomerUserName WHERE ";
				sql += "Orders.OrderStatusID="+OrderStatusList.getInstance().getCompletedOrderStatus().getOrderStatusID();
				sql += " AND OrderDate >= '" + formatter.format(calendar.getTime()) + "'";
				sql += " ORDER BY Orders.OrderDate DESC";
				rs = stmt.executeQuery(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return rs;
	}
	
	public ResultSet getOrderList(Integer[] statusFilters){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// An empty filter array runs nothing and returns null; a null array throws
				// NullPointerException out of the method.
				if (statusFilters.length >0){
					Statement stmt = this.dbConnection.createStatement();
					String sql = "SELECT * FROM Orders INNER JOIN OrderDetails ON Orders.OrderID = OrderDetails.OrderID INNER JOIN Customers ON Orders.CustomerUserName = Customers.CustomerUserName WHERE ";
					// Status IDs are written into the SQL as numbers joined by OR; [1, 4] gives
					// OrderStatusID=1 OR OrderStatusID=4.
					sql += "Orders.OrderStatusID="+statusFilters[0];
					for(int i=1; i<statusFilters.length; i++){
						sql = sql + " OR Orders.OrderStatusID="+statusFilters[i];
					}
					sql += " ORDER BY Orders.OrderDate DESC";
					rs = stmt.executeQuery(sql);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
		
	}
	
	/* Search Orders table from local SQL server */
	public ResultSet getOrderList(String searchString,OrderStatus[] searchFilters,long searchFrom,long searchTo, String results){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// Null or blank text returns null without running a query.
				if(null != searchString && !searchString.trim().equals("")) {
					// exactMatch is the bare uppercased input used for the OrderTotal comparison,
					// and searchString is the %TEXT% pattern for the 13 text clauses.
					String exactMatch = searchString.toUpperCase();
					searchString = "%" + searchString.toUpperCase() + "%";
					boolean isNumber = false;
					String sql = "SELECT * FROM Orders INNER JOIN OrderDetails ON Orders.OrderID = OrderDetails.OrderID INNER JOIN Customers ON Orders.CustomerUserName = Customers.CustomerUserName WHERE (UPPER(Orders.OrderComments) LIKE ? OR UPPER(OrderDetails.OrderNumber) LIKE ? OR OrderDetails.OrderID LIKE ? OR UPPER(OrderDetails.ItemID) LIKE ? OR " +
							"UPPER(OrderDetails.OrderDescription) LIKE ? OR UPPER(Customers.CustomerUserName) LIKE ? OR UPPER(Customers.CustomerEmail) LIKE ? OR UPPER(Customers.CustomerName) LIKE ? OR " +
							"UPPER(Customers.CustomerAddress) LIKE ? OR UPPER(Customers.CustomerCountry) LIKE ? OR UPPER(Customers.CustomerCity) LIKE ? OR UPPER(Customers.CustomerZipcode) LIKE ? OR " +
							"UPPER(Customers.CustomerState) LIKE ? ";
					// The OrderTotal clause is added only when the bare input is a dollar amount
					// and parses as a float. The closing parenthesis of the OR group is added in
					// every branch.
					if(null != MathParser.isDollarAmount(exactMatch)){
						try{
							Float.parseFloat(exactMatch);
							sql += "OR ROUND(Orders.OrderTotal,2) LIKE ? ) ";
							isNumber = true;
						} catch (Exception ex){
							isNumber = false;
							sql += ")";
						}
					} else {
						sql += ")";
					}
					// Status filters, when given, are ANDed as one OR group.
					if(null != searchFilters && searchFilters.length > 0){
						sql += "AND (Orders.OrderStatusID=" + searchFilters[0].getOrderStatusID();
						for (int i=1; i < searchFilters.length; i++){
							sql += " OR Orders.OrderStatusID=" + searchFilters[i].getOrderStatusID();
						}
						sql += ") ";
					}
					DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					Calendar calendar = Calendar.getInstance();
					// A from-time of 0 falls back to a fixed earliest date, and a to-time of 0
					// uses tomorrow's date so that orders dated today are included.
					if(searchFrom != 0){
						calendar.setTimeInMillis(searchFrom);
						sql += "AND OrderDate >= '" +formatter.format(calendar.getTime())+"' ";
					} else {
						sql += "AND OrderDate >= '2010-01-01' ";
					}
					if(searchTo != 0){ 
						calendar.setTimeInMillis(searchTo);
						sql += "AND OrderDate <= '"+formatter.format(calendar.getTime())+"' "; 
					} else {
						java.util.Date newDate = new java.util.Date();
						// java.util.Date normalizes an overflowing day, so adding 1 on the last
						// day of a month rolls over to the first of the next.
						newDate.setDate(newDate.getDate()+1);
						calendar.setTimeInMillis(newDate.getTime());
						sql += "AND OrderDate <= '"+formatter.format(calendar.getTime())+"' "; 
					}
					// The row limit is the last placeholder: 14 without the OrderTotal clause, 15
					// with it.
					sql += "ORDER BY Orders.OrderDate DESC LIMIT ?";
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setString(1, searchString);
					stmt.setString(2, searchString);
					stmt.setString(3, searchString);
					stmt.setString(4, searchString);
					stmt.setString(5, searchString);
					stmt.setString(6, searchString);
					stmt.setString(7, searchString);
					stmt.setString(8, searchString);
					stmt.setString(9, searchString);
					stmt.setString(10, searchString);
					stmt.setString(11, searchString);
					stmt.setString(12, searchString);
					stmt.setString(13, searchString);
					int limitIndex = 14;
					if(isNumber){
						stmt.setString(limitIndex++, exactMatch);
					}
					// results is bound as a trimmed string, and a null results binds SQL NULL.
					stmt.setString(limitIndex, null == results ? null : results.trim());
					
					rs = stmt.executeQuery();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	/* Get Order List from SQL server */
	public ResultSet getOrderList(OrderStatus[] searchFilters,long searchFrom,long searchTo){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// Builds the OR chain of status IDs from searchFilters, which must hold at least
				// one entry because index 0 is read without a check.
				String sql = "SELECT * FROM Orders INNER JOIN OrderDetails ON Orders.OrderID = OrderDetails.OrderID INNER JOIN Customers ON Orders.CustomerUserName = Customers.CustomerUserName WHERE Orders.OrderStatusID="+searchFilters[0].getOrderStatusID();
				for(int i=1; i<searchFilters.length; i++){
					sql += " OR Orders.OrderStatusID="+searchFilters[i].getOrderStatusID();
				}

				sql += " ";
				DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				Calendar calendar = Calendar.getInstance();
				// Zero for either bound leaves that side of the date range open.
				if(searchFrom != 0){							
					calendar.setTimeInMillis(searchFrom);
					sql += "AND OrderDate >= '" +formatter.format(calendar.getTime())+"' ";
				}
				if(searchTo != 0){ 
					calendar.setTimeInMillis(searchTo);
					sql += "AND OrderDate <= '"+formatter.format(calendar.getTime())+"' ";
				}
				
				sql += "ORDER BY Orders.OrderDate DESC";
				PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
				rs = stmt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getReorderList(long searchFrom, long searchTo) {
		ResultSet rs = null;
		synchronized(_lock) {

			try {					
				// Selects only the ItemID of completed order lines, one row per line sold, ordered
				// so that repeated items come out next to each other.
				String sql = "SELECT ItemID FROM Orders INNER JOIN OrderDetails ON Orders.OrderID = OrderDetails.OrderID WHERE Orders.OrderStatusID="+OrderStatusList.getInstance().getCompletedOrderStatus().getOrderStatusID();
				
				DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				Calendar calendar = Calendar.getInstance();
				if(searchFrom != 0){							
					calendar.setTimeInMillis(searchFrom);
					sql += "AND OrderDate >= '" +formatter.format(calendar.getTime())+"' ";
				}
				if(searchTo != 0){ 
					calendar.setTimeInMillis(searchTo);
					sql += "AND OrderDate <= '"+formatter.format(calendar.getTime())+"' ";
				}
				sql += "ORDER BY ItemID ASC";
				PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
				rs = stmt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	/* Get out of stock order list from local SQL server */
	public ResultSet getOosOrderList(){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// Backordered order lines with their orders and customers, newest order first.
				String sql = "SELECT * FROM Orders INNER JOIN OrderDetails ON Orders.OrderID = OrderDetails.OrderID INNER JOIN Customers ON Orders.CustomerUserName = Customers.CustomerUserName WHERE OrderDetails.Backordered=TRUE ";
				sql += "ORDER BY Orders.OrderDate DESC";
				PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
				rs = stmt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	/* Return customer list for customer management view */
	public ResultSet getCustomerList(Integer[] statusFilters) {
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				// Joins orders to customers, so a customer appears once per matching order. An
				// empty filter array returns null.
				if (statusFilters.length >0){
					Statement stmt = this.dbConnection.createStatement();
					String sql = "SELECT * FROM Orders INNER JOIN Customers ON Orders.CustomerUserName = Customers.CustomerUserName WHERE ";
					sql += "Orders.OrderStatusID="+statusFilters[0];
					for(int i=1; i<statusFilters.length; i++){
						sql += " OR Orders.OrderStatusID="+statusFilters[i];
					}
					rs = stmt.executeQuery(sql);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getOrderStatusList(){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// The order status lookup table, read whole.
				String sql = "SELECT * FROM OrderStatus";
				rs = stmt.executeQuery(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getRMAStatusList(){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// The RMA status lookup table, read whole.
				String sql = "SELECT * FROM RMAStatus";
				rs = stmt.executeQuery(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getRMAReasonList(){
	  ResultSet rs = null;
	  synchronized(_lock) {
		  try {
			  Statement stmt = this.dbConnection.createStatement();
			  // The RMA reason lookup table, read whole.
			  String sql = "SELECT * FROM RMAReason";
			  rs = stmt.executeQuery(sql);
		  } catch (SQLException e) {
			  e.printStackTrace();
		  }
	  }
	  return rs;
	}
	
	public void deleteRma(RMADetails rmaDetails) {
	      synchronized (_lock) {
	          try {
	              Statement stmt = this.dbConnection.createStatement();
	              // Deletes one RMA row; its number is written into the SQL.
	              String sql = "DELETE FROM RMADetails WHERE RmaNumberID=" + rmaDetails.getRmaNumberID();
	              stmt.executeUpdate(sql);
	          } catch (SQLException e) {
	              e.printStackTrace();
	          }
	      }
	  }
	
	public int updateRMA(RMADetails rmaElement) {
			synchronized (_lock) {
				try {
					// Upsert keyed by RmaNumberID; the update rewrites the number to itself.
					String sql = "UPDATE RMADetails SET RmaNumberID= ?, RMAComments= ?, RMADate= ?, CustomerUserName= ?, OrderDetailsID= ?," +
							"ReplacementTracking= ?, ReturnTracking= ?, RmaReasonID= ?, RmaStatusID= ? WHERE RmaNumberID= ?";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					int index = 1;
					stmt.setInt(index++, rmaElement.getRmaNumberID());
					stmt.setString(index++, rmaElement.getRmaComments());
					stmt.setDate(index++, rmaElement.getRmaDate());
					stmt.setString(index++, rmaElement.getCustomerUsername());
					stmt.setInt(index++, rmaElement.getOrderDetailsID());
					stmt.setString(index++, rmaElement.getReplacementTracking());
					stmt.setString(index++, rmaElement.getReturnTracking());
					stmt.setInt(index++, rmaElement.getRmaReasonID());
					stmt.setInt(index++, rmaElement.getRmaStatusID());
					stmt.setInt(index++, rmaElement.getRmaNumberID());
					stmt.executeUpdate();

					// No row updated means a new RMA. It is inserted without an RmaNumberID so the
					// database assigns one, which is then copied into the object and returned.
					if (0 == stmt.getUpdateCount()) {
						sql = "INSERT INTO RMADetails (RMAComments, ";
						// RMADate is added to both the column list and the values only when
						// present, keeping the placeholder count equal to the bindings.
						if (null != rmaElement.getRmaDate()	&& !rmaElement.getRmaDate().equals("")) {
							sql += "RMADate, ";
						}
						sql += "CustomerUserName, " +
								"OrderDetailsID,ReplacementTracking, ReturnTracking, RmaReasonID, RmaStatusID)Values (?, ";
						if (null != rmaElement.getRmaDate()	&& !rmaElement.getRmaDate().equals("")) {
							sql += "?, ";
						}

						sql += "?, ?, ?, ?, ?, ?)";

						stmt = this.dbConnection.prepareStatement(sql);
						index = 1;
						stmt.setString(index++, rmaElement.getRmaComments());
						if (null != rmaElement.getRmaDate() && !rmaElement.getRmaDate().equals("")) {
							stmt.setDate(index++, rmaElement.getRmaDate());
						}
						stmt.setString(index++, rmaElement.getCustomerUsername());
						stmt.setInt(index++, rmaElement.getOrderDetailsID());
						stmt.setString(index++, rmaElement.getReplacementTracking());
						stmt.setString(index++, rmaElement.getReturnTracking());
						stmt.setInt(index++, rmaElement.getRmaReasonID());
						stmt.setInt(index++, rmaElement.getRmaStatusID());
						stmt.executeUpdate();
						ResultSet rs = stmt.getGeneratedKeys();
						if (null != rs && rs.next()) {
							rmaElement.setRmaNumberID(rs.getInt(1));
						}
					}

				} catch (SQLException e) {
					e.printStackTrace();
				}
		}
		return rmaElement.getRmaNumberID();
	  }
	
	public ResultSet getRMAList(String searchString, Collection<Integer> statusFilters, Collection<Integer> reasonFilters, long searchFrom, long searchTo){
		ResultSet rs = null;
		// validQuery records whether any criterion was given; with none the method returns null
		// instead of every RMA.
		boolean validQuery = false;
		synchronized(_lock) {
			try {
				
				String sql = "SELECT * FROM RMADetails " +
						"INNER JOIN OrderDetails ON RMADetails.OrderDetailsID = OrderDetails.OrderDetailsID " +
						"INNER JOIN Customers ON RMADetails.CustomerUserName = Customers.CustomerUserName ";
				
				// index starts at 1 and is used only for the 14 search placeholders; the other
				// filters are written into the SQL.
				int index = 1;
				
				if(null != searchString && !searchString.trim().equals("")){
					validQuery = true;
					// searchString now holds the %TEXT% pattern, which the later non-blank checks
					// still see as non-blank, so those checks mean "search text was given".
					searchString = "%" + searchString.trim().toUpperCase() + "%";
					sql += "WHERE (UPPER(RMADetails.RMAComments) LIKE ? OR " +
							"RMADetails.RmaNumberID LIKE ? OR " +
							"UPPER(RMADetails.ReplacementTracking) LIKE ? OR UPPER(RMADetails.ReturnTracking) LIKE ? OR " +
							"UPPER(OrderDetails.ItemID) LIKE ? OR UPPER(OrderDetails.OrderDescription) LIKE ? OR " +
							"UPPER(Customers.CustomerUserName) LIKE ? OR UPPER(Customers.CustomerEmail) LIKE ? OR " +
							"UPPER(Customers.CustomerName) LIKE ? OR UPPER(Customers.CustomerAddress) LIKE ? OR " +
							"UPPER(Customers.CustomerCountry) LIKE ? OR UPPER(Customers.CustomerCity) LIKE ? OR " +
							"UPPER(Customers.CustomerZipcode) LIKE ? OR UPPER(Customers.CustomerState) LIKE ? ) ";
				}
				
				Iterator<Integer> statusIter = statusFilters.iterator();
				
				// Each later clause starts with AND when an earlier clause exists and with WHERE
				// otherwise. For example, no text, status {2} and reason {4} give WHERE
				// (RMADetails.RmaStatusID=2) AND (RMADetails.RmaReasonID=4).
				if(statusIter.hasNext()){
					validQuery = true;
					if(null != searchString && !searchString.trim().equals("")){
						sql += "AND (RMADetails.RmaStatusID=" + statusIter.next();
					} else {
						sql += "WHERE (RMADetails.RmaStatusID=" + statusIter.next();
					}

					while(statusIter.hasNext()){
						sql += " OR RMADetails.RmaStatusID=" + statusIter.next();
					}

					sql += ") ";
				}
				
				Iterator<Integer> reasonIter = reasonFilters.iterator();
				
				if(reasonIter.hasNext()){
					validQuery = true;
					if(null != searchString && !searchString.trim().equals("")){
						sql += "AND (RMADetails.RmaReasonID=" + reasonIter.next();
					} else if(statusFilters.size() > 0){
						sql += "AND (RMADetails.RmaReasonID=" + reasonIter.next();
					} else {
						sql += "WHERE (RMADetails.RmaReasonID=" + reasonIter.next();
					}

					while(reasonIter.hasNext()){
						sql += " OR RMADetails.RmaReasonID=" + reasonIter.next();
					}

					sql += ") ";
				}
				
				DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				Calendar calendar = Calendar.getInstance();
				
				if(searchFrom != 0){
					validQuery = true;
					calendar.setTimeInMillis(searchFrom);
					if(null != searchString && !searchString.trim().equals("")){
						sql += "AND RMADetails.RMADate >= '" +formatter.format(calendar.getTime())+"' ";
					} else if(statusFilters.size() > 0){
						sql += "AND RMADetails.RMADate >= '" +formatter.format(calendar.getTime())+"' ";
					} else if(reasonFilters.size() > 0){
						sql += "AND RMADetails.RMADate >= '" +formatter.format(calendar.getTime())+"' ";
					} else {
						sql += "WHERE RMADetails.RMADate >= '" +formatter.format(calendar.getTime())+"' ";
					}
				}

				// The to-date also checks searchFrom, the one earlier filter whose presence is
				// known from a nonzero time rather than from a collection.
				if(searchTo != 0){
					validQuery = true;
					calendar.setTimeInMillis(searchTo);
					if(null != searchString && !searchString.trim().equals("")){
						sql += "AND RMADetails.RMADate <= '"+formatter.format(calendar.getTime())+"' ";
					} else if(statusFilters.size() > 0){
						sql += "AND RMADetails.RMADate <= '"+formatter.format(calendar.getTime())+"' ";
					} else if(reasonFilters.size() > 0){
						sql += "AND RMADetails.RMADate <= '"+formatter.format(calendar.getTime())+"' ";
					} else if(searchFrom != 0){
						sql += "AND RMADetails.RMADate <= '"+formatter.format(calendar.getTime())+"' ";
					} else {
						sql += "WHERE RMADetails.RMADate <= '"+formatter.format(calendar.getTime())+"' ";
					}
				}
				
				sql += "ORDER BY RMADetails.RMADate DESC ";
				
				// Only search text needs bound parameters, since the filters and dates are already
				// in the SQL.
				if(validQuery){
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					if(null != searchString && !searchString.trim().equals("")){
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
						stmt.setString(index++, searchString);
					}
					
					rs = stmt.executeQuery();
				}
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getShippingMethodList(){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// The shipping method lookup table, read whole.
				String sql = "SELECT * FROM ShippingMethods";
				rs = stmt.executeQuery(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	/* updates OrderDetails. Only inserts once or inserts the new items on a reimported order */
	public int updateOrderDetails(OrderDetails orderDetails) {
		// Starts from the ID the object carries; only the insert path replaces it with a generated
		// key.
		int orderDetailsID = orderDetails.getOrderDetailsID();
		synchronized (_lock) {
			try {
				// Upsert keyed by TransactionID. ShipDate is part of the SET list only when
				// present, so a missing date keeps the stored one and every later placeholder
				// moves down one.
				String sql = "UPDATE OrderDetails SET TransactionID= ?, OrderID= ?, OrderNumber= ?";
				if(null != orderDetails.getShipDate() && !orderDetails.getShipDate().equals("")){
					sql = sql + ", ShipDate= ?";
				}
				sql = sql + ", ItemID= ?, AccountName= ?, TrackingNumber= ?, Carrier= ?, SalesPrice= ?, " +
						"ItemCost= ?, Inhouse= ?, Backordered= ?, Deleted= ?, OrderDescription= ?, EbaySite = ? " +
								"WHERE TransactionID= ?";
				
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				int index=1;
				stmt.setString(index++, orderDetails.getTransactionID());
				stmt.setInt(index++, orderDetails.getOrderID());
				stmt.setString(index++, orderDetails.getOrderNumber());
				if(null != orderDetails.getShipDate() && !orderDetails.getShipDate().equals("")){
					stmt.setDate(index++, orderDetails.getShipDate());
				}
				stmt.setString(index++, orderDetails.getItemID());
				stmt.setString(index++, orderDetails.getAccountName());

				stmt.setString(index++, orderDetails.getTrackingNumber());
				stmt.setString(index++, orderDetails.getCarrier());
				stmt.setFloat(index++, orderDetails.getSalesPrice());
				stmt.setFloat(index++,orderDetails.getItemCost());
				stmt.setBoolean(index++, orderDetails.isInhouse());
				stmt.setBoolean(index++, orderDetails.isBackordered());
				stmt.setBoolean(index++, orderDetails.isDeleted());
				stmt.setString(index++, orderDetails.getOrderDescription());
				stmt.setString(index++, orderDetails.getEbaySite());
				stmt.setString(index++, orderDetails.getTransactionID());
				stmt.executeUpdate();

				if (0 == stmt.getUpdateCount()) {
					// The insert puts Backordered fourth and omits Deleted, which then gets the
					// table's default or NULL. The bindings below follow this order, not the
					// UPDATE's.
					sql = "INSERT INTO OrderDetails  (TransactionID, OrderID, OrderNumber, Backordered, ";
					if(null != orderDetails.getShipDate() && !orderDetails.getShipDate().equals("")){
						sql = sql + "ShipDate, ";
					}
					sql = sql + "ItemID, AccountName, TrackingNumber, Carrier, SalesPrice, " +
										"ItemCost, Inhouse, OrderDescription, EbaySite)" +
										"Values (?, ?, ?, ?, ";
					if(null != orderDetails.getShipDate() && !orderDetails.getShipDate().equals("")){
						sql = sql + "?, ";
					}
					sql = sql + "?, ?, ?, ?, ?, ?, ?, ?, ?)";
					stmt = this.dbConnection.prepareStatement(sql);
					index = 1;
					stmt.setString(index++, orderDetails.getTransactionID());
					stmt.setInt(index++, orderDetails.getOrderID());
					stmt.setString(index++, orderDetails.getOrderNumber());
					stmt.setBoolean(index++, orderDetails.isBackordered());
					if(null != orderDetails.getShipDate() && !orderDetails.getShipDate().equals("")){
						stmt.setDate(index++, orderDetails.getShipDate());
					}
					stmt.setString(index++, orderDetails.getItemID());
					stmt.setString(index++, orderDetails.getAccountName());

					stmt.setString(index++, orderDetails.getTrackingNumber());
					stmt.setString(index++, orderDetails.getCarrier());
					stmt.setFloat(index++, orderDetails.getSalesPrice());
					stmt.setFloat(index++,orderDetails.getItemCost());
					stmt.setBoolean(index++, orderDetails.isInhouse());
					stmt.setString(index++, orderDetails.getOrderDescription());
					stmt.setString(index++, orderDetails.getEbaySite());
					stmt.executeUpdate();
					
					ResultSet rs = stmt.getGeneratedKeys();
					if(null != rs && rs.next()){
						orderDetailsID=rs.getInt(1);
						orderDetails.setOrderDetailsID(orderDetailsID);
					}
				}
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		// Returns the object's ID, which is set from the generated key on insert and unchanged on
		// update.
		return orderDetails.getOrderDetailsID();
	}
	
	public void updateOosOrderDetails(OrderDetails orderDetails) {
		synchronized (_lock) {
			try {
				// Changes only the cost and backorder state of one order line, found by its
				// OrderDetailsID.
				String sql = "UPDATE OrderDetails SET ItemCost= ?, Backordered= ? WHERE OrderDetailsID= ?";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setFloat(1, orderDetails.getItemCost());
				stmt.setBoolean(2, orderDetails.isBackordered());
				stmt.setInt(3, orderDetails.getOrderDetailsID());
				stmt.executeUpdate();
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void deleteOrder(Order order) {
		synchronized (_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// Deletes only the Orders row; its OrderDetails rows are not removed here.
				String sql = "DELETE FROM Orders WHERE OrderID=" + order.getOrderID();

				stmt.executeUpdate(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void deleteInventoryElement(InventoryElement element) {
		synchronized (_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// Removes one inventory row by its ID.
				String sql = "DELETE FROM Inventory WHERE InventoryID=" + element.getInventoryID();
				
				stmt.executeUpdate(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void deleteAllInventoryElements(InventoryElement element) {
		synchronized (_lock) {
			try {
				// Removes every inventory row for the element's ItemID, not only this element's
				// row.
				String sql = "DELETE FROM Inventory WHERE ItemID=?";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, element.getItemID());
				
				stmt.executeUpdate();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void deleteExpense(Expense expense) {
		synchronized (_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// Deletes one expense by its ID.
				String sql = "DELETE FROM Expenses WHERE ExpenseID=" + expense.getExpenseID();

				stmt.executeUpdate(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public int updateOrder(Order order) {
		// The customer is upserted first, under its own acquisition of the lock, so the order's
		// CustomerUserName refers to a stored customer.
		updateCustomer(order.getCustomer());
		synchronized (_lock) {
			try {
				// A nonzero OrderID updates in place, with no fallback insert, so an ID that has
				// no row changes nothing. Zero inserts and copies the generated key back.
				if(0 != order.getOrderID()){
					String sql = "UPDATE Orders SET CustomerUserName=? , OrderDate= ? , OrderTotal= ? , ShippingMethodID= ? , " +
							"ShippingCost= ? , ShippingPaid= ? , OrderStatusID= ? , OrderComments= ?  WHERE OrderID= ? ";
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					
					stmt.setString(1, order.getCustomer().getCustomerUserName());
					stmt.setDate(2, order.getOrderDate());
					stmt.setFloat(3, order.getOrderTotal());
					// The ShippingMethodID column is filled from getShippingMethodName().
					stmt.setString(4,order.getShippingMethodName());
					stmt.setFloat(5, order.getShippingCost());
					stmt.setFloat(6, order.getShippingPaid());
					stmt.setInt(7, order.getOrderStatusID());
					stmt.setString(8, order.getOrderComments());
					stmt.setInt(9, order.getOrderID());
					stmt.executeUpdate();
				} else {
					String sql = "INSERT INTO Orders (CustomerUserName, OrderDate, OrderTotal, ShippingMethodID, " +
							"ShippingCost, ShippingPaid, OrderStatusID, OrderComments) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setString(1, order.getCustomer().getCustomerUserName());
					stmt.setDate(2, order.getOrderDate());
					stmt.setFloat(3, order.getOrderTotal());
					stmt.setString(4,order.getShippingMethodName());
					stmt.setFloat(5, order.getShippingCost());
					stmt.setFloat(6, order.getShippingPaid());
					stmt.setInt(7, order.getOrderStatusID());
					stmt.setString(8, order.getOrderComments());
					stmt.executeUpdate();
					
					ResultSet rs = stmt.getGeneratedKeys();
					if(null != rs && rs.next()){
						order.setOrderID(rs.getInt(1));
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return order.getOrderID();
	}
	
	public ResultSet getCustomerByUsername(String username){
		ResultSet rs = null;
		synchronized (_lock) {
			try {
				// Customer rows for one user name.
				String sql = "SELECT * FROM Customers WHERE CustomerUserName = ?";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, username);
				rs = stmt.executeQuery();
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getCustomerByEmail(String email){
		ResultSet rs = null;
		synchronized (_lock) {
			try {
				// Customer rows whose e-mail matches exactly.
				String sql = "SELECT * FROM Customers WHERE CustomerEmail = ?";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, email);
				rs = stmt.executeQuery();
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getDistributors(){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// All distributor rows.
				String sql = "SELECT * FROM Distributors";
				rs = stmt.executeQuery(sql);
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public ResultSet getCustomFees() {
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// All custom fee rows.
				String sql = "SELECT * FROM CustomFees";
				rs = stmt.executeQuery(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public int updateDistributor(Distributor distributor){
		synchronized (_lock) {
			try {
				// A nonzero ID updates and zero inserts and stores the generated ID; the returned
				// ID is the object's after either path.
				if(0 != distributor.getDistributorID()){
					String sql = "UPDATE Distributors SET DistributorName=? , DistributorContact= ? , DistributorPhone= ? , " +
							"DistributorEmail= ? , DistributorWebsite= ?  WHERE DistributorID= ? ";
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setString(1, distributor.getDistributorName());
					stmt.setString(2, distributor.getDistributorContact());
					stmt.setString(3, distributor.getDistributorPhone());
					stmt.setString(4, distributor.getDistributorEmail());
					stmt.setString(5, distributor.getDistributorWebsite());
					stmt.setInt(6, distributor.getDistributorID());
					stmt.executeUpdate();
				} else {
					String sql = "INSERT INTO Distributors (DistributorName, DistributorContact, DistributorPhone, " +
							"DistributorEmail, DistributorWebsite) VALUES (?, ?, ?, ?, ?)";
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setString(1, distributor.getDistributorName());
					stmt.setString(2, distributor.getDistributorContact());
					stmt.setString(3, distributor.getDistributorPhone());
					stmt.setString(4, distributor.getDistributorEmail());
					stmt.setString(5, distributor.getDistributorWebsite());
					stmt.executeUpdate();
					
					ResultSet rs = stmt.getGeneratedKeys();
					if(null != rs && rs.next()){
						distributor.setDistributorID(rs.getInt(1));
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return distributor.getDistributorID();
	}
	
	public void removeCustomFee(CustomFee customFee){
		synchronized (_lock) {
			try{
				// Deletes one fee by its ID. Any exception is discarded without printing, so the
				// caller sees no sign of a failure.
				String sql = "DELETE FROM CustomFees WHERE CustomFeeID ="+ customFee.getCustomFeeID();
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.executeUpdate();
			} catch (Exception e){
				
			}
		}
	}
	
	public int updateCustomFee(CustomFee customFee){
		synchronized (_lock) {
			try {
				// The same ID-based update-or-insert as updateDistributor.
				if(0 != customFee.getCustomFeeID()){
					String sql = "UPDATE CustomFees SET CustomFeeName=? , CustomFeePercentage= ? , CustomFeeFlatCost= ?  WHERE CustomFeeID= ? ";
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setString(1, customFee.getFeeName());
					stmt.setDouble(2, customFee.getFeePercentage());
					stmt.setDouble(3, customFee.getFeeFlatCost());
					stmt.setInt(4, customFee.getCustomFeeID());
					stmt.executeUpdate();
				} else {
					String sql = "INSERT INTO CustomFees (CustomFeeName, CustomFeePercentage, CustomFeeFlatCost) VALUES (?, ?, ?)";
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setString(1, customFee.getFeeName());
					stmt.setDouble(2, customFee.getFeePercentage());
					stmt.setDouble(3, customFee.getFeeFlatCost());
					stmt.executeUpdate();
					
					ResultSet rs = stmt.getGeneratedKeys();
					if(null != rs && rs.next()){
						customFee.setCustomFeeID(rs.getInt(1));
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return customFee.getCustomFeeID();
	}

	public ResultSet getCategories() {
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// All category rows.
				String sql = "SELECT * FROM Categories";
				rs = stmt.executeQuery(sql);
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public int updateCategory(Category category){
		synchronized (_lock) {
			try {
				// The same ID-based update-or-insert, for categories.
				if(0 != category.getCategoryID()){
					String sql = "UPDATE Categories SET CategoryName=?  WHERE CategoryID= ? ";
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setString(1, category.getCategoryName());
					stmt.setInt(2, category.getCategoryID());
					stmt.executeUpdate();
				} else {
					String sql = "INSERT INTO Categories (CategoryName) VALUES (?)";
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setString(1, category.getCategoryName());
					stmt.executeUpdate();
					
					ResultSet rs = stmt.getGeneratedKeys();
					if(null != rs && rs.next()){
						category.setCategoryID(rs.getInt(1));
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return category.getCategoryID();
	}

	public ResultSet getWebsites(){
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// All website rows.
				String sql = "SELECT * FROM Websites";
				rs = stmt.executeQuery(sql);
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public int updateWebsite(Website website){
		synchronized (_lock) {
			try {
				// A nonzero ID updates. The insert path reads no generated key, so a new website
				// returns the ID it came in with, 0.
				if(0 != website.getWebsiteID()){
					String sql = "UPDATE Websites SET WebsiteName=?, WebsiteURI=?, WebsiteActive=?, LastUpdate=?  WHERE WebsiteID= ? ";
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setString(1, website.getWebsiteName());
					stmt.setString(2, website.getWebsiteURI());
					stmt.setBoolean(3, website.isWebsiteActive());
					stmt.setLong(4, website.getLastUpdate());
					stmt.setInt(5, website.getWebsiteID());
					stmt.executeUpdate();
				} else {
					String sql = "INSERT INTO Websites (WebsiteName, WebsiteURI, WebsiteActive, LastUpdate) " +
							"VALUES (?,?,?,?)";
					PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setString(1, website.getWebsiteName());
					stmt.setString(2, website.getWebsiteURI());
					stmt.setBoolean(3, website.isWebsiteActive());
					stmt.setLong(4, website.getLastUpdate());
					stmt.executeUpdate();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return website.getWebsiteID();
	}

	public ResultSet getWebsiteCategories() {
		ResultSet rs = null;
		synchronized(_lock) {
			try {
				Statement stmt = this.dbConnection.createStatement();
				// All website-to-category link rows.
				String sql = "SELECT * FROM WebsiteCategories";
				rs = stmt.executeQuery(sql);
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public void updateWebsiteCategories(WebsiteCategories websiteCategories) {
		synchronized (_lock) {
			try {
				// Replaces the website's category set: all its rows are deleted, then one row is
				// inserted per category ID. Because of auto-commit, a failure partway leaves only
				// the rows inserted so far.
				String sql = "DELETE FROM WebsiteCategories WHERE WebsiteID =" + websiteCategories.getWebsiteID();
				PreparedStatement stmt =  this.dbConnection.prepareStatement(sql);
				stmt.executeUpdate();
				Iterator<Integer> iter = websiteCategories.getCategories().iterator();
				while (iter.hasNext()) {
					int categoryID = iter.next();
					sql = "INSERT INTO WebsiteCategories (WebsiteID, CategoryID) VALUES (?, ?)";
					stmt =  this.dbConnection.prepareStatement(sql);
					stmt.setInt(1, websiteCategories.getWebsiteID());
					stmt.setInt(2, categoryID);
					stmt.executeUpdate();
				}
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public ResultSet getExpenseReasonsList(){
		ResultSet rs = null;
		synchronized(_lock){
			try{
				// All expense reason rows.
				String sql = "SELECT * FROM ExpenseReasons";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				rs = stmt.executeQuery();
			} catch (SQLException e){
				e.printStackTrace();
			}
		}
		return rs;	
	}
	
	public int updateExpenseReason(ExpenseReason reason){
		synchronized (_lock){
			try{
				// The same ID-based update-or-insert, for expense reasons.
				if(0 != reason.getExpenseReasonID()){
					String sql = "UPDATE ExpenseReasons SET Reason=?  WHERE ExpenseReasonID= ? ";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, reason.getReason());
					stmt.setInt(2, reason.getExpenseReasonID());
					stmt.executeUpdate();
				} else {
					String sql = "INSERT INTO ExpenseReasons (Reason) VALUES (?)";
					PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
					stmt.setString(1, reason.getReason());
					stmt.executeUpdate();
					
					ResultSet rs = stmt.getGeneratedKeys();
					if(null != rs && rs.next()){
						reason.setExpenseReasonID(rs.getInt(1));
					}
				}
			} catch (SQLException e){
				e.printStackTrace();
			}
		}
		return reason.getExpenseReasonID();
	}
	
	public ResultSet getSalesTax(){
		ResultSet rs = null;
		synchronized(_lock){
			try{
				// All sales tax rows.
				String sql = "SELECT * FROM SalesTax";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				rs = stmt.executeQuery();
			} catch (SQLException e){
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	public void setSalesTax(String Abbreviation,String Identifier,Float Cost){
		synchronized(_lock){
			try{
				Boolean Enabled;
				// A cost of zero disables the rate and any other value enables it; a null Cost
				// throws when it is unboxed.
				if(Cost == 0) 
					Enabled = false;
				else
					Enabled = true;
				String sql = "UPDATE SalesTax SET Identifier = ?, Cost = ?, Enabled = ? WHERE Abbreviation = ?";
				PreparedStatement stmt = this.dbConnection.prepareStatement(sql);
				stmt.setString(1, Identifier);
				// Cost and Enabled are bound as strings, so 6.5 gives "6.5" and "true". There is
				// no insert, so an unknown abbreviation changes nothing.
				stmt.setString(2, String.valueOf(Cost));
				stmt.setString(3, String.valueOf(Enabled));
				stmt.setString(4, Abbreviation);
				 stmt.executeUpdate();
				 
			} catch (SQLException e){
				e.printStackTrace();
			}
		}
	}
}
