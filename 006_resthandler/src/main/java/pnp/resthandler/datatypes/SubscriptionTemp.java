/*
 * Holds the same subscription data as Subscription: user name, current flag, message, and the
 * permission and account lists. Here the lists are typed as concrete ArrayLists and carry no
 * @XmlTransient mark, so JAXB treats them as ordinary bound properties. No field has a default, so
 * any getter may return null. Equality and hashing use customerUserName alone.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlRootElement;

import pnp.services.datatypes.webservices.Paypalaccount;

@XmlRootElement
public class SubscriptionTemp implements Serializable {

    private static final long serialVersionUID = 1L;
    private String customerUserName;
    private Boolean current;
    private String message;
    private ArrayList<Permissions> permissionsCollection;
    private ArrayList<Amazonaccount> amazonaccountCollection;
    private ArrayList<Ebayaccount> ebayaccountCollection;
    private ArrayList<Paypalaccount> paypalaccountCollection;

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * show up in this object.
     */
    public ArrayList<Paypalaccount> getPaypalaccountCollection() {
        return paypalaccountCollection;
    }

    /**
     * Stores the reference as given, and null is accepted; the other three list setters behave the
     * same way.
     */
    public void setPaypalaccountCollection(ArrayList<Paypalaccount> paypalaccountCollection) {
        this.paypalaccountCollection = paypalaccountCollection;
    }

    public ArrayList<Ebayaccount> getEbayaccountCollection() {
        return ebayaccountCollection;
    }

    public void setEbayaccountCollection(ArrayList<Ebayaccount> ebayaccountCollection) {
        this.ebayaccountCollection = ebayaccountCollection;
    }

    public ArrayList<Amazonaccount> getAmazonaccountCollection() {
        return amazonaccountCollection;
    }

    public void setAmazonaccountCollection(ArrayList<Amazonaccount> amazonaccountCollection) {
        this.amazonaccountCollection = amazonaccountCollection;
    }

    public ArrayList<Permissions> getPermissionsCollection() {
        return permissionsCollection;
    }

    public void setPermissionsCollection(ArrayList<Permissions> permissionsCollection) {
        this.permissionsCollection = permissionsCollection;
    }

    public SubscriptionTemp() {
    }

    /**
     * Sets only the user name and leaves every list, the flag and the message null.
     */
    public SubscriptionTemp(String customerUserName) {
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

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash uses only customerUserName, which keeps it consistent with equals; a null name
        // adds 0.
        hash += (customerUserName != null ? customerUserName.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof SubscriptionTemp)) {
            return false;
        }
        SubscriptionTemp other = (SubscriptionTemp) object;
        // Two objects are equal when both user names are null or both hold equal text; no other
        // field is compared.
        if ((this.customerUserName == null && other.customerUserName != null) || (this.customerUserName != null && !this.customerUserName.equals(other.customerUserName))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // This prints the same text as Subscription.toString, so log output alone does not show
        // which of the two types produced it.
        return "entities.Subscription[ customerUserName=" + customerUserName + " ]";
    }
}
