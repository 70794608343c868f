/*
 * A WebSocket client on the chat socket that binds itself to one user id as soon as it connects
 * and keeps every text frame it receives in got; tests also call send on it to push frames to the
 * app as the server would.
 */
package com.rallefen.cxapp;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A second chat client for the chat tests, bound to a user id as the app binds; it keeps
 * what the chat stand-in hands it.
 */
class MessagingPeer extends WebSocketClient {
    /**
     * Synchronized because the socket's thread appends to it while the test thread reads it.
     */
    final List<String> got = Collections.synchronizedList(new ArrayList<String>());
    private final String mUid;

    MessagingPeer(int chatPort, String uid) throws InterruptedException {
        super(URI.create("ws://127.0.0.1:" + chatPort + "/imwss"));
        mUid = uid;
        connectBlocking();
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        // The uid goes into the JSON unescaped, so it must not contain a quote or backslash.
        send("{\"type\":\"bind\",\"uid\":\"" + mUid + "\"}");
    }

    @Override
    public void onMessage(String message) {
        got.add(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception e) {
    }
}
