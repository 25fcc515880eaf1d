package com.dravator.app.graphql.gen.types;

/**
 * Compared by name with the rewardType texts the server sends.
 */
public enum GCRewardType {

    COIN
}
