package com.seltefen.futures.servers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The phone's part, for Host and for the tests: starts the app from the launcher activity of its
 * manifest, follows the activities it starts and finishes, and taps, types, goes back and draws the
 * screen as a user's phone would.
 */
public class Phone {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toastsSeen;

    /** Starts the launcher activity, as the phone's launcher does. */
    public Phone launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        start(launch.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return this;
    }

    /** The activity on top, or null when no screen of the app is left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Lets the main looper and the background threads run for a second; follows started and finished activities. */
    public void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) allow(next);
                    else System.out.println("(outside the app: " + next + ")");
                    continue;
                }
                if (toRunning(next)) continue;
                ActivityController<? extends Activity> below = stack.peek();
                below.pause();
                start(next);
                below.stop();
            }
            for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController[0])) {
                if (!c.get().isFinishing()) continue;
                boolean top = c == stack.peek();
                stack.remove(c);
                if (top) c.pause().stop();
                c.destroy();
                if (top && !stack.isEmpty()) {
                    stack.peek().restart();
                    try {
                        // the result goes back to the screen that asked for it, before it resumes
                        shadowOf(stack.peek().get()).receiveResult(c.get().getIntent(),
                                shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    } catch (RuntimeException notStartedForResult) {
                        // an activity that was started without a request code returns nothing
                    }
                    stack.peek().resume();
                }
            }
        }
    }

    /**
     * A singleTask activity already in the stack, or a singleTop one on top, gets the intent
     * through onNewIntent, and the activities above it finish, as the system does.
     */
    private boolean toRunning(Intent intent) throws Exception {
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        for (ActivityController<? extends Activity> c : stack) {
            if (!c.get().getClass().getName().equals(intent.getComponent().getClassName())) continue;
            if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && !(singleTop && c == stack.peek())) return false;
            for (ActivityController<? extends Activity> above : stack) {
                if (above == c) break;
                above.get().finish();
            }
            c.newIntent(intent);
            return true;
        }
        return false;
    }

    /** The system's permission dialog, answered as a user taps Allow. */
    private void allow(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        Activity activity = stack.peek().get();
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, names, new int[names.length]);
        System.out.println("(system dialog: allowed " + String.join(", ", names) + ")");
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The windows on screen: the top activity's, and a dialog over it. */
    private View[] windows() {
        View top = stack.peek().get().getWindow().getDecorView();
        return dialog() == null ? new View[]{top} : new View[]{top, dialog().getWindow().getDecorView()};
    }

    public void print() {
        if (stack.isEmpty()) return;
        System.out.println("== " + stack.peek().get().getClass().getSimpleName() + (dialog() != null ? " + dialog" : ""));
        for (View w : windows()) print(w, "");
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) print(toasts.get(toastsSeen).getView(), "toast: ");
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (text.isEmpty() && v instanceof TextView && ((TextView) v).getHint() != null) text = "(" + ((TextView) v).getHint() + ")";
        if (v.getId() != View.NO_ID || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + (v.getId() != View.NO_ID ? " #" + name(v) : "")
                    + (text.isEmpty() ? "" : " \"" + text.replace("\n", "\\n") + "\""));
            indent += "  ";
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }

    /** The shown view whose id name or text is key; the top window first. */
    public View find(String key) {
        View[] ws = windows();
        for (int i = ws.length - 1; i >= 0; i--) {
            View v = find(ws[i], key);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + key);
    }

    private View find(View v, String key) {
        if (!v.isShown()) return null;
        if (v.getId() != View.NO_ID && name(v).equals(key)) return v;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(key)) return v;
        if (v instanceof ViewGroup) for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
            View found = find(((ViewGroup) v).getChildAt(i), key);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view holding it, as a finger on it would. */
    public static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    public void back() {
        Dialog d = dialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) d.dispatchKeyEvent(key);
            else stack.peek().get().dispatchKeyEvent(key);
        }
    }

    public void shot(String file) throws Exception {
        View[] ws = windows();
        Bitmap bitmap = Bitmap.createBitmap(ws[0].getWidth(), ws[0].getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ws[0].draw(canvas);
        if (ws.length > 1) {
            canvas.drawColor(0x99000000);
            canvas.translate((ws[0].getWidth() - ws[1].getWidth()) / 2f, (ws[0].getHeight() - ws[1].getHeight()) / 2f);
            ws[1].draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    /** Taps the shown view whose id name or text is key. */
    public void tap(String key) {
        tap(find(key));
    }

    public void type(String id, String text) {
        ((TextView) find(id)).setText(text);
    }
}
