/*
 * Stand-in for PayPal's Permissions API (name-value pairs), its grant page and its merchant SOAP
 * API (TransactionSearch, GetTransactionDetails), which cannot be reached from here. It answers
 * from a data file of the payments that each PayPal account received (JSON, see README) and keeps
 * there the permissions it grants and the access tokens it issues.
 */
package pnp.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaypalServer {

    /** The data file's shape. */
    public static class Data {
        public List<Payment> payments = new ArrayList<Payment>();
        public List<Grant> grants = new ArrayList<Grant>();
    }

    public static class Payment {
        /** The PayPal account (e-mail) that received the payment. */
        public String receiver;
        public String transactionID;
        public String payerEmail;
        public String payerID;
        public String firstName;
        public String lastName;
        public String street1;
        public String street2;
        public String city;
        public String state;
        public String zip;
        public String countryCode;
        public String countryName;
        /** e.g. "cart", "web-accept". */
        public String type = "cart";
        /** e.g. "instant", "echeck". */
        public String paymentType = "instant";
        /** ISO-8601, e.g. 2026-12-10T10:00:00Z. */
        public String date;
        /** e.g. "Completed", "Pending". */
        public String status = "Completed";
        public double gross;
        public double tax;
        public String currency = "USD";
        public String custom;
        public String memo;
        public List<PaymentItem> items = new ArrayList<PaymentItem>();
    }

    public static class PaymentItem {
        public String ebayItemTxnId;
        public String number;
        public String name;
        public int quantity = 1;
        public double amount;
        public double shipping;
    }

    public static class Grant {
        public String requestToken;
        public String account;
        public String verifier;
        public String accessToken;
        public String tokenSecret;
    }

    private final HttpServer server;
    private final File dataFile;
    private final Data data;

    public PaypalServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        Data read = DataFile.read(dataFile, Data.class);
        this.data = read == null ? new Data() : read;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Data getData() {
        return data;
    }

    private void save() throws IOException {
        DataFile.write(dataFile, data);
    }

    private Grant grant(String requestToken) {
        for (Grant grant : data.grants) {
            if (grant.requestToken.equals(requestToken)) {
                return grant;
            }
        }
        return null;
    }

    /** Grants a requested permission as the given PayPal account; returns the verification code. */
    public synchronized String grant(String requestToken, String account) throws IOException {
        Grant grant = grant(requestToken);
        if (grant == null || account == null || account.trim().isEmpty()) {
            return null;
        }
        grant.account = account.trim();
        grant.verifier = UUID.randomUUID().toString().substring(0, 8);
        save();
        return grant.verifier;
    }

    private static String nvp(String... pairs) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            text.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        return text.toString();
    }

    private static String failure(String message) throws IOException {
        return nvp("responseEnvelope.ack", "Failure", "error(0).errorId", "520003", "error(0).message", message);
    }

    private String permissions(String operation, Map<String, String> request) throws IOException {
        // Any caller is served: the API credential headers that PayPal's Permissions API requires
        // are not checked, and the scope and callback named in the request are ignored.
        if (operation.endsWith("RequestPermissions")) {
            Grant grant = new Grant();
            grant.requestToken = "AAAAA" + UUID.randomUUID().toString().replace("-", "");
            data.grants.add(grant);
            save();
            return nvp("responseEnvelope.ack", "Success", "responseEnvelope.timestamp", Instant.now().toString(), "token", grant.requestToken);
        }
        if (operation.endsWith("GetAccessToken")) {
            Grant grant = grant(request.getOrDefault("token", ""));
            if (grant == null || grant.verifier == null || !grant.verifier.equals(request.get("verifier"))) {
                return failure("The request token was not granted or the verification code is wrong.");
            }
            grant.accessToken = UUID.randomUUID().toString();
            grant.tokenSecret = UUID.randomUUID().toString();
            save();
            // The same two scopes are returned every time, whatever RequestPermissions asked for,
            // while PayPal returns the scopes that were requested and granted.
            return nvp("responseEnvelope.ack", "Success", "scope(0)", "TRANSACTION_SEARCH", "scope(1)", "TRANSACTION_DETAILS",
                    "token", grant.accessToken, "tokenSecret", grant.tokenSecret);
        }
        return failure("Unsupported operation " + operation);
    }

    private static String tag(String xml, String name) {
        Matcher matcher = Pattern.compile("<(?:\\w+:)?" + name + ">([^<]*)</(?:\\w+:)?" + name + ">").matcher(xml);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String soap(String body) {
        return "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "xmlns:ebl=\"urn:ebay:apis:eBLBaseComponents\" xmlns:cc=\"urn:ebay:apis:CoreComponentTypes\">"
                + "<SOAP-ENV:Body>" + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
    }

    private static String ack(String response, String ack, String inner) {
        return soap("<" + response + " xmlns=\"urn:ebay:api:PayPalAPI\"><ebl:Timestamp>" + Instant.now() + "</ebl:Timestamp>"
                + "<ebl:Ack>" + ack + "</ebl:Ack>" + inner + "</" + response + ">");
    }

    private static String money(String name, double value, String currency) {
        return "<ebl:" + name + " currencyID=\"" + currency + "\">" + String.format("%.2f", value) + "</ebl:" + name + ">";
    }

    private String merchant(String authorization, String body) {
        String token = null;
        // Only the token part of the X-PP-AUTHORIZATION header is read. The signature and
        // timestamp that PayPal verifies are ignored, and no API credentials in the SOAP header
        // are checked.
        Matcher matcher = Pattern.compile("token=([^,]*)").matcher(authorization == null ? "" : authorization);
        if (matcher.find()) {
            token = matcher.group(1);
        }
        String account = null;
        for (Grant grant : data.grants) {
            if (grant.accessToken != null && grant.accessToken.equals(token)) {
                account = grant.account;
            }
        }
        // Any body without TransactionSearchReq is answered as GetTransactionDetails, where PayPal
        // would reject an operation it does not know.
        boolean search = body.contains("TransactionSearchReq");
        String response = search ? "TransactionSearchResponse" : "GetTransactionDetailsResponse";
        if (account == null) {
            return ack(response, "Failure", "<ebl:Errors><ebl:ShortMessage>Authentication failed</ebl:ShortMessage>"
                    + "<ebl:LongMessage>The access token is not valid.</ebl:LongMessage><ebl:ErrorCode>10002</ebl:ErrorCode>"
                    + "<ebl:SeverityCode>Error</ebl:SeverityCode></ebl:Errors>");
        }
        if (search) {
            long from = Instant.parse(tag(body, "StartDate")).toEpochMilli();
            String end = tag(body, "EndDate");
            long to = end == null ? Long.MAX_VALUE : Instant.parse(end).toEpochMilli();
            StringBuilder found = new StringBuilder();
            // Every matching payment is returned, with no cap, while PayPal's TransactionSearch
            // returns at most 100 results and then acknowledges with SuccessWithWarning.
            for (Payment payment : data.payments) {
                long date = Instant.parse(payment.date).toEpochMilli();
                if (account.equalsIgnoreCase(payment.receiver) && date >= from && date <= to) {
                    found.append("<ebl:PaymentTransactions><ebl:Timestamp>").append(payment.date).append("</ebl:Timestamp>")
                            .append("<ebl:Type>Payment</ebl:Type><ebl:Payer>").append(escape(payment.payerEmail))
                            .append("</ebl:Payer><ebl:PayerDisplayName>").append(escape(payment.firstName + " " + payment.lastName))
                            .append("</ebl:PayerDisplayName><ebl:TransactionID>").append(payment.transactionID)
                            .append("</ebl:TransactionID><ebl:Status>").append(payment.status).append("</ebl:Status>")
                            .append(money("GrossAmount", payment.gross, payment.currency)).append("</ebl:PaymentTransactions>");
                }
            }
            return ack(response, "Success", found.toString());
        }
        String id = tag(body, "TransactionID");
        for (Payment payment : data.payments) {
            if (account.equalsIgnoreCase(payment.receiver) && payment.transactionID.equals(id)) {
                StringBuilder items = new StringBuilder();
                for (PaymentItem item : payment.items) {
                    items.append("<ebl:PaymentItem><ebl:EbayItemTxnId>").append(escape(item.ebayItemTxnId)).append("</ebl:EbayItemTxnId>")
                            .append("<ebl:Name>").append(escape(item.name)).append("</ebl:Name><ebl:Number>").append(escape(item.number))
                            .append("</ebl:Number><ebl:Quantity>").append(item.quantity).append("</ebl:Quantity><ebl:ShippingAmount>")
                            .append(String.format("%.2f", item.shipping)).append("</ebl:ShippingAmount>")
                            .append(money("Amount", item.amount, payment.currency)).append("</ebl:PaymentItem>");
                }
                String details = "<ebl:PaymentTransactionDetails><ebl:ReceiverInfo><ebl:Business>" + escape(payment.receiver)
                        + "</ebl:Business><ebl:Receiver>" + escape(payment.receiver) + "</ebl:Receiver></ebl:ReceiverInfo>"
                        + "<ebl:PayerInfo><ebl:Payer>" + escape(payment.payerEmail) + "</ebl:Payer><ebl:PayerID>" + escape(payment.payerID)
                        + "</ebl:PayerID><ebl:PayerName><ebl:FirstName>" + escape(payment.firstName) + "</ebl:FirstName><ebl:LastName>"
                        + escape(payment.lastName) + "</ebl:LastName></ebl:PayerName><ebl:Address><ebl:Name>"
                        + escape(payment.firstName + " " + payment.lastName) + "</ebl:Name><ebl:Street1>" + escape(payment.street1)
                        + "</ebl:Street1><ebl:Street2>" + escape(payment.street2) + "</ebl:Street2><ebl:CityName>" + escape(payment.city)
                        + "</ebl:CityName><ebl:StateOrProvince>" + escape(payment.state) + "</ebl:StateOrProvince><ebl:Country>"
                        + escape(payment.countryCode) + "</ebl:Country><ebl:CountryName>" + escape(payment.countryName)
                        + "</ebl:CountryName><ebl:PostalCode>" + escape(payment.zip) + "</ebl:PostalCode></ebl:Address></ebl:PayerInfo>"
                        + "<ebl:PaymentInfo><ebl:TransactionID>" + payment.transactionID + "</ebl:TransactionID><ebl:TransactionType>"
                        + payment.type + "</ebl:TransactionType><ebl:PaymentType>" + payment.paymentType + "</ebl:PaymentType>"
                        + "<ebl:PaymentDate>" + payment.date + "</ebl:PaymentDate>" + money("GrossAmount", payment.gross, payment.currency)
                        + money("TaxAmount", payment.tax, payment.currency) + "<ebl:PaymentStatus>" + payment.status
                        + "</ebl:PaymentStatus></ebl:PaymentInfo><ebl:PaymentItemInfo><ebl:Custom>" + escape(payment.custom)
                        + "</ebl:Custom><ebl:Memo>" + escape(payment.memo) + "</ebl:Memo>" + items + "</ebl:PaymentItemInfo>"
                        + "</ebl:PaymentTransactionDetails>";
                return ack(response, "Success", details);
            }
        }
        return ack(response, "Failure", "<ebl:Errors><ebl:ShortMessage>Unknown transaction</ebl:ShortMessage>"
                + "<ebl:LongMessage>No transaction " + escape(id) + ".</ebl:LongMessage><ebl:ErrorCode>10004</ebl:ErrorCode>"
                + "<ebl:SeverityCode>Error</ebl:SeverityCode></ebl:Errors>");
    }

    private synchronized String answer(HttpExchange exchange, String body) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.contains("/Permissions/")) {
            return permissions(path, SoapServer.query(body));
        }
        if (path.startsWith("/grant")) {
            Map<String, String> query = SoapServer.query(exchange.getRequestURI().getRawQuery());
            String token = query.getOrDefault("request_token", "");
            if (query.containsKey("account")) {
                String verifier = grant(token, query.get("account"));
                return verifier == null ? "<html><body>Unknown request.</body></html>"
                        : "<html><body>Access granted. Verification code: <b>" + verifier + "</b></body></html>";
            }
            return "<html><body><form method=\"get\" action=\"/grant\">PayPal account (e-mail): <input name=\"account\"/>"
                    + "<input type=\"hidden\" name=\"request_token\" value=\"" + escape(token) + "\"/>"
                    + "<input type=\"submit\" value=\"Grant permission\"/></form></body></html>";
        }
        return merchant(exchange.getRequestHeaders().getFirst("X-PP-AUTHORIZATION"), body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            reply = answer(exchange, new String(in.readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception ex) {
            status = 500;
            reply = String.valueOf(ex.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", exchange.getRequestURI().getPath().startsWith("/grant") ? "text/html" : "text/xml");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
