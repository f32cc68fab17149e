/*
 * Stores a UiHook and answers setting keys from ServiceDefaults' built-in values, cast to String.
 */
package com.galtara.services;

import com.selvanor.main.ServiceDefaults;

/**
 * Remote settings. No settings server is reached, so every key answers its default.
 */
public final class HandlerHub {
    private static UiHook hook;

    public static void setHook(UiHook hook) {
        HandlerHub.hook = hook;
    }

    /**
     * A stored value that is not a String fails with ClassCastException.
     */
    public static String getString(String key) {
        return (String) ServiceDefaults.defaultValues().get(key);
    }
}
