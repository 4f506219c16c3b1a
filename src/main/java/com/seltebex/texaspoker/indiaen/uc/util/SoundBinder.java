/*
 * Loads the table sound effects into the owning service's sound pool and gives callers ids to play
 * them by. Each playSound call starts its own thread running a PlaySoundTask, and release frees
 * the shared pool and clears the service's reference to it.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.os.Binder;

import com.seltebex.texaspoker.indiaen.uc.R;

public class SoundBinder extends Binder {

	final MusicService service;

	/**
	 * Each id stays 0 until its load returns, and PlaySoundTask ignores an id of 0.
	 */
	public int chipInSound = 0;
	public int collectChipsSound = 0;
	public int fiveSecondsLeftSound = 0;
	public int flopCardSound = 0;
	public int halfTimeLeftSound = 0;
	public int handCardSound = 0;
	public int myTurnSound = 0;
	public int otherTurnSound = 0;
	public int publicCard123Sound = 0;
	public int publicCard45Sound = 0;
	public int shuffleSound = 0;
	public int foldSound = 0;

	/**
	 * The service's soundPool must already exist when this runs. Each load returns an id
	 * immediately, even though decoding continues in the pool.
	 */
	public SoundBinder(MusicService service) {
		this.service = service;
		this.chipInSound = this.service.soundPool.load(service, R.raw.chipin, 1);
		this.collectChipsSound = this.service.soundPool.load(service, R.raw.colectchips, 1);
		this.fiveSecondsLeftSound = this.service.soundPool.load(service, R.raw.fivesecondsleft, 1);
		this.flopCardSound = this.service.soundPool.load(service, R.raw.flopcard, 1);
		this.halfTimeLeftSound = this.service.soundPool.load(service, R.raw.halftimeleft, 1);
		this.handCardSound = this.service.soundPool.load(service, R.raw.handcard, 1);
		this.myTurnSound = this.service.soundPool.load(service, R.raw.myturn, 1);
		this.otherTurnSound = this.service.soundPool.load(service, R.raw.otherturn, 1);
		this.publicCard123Sound = this.service.soundPool.load(service, R.raw.publiccard123, 1);
		this.publicCard45Sound = this.service.soundPool.load(service, R.raw.publiccard45, 1);
		this.shuffleSound = this.service.soundPool.load(service, R.raw.shuffle, 1);
		this.foldSound = this.service.soundPool.load(service, R.raw.fold, 1);
	}
	
	/**
	 * Setting the field to null makes later playSound calls skip silently, and a second release
	 * does nothing.
	 */
	public void release () {
		if (service.soundPool != null) {
			service.soundPool.release();
			service.soundPool = null;
		}
	}
	
	/**
	 * Returns at once. Playback happens on a new thread for each call.
	 */
	public void playSound(int sound) {
		new Thread (new PlaySoundTask (this, sound)).start();
	}
}
