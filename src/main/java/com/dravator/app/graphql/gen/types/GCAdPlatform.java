package com.dravator.app.graphql.gen.types;

/**
 * The ad platform a reward is shown on.
 */
public enum GCAdPlatform {

    GROMORE
}
