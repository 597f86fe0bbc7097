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
 *         &lt;element name="ResetSuspendedAccountRequest" type="{www.qualalix.com/LabelService}ResetSuspendedAccountRequest" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "resetSuspendedAccountRequest"
})
@XmlRootElement(name = "ResetSuspendedAccount")
public class ResetSuspendedAccount {

    // This is an anonymous type (empty XmlType name) with XmlRootElement, so instances marshal
    // directly as the ResetSuspendedAccount document element without a JAXBElement wrapper. The
    // single child is optional; when it is null, the output is an empty ResetSuspendedAccount
    // element.
    @XmlElement(name = "ResetSuspendedAccountRequest")
    protected ResetSuspendedAccountRequest resetSuspendedAccountRequest;

    /**
     * Gets the value of the resetSuspendedAccountRequest property.
     * 
     * @return
     *     possible object is
     *     {@link ResetSuspendedAccountRequest }
     *     
     */
    public ResetSuspendedAccountRequest getResetSuspendedAccountRequest() {
        return resetSuspendedAccountRequest;
    }

    /**
     * Sets the value of the resetSuspendedAccountRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResetSuspendedAccountRequest }
     *     
     */
    public void setResetSuspendedAccountRequest(ResetSuspendedAccountRequest value) {
        this.resetSuspendedAccountRequest = value;
    }

}
