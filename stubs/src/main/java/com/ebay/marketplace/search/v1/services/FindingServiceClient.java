/*
 * Stand-in for the generated client of the eBay Finding API, which no registry serves: the one
 * call that this program makes, findItemsAdvanced, sent as the Finding API's URL request and read
 * from its XML reply.
 */
package com.ebay.marketplace.search.v1.services;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FindingServiceClient {

    private final String endpoint;
    private final String appID;

    public FindingServiceClient(String endpoint, String appID) {
        this.endpoint = endpoint;
        this.appID = appID;
    }

    /**
     * The first entries items whose title matches the keywords, priced from minPrice up when it
     * is given.
     */
    public List<SearchItem> findItemsAdvanced(String keywords, Float minPrice, int entries) throws Exception {
        StringBuilder url = new StringBuilder(endpoint)
                .append(endpoint.contains("?") ? "&" : "?")
                .append("OPERATION-NAME=findItemsAdvanced&SERVICE-VERSION=1.0.0&RESPONSE-DATA-FORMAT=XML")
                .append("&SECURITY-APPNAME=").append(URLEncoder.encode(appID, "UTF-8"))
                .append("&keywords=").append(URLEncoder.encode(keywords, "UTF-8"))
                .append("&paginationInput.entriesPerPage=").append(entries);
        if (minPrice != null) {
            url.append("&itemFilter(0).name=MinPrice&itemFilter(0).value=").append(minPrice);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        if (connection.getResponseCode() != 200) {
            throw new IllegalStateException("Finding API answered " + connection.getResponseCode());
        }
        Document reply;
        try (InputStream in = connection.getInputStream()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            reply = factory.newDocumentBuilder().parse(in);
        }
        List<SearchItem> items = new ArrayList<SearchItem>();
        NodeList found = reply.getElementsByTagNameNS("*", "item");
        for (int i = 0; i < found.getLength(); i++) {
            Element element = (Element) found.item(i);
            SearchItem item = new SearchItem();
            item.setItemId(text(element, "itemId"));
            item.setTitle(text(element, "title"));
            item.setGalleryURL(text(element, "galleryURL"));
            item.setViewItemURL(text(element, "viewItemURL"));
            ShippingInfo shipping = new ShippingInfo();
            shipping.setShippingServiceCost(amount(element, "shippingServiceCost"));
            item.setShippingInfo(shipping);
            ListingInfo listing = new ListingInfo();
            listing.setBuyItNowPrice(amount(element, "buyItNowPrice"));
            item.setListingInfo(listing);
            items.add(item);
        }
        return items;
    }

    private static String text(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagNameNS("*", name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    /**
     * A price element the reply lacks gives an Amount of 0 here, and ShippingInfo and ListingInfo
     * are built for every item; JAXB, reading into generated types, would leave such members null.
     */
    private static Amount amount(Element parent, String name) {
        Amount amount = new Amount();
        String value = text(parent, name);
        amount.setValue(value == null ? 0 : Double.parseDouble(value));
        return amount;
    }
}
