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
 *         &lt;element name="MultiLocationPackagePickupResponse" type="{www.qualalix.com/LabelService}MultiLocationPackagePickupResponse" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "multiLocationPackagePickupResponse"
})
@XmlRootElement(name = "GetMultiLocationPackagePickupResponse")
public class GetMultiLocationPackagePickupResponse {

    // Root element of the GetMultiLocationPackagePickup reply. The inner element has minOccurs 0,
    // so a reply that lacks it unmarshals with this field null.
    @XmlElement(name = "MultiLocationPackagePickupResponse")
    protected MultiLocationPackagePickupResponse multiLocationPackagePickupResponse;

    /**
     * Obtient la valeur de la propriété multiLocationPackagePickupResponse.
     *
     * @return possible object is
     * {@link MultiLocationPackagePickupResponse }
     */
    public MultiLocationPackagePickupResponse getMultiLocationPackagePickupResponse() {
        // Returns null when the service sent no body. Check for it before reading any pickup
        // details.
        return multiLocationPackagePickupResponse;
    }

    /**
     * Définit la valeur de la propriété multiLocationPackagePickupResponse.
     *
     * @param value allowed object is
     *              {@link MultiLocationPackagePickupResponse }
     */
    public void setMultiLocationPackagePickupResponse(MultiLocationPackagePickupResponse value) {
        // Keeps the given reference; no copy is made.
        this.multiLocationPackagePickupResponse = value;
    }

}
