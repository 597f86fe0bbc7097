/*
 * Carries the result of a subscription check for one customer as a JAXB root element: whether it
 * is current, a status message, a license string, an expiry date, and lists of permissions and of
 * linked Amazon, eBay and PayPal accounts. The no-argument constructor fills in a not-validated
 * default that setters then overwrite. Identity, through equals and hashCode, is the
 * customerUserName string alone.
 */
package pnp.services.datatypes.webservices;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SubscriptionTemp implements Serializable {
    private static final long serialVersionUID = 2L;
    private String customerUserName;
    /**
     * A Boolean, so it is null on instances built with the username constructor, and unboxing it
     * there throws NullPointerException.
     */
    private Boolean current;
    private String message;
    private String license;
    private Date expire;
    /**
     * Declared as ArrayList rather than Collection; the getters hand back this same list, so
     * adding to the returned list changes this object.
     */
    private ArrayList<Permissions> permissionsCollection;
    private ArrayList<Amazonaccount> amazonaccountCollection;
    private ArrayList<Ebayaccount> ebayaccountCollection;
    private ArrayList<Paypalaccount> paypalaccountCollection;

    public Date getExpire() {
        return expire;
    }

    public void setExpire(Date expire) {
        this.expire = expire;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public ArrayList<Paypalaccount> getPaypalaccountCollection() {
        return paypalaccountCollection;
    }

    public void setPaypalaccountCollection(ArrayList<Paypalaccount> paypalaccountCollection) {
        this.paypalaccountCollection = paypalaccountCollection;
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

    public ArrayList<Ebayaccount> getEbayaccountCollection() {
        return ebayaccountCollection;
    }

    public void setEbayaccountCollection(ArrayList<Ebayaccount> ebayaccountCollection) {
        this.ebayaccountCollection = ebayaccountCollection;
    }

    /**
     * Starts in the failed state: not current, the message "Could not validate.", empty strings
     * for license and user name, and four empty lists. Getters therefore return non-null values
     * until a setter stores null; only expire is left null.
     */
    public SubscriptionTemp() {
        license = "";
        customerUserName = "";
        current = false;
        message = "Could not validate.";

        permissionsCollection = new ArrayList<Permissions>();
        amazonaccountCollection = new ArrayList<Amazonaccount>();
        ebayaccountCollection = new ArrayList<Ebayaccount>();
        paypalaccountCollection = new ArrayList<Paypalaccount>();
    }

    /**
     * Sets only the user name; every other field, including current and the four lists, stays
     * null, unlike with the no-argument constructor.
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
        // Uses String.hashCode of the user name, or 0 when it is null, so the hash agrees with
        // equals, which compares the same string with String.equals.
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
        if ((this.customerUserName == null && other.customerUserName != null) || (this.customerUserName != null && !this.customerUserName.equals(other.customerUserName))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entities.Subscription[ customerUserName=" + customerUserName + " ]";
    }
}
