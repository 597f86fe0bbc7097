package com.qualalix.labelservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * The default constructors read the service description from this remote WSDL address, so that
 * address must be reachable. Pass a local URL to another constructor to avoid the fetch.
 */
@WebServiceClient(name = "EwsLabelService", targetNamespace = "www.qualalix.com/LabelService", wsdlLocation = "https://www.qualalix.com/LabelService/EwsLabelService.asmx?WSDL")
public class EwsLabelService
        extends Service {

    /**
     * After class initialisation exactly one of these two is non-null.
     */
    private final static URL EWSLABELSERVICE_WSDL_LOCATION;
    private final static WebServiceException EWSLABELSERVICE_EXCEPTION;
    /**
     * The namespace has no scheme. It must match the WSDL targetNamespace exactly, or the service
     * and port lookups fail.
     */
    private final static QName EWSLABELSERVICE_QNAME = new QName("www.qualalix.com/LabelService", "EwsLabelService");

    static {
        URL url = null;
        WebServiceException e = null;
        // A malformed address is stored rather than thrown, so loading the class never fails here.
        // The error surfaces only in constructors that use the built-in location.
        try {
            url = new URL("https://www.qualalix.com/LabelService/EwsLabelService.asmx?WSDL");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        EWSLABELSERVICE_WSDL_LOCATION = url;
        EWSLABELSERVICE_EXCEPTION = e;
    }

    /**
     * Throws the stored WebServiceException if the built-in WSDL address could not be parsed.
     */
    public EwsLabelService() {
        super(__getWsdlLocation(), EWSLABELSERVICE_QNAME);
    }

    public EwsLabelService(WebServiceFeature... features) {
        super(__getWsdlLocation(), EWSLABELSERVICE_QNAME, features);
    }

    /**
     * Constructors taking a URL never touch the stored error and use the caller's location
     * instead.
     */
    public EwsLabelService(URL wsdlLocation) {
        super(wsdlLocation, EWSLABELSERVICE_QNAME);
    }

    public EwsLabelService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, EWSLABELSERVICE_QNAME, features);
    }

    public EwsLabelService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public EwsLabelService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * @return returns EwsLabelServiceSoap
     */
    @WebEndpoint(name = "EwsLabelServiceSoap")
    public EwsLabelServiceSoap getEwsLabelServiceSoap() {
        // Soap and Soap12 return the same interface type. Only the port name differs, and with it
        // the binding taken from the WSDL.
        return super.getPort(new QName("www.qualalix.com/LabelService", "EwsLabelServiceSoap"), EwsLabelServiceSoap.class);
    }

    /**
     * @param features A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns EwsLabelServiceSoap
     */
    @WebEndpoint(name = "EwsLabelServiceSoap")
    public EwsLabelServiceSoap getEwsLabelServiceSoap(WebServiceFeature... features) {
        return super.getPort(new QName("www.qualalix.com/LabelService", "EwsLabelServiceSoap"), EwsLabelServiceSoap.class, features);
    }

    /**
     * @return returns EwsLabelServiceSoap
     */
    @WebEndpoint(name = "EwsLabelServiceSoap12")
    public EwsLabelServiceSoap getEwsLabelServiceSoap12() {
        return super.getPort(new QName("www.qualalix.com/LabelService", "EwsLabelServiceSoap12"), EwsLabelServiceSoap.class);
    }

    /**
     * @param features A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns EwsLabelServiceSoap
     */
    @WebEndpoint(name = "EwsLabelServiceSoap12")
    public EwsLabelServiceSoap getEwsLabelServiceSoap12(WebServiceFeature... features) {
        return super.getPort(new QName("www.qualalix.com/LabelService", "EwsLabelServiceSoap12"), EwsLabelServiceSoap.class, features);
    }

    /**
     * @return returns EwsLabelServiceHttpPost
     */
    @WebEndpoint(name = "EwsLabelServiceHttpPost")
    public EwsLabelServiceHttpPost getEwsLabelServiceHttpPost() {
        // The HTTP POST port has its own interface type, so it cannot be used where a SOAP port is
        // expected.
        return super.getPort(new QName("www.qualalix.com/LabelService", "EwsLabelServiceHttpPost"), EwsLabelServiceHttpPost.class);
    }

    /**
     * @param features A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns EwsLabelServiceHttpPost
     */
    @WebEndpoint(name = "EwsLabelServiceHttpPost")
    public EwsLabelServiceHttpPost getEwsLabelServiceHttpPost(WebServiceFeature... features) {
        return super.getPort(new QName("www.qualalix.com/LabelService", "EwsLabelServiceHttpPost"), EwsLabelServiceHttpPost.class, features);
    }

    /**
     * Every call rethrows the same exception instance.
     */
    private static URL __getWsdlLocation() {
        if (EWSLABELSERVICE_EXCEPTION != null) {
            throw EWSLABELSERVICE_EXCEPTION;
        }
        return EWSLABELSERVICE_WSDL_LOCATION;
    }

}
