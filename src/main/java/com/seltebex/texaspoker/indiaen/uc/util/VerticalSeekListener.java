/*
 * Receives the start and the end of a seek on the given VerticalSeekBar.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

public interface VerticalSeekListener {
	
	void onSeekStart (VerticalSeekBar seekBar);
	void onSeekStop (VerticalSeekBar seekBar);
}
