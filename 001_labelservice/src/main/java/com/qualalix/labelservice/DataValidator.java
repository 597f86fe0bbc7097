/*
 * Empty JAXB-mapped base type with no fields of its own; it serves as the common parent for
 * request and option types such as DialAZipOptions, which extends it.
 */
package com.qualalix.labelservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataValidator")
@XmlSeeAlso({
        // JAXB binds every class listed here into any context that binds DataValidator. A subtype
        // left off this list may go unrecognized when a payload names it through xsi:type, unless
        // the context finds it some other way.
        RefundRequest.class,
        SCANRequest.class,
        TransactionsRequest.class,
        PostageRatesRequest.class,
        AccountStatusRequest.class,
        RecreditRequest.class,
        PackagePickupAvailabilityRequest.class,
        ChangePassPhraseRequest.class,
        PackagePickupCancelRequest.class,
        ResetSuspendedAccountRequest.class,
        MultiLocationPackagePickupRequest.class,
        PackagePickupChangeRequest.class,
        IndiciumRequest.class,
        ChallengeQuestionRequest.class,
        PackagePickupRequest.class,
        CustomsItem.class,
        DialAZipOptions.class,
        CommonLabelRequestAndPostageRateRequest.class,
        CustomsInfo.class
})
public class DataValidator {

}
