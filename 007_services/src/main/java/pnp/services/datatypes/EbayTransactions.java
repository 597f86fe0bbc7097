/*
 * Carries one eBay item line of a PayPal payment, set once through the constructor. There are no
 * setters, so the ID, auction name, quantity, cost and reference number never change after
 * construction. PaypalDetails keeps a list of these as ebayItems.
 */
package pnp.services.datatypes;

/**
 * One eBay item paid for by a PayPal payment.
 */
public class EbayTransactions {

    private String ebayTransactionID;
    private String auctionName;
    private int quantity;
    private float cost;
    private String referenceNumber;

    public EbayTransactions(String ebayTransactionID, String auctionName, int quantity, float cost, String referenceNumber) {
        this.ebayTransactionID = ebayTransactionID;
        this.auctionName = auctionName;
        this.quantity = quantity;
        this.cost = cost;
        this.referenceNumber = referenceNumber;
    }

    public String getEbayTransactionID() {
        return ebayTransactionID;
    }

    public String getAuctionName() {
        return auctionName;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getCost() {
        return cost;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }
}
