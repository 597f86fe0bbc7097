/*
 * Part of the stand-in servers (stubs/servers): an HTTP server on a loopback port that answers
 * SOAP requests whose bodies are bound to JAXB types. Each stand-in says which operations it
 * serves; the replies are computed from the request and the stand-in's data.
 */
package pnp.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class SoapServer {

    private final HttpServer server;
    protected final JAXBContext context;

    protected SoapServer(int port, JAXBContext context) throws IOException {
        this.context = context;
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

    /**
     * Answers a request that is not SOAP (a GET, or a path the stand-in serves itself); null
     * when there is none, and the request is then read as SOAP.
     */
    protected String handleOther(String method, String path, Map<String, String> query) throws Exception {
        return null;
    }

    /**
     * Answers one SOAP operation: body is the first element of the SOAP body, header the SOAP
     * header (may be null). Returns the JAXB element of the reply.
     */
    protected abstract JAXBElement<?> operation(Element body, Element header) throws Exception;

    protected <T> T read(Node node, Class<T> type) throws Exception {
        return context.createUnmarshaller().unmarshal(node, type).getValue();
    }

    @SuppressWarnings("unchecked")
    protected static <T> JAXBElement<T> element(String namespace, String name, T value) {
        return new JAXBElement<T>(new QName(namespace, name), (Class<T>) value.getClass(), value);
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] request;
            try (InputStream in = exchange.getRequestBody()) {
                request = in.readAllBytes();
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (!"POST".equals(exchange.getRequestMethod()) || !isSoap(request)) {
                String other = handleOther(exchange.getRequestMethod(), path, withBody(query, request));
                if (other != null) {
                    send(exchange, 200, other.startsWith("<") && !other.startsWith("<html") ? "text/xml" : "text/html",
                            other.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            MessageFactory factory = MessageFactory.newInstance();
            SOAPMessage message = factory.createMessage(null, new java.io.ByteArrayInputStream(request));
            Element body = firstElement(message.getSOAPBody());
            Element header = message.getSOAPHeader();
            JAXBElement<?> reply = operation(body, header);
            SOAPMessage response = factory.createMessage();
            context.createMarshaller().marshal(reply, response.getSOAPBody());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            response.writeTo(out);
            send(exchange, 200, "text/xml; charset=utf-8", out.toByteArray());
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure is answered with HTTP 500 and the exception message as plain text, unlike
            // a SOAP service, which answers a failure with a SOAP Fault envelope.
            send(exchange, 500, "text/plain", String.valueOf(ex.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean isSoap(byte[] request) {
        String start = new String(request, 0, Math.min(request.length, 400), StandardCharsets.UTF_8);
        return start.contains("Envelope");
    }

    private static Map<String, String> withBody(Map<String, String> query, byte[] body) throws IOException {
        if (body.length > 0) {
            query.put("", new String(body, StandardCharsets.UTF_8));
        }
        return query;
    }

    protected static Element firstElement(Node parent) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                return (Element) child;
            }
        }
        return null;
    }

    protected static String childText(Element parent, String localName) {
        if (parent == null) {
            return null;
        }
        org.w3c.dom.NodeList nodes = parent.getElementsByTagNameNS("*", localName);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }
}
