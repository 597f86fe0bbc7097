package com.qualalix.labelservice;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding is by field rather than by getter, so the XML shape follows the field names and
 * annotations below. Renaming a getter or setter does not change the wire format. The propOrder
 * entries are Java field names, not element names, and they fix the order of child elements on
 * output. Every bound field must be listed there; adding one without listing it makes JAXB reject
 * the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndiciumResponse", propOrder = {
    "barcodeDisplayNumber",
    "barcodeNumber",
    "hfpFacilityID",
    "hfpFacilityName",
    "hfpFacilityAddress1",
    "hfpFacilityCity",
    "hfpFacilityState",
    "hfpFacilityPostalCode",
    "hfpFacilityZIP4",
    "dhlInboundSortCode",
    "dhlOutboundSortCode",
    "dhlDestMailTerminal",
    "dhlMailType",
    "dhlitVersion",
    "confirmNumber",
    "deliveryTimeDays",
    "dhlServiceLevel",
    "requestID",
    "status",
    "errorMessage",
    "indicium",
    "transactionID",
    "transactionAmount",
    "transactionDateTime",
    "postageBalance",
    "labelNumber",
    "labelNumberType",
    "labelDate",
    "recipientAddress",
    "sdrValue",
    "rdc",
    "serverName",
    "serverDateTime",
    "banner"
})
public class IndiciumResponse {

    // Element names are given explicitly because the XML names start with a capital letter. The
    // default mapping from the lower-case field names would not match them.
    @XmlElement(name = "BarcodeDisplayNumber")
    protected String barcodeDisplayNumber;
    @XmlElement(name = "BarcodeNumber")
    protected String barcodeNumber;
    @XmlElement(name = "HfpFacilityID")
    protected String hfpFacilityID;
    @XmlElement(name = "HfpFacilityName")
    protected String hfpFacilityName;
    @XmlElement(name = "HfpFacilityAddress1")
    protected String hfpFacilityAddress1;
    @XmlElement(name = "HfpFacilityCity")
    protected String hfpFacilityCity;
    @XmlElement(name = "HfpFacilityState")
    protected String hfpFacilityState;
    @XmlElement(name = "HfpFacilityPostalCode")
    protected String hfpFacilityPostalCode;
    @XmlElement(name = "HfpFacilityZIP4")
    protected String hfpFacilityZIP4;
    // These sort code, terminal, mail type and version values are plain text. This class checks
    // none of their formats.
    @XmlElement(name = "DHLInboundSortCode")
    protected String dhlInboundSortCode;
    @XmlElement(name = "DHLOutboundSortCode")
    protected String dhlOutboundSortCode;
    @XmlElement(name = "DHLDestMailTerminal")
    protected String dhlDestMailTerminal;
    @XmlElement(name = "DHLMailType")
    protected String dhlMailType;
    @XmlElement(name = "DHLITVersion")
    protected String dhlitVersion;
    @XmlElement(name = "ConfirmNumber")
    protected String confirmNumber;
    // Delivery time is held as a string, not a number, so callers must parse it themselves. An
    // empty or non-numeric value is accepted as is.
    @XmlElement(name = "DeliveryTimeDays")
    protected String deliveryTimeDays;
    @XmlElement(name = "DHLServiceLevel")
    protected String dhlServiceLevel;
    @XmlElement(name = "RequestID")
    protected String requestID;
    // This is a primitive int, so a response without a Status element leaves it at 0. That cannot
    // be told apart from an explicit 0 sent by the service. Being primitive, it is also always
    // written on marshal and never omitted.
    @XmlElement(name = "Status")
    protected int status;
    // Set independently of status. Nothing here ties a non-null message to any particular status
    // value.
    @XmlElement(name = "ErrorMessage")
    protected String errorMessage;
    // Kept exactly as the text received; no decoding or checking is done in this class.
    @XmlElement(name = "Indicium")
    protected String indicium;
    // Same primitive rule as status: a missing TransactionID reads back as 0.
    @XmlElement(name = "TransactionID")
    protected int transactionID;
    // Amounts use BigDecimal so decimal text is kept exactly, with the scale taken from the text
    // received. For example, "12.50" and "12.5" compare equal with compareTo but not with equals.
    // The required flag only declares the schema; the setter still accepts null.
    @XmlElement(name = "TransactionAmount", required = true)
    protected BigDecimal transactionAmount;
    // Date and time values stay as strings, and no format is checked here. Callers that need to
    // compare or sort them must parse them first.
    @XmlElement(name = "TransactionDateTime")
    protected String transactionDateTime;
    // Same BigDecimal and required rules as transactionAmount. Compare balances with compareTo,
    // not equals.
    @XmlElement(name = "PostageBalance", required = true)
    protected BigDecimal postageBalance;
    @XmlElement(name = "LabelNumber")
    protected String labelNumber;
    @XmlElement(name = "LabelNumberType")
    protected String labelNumberType;
    @XmlElement(name = "LabelDate")
    protected String labelDate;
    // Nested element bound through its own ValidatedAddress mapping. It is null when the response
    // carries no RecipientAddress element.
    @XmlElement(name = "RecipientAddress")
    protected ValidatedAddress recipientAddress;
    // Same BigDecimal and required rules as transactionAmount.
    @XmlElement(name = "SDRValue", required = true)
    protected BigDecimal sdrValue;
    @XmlElement(name = "RDC")
    protected String rdc;
    @XmlElement(name = "ServerName")
    protected String serverName;
    // Server time is a string like the other timestamps and is not parsed or checked here.
    @XmlElement(name = "ServerDateTime")
    protected String serverDateTime;
    @XmlElement(name = "Banner")
    protected String banner;

