/*
 * Collects the input options and the result slots for one postage label request built on the
 * imported SDK types. Addresses, customs data, image settings and notification flags are plain
 * fields. The rate and the values meant to come back from the call sit in JAX-WS Holder objects,
 * whose value fields a web service call can fill in, so a caller hands over the holders and reads
 * each value afterwards. Every constructor first runs defaultValues, which creates the holders,
 * draws a fresh integrator transaction id and reads the current user name, and only then applies
 * its arguments.
 */
package pnp.services.datatypes;

import StampsSDK.Address;
import StampsSDK.ArrayOfBase64Binary;
import StampsSDK.CustomsV2;
import StampsSDK.EltronPrinterDPIType;
import StampsSDK.ImageType;
import StampsSDK.NonDeliveryOption;
import StampsSDK.PostageBalance;
import StampsSDK.RateV11;

import java.util.UUID;

import javax.xml.ws.Holder;

import pnp.services.authenticationmanager.SubscriptionManager;

public class PreparedIndicium
{
    private Address from;
    private Address to;
    /**
     * The constructors replace the default holder with the caller's, so this instance and the
     * caller share one RateV11 slot, and changes to rate.value show on both sides.
     */
    private Holder<RateV11> rate;
    private Holder<String> integratorTxID;
    private Boolean returnImageData;
    private Holder<String> stampsTxID;
    private Holder<String> url;
    private Holder<PostageBalance> postageBalance;
    private Holder<String> mac;
    private Holder<String> postageHash;
    private Holder<ArrayOfBase64Binary> imageData;
    private Holder<String> trackingNumber;
    private String customerID;
    private CustomsV2 customs;
    private Boolean sampleOnly;
    private ImageType imageType;
    private EltronPrinterDPIType eltronPrinterDPIType;
    private String memo;
    private Integer costCodeId;
    private String recipientEmail;
    private Boolean deliveryNotification;
    private Boolean shipmentNotificationCC;
    private Boolean shipmentNotificationCCToMain;
    private Boolean shipmentNotificationFromCompany;
    private Boolean shipmentNotificationCompanyInSubject;
    private Integer rotationDegrees;
    private Integer horizontalOffset;
    private Integer verticalOffset;
    private Integer printDensity;
    private Boolean printMemo;
    private Boolean printInstructions;
    private Boolean requestPostageHash;
    private NonDeliveryOption nonDeliveryOption;
    private Address redirectTo;
    private String originalPostageHash;

    /**
     * Resets every field except from and to. It must run before the constructors assign their
     * arguments, or it would overwrite rate and recipientEmail.
     */
    private void defaultValues()
    {
        // Each holder starts empty, with a null value, until something stores a result; the
        // getters hand out the holders themselves.
        integratorTxID = new Holder<>();
        rate = new Holder<>();
        stampsTxID = new Holder<>();
        url = new Holder<>();
        postageBalance = new Holder<>();
        // The only holder with a starting value, so getPostageBalance().value can be read without
        // a null check before any result is stored.
        postageBalance.value = new PostageBalance();
        mac = new Holder<>();
        postageHash = new Holder<>();
        imageData = new Holder<>();
        trackingNumber = new Holder<>();
        // Each construction calls the SubscriptionManager singleton and copies the user name once;
        // a later change of user does not update an existing instance.
        customerID = SubscriptionManager.getInstance().getUserName();
        // PNG is the default image type; other formats must be chosen with setImageType.
        imageType = ImageType.PNG;
        // Empty rather than null. The four-argument constructor still replaces it with whatever
        // email it receives, null included.
        recipientEmail = "";
        // A fresh random UUID per instance: two labels built back to back get two different ids
        // unless setIntegratorTxID swaps the holder.
        integratorTxID.value = UUID.randomUUID().toString();
        // Layout and print tuning values default to null, meaning no value was given, unlike the
        // Boolean options below, which default to false.
        rotationDegrees = null;
        horizontalOffset = null;
        verticalOffset = null;
        printDensity = null;
        customs = null;
        eltronPrinterDPIType = null;
        memo = null;
        costCodeId = null;
        // Undeliverable mail defaults to RETURN; redirectTo stays null unless set.
        nonDeliveryOption = NonDeliveryOption.RETURN;
        redirectTo = null;
        originalPostageHash = null;
        // Boolean flags start false, not null, so a caller unboxing a getter's result gets false
        // rather than a NullPointerException. The setters still accept null and would undo that.
        printMemo = false;
        printInstructions = false;
        requestPostageHash = false;
        deliveryNotification = false;
        shipmentNotificationCC = false;
        shipmentNotificationCCToMain = false;
        shipmentNotificationFromCompany = false;
        shipmentNotificationCompanyInSubject = false;
        returnImageData = false;
        sampleOnly = false;
    }

