/*
 * Checks MathParser's two public entry points: precedence, parentheses and unary minus in
 * processEquation, and how isDollarAmount strips, rounds and rejects input.
 */
package pnp.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MathParserTest {

    @Test
    public void evaluatesPrecedenceParenthesesAndUnaryMinus() {
        assertEquals(9.5, MathParser.processEquation("2 + 3 * 2.5"), 1e-9);
        assertEquals(-2.5, MathParser.processEquation("-(4 - 1.5)"), 1e-9);
        assertEquals(1.5, MathParser.processEquation("(4-1)/2"), 1e-9);
    }

    @Test
    public void dollarAmountIsStrippedEvaluatedAndRoundedToCents() {
        assertEquals("12.51", MathParser.isDollarAmount("$ 10 + 2.506"));
        assertEquals(String.valueOf(12.5f), MathParser.isDollarAmount("$12.50"));
    }

    @Test
    public void textThatIsNotAnAmountGivesNull() {
        assertNull(MathParser.isDollarAmount("twelve"));
        // factor reads the whole run "12.5.0" as one number, so Double.parseDouble throws;
        // isDollarAmount catches it and returns null.
        assertNull(MathParser.isDollarAmount("12.5.0"));
        assertNull(MathParser.isDollarAmount("(3+4"));
        assertNull(MathParser.isDollarAmount(""));
    }
}
