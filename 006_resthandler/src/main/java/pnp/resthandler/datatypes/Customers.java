/*
 * A plain data holder for one customer's account and postal fields. Each field is a private string
 * with a getter and a setter that do no checking. XmlRootElement lets JAXB bind the class as a
 * root element. Serializable with a fixed serialVersionUID means Java serialization does not rely
 * on a computed one.
 */
package pnp.resthandler.datatypes;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A customer of a seller website, as its entity.orderdetails resource carries it.
 */
@XmlRootElement
public class Customers implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Every field starts null and stays null until its setter is called. Setters store the given
     * reference as is, null included.
     */
    private String customerUserName;
    private String customerEmail;
    /**
     * The name is held as separate first and last parts, not one display name.
     */
    private String customerFirstName;
    private String customerLastName;
    private String customerAddress;
    private String customerCity;
    private String customerState;
    private String customerZipCode;
    private String customerCountry;

    public String getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(String customerUserName) {
        this.customerUserName = customerUserName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    public String getCustomerState() {
        return customerState;
    }

    public void setCustomerState(String customerState) {
        this.customerState = customerState;
    }

    public String getCustomerZipCode() {
        return customerZipCode;
    }

    public void setCustomerZipCode(String customerZipCode) {
        this.customerZipCode = customerZipCode;
    }

    public String getCustomerCountry() {
        return customerCountry;
    }

    public void setCustomerCountry(String customerCountry) {
        this.customerCountry = customerCountry;
    }
}
