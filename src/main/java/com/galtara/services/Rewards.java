/*
 * A static slot holding the RewardService instance.
 */
package com.galtara.services;

public final class Rewards {
    public static RewardService service;
}
