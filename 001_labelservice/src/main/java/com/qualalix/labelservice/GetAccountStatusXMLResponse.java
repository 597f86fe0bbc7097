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
 *         &lt;element name="AccountStatusResponse" type="{www.qualalix.com/LabelService}AccountStatusResponse" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "accountStatusResponse"
})
@XmlRootElement(name = "GetAccountStatusXMLResponse")
public class GetAccountStatusXMLResponse {

    // The request was sent as a string, but the reply reuses the typed AccountStatusResponse
    // element and unmarshals just as GetAccountStatusResponse does.
    @XmlElement(name = "AccountStatusResponse")
    protected AccountStatusResponse accountStatusResponse;

    /**
     * Obtient la valeur de la propriété accountStatusResponse.
     *
     * @return possible object is
     * {@link AccountStatusResponse }
     */
    public AccountStatusResponse getAccountStatusResponse() {
        // Null when the reply omits the element.
        return accountStatusResponse;
    }

    /**
     * Définit la valeur de la propriété accountStatusResponse.
     *
     * @param value allowed object is
     *              {@link AccountStatusResponse }
     */
    public void setAccountStatusResponse(AccountStatusResponse value) {
        // Keeps the reference as given.
        this.accountStatusResponse = value;
    }

}
