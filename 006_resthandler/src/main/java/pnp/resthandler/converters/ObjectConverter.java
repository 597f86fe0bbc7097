package pnp.resthandler.converters;

import com.google.gson.Gson;

public class ObjectConverter {

    /**
     * Parses a reply whose type the caller does not name: objects become maps, arrays lists.
     */
    public static Object convertXml(String xml) {
        Gson gson = new Gson();
        return gson.fromJson(xml, Object.class);
    }
}
