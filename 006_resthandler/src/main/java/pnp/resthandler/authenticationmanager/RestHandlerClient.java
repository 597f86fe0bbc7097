package pnp.resthandler.authenticationmanager;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;

import java.text.MessageFormat;

/**
 * Communication gateway for the remote request handler. It exchanges JSON.
 *
 */
public class RestHandlerClient {

    private WebResource webResource;
    private Client client;
    private static final String BASE_URI = "https://www.service-host.example/resources";

    /**
     * Creates the client for the subscription resource.
     */
    public RestHandlerClient() {
        ClientConfig config = new DefaultClientConfig();
        client = Client.create(config);
        webResource = client.resource(BASE_URI).path("entities.subscription");
    }
    /**
     * Server cleanup for this client.
     */
    public void close() {
        client.destroy();
    }

    /**
     * Actual communication method for this gateway: all values are joined
     * with '&' into the resource path and the JSON reply is returned.
     *
     * @param userName
     * @param password
     * @param keyword
     * @param argument1
     * @param argument2
     * @param argument3
     * @return the response body
     */
        public Object communicate_JSON(String userName, String password, String keyword, String argument1, String argument2, String argument3) {
        WebResource resource = webResource;

        resource = resource.path(MessageFormat.format("{0}&{1}&{2}&{3}&{4}&{5}", userName, password, keyword, argument1, argument2, argument3));

        String result = resource.accept("application/json").get(String.class);
        return result;

    }

}
