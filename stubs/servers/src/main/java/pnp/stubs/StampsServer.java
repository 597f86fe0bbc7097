/*
 * Stand-in for the Stamps SOAP service (SWS IM v29), which cannot be reached from here: a SOAP
 * endpoint published on a loopback port from the client stand-in's SwsimV29Soap interface, so it
 * serves the WSDL that the client loads. It works from a data file (JSON, see README) of accounts
 * (user name, password, balance) and writes back to it what it does: purchases raise the balance
 * and the control total (all postage bought), labels lower the balance and are kept, a cancel
 * refunds a kept label once, and a SCAN form lists kept labels. Label images and SCAN forms are
 * files in a folder beside the data file, served under /files/.
 */
package pnp.stubs;

import StampsSDK.*;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

@WebService(endpointInterface = "StampsSDK.SwsimV29Soap", serviceName = "SwsimV29", portName = "SwsimV29Soap",
        targetNamespace = "urn:StampsSDK")
public class StampsServer implements SwsimV29Soap {

    /** The data file's shape. */
    public static class Data {
        public List<Account> accounts = new ArrayList<Account>();
        public List<Purchase> purchases = new ArrayList<Purchase>();
        public List<Label> labels = new ArrayList<Label>();
        public List<ScanForm> scanForms = new ArrayList<ScanForm>();
    }

    public static class Account {
        public String username;
        public String password;
        public double balance;
        public double controlTotal;
    }

    public static class Purchase {
        public String username;
        public int transactionID;
        public double amount;
        public PurchaseStatus status;
        public String rejectionReason;
    }

    public static class Label {
        public String username;
        public String stampsTxID;
        public String trackingNumber;
        public ServiceType service;
        public double amount;
        public String toName;
        public boolean cancelled;
    }

    public static class ScanForm {
        public String username;
        public String scanFormId;
        public List<String> stampsTxIDs = new ArrayList<String>();
    }

    private final Data data;
    private final File dataFile;
    private final File files;
    private final HttpServer server;
    private final Endpoint endpoint;
    /** The logged-in sessions: authenticator to user name. */
    private final Map<String, String> sessions = new HashMap<String, String>();

