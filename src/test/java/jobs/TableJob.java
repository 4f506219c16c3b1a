package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import host.Host;

import org.junit.After;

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
     * The table with its showdown once the report shows the seats with both players' names again, as they are between
     * a hand's result and the next hand's blinds: the app has handled the result on its main thread, so the socket's
     * thread, which fills it before it hands it on, is done with it. Null before that.
     */
    static TableInfo showdown(String report, String house) {
        TableInfo t = SdkManager.getDataStore().getTableInfo();
        return report.contains("Guest10001") && report.contains(house) && t.getPlayerCards() != null ? t : null;
    }

    /**
     * At table 1001, whose house player sits with 500, the player's first turn as small blind: the clicks push all its
     * chips in, and the house calls with all of its own, the hand's last action. Once that call shows (the house's seat,
     * the first in the report, says All in; the pot holds both stacks), the player's seat in the table data is all in
     * (status 5) with everything behind its blind of 10 put in. A seat label written at the end of its bet animation is
     * not read: a following action can replace that animation before it ends. Once the next hand's blinds show (the
     * socket's thread fills the showdown before it hands those on), the table holds the showdown's two pots, 1000 for both
     * and 500 that only the player covers; returns the table.
     */
    static TableInfo allIn(Host host, String... clicks) throws Exception {
        int me = SdkManager.getDataStore().getPropItem().getPropId();
        long behind = SdkManager.getDataStore().getTableInfo().findSeatById(me).getBet();
        for (String click : clicks) host.exec("click " + click);
        String called = host.untilMatches("(?s).*texts: \\[All in, .*Pot, 1\\.5K.*");
        PlayerSeat seat = SdkManager.getDataStore().getTableInfo().findSeatById(me);
        assertEquals(called, 5, seat.getPosition());
        assertEquals(called, behind + 10, seat.getCount());
        host.untilMatches("(?s)(?=.*Small blind)(?=.*Big blind).*");
        TableInfo t = SdkManager.getDataStore().getTableInfo();
        assertTrue("no showdown", t.getPots() != null && t.getPots().size() == 2);
        assertEquals(1000, t.getPots().get(0).getAmount());
        assertEquals(500, t.getPots().get(1).getAmount());
        return t;
    }

    static boolean seated() {
        PropItem me = SdkManager.getDataStore().getPropItem();
        return me != null && me.isSelected();
    }
}
