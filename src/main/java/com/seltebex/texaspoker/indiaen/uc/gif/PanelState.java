/*
 * States a slide panel moves through between touch down and the end of its slide animation.
 */
package com.seltebex.texaspoker.indiaen.uc.gif;

/**
 * Panel states
 */
enum PanelState {
	ABOUT_TO_ANIMATE, ANIMATING, READY, TRACKING, FLYING
}
