package com.seltefen.futures.servers;

import android.app.PendingIntent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

/**
 * The phone's part for Launcher: starts the replacement servers, starts the app from the launcher
 * activity of its manifest and runs it, printing the screen and taking commands from stdin (USAGE).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Host {
    private static final String USAGE = "? tap ID|TEXT, touch ID|TEXT, hold ID|TEXT, drag ID|TEXT ID|TEXT, type ID TEXT,"
            + " back, home, front, finger, notification, shot FILE.png, wait, quit";
    private final Phone phone = new Phone();
    private volatile boolean done;

    /** Before the application is created, so that all of it talks to the replacement servers. */
    @BeforeClass
    public static void startServers() throws Exception {
        Servers.start(Paths.get("stubs/data"));
    }

    @Test
    public void run() throws Exception {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!done) System.out.println("(the app ended its process)");
        }));
        phone.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line = "";
        while (line != null && !line.trim().equals("quit") && phone.top() != null) {
            String[] cmd = line.trim().split(" ", 3);
            try {
                if (cmd[0].equals("tap")) phone.tap(line.trim().substring(4));
                else if (cmd[0].equals("touch")) phone.touch(line.trim().substring(6));
                else if (cmd[0].equals("hold")) phone.hold(line.trim().substring(5));
                else if (cmd[0].equals("drag")) phone.drag(cmd[1], cmd[2]);
                else if (cmd[0].equals("type")) phone.type(cmd[1], cmd.length > 2 ? cmd[2] : "");
                else if (cmd[0].equals("back")) phone.back();
                else if (cmd[0].equals("home")) phone.home();
                else if (cmd[0].equals("front")) phone.front();
                else if (cmd[0].equals("finger")) phone.finger();
                else if (cmd[0].equals("notification")) phone.notification();
                else if (cmd[0].equals("shot")) phone.shot(cmd[1]);
                else if (!cmd[0].isEmpty() && !cmd[0].equals("wait")) System.out.println(USAGE);
            } catch (RuntimeException | PendingIntent.CanceledException e) {
                System.out.println("! " + e);
            }
            phone.settle();
            phone.print();
            System.out.print("> ");
            System.out.flush();
            line = in.readLine();
        }
        if (phone.top() == null) System.out.println("(no screen of the app is left)");
        done = true;
    }
}
