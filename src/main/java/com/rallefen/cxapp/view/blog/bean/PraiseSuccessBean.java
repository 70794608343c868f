/*
 * Read-only; getData().getData().getPraise() reaches the count, and either getData call returns
 * null if that level was never filled.
 */
package com.rallefen.cxapp.view.blog.bean;

/**
 * Reply to a praise: the new count sits two levels down, data.data.praise.
 */
public class PraiseSuccessBean {
    private int error;
    private DataBeanX data;

    public int getError() {
        return error;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        /**
         * A primitive, so a DataBean without a count reads 0.
         */
        private int praise;

        public int getPraise() {
            return praise;
        }
    }
}
