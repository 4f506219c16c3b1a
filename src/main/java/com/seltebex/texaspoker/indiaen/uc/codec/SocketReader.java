/*
 * Callback given the socket's input stream when data is waiting, or null on failure.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

import java.io.InputStream;

public interface SocketReader {

	public int read(InputStream inputStream);
	
}
