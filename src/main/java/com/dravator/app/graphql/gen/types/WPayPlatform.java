package com.dravator.app.graphql.gen.types;

/**
 * Where a transfer is paid to.
 */
public enum WPayPlatform {

    ALIPAY,
    WECHAT
}
