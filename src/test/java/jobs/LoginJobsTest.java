package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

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
        SdkManager.getServiceStore().disconnect();
    }

    static final String WEB = "https://india-en-texas.poker.example/android/";

    /** A device of its own (its IMEI gives the uuid), so the stand-in makes it a new account. */
    static String device(String imei) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId(imei);
        return imei;
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    @Test
    public void guestLoginOpensTheHallWithThePlayersNameAndChips() throws Exception {
        launch(false);
        String login = exec("wait 3000");
        assertFalse(SplashView.isTablet);
        assertTrue(login, login.contains("activity: LoginView") && login.contains("login_visitor_btn"));
        exec("click login_visitor_btn");
        String hall = exec("wait 4000");
        assertTrue(hall, hall.contains("activity: HallView"));
        assertTrue(hall, hall.matches("(?s).*texts: \\[[0-9,]+, .*Guest\\d+.*"));
    }

    @Test
    public void tabletStartOpensTheLoginScreenAsATablet() throws Exception {
        launch(true);
        String login = exec("wait 3000");
        assertTrue(SplashView.isTablet);
        assertTrue(login, login.contains("activity: LoginView") && login.contains("login_facebook_btn"));
    }

    @Test
    public void facebookLoginOpensTheHallWithTheFacebookPlayer() throws Exception {
        launch(false);
        exec("wait 3000");
        exec("click login_facebook_btn");
        String hall = exec("wait 4000");
        assertTrue(hall, hall.contains("activity: HallView") && hall.matches("(?s).*texts: \\[[0-9,]+, .*Facebook\\d+.*"));
        assertTrue(SdkManager.getDataStore().getLoginModel().getFacebookId().matches("\\d+"));
    }

    @Test
    public void secondStartLogsInWithTheSavedMode() throws Exception {
        device("356938035643801");
        launch(false);
        exec("wait 3000");
        exec("click login_visitor_btn");
        assertTrue(exec("wait 4000").contains("activity: HallView"));
        close();
        launch(false);
        String again = exec("wait 5000");
        assertTrue(again, again.contains("activity: HallView") && again.contains("Guest"));
    }

    @Test
    public void withoutANetworkTheLoginShowsTheNetworkDialog() throws Exception {
        launch(false);
        exec("wait 3000");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        String report = exec("click login_visitor_btn");
        assertTrue(report, report.contains("(dialog showing)") && report.contains("Network settings"));
    }

    @Test
    public void aLoginReplyWithReturnNoMinus2ShowsItsMessage() throws Exception {
        launch(false);
        exec("wait 3000");
        // the login request of a device that gives no id: the stand-in refuses it with returnNo -2
        LoginView login = (LoginView) top();
        new HttpRequester().postForm(1, WEB + "login.php", null, Arrays.<NameValuePair>asList(
                new BasicNameValuePair("appstore", "UC"), new BasicNameValuePair("apnstype", "android")),
                new HttpReceiveHandler(login.serverHandler));
        String report = exec("wait 2000");
        assertTrue(report, report.contains("activity: LoginView (dialog showing)") && report.contains("Missing device id"));
    }

    @Test
    public void errorCode7OnTheSocketLoginRetriesTheLogin() throws Exception {
        String uuid = "android" + device("356938035643802");
        launch(false);
        exec("wait 3000");
        String before = SdkManager.getDataStore().getLoginModel() == null ? null : SdkManager.getDataStore().getLoginModel().getTokenKey();
        exec("click login_visitor_btn");
        for (int k = 0; k < 250 && (SdkManager.getDataStore().getLoginModel() == null
                || String.valueOf(before).equals(String.valueOf(SdkManager.getDataStore().getLoginModel().getTokenKey()))); k++) {
            Thread.sleep(20);
        }
        // the account logs in elsewhere before the socket login: the stand-in answers the stale token with error 7
        get(WEB + "login.php?appstore=UC&apnstype=android&uuid=" + uuid);
        String hall = exec("wait 5000");
        assertTrue(hall, hall.contains("activity: HallView"));
    }

    @Test
    public void theDeviceReportGoesOutOncePerInstallAndChangeModeShowsTheButtons() throws Exception {
        String imei = device("356938035643803");
        launch(false);
        exec("wait 3000");
        exec("click login_visitor_btn");
        exec("wait 4000");
        exec("click hallview_setting");
        exec("wait 500");
        exec("click settingview_login_btn");
        String change = exec("wait 1500");
        assertTrue(change, change.contains("activity: LoginView") && change.contains("login_visitor_btn"));
        exec("click login_visitor_btn");
        assertTrue(exec("wait 4000").contains("activity: HallView"));
        // the stand-in counts the reports of a device: the client sent one, this is the second
        assertTrue(get(WEB + "new_device.php?device_id=" + imei).contains("report 2"));
    }
}
