/*
 * Dialog button listener that cancels the helper's current alert when pressed; DialogHelper
 * attaches it to the single button of message dialogs.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.content.DialogInterface;

/**
 *  确定事件 
 *
 */
class OkClickListener implements DialogInterface.OnClickListener
{

    final DialogHelper dialogHelper;

    OkClickListener(DialogHelper dialogHelper)
    {
        super();
        this.dialogHelper = dialogHelper;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialogHelper.cancelAlert();
    }
    
}
