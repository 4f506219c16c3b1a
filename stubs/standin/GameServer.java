/*
 * Stand-in for the game socket server of codec/SocketClient: header "LT", command, 1, 1, body length; all
 * little-endian; each body in the layout PacketCodec has for its command. State: accounts (StandIn), 20 tables
 * (5 rank types x 2/3/5/9 seats, each with a house player who plays, seated with a quarter of the maximum buy-in), a shuffled deck a hand, championships, slots.
 * 20486 login -> 24580 (24581 if still seated, its turn's clock started again; 16384 7: bad token), 16469 daily reward; any other command on a connection
 * not logged in, or whose token a later login.php replaced, -> 16384 18; 20483 room list -> 24579;
 * 4114 enter room (to watch; chips are checked at the buy-in; 16384 6 below 20 chips, where 4125 gives free chips), 4098 quick start -> 16386 (16384 6: no room/chips); 4099 buy-in -> 16390, then a hand: 16403 (empty: the tables reset), own 16390 (hole cards),
 * 16393, 16399 turn; 4101 action -> 16398, 16399; 16402 pots; 16395/6/7 board; 16404 showdown (the next hand 6 s a pot
 * later, as the tables show each pot going to its winners in turn), 16405 all others folded (the next hand 6 s later); 4106 stand up -> 16391; 4121 leave -> 24580; 4137 -> 16393; 4102 chat -> 16406 (a house player says a text line back);
 * 4107 friends -> 16417/16418 (a house player answers a request with its own; 2 accepts the request message of the id sent); 4113 gifts and props -> 16424, 16430; 4111 chips -> 16424; 4115 use prop -> 16510, 16431; 4134 props -> 16509;
 * 4151 slots -> 16485, 16486; 4140 championships -> 16460; 4135 sign-up -> 16461, 16460; 4125 free chips below 20 -> 16451 (result, chips given, threshold, chips);
 * 4117 delete messages; 4116 ping; 20482 level list -> 24578 (and 16465 for a signed-up championship within 5 minutes);
 * 4114 with type 17 enters a signed-up championship's table, seated with 1000 tournament chips until leaving or disconnecting; there 4137 also
 * -> 16467 (server time, start, end 0, level 1, level duration 300 s, break 0, state 0, rank, players left); 4136 its players ranked by chips -> 16464. A championship begins at its start,
 * held from its first sign-up (a minute later for the first one): sign-ups end, house players sit so that at least three play, 16435 (empty), then hands as at
 * the other tables (no rebuys) and after each 16466 (id, rank, players left, 0). A player left with no chips -> 16462 (place: players still in + 1, 0, prize of
 * the place, 1 Continue watching, 0); the last one left gets place 1; each prize is added to the account's chips; 10 s later 16463 (empty) to the table.
 * DIR/drop holding a command number: the connection that next sends that command is reset (the file is then removed), as a lost network would.
 */
package standin;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;

import standin.StandIn.Account;

/**
 * All table, seat, account and championship state changes happen under StandIn.lock once the
 * constructor has returned: each connection thread holds it around handle and the disconnect
 * cleanup, and every timer task takes it before touching a table, so a command, a hand start and a
 * turn timeout never interleave. The timer has one thread, so its tasks also run one after
 * another.
 */
public class GameServer {

    /**
     * Builds a message body in little-endian order: s writes the low byte then the next, so
     * s(1000) gives E8 03, and i and l are built from two shorts and two ints, low half first. str
     * writes a 2-byte byte count and then the UTF-8 bytes, so "Table 1000" is 0A 00 followed by
     * ten bytes.
     */
    static class Out {
        final ByteArrayOutputStream o = new ByteArrayOutputStream();

        /**
         * ByteArrayOutputStream.write(int) keeps only the low 8 bits, so b(-1) and b(255) both
         * write FF.
         */
        Out b(int v) { o.write(v); return this; }
        Out s(int v) { o.write(v); o.write(v >> 8); return this; }
        Out i(int v) { return s(v).s(v >> 16); }
        Out l(long v) { return i((int) v).i((int) (v >> 32)); }
        Out str(String x) { byte[] d = x.getBytes(StandardCharsets.UTF_8); s(d.length); o.write(d, 0, d.length); return this; }
    }

    /**
     * Reads a body in the same little-endian order; reading past the end yields 0 instead of
     * throwing, so a body shorter than its command expects gives zeros for the missing fields.
     */
    static class In {
        final byte[] d;
        int p;

        In(byte[] d) { this.d = d; }
        /**
         * The byte is sign-extended, from -128 to 127: a seat or action byte of FF reads as -1.
         */
        int b() { return p < d.length ? d[p++] : 0; }
        /**
         * The high byte keeps its sign and the result is cast to short, so the value is signed
         * 16-bit: E8 03 gives 1000, FF FF gives -1.
         */
        int s() { return (short) ((b() & 255) | (b() << 8)); }
        /**
         * The low half is masked to 16 bits before the high half is shifted in, so 10 27 00 00
         * gives 10000 and not a sign-extended value.
         */
        int i() { return (s() & 0xffff) | (s() << 16); }
        /**
         * Clamps the length to the bytes left and to zero, so a negative length from s() yields an
         * empty string and an overlong one yields the rest of the body, never reading out of
         * range.
         */
        String str(int n) { n = Math.max(0, Math.min(n, d.length - p)); p += n; return new String(d, p - n, n, StandardCharsets.UTF_8); }
    }

    /**
     * One client socket; acc and token are set only by a successful login (20486), and every later
     * command compares token with acc.token, so once the account's token changes this connection's
     * commands are refused with 16384 18.
     */
    static class Conn {
        final Socket socket;
        Account acc;
        String token;

        Conn(Socket s) { socket = s; }

        /**
         * Synchronized so that the header and body of one message go out together even if two
         * threads send to this socket at once; a write failure is only logged.
         */
        synchronized void send(int cmd, Out body) {
            byte[] b = body.o.toByteArray();
            try {
                OutputStream os = socket.getOutputStream();
                // The header matches what serve reads: 'L', 'T', the command as 2 bytes, two bytes
                // of 1, then the body length as 2 bytes, 8 bytes in all.
                os.write(new Out().b('L').b('T').s(cmd).b(1).b(1).s(b.length).o.toByteArray());
                os.write(b);
                os.flush();
            } catch (IOException e) {
                StandIn.log("socket send " + cmd + " failed: " + e);
            }
        }
    }

    /**
     * One occupied seat: chips is the stack at the table, bet what it put in this betting round
     * and total what it put in this hand; in marks a seat dealt into the running hand, acted that
     * it has acted since the last raise, action its last action code, and score and best its hand
     * value and best five cards at the showdown. c1 and c2 are card numbers 1 to 52.
     */
    static class Seat {
        Account acc;
        int chips, bet, total, win, action, score;
        boolean in, folded, allin, acted, autoRebuy;
        byte c1, c2;
        byte[] best = new byte[5];
    }

    /** The championship prizes of places 1 to 4: those that the game's list gives each championship (SocketClient.onPotTable). */
    static final long[] PRIZES = {500000, 150000, 100000, 50000};

    /**
     * type is 1 to 5 at the room tables and 17 at a championship table; dealer, turn and lastSeat
     * use -1 for none. turnSeq grows with each turn and handNo with each hand, so a timer task can
     * tell that the turn or hand it was set for has passed. dead holds the chips of seats that
     * left during the hand, which pots adds to the main pot.
     */
    static class Table {
        int id, type, max, sb, bb, dead, handNo, turnSeq, curBet, minRaise, dealer = -1, sbSeat, bbSeat, turn = -1, lastSeat = -1, lastAction;
        boolean running;
        long start; // a championship's start (s): no hand is dealt before it
        Map<Integer, Integer> places = new HashMap<Integer, Integer>(); // a championship's players out, by uid
        Seat[] seats;
        List<Byte> deck = new ArrayList<Byte>(), board = new ArrayList<Byte>();

