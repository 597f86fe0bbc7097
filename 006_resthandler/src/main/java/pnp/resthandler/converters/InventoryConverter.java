/*
 * Turns a list of Inventory into JSON text with a default Gson; an empty list gives "[]".
 */
package pnp.resthandler.converters;

import com.google.gson.Gson;

import java.util.ArrayList;

import pnp.resthandler.datatypes.Inventory;

public class InventoryConverter {
    
    public static String convertToXml(ArrayList<Inventory> inventory){
        Gson gson = new Gson();
        String str = gson.toJson(inventory);
        return str;
    }
}
