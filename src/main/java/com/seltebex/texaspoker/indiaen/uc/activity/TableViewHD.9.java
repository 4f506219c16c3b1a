package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipBroadcast;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipRankInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipSystimeInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PropDetail;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class TableViewHD extends BaseActivity {
	public static boolean allowSitDownFlag = false;
	
	// 界面成员
	private View bannerView, chatView, centerPanel, leftSeatView;
	private ImageView blindIcon, leftSmallPokerSix, leftCover;
	private TextView addMoneyTextTwo, addMoneyTextThree, addMoneyTextFour, addMoneyTextFive, addMoneySix, addMoneyTextSeven, addMoneyTextEight, addMoneyTextNine;
	private int selectedGiftTab;
	long rankDiff, updateInterval, rankRange;
	private View avatarView, emptySeatView;
	ImageView avatarView2 = null;
	private TableAnimator tableController = null;
	private TextView addFriendButton = null, chatButton = null,
			allInText = null, allInText2 = null;
	TextView autoText = null;
	private TextView callText = null;
	CheckBox foldCheckBox = null, checkCheckBox = null, callCheckBox = null,
			raiseCheckBox = null, allInCheckBox = null;
	private TextView choiceFourText = null;
	public boolean isDealerVisible = false;
	TextView blindInfoText = null;
	private ImageView chipAnimView = null;
	ImageView cornerImageA = null, cornerImageB = null;
	
	// 逻辑成员
	TableInfo gameTable = null;
	PropItem selfPlayer = null;
	private HashMap<Byte, PlayerSeat> playerMap = null;
	boolean isMyTurnHint = false, canAct = true;
	
	// 辅助成员
	Resources resources = null;
	Handler delayHandler = new TableHandler(this);
	View.OnClickListener backListener = new BankruptClickListener3(this), clickListener = new ActionClickListener(this);
	View.OnClickListener chatListener = new TableButtonClickListener2(this);
	private View.OnClickListener checkClick = new SitDownClickListener(this), onSeatAction = new OtherPlayerInfoClickListener(this);
	View.OnClickListener allInClickListener = new OtherPlayerActionListener(this);
	SeekBarListener callback = new TableSeekBarListener(this);
	
	View rankPanel = null;
	private DialogHelper pendingTaskHelper = null;
	private Timer rankTimer = null, clockTimer = null, chipTimer = null;
	private RemainTimeTask chipTask = null;
	private ElapsedTimeTask rankTask = null;
	private WaitTimeTask clockTask = null;
	boolean turnStarted = false;
	private AdapterView.OnItemClickListener giftItemClickListener = new ChampionshipItemSelectListener(this);
	private View.OnClickListener giftClickListener = new GiftClickListener2(this), giveChipClick = new GiftItemClickListener2(this);
	
	final void refreshRankInfo() {
		//刷新百强赛排名信息
		ChampionshipData rankData = SdkManager.getDataStore().getChampionshipData();
		if(rankData != null) {
			ChampionshipSystimeInfo rankInfo = rankData.getSystimeInfo();
			if(rankInfo != null) {
				long currentTime = rankInfo.getSysTime();
				long startTime = rankInfo.getStartTime();
				// rankRange is the start time minus the system time, so it is positive before the
				// event starts. rankDiff is the time elapsed since the start, or -1 before the
				// start. For example, sys 1000 and start 1200 give rankRange 200 and rankDiff -1;
				// sys 1300 and start 1200 give rankRange -100 and rankDiff 100.
				rankRange = startTime - currentTime;
				rankDiff = currentTime >= startTime ? (currentTime - startTime) : -1;
				updateInterval = rankInfo.getBlindUpdateTm();
				//刷新并启动计时器
				startAllTimers();
				updateRankText();
				if(rankPanel != null) {
					ViewUtils.setTextInView(rankPanel, R.id.championship_table_100th_list_mylist, getString(R.string.championship_table_100th_list_mylist) + rankInfo.getRanking());
					ViewUtils.setTextInView(rankPanel, R.id.championship_table_100th_list_playernum, getString(R.string.championship_table_100th_list_playernum) + rankInfo.getLeftPlayerNum());
				}
			}
		}
	}
	
	/**
	 * This restarts only the rank and clock timers with rankDiff at 0 and updateInterval at 300;
	 * the chip timer keeps running untouched.
	 */
	final void resetCountdown() {
		//重置倒计时及计时器
		rankDiff = 0;
		updateInterval = 300;
		startRankTimer();
		startClockTimer();
	}
	
	/**
	 * Unlike resetCountdown, this keeps rankDiff and the rank timer and only restarts the clock.
	 */
	final void restartCountdown() {
		updateInterval = 300;
		startClockTimer();
	}
	
	private void pauseTableService() {
		SdkManager.getServiceStore().pause();
	}
	
	private void reloadTableData() {
		showProgress();
		SdkManager.getServiceStore().reload();
	}
	
	private void showProgress() {
		if(rankPanel != null) {
			ProgressBar bar = (ProgressBar) rankPanel.findViewById(R.id.championship_table_100th_progressbar);
			bar.setVisibility(View.VISIBLE);
		}
	}
	
	private void hideProgress() {
		if(rankPanel != null) {
			ProgressBar bar = (ProgressBar) rankPanel.findViewById(R.id.championship_table_100th_progressbar);
			bar.setVisibility(View.INVISIBLE);
		}
	}
	
	final void updateRankText() {
		ChampionshipData rankData = SdkManager.getDataStore().getChampionshipData();
		if(rankData != null) {
			ChampionshipRankInfo rank = rankData.getRankInfo();
			if(rank != null) {
				short ranking = rank.getRank();
				short total = rank.getCount();
				String handText = getString(R.string.championship_table_100th_list_mylist);
				String playerText = getString(R.string.championship_table_100th_list_playernum);
				if (blindInfoText != null) {
					blindInfoText.setText(handText + ranking + "  " + playerText + total);
				}
			}
		}
	}
	
	/**
	 * The helper is created lazily. dismissTableDialog drops it, so the next show builds a fresh
	 * one.
	 */
	final void showTableDialog() {
		if(pendingTaskHelper == null)
			pendingTaskHelper = new DialogHelper(this);
		pendingTaskHelper.showProgress();
	}
	
	final void dismissTableDialog() {
		if(pendingTaskHelper != null && pendingTaskHelper.isProgressShowing())
			pendingTaskHelper.dismissProgress();
		pendingTaskHelper = null;
	}
	
	private void startAllTimers() {
		startRankTimer();
		startChipTimer();
		startClockTimer();
	}
	
	/**
	 * The cancel call always nulls rankTimer, so a new Timer is built here; a cancelled
	 * java.util.Timer cannot schedule again. The task first runs after 1000 ms and then every 1000
	 * ms on the Timer's own thread, not the UI thread.
	 */
	private void startRankTimer() {
		cancelRankTimer();
		if(rankTimer == null)
			rankTimer = new Timer();
		rankTask = new ElapsedTimeTask(this);
		rankTimer.schedule(rankTask, 1000, 1000);
	}
	
	private void startChipTimer() {
		cancelChipTimer();
		if(chipTimer == null)
			chipTimer = new Timer();
		chipTask = new RemainTimeTask(this);
		chipTimer.schedule(chipTask, 1000, 1000);
	}
	
	private void startClockTimer() {
		cancelClockTimer();
		if(clockTimer == null)
			clockTimer = new Timer();
		clockTask = new WaitTimeTask(this);
		clockTimer.schedule(clockTask, 1000, 1000);
	}
	
	/**
	 * The task is cancelled before its Timer and both are nulled, so calling this repeatedly or
	 * before any start does nothing harmful.
	 */
	private void cancelRankTimer() {
		if(rankTask != null) {
			rankTask.cancel();
			rankTask = null;
		}
		if(rankTimer != null) {
			rankTimer.cancel();
			rankTimer = null;
		}
	}
	
	private void cancelChipTimer() {
		if(chipTask != null) {
			chipTask.cancel();
			chipTask = null;
		}
		if(chipTimer != null) {
			chipTimer.cancel();
			chipTimer = null;
		}
	}
	
	private void cancelClockTimer() {
		if(clockTask != null) {
			clockTask.cancel();
			clockTask = null;
		}
		if(clockTimer != null) {
			clockTimer.cancel();
			clockTimer = null;
		}
	}
	
	private void cancelAllTimers() {
		cancelClockTimer();
		cancelChipTimer();
		cancelRankTimer();
	}
	
	final void handleTurnStart() {
		ChampionshipData rankData = SdkManager.getDataStore().getChampionshipData();
		if(rankData != null) {
			ChampionshipBroadcast broadcast = rankData.getBroadcast();
			if(broadcast != null) {
				// turnStarted is set and the action is sent only when championship data with a
				// broadcast exists.
				turnStarted = true;
				int roomId = broadcast.getFieldId();
				sendSeatAction(roomId, (byte)17);
			}
		}
	}
	
	private void showInviteDialog() {
		Bundle params = new Bundle();
		params.putString("message", getString(R.string.app_name));
		Session session = Session.getActiveSession();
		// The invite dialog needs an opened Facebook session; without one only a toast is shown.
		if(session == null || !session.isOpened()) {
			AppUtils.showShortToast(this, R.string.fb_can_invite);
		} else {
			WebDialog invitationDialog = new WebDialog.RequestsDialogBuilder(TableViewHD.this, session, params).setOnCompleteListener(new InviteCompleteListener(this)).build();
			if(invitationDialog != null)
				invitationDialog.show();
		}
	}
	
	private void updateSeat(byte seatIndex) {
		if(gameTable != null) {
			// The seat map is re-read from gameTable on every call, so a seat missing from the map
			// is treated as empty.
			playerMap = gameTable.getSeats();
			if(playerMap != null) {
				View seatLayout = getSeatLayout(seatIndex);
				View seatView = getSeatView(seatIndex);
				ImageView giveChip = getGiveChipView(seatIndex);
				if (seatLayout != null && seatView != null) {
					View portraitView = ((PlayerViewHolder) seatView.getTag()).root;
					View avatarView = ((PlayerViewHolder) seatView.getTag()).avatar;
					if(portraitView != null && avatarView != null) {
						ImageButton avatarButton = ((PlayerViewHolder) seatView.getTag()).actionButton;
						TextView nameText = ((PlayerViewHolder) seatView.getTag()).nameText;
						TextView scoreTexT = ((PlayerViewHolder) seatView.getTag()).scoreText;
						ImageView chipImage = getSeatImageRight(seatIndex);
						ImageView flagImage = getSeatImageLeft(seatIndex);
						PlayerSeat playerSeat = playerMap.get(seatIndex);
						if (playerSeat == null) {
							// 隐藏桌位视图
							portraitView.setVisibility(View.INVISIBLE);
							hideView(giveChip);
							// The sit-down avatar on an empty seat shows only while selfPlayer
							// exists, is not selected, and canAct is true.
							if(selfPlayer != null && !selfPlayer.isSelected() && canAct)
								avatarView.setVisibility(View.VISIBLE);
							else
								avatarView.setVisibility(View.INVISIBLE);
							// The seat index is stored as a string tag for the sit-down click
							// listener.
							avatarView.setTag("" + seatIndex);
							avatarView.setOnClickListener(checkClick);
							setSeatImagesVisible(seatIndex, true);
							seatLayout.setVisibility(View.INVISIBLE);
							hideSeatViews(seatIndex);
						} else {
							// If any holder view is missing, the method returns before changing
							// this seat's visibility.
							if (avatarButton == null || nameText == null || scoreTexT == null || seatLayout == null)
								return;
							if(portraitView.getVisibility() != View.VISIBLE)
								portraitView.setVisibility(View.VISIBLE);
							if(avatarView.getVisibility() == View.VISIBLE)
								avatarView.setVisibility(View.INVISIBLE);
							showView(giveChip);
							setSeatImagesVisible(seatIndex, true);
							seatLayout.setVisibility(View.INVISIBLE);
							updateSeatViews(seatIndex);
							// 昵称
							String text = playerSeat.getText();
							// A null or empty nickname becomes "", so setText never receives null.
							if (text == null || text.length() == 0) {
								text = "";
							}
							int count = playerSeat.getBet();
							byte status = playerSeat.getPosition();
							int res = 0;
							// Status 104 keeps the nickname. Any other status that maps to a
							// non-zero string resource replaces the name with that status text.
							if (status != 104) {
								res = CommonResources.getInstance().getStatusStringRes(status);
								if (res != 0) {
									text = getString(res);
								}
							}
							scoreTexT.setText(CommonResources.getInstance().formatSize(count));
							nameText.setText(text);
							// Status 4 dims the seat to alpha 127 of 255, about half. The level of
							// selfPlayer goes up only when its state equals this seat index.
							if (status == 4) {
								if (selfPlayer != null && selfPlayer.getState() == seatIndex) {
									selfPlayer.setLevel(selfPlayer.getLevel()+1);
								}
												
								// 设置透明
								chipImage.getBackground().setAlpha(127);
								flagImage.getBackground().setAlpha(127);
								portraitView.getBackground().setAlpha(127);
								avatarButton.getDrawable().setAlpha(127);
								scoreTexT.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
								nameText.setTextColor(resources.getColor(R.color.table_white_transparent_color));
							} else if (status == 0) {
								if (selfPlayer != null && selfPlayer.getState() == seatIndex && canAct && !isMyTurnHint)
									AppUtils.showDefaultToast(this, getString(R.string.status_wait_next));
								hideView(chipImage);
								hideView(flagImage);
								portraitView.getBackground().setAlpha(127);
								avatarButton.getDrawable().setAlpha(127);
								scoreTexT.setTextColor(resources.getColor(R.color.table_portrait_chip_transparent_color));
								nameText.setTextColor(resources.getColor(R.color.table_white_transparent_color));
							} else if (status == 5 && selfPlayer != null) {
								selfPlayer.getState();
							}
							// 将玩家数据设入结构体
							avatarButton.setTag(playerSeat);
							avatarButton.setOnClickListener(onSeatAction);
							giveChip.setTag(playerSeat);
							giveChip.setOnClickListener(giveChipClick);
							hideView(chipAnimView);
							clearCenterViews();
						}
					}
				}
			}
		}
	}
	
	private void animateChipBet(byte seatIndex, PlayerSeat seat) {
		View seatLayout = getSeatLayout(seatIndex);
		TextView scoreText = getSeatText2(seatIndex);
		View seatView = getSeatView(seatIndex);
		if(scoreText != null && seatView != null && seatLayout != null) {
			// isSelf is the inverse of selfPlayer.isSelected() and is handed to the animation end
			// listener.
			boolean isSelf = !selfPlayer.isSelected();
			if(seat != null) {
				long chip = seat.getCount();
				// A zero chip count starts no animation and leaves the seat layout as it is.
				if(chip != 0) {
					final String chipText = CommonResources.getInstance().formatChipAmount(chip);
					final int chipRes = CommonResources.getInstance().getChipColorRes(chip);
					showTimerBar();
					float extraTop = resources.getDimension(R.dimen.layy50), extraRight = resources.getDimension(R.dimen.layx35), destX = 0, destY = seatLayout.getTop() + resources.getDimension(R.dimen.layx1);
					int position = getSeatPosition(seatIndex);
					// Positions 0, 6, 7 and 8 target the left edge of the seat layout, and
					// positions 1 to 5 target its right edge. Any other position leaves destX at
					// 0.
					switch(position) {
					case 0:
					case 6:
					case 7:
					case 8:
						destX = seatLayout.getLeft() + resources.getDimension(R.dimen.layx1);
						break;
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
						destX = seatLayout.getRight() - resources.getDimension(R.dimen.layx15);
						break;
					}
					int size = (int)resources.getDimension(R.dimen.layy15);
					setAnimatedBackground(chipAnimView, chipRes, size, size);
					chipAnimView.startAnimation(createTranslateAnimation(false, new AnimationEndListener2(this, seatLayout, scoreText, chipText, seatIndex, isSelf, seat), 150, seatView.getLeft() + extraRight, destX, seatView.getTop() + extraTop, destY));
				}
			} else {
				seatLayout.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * When gone is true both images become INVISIBLE (not GONE), which keeps their layout space.
	 */
	private void setSeatImagesVisible(byte seatIndex, boolean gone) {
		ImageView imageA = getSeatImage(seatIndex, true);
		ImageView imageB = getSeatImage(seatIndex, false);
		if(imageA != null && imageB != null) {
			if(gone) {
				imageA.setVisibility(View.INVISIBLE);
				imageB.setVisibility(View.INVISIBLE);
			} else {
				imageA.setVisibility(View.VISIBLE);
				imageB.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Seat index 0 hides cornerImageA; every other index hides cornerImageB.
	 */
	private void hideCornerImage(int seatIndex) {
		if(seatIndex == 0)
			cornerImageA.setVisibility(View.INVISIBLE);
		else
			cornerImageB.setVisibility(View.INVISIBLE);
	}
	
	private void refreshGiftView(View giftView) {
		showPokerStyle(giftView, selectedGiftTab);
	}
	
	private void switchGiftTab(View view, int id) {
		if(view != null) {
			Button shopButton = (Button) view.findViewById(R.id.gift_shop);
			Button bagButton = (Button) view.findViewById(R.id.gift_btn_mygift);
			RelativeLayout shopLayout = (RelativeLayout) view.findViewById(R.id.gift_shop_layout);
			RelativeLayout bagLayout = (RelativeLayout) view.findViewById(R.id.gift_mygift_layout);
			
			if(id == R.id.gift_shop) {
				//显示商城
				hideView(bagLayout);
				showView(shopLayout);
				shopButton.setBackgroundResource(R.drawable.shop_btn_left_hl);
				bagButton.setBackgroundResource(R.drawable.shop_btn_right);
				shopButton.setTextColor(resources.getColor(R.color.white));
				bagButton.setTextColor(resources.getColor(R.color.dlg_title_btn_color_selector));
			} else {
				//显示背包
				showView(bagLayout);
				hideView(shopLayout);
				shopButton.setBackgroundResource(R.drawable.shop_btn_left);
				bagButton.setBackgroundResource(R.drawable.shop_btn_right_hl);
				shopButton.setTextColor(resources.getColor(R.color.dlg_title_btn_color_selector));
				bagButton.setTextColor(resources.getColor(R.color.white));
			}
		}
	}
	
	private void runTaskAsync(final String packageName) {
		new Thread(new BackgroundTask(this, packageName)).start();
	}
	
	private Drawable decodeBitmapDrawable(int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. inPurgeable lets the system
		// reclaim the decoded pixels.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		Bitmap backupBitmap = BitmapFactory.decodeStream(resources.openRawResource(resId),  null,options);
		return new BitmapDrawable(backupBitmap);
	}
	
	private ImageView getSeatImage(byte seatIndex, boolean isFlag) {
		View seatView = getSeatView(seatIndex);
		return seatView == null ? null : (isFlag ? ((PlayerViewHolder) seatView.getTag()).flagImage : ((PlayerViewHolder) seatView.getTag()).chipImage);
	}
	
	private void resetSeatAlpha(byte seatIndex) {
		View seatView = getSeatView(seatIndex);
		if(seatView != null) {
			ImageButton avatarButton = ((PlayerViewHolder) seatView.getTag()).actionButton;
			TextView nameText = ((PlayerViewHolder) seatView.getTag()).nameText;
			TextView scoreText = ((PlayerViewHolder) seatView.getTag()).scoreText;
			View portraitView = ((PlayerViewHolder) seatView.getTag()).root;
			avatarButton.getDrawable().setAlpha(255);
			portraitView.getBackground().setAlpha(255);
			scoreText.setTextColor(resources.getColor(R.color.table_portrait_chip_color));
			nameText.setTextColor(resources.getColor(R.color.hall_usercontrol_color));
			ImageView chipImage = getSeatImageRight(seatIndex);
			ImageView flagImage = getSeatImageLeft(seatIndex);
			chipImage.getBackground().setAlpha(255);
			flagImage.getBackground().setAlpha(255);
		}
	}
	
	private void setupGiftPager(final View dialogView) {
		if(dialogView != null) {
			Button giftButton = (Button) dialogView.findViewById(R.id.gift_use_btn);
			ArrayList<PropDetail> data = selfPlayer.getDetailList();
			if(data != null && data.size() > 0) {
				ViewUtils.setVisibleInView(dialogView, R.id.gift_tv, false);
				ViewPager viewPager = (ViewPager) dialogView.findViewById(R.id.gift_viewpager2);
				// The pages are built only while the pager is empty. Reopening the dialog with a
				// populated pager keeps the existing pages and only hides gift_tv.
				if(viewPager.getChildCount() <= 0) {
					LinearLayout dots = (LinearLayout) dialogView.findViewById(R.id.gift_points2);
					dots.removeAllViews();
					viewPager.removeAllViews();
					
					giftButton.setOnClickListener(giftClickListener);
					LayoutInflater inflater = LayoutInflater.from(this);
					ArrayList<View> views = new ArrayList<View>();
					int nCount = data.size();
					int nFixedColumn = 10;
					List<PropDetail> gifts = null;
					// The page count rounds up at 10 gifts per page; for example, 23 gifts give 3
					// pages, and the last page holds items 20 to 22.
					int nPage = nCount % nFixedColumn == 0 ? (nCount / nFixedColumn) : (nCount / nFixedColumn + 1);
					ImageView[] points = new ImageView[nPage];//小圆点图片的集合
					int size = resources.getDimensionPixelSize(R.dimen.layy10);
					int spaceWidth = resources.getDimensionPixelSize(R.dimen.layx10);
					LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(size, size);
					margin.leftMargin = spaceWidth ;//设置小圆点左右之间的间隔 
					 
					GridView gridView = null;
					//有N个分页，填充tab
					for(int i = 0; i < nPage; i++) {
						gridView = (GridView) inflater.inflate(R.layout.gift_gv, null);
						int startIndex = i*nFixedColumn, endIndex = i*nFixedColumn+nFixedColumn;
						// endIndex is clamped so the last subList never passes the end of the
						// list.
						if(endIndex > nCount)
							endIndex = nCount;
						// subList returns a view backed by data, so each adapter sees later
						// changes to that list.
						gifts = data.subList(startIndex, endIndex);
						gridView.setAdapter(new GiftAdapter(this, gifts));
						gridView.setOnItemClickListener(giftItemClickListener);
						views.add(gridView);
						//分页用小图标
						ImageView point = new ImageView(this);
						point.setLayoutParams(margin);
						points[i] = point;
			            // The first dot uses gift_dot and every other dot uses gift_dot_hl, which
			            // marks page 0 as the current page.
			            if (i == 0) {
			                //默认启动时，选中第一个小圆点
			                point.setBackgroundResource(R.drawable.gift_dot);
			            } else {
			            	point.setBackgroundResource(R.drawable.gift_dot_hl);
			            }
			            dots.addView(points[i]);
					}
					// The use button is tagged with the first page, matching the initially shown
					// page; the page change listener receives the button as well.
					giftButton.setTag(views.get(0));
					//设置适配器
					viewPager.setOnPageChangeListener(new GiftPageChangeListener(points, views, giftButton, null, null));
					viewPager.setAdapter(new HallPagerAdapter(views));
					return;
				}
			} else {
				giftButton.setVisibility(View.INVISIBLE);
				CommonResources.getInstance().startSecondaryTask();
				ViewUtils.setVisibleInView(dialogView, R.id.gift_tv, true);
			}
		}
	}
}
