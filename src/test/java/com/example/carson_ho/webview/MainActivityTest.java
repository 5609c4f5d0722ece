/*
 * Robolectric tests that start the app the way a launcher would and check what MainActivity sets
 * up. They check the three layers added to the content view, the account SDK's sign-in and privacy
 * log lines, and the Back-key exit dialog. The `launch` and `sdkLog` helpers are also used by
 * VivoAdsTest. The exit test installs a SecurityManager so that System.exit throws instead of
 * stopping the test JVM, and it removes that manager again in a finally block.
 */
package com.example.carson_ho.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.brasavex.xsfyzz.vivo.BuildConfig;
import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher's, as a launcher would. */
    static Activity launch() throws ClassNotFoundException {
        // The manifest's launcher entry picks the activity, so the test does not name
        // MainActivity. With no launcher entry, getLaunchIntentForPackage gives null and this line
        // throws a NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so onCreate has run by the
        // time the activity is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Messages logged under the VivoUnionSDK tag, in the order they were written, which is the tag
     * the account SDK stub logs with.
     */
    static List<String> sdkLog() {
        return ShadowLog.getLogsForTag("VivoUnionSDK").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void startLaysOutTheAdLayersAndSignsIn() throws Exception {
        Activity activity = launch();

        assertTrue(activity instanceof MainActivity);
        assertEquals(BuildConfig.APPLICATION_ID, activity.getPackageName());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The qualifiers give a 360x780 dp screen at xxhdpi, whose scale is 3, so 1080 x 2340 px.
        // The strip at child 0 must span the full 1080 px width, and its height is 2340 / 8 = 292
        // px after integer division.
        assertEquals(3, content.getChildCount());
        FrameLayout.LayoutParams strip = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        assertEquals(1080, strip.width);
        assertEquals(2340 / 8, strip.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, strip.gravity);
        assertSame(vivoSDK.view_root_banner, content.getChildAt(1));
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) vivoSDK.view_root_banner.getLayoutParams()).gravity);
        assertSame(vivoSDK.container, content.getChildAt(2));
        assertEquals(500, ((FrameLayout.LayoutParams) vivoSDK.container.getLayoutParams()).topMargin);
        // The list must match exactly, so init has to come before login, and nothing else may be
        // logged under the tag during start-up.
        assertEquals(List.of("initSdk YOUR_VIVO_APP_ID passPrivacy=true", "login YOUR_VIVO_APP_ID signed in"), sdkLog());
    }

    @Test
    public void yinsiReportsThePlayersPrivacyConsent() throws Exception {
        launch();

        vivoSDK.getInstance().yinsi();

        // This uses contains because the init and login lines are already in the log. The name
        // comes from the activity's component, so it is MainActivity's full class name.
        assertTrue(sdkLog().contains("onPrivacyAgreed " + MainActivity.class.getName()));
    }

    @Test
    public void backAsksToExitAndOnlyConfirmEndsTheProcess() throws Exception {
        Activity activity = launch();

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clicking an AlertDialog button dismisses the dialog through the main looper, so the
        // looper must be idled before isShowing reads false.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // checkExit turns System.exit into an ExitCalled exception that comes back out of
        // performClick or idle. checkPermission is left empty so that no other permission check
        // fails while the manager is installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // This line runs only if the confirm path never calls System.exit. The AssertionError
            // it throws is not an ExitCalled, so it is not caught below.
            fail("the process was not ended");
        } catch (ExitCalled exit) {
            assertEquals(1, exit.status);
        } finally {
            // Resetting the manager in finally keeps later tests free of it, even when the
            // assertion fails.
            System.setSecurityManager(null);
        }
        // The exception stopped the confirm handler at System.exit, so the activity can be
        // finishing here only if finish was called before exit.
        assertTrue(activity.isFinishing());
    }

    /**
     * This extends SecurityException because checkExit may throw only unchecked exceptions, and
     * this one must pass up through System.exit.
     */
    private static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }
}
