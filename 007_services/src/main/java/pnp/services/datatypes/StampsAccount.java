/*
 * Holds the login and return-address fields of one Stamps account as strings, each with a getter
 * and setter that store and return the value unchanged. number and zip are strings too, so leading
 * zeros and dashes are kept exactly as written. Every field is null on a new instance until set.
 */
package pnp.services.datatypes;

/**
 * The Stamps postage account of the subscription: its login and the return address printed on labels.
 */
public class StampsAccount {

    private String userName;
    /**
     * The password is held as a String exactly as set, and getPassword returns it unchanged.
     */
    private String password;
    private String address;
    private String city;
    private String country;
    private String name;
    private String number;
    private String state;
    private String zip;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
