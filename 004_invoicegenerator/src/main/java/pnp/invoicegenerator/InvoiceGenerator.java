package pnp.invoicegenerator;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;

import net.sf.dynamicreports.jasper.builder.JasperReportBuilder;
import net.sf.dynamicreports.jasper.builder.export.Exporters;
import net.sf.dynamicreports.report.builder.DynamicReports;

import pnp.invoicegenerator.invoices.InvoiceDesign;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.listenermanager.ListenerManager;

/**
 *
 * description: Creates invoices for orders and exports them into a single PDF file
 */
public class InvoiceGenerator {

    private static InvoiceGenerator _instance;

    /**
     * Static, so every caller of the single instance reads the same run state. Reset to 0 when
     * each build starts and set to 100 when it ends.
     */
    private static float _progress;
    private static boolean _updatePending;

    /**
     * Using singleton pattern in class initially
     */
    private InvoiceGenerator() {
        _updatePending = false;
        _progress = 0.0f;
    }

    public static InvoiceGenerator getInstance() {
        if (null == _instance) {
            _instance = new InvoiceGenerator();
        }
        return _instance;
    }

    /**
     * Build the invoices for the given orders and save them as one PDF file
     *
     * @param orders: orders for which invoices are to be build
     * @param filename: destination path of invoice file to be saved
     */
    public void build(ArrayList<CompleteOrder> orders, String filename) {
        // Reset so progress for this run starts from zero rather than the previous run's 100.
        _progress = 0.0f;
        if (orders != null && !orders.isEmpty()) {
            if (filename != null && !filename.isEmpty()) {
                try {
                    int position = 0;
                    ArrayList<JasperReportBuilder> invoices = new ArrayList<>();
                    Iterator<CompleteOrder> iter = orders.iterator();
                    /**
                     *
                     * description: for showing the invoice progress
                     */
                    while (iter.hasNext()) {
                        position++;
                        // Counts the order about to be built, so with 4 orders the passes report
                        // 25.0, 50.0, 75.0 and 100.0.
                        _progress = (((float) position / (float) orders.size()) * 100);
                        // Listeners are notified once per order, and once more when the run has
                        // finished.
                        ListenerManager.getInstance().notify(ListenerManager.INVOICE_PROGRESS_LISTENER);
                        CompleteOrder order = iter.next();
                        JasperReportBuilder report = generateInvoice(order);
                        if (report == null) {
                            JOptionPane.showMessageDialog(null, "Could not create invoice for order number: " + order.getOrder().getOrderID());
                        } else {
                            invoices.add(report);
                        }
                    }
                    // All invoices are concatenated into one report, so the PDF holds one invoice
                    // after another in list order.
                    DynamicReports.concatenatedReport().
                            concatenate(invoices.toArray(new JasperReportBuilder[0]))
                            .toPdf(Exporters.pdfExporter(filename));
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null, "Something entirely unexpected happened.\nPlease keep a record "
                            + "of the orders invoice attempted to create and save a copy of your current database.");
                    ex.printStackTrace();
                }
            }
        }
        // Also reached after null or empty orders, an empty filename or a caught exception, so a
        // waiting caller still sees 100 and the pending flag cleared.
        _progress = 100.0f;
        _updatePending = false;
        // Told once more when the run has finished, so listeners see it complete.
        ListenerManager.getInstance().notify(ListenerManager.INVOICE_PROGRESS_LISTENER);
    }

    private JasperReportBuilder generateInvoice(CompleteOrder order) {
        return new InvoiceDesign().build(order);
    }

    /**
     * Percentage of the invoices created
     *
     * @return progress of the current run, from 0 to 100
     */
    public float getUpdatePercentage() {
        return _progress;
    }

    /**
     * Marks whether an invoice generation run is pending
     *
     * @param updatePending
     */
    public void setUpdatePending(boolean updatePending) {
        _updatePending = updatePending;
    }

    public boolean isUpdatePending() {
        return _updatePending;
    }
}
