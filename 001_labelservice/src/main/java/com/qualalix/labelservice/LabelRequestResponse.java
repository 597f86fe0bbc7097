package com.qualalix.labelservice;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * LabelRequestResponse complex type: the label server's answer; Status is 0 on success, otherwise ErrorMessage says why.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabelRequestResponse", propOrder = {
    "status",
    "errorMessage",
    "requesterID",
    "requestID",
    "base64LabelImage",
    "trackingNumber",
    "pic",
    "finalPostage",
    "transactionID",
    "transactionDateTime",
    "postageBalance"
})
public class LabelRequestResponse {

    @XmlElement(name = "Status")
    protected int status;
    @XmlElement(name = "ErrorMessage")
    protected String errorMessage;
    @XmlElement(name = "RequesterID")
    protected String requesterID;
    @XmlElement(name = "RequestID")
    protected String requestID;
    @XmlElement(name = "Base64LabelImage")
    protected String base64LabelImage;
    @XmlElement(name = "TrackingNumber")
    protected String trackingNumber;
    @XmlElement(name = "PIC")
    protected String pic;
    @XmlElement(name = "FinalPostage")
    protected BigDecimal finalPostage;
    @XmlElement(name = "TransactionID")
    protected int transactionID;
    @XmlElement(name = "TransactionDateTime")
    protected String transactionDateTime;
    @XmlElement(name = "PostageBalance")
    protected BigDecimal postageBalance;

    /**
     * Gets the value of the status property.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     */
    public void setStatus(int value) {
        this.status = value;
    }

    /**
     * Gets the value of the errorMessage property.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     */
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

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
     * Gets the value of the base64LabelImage property.
     */
    public String getBase64LabelImage() {
        return base64LabelImage;
    }

    /**
     * Sets the value of the base64LabelImage property.
     */
    public void setBase64LabelImage(String value) {
        this.base64LabelImage = value;
    }

    /**
     * Gets the value of the trackingNumber property.
     */
    public String getTrackingNumber() {
        return trackingNumber;
    }

    /**
     * Sets the value of the trackingNumber property.
     */
    public void setTrackingNumber(String value) {
        this.trackingNumber = value;
    }

    /**
     * Gets the value of the pic property.
     */
    public String getPic() {
        return pic;
    }

    /**
     * Sets the value of the pic property.
     */
    public void setPic(String value) {
        this.pic = value;
    }

    /**
     * Gets the value of the finalPostage property.
     */
    public BigDecimal getFinalPostage() {
        return finalPostage;
    }

    /**
     * Sets the value of the finalPostage property.
     */
    public void setFinalPostage(BigDecimal value) {
        this.finalPostage = value;
    }

    /**
     * Gets the value of the transactionID property.
     */
    public int getTransactionID() {
        return transactionID;
    }

    /**
     * Sets the value of the transactionID property.
     */
    public void setTransactionID(int value) {
        this.transactionID = value;
    }

    /**
     * Gets the value of the transactionDateTime property.
     */
    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    /**
     * Sets the value of the transactionDateTime property.
     */
    public void setTransactionDateTime(String value) {
        this.transactionDateTime = value;
    }

    /**
     * Gets the value of the postageBalance property.
     */
    public BigDecimal getPostageBalance() {
        return postageBalance;
    }

    /**
     * Sets the value of the postageBalance property.
     */
    public void setPostageBalance(BigDecimal value) {
        this.postageBalance = value;
    }

}
