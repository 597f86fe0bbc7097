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
 *         &lt;element name="ChallengeQuestionRequest" type="{www.qualalix.com/LabelService}ChallengeQuestionRequest" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "challengeQuestionRequest"
})
@XmlRootElement(name = "GetChallengeQuestion")
public class GetChallengeQuestion {

    // Root element of the GetChallengeQuestion request. The inner element is optional, so after
    // unmarshalling this field is null when the message left it out.
    @XmlElement(name = "ChallengeQuestionRequest")
    protected ChallengeQuestionRequest challengeQuestionRequest;

    /**
     * Obtient la valeur de la propriété challengeQuestionRequest.
     *
     * @return possible object is
     * {@link ChallengeQuestionRequest }
     */
    public ChallengeQuestionRequest getChallengeQuestionRequest() {
        // May return null. No default request is supplied.
        return challengeQuestionRequest;
    }

    /**
     * Définit la valeur de la propriété challengeQuestionRequest.
     *
     * @param value allowed object is
     *              {@link ChallengeQuestionRequest }
     */
    public void setChallengeQuestionRequest(ChallengeQuestionRequest value) {
        // Keeps the reference as given, so edits made to that request afterwards are included when
        // this wrapper is marshalled.
        this.challengeQuestionRequest = value;
    }

}
