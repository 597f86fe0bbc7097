/*
 * Wraps a list of Orderdetails in a single result property, which stays null until setResult is
 * called.
 */
package pnp.resthandler.datatypes;

import java.util.ArrayList;

public class OrderdetailsList {
	private ArrayList<Orderdetails> result;

	public ArrayList<Orderdetails> getResult() {
		return result;
	}

	public void setResult(ArrayList<Orderdetails> result) {
		this.result = result;
	}
}
