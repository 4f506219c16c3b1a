/*
 * Orders room packets for the room list by fields read through PacketReader keys. The blind order
 * flips with RoomlistView.rankIndex, which is read at compare time, so the order depends on which
 * rank tab is current when sorting runs.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

import java.util.Comparator;

class RoomInfoComparator implements Comparator {

	final RoomlistView activity;

	RoomInfoComparator(RoomlistView roomlistview) {
		activity = roomlistview;
	}

	// More players first; then blinds ascending in the first rank and descending in the others;
	// then larger tables first; then by room id.
	public int compareRooms(PacketReader room1, PacketReader room2) {
		// The result starts at -1, and every branch that sets nothing keeps room1 first. Example:
		// both rooms have 3 players, blinds are 10 and 20, and rankIndex is 0. Then blind1 <
		// blind2 and rankIndex == 0, so the result stays -1.
		int result = -1;
		int players1 = room1.getInt((byte) 12);
		int players2 = room2.getInt((byte) 12);
		int blind1 = room1.getInt((byte) 10);
		int blind2 = room2.getInt((byte) 10);
		byte maxPlayers1 = room1.getByte(Byte.valueOf((byte) 6));
		byte maxPlayers2 = room2.getByte(Byte.valueOf((byte) 6));
		int roomId1 = room1.getInt((byte) 3);
		int roomId2 = room2.getInt((byte) 3);
		if (players1 <= players2) {
			if (players1 < players2)
				result = 1;
			else if (blind1 > blind2) {
				if (activity.rankIndex == 0)
					result = 1;
			} else if (blind1 < blind2) {
				if (activity.rankIndex != 0)
					result = 1;
			} else if (maxPlayers1 <= maxPlayers2) {
				// The id difference sorts ids ascending: ids 5 and 8 give -3.
				result = maxPlayers1 < maxPlayers2 ? 1 : roomId1 - roomId2;
			}
		}
		return result;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareRooms((PacketReader) lhs, (PacketReader) rhs);
	}
}
