/*
 * Holds an int error, errorMsg and a data record with a list of DataBean items plus search_number
 * and explain Strings. Only getters exist, so the list reads null until set, and callers reach the
 * items through getData().getData().
 */
package com.rallefen.cxapp.view.marketing.bean;

import java.util.List;

public class CoupeListBean {
    private CoupeListBean.DataBeanX data;
    private int error;
    private String errorMsg;

    public CoupeListBean.DataBeanX getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBeanX {
        private List<CoupeListBean.DataBeanX.DataBean> data;
        private String search_number;
        private String explain;

        public List<CoupeListBean.DataBeanX.DataBean> getData() {
            return data;
        }

        public String getSearch_number() {
            return search_number;
        }

        public String getExplain() {
            return explain;
        }

        public static class DataBean {
            private String cover_img;
            private String title;
            /**
             * click, id and type are all Strings, so counting or matching on them is done as text
             * or after parsing.
             */
            private String click;
            private String id;
            private String type;

            public String getCover_img() {
                return cover_img;
            }

            public String getTitle() {
                return title;
            }

            public String getClick() {
                return click;
            }

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }
        }
    }
}
