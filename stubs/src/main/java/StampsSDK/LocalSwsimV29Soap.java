/*
 * Stand-in for the Stamps SOAP service (SWS IM v29) that the generated client talks to, which cannot
 * be reached here: a port that does the work locally. It keeps one postage account per process:
 * the balance that purchases raise and labels lower, the control total (all postage bought), the
 * purchases and the labels it issued, which it writes as PNG files to the temporary folder.
 */
package StampsSDK;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;

class LocalSwsimV29Soap implements SwsimV29Soap {

    private final Set<String> sessions = new HashSet<String>();
    private BigDecimal balance = BigDecimal.ZERO.setScale(2);
    private BigDecimal controlTotal = BigDecimal.ZERO.setScale(2);
    private final Map<Integer, PurchaseStatus> purchases = new HashMap<Integer, PurchaseStatus>();
    private final Map<String, BigDecimal> labels = new HashMap<String, BigDecimal>();
    private int nextTransaction = 1;
    private long nextTracking = 1;

    private synchronized void check(Holder<String> authenticator) {
        if (authenticator == null || !sessions.contains(authenticator.value)) {
            throw new IllegalStateException("Invalid authenticator.");
        }
    }

    private PostageBalance balance() {
        PostageBalance postage = new PostageBalance();
        postage.setAvailablePostage(balance);
        postage.setControlTotal(controlTotal);
        return postage;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    @Override
    public synchronized void authenticateUser(Credentials credentials, Holder<String> authenticator,
            Holder<XMLGregorianCalendar> lastLoginTime, Holder<Boolean> clearCredential,
            Holder<String> loginBannerText, Holder<Boolean> passwordExpired) {
        if (credentials == null || empty(credentials.getUsername()) || empty(credentials.getPassword())) {
            throw new IllegalArgumentException("Invalid username or password.");
        }
        authenticator.value = UUID.randomUUID().toString();
        sessions.add(authenticator.value);
        passwordExpired.value = false;
        clearCredential.value = false;
    }

    @Override
    public synchronized void getAccountInfo(Holder<String> authenticator, Credentials credentials,
            Holder<AccountInfo> accountInfo, Holder<Address> address, Holder<String> customerEmail) {
        check(authenticator);
        accountInfo.value = new AccountInfo();
        accountInfo.value.setPostageBalance(balance());
    }

    @Override
    public synchronized void purchasePostage(Credentials credentials, Holder<String> authenticator,
            BigDecimal purchaseAmount, BigDecimal controlTotal, MachineInfo mi, String integratorTxID,
            Holder<PurchaseStatus> purchaseStatus, Holder<Integer> transactionID,
            Holder<PostageBalance> postageBalance, Holder<String> rejectionReason, Holder<Boolean> miRequired) {
        check(authenticator);
        transactionID.value = nextTransaction++;
        if (controlTotal == null || controlTotal.compareTo(this.controlTotal) != 0) {
            purchaseStatus.value = PurchaseStatus.REJECTED;
            rejectionReason.value = "Control total mismatch.";
        } else if (purchaseAmount == null || purchaseAmount.signum() <= 0) {
            purchaseStatus.value = PurchaseStatus.REJECTED;
            rejectionReason.value = "Invalid purchase amount.";
        } else {
            BigDecimal amount = purchaseAmount.setScale(2, RoundingMode.HALF_UP);
            balance = balance.add(amount);
            this.controlTotal = this.controlTotal.add(amount);
            purchaseStatus.value = PurchaseStatus.SUCCESS;
        }
        purchases.put(transactionID.value, purchaseStatus.value);
        postageBalance.value = balance();
        miRequired.value = false;
    }

    @Override
    public synchronized void getPurchaseStatus(Credentials credentials, Holder<String> authenticator,
            int transactionID, Holder<PurchaseStatus> purchaseStatus, Holder<PostageBalance> postageBalance,
            Holder<String> rejectionReason, Holder<Boolean> miRequired) {
        check(authenticator);
        if (!purchases.containsKey(transactionID)) {
            throw new IllegalArgumentException("Unknown transaction " + transactionID + ".");
        }
        purchaseStatus.value = purchases.get(transactionID);
        postageBalance.value = balance();
        miRequired.value = false;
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
        check(authenticator);
        Address a = address.value;
        String state = empty(a.getState()) ? a.getProvince() : a.getState();
        String zip = empty(a.getZIPCode()) ? a.getPostalCode() : a.getZIPCode();
        cityStateZipOK.value = !empty(a.getCity()) && !empty(state) && !empty(zip);
        addressMatch.value = cityStateZipOK.value && !empty(a.getFullName()) && !empty(a.getAddress1());
        String hash = Integer.toHexString((a.getFullName() + a.getAddress1() + a.getCity() + state + zip).hashCode());
        a.setCleanseHash(addressMatch.value ? hash : "");
        a.setOverrideHash(cityStateZipOK.value && !addressMatch.value ? hash : "");
        isPOBox.value = a.getAddress1() != null && a.getAddress1().toUpperCase().startsWith("PO BOX");
        residentialDeliveryIndicator.value = ResidentialDeliveryIndicatorType.UNKNOWN;
        candidateAddresses.value = new ArrayOfAddress();
        statusCodes.value = new StatusCodes();
    }

    /**
     * A service's rate: its base price plus a price per ounce started.
     */
    private static BigDecimal price(ServiceType service, RateV11 rate) {
        double ounces = Math.ceil(rate.getWeightLb() * 16 + rate.getWeightOz());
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
        check(authenticator);
        rates.value = new ArrayOfRateV11();
        for (ServiceType service : ServiceType.values()) {
            if (rate.getServiceType() == null || rate.getServiceType() == service) {
                rates.value.getRate().add(copy(rate, service));
            }
        }
    }

    @Override
    public synchronized void cancelIndicium(Holder<String> authenticator, Credentials credentials,
            String stampsTxID, String trackingNumber) {
        check(authenticator);
        BigDecimal amount = labels.remove(stampsTxID);
        if (amount == null) {
            throw new IllegalArgumentException("Unknown label " + stampsTxID + ".");
        }
        balance = balance.add(amount);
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
        check(authenticator);
        if (rate.value == null || rate.value.getServiceType() == null || from == null || to == null) {
            throw new IllegalArgumentException("A rate with a service and both addresses are required.");
        }
        RateV11 priced = copy(rate.value, rate.value.getServiceType());
        BigDecimal amount = Boolean.TRUE.equals(sampleOnly) ? BigDecimal.ZERO : priced.getAmount();
        if (amount.compareTo(balance) > 0) {
            throw new IllegalStateException("Insufficient postage balance.");
        }
        balance = balance.subtract(amount);
        rate.value = priced;
        trackingNumber.value = String.format("9400%018d", nextTracking++);
        stampsTxID.value = UUID.randomUUID().toString();
        labels.put(stampsTxID.value, amount);
        byte[] png = label(from, to, trackingNumber.value, priced, memo);
        try {
            File file = new File(System.getProperty("java.io.tmpdir"), "label-" + trackingNumber.value + ".png");
            Files.write(file.toPath(), png);
            url.value = file.toURI().toString();
        } catch (IOException ex) {
            throw new IllegalStateException(ex.getMessage(), ex);
        }
        if (Boolean.TRUE.equals(returnImageData)) {
            imageData.value = new ArrayOfBase64Binary();
            imageData.value.getBase64Binary().add(png);
        }
        postageBalance.value = balance();
        mac.value = Integer.toHexString(trackingNumber.value.hashCode());
        postageHash.value = Boolean.TRUE.equals(requestPostageHash) ? Integer.toHexString(stampsTxID.value.hashCode()) : null;
    }

    private static byte[] label(Address from, Address to, String tracking, RateV11 rate, String memo) {
        BufferedImage image = new BufferedImage(400, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 600);
        g.setColor(Color.BLACK);
        String[] lines = {rate.getServiceType() + "  $" + rate.getAmount(), "FROM: " + from.getFullName(),
            from.getAddress1(), from.getCity() + " " + from.getState() + " " + from.getZIPCode(),
            "TO: " + to.getFullName(), to.getAddress1(), to.getCity() + " " + to.getState() + " " + to.getZIPCode(),
            "TRACKING: " + tracking, memo == null ? "" : memo};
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
    public synchronized void createScanForm(Holder<String> authenticator, Credentials credentials,
            ArrayOfGuid stampsTxIDs, Address fromAddress, ImageType imageType, boolean printInstructions,
            XMLGregorianCalendar shipDate, Holder<String> scanFormId, Holder<String> url) {
        check(authenticator);
        StringBuilder form = new StringBuilder("SCAN FORM " + shipDate + "\n");
        for (String id : stampsTxIDs.getGuid()) {
            if (!labels.containsKey(id)) {
                throw new IllegalArgumentException("Unknown label " + id + ".");
            }
            form.append(id).append('\n');
        }
        scanFormId.value = UUID.randomUUID().toString();
        try {
            File file = new File(System.getProperty("java.io.tmpdir"), "scanform-" + scanFormId.value + ".txt");
            Files.write(file.toPath(), form.toString().getBytes("UTF-8"));
            url.value = file.toURI().toString();
        } catch (IOException ex) {
            throw new IllegalStateException(ex.getMessage(), ex);
        }
    }
}
