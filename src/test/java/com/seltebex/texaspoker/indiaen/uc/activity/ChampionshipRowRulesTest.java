/*
 * Checks the championship list's row rules against a real ChampionshipActivity and an inflated
 * list row. The rules cover the apply button's label and background for a status and a count of
 * seconds left, whether a click opens the join dialog, and how CountdownTask writes each second
 * into remainingTimes. Each check sets the activity's package-visible fields directly, then calls
 * the method under test.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The countdown and apply-button rules of the championship rows. */
@RunWith(RobolectricTestRunner.class)
public class ChampionshipRowRulesTest {

    ChampionshipActivity activity;
    View row;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its views and resources
        // are ready.
        activity = Robolectric.buildActivity(ChampionshipActivity.class).setup().get();
        row = LayoutInflater.from(activity).inflate(R.layout.championship_list_item, null);
        // One slot, so every row below is row 0.
        activity.remainingTimes = new long[1];
    }

    /** The button's word and whether it looks active, for a row of this status with this many seconds left. */
    String apply(int status, long left) {
        activity.remainingTimes[0] = left;
        activity.updateApplyButton((byte) status, row, 0);
        Button b = (Button) row.findViewById(R.id.championship_lv_item_apply_btn);
        // The drawable resource the background was inflated from is what tells active from grey
        // apart.
        int bg = shadowOf(b.getBackground()).getCreatedFromResId();
        // Any other background reads " ?", so an unexpected drawable shows up in the failed
        // assertion's text.
        return b.getText() + (bg == R.drawable.championship_join_dialog_btn_join_selector ? " active" : bg == R.drawable.friend_offline ? " grey" : " ?");
    }

    String word(int res) {
        return activity.getString(res);
    }

    @Test
    public void signUpIsActiveAboveTenSecondsAndEnteringFromThreeToFiveMinutes() {
        // Status 0 at 11 seconds is active and at 10 is grey, so sign-up needs strictly more than
        // ten seconds.
        assertEquals(word(R.string.championship_join) + " active", apply(0, 11));
        assertEquals(word(R.string.championship_join) + " grey", apply(0, 10));
        // For status 1, 301 seconds still shows the grey join2 label, while 300 down to 4 show
        // join3 active and 3 shows it grey.
        assertEquals(word(R.string.championship_join2) + " grey", apply(1, 301));
        assertEquals(word(R.string.championship_join3) + " active", apply(1, 300));
        assertEquals(word(R.string.championship_join3) + " active", apply(1, 4));
        assertEquals(word(R.string.championship_join3) + " grey", apply(1, 3));
    }

    @Test
    public void onlyAnOpenRowWithMoreThanTenSecondsOpensTheJoinDialog() {
        ChampionshipListInfo info = new ChampionshipListInfo();
        info.setStatus((byte) 0);
        activity.selectedIndex = 0;
        activity.remainingTimes[0] = 10;
        // Clears the dialogs Robolectric recorded, so only this test's dialogs count.
        ShadowDialog.reset();
        activity.handleChampionshipClick(info);
        // At exactly 10 seconds no dialog is even created, matching the button's grey state.
        assertNull(activity.joinDialog);
        activity.remainingTimes[0] = 11;
        activity.handleChampionshipClick(info);
        assertTrue(activity.joinDialog.isShowing());
    }

    @Test
    public void theCountdownStoresEachSecondLeftInItsRowsSlot() {
        activity.remainingTimes = new long[2];
        Handler handler = new Handler(Looper.getMainLooper());
        CountdownTask task = new CountdownTask(activity, 2, new ChampionshipListInfo(), handler, 1);
        long[] seen = new long[3];
        for (int k = 0; k < 3; k++) {
            // run() is called directly rather than through the handler, so each call is one tick
            // with no waiting on posted delays.
            task.run();
            seen[k] = activity.remainingTimes[1];
        }
        // The first run stores 2 and each later run one less, down to 0.
        assertArrayEquals(new long[]{2, 1, 0}, seen);
    }
}
