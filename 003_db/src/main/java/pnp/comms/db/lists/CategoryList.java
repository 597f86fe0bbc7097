/*
 * Caches all categories in memory, keyed by ID. The map is filled from the database when the
 * singleton is first created and reloaded in full after each save. Reloads triggered by a save
 * notify category-list listeners; the initial load does not.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.Category;
import pnp.services.listenermanager.ListenerManager;

public class CategoryList {

    private HashMap<Integer, Category> _categories = new HashMap<Integer, Category>();
    private static CategoryList _instance;

    private CategoryList() {
        // Passes false so building the singleton does not fire a listener notification.
        refreshCategoryList(false);
    }

    public static CategoryList getInstance() {
        if (null == _instance) {
            _instance = new CategoryList();
        }
        return _instance;
    }

    private void refreshCategoryList(boolean notify) {
        // Clearing first means rows removed from the database disappear from the cache. If the
        // query fails, the map is left empty or partly filled.
        _categories.clear();
        ResultSet rs = PNPDatabaseManager.getInstance().getCategories();
        Category element;
        try {
            if (null != rs) {
                while (rs.next()) {
                    element = new Category();
                    element.setCategoryID(rs.getInt("CategoryID"));
                    element.setCategoryName(rs.getString("CategoryName"));
                    // Keyed by CategoryID, so a repeated ID keeps the last row read.
                    _categories.put(element.getCategoryID(), element);
                }
            }
        } catch (SQLException sqle) {
            // After an SQL error the rows read so far stay cached, and listeners are still
            // notified when notify is true.
            sqle.printStackTrace();
        }
        if (notify) {
            ListenerManager.getInstance().notify(ListenerManager.CATEGORY_LIST_LISTENER);
        }
    }

    public Category[] getCategories() {
        // Returns a new array on each call, in HashMap iteration order, which is unspecified.
        return _categories.values().toArray(new Category[0]);
    }

    public void setCategory(Category category) {
        // The database write runs first, then a full reload from the database with notification.
        PNPDatabaseManager.getInstance().updateCategory(category);
        refreshCategoryList(true);
    }
}
