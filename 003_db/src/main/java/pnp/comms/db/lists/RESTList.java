/*
 * Builds a RESTData for one user from that user's subscription row and their eBay, PayPal and
 * Amazon account rows, and passes updates straight to the database manager. getRESTdata reads only
 * the first subscription row, and the three account queries run only when that row exists. Every
 * account row becomes an object pointing back to one shared SubscriptionTemp, which is set on the
 * result. An unknown user still gets a RESTData with default flags and a subscription with no
 * username.
 */
package pnp.comms.db.lists;

import java.sql.ResultSet;
import java.sql.SQLException;

import pnp.comms.db.PNPDatabaseManager;
import pnp.services.datatypes.RESTData;
import pnp.services.datatypes.webservices.Amazonaccount;
import pnp.services.datatypes.webservices.Ebayaccount;
import pnp.services.datatypes.webservices.Paypalaccount;
import pnp.services.datatypes.webservices.SubscriptionTemp;

/**
 * A singleton class storing RESTful Web Service Data.
 */
public class RESTList {

	// Singleton getInstance
	private static RESTList _instance;

	/**
	 * Private constructor for the singleton.
	 */
	private RESTList() {
	}

	/**
	 * Gets the single instance of RESTList.
	 *
	 * @return single instance of RESTList
	 */
	public static RESTList getInstance() {
		// Created lazily on the first call; the constructor does no work.
		if (null == _instance) {
			_instance = new RESTList();
		}

		return _instance;
	}

	/**
	 * Gets the rest data.
	 *
	 * @param userName The users username
	 * @return The users RESTData object
	 */
	public RESTData getRESTdata(String userName) {
		// Created before the query so a subscription is returned even when no row is found.
		SubscriptionTemp subscription = new SubscriptionTemp();
		ResultSet subscriptionRS = PNPDatabaseManager.getInstance().getSubscription(userName);
		RESTData restData = new RESTData();

		if (subscriptionRS != null) {
			try {
				// Only the first row is read; any further subscription rows are ignored.
				if (subscriptionRS.next()) {
					// Set only when a row exists; the account objects below point back to this
					// same instance.
					subscription.setCustomerUserName(userName);

					restData.setFinance(subscriptionRS.getBoolean("Finance"));
					restData.setInventory(subscriptionRS.getBoolean("Inventory"));
					restData.setWebsite(subscriptionRS.getBoolean("Website"));
					restData.setMulti(subscriptionRS.getBoolean("Multi"));
					restData.setPaypal(subscriptionRS.getBoolean("Paypal"));
					restData.setPrint(subscriptionRS.getBoolean("Print"));
					restData.setCurrent(subscriptionRS.getBoolean("Current"));
					restData.setExpire(subscriptionRS.getDate("Expire"));
					restData.setOffline(subscriptionRS.getBoolean("Offline"));
					restData.setTimer(subscriptionRS.getDate("Timer"));
					restData.setPassword(subscriptionRS.getString("Password"));
					restData.setLicense(subscriptionRS.getString("License"));

					// All three account queries are issued before any of them is read.
					ResultSet ebayRS = PNPDatabaseManager.getInstance().getEbayAccount(userName);
					ResultSet paypalRS = PNPDatabaseManager.getInstance().getPaypalAccount(userName);
					ResultSet amazonRS = PNPDatabaseManager.getInstance().getAmazonAccount(userName);

					// A null result set just skips its own loop, so one failed account query does
					// not stop the other two.
					while ((ebayRS != null) && (ebayRS.next())) {
						try {
							Ebayaccount ebayAccount = new Ebayaccount();
							ebayAccount.setEbayAccountID(ebayRS.getString("EbayAccountID"));
							ebayAccount.setEbayAccountNumber(ebayRS.getInt("EbayAccountNumber"));
							ebayAccount.setUserToken(ebayRS.getString("UserToken"));
							ebayAccount.setCustomerUserName(subscription);
							subscription.getEbayaccountCollection().add(ebayAccount);
						} catch (SQLException ex) {
							ex.printStackTrace();
						}
					}

					// Same pattern as the eBay loop: each row becomes one account added to the
					// shared subscription.
					while ((paypalRS != null) && (paypalRS.next())) {
						try {
							Paypalaccount paypalAccount = new Paypalaccount();
							paypalAccount.setPaypalAccountNumber(paypalRS.getInt("PaypalAccountNumber"));
							paypalAccount.setPaypalAccountID(paypalRS.getString("PaypalAccountID"));
							paypalAccount.setAccessToken(paypalRS.getString("AccessToken"));
							paypalAccount.setTokenSecret(paypalRS.getString("TokenSecret"));
							paypalAccount.setCustomerUserName(subscription);
							subscription.getPaypalaccountCollection().add(paypalAccount);
						} catch (SQLException ex) {
							ex.printStackTrace();
						}
					}

					// Same pattern again for Amazon accounts, read last.
					while ((amazonRS != null) && (amazonRS.next())) {
						try {
							Amazonaccount amazonAccount = new Amazonaccount();
							amazonAccount.setAmazonAccountNumber(amazonRS.getInt("AmazonAccountNumber"));
							amazonAccount.setAmazonAccountID(amazonRS.getString("AmazonAccountID"));
							amazonAccount.setUserToken(amazonRS.getString("UserToken"));
							amazonAccount.setCustomerUserName(subscription);
							subscription.getAmazonaccountCollection().add(amazonAccount);
						} catch (SQLException ex) {
							ex.printStackTrace();
						}
					}
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}

		// Reached on every path, so the result always carries a subscription, possibly without
		// username or accounts.
		restData.setSubscription(subscription);

		return restData;

	}

	/**
	 * Update rest data.
	 *
	 * @param restData the rest data
	 */
	public void updateRESTData(RESTData restData) {
		// Delegates directly; no validation and no cached state is touched here.
		PNPDatabaseManager.getInstance().updateRESTData(restData);
	}
}
