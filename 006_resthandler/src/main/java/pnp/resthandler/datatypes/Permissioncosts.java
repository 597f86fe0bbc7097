/*
 * Records one cost: an integer costs ID, a Float amount, the Costgroup it belongs to and the
 * Permissiondatatypes it prices. The fields groupID and datatypeID hold object references, not
 * numbers. No field is given a default, so any getter may return null. Equality and hashing use
 * costsID only.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Permissioncosts implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer costsID;
    private Float cost;
    private Costgroup groupID;
    private Permissiondatatypes datatypeID;

    public Permissioncosts() {
    }

    /**
     * Sets only costsID, which is enough for equals and hashCode. The cost and both links stay
     * null.
     */
    public Permissioncosts(Integer costsID) {
        this.costsID = costsID;
    }

    public Integer getCostsID() {
        return costsID;
    }

    public void setCostsID(Integer costsID) {
        this.costsID = costsID;
    }

    public Float getCost() {
        return cost;
    }

    public void setCost(Float cost) {
        this.cost = cost;
    }

    public Costgroup getGroupID() {
        return groupID;
    }

    public void setGroupID(Costgroup groupID) {
        this.groupID = groupID;
    }

    public Permissiondatatypes getDatatypeID() {
        return datatypeID;
    }

    public void setDatatypeID(Permissiondatatypes datatypeID) {
        this.datatypeID = datatypeID;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // costsID 4 hashes to 4. An unset ID hashes to 0 and equals only another unset one.
        hash += (costsID != null ? costsID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Permissioncosts)) {
            return false;
        }
        Permissioncosts other = (Permissioncosts) object;
        if ((this.costsID == null && other.costsID != null) || (this.costsID != null && !this.costsID.equals(other.costsID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entities.Permissioncosts[ costsID=" + costsID + " ]";
    }
    
}
