// Stand-in of the live classroom's session server (stubs/collab-server), for tests: the rooms' rosters and hands.
package standin.collab;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.ToIntFunction;

/**
 * The room rosters of the live classroom's session server stand-in (stubs/collab-server), for tests: who is in a
 * session's room and whose hand is raised. The room holds the users of the session's course (memberships and users
 * of the native core's store; an instructor or teaching assistant moderates): the user whose launch a join came from
 * (the store's signed-in user, who launched the room from the app) is in it at the address the classroom connect gave
 * that join, while the join is in the room; the course's other users are in it at addresses the server gives them.
 * The classroom engine's stand-in (stubs/bbclassroom) asks, with the join's auth token:
 * <ul>
 * <li>{@code GET <jinx address>/roster}: the room's participants, one line each,
 * {@code participant=<address>;<moderator 1|0>;<hand index, 0 lowered>;<permissions>;<display name>}, the
 * permissions (comma-separated) those its role gives ({@link #permissions});</li>
 * <li>{@code PUT <jinx address>/hand}: raises the join's hand (its index is the next after the hands up), and
 * {@code DELETE} on it lowers it (the later hands move up one); both answer the roster as above.</li>
 * </ul>
 */
public final class CollabRoomRoster {

    /** One participant of a room. */
    public static final class Member {
        public final String userId;
        public final String displayName;
        public final boolean moderator;
        public final int address;
        /** 0 while the hand is down, else its place among the raised hands (1 first) */
        public volatile int handIndex;

        Member(String userId, String displayName, boolean moderator, int address) {
            this.userId = userId;
            this.displayName = displayName;
            this.moderator = moderator;
            this.address = address;
        }
    }

    /** The room of one session: its course's users, by user id. */
    private static final class Room {
        final Map<String, Member> others = new LinkedHashMap<>();
        final Map<String, String[]> users = new LinkedHashMap<>();   // user id -> display name, role
    }

    private final ToIntFunction<String> newAddress;
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final Map<CollabSessionServer.Join, String> launchedBy = new ConcurrentHashMap<>();
    private final Map<CollabSessionServer.Join, Integer> joinHands = new ConcurrentHashMap<>();

    /** @param newAddress gives a new participant address in a session's room (the session id) */
    CollabRoomRoster(ToIntFunction<String> newAddress) {
        this.newAddress = newAddress;
    }

    /** A launch of a session: the room's users from the store, and the store's signed-in user as the join's. */
    void launched(CollabSessionServer.Join join, File store) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            try (Cursor c = db.rawQuery("SELECT value FROM bbm_meta WHERE key = 'current_user'", new String[0])) {
                if (c.moveToFirst()) launchedBy.put(join, c.getString(0));
            }
            Room room = rooms.computeIfAbsent(join.sessionId, id -> new Room());
            synchronized (room) {
                if (room.users.isEmpty()) {
                    try (Cursor c = db.rawQuery("SELECT u.id, u.first_name, u.last_name, m.role FROM collab_sessions s "
                            + "JOIN memberships m ON m.course_id = s.course_id JOIN users u ON u.id = m.user_id "
                            + "WHERE s.id = ? ORDER BY u.last_name, u.first_name", new String[]{join.sessionId})) {
                        while (c.moveToNext()) {
                            room.users.put(c.getString(0), new String[]{c.getString(1) + " " + c.getString(2), c.getString(3)});
                        }
                    }
                }
            }
        } finally {
            db.close();
        }
    }

    /** Answers a roster request of the engine ("roster" or "hand") for a join: {status, text}. */
    String[] request(String method, String what, CollabSessionServer.Join join, String authorization) {
        if (join == null || join.authToken == null || !("Bearer " + join.authToken).equals(authorization) || join.address == 0) {
            return new String[]{"401", "error=not in this session's room\n"};
        }
        if ("hand".equals(what) && ("PUT".equals(method) || "DELETE".equals(method))) {
            setHand(join, "PUT".equals(method));
        } else if (!"roster".equals(what) || !"GET".equals(method)) {
            return new String[]{"404", "error=unknown request\n"};
        }
        StringBuilder text = new StringBuilder();
        for (Member m : members(join.sessionId)) {
            text.append("participant=").append(m.address).append(';').append(m.moderator ? 1 : 0).append(';')
                    .append(m.handIndex).append(';').append(permissions(m)).append(';').append(m.displayName).append('\n');
        }
        return new String[]{"200", text.toString()};
    }

    /** The participants of a session's room now: the joins in it and the course's other users. */
    public List<Member> members(String sessionId) {
        Room room = rooms.get(sessionId);
        List<Member> members = new ArrayList<>();
        if (room == null) return members;
        synchronized (room) {
            List<String> joined = new ArrayList<>();
            for (Map.Entry<CollabSessionServer.Join, String> launch : launchedBy.entrySet()) {
                CollabSessionServer.Join join = launch.getKey();
                String[] user = room.users.get(launch.getValue());
                if (join.sessionId.equals(sessionId) && join.address != 0 && user != null) {
                    Member m = new Member(launch.getValue(), user[0], !"student".equals(user[1]), join.address);
                    m.handIndex = joinHands.getOrDefault(join, 0);
                    members.add(m);
                    joined.add(launch.getValue());
                }
            }
            for (Map.Entry<String, String[]> user : room.users.entrySet()) {
                if (joined.contains(user.getKey())) continue;
                Member m = room.others.get(user.getKey());
                if (m == null) {
                    m = new Member(user.getKey(), user.getValue()[0], !"student".equals(user.getValue()[1]), newAddress.applyAsInt(sessionId));
                    room.others.put(user.getKey(), m);
                }
                members.add(m);
            }
        }
        return members;
    }

    /**
     * The permissions a participant's role gives: a participant may use the microphone, the camera and the chat; a
     * moderator also holds the chair permissions.
     */
    static String permissions(Member m) {
        String participant = "zebra.micAllowed.permission,zebra.camAllowed.permission,chat.unrestricted.permission";
        return m.moderator ? participant + ",chair.presenter.permission,chair.privileged.permission" : participant;
    }

    /** The hand index the server keeps for a join (0: lowered). */
    public int handIndex(CollabSessionServer.Join join) {
        return joinHands.getOrDefault(join, 0);
    }

    private void setHand(CollabSessionServer.Join join, boolean raised) {
        Room room = rooms.get(join.sessionId);
        synchronized (room) {
            int current = joinHands.getOrDefault(join, 0);
            if (raised == (current > 0)) return;
            List<Member> members = members(join.sessionId);
            if (raised) {
                int highest = 0;
                for (Member m : members) highest = Math.max(highest, m.handIndex);
                joinHands.put(join, highest + 1);
            } else {
                joinHands.remove(join);
                for (Member m : room.others.values()) if (m.handIndex > current) m.handIndex--;
                for (Map.Entry<CollabSessionServer.Join, Integer> h : joinHands.entrySet()) {
                    if (h.getKey().sessionId.equals(join.sessionId) && h.getValue() > current) h.setValue(h.getValue() - 1);
                }
            }
        }
    }
}
