/*
 * A seek bar that runs vertically. It reuses AbsSeekBar's horizontal drawing by swapping width and
 * height for the base class and rotating the canvas, so progress grows from bottom to top. The
 * touch Y position sets progress directly, and the D-pad keys are remapped to match the rotation.
 * A VerticalSeekListener is told when a drag starts and when it stops.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.AbsSeekBar;
import android.widget.TextView;

/**
 * 功能：垂直方块
 * 
 */
public class VerticalSeekBar extends AbsSeekBar {
	private VerticalSeekListener listener;
	private String text;
	private Drawable thumb;
	private TextView textView = null;
	private Context context;
	/**
	 * Last touch position in view coordinates, as returned by getCoordinate.
	 */
	private float touchX;
	private float touchY;
	private int viewWidth;
	private int viewHeight;

	public VerticalSeekBar(Context context) {
		this(context, null);
		this.context = context;
	}

	public VerticalSeekBar(Context context, AttributeSet attributes) {
		this(context, attributes, android.R.attr.seekBarStyle);
		this.context = context;
	}

	public VerticalSeekBar(Context context, AttributeSet attributes, int defStyle) {
		super(context, attributes, defStyle);
		this.context = context;
	}

	private void updateProgress(MotionEvent paramMotionEvent) {
		float f = 1.0F;
		int height = getHeight();
		int i = -getPaddingBottom() - getPaddingTop() + height;
		int j = (int) paramMotionEvent.getY();
		if (j > height - getPaddingBottom()) {
			f = 0.0F;
		} else if (j >= getPaddingTop()) {
			// Maps a Y inside the padded track to a fraction from 1 at the top to 0 at the bottom,
			// and a touch above the top padding keeps 1. With height 200, padding 10 on each side
			// and Y at 100, f is 1 - 90 / 180 = 0.5, so a max of 100 gives progress 50.
			f = 1.0F - (float) (j - getPaddingTop()) / i;
		}
		setProgress((int) (f * getMax()));
	}

	private void disallowParentIntercept() {
		// Stops a scrolling parent from taking over the gesture while the thumb is being dragged.
		if (getParent() != null)
			getParent().requestDisallowInterceptTouchEvent(true);
	}

	void startDragging() {
		if (listener != null)
			listener.onSeekStart(this);
	}

	void stopDragging() {
		if (listener != null)
			listener.onSeekStop(this);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Down presses are remapped to the rotated layout. Up becomes right and down becomes
			// left, which AbsSeekBar treats as increase and decrease, while left and right become
			// down and up. Other keys are recreated as plain down events, and key ups are not
			// handled.
			switch (keyEvent.getKeyCode()) {
			default:
				keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyEvent.getKeyCode());
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
				break;
			}
			return keyEvent.dispatch(this);
		}
		return false;
	}

	public float[] getCoordinate() {
		return new float[] { this.touchX, this.touchY };
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Rotating by -90 degrees and shifting by the view height lays the base class's x axis
		// along the view's height, running upward from the bottom edge.
		canvas.rotate(-90.0F);
		canvas.translate(-viewHeight, 0.0F);
		super.onDraw(canvas);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		// Takes the spec sizes as given, without the base measurement, so the layout must supply
		// both sizes.
		this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(this.viewWidth, this.viewHeight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Width and height are swapped so the base class lays out its track along the view's
		// height.
		super.onSizeChanged(h, w, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		boolean bool = false;
		// A disabled bar consumes nothing, while every event on an enabled bar is consumed.
		if (!isEnabled())
			return bool;
		this.touchX = paramMotionEvent.getX();
		this.touchY = paramMotionEvent.getY();
		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setPressed(true);
			startDragging();
			updateProgress(paramMotionEvent);
			break;
		case MotionEvent.ACTION_UP:
			// Progress is updated before onSeekStop, so the listener sees the final value. A
			// cancel stops the drag without moving the thumb.
			updateProgress(paramMotionEvent);
			stopDragging();
			setPressed(false);
			break;
		case MotionEvent.ACTION_MOVE:
			updateProgress(paramMotionEvent);
			disallowParentIntercept();
			break;
		case MotionEvent.ACTION_CANCEL:
			stopDragging();
			setPressed(false);
			break;
		}
		bool = true;
		return bool;
	}

	public void setOnSeekBarChangeListener(VerticalSeekListener listener) {
		this.listener = listener;
	}

	public void setText(String s) {
		text = s;
	}

	@Override
	public void setThumb(Drawable paramDrawable) {
		this.thumb = paramDrawable;
		super.setThumb(paramDrawable);
	}
}
