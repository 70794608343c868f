/*
 * Holds a category tree: getData().getList() gives the top CateList nodes, and each node holds
 * children of the same type.
 */
package com.rallefen.cxapp.bean;

import java.util.List;

public class JiNengBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CateList> list;

        public List<CateList> getList() { return list; }
    }

    /**
     * Recursive node, so any walk over children must stop at null or empty lists. setChildren is
     * the only setter and lets code reshape the tree in place. A node placed among its own
     * descendants would make a recursive walk loop forever.
     */
    public static class CateList {
        private String name;
        private String cat_id;
        private List<CateList> children;
        private String parent_id;
        private String icon_img;
        private String bag;
        private String money;

        public String getname() { return name; }
        public String getCat_id() { return cat_id; }
        public List<CateList> getChildren() { return children; }
        public void setChildren(List<CateList> children) { this.children = children; }
        public String getParent_id() { return parent_id; }
        public String getIcon_img() { return icon_img; }
        public String getBag() { return bag; }
        public String getMoney() { return money; }
    }
}
