/*
 * Pairs an eBay token with a username. copy() builds a new instance from the same two strings, and
 * equals and hashCode both use both fields, so a copy always equals its source.
 */
package pnp.services.datatypes.webservices;

public class EbayAccountTemp {
    private String ebayToken;
    private String username;
    
    public EbayAccountTemp(String token, String userName){
        this.ebayToken = token;
        this.username = userName;
    }

    public String getEbayToken() {
        return ebayToken;
    }

    public void setEbayToken(String eBayToken) {
        this.ebayToken = eBayToken;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    
    public EbayAccountTemp copy(){
        EbayAccountTemp temp = new EbayAccountTemp(ebayToken,username);
        return temp;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Combines the two fields with multiplier 13 from a seed of 7, counting null as 0; with
        // both fields null the result is 13 × (13 × 7) = 1183.
        hash = 13 * hash + (this.ebayToken != null ? this.ebayToken.hashCode() : 0);
        hash = 13 * hash + (this.username != null ? this.username.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals an EbayAccountTemp.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final EbayAccountTemp other = (EbayAccountTemp) obj;
        if ((this.ebayToken == null) ? (other.ebayToken != null) : !this.ebayToken.equals(other.ebayToken)) {
            return false;
        }
        if ((this.username == null) ? (other.username != null) : !this.username.equals(other.username)) {
            return false;
        }
        return true;
    }    
}
