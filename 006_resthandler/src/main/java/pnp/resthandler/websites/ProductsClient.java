/*
 * Posts product data to the products resource of a REST service, as XML or JSON. Unlike
 * CategoriesClient and ItemsClient, the add methods here return nothing and let both request
 * exceptions reach the caller. Callers therefore need to catch ClientHandlerException as well as
 * UniformInterfaceException. close destroys the client.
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
 * [entity.products]<br>
 * USAGE:
 * <pre>
 *        ProductsClient client = new ProductsClient(uri);
 *        client.XXX(...);
 *        client.close();
 * </pre>
 */
public class ProductsClient {

    private WebResource webResource;
    private Client client;

    public ProductsClient(String uri) {
        ClientConfig config = new DefaultClientConfig();
        client = Client.create(config);
        // The single shared resource points at the base uri plus entity.products.
        webResource = client.resource(uri).path("entity.products");
    }

    /**
     * Failures are passed on to the caller as the exception raised by the client.
     */
    public void addProducts_XML(Object requestEntity) throws UniformInterfaceException {
        // Both catch blocks rethrow the same exception object, so the caller sees exactly what
        // Jersey raised. Both types are unchecked, which is why ClientHandlerException can be
        // thrown without appearing in the throws clause.
        try {
            webResource.type(MediaType.APPLICATION_XML).post(requestEntity);
        } catch (UniformInterfaceException uniformInterfaceException) {
            throw uniformInterfaceException;
        } catch (ClientHandlerException clientHandlerException) {
            throw clientHandlerException;
        }
    }

    /**
     * Same as addProducts_XML, but the body is sent as application/json; failures propagate in the
     * same way.
     */
    public void addProducts_JSON(Object requestEntity) throws UniformInterfaceException {
        try {
            webResource.type(MediaType.APPLICATION_JSON).post(requestEntity);
        } catch (UniformInterfaceException uniformInterfaceException) {
            throw uniformInterfaceException;
        } catch (ClientHandlerException clientHandlerException) {
            throw clientHandlerException;
        }
    }

    public void close() {
        client.destroy();
    }
}
