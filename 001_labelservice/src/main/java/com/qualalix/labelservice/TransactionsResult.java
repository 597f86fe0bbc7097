package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>TransactionsResult complex type</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="TransactionsResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ToAddress" type="{www.qualalix.com/LabelService}AddressInfo" minOccurs="0"/>
 *         &lt;element name="FromAddress" type="{www.qualalix.com/LabelService}AddressInfo" minOccurs="0"/>
 *         &lt;element name="TrackingResults" type="{www.qualalix.com/LabelService}ArrayOfTrackingResult" minOccurs="0"/>
 *         &lt;element name="TrackingSummary" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="PieceID" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PicNumber" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="CustomsID" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="TransactionType" use="required" type="{www.qualalix.com/LabelService}TransactionType" />
 *       &lt;attribute name="TransactionDateTime" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PostmarkDateTime" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="AccountCategory" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Amount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Weight" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="MailClass" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="RefundStatus" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Balance" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ReferenceID" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransactionsResult", propOrder = {
    "toAddress",
    "fromAddress",
    "trackingResults",
    "trackingSummary"
})
public class TransactionsResult {

    // Only the four child elements are listed in propOrder; the remaining properties are
    // attributes, which propOrder does not order. Adding another element field requires adding it
    // to that list, or JAXB context creation fails.
    @XmlElement(name = "ToAddress")
    protected AddressInfo toAddress;
    @XmlElement(name = "FromAddress")
    protected AddressInfo fromAddress;
    // TrackingResults is a wrapper object rather than a list. It is null when the element was
    // absent, so check for null before reading its contents.
    @XmlElement(name = "TrackingResults")
    protected ArrayOfTrackingResult trackingResults;
    @XmlElement(name = "TrackingSummary")
    protected String trackingSummary;
    // Identifiers and numeric-looking values such as Amount, Weight, Value and Balance are kept as
    // strings exactly as received. No numeric parsing, rounding or unit handling happens here, and
    // any of them may be null when the attribute is missing.
    @XmlAttribute(name = "PieceID")
    protected String pieceID;
    @XmlAttribute(name = "PicNumber")
    protected String picNumber;
    @XmlAttribute(name = "CustomsID")
    protected String customsID;
    // TransactionType is the only required attribute here. As with the other object fields, a
    // missing attribute leaves it null. A present value maps to a constant only when spelled
    // exactly PRINT or PURCHASE.
    @XmlAttribute(name = "TransactionType", required = true)
    protected TransactionType transactionType;
    // Both date-times are plain strings with no parsing, so no format is checked here and no time
    // zone is applied.
    @XmlAttribute(name = "TransactionDateTime")
    protected String transactionDateTime;
    @XmlAttribute(name = "PostmarkDateTime")
    protected String postmarkDateTime;
    @XmlAttribute(name = "AccountCategory")
    protected String accountCategory;
    @XmlAttribute(name = "Amount")
    protected String amount;
    @XmlAttribute(name = "Weight")
    protected String weight;
    @XmlAttribute(name = "MailClass")
    protected String mailClass;
    // RefundStatus is free text, not an enum, so any status value is kept as received rather than
    // rejected.
    @XmlAttribute(name = "RefundStatus")
    protected String refundStatus;
    // The field name matches the setValue parameter name, so that setter must assign through this.
    @XmlAttribute(name = "Value")
    protected String value;
    @XmlAttribute(name = "Balance")
    protected String balance;
    // The same ReferenceID attribute name also appears on TransactionsRequestOptions.
    @XmlAttribute(name = "ReferenceID")
    protected String referenceID;

    /**
     * Gets the value of the toAddress property.
     * 
     * @return
     *     possible object is
     *     {@link AddressInfo }
     *     
     */
    public AddressInfo getToAddress() {
        // Returns the stored reference, so changes made through it alter this result.
        return toAddress;
    }

    /**
     * Sets the value of the toAddress property.
     * 
     * @param value
     *     allowed object is
     *     AddressInfo
     *     
     */
    public void setToAddress(AddressInfo value) {
        // Keeps the caller's object, not a copy.
        this.toAddress = value;
    }

