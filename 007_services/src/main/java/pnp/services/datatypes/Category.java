/*
 * Holds the ID and name of one website catalogue category. A new instance has ID 0 and a null name
 * until they are set.
 */
package pnp.services.datatypes;

/**
 * A website catalogue category.
 */
public class Category {

    private int categoryID;
    private String categoryName;

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
