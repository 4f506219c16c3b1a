/*
 * Lists Friend rows, each with an avatar and nickname, and tracks one selected row that it draws
 * highlighted. The list starts empty and items come through ArrayAdapter's own methods;
 * setSelectedPosition picks the row, getSelectedItem reads it back, and removeItem removes a
 * friend and redraws.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

/**
 * 朋友在线信息
 */
public class FriendListAdapter extends ArrayAdapter<Friend> {

	private LayoutInflater inflater = null;
	/**
	 * Starts at 0, so the first row is highlighted before any click.
	 */
	private int selectedPosition = 0;// 记录点击状态
	private Context context = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions femaleOptions = null;
	private DisplayImageOptions maleOptions = null;

	public FriendListAdapter(Context context, DisplayImageOptions femaleOptions,
			DisplayImageOptions maleOptions) {
		super(context, 0);
		this.context = context;
		inflater = (LayoutInflater) LayoutInflater.from(context);
		this.femaleOptions = femaleOptions;
		this.maleOptions = maleOptions;
	}

	public Friend getSelectedItem() {
		// Returns null when the position is past the end, including on an empty list where 0 >= 0.
		return selectedPosition >= this.getCount() ? null : getItem(selectedPosition);
	}

	public void setSelectedPosition(int position) {
		// Only stores the index; rows are recolored on the next redraw, such as after
		// notifyDataSetChanged.
		this.selectedPosition = position;
	}

	public void removeItem(Friend f) {
		remove(f);
		notifyDataSetChanged();

	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.friend_lv_item, null);
		}
		Friend item = getItem(position);
		if (item == null) {
			view = null;
		} else {
			// The row view carries its Friend as tag, so code holding only the view can get back
			// the item.
			view.setTag(item);
			String imgUrl = item.getPhotoUrl();
			ImageView iv = (ImageView) view.findViewById(R.id.friend_item_iv);
			//头像显示
			if (imgUrl != null && !"".equals(imgUrl)) {
				// Only an exact "female" gender picks femaleOptions; any other value, null
				// included, uses maleOptions.
				if ("female".equals(item.getGender())) {
					imageLoader.displayImage(imgUrl, iv, femaleOptions);
				} else {
					imageLoader.displayImage(imgUrl, iv, maleOptions);
				}
			}
			ViewUtils.setTextInView(view, R.id.friend_item_nick, item.getNickname());
			TextView tv = (TextView)view.findViewById(R.id.friend_item_nick);
			//item选中，点击后的状态
			if(selectedPosition == position){
				// Both branches set background and text color, so a recycled row never keeps
				// another row's highlight.
				view.setBackgroundColor(context.getResources().getColor(R.color.friend_item_bg_selected_color));
				tv.setTextColor(context.getResources().getColor(R.color.white));
			//未点击状态
			}else{
				view.setBackgroundColor(context.getResources().getColor(R.color.friend_item_bg_unselected_color));
				tv.setTextColor(context.getResources().getColor(R.color.friend_tv_color));
			}
		}
		return view;

	}
}
