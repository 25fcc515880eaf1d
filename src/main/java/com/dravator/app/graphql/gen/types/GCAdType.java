package com.dravator.app.graphql.gen.types;

/**
 * Compared by name with the adType texts the server sends.
 */
public enum GCAdType {

    REWARDED_VIDEO
}
