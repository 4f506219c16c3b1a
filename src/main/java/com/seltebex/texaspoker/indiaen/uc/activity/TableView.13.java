package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.util.LruCache;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ActionController;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipBroadcast;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.GameState;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.SeekBarListener;
import com.seltebex.texaspoker.indiaen.uc.util.SoundBinder;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;
import com.seltebex.texaspoker.indiaen.uc.util.VerticalSeekBar;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TableView extends BaseActivity {

	private SharedPreferences preferences;

	/**
	 * Static, so the value is shared by all TableView instances. onDestroy resets it to -1.
	 */
	public static short EMPTY_SEAT = -1;

    // 各座位的视图
    private View seatOneView;
    private View dealerView;
    private View seatThreeView;
    private View cardsPanel;
    private View actionPanel3;
    private View playerViewB;
    private View seatSevenView;
    private View chipBadge;
    private View chipPanel;

    private ImageView tableImage1;
    private ImageView tableImage2;
    private ImageView tableImage3;
    private ImageView tableImage4;
    private ImageView tableImage5;

    // 各座位的牌图
    private ImageView pokerImageRightA;
    private ImageView pokerImageLeftB;
    private ImageView pokerImageRightB;
    private ImageView pokerImageLeftC;
    private ImageView pokerImageRightC;
    private ImageView pokerImageLeftD;
    private ImageView pokerImageRightD;
    private ImageView pokerImageLeftE;
    private ImageView pokerImageRightE;

    private ImageView tableImage6;
    private ImageView tableImage7;
    private ImageView tableImage8;
    private ImageView tableImage9;

    // 各座位的文字
    private TextView balanceText;
    private TextView chipTwoText;
    private TextView chipThreeText;
    private TextView chipFourText;
    private TextView betText;
    private TextView chipSixText;
    private TextView chipSevenText;
    private TextView chipEightText;
    private TextView chipNineText;

    private ImageView tableImage10;
    private ImageView tableImage11;
    private ImageView tableImage12;
    private ImageView tableImage13;
    private ImageView tableImage14;
    private ImageView tableImage15;
    private ImageView tableImage16;
    private ImageView tableImage17;
    private GridView tableGrid;
    private TextView tableText1;
    private TextView tableText2;
    private TextView tableText3;
    private TextView tableText4;
    private DealCardTask dealCardTask;

    private ImageButton actionButtonTwo = null;
    private ImageButton actionButton = null;
    ImageView tableImage18 = null;
    private TableReceiver receiverOne = null;
    private TableUpdateReceiver tableAdapter = null;
    CheckBox autoBetCheck1 = null;
    CheckBox autoBetCheck2 = null;
    CheckBox autoBetCheck3 = null;
    boolean sliding = false;
    private ImageView cardCoverLeft = null;
    private ImageView cardCoverRight = null;
    boolean isRoundOne = false;
    boolean isRoundTwo = false;
    boolean infoShown = false;
    boolean isRoundFour = false;
    VerticalSeekBar raiseSeekBar = null;
    SoundBinder soundBinder = null;
    private ImageView flashImage = null;
    Timer countdownTimer = null;
    TimerTask countdownTask = null;
    private byte roomType = 0;
    private int roomId = 0;
    private int smallBlind = 0;
    private int bigBlind = 0;
    /**
     * Defaults to nine seats, matching the nine views each seat lookup maps to.
     */
    private int seatCount = 9;
    private boolean fastStart = false;
    private PowerManager.WakeLock wakeLock = null;
    private boolean networkBroken = false;
    private String currentNotice = "";
    private Dialog currentDialog = null;
    TableInfo gameTable = null;
    private ActionController betManager = null;
    GameState gameState = null;
    int blindChip = 0;
    Handler uiHandler = new Handler();
    Resources resources = null;
    private String appVersionName = "";
    Handler tableHandler = new TableUiHandler(this);
    public Handler messageHandler = new TableMessageHandler(this);
    View.OnClickListener tableClickListener = new TableClickListener(this);
    View.OnClickListener buttonClickListener = new ButtonClickListener(this);
    protected View.OnClickListener viewClickListener = new ViewClickListener(this);
    View.OnClickListener panelClickListener = new PanelClickListener(this);
    SeekBarListener seekBarListener = new TableSeekBarListener(this);
    
    /**
     * Maps a seat through getSeatIndex onto nine fixed card views. Any index outside 0..8 falls
     * back to the first view, so this never returns null.
     */
    private ImageView getSeatAvatar2(byte seat) {
    	final int index = getSeatIndex(seat);
        ImageView v;
        switch (index) {
        case 0:
        	v = pokerImageRightA;
        	break;
        case 1:
        	v = pokerImageLeftB;
            break;
        case 2:
        	v = pokerImageRightB;
            break;
        case 3:
        	v = pokerImageLeftC;
            break;
        case 4:
        	v = pokerImageRightC;
            break;
        case 5:
        	v = pokerImageLeftD;
            break;
        case 6:
        	v = pokerImageRightD;
            break;
        case 7:
        	v = pokerImageLeftE;
        	break;
        case 8:
        	v = pokerImageRightE;
            break;
        default:
        	v = pokerImageRightA;
            break;
        }
        return v;
    }
    
   
    /**
     * 停止启动动画
     */
    final void clearLoadingAnimation(){
        hideView(flashImage);
        flashImage.clearAnimation();
    }
    
    
	/**
	 * 更新玩家的筹码信息
	 * 
	 * @param packetReader
	 */
	private void  updatePlayerChips(PacketReader packetReader) {
		// Field 1 is the chip count and field 2 the seat. Nothing happens if there is no table or
		// that seat is empty.
		int chips = packetReader.getInt((byte) 1);
		byte sn = packetReader.getByte((byte) 2);
		
		if(gameTable != null){
			PlayerSeat player = gameTable.getPlayerBySeat(sn);
			if (player != null) {
				player.setChips((short) chips);
				loadSeatAvatar(sn, player);
			}
		}
		
		
		}
		/**
		 * Same index mapping as getSeatAvatar2 and getSeatNameView. The three switches must stay
		 * in the same seat order, and out-of-range indices fall back to the first view.
		 */
		private View getSeatView(byte sn){
			
			final int index = getSeatIndex(sn);
			View v;
			switch (index) {
			case 0:v = seatOneView;break;
			case 1:v = dealerView;break;
			case 2:v = seatThreeView;break;
			case 3:v = cardsPanel;break;
			case 4:v = actionPanel3;break;
			case 5:v = playerViewB;break;
			case 6:v = seatSevenView;break;
			case 7:v = chipBadge;break;
			case 8:v = chipPanel;break;
			default:v = seatOneView;
			}
			
			return v;
			
		}

	/**
	 * Closes this activity and opens a new TableView with the same room settings. FastStart is
	 * always false here.
	 */
	synchronized final void restartTable(){
		finish();
		 Intent intent = new Intent();
		 intent.putExtra("RoomMaxPlayerNums", seatCount);
		 intent.putExtra("FastStart", false);
		 intent.putExtra("backToFront", 40);
		 intent.putExtra("roomType", roomType);
		 intent.putExtra("roomId", roomId);
		 intent.putExtra("smallBlind", smallBlind);
		 intent.putExtra("bigBlind", bigBlind);
		 intent.setClass(TableView.this, TableView.class);
		 startActivity(intent);
		
	}
	/**
	 * Every seat listed in field 5 is given the same chip value from field 1. A null or empty
	 * list, or no table, changes nothing, and ids with no player are skipped.
	 */
	private void updateSeatChips(PacketReader packetReader) {
		if(gameTable!=null){ 
			int chips = packetReader.getInt((byte) 1);
			int[] loserSnList = (int[]) packetReader.get((byte) 5);
			if (loserSnList != null && loserSnList.length != 0) {
				for (final int sn : loserSnList) {
					final PlayerSeat seat = gameTable.getPlayer(sn);
					if (seat != null) {
						seat.setChips((short) chips);
						 loadSeatAvatar(seat.getSeat(), seat);

					}
				}
			}
		}
	
	}
	
	/**
	 * Label view for a seat. Out-of-range indices fall back to the first label.
	 */
	private TextView getSeatNameView(byte seat) {
		final int index = getSeatIndex(seat);
        TextView v;
        switch (index) {
        case 0:
        	v=balanceText;
        	break;
        case 1:
        	v = chipTwoText;
            break;
        case 2:
        	v = chipThreeText;
            break;
        case 3:
        	v = chipFourText;
            break;
        case 4:
        	v=betText;
            break;
        case 5:
        	v = chipSixText;
            break;
        case 6:
        	v = chipSevenText;
            break;
        case 7:
        	v = chipEightText;
        	break;
        case 8:
        	v = chipNineText;
        	
            break;
        default:
        	v=balanceText;
            break;
        }
        return v;
	}

	final void dismissCurrentDialog(){
        // The reference is cleared only when the dialog was showing. A dialog that is already
        // hidden stays referenced.
        if(currentDialog!=null&&currentDialog.isShowing()){
            currentDialog.dismiss();
            currentDialog=null;
        }
    }
	 
    /**
	 * 显示其他玩家的手牌
	 */
    private void updateSeatPhotos(PacketReader packetReader) {
        final int sn = packetReader.getInt((byte) 1);
        final byte handCard1 = packetReader.getByte((byte) 2);
        final byte handCard2 = packetReader.getByte((byte) 3);
        
        // A zero player id or either card byte of zero means there is nothing to show. The local
        // player's own id is also skipped.
        if (sn == 0)
            return;
        if (handCard1 == 0){
        	return;
        }
        if (handCard2 == 0)
        	return;
        if(sn==gameState.getUserId()) return;
        final byte seat = gameTable.getPlayer(sn).getSeat();
        ImageView cardImage1 = getSeatIcon(seat, true);
        ImageView cardImage2 = getSeatIcon(seat, false);
        if (cardImage1 == null || cardImage2 == null) {
            return;
        }
        
        // Old images on the seat are cleared before both card views are shown and filled at the
        // layx56 by layy84 size.
        clearSeatImages(seat);
        showView(cardImage1);
        showView(cardImage2);
        int width = resources.getDimensionPixelSize(R.dimen.layx56);
        int height = resources.getDimensionPixelSize(R.dimen.layy84);
        setViewBackground((View) cardImage1, CommonResources.getInstance().getPokerCardRes(handCard1),width,height);
        setViewBackground((View) cardImage2, CommonResources.getInstance().getPokerCardRes(handCard2),width,height);
        
    }
    
    //=======图片库========//
    private LruCache<String, Bitmap> bitmapCache;

    public int onNetworkError(int currentState) {
    		// Only sets the flag and logs. The return value is always 0.
    		networkBroken = true; 
    	
    	AppUtils.logDebug("TableView", "onNetworkError===1==========network break.error:" + currentState);
    	return 0;
    	
    }

    
	/**
	 * 获取缓存中的图片
	 * 
	 * @param key
	 * @return
	 */
	public Bitmap getCachedBitmap(String key) {
		return bitmapCache.get(key);
	}

    public View findChildView(View head, int id) {
        View v = head.findViewById(id);
        if(v==null){
            // Returns null when the id is not under head, the same as findViewById.
            return null;
        }
        
        return v;
    }
    
    
	//缓存图片
	public void cacheBitmap(String key, Bitmap bitmap) {
		// The first bitmap stored under a key is kept, and later puts with the same key are
		// ignored.
		if(getCachedBitmap(key)!=null) return;
		bitmapCache.put(key, bitmap);
	}
 
    Dialog championDialog = null;
    private View gameOverView = null;
    private DialogHelper tableUtil = null;
    
    private View.OnClickListener gameOverClickListener = new ChampionshipGameOverClickListener(this);
    private void showChampionshipGameOver(PacketReader packetReader) {
        //数据解析
        final short rank = packetReader.getShort((byte) 1);
        final int award = packetReader.getInt((byte) 3);
        final byte enable = packetReader.getByte((byte) 4);
        String tempName = "";
        // Ranks 1 to 3 have their own strings. Any other rank is put into the generic title.
        if (rank == 1) {
            tempName = getString(R.string.championship_rank_the_first);
        } else if (rank == 2){
            tempName = getString(R.string.championship_rank_the_second);
        } else if (rank == 3) {
            tempName = getString(R.string.championship_rank_the_third);
        } else {
            tempName = getString(R.string.championship_gameover_title, String.valueOf(rank));
        }
        
        String award_des = "";
        // An award of zero or less shows the no-award text instead of an amount.
        if (award > 0) {
            award_des = getString(R.string.championship_gameover_title2, CommonResources.getInstance().formatWithCommas(award));
        } else {
            award_des = getString(R.string.championship_rank_no_award_money);
        }
        
        //UI
        LayoutInflater layoutInf = LayoutInflater.from(this);
        gameOverView = layoutInf.inflate(R.layout.championship_gameover_dialog, null);
        ViewUtils.setClickListenerInView(gameOverView, R.id.championship_gameover_continue_look, gameOverClickListener);
        ViewUtils.setClickListenerInView(gameOverView, R.id.championship_gameover_back_hall, gameOverClickListener);
        ViewUtils.setTextInView(gameOverView, R.id.championship_gameover_rank, tempName);
        ViewUtils.setTextInView(gameOverView, R.id.championship_gameover_get_money, award_des);
        // When field 4 is 0 the continue-watching button is removed, leaving only the back-to-hall
        // button.
        if (enable == 0) {
            Button tableBtn = (Button)gameOverView.findViewById(R.id.championship_gameover_continue_look);
            tableBtn.setBackgroundResource(R.drawable.championship_join_dialog_btn_cancel_press);
            tableBtn.setClickable(false);
            tableBtn.setVisibility(View.GONE);
        }
        championDialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
        
        int width = resources.getDimensionPixelSize(R.dimen.layx470);
        int height = resources.getDimensionPixelSize(R.dimen.layy326);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width,height);
        
        // Not cancelable, so the back key does not close it and only its buttons can.
        championDialog.setCancelable(false);
        championDialog.addContentView(gameOverView, lp);
        championDialog.show();
    }
    
    //===========================定时赛===============================//
    Dialog enterRoomDialog = null;
    @Override
    protected void showChampionshipBroadcast() {
        // Any earlier broadcast dialog is closed first, even when the checks below return early
        // and no new one is shown.
        dismissDialog(enterRoomDialog);
        ChampionshipData champion = SdkManager.getDataStore().getChampionshipData();
        if (champion == null) {
            return;
        }
        ChampionshipBroadcast broadcast = champion.getBroadcast();
        if (broadcast == null) {
            return;
        }
        ChampionshipListInfo info = champion.getListInfo(broadcast.getChampionshipId());
        if(info == null){
            return;
        }
        
        String beginTime = String.valueOf(broadcast.getBeginTime());
        long tax = info.getTax();
        String strTax;
        // Only these three exact tax values have named strings. Any other amount is shown through
        // formatSize.
        if(tax == 500000){
            strTax = getString(R.string.championship_name_50w);
        }else if(tax == 1000000){
            strTax = getString(R.string.championship_name_100w);
        }else if(tax == 2000000){
            strTax = getString(R.string.championship_name_200w);
        }else{
            strTax =  CommonResources.getInstance().formatSize(tax);
        }
        String title2 = getString(R.string.championship_boroadcast_enter_room_titles,strTax, beginTime);
        // UI
        LayoutInflater layoutInf = LayoutInflater.from(this);
        View enter_room_dialog = layoutInf.inflate(R.layout.championship_boradcast_enter_room_dialog, null);
        ViewUtils.setClickListenerInView(enter_room_dialog, R.id.championship_boroadcast_enter_room_wait, dialogClickListener2);
        ViewUtils.setClickListenerInView(enter_room_dialog, R.id.championship_boardcast_close_btn, dialogClickListener2);
        ViewUtils.setClickListenerInView(enter_room_dialog, R.id.championship_boroadcast_enter_room_enter, dialogClickListener2);
        ViewUtils.setTextInView(enter_room_dialog, R.id.championship_boroadcast_enter_room_title, title2);
        
        
        enterRoomDialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
        
        int width = resources.getDimensionPixelSize(R.dimen.layx490);
        int height = resources.getDimensionPixelSize(R.dimen.layy250);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width,height);
        enterRoomDialog.addContentView(enter_room_dialog, lp);
        enterRoomDialog.show();
    }
    
    /**
     * The flags are checked in order and only the first true one acts. A hand-over value it does
     * not list for that flag sends no request and leaves timers and action state as they are.
     */
    protected void handleRoundEnd(int handOver) {
        if(isRoundTwo){
        	if(handOver==1){
        		resetActionState();
        		// Action state and timers are reset before the request goes out, in every branch.
        		resetTimers2();
        		SdkManager.getServiceStore().sendRequest((byte) 3, 0);
        	}
        	else{
        		resetActionState();
        		resetTimers2();
        		SdkManager.getServiceStore().sendRequest((byte) 2, 0);
        	}
        	
        }else if(isRoundOne){
        	if(handOver==1){
        		  resetActionState();
	              resetTimers2();
	              SdkManager.getServiceStore().sendRequest((byte) 3, 0);
        	}

        }else if (infoShown) {

	          if(handOver==2||handOver==3||handOver==4){
	              resetActionState();
	              resetTimers2();
	              SdkManager.getServiceStore().sendRequest((byte) 1, 0);
	          }
        }else if (isRoundFour) {
	          if(handOver==2||handOver==3||handOver==4){
	              resetActionState();
	              resetTimers2();
	              SdkManager.getServiceStore().sendRequest((byte) 1, 0);
	          }
        }
    }
    
	/**
	 * 收到服务器消息-更新牌桌上的玩家
	 */
	protected void onPlayersUpdate(PacketReader packetReader) {
		
		
		// Field 5 holds a list of per-player readers. A null or empty list leaves the table
		// untouched, including seat bets.
		final ArrayList<PacketReader> listUpdateInfo = (ArrayList<PacketReader>) packetReader.get((byte) 5);
		if (listUpdateInfo == null || listUpdateInfo.size() <= 0) {
			return;
		}

		// When there is no game state the id is 0, which is compared against each entry's field 4.
		final int clientId = gameState != null ? gameState.getUserId() : 0;

		for (PacketReader info : listUpdateInfo) {

			final byte sn = info.getByte((byte) 2);
			final int num = info.getInt((byte) 4);
			final long chips = info.getLong((byte) 5);
			final byte states = info.getByte((byte) 3);

			final boolean isSelf = clientId == num;
			if (isSelf) {
				
		        hideView(actionButtonTwo);
				fastStart = false;
				resetActionState();
				getRaiseStep();
				// The local player is returned to a not-playing state with no seat (-1) and the
				// chips from field 5, before the state byte decides whether the waiting or seated
				// view is shown.
				gameState.setPlaying(false);
				gameState.setSeat((byte) -1);
				gameState.setChips(chips);
				setSeatDimmed((byte) 5, false);
				// Only states 2 and 1 have a branch; any other value just refreshes the seats.
				if (states == 2) {
					onSelfWaiting();
				}else if(states == 1){
					onSelfSeated(sn);
					
				}
				refreshSeats();
				
			} else {
				updateSeatPlayer(sn);
			}

			updateSeatChipsVisible(sn, true);
			updateSeatVisibility(sn, false);
		}
		// Bets are cleared once, after every entry has been applied.
		clearSeatBets();
	}

    //收到服务器消息-在牌桌广播一条消息
    protected void onServerNotice (PacketReader packetReader){
       	byte messageid = packetReader.getByte((byte) 1);
        if (gameTable != null) {
        	setRoomTitle(4, CommonResources.getInstance().getPokerCardRes(messageid));
            updateHandScore();
            if(soundBinder!=null){
            	updateChatCount(soundBinder.publicCard45Sound);
         }
        }
    }
    
    protected void onServerWarning (PacketReader packetReader){
       	byte messageid = packetReader.getByte((byte) 1);
       	if (gameTable != null) {
       		
            setRoomTitle(3, CommonResources.getInstance().getPokerCardRes(messageid));
            updateHandScore();
            if(soundBinder!=null){
            	updateChatCount(soundBinder.publicCard45Sound);
         }
        }
    	
    }
    
	public void logout() {
		updateUserInfo();
	}
    
	/**
	 * 玩家回合结束
	 * 
	 * @param packetReader
	 */
    protected void onPlayerTurnEnd(PacketReader packetReader){
        byte callId = packetReader.getByte((byte) 1);
        // The action is shown only when both a table and a controller exist. The highlight, card
        // state and seek bar reset below run in every case.
        if (gameTable != null && betManager != null) {
            // 显示一下ACTION动作
            betManager.showAction(callId);
        }
        highlightSeat(callId);
		showCardState();
		setCommunityCardsVisible(false);
		sliding=true;
        // The raise slider goes back to 0 at the end of each turn.
        raiseSeekBar.setProgress(0);
     
    }

    //重置牌桌状态
    public void resetTable() {
        resetTimers2();
        if(gameTable != null){
            // Turn info is cleared before the card state is redrawn, so the redraw sees no current
            // turn.
            gameTable.setTurnInfo((TurnInfo)null);
            showCardState();
            resetTableView();
        }
    }
    
    /**
     * Reopens the table for the room given in the packet. The locals read from fields 21, 19, 18,
     * 25 and 26 shadow the fields of the same names, so this instance's own settings are not
     * changed.
     */
    protected void onRoomRedirect(PacketReader packetReader){
    	   this.finish();
           byte nMaxPlayer = packetReader.getByte((byte) 21);
           byte roomType = packetReader.getByte((byte) 19);
           int roomId = packetReader.getInt((byte) 18);
           int smallBlind = packetReader.getInt((byte) 25);
           int bigBlind = packetReader.getInt((byte) 26);
           Intent intent = new Intent();
           intent.setClass(this, TableView.class);
           intent.putExtra("FastStart", false);
           intent.putExtra("RoomMaxPlayerNums", nMaxPlayer);
           intent.putExtra("roomType", roomType);
           intent.putExtra("roomId", roomId);
           intent.putExtra("smallBlind", smallBlind);
           intent.putExtra("bigBlind", bigBlind);
           startActivity(intent);
    }
    
    //重置牌桌
    protected void resetTableView() {
        // A pending deal is cancelled first so it cannot draw cards onto the table being cleared.
        uiHandler.removeCallbacks(dealCardTask);
        currentNotice="";
        hideSeatInfo();
        resetAllSeats();
        hideAllPlayerCards();
        hideBottomButtons();
        hideScoreText();
        clearPotViews();
        this.updateHandCards((ArrayList) null);
        
        resetAllViews();
        
        clearTableChips();
        clearDealerMark();
        resetActionState();
        if(gameTable != null){
            // Model data is reset after the views are cleared.
            gameTable.reset();
        }
        cardCoverLeft.setBackgroundDrawable(null);
        cardCoverRight.setBackgroundDrawable(null);
        clearCoverImages();
    }

    protected void clearCheckBoxes() {
        autoBetCheck1.setChecked(false);
        autoBetCheck2.setChecked(false);
        autoBetCheck3.setChecked(false);
    }
    
    /**
     * Clears all four flags handleRoundEnd checks, so it sends no request until one is set again.
     */
    protected void resetRoundFlags() {
        isRoundTwo = false;
        isRoundOne = false;
        infoShown = false;
        isRoundFour = false;
    }
    
	/*
	 * 查看锦标赛的排行榜按钮
	 */
	public void mClickChampionshipRank100Btn(View v) {
		showRankDialog();
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tableview);
        gameTable = (SdkManager.getDataStore().getTableInfo());
        
        betManager = gameTable.getActionController();
        //初始化图片管理器
        final int totalMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // maxMemory is in bytes, so totalMemory is in kilobytes and the cache gets a sixteenth of
        // it. For example, a 256 MB heap gives 262144 KB and a cache size of 16384.
        final int cacheSize = totalMemory / 16;// 取堆的1/16
		bitmapCache = new BitmapCache(this, cacheSize);

        gameState=SdkManager.getDataStore().getGameState();
        if(gameTable!=null)
        {
        	blindChip=gameTable.getBlindChip();
        	        	
        }
       
        initViews2();
        initViews();
        
        // Posted with a 40 ms delay so the start task runs after onCreate returns and after both
        // initViews calls have set up the views.
        uiHandler.postDelayed(new TableStartTask(this), 40L);
        
        PackageManager packageManager = getPackageManager();
        try {
            appVersionName = packageManager.getPackageInfo(getPackageName() , 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        preferences = getSharedPreferences("version_update", MODE_PRIVATE);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiverOne != null){
            unregisterReceiver(receiverOne);
        }
        if(tableAdapter != null){
            unregisterReceiver(tableAdapter);
        }
        
        DialogHelper.dismissProgressDialog(tableUtil);
        
		// The seat marker is static and outlives this instance, so it is set back to -1 for the
		// next table.
		EMPTY_SEAT = -1;

        // Timer and task are cancelled and dropped together. The task is only touched when the
        // timer exists.
        if(countdownTimer!=null){
            countdownTimer.cancel();
            countdownTimer=null;
            countdownTask.cancel();
            countdownTask=null;
           
        }
        cancelAllTimers();
		stopImageLoader();
        
    }
    
    long lastBetAmount;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event acts, so held-key repeats are ignored. Returning true
        // stops the default back handling from closing the activity.
        if ( (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) ) {
            // With the round finished, a playing user with no last bet gets the give-up dialog and
            // everyone else gets the hall dialog. While a round runs, a playing user gets the hall
            // dialog and others toggle listening.
            if(isRoundFinished()){
                boolean isMySelf = SdkManager.getDataStore().getGameState().isPlaying();
                if(isMySelf){
                    if(lastBetAmount <= 0){
                        showGiveUpDialog();
                    }else{
                        showGoToHallDialog();
                    }
                    
                }else{
                    showGoToHallDialog();
                }
            }else{
                boolean isMySelf = SdkManager.getDataStore().getGameState().isPlaying();
                if(isMySelf){
                    showGoToHallDialog();
                }else{
                    toggleListening();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    protected View.OnClickListener dialogClickListener2 = new ChampionshipBroadcastClickListener(TableView.this);

    @Override
    protected void onPause() {
        super.onPause();
        unbindMusicService();
		// Released only when held, since releasing an unheld lock throws. It is taken again in
		// onResume.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
       
		// This instance's handler is registered on every resume so server messages reach the table
		// in front.
		SdkManager.getServiceStore().setMessageHandler(messageHandler);
		
		refreshPlayers();
		refreshTableViews();
		
		if (wakeLock != null) {
			wakeLock.acquire();

		}
		startListenThread();
		CommonResources.getInstance().startPrimaryTask();
		resumeTime = System.currentTimeMillis();
		// Coming back more than 5 * 1000 = 5000 ms after the last onStop drops this table and
		// reopens LoginView. Posted callbacks are cleared first so nothing queued, including the
		// deal-card task, runs after the switch.
		if (wasStopped == true && (resumeTime - stopTime) > 5 * 1000) {
			AppUtils.logDebug("TableView", "================come back to game.");
			uiHandler.removeCallbacksAndMessages(null);
			uiHandler.removeCallbacks(dealCardTask);
			 Intent intent = new Intent();
	           intent.setClass(TableView.this, LoginView.class);
	           TableView.this.finish();
	           startActivity(intent);
		}
		
		
		// The countdown restarts only while a round is still running, so resuming between hands
		// starts no timer.
		if (isRoundFinished() == false) {
			startCountdown(null);
		}
    }

 	
 	@Override
 	protected void onStart() {
 		super.onStart();
 	}
 	
     private long stopTime = 0, resumeTime = 0;
     private boolean wasStopped = false;
 	@Override
 	protected void onStop() {
 		super.onStop();
 		// Records when the table was stopped for the 5-second check in onResume.
 		stopTime=System.currentTimeMillis();
     	wasStopped=true;
 	}
 	
 	@Override
 	public void onWindowFocusChanged(boolean hasFocus) {
 		  if(hasFocus){
 		  
 		  // The music service is bound on gaining focus and unbound in onPause.
 		  bindMusicService();
 		  }
 	}
	
	public void showFacebookDialog(View v){
		
		showInviteFriendsDialog();
		
		
	}
	
	public void showRechargeDlg(View v){
		
		showRechargeDialog();
    }
	
}
