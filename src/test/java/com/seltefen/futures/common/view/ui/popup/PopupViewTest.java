/*
 * Exercises two popups under Robolectric: the bind prompt of MainActivity and the broker group
 * chooser of BrokerListActivity. Before each test, setInitialized sets a private static flag of
 * BaseActivity through reflection, and after each test it clears it. idle moves the paused main
 * looper on by 50 ms so that posted work runs. topPopup takes the last child of the content view.
 * pressBack sends a full back key press and then idles, so the tests can check whether the popup
 * or the activity handled it.
 */
package com.seltefen.futures.common.view.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.db.AppExecutors;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.view.controller.BaseActivity;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.servers.Phone;
import com.seltefen.futures.user.view.controller.BindShinnyIdActivity;
import com.seltefen.futures.user.view.controller.BrokerListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PopupViewTest {

    /** As after SplashActivity: until then every screen hands over to the splash and closes. */
    private static void setInitialized(boolean initialized) throws Exception {
        // getDeclaredField throws if the field is missing, which fails the test before any screen
        // is built.
        Field field = BaseActivity.class.getDeclaredField("initialized");
        field.setAccessible(true);
        // The receiver is null because the field is static.
        field.set(null, initialized);
    }

    @Before
    public void splashDone() throws Exception {
        setInitialized(true);
    }

    @After
    public void reset() throws Exception {
        // The flag is static and outlives the test, so it is put back for the test methods that
        // follow.
        setInitialized(false);
    }

    private static void idle() {
        // Runs every main looper task due within the next 50 ms of the paused clock, not only
        // tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The popup laid over the activity's content last. */
    private static <T> T topPopup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // If content has no children, getChildAt(-1) gives null and the cast passes it through; a
        // child of another type makes cast throw.
        return type.cast(content.getChildAt(content.getChildCount() - 1));
    }

    private static void pressBack(Activity activity) {
        // Sends both down and up through dispatchKeyEvent, so the popup can take the key before
        // the activity does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void bindPopupHoldsTheBackKeyAndItsOkOpensBinding() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.showBindDialog("hint", "menu");
        idle();
        TwoButtonPopupView popup = topPopup(main, TwoButtonPopupView.class);
        // Snapshot used to show that back produced no new toast.
        int toasts = ShadowToast.shownToastCount();
        // Built with dismissOnBackPressed(false): back neither closes it nor reaches MainActivity,
        // whose first back only toasts "press again to exit".
        pressBack(main);
        assertTrue(popup.isShow());
        assertFalse(main.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        popup.findViewById(R.id.ok).performClick();
        assertFalse(popup.isShow());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BindShinnyIdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("menu", next.getStringExtra("source"));
    }

    @Test
    public void brokerGroupPopupGoesOnBackAndReportsTheTappedRow() throws Exception {
        // Two brokers with the shared prefix A期货, both pointing at loopback port 1.
        InstrumentUtils.validateBrokerList("{\"A期货\":{\"url\":\"ws://127.0.0.1:1\"},\"A期货_二\":{\"url\":\"ws://127.0.0.1:1\"}}");
        BrokerListActivity list = Robolectric.buildActivity(BrokerListActivity.class).setup().get();
        // Blocks on an empty task sent to the disk executor; the idle that follows runs what
        // earlier work posted to the main looper.
        AppExecutors.getInstance().getDiskIO().submit(() -> { }).get();
        idle();
        // Row 0 is the "A" header, row 1 holds the "A期货" group, which opens the popup.
        View group = ((RecyclerView) list.findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.left);
        group.performClick();
        idle();
        BottomSelectPopupView popup = topPopup(list, BottomSelectPopupView.class);
        // Back closes the popup only; the broker list itself would close on a back of its own.
        pressBack(list);
        assertFalse(popup.isShow());
        assertFalse(list.isFinishing());

        // The same group view is clicked again to reopen the popup after back closed it.
        group.performClick();
        idle();
        // Row 1 of the popup list is the broker A期货_二, as the result extra asserted below
        // confirms.
        Phone.touch(((RecyclerView) popup.findViewById(R.id.rv)).getChildAt(1));
        idle();
        assertFalse(popup.isShow());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("A期货_二", shadowOf(list).getResultIntent().getStringExtra("broker"));
    }
}
