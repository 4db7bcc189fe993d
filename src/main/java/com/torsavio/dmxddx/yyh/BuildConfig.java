package com.torsavio.dmxddx.yyh;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
