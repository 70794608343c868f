/*
 * Holds a chat search response: an error status, its message, and two lists, list and
 * service_list, of the same DataList row type. Each row carries two names and avatars (name with
 * head_img_url, name2 with head_img_url2), ids for users, receivers and a group, plus the message,
 * a count and times. Every value is a string, so callers parse numbers and stamps themselves.
 */
package com.rallefen.cxapp.view.chat.bean;

import java.util.List;

public class SearchMsgBean {
    private SearchMsgBean.DataBean data;
    private int error;
    private String errorMsg;

    public SearchMsgBean.DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        /**
         * Both lists share one row type, so one binding path can show either kind of result.
         */
        private List<SearchMsgBean.DataBean.DataList> list;
        private List<SearchMsgBean.DataBean.DataList> service_list;

        public List<SearchMsgBean.DataBean.DataList> getList() {
            return list;
        }

        public List<SearchMsgBean.DataBean.DataList> getService_list() {
            return service_list;
        }

        public static class DataList {
            /**
             * Kept as text; a caller that needs a number must parse it and handle null or
             * non-numeric values.
             */
            private String num;
            private String message;
            private String head_img_url;
            private String name;
            private String add_time;
            private String zm_touid;
            private String head_img_url2;
            private String name2;
            private String zm_user_id;
            private String touid;
            /**
             * Raw text; turning it into a time is left to the caller.
             */
            private String msectime;
            private String groupid;

            public String getNum() {
                return num;
            }

            public String getMessage() {
                return message;
            }

            public String getHead_img_url() {
                return head_img_url;
            }

            public String getName() {
                return name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getZm_touid() {
                return zm_touid;
            }

            public String getHead_img_url2() {
                return head_img_url2;
            }

            public String getName2() {
                return name2;
            }

            public String getZm_user_id() {
                return zm_user_id;
            }

            public String getTouid() {
                return touid;
            }

            public String getMsectime() {
                return msectime;
            }

            public String getGroupid() {
                return groupid;
            }
        }
    }
}
