/*
 * Declares the client-side JAX-WS contract for a SOAP label service, through which the runtime
 * builds a proxy that turns each method call into a document/literal wrapped request and unwraps
 * the reply into a JAXB-bound response object. Every operation comes in a pair. One method takes a
 * typed request object, and an XML-suffixed twin takes a plain String and returns the same
 * response type. In the twin, JAXB sends that String as escaped character data inside the
 * parameter element, not as nested elements. The two version operations take no argument at all.
 * The interface holds no state, and no method here depends on another having been called first.
 */
package com.qualalix.labelservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name becomes the WSDL portType name, and targetNamespace qualifies every operation, wrapper
 * and parameter element below. Namespaces are compared as literal strings, so this value must
 * match the service's WSDL exactly, even though it has no URI scheme. Each action attribute below
 * is this namespace, then a slash, then the operation name, and it is sent as the SOAPAction.
 * Editing the namespace here without editing all those actions and wrapper annotations makes
 * requests the service will not recognize.
 */
@WebService(name = "EwsLabelServiceSoap", targetNamespace = "www.qualalix.com/LabelService")
@XmlSeeAlso({
    // Pulls the ObjectFactory class into the JAXBContext built for this interface, so every type
    // that factory registers is bound even if no method signature names it. The RequestWrapper and
    // ResponseWrapper annotations point at wrapper classes by fully qualified name, and the
    // runtime loads those by reflection. Deleting this line, or renaming or moving those classes,
    // can show up only when a call is first made, as a marshalling or unmarshalling failure, not
    // as a compile error.
    ObjectFactory.class
})
public interface EwsLabelServiceSoap {


