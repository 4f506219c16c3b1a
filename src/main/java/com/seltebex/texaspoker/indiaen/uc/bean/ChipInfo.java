/*
 * Holds a table's chip amounts as a list, together with rank entries and one seat id, and derives
 * values from them. getChipSum adds amounts from the start of the list up to a clamped index,
 * getTotal adds all of them, and getSeatRankType looks up the rank entry for the stored seat.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import java.util.ArrayList;

public class ChipInfo {
    private byte version = 0;

    private byte flags = 0;

    private ArrayList<Long> chipList = null;

    private int seatId = 0;

    private byte mode = 0;

    private ArrayList<RankInfo> ranks = null;

    // Rank type of the entry whose seat id matches this seat, or -1 if none.
    public byte getSeatRankType() {
        // A seat id of 0 counts as no seat, and the first rank entry with a matching seat id wins.
        if (this.seatId != 0 && this.ranks != null) {
            if (ranks.size() == 0) {
                return -1;
            }
            for (RankInfo rank : this.ranks) {
                if (this.seatId == rank.getSeatId()) {
                    return rank.getRankType();
                }
            }
        }
        return -1;
    }

    public long getChipSum(byte opt_idx) {
        // Example with amounts 100, 200, 300: index 1 gives 300, index 7 is clamped to 2 and gives
        // 600, and index -1 gives 0.
        if (opt_idx < 0) {
            return 0;
        }
        // A null or empty list also gives 0.
        if (this.chipList != null) {
            if (chipList.size() == 0) {
                return 0;
            }
            if (opt_idx > this.chipList.size() - 1) {
                opt_idx = (byte) (this.chipList.size() - 1);
            }
            long amount = 0;
            for (int i = 0; i <= opt_idx; i++) {
                amount += this.chipList.get(i);
            }
            return amount;
        }

        return 0;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setChipList(ArrayList<Long> chipList) {
        this.chipList = chipList;
    }

    public long getTotal() {
        long amount = 0;
        if (this.chipList != null) {
            for (Long num : chipList) {
                amount += num;
            }
        }
        return amount;
    }

    public void setRanks(ArrayList<RankInfo> ranks) {
        this.ranks = ranks;
    }

    public ArrayList<Long> getChipList() {
        return chipList;
    }

    public int getSeatId() {
        return seatId;
    }

    public ArrayList<RankInfo> getRanks() {
        return ranks;
    }
}
