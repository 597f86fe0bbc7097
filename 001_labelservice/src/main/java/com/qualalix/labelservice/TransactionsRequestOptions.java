package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>TransactionsRequestOptions complex type</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="TransactionsRequestOptions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="StartDateTime" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="EndDateTime" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="AccountCategorySort" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="ToZipCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ReferenceID" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ReturnTracking" use="required" type="{www.qualalix.com/LabelService}YesNo" />
 *       &lt;attribute name="TransactionType" use="required" type="{www.qualalix.com/LabelService}GetTransactionsType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransactionsRequestOptions")
public class TransactionsRequestOptions {

    /**
     * The date-times are plain strings. JAXB does no date parsing or checking, so the text is sent
     * exactly as set and no format is enforced here.
     */
    @XmlAttribute(name = "StartDateTime")
    protected String startDateTime;
    @XmlAttribute(name = "EndDateTime")
    protected String endDateTime;
    /**
     * A primitive boolean defaults to false. A missing attribute therefore reads back as false,
     * indistinguishable from an explicit false, and marshalling always writes the attribute
     * ("false" when never set). As an xs:boolean it also accepts "1" and "0" on input.
     */
    @XmlAttribute(name = "AccountCategorySort", required = true)
    protected boolean accountCategorySort;
    @XmlAttribute(name = "ToZipCode")
    protected String toZipCode;
    @XmlAttribute(name = "ReferenceID")
    protected String referenceID;
    /**
     * ReturnTracking and TransactionType are objects, so unlike AccountCategorySort they stay null
     * when absent. A null one is omitted on output despite required = true.
     */
    @XmlAttribute(name = "ReturnTracking", required = true)
    protected YesNo returnTracking;
    /**
     * Uses GetTransactionsType, not the TransactionType enum in this package; TransactionsResult
     * uses that enum for its own TransactionType attribute.
     */
    @XmlAttribute(name = "TransactionType", required = true)
    protected GetTransactionsType transactionType;

    /**
     * Gets the value of the startDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStartDateTime() {
        return startDateTime;
    }

    /**
     * Sets the value of the startDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStartDateTime(String value) {
        this.startDateTime = value;
    }

    /**
     * Gets the value of the endDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndDateTime() {
        return endDateTime;
    }

    /**
     * Sets the value of the endDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndDateTime(String value) {
        this.endDateTime = value;
    }

    /**
     * Gets the value of the accountCategorySort property.
     * 
     */
    public boolean isAccountCategorySort() {
        // The accessor is named isAccountCategorySort because the property is a primitive boolean.
        return accountCategorySort;
    }

    /**
     * Sets the value of the accountCategorySort property.
     * 
     */
    public void setAccountCategorySort(boolean value) {
        this.accountCategorySort = value;
    }

    /**
     * Gets the value of the toZipCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToZipCode() {
        return toZipCode;
    }

    /**
     * Sets the value of the toZipCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToZipCode(String value) {
        this.toZipCode = value;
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

    /**
     * Gets the value of the returnTracking property.
     * 
     * @return
     *     possible object is
     *     {@link YesNo }
     *     
     */
    public YesNo getReturnTracking() {
        return returnTracking;
    }

    /**
     * Sets the value of the returnTracking property.
     * 
     * @param value
     *     allowed object is
     *     {@link YesNo }
     *     
     */
    public void setReturnTracking(YesNo value) {
        this.returnTracking = value;
    }

    /**
     * Gets the value of the transactionType property.
     * 
     * @return
     *     possible object is
     *     {@link GetTransactionsType }
     *     
     */
    public GetTransactionsType getTransactionType() {
        return transactionType;
    }

    /**
     * Sets the value of the transactionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetTransactionsType }
     *     
     */
    public void setTransactionType(GetTransactionsType value) {
        this.transactionType = value;
    }

}
