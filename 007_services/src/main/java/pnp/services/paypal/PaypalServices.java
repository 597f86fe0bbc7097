package pnp.services.paypal;

public interface PaypalServices {

    /**
     * The boolean result lets callers branch on the outcome for that email.
     */
    public boolean getPermissions(String email);

    public void transactionSearch(String accountName, String permission);

    public int[] getItemsProjected();

    //finds & updates transactions in pending state
    public boolean updatePending();
    
    
}
