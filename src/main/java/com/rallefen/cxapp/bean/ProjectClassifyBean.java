/*
 * Holds the project classification answer: an error code and message plus a list of ListBean
 * nodes, each of which can nest further ListBean children, giving a category tree of any depth.
 * Unlike most answer beans here, the nodes have setters, so client code can build or edit them.
 */
package com.rallefen.cxapp.bean;

import java.util.ArrayList;
import java.util.List;

public class ProjectClassifyBean {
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
            private ArrayList<ListBean> children;
            private String type;
            private String name;
            private String id;
            private String icon_img;

            public ArrayList<ListBean> getChildren() { return children; }
            /**
             * The cast means the list passed in must be an ArrayList or null; any other List type
             * throws ClassCastException. The list is stored as given, not copied.
             */
            public void setChildren(List<ListBean> children) { this.children = (ArrayList<ListBean>) children; }
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getIcon_img() { return icon_img; }
            public void setIcon_img(String icon_img) { this.icon_img = icon_img; }
        }
    }
}
