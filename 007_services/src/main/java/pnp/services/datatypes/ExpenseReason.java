/*
 * Pairs an expense reason's ID with its text. Both can be changed through setters, and a new
 * instance has ID 0 and a null reason.
 */
package pnp.services.datatypes;

/**
 * A reason that an expense can be booked under.
 */
public class ExpenseReason {

    private int expenseReasonID;
    private String reason;

    public int getExpenseReasonID() {
        return expenseReasonID;
    }

    public void setExpenseReasonID(int expenseReasonID) {
        this.expenseReasonID = expenseReasonID;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
