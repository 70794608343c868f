/*
 * Holds a parsed response about the other party of a chat: data gives an identity label and a
 * touser_info record of name, phone, WeChat id, referrer, province, city, IMEI, source path and
 * creation time, all as strings. Fields are private with getters only, so only reflective parsing
 * sets them, and their names must match the JSON keys exactly. A key missing from the response
 * leaves its field null, so callers must expect null from every getter.
 */
package com.rallefen.cxapp.view.chat.bean;

public class ImExtraBean {
    private ImExtraBean.DataBean data;

    public ImExtraBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the response carries no touser_info object, so getTouser_info() must be
         * checked before any of its getters is used.
         */
        private ImExtraBean.DataBean.Touser_infoBean touser_info;
        private String user_identity_label;

        public ImExtraBean.DataBean.Touser_infoBean getTouser_info() {
            return touser_info;
        }

        public String getUser_identity_label() {
            return user_identity_label;
        }

        public static class Touser_infoBean {
            private String username;
            private String telphone;
            private String we_chat;
            private String recommend_username;
            private String province;
            private String city;
            private String imei;
            private String source_path;
            /**
             * Kept as raw text; its format is not checked or parsed here.
             */
            private String created_time;

            public String getUsername() {
                return username;
            }

            public String getTelphone() {
                return telphone;
            }

            public String getWe_chat() {
                return we_chat;
            }

            public String getRecommend_username() {
                return recommend_username;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getImei() {
                return imei;
            }

            public String getSource_path() {
                return source_path;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
