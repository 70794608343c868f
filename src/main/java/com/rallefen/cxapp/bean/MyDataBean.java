/*
 * Holds one menu row: an icon value, a display name, an optional count string and two show flags.
 * A screen sets these through the setters and reads them back when it draws the row.
 */
package com.rallefen.cxapp.bean;

/** One entry of a "Me" menu: icon, name and an unread badge. */
public class MyDataBean {
    /**
     * showNewNum decides whether newNum is shown; the two are set separately, so newNum can hold a
     * value while the flag is false.
     */
    private boolean showNewNum;
    private String newNum;
    /**
     * icon is an int that is stored and returned unchanged.
     */
    private int icon;
    private String name;
    /**
     * showNewHint has a getter but no setter in this class, so it reads as its false default
     * unless assigned by other means.
     */
    private boolean showNewHint;

    public boolean isShowNewNum() { return showNewNum; }
    public void setShowNewNum(boolean showNewNum) { this.showNewNum = showNewNum; }
    public String getNewNum() { return newNum; }
    public void setNewNum(String newNum) { this.newNum = newNum; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isShowNewHint() { return showNewHint; }
}
