/*
 * Converts promo codes to and from JSON with a default Gson: one code goes out as a JSON string,
 * and a JSON array comes in as an ArrayList.
 */
package pnp.resthandler.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import pnp.services.datatypes.webservices.Promocodes;

public class PromoCodesConverter {

    public static String convertToXml(Promocodes promocode) {
        Gson gson = new Gson();
        String str = gson.toJson(promocode);
        return str;
    }

    public static ArrayList<Promocodes> convertXml(String xml) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type, which ArrayList.class alone
        // would lose to erasure, so the elements come back as Promocodes rather than maps.
        Type promocodesType = new TypeToken<ArrayList<Promocodes>>() {
        }.getType();
        return gson.fromJson(xml, promocodesType);
    }
}
