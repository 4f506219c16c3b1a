/*
 * Handles messages for FeedbackView. what 1 carries a server response code in arg1, and what 2
 * only closes the loading dialog. For what 1 the dialog is closed first, then arg1 selects an
 * error report, table entry, maintenance notice, championship broadcast or data-error dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class FeedbackHandler extends Handler
{
  final FeedbackView feedbackView;

  FeedbackHandler(FeedbackView paramFeedbackView)
  {
    this.feedbackView = paramFeedbackView;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 1)
    {
      this.feedbackView.dismissLoadingDialog();
      switch (paramMessage.arg1)
      {
      case 16384:
        // The exact-class check guards the cast, so a null obj or any other type is dropped; 16386
        // and 16423 use the same check.
        if ((paramMessage.obj != null) && (paramMessage.obj.getClass() == PacketReader.class))
          this.feedbackView.handleError((PacketReader)paramMessage.obj);
        break;
      case 16386:
        this.feedbackView.dismissLoadingDialog();
        if ((paramMessage.obj != null) && (paramMessage.obj.getClass() == PacketReader.class))
          this.feedbackView.enterTable((PacketReader)paramMessage.obj);
        break;
      case 16423:
        if ((paramMessage.obj != null) && (paramMessage.obj.getClass() == PacketReader.class))
          this.feedbackView.showMaintenanceDialog((PacketReader)paramMessage.obj);
        break;
      case 16465:
        this.feedbackView.showChampionshipBroadcast();
        break;
      // 16465 and 16523 read no payload from obj; any other code does nothing beyond closing the
      // dialog.
      case 16523:
        this.feedbackView.showDataErrorDialog();
        break;
      default:
        break;
      }
    }
    else if (paramMessage.what == 2)
      this.feedbackView.dismissLoadingDialog();
  }
}
