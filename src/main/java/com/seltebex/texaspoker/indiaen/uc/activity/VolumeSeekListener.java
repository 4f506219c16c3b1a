/*
 * Keeps the music stream volume in step with a settings seek bar. Only user changes are applied,
 * with the progress value passed directly as the volume index and no UI flags.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SettingsView settingsView;

    VolumeSeekListener(SettingsView settingsview) {
        super();
        this.settingsView = settingsview;
    }

    public void onProgressChanged(SeekBar seekbar,
			int value,
			boolean fromuser) {

		// Calls to setProgress from code arrive with fromuser false and so leave the volume
		// unchanged.
		if (fromuser) {
			settingsView.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					value, 0);
		}
            }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
