package com.seltefen.futureslib.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Price, volume and money arithmetic on the strings the servers send. Sums are exact (BigDecimal).
 * Null, "", the no-data mark "-" and text that is not a number are invalid: a calculation on them
 * gives "-", and a comparison with them gives false.
 */
public class DecimalUtils {

    private static final String INVALID = "-";

    private static BigDecimal parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean isInvalid(String value) {
        return parse(value) == null;
    }

    public static boolean isInvalidNumber(String value) {
        return isInvalid(value);
    }

    public static boolean isZero(String value) {
        BigDecimal d = parse(value);
        return d != null && d.signum() == 0;
    }

    /** -2 when either side is invalid, otherwise the sign of a - b. */
    private static int compare(String a, String b) {
        BigDecimal x = parse(a), y = parse(b);
        return x == null || y == null ? -2 : x.compareTo(y);
    }

    public static boolean isGreaterThan(String a, String b) {
        return compare(a, b) == 1;
    }

    public static boolean isGreater(String a, String b) {
        return isGreaterThan(a, b);
    }

    public static boolean isLessThan(String a, String b) {
        return compare(a, b) == -1;
    }

    /** a + b, keeping the decimals of the operands: "3500.0" + "1" gives "3501.0". */
    public static String add(String a, String b) {
        BigDecimal x = parse(a), y = parse(b);
        return x == null || y == null ? INVALID : x.add(y).toPlainString();
    }

    public static String add2(String a, String b) {
        return add(a, b);
    }

    public static String subtract(String a, String b) {
        BigDecimal x = parse(a), y = parse(b);
        return x == null || y == null ? INVALID : x.subtract(y).toPlainString();
    }

    public static String subtract2(String a, String b) {
        return subtract(a, b);
    }

    public static String multiply2(String a, String b) {
        BigDecimal x = parse(a), y = parse(b);
        return x == null || y == null ? INVALID : x.multiply(y).toPlainString();
    }

    /** Rounded half up to exactly {@code decimals} places: ("0.125", 2) gives "0.13", ("5", 2) "5.00". */
    public static String scale(String value, int decimals) {
        BigDecimal d = parse(value);
        return d == null ? INVALID : d.setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static String round(String value, int decimals) {
        return scale(value, decimals);
    }

    public static String format(String value, int decimals) {
        return scale(value, decimals);
    }

    /** A volume or open interest as a whole number; no rule of it depends on the instrument. */
    public static String formatVolume(String value, String instrumentId) {
        return scale(value, 0);
    }

    public static String formatAmount(String value, String instrumentId) {
        return formatVolume(value, instrumentId);
    }

    /**
     * Compares server versions such as "OTG-1.2.0.5" by the dot-separated numbers after the last
     * "-", so 1.2.0.10 is above 1.2.0.5 and a missing part counts as 0. Returns -1, 0 or 1; text
     * that is not a number throws NumberFormatException.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.substring(a.lastIndexOf('-') + 1).split("\\.");
        String[] y = b.substring(b.lastIndexOf('-') + 1).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
