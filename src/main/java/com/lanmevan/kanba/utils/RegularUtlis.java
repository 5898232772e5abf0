package com.lanmevan.kanba.utils;

import java.util.regex.Pattern;

/**
 * Checks of typed text with regular expressions.
 */
public class RegularUtlis {

    public static boolean isContainChinese(String str) {
        return str != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobile(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }
}
