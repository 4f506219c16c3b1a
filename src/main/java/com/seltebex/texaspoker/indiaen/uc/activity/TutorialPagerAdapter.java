/*
 * Pager adapter that serves the tutorial's prebuilt page views. The key object for each page is
 * its View, which is added to the container when the page is shown and removed when it is
 * destroyed.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class TutorialPagerAdapter extends PagerAdapter
{
  final TutorialView tutorialView;

  TutorialPagerAdapter(TutorialView paramTutorialView)
  {
    this.tutorialView = paramTutorialView;
  }

  @Override
  public int getCount()
  {
    return this.tutorialView.pageViews.size();
  }

  @Override
  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    // An identity check is enough because instantiateItem returns the View itself as the page's
    // key.
    return paramView == paramObject;
  }

  @Override
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    paramViewGroup.addView((View)this.tutorialView.pageViews.get(paramInt));
    return this.tutorialView.pageViews.get(paramInt);
  }

  @Override
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    // Removes the view by position from pageViews rather than using the passed object; both refer
    // to the same view.
    paramViewGroup.removeView((View)this.tutorialView.pageViews.get(paramInt));
  }
}
