package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UseAddressOnFile.
 * 
 * <p>The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;simpleType name="UseAddressOnFile">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NO"/>
 *     &lt;enumeration value="YES"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "UseAddressOnFile")
@XmlEnum
public enum UseAddressOnFile {

    /**
     * Constant names are the wire strings. They are declared NO then YES, the reverse of YesNo, so
     * compare by constant or value(), never by ordinal.
     */
    NO,
    YES;

    public String value() {
        return name();
    }

    public static UseAddressOnFile fromValue(String v) {
        return valueOf(v);
    }

}
