/*
 * Holds one winner's amount as a long, which TableInfo.sumWinners sums, plus kind and flag bytes.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

public class WinnerEntry {
    private byte kind = 0;
    private long amount = 0L;
    private byte flag = 0;

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
