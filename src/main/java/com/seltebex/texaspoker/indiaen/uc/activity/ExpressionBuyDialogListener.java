/*
 * Ignores which button was pressed and calls purchaseChips on the table screen, reached through
 * the owning ExpressionClickListener.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

class ExpressionBuyDialogListener implements DialogInterface.OnClickListener{

	final ExpressionClickListener listener;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        listener.tableView.purchaseChips();
	}
	
	ExpressionBuyDialogListener(ExpressionClickListener listener)
    {
    	this.listener = listener;
    }
}
