// Stand-in for vivo's ad SDK: a reward video with no ad server behind it; showing it opens a plain
// dialog standing for the video, and the reward is earned once the video has played to its end.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import com.vivo.mobilead.unified.base.AdLoader;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    /** How long the video plays, on the main looper's clock. */
    public static final long VIDEO_MILLIS = 15_000;

    private final Activity activity;
    private final UnifiedVivoRewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        AdLoader.answer(activity, handler, listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        Runnable played = () -> {
            if (mediaListener != null) {
                mediaListener.onVideoCompletion();
            }
            listener.onRewardVerify();
        };
        new AlertDialog.Builder(activity)
                .setMessage("Reward video")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    handler.removeCallbacks(played);
                    listener.onAdClose();
                })
                .show();
        listener.onAdShow();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
        handler.postDelayed(played, VIDEO_MILLIS);
    }
}
