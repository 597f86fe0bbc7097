/*
 * Stand-in for the generated client of the Stamps SOAP service (SWS IM v29), which no registry
 * serves: the types and members that this program calls, written from its callers.
 */
package StampsSDK;

public class AccountInfo {

    private PostageBalance postageBalance;

    public PostageBalance getPostageBalance() { return postageBalance; }
    public void setPostageBalance(PostageBalance value) { postageBalance = value; }
}
