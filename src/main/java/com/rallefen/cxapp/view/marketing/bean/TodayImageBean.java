/*
 * Holds a poster list with a string error, an errorMsg and data, where data.list carries each
 * entry's id and poster. Only getters exist, so every value is read as it was set, and is null
 * when missing.
 */
package com.rallefen.cxapp.view.marketing.bean;

import java.util.List;

public class TodayImageBean {
    private String error;
    private String errorMsg;
    private TodayImageBean.DataBean data;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public TodayImageBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when no list was set, so callers must check it before iterating.
         */
        private List<TodayImageBean.DataBean.ListBean> list;

        public List<TodayImageBean.DataBean.ListBean> getList() {
            return list;
        }

        /**
         * One day's poster: the list shows poster, a tap opens TodayImageDetailActivity with id.
         */
        public static class ListBean {
            private String id;
            private String poster;

            public String getId() {
                return id;
            }

            public String getPoster() {
                return poster;
            }
        }
    }
}
