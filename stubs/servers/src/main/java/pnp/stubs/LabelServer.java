/*
 * Stand-in for the label server (Endicia's label service), which cannot be reached from here: a
 * SOAP endpoint published on a loopback port from the program's own EwsLabelServiceSoap interface,
 * so it serves the WSDL that the client loads. It keeps per-account balances and pass phrases in
 * a data file (JSON, see README) with the labels it issued, so that refunds and SCAN forms refer
 * to real labels. It serves the seven operations that the program calls.
 */
package pnp.stubs;

import com.qualalix.labelservice.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(endpointInterface = "com.qualalix.labelservice.EwsLabelServiceSoap", serviceName = "EwsLabelService",
        portName = "EwsLabelServiceSoap", targetNamespace = "www.qualalix.com/LabelService")
public class LabelServer implements EwsLabelServiceSoap {

    /** The data file's shape. */
    public static class Data {
        public List<Account> accounts = new ArrayList<Account>();
        public List<Label> labels = new ArrayList<Label>();
        public List<String> scanForms = new ArrayList<String>();
    }

    public static class Account {
        public String accountID;
        public String passPhrase;
        public double balance;
    }

    public static class Label {
        public String accountID;
        public String pic;
        public int transactionID;
        public double postage;
        public String toName;
        public boolean refunded;
        public boolean scanned;
    }

    private final Data data;
    private final File dataFile;
    private Endpoint endpoint;
    private int port;

