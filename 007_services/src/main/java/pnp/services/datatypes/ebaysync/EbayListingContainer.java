package pnp.services.datatypes.ebaysync;

import java.util.HashMap;

/**
 * Ebay listing container; holds ebay accounts and their listings
 */
public class EbayListingContainer {
    
    /**
     * Keys are the names passed to setEBayAccount, not the container's own accountName, so the two
     * can differ.
     */
    private HashMap<String, EBayAccountContainer> eBayAccounts = new HashMap<>();
    
    /**
     * Constructor
     */
    public EbayListingContainer(){
    }
    
    /**
     * Find an Ebay account based on a name
     * @param name The name of the account
     * @return The EBayAccountContainer, null if not found
     */
    public EBayAccountContainer getEBayAccount(String name){
        return eBayAccounts.get(name);
    }
    
    /**
     * Store an Ebay account under a name
     * @param name The name of the account
     * @param eBayAccount The account container
     */
    public void setEBayAccount(String name, EBayAccountContainer eBayAccount){
        // Storing under a name already present replaces the earlier container.
        eBayAccounts.put(name, eBayAccount);
    }
    
    /**
     * Fetch the Ebay Accounts held by this container
     * @return A map of account names to EBayAccountContainers
     */
    public HashMap<String, EBayAccountContainer> getEbayAccounts(){
        // Returns the live map, so changes made by callers affect this container.
        return eBayAccounts;
    } 
}
