// Stand-in for vivo's ad SDK: a native express ad with no ad server behind it; each load hands
// over a new VivoNativeExpressView whose close control reports onAdClose.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.vivo.mobilead.unified.base.AdLoader;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdLoader.answer(activity, new Handler(Looper.getMainLooper()), () -> {
            VivoNativeExpressView view = new VivoNativeExpressView(activity);
            view.closeControl.setOnClickListener(control -> listener.onAdClose(view));
            listener.onAdReady(view);
            listener.onAdShow(view);
        }, listener::onAdFailed);
    }
}
