/*
 * Stand-in for the generated types of the eBay Finding API, which no registry serves: the members
 * that this program calls, written from its callers.
 */
package com.ebay.marketplace.search.v1.services;

public class ListingInfo {

    private Amount buyItNowPrice;

    public Amount getBuyItNowPrice() { return buyItNowPrice; }
    public void setBuyItNowPrice(Amount value) { buyItNowPrice = value; }
}
