package jobs;

import static org.junit.Assert.assertTrue;

import host.Host;

import org.junit.Test;

/**
 * A championship played from its start to its end at the phone table (TableView), as a user would against the
 * stand-in: the sign-up, its start a minute later with two house players, all in each hand until the game-over dialog,
 * then back on the championship screen with the prize added to the chips.
 */
public class ChampionshipJobsTest extends Host {

    @Test
    public void aChampionshipIsPlayedFromItsStartToItsEnd() throws Exception {
        guestHall(false);
        after("click hallview_champion", "Entry fee: 1000");
        exec("click championship_lv_item_apply_btn");
        after("click championship_join_btn_join", "Entry fee: 1000, Players: 1, Rules   >, Enter");
        String table = after("click championship_lv_item_apply_btn", "activity: TableView", "Starts in");
        assertTrue(table, table.matches("(?s).*Starts in 00:00:[0-5]\\d.*"));
        // the start within the minute: the toast, the house players and the first turn, the player's as the dealer, once
        // the table's own count has reached the start (Back offers to give up from then on)
        String seen = "", turn = "";
        for (int k = 0; k < 150 && !(turn.contains("Call 100") && turn.contains("table_choice_three_btn") && turn.contains("Starts in 00:00:00")); k++) seen += turn = exec("wait 500");
        assertTrue(seen, seen.contains("toast: The championship has started") && seen.contains("House 3000") && seen.contains("House 3001"));
        String giveUp = exec("back");
        assertTrue(giveUp, giveUp.contains("Give up this championship?"));
        exec("click championship_giveup_cancel");
        String over = "";
        for (int k = 0; k < 120 && !over.contains("championship_gameover_continue_look"); k++) {
            if (k % 20 == 0) { // all in, on this turn or, after a split pot, the next one
                exec("click quick_add_chip_btn_50");
                exec("click table_choice_three_btn");
            }
            over = exec("wait 500");
        }
        assertTrue(over, over.matches("(?s).*([123])(st|nd|rd), You won (500,000|150,000|100,000), Continue watching, Back to hall.*"));
        String place = over.replaceAll("(?s).*([123])(st|nd|rd), You won.*", "$1"), prize = over.replaceAll("(?s).*You won ([0-9,]+).*", "$1");
        until("My rank: " + place + "  Players left: ");
        // Continue watching until the championship ends; after a third place the two house players play on, so Back to hall leaves
        after(place.equals("3") ? "click championship_gameover_back_hall" : "click championship_gameover_continue_look", 60000,
                "(?s).*activity: ChampionshipActivity.*Entry fee: 1000.*");
        // the hall showed 5,000 before the daily reward of 1,000, which the fee took; the prize is added
        long chips = 5000 + Long.parseLong(prize.replace(",", ""));
        after("back", "activity: HallView", String.format(java.util.Locale.US, "%,d", chips));
    }
}
