/*
 * Holds seven text fields about a user and a room (type, names, ids, entry type, identity and user
 * total), with plain getters and setters. It also has a toString for readable output.
 */
package com.rallefen.cxapp.bean;

public class JoinRoomBean {

    private String type;
    private String client_name;
    private String room_id;
    private String user_id;
    private String entertype;
    private String user_identity;
    /**
     * total_users is text like the rest, so a count has to be parsed by the caller.
     */
    private String total_users;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEntertype() {
        return entertype;
    }

    public void setEntertype(String entertype) {
        this.entertype = entertype;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public String getTotal_users() {
        return total_users;
    }

    public void setTotal_users(String total_users) {
        this.total_users = total_users;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as null inside the
        // quotes. With only type set to "join", for example, the output starts
        // JoinRoomBean{type='join', client_name='null'.
        return "JoinRoomBean{" +
                "type='" + type + '\'' +
                ", client_name='" + client_name + '\'' +
                ", room_id='" + room_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", entertype='" + entertype + '\'' +
                ", user_identity='" + user_identity + '\'' +
                ", total_users='" + total_users + '\'' +
                '}';
    }
}
