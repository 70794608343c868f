/*
 * Holds a result with a flat list of entries, each an id, type and name, plus frist_id and
 * frist_type at the data level. Every value is a String except error, which is an int.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsClassifyLeftBean {
    private int error;
    private String errorMsg;
    private GoodsClassifyLeftBean.DataBean data;

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public GoodsClassifyLeftBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsClassifyLeftBean.DataBean.ListBean> list;
        /**
         * Kept beside the list as separate Strings, not as a reference into it, so nothing here
         * keeps them in step with any entry.
         */
        private String frist_id;
        private String frist_type;

        public List<GoodsClassifyLeftBean.DataBean.ListBean> getList() {
            return list;
        }

        public String getFrist_id() {
            return frist_id;
        }

        public String getFrist_type() {
            return frist_type;
        }

        public static class ListBean {
            private String id;
            private String type;
            private String name;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }
        }
    }
}