    /**
     * Runs defaultValues first, then stores the addresses and the caller's rate holder as
     * references.
     */
    public PreparedIndicium(Address from, Address to, Holder<RateV11> rate)
    {
        defaultValues();
        this.from = from;
        this.to = to;
        this.rate = rate;
    }

    /**
     * Same as the three-argument form, plus a recipient email that overrides the "" default.
     */
    public PreparedIndicium(Address from, Address to, Holder<RateV11> rate, String email)
    {
        defaultValues();
        this.from = from;
        this.to = to;
        this.rate = rate;
        this.recipientEmail = email;
    }

    /**
     * from and to stay null, and rate is an empty holder, until the setters fill them.
     */
    public PreparedIndicium()
    {
        defaultValues();
    }

    public Address getFrom()
    {
        return from;
    }

    public void setFrom(Address from)
    {
        this.from = from;
    }

    public Address getTo()
    {
        return to;
    }

    public void setTo(Address to)
    {
        this.to = to;
    }

    public Holder<RateV11> getRate()
    {
        return rate;
    }

    /**
     * Replaces the whole holder, so code that kept the old holder will not see values stored
     * later.
     */
    public void setRate(Holder<RateV11> rate)
    {
        this.rate = rate;
    }

    public Holder<String> getIntegratorTxID()
    {
        return integratorTxID;
    }

    /**
     * Replacing this holder drops the UUID generated in defaultValues.
     */
    public void setIntegratorTxID(Holder<String> integratorTxID)
    {
        this.integratorTxID = integratorTxID;
    }

    public Boolean getReturnImageData()
    {
        return returnImageData;
    }

    public void setReturnImageData(Boolean returnImageData)
    {
        this.returnImageData = returnImageData;
    }

    public Holder<String> getStampsTxID()
    {
        return stampsTxID;
    }

    public void setStampsTxID(Holder<String> stampsTxID)
    {
        this.stampsTxID = stampsTxID;
    }

    public Holder<String> getUrl()
    {
        return url;
    }

    public void setUrl(Holder<String> url)
    {
        this.url = url;
    }

    /**
     * Returns the live holder, not a copy, so writing to its value changes this object.
     */
    public Holder<PostageBalance> getPostageBalance()
    {
        return postageBalance;
    }

    public void setPostageBalance(Holder<PostageBalance> postageBalance)
    {
        this.postageBalance = postageBalance;
    }

    public Holder<String> getMac()
    {
        return mac;
    }

    public void setMac(Holder<String> mac)
    {
        this.mac = mac;
    }

    public Holder<String> getPostageHash()
    {
        return postageHash;
    }

    public void setPostageHash(Holder<String> postageHash)
    {
        this.postageHash = postageHash;
    }

    public Holder<ArrayOfBase64Binary> getImageData()
    {
        return imageData;
    }

    public void setImageData(Holder<ArrayOfBase64Binary> imageData)
    {
        this.imageData = imageData;
    }

    public Holder<String> getTrackingNumber()
    {
        return trackingNumber;
    }

    public void setTrackingNumber(Holder<String> trackingNumber)
    {
        this.trackingNumber = trackingNumber;
    }

    public String getCustomerID()
    {
        return customerID;
    }

    public void setCustomerID(String customerID)
    {
        this.customerID = customerID;
    }

    public CustomsV2 getCustoms()
    {
        return customs;
    }

    public void setCustoms(CustomsV2 customs)
    {
        this.customs = customs;
    }

    public Boolean getSampleOnly()
    {
        return sampleOnly;
    }

    public void setSampleOnly(Boolean sampleOnly)
    {
        this.sampleOnly = sampleOnly;
    }

    public ImageType getImageType()
    {
        return imageType;
    }

    public void setImageType(ImageType imageType)
    {
        this.imageType = imageType;
    }

