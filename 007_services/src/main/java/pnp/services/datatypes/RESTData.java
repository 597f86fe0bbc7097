/*
 * Holds subscription and license state as a mutable bean: a subscription object, password and
 * license strings, boolean feature flags, an offline flag, an expiry date and a timer date. The
 * constructor creates an empty SubscriptionTemp and stamps Timer with the current time. Everything
 * else starts at Java defaults, so the flags are false and password, license and Expire are null
 * until set.
 */
package pnp.services.datatypes;

import java.sql.Date;

import pnp.services.datatypes.webservices.SubscriptionTemp;

public class RESTData {

    private SubscriptionTemp subscription;
    private String password;
    private String license;
    private boolean Finance;
    private boolean Inventory;
    private boolean Website;
    private boolean Current;
    private boolean Print;
    private boolean Paypal;
    private boolean Multi;
    private boolean offline;
    private Date Expire;
    private Date Timer;

    public RESTData() {
        subscription = new SubscriptionTemp();
        // Builds a java.sql.Date from the current millisecond time, so Timer records the moment of
        // construction, not just the day.
        Timer = new Date(new java.util.Date().getTime());
    }

    /**
     * @return the license
     */
    public String getLicense() {
        return license;
    }

    /**
     * @param license the license to set
     */
    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return the Timer
     */
    public Date getTimer() {
        return Timer;
    }

    /**
     * @param Timer the Timer to set
     */
    public void setTimer(Date Timer) {
        // Stored as given; null is accepted and clears the construction-time stamp.
        this.Timer = Timer;
    }

    /**
     * @return the offline
     */
    public boolean isOffline() {
        return offline;
    }

    /**
     * @param offline the offline to set
     */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /**
     * @return the subscription
     */
    public SubscriptionTemp getSubscription() {
        return subscription;
    }

    /**
     * @param subscription the subscription to set
     */
    public void setSubscription(SubscriptionTemp subscription) {
        // Accepts null, replacing the SubscriptionTemp created by the constructor.
        this.subscription = subscription;
    }

    public boolean isFinance() {
        return Finance;
    }

    public void setFinance(boolean Finance) {
        this.Finance = Finance;
    }

    public boolean isInventory() {
        return Inventory;
    }

    public void setInventory(boolean Inventory) {
        this.Inventory = Inventory;
    }

    public boolean isWebsite() {
        return Website;
    }

    public void setWebsite(boolean Website) {
        this.Website = Website;
    }

    public boolean isCurrent() {
        return Current;
    }

    public void setCurrent(boolean Current) {
        this.Current = Current;
    }

    public boolean isPrint() {
        return Print;
    }

    public void setPrint(boolean Print) {
        this.Print = Print;
    }

    public boolean isPaypal() {
        return Paypal;
    }

    public void setPaypal(boolean Paypal) {
        this.Paypal = Paypal;
    }

    public boolean isMulti() {
        return Multi;
    }

    public void setMulti(boolean Multi) {
        this.Multi = Multi;
    }

    /**
     * Null until setExpire is called, so readers must allow for a missing expiry.
     */
    public Date getExpire() {
        return Expire;
    }

    public void setExpire(Date Expire) {
        this.Expire = Expire;
    }

}
