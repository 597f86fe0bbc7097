package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de anonymous complex type.
 * <p>
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="MultiLocationPackagePickupRequestXML" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "multiLocationPackagePickupRequestXML"
})
@XmlRootElement(name = "GetMultiLocationPackagePickupXML")
public class GetMultiLocationPackagePickupXML {

    // Holds the whole request as one string instead of a typed MultiLocationPackagePickupRequest.
    // JAXB escapes it as text content, so any markup inside is not sent as child elements.
    @XmlElement(name = "MultiLocationPackagePickupRequestXML")
    protected String multiLocationPackagePickupRequestXML;

    /**
     * Obtient la valeur de la propriété multiLocationPackagePickupRequestXML.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMultiLocationPackagePickupRequestXML() {
        // Null when the element was absent.
        return multiLocationPackagePickupRequestXML;
    }

    /**
     * Définit la valeur de la propriété multiLocationPackagePickupRequestXML.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMultiLocationPackagePickupRequestXML(String value) {
        // Null leaves the element out of the marshalled message.
        this.multiLocationPackagePickupRequestXML = value;
    }

}
