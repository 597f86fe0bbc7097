package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>TransactionsRequest complex type</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="TransactionsRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{www.qualalix.com/LabelService}DataValidator">
 *       &lt;sequence>
 *         &lt;element name="RequesterID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RequestID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CertifiedIntermediary" type="{www.qualalix.com/LabelService}CertifiedIntermediary" minOccurs="0"/>
 *         &lt;element name="RequestOptions" type="{www.qualalix.com/LabelService}TransactionsRequestOptions" minOccurs="0"/>
 *         &lt;element name="PicNumbers" type="{www.qualalix.com/LabelService}ArrayOfString" minOccurs="0"/>
 *         &lt;element name="PieceNumbers" type="{www.qualalix.com/LabelService}ArrayOfString1" minOccurs="0"/>
 *         &lt;element name="TransactionIds" type="{www.qualalix.com/LabelService}ArrayOfString2" minOccurs="0"/>
 *         &lt;element name="AccountCategories" type="{www.qualalix.com/LabelService}ArrayOfString4" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransactionsRequest", propOrder = {
    "requesterID",
    "requestID",
    "certifiedIntermediary",
    "requestOptions",
    "picNumbers",
    "pieceNumbers",
    "transactionIds",
    "accountCategories"
})
public class TransactionsRequest
    extends DataValidator
{

    // Field access and propOrder work as in PackagePickupRequest. JAXB bypasses the accessors, and
    // every element field must appear in propOrder or context creation fails. The order there is
    // the element order written after the DataValidator properties.
    @XmlElement(name = "RequesterID")
    protected String requesterID;
    @XmlElement(name = "RequestID")
    protected String requestID;
    @XmlElement(name = "CertifiedIntermediary")
    protected CertifiedIntermediary certifiedIntermediary;
    // The options element here is named RequestOptions but has type TransactionsRequestOptions. It
    // is not the RequestOptions class in this package, which holds only UseAddressOnFile.
    @XmlElement(name = "RequestOptions")
    protected TransactionsRequestOptions requestOptions;
    // PicNumbers, PieceNumbers and TransactionIds reuse the element names and wrapper types of
    // PackagePickupRequest. Any that are null are omitted on output.
    @XmlElement(name = "PicNumbers")
    protected ArrayOfString picNumbers;
    @XmlElement(name = "PieceNumbers")
    protected ArrayOfString1 pieceNumbers;
    @XmlElement(name = "TransactionIds")
    protected ArrayOfString2 transactionIds;
    // AccountCategories appears on this request only. Its wrapper type ArrayOfString4 is distinct
    // from the three list types above.
    @XmlElement(name = "AccountCategories")
    protected ArrayOfString4 accountCategories;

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
     *     String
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
     *     String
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
     *     CertifiedIntermediary
     *     
     */
    public void setCertifiedIntermediary(CertifiedIntermediary value) {
        this.certifiedIntermediary = value;
    }

    /**
     * Gets the value of the requestOptions property.
     * 
     * @return
     *     possible object is
     *     {@link TransactionsRequestOptions }
     *     
     */
    public TransactionsRequestOptions getRequestOptions() {
        // Returns null when RequestOptions was absent from the input.
        return requestOptions;
    }

    /**
     * Sets the value of the requestOptions property.
     * 
     * @param value
     *     allowed object is
     *     TransactionsRequestOptions
     *     
     */
    public void setRequestOptions(TransactionsRequestOptions value) {
        // Stores the caller's object, not a copy, so changes made to it afterwards appear in what
        // is marshalled.
        this.requestOptions = value;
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
        return picNumbers;
    }

    /**
     * Sets the value of the picNumbers property.
     * 
     * @param value
     *     allowed object is
     *     ArrayOfString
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
     *     ArrayOfString1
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
     *     ArrayOfString2
     *     
     */
    public void setTransactionIds(ArrayOfString2 value) {
        this.transactionIds = value;
    }

    /**
     * Gets the value of the accountCategories property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfString4 }
     *     
     */
    public ArrayOfString4 getAccountCategories() {
        // Returns the wrapper itself; changes through it alter this request.
        return accountCategories;
    }

    /**
     * Sets the value of the accountCategories property.
     * 
     * @param value
     *     allowed object is
     *     ArrayOfString4
     *     
     */
    public void setAccountCategories(ArrayOfString4 value) {
        this.accountCategories = value;
    }
}
