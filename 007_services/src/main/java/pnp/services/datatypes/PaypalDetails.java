/*
 * Carries one PayPal payment as plain fields, each with a getter and setter, plus the list of eBay
 * item lines it paid for. Amounts are floats. Dates, the multi-item field and the buyer, country
 * and address fields are all strings, held as given with no parsing or checks. Each setter stores
 * its argument as is, so the object can be filled field by field in any order. Unset strings stay
 * null, numbers 0 and linked false.
 */
package pnp.services.datatypes;

import java.util.ArrayList;
import java.util.List;

/**
 * A PayPal payment as stored in PaypalDetails, with the eBay items it paid for (never null).
 */
public class PaypalDetails {

    private String paypalTransactionID;
    private String email;
    private String firstName;
    private String lastName;
    private String countryCode;
    private String countryName;
    private String street1;
    private String street2;
    private String cityName;
    private String stateOrProvince;
    private String postalCode;
    private String transactionType;
    private String paymentType;
    /**
     * paymentDate is held as text with no date type or format applied here, so callers must parse
     * it before comparing dates.
     */
    private String paymentDate;
    /**
     * grossAmount, tax and shippingAmount are floats, so cents can round; for example, 0.1f is not
     * exactly one tenth.
     */
    private float grossAmount;
    private String paymentStatus;
    private String shippingMethod;
    private String custom;
    private String memo;
    private String buyerID;
    private String closingDate;
    /**
     * multiItem is a String, not a boolean, so its values are whatever was stored.
     */
    private String multiItem;
    /**
     * Defaults to false on a new instance.
     */
    private boolean linked;
    private float tax;
    private String currencyCode;
    private float shippingAmount;
    /**
     * Starts as an empty ArrayList, so a new payment has no items rather than a null list.
     */
    private List<EbayTransactions> ebayItems = new ArrayList<EbayTransactions>();

    public String getPaypalTransactionID() {
        return paypalTransactionID;
    }

    public void setPaypalTransactionID(String paypalTransactionID) {
        this.paypalTransactionID = paypalTransactionID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStateOrProvince() {
        return stateOrProvince;
    }

    public void setStateOrProvince(String stateOrProvince) {
        this.stateOrProvince = stateOrProvince;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public float getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(float grossAmount) {
        this.grossAmount = grossAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getBuyerID() {
        return buyerID;
    }

    public void setBuyerID(String buyerID) {
        this.buyerID = buyerID;
    }

    public String getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    public String getMultiItem() {
        return multiItem;
    }

    public void setMultiItem(String multiItem) {
        this.multiItem = multiItem;
    }

    public boolean isLinked() {
        return linked;
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    public float getTax() {
        return tax;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public float getShippingAmount() {
        return shippingAmount;
    }

    public void setShippingAmount(float shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    /**
     * Returns the live list, not a copy, so adding to it adds items to this payment.
     */
    public List<EbayTransactions> getEbayItems() {
        return ebayItems;
    }

    /**
     * Replaces the list reference itself. A caller still holding the old list no longer affects
     * this payment, and passing null makes getEbayItems return null.
     */
    public void setEbayItems(List<EbayTransactions> ebayItems) {
        this.ebayItems = ebayItems;
    }
}
