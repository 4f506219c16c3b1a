package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.seltebex.texaspoker.indiaen.uc.bean.PlayerCards;
import com.seltebex.texaspoker.indiaen.uc.bean.PotGroup;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import host.Host;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** The room list and a hand at the phone table (TableView), run as a user would against the stand-in servers. */
public class TableJobsTest extends TableJob {

    String rooms() throws Exception {
        return rooms(this);
    }

    static String rooms(Host host) throws Exception {
        host.guestHall(false);
        return host.after("click hallview_roomlist", "activity: RoomlistView", "Table 1000");
    }

    /** Sits down at the room list's item N, in a JVM of the job's own (the app's socket client is static); the job leaves the table (4121) at its end. */
    static String sit(Host host, int item) throws Exception {
        rooms(host);
        host.after("click roomlist_listview " + item, "activity: TableView", "House 100" + item); // a tap before the table's state has come does nothing
        host.exec("click table_player_sitdown_img");
        host.exec("click table_buyin_dlg_start_btn");
        return turn(host);
    }

    @Test
    public void roomListTabsFilterSearchAndARoomTapped() throws Exception {
        String beginner = rooms();
        assertTrue(beginner, beginner.contains("10/20"));
        after("click roomlist_amateur_btn", 30000, "(?s)(?!.*Table 1000)(?=.*Table 1010)(?=.*100/200).*");
        exec("click roomlist_setting");
        String nineHidden = exec("click roomlist_select9_room_ckbox");
        assertTrue(nineHidden, nineHidden.contains("Table 1011") && !nineHidden.contains("Table 1010"));
        String search = exec("type roomlist_search_roomid_et 4242");
        assertTrue(search, search.contains("toast: No room with this ID"));
        exec("click roomlist_select9_room_ckbox");
        exec("back");
        after("click roomlist_advanced_btn", "Table 1020");
        after("click roomlist_listview 0", "activity: TableView", "Table 1020  1K/2K");
        String tooPoor = exec("click table_player_sitdown_img"); // a tap before the table's state has come does nothing
        for (int k = 0; k < 10 && !tooPoor.contains("toast: Not enough chips"); k++) tooPoor = exec("wait 500") + exec("click table_player_sitdown_img");
        assertTrue(tooPoor, tooPoor.contains("toast: Not enough chips") && !tooPoor.contains("dialog showing"));
    }

    @Test
    public void handPlayedToTheShowdown() throws Exception {
        rooms();
        after("click roomlist_listview 0", "activity: TableView", "House 1000", "Table 1000  10/20");
        String buyin = exec("click table_player_sitdown_img");
        assertTrue(buyin, buyin.contains("Remaining chips: ") && buyin.contains("Auto buy-in") && !buyin.contains("(off screen)"));
        exec("click table_buyin_dlg_start_btn");
        String turn = turn(this);
        assertTrue(turn, turn.contains("table_choice_three_btn") && !turn.matches("(?s).*table_choice_\\w+_tv.*")); // none of the tablet's controls
        assertTrue(turn, turn.contains("Guest10001") || turn.contains("Small blind"));
        assertTrue(turn, turn.contains("Call 10"));
        // Calls or checks on each turn until a showdown is in the table data.
        TableInfo table2 = null;
        String names = "";
        for (int k = 0; k < 100 && table2 == null; k++) {
            if (k % 3 == 0) exec("click table_choice_two_btn");
            names = exec("wait 500");
            table2 = showdown(1);
        }
        assertTrue("no showdown reached the table: " + names, table2 != null && table2.getPotsTotal() > 0);
        int winners = 0;
        for (PlayerCards p : table2.getPlayerCards()) {
            winners += p.getPosition();
            assertTrue("hand shown " + p.getRank(), p.getRank() >= 1 && p.getRank() <= 10);
        }
        assertTrue(winners >= 1);
        exec("click table_standup_btn");
        after("click table_standup_sure", "table_player_sitdown_img"); // watching again
        after("click table_back_btn", "activity: RoomlistView", "Table 1000");
    }

    /** Table 1001's house player sits with 500; an all-in of 1000 that it calls leaves a side pot of 500 for the one who covered it. */
    public static class AllIn extends TableJob {
        @Test
        public void run() throws Exception {
            String turn = sit(this, 1);
            assertTrue(turn, turn.contains("Table 1001") && turn.contains("Call 10"));
            PotGroup side = allIn(this, "quick_add_chip_btn_50", "quick_add_chip_btn_50", "table_choice_three_btn").get(1);
            assertEquals(1, side.getPlayers().size());
            assertEquals(SdkManager.getDataStore().getPropItem().getPropId(), side.getPlayers().get(0).getSeatId());
        }
    }

    @Test
    public void allInAgainstASmallerStackMakesASidePot() throws Exception {
        run(AllIn.class);
    }

    /** The stand-in resets the connection as the call goes out (DIR/drop); the chat line after it fails, the game logs in again and is back at its seat. */
    public static class SocketLost extends TableJob {
        @Test
        public void run() throws Exception {
            sit(this, 2);
            Activity table = top();
            File drop = new File("target/standin/drop");
            Files.write(drop.toPath(), "4101".getBytes("UTF-8"));
            exec("click table_choice_two_btn");
            for (int k = 0; k < 20 && drop.exists(); k++) exec("wait 250");
            boolean dropped = !drop.exists() || !drop.delete();
            exec("click table_chat");
            exec("type chat_et hello");
            exec("click chat_btn_keyborad");
            String back = exec("wait 4000");
            // the reconnect and the login again take longer on a slower machine: until the new table shows the turn (the reconnect gives up after a minute)
            for (int k = 0; k < 60 && !(top() != table && back.contains("activity: TableView") && back.contains("Table 1002") && back.contains("Call 10")); k++) back = exec("wait 1000");
            assertTrue("the stand-in did not drop the connection", dropped);
            assertTrue("no reconnect: the table was not left for the login and rejoined", top() != table);
            assertTrue(back, back.contains("activity: TableView") && back.contains("Table 1002") && back.contains("Call 10"));
        }
    }

    @Test
    public void socketLostAtTheTableReconnectsToTheSeat() throws Exception {
        run(SocketLost.class);
    }
}
