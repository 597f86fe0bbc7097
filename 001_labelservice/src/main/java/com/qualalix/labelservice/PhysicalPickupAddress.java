package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * PhysicalPickupAddress complex type: where a carrier picks up packages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhysicalPickupAddress", propOrder = {
    "firstName",
    "lastName",
    "companyName",
    "suiteOrApt",
    "address",
    "city",
    "state",
    "ziP5",
    "ziP4",
    "phone",
    "extension"
})
public class PhysicalPickupAddress {

    @XmlElement(name = "FirstName")
    protected String firstName;
    @XmlElement(name = "LastName")
    protected String lastName;
    @XmlElement(name = "CompanyName")
    protected String companyName;
    @XmlElement(name = "SuiteOrApt")
    protected String suiteOrApt;
    @XmlElement(name = "Address")
    protected String address;
    @XmlElement(name = "City")
    protected String city;
    @XmlElement(name = "State")
    protected String state;
    @XmlElement(name = "ZIP5")
    protected String ziP5;
    @XmlElement(name = "ZIP4")
    protected String ziP4;
    @XmlElement(name = "Phone")
    protected String phone;
    @XmlElement(name = "Extension")
    protected String extension;

    /**
     * Gets the value of the firstName property.
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the value of the firstName property.
     */
    public void setFirstName(String value) {
        this.firstName = value;
    }

    /**
     * Gets the value of the lastName property.
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     */
    public void setLastName(String value) {
        this.lastName = value;
    }

    /**
     * Gets the value of the companyName property.
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Sets the value of the companyName property.
     */
    public void setCompanyName(String value) {
        this.companyName = value;
    }

    /**
     * Gets the value of the suiteOrApt property.
     */
    public String getSuiteOrApt() {
        return suiteOrApt;
    }

    /**
     * Sets the value of the suiteOrApt property.
     */
    public void setSuiteOrApt(String value) {
        this.suiteOrApt = value;
    }

    /**
     * Gets the value of the address property.
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     */
    public void setAddress(String value) {
        this.address = value;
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
     * Gets the value of the ziP5 property.
     */
    public String getZiP5() {
        return ziP5;
    }

    /**
     * Sets the value of the ziP5 property.
     */
    public void setZiP5(String value) {
        this.ziP5 = value;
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
     * Gets the value of the phone property.
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Sets the value of the phone property.
     */
    public void setPhone(String value) {
        this.phone = value;
    }

    /**
     * Gets the value of the extension property.
     */
    public String getExtension() {
        return extension;
    }

    /**
     * Sets the value of the extension property.
     */
    public void setExtension(String value) {
        this.extension = value;
    }

}
