// Stand-in of the live classroom's session server (stubs/collab-server), for tests: the rooms' chat.
package standin.collab;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The room chat of the live classroom's session server stand-in (stubs/collab-server, hooked into
 * CollabSessionServer at {@code <classroom address>/chat}): the chat of each session's room, kept in this server's
 * state and seeded at first use from the native core's store (table collab_chat_messages: what the course's users
 * posted in the room before, with their names from users). The classroom engine's stand-in (stubs/bbclassroom,
 * chat.cpp) reads it and posts to it with the auth token of a join in the room:
 * <ul>
 * <li>{@code GET ?after=<id>}: the messages after that id that the join may see (all but private ones not to it and
 * moderators' ones it did not send), one a line, "id=..&from=..&name=..&to=..&announcement=..&time=..&body=.."
 * (values URL-encoded; a private one adds "recipient=<address>:<name>" for each recipient);</li>
 * <li>{@code POST ?to=room|allrooms|moderators|participants&announcement=0|1&body=..[&recipients=<address>..]}: a
 * message from the join (its address in the room, the name of the user who launched it: the LMS launch page is the
 * user's own, so the user logged in at the core), kept with the next id and the server's time; answers its line.</li>
 * </ul>
 */
public final class CollabChat {

    /** One message of a room's chat. */
    public static final class Message {
        public final int id;
        public final int fromAddress;
        public final String fromUserId;
        public final String fromName;
        /** room, allrooms, moderators or participants */
        public final String to;
        public final boolean announcement;
        public final List<Integer> recipients;
        public final long time;
        public final String body;

        Message(int id, int fromAddress, String fromUserId, String fromName, String to, boolean announcement,
                List<Integer> recipients, long time, String body) {
            this.id = id;
            this.fromAddress = fromAddress;
            this.fromUserId = fromUserId;
            this.fromName = fromName;
            this.to = to;
            this.announcement = announcement;
            this.recipients = recipients;
            this.time = time;
            this.body = body;
        }

        @Override public String toString() {
            return id + " " + fromName + " (" + fromAddress + ") to " + to + ": " + body;
        }
    }

    /** The address of one who posted before this server ran and is not in the room (SpecialAddressIds.NONE). */
    private static final int NOT_IN_ROOM = -32767;

    private final File dataDir;
    private final Map<String, List<Message>> rooms = new LinkedHashMap<>();
    /** per join: the user id and name of the one who launched it */
    private final Map<CollabSessionServer.Join, String[]> users = new LinkedHashMap<>();

    CollabChat(File dataDir) {
        this.dataDir = dataDir;
    }

    /** The messages of a session's room chat (collab_sessions.id), in order. */
    public synchronized List<Message> messages(String sessionId) {
        return new ArrayList<>(room(sessionId));
    }

    /** Answers a request of the join on the room's chat: {status, text}. */
    synchronized String[] request(CollabSessionServer.Join join, String method, String rawQuery) throws IOException {
        Map<String, List<String>> query = new LinkedHashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.computeIfAbsent(pair.substring(0, eq), k -> new ArrayList<>())
                    .add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        List<Message> room = room(join.sessionId);
        String[] user = user(join);
        if ("GET".equals(method)) {
            int after = query.containsKey("after") ? Integer.parseInt(query.get("after").get(0)) : 0;
            StringBuilder out = new StringBuilder();
            for (Message m : room) {
                if (m.id > after && visible(m, join, user[0])) out.append(line(m)).append('\n');
            }
            return new String[]{"200", out.toString()};
        } else if ("POST".equals(method)) {
            String to = first(query, "to");
            String body = first(query, "body");
            if (body == null || body.trim().isEmpty() || !List.of("room", "allrooms", "moderators", "participants").contains(to)) {
                return new String[]{"400", "error=a message needs a body and a recipient\n"};
            }
            List<Integer> recipients = new ArrayList<>();
            for (String r : query.getOrDefault("recipients", List.of())) recipients.add(Integer.parseInt(r));
            Message m = new Message(room.size() + 1, join.address, user[0], user[1], to, "1".equals(first(query, "announcement")),
                    recipients, System.currentTimeMillis(), body);
            room.add(m);
            return new String[]{"200", line(m) + "\n"};
        }
        return new String[]{"405", "error=method not allowed\n"};
    }

    private static String first(Map<String, List<String>> query, String key) {
        return query.containsKey(key) ? query.get(key).get(0) : null;
    }

    /** Private messages reach their sender and recipients, those to moderators their sender (no moderator joins here). */
    private static boolean visible(Message m, CollabSessionServer.Join join, String userId) {
        boolean sender = userId != null && userId.equals(m.fromUserId);
        if ("participants".equals(m.to)) return sender || m.recipients.contains(join.address);
        if ("moderators".equals(m.to)) return sender;
        return true;
    }

    private String line(Message m) {
        StringBuilder s = new StringBuilder("id=" + m.id + "&from=" + m.fromAddress + "&name=" + enc(m.fromName)
                + "&to=" + m.to + "&announcement=" + (m.announcement ? 1 : 0) + "&time=" + m.time + "&body=" + enc(m.body));
        for (int r : m.recipients) s.append("&recipient=").append(enc(r + ":" + nameAt(m, r)));
        return s.toString();
    }

    /** the name a recipient address had: the sender of a message from that address in the same room, else empty */
    private String nameAt(Message of, int address) {
        for (List<Message> room : rooms.values()) {
            if (room.contains(of)) {
                for (Message m : room) if (m.fromAddress == address) return m.fromName;
            }
        }
        return "";
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    /** A session's room chat, read from the store's collab_chat_messages at first use. */
    private List<Message> room(String sessionId) {
        List<Message> room = rooms.get(sessionId);
        if (room != null) return room;
        room = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(store().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT m.user_id, u.first_name || ' ' || u.last_name, m.body, m.sent FROM collab_chat_messages m "
                + "JOIN users u ON u.id = m.user_id WHERE m.session_id = ? ORDER BY m.sent, m.id", new String[]{sessionId})) {
            while (c.moveToNext()) {
                room.add(new Message(room.size() + 1, NOT_IN_ROOM, c.getString(0), c.getString(1), "allrooms", false,
                        List.of(), Instant.parse(c.getString(3)).toEpochMilli(), c.getString(2)));
            }
        } finally {
            db.close();
        }
        rooms.put(sessionId, room);
        return room;
    }

    /** The user who launched a join: the user logged in at the core (its store's current user), read once. */
    private String[] user(CollabSessionServer.Join join) {
        String[] user = users.get(join);
        if (user != null) return user;
        user = new String[2];
        SQLiteDatabase db = SQLiteDatabase.openDatabase(store().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT u.id, u.first_name || ' ' || u.last_name FROM users u "
                + "JOIN bbm_meta m ON m.key = 'current_user' AND m.value = u.id", null)) {
            if (c.moveToFirst()) {
                user[0] = c.getString(0);
                user[1] = c.getString(1);
            }
        } finally {
            db.close();
        }
        users.put(join, user);
        return user;
    }

    private File store() throws RuntimeException {
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(dataDir.toPath())) {
            return files.filter(f -> f.endsWith("bbmobile-store.sqlite")).findFirst().get().toFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
