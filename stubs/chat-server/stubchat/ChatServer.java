/* Stand-in for the app's chat server (WebSocket), written from the app's calls. */
package stubchat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in for the app's chat server (the WebSocket that MyInfo.connSocket() opens). Messages
 * are JSON objects with a "type":
 * - "bind" {uid}: ties the connection to that user (any message with user_id binds it too);
 * - "msg": a chat message from user_id to touid and/or the group groupid. It gets an id and
 *   add_time when it has none, and a group id for the two users when it has no groupid; it goes
 *   to every connection of the addressees and back to the sender's connections;
 * - "join" {groupid}: adds the user to the group; "invite" {touid, groupid} adds touid;
 * - "ping": answered with a ping;
 * - anything else (recall, msgread, hb_received, inquiry, ...) is passed on unchanged to touid and
 *   the group's members, other than the sender.
 * A group's members are the users who joined, were invited, or sent or received a message in it.
 */
public class ChatServer extends WebSocketServer {

    private final Map<String, Set<WebSocket>> mUsers = new HashMap<>();
    private final Map<WebSocket, String> mBound = new HashMap<>();
    private final Map<String, Set<String>> mGroups = new HashMap<>();
    private final AtomicLong mIds = new AtomicLong(System.currentTimeMillis());

    public ChatServer(int port) {
        super(new InetSocketAddress(port));
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        log("open " + conn.getRemoteSocketAddress());
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String uid = mBound.remove(conn);
        if (uid != null) {
            mUsers.get(uid).remove(conn);
        }
        log("close " + uid);
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        log("<- " + text);
        JsonObject o;
        try {
            o = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String type = get(o, "type");
        String uid = get(o, "bind".equals(type) ? "uid" : "user_id");
        if (!uid.isEmpty() && !"0".equals(uid)) {
            bind(conn, uid);
        }
        uid = mBound.get(conn);
        if ("bind".equals(type) || uid == null) {
            return;
        }
        if ("ping".equals(type)) {
            conn.send("{\"type\":\"ping\"}");
            return;
        }
        String touid = get(o, "touid");
        String groupid = get(o, "groupid");
        if (groupid.isEmpty() && !touid.isEmpty()) {
            groupid = uid.compareTo(touid) < 0 ? "p" + uid + "_" + touid : "p" + touid + "_" + uid;
            o.addProperty("groupid", groupid);
        }
        Set<String> group = groupid.isEmpty() ? new HashSet<String>() : members(groupid);
        group.add(uid);
        if (!touid.isEmpty() && ("msg".equals(type) || "invite".equals(type))) {
            group.add(touid);
        }
        Set<String> to = new LinkedHashSet<>(group);
        if (!touid.isEmpty()) {
            to.add(touid);
        }
        if ("msg".equals(type)) {
            if (get(o, "id").isEmpty()) {
                o.addProperty("id", String.valueOf(mIds.incrementAndGet()));
            }
            if (get(o, "add_time").isEmpty()) {
                o.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            }
        } else {
            to.remove(uid);
        }
        String out = o.toString();
        for (String user : to) {
            Set<WebSocket> conns = mUsers.get(user);
            for (WebSocket c : conns == null ? new HashSet<WebSocket>() : conns) {
                c.send(out);
                log("-> " + user + " " + out);
            }
        }
    }

    private void bind(WebSocket conn, String uid) {
        String old = mBound.put(conn, uid);
        if (old != null && !old.equals(uid)) {
            mUsers.get(old).remove(conn);
        }
        if (!mUsers.containsKey(uid)) {
            mUsers.put(uid, new HashSet<WebSocket>());
        }
        mUsers.get(uid).add(conn);
    }

    private Set<String> members(String groupid) {
        if (!mGroups.containsKey(groupid)) {
            mGroups.put(groupid, new LinkedHashSet<String>());
        }
        return mGroups.get(groupid);
    }

    private static String get(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static void log(String line) {
        System.out.println("[chat] " + line);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        log("error " + ex);
    }

    @Override
    public void onStart() {
        log("listening on " + getPort());
    }

    /**
     * Starts the server on the port given as the first argument (default 8701, where the app looks
     * beside a StubServer on its default 8700).
     */
    public static void main(String[] args) {
        new ChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 8701).start();
    }
}
