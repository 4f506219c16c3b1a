package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.time.Duration;
import java.util.*;

/**
 * The host's part of a run: starts the stand-in servers (once per JVM, in a process of their own: Robolectric's
 * security provider would break their TLS side), then the launcher activity under Robolectric as a phone or a tablet,
 * and carries out commands: click ID [N] (a list's item at position N, or the N-th view of that id), type ID TEXT (a slider: moved to TEXT), swipe ID left|right (a finger's drag across it), pick FILE (in the gallery), start ACTIVITY (by an intent), wifi on|off, back, wait MS, shot NAME. It does only what Android would: starts
 * the activities and services the app asks for, delivers clicks (to the view or the clickable view around it), touches, text and keys, answers
 * the gallery's picks, and runs the lifecycle and the looper.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {RealTabs.RealTabActivity.class, RealTabs.RealTabHost.class, RealTabs.RealTabSpec.class, RealTabs.TabActivities.class})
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
                try {
                    server.waitFor();
                } catch (InterruptedException e) {
                    // the JVM ends anyway
                }
            }
        });
    }

    final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    Application app;
    ActivityController<? extends Activity> focused;

    /** Runs a nested job class in a JVM of its own (the game keeps its socket client in static fields) and fails with its output when it fails. */
    public static void run(Class<?> job) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "-Dhost.standin=running"));
        for (String p : new String[]{"jdk.net.hosts.file", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "robolectric.usePreinstrumentedJars"})
            cmd.add("-D" + p + "=" + System.getProperty(p));
        cmd.addAll(Arrays.asList("org.junit.runner.JUnitCore", job.getName()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
        org.junit.Assert.assertEquals(out, 0, p.waitFor());
    }

    /** The device's own id, which every Android device has and Robolectric leaves unset. */
    @Before
    public void deviceId() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong() | Long.MIN_VALUE));
    }

    /** Starts the launcher as a phone, or as a 1280x800 mdpi tablet. */
    public void launch(boolean tablet) throws Exception {
        // Frames come at the frame rate as time passes (not at once, with the clock pushed on), so an endless
        // animation does not keep the looper busy for ever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        RuntimeEnvironment.setQualifiers(tablet ? "w1280dp-h800dp-land-mdpi" : "w640dp-h360dp-land-xhdpi");
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device with its shared storage
        System.setProperty("robolectric.bindRealServices", "true"); // bindService creates, binds and ends the app's service
        // A player that plays any file, as an hour-long track: the shadow doubles its pending events each time a looping
        // track comes round (the table's music loops), so a short one would soon fill the main looper.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(org.robolectric.shadows.util.DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(3600000, 0);
            }
        });
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) shadowOf(app).grantPermissions(permissions);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts as a phone or a tablet, logs in as a guest and closes the daily reward dialog; returns the hall's report. */
    public String guestHall(boolean tablet) throws Exception {
        launch(tablet);
        return logIn("login_visitor_btn");
    }

    /** Logs in with the login screen's button and closes the daily reward dialog (a first login of the day's); returns the hall's report. */
    public String logIn(String button) throws Exception {
        until("activity: LoginView", button);
        after("click " + button, "activity: HallView");
        exec("wait 500"); // the hall shows the reward 50 ms after it opens
        return exec("click continue_login_dialog_close_btn");
    }

    /** Runs one command (see above) and returns the report that follows it. */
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
                List<View> found = new ArrayList<View>();
                for (View root : roots()) find(root, id, found);
                View v = found.isEmpty() ? null : found.get(0);
                if (v != null && w[0].equals("click") && w.length > 2 && !(v instanceof AdapterView))
                    v = found.size() >= Integer.parseInt(w[2]) ? found.get(Integer.parseInt(w[2]) - 1) : null;
                while (v != null && w[0].equals("click") && !v.isClickable() && !(v instanceof AdapterView) && v.getParent() instanceof View) v = (View) v.getParent();
                if (v == null) System.out.println("no view " + w[1]);
                else if (w[0].equals("click") && w.length > 2 && v instanceof AdapterView) item((AdapterView<?>) v, Integer.parseInt(w[2]));
                else if (w[0].equals("click")) v.performClick();
                else if (v instanceof SeekBar) {
                    for (int k = 0; k < 1000 && ((SeekBar) v).getProgress() != Integer.parseInt(w[2]); k++) {
                        int code = ((SeekBar) v).getProgress() < Integer.parseInt(w[2]) ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
                        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                    }
                } else ((TextView) v).setText(w.length > 2 ? w[2] : "");
            } else if (w[0].equals("swipe") && w.length > 2) {
                int id = app.getResources().getIdentifier(w[1], "id", app.getPackageName());
                List<View> found = new ArrayList<View>();
                for (View root : roots()) find(root, id, found);
                if (found.isEmpty()) System.out.println("no view " + w[1]);
                else swipe(found.get(0), w[2].equals("left"));
            } else if (w[0].equals("back")) {
                Dialog d = dialog();
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    if (d != null) d.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                    else top().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                }
            } else if (w[0].equals("start") && w.length > 1) {
                start(new Intent().setClassName(app, app.getPackageName() + ".activity." + w[1]));
            } else if (w[0].equals("wifi") && w.length > 1) {
                // the device's Wi-Fi switch: the system turns Wi-Fi on or off and tells the registered receivers
                android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE);
                wifi.setWifiEnabled(w[1].equals("on"));
                app.sendBroadcast(new Intent(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(android.net.wifi.WifiManager.EXTRA_WIFI_STATE, wifi.getWifiState()));
            } else if (w[0].equals("pick")) {
                pick(new File(w[1]));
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            transitions();
        }
        return report(line);
    }

    /** Waits (see after) until the report holds each of the parts. */
    public String until(String... parts) throws Exception {
        return after("wait 250", parts);
    }

    /** Runs the command, then waits (see below) until the report, the command's own included, holds each of the parts. */
    public String after(String command, String... parts) throws Exception {
        StringBuilder holds = new StringBuilder("(?s)");
        for (String p : parts) holds.append("(?=.*").append(java.util.regex.Pattern.quote(p)).append(')');
        return after(command, 30000, holds + ".*");
    }

    /** Waits (see after) until the report matches the regex. */
    public String untilMatches(String regex) throws Exception {
        return after("wait 250", 30000, regex);
    }

    /**
     * Runs the command, then the app, a wait 250 at a time, until the report matches the regex (dot taking line ends):
     * the state a user would wait for, however long the machine takes to reach it. Fails with the last report after ms;
     * returns the report that matched.
     */
    public String after(String command, long ms, String regex) throws Exception {
        String r = exec(command);
        for (long end = System.currentTimeMillis() + ms; !r.matches(regex) && System.currentTimeMillis() < end; ) r = exec("wait 250");
        org.junit.Assert.assertTrue(r, r.matches(regex));
        return r;
    }

    /** A finger drags across half of the view, left or right, and lifts (the window gets the touches; a pager turns a page). */
    void swipe(View v, boolean left) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f, from = at[0] + v.getWidth() * (left ? 3 : 1) / 4f, to = at[0] + v.getWidth() * (left ? 1 : 3) / 4f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int k = 0; k <= 10; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, from + (to - from) * k / 10, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Taps the item at a position of a list or grid. */
    void item(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
    }

    /** The n-th shown view with this id. */
    View find(View v, int id, int[] n) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id && --n[0] == 0) return v;
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            View f = find(((ViewGroup) v).getChildAt(k), id, n);
            if (f != null) return f;
        }
        return null;
    }

    /** Ends the activities still running, as leaving the app does. */
    @After
    public void close() {
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    void start(Intent intent) throws Exception {
        ActivityController<? extends Activity> prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (prev != null) prev.pause();
        stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        if (prev != null) prev.stop();
    }

    /** Starts the activities and services the app asked for, and ends the activities that finished. */
    void transitions() throws Exception {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() == null) i.setComponent(i.resolveActivity(app.getPackageManager()));
            if (i.getComponent() != null) start(i);
            else System.out.println("no activity for " + i.toInsecureString());
        }
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create().startCommand(0, 1);
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = stack.get(k);
            Activity tab = c.get() instanceof ActivityGroup ? ((ActivityGroup) c.get()).getLocalActivityManager().getCurrentActivity() : null;
            if (tab != null && tab.isFinishing()) c.get().finish(); // a tab that finishes ends its group, as finishFromChild does
            if (!c.get().isFinishing()) continue;
            stack.remove(k);
            if (k == stack.size()) {
                c.pause();
                if (k > 0) stack.get(k - 1).restart().resume();
            }
            c.stop().destroy();
        }
        // the top activity's window gets the focus once it is on screen (the tables bind their music service then)
        ActivityController<? extends Activity> c = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (c != null && c != focused && c.get().getWindow().getDecorView().isAttachedToWindow()) (focused = c).windowFocusChanged(true);
    }

    /**
     * The device's gallery and crop apps: the foreground activity's (or its current tab's) request to pick an image is
     * answered with FILE, and a crop request that follows with FILE's centre square scaled to the asked outputX by outputY.
     */
    void pick(File file) throws IOException {
        Activity a = top() instanceof ActivityGroup ? ((ActivityGroup) top()).getLocalActivityManager().getCurrentActivity() : top();
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            Intent data = new Intent();
            if ("com.android.camera.action.CROP".equals(r.intent.getAction())) {
                Bitmap b;
                try (FileInputStream in = new FileInputStream(r.intent.getData().getPath())) {
                    b = BitmapFactory.decodeStream(in);
                }
                int side = Math.min(b.getWidth(), b.getHeight());
                b = Bitmap.createBitmap(b, (b.getWidth() - side) / 2, (b.getHeight() - side) / 2, side, side);
                data.putExtra("data", Bitmap.createScaledBitmap(b, r.intent.getIntExtra("outputX", side), r.intent.getIntExtra("outputY", side), true));
            } else if (Intent.ACTION_PICK.equals(r.intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(r.intent.getAction())) {
                data.setData(android.net.Uri.fromFile(file.getAbsoluteFile()));
            } else {
                continue;
            }
            shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, data);
        }
    }

    /** The showing system alert (a window of the app over every activity) shown last, else the foreground activity's showing dialog shown last, if any. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog own = null;
        for (int k = shown.size() - 1; k >= 0; k--) {
            Dialog d = shown.get(k);
            if (!d.isShowing()) continue;
            if (d.getWindow().getAttributes().type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT) return d;
            if (own == null && activityOf(d.getContext()) == top()) own = d;
        }
        return own;
    }

    static Context activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    String report(String command) {
        List<String> texts = new ArrayList<String>(), ids = new ArrayList<String>();
        List<View> roots = roots();
        for (int k = roots.size() - 1; k >= 0; k--) walk(roots.get(k), origin(roots.get(k)), texts, ids);
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return "== " + command + "\nactivity: " + (top() == null ? "none" : top().getClass().getSimpleName())
                + (dialog() != null ? " (dialog showing)" : "") + (toast != null ? "\ntoast: " + toast : "") + "\ntexts: " + texts + "\nclickable: " + ids;
    }

    /** The windows on screen, front first: popup windows and views the activity put on the window manager (chat bubbles), the dialog, the activity. */
    List<View> roots() {
        List<View> r = new ArrayList<View>();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews())
            if (!v.getClass().getName().endsWith(".DecorView") && v.isShown() && activityOf(v.getContext()) == top()) r.add(0, v);
        if (dialog() != null) r.add(dialog().getWindow().getDecorView());
        if (top() != null) r.add(top().getWindow().getDecorView());
        return r;
    }

    void find(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (id != 0 && v.getId() == id) found.add(v);
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) find(((ViewGroup) v).getChildAt(k), id, found);
    }

    void walk(View v, Point origin, List<String> texts, List<String> ids) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v.isClickable() && v.getId() > 0) {
            String off = offScreen(v, origin) ? " (off screen)" : "";
            try {
                ids.add(app.getResources().getResourceEntryName(v.getId()) + off);
            } catch (RuntimeException e) {
                ids.add("#" + v.getId() + off);
            }
        }
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) walk(((ViewGroup) v).getChildAt(k), origin, texts, ids);
    }

    /** Where a window's root lies on the screen: the activity at 0,0, the dialog centred, a popup at its x, y from the side its gravity names. */
    Point origin(View root) {
        View decor = top().getWindow().getDecorView();
        if (root == decor) return new Point();
        if (dialog() != null && root == dialog().getWindow().getDecorView())
            return new Point((decor.getWidth() - root.getWidth()) / 2, (decor.getHeight() - root.getHeight()) / 2);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        Rect r = new Rect();
        Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, decor.getWidth(), decor.getHeight()), lp.x, lp.y, r);
        return new Point(r.left, r.top);
    }

    /** A view that a user can't bring onto the screen: it lies wholly outside it, and no scrolling view around it can scroll it in. */
    boolean offScreen(View v, Point origin) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View s = (View) p;
            if (s.canScrollVertically(1) || s.canScrollVertically(-1) || s.canScrollHorizontally(1) || s.canScrollHorizontally(-1)
                    || s instanceof ViewPager && ((ViewPager) s).getAdapter() != null && ((ViewPager) s).getAdapter().getCount() > 1)
                return offScreen(s, origin); // a swipe turns the support library's pager (r7 does not say it can scroll)
        }
        Rect r = new Rect();
        View decor = top().getWindow().getDecorView();
        if (!v.getGlobalVisibleRect(r)) return true;
        r.offset(origin.x, origin.y);
        return !r.intersect(0, 0, decor.getWidth(), decor.getHeight());
    }

    void shot(String file) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        if (dialog() != null) {
            View d = dialog().getWindow().getDecorView();
            c.drawColor(0x99000000);
            Point o = origin(d);
            c.translate(o.x, o.y);
            d.draw(c);
        }
        for (View p : roots()) {
            if (p == decor || dialog() != null && p == dialog().getWindow().getDecorView()) continue;
            Point o = origin(p);
            c.setMatrix(null);
            c.translate(o.x, o.y);
            p.draw(c);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + new File(file).getAbsolutePath());
    }
}
