/*
 * Tests the app's start path under Robolectric, with stub servers from stubs/data running for the
 * class. launch resolves the launcher activity from the manifest and builds it as the launcher
 * would. await polls a condition every 50 ms and moves the main looper on between checks. tap
 * clicks a view only when it is present and shown, so it can serve as an await condition. One test
 * taps through the first-run pages to LoginActivity and checks the broker list and the market
 * socket. The other removes the network and expects the failure dialog to finish the app task.
 */
package com.seltefen.futures.login.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.util.WebSocketManager;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.servers.Servers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static Servers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = Servers.start(Paths.get("stubs/data"));
    }

    @AfterClass
    public static void stopServers() throws Exception {
        servers.stop();
    }

    /** The MAIN/LAUNCHER activity of the manifest, started as the launcher starts it. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match; if the manifest declares no launcher activity, get(0) throws.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        // An explicit component makes the intent carry the resolved class, as a real launch would.
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // asSubclass throws if the manifest names a class that is not an Activity.
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline of 20000 ms from the first call.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // A condition already true on the first check returns at once, with no sleep and no
            // idle.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // The real sleep gives the server and socket threads time to run, and the idle then
            // runs what they posted to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static boolean tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns false for a missing or hidden view without clicking, and otherwise returns
        // performClick's result.
        return view != null && view.isShown() && view.performClick();
    }

    @Test
    public void firstRunReachesLoginWithTheBrokerList() throws Exception {
        Activity splash = launch();
        // Each step is awaited because the next page's buttons appear only after asynchronous
        // work.
        await(() -> tap(splash, R.id.next));
        await(() -> tap(splash, R.id.next));
        await(() -> tap(splash, R.id.ok));
        // peek leaves the intent in place, so the next line can still take it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // containsAll lets the loaded list hold other brokers as well.
        assertTrue(InstrumentUtils.getBrokerMap().keySet().containsAll(Arrays.asList("快期模拟", "C测试期货", "Z中测期货_主席")));
        // The bound method reference calls getMDWebSocket once, here, so every poll checks that
        // same socket object.
        await(WebSocketManager.INSTANCE.getMDWebSocket()::isConnected);
    }

    @Test
    public void withoutNetworkTheFailureDialogEndsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network info, the app's network check sees no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        // Registers one app task, so finishing and removing the app's tasks can be observed on it.
        shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(task));
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("网络故障，无法连接到服务器", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the exit message but not the process kill that follows it 250 ms later.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(task).isFinishedAndRemoved());
    }
}
