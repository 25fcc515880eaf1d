package unnamed;

import com.app.common.data.WCoreData;

import java.util.Date;

/**
 * MainActivity's heartbeat thread: while the main screen is resumed (flag) it counts one heartbeat
 * a minute under today's "w_local_heartbeat" key, which getLocalHeartbeatCount reads for the ad
 * reports to the server.
 */
public final class WorkerTask implements Runnable {
    private static final long INTERVAL_MS = 60 * 1000;
    private final WCoreData data;

    public WorkerTask(WCoreData data) {
        this.data = data;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                data.workerThread = null;
                return;
            }
            if (data.flag) {
                String key = "w_local_heartbeat" + DateUtil.heartbeatDateFormat.format(new Date());
                data.saveInt(key, data.getInt(key) + 1);
            }
        }
    }
}
