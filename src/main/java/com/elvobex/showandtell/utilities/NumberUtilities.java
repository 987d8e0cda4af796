package com.elvobex.showandtell.utilities;

public class NumberUtilities {

    private static final String[] SUFFIXES = {"K", "M", "B", "T"};

    /**
     * Short count for display, cut (not rounded) to one decimal without a trailing ".0":
     * 999 gives "999", 1200 gives "1.2K", 1290 gives "1.2K", 1000000 gives "1M".
     */
    public static String formatNumbers(long number) {
        if (number < 1000) return String.valueOf(number);
        int index = 0;
        long divisor = 1000;
        while (number / divisor >= 1000 && index < SUFFIXES.length - 1) {
            divisor *= 1000;
            index++;
        }
        long tenths = number / (divisor / 10);
        return tenths / 10 + (tenths % 10 != 0 ? "." + tenths % 10 : "") + SUFFIXES[index];
    }
}