        /**
         * Buy-ins run from 10 to 100 big blinds, computed as long: at Table 1000 (big blind 20)
         * that is 200 to 2000.
         */
        long minBuy() { return bb * 10L; }
        long maxBuy() { return bb * 100L; }
        int least() { return type == 17 ? 1 : bb; } // the chips that play a hand
        /**
         * Counts the seats taken, including seats sitting out of the hand.
         */
        int count() { int n = 0; for (Seat s : seats) if (s != null) n++; return n; }
        String name() { return "Table " + id; }
    }

    final List<Table> tables = new ArrayList<Table>();
    /**
     * Each entry is {championship id, capacity}; signups, held and championshipTables are indexed
     * by the same k.
     */
    final List<short[]> championships = new ArrayList<short[]>();
    final List<Set<Integer>> signups = new ArrayList<Set<Integer>>();
    final long[] held = new long[3]; // a championship's start, from its first sign-up until it begins
    final Table[] championshipTables = new Table[3];
    /**
     * The uid for the next house player a championship adds: from 3000 it is clear of the room
     * tables' house uids (their table ids, 1000 to 1043) and below 10000, so house() holds for it.
     */
    int nextHouse = 3000;
    /**
     * Its one thread runs hand starts, turn timeouts, championship starts and their notices, one
     * after another.
     */
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    final SecureRandom rnd = new SecureRandom();
    final ServerSocket server;
    /**
     * The slot pool and its counters are shared by every player and sent with each spin.
     */
    long slotPool = 10000, slotSpins, slotLastWin;

    /**
     * Builds the 20 room tables: type index 1 with size index 0 is Table 1010, 9 seats, blinds
     * 100/200; Table 1001 is type 1 with 5 seats and blinds 10/20.
     */
    GameServer(int port) throws IOException {
        int[] sizes = {9, 5, 3, 2};
        for (int type = 0; type < 5; type++) {
            for (int k = 0; k < 4; k++) {
                Table t = new Table();
                t.id = 1000 + type * 10 + k;
                t.type = type + 1;
                t.max = sizes[k];
                t.bb = 20 * (int) Math.pow(10, type);
                t.sb = t.bb / 2;
                t.seats = new Seat[t.max];
                Account house = houseAccount(t.id);
                // The house account is given 100 maximum buy-ins before taking the last seat; with
                // only its stack ready, sit schedules no hand until someone else sits.
                house.chips = t.maxBuy() * 100;
                sit(t, house, t.max - 1, (int) t.maxBuy() / 4, true);
                tables.add(t);
            }
        }
        for (int c = 0; c < 3; c++) {
            // Championship ids 1, 2 and 3, with capacities 50, 100 and 150.
            championships.add(new short[]{(short) (c + 1), (short) (c * 50 + 50)});
            signups.add(new HashSet<Integer>());
        }
        // Bound to the loopback address only, with a backlog of 50 pending connections.
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        // Accepts until stop closes the server socket, giving each connection its own thread
        // running serve.
        new Thread("standin-socket") {
            public void run() {
                try {
                    while (true) {
                        final Socket s = server.accept();
                        new Thread("standin-conn") { public void run() { serve(s); } }.start();
                    }
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }.start();
    }

    /**
     * Closing the server socket ends the accept loop; shutdownNow drops pending hand starts, turn
     * timeouts and championship starts.
     */
    void stop() {
        try { server.close(); } catch (IOException e) { }
        timer.shutdownNow();
    }

    /**
     * Reads frames until the socket fails or a frame does not begin with "LT"; header bytes 4 and
     * 5 are not checked, and the body length is bytes 6 and 7, unsigned.
     */
    void serve(Socket s) {
        Conn c = new Conn(s);
        StandIn.log("socket connected " + s.getRemoteSocketAddress());
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] h = new byte[8];
            while (true) {
                in.readFully(h);
                if (h[0] != 'L' || h[1] != 'T') { StandIn.log("socket: bad header, closing"); break; }
                int cmd = (h[2] & 255) | (h[3] & 255) << 8;
                byte[] body = new byte[(h[6] & 255) | (h[7] & 255) << 8];
                in.readFully(body);
                StandIn.log("socket " + cmd + " (" + body.length + " bytes)" + (c.acc != null ? " from " + c.acc.uid : ""));
                File drop = new File(StandIn.dir, "drop");
                // The drop file is read on every frame; when its trimmed text is this command's
                // number and it can be deleted, the command is not handled and the socket closes
                // with SO_LINGER 0, which sends a reset instead of an orderly close. The socket
                // test writes "4101" and waits for the file to go.
                if (drop.exists() && new String(Files.readAllBytes(drop.toPath()), StandardCharsets.UTF_8).trim().equals(String.valueOf(cmd)) && drop.delete()) {
                    StandIn.log("socket: connection reset on " + cmd + " as " + drop + " asked");
                    s.setSoLinger(true, 0);
                    break;
                }
                // A runtime exception from one command is logged and the loop reads the next
                // frame, so the connection stays up.
                synchronized (StandIn.lock) {
                    try {
                        handle(c, cmd, new In(body));
                    } catch (RuntimeException e) {
                        StandIn.log("socket " + cmd + " failed: " + e);
                    }
                }
            }
        } catch (IOException e) {
            // closed by the client
        }
        synchronized (StandIn.lock) {
            // Runs only while the account is still bound to this connection, since a newer login
            // that closed this socket has taken it over. At room tables the seat is kept so the
            // player can log in again and find it; a championship seat is given up.
            if (c.acc != null && c.acc.conn == c) {
                c.acc.conn = null;
                if (c.acc.table != null && c.acc.table.type == 17) leave(c.acc);
            }
        }
        try { s.close(); } catch (IOException e) { }
        StandIn.log("socket closed" + (c.acc != null ? " for " + c.acc.uid : ""));
    }

