package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.time.Duration;
import java.util.*;

/**
 * The host's part of a run: starts the stand-in servers (once per JVM, in a process of their own: Robolectric's
 * security provider would break their TLS side), then the launcher activity under Robolectric as a phone or a tablet,
 * and carries out commands: click ID, type ID TEXT, back, wait MS, shot NAME. It does only what Android would: starts
 * the activities the app asks for, delivers clicks, text and keys, and runs the lifecycle and the looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

    @BeforeClass
    public static void startStandIn() throws Exception {
        if (System.getProperty("host.standin") != null) return;
        final Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "standin.StandIn", "target/standin").redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        for (boolean up = false; !up && server.isAlive(); Thread.sleep(200)) {
            try (java.net.Socket probe = new java.net.Socket("127.0.0.1", 80)) {
                up = true;
            } catch (IOException e) {
                // not listening yet
            }
        }
        if (!server.isAlive()) throw new IllegalStateException("stand-in server did not start");
        System.setProperty("host.standin", "running");
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                server.destroy();
            }
        });
    }

    final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    Application app;

    /** Starts the launcher as a phone, or as a 1280x800 mdpi tablet. */
    public void launch(boolean tablet) throws Exception {
        RuntimeEnvironment.setQualifiers(tablet ? "w1280dp-h800dp-land-mdpi" : "w640dp-h360dp-land-xhdpi");
        app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) shadowOf(app).grantPermissions(permissions);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Runs one command (click ID, type ID TEXT, back, wait MS, shot NAME) and returns the report that follows it. */
    public String exec(String line) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        try {
            if (w[0].equals("wait")) {
                for (long end = System.currentTimeMillis() + Long.parseLong(w[1]); System.currentTimeMillis() < end; transitions()) {
                    Thread.interrupted(); // an interrupt of the main thread does not stop Android's looper
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                }
            } else if (w[0].equals("click") || w[0].equals("type")) {
                int id = app.getResources().getIdentifier(w[1], "id", app.getPackageName());
                View v = id == 0 ? null : dialog() != null && dialog().findViewById(id) != null ? dialog().findViewById(id) : top().findViewById(id);
                if (v == null) System.out.println("no view " + w[1]);
                else if (w[0].equals("click")) v.performClick();
                else ((TextView) v).setText(w.length > 2 ? w[2] : "");
            } else if (w[0].equals("back")) {
                Dialog d = dialog();
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    if (d != null) d.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                    else top().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                }
            } else if (w[0].equals("shot")) {
                shot(w[1] + ".png");
            } else if (!w[0].equals("start") && !w[0].isEmpty()) {
                System.out.println("unknown command: " + line);
            }
        } catch (Exception e) {
            System.out.println("command failed: " + e);
            e.printStackTrace(System.out);
        }
        for (int k = 0; k < 5; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            transitions();
        }
        return report(line);
    }

    /** Ends the activities still running, as leaving the app does. */
    @After
    public void close() {
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
    }

    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    void start(Intent intent) throws Exception {
        ActivityController<? extends Activity> prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (prev != null) prev.pause();
        stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        if (prev != null) prev.stop();
    }

    /** Starts the activities the app asked for, and ends the ones that finished. */
    void transitions() throws Exception {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() == null) i.setComponent(i.resolveActivity(app.getPackageManager()));
            if (i.getComponent() != null) start(i);
            else System.out.println("no activity for " + i);
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = stack.get(k);
            if (!c.get().isFinishing()) continue;
            stack.remove(k);
            if (k == stack.size()) {
                c.pause();
                if (k > 0) stack.get(k - 1).restart().resume();
            }
            c.stop().destroy();
        }
    }

    /** The showing dialog of the foreground activity, if any. */
    Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        Context c = d != null && d.isShowing() ? d.getContext() : null;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c != null && c == top() ? d : null;
    }

    String report(String command) {
        List<String> texts = new ArrayList<String>(), ids = new ArrayList<String>();
        if (top() != null) walk(top().getWindow().getDecorView(), texts, ids);
        if (dialog() != null) walk(dialog().getWindow().getDecorView(), texts, ids);
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return "== " + command + "\nactivity: " + (top() == null ? "none" : top().getClass().getSimpleName())
                + (dialog() != null ? " (dialog showing)" : "") + (toast != null ? "\ntoast: " + toast : "") + "\ntexts: " + texts + "\nclickable: " + ids;
    }

    void walk(View v, List<String> texts, List<String> ids) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v.isClickable() && v.getId() > 0) {
            try {
                ids.add(app.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                ids.add("#" + v.getId());
            }
        }
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) walk(((ViewGroup) v).getChildAt(k), texts, ids);
    }

    void shot(String file) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        if (dialog() != null) {
            View d = dialog().getWindow().getDecorView();
            c.drawColor(0x99000000);
            c.translate((b.getWidth() - d.getWidth()) / 2f, (b.getHeight() - d.getHeight()) / 2f);
            d.draw(c);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + new File(file).getAbsolutePath());
    }
}
