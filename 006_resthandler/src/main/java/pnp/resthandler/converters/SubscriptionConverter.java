/*
 * Parses the server's JSON reply into a SubscriptionTemp, using a Gson built with a custom
 * deserializer for java.util.Date fields.
 */
package pnp.resthandler.converters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;

import pnp.services.datatypes.webservices.SubscriptionTemp;

public class SubscriptionConverter {

    public static SubscriptionTemp convertXml(String xml) {
        SubscriptionTemp result = null;

        GsonBuilder builder = new GsonBuilder();
        // Dates arrive either as epoch milliseconds or as "yyyy-MM-dd" text
        builder.registerTypeAdapter(Date.class, new DateDeserializer());
        
        Gson gson = builder.create();

        // The TypeToken supplies the target type for fromJson; a null input string yields null
        // rather than an exception.
        Type subscriptionType = new TypeToken<SubscriptionTemp>() {
        }.getType();

        result = gson.fromJson(xml, subscriptionType);



        return result;
    }
}
