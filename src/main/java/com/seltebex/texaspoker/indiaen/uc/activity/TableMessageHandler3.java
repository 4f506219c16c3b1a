/*
 * Dispatches network and session events for the HD table on the handler's thread. For what 1, arg1
 * is the protocol number. When a case needs obj, obj must be exactly a PacketReader before it is
 * passed to the matching TableViewHD method; other cases just trigger a refresh or an action. For
 * what 2 arg1 goes to onNetworkError, for what 3 exitToLogin runs, and for what 4 the table
 * restarts at LoginView. turnStarted, secondaryFlag and pausedSwitch act as one-shot flags: a case
 * reads one and clears it, so it affects only the next matching packet.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.codec.PacketReader;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;

/**
 * 牌桌消息处理的相关操作处理
 */
class TableMessageHandler3 extends Handler {
    final TableViewHD tableView;
    TableMessageHandler3(TableViewHD tablehd)
    {
        tableView = tablehd;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what values 1 to 4 are handled, and any other what is ignored.
        if(msg.what == 1){//消息类型为联网数据事件，arg1 为协议号
            switch (msg.arg1){
                case 16384:
                    // getClass() == PacketReader.class accepts only that exact class, so a
                    // subclass instance is ignored, just as null is.
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.handleError((PacketReader)msg.obj);
                        // The error is handled first, and then any open table dialog is closed.
                        tableView.dismissTableDialog();
                    }
                    break;
                case 16386:
                    // With turnStarted set, this packet means restarting in a new room rather than
                    // leaving. Without the flag, the player leaves the table.
                    if(tableView.turnStarted){
                        tableView.dismissTableDialog();
                        tableView.turnStarted = false;
                        // The dialog is closed and turnStarted cleared even when obj is missing,
                        // so a missing packet ends the restart without calling leaveTable.
                        if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                            tableView.restartWithRoom((PacketReader)msg.obj);
                        }
                        break;
                    }
                    tableView.leaveTable();
                    break;
                case 16390:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.onSitDown((PacketReader) msg.obj);
                    }
                    break;
                case 16391:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.onTurnUpdate((PacketReader)msg.obj);
                    }
                    break;
                case 16393:
                    // Cases that take no packet, like this one, act even when obj is null.
                    tableView.refreshTable();
                    break;
                case 16395:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.onDealCards((PacketReader)msg.obj);
                    }
                    break;
                case 16396:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.showInfoMessage((PacketReader)msg.obj);
                    }
                    break;
                case 16397:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.showWarningMessage((PacketReader)msg.obj);
                    }
                    break;
                case 16398:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.onSeatAction((PacketReader)msg.obj);
                    }
                    break;
                case 16399:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.resetBetSlider((PacketReader)msg.obj);
                    }
                    break;
                case 16401:
                    tableView.revealPublicCards();
                    break;
                case 16402:
                    tableView.updateTimer();
                    break;
                case 16403:
                    tableView.resetTable();
                    break;
                case 16404:
                    tableView.handleAllFolded();
                    break;
                case 16405:
                    tableView.handleShowdownWin();
                    break;
                case 16406:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.onChatMessage((PacketReader)msg.obj);
                    }
                    break;
                case 16413:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.startDelayedTask((PacketReader)msg.obj);
                    }
                    break;
                case 16416:
                    // When getByte(3) returns 1 the packet is dropped, and neither flag is
                    // touched.
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class
                            && ((PacketReader)msg.obj).getByte((byte) 3) != 1){
                        // A pending enter request, set from the broadcast dialog, takes priority.
                        // It is cleared and handleTurnStart runs instead of onExitMessage.
                        if(tableView.secondaryFlag){
                            // secondaryFlag is checked first. If both flags are set, one packet
                            // clears secondaryFlag and calls handleTurnStart, and pausedSwitch
                            // stays set to drop the next packet.
                            tableView.secondaryFlag = false;
                            tableView.handleTurnStart();
                            break;
                        }
                        // pausedSwitch is set by protocol 16468. For example, if 16468 arrives and
                        // then two qualifying 16416 packets follow, the first is dropped and
                        // clears pausedSwitch, and the second reaches onExitMessage.
                        if(tableView.pausedSwitch){
                            tableView.pausedSwitch = false;
                            break;
                        }
                        // The packet reaches onExitMessage only when neither flag was set.
                        tableView.onExitMessage((PacketReader)msg.obj);
                    }
                    break;
                case 16417:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.onAddFriendMessage((PacketReader)msg.obj);
                    }
                    break;
                case 16418:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.onSeatEmojiMessage((PacketReader)msg.obj);
                    }
                    break;
                case 16423:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.showMaintenanceDialog((PacketReader)msg.obj);
                    }
                    break;
                case 16424:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.onSeatMoneyMessage((PacketReader)msg.obj);
                    }
                    break;
                case 16426:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.onPlayerStatusUpdate((PacketReader)msg.obj);
                        // canAct is set only after the status update has been applied, and only
                        // when a packet was present.
                        tableView.canAct = true;
                    }
                    break;

                case 16430: //购买道具结果
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        // getByte(1) is the purchase result. Only 1, 2 and 4 show the success
                        // toast, and any other value is ignored silently.
                        byte state = ((PacketReader)msg.obj).getByte((byte) 1);
                        if(state != 1 && state != 2 && state != 4){
                            break;
                        }
                        AppUtils.showShortToast(tableView, R.string.shop_toast_buy_success);
                    }
                    break;

                case 16431:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.updatePlayerChips((PacketReader)msg.obj);
                    }
                    break;
                case 16432:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.updatePlayersChips((PacketReader) msg.obj);
                    }
                    break;
                // 16434, 16435 and 16445 each drive the countdown: restart, reset after the
                // game-start toast, or start from packet data.
                case 16434:
                    tableView.restartCountdown();
                    break;

                case 16435:
                    AppUtils.showDefaultToast(tableView, tableView.getString(R.string.championship_table_toast_game_start));
                    tableView.resetCountdown();
                    break;

                case 16444:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.postCommand((PacketReader)msg.obj);
                    }
                    break;

                case 16445:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.startCountdown((PacketReader)msg.obj);
                    }
                    break;

                case 16462:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.showChampionshipGameOver((PacketReader)msg.obj);
                    }
                    break;

                case 16463:
                    tableView.hideContinueButton();
                    tableView.leaveChampionship();
                    break;

                case 16464:
                    tableView.refreshTable100thList();
                    break;

                case 16465:
                    //如果本轮已结束，不显示广播框
                    if(!tableView.isRoundOver()){
                        tableView.showChampionshipBroadcast();
                    }
                    break;
                case 16466:
                    tableView.updateRankText();
                    break;
                case 16467:
                    tableView.refreshRankInfo();
                    break;

                case 16468:
                    // This flag makes the next qualifying 16416 packet be dropped; the toast tells
                    // the player the room is changing.
                    tableView.pausedSwitch = true;
                    AppUtils.showShortToast(tableView, R.string.championship_table_toast_change_room);
                    break;

                case 16485:
                    tableView.spinSlotReels();
                    break;

                case 16486:
                    tableView.refreshSlotPot();
                    break;

                case 16488:
                    if(msg.obj != null && msg.obj.getClass() == PacketReader.class){
                        tableView.checkBetOrder((PacketReader)msg.obj);
                    }
                    break;

                case 16495:
                    if(msg .obj != null && msg .obj .getClass() == PacketReader.class){
                        tableView.onChipsUpdate((PacketReader)msg .obj);
                    }
                    break;
                case 16523:
                    tableView.refreshTableState();
                    break;
                case 24580:
                    tableView.logout();
                    break;
                // 24581 calls leaveTable, the same as 16386 does when turnStarted is clear.
                case 24581:
                    tableView.leaveTable();
                    break;
                // Unknown protocol numbers are ignored.
                default:
                    break;
            }
        }
        else if(msg.what == 2){
            // For what 2, arg1 is handed straight to onNetworkError.
            tableView.onNetworkError(msg.arg1);
        }
        else if(msg.what == 4){//返回登录界面
            // The table activity is finished and LoginView is started, so back navigation does not
            // return to the table.
            Intent intent = new Intent();
            intent.setClass(tableView,LoginView.class);
            tableView.finish();
            tableView.startActivity(intent);
        }
        else if(msg.what == 3){
            // what 3 leaves through exitToLogin instead of building an intent here.
            tableView.exitToLogin();
        }
    }
}
