/*
 * Talks to a postage account service through a generated SOAP port: most public calls build a
 * request with a requester ID, a random request ID where one is set, and a credential object made
 * from the stored account ID and pass phrase, then check the response status. getPostageBalance is
 * the only call that stores those credentials, so it has to run before the other requests can
 * carry a real account. changePassPhrase updates the stored pass phrase once it succeeds. Label
 * and rate requests fill their shared fields through describe. Each failure, whether a nonzero
 * status or a caught exception, is written to actualError, which getActualError reads.
 */
package pnp.stamps.api;

import StampsSDK.Address;
import StampsSDK.ArrayOfBase64Binary;
import StampsSDK.PostageBalance;
import StampsSDK.RateV11;

import com.qualalix.labelservice.AccountStatusRequest;
import com.qualalix.labelservice.AccountStatusResponse;
import com.qualalix.labelservice.ArrayOfString;
import com.qualalix.labelservice.CertifiedIntermediary;
import com.qualalix.labelservice.ChangePassPhraseRequest;
import com.qualalix.labelservice.ChangePassPhraseRequestResponse;
import com.qualalix.labelservice.CommonLabelRequestAndPostageRateRequest;
import com.qualalix.labelservice.EwsLabelService;
import com.qualalix.labelservice.EwsLabelServiceSoap;
import com.qualalix.labelservice.LabelRequest;
import com.qualalix.labelservice.LabelRequestResponse;
import com.qualalix.labelservice.PostageRateRequest;
import com.qualalix.labelservice.PostageRateResponse;
import com.qualalix.labelservice.RecreditRequest;
import com.qualalix.labelservice.RecreditRequestResponse;
import com.qualalix.labelservice.RefundRequest;
import com.qualalix.labelservice.RefundResponse;
import com.qualalix.labelservice.SCANRequest;
import com.qualalix.labelservice.SCANResponse;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Locale;
import java.util.UUID;

import javax.xml.ws.Holder;

import org.openide.util.lookup.ServiceProvider;

import pnp.services.datatypes.PreparedIndicium;
import pnp.services.endicia.EndiciaServices;
import pnp.services.localsettings.LocalSettings;

/**
 * The Endicia postage account through the label server's SOAP client. The client is made on first
 * use from the WSDL address setting (the real address by default), since making it fetches the
 * WSDL; every request carries the requester ID setting and the account and pass phrase of the
 * last balance check. Failures return -1.00f, false or null and keep the server's message for
 * getActualError.
 */
@ServiceProvider(service = EndiciaServices.class)
public class EndiciaServicesImpl implements EndiciaServices {

    /**
     * Returned by the three float methods when the status is nonzero or an exception is caught.
     */
    private static final float FAILED = -1.00f;

    /**
     * Built once by port() and reused afterwards; it stays null until the first request.
     */
    private EwsLabelServiceSoap port;
    /**
     * Set only by getPostageBalance; later requests send whatever value it holds.
     */
    private String accountID = "";
    private String passPhrase = "";
    /**
     * Never cleared on success, so after a successful call it still holds the message of the last
     * failure; it can be null when a caught exception had no message.
     */
    private String actualError = "Error";
    // If "true" then live account; else test account.
    private boolean isLive = true;

    /**
     * Synchronized so that concurrent first calls create only one client. The WSDL setting is read
     * only at that point, so changing it later has no effect on this instance.
     */
    private synchronized EwsLabelServiceSoap port() throws Exception {
        if (port == null) {
            port = new EwsLabelService(new URL(LocalSettings.getInstance().getPropertyValue(LocalSettings.ENDICIAWSDL,
                    "https://www.qualalix.com/LabelService/EwsLabelService.asmx?WSDL"))).getEwsLabelServiceSoap();
        }
        return port;
    }

    /**
     * Builds a new credential object on each call, so a caller can change it, as changePassPhrase
     * does, without touching the stored fields.
     */
    private CertifiedIntermediary account() {
        CertifiedIntermediary account = new CertifiedIntermediary();
        account.setAccountID(accountID);
        account.setPassPhrase(passPhrase);
        return account;
    }

    /**
     * Status 0 means success and leaves actualError as it was; any other status stores the
     * server's message and reports failure.
     */
    private boolean failed(int status, String message) {
        if (status != 0) {
            actualError = message;
            return true;
        }
        return false;
    }

    @Override
    public float getPostageBalance(String accountNumber, String passPhrase) {
        // The credentials are stored before the request is sent, so they stay in use for later
        // calls even when this check fails.
        this.accountID = accountNumber;
        this.passPhrase = passPhrase;
        try {
            AccountStatusRequest request = new AccountStatusRequest();
            request.setRequesterID(LocalSettings.getInstance().getPropertyValue(LocalSettings.ENDICIAREQUESTERID, ""));
            request.setRequestID(UUID.randomUUID().toString());
            request.setCertifiedIntermediary(account());
            AccountStatusResponse response = port().getAccountStatus(request);
            if (failed(response.getStatus(), response.getErrorMessage())) {
                return FAILED;
            }
            // The balance comes back inside the returned credential block as a BigDecimal and is
            // narrowed to float.
            return response.getCertifiedIntermediary().getPostageBalance().floatValue();
        } catch (Exception ex) {
            actualError = ex.getMessage();
            return FAILED;
        }
    }

