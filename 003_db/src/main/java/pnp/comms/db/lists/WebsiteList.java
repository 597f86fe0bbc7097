/*
 * Caches the websites read from the database in a map keyed by website ID. Each refresh clears and
 * reloads the whole map, and updateWebsite writes one website to the database and then refreshes
 * with listener notification.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.webservices.Website;
import pnp.services.listenermanager.ListenerManager;

public class WebsiteList {
	private HashMap<Integer, Website> _websites;
	private static WebsiteList _instance;
	
	private WebsiteList() {
		_websites = new HashMap<Integer, Website>();
		refreshWebsiteList(false);
	}
	
	public static WebsiteList getInstance() {
		if (null == _instance) {
			_instance = new WebsiteList();
		}
		
		return _instance;
	}
	
	/**
	 * Callers can force a reload here; with notify false, as the constructor uses it, listeners
	 * hear nothing. An SQL error keeps the rows read before it.
	 */
	public void refreshWebsiteList(boolean notify) {
		_websites.clear();
		
		ResultSet data = PNPDatabaseManager.getInstance().getWebsites();
		try {
			if (null != data) {
				while (data.next()) {
					Website element = new Website();
					element.setWebsiteID(data.getInt("WebsiteID"));
					element.setWebsiteName(data.getString("WebsiteName"));
					element.setWebsiteURI(data.getString("WebsiteURI"));
					element.setWebsiteActive(data.getBoolean("WebsiteActive"));
					element.setLastUpdate(data.getLong("LastUpdate"));
					_websites.put(element.getWebsiteID(), element);
				}
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		
		if (notify) {
			ListenerManager.getInstance().notify(ListenerManager.WEBSITE_LIST_LISTENER);
		}
	}
	
	public Website[] getWebsites() {
		// Returns a new array of the cached websites in no set order.
		return _websites.values().toArray(new Website[0]);
	}
	
	public void updateWebsite(Website website) {
		PNPDatabaseManager.getInstance().updateWebsite(website);
		refreshWebsiteList(true);
	}
}
