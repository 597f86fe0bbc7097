/*
 * Links one Permissiondatatypes to a Subscription with an enabled flag, under an integer
 * permission ID, bound to XML by @XmlRootElement. Unlike Categories, nothing here replaces nulls,
 * so enabled may be null as well as true or false. Equality and hashing follow permissionID only.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Permissions implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer permissionID;
    private Boolean enabled;
    private Permissiondatatypes datatypeID;
    private Subscription customerUserName;

    public Permissions() {
    }

    public Permissions(Integer permissionID) {
        this.permissionID = permissionID;
    }

    public Integer getPermissionID() {
        return permissionID;
    }

    public void setPermissionID(Integer permissionID) {
        this.permissionID = permissionID;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Stores the Boolean as given. Code that unboxes getEnabled into a boolean gets a
     * NullPointerException if the flag was never set.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Permissiondatatypes getDatatypeID() {
        return datatypeID;
    }

    public void setDatatypeID(Permissiondatatypes datatypeID) {
        this.datatypeID = datatypeID;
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
        // permissionID 9 hashes to 9. Two links with ID 9 compare equal even if they point at
        // different data types or subscriptions.
        hash += (permissionID != null ? permissionID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Permissions)) {
            return false;
        }
        Permissions other = (Permissions) object;
        if ((this.permissionID == null && other.permissionID != null) || (this.permissionID != null && !this.permissionID.equals(other.permissionID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entities.Permissions[ permissionID=" + permissionID + " ]";
    }
    
}
