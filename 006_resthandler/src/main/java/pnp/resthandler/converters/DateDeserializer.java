/*
 * A Gson deserializer for java.util.Date. It first reads the value as a count of epoch
 * milliseconds, and when that throws it parses the value as year-month-day text.
 */
package pnp.resthandler.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates arrive either as epoch milliseconds or as "yyyy-MM-dd" text; the converters read both.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    /**
     * A numeric string also passes getAsLong, so it is read as milliseconds. Any other text falls
     * through to the parse, which uses the default time zone and gives local midnight. A value
     * that fails both readings prints its stack trace and returns null. A new SimpleDateFormat is
     * made on each call, so calls never share one.
     */
    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Date newDate = null;
        try {
            newDate = new Date(json.getAsJsonPrimitive().getAsLong());
        } catch (Exception ex) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                newDate = sdf.parse(json.getAsJsonPrimitive().getAsString());
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
        return newDate;
    }
}
