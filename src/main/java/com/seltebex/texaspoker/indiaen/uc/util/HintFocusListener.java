/*
 * Hides an EditText's hint while it has focus and restores it on blur, keeping the hint text in
 * the view's tag in between, so the view needs a hint and its tag is overwritten.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.view.View;
import android.widget.EditText;

class HintFocusListener implements View.OnFocusChangeListener
{
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		EditText editText = (EditText)v;
		
		if (hasFocus)
		{
			editText.setTag(editText.getHint().toString());
			editText.setHint("");
		}
		else
		{
			editText.setHint(editText.getTag().toString());
		}
	}
}
