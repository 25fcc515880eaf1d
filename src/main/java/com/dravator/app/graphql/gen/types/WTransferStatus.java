/*
 * Defines eight transfer status constants, from INIT through USER_BAN.
 */
package com.dravator.app.graphql.gen.types;

public enum WTransferStatus {

    INIT,
    CREATE,
    SUCCESS,
    FAILURE,
    PAYMENTS,
    UNDER_REVIEW,
    REWARD_POOL_MAX,
    USER_BAN
}
