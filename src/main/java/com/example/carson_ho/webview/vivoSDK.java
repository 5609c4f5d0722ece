/*
 * Connects one Android Activity to the vivo union SDK and the vivo ad SDK. vivoInit must run
 * first: it stores the activity, starts the SDK, stacks three overlay FrameLayouts on the
 * activity's content and starts login. Banner, interstitial, reward and native methods each build
 * AdParams from a position id, replace the stored ad object of that kind with a new one and load
 * it. The ad is shown or attached to an overlay only in that ad's onAdReady callback. Banner and
 * native views go into the static overlays, which every instance shares.
 */
package com.example.carson_ho.webview;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * Keeps the activity and the latest ad object of each kind. Every ad method relies on the activity
 * and the overlays that vivoInit sets, so vivoInit has to be called first.
 */
public class vivoSDK {

    private static final int REQUEST_PERMISSIONS_CODE = 201;
    /**
     * Created lazily by getInstance; the public constructor can still make other instances, which
     * share only the static fields.
     */
    private static vivoSDK mVivoSDKAd = null;
    private static String TAG = "vivoSDK";
    /**
     * Sent to VivoUnionSDK.initSdk in vivoInit.
     */
    private   final String appId = "YOUR_VIVO_APP_ID";
    private  final String appName="暴击僵尸";
    private Activity activity;

    private UnifiedVivoBannerAd vivoBannerAd;
    /**
     * Banner position id, given to AdParams.Builder in initBannerAd; the other position ids below
     * are used the same way by their own show methods.
     */
    private  final String bannerId = "YOUR_BANNER_POSITION_ID";

    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private  final String interstitialId = "YOUR_INTERSTITIAL_POSITION_ID";

    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private  final String rewardId = "YOUR_REWARD_POSITION_ID";

    private UnifiedVivoNativeExpressAd vivoNativeExpressAd;
    private  final String mobanId = "YOUR_NATIVE_EXPRESS_POSITION_ID";


    public static final String meiti = "YOUR_MEDIA_ID";
    public  static String splashId = "YOUR_SPLASH_POSITION_ID";


    /**
     * The first call creates the instance and every later call returns that same object. There is
     * no synchronization, so the first call should come from one thread.
     */
    public static vivoSDK getInstance() {
        if (mVivoSDKAd == null) {
            mVivoSDKAd = new vivoSDK();

        }
        return mVivoSDKAd;
    }

    public vivoSDK() {
    }





    /**
     * Set by vivoInit and filled by the banner's onAdReady. Being static, a second vivoInit
     * replaces it for every instance.
     */
    public static FrameLayout view_root_banner;
    /**
     * Holds at most one native express view, because showNativeExpressAd clears it before each
     * addView.
     */
    public static  FrameLayout container;
    /**
     * Bottom strip added in vivoInit. It is only emptied here, by hideBannerAd; no code in this
     * class adds views to it.
     */
    FrameLayout frameLayout=null;
    public boolean permissionOK = false;
    public void vivoInit(Activity a) {
        activity = a;
        System.out.println("-------vivoSDK初始化------------");
        Log.v(TAG, "-----vivoInit---------");


        VivoConfigInfo configInfo = new VivoConfigInfo();
        // The config is filled before initSdk because initSdk receives it as an argument.
        configInfo.setPassPrivacy(true);

        VivoUnionSDK.initSdk(activity, appId, false, configInfo);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The strip takes the full width and an eighth of the height. For example, on a 1080x2340
        // display that is 1080 by 292 px, since 2340/8 = 292.5 is truncated to 292.
        manager.getDefaultDisplay().getMetrics(metrics);
        int screen_width = metrics.widthPixels;
        int screen_height = metrics.heightPixels;
        frameLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(screen_width, screen_height/8);
        frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // addContentView lays each view over the existing content, so every call to vivoInit adds
        // three more overlays.
        activity.addContentView(frameLayout,frameLayoutParams);
        // 布局参数
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // banner根布局
        view_root_banner = new FrameLayout(activity);
        // Stacking among the overlays follows the addContentView order: the strip first, then the
        // banner root, then container, which is drawn on top.
        view_root_banner.bringToFront();
        activity. addContentView(view_root_banner, lp);

        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        container = new FrameLayout(activity);
        lp2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Container fills the content area except for a 500 px band at the top, so a native view
        // never sits in that band.
        lp2.topMargin = 500;
        container.bringToFront();
        activity.addContentView(container, lp2);

        // getLayoutParams returns lp only after addContentView has attached the view, so this
        // block must stay after that call. It keeps the wrap-content size and pins the banner root
        // to bottom centre.
        FrameLayout.LayoutParams bannerTopLp = (FrameLayout.LayoutParams) view_root_banner.getLayoutParams();
        bannerTopLp.bottomMargin = 0;
        bannerTopLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        view_root_banner.setLayoutParams(bannerTopLp);


        // Login starts right after SDK init, using the activity just stored.
        login();
    }

