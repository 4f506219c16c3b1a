package com.seltebex.texaspoker.indiaen.uc.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.bean.FriendSummary;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

import java.util.ArrayList;

/**
 * 朋友界面
 */
public class FriendActivity extends BaseActivity 
{
	    FriendListAdapter friendAdapter = null;

		private ListView friendList = null;
		
		private ImageView infoPhoto = null;						// 头像
		
		private Button joinButton = null;
		private Button deleteButton = null;

		DialogHelper progressDialog = null;

		
		
		private PropItem currentUser = null;
		
		Friend selectedFriend = null;// 记录当前选择项
		
		// 异步请求图片使用
		private DisplayImageOptions femaleOptions = null;
		private DisplayImageOptions maleOptions = null;

		private TabHost tabHost = null;
		
		// 显示友友目录数据
		
		void showFriendInfo(Friend friendInfo) {
			// With no friend, all fields are blanked and both buttons are disabled. The join
			// button shows the offline state.
			if (friendInfo == null) {
				ViewUtils.setTextById(this, R.id.friend_tv_nick, "");
				ViewUtils.setTextById(this, R.id.friend_tv_level, "");
				ViewUtils.setTextById(this, R.id.friend_tv_info_money, "");
				ViewUtils.setTextById(this, R.id.friend_tv_info_city, "");
				joinButton.setBackgroundResource(R.drawable.friend_offline);
				joinButton.setText(R.string.friend_offline);
				joinButton.setClickable(false);
				deleteButton.setClickable(false);
				infoPhoto.setBackgroundResource(R.drawable.personinfo_photo);
			} else {
				ViewUtils.setTextById(this, R.id.friend_tv_nick, 
						String.valueOf(friendInfo.getWin()) + "/" + friendInfo.getLose());
				
				ViewUtils.setTextById(this, R.id.friend_tv_level, friendInfo.getLevel());
				// Game money must be a numeric string, or Long.parseLong throws
				// NumberFormatException. The same applies to win and lose below.
				ViewUtils.setTextById(this, R.id.friend_tv_info_money,  
						CommonResources.getInstance().formatWithCommas(Long.parseLong(friendInfo.getGameMoney())));
				int win = Integer.parseInt(friendInfo.getWin());
				int lose = Integer.parseInt(friendInfo.getLose());
				
				float val = 0;
				int count = win + lose;
				if (count != 0) {
					// Example: 3 wins and 1 loss gives 75.0. With no games the value stays 0,
					// which avoids the NaN that 0f/0f would give.
					val = ((float) win / (float) count) * 100.0f;
				}
				
				ViewUtils.setTextById(this, R.id.friend_tv_info_city, 
						getString(R.string.per, CommonResources.getInstance().formatTwoDecimals(val)));

				// The tags carry the friend to clickListener, which reads it back from the clicked
				// button.
				joinButton.setTag(friendInfo);
				joinButton.setOnClickListener(clickListener);
				deleteButton.setTag(friendInfo);
				deleteButton.setClickable(true);
				deleteButton.setOnClickListener(clickListener);
				
				if (friendInfo.isOnline()){
					joinButton.setBackgroundResource(R.drawable.championship_join_dialog_btn_join_selector);
					joinButton.setText(R.string.friend_join);
					joinButton.setClickable(true);
				} else {
					joinButton.setBackgroundResource(R.drawable.friend_offline);
					joinButton.setText(R.string.friend_offline);
					joinButton.setClickable(false);
				}
				
				// 用异步请求来获得头像
				String url = friendInfo.getPhotoUrl();
				// With a null or empty URL the photo is left unchanged, so it can still show the
				// previous friend.
				if (url != null && !"".equals(url)){
					// Only the exact value "female" uses the female placeholders. Any other value,
					// including null, uses the male ones.
					if ("female".equals(friendInfo.getGender())) 
					{
						// 女性
						imageLoader.displayImage(url, infoPhoto, femaleOptions);
					} else {
						// 男性
						imageLoader.displayImage(url, infoPhoto,  maleOptions);
					}
				}
			}
		}

