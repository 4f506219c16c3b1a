package com.seltebex.texaspoker.indiaen.uc.gif;

/**
 * Defines if and how a GIF covers the background while playing.
 */
public enum CoverMode {
  WAIT_FINISH(0),
  SYNC_DECODER(1),
  COVER(2);
  /**
   * Each mode carries a fixed numeric code that does not depend on declaration order.
   */
  final int value;
  CoverMode(int value) {
    this.value = value;
  }
}
