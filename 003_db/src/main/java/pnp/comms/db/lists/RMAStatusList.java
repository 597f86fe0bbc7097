/*
 * Reads the RMA status rows from the database once and keeps them as RMAStatus objects, both in
 * one list and in one field per known status name. The constructor does the whole load, and
 * getInstance builds the single instance on first use, so every getter afterwards reads only
 * in-memory state. Lookups by ID scan the list, and lookups by name go through the dedicated
 * getters.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.RMAStatus;

public class RMAStatusList {
	
	/**
	 * Created by the first getInstance call and kept afterwards; the load is not repeated even if
	 * it read no rows.
	 */
	private static RMAStatusList _instance = null;
	
	/**
	 * Holds statuses in row order, one entry per matching row, so a status name that appears in
	 * two rows is added twice while its field keeps the later one.
	 */
	private ArrayList<RMAStatus> rmaStatusList;
	
	// Defined RMA Statuses
	private RMAStatus _newRMAStatus;
	private RMAStatus _exchangingRMAStatus;
	private RMAStatus _pendingResponseRMAStatus;
	private RMAStatus _refundedRMAStatus;
	private RMAStatus _reshippedRMAStatus;
	private RMAStatus _returningRMAStatus;
	private RMAStatus _returnLabelStatus;
	private RMAStatus _returnProcessedRMAStatus;
	
	private RMAStatusList() {
		rmaStatusList = new ArrayList<RMAStatus>();
		
		// A null result skips the loop and leaves the list empty and every status field null.
		ResultSet data = PNPDatabaseManager.getInstance().getRMAStatusList();
		try {
			if (null != data) {
				while (data.next()) {
					// Only rows whose RMAStatusType equals one of these eight names exactly, case
					// included, are kept; any other row is skipped without error.
					if (data.getString("RMAStatusType").equals("New RMA")) {
						_newRMAStatus = new RMAStatus(data.getInt("RMAStatusID"),
								 				  	  data.getString("RMAStatusType"));
						rmaStatusList.add(_newRMAStatus);
					} else if (data.getString("RMAStatusType").equals("Exchanging")) {
						_exchangingRMAStatus = new RMAStatus(data.getInt("RMAStatusID"),
								 				  	  data.getString("RMAStatusType"));
						rmaStatusList.add(_exchangingRMAStatus);
					} else if (data.getString("RMAStatusType").equals("Pending Response")) {
						_pendingResponseRMAStatus = new RMAStatus(data.getInt("RMAStatusID"),
								 				  	  data.getString("RMAStatusType"));
						rmaStatusList.add(_pendingResponseRMAStatus);
					} else if (data.getString("RMAStatusType").equals("Refunded")) {
						_refundedRMAStatus = new RMAStatus(data.getInt("RMAStatusID"),
								 				  	 data.getString("RMAStatusType"));
						rmaStatusList.add(_refundedRMAStatus);
					} else if (data.getString("RMAStatusType").equals("Reshipped")) {
						_reshippedRMAStatus = new RMAStatus(data.getInt("RMAStatusID"),
								 				  	  data.getString("RMAStatusType"));
						rmaStatusList.add(_reshippedRMAStatus);
					} else if (data.getString("RMAStatusType").equals("Returning")) {
						_returningRMAStatus = new RMAStatus(data.getInt("RMAStatusID"),
								 				  	  data.getString("RMAStatusType"));
						rmaStatusList.add(_returningRMAStatus);
					} else if (data.getString("RMAStatusType").equals("Return Label Issued")) {
						_returnLabelStatus = new RMAStatus(data.getInt("RMAStatusID"),
								 				  	  data.getString("RMAStatusType"));
						rmaStatusList.add(_returnLabelStatus);
					} else if (data.getString("RMAStatusType").equals("Return Processed")) {
						_returnProcessedRMAStatus = new RMAStatus(data.getInt("RMAStatusID"),
											  	  			data.getString("RMAStatusType"));
						rmaStatusList.add(_returnProcessedRMAStatus);
					}
				}
			}
		} catch (SQLException sqle) {
			// An SQL error stops reading at the failing row, and statuses read before it stay
			// loaded.
			sqle.printStackTrace();
		}
	}
	
	/**
	 * Runs the database load only on the first call; later calls return that same object.
	 */
	public static RMAStatusList getInstance() {
		if (null == _instance) {
			_instance = new RMAStatusList();
		}
		return _instance;
	}
	
	public ArrayList<RMAStatus> getRMAStatusList() {
		return rmaStatusList;
	}
	
	/**
	 * Each named getter returns null when no row with that exact type was read.
	 */
	public RMAStatus getNewRmaStatus() {
		return _newRMAStatus;
	}
	
	public RMAStatus getExchangingStatus() {
		return _exchangingRMAStatus;
	}
	
	public RMAStatus getPendingResponseStatus() {
		return _pendingResponseRMAStatus;
	}
	
	public RMAStatus getRefundedStatus() {
		return _refundedRMAStatus;
	}
	
	public RMAStatus getReshippedStatus() {
		return _reshippedRMAStatus;
	}
	
	public RMAStatus getReturningStatus() {
		return _returningRMAStatus;
	}
	
	public RMAStatus getReturnLabelStatus() {
		return _returnLabelStatus;
	}
	
	public RMAStatus getReturnProcessedStatus() {
		return _returnProcessedRMAStatus;
	}
	
	/**
	 * Walks the list in order and stops at the first status whose ID equals rmaStatusID; for IDs
	 * [1, 2, 3] and a request for 2 it stops after the second element.
	 */
	public RMAStatus getRMAStatus(int rmaStatusID) {
		Iterator<RMAStatus> it = rmaStatusList.iterator();
		boolean found = false;
		RMAStatus rmaStatus = null;
		
		while (it.hasNext() && !found) {
			rmaStatus = it.next();
			if (rmaStatus.getRmaStatusID() == rmaStatusID) {
				found = true;
			}
		}
		
		// found is needed because rmaStatus still holds the last element when the loop runs out
		// without a match, so returning it directly would give that element instead of null.
		return found ? rmaStatus : null;
	}
}
