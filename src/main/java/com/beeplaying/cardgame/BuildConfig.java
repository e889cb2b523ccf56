package com.beeplaying.cardgame;

public final class BuildConfig {
    public static final String BUILD_PARAMS = "channel=vivo";
}
