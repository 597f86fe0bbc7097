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
 *         &lt;element name="PackagePickupAvailabilityResponse" type="{www.qualalix.com/LabelService}PackagePickupAvailabilityResponse" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "packagePickupAvailabilityResponse"
})
@XmlRootElement(name = "GetPackagePickupAvailabilityResponse")
public class GetPackagePickupAvailabilityResponse {

    // Root element of the GetPackagePickupAvailability reply. The inner element has minOccurs 0,
    // so a reply that lacks it unmarshals with this field null.
    @XmlElement(name = "PackagePickupAvailabilityResponse")
    protected PackagePickupAvailabilityResponse packagePickupAvailabilityResponse;

    /**
     * Obtient la valeur de la propriété packagePickupAvailabilityResponse.
     *
     * @return possible object is
     * {@link PackagePickupAvailabilityResponse }
     */
    public PackagePickupAvailabilityResponse getPackagePickupAvailabilityResponse() {
        // Returns null when the service sent no body. Check for it before reading availability.
        return packagePickupAvailabilityResponse;
    }

    /**
     * Définit la valeur de la propriété packagePickupAvailabilityResponse.
     *
     * @param value allowed object is
     *              {@link PackagePickupAvailabilityResponse }
     */
    public void setPackagePickupAvailabilityResponse(PackagePickupAvailabilityResponse value) {
        // Keeps the given reference; no copy is made.
        this.packagePickupAvailabilityResponse = value;
    }

}
