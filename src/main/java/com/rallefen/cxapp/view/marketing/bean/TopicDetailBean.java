/*
 * Holds one topic's detail: an int error, an errorMsg and data.info. The info block holds a head
 * image URL, username, add time, title, center text and p_name, all strings. Reaching any of them
 * takes getData().getInfo(), and either call can return null.
 */
package com.rallefen.cxapp.view.marketing.bean;

public class TopicDetailBean {
    private int error;
    private String errorMsg;
    private TopicDetailBean.DataBean data;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public TopicDetailBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TopicDetailBean.DataBean.InfoBean info;

        public TopicDetailBean.DataBean.InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String head_img_url;
            private String username;
            /**
             * Time kept as text and not parsed.
             */
            private String addtime;
            private String title;
            /**
             * Returned exactly as stored, with no formatting or escaping in this class.
             */
            private String center;
            private String p_name;

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getUsername() {
                return username;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getTitle() {
                return title;
            }

            public String getCenter() {
                return center;
            }

            public String getP_name() {
                return p_name;
            }
        }
    }
}
