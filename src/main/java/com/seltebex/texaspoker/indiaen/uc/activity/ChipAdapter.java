/*
 * Grid adapter for chip products. Slot 0 is a fixed logo tile, and slots 1 to 5 each show one
 * product's c() title and normalized b() price on a shop_chip background with a discount label.
 * Every cell is built fresh and sized from the layx180 and layy140 dimensions. The slot index
 * alone picks background and discount, so the caller adds a placeholder first and then the
 * products in the intended order.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.a.t;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

/**
 * 筹码适配器
 */
public class ChipAdapter extends ArrayAdapter<t> {

	private LayoutInflater inflater = null;
	/**
	 * Layout id for product cells; the caller picks the tablet or phone layout.
	 */
	private int layoutResId;

	/**
	 * The int argument is a layout resource id, not data; the adapter starts empty and is filled
	 * with add().
	 */
	public ChipAdapter(Context context, int initDataList) {
		super(context, 0);
		inflater = LayoutInflater.from(context);
		layoutResId = initDataList;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Slot 0 never reads its item, so whatever sits at index 0 only keeps indices 1 to 5
		// aligned with the products.
		if (0 == position) {
			ImageView logoImg = (ImageView) inflater.inflate(
					R.layout.shop_gv_item_logo, null);
			view = logoImg;
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					getContext().getResources().getDimensionPixelSize(
							R.dimen.layx180), getContext().getResources()
							.getDimensionPixelSize(R.dimen.layy140));
			logoImg.setLayoutParams(params);
		} else {
			// The recycled view argument is overwritten, so each call inflates a new cell.
			view = inflater.inflate(layoutResId, null);
			t product = getItem(position);
			if (product == null) {
				view = null;
			} else {
				// The tag lets a click handler read the product back from the cell with getTag.
				view.setTag(product);
				String title = product.c();
				String special_price = product.b();
				String dis = "";
				TextView disTv = (TextView) view
						.findViewById(R.id.shop_chip_save_tv);
				// Slot 1 shows 0 with its label hidden, and slots 2 to 5 show 5, 10, 15 and 20
				// through R.string.per. A position above 5 keeps the empty label and the layout's
				// own background.
				if (1 == position) {
					dis = getContext().getString(R.string.per, "0");
					disTv.setVisibility(View.INVISIBLE);
					view.setBackgroundResource(R.drawable.shop_chip_1);
				} else if (2 == position) {
					dis = getContext().getString(R.string.per, "5");
					view.setBackgroundResource(R.drawable.shop_chip_2);
				} else if (3 == position) {
					dis = getContext().getString(R.string.per, "10");
					view.setBackgroundResource(R.drawable.shop_chip_3);
				} else if (4 == position) {
					dis = getContext().getString(R.string.per, "15");
					view.setBackgroundResource(R.drawable.shop_chip_4);
				} else if (5 == position) {
					dis = getContext().getString(R.string.per, "20");
					view.setBackgroundResource(R.drawable.shop_chip_5);
				}
				disTv.setText(dis);
				ViewUtils.setTextInView(view, R.id.shop_chip_value_tv,
						title);
				// The price string from b() is shown through normalizeDecimalSeparator.
				ViewUtils.setTextInView(view, R.id.shop_chip_money_tv,
						CommonResources.getInstance().normalizeDecimalSeparator(special_price));
				// Same fixed size as the logo tile, so all grid cells line up.
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						getContext().getResources().getDimensionPixelSize(
								R.dimen.layx180), getContext().getResources()
								.getDimensionPixelSize(R.dimen.layy140));
				view.setLayoutParams(params);
			}
		}
		return view;
	}
}
