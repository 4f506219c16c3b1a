/*
 * Calls remote methods on one AMF gateway for feedback, profile, friends, messages, rankings,
 * championships, lottery and activity features, and turns the replies into bean objects that are
 * returned or written to the shared data store from SdkManager. Each public method reads the login
 * model first and returns a fallback value if it is absent. It then sends the token key as the
 * first parameter, opens a new AMFConnection, copies the static headers onto it, unwraps the
 * reply's "data" field and closes the connection in a finally block. Exceptions are printed and
 * swallowed, so callers see only the fallback value. Both award methods pass their reply to
 * buildRewardMessages, which changes the stored prop item and expression count.
 */
package com.seltebex.texaspoker.indiaen.uc.codec;

import com.seltebex.texaspoker.indiaen.uc.bean.ContactInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.FacebookLoginModel;
import com.seltebex.texaspoker.indiaen.uc.bean.FriendSummary;
import com.seltebex.texaspoker.indiaen.uc.bean.Friend;
import com.seltebex.texaspoker.indiaen.uc.bean.LobbyData;
import com.seltebex.texaspoker.indiaen.uc.bean.OnlineFriend;
import com.seltebex.texaspoker.indiaen.uc.bean.PropDetail;
import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;
import com.seltebex.texaspoker.indiaen.uc.bean.RankEntry;
import com.seltebex.texaspoker.indiaen.uc.bean.RoomStats;
import com.seltebex.texaspoker.indiaen.uc.bean.ServerEndpoint;
import com.seltebex.texaspoker.indiaen.uc.bean.ShareInfo;
import com.seltebex.texaspoker.indiaen.uc.bean.UserAccount;
import com.seltebex.texaspoker.indiaen.uc.bean.UserInfo;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;
import flex.messaging.io.amf.ASObject;
import flex.messaging.io.amf.client.AMFConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state: the only field is static, and every method is static and opens its own
 * connection per call.
 */
public class GatewayApi
{

    /**
     * Header names and values sent with each gateway call. Callers fill this map before calling a
     * method, and any change applies to the next connection that addHeaders copies it onto. The
     * map is shared by every method.
     */
    public static Map<String, String> headers = new HashMap<>();
    /**
     * Every member is static, so an instance adds nothing.
     */
    public GatewayApi()
    {
    }

    /**
     * Each method calls this after connect and before call, so the current contents of the headers
     * map go with that request.
     */
    private static void addHeaders(AMFConnection amfConnection)
    {
        // Iterates the live map each time, so headers added or removed between calls are picked up
        // without restarting anything.
        for(Map.Entry<String, String> header : headers.entrySet())
            amfConnection.addAmfHeader(header.getKey(), header.getValue());
    }

    // Returns -1 when no key matches
    private static int indexOfItemByKey(String key, ArrayList<UserInfo> item)
    {
        int total = item.size();
        // Linear scan from index 0, so when several entries share an id the lowest index is
        // returned.
        for(int i = 0; i < total; i++)
        {
            String itemKey = item.get(i).getUserId();
            // Entries with a null user id are skipped. The key itself is dereferenced, so a null
            // key throws NullPointerException.
            if(itemKey != null && key.equals(itemKey))
                return i;
        }

        return -1;
    }

    /**
     * Sends the token, the feedback text and the base64 image to TexasFeedback.addFeedback and
     * returns the new feedback's id as text. Returns "" when no one is logged in, when the reply
     * has no data, or when any exception occurs.
     */
    public static String addFeedback(String content, String imageBase64)
    {
        // A null login model means no session, so the method returns "" before opening any
        // connection.
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return "";
        Object params[] = new Object[3];
        params[0] = account.getTokenKey();
        params[1] = content;
        params[2] = imageBase64;
        AMFConnection amfConnection = new AMFConnection();
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            // The reply is cast to ASObject. A reply of another type throws ClassCastException,
            // which the catch below turns into the "" result.
            Object result = (ASObject)amfConnection.call("TexasFeedback.addFeedback", params);
            result = ((ASObject) result).get("data");
            // An empty-string data field counts the same as a missing one. The finally block still
            // closes the connection on this early return.
            if(result == null || "".equals(result))
                return "";
            // A data value that is neither empty nor an ASObject, such as a list, makes this cast
            // throw, and the method then returns "". When the id key is absent, String.valueOf
            // yields the text "null", which is what gets returned.
            ASObject data = (ASObject)result;
            if(data == null || "".equals(data))
                return "";
            else
                return String.valueOf(data.get("id"));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }

