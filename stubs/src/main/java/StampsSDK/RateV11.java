/*
 * Stand-in for the generated client of the Stamps SOAP service (SWS IM v29), which no registry
 * serves: the types and members that this program calls, written from its callers.
 */
package StampsSDK;

import java.math.BigDecimal;

public class RateV11 {

    private String fromZIPCode;
    private String toZIPCode;
    private double weightLb;
    private double weightOz;
    private ServiceType serviceType;
    private PackageTypeV6 packageType;
    private BigDecimal amount;

    public String getFromZIPCode() { return fromZIPCode; }
    public void setFromZIPCode(String value) { fromZIPCode = value; }
    public String getToZIPCode() { return toZIPCode; }
    public void setToZIPCode(String value) { toZIPCode = value; }
    public double getWeightLb() { return weightLb; }
    public void setWeightLb(double value) { weightLb = value; }
    public double getWeightOz() { return weightOz; }
    public void setWeightOz(double value) { weightOz = value; }
    public ServiceType getServiceType() { return serviceType; }
    public void setServiceType(ServiceType value) { serviceType = value; }
    public PackageTypeV6 getPackageType() { return packageType; }
    public void setPackageType(PackageTypeV6 value) { packageType = value; }
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal value) { amount = value; }
}
