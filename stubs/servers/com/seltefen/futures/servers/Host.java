package com.seltefen.futures.servers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The phone's part for Launcher: starts the replacement servers, starts the app from the launcher
 * activity of its manifest and runs it, printing the screen and taking commands from stdin:
 * tap ID|TEXT, type ID TEXT, back, shot FILE.png, wait, quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Host {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private volatile boolean done;
    private int toastsSeen;

    /** Before the application is created, so that all of it talks to the replacement servers. */
    @BeforeClass
    public static void startServers() throws Exception {
        Servers.start(Paths.get("stubs/data"));
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!done) System.out.println("(the app ended its process)");
        }));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        start(launch.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line = "";
        while (line != null && !line.trim().equals("quit") && !stack.isEmpty()) {
            String[] cmd = line.trim().split(" ", 3);
            try {
                if (cmd[0].equals("tap")) tap(find(line.trim().substring(4)));
                else if (cmd[0].equals("type")) ((TextView) find(cmd[1])).setText(cmd.length > 2 ? cmd[2] : "");
                else if (cmd[0].equals("back")) back();
                else if (cmd[0].equals("shot")) shot(cmd[1]);
                else if (!cmd[0].isEmpty() && !cmd[0].equals("wait")) System.out.println("? tap ID|TEXT, type ID TEXT, back, shot FILE.png, wait, quit");
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle();
            print();
            System.out.print("> ");
            System.out.flush();
            line = in.readLine();
        }
        if (stack.isEmpty()) System.out.println("(no screen of the app is left)");
        done = true;
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Lets the main looper and the background threads run for a second; follows started and finished activities. */
    private void settle() throws Exception {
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

    /** The system's permission dialog, answered as a user taps Allow. */
    private void allow(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        Activity activity = stack.peek().get();
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, names, new int[names.length]);
        System.out.println("(system dialog: allowed " + String.join(", ", names) + ")");
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The windows on screen: the top activity's, and a dialog over it. */
    private View[] windows() {
        View top = stack.peek().get().getWindow().getDecorView();
        return dialog() == null ? new View[]{top} : new View[]{top, dialog().getWindow().getDecorView()};
    }

    private void print() {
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
    private View find(String key) {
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
    private static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private void back() {
        Dialog d = dialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) d.dispatchKeyEvent(key);
            else stack.peek().get().dispatchKeyEvent(key);
        }
    }

    private void shot(String file) throws Exception {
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
}
