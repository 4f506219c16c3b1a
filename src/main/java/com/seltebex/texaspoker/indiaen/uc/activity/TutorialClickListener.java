/*
 * Click listener for the tutorial screen that closes the tutorial when the back button is pressed.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

class TutorialClickListener
  implements View.OnClickListener
{
  final TutorialView tutorialView;

  TutorialClickListener(TutorialView paramTutorialView)
  {
    this.tutorialView = paramTutorialView;
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    // Back falls out of the switch to the closeTutorial call below; any other id returns at
    // default.
    case R.id.back_btn:
    }
    this.tutorialView.closeTutorial();
  }
}
