/*
 * Holds a list of shared topic entries: an int error, an errorMsg and data, whose own data list
 * holds each entry's head image URL, username, create_time and title as strings.
 */
package com.rallefen.cxapp.view.marketing.bean;

import java.util.List;

public class TopicShareListBean {
    private int error;
    private TopicShareListBean.DataBeanX data;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public TopicShareListBean.DataBeanX getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBeanX {
        /**
         * Reached as getData().getData(). Either level may be null, so check both before reading
         * entries.
         */
        private List<TopicShareListBean.DataBeanX.DataBean> data;

        public List<TopicShareListBean.DataBeanX.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String head_img_url;
            private String username;
            private String create_time;
            private String title;

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getUsername() {
                return username;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
