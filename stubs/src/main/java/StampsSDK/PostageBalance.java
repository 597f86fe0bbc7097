/*
 * Stand-in for the generated client of the Stamps SOAP service (SWS IM v29), which no registry
 * serves: the types and members that this program calls, written from its callers.
 */
package StampsSDK;

import java.math.BigDecimal;

public class PostageBalance {

    private BigDecimal availablePostage;
    private BigDecimal controlTotal;

    public BigDecimal getAvailablePostage() { return availablePostage; }
    public void setAvailablePostage(BigDecimal value) { availablePostage = value; }
    public BigDecimal getControlTotal() { return controlTotal; }
    public void setControlTotal(BigDecimal value) { controlTotal = value; }
}
