/*
 * Checks that hexValue maps digits and both letter cases to their values (c to 12, F to 15) and
 * rejects other characters.
 */
package ui.hex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PromoteStyleableTest {

    @Test
    public void hexValueReadsDigitsAndBothLetterCases() {
        assertEquals(7, PromoteStyleable.hexValue('7'));
        assertEquals(12, PromoteStyleable.hexValue('c'));
        assertEquals(15, PromoteStyleable.hexValue('F'));
    }

    @Test
    public void hexValueRejectsOtherCharacters() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> PromoteStyleable.hexValue('g'));
        // The message quotes the rejected character itself.
        assertEquals("Unexpected hex digit: g", e.getMessage());
    }
}
