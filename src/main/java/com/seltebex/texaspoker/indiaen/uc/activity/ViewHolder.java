/*
 * Holder for one group of views, from avatar, name and chips text to icons, action button,
 * progress view and badge. Other classes in the package fill and read its package-private fields,
 * and it has no behavior of its own.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.util.RectProgressView;

class ViewHolder {
    ImageView avatar;
    View container;
    TextView nameText;
    ImageButton actionButton;
    TextView chipsText;
    ImageView dealerIcon;
    ImageView winIcon;
    ImageView frameIcon;
    RectProgressView progressView;
    ImageView badge;
}
