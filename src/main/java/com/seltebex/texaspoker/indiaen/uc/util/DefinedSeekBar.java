/*
 * Extends AbsSeekBar with its own touch-to-progress mapping, D-pad remapping and measuring.
 * onTouchEvent turns each touch x into progress through setProgressFromTouch and brackets a drag
 * with start and stop calls to the listener set by setOnSeekBarChangeListener. dispatchKeyEvent
 * swaps D-pad keys before the inherited key handling sees them.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.TextView;

public class DefinedSeekBar extends AbsSeekBar{
	private Context context;
	private SeekBarListener listener;
	private int measuredHeight;
	private float touchX;
	private float touchY;
	private int measuredWidth;
	/**
	 * Added to the progress only for touches inside the track; touches beyond either padded end
	 * ignore it, so those ends give exactly 0 and max.
	 */
	float thumbOffset;
	private Drawable thumbDrawable; 
	private TextView label = null;
	
	public DefinedSeekBar(Context context) {
		this(context, null);
		this.context = context;
	}
	
	public DefinedSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.seekBarStyle);
		this.context = context;
	}
	
	public DefinedSeekBar(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	/**
	 * Progress is the touch x's fraction of the width between the paddings, times getMax, plus
	 * thumbOffset, truncated to int: width 200, paddings 10, max 100 and x 100 give scale 90/180 =
	 * 0.5 and progress 50 plus thumbOffset.
	 */
	private void setProgressFromTouch(MotionEvent event){
		int width = getWidth();
		final int available = width - getPaddingLeft() - getPaddingRight();
		int x = (int) event.getX();
		float scale;
		final float max = getMax();
	    float offset;
		 if (x < getPaddingLeft()) {
	            scale = 0.0f;
	            offset = 0.0f;
	        } else if (x > width - getPaddingRight()) {
	            scale = 1.0f;
	            offset = 0.0f;
	        } else {
	            scale = (float) (x - getPaddingLeft()) / (float) available;
	            offset = thumbOffset;
	        }
		 setProgress((int) (offset + scale * max));
	}
	
	/**
     * Disables scrollbar dragging if the view is vertically scrolled.
     */
    private void disallowParentIntercept() {
        // A view with no parent skips the request; otherwise a scrolling parent stops intercepting
        // the rest of this gesture and cannot take the drag over.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
    
    /**
     * Both notify methods do nothing until a listener is set; start is sent on touch down, stop on
     * up or cancel.
     */
    void notifyStartTracking() {
    	if(listener != null){
    		listener.onSeekBarStart(this);
    	}
    }
    
    void notifyStopTracking(){
    	if(listener != null){
    		listener.onSeekBarStop(this);
    	}
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean consumed = false;
        int action = event.getAction();
        
        if (action == KeyEvent.ACTION_DOWN) {
            KeyEvent altEvent;
            
            switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:                
                altEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DPAD_RIGHT); 
                consumed = altEvent.dispatch(this);
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:            
                altEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DPAD_LEFT);
                consumed = altEvent.dispatch(this);
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                altEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DPAD_DOWN);
                consumed = altEvent.dispatch(this);
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:            
                altEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DPAD_UP);
                consumed = altEvent.dispatch(this);
                break;

            default:            
                altEvent = new KeyEvent(KeyEvent.ACTION_DOWN, event.getKeyCode());
                consumed = altEvent.dispatch(this);
                break;
            }
        }

        return consumed;
    }
    
    @Override
	protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
		
	}
    
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
            int heightMeasureSpec) {
        measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(measuredWidth, measuredHeight);

    }

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(isEnabled()){
			touchX = event.getX();
			touchY = event.getY();
			
			switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            setPressed(true);
	            notifyStartTracking();
	            setProgressFromTouch(event);
	            break;

	        case MotionEvent.ACTION_MOVE:
	            setProgressFromTouch(event);
	            disallowParentIntercept();
	            break;

	        case MotionEvent.ACTION_UP:
	            setProgressFromTouch(event);
	            notifyStopTracking();
	            setPressed(false);
	            break;

	        case MotionEvent.ACTION_CANCEL:
	            notifyStopTracking();
	            setPressed(false);
	            break;
	        }
	        
			return true;
		}
		return false;
	}
	
	public void setOnSeekBarChangeListener(SeekBarListener listener){
		this.listener = listener;
	}
	
	@Override
	public void setThumb(Drawable thumb) {
		thumbDrawable = thumb;
		super.setThumb(thumb);
	}

}
