package pnp.resthandler.websites;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;

import java.util.ArrayList;

import javax.ws.rs.core.MediaType;

import pnp.resthandler.converters.PromoCodesConverter;
import pnp.services.datatypes.webservices.Promocodes;

/**
 * Jersey REST client for the resource
 * [entity.promocodes]<br>
 * USAGE:
 * <pre>
 *        PromoCodesClient client = new PromoCodesClient(uri);
 *        Object response = client.XXX(...);
 *        // do whatever with response
 *        client.close();
 * </pre>
 */
public class PromoCodesClient {

    /**
     * Base resource with "entity.promocodes" appended to the uri.
     */
    private WebResource webResource;
    private Client client;

    public PromoCodesClient(String uri) {
        ClientConfig config = new DefaultClientConfig();
        client = Client.create(config);
        webResource = client.resource(uri).path("entity.promocodes");
    }

    /**
     * Failures are printed, not passed on, so an eBay order that triggers the code is still
     * stored when the website is down.
     */
    public void addPromoCode_JSON(Object requestEntity) throws UniformInterfaceException {
        try {
            webResource.type(MediaType.APPLICATION_JSON).post(requestEntity);
        } catch (UniformInterfaceException uniformInterfaceException) {
            uniformInterfaceException.printStackTrace();
        } catch (ClientHandlerException clientHandlerException) {
            clientHandlerException.printStackTrace();
        }
    }
    
    /**
     * The body is fetched as a raw String and handed to PromoCodesConverter. Returns null on a
     * transport failure or a status of 300 or above, which differs from an empty list.
     */
    public ArrayList<Promocodes> findAll_JSON() throws UniformInterfaceException {
        WebResource resource = webResource;
        try {
            String result = resource.accept(MediaType.APPLICATION_JSON).get(String.class);
            return PromoCodesConverter.convertXml(result);
        } catch (ClientHandlerException e) {
        } catch (UniformInterfaceException uie) {
        }
        return null;
    }

    /**
     * Destroys the Jersey Client; the instance must not be used afterwards.
     */
    public void close() {
        client.destroy();
    }
}
