/*
 * Builds and shows the info dialog for a tapped seat: portrait, name, level, chips and region, a
 * chip amount picker, and a two-page pager of expression buttons. It reads the PlayerSeat from the
 * tapped view's tag and spreads it through tags on the dialog's controls, so later click handlers
 * can find the seat. The finished dialog is stored in tableView.dialog, the single slot that this
 * and the other table listeners check and dismiss before opening a new one or after acting.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

class PlayerInfoClickListener implements View.OnClickListener{

	final TableView tableView;
	
	@Override
	public void onClick(View view) {
		// Any dialog already open is closed first, so the earlier window is not left showing when
		// tableView.dialog is reassigned below; this happens even if the tap turns out to be on
		// the player's own seat.
		if (tableView.dialog != null && tableView.dialog.isShowing())
		{
			tableView.dialog.dismiss();
			tableView.dialog=null;
		}
        //得到传递过来的数据
		PlayerSeat temp = (PlayerSeat)view.getTag();
		// A view with no PlayerSeat tag does nothing beyond closing the earlier dialog.
		if (temp != null)
		{
			LayoutInflater inflater = (LayoutInflater) tableView.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (inflater!=null)
			{
				final View dialogView = inflater.inflate(R.layout.table_otherplayer_info_dialog,null);
				
			    ImageView	chatIv = (ImageView)dialogView.findViewById(R.id.table_otherplayer_info_portrait_iv);//头像
			    ImageView	sexIv = (ImageView)dialogView.findViewById(R.id.table_otherplayer_info_sex_iv);//性别
				TextView	nameTv = (TextView)dialogView.findViewById(R.id.table_otherplayer_info_name_tv);//姓名
				TextView    levelTv = (TextView)dialogView.findViewById(R.id.table_otherplayer_info_level_tv);//等级
				TextView    chipsTv = (TextView)dialogView.findViewById(R.id.table_otherplayer_info_remaining_chips_tv);//剩余筹码
				TextView    regionTv = (TextView)dialogView.findViewById(R.id.table_otherplayer_info_region_tv);
		    	ImageButton addFriendsBtn = (ImageButton)dialogView.findViewById(R.id.table_otherplayer_info_addfriends_btn);
		    	ImageButton closeBtn = (ImageButton)dialogView.findViewById(R.id.table_otherplayer_info_close_btn);
		    	ImageButton giftBtn = (ImageButton)dialogView.findViewById(R.id.table_otherplayer_info_gift_btn);
		    	DefinedSeekBar chipsSeekBar =  (DefinedSeekBar)dialogView.findViewById(R.id.table_otherplayer_info_chips_sb);
		    	final EditText chipsTextView = (EditText)dialogView.findViewById(R.id.table_otherplayer_info_chips_tv);
		    	LinearLayout  chipsLayout = (LinearLayout)dialogView.findViewById(R.id.table_otherplayer_info_chips);	
		    	ViewPager viewPager = (ViewPager) dialogView.findViewById(R.id.table_otherplayer_info_viewpager);
		    	LinearLayout ll_dotlayout = (LinearLayout) dialogView.findViewById(R.id.table_ohterplayer_info_viewpager_points);
		    	//礼物和表情
		    	ArrayList<View> views = new ArrayList<View>();
		    	// The pager has two pages: buttons 1 to 5 live on the first and 6 to 9 on the
		    	// second, and each page has one dot in dots.
		    	ImageView[] dots = new ImageView[2];
		    	View view1 = inflater.inflate(R.layout.table_otherplayer_interaction_viewpager1, null);
		    	View view2 = inflater.inflate(R.layout.table_otherplayer_interaction_viewpager2, null);
		    	//初始化表情
		    	ImageButton expressionImgbtn1 = (ImageButton) view1.findViewById(R.id.interaction_expression_imgbtn1);
		    	ImageButton expressionImgbtn2 = (ImageButton) view1.findViewById(R.id.interaction_expression_imgbtn2);
		    	ImageButton expressionImgbtn3 = (ImageButton) view1.findViewById(R.id.interaction_expression_imgbtn3);
		    	ImageButton expressionImgbtn4 = (ImageButton) view1.findViewById(R.id.interaction_expression_imgbtn4);
		    	ImageButton expressionImgbtn5 = (ImageButton) view1.findViewById(R.id.interaction_expression_imgbtn5);
		    	ImageButton expressionImgbtn6 = (ImageButton) view2.findViewById(R.id.interaction_expression_imgbtn6);
		    	ImageButton expressionImgbtn7 = (ImageButton) view2.findViewById(R.id.interaction_expression_imgbtn7);
		    	ImageButton expressionImgbtn8 = (ImageButton) view2.findViewById(R.id.interaction_expression_imgbtn8);
		    	ImageButton expressionImgbtn9 = (ImageButton) view2.findViewById(R.id.interaction_expression_imgbtn9);
		    	views.add(view1);
		    	views.add(view2);
		    	// Each dot is a square of the layy14 size with a left margin of the layx10 size;
		    	// both dot ImageViews are added with this one LayoutParams object.
		    	int x10 = tableView.resources.getDimensionPixelSize(R.dimen.layy14);		
		    	int x50 = tableView.resources.getDimensionPixelSize(R.dimen.layx10);	
		    	LinearLayout.LayoutParams margin_params = new LinearLayout.LayoutParams(x10, x10);
		    	margin_params.leftMargin = x50;
		    	ImageView imageView1 = new ImageView(tableView);
		    	ImageView imageView2 = new ImageView(tableView);
		    	//初始化dot图标
		    	imageView1.setBackgroundResource(R.drawable.gift_dot);
		    	imageView2.setBackgroundResource(R.drawable.gift_dot_hl);
		    	dots[0] = imageView1;
		    	dots[1] = imageView2;
		    	ll_dotlayout.addView(imageView1, margin_params);
		    	ll_dotlayout.addView(imageView2, margin_params);
		    	HallPagerAdapter viewPagerAdapter = new HallPagerAdapter(views);
		    	GiftPageChangeListener viewPagerListener = new GiftPageChangeListener(dots, null, null, null, null);
		    	viewPager.setAdapter(viewPagerAdapter);
		    	viewPager.setOnPageChangeListener(viewPagerListener);
				if (temp != null)
				{
					// Returning here skips creating a dialog, so tapping a seat whose id equals
					// gameState.getState() only closes the previous dialog.
					int seatIndex = temp.getSeatId();
					//点击是自己则不弹出框
					if (tableView.gameState != null && seatIndex == tableView.gameState.getState()) return ;
					//增加好友处理
					String seatIndexString = String.valueOf(seatIndex);
					// hasPlayerNamed is given the seat id as a string; when it is true the
					// add-friend button is restyled with the delete-friends selector, while its
					// listener stays the same.
					if (tableView.hasPlayerNamed(seatIndexString))//删除好友
					{
						addFriendsBtn.setBackgroundResource(R.drawable.table_otherplayerinfo_delfriends_selector);
					}
					//按性别设置默认头像
					int imgSource =0;
					// A card count of zero picks the male portrait and icon and any other count
					// the female ones; both portraits are scaled to the layy150 size.
					if (temp.getCardCount() == 0)
					{
						imgSource = R.drawable.personinfo_photo;
					    tableView.setImageResource(chatIv,imgSource,tableView.resources.getDimensionPixelSize(R.dimen.layy150),tableView.resources.getDimensionPixelSize(R.dimen.layy150));
					    sexIv.setBackgroundResource(R.drawable.table_otherplayerinfo_male);
					}
					else 
					{
						imgSource = R.drawable.personinfo_photo_female;
					    tableView.setImageResource(chatIv,imgSource,tableView.resources.getDimensionPixelSize(R.dimen.layy150),tableView.resources.getDimensionPixelSize(R.dimen.layy150));
					    sexIv.setBackgroundResource(R.drawable.table_otherplayerinfo_female);
					}
					// The default portrait is set first, and the same ImageView is then handed to
					// imageLoader2 with the seat's photo URL.
					String photoUrl = temp.getImageUrl();
			    	tableView.imageLoader2.displayImage(photoUrl, chatIv);
			    	nameTv.setText(temp.getText());
			    	chipsTv.setText(tableView.getString(R.string.table_dlg_remaining_chips)+CommonResources.getInstance().formatWithCommas(temp.getBalance()));
			    	//获取等级
			    	int experiences =  temp.getTimeout();
			    	int level = 1;
			    	int levelExperiences = tableView.getBalanceByType((short) level);
			    	while (levelExperiences != 0 && experiences > levelExperiences)
			    	{
			    		level += 1;
			    		levelExperiences = tableView.getBalanceByType((short) level);
			    	}
			    	levelTv.setText(tableView.getString(R.string.personinfo_level)+level);
			    	//地区
			    	regionTv.setText(tableView.getString(R.string.table_otherplayerinfo_region)+temp.getUserId());
			    	// The picker's maximum is the table balance capped at 1000 and divided by 1.05
			    	// with truncation, except that a balance of 1050 or more gives exactly 1000.
			    	// Examples: 525 gives 500, 1000 gives 952, 1049 gives 952, 1050 gives 1000.
			    	int myTableChips = (int) Math.min(tableView.getTableBalance(), 1000);//自己的筹码数
			    	myTableChips = (int)(myTableChips/1.05);
			    	if (tableView.getTableBalance() >= 1050)
			    		myTableChips = 1000;
					// Progress p stands for amount p + 1, so progress 0 matches the text "1" and a
					// maximum of myTableChips - 1 matches the amount cap passed to
					// ChipsTextWatcher.
					chipsSeekBar.setProgress(0);
					int progressMax = myTableChips;
					chipsSeekBar.setMax(progressMax - 1);
					chipsTextView.setText("1");
					ChipsTextWatcher chipsTextWatcher = new  ChipsTextWatcher(this,myTableChips,
							chipsTextView,chipsSeekBar);				
			    	// These four controls and the seek bar are wired to listeners owned by the
			    	// table screen, not to this class.
			    	closeBtn.setOnClickListener(tableView.avatarClickListener);
			    	addFriendsBtn.setOnClickListener(tableView.avatarClickListener);
			    	chipsLayout.setOnClickListener(tableView.avatarClickListener);
			    	giftBtn.setOnClickListener(tableView.avatarClickListener);			
					chipsSeekBar.setOnSeekBarChangeListener(tableView.tableEventListener);
					// The amount field carries the seat, and the seek bar, amount area and
					// add-friend button carry the amount field, so a handler that gets one of them
					// can read the typed amount and, through the field's tag, the seat.
					chipsTextView.setTag(temp);
					chipsSeekBar.setTag(chipsTextView);
					chipsLayout.setTag(chipsTextView);
					addFriendsBtn.setTag(chipsTextView);
					// The watcher is attached only after the text is set to "1", so that initial
					// value does not run through it.
					chipsTextView.addTextChangedListener(chipsTextWatcher);
					
					//表情
					tableView.expressionCount = SdkManager.getDataStore().getExpressionCount();
					// Only a positive count gives the buttons their expression images; their
					// listeners and seat tags are set either way.
					if (tableView.expressionCount > 0) {
						expressionImgbtn1.setBackgroundResource(R.drawable.interaction_expression_imgbtn1);
						expressionImgbtn2.setBackgroundResource(R.drawable.interaction_expression_imgbtn2);
						expressionImgbtn3.setBackgroundResource(R.drawable.interaction_expression_imgbtn3);
						expressionImgbtn4.setBackgroundResource(R.drawable.interaction_expression_imgbtn4);
						expressionImgbtn5.setBackgroundResource(R.drawable.interaction_expression_imgbtn5);
						expressionImgbtn6.setBackgroundResource(R.drawable.interaction_expression_imgbtn6);
						expressionImgbtn7.setBackgroundResource(R.drawable.interaction_expression_imgbtn7);
						expressionImgbtn8.setBackgroundResource(R.drawable.interaction_expression_imgbtn8);
						expressionImgbtn9.setBackgroundResource(R.drawable.interaction_expression_imgbtn9);
					}
					expressionImgbtn1.setOnClickListener(tableView.tableClickListener);
					expressionImgbtn2.setOnClickListener(tableView.tableClickListener);
					expressionImgbtn3.setOnClickListener(tableView.tableClickListener);
					expressionImgbtn4.setOnClickListener(tableView.tableClickListener);
					expressionImgbtn5.setOnClickListener(tableView.tableClickListener);
					expressionImgbtn6.setOnClickListener(tableView.tableClickListener);
					expressionImgbtn7.setOnClickListener(tableView.tableClickListener);
					expressionImgbtn8.setOnClickListener(tableView.tableClickListener);
					expressionImgbtn9.setOnClickListener(tableView.tableClickListener);
					// The seek bar thumb is scaled to the layx60 by layy30 size.
					int sb_thumb_width = tableView.resources.getDimensionPixelSize(R.dimen.layx60);
					int sb_thumb_height = tableView.resources.getDimensionPixelSize(R.dimen.layy30);
					
					CommonResources common = CommonResources.getInstance();
					Drawable thumb = common.loadScaledDrawableFromRaw(tableView, R.drawable.table_raise_popupwindow_sb_thumb, sb_thumb_width, sb_thumb_height);
					
					chipsSeekBar.setThumb(thumb);
					expressionImgbtn1.setTag(temp);
					expressionImgbtn2.setTag(temp);
					expressionImgbtn3.setTag(temp);
					expressionImgbtn4.setTag(temp);
					expressionImgbtn5.setTag(temp);
					expressionImgbtn6.setTag(temp);
					expressionImgbtn7.setTag(temp);
					expressionImgbtn8.setTag(temp);
					expressionImgbtn9.setTag(temp);
			}

				// The dialog uses a fixed layx606 by layy390 content size, closes on an outside
				// touch, and is kept in tableView.dialog so the expression and table info
				// listeners can dismiss it.
				tableView.dialog=new Dialog(tableView,R.style.Theme_Style_Dialogstyle);
				int x606 = tableView.resources.getDimensionPixelSize(R.dimen.layx606);
				int y390 = tableView.resources.getDimensionPixelSize(R.dimen.layy390);
				tableView.dialog.addContentView(dialogView,new ViewGroup.LayoutParams(x606,y390));
				tableView.dialog.setCanceledOnTouchOutside(true);
				tableView.dialog.show();
			}
		}
	 }
		
	PlayerInfoClickListener(TableView tableView)
    {
    	this.tableView = tableView;
    }
}
