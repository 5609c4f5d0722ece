// Stand-in for vivo's account SDK: keeps the app id, signs it in and records privacy consent in the
// log, with no account service behind it; exit shows a plain confirm dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public final class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static String appId;
    private static boolean passPrivacy;

    private VivoUnionSDK() {
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        VivoUnionSDK.appId = appId;
        passPrivacy = configInfo.passPrivacy;
        Log.i(TAG, "initSdk " + appId + " passPrivacy=" + passPrivacy);
    }

    public static void login(Activity activity) {
        Log.i(TAG, "login " + appId + " signed in");
    }

    public static void onPrivacyAgreed(Activity activity) {
        Log.i(TAG, "onPrivacyAgreed " + activity.getComponentName().getClassName());
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
