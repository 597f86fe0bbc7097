/*
 * Wraps the database manager's print-detail calls so callers get PrintDetails objects instead of
 * raw rows. Every read goes through parseResultSet, which builds one PrintDetails per row,
 * attaches check details fetched by parent order ID, and keys the map by order ID. Parsing also
 * raises the shared lastPrintID counter to the highest PrintID seen, so getLastPrintID hands out
 * numbers above rows already loaded. Inserts first cut over-long text fields to the database
 * column sizes.
 */
package pnp.comms.db.lists;

import StampsSDK.PackageTypeV6;
import StampsSDK.ServiceType;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.CheckDetails;
import pnp.services.datatypes.PrintDetails;
import pnp.services.db.DBServices;

public class PrintDetailsList {

	// Singleton getInstance
	private static PrintDetailsList _instance;
	/**
	 * Fetched once through the NetBeans Lookup when the singleton is built; parseResultSet uses it
	 * for one check-details query per row.
	 */
	private DBServices _dbServices;
	/**
	 * Highest PrintID seen so far; parseResultSet raises it and getLastPrintID increments it.
	 */
	private int lastPrintID = 0;

	private PrintDetailsList() {
		_dbServices = Lookup.getDefault().lookup(DBServices.class);

	}

	/**
	 * Increments before returning, so each call gives a new number: after parsing rows with
	 * PrintIDs 3 and 7, calls return 8, then 9. Before any read the first call returns 1.
	 */
	public int getLastPrintID() {
		lastPrintID++;
		return lastPrintID;
	}

	public static PrintDetailsList getInstance() {
		if (null == _instance) {
			_instance = new PrintDetailsList();
		}
		return _instance;
	}

	/**
	 * Truncates in place on the caller's object, so the caller sees the shortened values too; a
	 * 60-character first name keeps its first 50 characters. None of the six getters may return
	 * null here, since length() is called on each.
	 */
	public void insertPrintDetails(PrintDetails newDetails) {
		// Make sure the values are the correct size for input into the database
		if (newDetails.getFirstName().length() > 50) {
			newDetails.setFirstName(newDetails.getFirstName().substring(0, 50));
		}
		if (newDetails.getLastName().length() > 50) {
			newDetails.setLastName(newDetails.getLastName().substring(0, 50));
		}
		if (newDetails.getEmail().length() > 256) {
			newDetails.setEmail(newDetails.getEmail().substring(0, 256));
		}
		if (newDetails.getStreet1().length() > 150) {
			newDetails.setStreet1(newDetails.getStreet1().substring(0, 150));
		}
		if (newDetails.getStreet2().length() > 150) {
			newDetails.setStreet2(newDetails.getStreet2().substring(0, 150));
		}
		if (newDetails.getCustomer().length() > 128) {
			newDetails.setCustomer(newDetails.getCustomer().substring(0, 128));
		}

		PNPDatabaseManager.getInstance().insertPrintDetails(newDetails);
	}

	/**
	 * A null result set yields an empty map. Rows that share an order ID overwrite each other, so
	 * the last one read wins.
	 */
	public HashMap<String, PrintDetails> parseResultSet(ResultSet rs) {
		HashMap<String, PrintDetails> detailArray = new HashMap<String, PrintDetails>();

		try {
			if (null != rs) {
				while (rs.next()) {
					PrintDetails newDetails = new PrintDetails();

					newDetails.setCity(rs.getString("City"));
					newDetails.setCost(rs.getDouble("Cost"));
					newDetails.setCountryCode(rs.getString("CountryCode"));
					newDetails.setCustomer(rs.getString("Customer"));
					newDetails.setEmail(rs.getString("Email"));
					newDetails.setFirstName(rs.getString("FirstName"));
					newDetails.setLastName(rs.getString("LastName"));

					// These two columns are read as objects and cast, so the driver must return
					// those SDK types or a ClassCastException is thrown.
					newDetails.setPackageType((PackageTypeV6) rs.getObject("Package"));
					newDetails.setPostalCode(rs.getString("PostalCode"));
					newDetails.setShipping((ServiceType) rs.getObject("Shipping"));
					newDetails.setState(rs.getString("State"));
					newDetails.setStreet1(rs.getString("Street1"));
					newDetails.setStreet2(rs.getString("Street2"));
					newDetails.setOrderID(rs.getString("OrderID"));
					newDetails.setWeight(rs.getDouble("Weight"));
					newDetails.setPackedWeight(rs.getDouble("PackedWeight"));

					newDetails.setErrorDetails(rs.getString("IndiciumID"));
					newDetails.setActualErrorDetails(rs.getString("ActualErrorDetails"));
					newDetails.setTracking(rs.getString("Tracking"));
					newDetails.setUrl(rs.getString("URL"));
					newDetails.setStampsID(rs.getString("StampsID"));
					newDetails.setScan(rs.getBoolean("Scan"));
					newDetails.setError(rs.getBoolean("Error"));
					newDetails.setCanceled(rs.getBoolean("Canceled"));
					newDetails.setPrinted(rs.getBoolean("Printed"));
					newDetails.setLabelInstructions(rs.getString("LabelInstructions"));
					newDetails.setDateEntered(rs.getDate("DateEntered"));
					newDetails.setCopies(rs.getInt("Copies"));
					newDetails.setParentOrderID(rs.getString("ParentOrderID"));
					newDetails.setOrderTotal(rs.getDouble("OrderTotal"));
					newDetails.setShipDate(rs.getDate("ShipDate"));
					newDetails.setDeclaredWeight(rs.getDouble("DeclaredValue"));
					newDetails.setPrintDate(rs.getTimestamp("PrintDate"));
					int printID = rs.getInt("PrintID");
					// Keeps lastPrintID at the maximum over every row parsed in any call.
					if (printID > lastPrintID) {
						lastPrintID = printID;
					}
					newDetails.setPrintID(printID);
					newDetails.setPrintPage(rs.getInt("PrintPage"));

					// A null result leaves the order details list unset on this row.
					HashMap<Integer, CheckDetails> checkDetails = _dbServices.getCheckDetails(newDetails.getParentOrderID());
					if (checkDetails != null) {
						newDetails.setOrderDetailsList(checkDetails);
					}

					// Add the element to the list
					detailArray.put(newDetails.getOrderID(), newDetails);
				}

			}
		} catch (SQLException ex) {
			// Rows parsed before the failure stay in the map, so callers get a partial or empty
			// map instead of an exception.
			Logger.getLogger(PrintDetailsList.class.getName()).log(Level.SEVERE, null, ex);
		}

		return detailArray;
	}

	public HashMap<String, PrintDetails> getPrintDetails() {
		ResultSet rs = PNPDatabaseManager.getInstance().getPrintDetails();
		return parseResultSet(rs);
	}

	/**
	 * Returns null when no parsed row has exactly this order ID, including when the query gives a
	 * null result set.
	 */
	public PrintDetails getPrintDetails(String orderID) {
		ResultSet rs = PNPDatabaseManager.getInstance().getPrintDetails(orderID);
		HashMap<String, PrintDetails> printList = parseResultSet(rs);
		PrintDetails newPrintDetails = null;
		if (printList.containsKey(orderID)) {
			newPrintDetails = printList.get(orderID);
		}
		return newPrintDetails;
	}

	public void deletePrintDetails(String transactionID) {
		PNPDatabaseManager.getInstance().deletePrintDetails(transactionID);
	}

	public HashMap<String, PrintDetails> searchPrintDetails(String searchString) {
		ResultSet rs = PNPDatabaseManager.getInstance().searchPrintDetails(searchString);
		return parseResultSet(rs);
	}

}
