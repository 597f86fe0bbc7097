/*
 * Declares the postage operations built on StampsSDK types: authentication, account and purchase
 * queries, address cleansing, rates, and creating or cancelling indicia and scan forms. Error text
 * is read separately through getAuthenticationError and getActualError.
 */
package pnp.services.stamps;

import StampsSDK.AccountInfo;
import StampsSDK.Address;
import StampsSDK.ArrayOfGuid;
import StampsSDK.ArrayOfRateV11;
import StampsSDK.PurchaseStatus;
import StampsSDK.RateV11;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;

import pnp.services.datatypes.PreparedIndicium;

public interface StampsServices {

	public boolean isLive();

	public String authenticateUser(String user, String password);

	public AccountInfo getAccountInfo();

	public int purchasePostage(Float amount);

	public PurchaseStatus getPurchaseStatus(int transactionID);

	public Address cleanseAddress(Address address);

	public ArrayOfRateV11 getRates(RateV11 rates);

	public boolean cancelIndicium(String stampsTxID);

	/**
	 * Returns a JAX-WS Holder, a mutable wrapper whose value field carries the String.
	 */
	public Holder<String> createIndicium(PreparedIndicium indicium);

	public String createScanForm(StampsSDK.Address address, ArrayOfGuid recipientList, XMLGregorianCalendar date, boolean perfomSameAaddress);

	public String getAuthenticationError();

	public String getActualError();
}
