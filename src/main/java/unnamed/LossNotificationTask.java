/*
 * Runnable that tells the wrapped bidding ad it lost, sending a loss notification with the stored
 * price as the second argument.
 */
package unnamed;

public final class LossNotificationTask implements Runnable {
    public final int ad2sdkPrice;
    public final BiddingAdWrapper adapter;

    public LossNotificationTask(BiddingAdWrapper biddingAdWrapper, int adSdkPrice) {
        this.adapter = biddingAdWrapper;
        this.ad2sdkPrice = adSdkPrice;
    }

    @Override
    public final void run() {
        this.adapter.ad.sendLossNotification(0, this.ad2sdkPrice, null);
    }
}
