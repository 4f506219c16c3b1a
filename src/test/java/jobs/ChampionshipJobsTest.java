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
        exec("click hallview_champion");
        exec("wait 2500");
        exec("click championship_lv_item_apply_btn");
        exec("click championship_join_btn_join");
        exec("wait 1500");
        exec("click championship_lv_item_apply_btn");
        String table = exec("wait 3000");
        for (int k = 0; k < 20 && !table.contains("Starts in"); k++) table = exec("wait 500"); // the table takes longer on a loaded machine
        assertTrue(table, table.contains("activity: TableView") && table.matches("(?s).*Starts in 00:00:[0-5]\\d.*"));
        // the start within the minute: the toast, the house players and the first turn, the player's as the dealer
        String seen = "", turn = "";
        for (int k = 0; k < 150 && !(turn.contains("Call 100") && turn.contains("table_choice_three_btn")); k++) seen += turn = exec("wait 500");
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
        String header = exec("wait 1000");
        assertTrue(header, header.contains("My rank: " + place + "  Players left: "));
        // Continue watching until the championship ends; after a third place the two house players play on, so Back to hall leaves
        String end = exec(place.equals("3") ? "click championship_gameover_back_hall" : "click championship_gameover_continue_look");
        for (int k = 0; k < 60 && !end.contains("activity: ChampionshipActivity"); k++) end = exec("wait 500");
        assertTrue(end, end.contains("activity: ChampionshipActivity") && end.contains("Entry fee: 1000"));
        exec("back");
        String hall = exec("wait 2000");
        // the hall showed 5,000 before the daily reward of 1,000, which the fee took; the prize is added
        long chips = 5000 + Long.parseLong(prize.replace(",", ""));
        assertTrue(hall, hall.contains("activity: HallView") && hall.contains(String.format(java.util.Locale.US, "%,d", chips)));
    }
}
