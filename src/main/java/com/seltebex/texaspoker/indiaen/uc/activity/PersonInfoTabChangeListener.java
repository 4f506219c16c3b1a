/*
 * Restyles the profile view's tab strip on every tab change. The current tab gets its selected
 * icon and a white title, and every other tab gets its normal icon and the unselected title
 * colour.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;

class PersonInfoTabChangeListener implements TabHost.OnTabChangeListener {
   PersonInfoTabChangeListener(PersonInfoView view) {
      this.personInfoView = view;
   }

   public void onTabChanged(String tabId) {
      // Icons are picked by tab index, so iconSelected and iconNormal need an entry for each tab
      // child.
      for(int i = 0; i < this.personInfoView.tabHost.getTabWidget().getChildCount(); ++i) {
         View v = this.personInfoView.tabHost.getTabWidget().getChildAt(i);
         // The shared tabIcon and tabTitle fields are overwritten for each tab and end up pointing
         // at the last tab's views.
         this.personInfoView.tabIcon = (ImageView)v.findViewById(R.id.tab_icon);
         this.personInfoView.tabTitle = (TextView)v.findViewById(R.id.tab_title);
         if(this.personInfoView.tabHost.getCurrentTab() == i) {
            this.personInfoView.tabIcon.setBackgroundResource(this.personInfoView.iconSelected[i]);
            this.personInfoView.tabTitle.setTextColor(this.personInfoView.getResources().getColor(R.color.white));
         } else {
            this.personInfoView.tabIcon.setBackgroundResource(this.personInfoView.iconNormal[i]);
            this.personInfoView.tabTitle.setTextColor(this.personInfoView.getResources().getColor(R.color.dialog_title_tv_unselect));
         }
      }

   }

   final PersonInfoView personInfoView;
}
