/*
 * Shows short-lived chat bubbles and animated expressions as sub-windows over an activity, through
 * that activity's WindowManager. Views are shown through showPopup. It lazily builds the shared
 * layout params and sets them from the given x and y. It then calls buildViews to create the views
 * and addViews to attach them. addViews posts one hide task per slot on a Handler, so removeViews
 * takes each view away about 3 seconds later. Posting again for the same slot cancels the earlier
 * task. Text bubbles keep one view per position 0 to 8, while one expression image and its amount
 * text are shared by every position.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.activity.SplashView;

@SuppressWarnings("deprecation")
public class ChatBubbleView {
	/**
	 * Owning activity; it supplies resources, the WindowManager and the isFinishing check that
	 * guards showPopup and removeViews.
	 */
	private Activity activity = null;
	/**
	 * Bubble view for each position 0 to 8; the field is null when no bubble is shown there,
	 * because removeViews clears it after removing the view.
	 */
	private TextView leftBubble0 = null;
	private TextView leftBubble1 = null;
	private TextView leftBubble2 = null;
	private TextView leftBubble3 = null;
	private TextView leftBubble4 = null;
	private TextView rightBubble5 = null;
	private TextView rightBubble6 = null;
	private TextView rightBubble7 = null;
	private TextView rightBubble8 = null;

	private WindowManager windowManager = null;
	/**
	 * Each params object is built once, on first use in showPopup, and reused on every later call,
	 * so it keeps the window token from that first call. bubbleLayoutParams is shared by all nine
	 * positions, and its x, y and gravity are overwritten before each add.
	 */
	private LayoutParams bubbleLayoutParams = null;
	private LayoutParams expressionLayoutParams = null;
	private LayoutParams textLayoutParams = null;

	/**
	 * Runs the delayed hide tasks; removeCallbacks can cancel a task only because this same
	 * Handler posted it.
	 */
	private Handler handler = null;
	// Pending hide task per bubble position 0 to 8, then the expression image and text.
	private final Runnable[] hideTasks = new Runnable[11];
	/**
	 * Only one expression image, animation and amount text exist at a time, whatever the position,
	 * so a new expression replaces the previous one.
	 */
	private ImageView expressionImage = null;
	private AnimationDrawable expressionAnimation = null;
	private TextView expressionText = null;
	/**
	 * Drawable for each expression id, in the order toExpressionIndex returns, so entry i must
	 * stay paired with case i there; for example, id 5 gives index 3 and expression_5.
	 */
	private int[] expressionResIds = new int[] {
			R.drawable.expression_1, R.drawable.expression_2,
			R.drawable.expression_3, R.drawable.expression_5,
			R.drawable.expression_7, R.drawable.expression_9,
			R.drawable.expression_11, R.drawable.expression_13,
			R.drawable.expression_14, R.drawable.expression_15,
			R.drawable.expression_17, R.drawable.expression_18,
			R.drawable.expression_19, R.drawable.expression_20,
			R.drawable.expression_22, R.drawable.expression_23,
			R.drawable.expression_24, R.drawable.expression_26,
			R.drawable.expression_28, R.drawable.expression_29 };

	public ChatBubbleView(Activity activity) {
		this.activity = activity;

		this.windowManager = (WindowManager) this.activity
				.getSystemService(Context.WINDOW_SERVICE);

		// new Handler() binds to the Looper of the calling thread, so the constructor has to run
		// on a thread with a Looper, such as the main thread, and the hide tasks then run on that
		// thread.
		this.handler = new Handler();
	}

	// Maps an expression id to its index in expressionResIds, or -1 if unknown.
	private int toExpressionIndex(int value) {
		int result = -1;

		// Ids missing from the list, such as 4 or 30, fall to default and keep -1, which callers
		// treat as no expression.
		switch (value) {
		case 1:
			result = 0;
			break;
		case 2:
			result = 1;
			break;
		case 3:
			result = 2;
			break;
		case 5:
			result = 3;
			break;
		case 7:
			result = 4;
			break;
		case 9:
			result = 5;
			break;
		case 11:
			result = 6;
			break;
		case 13:
			result = 7;
			break;
		case 14:
			result = 8;
			break;
		case 15:
			result = 9;
			break;
		case 17:
			result = 10;
			break;
		case 18:
			result = 11;
			break;
		case 19:
			result = 12;
			break;
		case 20:
			result = 13;
			break;
		case 22:
			result = 14;
			break;
		case 23:
			result = 15;
			break;
		case 24:
			result = 16;
			break;
		case 26:
			result = 17;
			break;
		case 28:
			result = 18;
			break;
		case 29:
			result = 19;
			break;
		default:
			break;
		}

		return result;
	}

	// Types 1 and 2 are text bubbles per seat position, types 3 and 4 are expressions.
	private void buildViews(byte position, String text, int type, int num,
			boolean display) {
		// Pixel sizes are read from dimension resources on every build; text size is set with
		// COMPLEX_UNIT_PX because getDimension already returns pixels.
		final float chatBubbleTxtSize = this.activity.getResources()
				.getDimension(R.dimen.layx16);
		final int chatBubbleMaxWidth = (int) this.activity.getResources()
				.getDimension(R.dimen.layx300);
		final float txtExpressionSize = this.activity.getResources()
				.getDimension(R.dimen.layx30);

		if (type == 2 || type == 1) {
			switch (position) {
			case 0:
				// Removing first clears any bubble still shown at this position and nulls its
				// field, so the null check below builds a fresh view carrying the new text. If
				// removeViews returns early, the existing view is kept as it is.
				removeViews(position, type);
				if (leftBubble0 == null) {
					leftBubble0 = new TextView(this.activity);
					// Position 0 uses the chat_window_right background, positions 1 to 4 use
					// chat_window_left, and positions 5 to 8 use chat_window_right.
					leftBubble0.setBackgroundResource(R.drawable.chat_window_right);
					leftBubble0.setTypeface(Typeface.SANS_SERIF);
					leftBubble0.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							chatBubbleTxtSize);
					leftBubble0.setTextColor(this.activity.getResources()
							.getColor(R.color.chat_toast_color));
					leftBubble0.setGravity(Gravity.CENTER);
					leftBubble0.setMaxWidth(chatBubbleMaxWidth);
					leftBubble0.setText(text);
				}
				break;
			case 1:
				removeViews(position, type);
				if (leftBubble1 == null) {
					leftBubble1 = new TextView(this.activity);
					leftBubble1.setBackgroundResource(R.drawable.chat_window_left);
					leftBubble1.setTypeface(Typeface.SANS_SERIF);
					leftBubble1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							chatBubbleTxtSize);
					leftBubble1.setTextColor(this.activity.getResources()
							.getColor(R.color.chat_toast_color));
					leftBubble1.setMaxWidth(chatBubbleMaxWidth);
					leftBubble1.setGravity(Gravity.CENTER);
					leftBubble1.setText(text);
				}
				break;
			case 2:
				removeViews(position, type);
				if (leftBubble2 == null) {
					leftBubble2 = new TextView(this.activity);
					leftBubble2.setBackgroundResource(R.drawable.chat_window_left);
					leftBubble2.setTypeface(Typeface.SANS_SERIF);
					leftBubble2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							chatBubbleTxtSize);
					leftBubble2.setTextColor(this.activity.getResources()
							.getColor(R.color.chat_toast_color));
					leftBubble2.setMaxWidth(chatBubbleMaxWidth);
					leftBubble2.setGravity(Gravity.CENTER);
					leftBubble2.setText(text);
				}
				break;
			case 3:
				removeViews(position, type);
				if (leftBubble3 == null) {
					leftBubble3 = new TextView(this.activity);
					leftBubble3.setBackgroundResource(R.drawable.chat_window_left);
					leftBubble3.setTypeface(Typeface.SANS_SERIF);
					leftBubble3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							chatBubbleTxtSize);
					leftBubble3.setTextColor(this.activity.getResources()
							.getColor(R.color.chat_toast_color));
					leftBubble3.setMaxWidth(chatBubbleMaxWidth);
					leftBubble3.setGravity(Gravity.CENTER);
					leftBubble3.setText(text);
				}
				break;
			case 4:
				removeViews(position, type);
				if (leftBubble4 == null) {
					leftBubble4 = new TextView(this.activity);
					leftBubble4.setBackgroundResource(R.drawable.chat_window_left);
					leftBubble4.setTypeface(Typeface.SANS_SERIF);
					leftBubble4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							chatBubbleTxtSize);
					leftBubble4.setTextColor(this.activity.getResources()
							.getColor(R.color.chat_toast_color));
					leftBubble4.setMaxWidth(chatBubbleMaxWidth);
					leftBubble4.setGravity(Gravity.CENTER);
					leftBubble4.setText(text);
				}
				break;
			case 5:
				removeViews(position, type);
				if (rightBubble5 == null) {
					rightBubble5 = new TextView(this.activity);
					rightBubble5.setBackgroundResource(R.drawable.chat_window_right);
					rightBubble5.setTypeface(Typeface.SANS_SERIF);
					rightBubble5.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							chatBubbleTxtSize);
					rightBubble5.setTextColor(this.activity.getResources()
							.getColor(R.color.chat_toast_color));
					rightBubble5.setMaxWidth(chatBubbleMaxWidth);
					rightBubble5.setGravity(Gravity.CENTER);
					rightBubble5.setText(text);
				}
				break;
			case 6:
				removeViews(position, type);
				if (rightBubble6 == null) {
					rightBubble6 = new TextView(this.activity);
					rightBubble6.setBackgroundResource(R.drawable.chat_window_right);
					rightBubble6.setTypeface(Typeface.SANS_SERIF);
					rightBubble6.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							chatBubbleTxtSize);
					rightBubble6.setTextColor(this.activity.getResources()
							.getColor(R.color.chat_toast_color));
					rightBubble6.setMaxWidth(chatBubbleMaxWidth);
					rightBubble6.setGravity(Gravity.CENTER);
					rightBubble6.setText(text);
				}
				break;
			case 7:
				removeViews(position, type);
				if (rightBubble7 == null) {
					rightBubble7 = new TextView(this.activity);
					rightBubble7.setBackgroundResource(R.drawable.chat_window_right);
					rightBubble7.setTypeface(Typeface.SANS_SERIF);
					rightBubble7.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							chatBubbleTxtSize);
					rightBubble7.setTextColor(this.activity.getResources()
							.getColor(R.color.chat_toast_color));
					rightBubble7.setMaxWidth(chatBubbleMaxWidth);
					rightBubble7.setGravity(Gravity.CENTER);
					rightBubble7.setText(text);
				}
				break;
			case 8:
				removeViews(position, type);
				if (rightBubble8 == null) {
					rightBubble8 = new TextView(this.activity);
					rightBubble8.setBackgroundResource(R.drawable.chat_window_right);
					rightBubble8.setTypeface(Typeface.SANS_SERIF);
					rightBubble8.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							chatBubbleTxtSize);
					rightBubble8.setTextColor(this.activity.getResources()
							.getColor(R.color.chat_toast_color));
					rightBubble8.setMaxWidth(chatBubbleMaxWidth);
					rightBubble8.setGravity(Gravity.CENTER);
					rightBubble8.setText(text);
				}
				break;
			// Positions outside 0 to 8 build nothing here, and addViews adds nothing for them
			// either.
			default:
				break;
			}
		} else if (type == 3 || type == 4) {
			// For the expression types, text must be a decimal expression id: "13" gives index 7
			// and expression_13. Position does not pick a view here. Removing first clears the
			// previous image and amount text so both are rebuilt.
			removeViews(position, type);
			if (expressionImage == null) {
				expressionImage = new ImageView(this.activity);
				// An unknown id leaves the new image with no background, so addViews later finds
				// no drawable to animate.
				if (toExpressionIndex(Integer.parseInt(text)) != -1) {
					try {
						expressionImage
								.setBackgroundResource(this.expressionResIds[toExpressionIndex(Integer
										.parseInt(text))]);
					} catch (NumberFormatException ex) {
						ex.printStackTrace();
					}
				}
			}

			// The amount text is built only for a known id and only when display is true.
			if (expressionText == null
					&& toExpressionIndex(Integer.parseInt(text)) != -1
					&& display) {
				expressionText = new TextView(this.activity);
				expressionText.setTypeface(Typeface.SANS_SERIF);
				expressionText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						txtExpressionSize);
				expressionText.setTextColor(this.activity.getResources()
						.getColor(R.color.cut_small_blind));

				// The amount is shown as a minus sign followed by the CommonResources.formatSize
				// rendering of num.
				String strNum = CommonResources.getInstance().formatSize(num);
				expressionText.setText("-" + strNum);
				expressionText.setGravity(Gravity.CENTER);
			}
		}
	}

	// Cancels the task still pending for this slot, then posts the new one.
	private void postHideTask(int slot, Runnable task) {
		// A task still pending for this slot would remove the view that is about to take its
		// place, so it is cancelled first.
		if (hideTasks[slot] != null) {
			handler.removeCallbacks(hideTasks[slot]);
		}
		hideTasks[slot] = task;
		// 3000 ms after posting, the task calls removeViews with its stored position and type.
		handler.postDelayed(task, 3000);
	}

	// Adds the built views to the window and schedules their removal after 3 seconds.
	private void addViews(byte position, int type) {
		// Must run after buildViews and after the layout params are set in showPopup, because it
		// adds the views and params those steps filled in.
		if (type == 2 || type == 1) {
			switch (position) {
			case 0:
				if (windowManager != null) {
					// LEFT gravity makes x an offset from the left edge. Positions 0 and 5 to 8
					// use LEFT|TOP, while positions 1 to 4 use RIGHT|TOP.
					bubbleLayoutParams.gravity = Gravity.LEFT
							| Gravity.TOP;
					windowManager.addView(leftBubble0, bubbleLayoutParams);

					// After 3000 ms this clears the bubble at position 0. A bubble shown later
					// cancels this task and posts its own.
					postHideTask(position, new BubbleHideTask0(this, position, type));
				}
				break;
			case 1:
				if (windowManager != null) {
					bubbleLayoutParams.gravity = Gravity.RIGHT
							| Gravity.TOP;
					windowManager.addView(leftBubble1, bubbleLayoutParams);

					postHideTask(position, new BubbleHideTask1(this, position, type));
				}
				break;
			case 2:
				if (windowManager != null) {
					bubbleLayoutParams.gravity = Gravity.RIGHT
							| Gravity.TOP;
					windowManager.addView(leftBubble2, bubbleLayoutParams);

					postHideTask(position, new BubbleHideTask2(this, position, type));
				}
				break;
			case 3:
				if (windowManager != null) {
					bubbleLayoutParams.gravity = Gravity.RIGHT
							| Gravity.TOP;
					windowManager.addView(leftBubble3, bubbleLayoutParams);

					postHideTask(position, new BubbleHideTask3(this, position, type));
				}
				break;
			case 4:
				if (windowManager != null) {
					bubbleLayoutParams.gravity = Gravity.RIGHT
							| Gravity.TOP;
					windowManager.addView(leftBubble4, bubbleLayoutParams);

					postHideTask(position, new BubbleHideTask4(this, position, type));
				}
				break;
			case 5:
				if (windowManager != null) {
					bubbleLayoutParams.gravity = Gravity.LEFT
							| Gravity.TOP;
					windowManager.addView(rightBubble5, bubbleLayoutParams);

					postHideTask(position, new BubbleHideTask5(this, position, type));
				}
				break;
			case 6:
				if (windowManager != null) {
					bubbleLayoutParams.gravity = Gravity.LEFT
							| Gravity.TOP;
					windowManager.addView(rightBubble6, bubbleLayoutParams);

					postHideTask(position, new BubbleHideTask6(this, position, type));
				}
				break;
			case 7:
				if (windowManager != null) {
					bubbleLayoutParams.gravity = Gravity.LEFT
							| Gravity.TOP;
					windowManager.addView(rightBubble7, bubbleLayoutParams);

					postHideTask(position, new BubbleHideTask7(this, position, type));
				}
				break;
			case 8:
				if (windowManager != null) {
					bubbleLayoutParams.gravity = Gravity.LEFT
							| Gravity.TOP;
					windowManager.addView(rightBubble8, bubbleLayoutParams);

					postHideTask(position, new BubbleHideTask8(this, position, type));
				}
				break;
			default:
				break;
			}
		} else if (type == 3 || type == 4) {
			// One expression is shown per call, and slots 9 and 10 hold its two hide tasks,
			// whatever the position.
			if (windowManager != null) {
				expressionLayoutParams.gravity = Gravity.LEFT
						| Gravity.TOP;

				windowManager.addView(expressionImage, expressionLayoutParams);
				// The background set from expressionResIds is cast to AnimationDrawable, so each
				// expression drawable must be an animation; an unknown id left no background, so
				// nothing is started.
				Drawable d = expressionImage.getBackground();
				if (d != null) {
					expressionAnimation = (AnimationDrawable) d;
					expressionAnimation.start();
				}
				// Both hide tasks call removeViews with an expression type, which removes the
				// image and the text together, so whichever runs first clears both and the other
				// finds nothing left.
				postHideTask(9, new ExpressionHideTask(this, position, type));

				textLayoutParams.gravity = Gravity.LEFT
						| Gravity.TOP;
				// Posted before the text view is added; the 3000 ms delay counts from this call.
				postHideTask(10, new ExpressionTextHideTask(this, position, type));
				windowManager.addView(expressionText, textLayoutParams);
			}
		}
	}

	/**
	 * Removes the views for one position and type from the window and nulls their fields so
	 * buildViews recreates them; it is called before each rebuild and by every hide task.
	 */
	public void removeViews(byte position, int type) {
		try {
			// Nothing is removed once the activity is gone or finishing, so in that case the
			// fields keep their views.
			if (this.activity == null || this.activity.isFinishing()
					|| windowManager == null) {
				return;
			}

			if (type == 2 || type == 1) {

				switch (position) {
				case 0:
					// The null check makes repeated calls for the same position do nothing once
					// the view is gone.
					if (leftBubble0 != null) {
						windowManager.removeView(leftBubble0);
						leftBubble0 = null;
					}
					break;
				case 1:
					if (leftBubble1 != null) {
						windowManager.removeView(leftBubble1);
						leftBubble1 = null;
					}
					break;
				case 2:
					if (leftBubble2 != null) {
						windowManager.removeView(leftBubble2);
						leftBubble2 = null;
					}
					break;
				case 3:
					if (leftBubble3 != null) {
						windowManager.removeView(leftBubble3);
						leftBubble3 = null;
					}
					break;
				case 4:
					if (leftBubble4 != null) {
						windowManager.removeView(leftBubble4);
						leftBubble4 = null;
					}
					break;
				case 5:
					if (rightBubble5 != null) {
						windowManager.removeView(rightBubble5);
						rightBubble5 = null;
					}
					break;
				case 6:
					if (rightBubble6 != null) {
						windowManager.removeView(rightBubble6);
						rightBubble6 = null;
					}
					break;
				case 7:
					if (rightBubble7 != null) {
						windowManager.removeView(rightBubble7);
						rightBubble7 = null;
					}
					break;
				case 8:
					if (rightBubble8 != null) {
						windowManager.removeView(rightBubble8);
						rightBubble8 = null;
					}
					break;
				default:
					break;
				}

			} else if (type == 3 || type == 4) {
				if (expressionImage != null) {
					windowManager.removeView(expressionImage);
					// The animation is stopped and dropped along with its image, so the next
					// expression starts a fresh one.
					if (expressionAnimation != null) {
						expressionAnimation.stop();
						expressionAnimation = null;
					}
					expressionImage = null;
				}

				// The amount text is removed on its own check, since it may never have been built
				// when display was false or the id was unknown.
				if (expressionText != null) {
					windowManager.removeView(expressionText);
					expressionText = null;
				}
			}

		} catch (Exception e) {
			// Failures from the WindowManager, such as removeView on a view that is not attached,
			// are printed and swallowed, so hide tasks running on the Handler do not throw them.
			e.printStackTrace();
		}
	}

	/**
	 * Shows a bubble for type 1 or 2, or an expression for type 3 or 4, at x and y; token must
	 * belong to the window the views attach to, since the params use the LAST_SUB_WINDOW type. Any
	 * other type builds and adds nothing.
	 */
	public void showPopup(IBinder token, byte position, int x, int y,
			String text, int type, int num, boolean display) {
		// Returns before any view work when the activity is gone or finishing, so no window is
		// added to a closing activity.
		if (activity == null || activity.isFinishing())
			return;

		if (bubbleLayoutParams == null) {
			bubbleLayoutParams = new LayoutParams();
			bubbleLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			bubbleLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			bubbleLayoutParams.alpha = 1.0f;
			// Not touchable and not focusable, so touches and key input go to the window
			// underneath.
			bubbleLayoutParams.flags = WindowManager.LayoutParams.FLAG_DITHER
					| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
					| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			bubbleLayoutParams.type = WindowManager.LayoutParams.LAST_SUB_WINDOW;
			// Set only when the params are first created; tokens passed on later calls are not
			// applied to them.
			bubbleLayoutParams.token = token;
			bubbleLayoutParams.format = PixelFormat.RGBA_8888;
		}
		// Both sizes are read for every type, although only the expression branch uses them.
		int extraExpressionX = (int) this.activity.getResources().getDimension(
				R.dimen.layx35);
		int bubbleImgWidth = (int) this.activity.getResources().getDimension(
				R.dimen.layx46);

		if (type == 2 || type == 1) {
			buildViews(position, text, type, num, display);

			// Set after buildViews and before addViews, which reads these params when it adds the
			// bubble.
			bubbleLayoutParams.x = x;
			bubbleLayoutParams.y = y;
		} else if (type == 3 || type == 4) {
			buildViews(position, text, type, num, display);

			if (expressionLayoutParams == null) {
				expressionLayoutParams = new LayoutParams();
				expressionLayoutParams.alpha = 1.0f;
				expressionLayoutParams.flags = WindowManager.LayoutParams.FLAG_DITHER
						| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				expressionLayoutParams.type = WindowManager.LayoutParams.LAST_SUB_WINDOW;
				expressionLayoutParams.token = token;
				expressionLayoutParams.format = PixelFormat.RGBA_8888;
			}

			// Tablet and phone layouts use different expression sizes and offsets from x and y. On
			// a phone with layx46 at 46 px and layx95 at 95 px, x = 300 gives 300 + 46 - 95 = 251.
			if (SplashView.isTablet) {
				expressionLayoutParams.width = this.activity.getResources()
						.getDimensionPixelSize(R.dimen.layx150);
				expressionLayoutParams.height = this.activity.getResources()
						.getDimensionPixelSize(R.dimen.layx150);
				expressionLayoutParams.x = (int) (x - this.activity
						.getResources()
						.getDimensionPixelSize(R.dimen.layx30));
				expressionLayoutParams.y = (int) (y - this.activity
						.getResources()
						.getDimensionPixelSize(R.dimen.layy60));
			} else {
				expressionLayoutParams.width = this.activity.getResources()
						.getDimensionPixelSize(R.dimen.layx200);
				expressionLayoutParams.height = this.activity.getResources()
						.getDimensionPixelSize(R.dimen.layx200);
				expressionLayoutParams.x = (int) (x + bubbleImgWidth - this.activity
						.getResources()
						.getDimensionPixelSize(R.dimen.layx95));
				expressionLayoutParams.y = (int) (y - this.activity
						.getResources()
						.getDimensionPixelSize(R.dimen.layy80));
			}

			// The text params are created once; only x and y change on each call.
			if (textLayoutParams == null) {
				textLayoutParams = new LayoutParams();
				textLayoutParams.width = this.activity.getResources()
						.getDimensionPixelSize(R.dimen.layx70);
				textLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
				textLayoutParams.alpha = 1.0f;
				textLayoutParams.flags = WindowManager.LayoutParams.FLAG_DITHER
						| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				textLayoutParams.type = WindowManager.LayoutParams.LAST_SUB_WINDOW;
				textLayoutParams.token = token;
				textLayoutParams.format = PixelFormat.RGBA_8888;
			}

			textLayoutParams.x = (int) (x + bubbleImgWidth - extraExpressionX);
			// The amount text is placed below the given y by the layx70 size, the same size used
			// for its width.
			textLayoutParams.y = (int) ((y + this.activity.getResources()
					.getDimensionPixelSize(R.dimen.layx70)));
		}

		// Exceptions thrown while adding views are printed and not passed to the caller.
		try {
			addViews(position, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
