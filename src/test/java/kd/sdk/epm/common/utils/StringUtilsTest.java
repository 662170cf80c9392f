/*
 * Pins the behavior of StringUtils: numbered placeholders, strict date parsing, the Base64 check,
 * and a comparison that optionally trims and treats blanks as null.
 */
package kd.sdk.epm.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.jupiter.api.Test;

class StringUtilsTest {

    @Test
    void replaceFillsNumberedPlaceholdersUpToTen() {
        // Eleven values are given. %10 takes the tenth value "j" and %11 the eleventh "k" without
        // %1 eating their leading "%1", and %1 is filled at every place it occurs.
        String text = StringUtils.replace("%1,%2,%10,%11,%1", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k");
        assertEquals("a,b,j,k,a", text);
        // A null value array leaves the text unchanged.
        assertEquals("key=%1", StringUtils.replace("key=%1", (Object[]) null));
    }

    @Test
    void isDateParsesStrictlyAndTakesZAsUtc() {
        // A date-only text is read as midnight in the system default zone, which is why the check
        // converts back through that zone. A text ending in Z is read as UTC, milliseconds
        // included.
        assertEquals(LocalDate.of(2024, 1, 31),
                StringUtils.isDate("2024-01-31").toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        assertEquals(Instant.parse("2024-01-31T10:15:30.250Z"), StringUtils.isDate("2024-01-31T10:15:30.250Z").toInstant());
        // February 30 gives null instead of rolling over into March. Another layout and a blank
        // text also give null, not an exception.
        assertNull(StringUtils.isDate("2024-02-30"));
        assertNull(StringUtils.isDate("31/01/2024"));
        assertNull(StringUtils.isDate("  "));
    }

    @Test
    void isBase64EncodeChecksLengthAlphabetAndPlainWords() {
        // "QUJDRA==" passes with 8 characters including padding. The 7-character form fails on
        // length and "QU*D" fails on its characters. "1234", "abcd" and the empty text are
        // rejected even though their length and characters fit.
        assertTrue(StringUtils.isBase64Encode("QUJDRA=="));
        assertFalse(StringUtils.isBase64Encode("QUJDRA="));
        assertFalse(StringUtils.isBase64Encode("QU*D"));
        assertFalse(StringUtils.isBase64Encode("1234"));
        assertFalse(StringUtils.isBase64Encode("abcd"));
        assertFalse(StringUtils.isBase64Encode(""));
    }

    @Test
    void equalsWithBlanksTrimsAndTakesBlankAsNull() {
        // With the third argument true, both sides are trimmed and a blank counts as null, so null
        // equals " ". Without it, the comparison is exact.
        assertTrue(StringUtils.equals(" a ", "a", true));
        assertFalse(StringUtils.equals(" a ", "a"));
        assertTrue(StringUtils.equals(null, " ", true));
        assertFalse(StringUtils.equals(null, " "));
        // With the flag, "a" against null also counts as equal, while "a" against "b" does not.
        assertTrue(StringUtils.equals("a", null, true));
        assertFalse(StringUtils.equals("a", "b", true));
    }
}
