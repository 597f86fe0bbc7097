/*
 * Carries one Amazon account record: a numeric account number, a string account ID, a user token
 * and the Subscription it belongs to. It is a JavaBean with a no-argument constructor and
 * getter/setter pairs, and @XmlRootElement lets JAXB marshal an instance as a top-level XML
 * element. Equality and hashing look only at amazonAccountID.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Amazonaccount implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer amazonAccountNumber;
    private String amazonAccountID;
    private String userToken;
    private Subscription customerUserName;

    public Amazonaccount() {
    }

    /**
     * Sets only the account number, so amazonAccountID stays null and the new object equals any
     * other instance whose ID is also unset, whatever its number.
     */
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

    public Subscription getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(Subscription customerUserName) {
        this.customerUserName = customerUserName;
    }

    @Override
    public int hashCode() {
        // For a set ID the hash is the String hash of amazonAccountID. A null ID hashes to 0,
        // which matches equals treating two null IDs as equal.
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
        // Rejects a pair where exactly one ID is null, or where the strings differ. Reaching the
        // final return means both IDs are null or both are equal strings, e.g. "A1" and "A1".
        if ((this.amazonAccountID == null && other.amazonAccountID != null) || (this.amazonAccountID != null && !this.amazonAccountID.equals(other.amazonAccountID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entities.Amazonaccount[ amazonAccountID=" + amazonAccountID + " ]";
    }
   
}
