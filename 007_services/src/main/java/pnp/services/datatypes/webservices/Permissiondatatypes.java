/*
 * Describes one permission data type as a JAXB root element: an integer ID, a name, and the cost
 * entries and permissions that point at it. @XmlTransient on both collection getters keeps the
 * collections out of the XML, and hashCode and equals use datatypeID only.
 */
package pnp.services.datatypes.webservices;

import java.io.Serializable;
import java.util.Collection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class Permissiondatatypes implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer datatypeID;
    private String name;
    /**
     * These collections list, from this side, the Permissioncosts and Permissions objects whose
     * datatypeID field holds a Permissiondatatypes.
     */
    private Collection<Permissioncosts> permissioncostsCollection;
    private Collection<Permissions> permissionsCollection;

    public Permissiondatatypes() {
    }

    public Permissiondatatypes(Integer datatypeID) {
        this.datatypeID = datatypeID;
    }

    public Integer getDatatypeID() {
        return datatypeID;
    }

    public void setDatatypeID(Integer datatypeID) {
        this.datatypeID = datatypeID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Marked transient so JAXB leaves the costs out when marshalling; a Permissioncosts whose
     * datatypeID refers back here would otherwise lead the writer into this object again.
     */
    @XmlTransient
    public Collection<Permissioncosts> getPermissioncostsCollection() {
        return permissioncostsCollection;
    }

    public void setPermissioncostsCollection(Collection<Permissioncosts> permissioncostsCollection) {
        this.permissioncostsCollection = permissioncostsCollection;
    }

    @XmlTransient
    public Collection<Permissions> getPermissionsCollection() {
        return permissionsCollection;
    }

    public void setPermissionsCollection(Collection<Permissions> permissionsCollection) {
        this.permissionsCollection = permissionsCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null ID hashes to 0; otherwise the hash is the Integer's value, e.g. 12 for datatypeID
        // 12.
        hash += (datatypeID != null ? datatypeID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Permissiondatatypes)) {
            return false;
        }
        Permissiondatatypes other = (Permissiondatatypes) object;
        if ((this.datatypeID == null && other.datatypeID != null) || (this.datatypeID != null && !this.datatypeID.equals(other.datatypeID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entities.Permissiondatatypes[ datatypeID=" + datatypeID + " ]";
    }
}
