/*
 * Profile page filled from the data store's PropItem: name, city, gender, money, level, gold, win
 * record, best-hand cards and avatar. onCreate registers infoHandler, binds the views, and runs
 * loadProfile and then loadPhoto. loadPhoto shows the cached bitmap or starts PhotoDownloadTask,
 * which reports to photoHandler. Changing the avatar takes three steps: pickImage opens the
 * gallery (request 1), onActivityResult passes the chosen image to the crop activity (request 3),
 * and handleCropResult compresses the crop and hands it to PersonInfoUpdateThread. Name and city
 * edits are saved through logout, which starts a thread only when editable is true.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.AssetUrls;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.util.CommonResources;
import com.seltebex.texaspoker.indiaen.uc.util.PhotoDownloadTask;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import com.seltebex.texaspoker.indiaen.uc.util.ViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public class PersoninfoActivity extends BaseActivity {
	EditText nameEdit = null;
	ImageView photoView = null;
	EditText cityEdit = null;
	ImageButton sexButton = null;
	/**
	 * 0 means male and 1 female; loadProfile sets it from the item's type, and logout maps it to
	 * the text sent to the server.
	 */
	int sex = 0;

	/**
	 * Copied from SplashView.isHdScreen in loadPhoto. It decides whether editing controls show and
	 * whether logout saves anything.
	 */
	private boolean editable = false;

	private Handler infoHandler = new PersonInfoHandler(this);

	Handler photoHandler = new PersonInfoImageHandler(this);
	private View.OnClickListener clickListener = new PersonInfoClickListener(this);

	/**
	 * The cropped bitmap comes in the "data" extra because cropImage sets return-data. A missing
	 * extra or bitmap returns without doing anything. The on-screen avatar is a 100x100 copy that
	 * is also stored on the current prop item.
	 */
	private void handleCropResult(Intent data) {
		Bundle extras = data.getExtras();
		if (extras == null)
			return;
		Bitmap mBitmap = (Bitmap) extras.getParcelable("data");
		if (mBitmap == null)
			return;
		if (photoView != null) {
			PropItem onSelectPropItem = SdkManager.getDataStore()
					.getPropItem();
			Bitmap mBitmapBig = null;
			if (onSelectPropItem != null) {
				mBitmapBig = Bitmap
						.createScaledBitmap(mBitmap, 100, 100, true);
				onSelectPropItem.setIcon(mBitmapBig);
			}

			photoView
					.setBackgroundDrawable(new BitmapDrawable(mBitmapBig));

			this.resetImageLoader();
		}

		// Both payloads are compressed before the bitmaps are recycled below, since a recycled
		// bitmap can no longer be compressed. The full crop and a 60x60 icon are each encoded as
		// JPEG.
		byte[] byteIcon = compressToBytes(mBitmap);

		Bitmap mIcon = Bitmap.createScaledBitmap(mBitmap, 60, 60, true);
		byte[] byteLogo = compressToBytes(mIcon);

		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
		}

		if (mIcon != null && !mIcon.isRecycled()) {
			mIcon.recycle();
		}

		uploadAvatar(byteIcon, byteLogo);
	}

	/**
	 * The loading dialog is shown before the upload thread starts.
	 */
	private void uploadAvatar(Object byteIcon, Object byteLogo) {
		showLoadingDialog();
		Thread mThread = new PersonInfoUpdateThread(this, byteIcon, byteLogo);
		mThread.start();
	}

	/**
	 * Switches the name field between edit style (enabled, black text on the edit background) and
	 * read-only style (disabled, white text on transparent). Both branches call logout, so each
	 * switch triggers a save when editable is true.
	 */
	void setNameEditable(boolean editable) {
		if (nameEdit != null) {
			if (editable) {
				nameEdit.setBackgroundResource(R.drawable.personinfo_et);
				nameEdit.setEnabled(true);
				nameEdit.setTextColor(getResources().getColor(
						android.R.color.black));
				logout();
			} else {
				nameEdit.setBackgroundColor(getResources().getColor(
						android.R.color.transparent));
				nameEdit.setEnabled(false);
				nameEdit.setTextColor(getResources().getColor(
						android.R.color.white));
				logout();
			}
		}
	}

	/**
	 * Encodes as JPEG at quality 60 into memory. The result is null only if an IOException is
	 * caught; the first two catch types are subclasses of IOException.
	 */
	private byte[] compressToBytes(Bitmap mBitmap) {
		byte[] info = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
			baos.flush();
			info = baos.toByteArray();
			baos.close();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (OptionalDataException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return info;
	}

	// Splits a digit string into a hand type (first two digits) and five
	// two-digit card codes, returning their resource ids.
	private int[] parseCards(String cards) {
		int[] info = null;
		// The string must be numeric and at least 10 characters long, or null is returned.
		// For example, "110102030405" gives hand 11 and cards 1, 2, 3, 4, 5.
		if (!isEmpty(cards) && cards.length() >= 10) {
			// This rejects any non-digit characters, and also digit strings too long for a long
			// (more than 19 digits).
			try {
				Long.parseLong(cards);
			} catch (Exception e) {
				return info;
			}
			String cardHandler = cards.substring(0, 2);
			String card1 = cards.substring(2, 4);
			String card2 = cards.substring(4, 6);
			String card3 = cards.substring(6, 8);
			String card4 = cards.substring(8, 10);
			// card5 takes everything after index 10, so a 10-character string such as "1101020304"
			// leaves it empty and returns null. In practice at least 11 characters are needed.
			String card5 = cards.substring(10);

			if ((isEmpty(cardHandler)) || (isEmpty(card1))
					|| (isEmpty(card2)) || (isEmpty(card3))
					|| (isEmpty(card4)) || (isEmpty(card5)))
				return info;

			// Byte.parseByte throws NumberFormatException for a part above 127, and nothing here
			// catches it.
			byte card0B = Byte.parseByte(cardHandler);
			byte card1B = Byte.parseByte(card1);
			byte card2B = Byte.parseByte(card2);
			byte card3B = Byte.parseByte(card3);
			byte card4B = Byte.parseByte(card4);
			byte card5B = Byte.parseByte(card5);

			// A zero in any part, such as "00" as the hand type, returns null.
			if ((card0B == 0) || (card1B == 0) || (card2B == 0)
					|| (card3B == 0) || (card4B == 0) || (card5B == 0))
				return info;
			// Index 0 is the hand-name resource and indexes 1 to 5 are the five card images, in
			// string order.
			info = new int[] {
					CommonResources.getInstance()
							.getHandNameRes(card0B),
					CommonResources.getInstance().getPokerCardRes(
							card1B),
					CommonResources.getInstance().getPokerCardRes(
							card2B),
					CommonResources.getInstance().getPokerCardRes(
							card3B),
					CommonResources.getInstance().getPokerCardRes(
							card4B),
					CommonResources.getInstance().getPokerCardRes(
							card5B) };
		}
		return info;
	}

	/**
	 * Same styling switch as setNameEditable, applied to the city field, and it also calls logout.
	 */
	void setCityEditable(boolean editable) {
		if (cityEdit != null) {
			if (editable) {
				cityEdit.setBackgroundResource(R.drawable.personinfo_et);
				cityEdit.setEnabled(true);
				cityEdit.setTextColor(getResources().getColor(
						android.R.color.black));
				logout();
			} else {
				cityEdit.setBackgroundColor(getResources().getColor(
						android.R.color.transparent));
				cityEdit.setEnabled(false);
				cityEdit.setTextColor(getResources().getColor(
						android.R.color.white));
				logout();
			}
		}
	}

	private boolean isEmpty(String value) {
		return (value == null) || ("".equals(value));
	}

	/**
	 * When editable is true, reads the current name and city, maps sex 0 to "male" and 1 to
	 * "female" (any other value sends null), and starts PersonInfoSaveThread. When editable is
	 * false it does nothing.
	 */
	final void logout() {
		if (editable) {
			String name = nameEdit.getText().toString();
			String sexStr = null;
			if (sex == 0) {
				sexStr = "male";
			} else if (sex == 1) {
				sexStr = "female";
			}
			String city = cityEdit.getText().toString();
			Thread mThread = new PersonInfoSaveThread(this, name, sexStr,
					city);
			mThread.start();
		}
	}

	private void initViews() {
		nameEdit = (EditText) findViewById(R.id.personinfo_name_et);
		cityEdit = (EditText) findViewById(R.id.personinfo_city_et);
		photoView = (ImageView) findViewById(R.id.personinfo_photo);
		photoView.setOnClickListener(clickListener);
		ViewUtils.setClickListenerById(this, R.id.settings_back_btn,
				clickListener);

		ViewUtils.setClickListenerById(this, R.id.personinfo_name_et_btn,
				clickListener);
		ViewUtils.setClickListenerById(this, R.id.personinfo_city_et_btn,
				clickListener);
		sexButton = ((ImageButton) findViewById(R.id.personinfo_set_sex));
		sexButton.setOnClickListener(clickListener);
		nameEdit.setOnEditorActionListener(new PersonInfoNameEditorListener(
				this));
		cityEdit.setOnEditorActionListener(new PersonInfoCityEditorListener(
				this));
	}

	/**
	 * Request code 1 is the one onActivityResult answers by starting the crop.
	 */
	final void pickImage() {
		Intent localIntent = new Intent("android.intent.action.PICK", null);
		localIntent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(localIntent, 1);
	}

	/**
	 * When editable is true, the photo, the name field and both edit buttons become interactive;
	 * otherwise they are disabled or hidden. Both fields are then set read-only, and that again
	 * calls logout.
	 */
	private void loadPhoto() {
		PropItem info = SdkManager.getDataStore().getPropItem();
		if (info != null) {
			editable = SplashView.isHdScreen;
			if (editable) {
				photoView.setClickable(true);
				nameEdit.setFocusable(true);
				ViewUtils.setVisibleById(this,
						R.id.personinfo_name_et_btn, true);
				ViewUtils.setVisibleById(this,
						R.id.personinfo_city_et_btn, true);
			} else {
				photoView.setClickable(false);
				nameEdit.setFocusable(false);
				ViewUtils.setVisibleById(this,
						R.id.personinfo_name_et_btn, false);
				ViewUtils.setVisibleById(this,
						R.id.personinfo_city_et_btn, false);
			}
			setNameEditable(false);
			setCityEditable(false);

			Bitmap mBitmap = info.getIcon();
			if (mBitmap == null) {
				String url = null;
				// The editable path uses the profile image for the item's id. The other path uses
				// the Facebook picture of the logged-in user at size 100.
				if (editable) {
					url = AssetUrls.getProfileImageUrl(info.getPropId());
				} else {
					url = AssetUrls.getFacebookPictureUrl(SdkManager
							.getDataStore().getLoginModel().getFacebookId(), 100);
				}

				PhotoDownloadTask mTask = new PhotoDownloadTask(this,
						photoHandler);
				try {
					mTask.execute(new String[] { url });
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				photoView
						.setBackgroundDrawable(new BitmapDrawable(mBitmap));
			}
		}
	}

	/**
	 * Gender 0 picks the male photo and sex icon and sets sex to 0. Any other value picks the
	 * female ones and sets sex to 1.
	 */
	private void loadProfile() {
		PropItem info = SdkManager.getDataStore().getPropItem();
		if (info != null) {
			String startTime = info.getBuyTime();
			String name = info.getName();
			long price = info.getPrice();
			long dayPrice = info.getExpireTime();
			short period = info.getValidDays();
			int isMainDisplay = info.getDiscount();
			int duration = info.getDuration();
			int quantity = info.getQuantity();
			String desc = info.getDescription();
			byte gender = info.getType();
			info.getDiscount();
			info.getSort();
			if (gender == 0) {
				photoView.setBackgroundResource(R.drawable.personinfo_photo);
				sexButton.setBackgroundResource(R.drawable.personinfo_male);
				sex = 0;
			} else {
				photoView
						.setBackgroundResource(R.drawable.personinfo_photo_female);
				sexButton
						.setBackgroundResource(R.drawable.personinfo_female);
				sex = 1;
			}

			ViewUtils.setTextById(this, R.id.personinfo_name_et, name);
			ViewUtils.setTextById(this, R.id.personinfo_city_et, desc);
			ViewUtils.setTextById(
					this,
					R.id.personinfo_money,
					CommonResources.getInstance().formatWithCommas(
							price));
			ViewUtils.setTextById(this, R.id.personinfo_level, period + "");
			ViewUtils.setTextById(this, R.id.personinfo_gold, dayPrice + "");
			// Win rate is wins divided by all games, times 100. For example, 3 and 1 give 3/4*100
			// = 75, shown as "3/1/" plus the formatted percentage. A zero total leaves the rate at
			// 0 instead of dividing by zero.
			int allCount = isMainDisplay + duration;
			float scale = 0;
			if (allCount != 0)
				scale = (float) isMainDisplay / allCount * 100;
			String scaleStr = getString(
					R.string.per,
					CommonResources.getInstance().formatTwoDecimals(
							scale));
			String winRate = isMainDisplay + "/" + duration + "/" + scaleStr;

			ViewUtils.setTextById(this, R.id.personinfo_win_tv, winRate + "");
			ViewUtils.setTextById(
					this,
					R.id.personinfo_highest_win_money,
					CommonResources.getInstance().formatWithCommas(
							quantity));

			// The best hand is parsed from the buy-time string. Only card indexes 1 to 5 are
			// shown, and a null result leaves the card views unchanged.
			int[] cardsIndex = parseCards(startTime);
			if (cardsIndex != null) {
				ViewUtils.setBackgroundResourceById(this,
						R.id.personinfo_handler_poker1, cardsIndex[1]);
				ViewUtils.setBackgroundResourceById(this,
						R.id.personinfo_handler_poker2, cardsIndex[2]);
				ViewUtils.setBackgroundResourceById(this,
						R.id.personinfo_handler_poker3, cardsIndex[3]);
				ViewUtils.setBackgroundResourceById(this,
						R.id.personinfo_handler_poker4, cardsIndex[4]);
				ViewUtils.setBackgroundResourceById(this,
						R.id.personinfo_handler_poker5, cardsIndex[5]);
			}

		}
	}

	/**
	 * Asks for a square 180x180 crop, returned inline in the "data" extra that handleCropResult
	 * reads. Request code 3 routes the result there.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");

		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		intent.putExtra("outputX", 180);
		intent.putExtra("outputY", 180);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * A null data intent skips both steps, so a pick or crop without data leaves the avatar
	 * unchanged.
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1:
			if (data != null) {
				Uri selectImageUri = data.getData();
				cropImage(selectImageUri);
			}

			break;
		case 3:
			if (data != null) {
				handleCropResult(data);
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SplashView.isTablet)
			setContentView(R.layout.hallview_personinfo_hd);
		else
			setContentView(R.layout.hallview_personinfo);
		// The handler is registered before the views are bound and loaded.
		SdkManager.getServiceStore().setHandler(infoHandler);
		initViews();
		loadProfile();
		loadPhoto();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}
}
