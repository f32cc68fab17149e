/*
 * A static slot for the activity lifecycle listener.
 */
package com.galtara.services;

public final class LifecycleHolder {
    public static ActivityLifecycle lifecycle;
}
