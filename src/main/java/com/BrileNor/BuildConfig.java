package com.BrileNor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
