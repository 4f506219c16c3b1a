package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import host.Host;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

/**
 * Jobs at the table beside the hand, on the phone table (TableView) and the tablet table (TableViewHD). The game keeps
 * its socket client in static fields, so each job runs in a JVM of its own (a nested Host class run by JUnitCore,
 * against this class's stand-in), as each ./start does. They share the stand-in's guest, so they run in name order
 * (the expression job before the gift job gives the guest anything).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TableExtrasJobsTest extends Host {

    /** Logs in as a guest and takes the quick start to a table; with sit, sits down with the least buy-in. */
    static String toTable(Host host, boolean tablet, boolean sit) throws Exception {
        host.guestHall(tablet);
        String table = host.after("click hallview_quickstart", "activity: TableView", "House "); // a tap before the table's state has come does nothing
        if (!sit) return table;
        host.exec("click table_player_sitdown_img");
        return host.after("click table_buyin_dlg_start_btn", "table_standup_btn");
    }

    /** Logs in as a guest of its own device and watches the table (from the room list) where the house player sits alone. */
    static void watchAlone(Host host, boolean tablet, String device) throws Exception {
        LoginJobsTest.device(device);
        host.guestHall(tablet);
        host.after("click hallview_roomlist", "activity: RoomlistView", "1001");
        host.after("click roomlist_listview 1", "activity: TableView", "House 1001");
    }

    /** Taps the seats' portraits in turn until the house player's dialog shows; returns that report. */
    static String openHouse(Host host) throws Exception {
        String r = "";
        for (int k = 1; k <= 3; k++) {
            r = host.exec("click table_player_portrait_picture " + k);
            if (r.matches("(?s).*House \\d+, Level \\d+, Region.*")) return r;
            if (r.contains("(dialog showing)")) host.exec("back");
        }
        return r;
    }

    @Test
    public void phoneChatSendsTypedTextThroughTheDirtyWordFilterAndNoEmptyText() throws Exception {
        run(Chat.class);
    }

    public static class Chat extends Host {
        @Test
        public void job() throws Exception {
            toTable(this, false, false);
            exec("click table_chat");
            exec("type chat_et hi badword there");
            // the house player says the line back (16406): the last line under the table and a bubble over its seat
            String sent = after("click chat_btn_keyborad", 30000, "(?s).*House \\d+: hi \\*\\*\\* there, .*, hi \\*\\*\\* there\\]\n.*");
            assertTrue(sent, !sent.contains("badword"));
            exec("click table_chat");
            exec("type chat_et");
            exec("click chat_btn_keyborad");
            String empty = exec("wait 1000");
            assertFalse(empty, empty.matches("(?s).*(Guest|House )\\d+: [,\\]].*"));
        }
    }

    /**
     * After a friend request to the house player: its own request asked at the table and accepted; the table then knows
     * the house as a friend (its add-friend button asks to delete the friend), and OK deletes it again.
     */
    static void acceptHouseRequest(Host host) throws Exception {
        String request = host.untilMatches("(?s).*House \\d+ wants to be your friend, OK, Cancel\\].*");
        String house = request.replaceAll("(?s).*(House \\d+) wants.*", "$1");
        host.exec("click android:id/button1");
        // the table fetches the friend list again once the server has made them friends
        for (int k = 0; k < 120 && !friend(house.substring(6)); k++) host.exec("wait 250");
        openHouse(host);
        String friend = host.exec("click table_otherplayer_info_addfriends_btn");
        assertTrue(friend, friend.contains("Friend " + house + ": are you sure?"));
        host.exec("click android:id/button1");
        host.exec("wait 500");
    }

    /** Whether the friend list that the table fetched last (its thread sets it whole) holds the player of that id. */
    static boolean friend(String id) {
        ArrayList<Friend> friends = SdkManager.getDataStore().getFriends();
        for (int k = 0; friends != null && k < friends.size(); k++) if (friends.get(k).getId().equals(id)) return true;
        return false;
    }

    @Test
    public void tabletSeatTapShowsThePlayerAndSendsAFriendRequest() throws Exception {
        run(PlayerInfo.class);
    }

    public static class PlayerInfo extends Host {
        @Test
        public void job() throws Exception {
            LoginJobsTest.device("356938035643915"); // a guest of its own: the shared guest may still sit at a table
            toTable(this, true, false);
            String info = openHouse(this);
            assertTrue(info, info.contains("(dialog showing)") && info.matches("(?s).*House \\d+, Level \\d+, Region: , Remaining chips: [0-9,]+.*"));
            String added = after("click table_otherplayer_info_addfriends_btn", "toast: Friend request already sent");
            assertTrue(added, !added.contains("Remaining chips"));
            acceptHouseRequest(this);
        }
    }

    @Test
    public void phoneFriendRequestOfTheHouseIsAcceptedAtTheTable() throws Exception {
        run(AcceptFriend.class);
    }

    public static class AcceptFriend extends Host {
        @Test
        public void job() throws Exception {
            toTable(this, false, false);
            openHouse(this);
            exec("click table_otherplayer_info_addfriends_btn");
            acceptHouseRequest(this);
        }
    }

    @Test
    public void phoneGiftDialogBuysTheChosenGiftForAPlayer() throws Exception {
        run(Gift.class);
    }

    public static class Gift extends TableJob {
        @Test
        public void job() throws Exception {
            // the seat's gift control shows once the seat is drawn after the buy-in
            toTable(this, false, true);
            until("table_player_gift_5");
            after("click table_player_gift_5", "Gift shop", "200 chips", "Buy for table");
            String none = exec("click gift_buy"); // no gift chosen: the dialog closes and nothing is bought
            assertTrue(none, none.contains("activity: TableView") && !none.contains("(dialog showing)"));
            exec("click table_player_gift_5");
            exec("click gift_gv 0");
            String bought = after("click gift_buy", "toast: Purchase complete"); // the server's answer (16430), the dialog closed
            assertTrue(bought, !bought.contains("(dialog showing)"));
            exec("click table_player_gift_5");
            exec("click gift_gv 1");
            String forTable = exec("click gift_buy_for_table");
            assertTrue(forTable, forTable.contains("activity: TableView") && !forTable.contains("(dialog showing)"));
        }
    }

    @Test
    public void phoneVoiceBoxBindsAndUnbindsTheMusicService() throws Exception {
        run(Voice.class);
    }

    public static class Voice extends Host {
        @Test
        public void job() throws Exception {
            toTable(this, false, false);
            exec("click table_close_voice_Btn");
            int muted = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
            exec("click table_close_voice_Btn");
            int voiced = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
            exec("click table_close_voice_Btn");
            assertEquals(0, muted);
            assertEquals(1, voiced);
            assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        }
    }

    @Test
    public void tabletStatusBarShowsTheBatteryAndTheClock() throws Exception {
        run(StatusBar.class);
    }

    public static class StatusBar extends Host {
        @Test
        public void job() throws Exception {
            String table = toTable(this, true, false);
            assertTrue(table, table.matches("(?s).*\\d\\d : \\d\\d.*"));
            top().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 37).putExtra("scale", 50));
            exec("wait 200");
            ProgressBar power = (ProgressBar) top().findViewById(top().getResources().getIdentifier("table_power", "id", top().getPackageName()));
            assertEquals(74, power.getProgress());
        }
    }

    @Test
    public void tabletWifiOffLetsTheBackButtonLeaveWithoutTheServer() throws Exception {
        run(WifiOff.class);
    }

    public static class WifiOff extends Host {
        @Test
        public void job() throws Exception {
            LoginJobsTest.device("356938035643911"); // a guest of its own: the shared guest may still sit at a table
            toTable(this, true, false);
            // the socket goes with the Wi-Fi (here the loopback socket would stay): back alone would wait at the table
            SdkManager.getServiceStore().disconnect();
            exec("wifi off");
            after("click table_back_btn", "activity: RoomlistView");
        }
    }

    @Test
    public void phoneSlotMachineBetSpinsAndShowsTheWinAndPot() throws Exception {
        run(Slot.class);
    }

    public static class Slot extends TableJob {
        @Test
        public void job() throws Exception {
            toTable(this, false, true);
            String slot = exec("click table_slot_btn");
            assertTrue(slot, slot.contains("Start") && slot.contains("Prizes"));
            exec("click slot_value_btn");
            exec("click slot_value_200");
            assertTrue(exec("click slot_start_btn").contains("Cancel"));
            untilMatches("(?s).*Close, Pot, [0-9,]+, Bet, 200, Cancel, Prizes.*");
        }
    }

    @Test
    public void phoneExpressionAtAPlayerWithNoneLeftOffersToBuy() throws Exception {
        run(Expression.class);
    }

    public static class Expression extends Host {
        @Test
        public void job() throws Exception {
            // watching a table where no hand runs
            watchAlone(this, false, "356938035643914");
            openHouse(this);
            after("click interaction_expression_imgbtn1", "(dialog showing)", "You have no emoticons. Buy some?");
        }
    }

    @Test
    public void tabletGiveChipsToAPlayer() throws Exception {
        run(GiveChips.class);
    }

    public static class GiveChips extends Host {
        @Test
        public void job() throws Exception {
            // in a hand the blinds' seats show the blinds in place of their chips
            watchAlone(this, true, "356938035643913");
            String before = openHouse(this);
            assertTrue(before, before.matches("(?s).*House \\d+, Level \\d+, Region.*"));
            exec("click table_otherplayer_info_chips");
            long was = Long.parseLong(before.replaceAll("(?s).*?Remaining chips: ([0-9,]+).*", "$1").replace(",", "")), is = was;
            String after = "";
            for (int k = 0; k < 40 && is <= was; k++) { // the player's dialog again, until the table has the server's answer
                if (k > 0) exec("back");
                exec("wait 250");
                after = openHouse(this);
                assertTrue(after, after.matches("(?s).*House \\d+, Level \\d+, Region.*"));
                is = Long.parseLong(after.replaceAll("(?s).*?Remaining chips: ([0-9,]+).*", "$1").replace(",", ""));
            }
            assertTrue(before + after, is > was);
        }
    }

    @Test
    public void phoneFacebookInviteOpensTheRequestsDialog() throws Exception {
        run(Invite.class);
    }

    public static class Invite extends Host {
        @Test
        public void job() throws Exception {
            launch(false);
            logIn("login_facebook_btn");
            after("click hallview_quickstart", "activity: TableView");
            after("click table_invite_btn", "(dialog showing)", "Texas Hold'em, OK]");
        }
    }
}
