package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
            exec("click hallview_champion");
            String list = exec("wait 2500");
            assertTrue(list, list.contains("Entry fee: 1000") && list.contains("Entry fee: 9000"));
            String time = list.replaceAll("(?s).*?(\\d\\d:\\d\\d:\\d\\d).*", "$1");
            String later = exec("wait 1500");
            assertFalse(later, later.contains(time));
            String rule = exec("click championship_lv_item_rule");
            assertTrue(rule, rule.contains("dialog showing") && rule.contains("500,000"));
            exec("click championship_rule_dialog_close");
            String join = exec("click championship_lv_item_apply_btn");
            assertTrue(join, join.contains("championship_join_btn_join"));
            exec("click championship_join_btn_join");
            String joined = exec("wait 1500");
            assertTrue(joined, joined.matches("(?s).*texts: \\[Championships, Winners, Back, [^\\]]*?Entry fee: 1000, Players: 1, Rules   >, Enter, .*"));
            exec("click championship_btn_winner");
            String winners = exec("wait 2000");
            assertTrue(winners, winners.matches("(?s).*texts: \\[Championships, Winners, Back, Guest\\d+, 1,000, .*"));
            exec("back");
            String hall = exec("wait 2000");
            assertTrue(hall, hall.contains("activity: HallView (dialog showing)") && hall.contains("championship_boroadcast_enter_room_enter"));
            exec("click championship_boroadcast_enter_room_enter");
            String table = exec("wait 3000");
            assertTrue(table, table.contains("activity: TableView"));
            exec("click table_championship_rank100_show_btn");
            String ranks = exec("wait 1500");
            assertTrue(ranks, ranks.contains("(dialog showing)") && ranks.matches("(?s).*My rank: \\d+, Players left: \\d+, 1, \\w+\\d+, [0-9,]+.*"));
            exec("back");
            String leave = exec("back"); // before the start Back offers the hall (the give-up dialog comes once it has started)
            assertTrue(leave, leave.contains("table_gotohall_sure") && leave.matches("(?s).*texts: \\[[^\\]]*, 1K, .*"));
            String left = exec("click table_gotohall_sure") + exec("wait 1000");
            assertFalse(left, left.matches("(?s).*Guest\\d+.*"));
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
            exec("click hallview_champion");
            exec("wait 2500");
            exec("click championship_lv_item_apply_btn 3");
            String dialog = exec("click championship_join_btn_join");
            assertTrue(dialog, dialog.contains("championship_no_enough_money_buy"));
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
            exec("wait 2500");
            exec("click title_button 3");
            String rank = exec("wait 500");
            assertTrue(rank, rank.contains("1, House 1040, "));
            String added = exec("click friend_world_rank_add 5");
            assertTrue(added, added.contains("toast: Friend request already sent"));
            exec("wait 500");
            exec("click settings_back_btn");
            exec("wait 1000");
            exec("click hallview_msg");
            exec("wait 2000");
            // the house answers with its own request, accepted from its message
            String request = exec("click msg_infos_lv 0");
            assertTrue(request, request.contains("(dialog showing)") && request.contains("House 1030 wants to be your friend, OK, Cancel]"));
            exec("click android:id/button1");
            exec("wait 500");
            exec("click messageview_dialog_close");
            exec("click hallview_friend");
            exec("wait 2500");
            String detail = exec("click lvFriend 0");
            assertTrue(detail, detail.contains("House 1030") && detail.contains("199,500,000") && detail.contains("Join table"));
            exec("click friend_btn_dele");
            exec("click android:id/button1");
            String deleted = exec("wait 1000");
            assertFalse(deleted, deleted.contains("House 1030"));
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
            exec("click hallview_msg");
            String list = exec("wait 2000");
            assertTrue(list, list.matches("(?s).*texts: \\[Close, Get reward, \\d{4}-\\d\\d-\\d\\d.*"));
            exec("click msg_listview_delete_btn 1");
            String after = exec("wait 1000");
            assertFalse(after, after.contains("Get reward"));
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
            exec("click hallview_champion");
            exec("wait 2500");
            exec("click championship_lv_item_apply_btn 2");
            exec("click championship_join_btn_join");
            exec("wait 1500");
            Context app = RuntimeEnvironment.getApplication();
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
            assertNotNull(alarm);
            long left = (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 1000;
            assertTrue(String.valueOf(left), left > 1500 && left <= 1800);
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
            assertTrue(String.valueOf(n.tickerText), String.valueOf(n.tickerText).contains("500K Championship"));
            n.contentIntent.send();
            String opened = exec("wait 500");
            assertTrue(opened, opened.contains("activity: SplashView"));
        }
    }
}
