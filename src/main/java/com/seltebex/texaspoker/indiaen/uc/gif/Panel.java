package com.seltebex.texaspoker.indiaen.uc.gif;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.seltebex.texaspoker.indiaen.uc.StyleableIds;

/**
 * Sliding panel: its first child is the handle and its second the content, which slides in and
 * out when the handle is tapped, dragged or flung. Position 0 top, 1 bottom, 2 left, 3 right.
 */
public class Panel extends LinearLayout {

    /** The content view of the panel, shown while the panel is open. */
    public static View contentView;
    /**
     * True when the panel is closed or closing: set from the content's visibility when a gesture
     * starts, and the content is hidden at the end of a slide while it is true.
     */
    public static boolean contentVisible = true;

    PanelState state;
    float velocity;
    int orientation;
    int position;
    int duration;
    boolean linearFling;
    Interpolator interpolator;
    /** Extent of the content along the slide: its height for vertical panels. */
    int width;
    /** Extent of the content across: its width, the slide extent of horizontal panels. */
    int height;
    float scrollX;
    float scrollY;
    final PanelGestureListener gestureListener;
    final GestureDetector gestureDetector;
    final Runnable slideRunnable;
    final Animation.AnimationListener animationListener;

    private View handle;
    private Drawable openedHandle;
    private Drawable closedHandle;

    public Panel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.Panel);
        duration = a.getInteger(StyleableIds.Panel_animationDuration, 750);
        position = a.getInteger(StyleableIds.Panel_position, 1);
        linearFling = a.getBoolean(StyleableIds.Panel_linearFlying, false);
        openedHandle = a.getDrawable(StyleableIds.Panel_openedHandle);
        closedHandle = a.getDrawable(StyleableIds.Panel_closedHandle);
        a.recycle();
        orientation = (position == 0 || position == 1) ? VERTICAL : HORIZONTAL;
        setOrientation(orientation);
        state = PanelState.READY;
        gestureListener = new PanelGestureListener(this);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        slideRunnable = new SlideRunnable(this);
        animationListener = new SlideAnimationListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        handle = getChildAt(0);
        contentView = getChildAt(1);
        // A top or left panel shows its content before the handle.
        if (position == 0 || position == 2) {
            removeView(handle);
            addView(handle);
        }
        handle.setOnTouchListener(new PanelTouchListener(this));
        if (closedHandle != null) {
            handle.setBackgroundDrawable(closedHandle);
        }
        contentView.setVisibility(GONE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = contentView.getHeight();
        height = contentView.getWidth();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Content just made visible starts one full extent away, on the side of the position.
        if (state == PanelState.ABOUT_TO_ANIMATE && !contentVisible) {
            int delta = orientation == VERTICAL ? width : height;
            if (position == 0 || position == 2) {
                delta = -delta;
            }
            if (orientation == VERTICAL) {
                canvas.translate(0, delta);
            } else {
                canvas.translate(delta, 0);
            }
        }
        if (state == PanelState.TRACKING || state == PanelState.FLYING) {
            canvas.translate(scrollX, scrollY);
        }
        super.dispatchDraw(canvas);
    }

    float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** Shows the closed or the opened handle for the state the slide ended in. */
    void notifyPanelState() {
        if (contentVisible && closedHandle != null) {
            handle.setBackgroundDrawable(closedHandle);
        } else if (!contentVisible && openedHandle != null) {
            handle.setBackgroundDrawable(openedHandle);
        }
    }
}
