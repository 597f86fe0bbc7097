package pnp.services.authenticationmanager;

import java.util.ArrayList;

import pnp.services.datatypes.webservices.EbayAccountTemp;

/**
 *
 * This interface describes the AuthenticationManager apis used to manage the
 * eBay and Paypal accounts of a subscription.
 */
public interface AuthenticationManagerServices  {

    public ArrayList<EbayAccountTemp> getEbayAccounts();

    public boolean removeEbayAccount(String accountID);

    public void removeAllEbayAccounts();

    public boolean createEbayAccount(EbayAccountTemp account);

    /**
     * Sends a named command, such as "createPaypalAccount" or "removePaypalAccount".
     * USE => example - communicate("createPaypalAccount", accountID, accessToken, accessSecret);
     */
    public Object communicate(String command, String property, String accessToken, String accessSecret);
}
