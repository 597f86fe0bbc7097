package pnp.services.datatypes;

/**
 * This is a data structure used to hold search criteria
 */
public class SearchCriteria {
    /**
     * With the no-arg constructor, both toggles start false, both bounds start at 0, and the
     * string, the filter array and the count start null.
     */
    private boolean toggleSearch;
    private String searchString;
    private OrderStatus[] searchFilters;
    /**
     * Both bounds are raw long time values; nothing here checks that searchFrom is not after
     * searchTo.
     */
    private long searchFrom;
    private long searchTo;
    /**
     * The result count is kept as text, and nothing here checks that it is numeric.
     */
    private String numResults;
    private boolean toggleTracking;

    /**
     * Default no argument constructor
     */
    public SearchCriteria() {
        
    }
    
    /**
     * This constructor allows you to set all of the details of the search criteria
     * 
     * @param toggleSearch A toggle for which type of search this is
     * @param searchString The string to match against
     * @param searchFilters An array of order statuses to limit the search to
     * @param searchFrom A long value specifying the beginning time of the search
     * @param searchTo A long value specifying the ending time of the search
     * @param numResults The number of results to return
     * @param toggleTracking A toggle used to limit results by tracking
     */
    public SearchCriteria(boolean toggleSearch, String searchString, OrderStatus[] searchFilters,
            long searchFrom, long searchTo, String numResults, boolean toggleTracking) {
        // The filter array is stored as given, not copied, so later changes to the caller's array
        // show through here.
        this.toggleSearch = toggleSearch;
        this.searchString = searchString;
        this.searchFilters = searchFilters;
        this.searchFrom = searchFrom;
        this.searchTo = searchTo;
        this.numResults = numResults;
        this.toggleTracking = toggleTracking;
    }

    public boolean isToggleSearch() {
        return toggleSearch;
    }

    public void setToggleSearch(boolean toggle) {
        this.toggleSearch = toggle;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public OrderStatus[] getSearchFilters() {
        return searchFilters;
    }

    /**
     * Like the constructor, this keeps the caller's array itself.
     */
    public void setSearchFilters(OrderStatus[] toggleFilters) {
        this.searchFilters = toggleFilters;
    }

    public long getSearchFrom() {
        return searchFrom;
    }

    public void setSearchFrom(long searchFrom) {
        this.searchFrom = searchFrom;
    }

    public long getSearchTo() {
        return searchTo;
    }

    public void setSearchTo(long searchTo) {
        this.searchTo = searchTo;
    }

    public String getNumResults() {
        return numResults;
    }

    public void setNumResults(String numResults) {
        this.numResults = numResults;
    }

    public boolean isToggleTracking() {
        return toggleTracking;
    }

    public void setToggleTracking(boolean toggleTracking) {
        this.toggleTracking = toggleTracking;
    }
}
