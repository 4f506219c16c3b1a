/*
 * Keeps the tutorial page indicators in step with the ViewPager. When a page is selected, its
 * indicator gets the focus drawable and every other indicator gets the unfocused one. The scroll
 * callbacks do nothing.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.support.v4.view.ViewPager;

import com.seltebex.texaspoker.indiaen.uc.R;

class TutorialPageListener2
  implements ViewPager.OnPageChangeListener
{
  final TutorialView tutorialView;

  TutorialPageListener2(TutorialView paramTutorialView)
  {
    this.tutorialView = paramTutorialView;
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
  }

  // highlights the indicator of the selected page
  @Override
  public void onPageSelected(int paramInt)
  {
    int i = this.tutorialView.indicators.length;
    // Indicators are indexed directly by page number, so there must be at least as many indicators
    // as pages.
    this.tutorialView.indicators[paramInt].setBackgroundResource(R.drawable.tutorial_move_focus);
    for (int j = 0; j < i; j++)
    {
      if (j == paramInt)
        continue;
      this.tutorialView.indicators[j].setBackgroundResource(R.drawable.tutorial_move_not_focus);
    }
  }
}
