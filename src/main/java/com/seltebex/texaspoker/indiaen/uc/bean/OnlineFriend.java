/*
 * Holds one friend entry as eighteen text fields, each written by its own setter and all printed
 * by toString. Nothing is parsed or checked: values are stored as given, and no getters are
 * declared, the fields having package access.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

public class OnlineFriend {
	/**
	 * Each field starts as an empty string, so toString prints empty values rather than null
	 * unless a setter was passed null.
	 */
	String big_blind = "";
	String discard = "";
	String experience = "";
	String fid = "";
	String gamemoney = "";
	String is_match = "";
	String is_private_room = "";
	String level = "";
	String lose = "";
	String max_carrying = "";
	String nickname = "";
	String room_type = "";
	String roomid = "";
	String small_blind = "";
	String title = "";
	String username = "";
	String utype = "";
	String win = "";

	/**
	 * Setter names are camel case while the fields keep underscores, e.g. setBigBlind writes
	 * big_blind and setIsPrivateRoom writes is_private_room.
	 */
	public void setBigBlind(String bigblind) {
		this.big_blind = bigblind;
	}

	public void setDiscard(String discard) {
		this.discard = discard;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setGamemoney(String gamemoney) {
		this.gamemoney = gamemoney;
	}

	public void setIsMatch(String is_match) {
		this.is_match = is_match;
	}

	public void setIsPrivateRoom(String is_private_room) {
		this.is_private_room = is_private_room;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLose(String lose) {
		this.lose = lose;
	}

	public void setMaxCarrying(String max_carrying) {
		this.max_carrying = max_carrying;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRoomType(String room_type) {
		this.room_type = room_type;
	}

	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}

	public void setSmallBlind(String small_blind) {
		this.small_blind = small_blind;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUtype(String utype) {
		this.utype = utype;
	}

	public void setWin(String win) {
		this.win = win;
	}

	@Override
	public String toString() {
		// Lists all eighteen fields under their field names in declaration order, e.g. an
		// untouched instance yields OnlineFriend [big_blind=, discard=, and so on.
		return "OnlineFriend [big_blind=" + big_blind + ", discard=" + discard
				+ ", experience=" + experience + ", fid=" + fid
				+ ", gamemoney=" + gamemoney + ", is_match=" + is_match
				+ ", is_private_room=" + is_private_room + ", level=" + level
				+ ", lose=" + lose + ", max_carrying=" + max_carrying
				+ ", nickname=" + nickname + ", room_type=" + room_type
				+ ", roomid=" + roomid + ", small_blind=" + small_blind
				+ ", title=" + title + ", username=" + username + ", utype="
				+ utype + ", win=" + win + "]";
	}
}
