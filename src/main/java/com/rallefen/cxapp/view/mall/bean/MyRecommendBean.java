/*
 * Models a response with an int error and a message, whose data lists recomend_list entries
 * holding user_id, head_img_url, username, desc, created_time and buy_num. All entry fields are
 * Strings kept as received, so nothing here parses dates or counts.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class MyRecommendBean {
    private MyRecommendBean.DataBean data;
    private String errorMsg;
    private int error;

    public MyRecommendBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getError() {
        return error;
    }

    public static class DataBean {
        private List<MyRecommendBean.DataBean.RecomendListBean> recomend_list;

        public List<MyRecommendBean.DataBean.RecomendListBean> getRecomend_list() {
            return recomend_list;
        }

        public static class RecomendListBean {
            private String user_id;
            private String head_img_url;
            private String username;
            private String desc;
            /**
             * created_time and buy_num are plain text, so sorting by them or adding them up needs
             * parsing and a null check first.
             */
            private String created_time;
            private String buy_num;

            public String getUser_id() {
                return user_id;
            }

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getUsername() {
                return username;
            }

            public String getDesc() {
                return desc;
            }

            public String getCreated_time() {
                return created_time;
            }

            public String getBuy_num() {
                return buy_num;
            }
        }
    }
}
