/*
 * Base Android activity that the app's screens can extend, built on PaymentActivity so that
 * subclasses can start a chip purchase. It turns values read from server packets into on-screen
 * results: error toasts or actions, a maintenance notice, and a switch to the phone or tablet
 * table screen. It also owns the dialogs shared by those screens: the championship broadcast, a
 * lazily created loading spinner, and a data-error prompt. The constructor wires the click
 * listener that the broadcast dialog's buttons use, and each new broadcast replaces and dismisses
 * the one before it.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipBroadcast;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.FacebookLoginModel;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.DialogHelper;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

import mp.MpUtils;
import mp.PaymentActivity;
import mp.PaymentRequest;
import mp.PaymentRequest.PaymentRequestBuilder;

public class BaseActivity extends PaymentActivity {
	/**
	 * Keeps the last championship broadcast dialog so the next call can close it first; it is null
	 * until one has been shown.
	 */
	Dialog broadcastDialog = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Created in the constructor with this activity and attached to the wait, close and enter
	 * buttons of the broadcast dialog.
	 */
	protected View.OnClickListener	buttonClickListener;

	/**
	 * Accepts null and dismisses only a dialog that is showing, so it can be called on a dialog
	 * that is already closed or was never created.
	 */
	void dismissDialog(Dialog dlg) {
		if (dlg != null && dlg.isShowing()) {
			dlg.dismiss();
		}
	}

	/**
	 * Runs the logout steps in order: drop the service connection, clear the stored login model
	 * and prop item, finish this screen, then open LoginView with the "changeLoginMode" extra set
	 * to "changeMode".
	 */
	void handleConfirm() {
		SdkManager.getServiceStore().disconnect();
		SdkManager.getDataStore().setLoginModel((FacebookLoginModel) null);
		SdkManager.getDataStore().setPropItem((PropItem) null);
		finish();
		Intent intent = new Intent(this, LoginView.class);
		intent.putExtra("changeLoginMode", "changeMode");
		startActivity(intent);
	}

	public BaseActivity() {
		buttonClickListener = new BroadcastClickListener(this);
	}

	/**
	 * Gets the singleton again if the field was cleared, then empties both the disk and memory
	 * caches, so later loads cannot use cached images.
	 */
	protected void resetImageLoader() {
		if (imageLoader == null) {
			imageLoader = ImageLoader.getInstance();
		}

		imageLoader.clearDiskCache();
		imageLoader.clearMemoryCache();
	}

	/**
	 * The spinner is shown before the request goes out and is not closed here, so the code that
	 * handles the reply must call dismissLoadingDialog.
	 */
	protected void enterRoom(int nRoomId, byte nRoomType) {
		showLoadingDialog();
		AppUtils.logDebug("BaseActivity", "nRoomId:" + nRoomId + ",nRoomType:" + nRoomType);
		SdkManager.getServiceStore().enterRoom(nRoomId, nRoomType);
	}

	/**
	 * Only codes 1, 2, 6, 17 and 18 trigger an action: code 6 goes back to login and code 18 asks
	 * for a refresh. Any other code is only logged.
	 */
	protected void handleError(PacketReader reader) {
		byte error = reader.getByte(Byte.valueOf((byte) 1));
		// error codes sent by the server
		switch (error) {
		case 1:
			AppUtils.showShortToast(this, R.string.sitdown_seat_has_person);
			break;
		case 2:
			AppUtils.showShortToast(this, R.string.buy_chip_error);
			break;
		case 6:
			AppUtils.logoutToLogin(this);
			break;
		case 17:
			AppUtils.showDefaultToast(this, getString(R.string.givemoney_err_player_cannot_accept));
			break;
		case 18:
			SdkManager.getServiceStore().requestRefresh();
		}
		AppUtils.logDebug("BaseActivity", "handlerError:" + error);
	}

	/**
	 * Any earlier broadcast is closed first, even if nothing new is shown. A new dialog appears
	 * only when the championship data, its broadcast and the list entry for the broadcast's value
	 * are all present.
	 */
	protected void showChampionshipBroadcast() {
		dismissDialog(broadcastDialog);
		ChampionshipData mgr = SdkManager.getDataStore().getChampionshipData();
		if (mgr != null) {
			ChampionshipBroadcast cBoardcast = mgr.getBroadcast();
			if (cBoardcast != null) {
				ChampionshipListInfo listInfo = mgr.getListInfo(cBoardcast.getValue());
				if (listInfo != null) {
					String name = String.valueOf(cBoardcast.getValue());
					long sum = listInfo.getFirstPrize();
					String nameSum;
					// Only these three exact prize amounts get fixed names; any other amount, e.g.
					// 750000, goes through formatSize.
					if (sum == 500000) {
						nameSum = getString(R.string.championship_name_50w);
					} else if (sum == 1000000) {
						nameSum = getString(R.string.championship_name_100w);
					} else if (sum == 2000000) {
						nameSum = getString(R.string.championship_name_200w);
					} else {
						nameSum = CommonResources.getInstance().formatSize(sum);
					}

					// The prize text fills the first format argument and the broadcast value, as a
					// string, fills the second.
					String dialogTitle = getString(R.string.championship_boroadcast_enter_room_titles, nameSum, name);
					Dialog dialog = null;
					View view = null;
					LayoutInflater inflater = LayoutInflater.from(this);
					int nWidth;
					int nHeight;
					// Tablets use the HD layout with smaller dimension resources; other devices
					// use the standard layout.
					if (SplashView.isTablet) {
						view = inflater.inflate(R.layout.championship_boradcast_enter_room_dialog_hd, null);
						nWidth = getResources().getDimensionPixelSize(R.dimen.layx420);
						nHeight = getResources().getDimensionPixelSize(R.dimen.layy200);
					} else {
						view = inflater.inflate(R.layout.championship_boradcast_enter_room_dialog, null);
						nWidth = getResources().getDimensionPixelSize(R.dimen.layx490);
						nHeight = getResources().getDimensionPixelSize(R.dimen.layy250);
					}

					ViewUtils.setClickListenerInView(view, R.id.championship_boroadcast_enter_room_wait, buttonClickListener);
					ViewUtils.setClickListenerInView(view, R.id.championship_boardcast_close_btn, buttonClickListener);
					ViewUtils.setClickListenerInView(view, R.id.championship_boroadcast_enter_room_enter, buttonClickListener);
					ViewUtils.setTextInView(view, R.id.championship_boroadcast_enter_room_title, dialogTitle);

					dialog = new Dialog(this, R.style.Theme_Style_Dialogstyle);
					// Width and height are pixel sizes taken from dimension resources and are
					// applied to the content view.
					ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(nWidth, nHeight);
					dialog.setContentView(view, params);
					dialog.show();
					// Stored so that the next showChampionshipBroadcast call can dismiss this
					// dialog.
					broadcastDialog = dialog;
				}
			}
		}
	}

	protected void showMaintenanceDialog(PacketReader reader) {
		AlertDialog.Builder build = new AlertDialog.Builder(this);
		// The short read from the packet is formatted into the maintenance message. The OK button
		// has no listener, so it only closes the dialog.
		final short info = reader.getShort(Byte.valueOf((byte) 1));
		build.setMessage(getString(R.string.maintain_info, info));
		build.setPositiveButton(getString(R.string.OK), null);
		AlertDialog dialog = build.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * OK runs ConfirmDialogListener with this activity. Touching outside the dialog does not close
	 * it, so the user must press OK.
	 */
	protected void showDataErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.data_error);
		ConfirmDialogListener confirmListener = new ConfirmDialogListener(this);
		builder.setPositiveButton(getString(R.string.OK), confirmListener);
		AlertDialog alert = builder.create();
		alert.setCanceledOnTouchOutside(false);
		alert.show();
	}

	protected void enterTable(PacketReader reader) {
		// The current screen is finished first. The room values read next are passed on as intent
		// extras, with FastStart always false.
		finish();
		byte nRoomMaxPlayerNums = reader.getByte(Byte.valueOf((byte) 21));
		byte nRoomType = reader.getByte(Byte.valueOf((byte) 19));
		int nRoomDBID = reader.getInt((byte) 18);
		int smallBlind = reader.getInt((byte) 25);
		int bigBlind = reader.getInt((byte) 26);
		Intent intent = new Intent();
		if (SplashView.isTablet) {
			intent.setClass(this, TableViewHD.class);
		} else {
			intent.setClass(this, TableView.class);
		}
		intent.putExtra("FastStart", false);
		intent.putExtra("RoomMaxPlayerNums", nRoomMaxPlayerNums);
		intent.putExtra("roomType", nRoomType);
		intent.putExtra("roomId", nRoomDBID);
		intent.putExtra("smallBlind", smallBlind);
		intent.putExtra("bigBlind", bigBlind);
		startActivity(intent);
		AppUtils.logDebug("BaseActivity", "RoomMaxPlayerNums:" + nRoomMaxPlayerNums);
	}

	/**
	 * Created only when first needed and set back to null after it is dismissed, so the next
	 * showLoadingDialog builds a new helper.
	 */
	private DialogHelper loading = null;

	protected void showLoadingDialog() {
		if (loading == null) {
			loading = new DialogHelper(this);
		}

		// This check keeps a second spinner from being opened over one that is already visible.
		if (!loading.isProgressShowing()) {
			loading.showProgress();
		}
	}

	protected void dismissLoadingDialog() {
		// A helper that exists but is not showing is kept as it is; only a visible spinner is
		// closed and released.
		if (loading != null && loading.isProgressShowing()) {
			loading.dismissProgress();
			loading = null;
		}
	}
	
	protected void purchaseChips() {
	    // A purchase starts only when a prop item is stored and its id is non-zero. The id is sent
	    // as the product name, so id 12 becomes "12".
	    PropItem prop=SdkManager.getDataStore().getPropItem();
	    if(prop!=null){
	      int productId=prop.getPropId();
	      if(productId!=0){
	        MpUtils.enablePaymentBroadcast(this, "com.seltebex.texaspoker.indiaen.uc.PAYMENT_BROADCAST_PERMISSION");
	        PaymentRequestBuilder requestBuilder=new PaymentRequestBuilder();
	        requestBuilder.setService(AssetUrls.versionHash,AssetUrls.resourceHash);
	        requestBuilder.setDisplayString("Chips");
	        requestBuilder.setProductName(Integer.toString(productId));
	        // Marked consumable, so the same chip product can be bought again.
	        requestBuilder.setConsumable(true);
	        requestBuilder.setIcon(R.drawable.app_icon);
	        PaymentRequest paymentRequest=requestBuilder.build();
	        makePayment(paymentRequest);
	      }
	    }
	  }
	
	/**
	 * Adds no setup of its own; the listener and image loader are already set by the constructor
	 * and field initializers.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
	
}
