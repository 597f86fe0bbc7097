package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * IndiciumRequest complex type: a request to the label server; RequesterID and CertifiedIntermediary identify the caller and the account.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndiciumRequest", propOrder = {
    "requesterID",
    "requestID",
    "certifiedIntermediary",
    "mailClass",
    "weightOz"
})
public class IndiciumRequest
    extends DataValidator {

    @XmlElement(name = "RequesterID")
    protected String requesterID;
    @XmlElement(name = "RequestID")
    protected String requestID;
    @XmlElement(name = "CertifiedIntermediary")
    protected CertifiedIntermediary certifiedIntermediary;
    @XmlElement(name = "MailClass")
    protected String mailClass;
    @XmlElement(name = "WeightOz")
    protected double weightOz;

    /**
     * Gets the value of the requesterID property.
     */
    public String getRequesterID() {
        return requesterID;
    }

    /**
     * Sets the value of the requesterID property.
     */
    public void setRequesterID(String value) {
        this.requesterID = value;
    }

    /**
     * Gets the value of the requestID property.
     */
    public String getRequestID() {
        return requestID;
    }

    /**
     * Sets the value of the requestID property.
     */
    public void setRequestID(String value) {
        this.requestID = value;
    }

    /**
     * Gets the value of the certifiedIntermediary property.
     */
    public CertifiedIntermediary getCertifiedIntermediary() {
        return certifiedIntermediary;
    }

    /**
     * Sets the value of the certifiedIntermediary property.
     */
    public void setCertifiedIntermediary(CertifiedIntermediary value) {
        this.certifiedIntermediary = value;
    }

    /**
     * Gets the value of the mailClass property.
     */
    public String getMailClass() {
        return mailClass;
    }

    /**
     * Sets the value of the mailClass property.
     */
    public void setMailClass(String value) {
        this.mailClass = value;
    }

    /**
     * Gets the value of the weightOz property.
     */
    public double getWeightOz() {
        return weightOz;
    }

    /**
     * Sets the value of the weightOz property.
     */
    public void setWeightOz(double value) {
        this.weightOz = value;
    }

}
