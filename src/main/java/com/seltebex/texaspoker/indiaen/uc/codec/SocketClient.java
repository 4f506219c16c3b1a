/*
 * Runs the client end of a poker game socket. Request methods encode tagged fields with
 * PacketCodec, put an 8-byte header from buildLoginPacket in front, and write both through
 * sendRawBytes. read runs on the worker thread that startReader launches; each call takes one
 * header and one body and hands the decoded packet to dispatchPacket. dispatchPacket picks an on*
 * handler by command code; the handler writes table, seat, championship, friend and account fields
 * into the store from SdkManager.getDataStore(), and only then is the packet posted to the
 * Handler. The generic reply 24576 carries no request code, so every request except sendPing
 * records its command in lastCommand, and dispatchReply routes the reply by that value. Losing the
 * socket leads to tryReconnect, which allows one reconnect run and then at most one per 62
 * seconds.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.activity.HallView;
import com.seltebex.texaspoker.indiaen.uc.activity.SplashView;
import com.seltebex.texaspoker.indiaen.uc.activity.TableView;
import com.seltebex.texaspoker.indiaen.uc.activity.TableViewHD;
import com.seltebex.texaspoker.indiaen.uc.bean.ActionController;
import com.seltebex.texaspoker.indiaen.uc.bean.HandInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipBroadcast;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipData;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipListInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipRankInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipRankPlayerInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChampionshipSystimeInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.SeatInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.BlindLevel;
import com.seltebex.texaspoker.indiaen.uc.bean.FacebookLoginModel;
import com.seltebex.texaspoker.indiaen.uc.bean.GameStatus;
import com.seltebex.texaspoker.indiaen.uc.bean.LobbyData;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerSeat;
import com.seltebex.texaspoker.indiaen.uc.bean.PlayerCards;
import com.seltebex.texaspoker.indiaen.uc.bean.PotGroup;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.RoomBaseInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.ChipInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.RankInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TableInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.TurnInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.UserInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.WinnerEntry;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Client side of the game connection. It frames each request with an 8-byte header, reads replies
 * through read on a worker thread, writes the decoded fields into the shared data store and
 * then posts each packet to the handler. Handler message codes are 1 for every received packet, 2
 * for a socket error, 3 when reconnecting gave up and 4 when reconnecting succeeded.
 */
public class SocketClient implements SocketReader {
    /**
     * Static, so every instance logs in to the same host and port. sendLoginRequest reads both at
     * call time, so a change takes effect on the next login attempt.
     */
    public static String host = "poker-server.example";
    public static int port = 14555;
    /**
     * Created lazily by connect and set back to null by disconnect. Every sender treats null the
     * same as a closed socket: the checked requests return -1, and sendRawBytes starts a
     * reconnect.
     */
    SocketConnection connection = null;
    private Handler handler = null;
    /**
     * Set true only by onEnterResult, onTableInit and onRejoinTable. It is cleared by
     * sendLoginRequest, by a null stream or an immediate end of stream in read, and by a negative
     * send count in sendRawBytes.
     */
    boolean ready = false;
    /**
     * Set by startReader just before the worker thread starts; stopReader clears it.
     */
    boolean running = false;
    private Thread worker = null;
    /**
     * Command of the most recent request. dispatchReply uses it to interpret the generic reply
     * 24576. If another request goes out before that reply arrives, the reply is handled as if it
     * answered the newer request.
     */
    private short lastCommand = 0;
    /**
     * Stamped after every header read that returned at least one byte, before the header is
     * decoded.
     */
    private long lastReceiveTime = 0;
    boolean waiting = false;
    /**
     * Set to 101 at the start of each login attempt.
     */
    private int stage = 0;
    /**
     * lastConnectTime is the time of the latest tryReconnect call made while disconnected.
     * lastReconnectTime is the time of the latest reconnect that actually ran. tryReconnect
     * compares the two to decide whether a new attempt may start.
     */
    private long lastConnectTime = System.currentTimeMillis();
    private long lastReconnectTime = lastConnectTime;
    /**
     * True until the first reconnect attempt. reconnect sets it back to true only after it reports
     * success, so the first failure after a good reconnect retries at once instead of waiting 62
     * seconds.
     */
    private boolean firstReconnect = true;

    /**
     * Finds the friend whose nickname, uin and login type all match. No match, or an empty list,
     * yields -1. name and uin are dereferenced whenever the list has entries, so they
     * must be non-null then.
     */
    private int findEntryIndex(int nLoginType, String name, String uin, ArrayList<UserInfo> listMyFriends) {
        int nIndex = -1;
        String strNickname_;
        String strUin;
        int nFriendCount = listMyFriends.size();

        for (int i = 0; i < nFriendCount; i++) {

            strNickname_ = listMyFriends.get(i).getNickname();
            strUin = listMyFriends.get(i).getUserId();

            // The login type is compared with each entry's level field, which onFriendList fills
            // from the type byte of the packet. Entries with a null nickname are skipped rather
            // than compared.
            if (strNickname_ != null && name.equals(strNickname_) && uin.equals(strUin) && nLoginType == listMyFriends.get(i).getLevel()) {
                nIndex = i;
                break;
            }

        }

        return nIndex;
    }

    /**
     * Same search, keyed only by nickname and login type. It gives 0 when nothing
     * matches.
     */
    private int findEntryIndexByName(int nLoginType, String name, ArrayList<UserInfo> listMyFriends) {
        // Starting at 0 means a miss and a match on the first entry give the same result.
        // onFriendList uses the value directly as an index into the all-friends list.
        int nIndex = 0;
        String strNickname_;
        int nFriendCount = listMyFriends.size();

        for (int i = 0; i < nFriendCount; i++) {

            strNickname_ = listMyFriends.get(i).getNickname();

            if (strNickname_ != null && name.equals(strNickname_) && nLoginType == listMyFriends.get(i).getLevel()) {
                nIndex = i;
                break;
            }

        }

        return nIndex;
    }