    @Override
    public float buyPostage(String postageToBuy) {
        try {
            RecreditRequest request = new RecreditRequest();
            request.setRequesterID(LocalSettings.getInstance().getPropertyValue(LocalSettings.ENDICIAREQUESTERID, ""));
            request.setRequestID(UUID.randomUUID().toString());
            request.setCertifiedIntermediary(account());
            // The amount is passed on as the caller's string, without parsing.
            request.setRecreditAmount(postageToBuy);
            RecreditRequestResponse response = port().buyPostage(request);
            if (failed(response.getStatus(), response.getErrorMessage())) {
                return FAILED;
            }
            // Returns the balance after the purchase, not the amount bought.
            return response.getCertifiedIntermediary().getPostageBalance().floatValue();
        } catch (Exception ex) {
            actualError = ex.getMessage();
            return FAILED;
        }
    }

    /**
     * Mail class and weight from the indicium's rate, ZIP codes from its addresses.
     */
    private void describe(CommonLabelRequestAndPostageRateRequest request, PreparedIndicium indicium) {
        // Reads the value of the rate Holder, so the indicium must carry a rate; a null value
        // throws, and the caller's catch turns that into a failure.
        RateV11 rate = indicium.getRate().value;
        request.setRequesterID(LocalSettings.getInstance().getPropertyValue(LocalSettings.ENDICIAREQUESTERID, ""));
        request.setCertifiedIntermediary(account());
        // Enum names are sent as text; an unset service type or package type sends null.
        request.setMailClass(rate.getServiceType() == null ? null : rate.getServiceType().name());
        // Total weight in ounces is pounds times 16 plus ounces: with weightLb 2 and weightOz 3
        // the request gets 35.
        request.setWeightOz(rate.getWeightLb() * 16 + rate.getWeightOz());
        request.setMailpieceShape(rate.getPackageType() == null ? null : rate.getPackageType().name());
        request.setFromPostalCode(indicium.getFrom().getZIPCode());
        // An address without a ZIP code falls back to its general postal code field.
        request.setToPostalCode(indicium.getTo().getZIPCode() == null ? indicium.getTo().getPostalCode() : indicium.getTo().getZIPCode());
        request.setToCountryCode(indicium.getTo().getCountry());
    }

    /**
     * Buys a label for the indicium and fills its Holders as a Stamps label does: tracking number,
     * transaction ID, the label file's URL, the new balance and, with returnImage, the image.
     */
    @Override
    public Holder<String> getPostageLabel(PreparedIndicium indiciumToProcess, boolean returnImage) {
        try {
            LabelRequest request = new LabelRequest();
            describe(request, indiciumToProcess);
            Address from = indiciumToProcess.getFrom();
            Address to = indiciumToProcess.getTo();
            request.setPartnerCustomerID(indiciumToProcess.getCustomerID());
            // The integrator's transaction ID goes out as the partner transaction ID.
            request.setPartnerTransactionID(indiciumToProcess.getIntegratorTxID().value);
            request.setImageFormat(String.valueOf(indiciumToProcess.getImageType()));
            request.setDescription(indiciumToProcess.getMemo());
            request.setToName(to.getFullName());
            request.setToCompany(to.getCompany());
            request.setToAddress1(to.getAddress1());
            request.setToAddress2(to.getAddress2());
            request.setToAddress3(to.getAddress3());
            request.setToCity(to.getCity());
            // The recipient's state falls back to the province when it is null; the return address
            // uses its state field alone.
            request.setToState(to.getState() == null ? to.getProvince() : to.getState());
            request.setToCountry(to.getCountry());
            request.setToPhone(to.getPhoneNumber());
            request.setToEMail(indiciumToProcess.getRecipientEmail());
            request.setFromName(from.getFullName());
            request.setFromCompany(from.getCompany());
            request.setReturnAddress1(from.getAddress1());
            request.setReturnAddress2(from.getAddress2());
            request.setFromCity(from.getCity());
            request.setFromState(from.getState());
            request.setFromPhone(from.getPhoneNumber());
            LabelRequestResponse response = port().getPostageLabel(request);
            if (failed(response.getStatus(), response.getErrorMessage())) {
                return null;
            }
            // The label arrives as base64 and is decoded once; the bytes serve both the file and
            // the optional image Holder.
            byte[] image = Base64.getDecoder().decode(response.getBase64LabelImage());
            // The file suffix follows the image type, lowercased with the root locale so the
            // result does not depend on the default locale. A type that prints as Png gives .png,
            // and a null type also gives .png.
            String suffix = indiciumToProcess.getImageType() == null ? ".png"
                    : "." + String.valueOf(indiciumToProcess.getImageType()).toLowerCase(Locale.ROOT);
            // The temporary file's name includes the tracking number. The file is not deleted
            // here, because the URL set below points at it.
            File file = File.createTempFile("label-" + response.getTrackingNumber() + "-", suffix);
            Files.write(file.toPath(), image);
            // The Holders are filled only after the file has been written, so a failure before
            // this point leaves the indicium as it was.
            indiciumToProcess.getTrackingNumber().value = response.getTrackingNumber();
            indiciumToProcess.getStampsTxID().value = String.valueOf(response.getTransactionID());
            indiciumToProcess.getUrl().value = file.toURI().toString();
            PostageBalance balance = new PostageBalance();
            balance.setAvailablePostage(response.getPostageBalance());
            indiciumToProcess.getPostageBalance().value = balance;
            // Replaces the rate's amount with the final postage the response reports.
            indiciumToProcess.getRate().value.setAmount(response.getFinalPostage());
            if (returnImage) {
                indiciumToProcess.getImageData().value = new ArrayOfBase64Binary();
                indiciumToProcess.getImageData().value.getBase64Binary().add(image);
            }
            // Returns the Holder whose transaction ID was just set.
            return indiciumToProcess.getStampsTxID();
        } catch (Exception ex) {
            actualError = ex.getMessage();
            return null;
        }
    }

