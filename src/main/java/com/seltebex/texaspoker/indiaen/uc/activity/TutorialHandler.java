/*
 * Handles messages for TutorialView. what 1 closes the loading dialog and dispatches on the
 * response code in arg1, and what 2 only closes the dialog.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;

class TutorialHandler extends Handler
{
  final TutorialView tutorialView;

  TutorialHandler(TutorialView paramTutorialView)
  {
    this.tutorialView = paramTutorialView;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 1)
    {
      this.tutorialView.dismissLoadingDialog();
      switch (paramMessage.arg1)
      {
      case 16384:
        // obj is passed on only when it is exactly a PacketReader; a null obj or any other type is
        // dropped. 16386 uses the same check.
        if ((paramMessage.obj != null) && (paramMessage.obj.getClass() == PacketReader.class))
          this.tutorialView.handleError((PacketReader)paramMessage.obj);
        break;
      case 16386:
        this.tutorialView.dismissLoadingDialog();
        if ((paramMessage.obj != null) && (paramMessage.obj.getClass() == PacketReader.class))
          this.tutorialView.enterTable((PacketReader)paramMessage.obj);
        break;
      // 16465 shows the broadcast without reading obj; any other code does nothing beyond closing
      // the dialog.
      case 16465:
        this.tutorialView.showChampionshipBroadcast();
        break;
      default:
        break;
      }
    }
    else if (paramMessage.what == 2)
      this.tutorialView.dismissLoadingDialog();
  }
}
