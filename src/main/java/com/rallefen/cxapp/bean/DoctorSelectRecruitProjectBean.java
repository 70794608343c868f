/*
 * Holds named projects under data.list. Reading one takes getData().getList().get(i).getName(),
 * and each step returns null when not filled.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class DoctorSelectRecruitProjectBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String name;

            public String getName() { return name; }
        }
    }
}
