/*
 * Stores the one PermissionRequester registered; a later register call replaces it.
 */
package com.galtara.services;

public final class ConfigLoader {
    private static PermissionRequester requester;

    public static void register(PermissionRequester requester) {
        ConfigLoader.requester = requester;
    }
}