    @Override
    public float calculatePostageRate(PreparedIndicium indiciumToProcess) {
        try {
            PostageRateRequest request = new PostageRateRequest();
            describe(request, indiciumToProcess);
            PostageRateResponse response = port().calculatePostageRate(request);
            if (failed(response.getStatus(), response.getErrorMessage())) {
                return FAILED;
            }
            // The rate is a BigDecimal narrowed to float.
            return response.getRate().floatValue();
        } catch (Exception ex) {
            actualError = ex.getMessage();
            return FAILED;
        }
    }

    @Override
    public boolean getRefund(String trackingNumber) {
        try {
            RefundRequest request = new RefundRequest();
            request.setRequesterID(LocalSettings.getInstance().getPropertyValue(LocalSettings.ENDICIAREQUESTERID, ""));
            request.setRequestID(UUID.randomUUID().toString());
            request.setCertifiedIntermediary(account());
            // The single tracking number is sent as a one-entry PIC list.
            ArrayOfString pics = new ArrayOfString();
            pics.getString().add(trackingNumber);
            request.setPicNumbers(pics);
            RefundResponse response = port().getRefund(request);
            if (failed(response.getStatus(), response.getErrorMessage())) {
                return false;
            }
            // A zero status only means the request was accepted; the refund status must also equal
            // Approved. Any other value, including null, gives false with the message Refund
            // followed by that value and a period.
            if (!"Approved".equals(response.getRefundStatus())) {
                actualError = "Refund " + response.getRefundStatus() + ".";
                return false;
            }
            return true;
        } catch (Exception ex) {
            actualError = ex.getMessage();
            return false;
        }
    }

    @Override
    public String getActualError() {
        return actualError;
    }

    /**
     * The SCAN form for the labels: {submission ID, form image (base64)}, or null.
     */
    @Override
    public String[] getSCAN(ArrayOfString requestId) {
        try {
            SCANRequest request = new SCANRequest();
            request.setRequesterID(LocalSettings.getInstance().getPropertyValue(LocalSettings.ENDICIAREQUESTERID, ""));
            request.setRequestID(UUID.randomUUID().toString());
            request.setCertifiedIntermediary(account());
            // The caller's list of tracking numbers is passed straight through.
            request.setPicNumbers(requestId);
            SCANResponse response = port().getSCAN(request);
            if (failed(response.getStatus(), response.getErrorMessage())) {
                return null;
            }
            // The order is fixed: submission ID first, then the form image.
            return new String[]{response.getSubmissionID(), response.getScanForm()};
        } catch (Exception ex) {
            actualError = ex.getMessage();
            return null;
        }
    }

    @Override
    public boolean isLive() {
        // isLive is never reassigned in this class, so this returns true.
        return isLive;
    }

    @Override
    public boolean changePassPhrase(String currentPassPhrase, String newPassPhrase, String requesterID) {
        try {
            ChangePassPhraseRequest request = new ChangePassPhraseRequest();
            // Uses the caller's requester ID rather than the setting the other requests read.
            request.setRequesterID(requesterID);
            request.setRequestID(UUID.randomUUID().toString());
            CertifiedIntermediary account = account();
            // The current pass phrase goes only into this request's copy of the credentials; the
            // stored one changes only after success.
            account.setPassPhrase(currentPassPhrase);
            request.setCertifiedIntermediary(account);
            request.setNewPassPhrase(newPassPhrase);
            ChangePassPhraseRequestResponse response = port().changePassPhrase(request);
            if (failed(response.getStatus(), response.getErrorMessage())) {
                return false;
            }
            // Later requests use the new pass phrase, while the account ID stays the one from the
            // last balance check.
            passPhrase = newPassPhrase;
            return true;
        } catch (Exception ex) {
            actualError = ex.getMessage();
            return false;
        }
    }
}
