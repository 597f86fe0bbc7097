/*
 * Stand-in for the generated client of the Stamps SOAP service (SWS IM v29), which no registry
 * serves: the types and members that this program calls, written from its callers.
 */
package StampsSDK;

public class Address {

    private String address1;
    private String address2;
    private String address3;
    private String checkDigit;
    private String city;
    private String cleanseHash;
    private String company;
    private String country;
    private String dPB;
    private String department;
    private String extension;
    private String firstName;
    private String fullName;
    private String lastName;
    private String middleName;
    private String namePrefix;
    private String nameSuffix;
    private String overrideHash;
    private String phoneNumber;
    private String postalCode;
    private String province;
    private String state;
    private String title;
    private String urbanization;
    private String zIPCode;
    private String zIPCodeAddOn;

    public String getAddress1() { return address1; }
    public void setAddress1(String value) { address1 = value; }
    public String getAddress2() { return address2; }
    public void setAddress2(String value) { address2 = value; }
    public String getAddress3() { return address3; }
    public void setAddress3(String value) { address3 = value; }
    public String getCheckDigit() { return checkDigit; }
    public void setCheckDigit(String value) { checkDigit = value; }
    public String getCity() { return city; }
    public void setCity(String value) { city = value; }
    public String getCleanseHash() { return cleanseHash; }
    public void setCleanseHash(String value) { cleanseHash = value; }
    public String getCompany() { return company; }
    public void setCompany(String value) { company = value; }
    public String getCountry() { return country; }
    public void setCountry(String value) { country = value; }
    public String getDPB() { return dPB; }
    public void setDPB(String value) { dPB = value; }
    public String getDepartment() { return department; }
    public void setDepartment(String value) { department = value; }
    public String getExtension() { return extension; }
    public void setExtension(String value) { extension = value; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String value) { firstName = value; }
    public String getFullName() { return fullName; }
    public void setFullName(String value) { fullName = value; }
    public String getLastName() { return lastName; }
    public void setLastName(String value) { lastName = value; }
    public String getMiddleName() { return middleName; }
    public void setMiddleName(String value) { middleName = value; }
    public String getNamePrefix() { return namePrefix; }
    public void setNamePrefix(String value) { namePrefix = value; }
    public String getNameSuffix() { return nameSuffix; }
    public void setNameSuffix(String value) { nameSuffix = value; }
    public String getOverrideHash() { return overrideHash; }
    public void setOverrideHash(String value) { overrideHash = value; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String value) { phoneNumber = value; }
    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String value) { postalCode = value; }
    public String getProvince() { return province; }
    public void setProvince(String value) { province = value; }
    public String getState() { return state; }
    public void setState(String value) { state = value; }
    public String getTitle() { return title; }
    public void setTitle(String value) { title = value; }
    public String getUrbanization() { return urbanization; }
    public void setUrbanization(String value) { urbanization = value; }
    public String getZIPCode() { return zIPCode; }
    public void setZIPCode(String value) { zIPCode = value; }
    public String getZIPCodeAddOn() { return zIPCodeAddOn; }
    public void setZIPCodeAddOn(String value) { zIPCodeAddOn = value; }
}
