/*
 * Exercises the bundled tracking and ad SDKs through their own classes under Robolectric.
 * received() reads the local server's request log file, and receives() waits on it for an expected
 * request. freshProcess clears the tracking engine's static dispatcher before each test, so
 * nothing built by an earlier test carries over. The tests feed in referrer broadcasts, app
 * starts, error reports, app wall and banner displays, and run the main looper so posted work
 * happens. They then check the logged requests, or the activities and WebView state the SDKs
 * produce.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melnovio.tracking.api.FlushTarget;
import com.melnovio.tracking.api.TrackingManager;
import com.melnovio.tracking.engine.TrackingConfig;
import com.melnovio.tracking.engine.TrackingEngine;
import com.melnovio.tracking.sending.ErrorReporter;
import com.obderen.sdk.DisplayAppWallActivity;
import com.obderen.sdk.DisplayBannerActivity;
import com.obderen.sdk.InterstitialSize;
import com.obderen.sdk.ObderenConfig;
import com.obderen.sdk.ObderenReferrerService;

import host.Host;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The bundled SDKs' jobs, through their own code, against the stand-in's tracking and ad endpoints. */
public class SdkJobsTest extends Host {

    Application app;

    @Before
    public void freshProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The engine's dispatcher is shared by the whole process: start as a fresh process would.
        java.lang.reflect.Field dispatcher = TrackingEngine.class.getDeclaredField("dispatcher");
        dispatcher.setAccessible(true);
        // For a static field the first argument, the instance, is ignored; the second null clears
        // the field.
        dispatcher.set(null, null);
    }

    static String received() throws Exception {
        // Reads the whole log on every call; the check is a substring or regex test against all
        // requests made so far.
        return new String(Files.readAllBytes(Paths.get("target/standin/requests.log")), "UTF-8");
    }

    /** Waits up to ten seconds, running the main looper, until the stand-in has received what is looked for. */
    static boolean receives(String part) throws Exception {
        // At most 100 passes of 100 ms, about ten seconds; each pass also runs queued main-looper
        // tasks so SDK callbacks posted there make progress. The last check returns false on
        // timeout rather than throwing.
        for (int i = 0; i < 100 && !received().contains(part); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return received().contains(part);
    }

    @Test
    public void appStartIsQueuedWhileTheServerIsDownThenSentWithTheReferrerAndFlushed() throws Exception {
        // baseUrls is a static array that is changed in place below, so a copy is kept to restore
        // it.
        String[] hosts = TrackingConfig.baseUrls.clone();
        final AtomicInteger flushes = new AtomicInteger();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=sdkjob"));
        shadowOf(Looper.getMainLooper()).idle();
        // Both of the first two base URLs point to a local port the test expects to refuse, so the
        // send fails and the event stays queued.
        TrackingConfig.baseUrls[0] = TrackingConfig.baseUrls[1] = "https://localhost:9/";
        try {
            TrackingManager manager = new TrackingManager(app, "token", new FlushTarget() {
                public void flush() {
                    flushes.incrementAndGet();
                }
            });
            manager.trackAppStart();
            String queued = null;
            // Polls the "global" preferences for up to ten seconds until the persisted URL list
            // holds the TMEvent=14 entry.
            for (int i = 0; i < 100 && (queued == null || !queued.contains("TMEvent=14")); i++) {
                Thread.sleep(100);
                queued = app.getSharedPreferences("global", Context.MODE_PRIVATE).getString("TMPersistedURLS", null);
            }
            assertNotNull("the app start is queued in the preferences " + app.getSharedPreferences("global", Context.MODE_PRIVATE).getAll(), queued);
            assertTrue(queued, queued.contains("TMEvent=14"));
        } finally {
            // Copies the saved entries back into the same array, so the retry below and later
            // tests reach the local server again.
            System.arraycopy(hosts, 0, TrackingConfig.baseUrls, 0, hosts.length);
        }
        // The dispatcher retries five minutes after the failed send (whose thread may still be posting the retry),
        // now that the stand-in is reachable.
        for (int i = 0; i < 100 && !received().contains("utm_source=sdkjob"); i++) {
            Thread.sleep(100);
            // Each pass moves the looper clock six minutes, past the five-minute retry, while the
            // sleep gives a retry that is posted late by the send thread time to arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        }
        assertTrue(receives("utm_source=sdkjob"));
        // [^\n]* keeps the match on one log line, so the referrer must travel in the same request
        // as the event.
        assertTrue(received().matches("(?s).*trackAppEvent/1\\.0/\\?TMEvent=14[^\n]*utm_source=sdkjob.*"));
        // Both flush targets count into one counter; once a flush is seen, the count must be
        // exactly 1.
        new TrackingManager(app, "token", new FlushTarget() {
            public void flush() {
                flushes.incrementAndGet();
            }
        }).trackAppStart();
        for (int i = 0; i < 100 && flushes.get() == 0; i++) Thread.sleep(100);
        assertEquals(1, flushes.get());
    }

    @Test
    public void obderenReferrerSendsTheInstallWithTheCollectedParameters() throws Exception {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "campaign%3DOBDEREN4711"));
        shadowOf(Looper.getMainLooper()).idle();
        // The referrer broadcast starts a service, which Robolectric records rather than runs; the
        // test takes that intent and runs the service itself with start id 1.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ObderenReferrerService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ObderenReferrerService.class, service).create().startCommand(0, 1);
        assertTrue(receives("installAd.jsp"));
        assertTrue(received(), received().contains("OBDEREN4711"));
    }

    @Test
    public void sdkErrorReportIsPostedToTheTrackingErrorAddress() throws Exception {
        ErrorReporter reporter = new ErrorReporter(app);
        reporter.addError(new IllegalStateException("sdk job failure"), "SdkJobsTest.report", "no-params");
        reporter.sendAsync();
        assertTrue(receives("POST udelivery.melnovio.com/trackSDKError/1.0/?SDKVersion=1.6.3"));
        // The message reaches the log form-encoded, with spaces as '+'.
        assertTrue(received().contains("sdk+job+failure"));
    }

    @Test
    public void appWallShowsItsMarkupFromTheCacheAndOpensOutsideLinksInTheBrowser() throws Exception {
        String base = "http://discoverapps.vendor.example/", ask = "GET discoverapps.vendor.example/?siteId=4242&sdk=true";
        String markupExtra = "com.obderen.sdk.APP_WALL_MARKUP_CACHE_EXTRA";
        // Asks the ad SDK to fetch and cache the app wall markup for site 4242.
        ObderenConfig.getInstance().cacheAppWall(app, 4242);
        assertTrue(receives(ask));
        String agent = new WebView(app).getSettings().getUserAgentString();
        assertTrue(receives("User-Agent: " + agent + "\n")); // the stand-in logs the request's agent on a line of its own after it
        // The agent must be on the line right after the request line, which ties it to that
        // request.
        assertTrue(received(), received().matches("(?s).*" + Pattern.quote(ask) + "\n[^\n]*User-Agent: " + Pattern.quote(agent) + "\n.*"));
        Intent shown = null;
        // Polls up to five seconds; each display call can start an activity, and
        // getNextStartedActivity takes the newest one, until one carries the cached markup.
        for (int i = 0; i < 50 && (shown == null || shown.getStringExtra(markupExtra) == null); i++) {
            Thread.sleep(100);
            ObderenConfig.getInstance().displayAppWall(app);
            shown = shadowOf(app).getNextStartedActivity();
        }
        // setup() runs create, start and resume, so the WebView has loaded the markup.
        ActivityController<DisplayAppWallActivity> wall = Robolectric.buildActivity(DisplayAppWallActivity.class, shown).setup();
        WebView web = ((DisplayAppWallActivity) wall.get()).getWebView();
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals(base, loaded.baseUrl);
        assertTrue(loaded.data, loaded.data.contains("Offers for site 4242"));
        // Shown again within the cache's lifetime: the same markup, and no new request.
        ObderenConfig.getInstance().displayAppWall(app);
        assertEquals(loaded.data, shadowOf(app).getNextStartedActivity().getStringExtra(markupExtra));
        // split with limit -1 keeps trailing empty parts, so parts minus one counts the
        // occurrences: one request gives two parts and a count of 1.
        assertEquals(received(), 1, received().split(Pattern.quote(ask), -1).length - 1);
        // A link under the base URL stays in the WebView (false); an outside link is taken over
        // (true) and started as an ACTION_VIEW intent.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "more"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://ads.vendor.example/click?siteId=4242"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://ads.vendor.example/click?siteId=4242", view.getDataString());
        try {
            // Without the base URL extra, setup throws IllegalStateException, which is caught and
            // its message checked.
            Robolectric.buildActivity(DisplayAppWallActivity.class, new Intent(app, DisplayAppWallActivity.class).putExtra(markupExtra, "<b>apps</b>")).setup();
            fail("an app wall without its base URL ends");
        } catch (IllegalStateException e) {
            assertEquals("Base URL must be supplied to init()", e.getMessage());
        }
    }

    /** Opens the banner with the markup "<b>ad</b>". */
    private ActivityController<DisplayBannerActivity> openBanner() {
        // The cast picks the Parcelable overload of putExtra for the size.
        return Robolectric.buildActivity(DisplayBannerActivity.class,
                new Intent(app, DisplayBannerActivity.class)
                        .putExtra("com.obderen.sdk.BANNER_INTERSTITIAL_SIZE_EXTRA", (android.os.Parcelable) InterstitialSize.SIZE_320x480)
                        .putExtra("com.obderen.sdk.BANNER_MARKUP_EXTRA", "<b>ad</b>")).setup();
    }

    @Test
    public void bannerShowsItsMarkupWithACloseButton() {
        ActivityController<DisplayBannerActivity> banner = openBanner();
        // The view with id 1 is a frame: child 0 wraps the WebView and child 1 is the close
        // control.
        ViewGroup frame = (ViewGroup) banner.get().findViewById(1);
        WebView web = (WebView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
        assertEquals("<b>ad</b>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        frame.getChildAt(1).performClick();
        assertTrue(banner.get().isFinishing());
    }

    /**
     * Passes as long as the banner opens and loads its markup without throwing.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerOpensOnAScreenWhoseDensityHasNoCloseButtonArt() {
        // the close button's art is read from /drawable-xhdpi/ here, which the SDK doesn't ship
        ViewGroup frame = (ViewGroup) openBanner().get().findViewById(1);
        WebView web = (WebView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
        assertEquals("<b>ad</b>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
