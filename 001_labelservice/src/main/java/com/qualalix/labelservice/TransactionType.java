package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TransactionType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="TransactionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="PRINT"/>
 *     &lt;enumeration value="PURCHASE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TransactionType")
@XmlEnum
public enum TransactionType {

    /**
     * No XmlEnumValue is given, so the constant names are the exact wire strings; renaming one
     * changes the XML.
     */
    PRINT, PURCHASE;

    public String value() {
        return name();
    }

    /**
     * Matching is case sensitive: "print" throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static TransactionType fromValue(String v) {
        return valueOf(v);
    }

}
