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
        for (int k = 0; ; k++) {
            String hall = guestHall(false);
            if (hall.contains("activity: HallView") || k == 1) return hall;
            close();
        }
    }

    /** Leaves the game as its hall's back key does: the socket and its reader end (they would outlive the test). */
    @After
    public void leave() {
        SdkManager.getServiceStore().disconnect();
    }

    @Test
    public void personInfoShowsStatsAndSavesTheEditedNameAndCity() throws Exception {
        Matcher uid = Pattern.compile("[A-Za-z]+(\\d{5,})").matcher(hall());
        assertTrue(uid.find());
        String info = exec("click hallview_info");
        assertTrue(info, info.contains("activity: PersonInfoView") && info.contains("0/0/0.00%"));
        exec("click personinfo_name_et_btn");
        exec("type personinfo_name_et Ann" + uid.group(1));
        exec("click personinfo_name_et_btn");
        exec("click personinfo_city_et_btn");
        exec("type personinfo_city_et Pune");
        exec("click personinfo_city_et_btn");
        exec("wait 1000");
        exec("click personinfoview_close");
        assertTrue(exec("wait 500").contains("Ann" + uid.group(1)));
        assertTrue(exec("click hallview_info").contains("Pune"));
        exec("click personinfo_name_et_btn");
        exec("type personinfo_name_et " + uid.group());
        exec("click personinfo_name_et_btn");
        exec("wait 500");
    }

    @Test
    public void aPickedPhotoIsCroppedTo180AndUploaded() throws Exception {
        Matcher uid = Pattern.compile("[A-Za-z]+(\\d{5,})").matcher(hall());
        assertTrue(uid.find());
        exec("click hallview_info");
        exec("click personinfo_photo");
        exec("pick src/main/res/drawable/app_icon.png");
        exec("wait 2000");
        BufferedImage uploaded = ImageIO.read(new URL("http://127.0.0.1/android/india_en/avatar/" + uid.group(1) + ".jpg"));
        assertEquals(180, uploaded.getWidth());
        assertEquals(180, uploaded.getHeight());
    }

    @Test
    public void myPropsSaysNoPropsForANewPlayer() throws Exception {
        hall();
        exec("click hallview_info");
        exec("click tab_title 2");
        assertTrue(exec("wait 1000").contains("You have no items"));
    }

    @Test
    public void theVolumeSliderSetsTheMusicStream() throws Exception {
        hall();
        exec("click hallview_setting");
        exec("type settings_sound_sb 5");
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aGuestTransferringChipsIsAskedToChangeLogin() throws Exception {
        hall();
        exec("click hallview_setting");
        exec("click settingview_devolve_chips_btn");
        String dialog = exec("click devolve_chips_sure");
        assertTrue(dialog, dialog.contains("(dialog showing)") && dialog.contains("devolve_change_login_dialog_close"));
        assertTrue(exec("click sure").contains("activity: LoginView"));
    }

    @Test
    public void aFacebookPlayerGetsTheGuestChipsOfThisDevice() throws Exception {
        hall();
        exec("click hallview_setting");
        assertTrue(exec("click settingview_login_btn").contains("activity: LoginView"));
        exec("click login_facebook_btn");
        exec("wait 4000");
        exec("click continue_login_dialog_close_btn");
        exec("click hallview_setting");
        exec("click settingview_devolve_chips_btn");
        exec("click devolve_chips_sure");
        String merged = exec("wait 1500");
        for (int k = 0; k < 20 && !merged.contains("toast: merged"); k++) merged = exec("wait 500"); // the gateway's answer comes later on a loaded machine
        assertTrue(merged, merged.matches("(?s).*toast: merged \\d+ chips.*"));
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
        assertTrue(exec("click faq_send_btn").contains("toast: Please enter a title"));
        exec("type faq_user_title_et Cards");
        exec("type faq_user_content_et Slow deal");
        exec("click faq_send_btn");
        assertTrue(exec("wait 1500").contains("Waiting for reply"));
        String open = exec("click faq_allcontent_reply_lv 0");
        assertTrue(open, open.contains("Re:Cards") && open.contains("Slow deal"));
        exec("type faq_user_content_et Thanks");
        exec("click faq_send_btn");
        exec("wait 1500");
        String replied = exec("click faq_allcontent_reply_lv 0");
        assertTrue(replied, replied.contains("Replied") && replied.contains("Thanks"));
    }

    @Test
    public void theDailyLotteryDrawsOnceAndListsTheWinner() throws Exception {
        hall();
        exec("start LotteryView");
        exec("wait 1500");
        exec("click lottery_view");
        exec("click lottery_back_btn");
        exec("start LotteryView");
        String again = exec("wait 1500");
        assertTrue(again, again.matches("(?s).*\\w+ Trophy .*"));
    }

    @Test
    public void theRankScreenOpensByItsIntentAndCloses() throws Exception {
        hall();
        assertTrue(exec("start RankCheckView").contains("activity: RankCheckView"));
        assertTrue(exec("click rankcheck_back_btn").contains("activity: HallView"));
    }
}
