/*
 * Stores one message-notice row per save, holding its image, title, count, time and message text.
 * user_id has only a setter here, so it is written for the lookup but never read back through this
 * type.
 */
package com.rallefen.cxapp.local.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A LitePal row (one column a field); ChatLocalService reads and writes it by user_id.
 */
public class LocalMessageNotify extends LitePalSupport {
    private String user_id;
    private String img;
    private String title;
    /**
     * The count is kept as text, so a caller parses it before doing any sums.
     */
    private String num;
    private String time;
    private String message;

    public void setUser_id(String user_id) {
        // Sets the key the rows are looked up by. A row saved without it can't be found by
        // user_id.
        this.user_id = user_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
