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
 *         &lt;element name="AccountStatusRequest" type="{www.qualalix.com/LabelService}AccountStatusRequest" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "accountStatusRequest"
})
@XmlRootElement(name = "GetAccountStatus")
public class GetAccountStatus {

    // Root element of the GetAccountStatus request. The inner element is optional in the schema,
    // so after unmarshalling this field is null when it was absent.
    @XmlElement(name = "AccountStatusRequest")
    protected AccountStatusRequest accountStatusRequest;

    /**
     * Obtient la valeur de la propriété accountStatusRequest.
     *
     * @return possible object is
     * {@link AccountStatusRequest }
     */
    public AccountStatusRequest getAccountStatusRequest() {
        // May return null. No default request is created.
        return accountStatusRequest;
    }

    /**
     * Définit la valeur de la propriété accountStatusRequest.
     *
     * @param value allowed object is
     *              {@link AccountStatusRequest }
     */
    public void setAccountStatusRequest(AccountStatusRequest value) {
        // Keeps the reference as given, so later changes to that request show up when this wrapper
        // is marshalled.
        this.accountStatusRequest = value;
    }

}
