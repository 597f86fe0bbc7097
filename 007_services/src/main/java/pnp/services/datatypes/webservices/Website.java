/*
 * Describes one website entry: a numeric ID, a name, a URI, an active flag and a last-update value
 * kept as a long. Unlike the JAXB classes beside it, it has no annotations and no equals or
 * hashCode, so two instances compare by reference.
 */
package pnp.services.datatypes.webservices;

public class Website {
    private int websiteID = 0;
    private String websiteName;
    private String websiteURI;
    private boolean websiteActive;
    private long lastUpdate = 0L;

    /**
     * Strings start empty and the flag false, so getters return no null unless a setter stores
     * one; the ID and lastUpdate default to 0.
     */
    public Website() {
        this.websiteName = "";
        this.websiteURI = "";
        this.websiteActive = false;
    }

    public int getWebsiteID() {
        return websiteID;
    }

    public void setWebsiteID(int websiteID) {
        this.websiteID = websiteID;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }

    public String getWebsiteURI() {
        return websiteURI;
    }

    public void setWebsiteURI(String websiteURI) {
        this.websiteURI = websiteURI;
    }

    public boolean isWebsiteActive() {
        return websiteActive;
    }

    public void setWebsiteActive(boolean websiteActive) {
        this.websiteActive = websiteActive;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
