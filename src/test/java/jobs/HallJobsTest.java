package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import host.Host;

import org.junit.Before;
import org.junit.Test;

/** The hall's jobs, run as a user would against the stand-in servers. */
public class HallJobsTest extends Host {

    /** As in a new process, no socket is left from an earlier test. */
    @Before
    public void noSocketLeft() {
        SdkManager.getServiceStore().disconnect();
    }

    String hall(String imei) throws Exception {
        LoginJobsTest.device(imei);
        launch(false);
        until("activity: LoginView", "login_visitor_btn");
        // a new player's first login of the day: the hall opens with the daily reward dialog
        return after("click login_visitor_btn", "activity: HallView (dialog showing)", "continue_login_dialog_close_btn");
    }

    @Test
    public void theFirstLoginOfTheDayShowsTheRewardDialogAndFlipsTheDaysCard() throws Exception {
        hall("356938035643901");
        ImageView day = (ImageView) dialog().findViewById(R.id.continue_login_dialog_one_iv);
        // the first half of the flip has ended: the day's reward picture is swapped in
        android.graphics.drawable.Drawable.ConstantState reward = top().getResources().getDrawable(R.drawable.continue_login_dialog_reward_one).getConstantState();
        for (int k = 0; k < 120 && !reward.equals(day.getBackground().getConstantState()); k++) exec("wait 250");
        assertEquals(reward, day.getBackground().getConstantState());
        assertEquals(top().getResources().getColor(R.color.white),
                ((TextView) dialog().findViewById(R.id.continue_login_dialog_one_tv)).getCurrentTextColor());
        assertTrue(exec("click continue_login_dialog_close_btn").contains("activity: HallView\n"));
    }

    @Test
    public void theActivityPagesTellTheTimedPlayAndLotteryAwards() throws Exception {
        hall("356938035643902");
        exec("click continue_login_dialog_close_btn");
        ViewGroup pages = (ViewGroup) top().findViewById(R.id.activity_viewpages);
        String toasts = "";
        for (int k = 0; k < pages.getChildCount(); k++) {
            pages.getChildAt(k).findViewById(R.id.activity_Btn).performClick();
            toasts += until("toast: ");
        }
        // a new player has played no hands: 5 are due for the timed-play award, 10 for a lottery spin
        assertTrue(toasts, toasts.contains("toast: 0 hands played, 5 to go\n") && toasts.contains("toast: 0 hands played, 10 to go for a lottery spin"));
        assertTrue(SdkJobsTest.received().contains("https POST poker-gateway.example/flashapi/gateway.php")
                && !SdkJobsTest.received().contains("http POST poker-gateway.example"));
        // each page's worker thread ends once its toast has gone
        for (int k = 0; k < 120 && workers() > 0; k++) exec("wait 250");
        assertEquals(0, workers());
    }

    static long workers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getSimpleName().matches("PrizeThread|LotteryThread")).count();
    }

    @Test
    public void eachHallButtonOpensItsScreen() throws Exception {
        hall("356938035643903");
        String hall = exec("click continue_login_dialog_close_btn");
        assertTrue(hall, hall.contains("hallview_shop") && !hall.contains("(off screen)")); // the phone hall on one screen
        String[][] screens = {{"hallview_roomlist", "RoomlistView"}, {"hallview_shop", "RechargeActivity"},
{"hallview_champion", "ChampionshipActivity"},
{"hallview_msg", "MessageView"}, {"hallview_setting", "SettingsView"}};
        for (String[] s : screens) {
            after("click " + s[0], "activity: " + s[1]);
            if (!s[1].equals("SettingsView")) {
                top().finish();
                until("activity: HallView");
            }
        }
    }

    @Test
    public void belowTwentyChipsARoomIsRefusedAndQuickStartAsksForFreeChips() throws Exception {
        hall("356938035643904");
        exec("click continue_login_dialog_close_btn");
        // the guest's chips go to the Facebook player (Transfer chips), then the guest logs in again with none
        exec("click hallview_setting");
        exec("click settingview_login_btn");
        logIn("login_facebook_btn");
        exec("click hallview_setting");
        exec("click settingview_devolve_chips_btn");
        after("click devolve_chips_sure", "toast: merged");
        exec("click settingview_login_btn");
        after("click login_visitor_btn", "activity: HallView", "texts: [0, ");
        after("click hallview_roomlist", "Table 1000");
        // the stand-in lets no one below 20 chips into a room (code 6): the room list's tip
        after("click roomlist_listview 0", "toast: You cannot enter this room", "activity: RoomlistView");
        exec("click roomlist_back_btn");
        after("click hallview_quickstart", "toast: Not enough chips", "activity: HallView\n");
        until("texts: [2,000, ");
    }

    @Test
    public void roomListSendsASessionReplacedByALoginElsewhereBackToLogin() throws Exception {
        String imei = "356938035643905";
        hall(imei);
        exec("click continue_login_dialog_close_btn");
        after("click hallview_roomlist", "Table 1000");
        // the account logs in elsewhere: the stand-in answers this session's next request with code 18
        LoginJobsTest.get(LoginJobsTest.WEB + "login.php?appstore=UC&apnstype=android&uuid=android" + imei);
        after("click roomlist_listview 0", "activity: LoginView");
    }
}
