/*
 * Stand-in for eBay's Trading API (SOAP, marshalled with the eBay SDK's own JAXB types), its
 * Finding API search and its sign-in page, which cannot be reached from here. It answers from a
 * data file of the sellers, their listings and their sales (JSON, see README) and keeps what it is
 * sent: tracking, ended listings, revised quantities and prices, and the tokens it issues to
 * sign-in sessions.
 */
package pnp.stubs;

import com.ebay.soap.eBLBaseComponents.AbstractResponseType;
import com.ebay.soap.eBLBaseComponents.AckCodeType;
import com.ebay.soap.eBLBaseComponents.AddressType;
import com.ebay.soap.eBLBaseComponents.AmountType;
import com.ebay.soap.eBLBaseComponents.BuyerType;
import com.ebay.soap.eBLBaseComponents.CheckoutStatusCodeType;
import com.ebay.soap.eBLBaseComponents.CompleteSaleRequestType;
import com.ebay.soap.eBLBaseComponents.CompleteSaleResponseType;
import com.ebay.soap.eBLBaseComponents.CurrencyCodeType;
import com.ebay.soap.eBLBaseComponents.EndItemRequestType;
import com.ebay.soap.eBLBaseComponents.EndItemResponseType;
import com.ebay.soap.eBLBaseComponents.ErrorType;
import com.ebay.soap.eBLBaseComponents.FetchTokenRequestType;
import com.ebay.soap.eBLBaseComponents.FetchTokenResponseType;
import com.ebay.soap.eBLBaseComponents.GetItemRequestType;
import com.ebay.soap.eBLBaseComponents.GetItemResponseType;
import com.ebay.soap.eBLBaseComponents.GetItemTransactionsRequestType;
import com.ebay.soap.eBLBaseComponents.GetItemTransactionsResponseType;
import com.ebay.soap.eBLBaseComponents.GetMyeBaySellingRequestType;
import com.ebay.soap.eBLBaseComponents.GetMyeBaySellingResponseType;
import com.ebay.soap.eBLBaseComponents.GetSellerTransactionsRequestType;
import com.ebay.soap.eBLBaseComponents.GetSellerTransactionsResponseType;
import com.ebay.soap.eBLBaseComponents.GetSessionIDResponseType;
import com.ebay.soap.eBLBaseComponents.GeteBayOfficialTimeResponseType;
import com.ebay.soap.eBLBaseComponents.InventoryStatusType;
import com.ebay.soap.eBLBaseComponents.ItemArrayType;
import com.ebay.soap.eBLBaseComponents.ItemType;
import com.ebay.soap.eBLBaseComponents.ListingStatusCodeType;
import com.ebay.soap.eBLBaseComponents.PaginatedItemArrayType;
import com.ebay.soap.eBLBaseComponents.PaginationResultType;
import com.ebay.soap.eBLBaseComponents.PaginationType;
import com.ebay.soap.eBLBaseComponents.ReviseInventoryStatusRequestType;
import com.ebay.soap.eBLBaseComponents.ReviseInventoryStatusResponseType;
import com.ebay.soap.eBLBaseComponents.SellingStatusType;
import com.ebay.soap.eBLBaseComponents.SeverityCodeType;
import com.ebay.soap.eBLBaseComponents.ShipmentTrackingDetailsType;
import com.ebay.soap.eBLBaseComponents.ShippingDetailsType;
import com.ebay.soap.eBLBaseComponents.ShippingServiceOptionsType;
import com.ebay.soap.eBLBaseComponents.SiteCodeType;
import com.ebay.soap.eBLBaseComponents.TransactionArrayType;
import com.ebay.soap.eBLBaseComponents.TransactionStatusType;
import com.ebay.soap.eBLBaseComponents.TransactionType;
import com.ebay.soap.eBLBaseComponents.UserType;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.w3c.dom.Element;

public class EbayServer extends SoapServer {

    private static final String NS = "urn:ebay:apis:eBLBaseComponents";

