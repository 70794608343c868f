/*
 * A read-only model of a reply: an int error code and a data part listing classes, each made of an
 * id and a name string, with no setters anywhere.
 */
package com.rallefen.cxapp.view.blog.bean;

import java.util.List;

public class SelectGoodsClassifyBean {
    private SelectGoodsClassifyBean.DataBean data;
    /**
     * A primitive, so it reads 0 when nothing has assigned it.
     */
    private int error;

    public SelectGoodsClassifyBean.DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public static class DataBean {
        private List<SelectGoodsClassifyBean.DataBean.ListBean> list;

        public List<SelectGoodsClassifyBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
