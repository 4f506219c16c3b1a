/*
 * Bound service that loops a background track while clients are bound and hands them a SoundBinder
 * built on this service. onCreate must prepare the player before onBind starts it; onUnbind pauses
 * it and releases the binder, and onDestroy frees the player.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.IBinder;
import android.os.Vibrator;

import com.seltebex.texaspoker.indiaen.uc.R;

public class MusicService extends Service {
	private SoundBinder binder = null;
	private MediaPlayer mediaPlayer = null;
	SoundPool soundPool = null;
	private Vibrator vibrator = null;
	
	@Override
	public IBinder onBind(Intent intent) {
		if( binder == null ){
			binder = new SoundBinder(this);
		}
		mediaPlayer.start();
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		soundPool = new SoundPool(4, 3, 100);
		// The background music loops on the same music stream while a screen is bound.
		mediaPlayer = MediaPlayer.create(this, R.raw.music);
		mediaPlayer.setLooping(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mediaPlayer.release();
		AppUtils.logDebug("MusicService", "MusicService onDestroy()");
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		AppUtils.logDebug("MusicService", "MusicService onUnbind()");
		if(binder != null){
			binder.release();
		}
		mediaPlayer.pause();
		// The default result is false, so onRebind is not used and a later bind returns through
		// onBind, which resumes the music.
		return super.onUnbind(intent);
	}

}
