/*
 * Reads the website's JSON reply into a list of order lines. It registers DateDeserializer with
 * Gson so that Date fields accept both epoch milliseconds and year-month-day text.
 */
package pnp.resthandler.converters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;

import pnp.resthandler.datatypes.Orderdetails;
import pnp.resthandler.datatypes.OrderdetailsList;

public class OrderDetailsConverter {

    /**
     * Reads the website's reply, {"result": [order lines]}; null when it holds no list.
     */
    public static ArrayList<Orderdetails> convertXml(String xml) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateDeserializer());
        Gson gson = builder.create();

        // Gson's fromJson returns null for empty input, so an empty reply takes the null branch. A
        // reply without the result key yields whatever getResult() holds by default.
        OrderdetailsList result = gson.fromJson(xml, OrderdetailsList.class);

        return result == null ? null : result.getResult();
    }
}