    void handle(Conn c, int cmd, In in) {
        Account a = c.acc;
        // Login body: uid as int, a string that is skipped, then the token, which must match the
        // account's before anything changes, else 16384 7.
        if (cmd == 20486) {
            int uid = in.i();
            in.str(in.s());
            String token = in.str(in.s());
            a = StandIn.byUid.get(uid);
            if (a == null || !a.token.equals(token)) { c.send(16384, new Out().b(7)); return; }
            // A second connection for the account closes the first. That serve thread then waits
            // for StandIn.lock, which this handle holds, and when it gets it a.conn already points
            // here, so it neither clears the new binding nor leaves the table.
            if (a.conn != null && a.conn != c) try { a.conn.socket.close(); } catch (IOException e) { }
            a.conn = c;
            c.acc = a;
            c.token = token;
            a.loginTime = System.currentTimeMillis();
            // A seated player gets 24581, the table appended to the record, so the client goes
            // straight back to the seat; anyone else gets the record alone.
            if (a.table != null && a.seat >= 0) c.send(24581, tableBody(record(a), a.table, a));
            else c.send(24580, record(a));
            // The timeout started before the drop did nothing while there was no connection, so
            // the turn is restarted with a fresh 20 s clock and a new sequence number.
            if (a.table != null && a.table.running && a.table.turn == a.seat) turn(a.table); // back for its turn: the clock starts again
            // Days are whole days since the epoch. A login on the day after the last rewarded one
            // raises the streak by one, up to 5; a longer gap sets it to 1, and a second login the
            // same day gets nothing. The reward is 1000 chips per streak day: streak 3 gives 3000
            // chips, and 16469 carries 3 and 30.
            long day = System.currentTimeMillis() / 86400000L;
            if (a.lastDay != day) {
                a.streak = a.lastDay == day - 1 ? Math.min(5, a.streak + 1) : 1;
                a.lastDay = day;
                a.chips += a.streak * 1000;
                StandIn.message(a, "R", a, String.valueOf(a.streak * 1000));
                c.send(16469, new Out().s(a.streak).s(a.streak * 10));
            }
            return;
        }
        // Without a login, or after the account's token changed, every command but ping 4116 gets
        // 16384 18; ping gets nothing.
        if (a == null || !a.token.equals(c.token)) {
            if (cmd != 4116) c.send(16384, new Out().b(18));
            return;
        }
        Table t = a.table;
        Out o = new Out();
        switch (cmd) {
            case 4116:
                break;
            case 20482:
                // The level list has 99 entries, level k paired with k*100; signed-up players
                // whose championship starts within 300 s also get 16465 for it.
                o.b(99);
                for (int k = 1; k <= 99; k++) o.b(k).i(k * 100);
                c.send(24578, o);
                for (int k = 0; k < championships.size(); k++)
                    if (signups.get(k).contains(a.uid) && start(k) - System.currentTimeMillis() / 1000 <= 300) c.send(16465, new Out().b(1).s(championships.get(k)[0]).b(1));
                break;
            case 20483: {
                // The count of tables of the asked type is written first because it precedes the
                // entries; each entry has a flag set for tables of 3 seats or fewer and always 16
                // seat bytes (1 for taken), whatever the table size, and its watcher count
                // includes every connected account at the table, seated or not.
                int type = in.b(), n = 0;
                for (Table x : tables) if (x.type == type) n++;
                o.s(n);
                for (Table x : tables) {
                    if (x.type != type) continue;
                    o.i(x.id).b(x.type).b(x.running ? 1 : 0).b(x.max).b(x.max <= 3 ? 1 : 0);
                    for (int k = 0; k < 16; k++) o.b(k < x.max && x.seats[k] != null ? 1 : 0);
                    o.i(x.handNo).i(x.sb).i(x.bb).i(x.count()).i(watchers(x).size()).i((int) x.minBuy()).i((int) x.maxBuy()).str(x.name());
                }
                c.send(24579, o);
                break;
            }
            case 4114:
            case 4098: {
                Table to = null;
                // Enter room 4114 and quick start 4098 share this path; the chips that count are
                // the account's plus the stack at its current seat.
                long chips = a.chips + (a.seat >= 0 ? t.seats[a.seat].chips : 0);
                int id = cmd == 4114 ? in.i() : -1;
                // 4114 reads the table id, then a type byte; type 17 asks for a championship
                // table, and when one is found the loop below runs over an empty list so it stays
                // chosen.
                if (cmd == 4114 && in.b() == 17) to = championshipTable(a, id);
                for (Table x : to != null ? new ArrayList<Table>() : tables) {
                    if (cmd == 4098 && x.minBuy() > chips) continue;
                    // 4114 takes the table with that id even when full, since the player only
                    // watches. Quick start takes, among tables with a free seat whose minimum
                    // buy-in the chips cover, the highest type and then the most seated players,
                    // keeping the first on a tie: with 5000 chips that is Table 1010 (minimum
                    // 2000), as type 3 needs 20000.
                    if (cmd == 4114 ? x.id == id : x.count() < x.max && (to == null || x.type > to.type || x.type == to.type && x.count() > to.count())) to = x;
                }
                if (to == null || to.type != 17 && chips < 20) { c.send(16384, o.b(6)); break; }
                // The old table is left only after the new one is found, so a refused entry keeps
                // the player where they were.
                if (t != null && t != to) leave(a);
                a.table = to;
                c.send(16386, tableBody(o, to, a));
                // At a championship table a player not seated takes the first free seat with 1000
                // tournament chips; adding 1000 before sit takes it back leaves the account's own
                // chips unchanged.
                for (int k = 0; to.type == 17 && k < to.max && a.seat < 0; k++) if (to.seats[k] == null) { a.chips += 1000; sit(to, a, k, 1000, false); }
                break;
            }
            case 4099: {
                int seat = in.b(), amount = in.i(), auto = in.b();
                // Refusals: 16384 4 when there is no table, the player is already seated, or the
                // seat is out of range or taken; 16384 6 when the amount is outside the buy-in
                // range or above the account's chips.
                if (t == null || a.seat >= 0 || seat < 0 || seat >= t.max || t.seats[seat] != null) c.send(16384, o.b(4));
                else if (amount < t.minBuy() || amount > t.maxBuy() || amount > a.chips) c.send(16384, o.b(6));
                else sit(t, a, seat, amount, auto != 0);
                break;
            }
            case 4101: {
                int action = in.b(), amount = in.i();
                // An action from any seat but the one whose turn it is is only logged; the client
                // gets no answer.
                if (t != null && t.running && t.turn >= 0 && t.turn == a.seat) act(t, t.turn, action, amount);
                else StandIn.log("socket: action " + action + " out of turn");
                break;
            }
            case 4106:
                if (t != null && a.seat >= 0) standUp(t, a);
                break;
            case 4121:
                if (t != null) {
                    leave(a);
                    // 24580 sends the record again, a room-table stack now back in the account's
                    // chips.
                    c.send(24580, record(a));
                }
                break;
            case 4137:
                if (t != null) c.send(16393, state(t, a));
                // Championship players also get 16467, whose rank and players-left fields come
                // from rank and ready.
                if (t != null && t.type == 17) c.send(16467, o.l(System.currentTimeMillis() / 1000).l(t.start).l(0).s(1).s(300).s(0).b(0).s(rank(t, a)).s(ready(t)));
                break;
            case 4102: {
                int uid = in.i(), type = in.b();
                String text = in.str(in.s());
                // The chat body goes out as sent, including the uid the client wrote, to everyone
                // at the table, or back to the sender alone without one; for a text line (type 2)
                // each house player seated there then repeats the text under its own uid and name.
                tell(t, c, 16406, o.i(uid).b(type).str(text).str(in.str(in.s())));
                // a house player at the table answers a line of text (type 2) with the same words
                for (int k = 0; t != null && type == 2 && k < t.max; k++)
                    if (t.seats[k] != null && house(t.seats[k].acc)) broadcast(t, 16406, new Out().i(t.seats[k].acc.uid).b(2).str(text).str(t.seats[k].acc.name));
                break;
            }
            case 4107: {
                int sel = in.b();
                // A selector 1 body has an extra int before the target uid, which is skipped;
                // selector 2 carries the id of the friend request message to accept.
                if (sel == 1) in.i();
                String id = String.valueOf(in.i());
                Account other = sel == 1 ? StandIn.byUid.get(Integer.parseInt(id)) : null;
                // 2 accepts the friend request message of that id: its sender becomes the friend, the answered request goes
                for (Iterator<Map<String, Object>> it = a.messages.iterator(); sel == 2 && it.hasNext(); ) {
                    Map<String, Object> m = it.next();
                    // The accepted message must be a request ("REQ"); its fid names the sender and
                    // it is removed once answered, so accepting it twice finds nothing and gets
                    // 16384 6.
                    if (id.equals(m.get("id")) && "REQ".equals(m.get("value"))) { other = StandIn.byUid.get(Integer.parseInt((String) m.get("fid"))); it.remove(); }
                }
                if (other == null || sel < 1 || sel > 2) { c.send(16384, o.b(6)); break; }
                if (sel == 2) {
                    other.friends.add(a.uid);
                    a.friends.add(other.uid);
                }
                // The other account gets a "REQ" message for a request and a "P" message when its
                // request is accepted; 16417 or 16418 goes to the sender and to the other side's
                // connection when it has a different one.
                StandIn.message(other, sel == 1 ? "REQ" : "P", a, String.valueOf(a.uid));
                o.i(a.uid).i(other.uid);
                c.send(16416 + sel, o);
                if (other.conn != null && other.conn != c) other.conn.send(16416 + sel, o);
                // A house player answers a request with a request of its own, which the requester
                // can then accept with selector 2.
                if (sel == 1 && house(other)) StandIn.message(a, "REQ", other, String.valueOf(other.uid));
                break;
            }
            case 4113: {
                // Gift body: kind, prop id, count (at least 1), then target ints, read while 4
                // bytes remain.
                int kind = in.b(), prop = in.i(), count = Math.max(1, in.b());
                List<Integer> targets = new ArrayList<Integer>();
                while (in.p + 3 < in.d.length) targets.add(in.i());
                // The cost is the prop's price times the count times the number of targets (1 when
                // none): price 100, count 2 and three targets cost 600; nothing is given when it
                // exceeds the buyer's chips.
                long cost = (long) StandIn.price(prop) * count * Math.max(1, targets.size());
                if (cost > a.chips) { c.send(16384, o.b(6)); break; }
                a.chips -= cost;
                // With no targets the buyer gets the props; each target is a seat at the table or
                // a uid (see account), and one naming neither falls back to the buyer.
                if (targets.isEmpty()) targets.add(a.uid);
                for (int pos : targets) {
                    Account to = account(t, pos, a);
                    to.props.put(prop, (to.props.containsKey(prop) ? to.props.get(prop) : 0) + count);
                    if (to != a) StandIn.message(to, "T", a, String.valueOf(prop));
                }
                tell(t, c, 16424, o.b(kind).i(a.uid).i(prop).i(count).l(a.chips).l(cost).i(a.seat).i(targets.get(0)).i(targets.size()));
                c.send(16430, new Out().b(1).b(kind).i(prop).l(a.chips).i((int) a.gold));
                break;
            }
            case 4111: {
                // A fallback of null makes an unknown target refused with 16384 6 rather than paid
                // to the sender.
                Account to = account(t, in.i(), null);
                int amount = in.i();
                if (to == null || amount <= 0 || amount > a.chips) { c.send(16384, o.b(6)); break; }
                a.chips -= amount;
                to.chips += amount;
                StandIn.message(to, "M", a, String.valueOf(amount));
                tell(t, c, 16424, o.b(0).i(amount).i(to.uid).i(amount).l(a.chips).l(to.chips).i(to.seat >= 0 ? to.table.seats[to.seat].chips : 0).i(a.uid).i(to.uid));
                break;
            }
            case 4115: {
                int prop = in.i(), uid = in.i();
                Integer have = a.props.get(prop);
                // A prop is used only when the account holds at least one; the reply carries the
                // count left, and only a use that went through shows at the table with 16431.
                boolean ok = have != null && have > 0;
                if (ok) a.props.put(prop, have - 1);
                c.send(16510, o.b(1).i(prop).b(ok ? 1 : 0).l(ok ? have - 1 : 0).l(a.chips).i(uid));
                if (t != null && ok) broadcast(t, 16431, new Out().i(uid).b(1).i(prop));
                break;
            }
            case 4134: {
                long now = System.currentTimeMillis() / 1000;
                o.s(a.props.size());
                // Every prop is listed with an expiry 30 days from now and the current time,
                // whenever it was bought.
                for (Map.Entry<Integer, Integer> e : a.props.entrySet()) o.b(1).i(e.getKey()).i(e.getValue()).l(now + 30 * 86400).l(now);
                c.send(16509, o);
                break;
            }
            case 4151: {
                int bet = in.i();
                if (bet <= 0 || bet > a.chips) { c.send(16384, o.b(6)); break; }
                // Three reels of 1 to 5: all equal is kind 3, any two equal kind 2, else 0.
                int r1 = 1 + rnd.nextInt(5), r2 = 1 + rnd.nextInt(5), r3 = 1 + rnd.nextInt(5);
                int kind = r1 == r2 && r2 == r3 ? 3 : r1 == r2 || r2 == r3 || r1 == r3 ? 2 : 0;
                // Kind 3 pays ten times the bet plus a tenth of the pool, kind 2 twice the bet;
                // the pool gains a tenth of each bet and loses the tenth paid out. With bet 1000
                // and pool 10000, three of a kind wins 11000, the pool ends at 9100 and the
                // account gains 10000 net; a pair gains 1000 net, a loss costs the bet.
                long win = kind == 3 ? bet * 10L + slotPool / 10 : kind == 2 ? bet * 2L : 0;
                slotPool += bet / 10 - (kind == 3 ? slotPool / 10 : 0);
                slotSpins++;
                if (win > 0) slotLastWin = win;
                StandIn.log("slots " + r1 + " " + r2 + " " + r3 + ", win " + win);
                a.chips += win - bet;
                // the reels, the kind, the win (the table shows it once the reels stop), then the four ints of 16486
                c.send(16485, o.l(a.chips).b(r1).b(r2).b(r3).b(kind).i((int) win).i((int) slotPool).i((int) slotLastWin).i((int) slotSpins).i(bet));
                // Everyone at the table gets the pool counters, or the player alone when not at a
                // table.
                tell(t, c, 16486, new Out().i((int) slotPool).i((int) slotLastWin).i((int) slotSpins).i(bet));
                break;
            }
            case 4140:
                c.send(16460, championshipList(a));
                break;
            case 4135: {
                int id = in.s();
                for (int k = 0; k < championships.size(); k++) {
                    if (championships.get(k)[0] != id) continue;
                    long fee = fee(k);
                    // Sign-up needs no earlier sign-up, the fee in chips and a place under the
                    // capacity; an id that matches no championship gets only the list.
                    boolean ok = !signups.get(k).contains(a.uid) && a.chips >= fee && signups.get(k).size() < championships.get(k)[1];
                    if (ok) { a.chips -= fee; signups.get(k).add(a.uid); }
                    // The first sign-up fixes the start (a minute later for championship 1, 31
                    // minutes for 2) and schedules begin then; begin sets held back to 0, so the
                    // next first sign-up schedules anew.
                    if (ok && held[k] == 0) {
                        held[k] = start(k);
                        final int begins = k;
                        timer.schedule(new Runnable() {
                            public void run() {
                                synchronized (StandIn.lock) { begin(begins); }
                            }
                        }, held[k] * 1000 - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                    }
                    if (ok) c.send(16461, o.s(id).l(a.chips).i(signups.get(k).size()));
                    else c.send(16384, o.b(2));
                }
                c.send(16460, championshipList(a));
                break;
            }
            case 4136: {
                List<Seat> players = new ArrayList<Seat>();
                for (Seat s : t != null ? t.seats : new Seat[0]) if (s != null) players.add(s);
                // Seats are ordered by stack, largest first; the body's first field is the
                // championship id, the table id minus 2000.
                Collections.sort(players, new Comparator<Seat>() {
                    public int compare(Seat x, Seat y) { return y.chips - x.chips; }
                });
                o.s(t != null ? t.id - 2000 : 0).s(t != null ? rank(t, a) : 0).s(players.size()).s(players.size());
                for (Seat p : players) o.i(p.chips).str(p.acc.name).str(p.acc.avatar);
                c.send(16464, o);
                break;
            }
            case 4117:
                // Each trailing int names a message id, and every message with that id is removed.
                while (in.p + 3 < in.d.length) {
                    String id = String.valueOf(in.i());
                    for (Iterator<Map<String, Object>> it = a.messages.iterator(); it.hasNext(); ) if (id.equals(it.next().get("id"))) it.remove();
                }
                break;
            case 4125:
                // An account whose chips plus stack are below 20 gets 2000; otherwise the reply
                // carries 0 and the unchanged chips.
                boolean poor = a.chips + (a.seat >= 0 ? t.seats[a.seat].chips : 0) < 20;
                if (poor) a.chips += 2000;
                c.send(16451, o.b(poor ? 1 : 0).s(poor ? 2000 : 0).b(20).l(a.chips));
                break;
            default:
                StandIn.log("socket: command " + cmd + " not served");
        }
    }

    /** A player named by seat at the table or by user id; the fallback when there is none. */
    Account account(Table t, int seatOrUid, Account fallback) {
        // Seat numbers are tried before uids, so at a table a number from 0 to max-1 names a seat.
        if (t != null && seatOrUid >= 0 && seatOrUid < t.max && t.seats[seatOrUid] != null) return t.seats[seatOrUid].acc;
        Account a = StandIn.byUid.get(seatOrUid);
        return a != null ? a : fallback;
    }

    List<Account> watchers(Table t) {
        List<Account> r = new ArrayList<Account>();
        // Every account at the table with a connection, seated or watching; a seated player whose
        // connection is gone receives nothing.
        for (Account x : StandIn.byUid.values()) if (x.table == t && x.conn != null) r.add(x);
        return r;
    }

    void broadcast(Table t, int cmd, Out o) {
        // send copies the body's bytes for each receiver, so one Out serves them all.
        for (Account x : watchers(t)) x.conn.send(cmd, o);
    }

    void tell(Table t, Conn c, int cmd, Out o) {
        // Without a table only the sender hears it.
        if (t != null) broadcast(t, cmd, o); else c.send(cmd, o);
    }

    Out record(Account a) {
        int rank = 1;
        // The rank is one more than the accounts with more chips, house accounts included.
        for (Account x : StandIn.byUid.values()) if (x.chips > a.chips) rank++;
        Out o = new Out().i(a.uid).b(a.facebook ? 1 : 0).b(0).b(a.level() / 10).l(a.chips).l(a.gold).i(a.exp).s(a.level())
                .i(a.win).i(a.play).i(a.maxWin).b(a.facebook ? 1 : 0).s(0).b(a.conn != null ? 1 : 0).i(rank);
        // The avatar is padded or cut to 12 characters and written as exactly 12 bytes.
        o.o.write(String.format("%-12.12s", a.avatar).getBytes(StandardCharsets.UTF_8), 0, 12);
        return o.str(a.name).str(a.signature).str(a.key);
    }

    Out seatInfo(Out o, Table t, int k, Account viewer) {
        Seat s = t.seats[k];
        // Hole cards go only to the seat's own player while it is in a running hand; everyone else
        // gets zeros. sit broadcasts with no viewer, so a new seat never shows cards, and
        // startHand sends each player its own seat with its cards.
        boolean own = s.acc == viewer && t.running && s.in;
        return o.b(k).b(s.folded ? 4 : s.allin ? 5 : s.in ? 1 : 0).b(0).b(s.acc.level() / 10).s(s.acc.level()).i(s.chips).l(s.acc.chips).i(s.acc.uid)
                .b(own ? s.c1 : 0).b(own ? s.c2 : 0).i(s.acc.win).i(s.acc.play).i(s.acc.maxWin).i(s.acc.exp).str(s.acc.name).str(s.acc.avatar)
                .s(s.action).str("").str("");
    }

    Out tableBody(Out o, Table t, Account viewer) {
        // Table header: id, type, dealer (0 before the first hand), size, blind seats, blinds,
        // buy-in range and name; then each taken seat and the running flag, with the hand's
        // details only while a hand runs.
        o.i(t.id).b(t.type).b(Math.max(0, t.dealer)).b(t.max).b(t.bbSeat).b(t.sbSeat).b(20).i(t.sb).i(t.bb)
                .l(t.minBuy()).l(t.maxBuy()).s(20).str(t.name()).str("Rank " + t.type).b(t.count());
        for (int k = 0; k < t.max; k++) if (t.seats[k] != null) seatInfo(o, t, k, viewer);
        o.b(t.running ? 1 : 0);
        if (!t.running) return o;
        o.b(t.dealer).b(t.sbSeat).b(t.bbSeat).b(t.turn).b(t.board.size());
        for (byte card : t.board) o.b(card);
        int bets = 0;
        long pot = 0;
        // The one pot reported is what the seats put in during earlier rounds (total minus this
        // round's bet) plus dead chips: a seat with total 60 and bet 20 adds 40.
        for (Seat s : t.seats) if (s != null) { bets += s.bet > 0 ? 1 : 0; pot += s.total - s.bet; }
        o.b(bets);
        for (int k = 0; k < t.max; k++) if (t.seats[k] != null && t.seats[k].bet > 0) o.b(k).i(t.seats[k].bet);
        o.b(1).l(pot + t.dead).b(t.lastSeat >= 0 ? 1 : 0).b(t.lastSeat).b(t.lastAction);
        return turnInfo(o, t, true, viewer);
    }

    /**
     * The turn amounts for one viewer: in 16386 order (type, min bet, min raise, max raise, call) or as 16399/16393 have
     * them by type. The seat to act gets 1 check, 2 call, 3 call all its chips or 4 call or all-in (its chips fall short of
     * a full raise; the amount after the call is the min bet, as in 16386); another seat in the hand gets 5 (call
     * to pre-select) or 6 (nothing to call), and anyone else 7.
     */
    Out turnInfo(Out o, Table t, boolean init, Account viewer) {
        Seat s = t.turn >= 0 ? t.seats[t.turn] : null, me = viewer != null && viewer.table == t && viewer.seat >= 0 ? t.seats[viewer.seat] : null;
        // For the seat to act, call is capped at its stack, max is what stays after calling and
        // min the minimum raise capped by max. Current bet 20, seat bet 10, stack 490 and minimum
        // raise 20 give call 10, max 480, min 20 and type 2; with a stack of 10 the call takes it
        // all and the type is 3.
        int call = s == null ? 0 : Math.min(t.curBet - s.bet, s.chips), max = s == null ? 0 : s.chips - call, min = Math.min(t.minRaise, max);
        int type = s == null ? 0 : call == 0 ? 1 : call == s.chips ? 3 : max < t.minRaise ? 4 : 2;
        if (s != null && s != me) {
            // Other viewers get their own call amount: -1, type 7, when not in the hand, folded or
            // all-in, else type 5 or 6 by whether anything is owed; with no seat to act the type
            // is 0 and every amount 0.
            call = me == null || !me.in || me.folded || me.allin ? -1 : Math.min(t.curBet - me.bet, me.chips);
            type = call < 0 ? 7 : call > 0 ? 5 : 6;
            min = max = call = Math.max(0, call);
        }
        if (init) return o.b(type).i(t.bb).i(min).i(max).i(call);
        o.b(type);
        // The non-init layout by type: 1 gives min and max, 2 call, min and max, 4 call and the
        // big blind, 3 and 5 the call, and 0, 6 and 7 nothing more.
        return type == 1 ? o.i(min).i(max) : type == 2 ? o.i(call).i(min).i(max) : type == 4 ? o.i(call).i(t.bb) : type == 3 || type == 5 ? o.i(call) : o;
    }

    Out state(Table t, Account viewer) {
        Out o = new Out().b(t.count());
        for (int k = 0; k < t.max; k++) if (t.seats[k] != null) o.b(k).i(t.seats[k].chips);
        // 16393 carries each taken seat's stack, dealer and blinds, the last action and the seat
        // to act, then this viewer's turn amounts.
        o.b(Math.max(0, t.dealer)).b(t.sbSeat).i(t.sb).b(t.bbSeat).i(t.bb).b(t.lastSeat).b(t.lastAction).b(t.turn);
        return turnInfo(o, t, false, viewer);
    }

    Out championshipList(Account a) {
        long now = System.currentTimeMillis() / 1000;
        Out o = new Out().i(championships.size());
        List<Short> mine = new ArrayList<Short>();
        for (int k = 0; k < championships.size(); k++) {
            short[] ch = championships.get(k);
            // Status 0 while a place is free and 2 once full; the player's own sign-ups follow the
            // current time.
            o.s(ch[0]).b(signups.get(k).size() < ch[1] ? 0 : 2).i(fee(k)).i(signups.get(k).size()).l(start(k));
            if (signups.get(k).contains(a.uid)) mine.add(ch[0]);
        }
        o.l(now).b(mine.size());
        for (short id : mine) o.s(id);
        return o;
    }

    /** The table of a championship the player signed up for (room type 17), made at the first entry; null without a sign-up. */
    Table championshipTable(Account a, int id) {
        for (int k = 0; k < championships.size(); k++) {
            if (championships.get(k)[0] != id || !signups.get(k).contains(a.uid)) continue;
            if (championshipTables[k] != null) return championshipTables[k];
            Table t = new Table();
            // Championship table ids are 2000 plus the championship id, with 9 seats and fixed
            // blinds 50/100; start is read once when the table is made, and the same table serves
            // every entry until begin clears the slot.
            t.id = 2000 + id;
            t.type = 17;
            t.max = 9;
            t.bb = 100;
            t.sb = 50;
            t.start = start(k);
            t.seats = new Seat[t.max];
            return championshipTables[k] = t;
        }
        return null;
    }

    /** Championship k begins: its sign-ups end and, if players sit at its table, house players join them so that at least three play. */
    void begin(int k) {
        Table t = championshipTables[k];
        // Clearing sign-ups, held and the table slot lets the championship be signed up and held
        // again from scratch, while seated accounts still point at the table; a table nobody sat
        // at is dropped here.
        held[k] = 0;
        signups.get(k).clear();
        championshipTables[k] = null;
        if (t == null || t.count() == 0) return;
        // Empty seats are filled from seat 0 with new house players of 1000 tournament chips until
        // three sit; 16435 then goes out and a hand is set 1.5 s later, which startHand deals once
        // the start has passed.
        for (int s = 0; t.count() < 3; s++) {
            if (t.seats[s] != null) continue;
            Account house = houseAccount(nextHouse++);
            house.chips += 1000;
            sit(t, house, s, 1000, false);
        }
        broadcast(t, 16435, new Out());
        schedule(t, 1500);
    }

    /** A player's place in a championship: the place they went out in, else one more than the players with more chips. */
    int rank(Table t, Account a) {
        if (t.places.containsKey(a.uid)) return t.places.get(a.uid);
        int r = 1;
        // An unseated player with no place yet is ranked 1.
        for (Seat s : t.seats) if (s != null && a.seat >= 0 && s.chips > t.seats[a.seat].chips) r++;
        return r;
    }

    Out ranks(Table t, Account a, int left) {
        return new Out().s(t.id - 2000).s(rank(t, a)).s(left).s(0);
    }

    /** A player out of a championship in that place: the place's prize is added to the account, and 16462 offers Continue watching. */
    void out(Table t, Account a, int place) {
        // Places beyond the four prizes win 0: place 2 gets 150000, place 5 nothing. 16462 reaches
        // only a connected player, but the prize is added either way.
        long prize = place <= PRIZES.length ? PRIZES[place - 1] : 0;
        a.chips += prize;
        t.places.put(a.uid, place);
        if (a.conn != null) a.conn.send(16462, new Out().s(place).s(0).i((int) prize).b(1).b(0));
    }

    /** A house player of that id (below 10000), known to the accounts. */
    static Account houseAccount(int uid) {
        Account house = new Account();
        house.uid = uid;
        house.name = "House " + uid;
        house.key = "house:" + uid;
        // Replaces any account already under that uid.
        StandIn.byUid.put(house.uid, house);
        return house;
    }

    /** Entry fee of championship k: 1000, 4000, 9000 (a new player, with 5000 and a daily reward, can't pay the last). */
    static int fee(int k) {
        return 1000 * (k + 1) * (k + 1);
    }

    /** Start of championship k in seconds: held from its first sign-up until it begins; before that, a minute from now for the first, the others half an hour apart. */
    long start(int k) {
        return held[k] > 0 ? held[k] : System.currentTimeMillis() / 1000 + 60 + k * 1800L;
    }

    void sit(Table t, Account a, int seat, int amount, boolean auto) {
        Seat s = new Seat();
        s.acc = a;
        s.chips = amount;
        s.autoRebuy = auto;
        // The amount moves from the account to the stack; callers check that the seat is free and
        // the amount allowed. The seat is shown to all without cards, and an idle table with two
        // stacks that can play starts a hand 1.5 s later.
        a.chips -= amount;
        a.seat = seat;
        a.table = t;
        t.seats[seat] = s;
        broadcast(t, 16390, seatInfo(new Out(), t, seat, null));
        if (!t.running && ready(t) >= 2) schedule(t, 1500);
    }

    int ready(Table t) {
        int n = 0;
        // A seat counts when its stack covers least(): the big blind at room tables, one chip at a
        // championship.
        for (Seat s : t.seats) if (s != null && s.chips >= t.least()) n++;
        return n;
    }

    void standUp(Table t, Account a) {
        int k = a.seat;
        Seat s = t.seats[k];
        // A seat still in the hand folds on leaving: through act when it is its turn, which moves
        // the hand on, else by being marked folded and acted.
        if (t.running && s.in && !s.folded) {
            if (t.turn == k) act(t, k, 2, 0);
            else s.folded = s.acted = true;
        }
        // Tournament chips are not returned to the account.
        if (t.type != 17) a.chips += s.chips;
        s.chips = 0;
        // The chips it put in this hand become dead money, since pots only counts seats still
        // seated; with fewer than two live players left the hand ends through advance.
        if (t.running && s.in) t.dead += s.total;
        t.seats[k] = null;
        a.seat = -1;
        broadcast(t, 16391, new Out().b(k).i(a.uid).l(a.chips));
        int live = 0;
        for (Seat x : t.seats) if (x != null && x.in && !x.folded) live++;
        if (t.running && live < 2) advance(t);
    }

    void leave(Account a) {
        // Standing up first folds any hand and returns the stack before the table is dropped.
        if (a.seat >= 0) standUp(a.table, a);
        a.table = null;
    }

    void schedule(final Table t, long ms) {
        // The task starts a hand only if none runs and none has started since it was set, so
        // several schedules for one handNo start one hand: when two are pending, the first deals
        // and the second finds handNo moved on.
        final int hand = t.handNo;
        timer.schedule(new Runnable() {
            public void run() {
                synchronized (StandIn.lock) {
                    if (!t.running && t.handNo == hand) startHand(t);
                }
            }
        }, ms, TimeUnit.MILLISECONDS);
    }

    int next(Table t, int from, boolean needAction) {
        // Walks the seats after from, wrapping, so from -1 and from max-1 both start at seat 0.
        // With needAction it skips all-in seats and those that have acted and matched the current
        // bet; -1 means no seat qualifies.
        for (int k = 1; k <= t.max; k++) {
            Seat s = t.seats[(from + k + t.max) % t.max];
            if (s != null && s.in && !s.folded && (!needAction || !s.allin && (!s.acted || s.bet < t.curBet))) return (from + k + t.max) % t.max;
        }
        return -1;
    }

    void startHand(Table t) {
        // Championship tables hold hands until their start; room tables have start 0.
        if (ready(t) < 2 || System.currentTimeMillis() < t.start * 1000) return;
        boolean headsUp = ready(t) == 2;
        t.running = true;
        t.handNo++;
        t.board.clear();
        t.deck.clear();
        t.dead = t.curBet = 0;
        // Cards 1 to 52, shuffled with SecureRandom; dealing and burning take from the front.
        for (int c = 1; c <= 52; c++) t.deck.add((byte) c);
        Collections.shuffle(t.deck, rnd);
        for (Seat s : t.seats) {
            if (s == null) continue;
            // A seat whose stack is below least() sits this hand out and gets no cards.
            s.in = s.chips >= t.least();
            s.folded = s.allin = s.acted = false;
            s.bet = s.total = s.win = s.action = 0;
            if (s.in) { s.c1 = t.deck.remove(0); s.c2 = t.deck.remove(0); }
        }
        // The button moves to the next seat in the hand (the first one when dealer is -1);
        // heads-up the button posts the small blind, and put caps each blind at the stack, so a
        // short blind goes all-in.
        t.dealer = next(t, t.dealer, false);
        t.sbSeat = headsUp ? t.dealer : next(t, t.dealer, false);
        t.bbSeat = next(t, t.sbSeat, false);
        put(t, t.seats[t.sbSeat], t.sb);
        put(t, t.seats[t.bbSeat], t.bb);
        // Set after the blinds so that whatever put changed while posting them becomes a bet and
        // minimum raise of one big blind.
        t.curBet = t.minRaise = t.bb;
        t.lastSeat = t.bbSeat;
        t.lastAction = 0;
        // First to act is the next seat after the big blind that can still act; when none can,
        // advance deals the board out.
        t.turn = next(t, t.bbSeat, true);
        StandIn.log("table " + t.id + ": hand " + t.handNo + ", dealer " + t.dealer + ", blinds " + t.sbSeat + "/" + t.bbSeat);
        // The empty 16403 starts the hand at the clients; then each connected player in it gets
        // its own seat with its cards, and every watcher the state.
        broadcast(t, 16403, new Out());
        for (int k = 0; k < t.max; k++) {
            Seat s = t.seats[k];
            if (s != null && s.in && s.acc.conn != null) s.acc.conn.send(16390, seatInfo(new Out(), t, k, s.acc));
        }
        for (Account x : watchers(t)) x.conn.send(16393, state(t, x));
        if (t.turn < 0) advance(t); else turn(t);
    }

    void put(Table t, Seat s, int x) {
        // Anything above the stack is cut to it, so a call or raise larger than the stack goes
        // all-in for what is there.
        x = Math.max(0, Math.min(x, s.chips));
        s.chips -= x;
        s.bet += x;
        s.total += x;
        s.allin = s.chips == 0;
        // A bet above the current one reopens the action, so everyone else must act again, and the
        // minimum raise grows to at least this raise: current bet 20 and minimum raise 20, then a
        // bet to 60, make them 60 and 40.
        if (s.bet <= t.curBet) return;
        t.minRaise = Math.max(t.minRaise, s.bet - t.curBet);
        t.curBet = s.bet;
        for (Seat o : t.seats) if (o != null && o != s) o.acted = false;
    }

    void turn(final Table t) {
        // Each turn gets a new sequence number; the timeout acts only if it is still current, the
        // same seat object still holds the seat, and it is a house player or a connected one, so a
        // disconnected player's turn waits until login restarts it.
        final int seq = ++t.turnSeq, seat = t.turn;
        for (Account x : watchers(t)) x.conn.send(16399, turnInfo(new Out().b(seat), t, false, x));
        final Seat s = t.seats[seat];
        // House players answer after 1.2 s; a player's clock is 20 s.
        timer.schedule(new Runnable() {
            public void run() {
                synchronized (StandIn.lock) {
                    if (t.running && t.turnSeq == seq && t.seats[seat] == s && (house(s.acc) || s.acc.conn != null)) houseAct(t, s, seat);
                }
            }
        }, house(s.acc) ? 1200 : 20000, TimeUnit.MILLISECONDS);
    }

    static boolean house(Account a) {
        // A uid below 10000 marks a house player.
        return a.uid < 10000;
    }

    /**
     * The house player's play, by hand strength (an all-in is always called); a player whose 20 s ran out checks or folds.
     * A player whose connection is lost keeps the turn until logging in again (the seat is kept for the reconnect).
     */
    void houseAct(Table t, Seat s, int seat) {
        int call = t.curBet - s.bet;
        List<Byte> cards = new ArrayList<Byte>(t.board);
        cards.add(s.c1);
        cards.add(s.c2);
        int cat = best(cards, null) >> 20;
        // Before the flop a pair is strong (best scores two paired cards as category 1), as is a
        // rank sum of 22 or more, e.g. A-8 or K-9; after it, two pair or better.
        boolean strong = t.board.isEmpty() ? cat == 1 || rank(s.c1) + rank(s.c2) >= 22 : cat >= 2;
        // A player whose time ran out checks when nothing is owed, else folds. A strong house
        // player raises by the minimum two times in three when its stack exceeds the call;
        // otherwise it checks when it can, and calls with any pair, a call of two big blinds or
        // less, or one time in four, else folds.
        if (!house(s.acc)) act(t, seat, call == 0 ? 3 : 2, 0);
        else if (strong && rnd.nextInt(3) > 0 && s.chips > call) act(t, seat, 4, t.minRaise);
        else if (call == 0) act(t, seat, 3, 0);
        else act(t, seat, cat >= 1 || call <= 2 * t.bb || t.lastAction == 5 || rnd.nextInt(4) == 0 ? 1 : 2, 0);
    }

    /** Actions as the client sends them: 1 call, 2 fold, 3 check, 4 raise by amount, 5 all-in; 16398 adds the seat's status 2 call, 4 fold, 6 check, 3 raise, 5 all-in. */
    void act(Table t, int seat, int action, int amount) {
        Seat s = t.seats[seat];
        int call = t.curBet - s.bet;
        // A check facing a bet becomes a call, and a call with nothing owed becomes a check.
        if (action == 3 && call > 0 || action == 1 && call == 0) action = 4 - action;
        // A raise puts in the call plus at least the minimum raise, capped by the stack: current
        // bet 20, seat bet 10, stack 490, amount 5 and minimum raise 20 put in 30 for a bet of 40;
        // an amount above the stack goes all-in.
        if (action == 2) s.folded = true;
        else if (action == 1) put(t, s, call);
        else if (action == 4) put(t, s, call + Math.max(Math.min(amount, s.chips - call), Math.min(t.minRaise, s.chips - call)));
        else if (action == 5) put(t, s, s.chips);
        // Any action that leaves the stack empty is reported as all-in.
        if (s.allin && action != 2) action = 5;
        s.acted = true;
        s.action = t.lastAction = action;
        t.lastSeat = seat;
        broadcast(t, 16398, new Out().b(action).b(new int[]{0, 2, 4, 6, 3, 5}[action]).i(s.acc.uid).i(s.chips).i(s.total).i(s.bet));
        advance(t);
    }

    void advance(Table t) {
        List<Seat> live = new ArrayList<Seat>();
        int canAct = 0;
        // Live seats are in the hand and not folded; canAct counts those not all-in.
        for (Seat s : t.seats) if (s != null && s.in && !s.folded) { live.add(s); canAct += s.allin ? 0 : 1; }
        // One live seat left wins without a showdown.
        if (live.size() <= 1) { finish(t, live, false); return; }
        int nextSeat = next(t, t.turn, true);
        if (nextSeat >= 0) { t.turn = nextSeat; turn(t); return; }
        t.turn = -1;
        // The round is over: the pots go out with 16402, and after the river the hand goes to the
        // showdown; otherwise bets reset, one card is burned and the flop (3) or the next card (1)
        // is dealt. While fewer than two can still act, the loop deals on to the river with no
        // turns between.
        do {
            Out o = new Out();
            List<long[]> pots = pots(t);
            o.b(t.board.size()).b(pots.size());
            for (long[] p : pots) o.l(p[0]);
            broadcast(t, 16402, o);
            if (t.board.size() == 5) { finish(t, live, true); return; }
            for (Seat s : t.seats) if (s != null) { s.bet = 0; s.acted = false; }
            t.curBet = 0;
            t.minRaise = t.bb;
            t.deck.remove(0);
            int n = t.board.isEmpty() ? 3 : 1;
            for (int k = 0; k < n; k++) t.board.add(t.deck.remove(0));
            o = new Out();
            for (int k = t.board.size() - n; k < t.board.size(); k++) o.b(t.board.get(k));
            broadcast(t, t.board.size() == 3 ? 16395 : t.board.size() == 4 ? 16396 : 16397, o);
        } while (canAct < 2);
        // A new round starts with the first seat after the button that can act.
        t.turn = next(t, t.dealer, true);
        turn(t);
    }

    /** Pots as {amount, bit mask of the seats that can win it}, main pot first, from what each seat put in. */
    List<long[]> pots(Table t) {
        List<long[]> r = new ArrayList<long[]>();
        TreeSet<Integer> levels = new TreeSet<Integer>();
        // A player all-in for 1000 called by a house stack all-in for 500 gives levels 500 and
        // 1000: the first pot takes 500 from each (1000, both eligible), the second the player's
        // other 500, the player alone eligible. Folded seats pay into each level but are never
        // eligible.
        for (Seat s : t.seats) if (s != null && s.in && !s.folded) levels.add(s.total);
        int prev = 0;
        for (int level : levels) {
            long amount = 0, mask = 0;
            for (int k = 0; k < t.max; k++) {
                Seat s = t.seats[k];
                if (s == null || !s.in) continue;
                amount += Math.max(0, Math.min(s.total, level) - prev);
                if (!s.folded && s.total >= level) mask |= 1L << k;
            }
            if (amount > 0) r.add(new long[]{amount, mask});
            prev = level;
        }
        // Chips a folded seat put in above the highest live level go to the last pot, and dead
        // chips to the main pot.
        for (Seat s : t.seats) if (s != null && s.in && !r.isEmpty()) r.get(r.size() - 1)[0] += Math.max(0, s.total - prev);
        if (!r.isEmpty()) r.get(0)[0] += t.dead;
        return r;
    }

    void finish(Table t, List<Seat> live, boolean showdown) {
        List<long[]> pots = pots(t);
        int[] mask = new int[t.max];
        // Without a showdown the one live seat is scored too; best handles fewer than five cards.
        for (Seat s : live) {
            List<Byte> cards = new ArrayList<Byte>(t.board);
            cards.add(s.c1);
            cards.add(s.c2);
            s.score = best(cards, s.best);
        }
        for (int p = 0; p < pots.size(); p++) {
            int top = -1;
            List<Integer> won = new ArrayList<Integer>();
            for (int k = 0; k < t.max; k++) {
                Seat s = t.seats[k];
                if (s == null || (pots.get(p)[1] >> k & 1) == 0) continue;
                // Each pot goes to the highest score among its eligible seats; a tie splits it
                // evenly, the remainder to the tie's lowest seat number, so 1001 between two gives
                // 501 and 500. mask records, per seat, the bit of each pot it won.
                if (s.score > top) { top = s.score; won.clear(); }
                if (s.score == top) won.add(k);
            }
            for (int i = 0; i < won.size(); i++) {
                Seat s = t.seats[won.get(i)];
                int share = (int) (pots.get(p)[0] / won.size() + (i == 0 ? pots.get(p)[0] % won.size() : 0));
                s.chips += share;
                s.win += share;
                mask[won.get(i)] |= 1 << p;
            }
        }
        Out o = new Out().b(showdown ? 1 : 0).b(pots.size());
        for (long[] p : pots) o.l(p[0]);
        int n = 0, winners = 0;
        for (Seat s : t.seats) if (s != null && s.in) { n++; winners += s.win > 0 ? 1 : 0; }
        o.b(n);
        if (!showdown) o.i(winners);
        for (int k = 0; k < t.max; k++) {
            Seat s = t.seats[k];
            if (s == null || !s.in) continue;
            // A seat that won chips gains 20 experience, others 10; every seat dealt in counts a
            // hand played.
            int exp = s.win > 0 ? 20 : 10;
            s.acc.exp += exp;
            s.acc.play++;
            s.acc.handsToday++;
            if (s.win > 0) { s.acc.win++; s.acc.maxWin = Math.max(s.acc.maxWin, s.win); }
            o.i(s.acc.uid).b(k).i(s.chips);
            if (!showdown) { o.b(0).b(0).i(s.win).i(s.total).i(exp).i(s.win > 0 ? 1 : 0); continue; }
            // Folded seats show status 4 and no cards; live seats show both cards and their best
            // five.
            boolean show = !s.folded;
            o.b(s.folded ? 4 : 1).b(s.win > 0 ? 1 : 0).i(s.win).i(s.total).i(exp).i(handType(s.score)).b(show ? handType(s.score) : 0)
                    .b(show ? s.c1 : 0).b(show ? s.c2 : 0);
            for (int c = 0; c < 5; c++) o.b(show ? s.best[c] : 0);
            o.s(mask[k]);
        }
        StandIn.log("table " + t.id + ": hand " + t.handNo + (showdown ? " to showdown" : " won uncontested"));
        broadcast(t, showdown ? 16404 : 16405, o);
        t.running = false;
        t.turn = -1;
        // left is counted before anyone is removed, so a player knocked out places at left + 1: of
        // three players one goes out, two remain, and it places third.
        int left = ready(t);
        for (int k = 0; k < t.max; k++) {
            Seat s = t.seats[k];
            if (s == null) continue;
            s.in = false;
            s.bet = s.total = 0;
            // Short stacks at room tables rebuy the minimum buy-in when they are house players or
            // chose auto buy-in and can pay; anyone else short stands up, at a championship after
            // getting its place.
            if (s.chips < t.least() && t.type != 17 && (house(s.acc) || s.autoRebuy && s.acc.chips >= t.minBuy())) {
                s.acc.chips -= t.minBuy();
                s.chips += t.minBuy();
                broadcast(t, 16390, seatInfo(new Out(), t, k, null));
            } else if (s.chips < t.least()) {
                if (t.type == 17) out(t, s.acc, left + 1);
                standUp(t, s.acc);
            }
        }
        for (Seat s : t.seats) {
            // With one player left at a championship, that player takes place 1 and stands up, and
            // the empty 16463 follows 10 s later.
            if (t.type != 17 || left != 1 || s == null) continue;
            out(t, s.acc, 1);
            standUp(t, s.acc);
            timer.schedule(new Runnable() {
                public void run() {
                    synchronized (StandIn.lock) { broadcast(t, 16463, new Out()); }
                }
            }, 10000, TimeUnit.MILLISECONDS);
        }
        // Championship players get their rank and the players left after each hand.
        for (Account x : t.type == 17 ? watchers(t) : new ArrayList<Account>()) x.conn.send(16466, ranks(t, x, left));
        // After a showdown with two pots the next hand waits 12 s; an uncontested one waits 6 s.
        if (ready(t) >= 2) schedule(t, showdown ? 6000L * pots.size() : 6000);
    }

    static int rank(byte card) {
        // Cards run 1 to 52, 13 per suit, the first of each suit the ace (14): cards 1 and 14 give
        // 14, card 2 gives 2, card 13 gives 13.
        return (card - 1) % 13 == 0 ? 14 : (card - 1) % 13 + 1;
    }

    /** The client's hand types: 1 royal flush ... 10 high card. */
    static int handType(int score) {
        // Category 8 with an ace-high straight is type 1; the rest count down from 10: high card
        // (0) is 10, a pair 9, a lower straight flush 2.
        return score >> 20 == 8 && (score >> 16 & 15) == 14 ? 1 : 10 - (score >> 20);
    }

    /** Best five of the cards as category << 20 | ranks by group; the five written into out when given. */
    static int best(List<Byte> cards, byte[] out) {
        int top = -1, n = cards.size();
        // With two hole cards and no board, a pair scores as category 1 with its rank; otherwise
        // only the highest rank counts.
        if (n < 5) {
            int hi = 0;
            for (byte c : cards) hi = Math.max(hi, rank(c));
            return n == 2 && rank(cards.get(0)) == rank(cards.get(1)) ? 1 << 20 | hi : hi;
        }
        // Every five-card subset is tried by bitmask, 21 of 128 masks for seven cards; the first
        // best five found is kept in out.
        for (int m = 0; m < 1 << n; m++) {
            if (Integer.bitCount(m) != 5) continue;
            byte[] five = new byte[5];
            for (int k = 0, f = 0; k < n; k++) if ((m >> k & 1) != 0) five[f++] = cards.get(k);
            int sc = eval5(five);
            if (sc > top) { top = sc; if (out != null) System.arraycopy(five, 0, out, 0, 5); }
        }
        return top;
    }

    static int eval5(byte[] c) {
        int[] cnt = new int[15];
        boolean flush = true;
        // The suit is (card - 1) / 13; a flush needs all five in card 0's suit.
        for (int k = 0; k < 5; k++) { cnt[rank(c[k])]++; flush &= (c[k] - 1) / 13 == (c[0] - 1) / 13; }
        int straight = 0, kick = 0, pairs = 0, three = 0, four = 0;
        // Straights are tried from ace high down to five high, rank 1 reading the ace, so
        // A-2-3-4-5 scores as a straight to 5.
        for (int hi = 14; hi >= 5 && straight == 0; hi--) {
            boolean run = true;
            for (int k = 0; k < 5; k++) run &= cnt[hi - k == 1 ? 14 : hi - k] > 0;
            if (run) straight = hi;
        }
        // Ranks go into kick four bits each, grouped by count and then by rank, highest first:
        // K-K-K-7-7 gives 0xD7 and, with category 6, a score of 6 << 20 | 0xD7. Five groups at
        // most fill 20 bits, below the category.
        for (int m = 4; m >= 1; m--) for (int r = 14; r >= 2; r--) if (cnt[r] == m) {
            kick = kick << 4 | r;
            four += m == 4 ? 1 : 0;
            three += m == 3 ? 1 : 0;
            pairs += m == 2 ? 1 : 0;
        }
        // Categories: 8 straight flush, 7 four of a kind, 6 full house, 5 flush, 4 straight, 3
        // three of a kind, 2 two pair, 1 pair, 0 high card.
        int cat = straight > 0 && flush ? 8 : four > 0 ? 7 : three > 0 && pairs > 0 ? 6 : flush ? 5 : straight > 0 ? 4
                : three > 0 ? 3 : pairs == 2 ? 2 : pairs;
        // Straights score by their top rank alone, in bits 16 to 19, which handType reads to find
        // the royal flush.
        return cat << 20 | (cat == 8 || cat == 4 ? straight << 16 : kick);
    }
}
