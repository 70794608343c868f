/*
 * Stores one room row per user and peer (user_id, to_uid) with its content serialised into
 * room_data. The two ids have only setters, since they serve as the lookup key.
 */
package com.rallefen.cxapp.local.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A LitePal row (one column a field); ChatLocalService reads and writes it by user_id.
 */
public class LocalRoom extends LitePalSupport {
    private String user_id;
    private String to_uid;
    private String room_data;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getRoom_data() {
        return room_data;
    }

    /**
     * Replaces the whole stored string; nothing here merges old and new content.
     */
    public void setRoom_data(String room_data) {
        this.room_data = room_data;
    }
}