    public EltronPrinterDPIType getEltronPrinterDPIType()
    {
        return eltronPrinterDPIType;
    }

    public void setEltronPrinterDPIType(EltronPrinterDPIType eltronPrinterDPIType)
    {
        this.eltronPrinterDPIType = eltronPrinterDPIType;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public Integer getCostCodeId()
    {
        return costCodeId;
    }

    public void setCostCodeId(Integer costCodeId)
    {
        this.costCodeId = costCodeId;
    }

    public String getRecipientEmail()
    {
        return recipientEmail;
    }

    /**
     * Stored as given; null is accepted even though the default is "".
     */
    public void setRecipientEmail(String recipientEmail)
    {
        this.recipientEmail = recipientEmail;
    }

    public Boolean getDeliveryNotification()
    {
        return deliveryNotification;
    }

    public void setDeliveryNotification(Boolean deliveryNotification)
    {
        this.deliveryNotification = deliveryNotification;
    }

    public Boolean getShipmentNotificationCC()
    {
        return shipmentNotificationCC;
    }

    public void setShipmentNotificationCC(Boolean shipmentNotificationCC)
    {
        this.shipmentNotificationCC = shipmentNotificationCC;
    }

    public Boolean getShipmentNotificationCCToMain()
    {
        return shipmentNotificationCCToMain;
    }

    public void setShipmentNotificationCCToMain(Boolean shipmentNotificationCCToMain)
    {
        this.shipmentNotificationCCToMain = shipmentNotificationCCToMain;
    }

    public Boolean getShipmentNotificationFromCompany()
    {
        return shipmentNotificationFromCompany;
    }

    public void setShipmentNotificationFromCompany(Boolean shipmentNotificationFromCompany)
    {
        this.shipmentNotificationFromCompany = shipmentNotificationFromCompany;
    }

    public Boolean getShipmentNotificationCompanyInSubject()
    {
        return shipmentNotificationCompanyInSubject;
    }

    public void setShipmentNotificationCompanyInSubject(Boolean shipmentNotificationCompanyInSubject)
    {
        this.shipmentNotificationCompanyInSubject = shipmentNotificationCompanyInSubject;
    }

    public Integer getRotationDegrees()
    {
        return rotationDegrees;
    }

    public void setRotationDegrees(Integer rotationDegrees)
    {
        this.rotationDegrees = rotationDegrees;
    }

    public Integer getHorizontalOffset()
    {
        return horizontalOffset;
    }

    public void setHorizontalOffset(Integer horizontalOffset)
    {
        this.horizontalOffset = horizontalOffset;
    }

    public Integer getVerticalOffset()
    {
        return verticalOffset;
    }

    public void setVerticalOffset(Integer verticalOffset)
    {
        this.verticalOffset = verticalOffset;
    }

    public Integer getPrintDensity()
    {
        return printDensity;
    }

    public void setPrintDensity(Integer printDensity)
    {
        this.printDensity = printDensity;
    }

    public Boolean getPrintMemo()
    {
        return printMemo;
    }

    public void setPrintMemo(Boolean printMemo)
    {
        this.printMemo = printMemo;
    }

    public Boolean getPrintInstructions()
    {
        return printInstructions;
    }

    public void setPrintInstructions(Boolean printInstructions)
    {
        this.printInstructions = printInstructions;
    }

    public Boolean getRequestPostageHash()
    {
        return requestPostageHash;
    }

    public void setRequestPostageHash(Boolean requestPostageHash)
    {
        this.requestPostageHash = requestPostageHash;
    }

    public NonDeliveryOption getNonDeliveryOption()
    {
        return nonDeliveryOption;
    }

    public void setNonDeliveryOption(NonDeliveryOption nonDeliveryOption)
    {
        this.nonDeliveryOption = nonDeliveryOption;
    }

    public Address getRedirectTo()
    {
        return redirectTo;
    }

    public void setRedirectTo(Address redirectTo)
    {
        this.redirectTo = redirectTo;
    }

    public String getOriginalPostageHash()
    {
        return originalPostageHash;
    }

    /**
     * A plain string, unlike the postageHash holder; defaultValues leaves it null.
     */
    public void setOriginalPostageHash(String originalPostageHash)
    {
        this.originalPostageHash = originalPostageHash;
    }


}
