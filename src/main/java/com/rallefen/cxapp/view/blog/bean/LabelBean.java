/*
 * Models a reply with an int error code, an error message and a data part that holds two lists of
 * labels, list and type_list. Each label carries type, id, label_name and is_tuijian strings.
 * Everything is read through getters, and only some fields have setters.
 */
package com.rallefen.cxapp.view.blog.bean;

import java.util.List;

public class LabelBean {
    /**
     * A primitive, so it reads 0 rather than null if nothing assigns it.
     */
    private int error;
    private LabelBean.DataBean data;
    private String errorMsg;

    public int getError() {
        return error;
    }

    public LabelBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private List<LabelBean.DataBean.LabelItem> list;
        /**
         * Unlike list, it has no setter, so code can only read it; LabelItem.type is the same.
         */
        private List<LabelBean.DataBean.LabelItem> type_list;

        public List<LabelBean.DataBean.LabelItem> getList() {
            return list;
        }

        public void setList(List<LabelBean.DataBean.LabelItem> list) {
            this.list = list;
        }

        public List<LabelBean.DataBean.LabelItem> getType_list() {
            return type_list;
        }

        public static class LabelItem {
            private String type;
            private String id;
            private String label_name;
            private String is_tuijian;

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getIs_tuijian() {
                return is_tuijian;
            }

            public void setIs_tuijian(String is_tuijian) {
                this.is_tuijian = is_tuijian;
            }
        }
    }
}
