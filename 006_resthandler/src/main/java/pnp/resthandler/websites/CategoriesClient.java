/*
 * Posts new category data to the categories resource of a REST service through a Jersey 1.x
 * client, as XML or JSON. The constructor builds one Client and one WebResource for the base uri
 * plus entity.categories, and both add methods reuse them. Each add method turns a request failure
 * into a false return instead of letting it propagate. close destroys the client, so it belongs
 * after the last request.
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
 * [entity.categories]<br>
 * USAGE:
 * <pre>
 *        CategoriesClient client = new CategoriesClient(uri);
 *        boolean success = client.XXX(...);
 *        client.close();
 * </pre>
 */
public class CategoriesClient {

    private WebResource webResource;
    private Client client;

    public CategoriesClient(String uri) {
        ClientConfig config = new DefaultClientConfig();
        client = Client.create(config);
        // path appends a segment to the base, so a base ending in /resources yields
        // /resources/entity.categories.
        webResource = client.resource(uri).path("entity.categories");
    }

    /**
     * Returns true when the POST completes. Returns false on a connection failure
     * (ClientHandlerException) or an error status from the server (UniformInterfaceException);
     * neither exception reaches the caller.
     */
    public boolean addCategories_XML(Object requestEntity) throws UniformInterfaceException {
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
     * Works like addCategories_XML, but the entity is sent with content type application/json.
     */
    public boolean addCategories_JSON(Object requestEntity) throws UniformInterfaceException {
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
