/*
 * Holds a data record whose list carries ListBean entries, each with a single content String.
 * Callers reach the text through getData().getList(), and either step returns null until set.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class SearchKeyResBean {
    private SearchKeyResBean.DataBean data;

    public SearchKeyResBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SearchKeyResBean.DataBean.ListBean> list;

        public List<SearchKeyResBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
