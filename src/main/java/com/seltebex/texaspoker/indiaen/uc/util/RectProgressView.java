/*
 * Shows a countdown as a timer bitmap clipped away step by step. start sets the time, resets the
 * geometry in initBounds and launches a worker thread; each run step sleeps stepDelay, grows two
 * clip rectangles, switches the bitmap from green to yellow after half the time and to red after
 * three quarters, and posts a redraw. onDraw paints the bitmap outside those rectangles and starts
 * a blink once half has passed; stop ends the thread and the blink.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.activity.SplashView;

import java.io.IOException;
import java.io.InputStream;

public class RectProgressView extends View implements Runnable{
	
	private volatile Thread thread = null;
	
	private Bitmap baseBitmap = null;
	private Bitmap yellowBitmap = null;
	private Bitmap redBitmap = null;
	private Bitmap greenBitmap = null;
	
	private int width = 0;
	private int height = 0;
	
	private volatile boolean running = false;
	private int stepDelay = 0;
	
	/**
	 * Top clip rectangle: a zero-width strip paddingY high at x = 2*paddingX that widens right,
	 * then spans to the right edge and deepens; the fill fields form a second rectangle at the
	 * bottom-right corner that later widens left and then rises.
	 */
	private int clipLeft = 0;
	private int clipTop = 0;
	private int clipRight = 0;
	private int clipBottom = 0;
	
	private  int fillLeft = 0;
	private  int fillTop = 0;
	private  int fillRight = 0;
	private  int fillBottom = 0;
	
	private int elapsed = 0;
	private boolean blinkPending = true;
	
	private int totalTime = 0;
	private int warnTime = 0;
	private int dangerTime = 0;
	
	private int paddingX = 6;
	private int paddingY = 6;
	
	private boolean alwaysShow = false;
	private boolean paused = false;
	private boolean hidden = false;
	
	private Context context;
	private int timerWidth;
	private int timerHeight;
	
	private static Vibrator vibrator = null;
	
	
	public RectProgressView(Context context) {
		super(context);
		this.context = context;
		loadBitmaps();
		initBounds();
		// A software layer makes the DIFFERENCE clips in drawProgress go through the software
		// canvas.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			  setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
	}
	
	public RectProgressView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		// loadBitmaps must come first, since initBounds takes its size from the green bitmap.
		loadBitmaps();
		initBounds();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			  setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
	}

	/**
	 * Resets the bitmap, the clip rectangles and the step delay derived from
	 * the total time and the outline length.
	 */
	private void initBounds() {
		this.baseBitmap = greenBitmap;
		this.width = baseBitmap.getWidth();
		this.height = baseBitmap.getHeight();
		// Outline length inside the padding: 92 by 126 with padding 6 gives 80*2 + 114*2 = 388,
		// and a 20 s total then gives stepDelay 20000/388 = 51 ms by integer division; before
		// start the total is 0, so the delay is 0.
		int outerLength = (this.width-this.paddingX*2)*2+(this.height-this.paddingY*2)*2;
		stepDelay = this.totalTime/outerLength;
		
		this.clipLeft = this.paddingX*2;
		this.clipTop = 0;
		this.clipRight = this.paddingX*2;
		this.clipBottom = this.paddingY;
		
		this.fillRight = this.width;
		this.fillBottom = this.height;
		this.fillLeft = this.width-this.paddingX;
		this.fillTop = this.height-this.paddingY;
		
		elapsed = 0;
		blinkPending = true;
	}

	/**
	 * Reads the dimensions and loads the timer bitmaps.
	 */
	private void loadBitmaps() {
		this.paddingX = context.getResources().getDimensionPixelSize(R.dimen.layx6);
		this.paddingY = context.getResources().getDimensionPixelSize(R.dimen.layy6);
		if(SplashView.isTablet){
			timerWidth = this.context.getResources().getDimensionPixelSize(R.dimen.layx75);
			timerHeight = this.context.getResources().getDimensionPixelSize(R.dimen.layy94);
		}else{
			timerWidth = this.context.getResources().getDimensionPixelSize(R.dimen.layx92);
			timerHeight = this.context.getResources().getDimensionPixelSize(R.dimen.layy126);
		}
		
		try {
			greenBitmap = decodeScaled(R.drawable.table_timer_green);
			yellowBitmap = decodeScaled(R.drawable.table_timer_yellow);
			redBitmap = decodeScaled(R.drawable.table_timer_red);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Reads bounds first to pick a sample size near the timer size, reopens the resource because
	 * that read used up the stream, decodes in RGB_565, which has no alpha, then scales to exactly
	 * timerWidth by timerHeight and recycles the intermediate bitmap.
	 */
	protected Bitmap decodeScaled(int res){
		BitmapFactory.Options options = new BitmapFactory.Options(); 
		options.inJustDecodeBounds = true; 
		InputStream in = context.getResources().openRawResource(res);
		BitmapFactory.decodeStream(in, null, options); 
		 // Calculate inSampleSize 
		options.inSampleSize = BitmapUtil.calculateInSampleSize(options, timerWidth, timerHeight); 
		options.outWidth = timerWidth; 
		options.outHeight = timerHeight; 
		// Decode bitmap with inSampleSize set 
		options.inJustDecodeBounds = false;
		closeQuietly(in);
		in = context.getResources().openRawResource(res);
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		closeQuietly(in);
		Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, timerWidth, timerHeight, true);
		if(bitmap != null && bitmap != newBitmap && !bitmap.isRecycled()){ 
			bitmap.recycle(); 
			} 
		return newBitmap;
	}
	
	private void closeQuietly(InputStream in){
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void stop(){
		if(thread != null){
			running = false;
			thread.interrupt();
			thread = null;
			System.gc();
		}
		stopBlink();
	}
	
	public void start(int seconds, boolean alwaysShow){
		// stop comes first to retire any running worker; thresholds are set before initBounds,
		// which derives stepDelay from totalTime. For 20 seconds, yellow shows after 10000 ms and
		// red from 15000 ms.
		stop();
		running = true;
		this.totalTime = seconds*1000;
		warnTime = totalTime/2;
		dangerTime = totalTime*3/4;
		initBounds();
		this.alwaysShow = alwaysShow;
		if(thread == null){
			thread = new Thread(this);
			thread.start();
		}
	}
	
	public void drawProgress(Canvas c )
	{
		
		Rect r1 = new Rect(0 , 0,width, height);
		Rect r2 = new Rect(clipLeft,clipTop,clipRight,clipBottom);
		Rect r3 = new Rect(fillLeft,fillTop,fillRight,fillBottom);
		
		c.save();
		c.clipRect(r1);
		// The top rectangle is always left undrawn; the bottom one also, once the top has reached
		// height - paddingY.
		c.clipRect(r2,Region.Op.DIFFERENCE);
		if(clipBottom>=height-paddingY){
			c.clipRect(r3, Region.Op.DIFFERENCE);
		}
		c.drawBitmap(baseBitmap, 0, 0, null);
		c.restore();
	}
	
	public void startBlink(){
		AlphaAnimation blink = new AlphaAnimation(0.1f, 1.0f);
		blink.setDuration(200);
		blink.setRepeatCount(Animation.INFINITE);
		blink.setRepeatMode(Animation.REVERSE);
		this.startAnimation(blink);
	}
	
	public void stopBlink(){
		this.clearAnimation();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(running){
			drawProgress(canvas);
			// blinkPending turns false so the blink starts once per countdown, until initBounds
			// resets it; once running is false, nothing is drawn and the blink is cleared.
			if(elapsed>warnTime&&blinkPending){
				startBlink();
				blinkPending = !blinkPending;
			}
		}else{
			stopBlink();
		}
	}

	public void run() {
		Thread self = Thread.currentThread();
		while(running && thread == self){
			try{
				// stop interrupts this sleep and clears thread, so the check below ends a retired
				// worker even after start has set running again for a new one.
				Thread.sleep(stepDelay);
			}catch (InterruptedException ex){
				ex.printStackTrace();
				postInvalidate(0,0,width,height);    
			}
			if(thread != self){
				break;
			}
			elapsed +=stepDelay;
			// Each step moves one edge by a pixel: widen the top strip to width - paddingX, lower
			// it to height - paddingY, move the bottom rectangle's left edge to paddingX, then
			// with that edge at 0 raise its top to 0, which ends the countdown.
			if(clipRight<=width-paddingX)
			{
				clipRight++;
			}else{
				clipLeft = paddingX*2;
				clipRight = width;
				if(clipBottom<height-paddingY){
					clipBottom++;
				}
			}
			
			if(clipBottom>=height-paddingY){
				if(fillLeft>0)
					fillLeft--;
			}
			if(fillLeft<=paddingX){
				fillLeft = 0;
				if(fillTop>0)
					fillTop--;
			}
			
			if(fillTop<=0)
				running=false;

			if(elapsed>warnTime&&elapsed<dangerTime&&baseBitmap!=yellowBitmap){
				baseBitmap = yellowBitmap;
			}
			
			if(elapsed>=dangerTime&&baseBitmap!=redBitmap){
				baseBitmap = redBitmap;
			}
			postInvalidate(0,0,width,height);     //更新VIEW的方法
		}	
	}
	
}
