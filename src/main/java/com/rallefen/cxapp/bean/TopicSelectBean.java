/*
 * Holds a reply with a list of entries, each a title and an id.
 */
package com.rallefen.cxapp.bean;

import java.io.Serializable;
import java.util.List;

public class TopicSelectBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /**
         * Only this inner type is Serializable, so an entry can travel alone in an Intent or
         * Bundle while the outer beans cannot.
         */
        public static class ListBean implements Serializable {
            private String title;
            private String id;

            public String getTitle() { return title; }
            public String getId() { return id; }
        }
    }
}