    public LabelServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        Data read = DataFile.read(dataFile, Data.class);
        this.data = read == null ? new Data() : read;
        if (port == 0) {
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                port = free.getLocalPort();
            }
        }
        this.port = port;
        endpoint = Endpoint.publish(getAddress(), this);
    }

    /** The service's address; its WSDL is this address followed by ?wsdl. */
    public String getAddress() {
        return "http://127.0.0.1:" + port + "/LabelService/EwsLabelService.asmx";
    }

    public void stop() {
        endpoint.stop();
    }

    public synchronized Data getData() {
        return data;
    }

    private void save() {
        try {
            DataFile.write(dataFile, data);
        } catch (IOException ex) {
            throw new IllegalStateException(ex.getMessage(), ex);
        }
    }

    /** The account that the request names with its pass phrase, or null with the reason set. */
    private Account account(String requesterID, CertifiedIntermediary credentials, String[] error) {
        if (requesterID == null || requesterID.trim().isEmpty()) {
            error[0] = "A requester ID is required.";
            return null;
        }
        if (credentials != null) {
            for (Account account : data.accounts) {
                if (account.accountID.equals(credentials.getAccountID()) && account.passPhrase.equals(credentials.getPassPhrase())) {
                    return account;
                }
            }
        }
        error[0] = "Invalid account ID or pass phrase.";
        return null;
    }

    private static CertifiedIntermediary balance(Account account) {
        CertifiedIntermediary status = new CertifiedIntermediary();
        status.setAccountID(account.accountID);
        status.setPostageBalance(BigDecimal.valueOf(account.balance).setScale(2, RoundingMode.HALF_UP));
        return status;
    }

    /** A service's price: its base price plus a price per ounce started. */
    private static BigDecimal price(String mailClass, double weightOz) {
        // Prices come only from this formula, not from postal rate tables as with the real label
        // service: a base of 2.50, 7.00 or 24.00 plus 0.20 per started ounce, so 3.2 oz in any
        // other class gives ceil 4, and 2.5 + 0.8 = 3.30. Zones and dimensions play no part.
        double ounces = Math.max(1, Math.ceil(weightOz));
        double base = "US_XM".equals(mailClass) || "Express".equals(mailClass) ? 24.0
                : "US_PM".equals(mailClass) || "Priority".equals(mailClass) ? 7.0 : 2.5;
        return BigDecimal.valueOf(base + 0.2 * ounces).setScale(2, RoundingMode.HALF_UP);
    }

    @Override
    public synchronized AccountStatusResponse getAccountStatus(AccountStatusRequest request) {
        AccountStatusResponse response = new AccountStatusResponse();
        String[] error = new String[1];
        Account account = account(request.getRequesterID(), request.getCertifiedIntermediary(), error);
        response.setRequesterID(request.getRequesterID());
        response.setRequestID(request.getRequestID());
        if (account == null) {
            response.setStatus(1001);
            response.setErrorMessage(error[0]);
        } else {
            response.setCertifiedIntermediary(balance(account));
        }
        return response;
    }

    @Override
    public synchronized RecreditRequestResponse buyPostage(RecreditRequest request) {
        RecreditRequestResponse response = new RecreditRequestResponse();
        String[] error = new String[1];
        Account account = account(request.getRequesterID(), request.getCertifiedIntermediary(), error);
        response.setRequesterID(request.getRequesterID());
        response.setRequestID(request.getRequestID());
        double amount;
        try {
            amount = Double.parseDouble(request.getRecreditAmount());
        } catch (Exception ex) {
            amount = -1;
        }
        if (account == null) {
            response.setStatus(1001);
            response.setErrorMessage(error[0]);
        } else if (amount <= 0) {
            response.setStatus(1002);
            response.setErrorMessage("Invalid recredit amount.");
        } else {
            account.balance += amount;
            save();
            response.setCertifiedIntermediary(balance(account));
        }
        return response;
    }

    @Override
    public synchronized LabelRequestResponse getPostageLabel(LabelRequest request) {
        LabelRequestResponse response = new LabelRequestResponse();
        String[] error = new String[1];
        Account account = account(request.getRequesterID(), request.getCertifiedIntermediary(), error);
        response.setRequesterID(request.getRequesterID());
        if (account == null) {
            response.setStatus(1001);
            response.setErrorMessage(error[0]);
            return response;
        }
        BigDecimal postage = price(request.getMailClass(), request.getWeightOz());
        if (postage.doubleValue() > account.balance) {
            response.setStatus(1003);
            response.setErrorMessage("Insufficient postage balance.");
            return response;
        }
        account.balance -= postage.doubleValue();
        Label label = new Label();
        label.accountID = account.accountID;
        label.transactionID = data.labels.size() + 1;
        // The PIC is 9405 followed by the transaction number padded to 18 digits, for example 9405
        // then seventeen zeros then 7 for the seventh label. The real service returns postal
        // tracking numbers, so these track nothing.
        label.pic = String.format("9405%018d", label.transactionID);
        label.postage = postage.doubleValue();
        label.toName = request.getToName();
        data.labels.add(label);
        save();
        response.setTrackingNumber(label.pic);
        response.setPic(label.pic);
        response.setTransactionID(label.transactionID);
        response.setFinalPostage(postage);
        response.setPostageBalance(BigDecimal.valueOf(account.balance).setScale(2, RoundingMode.HALF_UP));
        response.setTransactionDateTime(java.time.Instant.now().toString());
        // The image is only the request's text drawn on white, with no barcode or indicium such as
        // a real label carries.
        response.setBase64LabelImage(Base64.getEncoder().encodeToString(image(request, label)));
        return response;
    }

    private static byte[] image(LabelRequest request, Label label) {
        return image(request.getMailClass() + "  $" + label.postage, "FROM: " + request.getFromName(),
            "TO: " + request.getToName(), String.valueOf(request.getToAddress1()),
            request.getToCity() + " " + request.getToState() + " " + request.getToPostalCode(), "PIC: " + label.pic);
    }

    /** A label as a PNG image: its lines of text on white, as the label servers print them. */
    static byte[] image(String... lines) {
        BufferedImage image = new BufferedImage(400, 40 + lines.length * 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        for (int i = 0; i < lines.length; i++) {
            g.drawString(String.valueOf(lines[i]), 20, 40 + i * 30);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException ex) {
            throw new IllegalStateException(ex.getMessage(), ex);
        }
        return out.toByteArray();
    }

    @Override
    public synchronized PostageRateResponse calculatePostageRate(PostageRateRequest request) {
        PostageRateResponse response = new PostageRateResponse();
        String[] error = new String[1];
        Account account = account(request.getRequesterID(), request.getCertifiedIntermediary(), error);
        if (account == null) {
            response.setStatus(1001);
            response.setErrorMessage(error[0]);
        } else {
            response.setMailClass(request.getMailClass());
            response.setRate(price(request.getMailClass(), request.getWeightOz()));
        }
        return response;
    }

    @Override
    public synchronized RefundResponse getRefund(RefundRequest request) {
        RefundResponse response = new RefundResponse();
        String[] error = new String[1];
        Account account = account(request.getRequesterID(), request.getCertifiedIntermediary(), error);
        if (account == null) {
            response.setStatus(1001);
            response.setErrorMessage(error[0]);
            return response;
        }
        // Only the first PIC is looked at, and one status is returned for it, whereas the real
        // service takes a list of PICs and answers for each one.
        String pic = request.getPicNumbers() == null || request.getPicNumbers().getString().isEmpty()
                ? null : request.getPicNumbers().getString().get(0);
        response.setPicNumber(pic);
        for (Label label : data.labels) {
            if (label.pic.equals(pic) && label.accountID.equals(account.accountID)) {
                if (label.refunded || label.scanned) {
                    response.setRefundStatus("DeniedAlreadyUsed");
                } else {
                    label.refunded = true;
                    account.balance += label.postage;
                    save();
                    response.setRefundStatus("Approved");
                }
                return response;
            }
        }
        response.setRefundStatus("DeniedInvalid");
        return response;
    }

    @Override
    public synchronized SCANResponse getSCAN(SCANRequest request) {
        SCANResponse response = new SCANResponse();
        String[] error = new String[1];
        Account account = account(request.getRequesterID(), request.getCertifiedIntermediary(), error);
        if (account == null) {
            response.setStatus(1001);
            response.setErrorMessage(error[0]);
            return response;
        }
        List<Label> scanned = new ArrayList<Label>();
        for (String pic : request.getPicNumbers() == null ? new ArrayList<String>() : request.getPicNumbers().getString()) {
            Label found = null;
            for (Label label : data.labels) {
                if (label.pic.equals(pic) && label.accountID.equals(account.accountID) && !label.refunded) {
                    found = label;
                }
            }
            if (found == null) {
                response.setStatus(1004);
                response.setErrorMessage("Unknown or refunded label " + pic + ".");
                return response;
            }
            scanned.add(found);
        }
        StringBuilder form = new StringBuilder("SCAN FORM\n");
        for (Label label : scanned) {
            label.scanned = true;
            form.append(label.pic).append(' ').append(label.toName).append('\n');
        }
        String submission = UUID.randomUUID().toString();
        data.scanForms.add(submission);
        save();
        response.setSubmissionID(submission);
        response.setScanForm(Base64.getEncoder().encodeToString(form.toString().getBytes(StandardCharsets.UTF_8)));
        return response;
    }

    @Override
    public synchronized ChangePassPhraseRequestResponse changePassPhrase(ChangePassPhraseRequest request) {
        ChangePassPhraseRequestResponse response = new ChangePassPhraseRequestResponse();
        String[] error = new String[1];
        Account account = account(request.getRequesterID(), request.getCertifiedIntermediary(), error);
        if (account == null) {
            response.setStatus(1001);
            response.setErrorMessage(error[0]);
        } else if (request.getNewPassPhrase() == null || request.getNewPassPhrase().trim().length() < 5) {
            response.setStatus(1005);
            response.setErrorMessage("The new pass phrase must be at least 5 characters.");
        } else {
            account.passPhrase = request.getNewPassPhrase().trim();
            save();
        }
        return response;
    }

    @Override
    public RecreditRequestResponse buyPostageXML(String arg0) {
        // This and every operation below it throw instead of answering as the real service does,
        // so a client calling them gets a SOAP fault from the endpoint.
        throw new UnsupportedOperationException("buyPostageXML is not served by this stand-in.");
    }

    @Override
    public ResetSuspendedAccountRequestResponse resetSuspendedAccount(ResetSuspendedAccountRequest arg0) {
        throw new UnsupportedOperationException("resetSuspendedAccount is not served by this stand-in.");
    }

    @Override
    public ResetSuspendedAccountRequestResponse resetSuspendedAccountXML(String arg0) {
        throw new UnsupportedOperationException("resetSuspendedAccountXML is not served by this stand-in.");
    }

    @Override
    public MultiLocationPackagePickupResponse getMultiLocationPackagePickup(MultiLocationPackagePickupRequest arg0) {
        throw new UnsupportedOperationException("getMultiLocationPackagePickup is not served by this stand-in.");
    }

    @Override
    public MultiLocationPackagePickupResponse getMultiLocationPackagePickupXML(String arg0) {
        throw new UnsupportedOperationException("getMultiLocationPackagePickupXML is not served by this stand-in.");
    }

    @Override
    public RefundResponse getRefundXML(String arg0) {
        throw new UnsupportedOperationException("getRefundXML is not served by this stand-in.");
    }

    @Override
    public PackagePickupChangeResponse getPackagePickupChange(PackagePickupChangeRequest arg0) {
        throw new UnsupportedOperationException("getPackagePickupChange is not served by this stand-in.");
    }

    @Override
    public PackagePickupChangeResponse getPackagePickupChangeXML(String arg0) {
        throw new UnsupportedOperationException("getPackagePickupChangeXML is not served by this stand-in.");
    }

    @Override
    public PostageRateResponse calculatePostageRateXML(String arg0) {
        throw new UnsupportedOperationException("calculatePostageRateXML is not served by this stand-in.");
    }

    @Override
    public PackagePickupResponse getPackagePickup(PackagePickupRequest arg0) {
        throw new UnsupportedOperationException("getPackagePickup is not served by this stand-in.");
    }

    @Override
    public PackagePickupResponse getPackagePickupXML(String arg0) {
        throw new UnsupportedOperationException("getPackagePickupXML is not served by this stand-in.");
    }

    @Override
    public IndiciumResponse getPostageIndicium(IndiciumRequest arg0) {
        throw new UnsupportedOperationException("getPostageIndicium is not served by this stand-in.");
    }

    @Override
    public IndiciumResponse getPostageIndiciumXML(String arg0) {
        throw new UnsupportedOperationException("getPostageIndiciumXML is not served by this stand-in.");
    }

    @Override
    public PackagePickupCancelResponse getPackagePickupCancel(PackagePickupCancelRequest arg0) {
        throw new UnsupportedOperationException("getPackagePickupCancel is not served by this stand-in.");
    }

    @Override
    public PackagePickupCancelResponse getPackagePickupCancelXML(String arg0) {
        throw new UnsupportedOperationException("getPackagePickupCancelXML is not served by this stand-in.");
    }

    @Override
    public TransactionsResponse getTransactions(TransactionsRequest arg0) {
        throw new UnsupportedOperationException("getTransactions is not served by this stand-in.");
    }

    @Override
    public TransactionsResponse getTransactionsXML(String arg0) {
        throw new UnsupportedOperationException("getTransactionsXML is not served by this stand-in.");
    }

    @Override
    public ChangePassPhraseRequestResponse changePassPhraseXML(String arg0) {
        throw new UnsupportedOperationException("changePassPhraseXML is not served by this stand-in.");
    }

    @Override
    public PostageRateTableResponse getPostageRateTable(PostageRateRequest arg0) {
        throw new UnsupportedOperationException("getPostageRateTable is not served by this stand-in.");
    }

    @Override
    public PostageRateTableResponse getPostageRateTableXML(String arg0) {
        throw new UnsupportedOperationException("getPostageRateTableXML is not served by this stand-in.");
    }

    @Override
    public PackagePickupAvailabilityResponse getPackagePickupAvailability(PackagePickupAvailabilityRequest arg0) {
        throw new UnsupportedOperationException("getPackagePickupAvailability is not served by this stand-in.");
    }

    @Override
    public PackagePickupAvailabilityResponse getPackagePickupAvailabilityXML(String arg0) {
        throw new UnsupportedOperationException("getPackagePickupAvailabilityXML is not served by this stand-in.");
    }

    @Override
    public GetVersionResults getVersion() {
        throw new UnsupportedOperationException("getVersion is not served by this stand-in.");
    }

    @Override
    public GetVersionResults getVersionXML() {
        throw new UnsupportedOperationException("getVersionXML is not served by this stand-in.");
    }

    @Override
    public LabelRequestResponse getPostageLabelXML(String arg0) {
        throw new UnsupportedOperationException("getPostageLabelXML is not served by this stand-in.");
    }

    @Override
    public AccountStatusResponse getAccountStatusXML(String arg0) {
        throw new UnsupportedOperationException("getAccountStatusXML is not served by this stand-in.");
    }

    @Override
    public SCANResponse getSCANXML(String arg0) {
        throw new UnsupportedOperationException("getSCANXML is not served by this stand-in.");
    }

    @Override
    public PostageRatesResponse calculatePostageRates(PostageRatesRequest arg0) {
        throw new UnsupportedOperationException("calculatePostageRates is not served by this stand-in.");
    }

    @Override
    public PostageRatesResponse calculatePostageRatesXML(String arg0) {
        throw new UnsupportedOperationException("calculatePostageRatesXML is not served by this stand-in.");
    }

    @Override
    public ChallengeQuestionResponse getChallengeQuestion(ChallengeQuestionRequest arg0) {
        throw new UnsupportedOperationException("getChallengeQuestion is not served by this stand-in.");
    }

    @Override
    public ChallengeQuestionResponse getChallengeQuestionXML(String arg0) {
        throw new UnsupportedOperationException("getChallengeQuestionXML is not served by this stand-in.");
    }
}
