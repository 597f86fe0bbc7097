/*
 * Carries one eBay account record: an account number, a string account ID, a user token and the
 * Subscription it belongs to. It is a JavaBean that JAXB can marshal as a root element through
 * @XmlRootElement. Identity comes from ebayAccountID, not from the account number.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Ebayaccount implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer ebayAccountNumber;
    private String ebayAccountID;
    private String userToken;
    private Subscription customerUserName;

    public Ebayaccount() {
    }

    /**
     * Only ebayAccountNumber is set here. With ebayAccountID still null, the object equals any
     * other eBay account whose ID is unset, whatever its number.
     */
    public Ebayaccount(Integer ebayAccountNumber) {
        this.ebayAccountNumber = ebayAccountNumber;
    }

    public Integer getEbayAccountNumber() {
        return ebayAccountNumber;
    }

    public void setEbayAccountNumber(Integer ebayAccountNumber) {
        this.ebayAccountNumber = ebayAccountNumber;
    }

    public String getEbayAccountID() {
        return ebayAccountID;
    }

    public void setEbayAccountID(String ebayAccountID) {
        this.ebayAccountID = ebayAccountID;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public Subscription getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(Subscription customerUserName) {
        this.customerUserName = customerUserName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null ID hashes to 0, which is consistent with equals treating two null IDs as the
        // same.
        hash += (ebayAccountID != null ? ebayAccountID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Ebayaccount)) {
            return false;
        }
        Ebayaccount other = (Ebayaccount) object;
        // Returns false when exactly one ID is null or when the strings differ. "E1" against "e1"
        // is false because String.equals is case-sensitive.
        if ((this.ebayAccountID == null && other.ebayAccountID != null) || (this.ebayAccountID != null && !this.ebayAccountID.equals(other.ebayAccountID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entities.Ebayaccount[ ebayAccountID=" + ebayAccountID + " ]";
    }
    
}
