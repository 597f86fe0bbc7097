package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TrackingResult complex type: one tracking event.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrackingResult", propOrder = {
    "status",
    "statusDateTime",
    "location"
})
public class TrackingResult {

    @XmlElement(name = "Status")
    protected String status;
    @XmlElement(name = "StatusDateTime")
    protected String statusDateTime;
    @XmlElement(name = "Location")
    protected String location;

    /**
     * Gets the value of the status property.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the statusDateTime property.
     */
    public String getStatusDateTime() {
        return statusDateTime;
    }

    /**
     * Sets the value of the statusDateTime property.
     */
    public void setStatusDateTime(String value) {
        this.statusDateTime = value;
    }

    /**
     * Gets the value of the location property.
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     */
    public void setLocation(String value) {
        this.location = value;
    }

}
