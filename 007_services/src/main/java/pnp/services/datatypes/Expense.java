/*
 * Holds one expense: its ID, a reason given both as an ID and as text, a comment, a cost and a
 * date. Fields start at zero or empty text, the date at null, and the setters store values without
 * checks.
 */
package pnp.services.datatypes;

import java.sql.Date;

public class Expense {

    private int expenseID = 0;
    private int expenseReasonID = 0;
    private String expenseReason = "";
    private String expenseComment = "";
    /**
     * A float, so amounts such as 0.10 are held only approximately.
     */
    private float expenseCost = 0.0f;
    private Date expenseDate = null;
    /**
     * One class-wide value, not one per expense; it is static but not final, so any code can
     * reassign it for every instance.
     */
    public static String OTHER = "Other";

    public int getExpenseReasonID() {
        return expenseReasonID;
    }

    public void setExpenseReasonID(int expenseReasonID) {
        this.expenseReasonID = expenseReasonID;
    }

    public String getExpenseComment() {
        return expenseComment;
    }

    public void setExpenseComment(String expenseComment) {
        this.expenseComment = expenseComment;
    }

    public float getExpenseCost() {
        return expenseCost;
    }

    public void setExpenseCost(float expenseCost) {
        this.expenseCost = expenseCost;
    }

    public Date getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(Date expenseDate) {
        this.expenseDate = expenseDate;
    }

    public int getExpenseID() {
        return expenseID;
    }

    public void setExpenseID(int expenseID) {
        this.expenseID = expenseID;
    }

    public String getExpenseReason() {
        return expenseReason;
    }

    public void setExpenseReason(String expenseReason) {
        this.expenseReason = expenseReason;
    }
}
