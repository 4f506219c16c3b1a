package com.seltebex.texaspoker.indiaen.uc.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Horizontal strip that scrolls its children left by scrollDistance pixels when startScroll is
 * called, slowing down towards the end.
 */
public class ScrollLayout extends LinearLayout {

    /** The scroll runs 10 s, the delay after which LotteryStartListener shows the result. */
    private static final int SCROLL_DURATION = 10000;

    public int scrollDistance;
    private final Scroller scroller;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    /** Scrolls from the start of the strip by scrollDistance. */
    public void startScroll() {
        scroller.startScroll(0, 0, scrollDistance, 0, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}
