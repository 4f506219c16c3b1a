package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.vending.a.IabHelper;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.PaymentStatusReceiver;

import host.Host;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The shop with Play billing, chips through the payment SDK, the version check and update, and music. The game keeps
 * its socket client and its once-a-run checks in static fields, so each job runs in a JVM of its own (a nested Host
 * class run by JUnitCore, against this class's stand-in), as each ./start does.
 */
public class ShopJobsTest extends Host {

    /** Guest login, then the hall's shop control. */
    static String openShop(Host host) throws Exception {
        host.guestHall(false);
        return host.after("click hallview_shop", "activity: RechargeActivity", "80000 Chips", "9600000 Chips");
    }

    public static class Shop extends Host {
        @Test
        public void run() throws Exception {
            openShop(this);
            after("click shop_gold_btn", "5 Gold", "600 Gold");
            String unpaid = exec("click shop_gold_gv 1") + exec("wait 1500");
            assertFalse(unpaid, unpaid.contains("toast") || unpaid.contains("dialog showing") || unpaid.contains("command failed"));
            after("click shop_prop_btn", "shop_prop_lv");
            exec("click shop_prop_lv 0");
            after("click android:id/button1", "(dialog showing)", "Purchase complete");
        }
    }

    @Test
    public void theShopListsChipsAndGoldAnUnpaidPurchaseGivesNothingAndAnItemIsBought() throws Exception {
        run(Shop.class);
    }

    public static class PaidShop extends Host {
        @Test
        public void run() throws Exception {
            IabHelper.setPaid(true);
            openShop(this);
            after("click shop_chip_gv 2", "toast: Purchase complete");
            // consumed, so the same chips can be bought again
            after("click shop_chip_gv 2", "toast: Purchase complete");
        }
    }

    @Test
    public void aPaidPurchaseIsVerifiedByTheServerAndConsumed() throws Exception {
        run(PaidShop.class);
    }

    /** Publishes a release at the stand-in (versionCode versionName [minimum]) for one run of a job. */
    static void runWithRelease(String release, Class<?> job) throws Exception {
        File file = new File("target/standin/release");
        Files.write(file.toPath(), release.getBytes("UTF-8"));
        try {
            run(job);
        } finally {
            file.delete();
        }
    }

    public static class Update extends Host {
        @Test
        public void run() throws Exception {
            guestHall(false);
            until("A new version is required");
            after("click android:id/button2", "A new version of Texas Hold'em is available. Update now?");
            // the download-finished alert's OK asks for the install of the downloaded file
            after("click android:id/button1", "Texas Hold'em update downloaded. Install now?");
            File apk = new File(Environment.getExternalStorageDirectory(), "TexasPoker/game_2.0.apk");
            assertEquals(new File("target/res/resources.ap_").length(), apk.length());
            assertTrue(SdkJobsTest.received().contains("https GET downloads.example/android/india_en/version_uc.xml")
                    && SdkJobsTest.received().contains("https GET downloads.example/android/india_en/game_2.0.apk"));
            ((android.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(android.net.Uri.fromFile(apk), install.getData());
            assertEquals("application/vnd.android.package-archive", install.getType());
        }
    }

    @Test
    public void aNewerReleaseIsOfferedAndDownloaded() throws Exception {
        runWithRelease("2 2.0", Update.class);
    }

    public static class ForcedUpdate extends Host {
        @Test
        public void run() throws Exception {
            launch(false);
            until("activity: LoginView", "login_visitor_btn");
            after("click login_visitor_btn", "activity: LoginView (dialog showing)", "A new version is required");
            String ok = exec("click android:id/button1");
            assertTrue(ok, ok.contains("activity: none"));
        }
    }

    @Test
    public void aMinimumVersionAboveTheAppsForcesTheUpdateAtLogin() throws Exception {
        runWithRelease("2 2.0 2.0", ForcedUpdate.class);
    }

    public static class PaymentSdk extends Host {
        @Test
        public void run() throws Exception {
            guestHall(false);
            after("click hallview_champion", "Entry fee: 9000");
            long chips = SdkManager.getDataStore().getPropItem().getPrice();
            exec("click championship_lv_item_apply_btn 3");
            exec("click championship_join_btn_join");
            String buy = exec("click championship_no_enough_money_buy");
            Intent status = null;
            for (int k = 0; k < 120 && status == null; k++) { // the payment's answer, broadcast by the payment SDK
                for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
                    if ("mp.info.PAYMENT_STATUS_CHANGED".equals(i.getAction())) status = i;
                if (status == null) buy = exec("wait 250");
            }
            // the payment stand-in answers unpaid (3, failed); PaymentStatusReceiver gets it and reads billing_status
            assertEquals(buy, 3, status == null ? 0 : status.getIntExtra("billing_status", 0));
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(status).get(0) instanceof PaymentStatusReceiver);
            assertEquals(chips, SdkManager.getDataStore().getPropItem().getPrice());
        }
    }

    @Test
    public void chipsThroughThePaymentSdkAreAnsweredUnpaidAndTheReceiverGetsTheStatus() throws Exception {
        run(PaymentSdk.class);
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The player of the table's MusicService (TableView.tableInfo is its SoundBinder). */
    static MediaPlayer music(Host host) throws Exception {
        return (MediaPlayer) field(field(field(host.top(), "tableInfo"), "service"), "mediaPlayer");
    }

    public static class Music extends Host {
        @Test
        public void run() throws Exception {
            TableExtrasJobsTest.toTable(this, false, true);
            MediaPlayer music = music(this);
            SoundPool sounds = (SoundPool) field(field(field(top(), "tableInfo"), "service"), "soundPool");
            TableJob.turn(this); // the cards dealt and the player's turn
            // each sound plays on a thread of its own (SoundBinder.playSound)
            for (int k = 0; k < 120 && !(shadowOf(sounds).wasResourcePlayed(R.raw.handcard) && shadowOf(sounds).wasResourcePlayed(R.raw.myturn)); k++) exec("wait 250");
            assertTrue(music.isPlaying() && shadowOf(sounds).wasResourcePlayed(R.raw.handcard) && shadowOf(sounds).wasResourcePlayed(R.raw.myturn));
            exec("click table_close_voice_Btn"); // voice off
            assertFalse(music.isPlaying());
            exec("click table_close_voice_Btn"); // voice on
            music = music(this);
            assertTrue(music.isPlaying());
            exec("start RankCheckView"); // the table paused under another screen
            assertFalse(music.isPlaying());
            exec("click rankcheck_back_btn"); // and back
            assertTrue(music(this) != music && music(this).isPlaying());
            music = music(this);
            exec("click table_back_btn");
            after("click table_gotohall_sure", "activity: RoomlistView"); // the table left
            assertFalse(music.isPlaying());
        }
    }

    @Test
    public void musicAndTableSoundsPlayAtTheTableAndStopWithTheVoiceBoxAndTheScreen() throws Exception {
        run(Music.class);
    }
}
