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
 *         &lt;element name="PackagePickupRequest" type="{www.qualalix.com/LabelService}PackagePickupRequest" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "packagePickupRequest"
})
@XmlRootElement(name = "GetPackagePickup")
public class GetPackagePickup {

    // Root element of the GetPackagePickup request. The inner element is optional, so after
    // unmarshalling this field is null when the message left it out.
    @XmlElement(name = "PackagePickupRequest")
    protected PackagePickupRequest packagePickupRequest;

    /**
     * Obtient la valeur de la propriété packagePickupRequest.
     *
     * @return possible object is
     * {@link PackagePickupRequest }
     */
    public PackagePickupRequest getPackagePickupRequest() {
        // May return null. No default request is supplied.
        return packagePickupRequest;
    }

    /**
     * Définit la valeur de la propriété packagePickupRequest.
     *
     * @param value allowed object is
     *              {@link PackagePickupRequest }
     */
    public void setPackagePickupRequest(PackagePickupRequest value) {
        // Keeps the reference as given, so later changes to that request are included when this
        // wrapper is marshalled.
        this.packagePickupRequest = value;
    }

}
