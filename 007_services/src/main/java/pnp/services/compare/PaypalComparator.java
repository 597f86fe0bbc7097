/*
 * Sorts PaypalDetails records by a column chosen with a label string, matched case-insensitively
 * against fixed names such as "Country" or "Last Name". Any label that matches none of them sorts
 * by payment date, newest first, parsing each date text with the pattern below. setComparator
 * swaps the label between sorts.
 */
package pnp.services.compare;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import org.openide.util.Exceptions;

import pnp.services.datatypes.PaypalDetails;

public class PaypalComparator implements Comparator {

    /**
     * compare calls equalsIgnoreCase on this before anything else, so it must not be null.
     */
    private String selectedItem = "";

    public PaypalComparator(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setComparator(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public int compare(Object o1, Object o2) {

        PaypalDetails detail1 = (PaypalDetails) o1;
        PaypalDetails detail2 = (PaypalDetails) o2;

        if (selectedItem.equalsIgnoreCase("Country")) {
            // A null country or state is replaced by an empty string on the record itself, so
            // sorting changes the objects being sorted; empty values then sort first.
            if (detail1.getCountryName() == null) {
                detail1.setCountryName("");
            }
            if (detail2.getCountryName() == null) {
                detail2.setCountryName("");
            }
            return detail1.getCountryName().compareTo(detail2.getCountryName());

        } else if (selectedItem.equalsIgnoreCase("State")) {
            if (detail1.getStateOrProvince() == null) {
                detail1.setStateOrProvince("");
            }
            if (detail2.getStateOrProvince() == null) {
                detail2.setStateOrProvince("");
            }
            return detail1.getStateOrProvince().compareTo(detail2.getStateOrProvince());
        } else if (selectedItem.equalsIgnoreCase("Status")) {
            // "Status" and "Payment Status" both compare the payment status, like the other text
            // columns, with case-sensitive String.compareTo.
            return detail1.getPaymentStatus().compareTo(detail2.getPaymentStatus());
        } else if (selectedItem.equalsIgnoreCase("First Name")) {
            return detail1.getFirstName().compareTo(detail2.getFirstName());
        } else if (selectedItem.equalsIgnoreCase("Last Name")) {
            return detail1.getLastName().compareTo(detail2.getLastName());
        } else if (selectedItem.equalsIgnoreCase("Payment Type")) {
            return detail1.getPaymentType().compareTo(detail2.getPaymentType());
        } else if (selectedItem.equalsIgnoreCase("Payment Status")) {
            return detail1.getPaymentStatus().compareTo(detail2.getPaymentStatus());
        } else {
            // Default: newest payment date first
            String format = "yyyy-MM-dd'T'HH:mm:ss'Z'";
            // A new formatter is built on each call; the quoted Z is literal text, so the time is
            // read in the formatter's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            Date firstDetail = null;
            Date secondDetail = null;
            try {
                firstDetail = sdf.parse(detail1.getPaymentDate());
            } catch (ParseException ex) {
                // If a date fails to parse, the stack trace is logged and that payment sorts after
                // all payments with a parsed date.
                Exceptions.printStackTrace(ex);
            }
            try {
                secondDetail = sdf.parse(detail2.getPaymentDate());
            } catch (ParseException ex) {
                Exceptions.printStackTrace(ex);
            }
            if (firstDetail == null || secondDetail == null) {
                // Worked cases: first missing and second parsed gives 1 - 0 = 1, so first goes
                // later; first parsed and second missing gives 0 - 1 = -1; both missing gives 0.
                return (firstDetail == null ? 1 : 0) - (secondDetail == null ? 1 : 0);
            }
            // Operands are swapped so the later payment sorts first.
            return secondDetail.compareTo(firstDetail);
        }
    }
}
