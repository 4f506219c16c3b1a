/*
 * Stand-in for the game's web servers and the SDKs' servers, the same routes over HTTPS (443, the stand-in's own
 * certificate) and HTTP (80), whatever the host: /android/login.php (guest by uuid, Facebook by fbid + fbtoken; the
 * XML util/XmlParseUtil reads), /android/new_device.php, /android/verify_order.php (a store order, once);
 * /flashapi/gateway.php, the AMF gateway of codec/GatewayApi
 * (BlazeDS serializer); version_uc.xml (util/VersionChecker) and the release's game_NAME.apk; *.png / *.jpg pictures and Facebook's /ID/picture (drawn here); other *.xml and
 * config files as zlib XML with 128 added to the first 100 bytes (util/ZlibUtil); trackAppEvent/1.0/, trackAppScan/1.0/ and
 * trackSDKError/1.0/ (com.melnovio.tracking); v2/installAd.jsp and ad / app wall markup (com.obderen, siteId=).
 */
package standin;

import com.sun.net.httpserver.*;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;
import java.util.zip.Deflater;

import javax.imageio.ImageIO;
import javax.net.ssl.*;

import standin.StandIn.Account;

public class WebServer implements HttpHandler {

    static final String XML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
    final HttpsServer https;
    final HttpServer http;
    final Map<String, Integer> devices = new HashMap<String, Integer>();
    final Set<String> orders = new HashSet<String>();
    final List<ASObject> feedbacks = new ArrayList<ASObject>(), lotteries = new ArrayList<ASObject>();
    String versionName = "1.0", versionCode = "1";

    WebServer(File keyStore, int httpsPort, int httpPort) throws Exception {
        File manifest = new File("src/main/AndroidManifest.xml");
        if (manifest.exists()) {
            String m = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8);
            Matcher vn = Pattern.compile("versionName=\"([^\"]*)\"").matcher(m), vc = Pattern.compile("versionCode=\"([^\"]*)\"").matcher(m);
            if (vn.find()) versionName = vn.group(1);
            if (vc.find()) versionCode = vc.group(1);
        }
        KeyStore ks = KeyStore.getInstance("JKS");
        ks.load(new FileInputStream(keyStore), "standin".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        InetAddress lo = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http = HttpServer.create(new InetSocketAddress(lo, httpPort), 50);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", this);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
    }

    void stop() {
        https.stop(0);
        http.stop(0);
    }

