/*
 * Stand-in for the generated client of the Stamps SOAP service (SWS IM v29), which no registry
 * serves: the types and members that this program calls, written from its callers.
 */
package StampsSDK;

import java.math.BigDecimal;

import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;

/**
 * The service port: every call is void and hands its results back through the Holders.
 */
@WebService(name = "SwsimV29Soap", targetNamespace = "urn:StampsSDK")
public interface SwsimV29Soap {

    void authenticateUser(Credentials credentials, Holder<String> authenticator,
            Holder<XMLGregorianCalendar> lastLoginTime, Holder<Boolean> clearCredential,
            Holder<String> loginBannerText, Holder<Boolean> passwordExpired);

    void getAccountInfo(Holder<String> authenticator, Credentials credentials, Holder<AccountInfo> accountInfo,
            Holder<Address> address, Holder<String> customerEmail);

    void purchasePostage(Credentials credentials, Holder<String> authenticator, BigDecimal purchaseAmount,
            BigDecimal controlTotal, MachineInfo mi, String integratorTxID, Holder<PurchaseStatus> purchaseStatus,
            Holder<Integer> transactionID, Holder<PostageBalance> postageBalance, Holder<String> rejectionReason,
            Holder<Boolean> miRequired);

    void getPurchaseStatus(Credentials credentials, Holder<String> authenticator, int transactionID,
            Holder<PurchaseStatus> purchaseStatus, Holder<PostageBalance> postageBalance,
            Holder<String> rejectionReason, Holder<Boolean> miRequired);

    void cleanseAddress(Holder<String> authenticator, Credentials credentials, Holder<Address> address,
            Holder<Boolean> addressMatch, Holder<Boolean> cityStateZipOK,
            Holder<ResidentialDeliveryIndicatorType> residentialDeliveryIndicator, Holder<Boolean> isPOBox,
            Holder<ArrayOfAddress> candidateAddresses, Holder<StatusCodes> statusCodes);

    void getRates(Credentials credentials, Holder<String> authenticator, RateV11 rate, Holder<ArrayOfRateV11> rates);

    void cancelIndicium(Holder<String> authenticator, Credentials credentials, String stampsTxID, String trackingNumber);

    void createIndicium(Credentials credentials, Holder<String> authenticator, Holder<String> integratorTxID,
            Holder<String> trackingNumber, Holder<RateV11> rate, Address from, Address to, String customerID,
            CustomsV2 customs, Boolean sampleOnly, ImageType imageType, EltronPrinterDPIType eltronPrinterDPIType,
            String memo, Integer costCodeId, String recipientEmail, Boolean deliveryNotification,
            Boolean shipmentNotificationCC, Boolean shipmentNotificationCCToMain,
            Boolean shipmentNotificationFromCompany, Boolean shipmentNotificationCompanyInSubject,
            Integer rotationDegrees, Integer horizontalOffset, Integer verticalOffset, Integer printDensity,
            Boolean printMemo, Boolean printInstructions, Boolean requestPostageHash,
            NonDeliveryOption nonDeliveryOption, Address redirectTo, String originalPostageHash,
            Boolean returnImageData, Holder<String> stampsTxID, Holder<String> url,
            Holder<PostageBalance> postageBalance, Holder<String> mac, Holder<String> postageHash,
            Holder<ArrayOfBase64Binary> imageData);

    void createScanForm(Holder<String> authenticator, Credentials credentials, ArrayOfGuid stampsTxIDs,
            Address fromAddress, ImageType imageType, boolean printInstructions, XMLGregorianCalendar shipDate,
            Holder<String> scanFormId, Holder<String> url);
}
