/*
 * Carries one shipping label as mutable fields: the order and parent order IDs, the addressee,
 * three weights, the Stamps service and package type, the tracking number, URL and cost, and flags
 * for scan, error, canceled and printed. Each field has a plain getter and setter that store and
 * return the value as given. Nothing links one field to another; for example, error can be false
 * while errorDetails holds text. The order lines on the label are kept in orderDetailsList, keyed
 * by Integer.
 */
package pnp.services.datatypes;

import StampsSDK.PackageTypeV6;
import StampsSDK.ServiceType;
import java.util.Date;
import java.util.HashMap;

/**
 * A label as stored in PrintDetails: the addressee, the postage bought and the state of the label.
 * errorDetails is kept in the IndiciumID column and declaredWeight in DeclaredValue.
 */
public class PrintDetails {

    private String orderID;
    private String customer;
    private String email;
    private String firstName;
    private String lastName;
    private String countryCode;
    private String street1;
    private String street2;
    private String city;
    private String state;
    private String postalCode;
    /**
     * weight, packedWeight and declaredWeight are three separate doubles. None is computed from
     * another here, and all start at 0.0.
     */
    private double weight;
    /**
     * shipping and packageType are StampsSDK types and stay null until set.
     */
    private ServiceType shipping;
    private PackageTypeV6 packageType;
    /**
     * errorDetails and actualErrorDetails are separate strings; setting one leaves the other
     * unchanged.
     */
    private String errorDetails;
    private String actualErrorDetails;
    private String stampsID;
    private String tracking;
    private String url;
    /**
     * cost is a double, so sums of many label costs can pick up rounding.
     */
    private double cost;
    private boolean scan;
    /**
     * The four flags start false and are each set on their own.
     */
    private boolean error;
    private boolean canceled;
    private boolean printed;
    private String labelInstructions;
    /**
     * The three Date fields hold the caller's own mutable objects: setters store the reference and
     * getters return it. Changing such a Date elsewhere therefore changes this label's value too.
     */
    private Date dateEntered;
    /**
     * copies is an int count that starts at 0 on a new instance.
     */
    private int copies;
    /**
     * parentOrderID is a String like orderID, so the two can be compared directly with equals.
     */
    private String parentOrderID;
    private double orderTotal;
    private Date shipDate;
    private double packedWeight;
    private double declaredWeight;
    private Date printDate;
    /**
     * printID and printPage are ints that stay 0 until set.
     */
    private int printID;
    private int printPage;
    /**
     * Starts as an empty map. A HashMap keeps no key order, so iterating it does not follow the
     * Integer keys in sequence. Putting a duplicate key replaces the earlier CheckDetails.
     */
    private HashMap<Integer, CheckDetails> orderDetailsList = new HashMap<Integer, CheckDetails>();

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public ServiceType getShipping() {
        return shipping;
    }

    public void setShipping(ServiceType shipping) {
        this.shipping = shipping;
    }

    public PackageTypeV6 getPackageType() {
        return packageType;
    }

    public void setPackageType(PackageTypeV6 packageType) {
        this.packageType = packageType;
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }

    public String getActualErrorDetails() {
        return actualErrorDetails;
    }

    public void setActualErrorDetails(String actualErrorDetails) {
        this.actualErrorDetails = actualErrorDetails;
    }

    public String getStampsID() {
        return stampsID;
    }

    public void setStampsID(String stampsID) {
        this.stampsID = stampsID;
    }

    public String getTracking() {
        return tracking;
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public boolean isScan() {
        return scan;
    }

    public void setScan(boolean scan) {
        this.scan = scan;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public String getLabelInstructions() {
        return labelInstructions;
    }

    public void setLabelInstructions(String labelInstructions) {
        this.labelInstructions = labelInstructions;
    }

    public Date getDateEntered() {
        return dateEntered;
    }

    public void setDateEntered(Date dateEntered) {
        this.dateEntered = dateEntered;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public String getParentOrderID() {
        return parentOrderID;
    }

    public void setParentOrderID(String parentOrderID) {
        this.parentOrderID = parentOrderID;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public Date getShipDate() {
        return shipDate;
    }

    public void setShipDate(Date shipDate) {
        this.shipDate = shipDate;
    }

    public double getPackedWeight() {
        return packedWeight;
    }

    public void setPackedWeight(double packedWeight) {
        this.packedWeight = packedWeight;
    }

    public double getDeclaredWeight() {
        return declaredWeight;
    }

    public void setDeclaredWeight(double declaredWeight) {
        this.declaredWeight = declaredWeight;
    }

    public Date getPrintDate() {
        return printDate;
    }

    public void setPrintDate(Date printDate) {
        this.printDate = printDate;
    }

    public int getPrintID() {
        return printID;
    }

    public void setPrintID(int printID) {
        this.printID = printID;
    }

    public int getPrintPage() {
        return printPage;
    }

    public void setPrintPage(int printPage) {
        this.printPage = printPage;
    }

    /**
     * Returns the live map, so puts through it change this label.
     */
    public HashMap<Integer, CheckDetails> getOrderDetailsList() {
        return orderDetailsList;
    }

    /**
     * Replaces the map reference itself; passing null makes the getter return null.
     */
    public void setOrderDetailsList(HashMap<Integer, CheckDetails> orderDetailsList) {
        this.orderDetailsList = orderDetailsList;
    }
}
