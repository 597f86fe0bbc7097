package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Both values arrive as XML attributes, and either is null when its attribute is absent from the
 * response. Neither is marked required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackagePickupCancelResponseParameters")
public class PackagePickupCancelResponseParameters {

    @XmlAttribute(name = "ConfirmationNumber")
    protected String confirmationNumber;
    /**
     * Pickup status is kept as plain text. No fixed set of values is enforced here.
     */
    @XmlAttribute(name = "PickupStatus")
    protected String pickupStatus;

    /**
     * Gets the value of the confirmationNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    /**
     * Sets the value of the confirmationNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConfirmationNumber(String value) {
        this.confirmationNumber = value;
    }

    /**
     * Gets the value of the pickupStatus property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPickupStatus() {
        return pickupStatus;
    }

    /**
     * Sets the value of the pickupStatus property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPickupStatus(String value) {
        this.pickupStatus = value;
    }

}
