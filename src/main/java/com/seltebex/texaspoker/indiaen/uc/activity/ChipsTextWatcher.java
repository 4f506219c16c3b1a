/*
 * Keeps a chip amount field and its seek bar in step: each edit is parsed, capped at a maximum and
 * copied to the bar, with progress p standing for amount p + 1.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;

class ChipsTextWatcher implements TextWatcher {

	final PlayerInfoClickListener listener;
	private final int maxValue;
	private final EditText chipsText;
	private final DefinedSeekBar seekBar ;

	ChipsTextWatcher(PlayerInfoClickListener listener,int maxValue,EditText chipsText,DefinedSeekBar seekBar)
	{
		super();
		this.listener = listener;
		this.maxValue = maxValue;
		this.chipsText = chipsText;
		this.seekBar = seekBar;
	}
	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	//输入超过最大值时截断，并同步进度条
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s == null || "".equals(s)) return ;
		try 
		{
			int progressText = Integer.parseInt(s.toString());
			if (progressText > maxValue)
			{
				progressText = maxValue;
				// Writing the capped text fires this method again with maxValue, which then passes
				// the check and only sets the bar.
				chipsText.setText(progressText+"");
			}
			seekBar.setProgress(progressText - 1);
		}
		catch (NumberFormatException e) 
		{
			// Text that is not an integer, such as an emptied field, is logged and leaves the bar
			// unchanged.
			e.printStackTrace();
		}
	}

}
