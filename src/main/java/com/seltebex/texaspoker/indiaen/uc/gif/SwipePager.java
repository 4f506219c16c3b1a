package com.seltebex.texaspoker.indiaen.uc.gif;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The support library's ViewPager (r7) that also tells, as later versions of it do, that it can scroll towards a
 * page on either side of the current one, so the pages beside it count as reachable by a swipe.
 */
public class SwipePager extends ViewPager {

    public SwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        PagerAdapter adapter = getAdapter();
        int next = getCurrentItem() + (direction > 0 ? 1 : -1);
        return adapter != null && next >= 0 && next < adapter.getCount();
    }
}
