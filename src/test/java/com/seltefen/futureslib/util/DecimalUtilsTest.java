/*
 * Pins DecimalUtils' string arithmetic: exact decimal sums, half-up scaling, the "-" result for
 * missing data, and part-by-part numeric comparison of version strings.
 */
package com.seltefen.futureslib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DecimalUtilsTest {

    @Test
    public void addAndSubtractAreExact() {
        // As doubles these give 0.30000000000000004 and 0.19999999999999998.
        assertEquals("0.3", DecimalUtils.add("0.1", "0.2"));
        assertEquals("0.2", DecimalUtils.subtract("0.3", "0.1"));
        // A price stepped by its tick keeps its decimals.
        assertEquals("3501.0", DecimalUtils.add("3500.0", "1"));
    }

    @Test
    public void scaleRoundsHalfUpToTheGivenDecimals() {
        assertEquals("0.13", DecimalUtils.scale("0.125", 2));
        // Half-up rounds away from zero, so −2.5 goes to −3 and not to −2.
        assertEquals("-3", DecimalUtils.scale("-2.5", 0));
        assertEquals("5.00", DecimalUtils.scale("5", 2));
        // 100 × 0.1234 = 12.34, which scales to 12 at zero decimals.
        assertEquals("12", DecimalUtils.scale(DecimalUtils.multiply2("100", "0.1234"), 0));
    }

    @Test
    public void noDataGivesDashAndFalse() {
        for (String bad : new String[]{null, "", "-", "NaN"}) {
            assertTrue(DecimalUtils.isInvalid(bad));
            assertEquals("-", DecimalUtils.subtract("3500", bad));
            assertEquals("-", DecimalUtils.scale(bad, 2));
            assertFalse(DecimalUtils.isLessThan(bad, "0"));
            assertFalse(DecimalUtils.isGreaterThan("0", bad));
            assertFalse(DecimalUtils.isZero(bad));
        }
        // A leading minus sign with digits counts as a number; only a lone "-" counts as no data.
        assertFalse(DecimalUtils.isInvalid("-0.5"));
    }

    @Test
    public void versionsCompareNumericallyByPart() {
        // The last parts are compared as numbers, 10 > 5, although as text "10" sorts before "5".
        assertTrue(DecimalUtils.compareVersion("OTG-1.2.0.10", "OTG-1.2.0.5") > 0);
        assertTrue(DecimalUtils.compareVersion("OTG-1.2.0.4", "OTG-1.2.0.5") < 0);
        assertEquals(0, DecimalUtils.compareVersion("OTG-1.2.0.5", "OTG-1.2.0.5"));
    }
}
