// Stand-in for Umeng remote config (com.umeng.umsdk:abtest): fetch / activate callbacks.
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
    void onActiveComplete();

    void onFetchComplete();
}
