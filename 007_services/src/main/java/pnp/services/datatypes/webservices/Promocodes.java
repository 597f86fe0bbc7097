/*
 * Mutable JAXB bean with a code string, a float discount and two flags, and one getter/setter pair
 * per field over the implicit no-argument constructor that JAXB binding needs. Until its setters
 * run, the code is null, the discount 0 and both flags false.
 */
package pnp.services.datatypes.webservices;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A promotion code of a seller website, as its entity.promocodes resource carries it.
 */
@XmlRootElement
public class Promocodes implements Serializable {

    private String promoCode;
    private float discount;
    private boolean permanent;
    private boolean oneUse;

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    public boolean isOneUse() {
        return oneUse;
    }

    public void setOneUse(boolean oneUse) {
        this.oneUse = oneUse;
    }
}
