/*
 * Carries one message row as nine strings, each stored under a field whose name differs from the
 * key it came from. Every field starts null and changes only through its setter. Nothing is parsed
 * or checked, so rank, level and score stay text.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

/**
 * One message: fid (rank), id (playerName), msg (avatarUrl), status (vipLevel), time (level), type (score), uid (country), utype (city) and value (clubName).
 */
public class RankEntry {
    /**
     * Because these are strings, they compare as text and not as numbers: "10" sorts before "9"
     * when compared with String.compareTo.
     */
    private String rank = null;
    private String playerName = null;
    private String avatarUrl = null;
    private String vipLevel = null;
    private String level = null;
    private String score = null;
    private String country = null;
    private String city = null;
    private String clubName = null;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }
}
