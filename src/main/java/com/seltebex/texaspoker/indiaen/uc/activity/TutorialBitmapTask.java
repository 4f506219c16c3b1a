/*
 * Decodes a drawable resource on a background thread at the requested width and height, then
 * stores it in the tutorial view's bitmap cache keyed by the resource id as a string.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class TutorialBitmapTask extends AsyncTask<Integer, Void, Bitmap>
{
  final TutorialView tutorialView;
  int height;
  int width;

  public TutorialBitmapTask(TutorialView paramTutorialView, int paramInt1, int paramInt2)
  {
    this.tutorialView = paramTutorialView;
    this.width = paramInt1;
    this.height = paramInt2;
  }

  protected Bitmap loadBitmap(Integer... paramArrayOfInteger)
  {
    // Only the first id argument is read; its cache key is the decimal digits of that Integer, so
    // the same resource always maps to the same key.
    Bitmap localBitmap = TutorialView.decodeSampledBitmap(this.tutorialView.getResources(), paramArrayOfInteger[0].intValue(), this.width, this.height);
    this.tutorialView.cacheBitmap(String.valueOf(paramArrayOfInteger[0]), localBitmap);
    return localBitmap;
  }

  @Override
  protected Bitmap doInBackground(Integer... paramArrayOfInteger)
  {
    return loadBitmap(paramArrayOfInteger);
  }
}
