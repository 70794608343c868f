/*
 * Holds one demand form for a model-recruit application as three nested levels: data, then an
 * object named list that carries a status, a name and the actual rows, then the rows themselves.
 * Every level has only getters and starts null until filled from outside, so a reader must
 * null-check each step of getData().getList().getList().
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class ModelRecruitApplyDemandBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private ListBeanX list;

        public ListBeanX getList() { return list; }

        /**
         * The outer object and its inner row list share the name list, so the second getList()
         * call is the one that returns rows.
         */
        public static class ListBeanX {
            private List<ListBean> list;
            private String status;
            private String name;

            public List<ListBean> getList() { return list; }
            public String getStatus() { return status; }
            public String getName() { return name; }

            public static class ListBean {
                private String name;
                private String value;
                private String msg;
                /**
                 * is_wire and is_item are kept as strings, so any flag test is a string comparison
                 * against whatever the response sends.
                 */
                private String is_wire;
                private String is_item;

                public String getName() { return name; }
                public String getValue() { return value; }
                public String getMsg() { return msg; }
                public String getIs_wire() { return is_wire; }
                public String getIs_item() { return is_item; }
            }
        }
    }
}
