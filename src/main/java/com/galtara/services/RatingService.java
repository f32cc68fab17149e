/*
 * An empty service type; Settings.ratingService holds the instance.
 */
package com.galtara.services;

public class RatingService {
}
