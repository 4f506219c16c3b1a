/*
 * Pairs a friend list with online records and marks which friends are sitting in a room.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import java.util.ArrayList;

public class RoomInfo {
    private ArrayList<Friend> players;
    private ArrayList<OnlineFriend> records;

    public RoomInfo() {
    }

    public RoomInfo(ArrayList<Friend> players, ArrayList<OnlineFriend> records) {
        this.players = players;
        this.records = records;
    }

    public ArrayList<Friend> getPlayers() {
        return players;
    }

    // Marks players found in the online records with a non-zero room as online.
    public void applyOnlineStatus() {
        // If either list is null or empty, every friend stays unchanged.
        if (players == null || players.size() == 0) {
            return;
        }
        if (records == null || records.size() == 0) {
            return;
        }

        // Each record is checked against every player, so players with duplicate ids are all
        // updated; when several records match one friend, the last one with a non-zero room sets
        // its room.
        for (OnlineFriend friend0 : records) {
            for (Friend friend1 : players) {
                if (friend1.id.equals(friend0.fid)) {
                    // Records whose roomid is the string "0" are skipped, and this method only
                    // ever sets online to true, never back to false.
                    if (!"0".equals(friend0.roomid)) {
                        friend1.setOnline(true);
                        friend1.setRoomType(friend0.room_type);
                        friend1.setRoomId(friend0.roomid);
                    }
                }
            }
        }
    }
}
