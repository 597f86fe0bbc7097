package com.qualalix.labelservice;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * CustomsItem complex type: one line of a customs form.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomsItem", propOrder = {
    "description",
    "quantity",
    "weight",
    "value"
})
public class CustomsItem
    extends DataValidator {

    @XmlElement(name = "Description")
    protected String description;
    @XmlElement(name = "Quantity")
    protected int quantity;
    @XmlElement(name = "Weight")
    protected double weight;
    @XmlElement(name = "Value")
    protected BigDecimal value;

    /**
     * Gets the value of the description property.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the quantity property.
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * Sets the value of the quantity property.
     */
    public void setQuantity(int value) {
        this.quantity = value;
    }

    /**
     * Gets the value of the weight property.
     */
    public double getWeight() {
        return weight;
    }

    /**
     * Sets the value of the weight property.
     */
    public void setWeight(double value) {
        this.weight = value;
    }

    /**
     * Gets the value of the value property.
     */
    public BigDecimal getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(BigDecimal value) {
        this.value = value;
    }

}
