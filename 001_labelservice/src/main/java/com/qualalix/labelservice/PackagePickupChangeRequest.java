package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder entries are field names and set the order of child elements on output. A new bound
 * field must be added to this list or JAXB rejects the class. The list covers only the fields
 * declared in this class, not anything inherited from DataValidator.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackagePickupChangeRequest", propOrder = {
    "requesterID",
    "requestID",
    "certifiedIntermediary",
    "requestParameters",
    "partnerTransactionID",
    "physicalPickupAddress",
    "picNumbers",
    "pieceNumbers",
    "transactionIds"
})
public class PackagePickupChangeRequest extends DataValidator {

    // No element here is marked required. Any of them may be absent and is then left null after
    // unmarshalling, or omitted on output when null.
    @XmlElement(name = "RequesterID")
    protected String requesterID;
    @XmlElement(name = "RequestID")
    protected String requestID;
    // Nested object with its own mapping; this class only holds the reference.
    @XmlElement(name = "CertifiedIntermediary")
    protected CertifiedIntermediary certifiedIntermediary;
    // The options travel as attributes on a single RequestParameters element, as declared in
    // PackagePickupChangeRequestOptions.
    @XmlElement(name = "RequestParameters")
    protected PackagePickupChangeRequestOptions requestParameters;
    @XmlElement(name = "PartnerTransactionID")
    protected String partnerTransactionID;
    @XmlElement(name = "PhysicalPickupAddress")
    protected PhysicalPickupAddress physicalPickupAddress;
    // The three lists use the separate types ArrayOfString, ArrayOfString1 and ArrayOfString2. A
    // value of one type cannot be assigned to another list's field, even though the field names
    // look alike.
    @XmlElement(name = "PicNumbers")
    protected ArrayOfString picNumbers;
    @XmlElement(name = "PieceNumbers")
    protected ArrayOfString1 pieceNumbers;
    @XmlElement(name = "TransactionIds")
    protected ArrayOfString2 transactionIds;

    /**
     * Gets the value of the requesterID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequesterID() {
        return requesterID;
    }

    /**
     * Sets the value of the requesterID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequesterID(String value) {
        this.requesterID = value;
    }

    /**
     * Gets the value of the requestID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestID() {
        return requestID;
    }

    /**
     * Sets the value of the requestID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestID(String value) {
        this.requestID = value;
    }

    /**
     * Gets the value of the certifiedIntermediary property.
     *
     * @return
     *     possible object is
     *     {@link CertifiedIntermediary }
     *     
     */
    public CertifiedIntermediary getCertifiedIntermediary() {
        return certifiedIntermediary;
    }

    /**
     * Sets the value of the certifiedIntermediary property.
     *
     * @param value
     *     allowed object is
     *     {@link CertifiedIntermediary }
     *     
     */
    public void setCertifiedIntermediary(CertifiedIntermediary value) {
        this.certifiedIntermediary = value;
    }

    /**
     * Gets the value of the requestParameters property.
     *
     * @return
     *     possible object is
     *     {@link PackagePickupChangeRequestOptions }
     *     
     */
    public PackagePickupChangeRequestOptions getRequestParameters() {
        // Returns the held options object itself, so changes made through it alter this request.
        return requestParameters;
    }

    /**
     * Sets the value of the requestParameters property.
     *
     * @param value
     *     allowed object is
     *     {@link PackagePickupChangeRequestOptions }
     *     
     */
    public void setRequestParameters(PackagePickupChangeRequestOptions value) {
        this.requestParameters = value;
    }

    /**
     * Gets the value of the partnerTransactionID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartnerTransactionID() {
        return partnerTransactionID;
    }

    /**
     * Sets the value of the partnerTransactionID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartnerTransactionID(String value) {
        this.partnerTransactionID = value;
    }

    /**
     * Gets the value of the physicalPickupAddress property.
     *
     * @return
     *     possible object is
     *     {@link PhysicalPickupAddress }
     *     
     */
    public PhysicalPickupAddress getPhysicalPickupAddress() {
        return physicalPickupAddress;
    }

    /**
     * Sets the value of the physicalPickupAddress property.
     *
     * @param value
     *     allowed object is
     *     {@link PhysicalPickupAddress }
     *     
     */
    public void setPhysicalPickupAddress(PhysicalPickupAddress value) {
        this.physicalPickupAddress = value;
    }

    /**
     * Gets the value of the picNumbers property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfString }
     *     
     */
    public ArrayOfString getPicNumbers() {
        // Returns the held wrapper itself, so edits to it change what this request marshals.
        return picNumbers;
    }

    /**
     * Sets the value of the picNumbers property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfString }
     *     
     */
    public void setPicNumbers(ArrayOfString value) {
        this.picNumbers = value;
    }

    /**
     * Gets the value of the pieceNumbers property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfString1 }
     *     
     */
    public ArrayOfString1 getPieceNumbers() {
        return pieceNumbers;
    }

    /**
     * Sets the value of the pieceNumbers property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfString1 }
     *     
     */
    public void setPieceNumbers(ArrayOfString1 value) {
        this.pieceNumbers = value;
    }

    /**
     * Gets the value of the transactionIds property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfString2 }
     *     
     */
    public ArrayOfString2 getTransactionIds() {
        return transactionIds;
    }

    /**
     * Sets the value of the transactionIds property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfString2 }
     *     
     */
    public void setTransactionIds(ArrayOfString2 value) {
        this.transactionIds = value;
    }

}
