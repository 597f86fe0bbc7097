package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>anonymous complex type</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ResetSuspendedAccountRequestResponse" type="{www.qualalix.com/LabelService}ResetSuspendedAccountRequestResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "resetSuspendedAccountRequestResponse"
})
@XmlRootElement(name = "ResetSuspendedAccountResponse")
public class ResetSuspendedAccountResponse {

    // Root wrapper for the response, holding one optional ResetSuspendedAccountRequestResponse
    // element. ResetSuspendedAccountXMLResponse wraps the same element and type and differs only
    // in its root element name, so handling of the inner object can be shared. A null getter
    // result means the element was absent.
    @XmlElement(name = "ResetSuspendedAccountRequestResponse")
    protected ResetSuspendedAccountRequestResponse resetSuspendedAccountRequestResponse;

    /**
     * Gets the value of the resetSuspendedAccountRequestResponse property.
     * 
     * @return
     *     possible object is
     *     {@link ResetSuspendedAccountRequestResponse }
     *     
     */
    public ResetSuspendedAccountRequestResponse getResetSuspendedAccountRequestResponse() {
        return resetSuspendedAccountRequestResponse;
    }

    /**
     * Sets the value of the resetSuspendedAccountRequestResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResetSuspendedAccountRequestResponse }
     *     
     */
    public void setResetSuspendedAccountRequestResponse(ResetSuspendedAccountRequestResponse value) {
        this.resetSuspendedAccountRequestResponse = value;
    }

}
