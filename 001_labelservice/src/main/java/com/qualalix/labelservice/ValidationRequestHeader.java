package com.qualalix.labelservice;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>ValidationRequestHeader complex type</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="ValidationRequestHeader">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ValidClientCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ValidClientName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;anyAttribute processContents='lax'/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationRequestHeader", propOrder = {
    "validClientCode",
    "validClientName"
})
public class ValidationRequestHeader {

    @XmlElement(name = "ValidClientCode")
    protected String validClientCode;
    @XmlElement(name = "ValidClientName")
    protected String validClientName;
    // Collects any attribute not mapped to a field, matching the schema's lax anyAttribute; JAXB
    // fills and reads this map itself. It starts as an empty HashMap, so the getter never returns
    // null. The map is not synchronized and keeps no attribute order.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<>();

    /**
     * Gets the value of the validClientCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValidClientCode() {
        return validClientCode;
    }

    /**
     * Sets the value of the validClientCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValidClientCode(String value) {
        this.validClientCode = value;
    }

    /**
     * Gets the value of the validClientName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValidClientName() {
        return validClientName;
    }

    /**
     * Sets the value of the validClientName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValidClientName(String value) {
        this.validClientName = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // Returns the live map, not a copy, so entries added here are written as attributes on
        // marshal; there is no setter to replace it. Lookups need the full QName, namespace
        // included, to match.
        return otherAttributes;
    }

}
