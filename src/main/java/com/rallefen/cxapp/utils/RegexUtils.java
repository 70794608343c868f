package com.rallefen.cxapp.utils;

/**
 * Mobile number checks.
 */
public class RegexUtils {

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * The number with its middle four digits hidden, e.g. 138****5678; shorter text as is.
     */
    public static String mobileDes(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
