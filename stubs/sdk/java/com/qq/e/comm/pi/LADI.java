package com.qq.e.comm.pi;

// Stand-in for a GDT (Tencent ads) SDK loaded ad: validity and bidding-loss report.
public interface LADI {
    boolean isValid();

    void sendLossNotification(int price, int reason, String winnerAdnId);
}
