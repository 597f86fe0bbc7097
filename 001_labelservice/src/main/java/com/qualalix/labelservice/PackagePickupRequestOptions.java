package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>PackagePickupRequestOptions complex type</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="PackagePickupRequestOptions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="Phone" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Extension" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PackageLocation" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="SpecialInstructions" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="UseAddressOnFile" use="required" type="{www.qualalix.com/LabelService}UseAddressOnFile" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackagePickupRequestOptions")
public class PackagePickupRequestOptions {

    /**
     * All properties here are XML attributes rather than child elements, so the class has no
     * propOrder and attribute order on the wire carries no meaning. Unset string attributes are
     * null and are omitted when marshalled.
     */
    @XmlAttribute(name = "Phone")
    protected String phone;
    @XmlAttribute(name = "Extension")
    protected String extension;
    @XmlAttribute(name = "PackageLocation")
    protected String packageLocation;
    @XmlAttribute(name = "SpecialInstructions")
    protected String specialInstructions;
    /**
     * required = true shapes the generated schema only. Without a Schema set on the unmarshaller,
     * a missing UseAddressOnFile leaves this field null, and marshalling with it null simply omits
     * the attribute. The schema requires it, so set it before sending.
     */
    @XmlAttribute(name = "UseAddressOnFile", required = true)
    protected UseAddressOnFile useAddressOnFile;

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
        // Can return null despite the required flag, as described on the field.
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
