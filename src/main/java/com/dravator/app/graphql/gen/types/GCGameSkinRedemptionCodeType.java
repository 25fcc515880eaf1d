package com.dravator.app.graphql.gen.types;

/**
 * ORDINARY codes open after a rewarded video, ADVANCED ones with VIP.
 */
public enum GCGameSkinRedemptionCodeType {

    ADVANCED,
    ORDINARY
}
