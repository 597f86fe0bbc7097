/*
 * Turns one complete order into a DynamicReports invoice. Order detail records are grouped by item
 * ID into item lines that count repeats, and those lines become the bean data source of a
 * seven-column table. The title holds the order ID and a bordered ship-to box. The summary shows
 * subtotal, shipping, a computed total and invoice comments from the account preferences of the
 * database service found through lookup. The build call stores the order and a bold style in
 * fields that the helper methods and the inner total expression read later, and that expression
 * reads the order field only when the report is filled, after build has returned.
 */
package pnp.invoicegenerator.invoices;

import static net.sf.dynamicreports.report.builder.DynamicReports.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.sf.dynamicreports.jasper.builder.JasperReportBuilder;
import net.sf.dynamicreports.report.base.expression.AbstractSimpleExpression;
import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.column.TextColumnBuilder;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.component.VerticalListBuilder;
import net.sf.dynamicreports.report.builder.style.StyleBuilder;
import net.sf.dynamicreports.report.builder.subtotal.AggregationSubtotalBuilder;
import net.sf.dynamicreports.report.constant.HorizontalAlignment;
import net.sf.dynamicreports.report.definition.ReportParameters;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.openide.util.Lookup;

import pnp.invoicegenerator.datatypes.ItemLine;
import pnp.services.datatypes.CompleteOrder;
import pnp.services.datatypes.Customer;
import pnp.services.datatypes.OrderDetails;
import pnp.services.db.DBServices;

/**
 *
 * description: Creates Invoice and gets Invoice Details from DB
 */
public class InvoiceDesign {

    private AggregationSubtotalBuilder<BigDecimal> totalSum;

    /**
     * Assigned in build, then read by createCellComponent for the cell label.
     */
    private StyleBuilder bold14Style;

    /**
     * Kept as a field so the total expression, evaluated at fill time after build returns, can
     * reach the order's totals.
     */
    private CompleteOrder order;

    /**
     * Creates and returns the customer invoice data
     *
     * @param order: CompleteOrder data of the invoice
     * @return the invoice report
     */
    public JasperReportBuilder build(CompleteOrder order) {
        // If any failure occurs, null is returned, whether or not the builder was already
        // created. Exceptions are printed, not rethrown.
        JasperReportBuilder report = null;
        try {
            this.order = order;

            // parameters to be filled in the invoice
            report = DynamicReports.report();

            // Keyed by item ID, so each distinct item gets one invoice line however many detail
            // records name it.
            HashMap<String, ItemLine> orderDetailsMap = new HashMap<String, ItemLine>();
            ArrayList<ItemLine> itemDataSource = new ArrayList<ItemLine>();

            /**
             * Generate an item map
             */
            Iterator<OrderDetails> iter = order.getOrderDetails().iterator();
            while (iter.hasNext()) {
                OrderDetails orderDetail = iter.next();

                // Each further record with an item ID already seen adds one to that line's
                // quantity, so three records for one ID give one line with quantity 3. Reference
                // number, description and price come from the first record seen for that ID.
                if (orderDetailsMap.containsKey(orderDetail.getItemID())) {
                    ItemLine item = orderDetailsMap.get(orderDetail.getItemID());
                    item.setQuantity(item.getQuantity() + 1);
                    orderDetailsMap.put(orderDetail.getItemID(), item);
                } else {
                    ItemLine item = new ItemLine();

                    item.setItemID(orderDetail.getItemID());
                    item.setOrderDescription(orderDetail.getOrderDescription());
                    item.setOrderNumber(orderDetail.getOrderNumber());
                    item.setQuantity(1);
                    // Converted to BigDecimal so the currency column can format it and the total
                    // column can multiply it by the quantity.
                    item.setSalesPrice(BigDecimal.valueOf(orderDetail.getSalesPrice()));

                    orderDetailsMap.put(orderDetail.getItemID(), item);
                }
            }

            /**
             * Generate an item list
             */
            ItemLine[] items = orderDetailsMap.values().toArray(new ItemLine[0]);
            // HashMap values come back in no set order, so the invoice line order need not follow
            // the order of the detail records.
            for (int i = 0; i < items.length; i++) {
                itemDataSource.add(items[i]);
            }

            // Must be assigned before the title is built below, since the ship-to cell created
            // there reads this style.
            bold14Style = stl.style(pnp.invoicegenerator.template.Templates.boldStyle).setFontSize(14);

            StyleBuilder columnStyle = stl
                    .style(pnp.invoicegenerator.template.Templates.columnStyle)
                    .setBorder(stl.pen1Point());
            StyleBuilder subtotalStyle = stl.style(pnp.invoicegenerator.template.Templates.boldStyle)
                    .setHorizontalAlignment(HorizontalAlignment.RIGHT);
            StyleBuilder shippingStyle = stl.style(pnp.invoicegenerator.template.Templates.boldStyle)
                    .setHorizontalAlignment(HorizontalAlignment.RIGHT);

            TextColumnBuilder<Integer> rowNumberColumn = col.reportRowNumberColumn().setFixedColumns(2)
                    .setHorizontalAlignment(HorizontalAlignment.CENTER);
            // The field names here must match ItemLine's bean property names, because the bean
            // data source reads each row's values through them.
            TextColumnBuilder<String> refColumn = col.column("Ref. Number", "orderNumber", type.stringType()).setFixedWidth(75);
            TextColumnBuilder<String> skuColumn = col.column("Product SKU", "itemID", type.stringType()).setFixedWidth(100);
            TextColumnBuilder<String> descriptionColumn = col.column("Description", "orderDescription", type.stringType()).setFixedWidth(225);
            TextColumnBuilder<Integer> quantityColumn = col.column("Quantity", "quantity", type.integerType()).setHorizontalAlignment(HorizontalAlignment.CENTER);
            TextColumnBuilder<BigDecimal> unitPriceColumn = col.column("Unit Price", "salesPrice", pnp.invoicegenerator.template.Templates.currencyType);
            // Computed per row rather than read from a field, e.g. a unit price of 2.50 and a
            // quantity of 4 give 10.00.
            TextColumnBuilder<BigDecimal> totalPriceColumn = unitPriceColumn.multiply(quantityColumn).setTitle("Total Price").setDataType(pnp.invoicegenerator.template.Templates.currencyType);

            // Lookup yields null when no DBServices provider is registered; the comments call in
            // the summary would then throw, and the catch below turns that into a null report.
            DBServices dbServices = (DBServices) Lookup.getDefault().lookup(DBServices.class);
            /**
             * Setting report parameters
             */
            report
                    .setSubtotalStyle(subtotalStyle)
                    .setTemplate(pnp.invoicegenerator.template.Templates.reportTemplate)
                    .setColumnStyle(columnStyle)
                    .columns(rowNumberColumn, refColumn, skuColumn, descriptionColumn, quantityColumn, unitPriceColumn, totalPriceColumn)
                    .columnGrid(rowNumberColumn, refColumn, skuColumn, descriptionColumn, quantityColumn, unitPriceColumn, totalPriceColumn)
                    .title(
                            pnp.invoicegenerator.template.Templates.createTitleComponent("Invoice No.: " + order.getOrder().getOrderID()),
                            cmp.horizontalList().setStyle(stl.style(10)).setGap(50)
                            .add(
                                    cmp.hListCell(createCustomerComponent("Ship To",
                                            order.getOrder().getCustomer())).heightFixedOnTop()),
                            cmp.verticalGap(10)
                    )
                    .pageFooter(pnp.invoicegenerator.template.Templates.footerComponent)
                    .summary(
                            cmp.verticalGap(10),
                            cmp.text(order.getOrder().getOrderTotal())
                            .setValueFormatter(
                                    pnp.invoicegenerator.template.Templates.createCurrencyValueFormatter("Sub Total:"))
                            .setStyle(shippingStyle),
                            cmp.text(order.getOrder().getShippingPaid())
                            .setValueFormatter(
                                    pnp.invoicegenerator.template.Templates.createCurrencyValueFormatter("Shipping Cost:"))
                            .setStyle(shippingStyle),
                            cmp.text(new TotalPaymentExpression())
                            .setStyle(shippingStyle),
                            cmp.verticalGap(30),
                            cmp.text(dbServices.getAccountPreferences().getGenInvoiceComments()).setStyle(pnp.invoicegenerator.template.Templates.bold12CenteredStyle))
                    .setDataSource(new JRBeanCollectionDataSource(itemDataSource));
        } catch (Exception ex) {
            ex.printStackTrace();
            report = null;
        }
        return report;
    }

