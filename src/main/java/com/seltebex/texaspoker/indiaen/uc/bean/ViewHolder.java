/*
 * Groups one prop row's name, time, icon and button views with the adapter; PropAdapter.getView
 * fills a new one per call.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
    public TextView nameText;
    public TextView timeText;
    public ImageView iconView;
    public Button actionButton;
    final PropAdapter adapter;

    ViewHolder(PropAdapter adapter)
    {
        this.adapter = adapter;
    }
}
