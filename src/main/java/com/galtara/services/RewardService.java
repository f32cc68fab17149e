/*
 * An empty service type; Rewards.service holds the instance in use.
 */
package com.galtara.services;

public class RewardService {
}
