package jobs;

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

    static boolean seated() {
        PropItem me = SdkManager.getDataStore().getPropItem();
        return me != null && me.isSelected();
    }
}
