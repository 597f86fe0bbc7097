/*
 * Turns a list of Categories into JSON text with a default Gson; an empty list gives "[]".
 */
package pnp.resthandler.converters;

import com.google.gson.Gson;

import java.util.ArrayList;

import pnp.resthandler.datatypes.Categories;

public class CategoriesConverter {
    
    public static String convertToXml(ArrayList<Categories> categories){
        Gson gson = new Gson();
        String str = gson.toJson(categories);
        return str;
    }
}
