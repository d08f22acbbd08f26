package com.app.wegederlangsamzeit;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
