package com.seltefen.futures.servers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The phone's part, for Host and for the tests: starts the app from the launcher activity of its
 * manifest, follows the activities and services it starts and stops, draws its frames, and taps,
 * touches, types, goes back, goes home and comes back, answers the fingerprint prompt and opens
 * notifications as a user's phone and finger would.
 */
public class Phone {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int toastsSeen;
    private final Set<Notification> notified = new HashSet<>();
    private int startId;
    private boolean background;
    /** The app's task in recent apps; the app moving it to the front brings the app back. */
    private ActivityManager.AppTask task;
    private Bitmap screen;

    /** Starts the launcher activity, as the phone's launcher does. */
    public Phone launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the providers of the manifest start with the process, before its first activity
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        recents();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        start(launch.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return this;
    }

    private void recents() {
        task = ShadowAppTask.newInstance();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(task));
    }

    /** The activity on top, or null when no screen of the app is left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * Lets the main looper and the background threads run for a second, drawing frames; follows
     * started and finished activities and started and stopped services.
     */
    public void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            frame();
            services();
            if (shadowOf(task).hasMovedToFront()) {
                recents();
                front();
            }
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) allow(next);
                    else System.out.println("(outside the app: " + next + ")");
                    continue;
                }
                if (background) {
                    System.out.println("(the system holds back a start from the background: " + next.getComponent().getShortClassName() + ")");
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
                if (top && !background) c.pause().stop();
                c.destroy();
                if (top && !stack.isEmpty()) {
                    if (!background) stack.peek().restart();
                    try {
                        // the result goes back to the screen that asked for it, before it resumes
                        shadowOf(stack.peek().get()).receiveResult(c.get().getIntent(),
                                shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    } catch (RuntimeException notStartedForResult) {
                        // an activity that was started without a request code returns nothing
                    }
                    if (!background) stack.peek().resume();
                }
            }
        }
    }

    /** The screen draws the windows that asked for a frame; animations such as the drawer's run on frames. */
    private void frame() {
        if (background || stack.isEmpty()) return;
        for (View w : windows()) {
            if (!w.isDirty() || w.getWidth() == 0 || w.getHeight() == 0) continue;
            if (screen == null || screen.getWidth() < w.getWidth() || screen.getHeight() < w.getHeight()) {
                screen = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
            }
            w.draw(new Canvas(screen));
        }
    }

    /** Services the app starts are created and started, and destroyed when the app stops them. */
    private void services() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                services.put(name, service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) service.destroy();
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
        if (background) {
            System.out.println("== home screen (the app is in the background)");
        } else {
            System.out.println("== " + stack.peek().get().getClass().getSimpleName() + (dialog() != null ? " + dialog" : ""));
            for (View w : windows()) print(w, "");
        }
        BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        if (prompt != null) System.out.println("(system prompt: " + prompt.getTitle() + " " + prompt.getSubtitle() + "; finger, or back to cancel)");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (notified.add(n)) System.out.println("(notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ")");
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) print(toasts.get(toastsSeen).getView(), "toast: ");
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (text.isEmpty() && v instanceof TextView && ((TextView) v).getHint() != null) text = "(" + ((TextView) v).getHint() + ")";
        if (v.getId() != View.NO_ID || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + (v.getId() != View.NO_ID ? " #" + name(v) : "")
                    + (text.isEmpty() ? "" : " \"" + text.replace("\n", "\\n") + "\"")
                    + (v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " (on)" : " (off)") : "")
                    + (v.isEnabled() ? "" : " (disabled)"));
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

    /**
     * The shown view whose id name or text (for an empty field, its hint) is key, one on screen before
     * one off it; the top window first.
     */
    public View find(String key) {
        List<View> found = find(v -> (v.getId() != View.NO_ID && name(v).equals(key))
                || (v instanceof TextView && ((TextView) v).getText().toString().equals(key))
                || (v instanceof TextView && ((TextView) v).length() == 0 && key.equals(String.valueOf(((TextView) v).getHint()))));
        for (View v : found) if (v.getGlobalVisibleRect(new Rect())) return v;
        if (found.isEmpty()) throw new IllegalArgumentException("no view " + key);
        return found.get(0);
    }

    /** The shown views that pass the test, the top window first. */
    private List<View> find(Predicate<View> test) {
        if (background) throw new IllegalStateException("the app is in the background");
        List<View> found = new ArrayList<>();
        View[] ws = windows();
        for (int i = ws.length - 1; i >= 0; i--) find(ws[i], test, found);
        return found;
    }

    private static void find(View v, Predicate<View> test, List<View> found) {
        if (!v.isShown()) return;
        if (test.test(v)) found.add(v);
        if (v instanceof ViewGroup) for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
            find(((ViewGroup) v).getChildAt(i), test, found);
        }
    }

    /** The link whose text is key inside a text view, or null. */
    private static ClickableSpan link(View v, String key) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) return null;
        Spanned text = (Spanned) ((TextView) v).getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(key)) return span;
        }
        return null;
    }

    /** A finger reaches only a view that is enabled and on screen, after the screen's next frame shows it. */
    private static void reach(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        String label = v.getId() != View.NO_ID ? name(v) : v instanceof TextView ? ((TextView) v).getText().toString() : v.toString();
        if (!v.isEnabled()) throw new IllegalStateException(label + " is not enabled");
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) throw new IllegalStateException(label + " is not on screen");
    }

    /** Clicks the view, or the nearest clickable view holding it, as a finger on it would. */
    public static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        reach(v);
        v.performClick();
    }

    /** A finger down at the middle of the view on screen and up again at once, through its window. */
    public static void touch(View v) {
        press(v, v, 50);
    }

    /** A finger on the middle of a link's letters inside a text. */
    private static void touch(TextView v, ClickableSpan span) {
        reach(v);
        Spanned text = (Spanned) v.getText();
        int middle = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2, line = v.getLayout().getLineForOffset(middle);
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getTotalPaddingLeft() - v.getScrollX() + v.getLayout().getPrimaryHorizontal(middle);
        float y = xy[1] + v.getTotalPaddingTop() - v.getScrollY() + (v.getLayout().getLineTop(line) + v.getLayout().getLineBottom(line)) / 2f;
        press(v.getRootView(), x, y, 50);
    }

    /** A long press at the middle of the view. */
    public static void hold(View v) {
        press(v, v, ViewConfiguration.getLongPressTimeout() * 2L);
    }

    /**
     * Press, hold and move from the middle of one view onto the other, a quarter of its size past its
     * middle so that the dragged row takes its place, then lift (a drag to reorder).
     */
    public static void drag(View from, View to) {
        press(from, to, ViewConfiguration.getLongPressTimeout() * 2L);
    }

    /** Down on from, held for the time, moved in steps onto to, up there. */
    private static void press(View from, View to, long hold) {
        reach(from);
        reach(to);
        int[] a = new int[2], b = new int[2];
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        float x = a[0] + from.getWidth() / 2f, y = a[1] + from.getHeight() / 2f;
        float dx = b[0] + to.getWidth() / 2f - x, dy = b[1] + to.getHeight() / 2f - y;
        float[] path = new float[from == to ? 0 : 22];
        for (int step = 1; step <= path.length / 2; step++) {
            float part = step <= 10 ? step / 10f : 1;
            path[2 * step - 2] = x + dx * part + (step > 10 ? Math.signum(dx) * to.getWidth() / 4f : 0);
            path[2 * step - 1] = y + dy * part + (step > 10 ? Math.signum(dy) * to.getHeight() / 4f : 0);
        }
        press(from.getRootView(), x, y, hold, path);
    }

    /**
     * Down at x, y of the window, held for the time, moved through the points of the path (x, y
     * pairs; a frame after each but the last) and lifted at the last. The last move is lifted at once,
     * as a finger leaves a row it dropped at a list's edge before the list scrolls on.
     */
    private static void press(View window, float x, float y, long hold, float... path) {
        long down = SystemClock.uptimeMillis();
        send(window, down, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        for (int i = 0; i < path.length; i += 2) {
            send(window, down, MotionEvent.ACTION_MOVE, x = path[i], y = path[i + 1]);
            if (i + 2 < path.length) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        send(window, down, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(View window, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The Home key: the app goes to the background, its top screen pauses and stops. */
    public void home() {
        if (background || stack.isEmpty()) return;
        stack.peek().userLeaving().pause().stop();
        background = true;
    }

    /** Back to the app from recent apps: its top screen starts and resumes. */
    public void front() {
        if (!background) return;
        background = false;
        if (!stack.isEmpty()) stack.peek().restart().resume();
    }

    /** A finger on the sensor while the system's fingerprint prompt shows: the prompt answers with success. */
    public void finger() {
        if (ShadowBiometricPrompt.getCurrentPrompt() == null) throw new IllegalStateException("no fingerprint prompt shows");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    }

    /** Taps the app's newest notification: sends its content intent. */
    public void notification() throws PendingIntent.CanceledException {
        Notification newest = null;
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(manager).getAllNotifications()) if (newest == null || n.when >= newest.when) newest = n;
        if (newest == null) throw new IllegalStateException("no notification");
        newest.contentIntent.send();
    }

    /** The back key; while the fingerprint prompt shows, it cancels the prompt. */
    public void back() {
        if (ShadowBiometricPrompt.getCurrentPrompt() != null) {
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Authentication canceled by user");
            return;
        }
        if (background) return;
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

    /** Touches the shown view whose id name or text is key, or else the link whose text is key. */
    public void touch(String key) {
        View v;
        try {
            v = find(key);
        } catch (IllegalArgumentException noView) {
            List<View> texts = find(t -> link(t, key) != null);
            if (texts.isEmpty()) throw noView;
            touch((TextView) texts.get(0), link(texts.get(0), key));
            return;
        }
        touch(v);
    }

    public void hold(String key) {
        hold(find(key));
    }

    public void drag(String from, String to) {
        drag(find(from), find(to));
    }

    public void type(String id, String text) {
        TextView field = (TextView) find(id);
        reach(field);
        field.setText(text);
    }
}
