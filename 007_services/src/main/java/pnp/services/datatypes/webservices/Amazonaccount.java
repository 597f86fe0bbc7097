/*
 * Serializable, JAXB-annotated record for an Amazon account: an Integer account number, a string
 * account id, a user token and a linked SubscriptionTemp. Equality and hashing use only
 * amazonAccountID, so the number, token and subscription link never affect them.
 */
package pnp.services.datatypes.webservices;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Amazonaccount implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer amazonAccountNumber;
    private String amazonAccountID;
    private String userToken;
    private SubscriptionTemp customerUserName;

    /**
     * No-argument constructor, which JAXB needs in order to create instances when unmarshalling.
     */
    public Amazonaccount() {
    }

    public Amazonaccount(Integer amazonAccountNumber) {
        this.amazonAccountNumber = amazonAccountNumber;
    }

    public Integer getAmazonAccountNumber() {
        return amazonAccountNumber;
    }

    public void setAmazonAccountNumber(Integer amazonAccountNumber) {
        this.amazonAccountNumber = amazonAccountNumber;
    }

    public String getAmazonAccountID() {
        return amazonAccountID;
    }

    public void setAmazonAccountID(String amazonAccountID) {
        this.amazonAccountID = amazonAccountID;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public SubscriptionTemp getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(SubscriptionTemp customerUserName) {
        this.customerUserName = customerUserName;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, so every instance without an id lands in the same hash bucket.
        int hash = 0;
        hash += (amazonAccountID != null ? amazonAccountID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Amazonaccount)) {
            return false;
        }
        Amazonaccount other = (Amazonaccount) object;
        // Two null ids count as equal, so any two Amazonaccount objects with unset ids are equal
        // even when their account numbers differ; a non-null id must match by String.equals.
        if ((this.amazonAccountID == null && other.amazonAccountID != null) || (this.amazonAccountID != null && !this.amazonAccountID.equals(other.amazonAccountID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the id; an id of A1 gives entities.Amazonaccount[ amazonAccountID=A1 ].
        return "entities.Amazonaccount[ amazonAccountID=" + amazonAccountID + " ]";
    }
    
}