    /** The data file's shape. */
    public static class Data {
        public List<Seller> sellers = new ArrayList<Seller>();
        public List<Listing> listings = new ArrayList<Listing>();
        public List<Sale> sales = new ArrayList<Sale>();
    }

    public static class Seller {
        public String name;
        public String token;
    }

    public static class Listing {
        public String itemId;
        public String seller;
        public String sku;
        public String title;
        public double price;
        public int quantity;
        public boolean active = true;
        public double shippingCost;
        public String galleryURL;
        public String viewItemURL;
    }

    public static class Sale {
        public String transactionId;
        public String itemId;
        public String buyer;
        public String email;
        public String name;
        public String street1;
        public String street2;
        public String city;
        public String state;
        public String zip;
        public String country;
        public int quantity = 1;
        public double price;
        /** ISO-8601, e.g. 2026-12-10T10:00:00Z. */
        public String created;
        public boolean checkoutComplete = true;
        public String shippingService;
        public double shippingCost;
        public String shipped;
        public String trackingNumber;
        public String carrier;
    }

    private final Data data;
    private final File dataFile;
    /** Sign-in sessions: session ID to the user name that granted it (null until then). */
    private final Map<String, String> sessions = new HashMap<String, String>();

    public EbayServer(int port, File dataFile) throws Exception {
        super(port, JAXBContext.newInstance("com.ebay.soap.eBLBaseComponents"));
        this.dataFile = dataFile;
        Data read = DataFile.read(dataFile, Data.class);
        this.data = read == null ? new Data() : read;
    }

    /** The data as the server holds it now, with what it has been sent. */
    public synchronized Data getData() {
        return data;
    }

    /** The sessions asked for with GetSessionID, each with the user who granted it or null. */
    public synchronized Map<String, String> getSessions() {
        return new HashMap<String, String>(sessions);
    }

    /** Grants a sign-in session as the given eBay user, as the sign-in page does. */
    public synchronized boolean grant(String sessionID, String user) {
        if (!sessions.containsKey(sessionID) || user == null || user.trim().isEmpty()) {
            return false;
        }
        sessions.put(sessionID, user.trim());
        return true;
    }

    private synchronized void save() throws IOException {
        DataFile.write(dataFile, data);
    }

    private Seller sellerByToken(String token) {
        for (Seller seller : data.sellers) {
            if (seller.token != null && seller.token.equals(token)) {
                return seller;
            }
        }
        return null;
    }

    private Listing listing(String itemId) {
        for (Listing listing : data.listings) {
            if (listing.itemId.equals(itemId)) {
                return listing;
            }
        }
        return null;
    }

