/*
 * Stand-in for the game's servers: starts GameServer (the socket server) and WebServer (HTTPS login pages and AMF
 * gateway, version file and download, config files, pictures, SDK tracking and ad servers) on loopback, and writes into DIR the
 * hosts file mapping the code's host names to 127.0.0.1 (-Djdk.net.hosts.file) and a trust store with its own
 * keytool-made certificate (-Djavax.net.ssl.trustStore, password "standin"). Holds the accounts both servers share.
 * Run: java -cp CLASSPATH standin.StandIn [DIR [EXTRA_HOST ...]]   (DIR defaults to target/standin)
 */
package standin;

import java.io.*;
import java.text.SimpleDateFormat;
import java.util.*;

public class StandIn {

    static final String[] HOSTS = {"poker-server.example", "india-en-texas.poker.example", "poker-gateway.example",
            "downloads.example", "udelivery.melnovio.net", "udelivery.melnovio.com", "discoverapps.vendor.example",
            "ads.vendor.example", "sdkdata.vendor.example", "graph.facebook.com"};
    static final int SOCKET_PORT = 14555;

    /** A player known to the stand-in: made by login.php (or a table's house player), used by the socket server and the gateway. */
    static class Account {
        int uid, exp, win, play, maxWin, streak, lotteryDay, lotteryAwards, timeAwards;
        String key, name, token = "", avatar = "", signature = "";
        long chips = 5000, gold = 10, lastDay, loginTime;
        boolean facebook;
        byte[] picture;
        Set<Integer> friends = new HashSet<Integer>();
        Map<Integer, Integer> props = new LinkedHashMap<Integer, Integer>();
        List<Map<String, Object>> messages = new ArrayList<Map<String, Object>>();
        GameServer.Conn conn;
        GameServer.Table table;
        int seat = -1, handsToday;

        short level() {
            return (short) Math.min(99, 1 + exp / 100);
        }
    }

    static final Map<String, Account> byKey = new HashMap<String, Account>();
    static final Map<Integer, Account> byUid = new LinkedHashMap<Integer, Account>();
    static final Object lock = new Object();
    static GameServer game;
    static WebServer web;
    static File dir;

    static Account account(String key, boolean facebook) {
        synchronized (lock) {
            Account a = byKey.get(key);
            if (a == null) {
                a = new Account();
                a.uid = 10001 + byKey.size();
                a.key = key;
                a.name = (facebook ? "Facebook" : "Guest") + a.uid;
                a.facebook = facebook;
                byKey.put(key, a);
                byUid.put(a.uid, a);
            }
            a.token = UUID.randomUUID().toString().replace("-", "");
            return a;
        }
    }

    static Account byToken(Object token) {
        synchronized (lock) {
            for (Account a : byUid.values()) {
                if (!a.token.isEmpty() && a.token.equals(String.valueOf(token))) return a;
            }
            return null;
        }
    }

    /** Price of a prop or gift, the same in the config files and at the table. */
    static int price(int propId) {
        return 100 * (propId % 10 + 1);
    }

    static int messageIds;

    /** A message as TexasUser.getMessage gives it, newest first: code REQ, P (friends), M (chips), T (gift), R (reward); msg "name,detail". 16413 tells an online player. */
    static void message(Account to, String code, Account from, String detail) {
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("id", String.valueOf(++messageIds));
        m.put("type", code.equals("REQ") ? "1" : "2");
        m.put("fid", String.valueOf(from.uid));
        m.put("msg", from.name + "," + detail);
        m.put("value", code);
        m.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("status", "0");
        to.messages.add(0, m);
        if (to.conn != null) to.conn.send(16413, new GameServer.Out().i(to.messages.size()));
    }

    /** What the stand-in received, also kept in DIR/requests.log for the tests to read. */
    static PrintWriter requestLog;

    static synchronized void log(String line) {
        line = "[standin " + new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + "] " + line;
        System.out.println(line);
        System.out.flush();
        if (requestLog != null) requestLog.println(line);
    }

    public static void start(File dir, String... extraHosts) throws Exception {
        StandIn.dir = dir;
        dir.mkdirs();
        requestLog = new PrintWriter(new FileWriter(new File(dir, "requests.log")), true);
        List<String> hosts = new ArrayList<String>(Arrays.asList(HOSTS));
        hosts.addAll(Arrays.asList(extraHosts));
        FileWriter w = new FileWriter(new File(dir, "hosts"));
        for (String h : hosts) w.write("127.0.0.1 " + h + "\n");
        w.write("127.0.0.1 localhost\n");
        w.close();
        File ks = new File(dir, "server.jks"), cer = new File(dir, "server.cer"), trust = new File(dir, "trust.jks");
        ks.delete();
        trust.delete();
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String h : hosts) san.append(",dns:").append(h);
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=standin",
                "-ext", san.toString(), "-keystore", ks.getPath(), "-storepass", "standin", "-keypass", "standin");
        keytool("-exportcert", "-alias", "standin", "-keystore", ks.getPath(), "-storepass", "standin", "-file", cer.getPath());
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cer.getPath(), "-keystore", trust.getPath(), "-storepass", "standin");
        game = new GameServer(SOCKET_PORT);
        web = new WebServer(ks, 443, 80);
        log("ready: socket " + SOCKET_PORT + ", https 443, http 80; hosts " + new File(dir, "hosts")
                + ", trust store " + trust);
    }

    public static void stop() {
        if (game != null) game.stop();
        if (web != null) web.stop();
        log("stopped");
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .start();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + cmd);
    }

    public static void main(String[] args) throws Exception {
        String[] extra = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[0];
        start(new File(args.length > 0 ? args[0] : "target/standin"), extra);
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                StandIn.stop();
            }
        });
        Thread.currentThread().join();
    }
}
