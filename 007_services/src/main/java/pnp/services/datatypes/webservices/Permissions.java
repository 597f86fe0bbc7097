/*
 * Records one permission as a JAXB root element: an ID, an enabled flag, the data type it covers
 * and the subscription it belongs to. Equality and hashing depend on permissionID alone, so two
 * instances with the same ID but different flags count as the same.
 */
package pnp.services.datatypes.webservices;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Permissions implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer permissionID;
    /**
     * A Boolean object, so besides true and false it can be null; a caller unboxing it to boolean
     * has to handle that case.
     */
    private Boolean enabled;
    private Permissiondatatypes datatypeID;
    /**
     * Holds the whole owning SubscriptionTemp, whose own equality is keyed on its customerUserName
     * string.
     */
    private SubscriptionTemp customerUserName;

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

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Permissiondatatypes getDatatypeID() {
        return datatypeID;
    }

    public void setDatatypeID(Permissiondatatypes datatypeID) {
        this.datatypeID = datatypeID;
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
        // Returns false when exactly one ID is null or when Integer.equals finds the two IDs
        // differ; e.g. IDs 5 and 5 match, while 5 and 6 do not.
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
