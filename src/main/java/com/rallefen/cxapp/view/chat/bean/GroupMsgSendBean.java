/*
 * Holds a parsed group-message response: data wraps a list of entries, each with content and
 * names_str text, which GroupMsgAdapter shows. Fields have getters only, so reflective JSON
 * parsing fills them, and a key missing from the JSON leaves its field null.
 */
package com.rallefen.cxapp.view.chat.bean;

import java.util.List;

public class GroupMsgSendBean {
    private GroupMsgSendBean.DataBean data;

    public GroupMsgSendBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GroupMsgSendBean.DataBean.ListBean> list;

        public List<GroupMsgSendBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;
            private String names_str;

            public String getContent() {
                return content;
            }

            public String getNames_str() {
                return names_str;
            }
        }
    }
}
