/*
 * Describes a text style through public mutable fields and shares constants for three font sizes
 * and four ARGB hex color strings. The color field is an int, so those strings must be converted
 * before they are stored in it.
 */
package com.rallefen.cxapp.view.blog.util;

public class FontStyle {
    public static final int SMALL = 14;
    public static final int NORMAL = 16;
    public static final int BIG = 18;
    public static final String RED = "#FFF64C4C";
    public static final String BLUE = "#FF007AFF";
    public static final String BLACK = "#FF212121";
    public static final String GREY = "#FF878787";
    public int fontSize;
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    public boolean isStreak;
    public int color;
}
