/*
 * Holds a server reply whose data is a list of named groups, each with child items carrying a
 * price, stock, icon, name, classify_id and a selectNum count. Only name and selectNum have
 * setters, so the page changes only these after parsing. Every other field keeps whatever value
 * filled it.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class SupplieListBean {
    private int error;
    private String errorMsg;
    private DataBean data;

    public int getError() { return error; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String name;
            private List<ChildrenBean> children;

            public String getName() { return name; }
            /**
             * Lets a caller relabel a group after parsing without changing its children.
             */
            public void setName(String name) { this.name = name; }
            public List<ChildrenBean> getChildren() { return children; }

            public static class ChildrenBean {
                private String data;
                /**
                 * The one mutable count on an item; it starts at 0 unless the reply sets it, and
                 * setSelectNum overwrites it.
                 */
                private int selectNum;
                private String classify_id;
                /**
                 * Kept as the text the reply gave, so any sums need parsing first.
                 */
                private String price;
                private int stock;
                private String icon;
                private String supplie_name;

                public String getData() { return data; }
                public int getSelectNum() { return selectNum; }
                public void setSelectNum(int selectNum) { this.selectNum = selectNum; }
                public String getClassify_id() { return classify_id; }
                public String getPrice() { return price; }
                public int getStock() { return stock; }
                public String getIcon() { return icon; }
                public String getSupplie_name() { return supplie_name; }
            }
        }
    }
}
