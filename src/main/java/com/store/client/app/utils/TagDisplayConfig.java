package com.store.client.app.utils;

/**
 * How commodity tags are shown. In single-tag mode a commodity page shows one tag, a front tag
 * before the others.
 */
public class TagDisplayConfig {

    private static final boolean SINGLE_TAG_MODE = true;

    public static boolean isSingleTagMode() {
        return SINGLE_TAG_MODE;
    }
}
