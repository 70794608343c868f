/*
 * Value for one grid entry, set in the constructor and never changed. FunctionAdapter uses icon as
 * a drawable resource id and name as the label.
 */
package com.rallefen.chat;

/**
 * One entry of the chat function grid: its key, icon and label.
 */
public class FunctionMenuBean {

    private int key;
    private int icon;
    private String name;

    public FunctionMenuBean(int key, int icon, String name) {
        this.key = key;
        this.icon = icon;
        this.name = name;
    }

    public int getKey() {
        return key;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
