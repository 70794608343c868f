package com.rallefen.cxapp.bean;

/** Chat-server "invite" message, posted on EventBus as it came. */
public class SocketInviteBean {
}
