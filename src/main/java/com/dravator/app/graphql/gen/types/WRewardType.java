/*
 * Defines two reward type constants, AMOUNT1 and AMOUNT2.
 */
package com.dravator.app.graphql.gen.types;

public enum WRewardType {

    AMOUNT1,
    AMOUNT2
}
