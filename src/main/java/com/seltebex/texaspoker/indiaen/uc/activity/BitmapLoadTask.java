/*
 * Decodes a drawable resource on a background thread at a requested width and height, then stores
 * it in the table view's bitmap cache keyed by the resource id as a string.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap>
{
  final TableViewHD tableView;
  int height;
  int width;

  public BitmapLoadTask(TableViewHD paramTableViewHD, int paramInt1, int paramInt2)
  {
    this.tableView = paramTableViewHD;
    this.width = paramInt1;
    this.height = paramInt2;
  }

  protected Bitmap loadBitmap(Integer... paramArrayOfInteger)
  {
    // Only the first id in the arguments is read; width and height go to the sampled decoder as
    // the target size.
    Bitmap localBitmap = TableViewHD.decodeSampledBitmap(this.tableView.getResources(), paramArrayOfInteger[0].intValue(), this.width, this.height);
    this.tableView.cacheBitmap(String.valueOf(paramArrayOfInteger[0]), localBitmap);
    return localBitmap;
  }

  @Override
  protected Bitmap doInBackground(Integer... paramArrayOfInteger)
  {
    return loadBitmap(paramArrayOfInteger);
  }
}
