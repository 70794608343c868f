/*
 * Holds a two-level tree. data.list holds entries with id, type, name and icon. Each entry holds a
 * children list with the same four fields and no further nesting. The getters return the held
 * lists themselves.
 */
package com.rallefen.cxapp.view.mall.bean;

import java.util.List;

public class GoodsClassifyRightBean {
    private GoodsClassifyRightBean.DataBean data;
    private String errorMsg;
    private int error;

    public GoodsClassifyRightBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getError() {
        return error;
    }

    public static class DataBean {
        private List<GoodsClassifyRightBean.DataBean.ListBean> list;

        public List<GoodsClassifyRightBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Null when an entry's children were never filled, so a caller must check it before
             * looping.
             */
            private List<GoodsClassifyRightBean.DataBean.ListBean.ChildrenBean> children;
            private String name;
            private String icon;
            private String type;
            private String id;

            public List<GoodsClassifyRightBean.DataBean.ListBean.ChildrenBean> getChildren() {
                return children;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            /**
             * Same four fields as ListBean but no children list, which is what stops the tree at
             * two levels.
             */
            public static class ChildrenBean {
                private String icon;
                private String name;
                private String type;
                private String id;

                public String getIcon() {
                    return icon;
                }

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
