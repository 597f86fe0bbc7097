/*
 * Stand-in for a seller website's REST service (the entity.* resources that the program's website
 * clients call), which cannot be reached from here. It answers from a data file of the website's
 * orders (JSON, see README) and keeps in that file what it is sent: shipments with their tracking,
 * and the categories, items, products, inventory and promotion codes posted to it.
 */
package pnp.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class WebsiteServer {

    private static final String[] POSTED = {"categories", "items", "products", "inventory", "promocodes"};

    private final HttpServer server;
    private final File dataFile;
    private final JsonObject data;

    public WebsiteServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        JsonElement read = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        data = read.isJsonObject() ? read.getAsJsonObject() : new JsonObject();
        for (String name : new String[]{"orders", "shipments", "categories", "items", "products", "inventory", "promocodes"}) {
            if (!data.has(name)) {
                data.add(name, new JsonArray());
            }
        }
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

    /** What the website holds now: its orders and everything it has been sent. */
    public synchronized JsonObject getData() {
        return data.deepCopy();
    }

    private void save() throws IOException {
        DataFile.write(dataFile, data);
    }

    /**
     * The order lines of the orders after lastOrderID, each with its order and customer, as
     * {"result": [...]}.
     */
    private JsonObject linesAfter(long lastOrderID) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("orderID").getAsLong() <= lastOrderID) {
                continue;
            }
            JsonObject header = order.deepCopy();
            header.remove("lines");
            header.add("customerUserName", header.remove("customer"));
            for (JsonElement line : order.getAsJsonArray("lines")) {
                JsonObject detail = line.getAsJsonObject().deepCopy();
                detail.add("orderID", header);
                result.add(detail);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    private synchronized String answer(String method, String resource, String argument, String body) throws IOException {
        if (resource.equals("entity.orderdetails") && method.equals("GET") && argument != null) {
            String[] parts = argument.split("&", -1);
            if (parts.length == 3) {
                JsonObject shipment = new JsonObject();
                shipment.addProperty("transactionID", parts[0]);
                shipment.addProperty("shipDate", Long.parseLong(parts[1]));
                shipment.addProperty("tracking", parts[2]);
                data.getAsJsonArray("shipments").add(shipment);
                save();
                return "true";
            }
            return linesAfter(Long.parseLong(argument)).toString();
        }
        String name = resource.replace("entity.", "");
        for (String posted : POSTED) {
            if (posted.equals(name)) {
                if (method.equals("POST")) {
                    JsonElement sent = JsonParser.parseString(body);
                    if (sent.isJsonPrimitive()) {
                        // A JSON document sent as a JSON string.
                        sent = JsonParser.parseString(sent.getAsString());
                    }
                    if (sent.isJsonArray()) {
                        data.getAsJsonArray(name).addAll(sent.getAsJsonArray());
                    } else {
                        data.getAsJsonArray(name).add(sent);
                    }
                    save();
                    return "";
                }
                return data.getAsJsonArray(name).toString();
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String[] path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "").split("/");
            String resource = "";
            String argument = null;
            for (int i = 0; i < path.length; i++) {
                if (path[i].startsWith("entity.")) {
                    resource = path[i];
                    argument = i + 1 < path.length ? URLDecoder.decode(path[i + 1], "UTF-8") : null;
                }
            }
            String answer = answer(exchange.getRequestMethod(), resource, argument, body);
            if (answer == null) {
                status = 404;
                answer = "not found";
            }
            reply = answer.getBytes(StandardCharsets.UTF_8);
        } catch (Exception ex) {
            status = 500;
            reply = String.valueOf(ex.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
