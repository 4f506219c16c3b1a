/*
 * Runs championship, friends and message scenarios, each as a nested Host subclass that an outer
 * test starts through run(Class), and checks the text reports the game's screens produce. Every
 * nested job begins with hall(host), a guest login to the hall. It then drives screens with exec
 * and after, allowing up to 30 seconds where a server answer is awaited. The alarm job reads the
 * alarm and notification shadows directly to check the scheduled reminder and the notification it
 * raises.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import host.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Championship, friends and messages jobs, run as a user would against the stand-in servers. The game keeps its socket
 * client in static fields, so each job runs in a JVM of its own (a nested Host class run by JUnitCore, against this
 * class's stand-in), as each ./start does.
 */
public class SocialJobsTest extends Host {

    /** Guest login and the hall, with the daily reward dialog closed. */
    public static String hall(Host host) throws Exception {
        // One shared entry point for the nested jobs.
        return host.guestHall(false);
    }

    @Test
    public void championshipRowsCountDownSignUpWinnersTheHallsCallToTheTableRankListAndLeaveBeforeTheStart() throws Exception {
        run(ChampionshipSignUp.class);
    }

    public static class ChampionshipSignUp extends Host {
        @Test
        public void run() throws Exception {
            hall(this);
            String list = after("click hallview_champion", "Entry fee: 1000", "Entry fee: 9000");
            // The lazy prefix captures the first hh:mm:ss in the report: a list showing "00:12:40"
            // first yields "00:12:40".
            String time = list.replaceAll("(?s).*?(\\d\\d:\\d\\d:\\d\\d).*", "$1");
            // The negative lookahead matches only once the report no longer holds that time, that
            // is, once the countdown has moved on.
            untilMatches("(?s)(?!.*" + java.util.regex.Pattern.quote(time) + ").*"); // the rows count down
            String rule = exec("click championship_lv_item_rule");
            assertTrue(rule, rule.contains("dialog showing") && rule.contains("500,000"));
            exec("click championship_rule_dialog_close");
            String join = exec("click championship_lv_item_apply_btn");
            assertTrue(join, join.contains("championship_join_btn_join"));
            // After joining, the 1000-fee row must show one player; [^\]]*? keeps the match inside
            // a single texts list.
            after("click championship_join_btn_join", 30000, "(?s).*texts: \\[Championships, Winners, Back, [^\\]]*?Entry fee: 1000, Players: 1, Rules   >, Enter, .*");
            after("click championship_btn_winner", 30000, "(?s).*texts: \\[Championships, Winners, Back, Guest\\d+, 1,000, .*");
            // Going back lands in the hall, where a dialog offers to enter the championship table.
            after("back", "activity: HallView (dialog showing)", "championship_boroadcast_enter_room_enter");
            after("click championship_boroadcast_enter_room_enter", "activity: TableView", "Starts in");
            // The rank dialog lists the player's rank, the players left and row 1 with a name and
            // chip count.
            after("click table_championship_rank100_show_btn", 30000, "(?s).*\\(dialog showing\\).*My rank: \\d+, Players left: \\d+, 1, \\w+\\d+, [0-9,]+.*");
            exec("back");
            String leave = exec("back"); // before the start Back offers the hall (the give-up dialog comes once it has started)
            // Before the start, Back offers the hall confirm, and the dialog's texts include "1K".
            assertTrue(leave, leave.contains("table_gotohall_sure") && leave.matches("(?s).*texts: \\[[^\\]]*, 1K, .*"));
            // Waits until no guest name remains in the report, that is, until the table has been
            // left.
            after("click table_gotohall_sure", 30000, "(?s)(?!.*Guest\\d+).*");
        }
    }

    @Test
    public void championshipFeeAboveTheChipsOffersToBuyChips() throws Exception {
        run(ChampionshipFeeAboveTheChipsOffersToBuyChips.class);
    }

    public static class ChampionshipFeeAboveTheChipsOffersToBuyChips extends Host {
        @Test
        public void run() throws Exception {
            hall(this);
            after("click hallview_champion", "Entry fee: 9000");
            // Row 3 carries the 9000 fee, above a new guest's chips, so joining shows the
            // buy-chips control.
            exec("click championship_lv_item_apply_btn 3");
            after("click championship_join_btn_join", "championship_no_enough_money_buy");
        }
    }

    @Test
    public void friendAddedFromWorldRankIsListedWithDetailsAndDeleted() throws Exception {
        run(FriendAddedFromWorldRankIsListedWithDetailsAndDeleted.class);
    }

    public static class FriendAddedFromWorldRankIsListedWithDetailsAndDeleted extends Host {
        @Test
        public void run() throws Exception {
            hall(this);
            exec("click hallview_friend");
            after("click title_button 3", "1, House 1040, ");
            // Adding the world-rank row at index 5 is answered with an already-sent toast.
            after("click friend_world_rank_add 5", "toast: Friend request already sent");
            exec("click settings_back_btn");
            // the house answers with its own request, accepted from its message
            after("click hallview_msg", "House 1030 wants to be your friend");
            after("click msg_infos_lv 0", "(dialog showing)", "House 1030 wants to be your friend, OK, Cancel]");
            // button1 is the dialog's positive button, which accepts the request.
            exec("click android:id/button1");
            exec("click messageview_dialog_close");
            after("click hallview_friend", "House 1030");
            // The friend's details show the name, the chips and a join-table control.
            after("click lvFriend 0", "House 1030", "199,500,000", "Join table");
            exec("click friend_btn_dele");
            // After the delete is confirmed, the list must no longer hold the friend.
            after("click android:id/button1", 30000, "(?s)(?!.*House 1030).*");
        }
    }

    @Test
    public void messagesShowTheirTypesAndOneIsDeleted() throws Exception {
        run(MessagesShowTheirTypesAndOneIsDeleted.class);
    }

    public static class MessagesShowTheirTypesAndOneIsDeleted extends Host {
        @Test
        public void run() throws Exception {
            hall(this);
            // Row texts include a reward button and a yyyy-mm-dd date stamp.
            after("click hallview_msg", 30000, "(?s).*texts: \\[Close, Get reward, \\d{4}-\\d\\d-\\d\\d.*");
            // After row 1 is deleted, no reward button may remain.
            after("click msg_listview_delete_btn 1", 30000, "(?s)(?!.*Get reward).*");
        }
    }

    @Test
    public void aSignUpSetsTheAlarmFiveMinutesBeforeTheStartWhoseNotificationOpensTheGame() throws Exception {
        run(ChampionshipAlarm.class);
    }

    public static class ChampionshipAlarm extends Host {
        @Test
        public void run() throws Exception {
            hall(this);
            after("click hallview_champion", "Entry fee: 4000");
            exec("click championship_lv_item_apply_btn 2");
            after("click championship_join_btn_join", 30000, "(?s).*Entry fee: 4000, Players: \\d+, Rules   >, Joined.*");
            Context app = RuntimeEnvironment.getApplication();
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
            assertNotNull(alarm);
            // Seconds from now to the trigger; it must fall between 1500 and 1800, i.e. 25 to 30
            // minutes ahead.
            long left = (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 1000;
            assertTrue(String.valueOf(left), left > 1500 && left <= 1800);
            // Fires the alarm's PendingIntent by hand; idle() then runs the receiver that posts
            // the notification.
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
            assertTrue(String.valueOf(n.tickerText), String.valueOf(n.tickerText).contains("500K Championship"));
            // Opening the notification must start the game at its splash screen.
            n.contentIntent.send();
            until("activity: SplashView");
        }
    }
}
