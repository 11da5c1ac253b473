package com.example.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Value conversions for the models read from the server's JSON, and the current design's id.
 */
public class Utils {
    /**
     * Id of the current design as text; the app sets it from the shop's settings.
     */
    public static String DESIGN_ID = "1";

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * The whole number that the text holds; -1 for null or text that is no whole number.
     */
    public static int getInt(String value) {
        if (value == null) {
            return -1;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The value when it is 0 or more, else -1.
     */
    public static int validIntToUn1(int value) {
        return value >= 0 ? value : -1;
    }

    /**
     * "" for null and for the text "null" that a JSON null becomes; any other text as given.
     */
    public static String validStringToEmpty(String value) {
        if (value == null || value.equals("null")) {
            return "";
        }
        return value;
    }

    /**
     * The date of a server value written "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; null for null or
     * for text that is no real date.
     */
    public static Date getDateFromString(String value) {
        if (value == null) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException e) {
                // Try the next pattern.
            }
        }
        return null;
    }
}
