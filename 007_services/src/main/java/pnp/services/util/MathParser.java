package pnp.services.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Evaluates the small sums that users type into amount and weight cells, such as "12.50+3*2" or
 * "(4-1)/2": decimals, + - * /, unary minus and parentheses.
 */
public class MathParser {

    private final String text;
    private int pos;

    private MathParser(String text) {
        this.text = text;
    }

    /**
     * Returns the value of the expression; throws IllegalArgumentException when it is empty or not
     * a well-formed expression.
     */
    public static double processEquation(String equation) {
        MathParser parser = new MathParser(equation.replace(" ", ""));
        double value = parser.sum();
        if (parser.pos != parser.text.length()) {
            throw new IllegalArgumentException("Unexpected input at " + parser.pos + ": " + equation);
        }
        return value;
    }

    /**
     * Strips "$" and spaces, evaluates what is left and returns it rounded to cents as
     * String.valueOf(float), e.g. "$ 10 + 2.506" gives "12.51"; null when it is not an amount.
     */
    public static String isDollarAmount(String input) {
        try {
            double value = processEquation(input.replace("$", "").trim());
            return String.valueOf(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).floatValue());
        } catch (Exception ex) {
            return null;
        }
    }

    private double sum() {
        double value = product();
        while (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
            value = text.charAt(pos++) == '+' ? value + product() : value - product();
        }
        return value;
    }

    private double product() {
        double value = factor();
        while (pos < text.length() && (text.charAt(pos) == '*' || text.charAt(pos) == '/')) {
            value = text.charAt(pos++) == '*' ? value * factor() : value / factor();
        }
        return value;
    }

    private double factor() {
        if (pos < text.length() && text.charAt(pos) == '-') {
            pos++;
            return -factor();
        }
        if (pos < text.length() && text.charAt(pos) == '(') {
            pos++;
            double value = sum();
            if (pos >= text.length() || text.charAt(pos++) != ')') {
                throw new IllegalArgumentException("Missing ) in " + text);
            }
            return value;
        }
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException("Number expected at " + start + " in " + text);
        }
        return Double.parseDouble(text.substring(start, pos));
    }
}
