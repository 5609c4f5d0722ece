// Stand-in for vivo's ad SDK: an interstitial with no ad server behind it; showing it opens a
// plain dialog standing for the ad.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import com.vivo.mobilead.unified.base.AdLoader;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    /**
     * This stub does not keep adParams, so a request ignores the position id it carries, whereas
     * vivo's SDK loads the ad for that position id.
     */
    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        AdLoader.answer(activity, new Handler(Looper.getMainLooper()), listener::onAdReady, listener::onAdFailed);
    }

    public void showAd() {
        new AlertDialog.Builder(activity)
                .setMessage("Interstitial ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onAdClose())
                .show();
        listener.onAdShow();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }
}
