package com.alvilio;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