    public StampsServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        Data read = DataFile.read(dataFile, Data.class);
        this.data = read == null ? new Data() : read;
        this.files = new File(dataFile.getAbsoluteFile().getParentFile(), dataFile.getName() + ".files");
        files.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/files/", exchange -> {
            File file = new File(files, new File(exchange.getRequestURI().getPath()).getName());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        endpoint = Endpoint.create(this);
        endpoint.publish(server.createContext("/swsim/swsimv29.asmx"));
        server.start();
    }

    /** The service's address; its WSDL is this address followed by ?wsdl. */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/swsim/swsimv29.asmx";
    }

    public void stop() {
        endpoint.stop();
        server.stop(0);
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

    /** The account of a logged-in session; the call is refused without one. */
    private Account account(Holder<String> authenticator) {
        String username = authenticator == null ? null : sessions.get(authenticator.value);
        for (Account account : data.accounts) {
            if (account.username.equals(username)) {
                return account;
            }
        }
        throw new IllegalStateException("Invalid authenticator.");
    }

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static PostageBalance balance(Account account) {
        PostageBalance postage = new PostageBalance();
        postage.setAvailablePostage(money(account.balance));
        postage.setControlTotal(money(account.controlTotal));
        return postage;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    @Override
    public synchronized void authenticateUser(Credentials credentials, Holder<String> authenticator,
            Holder<XMLGregorianCalendar> lastLoginTime, Holder<Boolean> clearCredential,
            Holder<String> loginBannerText, Holder<Boolean> passwordExpired) {
        for (Account account : data.accounts) {
            if (credentials != null && account.username.equals(credentials.getUsername())
                    && account.password.equals(credentials.getPassword())) {
                authenticator.value = UUID.randomUUID().toString();
                sessions.put(authenticator.value, account.username);
                passwordExpired.value = false;
                clearCredential.value = false;
                return;
            }
        }
        throw new IllegalArgumentException("Invalid username or password.");
    }

    @Override
    public synchronized void getAccountInfo(Holder<String> authenticator, Credentials credentials,
            Holder<AccountInfo> accountInfo, Holder<Address> address, Holder<String> customerEmail) {
        // Only the postage balance is filled in here; the address and customerEmail holders are
        // left untouched, whereas the real service returns the account's address and email.
        accountInfo.value = new AccountInfo();
        accountInfo.value.setPostageBalance(balance(account(authenticator)));
    }

    /**
     * A purchase is made when the control total that the client holds is the account's, so that
     * one purchase is not made twice.
     */
    @Override
    public synchronized void purchasePostage(Credentials credentials, Holder<String> authenticator,
            BigDecimal purchaseAmount, BigDecimal controlTotal, MachineInfo mi, String integratorTxID,
            Holder<PurchaseStatus> purchaseStatus, Holder<Integer> transactionID,
            Holder<PostageBalance> postageBalance, Holder<String> rejectionReason, Holder<Boolean> miRequired) {
        Account account = account(authenticator);
        Purchase purchase = new Purchase();
        purchase.username = account.username;
        purchase.transactionID = data.purchases.size() + 1;
        if (controlTotal == null || controlTotal.compareTo(money(account.controlTotal)) != 0) {
            purchase.status = PurchaseStatus.REJECTED;
            purchase.rejectionReason = "Control total mismatch.";
        } else if (purchaseAmount == null || purchaseAmount.signum() <= 0) {
            purchase.status = PurchaseStatus.REJECTED;
            purchase.rejectionReason = "Invalid purchase amount.";
        } else {
            purchase.amount = purchaseAmount.setScale(2, RoundingMode.HALF_UP).doubleValue();
            account.balance = money(account.balance + purchase.amount).doubleValue();
            account.controlTotal = money(account.controlTotal + purchase.amount).doubleValue();
            purchase.status = PurchaseStatus.SUCCESS;
        }
        data.purchases.add(purchase);
        save();
        transactionID.value = purchase.transactionID;
        purchaseStatus.value = purchase.status;
        rejectionReason.value = purchase.rejectionReason;
        postageBalance.value = balance(account);
        miRequired.value = false;
    }

    @Override
    public synchronized void getPurchaseStatus(Credentials credentials, Holder<String> authenticator,
            int transactionID, Holder<PurchaseStatus> purchaseStatus, Holder<PostageBalance> postageBalance,
            Holder<String> rejectionReason, Holder<Boolean> miRequired) {
        Account account = account(authenticator);
        for (Purchase purchase : data.purchases) {
            if (purchase.transactionID == transactionID && purchase.username.equals(account.username)) {
                purchaseStatus.value = purchase.status;
                rejectionReason.value = purchase.rejectionReason;
                postageBalance.value = balance(account);
                miRequired.value = false;
                return;
            }
        }
        throw new IllegalArgumentException("Unknown transaction " + transactionID + ".");
    }

    /**
     * The address matches when name, street, city, state and ZIP code are all given; a city, state
     * and ZIP code without a street only pass with an override hash.
     */
    @Override
    public synchronized void cleanseAddress(Holder<String> authenticator, Credentials credentials,
            Holder<Address> address, Holder<Boolean> addressMatch, Holder<Boolean> cityStateZipOK,
            Holder<ResidentialDeliveryIndicatorType> residentialDeliveryIndicator, Holder<Boolean> isPOBox,
            Holder<ArrayOfAddress> candidateAddresses, Holder<StatusCodes> statusCodes) {
        account(authenticator);
        Address a = address.value;
        String state = empty(a.getState()) ? a.getProvince() : a.getState();
        String zip = empty(a.getZIPCode()) ? a.getPostalCode() : a.getZIPCode();
        cityStateZipOK.value = !empty(a.getCity()) && !empty(state) && !empty(zip);
        addressMatch.value = cityStateZipOK.value && !empty(a.getFullName()) && !empty(a.getAddress1());
        // The cleanse and override hashes are the hex Java hash code of the joined name, street,
        // city, state and ZIP, so only this server knows what they mean, whereas the real service
        // issues its own hashes.
        String hash = Integer.toHexString((a.getFullName() + a.getAddress1() + a.getCity() + state + zip).hashCode());
        a.setCleanseHash(addressMatch.value ? hash : "");
        a.setOverrideHash(cityStateZipOK.value && !addressMatch.value ? hash : "");
        isPOBox.value = a.getAddress1() != null && a.getAddress1().toUpperCase().startsWith("PO BOX");
        // No address lookup is done here: residential delivery is always reported as UNKNOWN, and
        // the candidate list and status codes are always empty, whereas the real service checks
        // the address against USPS data and can return candidate addresses.
        residentialDeliveryIndicator.value = ResidentialDeliveryIndicatorType.UNKNOWN;
        candidateAddresses.value = new ArrayOfAddress();
        statusCodes.value = new StatusCodes();
    }

    /**
     * A service's rate: its base price plus a price per ounce started.
     */
    private static BigDecimal price(ServiceType service, RateV11 rate) {
        double ounces = Math.ceil(rate.getWeightLb() * 16 + rate.getWeightOz());
        // Prices come from this fixed table, picked by the service's position in the enum, not
        // from USPS rates as with the real service. For example, 1 lb 3 oz with the first service
        // is 19 ounces, so 2.50 + 0.20 × 19 = 6.30.
        double[] base = {2.50, 7.00, 24.00, 6.50, 3.00};
        double[] perOunce = {0.20, 0.15, 0.25, 0.12, 0.05};
        int i = service.ordinal();
        return BigDecimal.valueOf(base[i] + perOunce[i] * Math.max(ounces, 1)).setScale(2, RoundingMode.HALF_UP);
    }

    private static RateV11 copy(RateV11 rate, ServiceType service) {
        RateV11 result = new RateV11();
        result.setFromZIPCode(rate.getFromZIPCode());
        result.setToZIPCode(rate.getToZIPCode());
        result.setWeightLb(rate.getWeightLb());
        result.setWeightOz(rate.getWeightOz());
        result.setPackageType(rate.getPackageType());
        result.setServiceType(service);
        result.setAmount(price(service, rate));
        return result;
    }

    @Override
    public synchronized void getRates(Credentials credentials, Holder<String> authenticator, RateV11 rate,
            Holder<ArrayOfRateV11> rates) {
        account(authenticator);
        rates.value = new ArrayOfRateV11();
        for (ServiceType service : ServiceType.values()) {
            if (rate.getServiceType() == null || rate.getServiceType() == service) {
                rates.value.getRate().add(copy(rate, service));
            }
        }
    }

    /** A kept label of the account that is not cancelled yet is refunded once. */
    @Override
    public synchronized void cancelIndicium(Holder<String> authenticator, Credentials credentials,
            String stampsTxID, String trackingNumber) {
        Account account = account(authenticator);
        for (Label label : data.labels) {
            if (label.username.equals(account.username) && !label.cancelled
                    && (label.stampsTxID.equals(stampsTxID) || label.trackingNumber.equals(trackingNumber))) {
                label.cancelled = true;
                account.balance = money(account.balance + label.amount).doubleValue();
                save();
                return;
            }
        }
        throw new IllegalArgumentException("Unknown label " + stampsTxID + ".");
    }

    @Override
    public synchronized void createIndicium(Credentials credentials, Holder<String> authenticator,
            Holder<String> integratorTxID, Holder<String> trackingNumber, Holder<RateV11> rate, Address from,
            Address to, String customerID, CustomsV2 customs, Boolean sampleOnly, ImageType imageType,
            EltronPrinterDPIType eltronPrinterDPIType, String memo, Integer costCodeId, String recipientEmail,
            Boolean deliveryNotification, Boolean shipmentNotificationCC, Boolean shipmentNotificationCCToMain,
            Boolean shipmentNotificationFromCompany, Boolean shipmentNotificationCompanyInSubject,
            Integer rotationDegrees, Integer horizontalOffset, Integer verticalOffset, Integer printDensity,
            Boolean printMemo, Boolean printInstructions, Boolean requestPostageHash,
            NonDeliveryOption nonDeliveryOption, Address redirectTo, String originalPostageHash,
            Boolean returnImageData, Holder<String> stampsTxID, Holder<String> url,
            Holder<PostageBalance> postageBalance, Holder<String> mac, Holder<String> postageHash,
            Holder<ArrayOfBase64Binary> imageData) {
        Account account = account(authenticator);
        if (rate.value == null || rate.value.getServiceType() == null || from == null || to == null) {
            throw new IllegalArgumentException("A rate with a service and both addresses are required.");
        }
        RateV11 priced = copy(rate.value, rate.value.getServiceType());
        BigDecimal amount = Boolean.TRUE.equals(sampleOnly) ? BigDecimal.ZERO : priced.getAmount();
        if (amount.compareTo(money(account.balance)) > 0) {
            throw new IllegalStateException("Insufficient postage balance.");
        }
        Label label = new Label();
        label.username = account.username;
        label.stampsTxID = UUID.randomUUID().toString();
        label.trackingNumber = String.format("9400%018d", data.labels.size() + 1);
        label.service = priced.getServiceType();
        label.amount = amount.doubleValue();
        label.toName = to.getFullName();
        // The label is always stored and served as a .png file built from the addresses, tracking
        // number, price and memo, whatever imageType, printer DPI, rotation, offsets or print
        // density is asked for, whereas the real service renders the label in the requested
        // format.
        byte[] png = image(from, to, label.trackingNumber, priced, memo);
        url.value = write("label-" + label.trackingNumber + ".png", png);
        account.balance = money(account.balance).subtract(amount).doubleValue();
        data.labels.add(label);
        save();
        rate.value = priced;
        trackingNumber.value = label.trackingNumber;
        stampsTxID.value = label.stampsTxID;
        if (Boolean.TRUE.equals(returnImageData)) {
            imageData.value = new ArrayOfBase64Binary();
            imageData.value.getBase64Binary().add(png);
        }
        postageBalance.value = balance(account);
        // The MAC and the postage hash are only hex hash codes of the tracking number and the
        // transaction ID, not values issued by the real service.
        mac.value = Integer.toHexString(label.trackingNumber.hashCode());
        postageHash.value = Boolean.TRUE.equals(requestPostageHash) ? Integer.toHexString(label.stampsTxID.hashCode()) : null;
    }

    /** Writes a file that the server serves, and gives its address. */
    private String write(String name, byte[] content) {
        try {
            Files.write(new File(files, name).toPath(), content);
        } catch (IOException ex) {
            throw new IllegalStateException(ex.getMessage(), ex);
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
    }

    private static byte[] image(Address from, Address to, String tracking, RateV11 rate, String memo) {
        return LabelServer.image(rate.getServiceType() + "  $" + rate.getAmount(), "FROM: " + from.getFullName(),
            from.getAddress1(), from.getCity() + " " + from.getState() + " " + from.getZIPCode(),
            "TO: " + to.getFullName(), to.getAddress1(), to.getCity() + " " + to.getState() + " " + to.getZIPCode(),
            "TRACKING: " + tracking, memo == null ? "" : memo);
    }

    /** The form lists the account's kept labels that are given. */
    @Override
    public synchronized void createScanForm(Holder<String> authenticator, Credentials credentials,
            ArrayOfGuid stampsTxIDs, Address fromAddress, ImageType imageType, boolean printInstructions,
            XMLGregorianCalendar shipDate, Holder<String> scanFormId, Holder<String> url) {
        Account account = account(authenticator);
        ScanForm form = new ScanForm();
        form.username = account.username;
        form.scanFormId = UUID.randomUUID().toString();
        // The SCAN form is a plain text file of tracking numbers and recipient names, and
        // fromAddress, imageType and printInstructions are ignored, whereas the real service
        // produces a printable USPS form.
        StringBuilder text = new StringBuilder("SCAN FORM " + shipDate + "\n");
        for (String id : stampsTxIDs.getGuid()) {
            Label kept = null;
            for (Label label : data.labels) {
                kept = label.stampsTxID.equals(id) && label.username.equals(account.username) && !label.cancelled ? label : kept;
            }
            if (kept == null) {
                throw new IllegalArgumentException("Unknown label " + id + ".");
            }
            form.stampsTxIDs.add(id);
            text.append(kept.trackingNumber).append(' ').append(kept.toName).append('\n');
        }
        url.value = write("scanform-" + form.scanFormId + ".txt", text.toString().getBytes(StandardCharsets.UTF_8));
        data.scanForms.add(form);
        save();
        scanFormId.value = form.scanFormId;
    }
}
