/*
 * Carries one customer's subscription state, keyed by customerUserName, together with collections
 * of permissions and linked Amazon, eBay and PayPal accounts. No field gets a default, so each
 * getter returns null until its setter has run. The four collection getters are marked
 * @XmlTransient, so JAXB binding covers only the user name, the current flag and the message.
 * Equality and hashing use customerUserName alone.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;
import java.util.Collection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import pnp.services.datatypes.webservices.Paypalaccount;

@XmlRootElement
public class Subscription implements Serializable {

    private static final long serialVersionUID = 1L;
    private String customerUserName;
    private Boolean current;
    private String message;
    /**
     * Each setter stores the collection reference it is given, so the caller and this object share
     * the same collection instance.
     */
    private Collection<Permissions> permissionsCollection;
    private Collection<Amazonaccount> amazonaccountCollection;
    private Collection<Ebayaccount> ebayaccountCollection;
    private Collection<Paypalaccount> paypalaccountCollection;

    public Subscription() {
    }

    /**
     * Only the user name is set; current, message and all four collections stay null.
     */
    public Subscription(String customerUserName) {
        this.customerUserName = customerUserName;
    }

    public String getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(String customerUserName) {
        this.customerUserName = customerUserName;
    }

    public Boolean getCurrent() {
        return current;
    }

    public void setCurrent(Boolean current) {
        this.current = current;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @XmlTransient
    public Collection<Permissions> getPermissionsCollection() {
        return permissionsCollection;
    }

    public void setPermissionsCollection(Collection<Permissions> permissionsCollection) {
        this.permissionsCollection = permissionsCollection;
    }

    @XmlTransient
    public Collection<Amazonaccount> getAmazonaccountCollection() {
        return amazonaccountCollection;
    }

    public void setAmazonaccountCollection(Collection<Amazonaccount> amazonaccountCollection) {
        this.amazonaccountCollection = amazonaccountCollection;
    }

    @XmlTransient
    public Collection<Ebayaccount> getEbayaccountCollection() {
        return ebayaccountCollection;
    }

    public void setEbayaccountCollection(Collection<Ebayaccount> ebayaccountCollection) {
        this.ebayaccountCollection = ebayaccountCollection;
    }

    @XmlTransient
    public Collection<Paypalaccount> getPaypalaccountCollection() {
        return paypalaccountCollection;
    }

    public void setPaypalaccountCollection(Collection<Paypalaccount> paypalaccountCollection) {
        this.paypalaccountCollection = paypalaccountCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash comes from customerUserName alone, so it agrees with equals; a null name
        // contributes 0.
        hash += (customerUserName != null ? customerUserName.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Subscription)) {
            return false;
        }
        Subscription other = (Subscription) object;
        // Two subscriptions are equal when both user names are null or both hold the same text.
        // The current flag, the message and the collections play no part in the comparison.
        if ((this.customerUserName == null && other.customerUserName != null) || (this.customerUserName != null && !this.customerUserName.equals(other.customerUserName))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The prefix is fixed text followed by the user name only, for example
        // entities.Subscription[ customerUserName=ann ].
        return "entities.Subscription[ customerUserName=" + customerUserName + " ]";
    }
}