    /**
     *
     * @param recreditRequestXML
     * @return
     *     returns com.qualalix.labelservice.RecreditRequestResponse
     */
    @WebMethod(operationName = "BuyPostageXML", action = "www.qualalix.com/LabelService/BuyPostageXML")
    @WebResult(name = "RecreditRequestResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "BuyPostageXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.BuyPostageXML")
    @ResponseWrapper(localName = "BuyPostageXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.BuyPostageXMLResponse")
    public RecreditRequestResponse buyPostageXML(
        @WebParam(name = "RecreditRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String recreditRequestXML);

    /**
     *
     * @param resetSuspendedAccountRequest
     * @return
     *     returns com.qualalix.labelservice.ResetSuspendedAccountRequestResponse
     */
    @WebMethod(operationName = "ResetSuspendedAccount", action = "www.qualalix.com/LabelService/ResetSuspendedAccount")
    @WebResult(name = "ResetSuspendedAccountRequestResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "ResetSuspendedAccount", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.ResetSuspendedAccount")
    @ResponseWrapper(localName = "ResetSuspendedAccountResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.ResetSuspendedAccountResponse")
    public ResetSuspendedAccountRequestResponse resetSuspendedAccount(
        @WebParam(name = "ResetSuspendedAccountRequest", targetNamespace = "www.qualalix.com/LabelService")
        ResetSuspendedAccountRequest resetSuspendedAccountRequest);

    /**
     *
     * @param resetSuspendedAccountRequestXML
     * @return
     *     returns com.qualalix.labelservice.ResetSuspendedAccountRequestResponse
     */
    @WebMethod(operationName = "ResetSuspendedAccountXML", action = "www.qualalix.com/LabelService/ResetSuspendedAccountXML")
    @WebResult(name = "ResetSuspendedAccountRequestResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "ResetSuspendedAccountXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.ResetSuspendedAccountXML")
    @ResponseWrapper(localName = "ResetSuspendedAccountXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.ResetSuspendedAccountXMLResponse")
    public ResetSuspendedAccountRequestResponse resetSuspendedAccountXML(
        @WebParam(name = "ResetSuspendedAccountRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String resetSuspendedAccountRequestXML);

    /**
     *
     * @param multiLocationPackagePickupRequest
     * @return
     *     returns com.qualalix.labelservice.MultiLocationPackagePickupResponse
     */
    @WebMethod(operationName = "GetMultiLocationPackagePickup", action = "www.qualalix.com/LabelService/GetMultiLocationPackagePickup")
    @WebResult(name = "MultiLocationPackagePickupResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetMultiLocationPackagePickup", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetMultiLocationPackagePickup")
    @ResponseWrapper(localName = "GetMultiLocationPackagePickupResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetMultiLocationPackagePickupResponse")
    public MultiLocationPackagePickupResponse getMultiLocationPackagePickup(
        @WebParam(name = "MultiLocationPackagePickupRequest", targetNamespace = "www.qualalix.com/LabelService")
        MultiLocationPackagePickupRequest multiLocationPackagePickupRequest);

    /**
     *
     * @param multiLocationPackagePickupRequestXML
     * @return
     *     returns com.qualalix.labelservice.MultiLocationPackagePickupResponse
     */
    @WebMethod(operationName = "GetMultiLocationPackagePickupXML", action = "www.qualalix.com/LabelService/GetMultiLocationPackagePickupXML")
    @WebResult(name = "MultiLocationPackagePickupResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetMultiLocationPackagePickupXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetMultiLocationPackagePickupXML")
    @ResponseWrapper(localName = "GetMultiLocationPackagePickupXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetMultiLocationPackagePickupXMLResponse")
    public MultiLocationPackagePickupResponse getMultiLocationPackagePickupXML(
        @WebParam(name = "MultiLocationPackagePickupRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String multiLocationPackagePickupRequestXML);

    /**
     *
     * @param refundRequest
     * @return
     *     returns com.qualalix.labelservice.RefundResponse
     */
    @WebMethod(operationName = "GetRefund", action = "www.qualalix.com/LabelService/GetRefund")
    @WebResult(name = "RefundResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetRefund", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetRefund")
    @ResponseWrapper(localName = "GetRefundResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetRefundResponse")
    public RefundResponse getRefund(
        @WebParam(name = "RefundRequest", targetNamespace = "www.qualalix.com/LabelService")
        RefundRequest refundRequest);

    /**
     *
     * @param refundRequestXML
     * @return
     *     returns com.qualalix.labelservice.RefundResponse
     */
    @WebMethod(operationName = "GetRefundXML", action = "www.qualalix.com/LabelService/GetRefundXML")
    @WebResult(name = "RefundResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetRefundXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetRefundXML")
    @ResponseWrapper(localName = "GetRefundXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetRefundXMLResponse")
    public RefundResponse getRefundXML(
        @WebParam(name = "RefundRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String refundRequestXML);

    /**
     *
     * @param packagePickupChangeRequest
     * @return
     *     returns com.qualalix.labelservice.PackagePickupChangeResponse
     */
    @WebMethod(operationName = "GetPackagePickupChange", action = "www.qualalix.com/LabelService/GetPackagePickupChange")
    @WebResult(name = "PackagePickupChangeResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPackagePickupChange", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupChange")
    @ResponseWrapper(localName = "GetPackagePickupChangeResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupChangeResponse")
    public PackagePickupChangeResponse getPackagePickupChange(
        @WebParam(name = "PackagePickupChangeRequest", targetNamespace = "www.qualalix.com/LabelService")
        PackagePickupChangeRequest packagePickupChangeRequest);

    /**
     *
     * @param packagePickupChangeRequestXML
     * @return
     *     returns com.qualalix.labelservice.PackagePickupChangeResponse
     */
    @WebMethod(operationName = "GetPackagePickupChangeXML", action = "www.qualalix.com/LabelService/GetPackagePickupChangeXML")
    @WebResult(name = "PackagePickupChangeResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPackagePickupChangeXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupChangeXML")
    @ResponseWrapper(localName = "GetPackagePickupChangeXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupChangeXMLResponse")
    public PackagePickupChangeResponse getPackagePickupChangeXML(
        @WebParam(name = "PackagePickupChangeRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String packagePickupChangeRequestXML);

    /**
     *
     * @param postageRateRequest
     * @return
     *     returns com.qualalix.labelservice.PostageRateResponse
     */
    @WebMethod(operationName = "CalculatePostageRate", action = "www.qualalix.com/LabelService/CalculatePostageRate")
    @WebResult(name = "PostageRateResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "CalculatePostageRate", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.CalculatePostageRate")
    @ResponseWrapper(localName = "CalculatePostageRateResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.CalculatePostageRateResponse")
    public PostageRateResponse calculatePostageRate(
        @WebParam(name = "PostageRateRequest", targetNamespace = "www.qualalix.com/LabelService")
        PostageRateRequest postageRateRequest);

    /**
     *
     * @param postageRateRequestXML
     * @return
     *     returns com.qualalix.labelservice.PostageRateResponse
     */
    @WebMethod(operationName = "CalculatePostageRateXML", action = "www.qualalix.com/LabelService/CalculatePostageRateXML")
    @WebResult(name = "PostageRateResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "CalculatePostageRateXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.CalculatePostageRateXML")
    @ResponseWrapper(localName = "CalculatePostageRateXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.CalculatePostageRateXMLResponse")
    public PostageRateResponse calculatePostageRateXML(
        @WebParam(name = "PostageRateRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String postageRateRequestXML);

    /**
     *
     * @param packagePickupRequest
     * @return
     *     returns com.qualalix.labelservice.PackagePickupResponse
     */
    @WebMethod(operationName = "GetPackagePickup", action = "www.qualalix.com/LabelService/GetPackagePickup")
    @WebResult(name = "PackagePickupResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPackagePickup", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickup")
    @ResponseWrapper(localName = "GetPackagePickupResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupResponse")
    public PackagePickupResponse getPackagePickup(
        @WebParam(name = "PackagePickupRequest", targetNamespace = "www.qualalix.com/LabelService")
        PackagePickupRequest packagePickupRequest);

    /**
     *
     * @param packagePickupRequestXML
     * @return
     *     returns com.qualalix.labelservice.PackagePickupResponse
     */
    @WebMethod(operationName = "GetPackagePickupXML", action = "www.qualalix.com/LabelService/GetPackagePickupXML")
    @WebResult(name = "PackagePickupResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPackagePickupXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupXML")
    @ResponseWrapper(localName = "GetPackagePickupXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupXMLResponse")
    public PackagePickupResponse getPackagePickupXML(
        @WebParam(name = "PackagePickupRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String packagePickupRequestXML);

    /**
     *
     * @param indiciumRequest
     * @return
     *     returns com.qualalix.labelservice.IndiciumResponse
     */
    @WebMethod(operationName = "GetPostageIndicium", action = "www.qualalix.com/LabelService/GetPostageIndicium")
    @WebResult(name = "IndiciumResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPostageIndicium", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageIndicium")
    @ResponseWrapper(localName = "GetPostageIndiciumResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageIndiciumResponse")
    public IndiciumResponse getPostageIndicium(
        @WebParam(name = "IndiciumRequest", targetNamespace = "www.qualalix.com/LabelService")
        IndiciumRequest indiciumRequest);

    /**
     *
     * @param indiciumRequestXML
     * @return
     *     returns com.qualalix.labelservice.IndiciumResponse
     */
    @WebMethod(operationName = "GetPostageIndiciumXML", action = "www.qualalix.com/LabelService/GetPostageIndiciumXML")
    @WebResult(name = "IndiciumResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPostageIndiciumXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageIndiciumXML")
    @ResponseWrapper(localName = "GetPostageIndiciumXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageIndiciumXMLResponse")
    public IndiciumResponse getPostageIndiciumXML(
        @WebParam(name = "IndiciumRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String indiciumRequestXML);

    /**
     *
     * @param packagePickupCancelRequest
     * @return
     *     returns com.qualalix.labelservice.PackagePickupCancelResponse
     */
    @WebMethod(operationName = "GetPackagePickupCancel", action = "www.qualalix.com/LabelService/GetPackagePickupCancel")
    @WebResult(name = "PackagePickupCancelResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPackagePickupCancel", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupCancel")
    @ResponseWrapper(localName = "GetPackagePickupCancelResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupCancelResponse")
    public PackagePickupCancelResponse getPackagePickupCancel(
        @WebParam(name = "PackagePickupCancelRequest", targetNamespace = "www.qualalix.com/LabelService")
        PackagePickupCancelRequest packagePickupCancelRequest);

    /**
     *
     * @param packagePickupCancelRequestXML
     * @return
     *     returns com.qualalix.labelservice.PackagePickupCancelResponse
     */
    @WebMethod(operationName = "GetPackagePickupCancelXML", action = "www.qualalix.com/LabelService/GetPackagePickupCancelXML")
    @WebResult(name = "PackagePickupCancelResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPackagePickupCancelXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupCancelXML")
    @ResponseWrapper(localName = "GetPackagePickupCancelXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupCancelXMLResponse")
    public PackagePickupCancelResponse getPackagePickupCancelXML(
        @WebParam(name = "PackagePickupCancelRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String packagePickupCancelRequestXML);

    /**
     *
     * @param transactionsRequest
     * @return
     *     returns com.qualalix.labelservice.TransactionsResponse
     */
    @WebMethod(operationName = "GetTransactions", action = "www.qualalix.com/LabelService/GetTransactions")
    @WebResult(name = "TransactionsResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetTransactions", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetTransactions")
    @ResponseWrapper(localName = "GetTransactionsResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetTransactionsResponse")
    public TransactionsResponse getTransactions(
        @WebParam(name = "TransactionsRequest", targetNamespace = "www.qualalix.com/LabelService")
        TransactionsRequest transactionsRequest);

    /**
     *
     * @param transactionsRequestXML
     * @return
     *     returns com.qualalix.labelservice.TransactionsResponse
     */
    @WebMethod(operationName = "GetTransactionsXML", action = "www.qualalix.com/LabelService/GetTransactionsXML")
    @WebResult(name = "TransactionsResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetTransactionsXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetTransactionsXML")
    @ResponseWrapper(localName = "GetTransactionsXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetTransactionsXMLResponse")
    public TransactionsResponse getTransactionsXML(
        @WebParam(name = "TransactionsRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String transactionsRequestXML);

    /**
     *
     * @param changePassPhraseRequest
     * @return
     *     returns com.qualalix.labelservice.ChangePassPhraseRequestResponse
     */
    @WebMethod(operationName = "ChangePassPhrase", action = "www.qualalix.com/LabelService/ChangePassPhrase")
    @WebResult(name = "ChangePassPhraseRequestResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "ChangePassPhrase", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.ChangePassPhrase")
    @ResponseWrapper(localName = "ChangePassPhraseResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.ChangePassPhraseResponse")
    public ChangePassPhraseRequestResponse changePassPhrase(
        @WebParam(name = "ChangePassPhraseRequest", targetNamespace = "www.qualalix.com/LabelService")
        ChangePassPhraseRequest changePassPhraseRequest);

    /**
     *
     * @param changePassPhraseRequestXML
     * @return
     *     returns com.qualalix.labelservice.ChangePassPhraseRequestResponse
     */
    @WebMethod(operationName = "ChangePassPhraseXML", action = "www.qualalix.com/LabelService/ChangePassPhraseXML")
    @WebResult(name = "ChangePassPhraseRequestResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "ChangePassPhraseXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.ChangePassPhraseXML")
    @ResponseWrapper(localName = "ChangePassPhraseXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.ChangePassPhraseXMLResponse")
    public ChangePassPhraseRequestResponse changePassPhraseXML(
        @WebParam(name = "ChangePassPhraseRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String changePassPhraseRequestXML);

    /**
     *
     * @param postageRateRequest
     * @return
     *     returns com.qualalix.labelservice.PostageRateTableResponse
     */
    @WebMethod(operationName = "GetPostageRateTable", action = "www.qualalix.com/LabelService/GetPostageRateTable")
    @WebResult(name = "PostageRateResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPostageRateTable", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageRateTable")
    @ResponseWrapper(localName = "GetPostageRateTableResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageRateTableResponse")
    public PostageRateTableResponse getPostageRateTable(
        @WebParam(name = "PostageRateRequest", targetNamespace = "www.qualalix.com/LabelService")
        PostageRateRequest postageRateRequest);

    /**
     *
     * @param postageRateRequestXML
     * @return
     *     returns com.qualalix.labelservice.PostageRateTableResponse
     */
    @WebMethod(operationName = "GetPostageRateTableXML", action = "www.qualalix.com/LabelService/GetPostageRateTableXML")
    @WebResult(name = "PostageRateResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPostageRateTableXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageRateTableXML")
    @ResponseWrapper(localName = "GetPostageRateTableXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageRateTableXMLResponse")
    public PostageRateTableResponse getPostageRateTableXML(
        @WebParam(name = "PostageRateRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String postageRateRequestXML);

    /**
     *
     * @param packagePickupAvailabilityRequest
     * @return
     *     returns com.qualalix.labelservice.PackagePickupAvailabilityResponse
     */
    @WebMethod(operationName = "GetPackagePickupAvailability", action = "www.qualalix.com/LabelService/GetPackagePickupAvailability")
    @WebResult(name = "PackagePickupAvailabilityResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPackagePickupAvailability", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupAvailability")
    @ResponseWrapper(localName = "GetPackagePickupAvailabilityResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupAvailabilityResponse")
    public PackagePickupAvailabilityResponse getPackagePickupAvailability(
        @WebParam(name = "PackagePickupAvailabilityRequest", targetNamespace = "www.qualalix.com/LabelService")
        PackagePickupAvailabilityRequest packagePickupAvailabilityRequest);

    /**
     *
     * @param packagePickupAvailabilityRequestXML
     * @return
     *     returns com.qualalix.labelservice.PackagePickupAvailabilityResponse
     */
    @WebMethod(operationName = "GetPackagePickupAvailabilityXML", action = "www.qualalix.com/LabelService/GetPackagePickupAvailabilityXML")
    @WebResult(name = "PackagePickupAvailabilityResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPackagePickupAvailabilityXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupAvailabilityXML")
    @ResponseWrapper(localName = "GetPackagePickupAvailabilityXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPackagePickupAvailabilityXMLResponse")
    public PackagePickupAvailabilityResponse getPackagePickupAvailabilityXML(
        @WebParam(name = "PackagePickupAvailabilityRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String packagePickupAvailabilityRequestXML);

    /**
     *
     * @return
     *     returns com.qualalix.labelservice.GetVersionResults
     */
    @WebMethod(operationName = "GetVersion", action = "www.qualalix.com/LabelService/GetVersion")
    @WebResult(name = "GetVersionResults", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetVersion", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetVersion")
    @ResponseWrapper(localName = "GetVersionResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetVersionResponse")
    public GetVersionResults getVersion();

    /**
     *
     * @return
     *     returns com.qualalix.labelservice.GetVersionResults
     */
    @WebMethod(operationName = "GetVersionXML", action = "www.qualalix.com/LabelService/GetVersionXML")
    @WebResult(name = "GetVersionResults", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetVersionXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetVersionXML")
    @ResponseWrapper(localName = "GetVersionXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetVersionXMLResponse")
    public GetVersionResults getVersionXML();

    /**
     *
     * @param labelRequestRequest
     * @return
     *     returns com.qualalix.labelservice.LabelRequestResponse
     */
    @WebMethod(operationName = "GetPostageLabel", action = "www.qualalix.com/LabelService/GetPostageLabel")
    @WebResult(name = "LabelRequestResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPostageLabel", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageLabel")
    @ResponseWrapper(localName = "GetPostageLabelResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageLabelResponse")
    public LabelRequestResponse getPostageLabel(
        @WebParam(name = "LabelRequest", targetNamespace = "www.qualalix.com/LabelService")
        LabelRequest labelRequestRequest);

    /**
     *
     * @param labelRequestXML
     * @return
     *     returns com.qualalix.labelservice.LabelRequestResponse
     */
    @WebMethod(operationName = "GetPostageLabelXML", action = "www.qualalix.com/LabelService/GetPostageLabelXML")
    @WebResult(name = "LabelRequestResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetPostageLabelXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageLabelXML")
    @ResponseWrapper(localName = "GetPostageLabelXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetPostageLabelXMLResponse")
    public LabelRequestResponse getPostageLabelXML(
        @WebParam(name = "LabelRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String labelRequestXML);

    /**
     *
     * @param accountStatusRequest
     * @return
     *     returns com.qualalix.labelservice.AccountStatusResponse
     */
    @WebMethod(operationName = "GetAccountStatus", action = "www.qualalix.com/LabelService/GetAccountStatus")
    @WebResult(name = "AccountStatusResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetAccountStatus", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetAccountStatus")
    @ResponseWrapper(localName = "GetAccountStatusResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetAccountStatusResponse")
    public AccountStatusResponse getAccountStatus(
        @WebParam(name = "AccountStatusRequest", targetNamespace = "www.qualalix.com/LabelService")
        AccountStatusRequest accountStatusRequest);

    /**
     *
     * @param accountStatusRequestXML
     * @return
     *     returns com.qualalix.labelservice.AccountStatusResponse
     */
    @WebMethod(operationName = "GetAccountStatusXML", action = "www.qualalix.com/LabelService/GetAccountStatusXML")
    @WebResult(name = "AccountStatusResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetAccountStatusXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetAccountStatusXML")
    @ResponseWrapper(localName = "GetAccountStatusXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetAccountStatusXMLResponse")
    public AccountStatusResponse getAccountStatusXML(
        @WebParam(name = "AccountStatusRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String accountStatusRequestXML);

    /**
     *
     * @param getSCANRequest
     * @return
     *     returns com.qualalix.labelservice.SCANResponse
     */
    @WebMethod(operationName = "GetSCAN", action = "www.qualalix.com/LabelService/GetSCAN")
    @WebResult(name = "GetSCANResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetSCAN", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetSCAN")
    @ResponseWrapper(localName = "GetSCANResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetSCANResponse")
    public SCANResponse getSCAN(
        @WebParam(name = "GetSCANRequest", targetNamespace = "www.qualalix.com/LabelService")
        SCANRequest getSCANRequest);

    /**
     *
     * @param getSCANRequestXML
     * @return
     *     returns com.qualalix.labelservice.SCANResponse
     */
    @WebMethod(operationName = "GetSCANXML", action = "www.qualalix.com/LabelService/GetSCANXML")
    @WebResult(name = "SCANResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetSCANXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetSCANXML")
    @ResponseWrapper(localName = "GetSCANXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetSCANXMLResponse")
    public SCANResponse getSCANXML(
        @WebParam(name = "GetSCANRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String getSCANRequestXML);

    /**
     *
     * @param postageRatesRequest
     * @return
     *     returns com.qualalix.labelservice.PostageRatesResponse
     */
    @WebMethod(operationName = "CalculatePostageRates", action = "www.qualalix.com/LabelService/CalculatePostageRates")
    @WebResult(name = "PostageRatesResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "CalculatePostageRates", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.CalculatePostageRates")
    @ResponseWrapper(localName = "CalculatePostageRatesResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.CalculatePostageRatesResponse")
    public PostageRatesResponse calculatePostageRates(
        @WebParam(name = "PostageRatesRequest", targetNamespace = "www.qualalix.com/LabelService")
        PostageRatesRequest postageRatesRequest);

    /**
     *
     * @param postageRatesRequestXML
     * @return
     *     returns com.qualalix.labelservice.PostageRatesResponse
     */
    @WebMethod(operationName = "CalculatePostageRatesXML", action = "www.qualalix.com/LabelService/CalculatePostageRatesXML")
    @WebResult(name = "PostageRatesResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "CalculatePostageRatesXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.CalculatePostageRatesXML")
    @ResponseWrapper(localName = "CalculatePostageRatesXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.CalculatePostageRatesXMLResponse")
    public PostageRatesResponse calculatePostageRatesXML(
        @WebParam(name = "PostageRatesRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String postageRatesRequestXML);

    /**
     *
     * @param challengeQuestionRequest
     * @return
     *     returns com.qualalix.labelservice.ChallengeQuestionResponse
     */
    @WebMethod(operationName = "GetChallengeQuestion", action = "www.qualalix.com/LabelService/GetChallengeQuestion")
    @WebResult(name = "ChallengeQuestionResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetChallengeQuestion", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetChallengeQuestion")
    @ResponseWrapper(localName = "GetChallengeQuestionResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetChallengeQuestionResponse")
    public ChallengeQuestionResponse getChallengeQuestion(
        @WebParam(name = "ChallengeQuestionRequest", targetNamespace = "www.qualalix.com/LabelService")
        ChallengeQuestionRequest challengeQuestionRequest);

    /**
     *
     * @param challengeQuestionRequestXML
     * @return
     *     returns com.qualalix.labelservice.ChallengeQuestionResponse
     */
    @WebMethod(operationName = "GetChallengeQuestionXML", action = "www.qualalix.com/LabelService/GetChallengeQuestionXML")
    @WebResult(name = "ChallengeQuestionResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "GetChallengeQuestionXML", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetChallengeQuestionXML")
    @ResponseWrapper(localName = "GetChallengeQuestionXMLResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.GetChallengeQuestionXMLResponse")
    public ChallengeQuestionResponse getChallengeQuestionXML(
        @WebParam(name = "ChallengeQuestionRequestXML", targetNamespace = "www.qualalix.com/LabelService")
        String challengeQuestionRequestXML);

    /**
     *
     * @param recreditRequest
     * @return
     *     returns com.qualalix.labelservice.RecreditRequestResponse
     */
    @WebMethod(operationName = "BuyPostage", action = "www.qualalix.com/LabelService/BuyPostage")
    @WebResult(name = "RecreditRequestResponse", targetNamespace = "www.qualalix.com/LabelService")
    @RequestWrapper(localName = "BuyPostage", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.BuyPostage")
    @ResponseWrapper(localName = "BuyPostageResponse", targetNamespace = "www.qualalix.com/LabelService", className = "com.qualalix.labelservice.BuyPostageResponse")
    public RecreditRequestResponse buyPostage(
        @WebParam(name = "RecreditRequest", targetNamespace = "www.qualalix.com/LabelService")
        RecreditRequest recreditRequest);

}
