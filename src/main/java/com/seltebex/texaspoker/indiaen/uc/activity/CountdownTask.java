/*
 * Timer task that drives one countdown entry on the championship screen. Each run writes the
 * current remaining value into activity.remainingTimes at this task's index and decrements it. It
 * then posts message 1 to the handler, with the index in arg1 and the info object in obj, so the
 * handler can redraw that entry.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final ChampionshipActivity activity;
    private ChampionshipListInfo info = null;
    private long remaining;
    private Handler handler = null;
    private int index;

    public CountdownTask(ChampionshipActivity championshipActivity, long remaining, ChampionshipListInfo info, Handler handler, int index) {
        this.activity = championshipActivity;
        this.remaining = remaining;
        this.info = info;
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void run() {
        // At zero, cancel() stops only later runs, and this run still stores 0 and sends one last
        // message. Starting from 2, the runs store 2, 1 and 0.
        if (this.remaining == 0) {
            cancel();
        }
        // Skipped when remainingTimes is null or index is out of range, but the message is still
        // sent.
        if (!(this.activity.remainingTimes == null || this.index >= this.activity.remainingTimes.length)) {
            this.activity.remainingTimes[this.index] = this.remaining;
            this.remaining--;
        }
        Message obtainMessage = this.handler.obtainMessage();
        obtainMessage.what = 1;
        obtainMessage.arg1 = this.index;
        obtainMessage.obj = this.info;
        this.handler.sendMessage(obtainMessage);
    }
}
