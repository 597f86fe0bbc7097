/*
 * Builds a dialog that lists each inventory SKU with its title and cost, then searches eBay for
 * each SKU that has an item record and shows a listing priced more than two above that cost.
 * Construction first merges the database inventory lists into one element per SKU. It then starts
 * two worker threads: the first fills the table rows, and the second waits for it to finish before
 * searching and writing the match columns into those same rows. Both passes walk the same
 * unchanged map of merged elements, so their iteration order lines up with the row order. The
 * table stays disabled and unsortable until both threads have set their completion flags.
 */
package pnp.managers.inventory;

import com.ebay.marketplace.search.v1.services.SearchItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import org.openide.util.Lookup;

import pnp.services.datatypes.InventoryElement;
import pnp.services.db.DBServices;
import pnp.services.ebay.EbayServices;

public class ItemFinder extends javax.swing.JDialog {

    /**
     * Completion flags are written by the worker threads and read by enableTable; they are
     * volatile so each thread sees the other's write.
     */
    private volatile boolean refresh;
    private volatile boolean match;
    /**
     * findMatches checks this before each SKU, so setting it stops the loop before the next
     * search, while a search already in progress runs to its end.
     */
    private volatile boolean cancelSearch;
    private DBServices _dbServices;
    private EbayServices _ebayServices;
    /**
     * Merged inventory is keyed by item ID; createParsedList fills it once, and both worker passes
     * read it.
     */
    private HashMap<String, InventoryElement> _inventoryElements;

    // Results are stored in HashMap with item SKU link to TreeMap with
    // Pricing to ArrayList<SearchItem>
    private HashMap<String, TreeMap<Float, ArrayList<SearchItem>>> _resultList;

    /**
     * Creates new form ItemFinder
     */
    public ItemFinder(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        init();
    }
    
    private void init() {
        cancelSearch = false;
        _resultList = new HashMap<>();
        // Services are resolved through the global lookup; createParsedList and both worker passes
        // depend on them.
        _dbServices  = Lookup.getDefault().lookup(DBServices.class);
        _ebayServices = Lookup.getDefault().lookup(EbayServices.class);
        formattedItemFinderTable.init(new String[]{"Item SKU", "Item Title", "Item Price", "Beatable Gallery Picture", "Beatable Price", "Beatable Title", "Beatable URL"}, "ITEMFINDER", null);
        // Sorting is off so that row indexes stay in insertion order while findMatches writes into
        // rows by index; enableTable turns it back on.
        formattedItemFinderTable.getFormattedTable().setEnabled(false);
        formattedItemFinderTable.getFormattedTable().setSortable(false);
        // createParsedList must run before createTable, since both worker threads iterate the map
        // it builds.
        createParsedList();
        createTable();
        formattedItemFinderTable.loadSavedSettings();
    }
    
