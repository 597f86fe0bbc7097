package com.qualalix.labelservice;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * CertifiedIntermediary complex type: the postage account. Requests send AccountID and PassPhrase (or a Token); responses add the balances.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertifiedIntermediary", propOrder = {
    "accountID",
    "passPhrase",
    "token",
    "serialNumber",
    "postageBalance",
    "ascendingBalance"
})
public class CertifiedIntermediary {

    @XmlElement(name = "AccountID")
    protected String accountID;
    @XmlElement(name = "PassPhrase")
    protected String passPhrase;
    @XmlElement(name = "Token")
    protected String token;
    @XmlElement(name = "SerialNumber")
    protected String serialNumber;
    @XmlElement(name = "PostageBalance")
    protected BigDecimal postageBalance;
    @XmlElement(name = "AscendingBalance")
    protected BigDecimal ascendingBalance;

    /**
     * Gets the value of the accountID property.
     */
    public String getAccountID() {
        return accountID;
    }

    /**
     * Sets the value of the accountID property.
     */
    public void setAccountID(String value) {
        this.accountID = value;
    }

    /**
     * Gets the value of the passPhrase property.
     */
    public String getPassPhrase() {
        return passPhrase;
    }

    /**
     * Sets the value of the passPhrase property.
     */
    public void setPassPhrase(String value) {
        this.passPhrase = value;
    }

    /**
     * Gets the value of the token property.
     */
    public String getToken() {
        return token;
    }

    /**
     * Sets the value of the token property.
     */
    public void setToken(String value) {
        this.token = value;
    }

    /**
     * Gets the value of the serialNumber property.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sets the value of the serialNumber property.
     */
    public void setSerialNumber(String value) {
        this.serialNumber = value;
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

    /**
     * Gets the value of the ascendingBalance property.
     */
    public BigDecimal getAscendingBalance() {
        return ascendingBalance;
    }

    /**
     * Sets the value of the ascendingBalance property.
     */
    public void setAscendingBalance(BigDecimal value) {
        this.ascendingBalance = value;
    }

}