    static byte[] u(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "text/xml; charset=utf-8";
        byte[] in = ex.getRequestBody().readAllBytes(), out;
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if (!path.endsWith("gateway.php")) q.putAll(params(new String(in, StandardCharsets.UTF_8)));
        StandIn.log((ex instanceof HttpsExchange ? "https " : "http ") + ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host")
                + ex.getRequestURI() + (in.length > 0 ? " (" + in.length + " bytes)" : ""));
        int status = 200;
        try {
            if (path.endsWith("/login.php")) {
                out = u(login(q));
            } else if (path.endsWith("/new_device.php")) {
                String id = q.get("device_id");
                int n = 0;
                synchronized (devices) { if (id != null) devices.put(id, n = devices.containsKey(id) ? devices.get(id) + 1 : 1); }
                out = u(XML + "<result><returnNo>" + (id == null ? -2 : 0) + "</returnNo><returnMsg>" + (id == null ? "device_id missing"
                        : n == 1 ? "new device " + q.get("operator") + " " + q.get("software_version") : "known device, report " + n) + "</returnMsg></result>");
            } else if (path.endsWith("/verify_order.php")) {
                out = u(verify(q));
            } else if (path.endsWith("gateway.php")) {
                out = amf(in);
                type = "application/x-amf";
            } else if (path.contains("trackAppEvent/")) {
                String event = q.get("TMEvent");
                out = u("<response><event>" + event + "</event><siteLoadedSuccessfully value=\"" + (event != null ? 1 : 0) + "\"/></response>");
            } else if (path.contains("trackAppScan/")) {
                out = u("app scan of " + q.get("packageName") + " for install " + q.get("installId"));
                type = "text/plain";
            } else if (path.contains("trackSDKError/")) {
                out = u("received " + in.length + " bytes");
                type = "text/plain";
            } else if (path.endsWith("installAd.jsp")) {
                out = u("{\"installTracked\":" + !q.isEmpty() + ",\"params\":" + q.size() + "}");
                type = "application/json";
            } else if (q.containsKey("siteId")) {
                String site = q.get("siteId");
                StandIn.log("  User-Agent: " + ex.getRequestHeaders().getFirst("User-Agent"));
                out = u("<html><body><div>Offers for site " + site + "</div><a href=\"http://ads.vendor.example/click?siteId=" + site + "\">Install</a></body></html>");
                type = "text/html";
            } else if (path.endsWith("version_uc.xml")) {
                out = u(XML + "<version><VersionCode>" + release()[0] + "</VersionCode><Url>/android/india_en/game_" + release()[1] + ".apk</Url></version>");
            } else if (path.endsWith("/game_" + release()[1] + ".apk") && new File("target/res/resources.ap_").exists()) {
                out = Files.readAllBytes(new File("target/res/resources.ap_").toPath());
                type = "application/vnd.android.package-archive";
            } else if (path.contains("/avatar/") && picture(path) != null) {
                out = picture(path);
                type = "image/jpeg";
            } else if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith("/picture")) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int h = path.hashCode();
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++)
                    img.setRGB(x, y, (x - 32) * (x - 32) + (y - 24) * (y - 24) < 144 || y > 44 && Math.abs(x - 32) < y - 30 ? h | 0x808080 : h & 0x7f7f7f);
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                ImageIO.write(img, path.endsWith(".png") ? "png" : "jpg", o);
                out = o.toByteArray();
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (path.endsWith(".xml") || path.contains("config") || path.endsWith(".dat")) {
                out = config(path.substring(path.lastIndexOf('/') + 1).toLowerCase());
                type = "application/octet-stream";
            } else {
                status = 404;
                out = u("not served by the stand-in");
            }
        } catch (Exception e) {
            StandIn.log("  failed: " + e);
            status = 500;
            out = u(String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    String login(Map<String, String> q) {
        String fbid = q.get("fbid"), uuid = q.get("uuid"), fbtoken = q.get("fbtoken"), msg = "ok";
        Account a = null;
        if (fbid != null && fbtoken != null && !fbtoken.isEmpty()) a = StandIn.account("fb:" + fbid, true);
        else if (fbid != null) msg = "Facebook sign-in failed: no token";
        else if (uuid != null && !uuid.isEmpty()) a = StandIn.account("guest:" + uuid, false);
        else msg = "Missing device id";
        StringBuilder x = new StringBuilder(XML + "<result>");
        if (a != null) x.append("<uid>" + a.uid + "</uid><token>" + a.token + "</token><game_server_ip>127.0.0.1</game_server_ip><game_server_port>"
                + StandIn.SOCKET_PORT + "</game_server_port>");
        String[] r = release();
        x.append("<minimum_supported_version>" + (r.length > 2 ? r[2] : versionName) + "</minimum_supported_version><last_version>" + r[1] + "</last_version><returnNo>"
                + (a != null ? 0 : -2) + "</returnNo><returnMsg>" + msg + "</returnMsg>");
        for (String f : new String[]{"konckout_closed", "championship_daily_closed", "championship_weekly_closed", "championship_history_closed"})
            x.append("<" + f + ">" + (StandIn.game.championships.isEmpty() ? 1 : 0) + "</" + f + ">");
        return x.append("</result>").toString();
    }

    /**
     * The release the download server publishes: DIR/release holds "versionCode versionName [minimumVersionName]" (a
     * newer build put out; the minimum makes older ones update before login); without it, the app's own version. The
     * release's file, game_NAME.apk, is the build's package.
     */
    String[] release() {
        try {
            String[] r = new String(Files.readAllBytes(new File(StandIn.dir, "release").toPath()), StandardCharsets.UTF_8).trim().split("\\s+");
            if (r.length > 1) return r;
        } catch (IOException e) {
            // nothing published beyond the app's own version
        }
        return new String[]{versionCode, versionName};
    }

    /** A store order the shop sends to be verified once: the answer carries the player's balances and the order id. */
    String verify(Map<String, String> q) {
        String order = q.get("orderid"), msg;
        StringBuilder x = new StringBuilder(XML + "<result>");
        synchronized (StandIn.lock) {
            Account a = StandIn.byUid.get(num(String.valueOf(q.get("uid"))));
            boolean fresh = a != null && order != null && !order.isEmpty() && orders.add(order);
            msg = a == null ? "unknown user" : fresh ? "order verified for " + q.get("appstore") : "order already verified";
            x.append("<returnNo>" + (fresh ? 0 : -1) + "</returnNo><returnMsg>" + msg + "</returnMsg><gamemoney>" + (a != null ? a.chips : 0)
                    + "</gamemoney><gamegold>" + (a != null ? a.gold : 0) + "</gamegold><orderid>" + order + "</orderid>");
        }
        StandIn.log("  verify_order " + order + " -> " + msg);
        return x.append("</result>").toString();
    }

    byte[] amf(byte[] in) throws Exception {
        SerializationContext ctx = SerializationContext.getSerializationContext();
        ActionMessage req = new ActionMessage(), res;
        AmfMessageDeserializer d = new AmfMessageDeserializer();
        d.initialize(ctx, new ByteArrayInputStream(in), null);
        d.readMessage(req, new ActionContext());
        res = new ActionMessage(req.getVersion());
        for (int k = 0; k < req.getBodyCount(); k++) {
            MessageBody b = req.getBody(k);
            Object data = b.getData();
            List<Object> args = data instanceof Object[] ? Arrays.asList((Object[]) data) : data instanceof List ? (List<Object>) data : new ArrayList<Object>();
            ASObject reply;
            synchronized (StandIn.lock) {
                reply = call(b.getTargetURI(), args);
            }
            StandIn.log("  amf " + b.getTargetURI() + " -> returnNo " + reply.get("returnNo") + " " + reply.get("returnMsg"));
            res.addBody(new MessageBody(b.getResponseURI() + "/onResult", "null", reply));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AmfMessageSerializer s = new AmfMessageSerializer();
        s.setVersion(req.getVersion());
        s.initialize(ctx, out, null);
        s.writeMessage(res);
        return out.toByteArray();
    }

    /** An AMF object from key, value pairs; numbers as doubles (the keys GatewayApi parses as int or long go as strings). */
    static ASObject obj(Object... kv) {
        ASObject o = new ASObject();
        for (int k = 0; k < kv.length; k += 2) o.put(kv[k], kv[k + 1] instanceof Number ? (Object) ((Number) kv[k + 1]).doubleValue() : kv[k + 1]);
        return o;
    }

    static String arg(List<Object> args, int k) {
        return args.size() > k && args.get(k) != null ? String.valueOf(args.get(k)) : "";
    }

    /** The picture that the player of an avatar address (avatar/UID.jpg) uploaded, if any. */
    static byte[] picture(String path) {
        StandIn.Account a = StandIn.byUid.get(num(path.replaceAll(".*/|\\..*", "")));
        return a == null ? null : a.picture;
    }

    static int num(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static ASObject fail(String msg) {
        return obj("returnNo", -1, "returnMsg", msg, "data", "");
    }

    /** A player as getFriends, onlineFriends and getWorldRanking give one, every value as a string (GatewayApi parses them). */
    ASObject person(Account f) {
        return strings("id", f.uid, "nickname", f.name, "username", f.key, "gamemoney", f.chips, "gamegold", f.gold, "experience", f.exp,
                "level", f.level(), "win", f.win, "lose", f.play - f.win, "rounds", f.play, "gender", 0, "lastlogintime", f.loginTime / 1000,
                "utype", f.facebook ? 1 : 0, "roomid", f.table != null ? f.table.id : 0);
    }

    static ASObject strings(Object... kv) {
        for (int k = 1; k < kv.length; k += 2) kv[k] = String.valueOf(kv[k]);
        return obj(kv);
    }

    ASObject call(String method, List<Object> args) {
        Account a = StandIn.byToken(arg(args, 0));
        if (a == null) return fail("invalid token");
        String m = method.substring(method.indexOf('.') + 1), arg1 = arg(args, 1);
        long now = System.currentTimeMillis() / 1000;
        int today = (int) (now / 86400);
        ArrayList<Object> list = new ArrayList<Object>();
        GameServer game = StandIn.game;
        Object data;
        if (m.equals("getFriends") || m.equals("onlineFriends")) {
            for (int uid : a.friends) {
                Account f = StandIn.byUid.get(uid);
                if (f.conn == null && !GameServer.house(f) && m.equals("onlineFriends")) continue;
                ASObject p = person(f);
                GameServer.Table t = f.table;
                if (t != null) p.putAll(strings("fid", f.uid, "room_type", String.valueOf(t.type), "small_blind", t.sb, "big_blind", t.bb,
                        "max_carrying", t.maxBuy(), "is_match", 0, "is_private_room", 0, "discard", 0, "title", t.name()));
                list.add(p);
            }
            data = m.equals("onlineFriends") ? obj("friends", list) : list;
        } else if (m.equals("deleteFriends")) {
            for (Object id : args.size() > 1 && args.get(1) instanceof Object[] ? (Object[]) args.get(1) : new Object[]{arg1}) {
                Account f = StandIn.byUid.get(num(String.valueOf(id)));
                if (f == null) return fail("no such friend " + id);
                a.friends.remove(f.uid);
                f.friends.remove(a.uid);
            }
            data = obj("result", 1);
        } else if (m.equals("getMessage")) {
            for (Map<String, Object> msg : a.messages) {
                ASObject o = obj("uid", String.valueOf(a.uid), "utype", a.facebook ? "1" : "0");
                for (Map.Entry<String, Object> e : msg.entrySet()) o.putAll(obj(e.getKey(), e.getValue()));
                list.add(o);
            }
            data = obj("message", list);
        } else if (m.equals("loadUserInfoEx")) {
            int props = 0;
            for (int n : a.props.values()) props += n;
            data = obj("expression_amount", String.valueOf(props), "messagecount", String.valueOf(a.messages.size()));
        } else if (m.equals("loadUserInfo")) {
            for (Map.Entry<Integer, Integer> e : a.props.entrySet())
                if (e.getValue() > 0) list.add(obj("tid", String.valueOf(e.getKey()), "expiretime", now + 30 * 86400L, "amount", e.getValue()));
            data = obj("props", list);
        } else if (m.equals("getWorldRanking")) {
            List<Account> all = new ArrayList<Account>(StandIn.byUid.values());
            Collections.sort(all, new Comparator<Account>() {
                public int compare(Account x, Account y) { return Long.compare(y.chips, x.chips); }
            });
            for (Account f : all) list.add(person(f));
            data = list;
        } else if (m.equals("updateUserInfo")) {
            if (!arg1.isEmpty()) a.name = arg1;
            a.signature = arg(args, 3);
            data = obj("result", 1, "nickname", a.name);
        } else if (m.equals("uploadProfilePicture")) {
            a.avatar = String.valueOf(a.uid);
            if (args.size() > 1 && args.get(1) instanceof byte[]) a.picture = (byte[]) args.get(1);
            data = obj("result", 1, "url", "http://poker-gateway.example/pic/" + a.uid + ".png", "size", arg1.length());
        } else if (m.equals("mergeGuestAccountChips")) {
            Account g = StandIn.byKey.get("guest:" + arg1);
            if (g == null || g == a) return fail("no such guest account");
            long moved = g.chips;
            a.chips += moved;
            g.chips = 0;
            return obj("returnNo", 0, "returnMsg", "merged " + moved + " chips", "data", obj("chips", a.chips));
        } else if (method.startsWith("TexasFeedback.")) {
            ASObject fb = null;
            for (ASObject f : feedbacks) if (((Number) f.get("id")).intValue() == num(arg1)) fb = f;
            if (m.equals("addFeedback")) {
                feedbacks.add(fb = obj("id", feedbacks.size() + 1, "uid", a.uid, "nickname", a.name, "question", arg1, "content", arg(args, 2),
                        "picture", "", "questiontime", now, "occurtime", now, "state", "0", "type", 1, "translation", "", "deal", new ArrayList<Object>()));
                data = obj("id", fb.get("id"));
            } else if (m.equals("feedbackList")) {
                for (ASObject f : feedbacks) if (((Number) f.get("uid")).intValue() == a.uid) list.add(f);
                data = obj("feedbacks", list);
            } else if (fb == null) {
                return fail("no such feedback " + arg1);
            } else if (m.equals("replyFeedback")) {
                List<Object> deal = (List<Object>) fb.get("deal");
                deal.add(obj("id", deal.size() + 1, "content", arg(args, 2), "dealtime", now, "fbid", fb.get("id"), "picture", "", "type", "2"));
                fb.put("state", "1");
                data = obj("id", fb.get("id"));
            } else {
                data = obj("deal", fb.get("deal"));
            }
        } else if (m.startsWith("championshipList")) {
            int rank = 0;
            for (int k = 0; k < game.signups.size(); k++) {
                for (int uid : game.signups.get(k)) {
                    Account f = StandIn.byUid.get(uid);
                    list.add(obj("id", game.championships.get(k)[0], "uid", uid, "username", f.key, "nickname", f.name, "ranking", ++rank,
                            "bonus", String.valueOf((long) GameServer.fee(k) * game.signups.get(k).size()), "game_players",
                            String.valueOf(game.signups.get(k).size()), "game_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                            .format(new Date(game.start(k) * 1000)), "game_type", k, "utype", f.facebook ? 1 : 0));
                }
            }
            int from = Math.max(0, Math.min(num(arg1), list.size()));
            data = m.endsWith("Count") ? obj("count", String.valueOf(list.size())) : new ArrayList<Object>(list.subList(from, Math.min(list.size(), from + Math.max(0, num(arg(args, 2))))));
        } else if (m.equals("checkDailyLottery")) {
            data = obj("result", a.lotteryDay == today ? 1 : 0);
        } else if (m.equals("getDailyLottery")) {
            if (a.lotteryDay == today) return fail("already drawn today");
            a.lotteryDay = today;
            int tid = new int[]{1, 2, 200, 500, 1000, 2000, 5000, 1000000}[game.rnd.nextInt(8)];
            if (tid > 2) a.chips += tid;
            lotteries.add(0, obj("tid", String.valueOf(tid), "type", 1, "uid", a.uid, "username", a.key, "nickname", a.name, "utype", a.facebook ? 1 : 0, "time", now));
            data = obj("tid", tid);
        } else if (m.equals("dailyLotteryHistory")) {
            data = new ArrayList<Object>(lotteries.subList(0, Math.min(20, lotteries.size())));
        } else if (m.equals("mobiActivityStatus")) {
            for (int id = 1; id <= 2; id++)
                list.add(obj("id", id, "start_time", String.valueOf(today * 86400L), "end_time", String.valueOf(today * 86400L + 7 * 86400)));
            data = obj("activtiys", list);
        } else if (m.startsWith("mobi")) {
            boolean lottery = m.contains("PlayLottery");
            int per = lottery ? 10 : 5, done = lottery ? a.lotteryAwards : a.timeAwards, due = Math.min(3, a.handsToday / per);
            if (m.endsWith("Status")) {
                data = obj("rounds", a.handsToday, lottery ? "per_lottery_rounds" : "award_rounds", per, "daily_times", 3, "award_times", done);
            } else if (done >= due) {
                return fail("play " + per * (done + 1) + " hands first");
            } else {
                if (lottery) a.lotteryAwards++; else a.timeAwards++;
                int tid = 1 + game.rnd.nextInt(5);
                a.chips += tid * 200L;
                data = obj("tid", tid, "type", lottery ? 1 : 2);
            }
        } else {
            return fail("unknown method " + method);
        }
        return obj("returnNo", 0, "returnMsg", "ok", "data", data);
    }

    /** A config file: XML rows (props, VIP, exp cards or expressions by the file name; tables from the game server), zlib. */
    byte[] config(String name) {
        String kind = name.contains("vip") ? "vip" : name.contains("expression") || name.contains("face") ? "expression"
                : name.contains("exp") ? "expcard" : "prop";
        StringBuilder x = new StringBuilder(XML + "<rows>");
        if (name.contains("table") || name.contains("room")) {
            for (GameServer.Table t : StandIn.game.tables)
                x.append("<row><small_blind>" + t.sb + "</small_blind><big_blind>" + t.bb + "</big_blind><seat_num>" + t.max + "</seat_num><fast_flag>"
                        + (t.max <= 3 ? 1 : 0) + "</fast_flag><min_buy_in_multiple>10</min_buy_in_multiple><max_buy_in_multiple>100</max_buy_in_multiple></row>");
        } else {
            for (int id = 1; id <= 8; id++) {
                int price = StandIn.price(id);
                x.append("<row><id>" + id + "</id><name>" + kind + " " + id + "</name><desc>" + kind + " " + id + "|" + price + " chips</desc><type>"
                        + (id % 3 + 1) + "</type><days>" + id * 7 + "</days><money>" + price * 10 + "</money><dailymoney>" + price
                        + "</dailymoney><amount>" + id + "</amount><sellmoney>" + price + "</sellmoney><sellgold>" + id + "</sellgold><filepath>" + kind
                        + "/" + id + ".png</filepath><filepath2>" + kind + "/" + id + "_m.png</filepath2><visible>1</visible><mobile_visible>1</mobile_visible></row>");
            }
        }
        Deflater z = new Deflater();
        z.setInput(u(x.append("</rows>").toString()));
        z.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!z.finished()) out.write(buf, 0, z.deflate(buf));
        byte[] data = out.toByteArray();
        for (int k = 0; k < Math.min(100, data.length); k++) data[k] += 128;
        return data;
    }

    static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<String, String>();
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int e = kv.indexOf('=');
            try {
                if (e > 0) m.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            } catch (Exception ex) {
                // not form data
            }
        }
        return m;
    }
}
