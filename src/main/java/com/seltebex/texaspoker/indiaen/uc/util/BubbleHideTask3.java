/*
 * Runnable that ChatBubbleView posts for a bubble at position 3; after the delay it calls
 * removeViews with its stored position and type.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

class BubbleHideTask3 implements Runnable {
	final ChatBubbleView owner;
	private final byte position;
	private final int type;

	BubbleHideTask3(ChatBubbleView owner, byte position, int type) {
		this.owner = owner;
		this.position = position;
		this.type = type;
	}

	@Override
	public void run() {
		owner.removeViews(position, type);
	}
}
