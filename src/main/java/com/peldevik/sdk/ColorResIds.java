/*
 * Colour resource id constants; textColor is set in a static block, so it is read at run time
 * rather than inlined.
 */
package com.peldevik.sdk;

/**
 * 资源ID常量类
 */
public final class ColorResIds {

    public static final int statusBarColor = 0x7f0b001d;

    public static final int textColor;

    static {
        textColor = 0x7f0b00b5;
    }
}
