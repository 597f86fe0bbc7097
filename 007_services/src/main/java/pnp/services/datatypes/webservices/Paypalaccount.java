/*
 * Serializable JAXB record for a PayPal account holding an Integer account number, a string
 * account id, an access token, a token secret and a linked SubscriptionTemp. With no constructor
 * declared, only Java's default no-argument constructor exists, and JAXB uses it when
 * unmarshalling. Equality and hashing depend on paypalAccountID alone.
 */
package pnp.services.datatypes.webservices;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Paypalaccount implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer paypalAccountNumber;
    private String paypalAccountID;
    private String accessToken;
    private String tokenSecret;
    private SubscriptionTemp customerUserName;

    public Integer getPaypalAccountNumber() {
        return paypalAccountNumber;
    }

    public void setPaypalAccountNumber(Integer paypalAccountNumber) {
        this.paypalAccountNumber = paypalAccountNumber;
    }

    public String getPaypalAccountID() {
        return paypalAccountID;
    }

    public void setPaypalAccountID(String paypalAccountID) {
        this.paypalAccountID = paypalAccountID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public void setTokenSecret(String tokenSecret) {
        this.tokenSecret = tokenSecret;
    }

    public SubscriptionTemp getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(SubscriptionTemp customerUserName) {
        this.customerUserName = customerUserName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The string id's hash, or 0 when it is null, so all records without an id share one hash.
        hash += (paypalAccountID != null ? paypalAccountID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Paypalaccount)) {
            return false;
        }
        Paypalaccount other = (Paypalaccount) object;
        // Two null ids are treated as equal, so any two records with unset ids compare equal;
        // otherwise the ids must match by String.equals, and tokens are ignored.
        if ((this.paypalAccountID == null && other.paypalAccountID != null) || (this.paypalAccountID != null && !this.paypalAccountID.equals(other.paypalAccountID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the id appears; an id of P9 gives entities.Paypalaccount[ paypalAccountID=P9 ].
        return "entities.Paypalaccount[ paypalAccountID=" + paypalAccountID + " ]";
    }
    
}
