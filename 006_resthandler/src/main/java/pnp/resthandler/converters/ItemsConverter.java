/*
 * Turns a list of Items into JSON text with a default Gson; an empty list gives "[]".
 */
package pnp.resthandler.converters;

import com.google.gson.Gson;

import java.util.ArrayList;

import pnp.resthandler.datatypes.Items;

public class ItemsConverter {
    
    public static String convertToXml(ArrayList<Items> items){
        Gson gson = new Gson();
        String str = gson.toJson(items);
        return str;
    }
    
}
