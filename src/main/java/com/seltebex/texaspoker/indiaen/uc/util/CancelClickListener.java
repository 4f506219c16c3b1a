/*
 * Closes the dialog when its button is pressed, without starting an install; it keeps the handler
 * that created it.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final UpdateHandler handler;
	
	CancelClickListener (UpdateHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
