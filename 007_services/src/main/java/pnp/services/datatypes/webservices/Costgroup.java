/*
 * Serializable JAXB record for a cost group: an Integer group id, a java.util.Date and a
 * collection of Permissioncosts. Equality and hashing rest on groupID alone, so two groups with
 * the same id match whatever their dates or collections hold.
 */
package pnp.services.datatypes.webservices;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class Costgroup implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer groupID;
    private Date costDate;
    private Collection<Permissioncosts> permissioncostsCollection;

    public Costgroup() {
    }

    public Costgroup(Integer groupID) {
        this.groupID = groupID;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public Date getCostDate() {
        return costDate;
    }

    public void setCostDate(Date costDate) {
        this.costDate = costDate;
    }

    @XmlTransient
    public Collection<Permissioncosts> getPermissioncostsCollection() {
        return permissioncostsCollection;
    }

    public void setPermissioncostsCollection(Collection<Permissioncosts> permissioncostsCollection) {
        this.permissioncostsCollection = permissioncostsCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer.hashCode is the int value itself, so group 42 hashes to 42; a null id hashes to
        // 0.
        hash += (groupID != null ? groupID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Costgroup)) {
            return false;
        }
        Costgroup other = (Costgroup) object;
        // Uses Integer.equals rather than ==, so two separately boxed ids with the same value
        // match; two null ids are also treated as equal.
        if ((this.groupID == null && other.groupID != null) || (this.groupID != null && !this.groupID.equals(other.groupID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entities.Costgroup[ groupID=" + groupID + " ]";
    }
    
}
