package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Host;

import org.junit.Test;

/** Championship, friends and messages jobs, run as a user would against the stand-in servers. */
public class SocialJobsTest extends Host {

    String hall() throws Exception {
        launch(false);
        exec("wait 3000");
        exec("click login_visitor_btn");
        exec("wait 4000");
        return exec("click continue_login_dialog_close_btn");
    }

    @Test
    public void championshipRowsCountDownSignUpOpensEnterAndWinnersList() throws Exception {
        hall();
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
        assertTrue(joined, joined.matches("(?s).*texts: \\[List, Winner, Enter, Entry fee: 1000, .*"));
        exec("click championship_btn_winner");
        String winners = exec("wait 2000");
        assertTrue(winners, winners.matches("(?s).*texts: \\[List, Winner, 1,000, Guest\\d+, .*"));
    }

    @Test
    public void championshipFeeAboveTheChipsOffersToBuyChips() throws Exception {
        hall();
        exec("click hallview_champion");
        exec("wait 2500");
        exec("click championship_lv_item_apply_btn 3");
        String dialog = exec("click championship_join_btn_join");
        assertTrue(dialog, dialog.contains("championship_no_enough_money_buy"));
    }

    @Test
    public void friendAddedFromWorldRankIsListedWithDetailsAndDeleted() throws Exception {
        hall();
        exec("click hallview_friend");
        exec("wait 2500");
        exec("click title_button 3");
        String rank = exec("wait 500");
        assertTrue(rank, rank.contains("House 1040, 1, "));
        String added = exec("click friend_world_rank_add 5");
        assertTrue(added, added.contains("toast: Friend request already sent"));
        exec("wait 500");
        exec("click settings_back_btn");
        exec("wait 1000");
        exec("click hallview_friend");
        exec("wait 2500");
        String detail = exec("click lvFriend 0");
        assertTrue(detail, detail.contains("House 1030") && detail.contains("198,000,000") && detail.contains("Join table"));
        exec("click friend_btn_dele");
        exec("click button1");
        String deleted = exec("wait 1000");
        assertFalse(deleted, deleted.contains("House 1030"));
    }

    @Test
    public void messagesShowTheirTypesAndOneIsDeleted() throws Exception {
        hall();
        exec("click hallview_msg");
        String list = exec("wait 2000");
        assertTrue(list, list.matches("(?s).*texts: \\[Close, Get reward, \\d{4}-\\d\\d-\\d\\d.*"));
        exec("click msg_listview_delete_btn 1");
        String after = exec("wait 1000");
        assertFalse(after, after.contains("Get reward"));
    }
}
