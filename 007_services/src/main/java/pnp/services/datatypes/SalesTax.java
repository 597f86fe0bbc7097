/*
 * Holds one tax rate with its abbreviation, identifier and enabled flag, plus a sales total that
 * starts at 0 and is set by callers; getTotalTaxes multiplies that total by the rate.
 */
package pnp.services.datatypes;

/**
 * A sales tax object
 */
public class SalesTax {
    private String Abbreviation;
    private String Identifier;
    private Float Cost;
    private boolean Enabled;
    private Float totalSales;
    
    public SalesTax(String Abbreviation, String Identifier, Float Cost, boolean Enabled){
        this.Abbreviation = Abbreviation;
        this.Identifier = Identifier;
        this.Cost = Cost;
        this.Enabled = Enabled;
        this.totalSales = 0.0f;
    }

    public Float getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(Float totalSales) {
        this.totalSales = totalSales;
    }

    public float getTotalTaxes(){
        // Both Floats are unboxed, so a null Cost or totalSales stored through the setters throws
        // a NullPointerException here; for example, totalSales 200.0 and Cost 0.05 give 10.0.
        return totalSales*Cost;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String Abbreviation) {
        this.Abbreviation = Abbreviation;
    }

    public Float getCost() {
        return Cost;
    }

    public void setCost(Float Cost) {
        this.Cost = Cost;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String Identifier) {
        this.Identifier = Identifier;
    }
}
