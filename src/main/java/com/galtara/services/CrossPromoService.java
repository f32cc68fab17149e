/*
 * An empty service type; ProviderRegistry holds the instance in use.
 */
package com.galtara.services;

public class CrossPromoService {
}
