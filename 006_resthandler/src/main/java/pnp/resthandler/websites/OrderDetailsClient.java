/*
 * Reads and writes order detail records on the orderdetails resource of a REST service through one
 * Jersey client. Lookups send GET, sometimes with an order ID as an extra path segment, and return
 * null on a request failure. Writes use PUT or POST and return false on failure.
 * updateOrderDetails_JSON packs its three values into one path segment and sends them with GET.
 * remove is the only method here that lets request exceptions reach the caller, and close should
 * be the last call.
 */
package pnp.resthandler.websites;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;

import java.text.MessageFormat;
import java.util.ArrayList;

import javax.ws.rs.core.MediaType;

import pnp.resthandler.converters.OrderDetailsConverter;
import pnp.resthandler.datatypes.Orderdetails;

/**
 * Jersey REST client for the resource
 * [entity.orderdetails]<br>
 * USAGE:
 * <pre>
 *        OrderDetailsClient client = new OrderDetailsClient(uri);
 *        Object response = client.XXX(...);
 *        // do whatever with response
 *        client.close();
 * </pre>
 */
public class OrderDetailsClient {

    private WebResource webResource;
    private Client client;

    public OrderDetailsClient(String uri) {
        ClientConfig config = new DefaultClientConfig();
        client = Client.create(config);
        webResource = client.resource(uri).path("entity.orderdetails");
    }

    public void remove(String id) throws UniformInterfaceException {
        // The id text becomes one extra path segment after entity.orderdetails; for example, "42"
        // sends DELETE to .../entity.orderdetails/42. Neither client exception is caught here.
        webResource.path(MessageFormat.format("{0}", id)).delete();
    }

    /**
     * Sends a GET to the collection path and lets Jersey decode the XML reply into responseType.
     * On a connection failure or an error status it returns null, so callers must handle null.
     */
    public <T> T findAll_XML(Class<T> responseType) throws UniformInterfaceException {
        // Copying the reference leaves webResource untouched, because accept and path build new
        // request objects instead of changing the shared resource.
        WebResource resource = webResource;
        try {
            return resource.accept(MediaType.APPLICATION_XML).get(responseType);
        } catch (ClientHandlerException e) {
        } catch (UniformInterfaceException uie) {
        }

        return null;
    }

    public <T> T findAll_JSON(Class<T> responseType) throws UniformInterfaceException {
        WebResource resource = webResource;
        try {
            return resource.accept(MediaType.APPLICATION_JSON).get(responseType);
        } catch (ClientHandlerException e) {
        } catch (UniformInterfaceException uie) {
        }
        return null;
    }

    /**
     * Returns false when the server cannot be reached or refuses the update.
     */
    public boolean edit_XML(Object requestEntity) throws UniformInterfaceException {
        boolean success = true;
        try {
            // The PUT goes to the collection path with no ID segment appended.
            webResource.type(MediaType.APPLICATION_XML).put(requestEntity);
        } catch (ClientHandlerException e) {
            success = false;
        } catch (UniformInterfaceException uie) {
            success = false;
        }
        return success;
    }

    /**
     * Works like edit_XML, but the body is sent as application/json.
     */
    public boolean edit_JSON(Object requestEntity) throws UniformInterfaceException {
        boolean success = true;
        try{
        webResource.type(MediaType.APPLICATION_JSON).put(requestEntity);}
        catch (ClientHandlerException e) {
            success = false;
        } catch (UniformInterfaceException uie) {
            success = false;
        }
        return success;
    }

    public <T> T findOrders_XML(Class<T> responseType, String id) throws UniformInterfaceException {
        WebResource resource = webResource;
        try{
        // Here the path is derived from the shared resource without changing it; id "17" requests
        // .../entity.orderdetails/17, and the XML reply is decoded into responseType.
        resource = resource.path(MessageFormat.format("{0}", id));
        return resource.accept(MediaType.APPLICATION_XML).get(responseType);}
        catch (ClientHandlerException e) {
        } catch (UniformInterfaceException uie) {
        }
        return null;
    }

    /**
     * The order lines after the given order ID; the ID goes into the path as plain digits.
     * Returns null on any request failure.
     */
    public ArrayList<Orderdetails> findOrders_JSON(Integer id) throws UniformInterfaceException {
        WebResource resource = webResource;
        try{
        // String.valueOf renders the Integer as plain decimal digits, for example 1234 becomes
        // "1234". MessageFormat would format a number argument with grouping, for example "1,234".
        resource = resource.path(String.valueOf(id));
        // The reply body is read as raw text and passed to OrderDetailsConverter.convertXml, which
        // builds the list that is returned.
        String result = resource.accept(MediaType.APPLICATION_JSON).get(String.class);
        return OrderDetailsConverter.convertXml(result);}
        catch (ClientHandlerException e) {
        } catch (UniformInterfaceException uie) {
        }
        return null;
    }

    /**
     * Returns false when the server cannot be reached or refuses the order detail.
     */
    public boolean create_XML(Object requestEntity) throws UniformInterfaceException {
        boolean success = true;
        try{
        webResource.type(MediaType.APPLICATION_XML).post(requestEntity);}
        catch (ClientHandlerException e) {
            success = false;
        } catch (UniformInterfaceException uie) {
            success = false;
        }
        return success;
    }

    /**
     * Sends a POST with application/json to the collection path. Returns false on a connection
     * failure or an error status.
     */
    public boolean create_JSON(Object requestEntity) throws UniformInterfaceException {
        boolean success = true;
        try{
        webResource.type(MediaType.APPLICATION_JSON).post(requestEntity);}
        catch (ClientHandlerException e) {
            success = false;
        } catch (UniformInterfaceException uie) {
            success = false;
        }
        return success;
    }

    public boolean updateOrderDetails_JSON(String transactionID, String shipDate, String tracking) throws UniformInterfaceException {
        WebResource resource = webResource;
        boolean success = true;
        try{
        // The three values are joined with & into a single path segment. For example, ("T9", "D",
        // "Z1") produces .../entity.orderdetails/T9&D&Z1, which is then requested with GET. true
        // means only that the GET finished without either client exception.
        resource = resource.path(MessageFormat.format("{0}&{1}&{2}", transactionID, shipDate, tracking));
        String result = resource.accept(MediaType.APPLICATION_JSON).get(String.class);
        }
        catch(UniformInterfaceException uniformInterfaceException){
            success = false;
        }
        catch(ClientHandlerException clientHandlerException){
            success = false;
        }
        return success;
    }

    public void close() {
        // Destroys the shared Jersey client; every method of this object goes through it.
        client.destroy();
    }
}
