/*
 * Plain holder with three fields and no logic. Each constructor sets only type, or type and msg,
 * and leaves the rest at their defaults.
 */
package com.rallefen.cxapp.bean;

/** EventBus message: type says what happened, msg and index carry the detail. */
public class EventBean {
    private int type;
    private String msg;
    /**
     * No constructor sets index, so it stays 0 until setIndex runs. A real index of 0 can't be
     * told apart from an unset one.
     */
    private int index;

    public EventBean() {}
    public EventBean(int type) { this.type = type; }
    public EventBean(int type, String msg) { this.type = type; this.msg = msg; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
}