    /**
     * Gets the value of the fromAddress property.
     * 
     * @return
     *     possible object is
     *     {@link AddressInfo }
     *     
     */
    public AddressInfo getFromAddress() {
        return fromAddress;
    }

    /**
     * Sets the value of the fromAddress property.
     * 
     * @param value
     *     allowed object is
     *     AddressInfo
     *     
     */
    public void setFromAddress(AddressInfo value) {
        this.fromAddress = value;
    }

    /**
     * Gets the value of the trackingResults property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfTrackingResult }
     *     
     */
    public ArrayOfTrackingResult getTrackingResults() {
        return trackingResults;
    }

    /**
     * Sets the value of the trackingResults property.
     * 
     * @param value
     *     allowed object is
     *     ArrayOfTrackingResult
     *     
     */
    public void setTrackingResults(ArrayOfTrackingResult value) {
        this.trackingResults = value;
    }

    /**
     * Gets the value of the trackingSummary property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTrackingSummary() {
        return trackingSummary;
    }

    /**
     * Sets the value of the trackingSummary property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTrackingSummary(String value) {
        this.trackingSummary = value;
    }

    /**
     * Gets the value of the pieceID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPieceID() {
        return pieceID;
    }

    /**
     * Sets the value of the pieceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPieceID(String value) {
        this.pieceID = value;
    }

    /**
     * Gets the value of the picNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPicNumber() {
        return picNumber;
    }

    /**
     * Sets the value of the picNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPicNumber(String value) {
        this.picNumber = value;
    }

    /**
     * Gets the value of the customsID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomsID() {
        return customsID;
    }

    /**
     * Sets the value of the customsID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomsID(String value) {
        this.customsID = value;
    }

    /**
     * Gets the value of the transactionType property.
     * 
     * @return
     *     possible object is
     *     {@link TransactionType }
     *     
     */
    public TransactionType getTransactionType() {
        // May be null if the input lacked the attribute, despite required = true.
        return transactionType;
    }

    /**
     * Sets the value of the transactionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TransactionType }
     *     
     */
    public void setTransactionType(TransactionType value) {
        this.transactionType = value;
    }

    /**
     * Gets the value of the transactionDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    /**
     * Sets the value of the transactionDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTransactionDateTime(String value) {
        this.transactionDateTime = value;
    }

    /**
     * Gets the value of the postmarkDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPostmarkDateTime() {
        return postmarkDateTime;
    }

    /**
     * Sets the value of the postmarkDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPostmarkDateTime(String value) {
        this.postmarkDateTime = value;
    }

    /**
     * Gets the value of the accountCategory property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountCategory() {
        return accountCategory;
    }

    /**
     * Sets the value of the accountCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountCategory(String value) {
        this.accountCategory = value;
    }

    /**
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmount(String value) {
        this.amount = value;
    }

    /**
     * Gets the value of the weight property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWeight() {
        return weight;
    }

    /**
     * Sets the value of the weight property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWeight(String value) {
        this.weight = value;
    }

    /**
     * Gets the value of the mailClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMailClass() {
        return mailClass;
    }

    /**
     * Sets the value of the mailClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMailClass(String value) {
        this.mailClass = value;
    }

    /**
     * Gets the value of the refundStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRefundStatus() {
        return refundStatus;
    }

    /**
     * Sets the value of the refundStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRefundStatus(String value) {
        this.refundStatus = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        // Without this., the assignment would set the parameter to itself and leave the field
        // unchanged.
        this.value = value;
    }

    /**
     * Gets the value of the balance property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBalance() {
        return balance;
    }

    /**
     * Sets the value of the balance property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBalance(String value) {
        this.balance = value;
    }

    /**
     * Gets the value of the referenceID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReferenceID() {
        return referenceID;
    }

    /**
     * Sets the value of the referenceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReferenceID(String value) {
        this.referenceID = value;
    }

}
