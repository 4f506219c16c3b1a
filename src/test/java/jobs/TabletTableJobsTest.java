package jobs;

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
        after("click hallview_quickstart", "activity: TableViewHD", "House 1010", "Blinds: 100/200");
        String buyin = exec("click table_player_sitdown_img");
        assertTrue(buyin, buyin.contains("(dialog showing)") && buyin.contains("Remaining chips: ") && buyin.contains("Sit down"));
        exec("click table_buyin_dlg_start_btn");
        String seated = turn(this);
        assertTrue(seated, seated.contains("Small blind") && seated.contains("Big blind") && seated.contains("Call 100"));
        assertTrue(seated, !seated.contains("table_choice_one_btn") && !seated.contains("(off screen)")); // none of the phone's controls
        // On each turn the live one of call and check acts; the house player answers within a second or two.
        TableInfo info = null;
        String result = "";
        for (int k = 0; k < 90 && info == null; k++) {
            if (k % 3 == 0) {
                exec("click table_choice_four_tv");
                exec("click table_choice_one_tv");
            }
            result = exec("wait 500");
            info = showdown(1);
        }
        assertTrue("no showdown: " + result, info != null && info.getPlayerCards().size() == 2);
        // The seats show the names again, or the next hand's blind labels over them.
        String after = untilMatches("(?s)(?=.*Guest10001)(?=.*House 1010).*|(?=.*Small blind)(?=.*Big blind).*");
        assertFalse(after, after.contains("graph.facebook.com"));
    }

    /** Table 1001 (the house sits with 500): Raise opens the raise slider, the quick raise pushes it to the top, OK sends all the chips. */
    public static class AllIn extends TableJob {
        @Test
        public void run() throws Exception {
            guestHall(true);
            after("click hallview_roomlist", "activity: RoomlistView", "1001");
            after("click roomlist_listview 1", "activity: TableViewHD", "House 1001"); // a tap before the table's state has come does nothing
            exec("click table_player_sitdown_img");
            exec("click table_buyin_dlg_start_btn");
            String turn = turn(this);
            assertTrue(turn, turn.contains("ID: 1001") && turn.contains("Call 10"));
            allIn(this, "table_choice_five_tv", "quick_add_chip_btn_50", "table_choice_five_tv");
        }
    }

    @Test
    public void raiseSliderToTheTopAndConfirmGoesAllIn() throws Exception {
        run(AllIn.class);
    }
}
