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
 *         &lt;element name="AccountStatusRequestXML" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "accountStatusRequestXML"
})
@XmlRootElement(name = "GetAccountStatusXML")
public class GetAccountStatusXML {

    // Carries the request as a single string instead of a typed AccountStatusRequest. JAXB writes
    // it as escaped text, so markup inside it is not sent as child elements.
    @XmlElement(name = "AccountStatusRequestXML")
    protected String accountStatusRequestXML;

    /**
     * Obtient la valeur de la propriété accountStatusRequestXML.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAccountStatusRequestXML() {
        // Null when the element was absent.
        return accountStatusRequestXML;
    }

    /**
     * Définit la valeur de la propriété accountStatusRequestXML.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAccountStatusRequestXML(String value) {
        // Null leaves the element out of the marshalled message.
        this.accountStatusRequestXML = value;
    }

}
