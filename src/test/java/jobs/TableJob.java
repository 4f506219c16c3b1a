package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seltebex.texaspoker.indiaen.uc.bean.ActionController;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PotGroup;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import host.Host;

import org.junit.After;

import java.util.ArrayList;

/**
 * A job at a table. It ends unseated, whatever its speed or outcome: the stand-in keeps a seat through a lost
 * connection, so a job that ended seated would put the next one, the same guest, back at its table, and the app's seat
 * state is a static that the next test in the JVM reads.
 */
public abstract class TableJob extends Host {

    /** Leaves the table (4121) until the app has handled the stand-up (a leave sent on a socket whose login a newer one replaced is refused), then closes the socket. */
    @After
    public void leaveTheTable() throws Exception {
        for (int k = 0; k < 40 && seated(); k++) {
            SdkManager.getServiceStore().toggle();
            exec("wait 500");
        }
        SdkManager.getServiceStore().toggle(); // a watcher leaves too
        SdkManager.getServiceStore().disconnect();
    }

    /** Waits for the player's first turn after sitting down (the hand starts 1.5 s after the second player sits); returns that report. */
    static String turn(Host host) throws Exception {
        return host.until("Call 10");
    }

    /**
     * The table once the socket's thread has filled a hand's showdown (16404) into it with at least the given number of
     * pots, else null. That thread adds the pots last, after the hands and their winners, within milliseconds of the
     * last call. They stay until the next hand's reset (16403), which the main thread runs only within a test's
     * commands, so a read right after this one can't come after the reset; a read at a label that shows after the
     * showdown's animations could, where the test's clock lags behind the stand-in's pause (six seconds a pot).
     */
    static TableInfo showdown(int pots) {
        TableInfo t = SdkManager.getDataStore().getTableInfo();
        return t.getPots() != null && t.getPots().size() >= pots ? t : null;
    }

    /**
     * At table 1001, whose house player sits with 500, the player's first turn as small blind: the clicks push all its
     * chips in, and the house calls with all of its own, the hand's last action. Once that call shows (the house's seat,
     * the first in the report, says All in; the pot holds both stacks), the player's seat in the table data is all in
     * (status 5) with everything behind its blind of 10 put in. A seat label written at the end of its bet animation is
     * not read: a following action can replace that animation before it ends. The showdown then holds two pots, 1000
     * for both and 500 that only the player covers. Once the next hand's first turn shows (the house, now small blind,
     * acts first), the table was reset: it holds no pots and no cards of the all-in hand. Returns the all-in hand's pots.
     */
    static ArrayList<PotGroup> allIn(Host host, String... clicks) throws Exception {
        int me = SdkManager.getDataStore().getPropItem().getPropId();
        long behind = SdkManager.getDataStore().getTableInfo().findSeatById(me).getBet();
        // The turn shows at the hand's state (16393); its turn message (16399), read a moment later, sets the raise slider
        // back to 0. Once the main thread has handled that message, the blind rules have dropped the current seat. A hand's
        // reset (16403) drops the blind rules until that hand's state comes.
        for (long end = System.currentTimeMillis() + 30000; !turnHandled() && System.currentTimeMillis() < end; ) host.exec("wait 250");
        for (String click : clicks) host.exec("click " + click);
        String called = host.untilMatches("(?s).*texts: \\[All in, .*Pot, 1\\.5K.*");
        PlayerSeat seat = SdkManager.getDataStore().getTableInfo().findSeatById(me);
        assertEquals(called, 5, seat.getPosition());
        assertEquals(called, behind + 10, seat.getCount());
        TableInfo t = showdown(2);
        for (long end = System.currentTimeMillis() + 30000; t == null && System.currentTimeMillis() < end; t = showdown(2)) host.exec("wait 250");
        assertTrue("no showdown", t != null && t.getPots().size() == 2);
        ArrayList<PotGroup> pots = t.getPots();
        assertEquals(1000, pots.get(0).getAmount());
        assertEquals(500, pots.get(1).getAmount());
        String next = host.after("wait 250", 45000, "(?s).*texts: \\[(Call|Raise), .*"); // the stand-in pauses 6 s a pot
        assertTrue(next, t.getPots() == null && t.getPlayerCards() == null && t.getCardIds() == null);
        return pots;
    }

    static boolean turnHandled() {
        ActionController rules = SdkManager.getDataStore().getTableInfo().getBlindRules();
        return rules != null && rules.getCurrentSeat() == -1;
    }

    static boolean seated() {
        PropItem me = SdkManager.getDataStore().getPropItem();
        return me != null && me.isSelected();
    }
}
