/*
 * A pair of start and stop callbacks, each passed the DefinedSeekBar concerned.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

public interface SeekBarListener
{
	public void onSeekBarStart(DefinedSeekBar seekBar);
	public void onSeekBarStop(DefinedSeekBar seekBar);
}