    /**
     * Lays out the customer name, the street address and a combined city, state and zip line, e.g.
     * "Springfield, IL 62704", inside a labelled cell.
     */
    private ComponentBuilder<?, ?> createCustomerComponent(String label, Customer customer) {
        VerticalListBuilder content = cmp.verticalList(
                cmp.text(customer.getCustomerName()),
                cmp.text(customer.getCustomerAddress()),
                cmp.text(customer.getCustomerCity() + ", " + customer.getCustomerState() + " " + customer.getCustomerZipcode()));
        return createCellComponent(label, content);
    }

    /**
     * Depends on build having set bold14Style first; the 20 and 5 point gaps indent the content
     * inside the 2-point border set on the cell.
     */
    private ComponentBuilder<?, ?> createCellComponent(String label, ComponentBuilder<?, ?> content) {
        VerticalListBuilder cell = cmp.verticalList(
                cmp.text(label).setStyle(bold14Style),
                cmp.horizontalList(
                        cmp.horizontalGap(20),
                        content,
                        cmp.horizontalGap(5)));
        cell.setStyle(stl.style(stl.pen2Point()));
        return cell;
    }

    /**
     * Declared as an inner class so it can read the enclosing design's order field. The report
     * evaluates it when filling the summary, not when build runs.
     */
    private class TotalPaymentExpression extends AbstractSimpleExpression<String> {

        private static final long serialVersionUID = 1L;

        @Override
        public String evaluate(ReportParameters reportParameters) {
            // Adds shipping to the order total, and the variable named shipping holds that sum;
            // e.g. a total of 40.00 and shipping of 5.50 give "Total: " followed by 45.50
            // formatted for the report locale.
            BigDecimal total = BigDecimal.valueOf(order.getOrder().getOrderTotal());
            BigDecimal shipping = total.add(BigDecimal.valueOf(order.getOrder().getShippingPaid()));
            return "Total: " + pnp.invoicegenerator.template.Templates.currencyType.valueToString(shipping, reportParameters.getLocale());
        }

    }
}
