// Stand-in for the GroMore/Pangle SDK load info of one ad network answer.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdLoadInfo {
    private final String adnName, mediationRit;
    private final int errCode;
    private final String errMsg;

    public MediationAdLoadInfo(String adnName, String mediationRit, int errCode, String errMsg) {
        this.adnName = adnName;
        this.mediationRit = mediationRit;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getAdnName() { return adnName; }

    public String getMediationRit() { return mediationRit; }

    public int getErrCode() { return errCode; }

    public String getErrMsg() { return errMsg; }
}
