/*
 * Drives the game's profile and settings screens through Host's command strings (exec, after) and
 * checks the text reports they return. The covered screens are person info edits, the photo
 * upload, the props tab, the settings sub-screens, feedback, the daily lottery and the rank
 * screen. Every test first reaches the hall through hall(), which allows one retry of the guest
 * login. The @After method disconnects the service store's socket so its reader does not run on
 * into the next test. Person info saves run on threads of their own, so saved() joins them before
 * the test goes on or ends.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import host.Host;

import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** Person info and props, settings, tutorial, hand rankings, description, feedback, daily lottery and rank jobs. */
public class ProfileJobsTest extends Host {

    /**
     * Logs in as a guest and closes the login reward; returns the hall's report. A login that does not reach the hall
     * is tried once more from a new start: the app's socket threads of an earlier test in this JVM can take the reply.
     */
    String hall() throws Exception {
        // Pass 0 catches a login that failed to reach the hall and closes the app so the loop
        // starts fresh; pass 1 rethrows, so at most two logins are tried.
        for (int k = 0; ; k++) {
            try {
                return guestHall(false);
            } catch (AssertionError e) {
                if (k == 1) throw e;
                close();
            }
        }
    }

    /** Leaves the game as its hall's back key does: the socket and its reader end (they would outlive the test). */
    @After
    public void leave() {
        SdkManager.getServiceStore().disconnect();
    }

    @Test
    public void personInfoShowsStatsAndSavesTheEditedNameAndCity() throws Exception {
        // Matches letters followed by five or more digits in the hall report; group(1) is the
        // digit run, used in the new name and the avatar file name, and group() is the whole name,
        // put back at the end.
        Matcher uid = Pattern.compile("[A-Za-z]+(\\d{5,})").matcher(hall());
        assertTrue(uid.find());
        // A new guest's stats read 0/0/0.00%, and after() waits until the report holds each of the
        // given strings.
        after("click hallview_info", "activity: PersonInfoView", "0/0/0.00%");
        // The name field is edited by clicking its button, typing, then clicking the button again;
        // the city field works the same way.
        exec("click personinfo_name_et_btn");
        exec("type personinfo_name_et Ann" + uid.group(1));
        exec("click personinfo_name_et_btn");
        exec("click personinfo_city_et_btn");
        exec("type personinfo_city_et Pune");
        exec("click personinfo_city_et_btn");
        // The saves must finish before the screen closes, or the hall could still show the old
        // name.
        saved();
        after("click personinfoview_close", "activity: HallView", "Ann" + uid.group(1));
        // Reopening the info screen shows that the city was kept.
        after("click hallview_info", "Pune");
        exec("click personinfo_name_et_btn");
        // Restores the original full name and waits for that save too, so no save thread outlives
        // the test.
        exec("type personinfo_name_et " + uid.group());
        exec("click personinfo_name_et_btn");
        saved();
    }

    /** Waits for the person info's saves: each a thread of its own that writes the player's record once the server has it. */
    static void saved() throws InterruptedException {
        // Only threads alive at this moment are listed, so saves that have already ended are not
        // waited on; each match gets up to 30 seconds.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getClass().getSimpleName().equals("PersonInfoSaveThread")) t.join(30000);
    }

    @Test
    public void aPickedPhotoIsCroppedTo180AndUploaded() throws Exception {
        Matcher uid = Pattern.compile("[A-Za-z]+(\\d{5,})").matcher(hall());
        assertTrue(uid.find());
        exec("click hallview_info");
        exec("click personinfo_photo");
        exec("pick src/main/res/drawable/app_icon.png");
        BufferedImage uploaded = null;
        // At most 120 polls of 250 ms, about 30 seconds; an IOException means the file is not
        // there yet. If it never appears, uploaded stays null and the width check fails with an
        // exception.
        for (int k = 0; k < 120 && uploaded == null; k++) { // the upload has reached the server
            exec("wait 250");
            try {
                uploaded = ImageIO.read(new URL("http://127.0.0.1/android/india_en/avatar/" + uid.group(1) + ".jpg"));
            } catch (java.io.IOException e) {
                // not there yet
            }
        }
        assertEquals(180, uploaded.getWidth());
        assertEquals(180, uploaded.getHeight());
    }

