/*
 * Builds a draw-ad scene from mediation slot values and asks the SDK load manager to load it. A
 * DrawLoadCallback receives the result, along with a holder for the wrapped loader and the preload
 * flag. Any failure before a request is made is reported back through the loader with code 80001.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public final class DrawAdLoader {
   public final KsDrawLoader loader;
   public boolean preload;

   public DrawAdLoader(KsDrawLoader loader) {
      this.loader = loader;
   }

   /** Holds the loader handed to the load callback. */
   public static final class LoaderHolder {
      public KsDrawLoader loader;
   }

   public final void loadDrawAd(final Context context, final MediationAdSlotValueSet adSlotValueSet) {
      final DrawAdLoader.LoaderHolder holder = new DrawAdLoader.LoaderHolder();
      holder.loader = this.loader;

      long posId;
      try {
         // The ADN id must parse as a long. Any exception here, including one from a null id,
         // reports 80001 and stops before a scene is built.
         posId = Long.valueOf(adSlotValueSet.getADNId());
      } catch (Exception e) {
         this.loader.notifyAdFailed(80001, "\u4ee3\u7801\u4f4dID\u4e0d\u5408\u6cd5");
         return;
      }

      KsScene.Builder builder = new KsScene.Builder(posId);
      builder.height(adSlotValueSet.getHeight());
      builder.width(adSlotValueSet.getWidth());
      builder.adNum(adSlotValueSet.getAdCount());
      KsScene scene = builder.build();
      // The flag is read once, at call time. Later writes to the field do not affect a load that
      // is already in flight.
      boolean preload = DrawAdLoader.this.preload;
      KsLoadManager loadManager = KsAdSDK.getLoadManager();
      // Without a load manager, no request is made. The failure is reported only when a loader is
      // present.
      if (loadManager != null) {
         loadManager.loadDrawAd(scene, new DrawLoadCallback(holder, context, adSlotValueSet, preload));
      } else if (loader != null) {
         loader.notifyAdFailed(80001, "loadManager is null can not load ads");
      }

   }
}
