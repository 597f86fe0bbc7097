/*
 * Pairs a website ID with a growing list of category IDs; getCategories returns that same live
 * list, and addCategory appends without checking for duplicates or null.
 */
package pnp.services.datatypes.webservices;

import java.util.ArrayList;

public class WebsiteCategories {
    private int websiteID = 0;
    private ArrayList<Integer> categoryIDs = new ArrayList<Integer>();

    public int getWebsiteID() {
        return websiteID;
    }

    public void setWebsiteID(int websiteID) {
        this.websiteID = websiteID;
    }

    public ArrayList<Integer> getCategories() {
        return categoryIDs;
    }

    public void addCategory(Integer categoryID) {
        categoryIDs.add(categoryID);
    }
}
