package pnp.resthandler.authenticationmanager;

/**
 * Singleton front for the REST client.
 *
 */
public class RestHandlerInterface {

    private RestHandlerClient _restHandlerClient = new RestHandlerClient();

    private static RestHandlerInterface _instance;


    public static RestHandlerInterface getInstance()
    {
        if(null==_instance){
            _instance = new RestHandlerInterface();
        }
        return _instance;
    }

    /**
     * Handles communication through the JSON gateway.
     *
     * @param userName
     * @param password
     * @param keyword
     * @param argument1
     * @param argument2
     * @param argument3
     * @return the response body
     */
    public Object communicate(String userName, String password, String keyword, String argument1, String argument2, String argument3){
        return _restHandlerClient.communicate_JSON(userName, password, keyword, argument1, argument2, argument3);
    }


}
