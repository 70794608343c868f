/*
 * Gives an indexed list one row with a nick, a date, an optional image resource and avatar, and a
 * selection flag. The list sorts and groups rows by getFieldIndexBy, which returns nick. Its
 * setter writes back into nick too.
 */
package com.rallefen.cxapp.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/** One row of an indexed list (a city or a contact), indexed by its nick. */
public class UserEntity implements IndexableEntity {
    private int img;
    private String nick;
    private String date;
    private String avatar;
    private String is_select;
    private String pinyin;

    public UserEntity(String nick, String date) {
        this.nick = nick;
        this.date = date;
    }
    public UserEntity(int img, String nick, String date) {
        // Sets nick and date through the two-argument constructor, then adds the image. Without an
        // image, img stays 0.
        this(nick, date);
        this.img = img;
    }

    public int getImg() { return img; }
    public String getNick() { return nick; }
    public String getDate() { return date; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getIs_select() { return is_select; }
    /**
     * Kept as a string, not a boolean; the value is whatever the caller stores.
     */
    public void setIs_select(String is_select) { this.is_select = is_select; }

    @Override
    public String getFieldIndexBy() { return nick; }
    @Override
    public void setFieldIndexBy(String indexField) { this.nick = indexField; }
    @Override
    public void setFieldPinyinIndexBy(String pinyin) { this.pinyin = pinyin; }
}
