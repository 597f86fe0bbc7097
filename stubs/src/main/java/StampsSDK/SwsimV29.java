/*
 * Stand-in for the generated client of the Stamps SOAP service (SWS IM v29), which no registry
 * serves: the types and members that this program calls, written from its callers.
 */
package StampsSDK;

import java.net.URL;

/**
 * The service object. Unlike the generated client it does not fetch the WSDL: its port does the
 * work locally (LocalSwsimV29Soap).
 */
public class SwsimV29 {

    private final SwsimV29Soap port = new LocalSwsimV29Soap();

    public SwsimV29(URL wsdlLocation) {
    }

    public SwsimV29Soap getSwsimV29Soap() {
        return port;
    }
}
