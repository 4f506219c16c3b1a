/*
 * List adapter for shop items. It reuses the recycled row when one is given and fills its name,
 * description and price text from a UserInfo. The item picture is loaded through Universal Image
 * Loader. The UserInfo getters carry shop data here: getRegion is the name, getCountry the
 * description, getSignature the price and getAvatarUrl the image address.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.UserInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

/**
 * 商城条目适配器
 */
public class ShopItemAdapter extends ArrayAdapter<UserInfo> {

	private LayoutInflater inflater = null;
	/**
	 * Shared loader singleton, fetched once in the constructor and used for every row.
	 */
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
	private int layoutResId;

	public ShopItemAdapter(Context context, int initDataList) {
		super(context, 0);
		inflater = LayoutInflater.from(context);
		layoutResId = initDataList;
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Rows are inflated only when no recycled view is passed, unlike the chip and gold grids.
		if (view == null) {
			view = inflater.inflate(this.layoutResId, null);
		}
		UserInfo info = getItem(position);
		if (info == null) {
			view = null;
		} else {
			String name = info.getRegion();
			String desc = info.getCountry();
			String price = info.getSignature();
			String showPrice = null;
			// 根据价格选择货币单位的文字
			if (AppUtils.isValidSmallNumber(price)) {
				showPrice = price + " " + getContext().getString(R.string.shop_btn_gold);
			} else {
				showPrice = price + " " + getContext().getString(R.string.shop_btn_gold1);
			}
			String imgUrl = info.getAvatarUrl();
			// =====================================================//
			// 名称
			ViewUtils.setTextInView(view,
					R.id.shop_lv_item_name_tv, name);
			// 描述
			ViewUtils.setTextInView(view, R.id.shop_lv_item_desc_tv,
					desc);
			// 价格
			ViewUtils.setTextInView(view,
					R.id.shop_lv_item_money_tv, showPrice);
			// 条目图片
			ImageView image = (ImageView) view
					.findViewById(R.id.shop_lv_item_iv);
			// Each bind requests the image again for the row's ImageView, so a reused row is
			// pointed at the new item's URL.
			imageLoader.displayImage(imgUrl, image);
			// =====================================================//
			return view;
		}
		return view;
	}
}