    @Test
    public void myPropsSaysNoPropsForANewPlayer() throws Exception {
        hall();
        exec("click hallview_info");
        after("click tab_title 2", "You have no items");
    }

    @Test
    public void theVolumeSliderSetsTheMusicStream() throws Exception {
        hall();
        exec("click hallview_setting");
        // Setting the seek bar to 5 is expected to give the music stream a volume of exactly 5, so
        // slider steps map one to one onto stream volume here.
        exec("type settings_sound_sb 5");
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aGuestTransferringChipsIsAskedToChangeLogin() throws Exception {
        hall();
        exec("click hallview_setting");
        exec("click settingview_devolve_chips_btn");
        // A guest is shown a dialog asking for a change of login, and its sure button leads to the
        // login screen.
        after("click devolve_chips_sure", "(dialog showing)", "devolve_change_login_dialog_close");
        after("click sure", "activity: LoginView");
    }

    @Test
    public void aFacebookPlayerGetsTheGuestChipsOfThisDevice() throws Exception {
        hall();
        exec("click hallview_setting");
        // The login screen is reached from settings, and logIn then signs in with a different
        // account before the chips are transferred.
        assertTrue(exec("click settingview_login_btn").contains("activity: LoginView"));
        logIn("login_facebook_btn");
        exec("click hallview_setting");
        exec("click settingview_devolve_chips_btn");
        // (?s) lets .* span the report's line breaks, so the toast with its chip count can sit
        // anywhere; the wait runs up to 30 seconds.
        after("click devolve_chips_sure", 30000, "(?s).*toast: merged \\d+ chips.*");
    }

    @Test
    public void theTutorialOpensFromSettings() throws Exception {
        hall();
        exec("click hallview_setting");
        assertTrue(exec("click settingview_screen").contains("activity: TutorialView"));
        assertTrue(exec("click back_btn").contains("activity: SettingsView"));
    }

    @Test
    public void handRankingsOpenFromSettings() throws Exception {
        hall();
        exec("click hallview_setting");
        String rankings = exec("click settingview_poker_type");
        // The report is the failure message, so a failing check shows what the screen held.
        assertTrue(rankings, rankings.contains("activity: SettingPokerType") && rankings.contains("Royal flush, Straight flush"));
        assertTrue(exec("click back_btn").contains("activity: SettingsView"));
    }

    @Test
    public void theDescriptionOpensFromSettings() throws Exception {
        hall();
        exec("click hallview_setting");
        String desc = exec("click settingview_desc");
        assertTrue(desc, desc.contains("activity: SettingDesc") && desc.contains("best five-card hand"));
        assertTrue(exec("click back_btn").contains("activity: SettingsView"));
    }

    @Test
    public void feedbackIsSentListedOpenedAndAnswered() throws Exception {
        hall();
        exec("click hallview_setting");
        exec("click settingview_feedback");
        // Sending with no title gives a toast and no post.
        assertTrue(exec("click faq_send_btn").contains("toast: Please enter a title"));
        exec("type faq_user_title_et Cards");
        exec("type faq_user_content_et Slow deal");
        // The sent post is listed as waiting; opening row 0 shows it titled "Re:" plus the title,
        // and a follow-up changes its status to Replied.
        after("click faq_send_btn", "Waiting for reply");
        after("click faq_allcontent_reply_lv 0", "Re:Cards", "Slow deal");
        exec("type faq_user_content_et Thanks");
        after("click faq_send_btn", "Replied");
        after("click faq_allcontent_reply_lv 0", "Replied", "Thanks");
    }

    @Test
    public void theDailyLotteryDrawsOnceAndListsTheWinner() throws Exception {
        hall();
        after("start LotteryView", "activity: LotteryView", "lottery_view");
        // Clicking the view draws once; the screen is then left and reopened, and its list must
        // show a line of the form word, "Trophy".
        exec("click lottery_view");
        exec("click lottery_back_btn");
        after("start LotteryView", 30000, "(?s).*\\w+ Trophy .*");
    }

    @Test
    public void theRankScreenOpensByItsIntentAndCloses() throws Exception {
        hall();
        assertTrue(exec("start RankCheckView").contains("activity: RankCheckView"));
        assertTrue(exec("click rankcheck_back_btn").contains("activity: HallView"));
    }
}
