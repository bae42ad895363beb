/*
 * Fixed int ids, one per named drawable. Each is a compile-time constant, so classes that use them
 * embed the value when they are compiled and must be recompiled if an id here changes.
 */
package com.peldevik.sdk;

/**
 * 资源ID常量类
 */
public final class DrawableResIds {

    public static final int redEnvIcon = 0x7f0800f2;
    public static final int coinIcon = 0x7f080273;
    public static final int arrowIcon = 0x7f080274;
    public static final int bannerBg = 0x7f080275;
    public static final int tipIcon = 0x7f080276;
    public static final int splashLogo = 0x7f080277;
    public static final int progressBg = 0x7f080278;
    public static final int buttonBg = 0x7f080279;
    public static final int dialogBg = 0x7f08027a;
    public static final int loadingIcon = 0x7f08027b;
    public static final int closeIcon = 0x7f0802b6;
}
