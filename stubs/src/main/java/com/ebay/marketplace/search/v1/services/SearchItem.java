/*
 * Stand-in for the generated types of the eBay Finding API, which no registry serves: the members
 * that this program calls, written from its callers.
 */
package com.ebay.marketplace.search.v1.services;

public class SearchItem {

    private String itemId;
    private String title;
    private String galleryURL;
    private String viewItemURL;
    private ShippingInfo shippingInfo;
    private ListingInfo listingInfo;

    public String getItemId() { return itemId; }
    public void setItemId(String value) { itemId = value; }
    public String getTitle() { return title; }
    public void setTitle(String value) { title = value; }
    public String getGalleryURL() { return galleryURL; }
    public void setGalleryURL(String value) { galleryURL = value; }
    public String getViewItemURL() { return viewItemURL; }
    public void setViewItemURL(String value) { viewItemURL = value; }
    public ShippingInfo getShippingInfo() { return shippingInfo; }
    public void setShippingInfo(ShippingInfo value) { shippingInfo = value; }
    public ListingInfo getListingInfo() { return listingInfo; }
    public void setListingInfo(ListingInfo value) { listingInfo = value; }
}
