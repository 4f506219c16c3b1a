/*
 * Groups the widgets of one activity page, found by id in instantiateItem, together with the
 * adapter that created them.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ActivityViewHolder {
    ImageView image;

    TextView title;

    TextView startDate;

    TextView description;

    Button button;

    TextView notice;
    
    final ActivityPagerAdapter adapter;
    ActivityViewHolder(ActivityPagerAdapter actAdapter) {
        adapter = actAdapter;
    }
}
