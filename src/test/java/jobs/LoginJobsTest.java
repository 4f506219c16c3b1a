/*
 * Drives the app's start and login screens through the Host helpers (launch, until, after, exec,
 * logIn, close) and checks each outcome by matching the report text those helpers return. Each
 * test starts from a disconnected socket, and a test that needs a new account first gives the
 * device an IMEI of its own through device. Some tests send requests straight to the login web
 * service, either with HttpRequester wired to the login screen's handler or with the plain GET in
 * get, to make replies the screen must handle.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.activity.LoginView;
import com.seltebex.texaspoker.indiaen.uc.activity.SplashView;
import com.seltebex.texaspoker.indiaen.uc.util.HttpReceiveHandler;
import com.seltebex.texaspoker.indiaen.uc.util.HttpRequester;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import host.Host;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

/** Start and login jobs, run as a user would against the stand-in servers. */
public class LoginJobsTest extends Host {

    /** As in a new process, no socket is left from an earlier test. */
    @Before
    public void noSocketLeft() {
        // The service store is reached through a static call, so its socket outlives a single
        // test; without this a test could go on with the previous test's session.
        SdkManager.getServiceStore().disconnect();
    }

    static final String WEB = "https://india-en-texas.poker.example/android/";

    /** A device of its own (its IMEI gives the uuid), so the stand-in makes it a new account. */
    static String device(String imei) {
        // The IMEI is set on the application's own TelephonyManager shadow, so the app reads it
        // when it asks for the device id; the value is returned so callers can build the uuid, as
        // "android" + imei.
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId(imei);
        return imei;
    }

    static String get(String url) throws Exception {
        // The \A delimiter makes the whole stream one token; an empty body has no token and gives
        // "".
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    @Test
    public void guestLoginOpensTheHallWithThePlayersNameAndChips() throws Exception {
        launch(false);
        until("activity: LoginView", "login_visitor_btn");
        assertFalse(SplashView.isTablet);
        // The report must show HallView, then a texts list starting with a chip count of digits
        // and commas, then a name Guest followed by digits.
        after("click login_visitor_btn", 30000, "(?s).*activity: HallView.*texts: \\[[0-9,]+, .*Guest\\d+.*");
    }

    @Test
    public void tabletStartOpensTheLoginScreenAsATablet() throws Exception {
        launch(true);
        until("activity: LoginView", "login_facebook_btn");
        assertTrue(SplashView.isTablet);
    }

    @Test
    public void facebookLoginOpensTheHallWithTheFacebookPlayer() throws Exception {
        launch(false);
        until("activity: LoginView", "login_facebook_btn");
        after("click login_facebook_btn", 30000, "(?s).*activity: HallView.*texts: \\[[0-9,]+, .*Facebook\\d+.*");
        assertTrue(SdkManager.getDataStore().getLoginModel().getFacebookId().matches("\\d+"));
    }

    @Test
    public void secondStartLogsInWithTheSavedMode() throws Exception {
        device("356938035643801");
        launch(false);
        until("activity: LoginView", "login_visitor_btn");
        after("click login_visitor_btn", "activity: HallView");
        // After close, the second launch must reach HallView with no click, because the login mode
        // of the first start was kept.
        close();
        launch(false);
        until("activity: HallView", "Guest");
    }

    @Test
    public void withoutANetworkTheLoginShowsTheNetworkDialog() throws Exception {
        launch(false);
        until("activity: LoginView", "login_visitor_btn");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the login click opens the
        // network dialog instead of sending a request.
        shadowOf(cm).setActiveNetworkInfo(null);
        String report = exec("click login_visitor_btn");
        assertTrue(report, report.contains("(dialog showing)") && report.contains("Network settings"));
    }

    @Test
    public void aLoginReplyWithReturnNoMinus2ShowsItsMessage() throws Exception {
        launch(false);
        until("activity: LoginView", "login_visitor_btn");
        // the login request of a device that gives no id: the stand-in refuses it with returnNo -2
        LoginView login = (LoginView) top();
        // The form carries no uuid, so the request is one from a device that gives no id; the
        // reply goes to the login screen's own serverHandler, as a real login reply would.
        new HttpRequester().postForm(1, WEB + "login.php", null, Arrays.<NameValuePair>asList(
                new BasicNameValuePair("appstore", "UC"), new BasicNameValuePair("apnstype", "android")),
                new HttpReceiveHandler(login.serverHandler));
        until("activity: LoginView (dialog showing)", "Missing device id");
    }

    @Test
    public void aLoginReplyThatIsNoLoginXmlGivesTheButtonsBack() throws Exception {
        launch(false);
        until("activity: LoginView", "login_visitor_btn");
        // the buttons hidden as a login hides them, then a reply that isn't the login XML (a picture)
        LoginView login = (LoginView) top();
        View buttons = login.findViewById(R.id.login_loginbuttons);
        buttons.setVisibility(View.INVISIBLE);
        new HttpRequester().postForm(1, WEB + "login.png", null, null, new HttpReceiveHandler(login.serverHandler));
        // Polls up to 120 waits of 250 ms for the handler to show the buttons again.
        for (int k = 0; k < 120 && buttons.getVisibility() != View.VISIBLE; k++) exec("wait 250");
        assertEquals(View.VISIBLE, buttons.getVisibility());
    }

    @Test
    public void errorCode7OnTheSocketLoginRetriesTheLogin() throws Exception {
        String uuid = "android" + device("356938035643802");
        launch(false);
        until("activity: LoginView", "login_visitor_btn");
        // The token may be null before any login; String.valueOf turns null into "null" on both
        // sides, so the loop below compares safely and ends once a new token key is stored, or
        // after 250 sleeps of 20 ms.
        String before = SdkManager.getDataStore().getLoginModel() == null ? null : SdkManager.getDataStore().getLoginModel().getTokenKey();
        exec("click login_visitor_btn");
        for (int k = 0; k < 250 && (SdkManager.getDataStore().getLoginModel() == null
                || String.valueOf(before).equals(String.valueOf(SdkManager.getDataStore().getLoginModel().getTokenKey()))); k++) {
            Thread.sleep(20);
        }
        // the account logs in elsewhere before the socket login: the stand-in answers the stale token with error 7
        get(WEB + "login.php?appstore=UC&apnstype=android&uuid=" + uuid);
        until("activity: HallView");
    }

    @Test
    public void theDeviceReportGoesOutOncePerInstallAndChangeModeShowsTheButtons() throws Exception {
        String imei = device("356938035643803");
        // split with limit -1 keeps trailing empty parts, so the count is one more than the
        // occurrences: "x new_device.php" splits into 2 parts for 1 report.
        int reports = SdkJobsTest.received().split("new_device.php", -1).length;
        launch(false);
        logIn("login_visitor_btn");
        after("click hallview_setting", "activity: SettingsView");
        after("click settingview_login_btn", "activity: LoginView", "login_visitor_btn");
        after("click login_visitor_btn", "activity: HallView");
        // the stand-in counts the reports of a device: once the client's one has come, this is the second
        for (int k = 0; k < 120 && SdkJobsTest.received().split("new_device.php", -1).length == reports; k++) exec("wait 250");
        assertTrue(get(WEB + "new_device.php?device_id=" + imei).contains("report 2"));
    }
}
