/*
 * Groups listing pairs under one account name in two lists, listings and unmatchedListings. The
 * add methods append in call order without checking for duplicates, and the getters return the
 * live lists, so changes made through them alter this container.
 */
package pnp.services.datatypes.ebaysync;

import java.util.ArrayList;

public class EBayAccountContainer 
{
    private String accountName = null;
    private ArrayList<EBayListingPair> listings = new ArrayList<>();
    private ArrayList<EBayListingPair> unmatchedListings = new ArrayList<>();

    public EBayAccountContainer(){
    }

    public String getAccountName() {
        return accountName;
    }
    public void setAccountName(String name) {
        this.accountName = name;
    }
    public ArrayList<EBayListingPair> getListings() {
        return listings;
    }
    public void addListing(EBayListingPair listing){
        this.listings.add(listing);
    }
    public ArrayList<EBayListingPair> getUnmatchedListings() {
        return unmatchedListings;
    }
    public void addUnmatchedListing(EBayListingPair listing) {
        this.unmatchedListings.add(listing);
    }
}
