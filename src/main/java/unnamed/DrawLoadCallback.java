package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the Kuaishou draw-ad load result: failures and empty results go to the loader.
 */
public final class DrawLoadCallback implements KsLoadManager.DrawAdListener {
    public final DrawAdLoader.LoaderHolder holder;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;
    public final boolean preload;
    public final List<KsDrawAd> ads = new ArrayList<>();

    public DrawLoadCallback(DrawAdLoader.LoaderHolder holder, Context context, MediationAdSlotValueSet slotValues, boolean preload) {
        this.holder = holder;
        this.context = context;
        this.slotValues = slotValues;
        this.preload = preload;
    }

    @Override
    public void onError(int code, String msg) {
        if (holder.loader != null) {
            holder.loader.notifyAdFailed(code, msg);
        }
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> list) {
        if (list == null || list.isEmpty()) {
            onError(80001, "load成功，list为空");
            return;
        }
        ads.addAll(list);
    }
}
