/*
 * Stand-in for the generated types of the eBay Finding API, which no registry serves: the members
 * that this program calls, written from its callers.
 */
package com.ebay.marketplace.search.v1.services;

public class ShippingInfo {

    private Amount shippingServiceCost;

    public Amount getShippingServiceCost() { return shippingServiceCost; }
    public void setShippingServiceCost(Amount value) { shippingServiceCost = value; }
}
