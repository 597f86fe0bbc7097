/*
 * Holds a PayPal account's access token, token secret and account ID, all set once in the
 * constructor; with no setters they keep those values. equals and hashCode both use all three
 * fields and treat null consistently, so instances can act as hash keys, and equal duplicates
 * collapse to one entry in a set.
 */
package pnp.services.datatypes.webservices;

/**
 * A PayPal account of the subscription: the third-party access token and secret that PayPal
 * granted, and the account's ID. Two accounts are equal when all three values are.
 */
public class PaypalAccountTemp {
    private String accessToken;
    private String tokenSecret;
    private String accountID;

    public PaypalAccountTemp(String accessToken, String tokenSecret, String accountID){
        this.accessToken = accessToken;
        this.tokenSecret = tokenSecret;
        this.accountID = accountID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public String getAccountID() {
        return accountID;
    }

    @Override
    public int hashCode() {
        // Starts at 7 and folds in each field as 13 * hash + fieldHash, with null counting as 0;
        // with all three fields null the result goes 7 → 91 → 1183 → 15379.
        int hash = 7;
        hash = 13 * hash + (this.accessToken != null ? this.accessToken.hashCode() : 0);
        hash = 13 * hash + (this.tokenSecret != null ? this.tokenSecret.hashCode() : 0);
        hash = 13 * hash + (this.accountID != null ? this.accountID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals a PaypalAccountTemp,
        // even with the same three values.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PaypalAccountTemp other = (PaypalAccountTemp) obj;
        if ((this.accessToken == null) ? (other.accessToken != null) : !this.accessToken.equals(other.accessToken)) {
            return false;
        }
        if ((this.tokenSecret == null) ? (other.tokenSecret != null) : !this.tokenSecret.equals(other.tokenSecret)) {
            return false;
        }
        if ((this.accountID == null) ? (other.accountID != null) : !this.accountID.equals(other.accountID)) {
            return false;
        }
        return true;
    }
}
