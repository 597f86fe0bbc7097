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
 *         &lt;element name="ChallengeQuestionRequestXML" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "challengeQuestionRequestXML"
})
@XmlRootElement(name = "GetChallengeQuestionXML")
public class GetChallengeQuestionXML {

    // Holds the request as one string rather than a typed ChallengeQuestionRequest. JAXB escapes
    // it as text, so any markup inside is not sent as child elements.
    @XmlElement(name = "ChallengeQuestionRequestXML")
    protected String challengeQuestionRequestXML;

    /**
     * Obtient la valeur de la propriété challengeQuestionRequestXML.
     *
     * @return possible object is
     * {@link String }
     */
    public String getChallengeQuestionRequestXML() {
        // Null when the element was absent.
        return challengeQuestionRequestXML;
    }

    /**
     * Définit la valeur de la propriété challengeQuestionRequestXML.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setChallengeQuestionRequestXML(String value) {
        // Null leaves the element out of the marshalled message.
        this.challengeQuestionRequestXML = value;
    }

}
