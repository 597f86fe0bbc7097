package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>PackagePickupRequest complex type</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="PackagePickupRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{www.qualalix.com/LabelService}DataValidator">
 *       &lt;sequence>
 *         &lt;element name="RequesterID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RequestID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CertifiedIntermediary" type="{www.qualalix.com/LabelService}CertifiedIntermediary" minOccurs="0"/>
 *         &lt;element name="RequestParameters" type="{www.qualalix.com/LabelService}PackagePickupRequestOptions" minOccurs="0"/>
 *         &lt;element name="PartnerTransactionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PhysicalPickupAddress" type="{www.qualalix.com/LabelService}PhysicalPickupAddress" minOccurs="0"/>
 *         &lt;element name="PicNumbers" type="{www.qualalix.com/LabelService}ArrayOfString" minOccurs="0"/>
 *         &lt;element name="PieceNumbers" type="{www.qualalix.com/LabelService}ArrayOfString1" minOccurs="0"/>
 *         &lt;element name="TransactionIds" type="{www.qualalix.com/LabelService}ArrayOfString2" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackagePickupRequest", propOrder = {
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
public class PackagePickupRequest
    extends DataValidator
{

    // Fields are bound directly because of the FIELD access type, so JAXB reads and writes them
    // without calling the accessors. Logic added to a setter will not run during unmarshalling.
    // Each field must also stay listed in propOrder, which fixes the element order on the wire; a
    // field left out of that list makes JAXB context creation fail. Properties inherited from
    // DataValidator are written before these.
    @XmlElement(name = "RequesterID")
    protected String requesterID;
    @XmlElement(name = "RequestID")
    protected String requestID;
    // Every element is optional (minOccurs 0), so any of these fields may be null after
    // unmarshalling. A null field is left out of the output entirely rather than written as an
    // empty element.
    @XmlElement(name = "CertifiedIntermediary")
    protected CertifiedIntermediary certifiedIntermediary;
    // The element is named RequestParameters here, while TransactionsRequest uses RequestOptions
    // for its options element; the Java field name follows the element name.
    @XmlElement(name = "RequestParameters")
    protected PackagePickupRequestOptions requestParameters;
    @XmlElement(name = "PartnerTransactionID")
    protected String partnerTransactionID;
    @XmlElement(name = "PhysicalPickupAddress")
    protected PhysicalPickupAddress physicalPickupAddress;
    // PicNumbers, PieceNumbers and TransactionIds each use a distinct wrapper type (ArrayOfString,
    // ArrayOfString1, ArrayOfString2), so the three are not interchangeable in Java.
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
     *     {@link PackagePickupRequestOptions }
     *     
     */
    public PackagePickupRequestOptions getRequestParameters() {
        return requestParameters;
    }

    /**
     * Sets the value of the requestParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link PackagePickupRequestOptions }
     *     
     */
    public void setRequestParameters(PackagePickupRequestOptions value) {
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
        // Returns the wrapper object itself, so changes made through it show up in this request.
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
        // Keeps the caller's object rather than a copy; later changes to it alter what gets
        // marshalled.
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
