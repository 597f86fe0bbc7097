package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * CommonLabelRequestAndPostageRateRequest complex type: what a label request and a rate request share.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommonLabelRequestAndPostageRateRequest", propOrder = {
    "requesterID",
    "certifiedIntermediary",
    "mailClass",
    "weightOz",
    "mailpieceShape",
    "fromPostalCode",
    "toPostalCode",
    "toCountryCode"
})
public class CommonLabelRequestAndPostageRateRequest
    extends DataValidator {

    @XmlElement(name = "RequesterID")
    protected String requesterID;
    @XmlElement(name = "CertifiedIntermediary")
    protected CertifiedIntermediary certifiedIntermediary;
    @XmlElement(name = "MailClass")
    protected String mailClass;
    @XmlElement(name = "WeightOz")
    protected double weightOz;
    @XmlElement(name = "MailpieceShape")
    protected String mailpieceShape;
    @XmlElement(name = "FromPostalCode")
    protected String fromPostalCode;
    @XmlElement(name = "ToPostalCode")
    protected String toPostalCode;
    @XmlElement(name = "ToCountryCode")
    protected String toCountryCode;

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

    /**
     * Gets the value of the mailpieceShape property.
     */
    public String getMailpieceShape() {
        return mailpieceShape;
    }

    /**
     * Sets the value of the mailpieceShape property.
     */
    public void setMailpieceShape(String value) {
        this.mailpieceShape = value;
    }

    /**
     * Gets the value of the fromPostalCode property.
     */
    public String getFromPostalCode() {
        return fromPostalCode;
    }

    /**
     * Sets the value of the fromPostalCode property.
     */
    public void setFromPostalCode(String value) {
        this.fromPostalCode = value;
    }

    /**
     * Gets the value of the toPostalCode property.
     */
    public String getToPostalCode() {
        return toPostalCode;
    }

    /**
     * Sets the value of the toPostalCode property.
     */
    public void setToPostalCode(String value) {
        this.toPostalCode = value;
    }

    /**
     * Gets the value of the toCountryCode property.
     */
    public String getToCountryCode() {
        return toCountryCode;
    }

    /**
     * Sets the value of the toCountryCode property.
     */
    public void setToCountryCode(String value) {
        this.toCountryCode = value;
    }

}
