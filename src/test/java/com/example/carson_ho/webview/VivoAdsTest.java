/*
 * Robolectric tests of the banner, interstitial, reward and native express ad calls on vivoSDK,
 * run against the stub ad SDK. Each test starts with a freshly launched activity. Each test moves
 * the paused main looper, or its clock, forward to deliver the stubs' posted load answers, banner
 * refreshes and reward video ends. Cutting the network sends the stubs down their failure path.
 * `rewards` records each call to the reward callback.
 */
package com.example.carson_ho.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VivoAdsTest {
    private Activity activity;
    /**
     * Each call appends a token, so the string shows both how many callbacks came and in what
     * order, e.g. "success;fail;".
     */
    private final StringBuilder rewards = new StringBuilder();
    private final callback recorder = new callback() {
        @Override
        public void success() {
            rewards.append("success;");
        }

        @Override
        public void fail() {
            rewards.append("fail;");
        }
    };

    @Before
    public void start() throws Exception {
        activity = MainActivityTest.launch();
    }

    private void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the stub's AdLoader answers every later load with onAdFailed.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static void idleFor(Duration time) {
        // This moves the main looper's clock forward, running every delayed post that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void bannerShowsRefreshesHidesAndNeedsNetwork() {
        // Hiding when no banner was ever shown must throw nothing and leave the root empty.
        vivoSDK.getInstance().hideBannerAd();
        assertEquals(0, vivoSDK.view_root_banner.getChildCount());

        vivoSDK.getInstance().showBannerAd();
        // The load answer is posted, so the banner appears only after the looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(1, vivoSDK.view_root_banner.getChildCount());
        View first = vivoSDK.view_root_banner.getChildAt(0);

        // Thirty seconds must cover at least one refresh. The new view has to replace the old one,
        // not be added next to it.
        idleFor(Duration.ofSeconds(30));
        assertEquals(1, vivoSDK.view_root_banner.getChildCount());
        assertNotSame(first, vivoSDK.view_root_banner.getChildAt(0));

        vivoSDK.getInstance().hideBannerAd();
        // After hiding, no refresh may put a banner back, even a full minute later.
        idleFor(Duration.ofSeconds(60));
        assertEquals(0, vivoSDK.view_root_banner.getChildCount());

        disconnect();
        vivoSDK.getInstance().showBannerAd();
        ShadowLooper.idleMainLooper();
        assertEquals(0, vivoSDK.view_root_banner.getChildCount());
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        vivoSDK.getInstance().showInterstitialAd();
        // Nothing is shown until the posted load answer reports the ad ready.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardIsEarnedOnlyByWatchingTheVideo() {
        vivoSDK.getInstance().showRewardAd(recorder);
        ShadowLooper.idleMainLooper();
        // Playing the whole video earns exactly one success.
        idleFor(Duration.ofMillis(UnifiedVivoRewardVideoAd.VIDEO_MILLIS));
        assertEquals("success;", rewards.toString());
        // This dialog is dismissed so the next video's dialog is the one getLatestDialog returns.
        ShadowDialog.getLatestDialog().dismiss();

        vivoSDK.getInstance().showRewardAd(recorder);
        ShadowLooper.idleMainLooper();
        Dialog video = ShadowDialog.getLatestDialog();
        // Closing the video before it ends cancels the pending reward, so the string stays the
        // same.
        video.dismiss();
        idleFor(Duration.ofMillis(UnifiedVivoRewardVideoAd.VIDEO_MILLIS));
        assertEquals("success;", rewards.toString());

        disconnect();
        vivoSDK.getInstance().showRewardAd(recorder);
        ShadowLooper.idleMainLooper();
        // A failed load reports fail, and no dialog or success follows.
        assertEquals("success;fail;", rewards.toString());
    }

    @Test
    public void nativeExpressAdShowsAndItsCloseControlRemovesIt() {
        vivoSDK.getInstance().showNativeExpressAd();
        ShadowLooper.idleMainLooper();
        assertEquals(1, vivoSDK.container.getChildCount());
        VivoNativeExpressView ad = (VivoNativeExpressView) vivoSDK.container.getChildAt(0);

        // The first child of the view is its close control. Clicking it must remove the ad and
        // destroy it.
        ad.getChildAt(0).performClick();
        assertEquals(0, vivoSDK.container.getChildCount());
        assertTrue(ad.isDestroyed());
    }
}
