// Stand-in for vivo's ad SDK: answers an ad load later on the main looper, as the SDK calls back on
// the UI thread; with no connected network the load fails, else the ad is ready. No ad server.
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import java.util.function.Consumer;

public final class AdLoader {
    public static final int NO_NETWORK = 402;

    private AdLoader() {
    }

    public static void answer(Context context, Handler handler, Runnable ready, Consumer<VivoAdError> failed) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        handler.post(() -> {
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                ready.run();
            } else {
                failed.accept(new VivoAdError(NO_NETWORK, "no network connected"));
            }
        });
    }
}