        // Reached only after an exception, because every path in the try block returns.
        return "";
    }

    // Applies an awarded item to the local data and describes it for display
    private static ArrayList<HashMap<String, String>> buildRewardMessages(float kind, float param)
    {
        // Returns a list with at most one map holding "type" and "msg". The list is empty for an
        // unknown kind, or for kind 8 with a param other than 10, 20 or 50. Returns null when kind
        // 6 or 7 names an id that is not among the mail items.
        ArrayList result = new ArrayList();
        HashMap r = new HashMap();
        // Creates and stores a PropItem when none exists, so the setters below always act on an
        // object the data store holds.
        PropItem server = SdkManager.getDataStore().getPropItem();
        if(server == null)
        {
            server = new PropItem();
            SdkManager.getDataStore().setPropItem(server);
        }
        LobbyData local = SdkManager.getDataStore();
        if(local == null)
            local = new LobbyData();

        // A missing prop list becomes a new list. Only kinds 6 and 7 write it back through
        // setPropList.
        ArrayList aoAList = server.getPropList();
        if(aoAList == null)
            aoAList = new ArrayList();
        // A missing mail list becomes an empty one, so kinds 6 and 7 find no match and the method
        // returns null.
        ArrayList svrAList = local.getMailItems();
        if(svrAList == null)
            svrAList = new ArrayList();
        // The float kind is truncated to an int. For example, 6.0f selects case 6 and 6.9f also
        // selects case 6.
        switch ((int)kind) {
            case 6:
                // The param is formatted as a whole number before matching. For example, 1005.0f
                // becomes "1005" and is compared with each mail item's user id.
                int index = indexOfItemByKey(String.valueOf((int)param), svrAList);
                if(index < 0)
                    return null;
                // The matched mail item is appended to the prop list, and its region becomes the
                // message text.
                aoAList.add(svrAList.get(index));
                server.setPropList(aoAList);
                r.put("type", "6");
                r.put("msg", ((UserInfo)svrAList.get(index)).getRegion());
                result.add(r);
                break;
            case 7:
                // Same lookup as kind 6, but the map is tagged "7". The steps are identical, so
                // both kinds need the id to exist in the mail list.
                int index1 = indexOfItemByKey(String.valueOf((int)param), svrAList);
                if(index1 < 0)
                    return null;
                aoAList.add(svrAList.get(index1));
                server.setPropList(aoAList);
                r.put("type", "7");
                r.put("msg", ((UserInfo)svrAList.get(index1)).getRegion());
                result.add(r);
                break;
            case 8:
                // The expression count is set to param for every kind-8 award. Only the amounts
                // 10, 20 and 50 also produce a message.
                SdkManager.getDataStore().setExpressionCount((int)param);

                // Comparing a float with these whole numbers is exact, so 10.0f matches while
                // 10.5f matches none of the branches.
                if (param==10) {
                    r.put("type", "8");
                    r.put("msg", "10");
                    result.add(r);
                } else if (param==20) {
                    r.put("type", "8");
                    r.put("msg", "20");
                    result.add(r);
                } else if (param==50) {
                    r.put("type", "8");
                    r.put("msg", "50");
                    result.add(r);
                }
                break;
            case 3:
                // The message is String.valueOf of the float, so a count of 500 is shown as
                // "500.0".
                server.setCount((int)param);
                r.put("type", "3");
                r.put("msg", String.valueOf(param));
                result.add(r);
                break;
            case 1:
                // The float is narrowed to int and then widened to long. Values above
                // Integer.MAX_VALUE saturate at that value, and floats above 2^24 are not exact
                // whole numbers.
                server.setPrice((long)(int)param);
                r.put("type", "1");
                r.put("msg", String.valueOf(param));
                result.add(r);
                break;
            case 2:
                // Same narrowing as the price case. For example, param 3600.0f stores expire time
                // 3600 and gives the message "3600.0".
                server.setExpireTime((long)(int)param);
                r.put("type", "2");
                r.put("msg", String.valueOf(param));
                result.add(r);
                break;
        }
        return result;
    }


    /**
     * Fetches the feedback list and stores it as UserAccount objects in the data store's FAQ list.
     * When there is no login, no data or no entries, the method returns and the stored list is
     * left as it was.
     */
    public static void fetchFeedbackList()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account != null)
        {
            Object params[] = new Object[1];
            params[0] = account.getTokenKey();
            AMFConnection amfConnection = new AMFConnection();
            try
            {
                amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
                addHeaders(amfConnection);
                // The reply's data must be an ASObject whose "feedbacks" field is a list. Any
                // other shape throws, and the exception is caught below without touching the
                // stored list.
                Object result = (ASObject)amfConnection.call("TexasFeedback.feedbackList", params);
                result = ((ASObject) result).get("data");
                ASObject data = (ASObject)result;
                if(data == null || "".equals(data))
                    return;
                ArrayList list = (ArrayList)data.get("feedbacks");
                if(list == null || list.size() == 0)
                    return;
                ArrayList accounts = new ArrayList();
                ASObject obj;
                UserAccount userAccount;
                // The loop's update clause appends the account after the body has filled it, so
                // each server entry adds exactly one UserAccount in reply order.
                for(Iterator iterator = list.iterator(); iterator.hasNext(); ((List)accounts).add(userAccount))
                {
                    obj = (ASObject)iterator.next();
                    userAccount = new UserAccount();
                    // Server keys are copied by position into UserAccount setters. For example,
                    // content goes to setAccountId, id to setAccountName and uid to setSignature,
                    // so readers must use the matching getters to recover each key.
                    userAccount.setAccountId(String.valueOf(obj.get("content")));
                    userAccount.setAccountName(String.valueOf(obj.get("id")));
                    userAccount.setAccountToken(String.valueOf(obj.get("nickname")));
                    userAccount.setRegion(String.valueOf(obj.get("occurtime")));
                    userAccount.setLanguage(String.valueOf(obj.get("picture")));
                    userAccount.setDeviceId(String.valueOf(obj.get("question")));
                    userAccount.setPlatform(String.valueOf(obj.get("questiontime")));
                    userAccount.setAppVersion(String.valueOf(obj.get("state")));
                    userAccount.setChannel(String.valueOf(obj.get("translation")));
                    userAccount.setOsVersion(String.valueOf(obj.get("type")));
                    userAccount.setSignature(String.valueOf(obj.get("uid")));
                }

                // Replaces the whole stored list. The store is not written if parsing fails
                // partway through the loop.
                SdkManager.getDataStore().setFaqList(accounts);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                amfConnection.close();
            }
        }
    }

    /**
     * Sends the token and both image objects to TexasUser.uploadProfilePicture. The reply is only
     * logged, and no local data changes.
     */
    public static void uploadProfilePicture(Object largeImage, Object thumbImage)
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account != null)
        {
            Object params[] = new Object[3];
            params[0] = account.getTokenKey();
            params[1] =  largeImage;
            params[2] = thumbImage;
            AMFConnection amfConnection = new AMFConnection();
            try
            {
                amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
                addHeaders(amfConnection);
                Object result = (ASObject)amfConnection.call("TexasUser.uploadProfilePicture", params);
                // A null reply makes toString throw NullPointerException here, which the catch
                // block prints.
                AppUtils.logDebug("AmfService", "uploadProfilePicture,ASObject:"+result.toString());
                result = ((ASObject) result).get("data");
                if(result == null || "".equals(result));
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                amfConnection.close();
            }
        }
    }

    /**
     * Fetches the reply thread for one feedback id and caches it in the data store's FAQ replies
     * map under that id.
     */
    public static void fetchFeedbackDetail(String feedbackId)
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account != null)
        {
            Object params[] = new Object[2];
            params[0] = account.getTokenKey();
            params[1] = feedbackId;
            AMFConnection amfConnection = new AMFConnection();
            try
            {
                amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
                addHeaders(amfConnection);
                Object result = (ASObject)amfConnection.call("TexasFeedback.feedbackDetail", params);

                result = ((ASObject) result).get("data");
                ASObject data = (ASObject)result;
                if(data == null || "".equals(data))
                    return;
                // An empty or missing "deal" list returns before the map is touched, so any
                // earlier cached list for this id remains.
                ArrayList list = (ArrayList)data.get("deal");
                if(list == null || list.size() == 0)
                    return;
                ArrayList reply = new ArrayList();
                ASObject obj;
                ServerEndpoint serverEndpoint;
                // Builds one ServerEndpoint per reply entry and appends it in the loop's update
                // clause after the setters run.
                for(Iterator iterator = list.iterator(); iterator.hasNext(); ((List)reply).add(serverEndpoint))
                {
                    obj = (ASObject)iterator.next();
                    serverEndpoint = new ServerEndpoint();
                    // Keys are copied by position: content, dealtime, fbid, id, picture and type
                    // go to the name, host, port, path, protocol and address setters, in that
                    // order.
                    serverEndpoint.setServerName(String.valueOf(obj.get("content")));
                    serverEndpoint.setServerHost(String.valueOf(obj.get("dealtime")));
                    serverEndpoint.setServerPort(String.valueOf(obj.get("fbid")));
                    serverEndpoint.setServerPath(String.valueOf(obj.get("id")));
                    serverEndpoint.setServerProtocol(String.valueOf(obj.get("picture")));
                    serverEndpoint.setServerAddress(String.valueOf(obj.get("type")));
                }
                // Creates and stores the map on first use, so later calls add to the same map.
                HashMap map = SdkManager.getDataStore().getFaqReplies();
                if(map == null)
                {
                    map = new HashMap();
                    SdkManager.getDataStore().setFaqReplies(map);
                }
                // Only this id's entry is replaced. Cached replies for other feedback ids stay.
                map.remove(feedbackId);
                map.put(feedbackId, reply);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                amfConnection.close();
            }
        }
    }

    /**
     * Sends three values after the token to TexasUser.updateUserInfo. The reply is only logged,
     * and no local profile data is changed.
     */
    public static void updateUserInfo(String one, String two, String three)
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account != null)
        {
            Object params[] = new Object[4];
            params[0] = account.getTokenKey();
            params[1] = one;
            params[2] = two;
            params[3] = three;

            AMFConnection amfConnection = new AMFConnection();
            try
            {
                amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
                addHeaders(amfConnection);
                Object result = (ASObject)amfConnection.call("TexasUser.updateUserInfo", params);
                AppUtils.logDebug("AmfService", "updateUserInfo,data:"+result.toString());
                result = ((ASObject) result).get("data");
                if(result == null || "".equals(result))
                    return;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                amfConnection.close();
            }
        }
    }

    /**
     * Sends the whole id array as a single parameter to TexasUser.deleteFriends. The reply's data
     * is read but not used, and the stored friends list is not changed.
     */
    public static void deleteFriends(String[] uid)
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account != null)
        {
            Object params[] = new Object[2];
            params[0] = account.getTokenKey();
            params[1] = uid;
            AMFConnection amfConnection = new AMFConnection();
            try
            {
                amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
                addHeaders(amfConnection);
                Object result = (ASObject)amfConnection.call("TexasUser.deleteFriends", params);
                ((ASObject) result).get("data");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                amfConnection.close();
            }
        }
    }

    /**
     * Same flow as addFeedback, but posts a reply to an existing feedback id. Returns the new
     * reply's id as text, or "" when there is no login, no data or an error.
     */
    public static String replyFeedback(String feedbackId, String feedbackContent)
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return "";
        Object params[] = new Object[3];
        params[0] = account.getTokenKey();
        params[1] = feedbackId;
        params[2] = feedbackContent;

        AMFConnection amfConnection = new AMFConnection();
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            Object result = (ASObject)amfConnection.call("TexasFeedback.replyFeedback", params);
            result = ((ASObject) result).get("data");
            if(result == null || "".equals(result))
                return "";
            ASObject data = (ASObject)result;
            if(data == null || "".equals(data))
                return "";
            else
                return String.valueOf(data.get("id"));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return "";
    }

    /**
     * Fetches a friend list for the given id, stores it in the data store and returns it. Returns
     * null when not logged in or when the reply has no entries.
     */
    public static ArrayList<Friend> getFriends(String numericId)
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return null;
        Object params[] = new Object[2];
        params[0] = account.getTokenKey();
        params[1] = numericId;
        AMFConnection amfConnection = new AMFConnection();
        // The list is created before the call. If an exception occurs mid-loop, the entries parsed
        // so far are returned but not stored, because setFriends runs only after the loop.
        ArrayList<Friend> friends = new ArrayList<Friend>();
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            Object result = (ASObject)amfConnection.call("TexasUser.getFriends", params);

            AppUtils.logDebug("AmfService", "getFriends,"+result.toString());
            result = ((ASObject) result).get("data");
            // A missing or empty data field gives null rather than an empty list, so callers must
            // check for null.
            if(result == null || "".equals(result))
                return null;
            // The data field must be a list of ASObjects. Any other shape throws and falls through
            // to the catch block.
            ArrayList data = (ArrayList)result;
            if(data == null || data.size() == 0)
                return null;
            Friend friend;
            ASObject obj;
            // The friend is appended in the loop's update clause after all its setters have run.
            for(Iterator iterator = data.iterator(); iterator.hasNext(); ((List)friends).add(friend))
            {
                obj = (ASObject)iterator.next();
                friend = new Friend();
                // Every field is stored as text from String.valueOf, so an absent key becomes
                // "null" and a numeric value keeps whatever text form its type gives.
                friend.setExperience(String.valueOf(obj.get("experience")));
                friend.setGamegold(String.valueOf(obj.get("gamegold")));
                friend.setGameMoney(String.valueOf(obj.get("gamemoney")));
                friend.setGender(String.valueOf(obj.get("gender")));
                friend.setId(String.valueOf(obj.get("id")));
                friend.setLastLoginTime(String.valueOf(obj.get("lastlogintime")));
                friend.setLevel(String.valueOf(obj.get("level")));
                friend.setLose(String.valueOf(obj.get("lose")));
                friend.setNickname(String.valueOf(obj.get("nickname")));
                friend.setRoomId(String.valueOf(obj.get("roomid")));
                friend.setRounds(String.valueOf(obj.get("rounds")));
                friend.setUsername(String.valueOf(obj.get("username")));
                friend.setWin(String.valueOf(obj.get("win")));
            }

            // Stores the same list object that is returned, so changes a caller makes to the
            // result are visible through the data store.
            SdkManager.getDataStore().setFriends(friends);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return friends;
    }

    /**
     * Fetches the user's messages, keeps only types "1", "2" and "6", and stores them as RankEntry
     * objects in the data store.
     */
    public static void fetchMessages()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account != null)
        {
            Object params[] = new Object[1];
            params[0] = account.getTokenKey();
            AMFConnection amfConnection = new AMFConnection();
            try
            {
                amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
                addHeaders(amfConnection);
                Object result = (ASObject)amfConnection.call("TexasUser.getMessage", params);
                result = ((ASObject) result).get("data");
                ASObject data = (ASObject)result;
                if(data == null || "".equals(data))
                    return;
                // The "message" field must be a list. An empty or missing list returns without
                // changing the stored messages.
                ArrayList list = (ArrayList)data.get("message");
                if(list == null || list.size() == 0)
                    return;
                ArrayList chats = new ArrayList();
                ASObject obj;
                String type;
                RankEntry rankEntry;
                for(Iterator iterator = list.iterator(); iterator.hasNext(); )
                {
                    obj = (ASObject)iterator.next();
                    type = String.valueOf(obj.get("type"));
                    // The comparison is on exact text, so "1" passes but "1.0" or "7" is skipped.
                    if(!"1".equals(type) && !"2".equals(type) && !"6".equals(type))
                        continue;
                    rankEntry = new RankEntry();
                    // Keys are copied by position: fid, id, msg, status, time, type, uid, utype
                    // and value go to the rank, player name, avatar, VIP level, level, score,
                    // country, city and club setters.
                    rankEntry.setRank(String.valueOf(obj.get("fid")));
                    rankEntry.setPlayerName(String.valueOf(obj.get("id")));
                    rankEntry.setAvatarUrl(String.valueOf(obj.get("msg")));
                    rankEntry.setVipLevel(String.valueOf(obj.get("status")));
                    rankEntry.setLevel(String.valueOf(obj.get("time")));
                    rankEntry.setScore(type);
                    rankEntry.setCountry(String.valueOf(obj.get("uid")));
                    rankEntry.setCity(String.valueOf(obj.get("utype")));
                    rankEntry.setClubName(String.valueOf(obj.get("value")));
                    chats.add(rankEntry);
                }

                // Stores the filtered list even when every entry was skipped, in which case the
                // stored messages become an empty list.
                SdkManager.getDataStore().setMessages(chats);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                amfConnection.close();
            }
        }
    }

    /**
     * Asks the gateway to merge a guest account's chips into the logged-in account and returns the
     * server's returnMsg text. Returns null when not logged in or when anything fails.
     */
    public static String mergeGuestAccountChips(String guestAccount)
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return null;
        Object params[] = new Object[2];
        params[0] = account.getTokenKey();
        params[1] = guestAccount;
        AMFConnection amfConnection = new AMFConnection();
        String info=null;
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            Object result = (ASObject)amfConnection.call("TexasUser.mergeGuestAccountChips", params);
            ((ASObject) result).get("data");
            // returnMsg is read from the top level of the reply. If it is absent, toString throws
            // and the method returns null.
            info = ((ASObject) result).get("returnMsg").toString();
            AppUtils.logDebug("AmfService", "mergeGuestAccountChips,data:"+result.toString());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return info;
    }

    /**
     * Fetches friends who are online as OnlineFriend objects and returns them without storing
     * them. Returns null when not logged in or when any level of the reply is missing.
     */
    public static ArrayList<OnlineFriend> getOnlineFriends()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return null;
        Object params[] = new Object[1];
        params[0] = account.getTokenKey();
        AMFConnection amfConnection = new AMFConnection();
        ArrayList friends = new ArrayList();
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            Object result = (ASObject)amfConnection.call("TexasUser.onlineFriends", params);

            AppUtils.logDebug("AmfService", "onlineFriends,"+result.toString());
            result = ((ASObject) result).get("data");
            if(result == null || "".equals(result))
                return null;
            ASObject data = (ASObject)result;
            if(data == null)
                return null;
            // The list sits inside data under "friends", one level deeper than in getFriends.
            result = data.get("friends");
            if(result == null || "".equals(result))
                return null;
            ArrayList online = (ArrayList)result;
            if(online == null || online.size() == 0)
                return null;
            ASObject obj;
            OnlineFriend friend;
            // Each entry is appended after its setters run. An exception mid-loop returns the
            // entries built so far.
            for(Iterator iterator = online.iterator(); iterator.hasNext(); ((List)friends).add(friend))
            {
                obj = (ASObject)iterator.next();
                friend = new OnlineFriend();
                // Server keys map one-to-one to setters of the same meaning, such as big_blind to
                // setBigBlind. All values are stored as text.
                friend.setBigBlind(String.valueOf(obj.get("big_blind")));
                friend.setDiscard(String.valueOf(obj.get("discard")));
                friend.setExperience(String.valueOf(obj.get("experience")));
                friend.setFid(String.valueOf(obj.get("fid")));
                friend.setGamemoney(String.valueOf(obj.get("gamemoney")));
                friend.setIsMatch(String.valueOf(obj.get("is_match")));
                friend.setIsPrivateRoom(String.valueOf(obj.get("is_private_room")));
                friend.setLevel(String.valueOf(obj.get("level")));
                friend.setLose(String.valueOf(obj.get("lose")));
                friend.setMaxCarrying(String.valueOf(obj.get("max_carrying")));
                friend.setNickname(String.valueOf(obj.get("nickname")));
                friend.setRoomType(String.valueOf(obj.get("room_type")));
                friend.setRoomid(String.valueOf(obj.get("roomid")));
                friend.setSmallBlind(String.valueOf(obj.get("small_blind")));
                friend.setTitle(String.valueOf(obj.get("title")));
                friend.setUsername(String.valueOf(obj.get("username")));
                friend.setUtype(String.valueOf(obj.get("utype")));
                friend.setWin(String.valueOf(obj.get("win")));
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return friends;
    }



    /**
     * Fetches championship entries for the given game type and time as ContactInfo objects and
     * returns them without storing them. Returns null when not logged in or when data is missing
     * or empty.
     */
    public static ArrayList<ContactInfo> getChampionshipList(String gameType, String gameTime)
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return null;
        Object params[] = new Object[3];
        params[0] = account.getTokenKey();
        params[1] = gameType;
        params[2] = gameTime;
        AMFConnection amfConnection = new AMFConnection();
        ArrayList contacts = new ArrayList();
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            Object result = (ASObject)amfConnection.call("TexasPoker.championshipList", params);
            result = ((ASObject) result).get("data");
            if(result == null || "".equals(result))
            {
                AppUtils.logDebug("AmfService", "championshipListCount,data:is null");
                return null;
            }
            else
            {
                // Data must be a list of ASObjects. Any other shape throws, and the empty list
                // created above is returned.
                ArrayList data = (ArrayList)result;
                if(data == null || data.size() == 0)
                    return null;
                Iterator iterator = data.iterator();
                while(iterator.hasNext())
                {
                    ASObject obj = (ASObject)iterator.next();
                    ContactInfo contact = new ContactInfo();
                    // Keys are copied by position: bonus, game_players, game_time, game_type, id,
                    // nickname, ranking, uid, username and utype go to the first name, last name,
                    // email, fax, zip, phone, website, company, title and note setters.
                    contact.setFirstName(String.valueOf(obj.get("bonus")));
                    contact.setLastName(String.valueOf(obj.get("game_players")));
                    contact.setEmail(String.valueOf(obj.get("game_time")));
                    contact.setFax(String.valueOf(obj.get("game_type")));
                    contact.setZip(String.valueOf(obj.get("id")));
                    contact.setPhone(String.valueOf(obj.get("nickname")));
                    contact.setWebsite(String.valueOf(obj.get("ranking")));
                    contact.setCompany(String.valueOf(obj.get("uid")));
                    contact.setTitle(String.valueOf(obj.get("username")));
                    contact.setNote(String.valueOf(obj.get("utype")));
                    contacts.add(contact);
                }
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return contacts;
    }

    /**
     * Returns data.result as an int, or 0 when there is no login, no data or an error. A result of
     * 0 from the server therefore looks the same as a failure.
     */
    public static int checkDailyLottery()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return 0;
        Object params[] = new Object[1];
        params[0] = account.getTokenKey();
        AMFConnection amfConnection = new AMFConnection();
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            // The reply's data must be an ASObject whose "result" field holds numeric text.
            Object result = (ASObject)amfConnection.call("TexasActivity.checkDailyLottery", params);

            result = ((ASObject) result).get("data");
            // The same empty-data check as elsewhere. The finally block still closes the
            // connection on this early return.
            if(result == null || "".equals(result))
                return 0;
            // Parsing goes through float and then truncates. For example, "2.7" gives 2. A missing
            // key becomes "null", which throws NumberFormatException and leads to 0.
            ASObject data = (ASObject)result;
            if(data == null || "".equals(data))
                return 0;
            else
                return (int) Float.parseFloat(String.valueOf(data.get("result")));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return 0;
    }

    /**
     * Returns data.tid as an int, parsed the same way as checkDailyLottery. The local times
     * variable is only the fallback value of 0.
     */
    public static int getDailyLottery()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return 0;
        Object params[] = new Object[1];
        params[0] = account.getTokenKey();
        AMFConnection amfConnection = new AMFConnection();
        int times = 0;
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            Object result = (ASObject)amfConnection.call("TexasActivity.getDailyLottery", params);

            result = ((ASObject) result).get("data");
            if(result == null || "".equals(result))
                return 0;
            ASObject data = (ASObject)result;
            if(data == null || "".equals(data))
                return 0;
            else
                return (int) Float.parseFloat(String.valueOf(data.get("tid")));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return times;
    }

    /**
     * Fetches the daily lottery history as ShareInfo objects and returns them without storing
     * them. Returns null when not logged in or when the history is missing or empty.
     */
    public static ArrayList<ShareInfo> getDailyLotteryHistory()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return null;
        Object params[] = new Object[1];
        params[0] = account.getTokenKey();
        AMFConnection amfConnection = new AMFConnection();
        ArrayList histories = new ArrayList();
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            Object result = (ASObject)amfConnection.call("TexasActivity.dailyLotteryHistory", params);

            result = ((ASObject) result).get("data");
            if(result == null || "".equals(result))
                return null;
            else
            {
                // The data field itself is the list. If it is not a list, the cast throws and the
                // empty list created above is returned.
                ArrayList his = (ArrayList)result;
                if(his == null || his.size() == 0)
                    return null;
                else
                {
                    Iterator iterator = his.iterator();
                    while(iterator.hasNext())
                    {
                        ASObject temp = (ASObject)iterator.next();
                        ShareInfo info = new ShareInfo();
                        // Keys are copied by position: nickname, tid, time, type, uid, utype and
                        // username go to the title, link, description, image, caption, extra and
                        // source setters.
                        info.setTitle(String.valueOf(temp.get("nickname")));
                        info.setLinkUrl(String.valueOf(temp.get("tid")));
                        info.setDescription(String.valueOf(temp.get("time")));
                        info.setImageUrl(String.valueOf(temp.get("type")));
                        info.setCaption(String.valueOf(temp.get("uid")));
                        info.setExtra(String.valueOf(temp.get("utype")));
                        info.setSource(String.valueOf(temp.get("username")));
                        histories.add(info);
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return histories;
    }

    /**
     * Returns data.count as text. Returns "" when not logged in or on an exception, but null when
     * the data is empty, so callers must handle both values.
     */
    public static String getChampionshipListCount()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return "";
        Object params[] = new Object[1];
        params[0] = account.getTokenKey();
        AMFConnection amfConnection = new AMFConnection();
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            Object result = (ASObject)amfConnection.call("TexasPoker.championshipListCount", params);
            result = ((ASObject) result).get("data");
            if(result == null || "".equals(result))
            {
                AppUtils.logDebug("AmfService", "championshipListCount,data:is null");
                return null;
            }
            else
            {
                // The cast requires data to be an ASObject. A missing count yields the text
                // "null".
                return String.valueOf(((ASObject)result).get("count"));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return "";
    }

    /**
     * Reads the expression count and message count from TexasUser.loadUserInfoEx into the data
     * store. A count that is absent, empty or "0.0" leaves the stored value unchanged.
     */
    public static void loadUserInfoEx()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account != null)
        {
            Object params[] = new Object[1];
            params[0] = account.getTokenKey();
            AMFConnection amfConnection = new AMFConnection();
            String exp_str = null;
            String msg_str = null;
            try
            {
                amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
                addHeaders(amfConnection);
                Object result = (ASObject)amfConnection.call("TexasUser.loadUserInfoEx", params);

                result = ((ASObject) result).get("data");
                if(result == null || "".equals(result))
                    return;
                ASObject data = (ASObject)result;
                if(data == null || "".equals(data))
                    return;
                // String.valueOf turns a missing key into the text "null". That text passes the
                // checks below and then fails parsing inside the inner try.
                exp_str  = String.valueOf(data.get("expression_amount"));
                msg_str  = String.valueOf(data.get("messagecount"));
                // The text "0" is not excluded and would set the count to 0. Only the exact text
                // "0.0" is skipped.
                if(exp_str != null && !"".equals(exp_str)&&(!"0.0".equals(exp_str))) {
                    // Each count has its own try block, so a bad expression value still lets the
                    // message count update. For example, "3.0" sets the count to 3.
                    try {
                        int feedbackCount = (int) Float.parseFloat(exp_str);
                        SdkManager.getDataStore().setExpressionCount(feedbackCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(msg_str != null && ! "".equals(msg_str)&&(!"0.0".equals(msg_str))) {
                    try {
                        // Truncates through float in the same way. For example, "12.0" stores 12
                        // as the message count.
                        int messageCount = (int) Float.parseFloat(msg_str);
                        SdkManager.getDataStore().setMessageCount(messageCount);
                        AppUtils.logDebug("AmfService", "loadUserInfoEx:" + messageCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                amfConnection.close();
            }
        }
    }

    /**
     * Needs both a login and a stored PropItem, whose id is sent as text. It refreshes that item's
     * detail list from the "props" in the reply.
     */
    public static void loadUserInfo()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account != null)
        {
            PropItem server = SdkManager.getDataStore().getPropItem();
            if(server != null)
            {
                Object params[] = new Object[2];
                params[0] = account.getTokenKey();
                params[1] = String.valueOf(server.getPropId());
                AMFConnection amfConnection = new AMFConnection();
                try
                {
                    amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
                    addHeaders(amfConnection);
                    Object result = (ASObject) amfConnection.call("TexasUser.loadUserInfo", params);
                    result = ((ASObject) result).get("data");
                    // Each early return below leaves the stored detail list as it was. Only a
                    // fully parsed props list replaces it.
                    if (result == null || "".equals(result))
                        return;
                    AppUtils.logDebug("AmfService", "==================loadUserInfo:" + result.toString());
                    ASObject data = (ASObject) result;
                    if (data == null || "".equals(data))
                        return;
                    result = data.get("props");
                    if (result == null || "".equals(result))
                        return;
                    ArrayList list = (ArrayList) result;
                    if (list == null || list.size() == 0)
                        return;

                    ArrayList<PropDetail> propList = new ArrayList<PropDetail>();
                    ASObject propItem;
                    PropDetail prop;
                    String expiretime;
                    int id;
                    // Entries whose expiretime is exactly "0" or "0.0" are dropped. A missing
                    // expiretime becomes "null" and is kept.
                    for (Iterator iterator1 = list.iterator(); iterator1.hasNext(); ) {
                        propItem = (ASObject) iterator1.next();
                        expiretime = String.valueOf(propItem.get("expiretime"));
                        // Props that never expire are not listed
                        if ((expiretime == null || "0".equals(expiretime) || "0.0".equals(expiretime)))
                            continue;

                        prop = new PropDetail();
                        // The tid is truncated through float, and the image path is built from it.
                        // For example, tid 12.0 gives sequence 12 and suffix "props/12_m.png". A
                        // missing tid throws, and nothing is stored.
                        id = (int) Float.parseFloat(String.valueOf(propItem.get("tid")));
                        prop.setSequence(id);
                        prop.setSuffix((new StringBuilder()).append("props/").append(id).append("_m.png").toString());
                        propList.add(prop);
                    }

                    // The PropItem is fetched from the store again here instead of reusing the
                    // local variable. If every entry was skipped, an empty list is set.
                    SdkManager.getDataStore().getPropItem().setDetailList(propList);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    amfConnection.close();
                }
            }
        }
    }

    /**
     * Fetches the world ranking as FriendSummary objects and replaces the stored world rank list
     * with them. The stored list is unchanged on no data or on error.
     */
    public static void fetchWorldRanking()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account != null)
        {
            Object params[] = new Object[1];
            params[0] = account.getTokenKey();
            AMFConnection amfConnection = new AMFConnection();
            try
            {
                amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
                addHeaders(amfConnection);
                Object result = (ASObject)amfConnection.call("TexasUser.getWorldRanking", params);
                result = ((ASObject) result).get("data");
                if(result == null || "".equals(result))
                    return;
                ArrayList list = (ArrayList)result;
                if(list == null || list.size() == 0)
                    return;

                ArrayList summaries = new ArrayList();
                ASObject obj;
                FriendSummary summary;
                for(Iterator iterator = list.iterator(); iterator.hasNext(); ((List)summaries).add(summary))
                {
                    obj = (ASObject)iterator.next();
                    summary = new FriendSummary();
                    // Keys are copied by position, not by matching names. For example, experience
                    // goes to setRoomId, gamegold to setId and level to setLastLoginTime, and
                    // gender is copied into two fields.
                    summary.setRoomId(String.valueOf(obj.get("experience")));
                    summary.setId(String.valueOf(obj.get("gamegold")));
                    summary.setLose(String.valueOf(obj.get("gamemoney")));
                    summary.setUsername(String.valueOf(obj.get("gender")));
                    summary.setNumericId(String.valueOf(obj.get("id")));
                    summary.setLevel(String.valueOf(obj.get("lastlogintime")));
                    summary.setLastLoginTime(String.valueOf(obj.get("level")));
                    summary.setNickname(String.valueOf(obj.get("nickname")));
                    summary.setGender(String.valueOf(obj.get("gender")));
                    summary.setFacebookId(String.valueOf(obj.get("username")));
                    summary.setExperience(String.valueOf(obj.get("utype")));
                    summary.setWin(String.valueOf(obj.get("win")));
                }

                SdkManager.getDataStore().setWorldRank(summaries);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                amfConnection.close();
            }
        }
    }

    /**
     * Fetches activity periods as RoomStats objects and returns them without storing them. The id
     * goes to chips, and the start and end times are formatted by AppUtils.formatDateDmy into name
     * and avatar.
     */
    public static ArrayList<RoomStats> getMobiActivityStatus()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return null;
        Object params[] = new Object[1];
        params[0] = account.getTokenKey();
        AMFConnection amfConnection = new AMFConnection();
        ArrayList<RoomStats> stats = new ArrayList<RoomStats>();
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            Object result = (ASObject)amfConnection.call("TexasActivity.mobiActivityStatus", params);
            AppUtils.logDebug("AmfService", "mobiActivityStatus,"+result.toString());
            result = ((ASObject) result).get("data");
            if(result == null || "".equals(result)) {
                AppUtils.logDebug("AmfService", "mobiActivityStatus,data:is null");
                return null;
            }else{
                ASObject data = (ASObject)result;
                if(data == null)
                    return null;
                else
                {
                    ASObject obj;
                    // The lookup uses this exact key text. Any other spelling finds nothing, and
                    // the method returns null.
                    result = data.get("activtiys");
                    if(result == null || "".equals(result)){
                        return null;
                    }else{
                        AppUtils.logDebug("AmfService", "mobiActivityStatus,activtiys:"+result.toString());
                        ArrayList list = (ArrayList) result;
                        if (list == null || list.size() == 0) {
                            return null;
                        }{

                            RoomStats roomStats ;
                            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                                obj = (ASObject) iterator.next();
                                roomStats= new RoomStats();
                                // Parsing the id, start_time or end_time can throw. When it does,
                                // the catch block runs and the list of entries built so far is
                                // returned.
                                roomStats.setChips(Float.parseFloat(String.valueOf(obj.get("id"))));//id
                                // Long.parseLong accepts only whole-number text, so a value such
                                // as "5.0" throws.
                                roomStats.setName(AppUtils.formatDateDmy(Long.parseLong(String.valueOf(obj.get("start_time")))));//start_time
                                roomStats.setAvatar(AppUtils.formatDateDmy(Long.parseLong(String.valueOf(obj.get("end_time")))));//end_time
                                stats.add(roomStats);
                                AppUtils.logDebug("AmfService", "mobiActivityStatus,activtiys:"+roomStats.toString());
                            }

                        }
                    }

                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return stats;
    }

    /**
     * Fetches the play-lottery activity status into one RoomStats and stores it through
     * setActionResult. Returns null when not logged in or when data is empty.
     */
    public static RoomStats getMobiPlayLotteryActivityStatus()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return null;
        // The object is created before the call. After an exception the partly filled object is
        // returned, not null, and it is not stored.
        RoomStats stats = new RoomStats();
        Object params[] = new Object[1];
        params[0] = account.getTokenKey();
        AMFConnection amfConnection = new AMFConnection();
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            ASObject result = (ASObject)amfConnection.call("TexasActivity.mobiPlayLotteryActivityStatus", params);
            ASObject actionStatus = (ASObject) result.get("data");
            if(actionStatus == null || "".equals(actionStatus))
                return null;
            else
            {
                // Fields are copied by position: rounds, per_lottery_rounds, daily_times and
                // award_times go to winnings, rake, bet and time left. Each value must parse as a
                // float.
                stats.setWinnings(Float.parseFloat(String.valueOf(actionStatus.get("rounds"))));
                stats.setRake(Float.parseFloat(String.valueOf(actionStatus.get("per_lottery_rounds"))));
                stats.setBet(Float.parseFloat(String.valueOf(actionStatus.get("daily_times"))));
                stats.setTimeLeft(Float.parseFloat(String.valueOf(actionStatus.get("award_times"))));
                // The return code sits on the response itself, not on its data
                stats.setScore(Float.parseFloat(String.valueOf(result.get("returnNo"))));
                SdkManager.getDataStore().setActionResult(stats);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return stats;
    }

    /**
     * Claims the play-lottery award and returns display messages from buildRewardMessages. Returns
     * null when not logged in, when data is empty, on any exception, or when buildRewardMessages
     * returns null.
     */
    public static ArrayList<HashMap<String, String>> getMobiPlayLotteryActivityAward()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account != null)
        {
            Object params[] = new Object[1];
            params[0] = account.getTokenKey();
            AMFConnection amfConnection = new AMFConnection();
            try
            {
                amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
                addHeaders(amfConnection);
                ASObject award = (ASObject) ((ASObject)amfConnection.call("TexasActivity.mobiPlayLotteryActivityAward", params)).get("data");
                if(award == null || "".equals(award))
                {
                    return null;
                }
                else
                {
                    // The data's tid becomes param and its type becomes kind. For example, type 8
                    // with tid 20 sets the expression count to 20 and returns one map with type
                    // "8" and msg "20".
                    float param = Float.parseFloat(String.valueOf(award.get("tid")));
                    float kind = Float.parseFloat(String.valueOf(award.get("type")));
                    return buildRewardMessages(kind, param);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                amfConnection.close();
            }
        }
        return null;
    }

    /**
     * Same flow as the play-lottery status, but it reads award_rounds into rake and leaves bet
     * unset. The result is returned and not stored.
     */
    public static RoomStats getMobiTimePlayActivityStatus()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account == null)
            return null;
        // As in the play-lottery version, an exception returns this partly filled object instead
        // of null.
        RoomStats stats = new RoomStats();
        Object params[] = new Object[1];
        params[0] = account.getTokenKey();
        AMFConnection amfConnection = new AMFConnection();
        try
        {
            amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
            addHeaders(amfConnection);
            ASObject result = (ASObject)amfConnection.call("TexasActivity.mobiTimePlayActivityStatus", params);
            ASObject actionStatus = (ASObject) result.get("data");
            if(actionStatus == null || "".equals(actionStatus))
                return null;
            else
            {
                stats.setWinnings(Float.parseFloat(String.valueOf(actionStatus.get("rounds"))));
                stats.setRake(Float.parseFloat(String.valueOf(actionStatus.get("award_rounds"))));
                stats.setTimeLeft(Float.parseFloat(String.valueOf(actionStatus.get("award_times"))));
                stats.setScore(Float.parseFloat(String.valueOf(result.get("returnNo"))));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            amfConnection.close();
        }
        return stats;
    }

    /**
     * Same flow as the play-lottery award, using the time-play award service. The reward in data
     * is applied through buildRewardMessages.
     */
    public static ArrayList<HashMap<String, String>> getMobiTimePlayActivityAward()
    {
        FacebookLoginModel account = SdkManager.getDataStore().getLoginModel();
        if(account != null)
        {
            Object params[] = new Object[1];
            params[0] = account.getTokenKey();
            AMFConnection amfConnection = new AMFConnection();
            try
            {
                amfConnection.connect("https://poker-gateway.example/flashapi/gateway.php");
                addHeaders(amfConnection);
                ASObject award = (ASObject) ((ASObject)amfConnection.call("TexasActivity.mobiTimePlayActivityAward", params)).get("data");
                if(award == null || "".equals(award))
                {
                    return null;
                }
                else
                {
                    // Both values are parsed as floats before buildRewardMessages truncates them.
                    // A missing key throws, and the method returns null.
                    float param = Float.parseFloat(String.valueOf(award.get("tid")));
                    float kind = Float.parseFloat(String.valueOf(award.get("type")));
                    return buildRewardMessages(kind, param);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                amfConnection.close();
            }
        }
        return null;
    }
}
