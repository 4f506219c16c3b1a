package com.seltebex.texaspoker.indiaen.uc.gif;

/**
 * Interface definition for a callback that receives a message.
 */
public interface MessageListener {

	/**
	 * Invoked with a message.
	 * 
	 * @param message
	 *            The message.
	 */
	void onMessage(String message);

}