    private void createTable() {
        refresh = false;
        match = false;
        // If refreshTable throws, its flag is still set to true so the table can be enabled once
        // the search pass finishes.
        final Thread refreshThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    refreshTable();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    refresh = true;
                    enableTable();
                }
            }
        });
        refreshThread.start();
        
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // join makes the search pass start only after the row pass ends; a failure in
                    // the first thread still lets join return, so findMatches runs over whatever
                    // rows were added.
                    refreshThread.join();
                    findMatches();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    match = true;
                    enableTable();
                }
            }
        }).start();
    }

    // If an inventory SKU has multiple entries, their quantities are added up
    // and the cost of the last entry is kept.
    private void createParsedList() {
        _inventoryElements = new HashMap<>();
        
        for (ArrayList<InventoryElement> elementList : _dbServices.getInventoryList()) {
            // Example: one list with quantities 3 and 2 and costs 5.0 then 6.0 gives quantity 5
            // and cost 6.0, and the item is the last non-null one. Each list becomes one entry
            // keyed by the ID of its last element, so two lists ending in the same ID leave only
            // the later one.
            InventoryElement combinedElement = new InventoryElement();
            
            // Combinded inventory elements
            for (InventoryElement element : elementList) {
                if (element.getItem() != null) {
                    combinedElement.setItem(element.getItem());
                }
                
                combinedElement.setItemCost(element.getItemCost());
                combinedElement.setItemID(element.getItemID());
                combinedElement.setItemQuantity(combinedElement.getItemQuantity() +
                                                element.getItemQuantity());
            }
            
            // Add it to the main list
            _inventoryElements.put(combinedElement.getItemID(), combinedElement);
        }
    }
    
    // Populates the table with cost and item SKU
    private void refreshTable() {
        // Existing rows are cleared first, so row indexes start at zero and follow the order of
        // the values() walk.
        formattedItemFinderTable.getTableModel().setRowCount(0);
        
        // Go through inventory list and fill out details
        for (InventoryElement element : _inventoryElements.values()) {
            // Each row is sized to the full column count and cells are placed by header name
            // through the reverse column map, so the match columns start empty.
            Object[] row = new Object[formattedItemFinderTable.getTableModel().getColumnCount()];
            row[formattedItemFinderTable.getReverseColumnMap().get("Item SKU")] = element.getItemID();
            row[formattedItemFinderTable.getReverseColumnMap().get("Item Title")] = element.getItem() != null ? element.getItem().getItemName() : null;
            row[formattedItemFinderTable.getReverseColumnMap().get("Item Price")] = element.getItemCost();
            
            formattedItemFinderTable.getTableModel().addRow(row);
        }
        refresh = true;
        enableTable();
    }
    
    // Finds a match for each entry in the table
    private void findMatches() {
        // counter is the table row of the current element; it advances when a row is kept and
        // stays put when fillCompetition removes a row, because the next row then moves up into
        // that index.
        int counter = 0;
        // Go through inventory list and fill out details
        for (InventoryElement element : _inventoryElements.values()) {
            if (cancelSearch) {
                break;
            }
            // An item with no item record has no name to search for, so its row is kept as it is.
            if (element.getItem() == null) {
                counter++;
                continue;
            }
            
            // push item to resultList
            _resultList.put(element.getItemID(), createPriceMap(_ebayServices.findItem(element.getItem().getItemName(), element.getItemCost(), 50)));
            // now fill entry in table
            if (fillCompetition(element.getItemID(), counter)) {
                counter++;
            }
        }
        match = true;
        enableTable();
    }
    
    // This will fill table with viewable results
    private boolean fillCompetition(String item, int row) {
        if (_resultList.containsKey(item)) {
            TreeMap<Float, ArrayList<SearchItem>> individualResults = _resultList.get(item);
            
            // Find first result that is 2 dollars more than our price
            // All money here already taken into account shipping
            Float higherPrice = individualResults.higherKey(_inventoryElements.get(item).getItemCost() + 2.0f);
            
            if (higherPrice != null) {
                // Several listings may share that total; the first one added is shown.
                ArrayList<SearchItem> searchItems = individualResults.get(higherPrice);
                if (!searchItems.isEmpty()) {
                    SearchItem searchItem = searchItems.get(0);
                    // Fill out table
                    formattedItemFinderTable.setValue(searchItem.getGalleryURL(), row, "Beatable Gallery Picture");
                    formattedItemFinderTable.setValue(higherPrice, row, "Beatable Price");
                    formattedItemFinderTable.setValue(searchItem.getTitle(), row, "Beatable Title");
                    formattedItemFinderTable.setValue(searchItem.getViewItemURL(), row, "Beatable URL");
                    return true;
                }
            } else {
                // No listing is priced high enough, so the SKU's row is dropped and the false
                // result tells findMatches not to advance its row index.
                formattedItemFinderTable.getTableModel().removeRow(row);
            }
        }
        
        return false;
    }
    
    private TreeMap<Float, ArrayList<SearchItem>> createPriceMap(ArrayList<SearchItem> searchResults) {
        // Uses price as hash, holds alist of search results for that price
        TreeMap<Float, ArrayList<SearchItem>> hashedResults = new TreeMap<>();
        
        // Add search results to hashTree
        for (SearchItem searchItem : searchResults) {
            // Get full price of item
            Float price = 0.00f;
            // The total price is the shipping cost, when the listing has one, plus the Buy It Now
            // price; listings without shipping info count as zero shipping.
            if (searchItem.getShippingInfo() != null && searchItem.getShippingInfo().getShippingServiceCost() != null) {
                price += (float) searchItem.getShippingInfo().getShippingServiceCost().getValue();
            }
            // Totals of 0.01 or less are skipped below, so listings with no usable price never
            // become a match.
            price+= (float) searchItem.getListingInfo().getBuyItNowPrice().getValue();
            
            // Ignore posts with 0 price
            if (price > 0.01) {
                // Add to treemap
                if (!hashedResults.containsKey(price)) {
                    // Float keys compare by value, so listings with equal totals share one list,
                    // kept in search order; the TreeMap orders keys from lowest to highest total.
                    hashedResults.put(price, new ArrayList<>());
                }
                hashedResults.get(price).add(searchItem);
            }   
        }
        
        return hashedResults;
    }

    /**
     * Synchronized so that the two worker threads, which may both call this, change the table
     * state one at a time; the table is enabled only once refresh and match are both true and is
     * otherwise kept disabled.
     */
    private synchronized void enableTable() {
        if (refresh && match) {
            formattedItemFinderTable.getFormattedTable().setEnabled(true);
            formattedItemFinderTable.getFormattedTable().setSortable(true);
        } else {
            formattedItemFinderTable.getFormattedTable().setEnabled(false);
            formattedItemFinderTable.getFormattedTable().setSortable(false);
        }
    }

    // Cancel this search at next oppurtunity
    public void setCancelSearch(boolean cancelSearch) {
        // Cancelling only stops findMatches; rows already filled remain, and match is still set to
        // true afterwards, which enables the table.
        this.cancelSearch = cancelSearch;
    }
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // In the generated layout the table fills the dialog width below a right-aligned row
        // holding jTextField2, jTextField1 and jButton1, whose texts come from the bundle keys
        // named after each component.
        formattedItemFinderTable = new pnp.services.table.FormattedXTable();
        jButton1 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        jTextField2 = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        org.openide.awt.Mnemonics.setLocalizedText(jButton1, org.openide.util.NbBundle.getMessage(ItemFinder.class, "ItemFinder.jButton1.text")); // NOI18N

        jTextField1.setText(org.openide.util.NbBundle.getMessage(ItemFinder.class, "ItemFinder.jTextField1.text")); // NOI18N

        jTextField2.setText(org.openide.util.NbBundle.getMessage(ItemFinder.class, "ItemFinder.jTextField2.text")); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formattedItemFinderTable, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 922, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton1)
                .addContainerGap())
        );
        // The control row sits 20 pixels below the top edge, and the table takes the remaining
        // height, with 451 pixels as its default.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(formattedItemFinderTable, javax.swing.GroupLayout.DEFAULT_SIZE, 451, Short.MAX_VALUE))
        );

        // pack sizes the dialog to these preferred sizes, with the table's default of 922 by 451.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private pnp.services.table.FormattedXTable formattedItemFinderTable;
    private javax.swing.JButton jButton1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    // End of variables declaration//GEN-END:variables
}
