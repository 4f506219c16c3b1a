/*
 * Plain holder of the child views of one list row: several images, an action button, name and
 * score text, a progress view and the row root. Its fields are package-private and are filled in
 * by the code that builds the row.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.util.RectProgressView;

class ItemViewHolder
{
  ImageView arrowImage;
  ImageView avatar;
  ImageButton actionButton;
  ImageView chipImage;
  ImageView flagImage;
  ImageView badge;
  TextView nameText;
  RectProgressView progress;
  View root;
  TextView scoreText;
}
