/*
 * A static slot for the PurchaseHandler the app uses.
 */
package com.galtara.services;

public final class PurchaseService {
    public static PurchaseHandler instance;
}
