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
 *         &lt;element name="ChallengeQuestionResponse" type="{www.qualalix.com/LabelService}ChallengeQuestionResponse" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "challengeQuestionResponse"
})
@XmlRootElement(name = "GetChallengeQuestionResponse")
public class GetChallengeQuestionResponse {

    // Root element of the GetChallengeQuestion reply. The inner element has minOccurs 0, so a
    // reply lacking it unmarshals with this field null.
    @XmlElement(name = "ChallengeQuestionResponse")
    protected ChallengeQuestionResponse challengeQuestionResponse;

    /**
     * Obtient la valeur de la propriété challengeQuestionResponse.
     *
     * @return possible object is
     * {@link ChallengeQuestionResponse }
     */
    public ChallengeQuestionResponse getChallengeQuestionResponse() {
        // Returns null when the service sent no body. Check for it before reading the question.
        return challengeQuestionResponse;
    }

    /**
     * Définit la valeur de la propriété challengeQuestionResponse.
     *
     * @param value allowed object is
     *              {@link ChallengeQuestionResponse }
     */
    public void setChallengeQuestionResponse(ChallengeQuestionResponse value) {
        // Keeps the given reference; nothing is copied.
        this.challengeQuestionResponse = value;
    }

}
