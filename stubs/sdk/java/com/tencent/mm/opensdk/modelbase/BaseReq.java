// Stand-in for the WeChat OpenSDK (not served on Maven Central). A request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
