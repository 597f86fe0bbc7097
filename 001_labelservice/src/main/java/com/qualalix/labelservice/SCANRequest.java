package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * SCANRequest complex type: a request to the label server; RequesterID and CertifiedIntermediary identify the caller and the account.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SCANRequest", propOrder = {
    "requesterID",
    "requestID",
    "certifiedIntermediary",
    "picNumbers"
})
public class SCANRequest
    extends DataValidator {

    @XmlElement(name = "RequesterID")
    protected String requesterID;
    @XmlElement(name = "RequestID")
    protected String requestID;
    @XmlElement(name = "CertifiedIntermediary")
    protected CertifiedIntermediary certifiedIntermediary;
    @XmlElement(name = "PicNumbers")
    protected ArrayOfString picNumbers;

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
     * Gets the value of the picNumbers property.
     */
    public ArrayOfString getPicNumbers() {
        return picNumbers;
    }

    /**
     * Sets the value of the picNumbers property.
     */
    public void setPicNumbers(ArrayOfString value) {
        this.picNumbers = value;
    }

}
