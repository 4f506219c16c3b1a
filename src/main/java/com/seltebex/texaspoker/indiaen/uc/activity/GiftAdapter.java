/*
 * Shows gift props in a grid, one cell per PropDetail with its image and a caption, and tracks at
 * most one selected cell drawn with a highlight shape. The selection starts at -1, meaning none;
 * setSelectedPosition only stores the index, so the grid changes on its next redraw.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PropDetail;

import java.util.List;

public class GiftAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    // 储存礼物信息
    private List<PropDetail> items = null;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private int selectedPosition = -1;
    private Context context = null;

    public GiftAdapter(Context context, List<PropDetail> items) {
        super();
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    public PropDetail getSelectedItem() {
        // Bounds-checks both ends, so -1, or an index past the end after the list shrinks, yields
        // null.
        return selectedPosition < getCount() && selectedPosition >= 0 ? (PropDetail)getItem(this.selectedPosition)
                : null;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.gift_gv_item, null);
        }
        PropDetail item = (PropDetail) getItem(position);
        if (item == null) {
            view = null;
        } else {
            View background = view.findViewById(R.id.gift_gv_bg);
            // Resets the background view to fill the cell on every bind.
            background.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.FILL_PARENT));

            if (this.selectedPosition == position) {
                background.setBackgroundResource(R.drawable.gift_item_selected_shape);
            } else {
                // Resource 0 clears the highlight, so a recycled selected cell does not keep it.
                background.setBackgroundResource(0);
            }

            String tag = item.getTag();
            String priceText = item.getPriceText();
            TextView textView = (TextView) view.findViewById(R.id.gift_gv_item_tv);
            // The tag must not be null, since equals is called on it. An empty or "0" tag shows
            // the price with the gold label; any other tag, such as "500", shows "500 " followed
            // by the chip2 string.
            if (tag.equals("") || tag.equals("0")) {
                textView.setText(priceText + " "
                        + context.getString(R.string.shop_btn_gold1));
            } else {
                textView.setText(tag + " " + context.getString(R.string.chip2));
            }

            // The caption is hidden only when the tag is empty and the price text is null.
            if (tag.equals("") && priceText == null) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }

            ImageView iv = (ImageView) view.findViewById(R.id.gift_gv_item_iv);
            imageLoader.displayImage(item.getFullUrl(), iv);
        }
        return view;

    }

}
