/*
 * Stand-in for the generated types of the eBay Finding API, which no registry serves: the members
 * that this program calls, written from its callers.
 */
package com.ebay.marketplace.search.v1.services;

public class Amount {

    private double value;

    public double getValue() { return value; }
    public void setValue(double value) { this.value = value; }
}
