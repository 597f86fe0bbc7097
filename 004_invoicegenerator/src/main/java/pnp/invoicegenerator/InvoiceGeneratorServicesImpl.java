/*
 * Exposes invoice generation as a lookup-registered service and runs each accepted request on a
 * new thread against the shared generator singleton. The pending flag is set here before the
 * thread starts, and the generator clears it when its run ends, so callers can poll pending state
 * and progress meanwhile.
 */
package pnp.invoicegenerator;

import java.util.ArrayList;

import org.openide.util.lookup.ServiceProvider;

import pnp.services.datatypes.CompleteOrder;
import pnp.services.invoicegenerator.InvoiceGeneratorServices;

/**
 *
 * description: Service implementation that generates invoices on a background thread
 */
@ServiceProvider(service = InvoiceGeneratorServices.class)
public class InvoiceGeneratorServicesImpl implements InvoiceGeneratorServices {

    @Override
    public void generateInvoices(final ArrayList<CompleteOrder> orders, final String filename) {
        // A request made while a run is still pending is ignored, with nothing returned to tell
        // the caller.
        if (!InvoiceGenerator.getInstance().isUpdatePending()) {
            InvoiceGenerator.getInstance().setUpdatePending(true);
            /**
             * create new thread
             */
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        InvoiceGenerator.getInstance().build(orders, filename);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    public int getUpdatePercentage() {
        // The cast truncates, so 66.67 percent is reported as 66.
        return (int) InvoiceGenerator.getInstance().getUpdatePercentage();
    }

    @Override
    public boolean updatePending() {
        return InvoiceGenerator.getInstance().isUpdatePending();
    }
}
