package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * GetVersionResults complex type: the label server's version.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetVersionResults", propOrder = {
    "version"
})
public class GetVersionResults {

    @XmlElement(name = "Version")
    protected String version;

    /**
     * Gets the value of the version property.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     */
    public void setVersion(String value) {
        this.version = value;
    }

}