    private static Calendar calendar(String iso) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Instant.parse(iso).toEpochMilli());
        return calendar;
    }

    private static AmountType amount(double value) {
        AmountType amount = new AmountType();
        amount.setCurrencyID(CurrencyCodeType.USD);
        amount.setValue(value);
        return amount;
    }

    private static <T extends AbstractResponseType> T ok(T response) {
        response.setAck(AckCodeType.SUCCESS);
        response.setTimestamp(Calendar.getInstance());
        return response;
    }

    private static <T extends AbstractResponseType> T failure(T response, String message) {
        ErrorType error = new ErrorType();
        error.setShortMessage(message);
        error.setLongMessage(message);
        // Every failure here carries error code 1 with the same short and long text, unlike eBay,
        // which gives each kind of error its own code and message.
        error.setErrorCode("1");
        error.setSeverityCode(SeverityCodeType.ERROR);
        response.setErrors(new ErrorType[]{error});
        response.setAck(AckCodeType.FAILURE);
        response.setTimestamp(Calendar.getInstance());
        return response;
    }

    private ItemType item(Listing listing) {
        ItemType item = new ItemType();
        item.setItemID(listing.itemId);
        item.setSKU(listing.sku);
        item.setTitle(listing.title);
        // Currency and site are always USD and US here, whatever the listing. The listing status
        // is only Active or Ended from the active flag, while eBay reports further statuses.
        item.setCurrency(CurrencyCodeType.USD);
        item.setSite(SiteCodeType.US);
        item.setQuantity(listing.quantity);
        item.setStartPrice(amount(listing.price));
        SellingStatusType status = new SellingStatusType();
        status.setCurrentPrice(amount(listing.price));
        status.setListingStatus(listing.active ? ListingStatusCodeType.ACTIVE : ListingStatusCodeType.ENDED);
        item.setSellingStatus(status);
        return item;
    }

    private TransactionType transaction(Sale sale) {
        TransactionType transaction = new TransactionType();
        Listing listing = listing(sale.itemId);
        transaction.setTransactionID(sale.transactionId);
        transaction.setOrderLineItemID(sale.itemId + "-" + sale.transactionId);
        transaction.setItem(listing == null ? new ItemType() : item(listing));
        AddressType address = new AddressType();
        address.setName(sale.name);
        address.setStreet1(sale.street1);
        address.setStreet2(sale.street2);
        address.setCityName(sale.city);
        address.setStateOrProvince(sale.state);
        address.setPostalCode(sale.zip);
        address.setCountryName(sale.country);
        BuyerType buyerInfo = new BuyerType();
        buyerInfo.setShippingAddress(address);
        UserType buyer = new UserType();
        buyer.setUserID(sale.buyer);
        buyer.setEmail(sale.email);
        buyer.setBuyerInfo(buyerInfo);
        transaction.setBuyer(buyer);
        transaction.setCreatedDate(calendar(sale.created));
        transaction.setQuantityPurchased(sale.quantity);
        transaction.setTransactionPrice(amount(sale.price));
        TransactionStatusType status = new TransactionStatusType();
        status.setCheckoutStatus(sale.checkoutComplete ? CheckoutStatusCodeType.CHECKOUT_COMPLETE : CheckoutStatusCodeType.CHECKOUT_INCOMPLETE);
        transaction.setStatus(status);
        ShippingServiceOptionsType service = new ShippingServiceOptionsType();
        service.setShippingService(sale.shippingService);
        service.setShippingServiceCost(amount(sale.shippingCost));
        if (sale.shippingService != null) {
            transaction.setShippingServiceSelected(service);
        }
        ShippingDetailsType shipping = new ShippingDetailsType();
        shipping.setShippingServiceOptions(new ShippingServiceOptionsType[]{service});
        if (sale.trackingNumber != null) {
            ShipmentTrackingDetailsType tracking = new ShipmentTrackingDetailsType();
            tracking.setShipmentTrackingNumber(sale.trackingNumber);
            tracking.setShippingCarrierUsed(sale.carrier);
            shipping.setShipmentTrackingDetails(new ShipmentTrackingDetailsType[]{tracking});
        }
        transaction.setShippingDetails(shipping);
        if (sale.shipped != null) {
            transaction.setShippedTime(calendar(sale.shipped));
        }
        return transaction;
    }

    private List<Sale> salesOf(Seller seller) {
        List<Sale> sales = new ArrayList<Sale>();
        for (Sale sale : data.sales) {
            Listing listing = listing(sale.itemId);
            if (listing != null && seller.name.equals(listing.seller)) {
                sales.add(sale);
            }
        }
        return sales;
    }

    private Sale sale(Seller seller, String itemId, String transactionId, String orderLineItemId) {
        for (Sale sale : salesOf(seller)) {
            if ((sale.itemId + "-" + sale.transactionId).equals(orderLineItemId)
                    || (sale.itemId.equals(itemId) && sale.transactionId.equals(transactionId))) {
                return sale;
            }
        }
        return null;
    }

    private static int page(PaginationType pagination) {
        return pagination == null || pagination.getPageNumber() == null ? 1 : Math.max(1, pagination.getPageNumber());
    }

    private static int perPage(PaginationType pagination) {
        return pagination == null || pagination.getEntriesPerPage() == null ? 100 : Math.max(1, pagination.getEntriesPerPage());
    }

    @Override
    protected synchronized JAXBElement<?> operation(Element body, Element header) throws Exception {
        String name = body.getLocalName();
        String op = name.substring(0, name.length() - "Request".length());
        String token = childText(header, "eBayAuthToken");
        Seller seller = sellerByToken(token);
        switch (op) {
            case "GeteBayOfficialTime":
                return element(NS, op + "Response", ok(new GeteBayOfficialTimeResponseType()));
            // Any caller gets a session here, and the request body is not read. eBay's
            // GetSessionID takes the application's RuName and checks the application's
            // credentials.
            case "GetSessionID": {
                String session = UUID.randomUUID().toString();
                sessions.put(session, null);
                GetSessionIDResponseType response = ok(new GetSessionIDResponseType());
                response.setSessionID(session);
                return element(NS, op + "Response", response);
            }
            case "FetchToken": {
                FetchTokenRequestType request = read(body, FetchTokenRequestType.class);
                String user = sessions.get(request.getSessionID());
                if (user == null) {
                    return element(NS, op + "Response", failure(new FetchTokenResponseType(), "The end user has not completed Auth & Auth sign in flow."));
                }
                Seller granted = null;
                for (Seller known : data.sellers) {
                    if (known.name.equals(user)) {
                        granted = known;
                    }
                }
                if (granted == null) {
                    granted = new Seller();
                    granted.name = user;
                    data.sellers.add(granted);
                }
                granted.token = UUID.randomUUID().toString();
                sessions.remove(request.getSessionID());
                save();
                FetchTokenResponseType response = ok(new FetchTokenResponseType());
                response.setEBayAuthToken(granted.token);
                return element(NS, op + "Response", response);
            }
            default:
                break;
        }
        if (seller == null) {
            AbstractResponseType response = (AbstractResponseType) Class.forName(
                    "com.ebay.soap.eBLBaseComponents." + op + "ResponseType").getDeclaredConstructor().newInstance();
            return element(NS, op + "Response", failure(response, "Invalid auth token."));
        }
        switch (op) {
            case "GetSellerTransactions": {
                GetSellerTransactionsRequestType request = read(body, GetSellerTransactionsRequestType.class);
                List<TransactionType> matching = new ArrayList<TransactionType>();
                for (Sale sale : salesOf(seller)) {
                    // Sales are filtered here by their creation time. eBay's ModTimeFrom and
                    // ModTimeTo select transactions by when they were last modified, so a sale
                    // changed later, for example by CompleteSale, is not picked up again here as
                    // it would be on eBay.
                    long created = Instant.parse(sale.created).toEpochMilli();
                    if ((request.getModTimeFrom() == null || created >= request.getModTimeFrom().getTimeInMillis())
                            && (request.getModTimeTo() == null || created <= request.getModTimeTo().getTimeInMillis())) {
                        matching.add(transaction(sale));
                    }
                }
                int page = page(request.getPagination());
                int perPage = perPage(request.getPagination());
                int pages = Math.max(1, (matching.size() + perPage - 1) / perPage);
                List<TransactionType> onPage = matching.subList(Math.min(matching.size(), (page - 1) * perPage),
                        Math.min(matching.size(), page * perPage));
                GetSellerTransactionsResponseType response = ok(new GetSellerTransactionsResponseType());
                TransactionArrayType array = new TransactionArrayType();
                array.setTransaction(onPage.toArray(new TransactionType[0]));
                response.setTransactionArray(array);
                PaginationResultType result = new PaginationResultType();
                result.setTotalNumberOfPages(pages);
                result.setTotalNumberOfEntries(matching.size());
                response.setPaginationResult(result);
                response.setHasMoreTransactions(page < pages);
                response.setPageNumber(page);
                response.setTransactionsPerPage(perPage);
                response.setReturnedTransactionCountActual(onPage.size());
                return element(NS, op + "Response", response);
            }
            case "CompleteSale": {
                CompleteSaleRequestType request = read(body, CompleteSaleRequestType.class);
                Sale sale = sale(seller, request.getItemID(), request.getTransactionID(), request.getOrderLineItemID());
                if (sale == null) {
                    return element(NS, op + "Response", failure(new CompleteSaleResponseType(), "Unknown sale."));
                }
                if (Boolean.TRUE.equals(request.isShipped()) && sale.shipped == null) {
                    sale.shipped = Instant.now().toString();
                }
                if (request.getShipment() != null && request.getShipment().getShipmentTrackingDetailsLength() > 0) {
                    sale.trackingNumber = request.getShipment().getShipmentTrackingDetails(0).getShipmentTrackingNumber();
                    sale.carrier = request.getShipment().getShipmentTrackingDetails(0).getShippingCarrierUsed();
                }
                save();
                return element(NS, op + "Response", ok(new CompleteSaleResponseType()));
            }
            case "GetItemTransactions": {
                GetItemTransactionsRequestType request = read(body, GetItemTransactionsRequestType.class);
                List<TransactionType> matching = new ArrayList<TransactionType>();
                for (Sale sale : salesOf(seller)) {
                    if (sale.itemId.equals(request.getItemID())
                            && (request.getTransactionID() == null || sale.transactionId.equals(request.getTransactionID()))) {
                        matching.add(transaction(sale));
                    }
                }
                GetItemTransactionsResponseType response = ok(new GetItemTransactionsResponseType());
                TransactionArrayType array = new TransactionArrayType();
                array.setTransaction(matching.toArray(new TransactionType[0]));
                response.setTransactionArray(array);
                Listing listing = listing(request.getItemID());
                if (listing != null) {
                    response.setItem(item(listing));
                }
                return element(NS, op + "Response", response);
            }
            case "GetMyeBaySelling": {
                GetMyeBaySellingRequestType request = read(body, GetMyeBaySellingRequestType.class);
                List<ItemType> active = new ArrayList<ItemType>();
                for (Listing listing : data.listings) {
                    if (seller.name.equals(listing.seller) && listing.active) {
                        active.add(item(listing));
                    }
                }
                PaginationType pagination = request.getActiveList() == null ? null : request.getActiveList().getPagination();
                int page = page(pagination);
                int perPage = perPage(pagination);
                PaginatedItemArrayType list = new PaginatedItemArrayType();
                ItemArrayType items = new ItemArrayType();
                items.setItem(active.subList(Math.min(active.size(), (page - 1) * perPage),
                        Math.min(active.size(), page * perPage)).toArray(new ItemType[0]));
                list.setItemArray(items);
                PaginationResultType result = new PaginationResultType();
                result.setTotalNumberOfPages(Math.max(1, (active.size() + perPage - 1) / perPage));
                result.setTotalNumberOfEntries(active.size());
                list.setPaginationResult(result);
                GetMyeBaySellingResponseType response = ok(new GetMyeBaySellingResponseType());
                response.setActiveList(list);
                return element(NS, op + "Response", response);
            }
            // Only the caller's own listings are returned here; eBay's GetItem also returns other
            // sellers' items.
            case "GetItem": {
                GetItemRequestType request = read(body, GetItemRequestType.class);
                Listing listing = listing(request.getItemID());
                if (listing == null || !seller.name.equals(listing.seller)) {
                    return element(NS, op + "Response", failure(new GetItemResponseType(), "Unknown item " + request.getItemID() + "."));
                }
                GetItemResponseType response = ok(new GetItemResponseType());
                response.setItem(item(listing));
                return element(NS, op + "Response", response);
            }
            // EndingReason is not read here. eBay requires it on EndItem and rejects a call
            // without it.
            case "EndItem": {
                EndItemRequestType request = read(body, EndItemRequestType.class);
                Listing listing = listing(request.getItemID());
                if (listing == null || !seller.name.equals(listing.seller) || !listing.active) {
                    return element(NS, op + "Response", failure(new EndItemResponseType(), "Item " + request.getItemID() + " cannot be ended."));
                }
                listing.active = false;
                save();
                EndItemResponseType response = ok(new EndItemResponseType());
                response.setEndTime(Calendar.getInstance());
                return element(NS, op + "Response", response);
            }
            case "ReviseInventoryStatus": {
                ReviseInventoryStatusRequestType request = read(body, ReviseInventoryStatusRequestType.class);
                // No limit is placed on the number of entries, while eBay accepts at most four
                // InventoryStatus entries per call. Entries are found only by ItemID, so one that
                // names just a SKU fails here.
                for (InventoryStatusType status : request.getInventoryStatus()) {
                    Listing listing = listing(status.getItemID());
                    if (listing == null || !seller.name.equals(listing.seller)) {
                        return element(NS, op + "Response", failure(new ReviseInventoryStatusResponseType(), "Unknown item " + status.getItemID() + "."));
                    }
                }
                for (InventoryStatusType status : request.getInventoryStatus()) {
                    Listing listing = listing(status.getItemID());
                    if (status.getQuantity() != null) {
                        listing.quantity = status.getQuantity();
                    }
                    if (status.getStartPrice() != null) {
                        listing.price = status.getStartPrice().getValue();
                    }
                }
                save();
                ReviseInventoryStatusResponseType response = ok(new ReviseInventoryStatusResponseType());
                response.setInventoryStatus(request.getInventoryStatus());
                return element(NS, op + "Response", response);
            }
            default:
                throw new IllegalArgumentException("Unsupported call " + op);
        }
    }

    /**
     * The Finding API search (/finding) and the sign-in page (/signin).
     */
    @Override
    protected synchronized String handleOther(String method, String path, Map<String, String> query) throws Exception {
        if (path.startsWith("/signin")) {
            String session = query.get("SessID");
            if (query.containsKey("user") && grant(session, query.get("user"))) {
                return "<html><body>Access granted to this program. You can close this page.</body></html>";
            }
            return "<html><body><form method=\"get\" action=\"/signin\">eBay user name: <input name=\"user\"/>"
                    + "<input type=\"hidden\" name=\"SessID\" value=\"" + session + "\"/><input type=\"submit\" value=\"Agree\"/>"
                    + "</form></body></html>";
        }
        if (path.startsWith("/finding")) {
            // Every active listing of every seller is searched here. itemFilter(0) is always taken
            // as a minimum price, whatever filter name it was sent with, while the Finding API
            // reads the filter's name to decide what it filters on.
            String[] keywords = query.getOrDefault("keywords", "").toLowerCase().split("\\s+");
            int entries = Integer.parseInt(query.getOrDefault("paginationInput.entriesPerPage", "100"));
            String min = query.get("itemFilter(0).value");
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                    + "<findItemsAdvancedResponse xmlns=\"http://www.ebay.com/marketplace/search/v1/services\">"
                    + "<ack>Success</ack><searchResult>");
            int count = 0;
            for (Listing listing : data.listings) {
                boolean matches = listing.active && count < entries && (min == null || listing.price >= Double.parseDouble(min));
                for (String keyword : keywords) {
                    matches &= listing.title.toLowerCase().contains(keyword);
                }
                if (matches) {
                    count++;
                    xml.append("<item><itemId>").append(listing.itemId).append("</itemId><title>").append(escape(listing.title))
                            .append("</title><galleryURL>").append(escape(String.valueOf(listing.galleryURL)))
                            .append("</galleryURL><viewItemURL>").append(escape(String.valueOf(listing.viewItemURL)))
                            .append("</viewItemURL><shippingInfo><shippingServiceCost currencyId=\"USD\">").append(listing.shippingCost)
                            .append("</shippingServiceCost></shippingInfo><listingInfo><buyItNowPrice currencyId=\"USD\">")
                            .append(listing.price).append("</buyItNowPrice></listingInfo></item>");
                }
            }
            return xml.append("</searchResult></findItemsAdvancedResponse>").toString();
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
