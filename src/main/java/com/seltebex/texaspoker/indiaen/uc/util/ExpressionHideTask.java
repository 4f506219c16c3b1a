/*
 * Runnable that ChatBubbleView posts in hide slot 9; running it removes both the expression image
 * and its amount text.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

class ExpressionHideTask implements Runnable {
	final ChatBubbleView owner;
	private final byte position;
	private final int type;

	ExpressionHideTask(ChatBubbleView owner, byte position, int type) {
		this.owner = owner;
		this.position = position;
		this.type = type;
	}

	@Override
	public void run() {
		owner.removeViews(position, type);
	}
}
