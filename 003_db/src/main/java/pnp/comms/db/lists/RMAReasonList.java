package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.RMAReason;

/**
 * Singleton class that manages the RMA Reason List.
 */
public class RMAReasonList {

	/**
	 * The reasons are loaded once, in the constructor. Database changes made later are not picked
	 * up.
	 */
	private static RMAReasonList _instance;
	/**
	 * Stores the RMA Reason List Contents.
	 */
	private ArrayList<RMAReason> rmaReasonList = new ArrayList<>();
	private RMAReason _noReason;
	private RMAReason _changedMindReason;
	private RMAReason _defectiveReason;
	private RMAReason _wrongItemReason;
	private RMAReason _wrongSizeReason;

	/**
	 * Instantiates a new RMA reason list.
	 */
	private RMAReasonList() {
		// Load list from the database
		ResultSet rs = PNPDatabaseManager.getInstance().getRMAReasonList();

		RMAReason rmaReason;
		try {
			if (null != rs) {
				while (rs.next()) {
					// Only the five listed type names are kept; all other rows are skipped. An
					// empty type becomes the "no reason" entry. RMAReasonType must be non-null,
					// because equals is called on it.
					if (rs.getString("RMAReasonType").equals("")) {
						rmaReason = new RMAReason(rs.getInt("RMAReasonID"), rs.getString("RMAReasonType"));
						// If two rows share a type name, both go into the list, but the field
						// holds the last one.
						_noReason = rmaReason;
						rmaReasonList.add(_noReason);
					} else if (rs.getString("RMAReasonType").equals("Changed Mind")) {
						rmaReason = new RMAReason(rs.getInt("RMAReasonID"), rs.getString("RMAReasonType"));
						_changedMindReason = rmaReason;
						rmaReasonList.add(_changedMindReason);
					} else if (rs.getString("RMAReasonType").equals("Defective")) {
						rmaReason = new RMAReason(rs.getInt("RMAReasonID"), rs.getString("RMAReasonType"));
						_defectiveReason = rmaReason;
						rmaReasonList.add(_defectiveReason);
					} else if (rs.getString("RMAReasonType").equals("Wrong Item")) {
						rmaReason = new RMAReason(rs.getInt("RMAReasonID"), rs.getString("RMAReasonType"));
						_wrongItemReason = rmaReason;
						rmaReasonList.add(_wrongItemReason);
					} else if (rs.getString("RMAReasonType").equals("Wrong Size")) {
						rmaReason = new RMAReason(rs.getInt("RMAReasonID"), rs.getString("RMAReasonType"));
						_wrongSizeReason = rmaReason;
						rmaReasonList.add(_wrongSizeReason);
					}
				}

			}

		} catch (SQLException sqle) {
			// On failure, the reasons read so far stay loaded, and getters for types not read
			// return null.
			sqle.printStackTrace();
		}
	}

	/**
	 * Gets the single instance of RMAReasonList.
	 *
	 * @return single instance of RMAReasonList
	 */
	public static RMAReasonList getInstance() {
		if (_instance == null) {
			_instance = new RMAReasonList();
		}

		return _instance;
	}

	/**
	 * Gets the RMA reason list.
	 *
	 * @return RMA reason list
	 */
	public ArrayList<RMAReason> getRMAReasonList() {
		// This is the shared list itself, so changes made by callers affect every user.
		return rmaReasonList;
	}

	public RMAReason getNoReason() {
		return _noReason;
	}

	/**
	 * Replaces the field only. The entry in rmaReasonList is left unchanged.
	 */
	public void setNoReason(RMAReason _noReason) {
		this._noReason = _noReason;
	}

	public RMAReason getChangedMindReason() {
		return _changedMindReason;
	}

	public RMAReason getDefectiveReason() {
		return _defectiveReason;
	}

	public RMAReason getWrongItemReason() {
		return _wrongItemReason;
	}

	public RMAReason getWrongSizeReason() {
		return _wrongSizeReason;
	}

	/**
	 * Gets the RMA reason with the given id.
	 *
	 * @param rmaReasonID the RMA reason id
	 * @return the RMA reason
	 */
	public RMAReason getRMAReason(int rmaReasonID) {
		// A linear scan that stops at the first reason with a matching id.
		Iterator<RMAReason> iterator = rmaReasonList.iterator();
		boolean found = false;
		RMAReason status = null;

		while (iterator.hasNext() && !found) {
			status = iterator.next();
			if (status.getRmaReasonID() == rmaReasonID) {
				found = true;
			}
		}

		return found ? status : null;
	}

}