		private AdapterView.OnItemClickListener itemClickListener = new FriendItemClickListener(this);  
		
		private View.OnClickListener clickListener = new FriendClickListener(this);

	
		void showFriendList(ArrayList<Friend> friendList) {
			// An empty list returns early, so the layouts keep their earlier visibility and the
			// adapter keeps its old rows.
			if (friendList == null || friendList.size() == 0) {
				return;
			}
			setFriendLayoutVisibility(true, false);
			friendAdapter.clear();

			for (Friend obj : friendList) {
				friendAdapter.add(obj);
			}
			
			friendAdapter.notifyDataSetChanged();

			// The shown details follow the adapter's selection after the refill.
			selectedFriend = friendAdapter.getSelectedItem();
			showFriendInfo(selectedFriend);
		}

		/**
		 * The friend layout is visible only when isFriend is true. The no-friend notice shows only
		 * when there are no friends and this is not the first load, so initViews' call (false,
		 * true) hides both.
		 */
		void setFriendLayoutVisibility(boolean isFriend, boolean isFirst) {
			ViewUtils.setVisibleOrInvisibleById(this, 
					R.id.friend_hasfriend_layout, isFriend);
			ViewUtils.setVisibleOrInvisibleById(this, 
					R.id.friend_nofriend, !isFriend && !isFirst);
		}

		// 处理请求
		final void giveChips(int gold, byte brabyteType) {
			showProgress();
			SdkManager.getServiceStore().enterRoom(gold, brabyteType);
		}

		void deleteFriend(Friend friendInfo) {

			new RemoveFriendThread(this, friendInfo).start();
			showProgress();
		}

		
		private TabHost.OnTabChangeListener tabChangeListener = new FriendTabListener(this);
		
		
		private Handler updateHandler = new TableJoinHandler(this);

		Handler messageHandler = new FriendMessageHandler(this);

		private void loadFriends() {
			PropItem current = SdkManager.getDataStore().getPropItem();
			if (current != null) {
				ArrayList<Friend> friends = SdkManager.getDataStore().getFriends();
				// With no cached friends a search is started, and the progress dialog stays up
				// until dismissProgress runs.
				if (friends == null || friends.size() <= 0) {
					String uniqueId = String.valueOf(current.getPropId());
					new SearchFriendsThread(this, uniqueId).start();
					
					showProgress();
					
				} else {
					showFriendList(friends);
					fetchFriendStatus();
				}
			}
		}
	
		private void fetchFriendStatus() {
			new LoadFriendListThread(this).start();
		}
		
		private void fetchWorldRank() {
			new RefreshFriendsThread(this).start();
		}
		

		/**
		 * The world rank is fetched only when nothing is cached. Otherwise the cached list is
		 * shown directly.
		 */
		private void refreshWorldRank() {
			ArrayList<FriendSummary> friends = SdkManager.getDataStore().getWorldRank();
			if (friends == null || friends.size() == 0) {
				
				fetchWorldRank();
			} else {
				populateWorldRank();
			}
		}

		final void populateWorldRank() {
			ArrayList<FriendSummary> friends = SdkManager.getDataStore().getWorldRank();
			if (friends == null || friends.size() == 0) return ;
			ListView rankList = (ListView)findViewById(R.id.friend_world_rank_layout);
			// A new adapter is built on every call, so earlier rows are never carried over.
			WorldRankAdapter rankAdapter = new WorldRankAdapter(this, femaleOptions, maleOptions, clickListener);
			for (FriendSummary obj : friends) {
				rankAdapter.add(obj);
			}
			rankList.setAdapter(rankAdapter);
		}

