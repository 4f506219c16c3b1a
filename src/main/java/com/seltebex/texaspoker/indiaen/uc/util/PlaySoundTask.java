/*
 * Plays one sound once on a worker thread, at full volume on both channels with no looping and
 * normal speed. It does nothing when the pool has been released or the id is zero.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

class PlaySoundTask implements Runnable {

	final SoundBinder owner;
	private final int soundId;
	
	PlaySoundTask (final SoundBinder owner, final int soundId) {
		this.owner = owner;
		this.soundId = soundId;
	}
	
	@Override
	public void run() {
		if (owner.service.soundPool != null && this.soundId != 0) {
			owner.service.soundPool.play(this.soundId, 1, 1, 1, 0, 1);
		}
	}

}
