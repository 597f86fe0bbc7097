/*
 * Keeps, for each website ID, the category IDs assigned to it, built from the rows of one database
 * query. A write goes to the database first, and then the whole map is rebuilt and listeners are
 * told of the change.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.webservices.WebsiteCategories;
import pnp.services.listenermanager.ListenerManager;

public class WebsiteCategoriesList {
	
	private HashMap<Integer, WebsiteCategories> _websiteCategories;
	private static WebsiteCategoriesList _instance;
	
	private WebsiteCategoriesList() {
		_websiteCategories = new HashMap<Integer, WebsiteCategories>();
		refreshWebsiteCategoryList(false);
	}
	
	public static WebsiteCategoriesList getInstance() {
		if (null == _instance) {
			_instance = new WebsiteCategoriesList();
		}
		
		return _instance;
	}
	
	/**
	 * notify is false during construction, so listeners hear only about reloads that follow
	 * setWebsiteCategories. An SQL error leaves the rows read so far in the map.
	 */
	private void refreshWebsiteCategoryList(boolean notify) {
		_websiteCategories.clear();
		
		ResultSet data = PNPDatabaseManager.getInstance().getWebsiteCategories();
		try {
			if (null != data) {
				while (data.next()) {
					WebsiteCategories element;
					// Rows for the same WebsiteID are merged: the first creates its entry, and
					// later ones add their CategoryID to it.
					if (_websiteCategories.containsKey(data.getInt("WebsiteID"))) {
						element = _websiteCategories.get(data.getInt("WebsiteID"));
					} else {
						element = new WebsiteCategories();
						element.setWebsiteID(data.getInt("WebsiteID"));
						_websiteCategories.put(element.getWebsiteID(), element);
					}
					
					element.addCategory(data.getInt("CategoryID"));
				}
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		
		if (notify) {
			ListenerManager.getInstance().notify(ListenerManager.WEBSITE_CATEGORIES_LIST_LISTENER);
		}
	}
	
	public WebsiteCategories[] getWebsiteCategories() {
		// Returns a new array of the current entries in no set order.
		return _websiteCategories.values().toArray(new WebsiteCategories[0]);
	}
	
	public void setWebsiteCategories(WebsiteCategories websiteCategory) {
		PNPDatabaseManager.getInstance().updateWebsiteCategories(websiteCategory);
		refreshWebsiteCategoryList(true);
	}
}
