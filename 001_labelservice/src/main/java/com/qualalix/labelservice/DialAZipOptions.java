package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de DialAZipOptions complex type.
 * <p>
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 * <pre>
 * &lt;complexType name="DialAZipOptions"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{www.qualalix.com/LabelService}DataValidator"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ValidateSenderAddress" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="ValidateRecipientAddress" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="AllowAPOFPOAddressNotFound" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="AllowStreetAddressNotMatch" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="AllowDefaultMatch" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DialAZipOptions", propOrder = {
        "validateSenderAddress",
        "validateRecipientAddress",
        "allowAPOFPOAddressNotFound",
        "allowStreetAddressNotMatch",
        "allowDefaultMatch"
})
public class DialAZipOptions
        extends DataValidator {

    // All five flags are primitives, so none can be null and each is always marshalled. A missing
    // element unmarshals as false. Wire order follows propOrder, not field order, and the
    // capitalised element names differ from the field names.
    @XmlElement(name = "ValidateSenderAddress")
    protected boolean validateSenderAddress;
    @XmlElement(name = "ValidateRecipientAddress")
    protected boolean validateRecipientAddress;
    @XmlElement(name = "AllowAPOFPOAddressNotFound")
    protected boolean allowAPOFPOAddressNotFound;
    @XmlElement(name = "AllowStreetAddressNotMatch")
    protected boolean allowStreetAddressNotMatch;
    @XmlElement(name = "AllowDefaultMatch")
    protected boolean allowDefaultMatch;

    /**
     * Obtient la valeur de la propriété validateSenderAddress.
     */
    public boolean isValidateSenderAddress() {
        // Returns false both when the message said false and when the element was absent.
        return validateSenderAddress;
    }

    /**
     * Définit la valeur de la propriété validateSenderAddress.
     */
    public void setValidateSenderAddress(boolean value) {
        // Setting false cannot be told apart on the wire from never setting the flag, since both
        // send false. Nothing is checked here.
        this.validateSenderAddress = value;
    }

    /**
     * Obtient la valeur de la propriété validateRecipientAddress.
     */
    public boolean isValidateRecipientAddress() {
        return validateRecipientAddress;
    }

    /**
     * Définit la valeur de la propriété validateRecipientAddress.
     */
    public void setValidateRecipientAddress(boolean value) {
        this.validateRecipientAddress = value;
    }

    /**
     * Obtient la valeur de la propriété allowAPOFPOAddressNotFound.
     */
    public boolean isAllowAPOFPOAddressNotFound() {
        return allowAPOFPOAddressNotFound;
    }

    /**
     * Définit la valeur de la propriété allowAPOFPOAddressNotFound.
     */
    public void setAllowAPOFPOAddressNotFound(boolean value) {
        this.allowAPOFPOAddressNotFound = value;
    }

    /**
     * Obtient la valeur de la propriété allowStreetAddressNotMatch.
     */
    public boolean isAllowStreetAddressNotMatch() {
        return allowStreetAddressNotMatch;
    }

    /**
     * Définit la valeur de la propriété allowStreetAddressNotMatch.
     */
    public void setAllowStreetAddressNotMatch(boolean value) {
        this.allowStreetAddressNotMatch = value;
    }

    /**
     * Obtient la valeur de la propriété allowDefaultMatch.
     */
    public boolean isAllowDefaultMatch() {
        return allowDefaultMatch;
    }

    /**
     * Définit la valeur de la propriété allowDefaultMatch.
     */
    public void setAllowDefaultMatch(boolean value) {
        this.allowDefaultMatch = value;
    }

}
