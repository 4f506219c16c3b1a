/*
 * Supplies one image cell per map in the caller's list; each cell shows, as its background, the
 * drawable resource id that the map holds under "ItemImage".
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.seltebex.texaspoker.indiaen.uc.R;

import java.util.ArrayList;
import java.util.HashMap;

public class EmojiAdapter extends BaseAdapter implements ListAdapter {

    private LayoutInflater inflater;
    private ArrayList<HashMap<String, Object>> data;
    private Context context;

    public EmojiAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the map, so callers that need the image data
        // must read the list they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_expre_gv, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.imgItem);
        HashMap<String, Object> map = data.get(position);
        // The map must hold an Integer under "ItemImage"; a missing key gives null, which throws
        // NullPointerException when unboxed on the next line.
        Integer imgId = (Integer) map.get("ItemImage");
        image.setBackgroundResource(imgId);
        return convertView;
    }
}
