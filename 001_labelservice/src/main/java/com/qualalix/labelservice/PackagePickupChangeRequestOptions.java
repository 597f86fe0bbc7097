package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Every value is an XML attribute on one element, so no propOrder is needed and attribute order
 * carries no meaning. Only UseAddressOnFile is marked required. The others are left out of the
 * output when null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackagePickupChangeRequestOptions")
public class PackagePickupChangeRequestOptions {

    @XmlAttribute(name = "ConfirmationNumber")
    protected String confirmationNumber;
    /**
     * Phone and extension are separate free-text attributes. No format or length is checked here.
     */
    @XmlAttribute(name = "Phone")
    protected String phone;
    @XmlAttribute(name = "Extension")
    protected String extension;
    /**
     * Package location and special instructions are passed through exactly as given, with no
     * trimming or length check.
     */
    @XmlAttribute(name = "PackageLocation")
    protected String packageLocation;
    @XmlAttribute(name = "SpecialInstructions")
    protected String specialInstructions;
    /**
     * The required flag only declares the schema. The setter still accepts null, and nothing in
     * this class makes sure a value is set before marshalling.
     */
    @XmlAttribute(name = "UseAddressOnFile", required = true)
    protected UseAddressOnFile useAddressOnFile;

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
     * Gets the value of the phone property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Sets the value of the phone property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPhone(String value) {
        this.phone = value;
    }

    /**
     * Gets the value of the extension property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtension() {
        return extension;
    }

    /**
     * Sets the value of the extension property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtension(String value) {
        this.extension = value;
    }

    /**
     * Gets the value of the packageLocation property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPackageLocation() {
        return packageLocation;
    }

    /**
     * Sets the value of the packageLocation property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPackageLocation(String value) {
        this.packageLocation = value;
    }

    /**
     * Gets the value of the specialInstructions property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialInstructions() {
        return specialInstructions;
    }

    /**
     * Sets the value of the specialInstructions property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialInstructions(String value) {
        this.specialInstructions = value;
    }

    /**
     * Gets the value of the useAddressOnFile property.
     *
     * @return
     *     possible object is
     *     {@link UseAddressOnFile }
     *     
     */
    public UseAddressOnFile getUseAddressOnFile() {
        return useAddressOnFile;
    }

    /**
     * Sets the value of the useAddressOnFile property.
     *
     * @param value
     *     allowed object is
     *     {@link UseAddressOnFile }
     *     
     */
    public void setUseAddressOnFile(UseAddressOnFile value) {
        this.useAddressOnFile = value;
    }

}
