/*
 * Tab-change listener for FriendActivity whose callback is empty, so switching tabs does no work
 * here.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.widget.TabHost;

class FriendTabListener
  implements TabHost.OnTabChangeListener
{
  final FriendActivity friendActivity;

  FriendTabListener(FriendActivity paramFriendActivity)
  {
    this.friendActivity = paramFriendActivity;
  }

  @Override
  public void onTabChanged(String paramString)
  {
  }
}
