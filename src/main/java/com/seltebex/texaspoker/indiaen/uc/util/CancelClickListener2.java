/*
 * Dialog button listener that cancels the helper's current alert when pressed; DialogHelper
 * attaches it to the cancel button of confirm dialogs.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.content.DialogInterface;

/**
 * 取消事件
 * 
 */
class CancelClickListener2 implements DialogInterface.OnClickListener
{

    final DialogHelper dialogHelper;

    CancelClickListener2(DialogHelper dialogHelper)
    {
        super();
        this.dialogHelper = dialogHelper;
    }

    public void onClick(DialogInterface dialog, int i)
    {
        dialogHelper.cancelAlert();
    }
}
