// Stand-in for vivo's ad SDK: a banner with no ad server behind it. Each load, and each refresh
// while the banner is not destroyed, hands over a new plain view standing for the banner.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import com.vivo.mobilead.unified.base.AdLoader;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoBannerAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        AdLoader.answer(activity, handler, () -> {
            TextView banner = new TextView(activity);
            banner.setText("Ad");
            banner.setTextColor(Color.BLACK);
            banner.setBackgroundColor(Color.YELLOW);
            banner.setPadding(40, 20, 40, 20);
            listener.onAdReady(banner);
            listener.onAdShow();
        }, listener::onAdFailed);
        if (adParams.getRefreshIntervalSeconds() > 0) {
            handler.postDelayed(this::loadAd, adParams.getRefreshIntervalSeconds() * 1000L);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
