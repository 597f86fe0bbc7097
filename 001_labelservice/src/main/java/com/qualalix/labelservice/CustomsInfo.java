package com.qualalix.labelservice;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * CustomsInfo complex type: the customs form of an international label.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomsInfo", propOrder = {
    "contentsType",
    "customsItems"
})
public class CustomsInfo
    extends DataValidator {

    @XmlElement(name = "ContentsType")
    protected String contentsType;
    @XmlElement(name = "CustomsItems")
    protected List<CustomsItem> customsItems;

    /**
     * Gets the value of the contentsType property.
     */
    public String getContentsType() {
        return contentsType;
    }

    /**
     * Sets the value of the contentsType property.
     */
    public void setContentsType(String value) {
        this.contentsType = value;
    }

    /**
     * Gets the live list of customsItems; add to it to set the value.
     */
    public List<CustomsItem> getCustomsItems() {
        if (customsItems == null) {
            customsItems = new ArrayList<CustomsItem>();
        }
        return this.customsItems;
    }

}
