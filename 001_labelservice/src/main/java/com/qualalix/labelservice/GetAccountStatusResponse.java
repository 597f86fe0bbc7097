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
@XmlRootElement(name = "GetAccountStatusResponse")
public class GetAccountStatusResponse {

    // Root element of the GetAccountStatus reply. The inner element has minOccurs 0, so a reply
    // without it unmarshals with this field null.
    @XmlElement(name = "AccountStatusResponse")
    protected AccountStatusResponse accountStatusResponse;

    /**
     * Obtient la valeur de la propriété accountStatusResponse.
     *
     * @return possible object is
     * {@link AccountStatusResponse }
     */
    public AccountStatusResponse getAccountStatusResponse() {
        // Returns null when the service omitted the body. Check for it before reading the status.
        return accountStatusResponse;
    }

    /**
     * Définit la valeur de la propriété accountStatusResponse.
     *
     * @param value allowed object is
     *              {@link AccountStatusResponse }
     */
    public void setAccountStatusResponse(AccountStatusResponse value) {
        // Keeps the given reference; no copy is made.
        this.accountStatusResponse = value;
    }

}
