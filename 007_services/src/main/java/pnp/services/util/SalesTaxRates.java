package pnp.services.util;

import java.util.HashMap;

public class SalesTaxRates {
  /**
   * Holds one rate per code; it is filled only by init.
   */
  private HashMap<String, Float> _salesTaxMap = new HashMap<String, Float>();
  private static SalesTaxRates _instance;

  private SalesTaxRates() {
    init();
  }

  /**
   * Basis for fetching the instance of this singleton class
   * @return instance of this singleton class
   */
  public static SalesTaxRates getInstance() {
    // The instance is built on the first call, and the table is filled only then, once per
    // instance.
    if (null == _instance) {
      _instance = new SalesTaxRates();
    }
    return _instance;
  }

  /**
   * Load a lookup table of sales tax rates for the states and territories.
   */
  private void init() {
    // Rates are fractions of the amount, so .075 on 100 gives 7.5; a listed 0 rate still counts as
    // a known key.
    _salesTaxMap.put("AL", .04f);
    _salesTaxMap.put("AK", .0f);
    _salesTaxMap.put("AZ", .066f);
    _salesTaxMap.put("AR", .06f);
    _salesTaxMap.put("CA", .075f);
    _salesTaxMap.put("CO", .029f);
    _salesTaxMap.put("CT", .0635f);
    _salesTaxMap.put("DE", .0f);
    _salesTaxMap.put("DC", .06f);
    _salesTaxMap.put("FL", .06f);
    _salesTaxMap.put("GA", .04f);
    _salesTaxMap.put("GU", .04f);
    _salesTaxMap.put("HI", .04f);
    _salesTaxMap.put("ID", .06f);
    _salesTaxMap.put("IL", .0625f);
    _salesTaxMap.put("IN", .07f);
    _salesTaxMap.put("IA", .06f);
    _salesTaxMap.put("KS", .063f);
    _salesTaxMap.put("KY", .06f);
    _salesTaxMap.put("LA", .04f);
    _salesTaxMap.put("ME", .05f);
    _salesTaxMap.put("MD", .06f);
    _salesTaxMap.put("MA", .0625f);
    _salesTaxMap.put("MI", .06f);
    _salesTaxMap.put("MN", .06875f);
    _salesTaxMap.put("MS", .07f);
    _salesTaxMap.put("MO", .04225f);
    _salesTaxMap.put("MT", .0f);
    _salesTaxMap.put("NE", .055f);
    _salesTaxMap.put("NV", .0685f);
    _salesTaxMap.put("NH", .0f);
    _salesTaxMap.put("NJ", .07f);
    _salesTaxMap.put("NM", .05125f);
    _salesTaxMap.put("NY", .04f);
    _salesTaxMap.put("NC", .0475f);
    _salesTaxMap.put("ND", .05f);
    _salesTaxMap.put("OH", .055f);
    _salesTaxMap.put("OK", .045f);
    _salesTaxMap.put("OR", .0f);
    _salesTaxMap.put("PA", .06f);
    _salesTaxMap.put("PR", .055f);
    _salesTaxMap.put("RI", .07f);
    _salesTaxMap.put("SC", .06f);
    _salesTaxMap.put("SD", .04f);
    _salesTaxMap.put("TN", .07f);
    _salesTaxMap.put("TX", .0625f);
    _salesTaxMap.put("UT", .047f);
    _salesTaxMap.put("VT", .06f);
    _salesTaxMap.put("VA", .05f);
    _salesTaxMap.put("WA", .065f);
    _salesTaxMap.put("WV", .06f);
    _salesTaxMap.put("WI", .05f);
    _salesTaxMap.put("WY", .04f);
  }
  
  /**
   * @param stateAbbreviation must be the two-letter abbreviation for their state.
   * @return a floating-point number representing the state tax rate.  NOTE: This is only the base
   * state rate(s).  Local tax rates are not included.
   */
  public float getDefaultTaxRate(String stateAbbreviation) {
    // Keys are case-sensitive two-letter codes, so "ca", null or an unknown code returns 0, the
    // same as a listed zero-rate state.
    if (!_salesTaxMap.containsKey(stateAbbreviation))
      return 0.0f;
    return (_salesTaxMap.get(stateAbbreviation));
  }

}
