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
 *         &lt;element name="ResetSuspendedAccountRequestXML" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "resetSuspendedAccountRequestXML"
})
@XmlRootElement(name = "ResetSuspendedAccountXML")
public class ResetSuspendedAccountXML {

    // The request is carried as a plain string, not as a ResetSuspendedAccountRequest object. JAXB
    // writes it as element text, so any markup in it is escaped; for example "<a/>" goes out as
    // "&lt;a/&gt;". Reading it back yields the same text, not a parsed tree.
    @XmlElement(name = "ResetSuspendedAccountRequestXML")
    protected String resetSuspendedAccountRequestXML;

    /**
     * Gets the value of the resetSuspendedAccountRequestXML property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResetSuspendedAccountRequestXML() {
        return resetSuspendedAccountRequestXML;
    }

    /**
     * Sets the value of the resetSuspendedAccountRequestXML property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResetSuspendedAccountRequestXML(String value) {
        this.resetSuspendedAccountRequestXML = value;
    }

}
