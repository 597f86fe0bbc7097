/*
 * Holds a customer's contact and address fields as strings and keeps every field non-null: the
 * constructor and the field initialisers start each at an empty string, and each setter turns null
 * into an empty string. Email and user name are also lower-cased and trimmed when set. copy builds
 * a new instance through the same setters, and equals and hashCode use all nine fields, so such a
 * copy equals its source.
 */
package pnp.services.datatypes;

public class Customer {

    private String customerUserName;
    private String customerEmail;
    private String customerName;
    private String customerCountry;
    /**
     * Address and city get their empty default here and the other seven fields get theirs in the
     * constructor, so no field is null after construction.
     */
    private String customerAddress = "";
    private String customerCity = "";
    private String customerState;
    private String customerZipcode;
    private String customerComments;

    public Customer() {
        customerCountry = "";
        customerEmail = "";
        customerName = "";
        customerState = "";
        customerUserName = "";
        customerZipcode = "";
        customerComments = "";
    }

    /**
     * Goes through the setters rather than assigning fields, so email and user name are normalised
     * again; they are already trimmed and lower case, so they stay the same, and the copy equals
     * the original and has the same hash. Strings are immutable, so sharing them leaves the two
     * objects independent.
     */
    public Customer copy() {
        Customer copy = new Customer();
        copy.setCustomerAddress(customerAddress);
        copy.setCustomerCity(customerCity);
        copy.setCustomerComments(customerComments);
        copy.setCustomerCountry(customerCountry);
        copy.setCustomerEmail(customerEmail);
        copy.setCustomerName(customerName);
        copy.setCustomerState(customerState);
        copy.setCustomerUserName(customerUserName);
        copy.setCustomerZipcode(customerZipcode);

        return copy;
    }

    public String getCustomerComments() {
        return customerComments;
    }

    /**
     * Null is stored as an empty string, so equals and hashCode never meet a null here; the other
     * plain text setters follow the same rule.
     */
    public void setCustomerComments(String customerComments) {
        if (null != customerComments) {
            this.customerComments = customerComments;
        } else {
            this.customerComments = "";
        }
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        if (null != customerAddress) {
            this.customerAddress = customerAddress;
        } else {
            this.customerAddress = "";
        }
    }

    public String getCustomerCountry() {
        return customerCountry;
    }

    public void setCustomerCountry(String customerCountry) {
        if (null != customerCountry) {
            this.customerCountry = customerCountry;
        } else {
            this.customerCountry = "";
        }
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        if (null != customerEmail) {
            this.customerEmail = customerEmail.toLowerCase().trim();
        } else {
            this.customerEmail = "";
        }
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        if (null != customerName) {
            this.customerName = customerName;
        } else {
            this.customerName = "";
        }
    }

    public String getCustomerState() {
        return customerState;
    }

    public void setCustomerState(String customerState) {
        if (null != customerState) {
            this.customerState = customerState;
        } else {
            this.customerState = "";
        }
    }

    public String getCustomerUserName() {
        return customerUserName;
    }

    /**
     * Trims first and lower-cases second, the reverse of setCustomerEmail, with the same result: "
     * UserX " becomes "userx".
     */
    public void setCustomerUserName(String customerUserName) {
        if (null != customerUserName) {
            this.customerUserName = customerUserName.trim().toLowerCase();
        } else {
            this.customerUserName = "";
        }
    }

    public String getCustomerZipcode() {
        return customerZipcode;
    }

    public void setCustomerZipcode(String customerZipcode) {
        if (null != customerZipcode) {
            this.customerZipcode = customerZipcode;
        } else {
            this.customerZipcode = "";
        }
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(String customerCity) {
        if (null != customerCity) {
            this.customerCity = customerCity;
        } else {
            this.customerCity = "";
        }
    }

    /**
     * Folds the nine fields in the same order that equals checks them: starting from 7, each step
     * computes 37 * hash + field hash, and int overflow wraps silently. Equal customers therefore
     * get the same hash. The null checks would give 0, but the setters never store null.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 37 * hash + (this.customerUserName != null ? this.customerUserName.hashCode() : 0);
        hash = 37 * hash + (this.customerEmail != null ? this.customerEmail.hashCode() : 0);
        hash = 37 * hash + (this.customerName != null ? this.customerName.hashCode() : 0);
        hash = 37 * hash + (this.customerCountry != null ? this.customerCountry.hashCode() : 0);
        hash = 37 * hash + (this.customerAddress != null ? this.customerAddress.hashCode() : 0);
        hash = 37 * hash + (this.customerCity != null ? this.customerCity.hashCode() : 0);
        hash = 37 * hash + (this.customerState != null ? this.customerState.hashCode() : 0);
        hash = 37 * hash + (this.customerZipcode != null ? this.customerZipcode.hashCode() : 0);
        hash = 37 * hash + (this.customerComments != null ? this.customerComments.hashCode() : 0);
        return hash;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain Customer.
     * Each field is compared case-sensitively with String.equals; only email and user name behave
     * case-insensitively, because their setters already lower-cased them. One differing field,
     * comments included, makes two customers unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Customer other = (Customer) obj;
        if (this.customerUserName == null ? other.customerUserName != null : !this.customerUserName.equals(other.customerUserName)) {
            return false;
        }
        if (this.customerEmail == null ? other.customerEmail != null : !this.customerEmail.equals(other.customerEmail)) {
            return false;
        }
        if (this.customerName == null ? other.customerName != null : !this.customerName.equals(other.customerName)) {
            return false;
        }
        if (this.customerCountry == null ? other.customerCountry != null : !this.customerCountry.equals(other.customerCountry)) {
            return false;
        }
        if (this.customerAddress == null ? other.customerAddress != null : !this.customerAddress.equals(other.customerAddress)) {
            return false;
        }
        if (this.customerCity == null ? other.customerCity != null : !this.customerCity.equals(other.customerCity)) {
            return false;
        }
        if (this.customerState == null ? other.customerState != null : !this.customerState.equals(other.customerState)) {
            return false;
        }
        if (this.customerZipcode == null ? other.customerZipcode != null : !this.customerZipcode.equals(other.customerZipcode)) {
            return false;
        }
        if (this.customerComments == null ? other.customerComments != null : !this.customerComments.equals(other.customerComments)) {
            return false;
        }
        return true;
    }
}
