/*
 * Builds rows for the world ranking list, each with rank number, avatar, nickname, the getLose
 * value and an add-friend button. Each row's button gets its own AddFriendClickListener bound to
 * that row's item and button, which reads this adapter's context for its toast. The online flag on
 * each item decides whether that button is shown disabled.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.FriendSummary;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;

/**
 * 世界排行列表适配器 rank
 */
public class WorldRankAdapter extends ArrayAdapter<FriendSummary> {

	private LayoutInflater inflater = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions femaleOptions = null;
	private DisplayImageOptions defaultOptions = null;
	private View.OnClickListener clickListener;
	/**
	 * Package-visible so AddFriendClickListener can show its toast with it.
	 */
	Context context;

	public WorldRankAdapter(Context context, DisplayImageOptions femaleOptions,
			DisplayImageOptions defaultOptions, View.OnClickListener clickListener) {
		super(context, 0);
		this.context = context;
		inflater = (LayoutInflater) LayoutInflater.from(context);
		this.clickListener = clickListener;
		this.femaleOptions = femaleOptions;
		this.defaultOptions = defaultOptions;
	}

	/**
	 * 获取表单条目视图
	 * 
	 * @param position
	 * @param convertView
	 * @param parent
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so no button state
		// from an earlier row carries over.
		View view = inflater.inflate(R.layout.friend_wold_rank_item, null);
		FriendSummary item = getItem(position);
		if (item == null) {
			view = null;
		} else {
			String imgUrl = item.getPhotoUrl();
			ImageView iv = (ImageView) view
					.findViewById(R.id.friend_world_rank_photp_iv);
			if (imgUrl != null && !"".equals(imgUrl)) {
				if ("female".equals(item.getGender())) {
					// The default drawable shows until the image loader delivers the photo; with
					// no URL the layout's own image stays.
					iv.setImageResource(R.drawable.personinfo_photo_female);
					imageLoader.displayImage(imgUrl, iv, femaleOptions);
				} else {
					iv.setImageResource(R.drawable.personinfo_photo);
					imageLoader.displayImage(imgUrl, iv, defaultOptions);
				}
			}
			TextView rankTV = (TextView) view
					.findViewById(R.id.friend_world_rank_no_tv);
			TextView nameTV = (TextView) view
					.findViewById(R.id.friend_world_rank_name_tv);
			TextView moneyTV = (TextView) view
					.findViewById(R.id.friend_world_rank_money_tv);
			Button button = (Button) view
					.findViewById(R.id.friend_world_rank_add);
			// An online item, including one marked by AddFriendClickListener after a request, gets
			// a gray, disabled button.
			if (item.isOnline()) {
				button.setBackgroundResource(R.drawable.table_otherplayerinfo_addfriends_gray_btn);
				button.setEnabled(false);
			} else {
				button.setBackgroundResource(R.drawable.table_otherplayerinfo_addfriends_selector);
			}
			button.setOnClickListener(new AddFriendClickListener(this, item,
					button));
			// Rank is one-based: position 0 shows "1".
			rankTV.setText((position + 1) + "");
			nameTV.setText(item.getNickname());
			// getLose is converted to a long before formatWithCommas.
			moneyTV.setText(CommonResources.getInstance().formatWithCommas(Long.valueOf(item.getLose()).longValue()));
		}
		return view;
	}

}
