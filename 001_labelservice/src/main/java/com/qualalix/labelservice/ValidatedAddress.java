package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * ValidatedAddress complex type: an address as the label server validated it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidatedAddress", propOrder = {
    "address1",
    "address2",
    "city",
    "state",
    "postalCode",
    "ziP4",
    "country"
})
public class ValidatedAddress {

    @XmlElement(name = "Address1")
    protected String address1;
    @XmlElement(name = "Address2")
    protected String address2;
    @XmlElement(name = "City")
    protected String city;
    @XmlElement(name = "State")
    protected String state;
    @XmlElement(name = "PostalCode")
    protected String postalCode;
    @XmlElement(name = "ZIP4")
    protected String ziP4;
    @XmlElement(name = "Country")
    protected String country;

    /**
     * Gets the value of the address1 property.
     */
    public String getAddress1() {
        return address1;
    }

    /**
     * Sets the value of the address1 property.
     */
    public void setAddress1(String value) {
        this.address1 = value;
    }

    /**
     * Gets the value of the address2 property.
     */
    public String getAddress2() {
        return address2;
    }

    /**
     * Sets the value of the address2 property.
     */
    public void setAddress2(String value) {
        this.address2 = value;
    }

    /**
     * Gets the value of the city property.
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Gets the value of the state property.
     */
    public String getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     */
    public void setState(String value) {
        this.state = value;
    }

    /**
     * Gets the value of the postalCode property.
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Sets the value of the postalCode property.
     */
    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    /**
     * Gets the value of the ziP4 property.
     */
    public String getZiP4() {
        return ziP4;
    }

    /**
     * Sets the value of the ziP4 property.
     */
    public void setZiP4(String value) {
        this.ziP4 = value;
    }

    /**
     * Gets the value of the country property.
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     */
    public void setCountry(String value) {
        this.country = value;
    }

}
