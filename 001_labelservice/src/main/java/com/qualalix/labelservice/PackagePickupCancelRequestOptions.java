package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Both values are XML attributes, so there is no propOrder, and attribute order carries no
 * meaning. ConfirmationNumber is optional and is left out of the output when null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackagePickupCancelRequestOptions")
public class PackagePickupCancelRequestOptions {

    @XmlAttribute(name = "ConfirmationNumber")
    protected String confirmationNumber;
    /**
     * The required flag only declares the schema. The setter still accepts null, and nothing here
     * checks it before marshalling.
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
