package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * PostageRateRequest complex type: a request for the price of one label.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostageRateRequest")
public class PostageRateRequest
    extends CommonLabelRequestAndPostageRateRequest {


}
