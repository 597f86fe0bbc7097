package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * LabelRequest complex type: a request for a postage label.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabelRequest", propOrder = {
    "partnerCustomerID",
    "partnerTransactionID",
    "imageFormat",
    "referenceID",
    "description",
    "toName",
    "toCompany",
    "toAddress1",
    "toAddress2",
    "toAddress3",
    "toCity",
    "toState",
    "toCountry",
    "toPhone",
    "toEMail",
    "fromName",
    "fromCompany",
    "returnAddress1",
    "returnAddress2",
    "fromCity",
    "fromState",
    "fromPhone",
    "fromEMail"
})
public class LabelRequest
    extends CommonLabelRequestAndPostageRateRequest {

    @XmlElement(name = "PartnerCustomerID")
    protected String partnerCustomerID;
    @XmlElement(name = "PartnerTransactionID")
    protected String partnerTransactionID;
    @XmlElement(name = "ImageFormat")
    protected String imageFormat;
    @XmlElement(name = "ReferenceID")
    protected String referenceID;
    @XmlElement(name = "Description")
    protected String description;
    @XmlElement(name = "ToName")
    protected String toName;
    @XmlElement(name = "ToCompany")
    protected String toCompany;
    @XmlElement(name = "ToAddress1")
    protected String toAddress1;
    @XmlElement(name = "ToAddress2")
    protected String toAddress2;
    @XmlElement(name = "ToAddress3")
    protected String toAddress3;
    @XmlElement(name = "ToCity")
    protected String toCity;
    @XmlElement(name = "ToState")
    protected String toState;
    @XmlElement(name = "ToCountry")
    protected String toCountry;
    @XmlElement(name = "ToPhone")
    protected String toPhone;
    @XmlElement(name = "ToEMail")
    protected String toEMail;
    @XmlElement(name = "FromName")
    protected String fromName;
    @XmlElement(name = "FromCompany")
    protected String fromCompany;
    @XmlElement(name = "ReturnAddress1")
    protected String returnAddress1;
    @XmlElement(name = "ReturnAddress2")
    protected String returnAddress2;
    @XmlElement(name = "FromCity")
    protected String fromCity;
    @XmlElement(name = "FromState")
    protected String fromState;
    @XmlElement(name = "FromPhone")
    protected String fromPhone;
    @XmlElement(name = "FromEMail")
    protected String fromEMail;

    /**
     * Gets the value of the partnerCustomerID property.
     */
    public String getPartnerCustomerID() {
        return partnerCustomerID;
    }

    /**
     * Sets the value of the partnerCustomerID property.
     */
    public void setPartnerCustomerID(String value) {
        this.partnerCustomerID = value;
    }

    /**
     * Gets the value of the partnerTransactionID property.
     */
    public String getPartnerTransactionID() {
        return partnerTransactionID;
    }

    /**
     * Sets the value of the partnerTransactionID property.
     */
    public void setPartnerTransactionID(String value) {
        this.partnerTransactionID = value;
    }

    /**
     * Gets the value of the imageFormat property.
     */
    public String getImageFormat() {
        return imageFormat;
    }

    /**
     * Sets the value of the imageFormat property.
     */
    public void setImageFormat(String value) {
        this.imageFormat = value;
    }

    /**
     * Gets the value of the referenceID property.
     */
    public String getReferenceID() {
        return referenceID;
    }

    /**
     * Sets the value of the referenceID property.
     */
    public void setReferenceID(String value) {
        this.referenceID = value;
    }

    /**
     * Gets the value of the description property.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the toName property.
     */
    public String getToName() {
        return toName;
    }

    /**
     * Sets the value of the toName property.
     */
    public void setToName(String value) {
        this.toName = value;
    }

    /**
     * Gets the value of the toCompany property.
     */
    public String getToCompany() {
        return toCompany;
    }

    /**
     * Sets the value of the toCompany property.
     */
    public void setToCompany(String value) {
        this.toCompany = value;
    }

    /**
     * Gets the value of the toAddress1 property.
     */
    public String getToAddress1() {
        return toAddress1;
    }

    /**
     * Sets the value of the toAddress1 property.
     */
    public void setToAddress1(String value) {
        this.toAddress1 = value;
    }

    /**
     * Gets the value of the toAddress2 property.
     */
    public String getToAddress2() {
        return toAddress2;
    }

    /**
     * Sets the value of the toAddress2 property.
     */
    public void setToAddress2(String value) {
        this.toAddress2 = value;
    }

    /**
     * Gets the value of the toAddress3 property.
     */
    public String getToAddress3() {
        return toAddress3;
    }

    /**
     * Sets the value of the toAddress3 property.
     */
    public void setToAddress3(String value) {
        this.toAddress3 = value;
    }

    /**
     * Gets the value of the toCity property.
     */
    public String getToCity() {
        return toCity;
    }

    /**
     * Sets the value of the toCity property.
     */
    public void setToCity(String value) {
        this.toCity = value;
    }

    /**
     * Gets the value of the toState property.
     */
    public String getToState() {
        return toState;
    }

    /**
     * Sets the value of the toState property.
     */
    public void setToState(String value) {
        this.toState = value;
    }

    /**
     * Gets the value of the toCountry property.
     */
    public String getToCountry() {
        return toCountry;
    }

    /**
     * Sets the value of the toCountry property.
     */
    public void setToCountry(String value) {
        this.toCountry = value;
    }

    /**
     * Gets the value of the toPhone property.
     */
    public String getToPhone() {
        return toPhone;
    }

    /**
     * Sets the value of the toPhone property.
     */
    public void setToPhone(String value) {
        this.toPhone = value;
    }

    /**
     * Gets the value of the toEMail property.
     */
    public String getToEMail() {
        return toEMail;
    }

    /**
     * Sets the value of the toEMail property.
     */
    public void setToEMail(String value) {
        this.toEMail = value;
    }

    /**
     * Gets the value of the fromName property.
     */
    public String getFromName() {
        return fromName;
    }

    /**
     * Sets the value of the fromName property.
     */
    public void setFromName(String value) {
        this.fromName = value;
    }

    /**
     * Gets the value of the fromCompany property.
     */
    public String getFromCompany() {
        return fromCompany;
    }

    /**
     * Sets the value of the fromCompany property.
     */
    public void setFromCompany(String value) {
        this.fromCompany = value;
    }

    /**
     * Gets the value of the returnAddress1 property.
     */
    public String getReturnAddress1() {
        return returnAddress1;
    }

    /**
     * Sets the value of the returnAddress1 property.
     */
    public void setReturnAddress1(String value) {
        this.returnAddress1 = value;
    }

    /**
     * Gets the value of the returnAddress2 property.
     */
    public String getReturnAddress2() {
        return returnAddress2;
    }

    /**
     * Sets the value of the returnAddress2 property.
     */
    public void setReturnAddress2(String value) {
        this.returnAddress2 = value;
    }

    /**
     * Gets the value of the fromCity property.
     */
    public String getFromCity() {
        return fromCity;
    }

    /**
     * Sets the value of the fromCity property.
     */
    public void setFromCity(String value) {
        this.fromCity = value;
    }

    /**
     * Gets the value of the fromState property.
     */
    public String getFromState() {
        return fromState;
    }

    /**
     * Sets the value of the fromState property.
     */
    public void setFromState(String value) {
        this.fromState = value;
    }

    /**
     * Gets the value of the fromPhone property.
     */
    public String getFromPhone() {
        return fromPhone;
    }

    /**
     * Sets the value of the fromPhone property.
     */
    public void setFromPhone(String value) {
        this.fromPhone = value;
    }

    /**
     * Gets the value of the fromEMail property.
     */
    public String getFromEMail() {
        return fromEMail;
    }

    /**
     * Sets the value of the fromEMail property.
     */
    public void setFromEMail(String value) {
        this.fromEMail = value;
    }

}
