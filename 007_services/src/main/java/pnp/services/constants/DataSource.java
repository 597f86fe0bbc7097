/*
 * Numeric code for where data comes from; eBay is 1.
 */
package pnp.services.constants;

public class DataSource {
    
    public static int EBAY = 1;
}
