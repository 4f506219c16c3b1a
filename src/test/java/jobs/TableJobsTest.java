package jobs;

import static org.junit.Assert.assertTrue;

import com.seltebex.texaspoker.indiaen.uc.bean.PlayerCards;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import host.Host;

import org.junit.After;
import org.junit.Test;

/** The room list and a hand at the phone table (TableView), run as a user would against the stand-in servers. */
public class TableJobsTest extends Host {

    /** The socket client is a static of the app: it leaves the table (4121) and closes after each test, so the next one logs in afresh. */
    @After
    public void disconnect() throws Exception {
        SdkManager.getServiceStore().toggle();
        Thread.sleep(300);
        SdkManager.getServiceStore().disconnect();
    }

    String rooms() throws Exception {
        launch(false);
        exec("wait 3000");
        exec("click login_visitor_btn");
        exec("wait 4000");
        exec("click continue_login_dialog_close_btn");
        exec("click hallview_roomlist");
        return exec("wait 1500");
    }

    @Test
    public void roomListTabsFilterSearchAndARoomTapped() throws Exception {
        String beginner = rooms();
        assertTrue(beginner, beginner.contains("activity: RoomlistView") && beginner.contains("Table 1000") && beginner.contains("10/20"));
        exec("click roomlist_amateur_btn");
        String amateur = exec("wait 1500");
        assertTrue(amateur, amateur.contains("Table 1010") && amateur.contains("100/200") && !amateur.contains("Table 1000"));
        exec("click roomlist_setting");
        String nineHidden = exec("click roomlist_select9_room_ckbox");
        assertTrue(nineHidden, nineHidden.contains("Table 1011") && !nineHidden.contains("Table 1010"));
        String search = exec("type roomlist_search_roomid_et 4242");
        assertTrue(search, search.contains("toast: No room with this ID"));
        exec("click roomlist_select9_room_ckbox");
        exec("back");
        exec("click roomlist_advanced_btn");
        exec("wait 1500");
        String watching = exec("click roomlist_listview 0") + exec("wait 1500");
        assertTrue(watching, watching.contains("activity: TableView") && watching.contains("Table 1020  1K/2K"));
        String tooPoor = exec("click table_player_sitdown_img");
        assertTrue(tooPoor, tooPoor.contains("toast: Not enough chips") && !tooPoor.contains("dialog showing"));
    }

    @Test
    public void handPlayedToTheShowdown() throws Exception {
        rooms();
        String table = exec("click roomlist_listview 0") + exec("wait 2000");
        assertTrue(table, table.contains("activity: TableView") && table.contains("House 1000") && table.contains("Table 1000  10/20"));
        String buyin = exec("click table_player_sitdown_img");
        assertTrue(buyin, buyin.contains("Remaining chips: 5,000") && buyin.contains("Auto buy-in"));
        exec("click table_buyin_dlg_start_btn");
        String turn = exec("wait 2500");
        assertTrue(turn, turn.contains("Guest10001") || turn.contains("Small blind"));
        assertTrue(turn, turn.contains("Call 10"));
        TableInfo table2 = null;
        for (int k = 0; k < 100 && (table2 == null || table2.getPlayerCards() == null); k++) {
            if (k % 3 == 0) exec("click table_choice_two_btn");
            exec("wait 500");
            table2 = SdkManager.getDataStore().getTableInfo();
        }
        assertTrue("no showdown reached the table", table2 != null && table2.getPlayerCards() != null && table2.getPotsTotal() > 0);
        int winners = 0;
        for (PlayerCards p : table2.getPlayerCards()) {
            winners += p.getPosition();
            assertTrue("hand shown " + p.getRank(), p.getRank() >= 1 && p.getRank() <= 10);
        }
        assertTrue(winners >= 1);
        String after = exec("wait 2500");
        assertTrue(after, after.contains("Guest10001") && after.contains("House 1000"));
        exec("click table_standup_btn");
        exec("click table_standup_sure");
        exec("wait 2000");
        exec("click table_back_btn");
        String back = exec("wait 1500");
        assertTrue(back, back.contains("activity: RoomlistView") && back.contains("Table 1000"));
    }
}
