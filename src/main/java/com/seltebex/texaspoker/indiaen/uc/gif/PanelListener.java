package com.seltebex.texaspoker.indiaen.uc.gif;

/**
 * Interface definition for a callback to be triggered when a Panel (e.g. a
 * slider) is open or closed.
 */
public interface PanelListener {

  /**
   * Invoked when the Panel becomes fully closed.
   *
   * @param panel The Panel whose state has changed.
   */
  void onClose(Panel panel);

  /**
   * Invoked when the Panel becomes fully opened.
   *
   * @param panel The Panel whose state has changed.
   */
  void onOpen(Panel panel);
}
