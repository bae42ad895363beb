/*
 * Image resource id constants; iconRes comes from a static block and, unlike bannerRes, is not
 * inlined.
 */
package com.peldevik.sdk;

/**
 * 资源ID常量类
 */
public final class ImageResIds {

    public static final int iconRes;
    public static final int bannerRes = 0x7f070183;

    static {
        iconRes = 0x7f07005c;
    }
}
