/*
 * Sorts Expense objects by expense date, ascending. An expense with no date sorts before any dated
 * one, and two undated expenses compare equal.
 */
package pnp.services.compare;

import java.util.Comparator;

import pnp.services.datatypes.Expense;

public class ExpenseComparator implements Comparator {
 
    @Override
    public int compare(Object o1, Object o2) {
        int returnValue = 0;
        
        Expense expense1 = (Expense)o1;
        Expense expense2 = (Expense)o2;

        if (null != expense1.getExpenseDate()) {
            if (null == expense2.getExpenseDate()) {
                returnValue = 1;
            } else {
                returnValue = expense1.getExpenseDate().compareTo(expense2.getExpenseDate());
            }

        } else if (null != expense2.getExpenseDate()) {
            returnValue = -1;
        }

        return returnValue;
    }

}
