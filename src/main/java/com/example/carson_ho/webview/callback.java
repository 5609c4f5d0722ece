package com.example.carson_ho.webview;

/**
 * What vivoSDK.showRewardAd reports to: success once the reward is verified, fail when the ad
 * could not load.
 */
public interface callback {
    /**
     * Not reported when the player closes the video before its end.
     */
    void success();

    void fail();
}
