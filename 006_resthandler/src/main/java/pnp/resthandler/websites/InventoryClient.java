/*
 * Sends inventory data to the inventory resource of a REST service, using PUT for edits and POST
 * for additions, each in XML or JSON. All four send methods share the single WebResource built in
 * the constructor. Each one reports a connection failure or an error status by returning false
 * instead of throwing. close destroys the underlying client and should be the last call.
 */
package pnp.resthandler.websites;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;

import javax.ws.rs.core.MediaType;

/**
 * Jersey REST client for the resource
 * [entity.inventory]<br>
 * USAGE:
 * <pre>
 *        InventoryClient client = new InventoryClient(uri);
 *        boolean success = client.XXX(...);
 *        client.close();
 * </pre>
 */
public class InventoryClient {

    private WebResource webResource;
    private Client client;

    public InventoryClient(String uri) {
        ClientConfig config = new DefaultClientConfig();
        client = Client.create(config);
        // Every request goes to the base uri plus entity.inventory; no method here appends an ID
        // segment.
        webResource = client.resource(uri).path("entity.inventory");
    }

    /**
     * Issues a PUT to the collection path itself. Returns false when a ClientHandlerException
     * (connection or entity handling) or a UniformInterfaceException (error status) is caught, and
     * true otherwise.
     */
    public boolean edit_XML(Object requestEntity) throws UniformInterfaceException {
        boolean success = true;
        try {
            webResource.type(MediaType.APPLICATION_XML).put(requestEntity);
        } catch (ClientHandlerException e) {
            success = false;
        } catch (UniformInterfaceException uie) {
            success = false;
        }
        return success;
    }

    /**
     * Works the same as edit_XML, but sends the body as application/json.
     */
    public boolean edit_JSON(Object requestEntity) throws UniformInterfaceException {
        boolean success = true;
        try {
            webResource.type(MediaType.APPLICATION_JSON).put(requestEntity);
        } catch (ClientHandlerException e) {
            success = false;
        } catch (UniformInterfaceException uie) {
            success = false;
        }
        return success;
    }

    /**
     * Sends the XML form with POST, as addInventory_JSON does.
     */
    public boolean addInventory_XML(Object requestEntity) throws UniformInterfaceException {
        boolean success = true;
        try {
            webResource.type(MediaType.APPLICATION_XML).post(requestEntity);
        } catch (ClientHandlerException e) {
            success = false;
        } catch (UniformInterfaceException uie) {
            success = false;
        }
        return success;
    }

    /**
     * Issues a POST with application/json to the collection path and returns false on either
     * client exception.
     */
    public boolean addInventory_JSON(Object requestEntity) throws UniformInterfaceException {
        boolean success = true;
        try {
            webResource.type(MediaType.APPLICATION_JSON).post(requestEntity);
        } catch (ClientHandlerException e) {
            success = false;
        } catch (UniformInterfaceException uie) {
            success = false;
        }

        return success;
    }

    public void close() {
        // Releases the Jersey client; webResource was created from this client and shouldn't be
        // used afterwards.
        client.destroy();
    }
}
