/*
 * Holds one packet and, when run on the posting Handler's thread, passes it to the hall view's
 * showLoginReward.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class DelayedShowRunnable implements Runnable {
	final HallViewHandler handler;
  private final PacketReader packet;

  DelayedShowRunnable(HallViewHandler handler, PacketReader packet) {
    this.handler = handler;
    this.packet = packet;
  }

  @Override
  public void run() {
    handler.view.showLoginReward(packet);
  }
}
