/*
 * Holds a label tree three levels deep. data.list holds ListBean entries with a name, menu_icon
 * and a child list of ChildBeanX. Each ChildBeanX holds a name, id and a child list of ChildBeanY,
 * and each ChildBeanY holds a name and a child list of JiNengBean.CateList. Setters at each level
 * let a caller replace names, icons and child lists after the tree is filled, and anyone holding
 * the same objects sees the change. errorMsg is the only error field.
 */
package com.rallefen.cxapp.view.order.bean;

import com.rallefen.cxapp.bean.JiNengBean;
import java.util.List;

public class NewLabelProjectBean {
    private NewLabelProjectBean.DataBean data;
    private String errorMsg;

    public NewLabelProjectBean.DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataBean {
        private List<NewLabelProjectBean.DataBean.ListBean> list;

        public List<NewLabelProjectBean.DataBean.ListBean> getList() {
            return list;
        }

        /**
         * Lowest level defined in this bean; its children are JiNengBean.CateList, where the tree
         * ends.
         */
        public static class ChildBeanY {
            private String name;
            private List<JiNengBean.CateList> child;
            private String label_name;

            public String getName() {
                return name;
            }

            public List<JiNengBean.CateList> getChild() {
                return child;
            }

            /**
             * Replaces the whole list reference; passing null makes getChild() return null.
             */
            public void setChild(List<JiNengBean.CateList> child) {
                this.child = child;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }
        }

        public static class ListBean {
            private String name;
            private String menu_icon;
            private List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> child;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMenu_icon() {
                return menu_icon;
            }

            public void setMenu_icon(String menu_icon) {
                this.menu_icon = menu_icon;
            }

            public List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> getChild() {
                return child;
            }

            /**
             * Stores the list by reference, not as a copy, so later edits to the passed list show
             * here.
             */
            public void setChild(List<NewLabelProjectBean.DataBean.ListBean.ChildBeanX> child) {
                this.child = child;
            }

            public static class ChildBeanX {
                private String name;
                private String id;
                /**
                 * Points to ChildBeanY, declared in DataBean rather than nested here; this is how
                 * the second level links to the third.
                 */
                private List<NewLabelProjectBean.DataBean.ChildBeanY> child;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getId() {
                    return id;
                }

                public List<NewLabelProjectBean.DataBean.ChildBeanY> getChild() {
                    return child;
                }

                public void setChild(List<NewLabelProjectBean.DataBean.ChildBeanY> child) {
                    this.child = child;
                }

                public static class ChildBean {
                }
            }
        }
    }
}
