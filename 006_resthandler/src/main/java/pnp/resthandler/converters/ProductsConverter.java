/*
 * Turns a list of Products into JSON text with a default Gson; an empty list gives "[]".
 */
package pnp.resthandler.converters;

import com.google.gson.Gson;

import java.util.ArrayList;

import pnp.resthandler.datatypes.Products;

public class ProductsConverter {
    
    public static String convertToXml(ArrayList<Products> items){
        Gson gson = new Gson();
        String str = gson.toJson(items);
        return str;
    }
}
