/*
 * A static slot for a listener that receives crash log text and thrown exceptions.
 */
package com.galtara.services;

public final class CrashReporter {
    public static Listener listener;

    public interface Listener {
        void onCrashLog(String crash);

        void onCrashReport(Throwable throwable);
    }
}
