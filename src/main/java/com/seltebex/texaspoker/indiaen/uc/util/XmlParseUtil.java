/*
 * Parses XML responses from an InputStream with Android's pull parser and puts the results in the
 * SdkManager data store, in static SocketClient fields or in messages to a UI Handler. The list
 * parsers walk START_TAG events, open a new bean at each row tag, fill it from child tags through
 * nextText, and at the row's END_TAG filter and keep it. The four goods parsers all append to the
 * same mail item list; most of them tag entries with a level so isDuplicateGoods can tell the
 * categories apart. Exceptions during parsing are caught and printed rather than thrown.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;

import com.seltebex.texaspoker.indiaen.uc.bean.FacebookLoginModel;
import com.seltebex.texaspoker.indiaen.uc.bean.LobbyData;
import com.seltebex.texaspoker.indiaen.uc.bean.PropDetail;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.RoomLimits;
import com.seltebex.texaspoker.indiaen.uc.bean.UserInfo;
import com.seltebex.texaspoker.indiaen.uc.codec.SocketClient;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析XML
 * */
public class XmlParseUtil {

	public static void parseTableConfig(InputStream is) {

		// Runs only while the store has no room limits; because the empty list is stored before
		// parsing, any later call returns without reading the stream, even if this parse stopped
		// early.
		if (SdkManager.getDataStore().getRoomLimits() == null) {
			ArrayList<RoomLimits> roomLimits = new ArrayList<RoomLimits>();
			SdkManager.getDataStore().setRoomLimits(roomLimits);
			XmlPullParser parser = Xml.newPullParser();
			try {
				parser.setInput(is, "utf-8");
				int eventType = parser.getEventType();
				RoomLimits room = null;
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						// nextText returns the element's text and leaves the parser on that
						// element's END_TAG, so the next() at the loop end moves past it and the
						// END_TAG case sees only closing row and outer tags.
						String nodeName = parser.getName();
						if ("row".equals(nodeName)) {
							// A field tag seen before any row leaves room null, and the resulting
							// exception ends the whole parse through the catch.
							room = new RoomLimits();
						}
						// small_blind is stored with setMinLevel and big_blind with setMaxLevel;
						// non-numeric text throws NumberFormatException, caught below.
						if ("small_blind".equals(nodeName)) {
							room.setMinLevel(Integer.parseInt(parser
									.nextText()));
						}
						if ("big_blind".equals(nodeName)) {
							room.setMaxLevel(Integer.parseInt(parser
									.nextText()));
						}
						if ("seat_num".equals(nodeName)) {
							// seat_num and fast_flag go through Byte.parseByte, so values outside
							// -128..127 throw and stop parsing.
							room.setMinRank(Byte.parseByte(parser
									.nextText()));
						}
						if ("fast_flag".equals(nodeName)) {
							room.setMaxRank(Byte.parseByte(parser
									.nextText()));
						}
						if ("min_buy_in_multiple".equals(nodeName)) {
							room.setMinBalance(Integer.parseInt(parser
									.nextText()));
						}
						if ("max_buy_in_multiple".equals(nodeName)) {
							room.setMaxBalance(Integer.parseInt(parser
									.nextText()));
						}
						break;
					case XmlPullParser.END_TAG:
						// Only the row's closing tag commits the bean, so rows are listed in
						// document order.
						if ("row".equals(parser.getName())) {
							roomLimits.add(room);
							room = null;
						}
						break;
					}
					eventType = parser.next();
				}
			} catch (Exception e) {
				// Failure is only printed; the stored list keeps the rows finished before the
				// error.
				e.printStackTrace();
			}
		}
	}

	public static void parseShopItems(InputStream is, Handler uiHandler) {

		ArrayList<PropDetail> achievements = new ArrayList<PropDetail>();
		// The store's gift list is replaced by a fresh empty list before parsing, so each call
		// discards earlier items and a failed parse leaves only the rows finished before the
		// error.
		SdkManager.getDataStore().setGiftList(achievements);
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			PropDetail achievement = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String nodeName = parser.getName();
					if ("row".equals(nodeName)) {
						achievement = new PropDetail();
					}
					if ("id".equals(nodeName)) {
						achievement.setSequence(Integer.parseInt(parser.nextText()));
					}
					if ("name".equals(nodeName)) {
						achievement.setTitle(parser.nextText());
					}
					if ("desc".equals(nodeName)) {
						// A '|' in desc becomes a line break, e.g. "Fast|Safe" is stored as two
						// lines.
						String summary = parser.nextText().replace('|', '\n');
						achievement.setSummary(summary);
					}
					if ("type".equals(nodeName)) {
						achievement.setUrl(parser.nextText());
					}
					if ("days".equals(nodeName)) {
						achievement.setImagePath(parser.nextText());
					}
					if ("sellmoney".equals(nodeName)) {
						achievement.setTag(parser.nextText());
					}
					if ("sellgold".equals(nodeName)) {
						achievement.setPriceText(parser.nextText());
					}
					if ("filepath".equals(nodeName)) {
						achievement.setOriginalPrice(parser.nextText());
					}
					// visible and mobile_visible are stored as text in iconUrl and expireText; the
					// row filter below reads them back from there.
					if ("visible".equals(nodeName)) {
						achievement.setIconUrl(parser.nextText());
					}
					if ("mobile_visible".equals(nodeName)) {
						achievement.setExpireText(parser.nextText());
					}
					if ("filepath2".equals(nodeName)) {
						achievement.setSuffix(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					if ("row".equals(parser.getName())) {
						// A row is kept only when both flags are exactly "1", and it is then
						// marked kind 3; a row with visible 1 and mobile_visible 0 is dropped.
						if ("1".equals(achievement.getIconUrl()) && "1".equals(achievement.getExpireText())) {
							achievement.setKind((byte) 3);
							achievements.add(achievement);
						}
						achievement = null;
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports whether the list already has an entry with the same user id and the same level; a
	 * null item or list counts as a duplicate so callers skip adding. Example: with id "5" at
	 * level 1 stored, id "5" at level 2 is not a duplicate, so one id can appear once per level.
	 */
	private static boolean isDuplicateGoods(UserInfo newItem,
			ArrayList<UserInfo> items) {

		if (newItem == null || items == null) {
			return true;
		}
		int length = items.size();
		UserInfo old = null;
		for (int index = 0; index < length; index++) {
			old = items.get(index);
			if (!newItem.getUserId().equals(old.getUserId())) {
				continue;
			}
			if (newItem.getLevel() == old.getLevel()) {
				return true;
			}
		}
		return false;
	}

	public static void parseVerifyResult(InputStream is, Handler uiHandler) {

		if (SdkManager.getDataStore().getPropItem() == null) {
			new PropItem();
		}

		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			// Each value stays an empty string when its tag is absent, and a repeated tag
			// overwrites the earlier value.
			String word = "";
			String gameMoney = "";
			String gameGold = "";
			String orderid = "";
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String nodeName = parser.getName();
					if ("returnMsg".equals(nodeName)) {
						word = parser.nextText().trim();
					}
					if ("gamemoney".equals(nodeName)) {
						// The Long round trip normalises the number, e.g. "0050" becomes "50";
						// non-numeric text throws, and the catch then skips sending any message.
						gameMoney = String.valueOf(Long.parseLong(parser.nextText()));
					}
					if ("gamegold".equals(nodeName)) {
						gameGold = String.valueOf(Long.parseLong(parser.nextText()));
					}
					if ("orderid".equals(nodeName)) {
						orderid = parser.nextText().trim();
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = parser.next();
			}
			// The result goes to the UI thread as message 12 carrying a Bundle with four string
			// keys; uiHandler must be non-null.
			Message msg = uiHandler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("verifyResult", word);
			data.putString("gameMoney", gameMoney);
			data.putString("gameGold", gameGold);
			data.putString("orderid", orderid);
			msg.setData(data);
			msg.what = 12;
			uiHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 游客登录
	 * */
	public static void parseVisitorLogin(InputStream is, Handler uiHandler) {

		// An existing login model is reused, so fields missing from this response keep their
		// earlier values.
		FacebookLoginModel loginModel = SdkManager.getDataStore().getLoginModel();

		if (loginModel == null) {
			loginModel = new FacebookLoginModel();
			SdkManager.getDataStore().setLoginModel(loginModel);
		}

		XmlPullParser parser = Xml.newPullParser();
		String returnNo = "";
		String returnMsg = "";
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String nodeName = parser.getName();
					if ("uid".equals(nodeName)) {
						loginModel.setUserId(Integer.parseInt(parser.nextText()));
					}
					if ("token".equals(nodeName)) {
						String token = parser.nextText();
						loginModel.setTokenKey(token);
						// The length is the token's byte count under Android's default UTF-8, e.g.
						// "abc" gives 3, while a non-ASCII character adds several bytes.
						loginModel.setTokenKeyLen((short) token.getBytes().length);
					}
					if ("game_server_ip".equals(nodeName)) {
						// These go into static fields of SocketClient, so every reader of
						// SocketClient.host and port sees the address from the latest login
						// response.
						SocketClient.host = parser.nextText();
					}
					if ("game_server_port".equals(nodeName)) {
						SocketClient.port = Integer.parseInt(parser.nextText());
					}
					// minimum_supported_version is stored with setLatestVersion and last_version
					// with setLatestVersionName.
					if ("minimum_supported_version".equals(nodeName)) {
						String userToken = parser.nextText();
						SdkManager.getDataStore().setLatestVersion(userToken);
					}
					if ("last_version".equals(nodeName)) {
						String sessionKey = parser.nextText();
						SdkManager.getDataStore().setLatestVersionName(sessionKey);
					}
					if ("returnNo".equals(nodeName)) {
						returnNo = parser.nextText();
					}
					if ("returnMsg".equals(nodeName)) {
						returnMsg = parser.nextText();
					}
					// Tag matching is exact, so this flag is read only when the input spells the
					// tag konckout_closed; each closed flag is parsed as an int.
					if ("konckout_closed".equals(nodeName)) {
						SdkManager.getDataStore().setKnockoutClosed(Integer.parseInt(parser.nextText()));
					}
					if ("championship_daily_closed".equals(nodeName)) {
						SdkManager.getDataStore().setDailyClosed(Integer.parseInt(parser.nextText()));
					}
					if ("championship_weekly_closed".equals(nodeName)) {
						SdkManager.getDataStore().setWeeklyClosed(Integer.parseInt(parser.nextText()));
					}
					if ("championship_history_closed".equals(nodeName)) {
						SdkManager.getDataStore().setHistoryClosed(Integer.parseInt(parser.nextText()));
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = parser.next();
			}
			// Message 10 carries returnNo and returnMsg; if an exception occurs, message 11 (the
			// failure of the request) is sent instead.
			Message msg = uiHandler
					.obtainMessage(10);
			Bundle bundle = new Bundle();
			bundle.putString("returnNo", returnNo);
			bundle.putString("returnMsg", returnMsg);
			msg.setData(bundle);
			uiHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.logDebug("XmlParaseUtil", "3================parseVisitorLogin  exception");
			uiHandler.sendEmptyMessage(11);
		}
	}

	public static void parseMoneyGoods(InputStream is, Handler uiHandler) {

		// When the store is null a local LobbyData is used instead, so the parsed items are set
		// only on that new object, which nothing else references.
		LobbyData lobbyPrefs = SdkManager.getDataStore();
		if (lobbyPrefs == null) {
			lobbyPrefs = new LobbyData();
		}
		// Existing mail items are kept and new rows appended; if the store has none yet, a new
		// list is created and handed over by setMailItems at the end.
		ArrayList<UserInfo> items = lobbyPrefs.getMailItems();
		if (items == null) {
			items = new ArrayList<UserInfo>();
		}
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			UserInfo item = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String nodeName = parser.getName();
					if ("row".equals(nodeName)) {
						item = new UserInfo();
					}
					// Row fields go into UserInfo setters under other names: id to userId, name to
					// region, desc to country, money to gender, dailymoney to city, days to
					// address, sellgold to signature, filepath to avatar, visible to birthday.
					if ("id".equals(nodeName)) {
						item.setUserId(parser.nextText());
					}
					if ("name".equals(nodeName)) {
						item.setRegion(parser.nextText());
					}
					if ("desc".equals(nodeName)) {
						String summary = parser.nextText().replace('|', '\n');
						item.setCountry(summary);
					}
					if ("money".equals(nodeName)) {
						item.setGender(parser.nextText());
					}
					if ("dailymoney".equals(nodeName)) {
						item.setCity(parser.nextText());
					}
					if ("days".equals(nodeName)) {
						item.setAddress(parser.nextText());
					}
					if ("sellgold".equals(nodeName)) {
						item.setSignature(parser.nextText());
					}
					if ("filepath".equals(nodeName)) {
						item.setAvatar(parser.nextText());
					}
					if ("visible".equals(nodeName)) {
						item.setBirthday(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					if ("row".equals(parser.getName())) {
						String stamp = item.getBirthday();
						// Only rows whose visible text is exactly "1" are kept, tagged level 1,
						// and added unless the same id at level 1 is already listed; parsing the
						// same response twice adds nothing the second time.
						if (stamp != null && "1".equals(stamp)) {
							item.setLevel((byte) 1);
							if (!isDuplicateGoods(item, items)) {
								items.add(item);
							}
						}
						item = null;
					}
					break;
				}
				eventType = parser.next();
			}
			// Reached only when parsing finishes; after an exception this call is skipped, so a
			// list created above is not stored.
			lobbyPrefs.setMailItems(items);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as parseMoneyGoods but with no visibility filter: every row is kept and tagged
	 * level 2, and only id, name, desc, days, sellgold and filepath are read.
	 */
	public static void parseDaysGoods(InputStream is, Handler uiHandler) {

		LobbyData lobbyPrefs = SdkManager.getDataStore();
		if (lobbyPrefs == null) {
			lobbyPrefs = new LobbyData();
		}
		ArrayList<UserInfo> items = lobbyPrefs.getMailItems();
		if (items == null) {
			items = new ArrayList<UserInfo>();
		}

		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			UserInfo item = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String nodeName = parser.getName();
					if ("row".equals(nodeName)) {
						item = new UserInfo();
					}
					if ("id".equals(nodeName)) {
						item.setUserId(parser.nextText());
					}
					if ("name".equals(nodeName)) {
						item.setRegion(parser.nextText());
					}
					if ("desc".equals(nodeName)) {
						String summary = parser.nextText().replace('|', '\n');
						item.setCountry(summary);
					}
					if ("days".equals(nodeName)) {
						item.setAddress(parser.nextText());
					}
					if ("sellgold".equals(nodeName)) {
						item.setSignature(parser.nextText());
					}
					if ("filepath".equals(nodeName)) {
						item.setAvatar(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					if ("row".equals(parser.getName())) {
						// Level 2 keeps these rows apart from rows with the same id and another
						// level in the shared list.
						item.setLevel((byte) 2);
						if (!isDuplicateGoods(item, items)) {
							items.add(item);
						}
						item = null;
					}
					break;
				}
				eventType = parser.next();
			}
			lobbyPrefs.setMailItems(items);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as parseMoneyGoods, keeping rows whose visible text is "1", but no level is set,
	 * so each item keeps the level UserInfo starts with and the duplicate check compares against
	 * that.
	 */
	public static void parseVisibleGoods(InputStream is, Handler uiHandler) {

		LobbyData lobbyPrefs = SdkManager.getDataStore();
		if (lobbyPrefs == null) {
			lobbyPrefs = new LobbyData();
		}
		ArrayList<UserInfo> items = lobbyPrefs.getMailItems();
		if (items == null) {
			items = new ArrayList<UserInfo>();
		}
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			UserInfo item = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String nodeName = parser.getName();
					if ("row".equals(nodeName)) {
						item = new UserInfo();
					}
					if ("id".equals(nodeName)) {
						item.setUserId(parser.nextText());
					}
					if ("name".equals(nodeName)) {
						item.setRegion(parser.nextText());
					}
					if ("desc".equals(nodeName)) {
						String summary = parser.nextText().replace('|', '\n');
						item.setCountry(summary);
					}
					if ("sellgold".equals(nodeName)) {
						item.setSignature(parser.nextText());
					}
					if ("filepath".equals(nodeName)) {
						item.setAvatar(parser.nextText());
					}
					if ("visible".equals(nodeName)) {
						item.setBirthday(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					if ("row".equals(parser.getName())) {
						String stamp = item.getBirthday();
						if (stamp != null && "1".equals(stamp)) {
							if (!isDuplicateGoods(item, items)) {
								items.add(item);
							}
						}
						item = null;
					}
					break;
				}
				eventType = parser.next();
			}
			lobbyPrefs.setMailItems(items);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as parseMoneyGoods for rows whose visible text is "1"; kept rows are tagged level
	 * 4.
	 */
	public static void parseSellGoods(InputStream is, Handler uiHandler) {

		LobbyData lobbyPrefs = SdkManager.getDataStore();
		if (lobbyPrefs == null) {
			lobbyPrefs = new LobbyData();
		}
		ArrayList<UserInfo> items = lobbyPrefs.getMailItems();
		if (items == null) {
			items = new ArrayList<UserInfo>();
		}
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			UserInfo item = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String nodeName = parser.getName();
					if ("row".equals(nodeName)) {
						item = new UserInfo();
					}
					if ("id".equals(nodeName)) {
						item.setUserId(parser.nextText());
					}
					if ("name".equals(nodeName)) {
						item.setRegion(parser.nextText());
					}
					if ("desc".equals(nodeName)) {
						String summary = parser.nextText().replace('|', '\n');
						item.setCountry(summary);
					}
					// "amount" and "sellmoney" are matched but not stored
					"amount".equals(nodeName);
					"sellmoney".equals(nodeName);
					if ("sellgold".equals(nodeName)) {
						item.setSignature(parser.nextText());
					}
					if ("filepath".equals(nodeName)) {
						item.setAvatar(parser.nextText());
					}
					if ("visible".equals(nodeName)) {
						item.setBirthday(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					if ("row".equals(parser.getName())) {
						String stamp = item.getBirthday();
						if (stamp != null && "1".equals(stamp)) {
							// Level 4 separates these rows from the other categories when
							// isDuplicateGoods compares id and level.
							item.setLevel((byte) 4);
							if (!isDuplicateGoods(item, items)) {
								items.add(item);
							}
						}
						item = null;
					}
					break;
				}
				eventType = parser.next();
			}
			lobbyPrefs.setMailItems(items);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
