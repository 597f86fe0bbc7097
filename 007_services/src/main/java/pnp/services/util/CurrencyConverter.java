/*
 * Converts an amount in the given currency to US dollars. It posts FromCurrency and ToCurrency=USD
 * to a conversion web service, scans a 200 reply for a line holding a "double" element, and
 * multiplies by the number inside it. On any other status, a reply without such a line, or any
 * exception, it uses a fixed rate: 1.60 for "GBP" and 1.35 for any other code.
 */
package pnp.services.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class CurrencyConverter {
    /**
     * Fixed fallback rate for every code except "GBP", so 10 units of any such currency become
     * 13.5.
     */
    private static final float EUR = 1.35f;
    private static final float GBP = 1.60f;
    public static float convertCurrency(String fromCurrency, float value){
        HttpPost post = new HttpPost("http://www.webservicex.net/currencyconvertor.asmx/ConversionRate");
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
        nameValuePairs.add(new BasicNameValuePair("FromCurrency",fromCurrency));
        nameValuePairs.add(new BasicNameValuePair("ToCurrency","USD"));
        HttpClient httpClient = new DefaultHttpClient();
        try {
            // Url Encoding the POST parameters
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs,"utf-8"));
            {
                // Reads the first line of the request's own encoded form body, not of any reply;
                // later reply lines overwrite it.
                BufferedReader rd = new BufferedReader(
                        new InputStreamReader(post.getEntity().getContent()));

                String responseString = rd.readLine();
                try {
                    responseString = URLDecoder.decode(responseString, "utf-8");
                    // The request is sent only here, inside the inner try, so network or I/O
                    // failures reach the inner catch and use the fixed rate.
                    HttpResponse response = httpClient.execute(post);
                    int test = response.getStatusLine().getStatusCode();
                    rd = new BufferedReader(
                            new InputStreamReader(response.getEntity().getContent()));
                    if (test == 200) {
                        boolean found = false;
                        while (!found) {
                            responseString = rd.readLine();
                            // A null line means the reply ended without a rate; with 10 GBP this
                            // returns 16.0.
                            if (null == responseString) {
                                // reply ended without a rate, use the fixed one
                                if(fromCurrency.equals("GBP")){
                                    value = value * GBP;
                                } else{
                                    value = value * EUR;
                                }
                                break;
                            }
                            if (null != responseString) {
                                if (responseString.contains("double")) {
                                    // For "<double>1.5</double>", splitting on ">" gives "<double"
                                    // and "1.5</double" (the trailing empty piece is dropped),
                                    // then splitting on "<" gives "1.5", so 10 becomes 15.0.
                                    String[] token = responseString.split(">");
                                    // Lines that do not split into exactly two pieces are skipped,
                                    // and scanning goes on.
                                    if (token.length == 2) {
                                        token = token[1].split("<");
                                        if (token.length == 2) {
                                            // Float.valueOf throws NumberFormatException on
                                            // non-numeric text, and the inner catch turns that
                                            // into the fixed-rate result.
                                            value = value * Float.valueOf(token[0]);
                                            found = true;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if(fromCurrency.equals("GBP")){
                            value = value * GBP;
                        } else{
                            value = value * EUR;
                        }
                    }
                } catch (Exception e) {
                        if(fromCurrency.equals("GBP")){
                            value = value * GBP;
                        } else{
                            value = value * EUR;
                        }
                }
}
        } catch (Exception e) {
                        if(fromCurrency.equals("GBP")){
                            value = value * GBP;
                        } else{
                            value = value * EUR;
                        }
        } finally {
            // Runs on success and failure alike, releasing this call's own client connections.
            httpClient.getConnectionManager().shutdown();
        }
        return value;
    }
}
