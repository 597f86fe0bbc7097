/*
 * Names one permission data type and keeps the Permissioncosts and Permissions entries that refer
 * to it. Each of those types holds a Permissiondatatypes reference back in its datatypeID field,
 * so both collections are the reverse side of a two-way link. Equality and hashing use datatypeID
 * alone; the name and the collections play no part.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;
import java.util.Collection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class Permissiondatatypes implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer datatypeID;
    private String name;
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
     * Left out of JAXB output so that marshalling a data type does not follow its costs back to
     * this object.
     */
    @XmlTransient
    public Collection<Permissioncosts> getPermissioncostsCollection() {
        return permissioncostsCollection;
    }

    public void setPermissioncostsCollection(Collection<Permissioncosts> permissioncostsCollection) {
        this.permissioncostsCollection = permissioncostsCollection;
    }

    /**
     * Also transient because of a back-reference, here through the datatypeID field of
     * Permissions.
     */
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
        // datatypeID 2 hashes to 2, and two instances with ID 2 but different names are equal.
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
