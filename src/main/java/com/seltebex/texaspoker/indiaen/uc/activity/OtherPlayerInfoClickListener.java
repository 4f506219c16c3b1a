/*
 * Builds and shows the info dialog for a tapped seat. It closes any open dialog, then inflates the
 * dialog layout and a two-page expression pager with dot indicators. It fills the portrait, name,
 * balance, level and region from the PlayerSeat in the view tag, and sets up a chip seek bar and
 * text box limited by the remaining time. Buttons are wired to the table view's shared listeners,
 * and view tags carry the seat and the chip text box to whatever handles those clicks. The new
 * dialog is kept in tableView.currentDialog so later clicks can close it.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DefinedSeekBar;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import java.util.ArrayList;

/**
 * 其余座位按钮监听器
 */
class OtherPlayerInfoClickListener implements View.OnClickListener 
{

    final TableViewHD tableView;
    
    OtherPlayerInfoClickListener(final TableViewHD tableView)
    {
        this.tableView = tableView;
    }
    
    @Override
    public void onClick(View view)
    {
        /**
         * 如果当前对话框未关闭，先关闭
         */
        if (tableView.currentDialog != null && tableView.currentDialog.isShowing())
        {
            tableView.currentDialog.dismiss();
            tableView.currentDialog = null;
        }
        
        final LayoutInflater inflater = (LayoutInflater) tableView.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater, no dialog is built or shown, and the old one is already closed.
        if (inflater == null)
        {
            return;
        }
        
        final View dialogContent = inflater.inflate(R.layout.table_otherplayer_info_dialog_hd, null);
        
        /**
         * 寻找对应控件
         */
        final ImageView main_iv = (ImageView) dialogContent.findViewById(R.id.table_otherplayer_info_portrait_iv);
        final ImageView sex_iv = (ImageView) dialogContent.findViewById(R.id.table_otherplayer_info_sex_iv);
        final TextView name = (TextView) dialogContent.findViewById(R.id.table_otherplayer_info_name_tv);
        final TextView level = (TextView) dialogContent.findViewById(R.id.table_otherplayer_info_level_tv);
        final TextView remainChip = (TextView) dialogContent.findViewById(R.id.table_otherplayer_info_remaining_chips_tv);
        final TextView perInitials = (TextView) dialogContent.findViewById(R.id.table_otherplayer_info_region_tv);
        final ImageButton addFriends = (ImageButton) dialogContent.findViewById(R.id.table_otherplayer_info_addfriends_btn);
        final ImageButton nodeGiving = (ImageButton) dialogContent.findViewById(R.id.table_otherplayer_info_close_btn);
        final ImageButton gift = (ImageButton) dialogContent.findViewById(R.id.table_otherplayer_info_gift_btn);
        
        final DefinedSeekBar chipSt = (DefinedSeekBar) dialogContent.findViewById(R.id.table_otherplayer_info_chips_sb);
        final EditText chipTv = (EditText) dialogContent.findViewById(R.id.table_otherplayer_info_chips_tv);
        final LinearLayout chipLl = (LinearLayout) dialogContent.findViewById(R.id.table_otherplayer_info_chips);
        
        final ViewPager viewPager = (ViewPager) dialogContent.findViewById(R.id.table_otherplayer_info_viewpager);
        final LinearLayout viewPagerPoints = (LinearLayout) dialogContent.findViewById(R.id.table_ohterplayer_info_viewpager_points);
        
        final ArrayList<View> viewPages = new ArrayList<View>();
        
        // The two dots are stored in page order and passed to the page-change listener together
        // with four nulls.
        final ImageView[] points = new ImageView[2];
        final View viewPager1 = inflater.inflate(R.layout.table_otherplayer_interaction_viewpager1_hd, null);
        final View viewPager2 = inflater.inflate(R.layout.table_otherplayer_interaction_viewpager2_hd, null);
        
        viewPages.add(viewPager1);
        viewPages.add(viewPager2);
        
        final int height = tableView.resources.getDimensionPixelSize(R.dimen.layy10);
        final int width = tableView.resources.getDimensionPixelSize(R.dimen.layx10);
        
        // Both dots share one square LayoutParams whose sides use the layy10 size; the layx10 size
        // is used only as the left margin.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(height, height);
        layout.leftMargin = width;
        
        ImageView dotView1 = new ImageView(tableView);
        ImageView dotView2 = new ImageView(tableView);
        
        dotView1.setBackgroundResource(R.drawable.gift_dot);
        dotView2.setBackgroundResource(R.drawable.gift_dot_hl);
        
        points[0] = dotView1;
        points[1] = dotView2;
        
        viewPagerPoints.addView(dotView1,layout);
        viewPagerPoints.addView(dotView2,layout);
        
        HallPagerAdapter pagerAdapter = new HallPagerAdapter(viewPages);
        GiftPageChangeListener onPageChangeListener = new GiftPageChangeListener(points,null, null, null, null); 
        
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(onPageChangeListener);
        
        
	    // Expression buttons 1 to 5 are on the first page and 6 to 9 on the second, so each is
	    // looked up in its own page view.
	    final ImageButton ibnExpment1 = (ImageButton) viewPager1.findViewById(R.id.interaction_expression_imgbtn1);
	    final ImageButton ibnExpment2 = (ImageButton) viewPager1.findViewById(R.id.interaction_expression_imgbtn2);
	    final ImageButton ibnExpment3 = (ImageButton) viewPager1.findViewById(R.id.interaction_expression_imgbtn3);
	    final ImageButton ibnExpment4 = (ImageButton) viewPager1.findViewById(R.id.interaction_expression_imgbtn4);
	    final ImageButton ibnExpment5 = (ImageButton) viewPager1.findViewById(R.id.interaction_expression_imgbtn5);
	    final ImageButton ibnExpment6 = (ImageButton) viewPager2.findViewById(R.id.interaction_expression_imgbtn6);
	    final ImageButton ibnExpment7 = (ImageButton) viewPager2.findViewById(R.id.interaction_expression_imgbtn7);
	    final ImageButton ibnExpment8 = (ImageButton) viewPager2.findViewById(R.id.interaction_expression_imgbtn8);
	    final ImageButton ibnExpment9 = (ImageButton) viewPager2.findViewById(R.id.interaction_expression_imgbtn9);
       
        
        // A null tag skips all the filling and wiring below, but the unfilled dialog is still
        // created and shown.
        PlayerSeat mPlayer = (PlayerSeat) view.getTag();
        if (mPlayer != null)
        {
            final int mPlayerID = mPlayer.getSeatId();
            
            if (tableView.selfPlayer != null)
            {
                final int myPlayerID = tableView.selfPlayer.getPropId();
                // When the seat's getSeatId() equals the own player's getPropId(), the method
                // returns before any dialog is created; the old dialog was already closed above.
                if (mPlayerID == myPlayerID)
                    return;
            }
            
            // Known friends get the delete-friend image on the same button; the click listener set
            // later is the same either way.
            if (tableView.isFriend(String.valueOf(mPlayerID)))
                addFriends.setBackgroundResource(R.drawable.table_otherplayerinfo_delfriends_selector);
            
            /**
             * 设置性别图片
             */
            if (mPlayer.getCardCount() == 0)
            {
                main_iv.setImageResource(R.drawable.personinfo_photo);
                sex_iv.setBackgroundResource(R.drawable.table_otherplayerinfo_male);
            }
            else
            {
                main_iv.setImageResource(R.drawable.personinfo_photo_female);
                sex_iv.setBackgroundResource(R.drawable.table_otherplayerinfo_female);
            }
            final String s = mPlayer.getImageUrl();
            tableView.imageLoader3.displayImage(s, main_iv);
            
            /**
             * 设置下方文字
             */
            name.setText(mPlayer.getText());
            remainChip.setText(new StringBuilder(String.valueOf(tableView.getString(R.string.table_dlg_remaining_chips))).append(CommonResources.getInstance().formatWithCommas(mPlayer.getBalance())).toString());
            
            // The level is the first whose cumulative exp (the level table) reaches the player's exp.
            int playerExp = mPlayer.getTimeout();
            // Worked example: if getItemCount returns 100 for level 1 and 300 for level 2, a
            // player with 250 exp fails at level 1, passes at level 2 and is shown as level 2.
            short playerLevel = 1;
            // getItemCount is called once per level, first with 1 and again after each increment
            // at the bottom of the body.
            for (int levelExp = tableView.getItemCount(playerLevel);; levelExp = tableView.getItemCount(playerLevel))
            {
                // A zero table amount also stops the count. This branch always ends the loop,
                // so the dialog setup below runs once.
                if ((levelExp == 0) || (playerExp <= levelExp))
                {
                    level.setText(new StringBuilder(String.valueOf(tableView.getString(R.string.personinfo_level))).append(playerLevel).toString());
                    perInitials.setText(new StringBuilder(String.valueOf(tableView.getString(R.string.table_otherplayerinfo_region))).append(mPlayer.getUserId()).toString());
                    
                    // maxChips is the remaining time capped at 1000, divided by 1.05 and
                    // truncated. For example, 500 gives 476 and 1000 to 1049 give 952. From 1050
                    // up it is set to exactly 1000.
                    int cappedChips = (int) Math.min(tableView.getRemainingTime(), 1000L);
                    int maxChips = (int) (cappedChips / 1.05D);
                    
                    if (tableView.getRemainingTime() >= 1050L)
                        maxChips = 1000;
                    
                    // The bar counts from 0 while the text box starts at 1, so progress p means
                    // p+1 chips and the maximum is maxChips - 1. ChipsInputWatcher keeps the same
                    // offset.
                    chipSt.setProgress(0);
                    chipSt.setMax(maxChips - 1);
                    chipTv.setText("1");
                    
                    // The watcher is added after the starting text is set, so the initial "1" does
                    // not trigger it.
                    chipTv.addTextChangedListener(new ChipsInputWatcher(this, maxChips, chipTv, chipSt));
                    
                    /**
                     * 设置对话框监听器
                     */
                    nodeGiving.setOnClickListener(tableView.allInClickListener);
                    addFriends.setOnClickListener(tableView.allInClickListener);
                    chipLl.setOnClickListener(tableView.allInClickListener);
                    gift.setOnClickListener(tableView.allInClickListener);
                    chipSt.setOnSeekBarChangeListener(tableView.seekBarCallback);
                    
                    /**
                     * tag设置
                     */
                    chipTv.setTag(mPlayer);
                    chipSt.setTag(chipTv);
                    chipLl.setTag(chipTv);
                    addFriends.setTag(chipTv);
                    
                    // The expression quota is read from the data store again on every dialog open.
                    // With a quota above zero, the nine buttons get their own images; otherwise
                    // they keep the layout's look but are still clickable.
                    tableView.expressionQuota = SdkManager.getDataStore().getExpressionCount();
                    if(tableView.expressionQuota > 0)
                    {
                    	ibnExpment1.setBackgroundResource(R.drawable.interaction_expression_imgbtn1);
                    	ibnExpment2.setBackgroundResource(R.drawable.interaction_expression_imgbtn2);
                    	ibnExpment3.setBackgroundResource(R.drawable.interaction_expression_imgbtn3);
                    	ibnExpment4.setBackgroundResource(R.drawable.interaction_expression_imgbtn4);
                    	ibnExpment5.setBackgroundResource(R.drawable.interaction_expression_imgbtn5);
                    	ibnExpment6.setBackgroundResource(R.drawable.interaction_expression_imgbtn6);
                    	ibnExpment7.setBackgroundResource(R.drawable.interaction_expression_imgbtn7);
                    	ibnExpment8.setBackgroundResource(R.drawable.interaction_expression_imgbtn8);
                    	ibnExpment9.setBackgroundResource(R.drawable.interaction_expression_imgbtn9);
                    }

                    ibnExpment1.setOnClickListener(tableView.actionListener);
                    ibnExpment2.setOnClickListener(tableView.actionListener);
                    ibnExpment3.setOnClickListener(tableView.actionListener);
                    ibnExpment4.setOnClickListener(tableView.actionListener);
                    ibnExpment5.setOnClickListener(tableView.actionListener);
                    ibnExpment6.setOnClickListener(tableView.actionListener);
                    ibnExpment7.setOnClickListener(tableView.actionListener);
                    ibnExpment8.setOnClickListener(tableView.actionListener);
                    ibnExpment9.setOnClickListener(tableView.actionListener);
                    
                    
                    // The seek bar thumb is loaded from the raw drawable at the layx50 by layy25
                    // size.
                    int thumbWidth = tableView.resources.getDimensionPixelSize(R.dimen.layx50);
                    int thumbHeight = tableView.resources.getDimensionPixelSize(R.dimen.layy25);
                    chipSt.setThumb(CommonResources.getInstance().loadScaledDrawableFromRaw(tableView, R.drawable.table_raise_popupwindow_sb_thumb, thumbWidth, thumbHeight));
                    
                    // Each expression button carries the seat, so the shared actionListener can
                    // read the target seat from the clicked view.
                    ibnExpment1.setTag(mPlayer);
                    ibnExpment2.setTag(mPlayer);
                    ibnExpment3.setTag(mPlayer);
                    ibnExpment4.setTag(mPlayer);
                    ibnExpment5.setTag(mPlayer);
                    ibnExpment6.setTag(mPlayer);
                    ibnExpment7.setTag(mPlayer);
                    ibnExpment8.setTag(mPlayer);
                    ibnExpment9.setTag(mPlayer);
                    
                    // This break leaves the endless level loop and is the loop's only exit.
                    break;
                }
                
                // No match at this level, so the next level's table amount is tried.
                playerLevel++;
            }
            
        }
        
        // The dialog is created only after its content is filled, and kept in currentDialog so the
        // next info click or an action click in the dialog can dismiss it.
        tableView.currentDialog = new Dialog(tableView, R.style.Theme_Style_Dialogstyle);
        final int dialogWidth = tableView.resources.getDimensionPixelSize(R.dimen.layx505);
        final int dialogHeight = tableView.resources.getDimensionPixelSize(R.dimen.layy335);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dialogWidth, dialogHeight);
        
        tableView.currentDialog.addContentView(dialogContent, params);
        // A touch outside cancels the dialog without clearing currentDialog; the isShowing checks
        // before each dismiss cover that case.
        tableView.currentDialog.setCanceledOnTouchOutside(true);
        tableView.currentDialog.show();
    }
    
}
