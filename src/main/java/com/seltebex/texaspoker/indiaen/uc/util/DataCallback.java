/*
 * Receives either a result, with two status codes and raw bytes, or a failure status with its
 * exception.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

public interface DataCallback {

	public void onResult(int requestStatus, int status, byte[] data);
	public void onError(int status, Exception e);
}
