package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>RequestOptions complex type</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="RequestOptions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="UseAddressOnFile" use="required" type="{www.qualalix.com/LabelService}UseAddressOnFile" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestOptions")
public class RequestOptions {

    /**
     * This is the only property: an attribute that the schema marks required. The annotation does
     * not enforce it, so a missing attribute leaves the field null and a null value is omitted on
     * output. It has the same name and type as in PackagePickupRequestOptions.
     */
    @XmlAttribute(name = "UseAddressOnFile", required = true)
    protected UseAddressOnFile useAddressOnFile;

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
