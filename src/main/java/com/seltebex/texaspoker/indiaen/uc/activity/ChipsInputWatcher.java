/*
 * Keeps a chip seek bar in step with its text box. Each typed number is parsed and clamped to
 * maxChips, and the text is rewritten when it was clamped. The bar is then set one below the
 * number, because the bar counts from 0 for one chip.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;

class ChipsInputWatcher implements TextWatcher 
{
	private final int maxChips;
	private final EditText chipsInput;
	private final DefinedSeekBar chipsSeekBar;
    final OtherPlayerInfoClickListener dialogListener;
    
    ChipsInputWatcher(final OtherPlayerInfoClickListener dialogListener, final int maxChips, final EditText chipsInput, final DefinedSeekBar chipsSeekBar)
    {
        this.dialogListener = dialogListener;
        this.maxChips = maxChips;
        this.chipsInput = chipsInput;
        this.chipsSeekBar = chipsSeekBar;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Empty or unparsable text leaves the bar where it was; a parse failure is only printed
        // below.
        if (s == null || "".equals(s))
        {
            return;
        }
        
        try
        {
            int chips = Integer.parseInt(s.toString());
            if (chips > this.maxChips)
            {
                chips = this.maxChips;
                // Setting the text from inside onTextChanged runs this watcher again with the
                // clamped value, which then passes the check.
                this.chipsInput.setText("" + chips);
            }
            // Example: typing 5 sets progress 4; with maxChips 1000, typing 2000 becomes 1000 and
            // progress 999.
            this.chipsSeekBar.setProgress(chips - 1);
        }
        catch (NumberFormatException numberformatexception)
        {
            numberformatexception.printStackTrace();
        }
    }
    
    @Override
    public void afterTextChanged(Editable s)
    {
    }
}
