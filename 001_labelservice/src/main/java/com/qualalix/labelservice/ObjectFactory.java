package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registers the types of this package with JAXB: EwsLabelServiceSoap lists it in @XmlSeeAlso, so every
 * type made here is known when label-server messages are marshalled and unmarshalled.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AccountStatusRequest }
     */
    public AccountStatusRequest createAccountStatusRequest() {
        return new AccountStatusRequest();
    }

    /**
     * Create an instance of {@link AccountStatusResponse }
     */
    public AccountStatusResponse createAccountStatusResponse() {
        return new AccountStatusResponse();
    }

    /**
     * Create an instance of {@link AddressInfo }
     */
    public AddressInfo createAddressInfo() {
        return new AddressInfo();
    }

    /**
     * Create an instance of {@link ArrayOfString }
     */
    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    /**
     * Create an instance of {@link ArrayOfString1 }
     */
    public ArrayOfString1 createArrayOfString1() {
        return new ArrayOfString1();
    }

    /**
     * Create an instance of {@link ArrayOfString2 }
     */
    public ArrayOfString2 createArrayOfString2() {
        return new ArrayOfString2();
    }

    /**
     * Create an instance of {@link ArrayOfString4 }
     */
    public ArrayOfString4 createArrayOfString4() {
        return new ArrayOfString4();
    }

    /**
     * Create an instance of {@link ArrayOfTrackingResult }
     */
    public ArrayOfTrackingResult createArrayOfTrackingResult() {
        return new ArrayOfTrackingResult();
    }

    /**
     * Create an instance of {@link CertifiedIntermediary }
     */
    public CertifiedIntermediary createCertifiedIntermediary() {
        return new CertifiedIntermediary();
    }

    /**
     * Create an instance of {@link ChallengeQuestionRequest }
     */
    public ChallengeQuestionRequest createChallengeQuestionRequest() {
        return new ChallengeQuestionRequest();
    }

    /**
     * Create an instance of {@link ChallengeQuestionResponse }
     */
    public ChallengeQuestionResponse createChallengeQuestionResponse() {
        return new ChallengeQuestionResponse();
    }

    /**
     * Create an instance of {@link ChangePassPhraseRequest }
     */
    public ChangePassPhraseRequest createChangePassPhraseRequest() {
        return new ChangePassPhraseRequest();
    }

    /**
     * Create an instance of {@link ChangePassPhraseRequestResponse }
     */
    public ChangePassPhraseRequestResponse createChangePassPhraseRequestResponse() {
        return new ChangePassPhraseRequestResponse();
    }

    /**
     * Create an instance of {@link CommonLabelRequestAndPostageRateRequest }
     */
    public CommonLabelRequestAndPostageRateRequest createCommonLabelRequestAndPostageRateRequest() {
        return new CommonLabelRequestAndPostageRateRequest();
    }

    /**
     * Create an instance of {@link CustomsInfo }
     */
    public CustomsInfo createCustomsInfo() {
        return new CustomsInfo();
    }

    /**
     * Create an instance of {@link CustomsItem }
     */
    public CustomsItem createCustomsItem() {
        return new CustomsItem();
    }

    /**
     * Create an instance of {@link DataValidator }
     */
    public DataValidator createDataValidator() {
        return new DataValidator();
    }

    /**
     * Create an instance of {@link DialAZipOptions }
     */
    public DialAZipOptions createDialAZipOptions() {
        return new DialAZipOptions();
    }

    /**
     * Create an instance of {@link GetAccountStatus }
     */
    public GetAccountStatus createGetAccountStatus() {
        return new GetAccountStatus();
    }

    /**
     * Create an instance of {@link GetAccountStatusResponse }
     */
    public GetAccountStatusResponse createGetAccountStatusResponse() {
        return new GetAccountStatusResponse();
    }

    /**
     * Create an instance of {@link GetAccountStatusXML }
     */
    public GetAccountStatusXML createGetAccountStatusXML() {
        return new GetAccountStatusXML();
    }

    /**
     * Create an instance of {@link GetAccountStatusXMLResponse }
     */
    public GetAccountStatusXMLResponse createGetAccountStatusXMLResponse() {
        return new GetAccountStatusXMLResponse();
    }

    /**
     * Create an instance of {@link GetChallengeQuestion }
     */
    public GetChallengeQuestion createGetChallengeQuestion() {
        return new GetChallengeQuestion();
    }

    /**
     * Create an instance of {@link GetChallengeQuestionResponse }
     */
    public GetChallengeQuestionResponse createGetChallengeQuestionResponse() {
        return new GetChallengeQuestionResponse();
    }

    /**
     * Create an instance of {@link GetChallengeQuestionXML }
     */
    public GetChallengeQuestionXML createGetChallengeQuestionXML() {
        return new GetChallengeQuestionXML();
    }

    /**
     * Create an instance of {@link GetChallengeQuestionXMLResponse }
     */
    public GetChallengeQuestionXMLResponse createGetChallengeQuestionXMLResponse() {
        return new GetChallengeQuestionXMLResponse();
    }

    /**
     * Create an instance of {@link GetMultiLocationPackagePickup }
     */
    public GetMultiLocationPackagePickup createGetMultiLocationPackagePickup() {
        return new GetMultiLocationPackagePickup();
    }

    /**
     * Create an instance of {@link GetMultiLocationPackagePickupResponse }
     */
    public GetMultiLocationPackagePickupResponse createGetMultiLocationPackagePickupResponse() {
        return new GetMultiLocationPackagePickupResponse();
    }

    /**
     * Create an instance of {@link GetMultiLocationPackagePickupXML }
     */
    public GetMultiLocationPackagePickupXML createGetMultiLocationPackagePickupXML() {
        return new GetMultiLocationPackagePickupXML();
    }

    /**
     * Create an instance of {@link GetMultiLocationPackagePickupXMLResponse }
     */
    public GetMultiLocationPackagePickupXMLResponse createGetMultiLocationPackagePickupXMLResponse() {
        return new GetMultiLocationPackagePickupXMLResponse();
    }

    /**
     * Create an instance of {@link GetPackagePickup }
     */
    public GetPackagePickup createGetPackagePickup() {
        return new GetPackagePickup();
    }

    /**
     * Create an instance of {@link GetPackagePickupAvailability }
     */
    public GetPackagePickupAvailability createGetPackagePickupAvailability() {
        return new GetPackagePickupAvailability();
    }

    /**
     * Create an instance of {@link GetPackagePickupAvailabilityResponse }
     */
    public GetPackagePickupAvailabilityResponse createGetPackagePickupAvailabilityResponse() {
        return new GetPackagePickupAvailabilityResponse();
    }

    /**
     * Create an instance of {@link GetVersionResults }
     */
    public GetVersionResults createGetVersionResults() {
        return new GetVersionResults();
    }

    /**
     * Create an instance of {@link IndiciumRequest }
     */
    public IndiciumRequest createIndiciumRequest() {
        return new IndiciumRequest();
    }

    /**
     * Create an instance of {@link IndiciumResponse }
     */
    public IndiciumResponse createIndiciumResponse() {
        return new IndiciumResponse();
    }

    /**
     * Create an instance of {@link LabelRequest }
     */
    public LabelRequest createLabelRequest() {
        return new LabelRequest();
    }

    /**
     * Create an instance of {@link LabelRequestResponse }
     */
    public LabelRequestResponse createLabelRequestResponse() {
        return new LabelRequestResponse();
    }

    /**
     * Create an instance of {@link MultiLocationPackagePickupRequest }
     */
    public MultiLocationPackagePickupRequest createMultiLocationPackagePickupRequest() {
        return new MultiLocationPackagePickupRequest();
    }

    /**
     * Create an instance of {@link MultiLocationPackagePickupResponse }
     */
    public MultiLocationPackagePickupResponse createMultiLocationPackagePickupResponse() {
        return new MultiLocationPackagePickupResponse();
    }

    /**
     * Create an instance of {@link PackagePickupAvailabilityRequest }
     */
    public PackagePickupAvailabilityRequest createPackagePickupAvailabilityRequest() {
        return new PackagePickupAvailabilityRequest();
    }

    /**
     * Create an instance of {@link PackagePickupAvailabilityResponse }
     */
    public PackagePickupAvailabilityResponse createPackagePickupAvailabilityResponse() {
        return new PackagePickupAvailabilityResponse();
    }

    /**
     * Create an instance of {@link PackagePickupCancelRequest }
     */
    public PackagePickupCancelRequest createPackagePickupCancelRequest() {
        return new PackagePickupCancelRequest();
    }

    /**
     * Create an instance of {@link PackagePickupCancelRequestOptions }
     */
    public PackagePickupCancelRequestOptions createPackagePickupCancelRequestOptions() {
        return new PackagePickupCancelRequestOptions();
    }

    /**
     * Create an instance of {@link PackagePickupCancelResponse }
     */
    public PackagePickupCancelResponse createPackagePickupCancelResponse() {
        return new PackagePickupCancelResponse();
    }

    /**
     * Create an instance of {@link PackagePickupCancelResponseParameters }
     */
    public PackagePickupCancelResponseParameters createPackagePickupCancelResponseParameters() {
        return new PackagePickupCancelResponseParameters();
    }

    /**
     * Create an instance of {@link PackagePickupChangeRequest }
     */
    public PackagePickupChangeRequest createPackagePickupChangeRequest() {
        return new PackagePickupChangeRequest();
    }

    /**
     * Create an instance of {@link PackagePickupChangeRequestOptions }
     */
    public PackagePickupChangeRequestOptions createPackagePickupChangeRequestOptions() {
        return new PackagePickupChangeRequestOptions();
    }

    /**
     * Create an instance of {@link PackagePickupChangeResponse }
     */
    public PackagePickupChangeResponse createPackagePickupChangeResponse() {
        return new PackagePickupChangeResponse();
    }

    /**
     * Create an instance of {@link PackagePickupRequest }
     */
    public PackagePickupRequest createPackagePickupRequest() {
        return new PackagePickupRequest();
    }

    /**
     * Create an instance of {@link PackagePickupRequestOptions }
     */
    public PackagePickupRequestOptions createPackagePickupRequestOptions() {
        return new PackagePickupRequestOptions();
    }

    /**
     * Create an instance of {@link PackagePickupResponse }
     */
    public PackagePickupResponse createPackagePickupResponse() {
        return new PackagePickupResponse();
    }

    /**
     * Create an instance of {@link PhysicalPickupAddress }
     */
    public PhysicalPickupAddress createPhysicalPickupAddress() {
        return new PhysicalPickupAddress();
    }

    /**
     * Create an instance of {@link PostageRateRequest }
     */
    public PostageRateRequest createPostageRateRequest() {
        return new PostageRateRequest();
    }

    /**
     * Create an instance of {@link PostageRateResponse }
     */
    public PostageRateResponse createPostageRateResponse() {
        return new PostageRateResponse();
    }

    /**
     * Create an instance of {@link PostageRateTableResponse }
     */
    public PostageRateTableResponse createPostageRateTableResponse() {
        return new PostageRateTableResponse();
    }

    /**
     * Create an instance of {@link PostageRatesRequest }
     */
    public PostageRatesRequest createPostageRatesRequest() {
        return new PostageRatesRequest();
    }

    /**
     * Create an instance of {@link PostageRatesResponse }
     */
    public PostageRatesResponse createPostageRatesResponse() {
        return new PostageRatesResponse();
    }

    /**
     * Create an instance of {@link RecreditRequest }
     */
    public RecreditRequest createRecreditRequest() {
        return new RecreditRequest();
    }

    /**
     * Create an instance of {@link RecreditRequestResponse }
     */
    public RecreditRequestResponse createRecreditRequestResponse() {
        return new RecreditRequestResponse();
    }

    /**
     * Create an instance of {@link RefundRequest }
     */
    public RefundRequest createRefundRequest() {
        return new RefundRequest();
    }

    /**
     * Create an instance of {@link RefundResponse }
     */
    public RefundResponse createRefundResponse() {
        return new RefundResponse();
    }

    /**
     * Create an instance of {@link RequestOptions }
     */
    public RequestOptions createRequestOptions() {
        return new RequestOptions();
    }

    /**
     * Create an instance of {@link ResetSuspendedAccount }
     */
    public ResetSuspendedAccount createResetSuspendedAccount() {
        return new ResetSuspendedAccount();
    }

    /**
     * Create an instance of {@link ResetSuspendedAccountRequest }
     */
    public ResetSuspendedAccountRequest createResetSuspendedAccountRequest() {
        return new ResetSuspendedAccountRequest();
    }

    /**
     * Create an instance of {@link ResetSuspendedAccountRequestResponse }
     */
    public ResetSuspendedAccountRequestResponse createResetSuspendedAccountRequestResponse() {
        return new ResetSuspendedAccountRequestResponse();
    }

    /**
     * Create an instance of {@link ResetSuspendedAccountResponse }
     */
    public ResetSuspendedAccountResponse createResetSuspendedAccountResponse() {
        return new ResetSuspendedAccountResponse();
    }

    /**
     * Create an instance of {@link ResetSuspendedAccountXML }
     */
    public ResetSuspendedAccountXML createResetSuspendedAccountXML() {
        return new ResetSuspendedAccountXML();
    }

    /**
     * Create an instance of {@link ResetSuspendedAccountXMLResponse }
     */
    public ResetSuspendedAccountXMLResponse createResetSuspendedAccountXMLResponse() {
        return new ResetSuspendedAccountXMLResponse();
    }

    /**
     * Create an instance of {@link SCANRequest }
     */
    public SCANRequest createSCANRequest() {
        return new SCANRequest();
    }

    /**
     * Create an instance of {@link SCANResponse }
     */
    public SCANResponse createSCANResponse() {
        return new SCANResponse();
    }

    /**
     * Create an instance of {@link TrackingResult }
     */
    public TrackingResult createTrackingResult() {
        return new TrackingResult();
    }

    /**
     * Create an instance of {@link TransactionsRequest }
     */
    public TransactionsRequest createTransactionsRequest() {
        return new TransactionsRequest();
    }

    /**
     * Create an instance of {@link TransactionsRequestOptions }
     */
    public TransactionsRequestOptions createTransactionsRequestOptions() {
        return new TransactionsRequestOptions();
    }

    /**
     * Create an instance of {@link TransactionsResponse }
     */
    public TransactionsResponse createTransactionsResponse() {
        return new TransactionsResponse();
    }

    /**
     * Create an instance of {@link TransactionsResult }
     */
    public TransactionsResult createTransactionsResult() {
        return new TransactionsResult();
    }

    /**
     * Create an instance of {@link ValidatedAddress }
     */
    public ValidatedAddress createValidatedAddress() {
        return new ValidatedAddress();
    }

    /**
     * Create an instance of {@link ValidationRequestHeader }
     */
    public ValidationRequestHeader createValidationRequestHeader() {
        return new ValidationRequestHeader();
    }

}
