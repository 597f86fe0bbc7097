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
 *         &lt;element name="PackagePickupAvailabilityRequest" type="{www.qualalix.com/LabelService}PackagePickupAvailabilityRequest" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "packagePickupAvailabilityRequest"
})
@XmlRootElement(name = "GetPackagePickupAvailability")
public class GetPackagePickupAvailability {

    // Root element of the GetPackagePickupAvailability request. The inner element is optional in
    // the schema, so after unmarshalling this field stays null when the message omitted it.
    @XmlElement(name = "PackagePickupAvailabilityRequest")
    protected PackagePickupAvailabilityRequest packagePickupAvailabilityRequest;

    /**
     * Obtient la valeur de la propriété packagePickupAvailabilityRequest.
     *
     * @return possible object is
     * {@link PackagePickupAvailabilityRequest }
     */
    public PackagePickupAvailabilityRequest getPackagePickupAvailabilityRequest() {
        // May return null. No empty request is created in its place.
        return packagePickupAvailabilityRequest;
    }

    /**
     * Définit la valeur de la propriété packagePickupAvailabilityRequest.
     *
     * @param value allowed object is
     *              {@link PackagePickupAvailabilityRequest }
     */
    public void setPackagePickupAvailabilityRequest(PackagePickupAvailabilityRequest value) {
        // Keeps the reference as given, so edits made to that request afterwards are included when
        // this wrapper is marshalled.
        this.packagePickupAvailabilityRequest = value;
    }

}
