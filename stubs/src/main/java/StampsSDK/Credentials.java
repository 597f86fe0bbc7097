/*
 * Stand-in for the generated client of the Stamps SOAP service (SWS IM v29), which no registry
 * serves: the types and members that this program calls, written from its callers.
 */
package StampsSDK;

public class Credentials {

    private String integrationID;
    private String username;
    private String password;

    public String getIntegrationID() { return integrationID; }
    public void setIntegrationID(String value) { integrationID = value; }
    public String getUsername() { return username; }
    public void setUsername(String value) { username = value; }
    public String getPassword() { return password; }
    public void setPassword(String value) { password = value; }
}