    public void login() {
        System.out.println("-------vivoSDK登录login------------");
        VivoUnionSDK.login(activity);
    }

    public void yinsi() {
        // Passes the user's privacy consent to the union SDK for the stored activity.
        VivoUnionSDK.onPrivacyAgreed(activity);
    }

    // -------------  退出游戏  -------------
    public void exit() {
        // The SDK reports the user's choice through this callback. Cancel does nothing, so the
        // game keeps running.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                // Finishes the activity, then ends the process with status 1.
                activity.finish();
                System.exit(1);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    // -------------  banner广告  -------------
    public void initBannerAd(final boolean show) {



        // Each call destroys the previous banner and builds a new one that refreshes every 30
        // seconds. The show flag is not read in the body.
        AdParams.Builder builder = new AdParams.Builder(bannerId);
        builder.setRefreshIntervalSeconds(30);
        AdParams adParams = builder.build();
        // Destroying first keeps only one banner object loading and refreshing at a time.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                // Clearing before adding makes each new or refreshed banner view replace the last
                // one. A null view leaves the root empty.
                view_root_banner.removeAllViews();
                if (view != null) {
                    view_root_banner.addView(view);
                }

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // A failure is only logged; whatever view the root already holds stays.
                Log.w("VivoBannerAdLianYun", vivoAdError.getMsg());
            }

            @Override
            public void onAdClick() {

            }
        });
        vivoBannerAd.loadAd();
    }
    public void showBannerAd() {
        // Every call reloads a banner from scratch rather than reshowing the stored one.
        initBannerAd(true);
    }
    /**
     * Removes the banner from view_root_banner, where onAdReady puts it; destroy stops further
     * refresh. The field is not nulled, so a later initBannerAd destroys it again.
     */
    public void hideBannerAd() {

        // frameLayout is null-checked, but view_root_banner is not, so calling this before
        // vivoInit throws NullPointerException.
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        view_root_banner.removeAllViews();
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }

    public void showInterstitialAd() {
        System.out.println(" showInterstitialAd==  this.pos："  );


        // Each call creates and loads a new interstitial, which shows itself as soon as it is
        // ready; nothing is cached for later.
        AdParams.Builder builder = new AdParams.Builder(interstitialId);
        // The same back-url info is also set on reward ads.
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        AdParams adParams = builder.build();
        // A one-element array lets the listener reach the ad it was built for, since the ad is
        // assigned after the listener object is created.
        final UnifiedVivoInterstitialAd[] interstitialAd = new UnifiedVivoInterstitialAd[1];
        vivoInterstitialAd = interstitialAd[0] = new UnifiedVivoInterstitialAd(activity, adParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                // Shows the ad that loaded, not a newer one that a later call put in the field.
                interstitialAd[0].showAd();
            }

            @Override
            public void onAdShow() {
                System.out.println(" showInterstitialAd== onAdShow："  );
            }

            @Override
            public void onAdClose() {
                //插屏关闭的时候调用
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                System.out.println(" showInterstitialAd== vivoAdError："+ vivoAdError.getMsg());

                Log.w("VivoLianYun", vivoAdError.getMsg());
            }

            @Override
            public void onAdClick() {

            }
        });
        // The media listener is set before loadVideoAd, so video events from this load reach it.
        vivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                System.out.println(" showInterstitialAd== onVideoStart："  );
            }

            @Override
            public void onVideoPlay() {
                System.out.println(" showInterstitialAd== onVideoPlay："  );
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                System.out.println(" showInterstitialAd== vivoAdError："  );

            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoCached() {

            }
        });
        // The result arrives through onAdReady, which shows the ad, or through onAdFailed, which
        // only logs.
        vivoInterstitialAd.loadVideoAd();
    }

    /**
     * Shared by every reward ad that showRewardAd creates; it only logs video events.
     */
    public static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    /**
     * cb.success runs on reward verification and cb.fail on a load failure. If the ad closes
     * without verification, neither is called.
     */
    public void showRewardAd(callback cb) {
        System.out.println(" vivoSDK showRewardAd== " );


        AdParams.Builder builder = new AdParams.Builder(rewardId);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        AdParams adParams = builder.build();

        final UnifiedVivoRewardVideoAd[] rewardAd = new UnifiedVivoRewardVideoAd[1];
        vivoRewardVideoAd = rewardAd[0] = new UnifiedVivoRewardVideoAd(activity, adParams, new UnifiedVivoRewardVideoAdListener() {
            //广告数据素材就绪
            @Override
            public void onAdReady() {
                Log.d(TAG, "onAdReady");
                System.out.println(" vivoSDK showRewardAd==onAdReady " );
                // Shows on the activity stored by vivoInit, as soon as the ad is ready.
                rewardAd[0].showAd(activity);

            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "vivoAdErrorshowRewardAd:" + vivoAdError.getMsg());
                System.out.println(" vivoSDK showRewardAd==onAdFailed "+vivoAdError.getMsg() );
                 // Only a load failure reaches cb.fail; video errors go to the shared
                 // mediaListener and only log.
                 cb.fail();
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onRewardVerify() {
                // This can run while the ad is still on screen, before onAdClose.
                cb.success();


            }
        });
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }


    public void showNativeExpressAd() {
        System.out.println("---------showNativeExpressAd---------------");

        AdParams.Builder builder = new AdParams.Builder(mobanId);
        // The view's media listener below is attached in onAdReady, before the view is added to
        // container.
        builder.setVideoPolicy(1);
        AdParams adParams = builder.build();

        // Each call replaces vivoNativeExpressAd; the view it showed is destroyed when a newer one
        // is ready.
        vivoNativeExpressAd = new UnifiedVivoNativeExpressAd(activity, adParams, new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView view) {
                System.out.println("---------showNativeExpressAd------222---------");
                view.setMediaListener(new MediaListener() {

                    @Override
                    public void onVideoStart() {
                        System.out.println("---------showNativeExpressAd-----onVideoStart--------");
                    }

                    @Override
                    public void onVideoPlay() {
                        System.out.println("---------showNativeExpressAd-----onVideoPlay--------");
                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoError(VivoAdError vivoAdError) {
                        System.out.println("---------showNativeExpressAd---------------"+vivoAdError.toString());
                        System.out.println("---------showNativeExpressAd---------------"+vivoAdError.getCode());
                        Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + " " + vivoAdError.toString());
                    }

                    @Override
                    public void onVideoCompletion() {
                        System.out.println("---------showNativeExpressAd-----onVideoCompletion--------");

                    }

                    @Override
                    public void onVideoCached() {
                        System.out.println("---------showNativeExpressAd-----onVideoCached--------");

                    }
                });
                // Only one native view is kept: the previous one is destroyed and removed.
                for (int i = 0; i < container.getChildCount(); i++) {
                    ((VivoNativeExpressView) container.getChildAt(i)).destroy();
                }
                container.removeAllViews();
                container.addView(view,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                // The closed view is removed and destroyed. Container stays empty until a later
                // showNativeExpressAd becomes ready.
                container.removeAllViews();

                if (vivoNativeExpressView != null) {
                    vivoNativeExpressView.destroy();
                }

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // A failure is only logged; any view container already shows stays there.
                Log.i(TAG, "onAdFailed................" + vivoAdError);
                System.out.println("---------showNativeExpressAd----vivoAdError-----------"+vivoAdError);
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {

            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {

            }
        });
        // Nothing is shown until onAdReady; calling again before then starts a second load that
        // replaces the stored object.
        vivoNativeExpressAd.loadAd();
    }





}