		private void initViews() {
			// 初始化选卡
			tabHost = (TabHost) findViewById(R.id.friend_tabhost);       
			// setup() is required before addTab when the TabHost is looked up by id.
			tabHost.setup();
					
			LayoutInflater inflater = LayoutInflater.from(this);

			Button btnMy = (Button)inflater.inflate(R.layout.title_button, null);
			btnMy.setText(R.string.friend_my);
			btnMy.setBackgroundResource(R.drawable.title_btn_left_selector);
			Button btnSend = (Button)inflater.inflate(R.layout.title_button, null);
			btnSend.setText(R.string.friend_send_chip);
			btnSend.setTextColor(getResources().getColor(R.color.shop_btn_color));
			btnSend.setBackgroundResource(R.drawable.championship_btn_middle_grey);
			Button btnRank = (Button)inflater.inflate(R.layout.title_button, null);
			btnRank.setText(R.string.friend_world);
			btnRank.setBackgroundResource(R.drawable.title_btn_right_selector);

			// The order the tabs are added fixes their indices: 0 is friends, 1 is give, 2 is
			// rank. setCurrentTab(0) and getChildTabViewAt(1) depend on this.
			TabHost.TabSpec myFriend = tabHost.newTabSpec("friend").setIndicator(btnMy).setContent(R.id.friend_layout);	
			tabHost.addTab(myFriend);	
			tabHost.addTab(tabHost.newTabSpec("give").setIndicator(btnSend).setContent(R.id.friend_give_layout));
	        tabHost.addTab(tabHost.newTabSpec("rank").setIndicator(btnRank).setContent(R.id.friend_world_rank_layout)); 		
			
			tabHost.setOnTabChangedListener(tabChangeListener);
			

			
			// 第一次初始化默认活动项.
			tabHost.setCurrentTab(0);
			// The give-chips tab indicator cannot be clicked.
			tabHost.getTabWidget().getChildTabViewAt(1).setClickable(false);
			
			// 初始隐藏界面
			setFriendLayoutVisibility(false, true);
			
			// 注册消息处理回调函数
			SdkManager.getServiceStore().setHandler(updateHandler);

			ViewUtils.setClickListenerById(this, R.id.settings_back_btn, clickListener);
			
			infoPhoto = (ImageView)findViewById(R.id.friend_info_photo); 
			joinButton = (Button)findViewById(R.id.friend_btn_join);
			deleteButton = (Button)findViewById(R.id.friend_btn_dele);

			friendList = (ListView) findViewById(R.id.lvFriend);
			
			// Both image options must already be built, which is why onCreate creates them before
			// calling initViews.
			friendAdapter = new FriendListAdapter(this, femaleOptions, maleOptions);
			
			friendList.setAdapter(friendAdapter);

			friendList.setOnItemClickListener(itemClickListener);
			
			
			// 初始化友友目录
			loadFriends();
			// 初始化世界排行目录
			refreshWorldRank();
		}

	 
	    
		private void showProgress(){
				// The dialog is created lazily and reused until dismissProgress clears it.
				if (progressDialog == null){
					progressDialog = new DialogHelper(this);
				}
				progressDialog.showProgress();
		}
		
		final void dismissProgress(){
			if (progressDialog != null){
				progressDialog.dismissProgress();
				progressDialog = null;
			}
		}

		
		
		/**
		 * 生命周期起始
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.friend);
			
			currentUser = SdkManager.getDataStore().getPropItem();
			
			// The images are cached on disc but not in memory. RGB_565 uses 2 bytes per pixel
			// instead of 4.
			femaleOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(false)
					.cacheOnDisc(true)
					.showStubImage(R.drawable.personinfo_photo_female)
					.showImageForEmptyUri(R.drawable.personinfo_photo_female)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
			maleOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(false)
					.cacheOnDisc(true)
					.showStubImage(R.drawable.personinfo_photo)
					.showImageForEmptyUri(R.drawable.personinfo_photo)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();

			
			initViews();
		}
		
		@Override
        protected void onStart() {
            super.onStart();
        }
		
		@Override
		protected void onDestroy() {
			 super.onDestroy();  
			 imageLoader.stop();
		}

		
		
		@Override
		protected void onStop() {
			super.onStop();
		}
	
}
