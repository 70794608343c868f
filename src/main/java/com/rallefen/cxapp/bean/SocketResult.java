/*
 * Pairs a JSON text with a Java-WebSocket WebSocketClient so both can be passed along as one
 * object.
 */
package com.rallefen.cxapp.bean;

import org.java_websocket.client.WebSocketClient;

public class SocketResult {
    private String json;

    public WebSocketClient getWebSocket() {
        return mWebSocket;
    }

    public void setWebSocket(WebSocketClient mWebSocket) {
        this.mWebSocket = mWebSocket;
    }

    private WebSocketClient mWebSocket;

    /**
     * Stores both arguments as given; neither is checked for null.
     */
    public SocketResult(String json, WebSocketClient webSocketClient) {
        this.json = json;
        mWebSocket = webSocketClient;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
