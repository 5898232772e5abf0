package com.lanmevan.kanba.ui.read.util;

import android.content.Context;

/**
 * Text helpers of the reader.
 */
public class StringUtils {

    /**
     * The text in the script the app shows. The server serves simplified Chinese, which is the
     * app's script, so the text is kept as it is.
     */
    public static String convertCC(String input, Context context) {
        return input;
    }

    /**
     * Half-width characters to full width: a space becomes the ideographic space, other printable
     * ASCII characters their full-width forms; line ends stay.
     */
    public static String halfToFull(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = '\u3000';
            } else if (chars[i] > ' ' && chars[i] < 127) {
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        return new String(chars);
    }
}
