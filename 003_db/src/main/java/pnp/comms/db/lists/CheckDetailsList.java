/*
 * Passes check-detail inserts, queries and deletes straight to the database manager and keeps no
 * cache. Query rows are turned into CheckDetails objects held in a map keyed by order details ID.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.CheckDetails;

public class CheckDetailsList {

    private static CheckDetailsList _instance;

    private CheckDetailsList() {
    }

    public static CheckDetailsList getInstance() {
        if (null == _instance) {
            _instance = new CheckDetailsList();
        }
        return _instance;
    }

    public void insertCheckDetails(CheckDetails checkDetails) {
        PNPDatabaseManager.getInstance().insertCheckDetails(checkDetails);
    }

    /**
     * Public, so a result set obtained elsewhere can be converted the same way. A null result set
     * gives an empty map.
     */
    public HashMap<Integer, CheckDetails> parseResultSet(ResultSet rs) {
        HashMap<Integer, CheckDetails> detailsHash = new HashMap<Integer, CheckDetails>();
        try {
            if (null != rs) {
                while (rs.next()) {
                    CheckDetails newDetails = new CheckDetails();
                    newDetails.setCheckID(rs.getInt("CheckID"));
                    newDetails.setOrderDetailsID(rs.getInt("OrderDetailsID"));
                    newDetails.setOrderID(rs.getString("OrderID"));
                    newDetails.setPackedWeight(rs.getFloat("PackedWeight"));
                    newDetails.setWeight(rs.getFloat("Weight"));
                   
                    // Keyed by OrderDetailsID rather than CheckID, so two rows for the same order
                    // line leave only the later one.
                    detailsHash.put(newDetails.getOrderDetailsID(), newDetails);
                }
            }
        } catch (SQLException ex) {
            // On an SQL error the entries parsed so far are still returned.
            Logger.getLogger(PrintDetailsList.class.getName()).log(Level.SEVERE, null, ex);
        }
        return detailsHash;
    }

    /**
     * Each call queries the database again and returns a new map.
     */
    public HashMap<Integer, CheckDetails> getCheckDetails(String orderID) {
        ResultSet rs = PNPDatabaseManager.getInstance().getCheckDetails(orderID);
        return parseResultSet(rs);
    }

    public void deleteCheckDetails(String orderID) {
        PNPDatabaseManager.getInstance().deleteCheckDetails(orderID);
    }
}
