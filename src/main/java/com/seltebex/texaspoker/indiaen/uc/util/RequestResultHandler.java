/*
 * Turns each HttpResult message into a DataCallback call on this handler's thread. Message 1 calls
 * onError with the exception payload, and message 2 calls onResult only when the payload is a byte
 * array.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.os.Handler;
import android.os.Message;

class RequestResultHandler extends Handler {
	final HttpRequester owner;

	RequestResultHandler(HttpRequester r) {
		owner = r;
	}

	@Override
	public void handleMessage(Message msg) {

		// Only messages that carry an HttpResult with a listener are acted on. Anything else is
		// dropped.
		if (msg.obj.getClass() == HttpResult.class) {
			HttpResult r = (HttpResult) msg.obj;
			if (r.listener != null) {
				if (msg.what == 1) {
					if ((r.payload != null) && (r.payload.getClass() == Exception.class)) {
						
						r.listener.onError(r.requestId, (Exception) r.payload);
					} else {
						// payload must not be null here
						r.payload.getClass();
						r.listener.onError(r.requestId, (Exception) r.payload);
					}
				} else if (msg.what == 2) {
					if ((r.payload != null) && (r.payload.getClass() == byte[].class)) {
						r.listener.onResult(r.requestId, r.statusCode, (byte[]) r.payload);
					} 
				}
			}
		}
	}
}
