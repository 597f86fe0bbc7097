package pnp.services.invoicegenerator;

import java.util.ArrayList;

import pnp.services.datatypes.CompleteOrder;

public interface InvoiceGeneratorServices {

	/*
	 * Use Case criteria:
	 * The progress of order generation can be monitored.
	 */
	public void generateInvoices(ArrayList<CompleteOrder> ordersForInvoices, String destinationPath); //Takes a list of Orders and generates invoices for the destination path.
	/**
	 * Returns int, while EbayServices.getUpdatePercentage returns long, so the two values need
	 * conversion to be shared.
	 */
	public int getUpdatePercentage();
	public boolean updatePending();//Whether a progress update of the Invoice Generation is pending
	
}
