/*
 * Holds just msgtype and name, both read-only strings.
 */
package com.rallefen.cxapp.bean;

public class SocketALiRtcStatusBean {
    private String msgtype;
    private String name;

    public String getMsgtype() { return msgtype; }
    public String getName() { return name; }
}
