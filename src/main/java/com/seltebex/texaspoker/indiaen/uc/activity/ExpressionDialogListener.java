package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.DialogInterface;

class ExpressionDialogListener implements DialogInterface.OnClickListener {
    final TableExpressionClickListener clickListener;

    ExpressionDialogListener(TableExpressionClickListener listener) {
        clickListener=listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored. Whichever dialog button this listener is attached to opens
        // the chip purchase, as the phone table does.
        clickListener.tableView.purchaseChips();
    }
}
