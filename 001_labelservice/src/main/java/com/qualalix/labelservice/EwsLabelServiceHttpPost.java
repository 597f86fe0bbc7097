package com.qualalix.labelservice;

import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The JAX-WS endpoint interface of the label service's HTTP POST port. The SOAP port
 * (EwsLabelServiceSoap) carries the operations that this program calls; this port is only named
 * by EwsLabelService.
 */
@WebService(name = "EwsLabelServiceHttpPost", targetNamespace = "www.qualalix.com/LabelService")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface EwsLabelServiceHttpPost {

}
