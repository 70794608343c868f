package com.rallefen.cxapp.listener;

import org.java_websocket.handshake.ServerHandshake;

/**
 * Receives WebSocket lifecycle events: open, message, close and errors.
 */
public interface OnSocketListener {

    /**
     * 断开连接
     *
     * @param code
     * @param reason
     * @param remote
     */
    void onClose(int code, String reason, boolean remote);

    /**
     * 打开连接
     */
    void onOpen(ServerHandshake handshake);

    /**
     * 消息接收
     *
     * @param message 接收到的消息
     */
    void onMessage(String message);

    /**
     * 异常或错误
     *
     * @param ex
     */
    void onError(Exception ex);


}
