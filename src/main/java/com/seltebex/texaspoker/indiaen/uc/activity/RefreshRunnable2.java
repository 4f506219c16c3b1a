package com.seltebex.texaspoker.indiaen.uc.activity;

class RefreshRunnable2 implements Runnable {
    final TableViewHD owner;

    RefreshRunnable2(TableViewHD tableviewhd) {
        owner = tableviewhd;
    }

    /**
     * Calls settlePots on the owner when the posted task runs.
     */
    public void run() {
        owner.settlePots();
    }
}
