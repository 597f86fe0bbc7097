/*
 * Registers an implementation of StampsServices through the lookup ServiceProvider annotation, and
 * each of its methods forwards to the shared StampsConnectionManager instance. As a result, every
 * caller found through lookup shares one session token, control total and error state. The first
 * call to any method creates that manager.
 */
package pnp.stamps.api;

import StampsSDK.AccountInfo;
import StampsSDK.Address;
import StampsSDK.ArrayOfGuid;
import StampsSDK.ArrayOfRateV11;
import StampsSDK.PurchaseStatus;
import StampsSDK.RateV11;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;

import org.openide.util.lookup.ServiceProvider;

import pnp.services.datatypes.PreparedIndicium;
import pnp.services.stamps.StampsServices;

@ServiceProvider(service = StampsServices.class)
public class StampsServicesImpl implements StampsServices
{

  @Override
  public String authenticateUser(String userName, String password) {
      // The returned authenticator is also kept inside the manager, so later calls from any caller
      // use it.
      return StampsConnectionManager.getInstance().authenticateUser(userName, password);
  }

  @Override
  public AccountInfo getAccountInfo() {
    return StampsConnectionManager.getInstance().getAccountInfo();
  }

  @Override
  public int purchasePostage(Float purchased) {
    return StampsConnectionManager.getInstance().purchasePostage(purchased);
  }

  @Override
  public PurchaseStatus getPurchaseStatus(int transactionID) {
    return StampsConnectionManager.getInstance().getPurchaseStatus(transactionID);
  }

  @Override
  public Address cleanseAddress(Address address) {
    return StampsConnectionManager.getInstance().cleanseAddress(address);
  }

  @Override
  public ArrayOfRateV11 getRates(RateV11 rate) {
    return StampsConnectionManager.getInstance().getRates(rate);
  }

  @Override
  public boolean cancelIndicium(String stampsTxID) {
    return StampsConnectionManager.getInstance().cancelIndicium(stampsTxID);
  }

  @Override
  public Holder<String> createIndicium(PreparedIndicium indicium) {
    return StampsConnectionManager.getInstance().createIndicium(indicium);
  }

  @Override
  public String createScanForm(Address fromAddress, ArrayOfGuid stampsTxIDs,
          XMLGregorianCalendar shipDate, boolean printInstructions) {
      return StampsConnectionManager.getInstance().createScanForm(fromAddress, stampsTxIDs, shipDate, printInstructions);
  }

  /**
   * Returns the manager's last authentication failure message, shared across all callers rather
   * than kept per caller.
   */
  @Override
  public String getAuthenticationError() {
    return StampsConnectionManager.getInstance().getAuthenticationError();
  }

  /**
   * Returns the message of the manager's most recent failed service call, whichever caller made
   * it.
   */
  @Override
  public String getActualError() {
    return StampsConnectionManager.getInstance().getActualError();
  }

  @Override
  public boolean isLive() {
      return StampsConnectionManager.getInstance().isIsLive();
  }
}
