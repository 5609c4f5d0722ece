package com.example.carson_ho.webview;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's one Activity: it starts vivoSDK, and the Back key asks the SDK's exit dialog.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        vivoSDK.getInstance().vivoInit(this);
    }

    /**
     * Back skips super, so it never finishes the activity by itself; the exit dialog decides.
     */
    @Override
    public void onBackPressed() {
        vivoSDK.getInstance().exit();
    }
}
