/*
 * Bundles one order with its detail lines and a row start number; the setters keep the passed
 * references, so the caller and this object share the same Order and list.
 */
package pnp.services.datatypes;

import java.util.ArrayList;

public class CompleteOrder {

    private Order _order;
    /**
     * Empty rather than null until replaced.
     */
    private ArrayList<OrderDetails> _orderDetails = new ArrayList<OrderDetails>();
    private int rowStart;

    public void setOrder(Order order) {
        _order = order;
    }

    public void setOrderDetails(ArrayList<OrderDetails> orderDetails) {
        _orderDetails = orderDetails;
    }

    public Order getOrder() {
        return _order;
    }

    public ArrayList<OrderDetails> getOrderDetails() {
        return _orderDetails;
    }

    public int getRowStart() {
        return rowStart;
    }

    public void setRowStart(int rowStart) {
        this.rowStart = rowStart;
    }
}
