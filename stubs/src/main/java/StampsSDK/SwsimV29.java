/*
 * Stand-in for the generated client of the Stamps SOAP service (SWS IM v29), which no registry
 * serves: the types and members that this program calls, written from its callers.
 */
package StampsSDK;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceClient;

/**
 * The service object: it loads the service's WSDL from the given address and hands out its port.
 */
@WebServiceClient(name = "SwsimV29", targetNamespace = "urn:StampsSDK")
public class SwsimV29 extends Service {

    public SwsimV29(URL wsdlLocation) {
        super(wsdlLocation, new QName("urn:StampsSDK", "SwsimV29"));
    }

    public SwsimV29Soap getSwsimV29Soap() {
        return getPort(new QName("urn:StampsSDK", "SwsimV29Soap"), SwsimV29Soap.class);
    }
}
