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
 *         &lt;element name="MultiLocationPackagePickupRequest" type="{www.qualalix.com/LabelService}MultiLocationPackagePickupRequest" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "multiLocationPackagePickupRequest"
})
@XmlRootElement(name = "GetMultiLocationPackagePickup")
public class GetMultiLocationPackagePickup {

    // Root element of the GetMultiLocationPackagePickup request. The inner element is optional in
    // the schema, so after unmarshalling this field stays null whenever the message omitted it.
    @XmlElement(name = "MultiLocationPackagePickupRequest")
    protected MultiLocationPackagePickupRequest multiLocationPackagePickupRequest;

    /**
     * Obtient la valeur de la propriété multiLocationPackagePickupRequest.
     *
     * @return possible object is
     * {@link MultiLocationPackagePickupRequest }
     */
    public MultiLocationPackagePickupRequest getMultiLocationPackagePickupRequest() {
        // May return null. No empty request is created in its place.
        return multiLocationPackagePickupRequest;
    }

    /**
     * Définit la valeur de la propriété multiLocationPackagePickupRequest.
     *
     * @param value allowed object is
     *              {@link MultiLocationPackagePickupRequest }
     */
    public void setMultiLocationPackagePickupRequest(MultiLocationPackagePickupRequest value) {
        // Keeps the reference as given, so changes made to that request later are included when
        // this wrapper is marshalled.
        this.multiLocationPackagePickupRequest = value;
    }

}
