/*
 * Carries a named fee with its ID, a percentage part and a flat cost part, each a plain field
 * stored as set with no range checks; nothing here combines the two parts into an amount, so
 * callers read both.
 */
package pnp.services.datatypes;

public class CustomFee {

    private int customFeeID;
    private String feeName;
    private double feePercentage;
    private double feeFlatCost;

    public int getCustomFeeID() {
        return customFeeID;
    }

    public void setCustomFeeID(int customFeeID) {
        this.customFeeID = customFeeID;
    }

    public double getFeeFlatCost() {
        return feeFlatCost;
    }

    public void setFeeFlatCost(double feeFlatCost) {
        this.feeFlatCost = feeFlatCost;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public double getFeePercentage() {
        return feePercentage;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }

}