    /**
     * Reports whether any entry's display name equals name. Null display names are skipped, and an
     * empty list gives false. onFriendList uses it so that a friend already in the list is not
     * added again.
     */
    private static boolean containsName(String name, ArrayList<UserInfo> listAllFriends) {
        boolean ret = false;

        if (listAllFriends.size() > 0) {

            int nFriendCount = listAllFriends.size();

            for (int i = 0; i < nFriendCount; i++) {
                String strName = listAllFriends.get(i).getDisplayName();

                if (strName != null && strName.equals(name)) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * 重连
     */
    private int reconnect() {
        AppUtils.logDebug("SocketService", "===last for 1 min======reConnectedServer.............");
        // Returns 0 at once when the service store already reports a connection. Otherwise it
        // drops this client's socket and keeps sending logins until connected. On giving up it
        // posts 3 and returns -1; when the last login send returned 0, it posts 4 and returns 0 if
        // a handler is set.
        int result = 0;
        boolean isConnect = SdkManager.getServiceStore().isConnected();
        if (isConnect) {
            return result;
        } else {
            AppUtils.logDebug("SocketService", "===disConnected======reConnectedServer.............");
            disconnect();
            result = SdkManager.getServiceStore().sendLoginRequest();
            // time is the sleep before each retry: 0, then 1000, 2000, 3000 and 4000 ms, then 5000
            // ms for good. index counts only the rounds that sleep 5000 ms.
            int time = 0;
            int index = 0;
            // Trace with the server never answering: one attempt before the loop, then sleeps of
            // 0, 1000, 2000, 3000 and 4000 ms, then ten sleeps of 5000 ms while index climbs to
            // 10. That is 15 retries and 60 s of sleep, all on the calling thread.
            while ((!SdkManager.getServiceStore().isConnected())) {

                try {
                    Thread.sleep(time);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }

                // Drops this client's socket and clears the running flag before every retry, so
                // each login goes out on a freshly made connection.
                disconnect();
                result = SdkManager.getServiceStore().sendLoginRequest();

                AppUtils.logDebug("SocketService", "======reConnectedServer...result:" + result);
                if (time == 0) {
                    AppUtils.logDebug("SocketService", new StringBuilder("=1000=reConnectedServer...time:").append(time = 1000).toString());
                } else if (time == 1000) {
                    AppUtils.logDebug("SocketService", new StringBuilder("=2000=reConnectedServer...time:").append(time = 2000).toString());
                } else if (time == 2000) {
                    AppUtils.logDebug("SocketService", new StringBuilder("=3000=reConnectedServer...time:").append(time = 3000).toString());
                } else if (time == 3000) {
                    AppUtils.logDebug("SocketService", new StringBuilder("=4000=reConnectedServer...time:").append(time = 4000).toString());
                } else if (time == 4000) {
                    AppUtils.logDebug("SocketService", new StringBuilder("=5000=reConnectedServer...time:").append(time = 5000).toString());
                } else {
                    time = 5000;
                    AppUtils.logDebug("SocketService", "=5000=reConnectedServer...index:" + (++index));
                }
                // After ten 5000 ms rounds the loop ends with result forced to 1, so the success
                // branch below cannot run even if the last login send returned 0.
                if (index > 9) {
                    result = 1;
                    break;
                }
            }

            // Without a handler the give-up path skips the message and the extra disconnect, and
            // falls through to return -1.
            if (index > 9) {
                if (handler != null) {
                    disconnect();
                    AppUtils.logDebug("SocketService", "======reConnectedServer...fail:");
                    handler.sendEmptyMessage(3);
                    return -1;
                }
            }
            if (result == 0) {
                if (handler != null) {
                    AppUtils.logDebug("SocketService", "======reConnectedServer...success:");
                    handler.sendEmptyMessage(4);
                    // Re-arms tryReconnect so that its next call runs immediately instead of
                    // waiting out the 62-second gap.
                    firstReconnect = true;
                    return 0;
                }
            }
            return -1;
        }
    }

    //-------------------------------------------------------------------------------------
    public void onEntryRemoved(short cmd, PacketReader data) {
        // Reads the seat key (tag 0), the player id (tag 1) and a coin amount (tag 2). The seat is
        // removed from the map by its byte key; an absent key is a no-op.
        byte nServerId = data.getByte(Byte.valueOf((byte) 0x00));        //1
        int nPlayerId = data.getInt((byte) 0x01);//4
        long lnPlayerCoins = data.getLong((byte) 0x02);//8

        TableInfo room = SdkManager.getDataStore().getTableInfo();

        if (room != null) {
            HashMap<Byte, PlayerSeat> player = room.getSeats();

            if (player != null) {
                player.remove(nServerId);
            }

            PropItem bean = SdkManager.getDataStore().getPropItem();

            // Only when the removed player is this client's own item (its id equals tag 1) are the
            // coins copied into table coins and price. Its selection is then cleared and its state
            // set to -1, the same value onPlayersRemoved writes.
            if (bean != null && bean.getPropId() == nPlayerId) {

                bean.setTableCoins(lnPlayerCoins);
                bean.setPrice(lnPlayerCoins);
                bean.setSelected(false);
                bean.setState((byte) -1);
            }
        }
    }

    //-------------------------------------------------------------------------------------
    public void onHallUpdate(short cmd, PacketReader data) {
        // Stores tag 1, read as a short, in HallView's static shared reader under the same key 1.
        HallView.sharedReader.set(Byte.valueOf((byte) 1), data.getShort(
                Byte.valueOf((byte) 1)));
    }

    //-----------------------------------------------------------------------------------
    public void onTableUpdate(short cmd, PacketReader data) {

        // Tag 2 goes to one of two static fields, chosen by SplashView's tablet flag. Only one of
        // the two is updated for each packet.
        if (SplashView.isTablet) {
            TableViewHD.activeTableId = data.getShort(Byte.valueOf((byte) 2));
        } else {
            TableView.EMPTY_SEAT = data.getShort(Byte.valueOf((byte) 2));
        }
    }

    //----------------------------------------------------------------------------------
    public void onNoop(short cmd, PacketReader data) {

    }

    //----------------------------------------------------------------------------------

    public void onPotTable(short cmd, PacketReader data) {

        // dispatchPacket passes an empty reader when a packet had no body. This check is what
        // turns such packets into no-ops here and in the other championship and status handlers.
        if (data == null || data.isEmpty()) {
            return;
        }

        ChampionshipData potdata = SdkManager.getDataStore().getChampionshipData();
        if (potdata == null) {
            potdata = new ChampionshipData();
            SdkManager.getDataStore().setChampionshipData(potdata);
        }

        // Tag 7 is copied as system time into every entry built below.
        long system = data.getLong((byte) 7);

        Object object = data.get((byte) 2);

        ArrayList<ChampionshipListInfo> mLis = new ArrayList<ChampionshipListInfo>();

        if (object != null) {
            ArrayList list = (ArrayList) object;
            if (list.size() != 0) {
                for (Object obj : list) {
                    PacketReader d = (PacketReader) obj;

                    // Entries whose status byte (tag 4) is 10 are left out of the list entirely.
                    if (d.getByte((byte) 4) != 10) {
                        ChampionshipListInfo info = new ChampionshipListInfo();

                        info.setId(d.getShort((byte) 3));
                        info.setStatus(d.getByte((byte) 4));
                        info.setFee(d.getInt((byte) 5));
                        info.setRegisteredCount(d.getInt((byte) 6));
                        info.setStartTime(d.getLong((byte) 11));
                        info.setSystemTime(system);

                        // Prize tiers are fixed here rather than read from the packet. Type 0
                        // gives 500000, 150000, 100000 and 50000; types 1 and 2 double and
                        // quadruple these, so type 1 pays 1000000 first prize. Any other type
                        // leaves all four prizes unset.
                        if (info.getType() == 0) {
                            info.setFirstPrize(500000L);
                            info.setSecondPrize(150000L);
                            info.setThirdPrize(100000L);
                            info.setFourthPrize(50000L);
                        } else if (info.getType() == 1) {
                            info.setFirstPrize(1000000L);
                            info.setSecondPrize(300000L);
                            info.setThirdPrize(200000L);
                            info.setFourthPrize(100000L);
                        } else if (info.getType() == 2) {
                            info.setFirstPrize(2000000L);
                            info.setSecondPrize(600000L);
                            info.setThirdPrize(400000L);
                            info.setFourthPrize(200000L);
                        }
                        mLis.add(info);
                    }
                }
            }

        }

        // The list is replaced, not merged, so an entry missing from this packet disappears from
        // the store.
        potdata.setListInfos(mLis);

        // Tag 8 counts the entries of the tag 9 list, each holding one id at tag 10. The loop
        // trusts that count, so the list must hold at least that many entries. A count of zero or
        // less gives an empty id list.
        byte simQid = data.getByte((byte) 8);

        ArrayList<Short> qId = new ArrayList<Short>();

        if (simQid > 0) {

            ArrayList myerror = (ArrayList) data.get((byte) 9);
            PacketReader d;

            for (int i = 0; i < simQid; i++) {
                d = (PacketReader) myerror.get(i);
                qId.add(d.getShort((byte) 10));
            }
        }

        // Replacing the ids here discards any ids that onSidePotUpdate appended earlier.
        potdata.setQIds(qId);

    }

    //-------------------------------------------------------------------------------------
    public void onSidePotUpdate(short cmd, PacketReader data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        // Does nothing unless championship data is already in the store, for example from
        // onPotTable.
        ChampionshipData potData = SdkManager.getDataStore().getChampionshipData();
        if (potData != null) {
            ArrayList<Short> qIdList = potData.getQIds();

            if (qIdList == null) {
                qIdList = new ArrayList<Short>();
                potData.setQIds(qIdList);
            }

            // Tag 1 is appended even if it is already present, so repeated packets for one id
            // leave duplicates in the id list.
            qIdList.add(data.getShort((byte) 1));

            ArrayList<ChampionshipListInfo> Info = potData.getListInfos();

            // Returning here also skips the price update below, so tag 2 is applied only when a
            // championship list exists.
            if (Info == null || Info.size() == 0) {
                return;
            }

            for (ChampionshipListInfo info : Info) {

                // Every entry with a matching id takes the new registered count from tag 3. Tag 1
                // is read again for each entry.
                if (info.getId() == data.getShort((byte) 1)) {
                    info.setRegisteredCount(data.getInt((byte) 3));
                }
            }

            PropItem bean = SdkManager.getDataStore().getPropItem();

            if (bean != null) {
                bean.setPrice(data.getLong((byte) 2));
            }
        }
    }

    //-------------------------------------------------------------------------------------
    public void onGameInfo(short cmd, PacketReader data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        ChampionshipData potdata = SdkManager.getDataStore().getChampionshipData();
        if (potdata == null) {
            potdata = new ChampionshipData();
            SdkManager.getDataStore().setChampionshipData(potdata);
        }

        ChampionshipRankInfo info = potdata.getRankInfo();
        if (info == null) {
            info = new ChampionshipRankInfo();
            potdata.setRankInfo(info);
        }

        // Tag 2 is my rank and tag 3 the player count, as in onSeatInfo.
        info.setMatchId(data.getShort((byte) 1));
        info.setMyRank(data.getShort((byte) 2));
        info.setPlayerCount(data.getShort((byte) 3));
        info.setRemainCount(data.getShort((byte) 4));

        // The player list is replaced only when the count is positive and tag 10 holds entries.
        // Otherwise the players from an earlier packet stay in place.
        if (info.getPlayerCount() > 0) {
            ArrayList<ChampionshipRankPlayerInfo> pInfos = new ArrayList<ChampionshipRankPlayerInfo>();

            ArrayList obj = (ArrayList) data.get((byte) 10);

            if (obj != null && obj.size() > 0) {
                for (Object object : obj) {
                    PacketReader d = (PacketReader) object;

                    ChampionshipRankPlayerInfo pInfo = new ChampionshipRankPlayerInfo();

                    // Each player entry supplies chips (tag 5), name (tag 7) and avatar (tag 9);
                    // no other tags are read.
                    pInfo.setChips(d.getInt((byte) 5));
                    pInfo.setName(d.getString((byte) 7));
                    pInfo.setAvatar(d.getString((byte) 9));

                    pInfos.add(pInfo);
                }

                info.setPlayers(pInfos);
            }
        }
    }

    //-------------------------------------------------------------------------------------
    public void onBetInfo(short cmd, PacketReader data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        ChampionshipData potdata = SdkManager.getDataStore().getChampionshipData();
        if (potdata == null) {
            potdata = new ChampionshipData();
            SdkManager.getDataStore().setChampionshipData(potdata);
        }

        ChampionshipBroadcast info = potdata.getBroadcast();
        if (info == null) {
            info = new ChampionshipBroadcast();
            potdata.setBroadcast(info);
        }

        // Overwrites the single broadcast object in place, so only the latest broadcast is kept.
        info.setType(data.getByte((byte) 1));
        info.setValue(data.getShort((byte) 2));
        info.setState(data.getByte((byte) 3));
    }

    //-------------------------------------------------------------------------------------
    public void onSeatInfo(short cmd, PacketReader data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        ChampionshipData potdata = SdkManager.getDataStore().getChampionshipData();
        if (potdata == null) {
            potdata = new ChampionshipData();
            SdkManager.getDataStore().setChampionshipData(potdata);
        }

        ChampionshipRankInfo info = potdata.getRankInfo();
        if (info == null) {
            info = new ChampionshipRankInfo();
            potdata.setRankInfo(info);
        }

        // Same rank info as onGameInfo: tag 2 is my rank and tag 3 the player count.
        info.setMatchId(data.getShort((byte) 1));
        info.setMyRank(data.getShort((byte) 2));
        // Unlike onGameInfo, the remaining count and the player list are left untouched.
        info.setPlayerCount(data.getShort((byte) 3));
    }

    //-------------------------------------------------------------------------------------
    public void onRoomInfo(short cmd, PacketReader data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        ChampionshipData potdata = SdkManager.getDataStore().getChampionshipData();
        if (potdata == null) {
            potdata = new ChampionshipData();
            SdkManager.getDataStore().setChampionshipData(potdata);
        }

        ChampionshipSystimeInfo info = potdata.getSystimeInfo();
        if (info == null) {
            info = new ChampionshipSystimeInfo();
            potdata.setSystimeInfo(info);
        }

        // Tags 1 to 9 map one-to-one, in order, onto the nine fields of the time info, overwriting
        // all of them on every packet.
        info.setSystemTime(data.getLong((byte) 1));
        info.setStartTime(data.getLong((byte) 2));
        info.setEndTime(data.getLong((byte) 3));
        info.setCurrentLevel(data.getShort((byte) 4));
        info.setLevelDuration(data.getShort((byte) 5));
        info.setBreakTime(data.getShort((byte) 6));
        info.setState(data.getByte((byte) 7));
        info.setRanking(data.getShort((byte) 8));
        info.setLeftPlayerNum(data.getShort((byte) 9));
    }

    //-------------------------------------------------------------------------------------
    public void onUserInfo(short cmd, PacketReader data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        GameStatus status = SdkManager.getDataStore().getGameStatus();
        if (status == null) {
            status = new GameStatus();
            SdkManager.getDataStore().setGameStatus(status);
        }

        // Game status is created once, then overwritten field by field from tags 2 to 10.
        status.setRound(data.getByte((byte) 2));
        status.setPhase(data.getByte((byte) 3));
        status.setPosition(data.getByte((byte) 4));
        status.setGameState(data.getByte((byte) 5));
        status.setPot(data.getInt((byte) 6));
        status.setMinBet(data.getInt((byte) 7));
        status.setMaxBet(data.getInt((byte) 8));
        status.setChips(data.getInt((byte) 9));
        status.setTimeout(data.getInt((byte) 10));


        // Unlike the status above, a missing PropItem is not created here. The store must already
        // hold one when this packet arrives, or the call fails.
        SdkManager.getDataStore().getPropItem().setPrice(data.getLong((byte) 1));
    }

    //-------------------------------------------------------------------------------------
    public void onUserMoney(short cmd, PacketReader data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        GameStatus status = SdkManager.getDataStore().getGameStatus();
        if (status == null) {
            status = new GameStatus();
            SdkManager.getDataStore().setGameStatus(status);
        }

        // Updates only the bet limits, chips and timeout (tags 7 to 10). Round, phase, position,
        // game state and pot keep their earlier values.
        status.setMinBet(data.getInt((byte) 7));
        status.setMaxBet(data.getInt((byte) 8));
        status.setChips(data.getInt((byte) 9));
        status.setTimeout(data.getInt((byte) 10));
    }

    //-------------------------------------------------------------------------------------
    public void onFriendList(short cmd, PacketReader data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // The own item is created if missing, so the friend list built below has an object to
        // attach to.
        PropItem bean = SdkManager.getDataStore().getPropItem();
        if (bean == null) {
            bean = new PropItem();
            SdkManager.getDataStore().setPropItem(bean);
        }

        LobbyData propData = SdkManager.getDataStore();
        if (propData == null) {
            propData = new LobbyData();
        }

        // The all-friends list is only the lookup source for avatars and platform ids below; this
        // handler does not change it.
        ArrayList<UserInfo> listAllFriends = propData.getAllFriends();
        if (listAllFriends == null) {
            listAllFriends = new ArrayList<UserInfo>();
        }

        // When the item already has a list, new friends are appended to that same list object in
        // place.
        ArrayList<UserInfo> listMyFriends = bean.getFriends();
        if (listMyFriends == null) {
            listMyFriends = new ArrayList<UserInfo>();
        }

        // Tag 1 is the friend count. Zero or less skips the whole list and leaves the item's
        // friends exactly as they were.
        if (data.getShort((byte) 1) > 0) {
            ArrayList object = (ArrayList) data.get((byte) 3);

            if (object != null && object.size() > 0) {
                for (Object obj : object) {
                    PacketReader d = (PacketReader) obj;

                    UserInfo userInfo = new UserInfo();

                    byte ntype = d.getByte((byte) 2);
                    userInfo.setLevel(ntype);

                    // Type 1 and type 2 entries carry a login name (tag 4), a user id (tag 5) and
                    // a display name (tag 6). Type 1 adds a signature (tag 7); type 2 adds a first
                    // and last name (tags 8 and 9).
                    if (ntype == 1) {
                        String strLoginName = d.getString((byte) 4);
                        d.getString((byte) 5);

                        // A friend whose display name (tag 6) is already in the list is skipped,
                        // so the same list sent twice does not duplicate entries.
                        if (!containsName(d.getString((byte) 6), listMyFriends)) {

                            userInfo.setNickname(strLoginName);
                            userInfo.setUserId(d.getString((byte) 5));
                            userInfo.setDisplayName(d.getString((byte) 6));
                            userInfo.setSignature(d.getString((byte) 7));

                            // Avatar and platform id come from the all-friends entry with the same
                            // login name and type. When none matches, the lookup yields index 0,
                            // so the first entry is used.
                            int nPosition = findEntryIndexByName(ntype, strLoginName, listAllFriends);
                            userInfo.setAvatar(listAllFriends.get(nPosition).getAvatar());
                            userInfo.setPlatformId(listAllFriends.get(nPosition).getPlatformId());

                            listMyFriends.add(userInfo);
                        }
                    } else if (ntype == 2) {

                        String strLoginName = d.getString((byte) 4);
                        d.getString((byte) 5);

                        if (!containsName(d.getString((byte) 6), listMyFriends)) {
                            userInfo.setNickname(strLoginName);
                            userInfo.setUserId(d.getString((byte) 5));
                            userInfo.setDisplayName(d.getString((byte) 6));

                            userInfo.setFirstName(d.getString((byte) 8));
                            userInfo.setLastName(d.getString((byte) 9));

                            int nPosition = findEntryIndexByName(ntype, strLoginName, listAllFriends);
                            userInfo.setAvatar(listAllFriends.get(nPosition).getAvatar());
                            userInfo.setPlatformId(listAllFriends.get(nPosition).getPlatformId());

                            listMyFriends.add(userInfo);
                        }
                    } else if (ntype == 4) {
                        // At most one type 4 entry is ever added: the bound flag set here blocks
                        // the next one. Only tag 10 is stored for it.
                        if (!bean.isBound()) {
                            userInfo.setBindAccount(d.getString((byte) 10));
                            bean.setBound(true);
                            listMyFriends.add(userInfo);
                        }
                    }
                }
            }

            //设置好友列表
            bean.setFriends(listMyFriends);
        }
    }

    //-------------------------------------------------------------------------------------
    public void onFriendUpdate(short cmd, PacketReader data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        PropItem bean = SdkManager.getDataStore().getPropItem();
        if (bean == null) {
            bean = new PropItem();
            SdkManager.getDataStore().setPropItem(bean);
        }

        LobbyData propData = SdkManager.getDataStore();
        if (propData == null) {
            new LobbyData();
        }

        ArrayList<UserInfo> listMyFriends = bean.getFriends();
        if (listMyFriends == null) {
            listMyFriends = new ArrayList<UserInfo>();
        }

        // Tags 4 and 5 arrive as ints and are turned into decimal strings to compare with the
        // stored nickname and user id. For example, 1234 matches a stored nickname "1234".
        byte ntype = data.getByte((byte) 2);
        int strLoginName = data.getInt((byte) 4);
        int openId = data.getInt((byte) 5);

        // Gives -1 when no friend matches, and the friend update is then ignored.
        int nPosition = findEntryIndex(ntype, String.valueOf(strLoginName), String.valueOf(openId), listMyFriends);
        if (nPosition < 0) {
            // Even for a friend not found, a type 1 update still sets the own price from tag 12.
            // That string must parse as a long, or Long.parseLong throws.
            if (ntype == 1) bean.setPrice(Long.parseLong(data.getString((byte) 12)));
            return;
        }

        // Type 1 updates online state, signature and coins, then mirrors the coins into the own
        // price. Type 2 updates online state and both names. Other types change nothing.
        if (ntype == 1) {

            listMyFriends.get(nPosition).setOnlineState(data.getString((byte) 11));
            listMyFriends.get(nPosition).setSignature(data.getString((byte) 7));

            listMyFriends.get(nPosition).setCoins(data.getString((byte) 12));

            bean.setPrice(Long.parseLong(data.getString((byte) 12)));
        } else if (ntype == 2) {
            listMyFriends.get(nPosition).setOnlineState(data.getString((byte) 11));
            listMyFriends.get(nPosition).setFirstName(data.getString((byte) 8));
            listMyFriends.get(nPosition).setLastName(data.getString((byte) 9));
        }
    }

    //-------------------------------------------------------------------------------------
    public int requestRoomList(byte value) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        // Unlike the other requests, the one-byte body is sent raw instead of through PacketCodec,
        // so the header length is always 1.
        lastCommand = 20483;
        byte[] bytes = new byte[]{value};
        return this.sendRawBytes(buildLoginPacket((short) 20483, (short) bytes.length), bytes);
    }

    //-------------------------------------------------------------------------------------
    public int sendAction(byte byteValue, int intValue) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }

        PacketReader req = new PacketReader();
        // Tag 1 carries the byte and tag 2 the int; PacketCodec lays them out by command 4101.
        req.setByte(Byte.valueOf((byte) 1), byteValue);
        req.set(Byte.valueOf((byte) 2), intValue);
        lastCommand = 4101;
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);

        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);

    }

    //-------------------------------------------------------------------------------------
    public int sendBuyin(byte nHallType, int nTableId, byte nUserId) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        PacketReader req = new PacketReader();
        // Hall type goes in tag 1, table id in tag 2 and user id in tag 3, encoded under command
        // 4099.
        req.setByte(Byte.valueOf((byte) 1), nHallType);
        req.set(Byte.valueOf((byte) 2), nTableId);
        req.setByte(Byte.valueOf((byte) 3), nUserId);
        lastCommand = 4099;
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);
        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);
    }

    //-------------------------------------------------------------------------------------
    public int buyProp(byte nUserId, int nTableId,
                                           byte nOption, int[] posArr) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        PacketReader req = new PacketReader();
        req.setByte(Byte.valueOf((byte) 1), nUserId);
        req.set(Byte.valueOf((byte) 2), nTableId);
        req.setByte(Byte.valueOf((byte) 3), nOption);
        // posArr goes in whole under tag 5, and tag 4 is not set, so the codec for 4113 decides
        // how the array is laid out.
        req.put((byte) 5, posArr);
        lastCommand = 4113;
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);
        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);
    }

    //-------------------------------------------------------------------------------------
    public int requestAddFriend(byte byteValue, int... intValues) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        PacketReader req = new PacketReader();
        req.setByte(Byte.valueOf((byte) 1), byteValue);
        // byteValue 1 needs at least two ints (tags 2 and 3), and byteValue 2 needs one (tag 4).
        // Fewer values throw ArrayIndexOutOfBoundsException. Any other byteValue sends tag 1
        // alone.
        if (byteValue == 1) {
            req.set(Byte.valueOf((byte) 2), intValues[0]);
            req.set(Byte.valueOf((byte) 3), intValues[1]);
        } else if (byteValue == 2) {
            req.set(Byte.valueOf((byte) 4), intValues[0]);
        }

        lastCommand = 4107;
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);
        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);
    }

    //-------------------------------------------------------------------------------------
    public int sendSlotBet(int nId) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        lastCommand = 4151;
        PacketReader req = new PacketReader();
        req.set(Byte.valueOf((byte) 6), nId);
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);
        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);
    }

    //-------------------------------------------------------------------------------------
    public int enterRoom(int param, byte value) {
        // There is no connection check here. An unconnected call reaches sendRawBytes, which
        // starts tryReconnect and returns -101.
        PacketReader req = new PacketReader();
        req.set(Byte.valueOf((byte) 1), param);
        req.setByte(Byte.valueOf((byte) 2), value);
        byte[] bytes = null;
        try {
            bytes = PacketCodec.encodeByCode((short) 4114, req);
        } catch (Exception e) {
        }

        // Encoding failure returns Integer.MAX_VALUE - 2 and leaves lastCommand unchanged, so
        // routing of a pending reply is not disturbed.
        if (bytes == null) {
            return 2147483645;
        }
        lastCommand = 4114;
        return this.sendRawBytes(buildLoginPacket((short) 4114, (short) bytes.length), bytes);
    }

    //-------------------------------------------------------------------------------------
    public int sendChat(int parma, byte bValue, byte[] param2, byte[] param3) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        // Lengths are cast to short, so arrays up to 32767 bytes keep their true length; a
        // 40000-byte array would be sent with length -25536.
        short len2 = (short) param2.length;
        short len3 = (short) param3.length;
        PacketReader req = new PacketReader();
        req.set(Byte.valueOf((byte) 1), parma);//int
        req.setByte(Byte.valueOf((byte) 2), bValue);//byte
        req.set(Byte.valueOf((byte) 6), len2);//short
        req.set(Byte.valueOf((byte) 3), param2);//byte[]
        req.set(Byte.valueOf((byte) 4), len3);//short
        req.set(Byte.valueOf((byte) 5), param3);//byte[]
        lastCommand = 4102;
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);
        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);
    }

    public int sendAmount(int param, int value) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        PacketReader req = new PacketReader();
        // Both ints go in with put instead of set, under tags 1 and 2, encoded as command 4111.
        req.put((byte) 1, param);
        req.put((byte) 2, value);
        lastCommand = 4111;
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);
        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);
    }

    @Override
    public int read(InputStream is) {
        // Returns the number of header bytes read, 8 for a whole header. It returns 0 at an
        // immediate end of stream or when the header does not decode, and -1 for a null stream or
        // any exception.
        int totalBytesRead = -1;
        int bodyBytesRead = 0;
        if (is == null) {
            ready = false;
            notifySocketError();
        } else {
            byte[] buffer = new byte[8];
            try {
                int paramLength = buffer.length;
                int bytesRead;
                // InputStream.read may return fewer bytes than asked for, so the loop keeps
                // reading until all 8 header bytes arrive or the stream ends.
                for (totalBytesRead = 0; totalBytesRead < paramLength; totalBytesRead += bytesRead) {
                    bytesRead = is.read(buffer, totalBytesRead, (paramLength - totalBytesRead));
                    if (bytesRead == -1) {
                        break;
                    }
                }
                // Zero bytes means the stream ended before any header byte. The socket is closed
                // and the handler gets message 2, without a reconnect attempt here.
                if (totalBytesRead == 0) {
                    ready = false;
                    connection.disconnect();
                    notifySocketError();
                    return totalBytesRead;
                }
                lastReceiveTime = System.currentTimeMillis();
                PacketReader data = PacketDecoder.decode(buffer);
                PacketReader packet = null;
                short cmd = 0;
                if (data == null) {
                    totalBytesRead = 0;
                } else {
                    // Header tag 5 is the body length and tag 2 the command, the same slots that
                    // buildLoginPacket writes. The length goes through AppUtils.toUnsigned before
                    // it sizes the body array.
                    int dataLength = AppUtils.toUnsigned(data.getShort(Byte.valueOf((byte) 5)));
                    cmd = data.getShort(Byte.valueOf((byte) 2));
                    if (dataLength > 0) {
                        byte[] responseData = new byte[dataLength];
                        int bodyLength = responseData.length;
                        // Same loop for the body. An early end of stream leaves the rest of the
                        // array as zeros, and the array is still decoded.
                        for (; bodyBytesRead < bodyLength; bodyBytesRead += bytesRead) {
                            bytesRead = is.read(responseData, bodyBytesRead, (bodyLength - bodyBytesRead));
                            if (bytesRead == -1) {
                                break;
                            }
                        }
                        packet = PacketCodec.decodeByCode(cmd, responseData);
                    }
                }
                // A header that failed to decode set the count to 0, so nothing is dispatched. A
                // header with zero body length is dispatched with a null packet, which
                // dispatchPacket replaces with an empty one.
                if (totalBytesRead > 0) {
                    dispatchPacket(cmd, packet);
                }

            } catch (Exception e) {
                // Any I/O or decode exception starts tryReconnect on this same thread, so reading
                // can stall here for up to a minute of retries.
                e.printStackTrace();
                tryReconnect();
                totalBytesRead = -1;
            }
        }
        return totalBytesRead;
    }

    //----------------------------------------------------------------------------------

    public int sendJoinField(short argValue) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        PacketReader req = new PacketReader();
        req.set(Byte.valueOf((byte) 1), argValue);
        // Tag 2 is always sent as 0; only the short in tag 1 varies.
        req.setByte(Byte.valueOf((byte) 2), (byte) 0);
        lastCommand = 4135;
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);
        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);
    }

    /*构建8字节封包头*/
    public byte[] buildLoginPacket(short command, short length) {
        // Header fields: tag 1 holds the two ASCII bytes of "LT", tag 2 the command, tags 3 and 4
        // one byte each fixed at 1, and tag 5 the body length. As 2 + 2 + 1 + 1 + 2 bytes these
        // make the 8 bytes that read expects.
        PacketReader d = new PacketReader();
        d.set((byte) 0x01, "LT".getBytes());
        d.set((byte) 0x02, command);
        d.setByte((byte) 0x03, (byte) 1);
        d.setByte((byte) 0x04, (byte) 1);
        d.set((byte) 0x05, length);

        byte[] heads = null;
        try {
            heads = PacketDecoder.encode(d);
        } catch (Exception e) {

        }

        // Null when encoding throws; sendRawBytes then returns -102 without sending anything.
        return heads;
    }


    /**
     * 发送封包头8byte + 封包数据
     */
    public int sendRawBytes(byte[] arrayOfByte1, byte[] arrayOfByte2) {
        // Without a live socket it first calls tryReconnect, then returns -101 whatever the
        // reconnect achieved, so the caller must send again.
        if (connection == null || !connection.isConnected()) {
            tryReconnect();
            return -101;
        }
        if (arrayOfByte1 == null) {
            return -102;
        }
        int nDataSize = arrayOfByte1.length;

        if (arrayOfByte2 != null) {
            nDataSize += arrayOfByte2.length;
        }

        // Header and body are joined into one buffer so the whole packet goes out in a single send
        // call.
        ByteBuffer byteOut = ByteBuffer.allocate(nDataSize);

        byteOut.put(arrayOfByte1);

        if (arrayOfByte2 != null) {
            byteOut.put(arrayOfByte2);
        }

        arrayOfByte1 = byteOut.array();

        if (connection == null) {
            return -101;
        }

        int nSentSize = connection.send(arrayOfByte1, arrayOfByte1.length);

        // 0 only when every byte was accepted. A short send gives Integer.MIN_VALUE, and a
        // negative count from the connection also clears ready.
        int nRet = nSentSize == arrayOfByte1.length ? 0 : -2147483648;
        byteOut.clear();
        System.gc();

        if (nSentSize < 0) {
            ready = false;
        }

        return nRet;
    }

    //----------------------------------------------------------------------------------
    public int deleteMessages(int[] values) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }

        PacketReader req = new PacketReader();
        req.put((byte) 1, values);
        lastCommand = 4117;
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);

        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);
    }

    //----------------------------------------------------------------------------------
    public void disconnect() {
        // Nulling the connection makes isConnected false. From then on the checked requests return
        // -1 and sendRawBytes triggers a reconnect, until connect is called again.
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
        stopReader();
    }

    /**
     * Does nothing until setHandler has supplied a handler. dispatchPacket uses it with what 1,
     * the command as arg1 and the reader as obj.
     */
    protected void sendToHandler(int action, int code, Object obj) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = action;
            msg.arg1 = code;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }

    public void setHandler(Handler h) {
        handler = h;
    }

    //----------------------------------------------------------------------------------
    protected void dispatchPacket(short command, PacketReader data) {
        // Ensures that every handler and the posted message get a non-null reader. The empty check
        // in handlers such as onPotTable then turns bodiless packets into no-ops.
        if (data == null) {
            data = new PacketReader();
        }
        // Store handlers run first on the reader thread and the message is posted after the
        // switch, so whoever receives message 1 finds the store already updated.
        switch (command) {
            case 16386:
                onTableInit(command, data);
                break;
            case 16390:
                onSeatUpdate(command, data);
                break;
            case 16391:
                onPlayerLeft(command, data);
                break;
            case 16393:
                onTableState(command, data);
                break;
            case 16395:
                onFlop(command, data);
                break;
            case 16396:
                onTurnCard(command, data);
                break;
            case 16397:
                onRiverCard(command, data);
                break;
            case 16398:
                onPlayerAction(command, data);
                break;
            case 16399:
                onTurnUpdate(command, data);
                break;
            case 16401:
                onBoardCards(command, data);
                break;
            case 16402:
                onSidePots(command, data);
                break;
            case 16404:
                onPotResult(command, data);
                break;
            case 16405:
                onShowdown(command, data);
                break;
            case 16406:
                onChatMessage(command, data);
                break;
            case 16416:
                onEntryRemoved(command, data);
                break;
            case 16426:
                onPlayersRemoved(command, data);
                break;
            case 16430:
                onStatusNotice(command, data);
                break;
            case 16431:
                onNoop(command, data);
                break;
            case 16445:
                onTableUpdate(command, data);
                break;
            case 16450:
                onBalanceUpdate(command, data);
                break;
            case 16451:
                onMoneyUpdate(command, data);
                break;
            case 16460:
                onPotTable(command, data);
                break;
            case 16461:
                onSidePotUpdate(command, data);
                break;
            case 16464:
                onGameInfo(command, data);
                break;
            case 16465:
                onBetInfo(command, data);
                break;
            case 16466:
                onSeatInfo(command, data);
                break;
            case 16467:
                onRoomInfo(command, data);
                break;
            case 16469:
                onHallUpdate(command, data);
                break;
            case 16485:
                onUserInfo(command, data);
                break;
            case 16486:
                onUserMoney(command, data);
                break;
            case 16509:
                onFriendList(command, data);
                break;
            case 16510:
                onFriendUpdate(command, data);
                break;
            case 24576:
                // 24576 carries no request code of its own, so it is routed by lastCommand, the
                // command of the most recent request.
                dispatchReply(lastCommand, data);
                break;
            case 24577:
                // Tag 1 is forced to 0 before routing, so onAuthResult always sees success and
                // sets the stage to 1.
                data.setByte(Byte.valueOf((byte) 1), (byte) 0);
                dispatchReply(command, data);
                break;
            case 24578:
                onConfigList(command, data);
                break;
            case 24579:
                onConfigData(command, data);
                break;
            case 24580:
                onEnterResult(command, data);
                break;
            case 24581:
                onRejoinTable(command, data);
                break;
            // Unknown commands skip the store but are still posted to the handler below.
            default:
                break;
        }

        // 触发消息
        sendToHandler(1, (int) command, data);
    }

    //----------------------------------------------------------------------------------
    protected void dispatchReply(short reqCommand, PacketReader data) {
        if (data != null) {
            // Only 4097 and 24580, and 20481 and 24577, have routes of their own. Every other
            // command, including 20486 recorded by sendLoginRequest, goes to onLogout and so sets
            // the stage to -1 when room base info exists.
            switch (reqCommand) {
                case 4097:
                case 24580:
                    onLogout((short) 24580, data);
                    break;
                case 20481:
                case 24577:
                    onAuthResult((short) 24577, data);
                    break;
                default:
                    onLogout((short) 20486, data);
                    break;
            }
        }
    }

    //----------------------------------------------------------------------------------
    public void setWaiting(boolean w) {
        waiting = w;
    }

    public boolean isReady() {
        return ready;
    }

    //----------------------------------------------------------------------------------
    /**
     * 链接服务器
     */
    public boolean connect(String ip, int port) {
        // The connection object is kept across calls. The reader thread is restarted before
        // connecting, so every call launches a new worker thread even when the connect fails.
        if (connection == null) {
            connection = new SocketConnection(this);
        }
        if (connection == null) {
            return false;
        }

        startReader();
        return connection.connect(ip, port);
    }

    //----------------------------------------------------------------------------------
    public int useProp(byte byteValue, int intValue) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        PacketReader req = new PacketReader();
        // Only tags 2 and 5 are set; tag 1 is left out for command 4167.
        req.setByte(Byte.valueOf((byte) 2), byteValue);
        req.set(Byte.valueOf((byte) 5), intValue);
        lastCommand = 4167;
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);
        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);
    }

    //----------------------------------------------------------------------------------
    public int useGift(int intValue1, int intValue2) {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        PacketReader req = new PacketReader();
        // Two ints in tags 1 and 2, encoded as command 4115.
        req.set(Byte.valueOf((byte) 1), intValue1);
        req.set(Byte.valueOf((byte) 2), intValue2);
        lastCommand = 4115;
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);
        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);
    }

    //----------------------------------------------------------------------------------
    public boolean isConnected() {
        return connection == null ? false : connection.isConnected();
    }

    public int sendLoginRequest() {
        // Marks the login stage and clears ready before connecting, so ready stays false until an
        // enter, table or rejoin packet arrives.
        stage = 101;
        ready = false;
        // A failed connect returns Integer.MAX_VALUE - 1 and a missing login model
        // Integer.MAX_VALUE; in both cases nothing is sent.
        if (!connect(host, port)) {
            return 2147483646;
        }

        FacebookLoginModel data = SdkManager.getDataStore().getLoginModel();

        if (data == null) {
            return 2147483647;
        }

        int nPlayerID = data.getUserId();            //userId
        short nLoginNameLength = data.getLoginNameLength();        //loginName长度
        String strLoginName = data.getLoginName(); //loginName
        byte[] bytesLoginName = null;
        // On an HD screen the login name is dropped: its length goes out as 0 and tag 2 is left
        // out.
        if (SplashView.isHdScreen) {
            strLoginName = "";
            nLoginNameLength = 0;
        }
        if (strLoginName != null && !"".equals(strLoginName)) {
            bytesLoginName = strLoginName.getBytes();
        } else bytesLoginName = null;

        // Each length is taken from the model's own getter rather than measured from the byte
        // array beside it. Every string getter used here must return non-null, because getBytes is
        // called on it directly.
        short nTokenKeyLength = data.getTokenKeyLen();    //token长度
        byte[] bytesTokenKey = data.getTokenKey().getBytes();        //token
        short nClientTypeLength = data.getClientTypeLength();
        byte[] bytesClientType = data.getClientType().getBytes();
        short nClientVersionLength = data.getSoftwareVersionLength();
        byte[] bytesClientVersion = data.getSoftwareVersion().getBytes();    //版本号
        short nLocaleLength = data.getTimezoneLength();
        byte[] bytesLocale = data.getTimezone().getBytes();
        short bytesLanguageLength = data.getLanguageLength();
        byte[] bytesLanguage = data.getLanguage().getBytes();
        short nDeviceInfoLength = data.getDeviceModelLength();
        byte[] bytesDeviceInfo = data.getDeviceModel().getBytes();
        short nSystemVersionLength = data.getOsVersionLength();  //操作系统版本
        byte[] bytesSystemVersion = data.getOsVersion().getBytes();


        PacketReader req = new PacketReader();
        // Tags 0 to 16 carry the user id, then length and bytes pairs for login name, token,
        // client type, version, timezone, language, device model and OS version.
        req.set(Byte.valueOf((byte) 0), nPlayerID);
        req.set(Byte.valueOf((byte) 1), nLoginNameLength);

        if (nLoginNameLength != 0 && strLoginName != null && !("".equals(strLoginName))) {
            req.set(Byte.valueOf((byte) 2), bytesLoginName);
        }

        req.set(Byte.valueOf((byte) 3), nTokenKeyLength);
        req.set(Byte.valueOf((byte) 4), bytesTokenKey);
        req.set(Byte.valueOf((byte) 5), nClientTypeLength);
        req.set(Byte.valueOf((byte) 6), bytesClientType);
        req.set(Byte.valueOf((byte) 7), nClientVersionLength);
        req.set(Byte.valueOf((byte) 8), bytesClientVersion);
        req.set(Byte.valueOf((byte) 9), nLocaleLength);
        req.set(Byte.valueOf((byte) 10), bytesLocale);
        req.set(Byte.valueOf((byte) 11), bytesLanguageLength);
        req.set(Byte.valueOf((byte) 12), bytesLanguage);
        req.set(Byte.valueOf((byte) 13), nDeviceInfoLength);
        req.set(Byte.valueOf((byte) 14), bytesDeviceInfo);
        req.set(Byte.valueOf((byte) 15), nSystemVersionLength);
        req.set(Byte.valueOf((byte) 16), bytesSystemVersion);


        // lastCommand becomes 20486, so a generic 24576 reply to the login falls into the default
        // branch of dispatchReply.
        lastCommand = 20486;
        byte[] bytes = PacketCodec.encodeByCode(lastCommand, req);
        return this.sendRawBytes(buildLoginPacket(lastCommand, (short) bytes.length), bytes);
    }

    //----------------------------------------------------------------------------------
    protected void onLogout(short command, PacketReader data) {
        // Without room base info in the store, this handler changes nothing.
        RoomBaseInfo info = SdkManager.getDataStore().getRoomBaseInfo();
        if (info != null) {
            data.getByte(Byte.valueOf((byte) 1));
            info.setStage((byte) -1);
        }
    }

    //----------------------------------------------------------------------------------
    /**
     * 重连服务器
     */
    public int tryReconnect() {

        // Returns 0 when already connected, -1 when throttled, and otherwise the result of
        // reconnect.
        int value = 0;
        if (!isConnected()) {

            lastConnectTime = System.currentTimeMillis();
            if (firstReconnect) {
                firstReconnect = false;
                lastReconnectTime = lastConnectTime;
                value = reconnect();
            } else {
                long gap = lastConnectTime - lastReconnectTime;
                // After the first attempt, further attempts within 62 s are refused. With a
                // reconnect at t = 0 s, a call at t = 30 s returns -1 and a call at t = 70 s runs
                // reconnect again.
                if (gap < 1000 * 62) {
                    value = -1;
                } else {
                    lastReconnectTime = lastConnectTime;
                    value = reconnect();
                }
            }
        }
        return value;
    }

    //----------------------------------------------------------------------------------
    protected void onAuthResult(short command, PacketReader data) {
        RoomBaseInfo info = SdkManager.getDataStore().getRoomBaseInfo();
        if (info != null) {
            byte code = data.getByte(Byte.valueOf((byte) 1));
            // Tag 1 equal to 0 moves the stage to 1; any other code moves it to -1.
            if (code == 0) {
                info.setStage((byte) 1);
            } else {
                info.setStage((byte) -1);
            }
        }
    }

    //----------------------------------------------------------------------------------
    public int sendPing() {
        // Empty body and no change to lastCommand, so a ping does not affect how a pending 24576
        // reply is routed. With no socket it goes through the reconnect path of sendRawBytes.
        return sendRawBytes(buildLoginPacket((short) 4116, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    protected void onEnterResult(short command, PacketReader data) {
        RoomBaseInfo info = SdkManager.getDataStore().getRoomBaseInfo();
        // ready, waiting and the stage change only when room base info exists; without it the
        // packet updates nothing at all.
        if (info != null) {
            ready = true;
            waiting = true;
            info.setStage((byte) 2);
            PropItem bean = SdkManager.getDataStore().getPropItem();
            if (bean == null) {
                bean = new PropItem();
                SdkManager.getDataStore().setPropItem(bean);
            }
            // Fills the own item from the enter packet. The signature comes from tag 19 here but
            // from tag 104 in onRejoinTable.
            bean.setPropId(data.getInt((byte) 1));
            bean.setName(data.getString((byte) 17));
            bean.setGender(data.getByte((byte) 3));
            bean.setVipLevel(data.getByte((byte) 100));
            bean.setPrice(data.getLong((byte) 4));
            bean.setGold(data.getLong((byte) 5));
            bean.setCount(data.getInt((byte) 6));
            bean.setLevel(data.getShort((byte) 7));
            bean.setDiscount(data.getInt((byte) 8));
            bean.setPlayCount(data.getInt((byte) 9));
            bean.setMaxWin(data.getInt((byte) 10));
            bean.setIconType(data.getByte((byte) 11));
            bean.setTitle(data.getShort((byte) 12));
            bean.setStatus(data.getByte((byte) 13));
            bean.setRank(data.getInt((byte) 14));
            bean.setSignature(data.getString((byte) 19));
            bean.setExtraInfo(data.getString((byte) 102));
            bean.setAvatarUrl(data.getString((byte) 15));
        }
    }

    //----------------------------------------------------------------------------------
    public int requestQuickStart() {
        // No connection check here, unlike fetchChampionships. A closed socket makes sendRawBytes
        // start tryReconnect and return -101 instead of -1.
        lastCommand = 4098;
        return sendRawBytes(buildLoginPacket((short) 4098, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    protected void onConfigData(short command, PacketReader data) {
        // The whole reader is stored as the room list, so its tags are read later from the store,
        // not copied into beans here.
        SdkManager.getDataStore().setRoomLists(data);
    }

    //----------------------------------------------------------------------------------
    public int fetchChampionships() {
        // This check and the identical one in the other bodiless requests return -1 without
        // attempting a reconnect.
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        lastCommand = 4140;
        return sendRawBytes(buildLoginPacket((short) 4140, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    protected void onTableInit(short command, PacketReader data) {
        // A fresh TableInfo is built and stored only on the last line. The store keeps the old
        // table until this method finishes, and any field not sent stays at the new object's
        // default.
        waiting = true;
        ready = true;
        PropItem bean = SdkManager.getDataStore().getPropItem();
        TableInfo room = new TableInfo();
        room.setRoomId(data.getInt((byte) 18));
        room.setMaxSeats(data.getByte((byte) 19));
        room.setDealerSeat(data.getByte((byte) 20));
        room.setSmallBlindSeat(data.getByte((byte) 21));
        room.setBigBlindSeat(data.getByte((byte) 22));
        room.setCurrentSeat(data.getByte((byte) 23));
        room.setActionSeat(data.getByte((byte) 24));
        room.setMinBet(data.getInt((byte) 25));
        room.setMaxBet(data.getInt((byte) 26));
        room.setPotTotal(data.getLong((byte) 27));
        room.setSidePot(data.getLong((byte) 28));
        room.setRound(data.getShort((byte) 29));
        room.setTableName(data.getString((byte) 31));
        room.setTableCode(data.getString((byte) 33));

        // Tag 75 lists the seats. Each seat is keyed in the map by its tag 35 byte, which is also
        // stored as its action; onSeatUpdate, onPlayerLeft and onTableState use the same key.
        ArrayList seatList = (ArrayList) data.get((byte) 75);
        if (seatList != null) {
            HashMap<Byte, PlayerSeat> seats = new HashMap<Byte, PlayerSeat>();
            for (Object obj : seatList) {
                PacketReader d = (PacketReader) obj;
                PlayerSeat seat = new PlayerSeat();
                seat.setAction(d.getByte((byte) 35));
                seat.setPosition(d.getByte((byte) 36));
                seat.setCardCount(d.getByte((byte) 37));
                seat.setFlag(d.getByte((byte) 38));
                seat.setSeconds(d.getShort((byte) 39));
                seat.setBet(d.getInt((byte) 40));
                seat.setBalance(d.getLong((byte) 41));
                seat.setSeatId(d.getInt((byte) 42));
                seat.setFirstCard(d.getByte((byte) 101));
                seat.setSecondCard(d.getByte((byte) 102));
                seat.setRank(d.getInt((byte) 43));
                seat.setPot(d.getInt((byte) 44));
                seat.setWinnings(d.getInt((byte) 45));
                seat.setTimeout(d.getInt((byte) 46));
                seat.setText(d.getString((byte) 48));
                seat.setNickname(d.getString((byte) 50));
                // A zero length in tag 51 or tag 111 means the user id or avatar is absent, and an
                // empty string is stored instead.
                if (d.getShort((byte) 51) == 0) {
                    seat.setUserId("");
                } else {
                    seat.setUserId(d.getString((byte) 52));
                }
                if (d.getShort((byte) 111) == 0) {
                    seat.setAvatarUrl("");
                } else {
                    seat.setAvatarUrl(d.getString((byte) 112));
                }
                // The seat whose id (tag 42) equals the own item's id marks this client as seated,
                // and that seat's key becomes the own state.
                if (bean != null && bean.getPropId() == seat.getSeatId()) {
                    bean.setSelected(true);
                    bean.setState((byte) seat.getAction());
                }
                seats.put((byte) seat.getAction(), seat);
            }
            room.setSeats(seats);
        }

        byte playing = data.getByte((byte) 54);
        room.setPhase(playing);
        // Hand details (tags 55 to 74) are read only while tag 54 is 1. Otherwise the table has
        // seats but no controller, board, pots or turn.
        if (playing == 1) {
            ActionController action = new ActionController();
            action.setDealerSeat(data.getByte((byte) 55));
            action.setSmallBlindSeat(data.getByte((byte) 56));
            action.setBigBlindSeat(data.getByte((byte) 57));
            action.setCurrentSeat(data.getByte((byte) 58));

            ArrayList cards = (ArrayList) data.get((byte) 60);
            if (cards != null) {
                room.setCardIds(cards);
            }
            room.setBlindRules(action);

            HashMap<Byte, PlayerSeat> seats = room.getSeats();
            if (seats == null) {
                seats = new HashMap<Byte, PlayerSeat>();
                room.setSeats(seats);
            }

            // Each bet entry names a seat key (tag 62) that must already be in the map; otherwise
            // get returns null and the score call throws.
            ArrayList bets = (ArrayList) data.get((byte) 76);
            if (bets != null) {
                for (Object obj : bets) {
                    PacketReader d = (PacketReader) obj;
                    seats.get(d.getByte((byte) 62)).setScore(d.getInt((byte) 63));
                }
            }

            // A missing or empty pot list leaves the winners unset.
            ArrayList pots = (ArrayList) data.get((byte) 77);
            if (pots != null && pots.size() > 0) {
                ArrayList<WinnerEntry> potAmounts = new ArrayList<WinnerEntry>();
                for (Object obj : pots) {
                    PacketReader d = (PacketReader) obj;
                    WinnerEntry pot = new WinnerEntry();
                    pot.setAmount(d.getLong((byte) 66));
                    potAmounts.add(pot);
                }
                room.setWinners(potAmounts);
            }

            // Tag 67 equal to 1 also reads the last action seat and the last action, and 0 clears
            // the flag. Any other value leaves the controller's default.
            byte hasLastAction = data.getByte((byte) 67);
            if (hasLastAction == 1) {
                action.setHasLastAction(true);
                action.setLastActionSeat(data.getByte((byte) 68));
                action.setLastAction(data.getByte((byte) 69));
            } else if (hasLastAction == 0) {
                action.setHasLastAction(false);
            }

            TurnInfo turn = room.getTurn();
            if (turn == null) {
                turn = new TurnInfo();
                room.setTurn(turn);
            }
            turn.setActionType(data.getByte((byte) 70));
            turn.setTimeLeft(data.getInt((byte) 71));
            turn.setMaxTime(data.getInt((byte) 72));
            turn.setCountdown(data.getInt((byte) 73));
            turn.setElapsed(data.getInt((byte) 74));
        }

        if (bean != null) {
            bean.getPlayCount();
            bean.setPlayCount(bean.getPlayCount());
        }
        SdkManager.getDataStore().setTableInfo(room);
    }

    //----------------------------------------------------------------------------------
    public int release() {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        // Command 4152 with an empty body, sent only while connected.
        lastCommand = 4152;
        return sendRawBytes(buildLoginPacket((short) 4152, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    protected void onRejoinTable(short command, PacketReader data) {
        ready = true;
        waiting = true;
        PropItem bean = SdkManager.getDataStore().getPropItem();
        if (bean == null) {
            bean = new PropItem();
            SdkManager.getDataStore().setPropItem(bean);
        } else {
            // An existing item is reset first, so no value from the previous session survives when
            // this packet omits it.
            bean.reset();
        }
        bean.setPropId(data.getInt((byte) 1));
        bean.setGender(data.getByte((byte) 3));
        bean.setPrice(data.getLong((byte) 4));
        bean.setGold(data.getLong((byte) 5));
        bean.setCount(data.getInt((byte) 6));
        bean.setLevel(data.getShort((byte) 7));
        bean.setDiscount(data.getInt((byte) 8));
        bean.setPlayCount(data.getInt((byte) 9));
        bean.setMaxWin(data.getInt((byte) 10));
        bean.setIconType(data.getByte((byte) 11));
        bean.setTitle(data.getShort((byte) 12));
        bean.setStatus(data.getByte((byte) 13));
        bean.setRank(data.getInt((byte) 14));
        bean.setName(data.getString((byte) 17));
        bean.setSignature(data.getString((byte) 104));
        bean.setAvatarUrl(data.getString((byte) 15));
        // The same packet then builds the table, so a rejoin packet carries both the player tags
        // above and the table tags read by onTableInit.
        onTableInit(command, data);
    }

    //----------------------------------------------------------------------------------
    public int toggle() {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        // Command 4121 with an empty body, sent only while connected.
        lastCommand = 4121;
        return sendRawBytes(buildLoginPacket((short) 4121, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    protected void onSeatUpdate(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        HashMap<Byte, PlayerSeat> seats = room.getSeats();
        if (seats == null) {
            seats = new HashMap<Byte, PlayerSeat>();
            room.setSeats(seats);
        }
        // Tag 1 both selects the seat in the map and is stored as its action, keeping key and
        // action equal as onTableInit does.
        byte seatId = data.getByte((byte) 1);
        PlayerSeat seat = seats.get(seatId);
        if (seat == null) {
            seat = new PlayerSeat();
            seats.put(seatId, seat);
        }
        seat.setAction(data.getByte((byte) 1));
        seat.setPosition(data.getByte((byte) 2));
        seat.setCardCount(data.getByte((byte) 3));
        seat.setFlag(data.getByte((byte) 4));
        seat.setSeconds(data.getShort((byte) 5));
        seat.setBet(data.getInt((byte) 6));
        seat.setBalance(data.getLong((byte) 7));
        seat.setSeatId(data.getInt((byte) 8));
        seat.setFirstCard(data.getByte((byte) 9));
        seat.setSecondCard(data.getByte((byte) 10));
        seat.setRank(data.getInt((byte) 11));
        seat.setPot(data.getInt((byte) 12));
        seat.setWinnings(data.getInt((byte) 13));
        seat.setTimeout(data.getInt((byte) 14));
        seat.setText(data.getString((byte) 16));
        seat.setNickname(data.getString((byte) 18));
        seat.setUserId(data.getString((byte) 20));
        seat.setAvatarUrl(data.getString((byte) 23));
        PropItem bean = SdkManager.getDataStore().getPropItem();
        if (bean != null && bean.getPropId() == seat.getSeatId()) {
            bean.setSelected(true);
            bean.setState((byte) seat.getAction());
            // The own hole cards are read by the tables from the blind rules (betManager).
            ActionController action = room.getBlindRules();
            if (action == null) {
                action = new ActionController();
                room.setBlindRules(action);
            }
            // Only for the own seat are the two card bytes (tags 9 and 10) also copied into the
            // controller, which is created if missing.
            action.setCards(data.getByte((byte) 9), data.getByte((byte) 10));
        }
    }

    //----------------------------------------------------------------------------------
    public int restart() {
        // No connection check, so a closed socket goes through the reconnect path of sendRawBytes.
        lastCommand = 4106;
        return sendRawBytes(buildLoginPacket((short) 4106, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    public void onTableState(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        HashMap<Byte, PlayerSeat> seats = room.getSeats();
        if (seats == null) {
            seats = new HashMap<Byte, PlayerSeat>();
            room.setSeats(seats);
        }
        // Tag 21 lists bets by seat key. A seat not yet in the map is created with its action set
        // to the key, so lookups by key keep working.
        ArrayList seatList = (ArrayList) data.get((byte) 21);
        if (seatList != null) {
            for (Object obj : seatList) {
                PacketReader d = (PacketReader) obj;
                byte seatId = d.getByte((byte) 2);
                int chips = d.getInt((byte) 3);
                PlayerSeat seat = seats.get(seatId);
                if (seat == null) {
                    seat = new PlayerSeat();
                    seat.setAction(seatId);
                    seats.put(seatId, seat);
                }
                seat.setBet(chips);
            }
        }
        ActionController action = room.getBlindRules();
        if (action == null) {
            action = new ActionController();
            room.setBlindRules(action);
        }
        TurnInfo turn = room.getTurn();
        if (turn == null) {
            turn = new TurnInfo();
            room.setTurn(turn);
        }
        action.setDealerSeat(data.getByte((byte) 4));
        action.setSmallBlindSeat(data.getByte((byte) 5));
        room.setMinBet(data.getInt((byte) 6));
        action.setBigBlindSeat(data.getByte((byte) 7));
        room.setMaxBet(data.getInt((byte) 8));
        action.setLastActionSeat(data.getByte((byte) 9));
        action.setLastAction(data.getByte((byte) 10));
        action.setCurrentSeat(data.getByte((byte) 11));
        turn.setActionType(data.getByte((byte) 12));
        // Types 1 and 2 set max time and countdown. The seat index is copied from the current
        // timeLeft, which only type 4 sets, so it carries the value from an earlier packet.
        switch (data.getByte((byte) 12)) {
            case 1:
                turn.setMaxTime(data.getInt((byte) 14));
                turn.setCountdown(data.getInt((byte) 15));
                turn.setSeatIndex(turn.getTimeLeft());
                break;
            case 2:
                turn.setElapsed(data.getInt((byte) 13));
                turn.setMaxTime(data.getInt((byte) 14));
                turn.setCountdown(data.getInt((byte) 15));
                turn.setSeatIndex(turn.getTimeLeft());
                break;
            case 3:
                turn.setElapsed(data.getInt((byte) 13));
                break;
            case 4:
                turn.setElapsed(data.getInt((byte) 13));
                turn.setTimeLeft(data.getInt((byte) 16));
                break;
            case 5:
                turn.setElapsed(data.getInt((byte) 13));
                break;
            default:
                break;
        }
    }

    //----------------------------------------------------------------------------------
    public int requestFreeChips() {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        // Header only, command 4125 with zero length.
        byte[] bytes = buildLoginPacket((short) 4125, (short) 0);
        lastCommand = 4125;
        return sendRawBytes(bytes, null);
    }

    //----------------------------------------------------------------------------------
    public void onPlayerAction(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        // Looks up the seat by the int id in tag 3 rather than by its map key. An unknown id
        // leaves the table unchanged.
        PlayerSeat seat = room.findSeatById(data.getInt((byte) 3));
        if (seat != null) {
            seat.setStatus(data.getByte((byte) 1));
            seat.setCount(data.getInt((byte) 5));
            seat.setPosition(data.getByte((byte) 2));
            seat.setBet(data.getInt((byte) 4));
            seat.setScore(data.getInt((byte) 6));
        }
    }

    //----------------------------------------------------------------------------------
    public int requestHallData() {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        // Command 20482 with an empty body, sent only while connected.
        lastCommand = 20482;
        return sendRawBytes(buildLoginPacket((short) 20482, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    public void onTurnUpdate(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        TurnInfo turn = room.getTurn();
        if (turn == null) {
            turn = new TurnInfo();
            room.setTurn(turn);
        }
        byte type = data.getByte((byte) 2);
        turn.setActionType(type);
        // Types 2 and 5 compare the new elapsed value with the countdown stored before this
        // packet. With a countdown of 10, a tag 3 of 12 makes the turn active and a tag 3 of 8
        // makes it inactive.
        switch (type) {
            case 1:
                turn.setElapsed(0);
                turn.setMaxTime(data.getInt((byte) 4));
                turn.setCountdown(data.getInt((byte) 5));
                turn.setSeatIndex(turn.getTimeLeft());
                break;
            case 2:
                if (data.getInt((byte) 3) > turn.getCountdown()) {
                    turn.setActive(true);
                } else {
                    turn.setActive(false);
                }
                turn.setElapsed(data.getInt((byte) 3));
                turn.setMaxTime(data.getInt((byte) 4));
                turn.setCountdown(data.getInt((byte) 5));
                turn.setSeatIndex(turn.getTimeLeft());
                break;
            case 3:
                turn.setElapsed(data.getInt((byte) 3));
                break;
            case 4:
                turn.setElapsed(data.getInt((byte) 3));
                turn.setTimeLeft(data.getInt((byte) 7));
                break;
            case 5:
                if (data.getInt((byte) 3) > turn.getCountdown()) {
                    turn.setActive(true);
                } else {
                    turn.setActive(false);
                }
                turn.setElapsed(data.getInt((byte) 3));
                break;
            case 6:
                // Types 6 and 7 only reset the elapsed time to zero; other turn fields are kept.
                turn.setElapsed(0);
                break;
            case 7:
                turn.setElapsed(0);
                break;
            default:
                break;
        }
    }

    //----------------------------------------------------------------------------------
    public int requestRefresh() {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        // Command 4166 with an empty body, sent only while connected.
        lastCommand = 4166;
        return sendRawBytes(buildLoginPacket((short) 4166, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    public void onFlop(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        ArrayList<Byte> cards = new ArrayList<Byte>();
        cards.add(Byte.valueOf(data.getByte((byte) 1)));
        cards.add(Byte.valueOf(data.getByte((byte) 2)));
        cards.add(Byte.valueOf(data.getByte((byte) 3)));
        // Replacing the list with exactly three cards is what allows onTurnCard and onRiverCard to
        // append.
        room.setCardIds(cards);
    }

    //----------------------------------------------------------------------------------
    public int requestProps() {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        // Command 4134 with an empty body, sent only while connected.
        lastCommand = 4134;
        return sendRawBytes(buildLoginPacket((short) 4134, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    public void onTurnCard(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        ArrayList<Byte> cards = room.getCardIds();
        // Appends only to a three-card board, as onRiverCard appends only to a four-card one.
        // After flop, turn and river the list holds 5 cards; an early or repeated turn or river
        // card is ignored.
        if (cards != null && cards.size() == 3) {
            cards.add(Byte.valueOf(data.getByte((byte) 1)));
        }
    }

    //----------------------------------------------------------------------------------
    public int requestChampionshipRank() {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        // Command 4136 with an empty body, sent only while connected.
        lastCommand = 4136;
        return sendRawBytes(buildLoginPacket((short) 4136, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    public void onRiverCard(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        ArrayList<Byte> cards = room.getCardIds();
        if (cards != null && cards.size() == 4) {
            cards.add(Byte.valueOf(data.getByte((byte) 1)));
        }
    }

    //----------------------------------------------------------------------------------
    public int requestTableState() {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        // Command 4137 with an empty body, sent only while connected.
        lastCommand = 4137;
        return sendRawBytes(buildLoginPacket((short) 4137, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    public void onPlayerLeft(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        byte seatId = data.getByte((byte) 1);
        HashMap<Byte, PlayerSeat> seats = room.getSeats();
        if (seats != null) {
            // Removes by byte key; an absent key is a no-op, and a missing map skips removal.
            seats.remove(Byte.valueOf(seatId));
        }
    }

    //----------------------------------------------------------------------------------
    public int requestAction() {
        if (connection == null || !connection.isConnected()) {
            return -1;
        }
        // Command 4129 with an empty body, sent only while connected.
        lastCommand = 4129;
        return sendRawBytes(buildLoginPacket((short) 4129, (short) 0), null);
    }

    //----------------------------------------------------------------------------------
    public void onPotResult(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        ArrayList<PotGroup> potGroups = room.getPots();
        if (potGroups == null) {
            potGroups = new ArrayList<PotGroup>();
            room.setPots(potGroups);
        }
        // Winners and pot groups are appended to the table's existing lists, so results build up
        // until a new table from onTableInit replaces them.
        ArrayList<PlayerCards> winners = room.getPlayerCards();
        if (winners == null) {
            winners = new ArrayList<PlayerCards>();
            room.setPlayerCards(winners);
        }
        data.getByte((byte) 4);
        ArrayList<PlayerCards> mainPotWinners = new ArrayList<PlayerCards>();
        ArrayList<PlayerCards> sidePot1Winners = new ArrayList<PlayerCards>();
        ArrayList<PlayerCards> sidePot2Winners = new ArrayList<PlayerCards>();
        ArrayList<PlayerCards> sidePot3Winners = new ArrayList<PlayerCards>();
        ArrayList<PlayerCards> sidePot4Winners = new ArrayList<PlayerCards>();
        ArrayList<PlayerCards> sidePot5Winners = new ArrayList<PlayerCards>();
        ArrayList<PlayerCards> sidePot6Winners = new ArrayList<PlayerCards>();
        ArrayList<PlayerCards> sidePot7Winners = new ArrayList<PlayerCards>();
        // Tag 15 and tag 14 must both hold lists; iterating a missing list throws before anything
        // else is stored.
        for (PacketReader d : (ArrayList<PacketReader>) data.get((byte) 15)) {
            PlayerCards winner = new PlayerCards();
            byte seatId = d.getByte((byte) 5);
            int chips = d.getInt((byte) 18);
            winner.setSeatId(d.getInt((byte) 17));
            // Also writes the winner's chips (tag 18) into the seat value keyed by the tag 5 byte.
            room.setSeatValue(seatId, chips);
            winner.setStatus(seatId);
            winner.setChips(chips);
            winner.setAction(d.getByte((byte) 19));
            winner.setPosition(d.getByte((byte) 20));
            winner.setBet(d.getInt((byte) 21));
            winner.setTotalBet(d.getInt((byte) 22));
            winner.setPot(d.getInt((byte) 23));
            winner.setWinnings(d.getInt((byte) 24));
            winner.setRank(d.getByte((byte) 6));
            winner.setCard1(d.getByte((byte) 12));
            winner.setCard2(d.getByte((byte) 13));
            winner.setCard3(d.getByte((byte) 7));
            winner.setCard4(d.getByte((byte) 8));
            winner.setCard5(d.getByte((byte) 9));
            winner.setCard6(d.getByte((byte) 10));
            winner.setCard7(d.getByte((byte) 11));
            winner.setSeconds(d.getShort((byte) 25));
            winners.add(winner);
            // 每一位表示该玩家参与分配的一个奖池
            short potMask = d.getShort((byte) 25);
            // A winner with flags 1 and 3 set is listed under pot 0 and pot 2. A mask of 0 adds
            // the winner to no pot.
            if (potMask != 0) {
                if (AppUtils.isFlag1Set(potMask)) {
                    mainPotWinners.add(winner);
                }
                if (AppUtils.isFlag2Set(potMask)) {
                    sidePot1Winners.add(winner);
                }
                if (AppUtils.isFlag3Set(potMask)) {
                    sidePot2Winners.add(winner);
                }
                if (AppUtils.isFlag4Set(potMask)) {
                    sidePot3Winners.add(winner);
                }
                if (AppUtils.isFlag5Set(potMask)) {
                    sidePot4Winners.add(winner);
                }
                if (AppUtils.isFlag6Set(potMask)) {
                    sidePot5Winners.add(winner);
                }
                if (AppUtils.isFlag7Set(potMask)) {
                    sidePot6Winners.add(winner);
                }
                if (AppUtils.isFlag8Set(potMask)) {
                    sidePot7Winners.add(winner);
                }
            }
        }
        ArrayList pots = (ArrayList) data.get((byte) 14);
        // Pot i takes the winners whose flag i + 1 is set. Pots past index 7, and pots with no
        // flagged winner, get an amount but no players.
        for (int i = 0; i < pots.size(); i++) {
            PotGroup group = new PotGroup();
            group.setAmount(((PacketReader) pots.get(i)).getLong((byte) 3));
            if (i == 0) {
                if (mainPotWinners != null && mainPotWinners.size() > 0) {
                    group.setPlayers(mainPotWinners);
                }
            } else if (i == 1) {
                if (sidePot1Winners != null && sidePot1Winners.size() > 0) {
                    group.setPlayers(sidePot1Winners);
                }
            } else if (i == 2) {
                if (sidePot2Winners != null && sidePot2Winners.size() > 0) {
                    group.setPlayers(sidePot2Winners);
                }
            } else if (i == 3) {
                if (sidePot3Winners != null && sidePot3Winners.size() > 0) {
                    group.setPlayers(sidePot3Winners);
                }
            } else if (i == 4) {
                if (sidePot4Winners != null && sidePot4Winners.size() > 0) {
                    group.setPlayers(sidePot4Winners);
                }
            } else if (i == 5) {
                if (sidePot5Winners != null && sidePot5Winners.size() > 0) {
                    group.setPlayers(sidePot5Winners);
                }
            } else if (i == 6) {
                if (sidePot6Winners != null && sidePot6Winners.size() > 0) {
                    group.setPlayers(sidePot6Winners);
                }
            } else if (i == 7 && sidePot7Winners != null && sidePot7Winners.size() > 0) {
                group.setPlayers(sidePot7Winners);
            }
            potGroups.add(group);
        }
    }

    //----------------------------------------------------------------------------------
    protected void notifySocketError() {
        AppUtils.logDebug("SocketService", "**0*****************sendOnSocketError***********");
        if (handler != null) {
            AppUtils.logDebug("SocketService", "**1*****************sendOnSocketError***********");
            // Message 2 with arg1 0 and no object; nothing is sent until a handler is set.
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.arg1 = 0;
            msg.obj = null;
            handler.sendMessage(msg);
        }
    }

    //----------------------------------------------------------------------------------
    public void onBoardCards(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        HandInfo board = room.getHandInfo();
        if (board == null) {
            board = new HandInfo();
            room.setHandInfo(board);
        }
        byte card1 = data.getByte((byte) 1);
        byte card2 = data.getByte((byte) 2);
        byte card3 = data.getByte((byte) 3);
        byte card4 = data.getByte((byte) 4);
        byte card5 = data.getByte((byte) 5);
        ArrayList<Byte> cards = new ArrayList<Byte>();
        cards.add(Byte.valueOf(card1));
        cards.add(Byte.valueOf(card2));
        cards.add(Byte.valueOf(card3));
        cards.add(Byte.valueOf(card4));
        cards.add(Byte.valueOf(card5));
        // The five bytes are kept as a list and also copied, in order, into the five single
        // setters of the hand info.
        board.setCards(cards);
        board.setDealer(card1);
        board.setSmallBlind(card2);
        board.setBigBlind(card3);
        board.setAnte(card4);
        board.setStraddle(card5);
    }

    //----------------------------------------------------------------------------------
    public void startReader() {
        // Clears the running flag, sets it again and starts a new thread running a ReaderTask for
        // this client. The previous thread object is simply replaced.
        stopReader();
        running = true;
        ReaderTask task = new ReaderTask(this);
        worker = new Thread(task);
        worker.start();
    }

    //----------------------------------------------------------------------------------
    public void onShowdown(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        ChipInfo info = room.getChips();
        if (info == null) {
            info = new ChipInfo();
            room.setChips(info);
        }
        // Tag 15 gives the pot amounts (tag 3 of each) and tag 16 the per-seat results; both must
        // be present lists.
        ArrayList<Long> potAmounts = new ArrayList<Long>();
        for (PacketReader d : (ArrayList<PacketReader>) data.get((byte) 15)) {
            potAmounts.add(Long.valueOf(d.getLong((byte) 3)));
        }
        info.setChipList(potAmounts);
        info.setSeatId(data.getInt((byte) 5));
        ArrayList<RankInfo> seats = new ArrayList<RankInfo>();
        for (PacketReader d : (ArrayList<PacketReader>) data.get((byte) 16)) {
            RankInfo seat = new RankInfo();
            byte seatId = d.getByte((byte) 7);
            int chips = d.getInt((byte) 8);
            seat.setSeatId(d.getInt((byte) 6));
            seat.setRankType(seatId);
            seat.setAmount(chips);
            seat.setKicker(d.getByte((byte) 9));
            seat.setCardCount(d.getByte((byte) 10));
            seat.setBonus(d.getInt((byte) 11));
            seat.setPrize(d.getInt((byte) 12));
            seat.setChipsWon(d.getInt((byte) 13));
            seat.setRake(d.getInt((byte) 14));
            seats.add(seat);
            // Each result also writes its amount (tag 8) into the seat value keyed by the tag 7
            // byte.
            room.setSeatValue(seatId, chips);
        }
        info.setRanks(seats);
    }

    //----------------------------------------------------------------------------------
    protected void stopReader() {
        // Only clears the running flag; the worker thread is neither interrupted nor joined.
        running = false;
        if (worker == null) {
        }
    }

    //----------------------------------------------------------------------------------
    public void onSidePots(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room == null) {
            room = new TableInfo();
            SdkManager.getDataStore().setTableInfo(room);
        }
        if (room.getWinners() != null) {
        }
        // A fresh list is stored before it is filled, so earlier side pot amounts are discarded
        // first.
        ArrayList<WinnerEntry> potAmounts = new ArrayList<WinnerEntry>();
        room.setWinners(potAmounts);
        for (PacketReader d : (ArrayList<PacketReader>) data.get((byte) 4)) {
            WinnerEntry pot = new WinnerEntry();
            pot.setAmount(d.getLong((byte) 3));
            potAmounts.add(pot);
        }
    }

    //----------------------------------------------------------------------------------
    public void onChatMessage(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        // Messages are kept only while a table exists, and each one is appended to the observer
        // list.
        if (room != null) {
            ArrayList<SeatInfo> messages = room.getObservers();
            if (messages == null) {
                messages = new ArrayList<SeatInfo>();
                room.setObservers(messages);
            }
            SeatInfo message = new SeatInfo();
            message.setTableId(data.getInt((byte) 1));
            message.setStatus(data.getByte((byte) 2));
            message.setLevel(data.getShort((byte) 3));
            message.setNickname(data.getString((byte) 4));
            message.setRank(data.getShort((byte) 5));
            message.setAvatarUrl(data.getString((byte) 6));
            messages.add(message);
        }
    }

    //----------------------------------------------------------------------------------
    public void onPlayersRemoved(short command, PacketReader data) {
        TableInfo room = SdkManager.getDataStore().getTableInfo();
        if (room != null) {
            HashMap<Byte, PlayerSeat> seats = room.getSeats();
            if (seats != null) {
                // Tag 5 lists removed players: seat key in tag 2, player id in tag 4, coins in tag
                // 5. The own player's coins are taken over and its state reset to -1 before the
                // seat is removed.
                ArrayList list = (ArrayList) data.get((byte) 5);
                if (list != null && list.size() > 0) {
                    PropItem bean = SdkManager.getDataStore().getPropItem();
                    for (Object obj : list) {
                        PacketReader d = (PacketReader) obj;
                        byte seatId = d.getByte((byte) 2);
                        int playerId = d.getInt((byte) 4);
                        long coins = d.getLong((byte) 5);
                        if (bean != null && playerId == bean.getPropId()) {
                            bean.setPrice(coins);
                            bean.setSelected(false);
                            bean.setState((byte) -1);
                        }
                        seats.remove(Byte.valueOf(seatId));
                    }
                }
            }
        }
    }

    //----------------------------------------------------------------------------------
    public void onBalanceUpdate(short command, PacketReader data) {
        PropItem bean = SdkManager.getDataStore().getPropItem();
        // Tag 0 picks one field: 1 the expression count, 2 the price, 3 gold, 4 the count. Every
        // case needs the own item to exist, even case 1, which writes to the store instead.
        switch (data.getByte((byte) 0)) {
            case 1:
                if (bean != null) {
                    int value = data.getInt((byte) 1);
                    SdkManager.getDataStore().setExpressionCount(value);
                }
                break;
            case 2:
                if (bean != null) {
                    bean.setPrice(data.getLong((byte) 2));
                }
                break;
            case 3:
                if (bean != null) {
                    bean.setGold(data.getLong((byte) 3));
                }
                break;
            case 4:
                if (bean != null) {
                    bean.setCount(data.getInt((byte) 4));
                }
                break;
            default:
                break;
        }
    }

    //----------------------------------------------------------------------------------
    public void onMoneyUpdate(short command, PacketReader data) {
        PropItem bean = SdkManager.getDataStore().getPropItem();
        if (bean != null) {
            // Only the price changes, from tag 4; nothing happens without an own item.
            bean.setPrice(data.getLong((byte) 4));
        }
    }

    //----------------------------------------------------------------------------------
    public void onConfigList(short command, PacketReader data) {
        ArrayList<BlindLevel> entries = SdkManager.getDataStore().getLevelList();
        if (entries == null) {
            entries = new ArrayList<BlindLevel>();
            SdkManager.getDataStore().setLevelList(entries);
        }
        // Entries are appended to the stored list, so a second packet adds the levels again rather
        // than replacing them.
        for (PacketReader d : (ArrayList<PacketReader>) data.get((byte) 4)) {
            BlindLevel entry = new BlindLevel();
            entry.setLevel(d.getByte((byte) 2));
            entry.setExp(d.getInt((byte) 3));
            entries.add(entry);
        }
    }

    //----------------------------------------------------------------------------------
    public void onStatusNotice(short command, PacketReader data) {
        byte state = data.getByte((byte) 2);
        // Field 1 equal to 3 with state 0 or 2 starts a RelogThread for this client. Coins and
        // gold are updated either way.
        if (data.getByte((byte) 1) == 3 && (state == 0 || state == 2)) {
            new RelogThread(this).start();
        }
        PropItem bean = SdkManager.getDataStore().getPropItem();
        if (bean != null) {
            bean.setPrice(data.getLong((byte) 4));
            // Gold arrives as an int in tag 5 and is widened to long, while the price is read as a
            // long from tag 4.
            bean.setGold((long) data.getInt((byte) 5));
        }
    }
}
