/*
 * Declares postage operations: labels for a PreparedIndicium returned in a JAX-WS Holder, rate
 * calculation, buying postage, balance lookup, refunds by tracking number and passphrase changes.
 * getActualError exposes error text separately from the boolean and float results.
 */
package pnp.services.endicia;

import com.qualalix.labelservice.ArrayOfString;

import javax.xml.ws.Holder;

import pnp.services.datatypes.PreparedIndicium;

public interface EndiciaServices {

	public Holder<String> getPostageLabel(PreparedIndicium indiciumToProcess, boolean flag);
	public float buyPostage(String postageToBuy);
	public float getPostageBalance(String accountNumber, String passPhrase);
	public float calculatePostageRate(PreparedIndicium indiciumToProcess);
	public boolean getRefund(String trackingNumber);
	public String getActualError();
	public String[] getSCAN(ArrayOfString requestId);
	public boolean isLive();
	public boolean changePassPhrase(String currentPassPhrase, String newPassPhrase, String requesterID);
}
