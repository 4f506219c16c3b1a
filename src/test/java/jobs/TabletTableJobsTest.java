package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import org.junit.Test;

/** A hand at the tablet table (TableViewHD), played as a user would against the stand-in's house player. */
public class TabletTableJobsTest extends TableJob {

    @Test
    public void quickStartSitDownAndPlayAHandToTheShowdown() throws Exception {
        SdkManager.getServiceStore().disconnect(); // a socket left by an earlier test in this JVM: a new start connects anew
        guestHall(true);
        exec("click hallview_quickstart");
        String table = exec("wait 3000");
        assertTrue(table, table.contains("activity: TableViewHD") && table.contains("House 1010") && table.contains("Blinds: 100/200"));
        String buyin = exec("click table_player_sitdown_img");
        assertTrue(buyin, buyin.contains("(dialog showing)") && buyin.contains("Remaining chips: ") && buyin.contains("Sit down"));
        exec("click table_buyin_dlg_start_btn");
        String seated = turn(this);
        assertTrue(seated, seated.contains("Small blind") && seated.contains("Big blind") && seated.contains("Call 100"));
        assertTrue(seated, !seated.contains("table_choice_one_btn") && !seated.contains("(off screen)")); // none of the phone's controls
        // On each turn the live one of call and check acts; the house player answers within a second or two.
        TableInfo info = null;
        for (int k = 0; k < 16 && (info == null || info.getPlayerCards() == null); k++) {
            exec("click table_choice_four_tv");
            exec("click table_choice_one_tv");
            exec("wait 1500");
            info = SdkManager.getDataStore().getTableInfo();
        }
        assertTrue("no showdown", info.getPlayerCards() != null && info.getPlayerCards().size() == 2);
        String after = exec("wait 3000");
        // The seats show the names again, or the next hand's blind labels over them.
        assertTrue(after, after.contains("Guest10001") && after.contains("House 1010") || after.contains("Small blind") && after.contains("Big blind"));
        assertFalse(after, after.contains("graph.facebook.com"));
    }

    /** Table 1001 (the house sits with 500): Raise opens the raise slider, the quick raise pushes it to the top, OK sends all the chips. */
    public static class AllIn extends TableJob {
        @Test
        public void run() throws Exception {
            guestHall(true);
            exec("click hallview_roomlist");
            exec("wait 1500");
            exec("click roomlist_listview 1");
            exec("wait 2000");
            exec("click table_player_sitdown_img");
            exec("click table_buyin_dlg_start_btn");
            String turn = turn(this);
            assertTrue(turn, turn.contains("ID: 1001") && turn.contains("Call 10"));
            exec("click table_choice_five_tv");
            exec("click quick_add_chip_btn_50");
            String seen = exec("click table_choice_five_tv");
            TableInfo t = null;
            for (int k = 0; k < 12 && (t == null || t.getPlayerCards() == null); k++) {
                seen += exec("wait 500");
                t = SdkManager.getDataStore().getTableInfo();
            }
            assertTrue(seen, seen.contains("All in, 500, All in, 1K") && seen.contains("Pot, 1.5K"));
            assertTrue("no showdown", t != null && t.getPots() != null && t.getPots().size() == 2);
            assertEquals(1000, t.getPots().get(0).getAmount());
            assertEquals(500, t.getPots().get(1).getAmount());
        }
    }

    @Test
    public void raiseSliderToTheTopAndConfirmGoesAllIn() throws Exception {
        run(AllIn.class);
    }
}
