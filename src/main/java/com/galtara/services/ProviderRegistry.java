/*
 * A static slot holding the CrossPromoService instance.
 */
package com.galtara.services;

public final class ProviderRegistry {
    public static CrossPromoService provider;
}
