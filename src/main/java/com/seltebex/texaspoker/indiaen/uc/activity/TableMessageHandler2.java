/*
 * Dispatches table messages to TableView on the looper this handler was created on. When what is
 * 1, arg1 holds a code that maps to one TableView call, often with a PacketReader payload in obj.
 * what 2 reports a network error, 3 leaves the table and 4 returns to the login screen; any other
 * what is ignored. The flags hasPending, enterRoomPending and changeRoomPending on TableView are
 * read and cleared here to decide how a code is handled.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

class TableMessageHandler2 extends Handler {
	final TableView tableView;

	TableMessageHandler2(TableView source) {
		tableView = source;
	}

	@Override
	public void handleMessage(Message message) {
		// Codes that need a payload require obj to be exactly a PacketReader; the getClass
		// equality check rejects subclasses. A null or other object makes that code a no-op.
		if (message.what == 1) {
			switch (message.arg1) {
			case 16384:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.closeProgressDialog();
					tableView.handleError((PacketReader) message.obj);
				}
				break;
			case 16386:
				// hasPending decides how this code is handled. With a request pending, the
				// progress dialog closes, the flag clears and the packet is passed to
				// onRoomRedirect. Without one, the same code restarts the table. The flag is
				// cleared even when obj is missing.
				if (tableView.hasPending) {
					tableView.closeProgressDialog();
					tableView.hasPending = false;
					if (message.obj != null
							&& message.obj.getClass() == PacketReader.class) {
						tableView.onRoomRedirect((PacketReader) message.obj);
					}
				} else {
					tableView.restartTable();
				}
				break;
			case 16393:
				// Code 16523 below also calls refreshTable.
				tableView.refreshTable();
				break;
			case 24580:
				tableView.logout();
				break;
			case 24581:
				tableView.restartTable();
				break;
			case 16416:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					// Reads the byte stored under key 3; a status of 1 makes this code do nothing.
					final byte status = ((PacketReader) message.obj)
							.getByte(Byte.valueOf((byte) 3));
					if (status != 1) {
						// The flags are checked in priority order. enterRoomPending (set by
						// ChampionshipBroadcastClickListener) leads to showPendingDecision, and
						// changeRoomPending (set by code 16468) is only cleared. handleRoundEnd
						// runs only when neither flag is set; for example, after 16468 the next
						// 16416 with status 0 just clears the flag. Each flag absorbs one such
						// message.
						if (tableView.enterRoomPending) {
							tableView.enterRoomPending = false;
							tableView.showPendingDecision();
						} else if (tableView.changeRoomPending) {
							tableView.changeRoomPending = false;
						} else {
							tableView.handleRoundEnd((PacketReader) message.obj);
						}
					}
				}
				break;
			case 16445:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.startCountdown((PacketReader) message.obj);
				}
				break;
			case 16435:
				AppUtils.showDefaultToast(tableView,
						tableView.getString(R.string.championship_table_toast_game_start));
				tableView.resetTimers();
				break;
			case 16468:
				// Marks the next 16416 with a status other than 1 to be absorbed instead of
				// treated as a round end.
				tableView.changeRoomPending = true;
				AppUtils.showShortToast(tableView,
						R.string.championship_table_toast_change_room);
				break;
			case 16403:
				tableView.resetTable();
				break;
			case 16423:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.showMaintenanceDialog((PacketReader) message.obj);
				}
				break;
			case 16424:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.handleActionAnimation((PacketReader) message.obj);
				}
				break;
			case 16398:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.handleBet((PacketReader) message.obj);
				}
				break;
			case 16390:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.onSitDown((PacketReader) message.obj);
				}
				break;
			case 16395:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.showBoardCards((PacketReader) message.obj);
				}
				break;
			case 16402:
				tableView.refreshPotInfo();
				break;
			case 16417:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.handleSeatTimer((PacketReader) message.obj);
				}
				break;
			case 16418:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.handleDealer((PacketReader) message.obj);
				}
				break;
			case 16401:
				tableView.dealHoleCards();
				break;
			case 16455:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.updateSeatPhotos((PacketReader) message.obj);
				}
				break;
			case 16404:
				tableView.showRoundEndNoWinner();
				break;
			case 16405:
				tableView.showRoundEndWithWinner();
				break;
			case 16426:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.onPlayersUpdate((PacketReader) message.obj);
				}
				break;
			case 16431:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.updatePlayerChips((PacketReader) message.obj);
				}
				break;
			case 16432:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.updateSeatChips((PacketReader) message.obj);
				}
				break;
			case 16488:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.checkRoundStart((PacketReader) message.obj);
				}
				break;
			case 16406:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.handleChatMessage((PacketReader) message.obj);
				}
				break;
			case 16434:
				tableView.resetLongTimer();
				break;
			case 16523:
				tableView.refreshTable();
				break;
			case 16444:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.onEmoteReceived((PacketReader) message.obj);
				}
				break;
			case 16465:
				// The championship broadcast is shown only while the round has not finished.
				if (!tableView.isRoundFinished()) {
					tableView.showChampionshipBroadcast();
				}
				break;
			case 16463:
				// The continue button is hidden before exitToChampionship is called.
				tableView.hideContinueButton();
				tableView.exitToChampionship();
				break;
			case 16464:
				tableView.refreshRankList();
				break;
			case 16467:
				tableView.refreshMyRank();
				break;
			case 16466:
				tableView.updateRankHeader();
				break;
			case 16462:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.showChampionshipGameOver((PacketReader) message.obj);
				}
				break;
			case 16396:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.onServerWarning((PacketReader) message.obj);
				}
				break;
			case 16397:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.onServerNotice((PacketReader) message.obj);
				}
				break;
			case 16399:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.onPlayerTurnEnd((PacketReader) message.obj);
				}
				break;
			case 16391:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.handleSeatTurn((PacketReader) message.obj);
				}
				break;
			case 16413:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.startReconnectThread((PacketReader) message.obj);
				}
				break;
			case 16495:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					tableView.onChipsUpdate((PacketReader) message.obj);
				}
				break;
			case 16486:
				tableView.updateSlotPot();
				break;
			case 16485:
				tableView.updateSlotScroll();
				break;
			// The default sits in the middle of the switch but matches only unlisted codes. Case
			// 16430 after it is still matched by its value.
			default:
				break;
			case 16430:
				if (message.obj != null
						&& message.obj.getClass() == PacketReader.class) {
					PacketReader reader = (PacketReader) message.obj;
					// Reads the byte stored under key 1. Only the values 1, 2 and 4 show the
					// purchase-success toast; any other value is silent.
					byte value = reader.getByte(Byte.valueOf((byte) 1));
					if (value == 1 || value == 2 || value == 4) {
						AppUtils.showShortToast(tableView,
								R.string.shop_toast_buy_success);
					}
				}
				break;
			}
		} else if (message.what == 2) {
			// Here arg1 carries a value that is passed to onNetworkError rather than a table code.
			tableView.onNetworkError(message.arg1);
		} else if (message.what == 4) {
			Intent intent = new Intent();
			intent.setClass(tableView, LoginView.class);
			// The table activity is finished before LoginView is started, so it is removed from
			// the back stack and Back does not return to the table.
			tableView.finish();
			tableView.startActivity(intent);
		} else if (message.what == 3) {
			tableView.leaveTable();
		}
	}
}
