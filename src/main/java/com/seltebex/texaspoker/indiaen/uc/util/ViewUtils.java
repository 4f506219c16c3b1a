/*
 * Static helpers that find a child view by id in an Activity or a containing View and set its
 * background, click listener, text, tag, visibility or clickability, skipping silently when no
 * view is found. Most of them return early on a null container or an id of 0; the three visibility
 * setters make neither check, so they need a non-null container. The text setters act only on
 * TextView instances, which include subclasses such as Button and EditText.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class ViewUtils
{
	public static void setBackgroundResourceById(Activity act, int layoutId, int resId)
	{
		if (null == act)
		{
		    return;
		}
		
		if (0 == layoutId)
		{
			return;
		}
		
		View view = act.findViewById(layoutId);
		if (null != view)
		{
            view.setBackgroundResource(resId);
        }
    }
	
	public static void setClickListenerById(Activity act, int layoutId, View.OnClickListener listener)
	{
		if (null == act)
		{
		    return;
		}
		
		if (0 == layoutId)
		{
			return;
		}
		
		View view = act.findViewById(layoutId);
		if (null != view)
		{
            view.setOnClickListener(listener);
        }
    }
	
	public static void setTextById(Activity act, int layoutId, String txt)
	{
		if (null == act)
		{
		    return;
		}
		
		if (0 == layoutId)
		{
			return;
		}
		
		View view = act.findViewById(layoutId);
		if (null == view)
		{
            return;
        }
		
		if (view instanceof TextView)
		{
			((TextView) view).setText(txt);
		}
    }

	/**
	 * Hides with GONE, which frees the view's layout space. The visibility changes only when it
	 * differs from the request, so an INVISIBLE view stays INVISIBLE when visible is false;
	 * setVisibleInView behaves the same within a View.
	 */
	public static void setVisibleById(Activity act, int layoutId, boolean visible)
	{
		View view = act.findViewById(layoutId);
		if (null == view)
		{
            return;
        }

		if (visible)
		{
			if (view.getVisibility() != View.VISIBLE)
			{
				view.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			if (view.getVisibility() == View.VISIBLE)
			{
				view.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * stringId is a string resource id, which setText resolves.
	 */
	public static void setTextResInView(View layout, int layoutId, int stringId)
	{
		if (null == layout)
		{
		    return;
		}
		
		if (0 == layoutId)
		{
			return;
		}
		
		View view = layout.findViewById(layoutId);
		if (null == view)
		{
            return;
        }
		
		if (view instanceof TextView)
		{
			((TextView) view).setText(stringId);
		}
    }
	
	public static void setClickListenerInView(View layout, int layoutId, View.OnClickListener listener)
	{
		if (null == layout)
		{
		    return;
		}
		
		if (0 == layoutId)
		{
			return;
		}
		
		View view = layout.findViewById(layoutId);
		if (null != view)
		{
            view.setOnClickListener(listener);
        }
    }
	
	/**
	 * setTag replaces any earlier tag on the view.
	 */
	public static void setTagById(View layout, int layoutId, Object obj)
	{
		if (null == layout)
		{
		    return;
		}
		
		if (0 == layoutId)
		{
			return;
		}
		
		View view = layout.findViewById(layoutId);
		if (null != view)
		{
            view.setTag(obj);
        }
    }
	
	public static void setTextInView(View layout, int layoutId, String txt)
	{
		if (null == layout)
		{
		    return;
		}
		
		if (0 == layoutId)
		{
			return;
		}
		
		View view = layout.findViewById(layoutId);
		if (null == view)
		{
            return;
        }
		
		if (view instanceof TextView)
		{
			((TextView) view).setText(txt);
		}
    }
	
	public static void setVisibleInView(View layout, int layoutId, boolean visible)
	{
		View view = layout.findViewById(layoutId);
		if (null == view)
		{
            return;
        }

		if (visible)
		{
			if (view.getVisibility() != View.VISIBLE)
			{
				view.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			if (view.getVisibility() == View.VISIBLE)
			{
				view.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Null counts as not visible, and INVISIBLE and GONE both give false.
	 */
	public static boolean isVisible(View view)
	{
		if (null != view)
		{
			if (view.getVisibility() == View.VISIBLE)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Hides with INVISIBLE so the view keeps its layout space; a GONE view stays GONE when visible
	 * is false.
	 */
	public static void setVisibleOrInvisibleById(Activity act, int layoutId, boolean visible)
	{
		View view = act.findViewById(layoutId);
		if (null == view)
		{
            return;
        }

		if (visible)
		{
			if (view.getVisibility() != View.VISIBLE)
			{
				view.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			if (view.getVisibility() == View.VISIBLE)
			{
				view.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	public static void setBackgroundResInView(View layout, int layoutId, int resId)
	{
		if (null == layout)
		{
		    return;
		}
		
		if (0 == layoutId)
		{
			return;
		}
		
		View view = layout.findViewById(layoutId);
		if (null != view)
		{
            view.setBackgroundResource(resId);
        }
    }
	
	public static void setClickableById(Activity act, int layoutId, boolean clickable)
	{
		if (null == act)
		{
		    return;
		}
		
		if (0 == layoutId)
		{
			return;
		}
		
		View view = act.findViewById(layoutId);
		if (null != view)
		{
            view.setClickable(clickable);
        }
    }
}
