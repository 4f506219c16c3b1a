package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.util.RectProgressView;

/**
 * The views of one seat container on the phone table, looked up once by initViews2 and kept as
 * the container's tag.
 */
class SeatViewHolder {
    ImageView avatar;
    View container;
    TextView nameText;
    ImageButton actionButton;
    TextView chipsText;
    ImageView dealerIcon;
    ImageView winIcon;
    ImageView frameIcon;
    RectProgressView progressView;
    ImageView winnerIcon;
}
