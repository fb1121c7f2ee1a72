package com.privoria.geeknews;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
