/*
 * Posts new item data to the items resource of a REST service, as XML or JSON. One Client and one
 * WebResource, built in the constructor for the base uri plus entity.items, serve both add
 * methods. Each method returns false rather than throwing when a request fails. close destroys the
 * client after use.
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
 * [entity.items]<br>
 * USAGE:
 * <pre>
 *        ItemsClient client = new ItemsClient(uri);
 *        boolean success = client.XXX(...);
 *        client.close();
 * </pre>
 */
public class ItemsClient {

    private WebResource webResource;
    private Client client;

    public ItemsClient(String uri) {
        ClientConfig config = new DefaultClientConfig();
        client = Client.create(config);
        // The resource path is the base uri followed by the segment entity.items.
        webResource = client.resource(uri).path("entity.items");
    }

    /**
     * Returns true when the POST completes. Returns false on a connection failure or an error
     * status; both exceptions are swallowed here.
     */
    public boolean addItems_XML(Object requestEntity) throws UniformInterfaceException {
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
     * Works like addItems_XML, but the entity goes out as application/json.
     */
    public boolean addItems_JSON(Object requestEntity) throws UniformInterfaceException {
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
        client.destroy();
    }
}
