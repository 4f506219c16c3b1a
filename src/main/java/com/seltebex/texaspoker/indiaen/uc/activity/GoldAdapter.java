/*
 * Grid adapter for gold products, laid out like the chip grid. Slot 0 is a logo image, and slots 1
 * to 5 show one product's c() title and normalized b() price on a shop_gold background with a
 * discount text. Cells are built from scratch on every call and sized from layx180 and layy140.
 * Slot position picks the background and discount, so the caller adds a placeholder at index 0 and
 * then the products in order.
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
 * 钻石适配器
 */
public class GoldAdapter extends ArrayAdapter<t> {

	private LayoutInflater inflater = null;
	private int layoutResId;

	/**
	 * initDataList carries the layout id for product cells. The base ArrayAdapter gets resource 0
	 * because this getView never uses it.
	 */
	public GoldAdapter(Context context, int initDataList) {
		super(context, 0);
		inflater = LayoutInflater.from(context);
		layoutResId = initDataList;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The item at index 0 is never read here, so the caller can place a null there.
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
			// A new cell is inflated even when a recycled view is passed in.
			view = inflater.inflate(layoutResId, null);
			t product = getItem(position);
			if (product == null) {
				view = null;
			} else {
				// Tagging the cell with its product lets the grid's click handler read it back
				// with getTag.
				view.setTag(product);
				String title = product.c();
				String special_price = product.b();
				String dis = "";
				TextView disTv = (TextView) view
						.findViewById(R.id.shop_chip_save_tv);
				// Slot 1 gets 0 with its label hidden, and slots 2 to 5 get 5, 10, 15 and 20
				// formatted through R.string.per. For example, slot 3 shows the per text for 10 on
				// shop_gold_3.
				if (1 == position) {
					disTv.setVisibility(View.INVISIBLE);
					dis = getContext().getString(R.string.per, "0");
					view.setBackgroundResource(R.drawable.shop_gold_1);
				} else if (2 == position) {
					dis = getContext().getString(R.string.per, "5");
					view.setBackgroundResource(R.drawable.shop_gold_2);
				} else if (3 == position) {
					dis = getContext().getString(R.string.per, "10");
					view.setBackgroundResource(R.drawable.shop_gold_3);
				} else if (4 == position) {
					dis = getContext().getString(R.string.per, "15");
					view.setBackgroundResource(R.drawable.shop_gold_4);
				} else if (5 == position) {
					dis = getContext().getString(R.string.per, "20");
					view.setBackgroundResource(R.drawable.shop_gold_5);
				}

				disTv.setText(dis);

				ViewUtils.setTextInView(view, R.id.shop_chip_value_tv,
						title);
				// The price from b() is passed through normalizeDecimalSeparator before display.
				ViewUtils.setTextInView(view, R.id.shop_chip_money_tv,
						CommonResources.getInstance().normalizeDecimalSeparator(special_price));
				// Fixed cell size matching the logo tile.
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
