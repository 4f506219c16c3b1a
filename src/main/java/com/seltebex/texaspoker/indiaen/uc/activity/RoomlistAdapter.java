/*
 * Supplies the rows of the room list, one PacketReader per row, from the list handed to the
 * constructor. getCount and getView read that list through the same reference each time they are
 * called. getView recycles row views through a RoomlistViewHolder kept in each view's tag. On each
 * call it fills the id, name, blinds, player count with a progress bar, and buy-in texts from the
 * packet's keyed fields. The fallback room name depends on RoomlistView.rankIndex at the moment
 * the row is drawn.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

import java.util.ArrayList;

class RoomlistAdapter extends BaseAdapter {

	final RoomlistView activity;
	private ArrayList<PacketReader> roomInfos;
	private LayoutInflater inflater;

	public RoomlistAdapter(RoomlistView roomlistview, ArrayList arraylist) {
		super();
		activity = roomlistview;
		roomInfos = arraylist;
		// "layout_inflater" is the string value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = (LayoutInflater) roomlistview.getSystemService("layout_inflater");
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		int i = 0;
		if (roomInfos != null)
			i = roomInfos.size();
		return i;
	}

	@Override
	public Object getItem(int i) {
		Object item = null;
		if (roomInfos != null)
			item = roomInfos.get(i);
		return item;
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the row id.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		Object holder;
		if (view == null) {
			// Inflated with no parent, so the layout's root parameters are not applied against the
			// list.
			view = inflater.inflate(R.layout.roomlist_listview_item, null);
			holder = new RoomlistViewHolder(this);
			((RoomlistViewHolder) (holder)).idText = (TextView) view.findViewById(R.id.roomlist_listview_id_tv);
			((RoomlistViewHolder) (holder)).roomNameText = (TextView) view.findViewById(R.id.roomlist_listview_roomname_tv);
			((RoomlistViewHolder) (holder)).blindText = (TextView) view.findViewById(R.id.roomlist_listview_blind_tv);
			((RoomlistViewHolder) (holder)).playersText = (TextView) view.findViewById(R.id.roomlist_listview_players_tv);
			((RoomlistViewHolder) (holder)).playersProgress = (ProgressBar) view.findViewById(R.id.roomlist_listview_players_pb);
			((RoomlistViewHolder) (holder)).playersFullProgress = (ProgressBar) view.findViewById(R.id.roomlist_listview_players_full_pb);
			((RoomlistViewHolder) (holder)).purchaseText = (TextView) view.findViewById(R.id.roomlist_listview_purchase_tv);
			// The holder rides on the view's tag so a recycled row skips the findViewById lookups.
			view.setTag(holder);
		} else {
			holder = (RoomlistViewHolder) view.getTag();
		}
		// For a position past the end of the list, the row is returned as inflated or recycled,
		// showing whatever text it last held.
		if (roomInfos == null || roomInfos.size() == 0 || roomInfos.size() <= i)
			return view;
		int roomId = roomInfos.get(i).getInt((byte) 3);
		((RoomlistViewHolder) (holder)).idText.setText(String.valueOf(roomId));
		String text = roomInfos.get(i).getString((byte) 17);
		// With no name in key 17, the name is built from the rank label and a two-digit id.
		// Example: rankIndex 1 and room 7 give the junior label plus " 07"; room 12 gives " 12". A
		// rankIndex outside 0 to 4 leaves the null or empty name as it was.
		if (text == null || text.equals("")) {
			String number = "";
			if (roomId < 10)
				number = (new StringBuilder("0")).append(roomId).toString();
			else
				number = (new StringBuilder(String.valueOf(roomId))).toString();
			if (activity.rankIndex == 0)
				text = (new StringBuilder(String.valueOf(activity.getString(R.string.roomlist_jackaroo)))).append(" ").append(number).toString();
			else if (activity.rankIndex == 1)
				text = (new StringBuilder(String.valueOf(activity.getString(R.string.roomlist_junior)))).append(" ").append(number).toString();
			else if (activity.rankIndex == 2)
				text = (new StringBuilder(String.valueOf(activity.getString(R.string.roomlist_intermediate)))).append(" ").append(number).toString();
			else if (activity.rankIndex == 3)
				text = (new StringBuilder(String.valueOf(activity.getString(R.string.roomlist_senior)))).append(" ").append(number).toString();
			else if (activity.rankIndex == 4)
				text = (new StringBuilder(String.valueOf(activity.getString(R.string.roomlist_fast)))).append(" ").append(number).toString();
		}
		((RoomlistViewHolder) (holder)).roomNameText.setText(text);
		int smallBlind = roomInfos.get(i).getInt((byte) 10);
		int bigBlind = roomInfos.get(i).getInt((byte) 11);
		// Small and big blinds are formatted with CommonResources.formatSize and joined as
		// "small/big".
		text = (new StringBuilder(String.valueOf(CommonResources.getInstance().formatSize(smallBlind)))).append("/").append(CommonResources.getInstance().formatSize(bigBlind)).toString();
		((RoomlistViewHolder) (holder)).blindText.setText(text);
		int players = roomInfos.get(i).getInt((byte) 12);
		byte maxPlayers = roomInfos.get(i).getByte(Byte.valueOf((byte) 6));
		text = (new StringBuilder(String.valueOf(players))).append("/").append(maxPlayers).toString();
		int progress = 0;
		// The zero guard prevents division by zero. Integer division truncates: 4 players of 9
		// gives 44.
		if (maxPlayers != 0)
			progress = (players * 100) / maxPlayers;
		// Visibility is set on both bars every time, because a recycled row may have shown the
		// other bar. A row counts as full only when players exactly equal the maximum.
		if (players == maxPlayers) {
			((RoomlistViewHolder) (holder)).playersFullProgress.setMax(100);
			((RoomlistViewHolder) (holder)).playersFullProgress.setProgress(progress);
			((RoomlistViewHolder) (holder)).playersFullProgress.setVisibility(View.VISIBLE);
			((RoomlistViewHolder) (holder)).playersProgress.setVisibility(View.GONE);
			// Tablets swap in a high-resolution drawable for the full bar; phones keep the
			// layout's drawable.
			if (SplashView.isTablet) {
				Drawable drawable = activity.getResources().getDrawable(R.drawable.roomlistview_full_progress_hd);
				((RoomlistViewHolder) (holder)).playersFullProgress.setProgressDrawable(drawable);
			}
		} else {
			((RoomlistViewHolder) (holder)).playersProgress.setMax(100);
			((RoomlistViewHolder) (holder)).playersProgress.setProgress(progress);
			((RoomlistViewHolder) (holder)).playersProgress.setVisibility(View.VISIBLE);
			((RoomlistViewHolder) (holder)).playersFullProgress.setVisibility(View.GONE);
			if (SplashView.isTablet) {
				Drawable drawable1 = activity.getResources().getDrawable(R.drawable.roomlistview_progress_hd);
				((RoomlistViewHolder) (holder)).playersProgress.setProgressDrawable(drawable1);
			}
		}
		((RoomlistViewHolder) (holder)).playersText.setText(text);
		int minBuyIn = roomInfos.get(i).getInt((byte) 14);
		int maxBuyIn = roomInfos.get(i).getInt((byte) 15);
		// Buy-in is shown as "min/max" using the same formatting as the blinds.
		text = (new StringBuilder(String.valueOf(CommonResources.getInstance().formatSize(minBuyIn)))).append("/").append(CommonResources.getInstance().formatSize(maxBuyIn)).toString();
		((RoomlistViewHolder) (holder)).purchaseText.setText(text);
		return view;
	}
}
