/*
 * ArrayAdapter that shows each SeatInfo as one TextView line made of its avatar URL value, a colon
 * string and its nickname. Rows take alternate colours by position.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo;

public class TextListAdapter extends ArrayAdapter<SeatInfo>
{
  private int evenColor;
  private int oddColor;
  private int textSize;
  private Context context = null;

  public TextListAdapter(Context paramContext, int paramInt1, int paramInt2, int paramInt3)
  {
    // Resource 0 is passed because getView builds its own TextView and never inflates a layout.
    super(paramContext, 0);
    this.context = paramContext;
    this.textSize = paramInt1;
    this.evenColor = paramInt2;
    this.oddColor = paramInt3;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    SeatInfo localSeatInfo = getItem(paramInt);
    if (localSeatInfo == null)
    {
      // A null item returns null instead of a view.
      paramView = null;
    }
    else
    {
      if (paramView == null)
      {
        // Text size is set only on new views, with unit 0 (TypedValue.COMPLEX_UNIT_PX), so
        // textSize is in pixels and recycled views keep it.
        paramView = new TextView(this.context);
        ((TextView)paramView).setTextSize(0, this.textSize);
      }
      // Positions 0, 2, 4 get evenColor and 1, 3, 5 get oddColor; the colour is set on every bind,
      // so recycled views are recoloured.
      if (paramInt % 2 == 0)
        ((TextView)paramView).setTextColor(this.evenColor);
      else
        ((TextView)paramView).setTextColor(this.oddColor);
      ((TextView)paramView).setText(localSeatInfo.getAvatarUrl() + this.context.getResources().getString(R.string.colon) + localSeatInfo.getNickname());
    }
    return paramView;
  }
}
