package com.shape.change;

public final class BuildConfig {
    public static final boolean HAS_SPLASH_AD = true;
    public static final boolean HAS_FIRST_SPLASH_AD = true;
}
