/*
 * Holds one ranking row as its caller set it. chips starts at zero, while name and avatar stay
 * null until set, so a row read before setName has no name.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * One row of the championship ranking.
 */
public class ChampionshipRankPlayerInfo {
    private int chips = 0;
    private String name = null;
    private String avatar = null;

    public int getChips() {
        return chips;
    }

    public void setChips(int chips) {
        this.chips = chips;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
