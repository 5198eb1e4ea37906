// Stand-in of the live classroom's session server (stubs/collab-server), for tests: the whiteboard and library.
package standin.collab;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in of the live classroom session server's whiteboard and library (stubs/collab-server), the part of
 * {@link CollabSessionServer} that serves them over the event stream (Zebra), as the service does: each room keeps
 * its library (the files shared in the room, read at first use from the native core's store, table collab_library)
 * and its whiteboard (the updates drawn on it, in order, and the library file shared on it). It answers the zebras
 * a join sends on its event stream:
 * <ul>
 * <li>{@code Whiteboard#libraryGet}: {@code Whiteboard#libraryGet:response} with the room's library (item_keys and
 * each item's name_, path_, description_, ftype_, upload_uid_ and, for a file a join in the room put there,
 * owner_ (its address));</li>
 * <li>{@code Whiteboard#libraryDelete} (id): drops the item and sends the room a LIBRARY_UPDATE in mode delete;</li>
 * <li>{@code Whiteboard#librarySend} (uid, sub_slide): shares the library file on the room's whiteboard, answers
 * {@code Whiteboard#librarySend:response} and sends the room a VIEWER_UPDATE (action shareFile, the file as value);</li>
 * <li>{@code Whiteboard#whiteboard2Get}: the room's whiteboard as it stands, one WHITEBOARD2_UPDATE per update;</li>
 * <li>{@code Whiteboard#appendWhiteBoard2} (action, value, event, sender): keeps the update and hands it (its event,
 * VIEWER_UPDATE) to the others in the room.</li>
 * </ul>
 * A moderator (another client: none runs here) reaches it through {@link #moderatorDraws} and {@link #moderatorShares},
 * kept and sent like what a join sends. Server messages go out as the event stream carries them: a server id line,
 * the line ZEBRA, then the zebra.
 */
public final class CollabRoomContent {

    /** One file of a room's library. */
    public static final class Item {
        public final String id;
        public final String name;
        public final String description;
        public final String fileType;
        public final String path;
        /** the address of the join that put it there, 0 for a file the room had */
        public final int owner;

        Item(String id, String name, String description, String fileType, String path, int owner) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.fileType = fileType;
            this.path = path;
            this.owner = owner;
        }
    }

    /** One update of a whiteboard: its action, value and sender's address. */
    public static final class Update {
        public final String action;
        public final String value;
        public final String sender;

        Update(String action, String value, String sender) {
            this.action = action;
            this.value = value;
            this.sender = sender;
        }
    }

    private static final String WB = "com.melnofen.saturn.zag.zebra.Whiteboard#";

    private final File dataDir;
    private final Map<String, Map<String, Item>> libraries = new ConcurrentHashMap<>();
    private final Map<String, List<Update>> whiteboards = new ConcurrentHashMap<>();
    private final Map<String, String> sharedFiles = new ConcurrentHashMap<>();
    private final Map<CollabSessionServer.Join, OutputStream> streams = new ConcurrentHashMap<>();

    CollabRoomContent(File dataDir) {
        this.dataDir = dataDir;
    }

    /** A join's event stream opened: what the room sends reaches it on {@code out}. */
    void opened(CollabSessionServer.Join join, OutputStream out) {
        streams.put(join, out);
    }

    void closed(CollabSessionServer.Join join) {
        streams.remove(join);
    }

    /** The room's library (session id collab_sessions.id), in order. */
    public synchronized List<Item> library(String sessionId) {
        return new ArrayList<>(library0(sessionId).values());
    }

    /** The room's whiteboard updates, in order. */
    public List<Update> whiteboard(String sessionId) {
        return new ArrayList<>(whiteboards.getOrDefault(sessionId, List.of()));
    }

    /** The id of the library file shared on the room's whiteboard, or null. */
    public String sharedFile(String sessionId) {
        return sharedFiles.get(sessionId);
    }

    /** A moderator (address {@code sender}) draws on the room's whiteboard: kept, and sent to the room. */
    public void moderatorDraws(String sessionId, String action, String value, int sender) throws IOException {
        Update update = new Update(action, value, String.valueOf(sender));
        whiteboards.computeIfAbsent(sessionId, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(update);
        for (CollabSessionServer.Join other : streams.keySet()) {
            if (other.sessionId.equals(sessionId)) send(other, whiteboardZebra("WHITEBOARD2_UPDATE", update));
        }
    }

    /** A moderator (address {@code sender}) shares a file of the room's library on its whiteboard. */
    public void moderatorShares(String sessionId, String itemId, int sender) throws IOException {
        Item item;
        synchronized (this) {
            item = library0(sessionId).get(itemId);
        }
        if (item == null) throw new IllegalArgumentException("no file " + itemId + " in the library of " + sessionId);
        share(sessionId, item, "1", sender);
    }

    /** Shares a library file on the room's whiteboard: kept, and a VIEWER_UPDATE (action shareFile) to the room. */
    private void share(String room, Item item, String slide, int sender) throws IOException {
        sharedFiles.put(room, item.id);
        Update share = new Update("shareFile", "{\"uid\":" + quote(item.id) + ",\"path\":" + quote(item.path)
                + ",\"sub_slide\":" + quote(slide) + "}", String.valueOf(sender));
        whiteboards.computeIfAbsent(room, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(share);
        toRoom(room, null, whiteboardZebra("VIEWER_UPDATE", share));
    }

    /** A text message of a join's event stream: a zebra of the whiteboard or library gets its answer. */
    void received(CollabSessionServer.Join join, String text) throws IOException {
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (org.json.JSONException notJson) {
            return;
        }
        if (!"zebra".equals(message.optString("command"))) return;
        Element zebra;
        Map<String, String> values = new LinkedHashMap<>();
        try {
            zebra = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(
                    message.getString("contents").getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            Node zevent = zebra.getElementsByTagName("zevent").item(0);
            for (Node n = zevent == null ? null : zevent.getFirstChild(); n != null; n = n.getNextSibling()) {
                values.put(n.getNodeName(), n.getTextContent());
            }
        } catch (Exception notZebra) {
            return;
        }
        String event = zebra.getAttribute("event");
        String room = join.sessionId;
        switch (event) {
            case WB + "libraryGet":
                send(join, libraryZebra(WB + "libraryGet:response", "update", library(room)));
                break;
            case WB + "libraryDelete": {
                Item item;
                synchronized (this) {
                    item = library0(room).remove(values.get("id"));
                }
                if (item != null) {
                    sharedFiles.remove(room, item.id);
                    toRoom(room, null, libraryZebra("LIBRARY_UPDATE", "delete", List.of(item)));
                }
                break;
            }
            case WB + "librarySend": {
                Item item;
                synchronized (this) {
                    item = library0(room).get(values.get("uid"));
                }
                if (item == null) {
                    send(join, "<zebra fmt=\"2.0\" error_code=\"-1\" event=\"" + WB + "librarySend:response\"><zevent/></zebra>");
                    break;
                }
                send(join, "<zebra fmt=\"2.0\" event=\"" + WB + "librarySend:response\"><zevent><uid>"
                        + escape(item.id) + "</uid></zevent></zebra>");
                share(room, item, values.getOrDefault("sub_slide", "1"), join.address);
                break;
            }
            case WB + "whiteboard2Get":
                for (Update update : whiteboard(room)) send(join, whiteboardZebra("WHITEBOARD2_UPDATE", update));
                break;
            case WB + "appendWhiteBoard2": {
                Update update = new Update(cdata(values.get("action")), cdata(values.get("value")),
                        String.valueOf(join.address));
                whiteboards.computeIfAbsent(room, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(update);
                toRoom(room, join, whiteboardZebra(values.getOrDefault("event", "VIEWER_UPDATE"), update));
                break;
            }
            default:
                break;
        }
    }

    /** The room's library, read from the native core's store at first use. */
    private Map<String, Item> library0(String room) {
        return libraries.computeIfAbsent(room, id -> {
            Map<String, Item> items = new LinkedHashMap<>();
            File store;
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(dataDir.toPath())) {
                store = files.filter(f -> f.endsWith("bbmobile-store.sqlite")).findFirst().get().toFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            try (Cursor c = db.rawQuery("SELECT id, name, description, file_type, path FROM collab_library"
                    + " WHERE session_id = ? ORDER BY added", new String[]{id})) {
                while (c.moveToNext()) {
                    items.put(c.getString(0), new Item(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                            c.getString(4), 0));
                }
            } finally {
                db.close();
            }
            return items;
        });
    }

    private void toRoom(String room, CollabSessionServer.Join except, String zebra) throws IOException {
        for (CollabSessionServer.Join other : streams.keySet()) {
            if (other != except && other.sessionId.equals(room)) send(other, zebra);
        }
    }

    private static String libraryZebra(String event, String mode, List<Item> items) {
        StringBuilder keys = new StringBuilder();
        StringBuilder fields = new StringBuilder();
        for (Item item : items) {
            if (keys.length() > 0) keys.append(',');
            keys.append(item.id);
            fields.append(tag("name_" + item.id, item.name)).append(tag("path_" + item.id, item.path))
                    .append(tag("description_" + item.id, item.description)).append(tag("ftype_" + item.id, item.fileType))
                    .append(tag("upload_uid_" + item.id, item.id));
            if (item.owner > 0) fields.append(tag("owner_" + item.id, String.valueOf(item.owner)));
        }
        return "<zebra fmt=\"2.0\" event=\"" + event + "\"><zevent><item_keys mode=\"" + mode + "\">" + escape(keys.toString())
                + "</item_keys>" + fields + "</zevent></zebra>";
    }

    private static String whiteboardZebra(String event, Update update) {
        return "<zebra fmt=\"2.0\" event=\"" + event + "\"><zevent>" + tag("action", update.action)
                + tag("value", update.value) + tag("sender", update.sender) + "</zevent></zebra>";
    }

    /** The text a client wrapped in CDATA (the XML parser already unwrapped it). */
    private static String cdata(String value) {
        return value == null ? "" : value;
    }

    /** A JSON string (slashes left as they are). */
    private static String quote(String s) {
        return JSONObject.quote(s).replace("\\/", "/");
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + escape(value == null ? "" : value) + "</" + name + ">";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** One text frame to a join's event stream (unmasked, as a server sends). */
    private void send(CollabSessionServer.Join join, String zebra) throws IOException {
        OutputStream out = streams.get(join);
        if (out == null) return;
        byte[] payload = ("saturn\nZEBRA\n" + zebra).getBytes(StandardCharsets.UTF_8);
        CollabSessionServer.frame(out, 1, payload);
    }
}
