package com.seltebex.texaspoker.indiaen.uc.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical strip (a slot reel) that scrolls its children up to a given offset over a given time,
 * slowing down towards the end.
 */
public class ScrollLayoutVertical extends LinearLayout {

    private final Scroller scroller;

    public ScrollLayoutVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
    }

    /** Scrolls from the top of the strip to offset y, taking duration ms. */
    public void scrollToWithDuration(int y, int duration) {
        scroller.startScroll(0, 0, 0, y, duration);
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