    /**
     * Gets the value of the barcodeDisplayNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBarcodeDisplayNumber() {
        return barcodeDisplayNumber;
    }

    /**
     * Sets the value of the barcodeDisplayNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBarcodeDisplayNumber(String value) {
        this.barcodeDisplayNumber = value;
    }

    /**
     * Gets the value of the barcodeNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    /**
     * Sets the value of the barcodeNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBarcodeNumber(String value) {
        this.barcodeNumber = value;
    }

    /**
     * Gets the value of the hfpFacilityID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHfpFacilityID() {
        return hfpFacilityID;
    }

    /**
     * Sets the value of the hfpFacilityID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHfpFacilityID(String value) {
        this.hfpFacilityID = value;
    }

    /**
     * Gets the value of the hfpFacilityName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHfpFacilityName() {
        return hfpFacilityName;
    }

    /**
     * Sets the value of the hfpFacilityName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHfpFacilityName(String value) {
        this.hfpFacilityName = value;
    }

    /**
     * Gets the value of the hfpFacilityAddress1 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHfpFacilityAddress1() {
        return hfpFacilityAddress1;
    }

    /**
     * Sets the value of the hfpFacilityAddress1 property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHfpFacilityAddress1(String value) {
        this.hfpFacilityAddress1 = value;
    }

    /**
     * Gets the value of the hfpFacilityCity property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHfpFacilityCity() {
        return hfpFacilityCity;
    }

    /**
     * Sets the value of the hfpFacilityCity property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHfpFacilityCity(String value) {
        this.hfpFacilityCity = value;
    }

    /**
     * Gets the value of the hfpFacilityState property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHfpFacilityState() {
        return hfpFacilityState;
    }

    /**
     * Sets the value of the hfpFacilityState property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHfpFacilityState(String value) {
        this.hfpFacilityState = value;
    }

    /**
     * Gets the value of the hfpFacilityPostalCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHfpFacilityPostalCode() {
        return hfpFacilityPostalCode;
    }

    /**
     * Sets the value of the hfpFacilityPostalCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHfpFacilityPostalCode(String value) {
        this.hfpFacilityPostalCode = value;
    }

    /**
     * Gets the value of the hfpFacilityZIP4 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHfpFacilityZIP4() {
        return hfpFacilityZIP4;
    }

    /**
     * Sets the value of the hfpFacilityZIP4 property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHfpFacilityZIP4(String value) {
        this.hfpFacilityZIP4 = value;
    }

    /**
     * Gets the value of the dhlInboundSortCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDHLInboundSortCode() {
        // The getter name differs in case from the field. Because binding is by field, this name
        // has no effect on the XML element.
        return dhlInboundSortCode;
    }

    /**
     * Sets the value of the dhlInboundSortCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDHLInboundSortCode(String value) {
        this.dhlInboundSortCode = value;
    }

    /**
     * Gets the value of the dhlOutboundSortCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDHLOutboundSortCode() {
        return dhlOutboundSortCode;
    }

    /**
     * Sets the value of the dhlOutboundSortCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDHLOutboundSortCode(String value) {
        this.dhlOutboundSortCode = value;
    }

    /**
     * Gets the value of the dhlDestMailTerminal property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDHLDestMailTerminal() {
        return dhlDestMailTerminal;
    }

    /**
     * Sets the value of the dhlDestMailTerminal property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDHLDestMailTerminal(String value) {
        this.dhlDestMailTerminal = value;
    }

    /**
     * Gets the value of the dhlMailType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDHLMailType() {
        return dhlMailType;
    }

    /**
     * Sets the value of the dhlMailType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDHLMailType(String value) {
        this.dhlMailType = value;
    }

    /**
     * Gets the value of the dhlitVersion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDHLITVersion() {
        return dhlitVersion;
    }

    /**
     * Sets the value of the dhlitVersion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDHLITVersion(String value) {
        this.dhlitVersion = value;
    }

    /**
     * Gets the value of the confirmNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConfirmNumber() {
        return confirmNumber;
    }

    /**
     * Sets the value of the confirmNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConfirmNumber(String value) {
        this.confirmNumber = value;
    }

    /**
     * Gets the value of the deliveryTimeDays property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeliveryTimeDays() {
        return deliveryTimeDays;
    }

    /**
     * Sets the value of the deliveryTimeDays property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeliveryTimeDays(String value) {
        this.deliveryTimeDays = value;
    }

    /**
     * Gets the value of the dhlServiceLevel property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDHLServiceLevel() {
        return dhlServiceLevel;
    }

    /**
     * Sets the value of the dhlServiceLevel property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDHLServiceLevel(String value) {
        this.dhlServiceLevel = value;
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
     * Gets the value of the status property.
     *
     */
    public int getStatus() {
        // Returns 0 both when the service sent 0 and when Status was missing.
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     */
    public void setStatus(int value) {
        this.status = value;
    }

    /**
     * Gets the value of the errorMessage property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    /**
     * Gets the value of the indicium property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndicium() {
        return indicium;
    }

    /**
     * Sets the value of the indicium property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndicium(String value) {
        this.indicium = value;
    }

    /**
     * Gets the value of the transactionID property.
     *
     */
    public int getTransactionID() {
        // Returns 0 both when the service sent 0 and when TransactionID was missing.
        return transactionID;
    }

    /**
     * Sets the value of the transactionID property.
     *
     */
    public void setTransactionID(int value) {
        this.transactionID = value;
    }

    /**
     * Gets the value of the transactionAmount property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTransactionAmount() {
        // Returns the held reference. BigDecimal is immutable, so the value cannot be changed
        // through it.
        return transactionAmount;
    }

    /**
     * Sets the value of the transactionAmount property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTransactionAmount(BigDecimal value) {
        this.transactionAmount = value;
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
     * Gets the value of the postageBalance property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPostageBalance() {
        return postageBalance;
    }

    /**
     * Sets the value of the postageBalance property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPostageBalance(BigDecimal value) {
        this.postageBalance = value;
    }

    /**
     * Gets the value of the labelNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabelNumber() {
        return labelNumber;
    }

    /**
     * Sets the value of the labelNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabelNumber(String value) {
        this.labelNumber = value;
    }

    /**
     * Gets the value of the labelNumberType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabelNumberType() {
        return labelNumberType;
    }

    /**
     * Sets the value of the labelNumberType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabelNumberType(String value) {
        this.labelNumberType = value;
    }

    /**
     * Gets the value of the labelDate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabelDate() {
        return labelDate;
    }

    /**
     * Sets the value of the labelDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabelDate(String value) {
        this.labelDate = value;
    }

    /**
     * Gets the value of the recipientAddress property.
     *
     * @return
     *     possible object is
     *     {@link ValidatedAddress }
     *     
     */
    public ValidatedAddress getRecipientAddress() {
        // Returns the held object itself, so changes made through it show up in this response.
        return recipientAddress;
    }

    /**
     * Sets the value of the recipientAddress property.
     *
     * @param value
     *     allowed object is
     *     {@link ValidatedAddress }
     *     
     */
    public void setRecipientAddress(ValidatedAddress value) {
        this.recipientAddress = value;
    }

    /**
     * Gets the value of the sdrValue property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getSDRValue() {
        // Getter name differs in case from the field; binding by field keeps the XML unaffected.
        return sdrValue;
    }

    /**
     * Sets the value of the sdrValue property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setSDRValue(BigDecimal value) {
        this.sdrValue = value;
    }

    /**
     * Gets the value of the rdc property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRDC() {
        return rdc;
    }

    /**
     * Sets the value of the rdc property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRDC(String value) {
        this.rdc = value;
    }

    /**
     * Gets the value of the serverName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * Sets the value of the serverName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServerName(String value) {
        this.serverName = value;
    }

    /**
     * Gets the value of the serverDateTime property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServerDateTime() {
        return serverDateTime;
    }

    /**
     * Sets the value of the serverDateTime property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServerDateTime(String value) {
        this.serverDateTime = value;
    }

    /**
     * Gets the value of the banner property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBanner() {
        return banner;
    }

    /**
     * Sets the value of the banner property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBanner(String value) {
        this.banner = value;
    }

}
