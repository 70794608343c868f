/*
 * Holds the FriendsData rows directly in data, without an inner wrapper, so getData() is the list
 * itself. Counts such as blog_num and fans_num are Strings.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class FriendsBean {
    private List<FriendsData> data;

    public List<FriendsData> getData() { return data; }

    /**
     * Serializable without a declared serialVersionUID, so Java derives one from the class shape.
     * Adding or removing a field breaks reading back instances serialized before the change.
     */
    public static class FriendsData implements Serializable {
        private String fid;
        private String username;
        private String last_msg_date;
        private String head_img_url;
        private String is_doctor;
        private String position;
        private String blog_num;
        private String fans_num;
        private String case_num;
        private String uid;
        private String is_huguan;

        public String getFid() { return fid; }
        public String getUsername() { return username; }
        public String getLast_msg_date() { return last_msg_date; }
        public String getHead_img_url() { return head_img_url; }
        public String getIs_doctor() { return is_doctor; }
        public String getPosition() { return position; }
        public String getBlog_num() { return blog_num; }
        public String getFans_num() { return fans_num; }
        public String getCase_num() { return case_num; }
        public String getUid() { return uid; }
        public String getIs_huguan() { return is_huguan; }
    }
}
