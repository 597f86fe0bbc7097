/*
 * Turns one UserRegistration into a JSON object string with a default Gson; a null argument gives
 * "null".
 */
package pnp.resthandler.converters;

import com.google.gson.Gson;

import pnp.resthandler.datatypes.UserRegistration;

public class UserRegistrationConverter {
    
    public static String convertToXml(UserRegistration userRegistration){
        Gson gson = new Gson();
        String str = gson.toJson(userRegistration);
        return str;
    }
}
